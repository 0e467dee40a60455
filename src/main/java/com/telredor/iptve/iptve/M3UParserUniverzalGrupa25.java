/*
 * Reads a whole M3U playlist stream into one string, splits it at each "#EXTINF:" marker, and
 * turns selected chunks into M3UItem objects collected in an M3UPlaylist. parseFile runs two loops
 * over the same chunk array. The first fills the static mylist with distinct group titles, and the
 * second reads mylist.get(24) to decide which chunks to keep. Both loops delegate chunk splitting
 * and group-title extraction to M3UParserUniverzal.podijeli and nazivGrupe. parseFile clears the
 * static list at its start, so after a call the list holds only the titles found in that stream.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds an M3UPlaylist from one playlist stream in two passes over the #EXTINF entries. The first
 * pass collects group titles into the shared static list. The second keeps the entries whose
 * group-title value is the 25th collected title, plus ungrouped entries whose title carries an
 * NL marker.
 */
public class M3UParserUniverzalGrupa25 {

    private static final String EXT_M3U = "#EXTM3U";
    /**
     * Used as the split pattern in parseFile. It contains no regex metacharacters, so String.split
     * treats it literally, and each chunk after the first is the text that follows one marker, up
     * to the next marker.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_URL = "http";
    /**
     * Checked after EXT_URL in every extraction block. A chunk that contains it passes both
     * checks, so its URL and name are set twice.
     */
    private static final String EXT_URLS = "https://";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    /**
     * Static, so it is shared by every instance; parseFile clears it first, so titles from earlier
     * parses do not stay in it, and index 24 counts titles in order of first appearance in this
     * stream only.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();
    /**
     * Tested with contains on the header text metalist[0], so any header that holds this text
     * anywhere takes the grouped path.
     */
    private static final String EXT_GROUP = "group-title";
    /**
     * Chooses between two extraction branches in the second pass whose bodies are identical, so a
     * logo attribute does not change the resulting item.
     */
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_ID = "tvg-name";

    /**
     * Log tags for values printed while parsing: URLs go to TAGURL, names to TAGIME and group
     * titles to TAGGRUPA.
     */
    private static final String TAGURL = "Link";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGBROJAC = "Brojac";
    private static final String TAGGRUPA = "Grupa";
    int counter = 0;
    /**
     * parseFile sets these to true and false at the start of each call.
     */
    boolean postavi1, postavi2;
    /**
     * Overwritten with each group title found in the first pass, so after parseFile it holds the
     * title of the last grouped entry that passed the ".ts"/".m3u8" filter. The second pass
     * computes its titles afresh and does not read this field.
     */
    String group;
    String naziv;
    String grupa3;
    String[] result;
    String group2 ="jabo";
    String group1;


    /**
     * Returns the whole stream as one string, decoded with the platform default charset. The
     * delimiter \A matches only the start of input, so the first token runs to the end. An empty
     * stream has no token, so next throws NoSuchElementException and the method returns an empty
     * string.
     */
    public String convertStreamToString(java.io.InputStream is) {
        try {
            return new java.util.Scanner(is).useDelimiter("\\A").next();
        } catch (java.util.NoSuchElementException e) {
            return "";
        }
    }
    /**
     * Clears the shared title list, reads the stream, runs the collecting pass and then the
     * selecting pass. It returns a playlist whose items follow the order of their chunks in the
     * stream. An empty stream gives [""] from split, no chunk contains "http", and the playlist
     * comes back with an empty item list.
     */
    public M3UPlaylist parseFile(InputStream in) throws java.io.FileNotFoundException {

        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        // The playlist is only filled at the end, when the item list built by the second pass is
        // attached to it.
        M3UPlaylist m3UPlaylist=new M3UPlaylist();
        List<M3UItem> m3UItemList = new ArrayList<>();
        // The stream is consumed completely here, and both passes work from this string, so the
        // stream is never read again.
        String playlist1 = this.convertStreamToString(in);
        String[] strArray = playlist1.split(EXT_INF);

        // First pass: collect the distinct group titles of all stream entries
        for(int i=0;i<strArray.length;i++) {

            String s = strArray[i];

            if (s != null && s.contains(EXT_URL)) {
                // The extension test looks at the whole chunk, header and title included, not only
                // the URL. Chunks that fail it add no title to mylist.
                if (s.contains(".ts") || s.contains(".m3u8")){

                    M3UItem m3UItem = new M3UItem();
                    String[] metalist = M3UParserUniverzal.podijeli(s);

                    // metalist[0] is the attribute text up to the first comma outside quotes. Only
                    // the quoted group-title value becomes the title, so later attributes are not in it.
                    if (metalist[0].contains(EXT_GROUP)) {
                        // For `group-title="News"`, the title is `News`.
                        group = M3UParserUniverzal.nazivGrupe(metalist[0]);

                        // A linear contains keeps duplicates out, so each title is stored once, in
                        // order of first appearance. Chunks grouped A, B, A, C give [A, B, C], and
                        // the 25th distinct title would sit at index 24.
                        if (!(mylist.contains(group))) {
                            mylist.add(group);
                            Log.i(TAGGRUPA, group);
                        }
                        m3UItem.setItemGroup(group);
                    }

                }



            }
        }


        // Second pass: keep entries of the 25th collected group and ungrouped NL entries
        for(int i2=0;i2<strArray.length;i2++) {

            String s = strArray[i2];

            // Unlike the first pass, this test does not require ".ts" or ".m3u8". A chunk that
            // contributed no title can still be kept when its group-title equals the 25th
            // collected title.
            if (s != null && s.contains(EXT_URL)) {
                    // A new item is made for each chunk and added at most once, by the one clause
                    // below that matches. Items that no clause matches are dropped.
                    M3UItem m3UItem = new M3UItem();
                    String[] metalist = M3UParserUniverzal.podijeli(s);

                        // With fewer than 25 distinct titles collected, no entry matches this
                        // clause. The match compares the header's group-title value with that
                        // title exactly.
                        if (metalist[0].contains(EXT_GROUP) && mylist.size() > 24 && M3UParserUniverzal.nazivGrupe(metalist[0]).equals(mylist.get(24))) {

                            // The logo test only chooses between two branches with the same body,
                            // so exactly one of them runs for a matching chunk.
                            if (metalist[0].contains(EXT_LOGO)) {
                                try {
                                    // metalist[1] holds the title, a newline and the URL, even
                                    // when the title contains a comma.
                                    if (metalist[1].contains(EXT_URL)) {
                                        int index = metalist[1].indexOf(EXT_URL);
                                        String urlLink1 = (metalist[1].substring(index));
                                        urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(urlLink1);
                                        Log.i(TAGURL, urlLink1);
                                        // index2 repeats the same search, so it equals index and
                                        // the name ends exactly where the URL starts.
                                        int index2 = metalist[1].indexOf(EXT_URL);
                                        String urlLink2 = (metalist[1].substring(0, index2));
                                        urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                                .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                                .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                                .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                                .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                .replace("plugin://","");
                                        m3UItem.setItemName(urlLink2);
                                        Log.i(TAGIME, urlLink2);
                                    }

                                    if (metalist[1].contains(EXT_URLS)) {
                                        int index = metalist[1].indexOf(EXT_URLS);
                                        String urlLink1 = (metalist[1].substring(index));
                                        urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(urlLink1);
                                        Log.i(TAGURL, urlLink1);
                                        int index2 = metalist[1].indexOf(EXT_URLS);
                                        String urlLink2 = (metalist[1].substring(0, index2));
                                        urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                                .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                                .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                                .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                                .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                .replace("plugin://","");
                                        m3UItem.setItemName(urlLink2);
                                        Log.i(TAGIME, urlLink2);
                                    }
                                } catch (Exception e) {
                                    // An error inside either block, such as an index error when
                                    // metalist has no second element, is logged here and parsing
                                    // continues. fillInStackTrace returns the same exception,
                                    // whose toString forms the message.
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }

                                // The item is added even when the try above failed or found no
                                // URL, so it may carry an unset name or URL.
                                m3UItemList.add(m3UItem); }

                            // Same body as the logo branch above; only the header condition
                            // differs.
                            if (!(metalist[0].contains(EXT_LOGO))) {
                                try {
                                    if (metalist[1].contains(EXT_URL)) {
                                        int index = metalist[1].indexOf(EXT_URL);
                                        String urlLink1 = (metalist[1].substring(index));
                                        urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(urlLink1);
                                        Log.i(TAGURL, urlLink1);
                                        int index2 = metalist[1].indexOf(EXT_URL);
                                        String urlLink2 = (metalist[1].substring(0, index2));
                                        urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                                .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                                .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                                .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                                .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                .replace("plugin://","");
                                        m3UItem.setItemName(urlLink2);
                                        Log.i(TAGIME, urlLink2);
                                    }

                                    if (metalist[1].contains(EXT_URLS)) {
                                        int index = metalist[1].indexOf(EXT_URLS);
                                        String urlLink1 = (metalist[1].substring(index));
                                        urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(urlLink1);
                                        Log.i(TAGURL, urlLink1);
                                        int index2 = metalist[1].indexOf(EXT_URLS);
                                        String urlLink2 = (metalist[1].substring(0, index2));
                                        urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                                .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                                .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                                .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                                .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                .replace("plugin://","");
                                        m3UItem.setItemName(urlLink2);
                                        Log.i(TAGIME, urlLink2);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }

                                // Adds the item for a grouped header without "tvg-logo".
                                m3UItemList.add(m3UItem);

                            }
                        }
                    // This clause is reached for every entry, grouped or not. It takes only
                    // entries without a group-title whose title contains "NL_", "NL:", " NL" or
                    // "(NL)". Since it requires no group-title, no entry is added by both clauses.
                    // For an entry without group-title, metalist[1] is read outside any try, so
                    // an entry with no comma is skipped before it is read.
                    if(!metalist[0].contains(EXT_GROUP) && metalist.length > 1 && (metalist[1].contains("NL_") || metalist[1].contains("NL:") || metalist[1].contains(" NL") || metalist[1].contains("(NL)"))){
                        // Repeats the grouped clause: the same URL and name rules and the same
                        // logo split. The length check in the condition above already guarantees
                        // that metalist[1] exists.
                        if (metalist[0].contains(EXT_LOGO)) {
                            try {
                                if (metalist[1].contains(EXT_URL)) {
                                    int index = metalist[1].indexOf(EXT_URL);
                                    String urlLink1 = (metalist[1].substring(index));
                                    urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlLink1);
                                    Log.i(TAGURL, urlLink1);
                                    int index2 = metalist[1].indexOf(EXT_URL);
                                    // When the NL marker sits in the title text, it stays in the
                                    // name, because only newlines, colour tags, "Test>" and plugin
                                    // prefixes are stripped.
                                    String urlLink2 = (metalist[1].substring(0, index2));
                                    urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                            .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                            .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                            .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(urlLink2);
                                    Log.i(TAGIME, urlLink2);
                                }

                                if (metalist[1].contains(EXT_URLS)) {
                                    int index = metalist[1].indexOf(EXT_URLS);
                                    String urlLink1 = (metalist[1].substring(index));
                                    urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlLink1);
                                    Log.i(TAGURL, urlLink1);
                                    int index2 = metalist[1].indexOf(EXT_URLS);
                                    String urlLink2 = (metalist[1].substring(0, index2));
                                    urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                            .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                            .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                            .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(urlLink2);
                                    Log.i(TAGIME, urlLink2);
                                }
                            } catch (Exception e) {
                                // As in the grouped clause, a failure is logged and the partly
                                // filled item is still added below.
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }

                            m3UItemList.add(m3UItem); }

                        if (!(metalist[0].contains(EXT_LOGO))) {
                            try {
                                if (metalist[1].contains(EXT_URL)) {
                                    int index = metalist[1].indexOf(EXT_URL);
                                    String urlLink1 = (metalist[1].substring(index));
                                    urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlLink1);
                                    Log.i(TAGURL, urlLink1);
                                    int index2 = metalist[1].indexOf(EXT_URL);
                                    String urlLink2 = (metalist[1].substring(0, index2));
                                    urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                            .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                            .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                            .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(urlLink2);
                                    Log.i(TAGIME, urlLink2);
                                }

                                if (metalist[1].contains(EXT_URLS)) {
                                    int index = metalist[1].indexOf(EXT_URLS);
                                    String urlLink1 = (metalist[1].substring(index));
                                    urlLink1 = urlLink1.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlLink1);
                                    Log.i(TAGURL, urlLink1);
                                    int index2 = metalist[1].indexOf(EXT_URLS);
                                    String urlLink2 = (metalist[1].substring(0, index2));
                                    urlLink2 = urlLink2.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "")
                                            .replace("[COLOR red]", "").replace("[COLOR magenta]","").replace("[COLOR gold]","")
                                            .replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","")
                                            .replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(urlLink2);
                                    Log.i(TAGIME, urlLink2);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }

                            // Adds the item for an ungrouped NL entry without "tvg-logo".
                            m3UItemList.add(m3UItem);

                        }

                    }





                }
            }


        // Kept items have only a URL and a name set here. setItemGroup is called only on the
        // first-pass items, and those are never added to this list.
        m3UPlaylist.setPlaylistItems(m3UItemList);
        // Each call returns a new playlist. Only mylist survives between calls, until the next
        // parseFile clears it.
        return m3UPlaylist;

}

}
