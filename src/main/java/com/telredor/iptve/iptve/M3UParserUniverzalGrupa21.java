/*
 * Reads an M3U playlist stream into an M3UPlaylist that holds only some entries: those of the 21st
 * distinct group-title found in the file, and those with no group-title that carry an SK marker
 * after the first comma. The whole stream is read into one string and cut at each "#EXTINF:"
 * marker. A first pass records group names in first-seen order in the shared static mylist. A
 * second pass filters against that list and builds M3UItem objects. Splitting each chunk and
 * extracting the group name are done by M3UParserUniverzal.podijeli and nazivGrupe, and the second
 * pass relies on the first having filled mylist during the same call.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa21 {

	/**
	 * Log tag used when a group name is added to mylist for the first time.
	 */
	private static final String TAGGRUPA = "Grupa";
	/**
	 * Attribute names checked with contains in the text before the first comma: group-title
	 * decides which branch of the second pass an entry enters, while tvg-logo only decides which
	 * of two blocks doing the same steps runs.
	 */
	private static final String EXT_GROUP = "group-title";
	private static final String EXT_LOGO = "tvg-logo";
	private static final String EXT_JEDAN = "-1";
	private static final String TAGLOGO = "Logo";
	private static final String EXT_M3U = "#EXTM3U";
	/**
	 * Marker the file text is split on; each chunk after it holds one entry's attributes, name and
	 * URL, and the first chunk holds whatever comes before the first marker.
	 */
	private static final String EXT_INF = "#EXTINF:";
	private static final String EXT_URLS = "https://";
	/**
	 * Log tags for each extracted URL and each cleaned name.
	 */
	private static final String TAGURL = "Link";
	private static final String EXT_URL = "http";
	private static final String EXT_ID = "tvg-name";
	private static final String TAGIME = "Ime";
	private static final String EXT_PLUGIN = "plugin";
	private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
	private static final String TAGBROJAC = "Brojac";

	String naziv;

	String[] result;
	int counter = 0;

	String group2 = "jabo";

	/**
	 * Static and cleared at the start of parseFile, so group names are kept in insertion order
	 * for the current file, and the index used in the second pass depends on that order.
	 */
	public static ArrayList<String> mylist = new ArrayList<String>();

	String grupa3;
	boolean postavi1;
	boolean postavi2;

	String group1;
	/**
	 * Group name of the latest grouped .ts or .m3u8 entry in the first pass, assigned for every
	 * such entry, including repeats of a known group.
	 */
	String group;

	/**
	 * Reads the whole stream as a single token: the \A delimiter matches only at the start of
	 * input, so next() returns everything to the end. An empty stream has no token, next() throws
	 * NoSuchElementException and "" is returned, which splits into one empty chunk and yields an
	 * empty playlist.
	 */
	public String convertStreamToString(InputStream is) {
		try {
			return new Scanner(is).useDelimiter("\\A").next();
		} catch (NoSuchElementException e) {
			return "";
		}
	}

	/**
	 * Items are added only in the second pass and in file order; a chunk yields at most one item,
	 * since the grouped and ungrouped branches exclude each other on whether group-title is
	 * present.
	 */
	public M3UPlaylist parseFile(InputStream inputStream)
			throws FileNotFoundException {
		mylist.clear();
		this.postavi1 = true;
		this.postavi2 = false;
		M3UPlaylist m3uPlayList = new M3UPlaylist();
		List<M3UItem> playlistItems = new ArrayList<M3UItem>();

		String fileData = convertStreamToString(inputStream);
		String[] temporaryArray = fileData.split(EXT_INF);

		// First pass: collect all distinct group titles
		for (int i = 0; i < temporaryArray.length; i++) {
			String playlistItem = temporaryArray[i];
			
			// Only chunks with an http URL and a .ts or .m3u8 substring add groups here, while the
			// second pass accepts any chunk containing "http"; a group whose entries have neither
			// extension is never counted, so it can never become the 21st.
			if (playlistItem != null && playlistItem.contains(EXT_URL)
					&& (playlistItem.contains(".ts")||playlistItem.contains(".m3u8"))) {
				M3UItem m3uPlaylist = new M3UItem();
				String[] properties = M3UParserUniverzal.podijeli(playlistItem);
				if (properties[0].contains(EXT_GROUP)) {
					// the quoted group-title value alone
					group = M3UParserUniverzal.nazivGrupe(properties[0]);
					// The contains check stores each group once, so its index is the order of
					// first appearance: if groups first occur as A, B, … U, index 20 is U even
					// when A entries reappear after U.
					if (!mylist.contains(group)) {
						mylist.add(group);
						Log.i(TAGGRUPA, group);
					}
					m3uPlaylist.setItemGroup(group);

				}

			}
		}
		
		// Second pass: keep only items of the 21st collected group, plus ungrouped SK items
		for (int i = 0; i < temporaryArray.length; i++) {
			String playlistItem = temporaryArray[i];
			// Any chunk holding "http" is examined here, including the header chunk before the
			// first marker when it contains a URL.
			if (playlistItem != null && playlistItem.contains(EXT_URL)) {
				M3UItem m3uPlaylist = new M3UItem();
				// Splitting at the first comma outside quotes means properties[1] holds the whole
				// name and URL, even when they contain a comma.
				String[] properties = M3UParserUniverzal.podijeli(playlistItem);
				// mylist.get(20) needs at least 21 distinct groups collected, otherwise no entry
				// matches this branch. Because mylist is cleared first,
				// the 21st entry is counted in this file only.
				if (properties[0].contains(EXT_GROUP) && mylist.size() > 20
						&& M3UParserUniverzal.nazivGrupe(properties[0]).equals(mylist.get(20))) {

					// Exactly one of this block and the next runs, since they test tvg-logo
					// present and absent; both fill the item the same way and then add it.
					if (properties[0].contains(EXT_LOGO)) {
						try {
							if (properties[1].contains(EXT_URL)) {
								String naziv;

								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace("\r", "")));

								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
							if (properties[1].contains(EXT_URLS)) {
								String naziv;
								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace("\r", "")));
								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
						} catch (Exception e) {
							// Any exception in the block is logged and swallowed, and the item is
							// still added after it with whatever URL and name were set before the
							// failure, or none. If properties has a single element, reading
							// properties[1] throws ArrayIndexOutOfBoundsException and ends up
							// here.
							Log.e("Google",
									"Error: " + e.fillInStackTrace());
						}
						playlistItems.add(m3uPlaylist);

					}

					// Counterpart of the tvg-logo block above, taken by grouped entries of the
					// 21st group that have no logo attribute.
					if (!properties[0].contains(EXT_LOGO)) {
						try {
							if (properties[1].contains(EXT_URL)) {
								String naziv;

								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace("\r", "")));

								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
							if (properties[1].contains(EXT_URLS)) {
								String naziv;
								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace("\r", "")));
								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
						} catch (Exception e) {
							Log.e("Google",
									"Error: " + e.fillInStackTrace());
						}
						playlistItems.add(m3uPlaylist);

					}

				}

				// properties[1] is read here outside any try, so an entry with no comma is
				// skipped before it is read. The SK markers are matched
				// against the whole text after the first comma, including the URL.
				if (!properties[0].contains(EXT_GROUP) && properties.length > 1 &&
						
						   (properties[1].contains("SK_")
						|| properties[1].contains("SK:") ||
						properties[1].contains(" SK") ||
						properties[1].contains("(SK)")
						
						)) {

					// Fills the item exactly as the grouped branch does; these items mix with the
					// 21st group's items in file order. The SK test is a plain substring check, so
					// a name such as "Sport SKY" matches through " SK".
					if (properties[0].contains(EXT_LOGO)) {
						try {
							if (properties[1].contains(EXT_URL)) {
								String naziv;

								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace("\r", "")));

								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
							if (properties[1].contains(EXT_URLS)) {
								String naziv;
								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace("\r", "")));
								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
						} catch (Exception e) {
							Log.e("Google",
									"Error: " + e.fillInStackTrace());
						}
						playlistItems.add(m3uPlaylist);

					}

					// Counterpart for ungrouped SK entries without tvg-logo; the same
					// http-then-https overwrite applies.
					if (!properties[0].contains(EXT_LOGO)) {
						try {
							if (properties[1].contains(EXT_URL)) {
								String naziv;
								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace("\r", "")));
								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URL))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
							if (properties[1].contains(EXT_URLS)) {
								String naziv;
								m3uPlaylist
										.setItemUrl((naziv = properties[1]
												.substring(
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace("\r", "")));
								Log.i(TAGURL, naziv);
								m3uPlaylist
										.setItemName((naziv = properties[1]
												.substring(
														0,
														properties[1]
																.indexOf(EXT_URLS))
												.replace("\n", "")
												.replace(
														"[COLOR teal]",
														"")
												.replace("[/COLOR]",
														"")
												.replace(
														"[COLOR red]",
														"")
												.replace(
														"[COLOR magenta]",
														"")
												.replace(
														"[COLOR gold]",
														"")
												.replace("Test>",
														"")
												.replace(
														"[COLOR orange]",
														"")
												.replace(
														"[COLOR purple]",
														"")
												.replace(
														"[COLOR green]",
														"")
												.replace(
														"[COLOR yellow]",
														"")
												.replace("[COLOR lime]",
														"")
												.replace(
														"[COLOR lightyellow]",
														"")
												.replace("[COLOR pink]",
														"")
												.replace("[COLOR tan]",
														"")
												.replace(
														"plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=",
														"")
												.replace("plugin://",
														"")));
								Log.i(TAGIME, naziv);
							}
						} catch (Exception e) {
							// As in the other blocks, the failure is only logged and the partly
							// filled item is still added below.
							Log.e("Google",
									"Error: " + e.fillInStackTrace());
						}
						playlistItems.add(m3uPlaylist);

					}

				}

			}

		}
		// The list is handed over only after both passes, so it is empty when fewer than 21 groups
		// were collected and no ungrouped SK entry exists.
		m3uPlayList.setPlaylistItems(playlistItems);
		return m3uPlayList;
	}
}
