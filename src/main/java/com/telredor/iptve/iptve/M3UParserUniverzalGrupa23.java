/*
 * Reads a whole M3U playlist stream, splits it on "#EXTINF:" and builds an M3UPlaylist from two
 * passes over the chunks. The first pass records the distinct group-title values, in first-seen
 * order, into the static mylist. It only looks at chunks that contain "http" and also ".ts" or
 * ".m3u8". The second pass keeps two kinds of http chunk: those whose group equals the 23rd
 * recorded name, and ungrouped ones whose name text carries an "SE" marker. Splitting a chunk and
 * reading its group name are left to M3UParserUniverzal.podijeli and nazivGrupe, and the second
 * pass relies on the list the first pass of the same call has just filled.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa23 {
    /**
     * Shared by all instances and cleared at the start of each parseFile call. Insertion order
     * decides which group parseFile keeps, so entries must never be reordered or removed mid-parse.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();
    /**
     * Returns the entire stream as one string. The "\A" delimiter matches only at the start of
     * input, so the first token runs to the end of the stream. An empty stream has no token, and
     * next() throws NoSuchElementException, which is turned into an empty string.
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException get) {
            return "";
        }
    }
    private final static String EXT_M3U = "#EXTM3U";
    private final static String EXT_INF = "#EXTINF:";
    private final static String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private final static String EXT_LOGO = "tvg-logo";
    private final static String EXT_ID = "tvg-name";
    private final static String EXT_GROUP = "group-title";
    private final static String EXT_JEDAN = "-1";
    private final static String EXT_URL = "http";
    private final static String EXT_URLS = "https://";
    private final static String EXT_PLUGIN = "plugin";
    /**
     * Used as Android log tags for the group, name and URL values logged while parsing.
     */
    private final static String TAGGRUPA = "Grupa";
    private final static String TAGIME = "Ime";
    private final static String TAGURL = "Link";
    private final static String TAGLOGO = "Logo";
    private final static String TAGBROJAC = "Brojac";

    String naziv;
    boolean postavi1, postavi2;
    int counter = 0;
    String group, group1, group2 = "jabo", grupa3;
    String[] result;

    /**
     * Builds the playlist in two passes over the same chunk array. The first fills mylist, and the
     * second reads index 22 of it, so the passes cannot be swapped or merged. The input is
     * consumed whole, and an empty stream gives a playlist with no items.
     */
    public M3UPlaylist parseFile(InputStream input) throws FileNotFoundException {
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist playlist = new M3UPlaylist();
        List<M3UItem> itemList = new ArrayList<>();
        // Each chunk after the first begins with the attribute text of one #EXTINF line and runs
        // up to the next #EXTINF. So it holds that entry's name and URL lines, plus any other
        // lines in between. Chunk 0 is whatever precedes the first #EXTINF and is only processed
        // if it contains "http".
        String[] string = ((convertStreamToString(input)).split("#EXTINF:"));

        // First pass: collect the distinct group names of stream entries
        for (int i = 0; i < string.length; i++) {

            String M3UEntry = string[i];
            if (M3UEntry != null) {
                // The group order is built only from chunks that look like streams. A group used
                // solely by entries without ".ts" or ".m3u8" never takes a slot in mylist, though
                // the second pass can still keep such entries if their group matches.
                if ((M3UEntry.contains(EXT_URL)) && ((M3UEntry.contains(".ts") || (M3UEntry.contains(".m3u8")))) ) {
                    M3UItem m3UItem = new M3UItem();
                    String[] val;
                    // The code searches val[0] for attributes such as group-title and tvg-logo. It
                    // reads val[1] as the name text followed by the URL.
                    val = M3UParserUniverzal.podijeli(M3UEntry);
                    String runtime = val[0];
                    if (val[0].contains(EXT_GROUP)) {
                        // The quoted group-title value alone is taken. Only text before the first
                        // comma outside quotes is searched. For example, `-1 tvg-logo="a"
                        // group-title="News"` yields `News`. Attributes placed after group-title
                        // are not part of the name.
                        group = M3UParserUniverzal.nazivGrupe(runtime);
                        // A duplicate is skipped, so each group name takes one slot, at the
                        // position where it first appeared.
                        if (!mylist.contains(group)){
                            mylist.add(group);
                            Log.i(TAGGRUPA, group);}
                        m3UItem.setItemGroup(group);
                    }
                }
            }
        }
        // Second pass: keep entries of the 23rd collected group, plus ungrouped "SE" entries
        for (int i = 0; i < string.length; i++) {
            String M3UEntrya = string[i];
            if (M3UEntrya != null) {
                // Unlike the first pass, this only requires "http" somewhere in the chunk, with no
                // extension check.
                if ((M3UEntrya.contains(EXT_URL))) {
                    M3UItem m3UItem = new M3UItem();
                    String[] val;
                    val = M3UParserUniverzal.podijeli(M3UEntrya);
                    if (val[0].contains(EXT_GROUP)) {
                        // mylist is cleared at the start of parseFile, so index 22 is the 23rd
                        // distinct group of this file. With fewer than 23 collected names, no
                        // grouped entry is kept. The test compares the group-title value with the
                        // target exactly.
                        if (mylist.size() > 22 && M3UParserUniverzal.nazivGrupe(val[0]).equals(mylist.get(22))) {
                        // The tvg-logo test only picks between this block and the next. The two do
                        // the same work, and exactly one runs, so each matching entry is added
                        // once. The logo value itself is never stored on the item.
                        if (val[0].contains(EXT_LOGO)) {
                            try {
                                if (val[1].contains(EXT_URL)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                                if (val[1].contains(EXT_URLS)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // Added whether or not a URL was found, so the playlist can contain
                            // items with no URL or name.
                            itemList.add(m3UItem);
                        }
                        // Same extraction as the tvg-logo block, for entries without a logo
                        // attribute.
                        if (!val[0].contains(EXT_LOGO)) {
                            try {
                                if (val[1].contains(EXT_URL)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                                if (val[1].contains(EXT_URLS)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            itemList.add(m3UItem);
                        }
                    }
                }
                    // Ungrouped entries are judged only by their name text, whatever group sits at
                    // index 22 of mylist. Such an entry is kept even when fewer than 23 groups
                    // were found.
                    if ((!val[0].contains(EXT_GROUP))) {
                        // An ungrouped http entry with no comma has no name part and is skipped.
                        // The matches are case-sensitive
                        // substrings, so " SE" also matches " SEASON".
                        if (val.length > 1 && (val[1].contains("SE_") || (val[1].contains("SE:"))|| (val[1].contains(" SE")) || (val[1].contains("(SE)")))) {
                        // Same URL and name extraction as the grouped branch. Here the length
                        // check above guarantees that val[1] exists.
                        if (val[0].contains(EXT_LOGO)) {
                            try {
                                if (val[1].contains(EXT_URL)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                                if (val[1].contains(EXT_URLS)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // Each accepted ungrouped entry is added exactly once, because the
                            // logo and no-logo blocks exclude each other.
                            itemList.add(m3UItem);
                        }
                        if (!val[0].contains(EXT_LOGO)) {
                            try {
                                if (val[1].contains(EXT_URL)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                                if (val[1].contains(EXT_URLS)) {
                                    String url = val[1].substring(val[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = val[1].substring(0, val[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            itemList.add(m3UItem);
                        }
                    }
                    }
                }
            }
        }
        // Items appear in input order. Entries of the 23rd group and the "SE" entries are
        // interleaved as they occur in the file.
        playlist.setPlaylistItems(itemList);
        return playlist;
    }

}
