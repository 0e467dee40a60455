/*
 * Reads an M3U playlist stream and returns an M3UPlaylist of a filtered subset of its entries.
 * parseFile reads the whole stream into one string, splits it at each "#EXTINF:" tag and makes two
 * passes over the segments. The first pass records distinct group titles in the shared list
 * mylist. The second pass keeps each entry whose group equals the second title recorded, plus
 * ungrouped entries whose title or URL carries a Croatian marker. Because mylist is cleared and
 * refilled on every call, the second pass depends only on the first pass of the same call.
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
 * Holds per-parse state in instance fields, so one instance should not run two parseFile calls at
 * the same time.
 */
public class M3UParserUniverzalGrupa2 {

    private final static String EXT_M3U = "#EXTM3U";
    private final static String EXT_INF = "#EXTINF:";
    private final static String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private final static String EXT_ID = "tvg-name";
    private final static String EXT_PLUGIN = "plugin";
    private final static String EXT_URLS = "https://";
    private final static String EXT_URL = "http";
    private final static String EXT_JEDAN = "-1";
    private final static String EXT_GROUP = "group-title";
    private final static String EXT_LOGO = "tvg-logo";
    /**
     * Log tags for the names, URLs and groups written to the Android log while parsing.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGBROJAC = "Brojac";

    String[] result;
    String group;
    String grupa3;
    String group1;
    int counter = 0;
    String group2 = "jabo";
    /**
     * Distinct group titles in first-seen order. It is cleared at the start of parseFile, so a
     * reused instance keeps no groups from earlier calls, and index 1 is the second group of the
     * current list.
     */
    ArrayList<String> mylist = new ArrayList<String>();

    /**
     * Returns the whole stream as one string, or "" when the stream is empty.
     */
    public String convertStreamToString(InputStream is) {
        try {
            // "\A" matches only at the start of input, so the first token runs to the end of the
            // stream. Bytes are decoded with the platform default charset.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // Scanner.next throws NoSuchElementException when there is no token, which happens for
            // an empty stream.
            return "";
        }
    }

    boolean postavi1;
    boolean postavi2;


    /**
     * Builds the playlist in two passes over the same segments. The second pass needs the complete
     * mylist from the first, because its group test reads mylist.get(1). The returned playlist has
     * only its item list set.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        List<M3UItem> m3UItemList = new ArrayList<>();
        // Loads the entire playlist into memory, so very large playlists cost memory in proportion
        // to their size.
        String iptvData = convertStreamToString(inputStream);

        // The split pattern has no regex metacharacters, so it splits on the literal tag. Element
        // 0 is the text before the first tag, such as the "#EXTM3U" header. Each later element
        // runs from just after a tag to the next tag, including the line break and the URL line.
        String[] result = iptvData.split("#EXTINF:");

        // First pass: collect the distinct group titles of stream entries
        for (int i = 0; i < result.length; i++) {
            String res;

            res = result[i];

            if (res != null && res.contains(EXT_URL) && (res.contains(".ts") || res.contains(".m3u8"))) {

                M3UItem m3UItem = new M3UItem();

                // lines[0] holds the attributes. lines[1] holds the title and URL after the first
                // comma outside quotes, if any.
                String[] lines = M3UParserUniverzal.podijeli(res);

                if (lines[0].contains(EXT_GROUP)) {
                    // The value is the quoted group-title value alone. For example,
                    // `-1 group-title="News"` gives `News`. With
                    // `group-title="News" tvg-logo="x"` the result is also `News`.
                    group = M3UParserUniverzal.nazivGrupe(lines[0]);

                    // The contains check keeps each title once, so mylist order is the order in
                    // which titles first appear among stream segments.
                    if(!mylist.contains(group)){
                        mylist.add(group);
                        Log.i(TAGGRUPA, group);
                    }
                    m3UItem.setItemGroup(group);
                }
            }
        }

        // Second pass: keep entries of the second group and ungrouped Croatian channels
        for (int i = 0; i < result.length; i++) {
            String res;

            res = result[i];

            // This filter is looser than the first pass because ".ts" and ".m3u8" are not
            // required. A grouped entry with any "http" link is kept when its group equals the
            // second title found among stream segments.
            if (res != null && res.contains(EXT_URL)) {

                // One item per segment. Of the four adding branches below, at most one runs for a
                // given segment, so the item is added at most once.
                M3UItem m3UItem = new M3UItem();

                // Split again because the first pass keeps no per-segment results other than the
                // group titles.
                String[] lines = M3UParserUniverzal.podijeli(res);

                if (lines[0].contains(EXT_GROUP)) {
                    // Needs at least two distinct groups from the first pass. Otherwise no
                    // grouped entry is kept. This is an exact, case-sensitive comparison with the
                    // group-title value, not a substring test on the attribute text.
                    if(mylist.size() > 1 && M3UParserUniverzal.nazivGrupe(lines[0]).equals(mylist.get(1))){
                        // The logo attribute decides only which of two identical branches runs.
                        // Its value is never stored, so every matching entry is handled the same
                        // way.
                        if (lines[0].contains(EXT_LOGO)) {
                            String urls = null;
                            String names = null;


                            // If the segment had no comma outside quotes, lines[1] does not exist.
                            // The resulting exception is caught below, and the item is still added
                            // without a URL or name.
                            try {
                                if (lines[1].contains(EXT_URL)) {

                                    urls = lines[1].substring(lines[1].indexOf(EXT_URL));
                                    urls = urls.replace("\n", "");
                                    urls = urls.replace("\r", "");
                                    m3UItem.setItemUrl(urls);
                                    Log.i(TAGURL, urls);

                                    names = lines[1].substring(0, lines[1].indexOf(EXT_URL));
                                    names = names.replace("\n", "");
                                    // These are literal, case-sensitive removals of markup tags. A
                                    // tag with other spelling or case, such as "[color red]",
                                    // stays in the name.
                                    names = names.replace("[COLOR teal]", "");
                                    names = names.replace("[/COLOR]", "");
                                    names = names.replace("[COLOR red]", "");
                                    names = names.replace("[COLOR magenta]", "");
                                    names = names.replace("[COLOR gold]", "");
                                    names = names.replace("Test>", "");
                                    names = names.replace("[COLOR orange]", "");
                                    names = names.replace("[COLOR purple]", "");
                                    names = names.replace("[COLOR green]", "");
                                    names = names.replace("[COLOR yellow]", "");
                                    names = names.replace("[COLOR lime]", "");
                                    names = names.replace("[COLOR lightyellow]", "");
                                    names = names.replace("[COLOR pink]", "");
                                    names = names.replace("[COLOR tan]", "");

                                    names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                    names = names.replace("plugin://", "");

                                    m3UItem.setItemName(names);

                                    Log.i(TAGIME, names);
                                }
                                if (lines[1].contains(EXT_URLS)) {
                                    urls = lines[1].substring(lines[1].indexOf(EXT_URLS));
                                    urls = urls.replace("\n", "");
                                    urls = urls.replace("\r", "");
                                    m3UItem.setItemUrl(urls);
                                    Log.i(TAGURL, urls);

                                    names = lines[1].substring(0, lines[1].indexOf(EXT_URLS));
                                    names = names.replace("\n", "");
                                    names = names.replace("[COLOR teal]", "");
                                    names = names.replace("[/COLOR]", "");
                                    names = names.replace("[COLOR red]", "");
                                    names = names.replace("[COLOR magenta]", "");
                                    names = names.replace("[COLOR gold]", "");
                                    names = names.replace("Test>", "");
                                    names = names.replace("[COLOR orange]", "");
                                    names = names.replace("[COLOR purple]", "");
                                    names = names.replace("[COLOR green]", "");
                                    names = names.replace("[COLOR yellow]", "");
                                    names = names.replace("[COLOR lime]", "");
                                    names = names.replace("[COLOR lightyellow]", "");
                                    names = names.replace("[COLOR pink]", "");
                                    names = names.replace("[COLOR tan]", "");

                                    names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    names = names.replace("plugin://", "");

                                    m3UItem.setItemName(names);

                                    Log.i(TAGIME, names);
                                }


                            } catch (Exception e) {
                                // fillInStackTrace returns the same exception, and string
                                // concatenation logs only its toString form, which is the class
                                // name and message, not the stack trace.
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // The item is added even if neither URL block ran. If "http" appears
                            // only in the attributes, for example inside a tvg-logo address, the
                            // item keeps no URL or name.
                            m3UItemList.add(m3UItem);

                        }


                        // This is the exact complement of the logo test above, so exactly one of
                        // the two branches runs for a grouped entry that matches.
                        if (!lines[0].contains(EXT_LOGO)) {
                            String urls = null;
                            String names = null;


                            // Same extraction as the logo branch. A missing lines[1] is caught and
                            // logged in the same way.
                            try {
                                if (lines[1].contains(EXT_URL)) {

                                    // URL from the first "http" to the end of the segment, with CR
                                    // and LF removed.
                                    urls = lines[1].substring(lines[1].indexOf(EXT_URL));
                                    urls = urls.replace("\n", "");
                                    urls = urls.replace("\r", "");
                                    m3UItem.setItemUrl(urls);
                                    Log.i(TAGURL, urls);

                                    // The name keeps any "\r" and surrounding spaces because only
                                    // "\n" is removed.
                                    names = lines[1].substring(0, lines[1].indexOf(EXT_URL));
                                    names = names.replace("\n", "");
                                    names = names.replace("[COLOR teal]", "");
                                    names = names.replace("[/COLOR]", "");
                                    names = names.replace("[COLOR red]", "");
                                    names = names.replace("[COLOR magenta]", "");
                                    names = names.replace("[COLOR gold]", "");
                                    names = names.replace("Test>", "");
                                    names = names.replace("[COLOR orange]", "");
                                    names = names.replace("[COLOR purple]", "");
                                    names = names.replace("[COLOR green]", "");
                                    names = names.replace("[COLOR yellow]", "");
                                    names = names.replace("[COLOR lime]", "");
                                    names = names.replace("[COLOR lightyellow]", "");
                                    names = names.replace("[COLOR pink]", "");
                                    names = names.replace("[COLOR tan]", "");

                                    names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                    names = names.replace("plugin://", "");

                                    m3UItem.setItemName(names);

                                    Log.i(TAGIME, names);
                                }
                                if (lines[1].contains(EXT_URLS)) {
                                    urls = lines[1].substring(lines[1].indexOf(EXT_URLS));
                                    urls = urls.replace("\n", "");
                                    urls = urls.replace("\r", "");
                                    m3UItem.setItemUrl(urls);
                                    Log.i(TAGURL, urls);

                                    names = lines[1].substring(0, lines[1].indexOf(EXT_URLS));
                                    names = names.replace("\n", "");
                                    names = names.replace("[COLOR teal]", "");
                                    names = names.replace("[/COLOR]", "");
                                    names = names.replace("[COLOR red]", "");
                                    names = names.replace("[COLOR magenta]", "");
                                    names = names.replace("[COLOR gold]", "");
                                    names = names.replace("Test>", "");
                                    names = names.replace("[COLOR orange]", "");
                                    names = names.replace("[COLOR purple]", "");
                                    names = names.replace("[COLOR green]", "");
                                    names = names.replace("[COLOR yellow]", "");
                                    names = names.replace("[COLOR lime]", "");
                                    names = names.replace("[COLOR lightyellow]", "");
                                    names = names.replace("[COLOR pink]", "");
                                    names = names.replace("[COLOR tan]", "");

                                    names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    names = names.replace("plugin://", "");

                                    m3UItem.setItemName(names);

                                    Log.i(TAGIME, names);
                                }


                            } catch (Exception e) {
                                // Same error log as the logo branch, and the item is still added
                                // after it.
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // The item is added here whether or not a URL was found.
                            m3UItemList.add(m3UItem);

                        }

                    }


                }
                // Only for entries without a group title, so no entry is added by both this block
                // and the grouped block. A segment with no comma has no lines[1] and is skipped
                // here. The markers are case-sensitive substrings checked against the title
                // and URL together. For example, "cro" also matches inside a longer word.
                if (lines.length > 1 && !lines[0].contains(EXT_GROUP)&&(lines[1].contains("HR_") || lines[1].contains("HR:")||lines[1].contains(" HR")||lines[1].contains("(HR)")||lines[1].contains("Cro")||lines[1].contains("CRO")||lines[1].contains("cro"))) {
                    // The length guard above ensures lines[1] exists here, unlike in the grouped
                    // branches.
                    if (lines[0].contains(EXT_LOGO)) {
                        String urls = null;
                        String names = null;


                        // Same extraction steps as the grouped branches. The markers tested above
                        // may lie in the URL rather than the title, so a matching entry can still
                        // yield a name without them.
                        try {
                            if (lines[1].contains(EXT_URL)) {

                                urls = lines[1].substring(lines[1].indexOf(EXT_URL));
                                urls = urls.replace("\n", "");
                                urls = urls.replace("\r", "");
                                m3UItem.setItemUrl(urls);
                                Log.i(TAGURL, urls);

                                names = lines[1].substring(0, lines[1].indexOf(EXT_URL));
                                names = names.replace("\n", "");
                                names = names.replace("[COLOR teal]", "");
                                names = names.replace("[/COLOR]", "");
                                names = names.replace("[COLOR red]", "");
                                names = names.replace("[COLOR magenta]", "");
                                names = names.replace("[COLOR gold]", "");
                                names = names.replace("Test>", "");
                                names = names.replace("[COLOR orange]", "");
                                names = names.replace("[COLOR purple]", "");
                                names = names.replace("[COLOR green]", "");
                                names = names.replace("[COLOR yellow]", "");
                                names = names.replace("[COLOR lime]", "");
                                names = names.replace("[COLOR lightyellow]", "");
                                names = names.replace("[COLOR pink]", "");
                                names = names.replace("[COLOR tan]", "");

                                names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                names = names.replace("plugin://", "");

                                m3UItem.setItemName(names);

                                Log.i(TAGIME, names);
                            }
                            if (lines[1].contains(EXT_URLS)) {
                                urls = lines[1].substring(lines[1].indexOf(EXT_URLS));
                                urls = urls.replace("\n", "");
                                urls = urls.replace("\r", "");
                                m3UItem.setItemUrl(urls);
                                Log.i(TAGURL, urls);

                                names = lines[1].substring(0, lines[1].indexOf(EXT_URLS));
                                names = names.replace("\n", "");
                                names = names.replace("[COLOR teal]", "");
                                names = names.replace("[/COLOR]", "");
                                names = names.replace("[COLOR red]", "");
                                names = names.replace("[COLOR magenta]", "");
                                names = names.replace("[COLOR gold]", "");
                                names = names.replace("Test>", "");
                                names = names.replace("[COLOR orange]", "");
                                names = names.replace("[COLOR purple]", "");
                                names = names.replace("[COLOR green]", "");
                                names = names.replace("[COLOR yellow]", "");
                                names = names.replace("[COLOR lime]", "");
                                names = names.replace("[COLOR lightyellow]", "");
                                names = names.replace("[COLOR pink]", "");
                                names = names.replace("[COLOR tan]", "");

                                names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                names = names.replace("plugin://", "");

                                m3UItem.setItemName(names);

                                Log.i(TAGIME, names);
                            }


                        } catch (Exception e) {
                            // Logs the exception's string form under the "Google" tag. The item is
                            // still added below.
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        // Ungrouped entries are added in file order, interleaved with grouped
                        // entries from the same pass.
                        m3UItemList.add(m3UItem);

                    }
                    // Complement of the logo test, so each ungrouped match is added once whether
                    // or not it has a logo.
                    if (!lines[0].contains(EXT_LOGO)) {
                        String urls = null;
                        String names = null;


                        try {
                            if (lines[1].contains(EXT_URL)) {

                                // URL from the first "http" to the end of the segment, with CR and
                                // LF removed.
                                urls = lines[1].substring(lines[1].indexOf(EXT_URL));
                                urls = urls.replace("\n", "");
                                urls = urls.replace("\r", "");
                                m3UItem.setItemUrl(urls);
                                Log.i(TAGURL, urls);

                                // The name is the text before that "http", with "\n" removed but
                                // "\r" kept.
                                names = lines[1].substring(0, lines[1].indexOf(EXT_URL));
                                names = names.replace("\n", "");
                                names = names.replace("[COLOR teal]", "");
                                names = names.replace("[/COLOR]", "");
                                names = names.replace("[COLOR red]", "");
                                names = names.replace("[COLOR magenta]", "");
                                names = names.replace("[COLOR gold]", "");
                                names = names.replace("Test>", "");
                                names = names.replace("[COLOR orange]", "");
                                names = names.replace("[COLOR purple]", "");
                                names = names.replace("[COLOR green]", "");
                                names = names.replace("[COLOR yellow]", "");
                                names = names.replace("[COLOR lime]", "");
                                names = names.replace("[COLOR lightyellow]", "");
                                names = names.replace("[COLOR pink]", "");
                                names = names.replace("[COLOR tan]", "");

                                names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                names = names.replace("plugin://", "");

                                m3UItem.setItemName(names);

                                Log.i(TAGIME, names);
                            }
                            if (lines[1].contains(EXT_URLS)) {
                                urls = lines[1].substring(lines[1].indexOf(EXT_URLS));
                                urls = urls.replace("\n", "");
                                urls = urls.replace("\r", "");
                                m3UItem.setItemUrl(urls);
                                Log.i(TAGURL, urls);

                                names = lines[1].substring(0, lines[1].indexOf(EXT_URLS));
                                names = names.replace("\n", "");
                                names = names.replace("[COLOR teal]", "");
                                names = names.replace("[/COLOR]", "");
                                names = names.replace("[COLOR red]", "");
                                names = names.replace("[COLOR magenta]", "");
                                names = names.replace("[COLOR gold]", "");
                                names = names.replace("Test>", "");
                                names = names.replace("[COLOR orange]", "");
                                names = names.replace("[COLOR purple]", "");
                                names = names.replace("[COLOR green]", "");
                                names = names.replace("[COLOR yellow]", "");
                                names = names.replace("[COLOR lime]", "");
                                names = names.replace("[COLOR lightyellow]", "");
                                names = names.replace("[COLOR pink]", "");
                                names = names.replace("[COLOR tan]", "");

                                names = names.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                names = names.replace("plugin://", "");

                                m3UItem.setItemName(names);

                                Log.i(TAGIME, names);
                            }


                        } catch (Exception e) {
                            // Same error log as in the other branches.
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        // Added regardless of whether a URL was set inside the try block.
                        m3UItemList.add(m3UItem);

                    }
                }
            }
        }

        // Items keep segment order from the file. Entries that match neither rule are absent, and
        // an empty or unmatched input yields an empty list rather than null.
        m3UPlaylist.setPlaylistItems(m3UItemList);

        // The same new playlist object is returned on every call. Only the item list is set, from
        // the current call.
        return m3UPlaylist;
    }


}
