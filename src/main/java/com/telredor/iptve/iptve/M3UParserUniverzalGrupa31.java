/*
 * Parses M3U playlist text into an M3UPlaylist that holds the channels of one group, the 31st
 * distinct group-title, plus ungrouped channels whose title text carries a CA marker. parseFile
 * reads the whole stream through convertStreamToString, splits it on #EXTINF: tags, and then makes
 * two passes over the same entries. The first pass fills the static mylist with group names in
 * first-seen order. The second pass depends on that list, so the passes must run in that order.
 * Each chosen entry gets a URL and a cleaned display name, cut from the text that the
 * M3UParserUniverzal helpers return.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Keeps per-parse scratch values in instance fields, while the group list is static and shared by
 * all instances.
 */
public class M3UParserUniverzalGrupa31 {

	String grupa3, group, group1;

	/**
	 * Log tags for the group, name and URL messages written while parsing.
	 */
	private static final String TAGGRUPA = "Grupa";
	private static final String TAGIME = "Ime";
	private static final String TAGLOGO = "Logo";
	private static final String TAGURL = "Link";

	/**
	 * Static, so every instance and any outside reader see the group list from the most recent
	 * parseFile call.
	 */
	public static ArrayList<String> mylist = new ArrayList<String>();
	int counter = 0;
	private static final String TAGBROJAC = "Brojac";
	private static final String EXT_URL = "http";
	private static final String EXT_URLS = "https://";
	private static final String EXT_PLUGIN = "plugin";
	/**
	 * Separator that cuts the playlist text into one entry per channel.
	 */
	private static final String EXT_INF = "#EXTINF:";
	private static final String EXT_M3U = "#EXTM3U";
	private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
	private static final String EXT_ID = "tvg-name";
	private static final String EXT_GROUP = "group-title";
	private static final String EXT_LOGO = "tvg-logo";
	private static final String EXT_JEDAN = "-1";
	String naziv;
	String group2 = "jabo";
	String[] result;
	boolean postavi1, postavi2;

	// --------Konvertiranje fajla u tekst
	public String convertStreamToString(InputStream is) {
		try {
			// The \A delimiter matches only the start of input, so next() returns the entire
			// stream as one token.
			return new Scanner(is).useDelimiter("\\A").next();
		} catch (java.util.NoSuchElementException e) {
			// An empty stream has no token, so the result is an empty string and parseFile then
			// finds no entries.
			return "";
		}
	}

	// ------Listanje i punjenje pola
	public M3UPlaylist parseFile(InputStream is) throws FileNotFoundException {
		// Without this clear, names from an earlier file would stay in the list and index 30 would
		// point at the wrong group.
		mylist.clear();

		postavi1 = true;
		postavi2 = false;

		M3UPlaylist m3uPlaylist = new M3UPlaylist();
		List<M3UItem> playlistItems = new ArrayList<M3UItem>();

		String[] entries = convertStreamToString(is).split(EXT_INF);
		for (int i = 0; i < entries.length; ++i) {
			String entry = entries[i];

			// Only entries with an http link and a .ts or .m3u8 marker count toward group order.
			// The second pass does not need the marker, so an entry of the chosen group without it
			// is still picked.
			if ((entry != null) && (entry.contains("http")) && (entry.contains(".ts") || entry.contains(".m3u8"))) {

				M3UItem m3uItem = new M3UItem();
				String[] value = M3UParserUniverzal.podijeli(entry); // it is information
				if (value[0].contains(EXT_GROUP)) {
					// The group is the quoted value after "group-title". For example,
					// `-1 tvg-logo="a" group-title="News"` gives `News`, even when other
					// attributes follow it.
					group = M3UParserUniverzal.nazivGrupe(value[0]);
					// mylist is static, but parseFile clears it first, so it holds this file's
					// group names in order of first appearance.
					if (!mylist.contains(group)) {
						mylist.add(group);
						Log.i(TAGGRUPA, group);

					}

					m3uItem.setItemGroup(group);
				}
			}
		}

		// -----------------------Unos u listu
		for (int i = 0; i < entries.length; ++i) {
			String entry = entries[i];

			// Second pass: any entry mentioning http is a candidate. It is kept by the group rule
			// below or by the CA rule further down. The two rules never both apply, because one
			// needs group-title and the other forbids it.
			if ((entry != null) && (entry.contains("http"))) {
				M3UItem m3uItem = new M3UItem();

				String[] value = M3UParserUniverzal.podijeli(entry); // it is information

				// This picks entries whose group is the 31st distinct group name
				// (index 30). With fewer than 31 names in mylist, no grouped entry is picked. The
				// group name must match exactly.
				if (value[0].contains(EXT_GROUP) && mylist.size() > 30 && M3UParserUniverzal.nazivGrupe(value[0]).equals(mylist.get(30))) {
					// This branch and the next one run the same extraction, and exactly one of
					// them runs. tvg-logo only picks which copy is used, and no logo is stored on
					// the item.
					if (value[0].contains(EXT_LOGO)) {
						try {
							// value[1] is all the text after the first comma outside quotes. An
							// entry with no comma throws here and is caught below.
							if (value[1].contains(EXT_URL)) {
								String url = value[1].substring(value[1].indexOf(EXT_URL)).replace("\n", "").replace("\r",
										"");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								// The name is the text before that http. Newlines, the listed
								// colour tags and the plugin prefixes are removed, but carriage
								// returns are kept. For example, "[COLOR red]BBC[/COLOR]\n"
								// becomes "BBC".
								String name = value[1].substring(0, value[1].indexOf(EXT_URL)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
							if (value[1].contains(EXT_URLS)) {
								String url = value[1].substring(value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("\r", "");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								String name = value[1].substring(0, value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
						} catch (Exception e) {

							// The failure is only logged; parsing goes on with the next entry.
							Log.e("Google", "Error: " + e.fillInStackTrace());
						}
						// The item is added even when the catch ran or value[1] had no http, so an
						// item may carry no URL or name.
						playlistItems.add(m3uItem);
					}
					if (!value[0].contains(EXT_LOGO)) {
						try {
							if (value[1].contains(EXT_URL)) {
								String url = value[1].substring(value[1].indexOf(EXT_URL)).replace("\n", "").replace("\r",
										"");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								String name = value[1].substring(0, value[1].indexOf(EXT_URL)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
							if (value[1].contains(EXT_URLS)) {
								String url = value[1].substring(value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("\r", "");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								String name = value[1].substring(0, value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
						} catch (Exception e) {

							Log.e("Google", "Error: " + e.fillInStackTrace());
						}
						playlistItems.add(m3uItem);
					}
				}

				// value.length > 1 guards value[1] here, while the group branch relies on the
				// catch instead. Matching is a case-sensitive substring test, so titles such as
				// "News CA", "(CA) Sports" or "Sky CAT" all qualify.
				if (value.length > 1 && !value[0].contains(EXT_GROUP) && (value[1].contains("CA_") || value[1].contains("CA:")
						|| value[1].contains(" CA") || value[1].contains("(CA)"))) {
					if (value[0].contains(EXT_LOGO)) {
						try {
							if (value[1].contains(EXT_URL)) {
								String url = value[1].substring(value[1].indexOf(EXT_URL)).replace("\n", "").replace("\r",
										"");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								String name = value[1].substring(0, value[1].indexOf(EXT_URL)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
							if (value[1].contains(EXT_URLS)) {
								String url = value[1].substring(value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("\r", "");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								String name = value[1].substring(0, value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
						} catch (Exception e) {

							Log.e("Google", "Error: " + e.fillInStackTrace());
						}
						playlistItems.add(m3uItem);
					}
					// Same extraction as the logo branch above; the https block again overwrites
					// the http result when both match.
					if (!value[0].contains(EXT_LOGO)) {
						try {
							if (value[1].contains(EXT_URL)) {
								String url = value[1].substring(value[1].indexOf(EXT_URL)).replace("\n", "").replace("\r",
										"");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								String name = value[1].substring(0, value[1].indexOf(EXT_URL)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
							if (value[1].contains(EXT_URLS)) {
								String url = value[1].substring(value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("\r", "");
								m3uItem.setItemUrl(url);
								Log.i(TAGURL, url);
								String name = value[1].substring(0, value[1].indexOf(EXT_URLS)).replace("\n", "")
										.replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
										.replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "")
										.replace("[COLOR orange]", "").replace("[COLOR purple]", "")
										.replace("[COLOR green]", "").replace("[COLOR yellow]", "")
										.replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "")
										.replace("[COLOR pink]", "").replace("[COLOR tan]", "")
										.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
										.replace("plugin://", "");
								m3uItem.setItemName(name);
								Log.i(TAGIME, name);
							}
						} catch (Exception e) {

							Log.e("Google", "Error: " + e.fillInStackTrace());
						}
						playlistItems.add(m3uItem);
					}
				}

			}
		}
		// Each entry adds at most one item, so items keep file order. Input with no matches gives
		// an empty list, not null.
		m3uPlaylist.setPlaylistItems(playlistItems);

		return m3uPlaylist;

	}
}
