/*
 * Reads an M3U playlist from a stream and builds an M3UPlaylist holding a filtered subset of its
 * entries. parseFile reads the whole stream into one string with convertStreamToString, splits it
 * on every #EXTINF: tag, and walks the pieces twice. The first pass collects distinct group-title
 * names in first-seen order from pieces that have an http link and a .ts or .m3u8 reference. The
 * second pass keeps entries of the tenth collected group, plus ungrouped entries whose text
 * carries one of several UK or ENG/Eng markers. For each kept entry it cuts out the name and link,
 * and for grouped entries with a logo also a duration text and an icon, using plain string
 * operations and the static helpers podijeli and nazivGrupe of M3UParserUniverzal. The group list
 * and the group field live on the instance, and the second pass reads the list the first pass
 * built, so the passes must stay in this order and calls on one instance must not overlap.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa10 {

	/**
	 * Tags passed to Log.i when a group, logo, link or name is extracted, so each kind of value
	 * can be filtered in the log.
	 */
	private static final String TAGBROJAC = "Brojac";
	private static final String TAGIME = "Ime";
	private static final String TAGLOGO = "Logo";
	private static final String TAGURL = "Link";
	private static final String TAGGRUPA = "Grupa";
	private static final String EXT_M3U = "#EXTM3U";
	private static final String EXT_PLUGIN = "plugin";
	private static final String EXT_INF = "#EXTINF:";
	private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
	private static final String EXT_ID = "tvg-name";
	private static final String EXT_LOGO = "tvg-logo";
	private static final String EXT_GROUP = "group-title";
	/**
	 * This prefix also matches the start of every https link, so for an https entry both the http
	 * block and the https block run, and the later https block sets the final values.
	 */
	private static final String EXT_URL = "http";
	private static final String EXT_URLS = "https://";
	private static final String EXT_JEDAN = "-1";
	String[] result = null;
	String grupa3;
	String group1;
    int counter = 0;
    String group2 = "jabo";
	boolean postavi1;
	boolean postavi2;
	/**
	 * Set during the first pass to the group name of the latest grouped stream entry, and still
	 * holds that value after parseFile returns.
	 */
	String group;
	/**
	 * Holds distinct group names in first-seen order. It lives on the instance and parseFile clears
	 * it before collecting, so index 9 refers to the current file's order only.
	 */
	ArrayList<String> mylist = new ArrayList<String>();

	/**
	 * The delimiter \A matches only at the start of input, so next() returns the whole stream as
	 * one token. An empty stream makes hasNext false and gives "". The Scanner decodes with the
	 * platform default charset, and neither it nor the stream is closed here.
	 */
	public  String convertStreamToString(InputStream is) {
		Scanner s = null;

		try {
			s = new Scanner(is).useDelimiter("\\A");
			return s.hasNext() ? s.next() : "";
		} catch (NoSuchElementException e) {
			return "";
		}
	}

	public M3UPlaylist parseFile(InputStream inputStream)
			throws FileNotFoundException {

		mylist.clear();
		postavi1 = true;
		postavi2 = false;

		M3UPlaylist currentPlaylist = new M3UPlaylist();
		List<M3UItem> m3uItems = new ArrayList<>();
		M3UItem currentItem = null;

		// The whole playlist is held in memory as one string before splitting.
		String fajl = convertStreamToString(inputStream);

		// Splitting drops the tag itself. So parts[0] is the header text before the first entry,
		// and every later piece begins with the duration and attributes. Text with no tag gives a
		// one-element array holding the whole text.
		String[] parts = fajl.split("#EXTINF:");

		// First pass: only gathers group names. No item built here reaches m3uItems.
		for (int j = 0; j < parts.length; j++) {
			String array = parts[j];
			if (array != null) {
				// This pass counts groups only from pieces that mention http and a .ts or .m3u8
				// stream, while the second pass accepts any piece with http. A group used only by
				// other links therefore never takes a slot in mylist and can never be the tenth.
				if (array.contains("http") && (array.contains(".ts") || array.contains(".m3u8"))) {
					currentItem = new M3UItem();
					// niz1[0] is the attribute text up to the first comma outside quotes. niz1[1]
					// runs from the display name through the link, commas included.
					String[] niz1 = M3UParserUniverzal.podijeli(array);
					if(niz1[0].contains("group-title")) {
						// Example: `-1 group-title="News" tvg-logo="x"` gives `News`; attributes
						// written after group-title are not part of the group name.
						group = M3UParserUniverzal.nazivGrupe(niz1[0]);
						// The contains check keeps first-seen order and ignores repeats. For
						// example groups A, B, A, C give [A, B, C].
						if(!mylist.contains(group)) {
                            mylist.add(group);
                            Log.i(TAGGRUPA, group);
                        }

		// This item carries the group only inside this pass. It is not added to m3uItems and is
		// replaced on the next matching piece.
		currentItem.setItemGroup(group);
					}
				}
			}

		}


            // Second pass: builds the items that are returned, in file order. Every piece reaches
            // at most one of the add calls below.
            for (int j = 0; j < parts.length; j++) {
                String array = parts[j];
                // Any piece containing http passes this check, including parts[0] when its header
                // carries an http attribute.
                if (array != null && array.contains("http")) {
                    currentItem = new M3UItem();
                    // The split is redone here for every http piece, not only the .ts or .m3u8
                    // ones counted in the first pass.
                    String[] niz1 = M3UParserUniverzal.podijeli(array);
                    // Grouped entries are kept only when at least ten distinct groups have been
                    // collected, since it reads mylist.get(9). The group test below compares the group-title value
                    // exactly. A tenth group named "UK" therefore does not keep entries of
                    // "UK Sports", or entries whose logo URL contains "UK".
                    if (niz1[0].contains("group-title")) {
                        // only entries belonging to the tenth collected group
                        if (mylist.size() > 9 && M3UParserUniverzal.nazivGrupe(niz1[0]).equals(mylist.get(9))) {
                            if (niz1[0].contains(EXT_LOGO)) {
                                String broj = niz1[0].substring(0, niz1[0].indexOf(EXT_LOGO));
                                broj = broj.replace(":", "");
                                broj = broj.replace("\n", "");
                                String logo = niz1[0].substring(niz1[0].indexOf(EXT_LOGO) + 8);
                                logo = logo.replace("group-title=", "");
                                // The kept group's name is stripped, leaving the logo URL.
                                logo = logo.replace(mylist.get(9), "");
                                logo = logo.replace("=", "");
                                logo = logo.replace("\"", "");
                                logo = logo.replace("\n", "");
                                currentItem.setItemDuration(broj);
                                currentItem.setItemIcon(logo);
                                Log.i(TAGLOGO, logo);
                                // Any exception in this block, for instance niz1 having no second
                                // element, is logged. The item is still added below with whatever
                                // fields were set before the failure.
                                try {
                                    if (niz1[1].contains(EXT_URL)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URL));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (niz1[1].contains(EXT_URLS)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URLS));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    // fillInStackTrace returns the exception itself, so the
                                    // message holds its toString text.
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // Added whether the extraction above succeeded or not.
                                m3uItems.add(currentItem);

                            }
                            // Grouped entries of the kept group that have no logo get only a link
                            // and a name. Their duration and icon stay as the new M3UItem left
                            // them.
                            if (!niz1[0].contains(EXT_LOGO)) {
                                try {
                                    if (niz1[1].contains(EXT_URL)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URL));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (niz1[1].contains(EXT_URLS)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URLS));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                m3uItems.add(currentItem);
                            }
                        }
                    }
                    // Ungrouped entries are kept only when niz1 has a second element containing
                    // one of these case-sensitive markers. The test covers the whole name-and-link
                    // text, so ` UK` matches `BBC UK`, `Eng` matches `English`, and a link whose
                    // path holds UK_ also qualifies.
                    if (!niz1[0].contains("group-title")) {
                        if (niz1.length > 1 && (niz1[1].contains("UK_") || niz1[1].contains("UK:") || niz1[1].contains(" UK") || niz1[1].contains("(UK)") || niz1[1].contains("ENG") || niz1[1].contains("Eng"))) {
                            // In this branch the logo is never read. Entries with and without
                            // tvg-logo both get only a link and a name, so the two blocks below
                            // have the same effect.
                            if (niz1[0].contains(EXT_LOGO)) {
                                try {
                                    if (niz1[1].contains(EXT_URL)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URL));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (niz1[1].contains(EXT_URLS)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URLS));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // Added even when the link or name extraction failed.
                                m3uItems.add(currentItem);
                            }
                            // Same extraction as the logo case above, for ungrouped marker entries
                            // without a logo.
                            if (!niz1[0].contains(EXT_LOGO)) {
                                try {
                                    if (niz1[1].contains(EXT_URL)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URL));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (niz1[1].contains(EXT_URLS)) {
                                        String burl = niz1[1].substring(niz1[1].indexOf(EXT_URLS));
                                        burl = burl.replace("\n", "");
                                        burl = burl.replace("\r", "");
                                        currentItem.setItemUrl(burl);
                                        Log.i(TAGURL, burl);
                                        String ime = niz1[1].substring(0, niz1[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "");
                                        ime = ime.replace("[COLOR teal]", "");
                                        ime = ime.replace("[/COLOR]", "");
                                        ime = ime.replace("[COLOR red]", "");
                                        ime = ime.replace("[COLOR magenta]", "");
                                        ime = ime.replace("[COLOR gold]", "");
                                        ime = ime.replace("Test>", "");
                                        ime = ime.replace("[COLOR orange]", "");
                                        ime = ime.replace("[COLOR purple]", "");
                                        ime = ime.replace("[COLOR green]", "");
                                        ime = ime.replace("[COLOR yellow]", "");
                                        ime = ime.replace("[COLOR lime]", "");
                                        ime = ime.replace("[COLOR lightyellow]", "");
                                        ime = ime.replace("[COLOR pink]", "");
                                        ime = ime.replace("[COLOR tan]", "");
                                        ime = ime.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        ime = ime.replace("plugin://","");
                                        currentItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // Added even when the link or name extraction failed.
                                m3uItems.add(currentItem);
                            }
                        }
                    }
                }
            }

		// The playlist receives only the items from the second pass. Nothing from the header
		// piece, such as a playlist name, is set on it.
		currentPlaylist.setPlaylistItems(m3uItems);
		return currentPlaylist;

	}

}
