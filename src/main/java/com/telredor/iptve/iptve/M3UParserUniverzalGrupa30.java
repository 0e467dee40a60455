/*
 * Builds a playlist from M3U text that holds only the entries of the 30th distinct group, plus
 * entries without a group whose text carries an AR marker. parseFile reads the whole stream,
 * splits it at each #EXTINF: tag and walks the chunks twice. The first pass records distinct
 * group-title values in mylist. The second turns matching chunks into M3UItem objects with a URL
 * and a cleaned display name. Splitting a chunk and reading its group name are done by helpers on
 * M3UParserUniverzal. mylist is static, so every instance shares it, and it keeps the last parsed
 * file's groups after the call returns.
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
 * Per-call values live in instance fields, but the group list is static and is refilled on every
 * parseFile call by any instance.
 */
public class M3UParserUniverzalGrupa30 {

    // give the classes some final strings for ease of use
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";

    /**
     * Static, and cleared at the start of each parse, so index 29 is the 30th distinct group in
     * first-seen order of this file only.
     */
    public static ArrayList<String> mylist = new ArrayList<String>(); // para groups

    int counter = 0;
    private static final String EXT_JEDAN = "-1";

    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    /**
     * tvg-logo is only tested for presence; group-title is the one attribute whose value is read.
     */
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_GROUP = "group-title";

    /**
     * Log tags: extracted names go under TAGIME, URLs under TAGURL and newly seen groups under
     * TAGGRUPA.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGBROJAC = "Brojac";
    private static final String TAGURL = "Link";
    private static final String TAGLOGO = "Logo";
    private static final String TAGGRUPA = "Grupa";

    String naziv;

    boolean postavi1, postavi2;

    String[] result;

    /**
     * group holds the name most recently read in the first pass; the second pass compares names
     * directly and does not read this field.
     */
    String group1, grupa3, group2 = "jabo", group;

    public String convertStreamToString(InputStream is) {
        // reads the whole stream as a single token
        try {
            // "\A" is the start-of-input boundary, so the only delimiter never occurs after
            // position zero and next() returns everything up to the end.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream lands here. Splitting "" gives one empty chunk with no "http", so
            // parseFile then returns a playlist with an empty item list.
            return "";
        }
    }

    /**
     * Returns a new M3UPlaylist on every call. Its items come only from the second pass, while the
     * first pass only fills mylist, so the passes must run in this order.
     */
    public M3UPlaylist parseFile(InputStream input) throws FileNotFoundException {
        // Clearing first keeps index 29 counted from this file alone, so a group left from an
        // earlier file cannot shift which group is picked.
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist playlist = new M3UPlaylist();
        List<M3UItem> m3uItems = new ArrayList<>();
        String dahua = convertStreamToString(input);
        String[] xtream = dahua.split(EXT_INF);

        // Only chunks that contain "http" and also ".ts" or ".m3u8" add groups. A group used only
        // by other entries is therefore never counted toward index 29.
        for (int i = 0; i < xtream.length; i++) {
            String curLine = xtream[i];

            if (curLine != null && curLine.contains(EXT_URL)) {
                {
                    if (curLine.contains(".ts") || curLine.contains(".m3u8")) {

                        M3UItem m3UItem = new M3UItem();
                        // avld[0] is the duration and attributes before the first comma outside
                        // quotes. avld[1] is the title, the line break and the URL, commas
                        // included.
                        String[] avld = M3UParserUniverzal.podijeli(curLine);

                        if (avld[0].contains(EXT_GROUP)) {
                            // Only the quoted group-title value is kept. For
                            // tvg-logo="a.png" group-title="News" tvg-id="n1" this gives News.
                            group = M3UParserUniverzal.nazivGrupe(avld[0]);

                            // Duplicates are skipped, so the list index is the first-seen
                            // position. If groups appear as A, B, A, C, the list is A, B, C and C
                            // sits at index 2.
                            if (!mylist.contains(group)) {
                                mylist.add(group);
                                Log.i(TAGGRUPA, group);
                            }

                            m3UItem.setItemGroup(group);
                        }
                    }
                }
            }

        }

        // This pass drops the ".ts"/".m3u8" test. Any chunk with "http" whose group-title equals
        // the chosen name is taken, once another chunk has placed that name in the list.
        for (int i = 0; i < xtream.length; i++) {

            String curLine = xtream[i];

            if (curLine != null && curLine.contains(EXT_URL)) {

                // A fresh item per chunk. Only its URL and name are set below; group and logo are
                // not filled in this method.
                M3UItem m3UItem = new M3UItem();
                String[] avld = M3UParserUniverzal.podijeli(curLine);

                // The group test runs first, so mylist.get(29) is reached only for entries that
                // carry group-title. It is read only when the list holds at least 30 distinct
                // groups; otherwise no entry matches here. The entry's group-title value must equal
                // that group name exactly.
                if (avld[0].contains(EXT_GROUP) && mylist.size() > 29 && M3UParserUniverzal.nazivGrupe(avld[0]).equals(mylist.get(29))) {


                    // This test and its negation below cover every case, and both bodies do the
                    // same steps. Each matching chunk therefore adds exactly one item.
                    if (avld[0].contains(EXT_LOGO)) {

                        try {

                            if (avld[1].contains(EXT_URL)) {
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URL))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");

                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                            if (avld[1].contains(EXT_URLS)) {
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URLS))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");

                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                        } catch (Exception e) {
                            // Any exception from the steps above is only logged. Control falls
                            // through, so the item is still added with whatever fields were set
                            // before the failure.
                            Log.e("Google", "Error: " + e.fillInStackTrace());


                        }

                        // An item is added even when avld[1] has no "http". For example, the chunk
                        // may have passed the test only through an http logo address, so the item
                        // has no URL or name.
                        m3uItems.add(m3UItem);
                    }

                    // Same steps as the logo case above. The item gets no logo in either case, so
                    // the split changes nothing in the output.
                    if (!avld[0].contains(EXT_LOGO)) {

                        try {

                            if (avld[1].contains(EXT_URL)) {
                                // Same rule as before: from the first "http" to the chunk's end,
                                // line breaks dropped.
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                // Same markup list and order as the other name blocks. A change to
                                // one block has to be repeated in all eight to keep names
                                // consistent.
                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URL))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");


                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                            if (avld[1].contains(EXT_URLS)) {
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URLS))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");


                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                        } catch (Exception e) {
                            // The exception is logged and the item is still added below, possibly
                            // without URL or name.
                            Log.e("Google", "Error: " + e.fillInStackTrace());


                        }

                        m3uItems.add(m3UItem);
                    }

                }

                // Only entries without group-title reach this branch, so it never repeats an item
                // taken by the group branch. A chunk with "http" and no comma has no avld[1] and
                // is skipped here.
                if (avld.length > 1 && !avld[0].contains(EXT_GROUP) && (avld[1].contains("AR_") || avld[1].contains("AR:") ||
                        avld[1].contains("ARB") || avld[1].contains(" AR") || avld[1].contains("(AR)")
                )) {


                    // The AR test is a substring search over avld[1], which holds the URL as well
                    // as the title. A marker only in the address, as in ".../AR_news.ts", also
                    // counts. Any title with a space before "AR", such as "Euro ARTE", matches "
                    // AR".
                    if (avld[0].contains(EXT_LOGO)) {

                        try {

                            // URL from the first "http" to the end, CR and LF stripped, exactly as
                            // in the group branch.
                            if (avld[1].contains(EXT_URL)) {
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URL))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");

                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                            if (avld[1].contains(EXT_URLS)) {
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URLS))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");

                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                        } catch (Exception e) {
                            // Failure is logged only; the partly filled item is still added just
                            // below.
                            Log.e("Google", "Error: " + e.fillInStackTrace());


                        }

                        // One item per chunk, since exactly one of the two logo cases runs.
                        m3uItems.add(m3UItem);
                    }

                    // Mirrors the logo case above; the presence of tvg-logo does not change the
                    // item produced.
                    if (!avld[0].contains(EXT_LOGO)) {

                        try {

                            // Same extraction as above, from the first "http" through the end of
                            // the chunk.
                            if (avld[1].contains(EXT_URL)) {
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                // The same markup list again; keep it in step with the other seven
                                // copies.
                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URL))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");

                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                            if (avld[1].contains(EXT_URLS)) {
                                String url1 = avld[1].substring(avld[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url1);
                                Log.i(TAGURL, url1);

                                String name = avld[1].substring(0, avld[1].indexOf(EXT_URLS))
                                        .replace("\n", "")
                                        .replace("[COLOR teal]", "")
                                        .replace("[/COLOR]", "")
                                        .replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "")
                                        .replace("[COLOR gold]", "")
                                        .replace("Test>", "")
                                        .replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "")
                                        .replace("[COLOR green]", "")
                                        .replace("[COLOR yellow]", "")
                                        .replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "")
                                        .replace("[COLOR pink]", "")
                                        .replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");

                                m3UItem.setItemName(name);
                                Log.i(TAGIME, name);

                            }
                        } catch (Exception e) {
                            // Logged only; control continues to the add below.
                            Log.e("Google", "Error: " + e.fillInStackTrace());


                        }

                        // Items keep chunk order. Group and AR matches are interleaved as they
                        // occur in the file, not grouped by branch.
                        m3uItems.add(m3UItem);
                    }

                }

            }

        }

        // now set this to the playlist and return it.
        playlist.setPlaylistItems(m3uItems);
        // The list holds only second-pass matches. If the file has fewer than 30 qualifying groups
        // and no AR-marked ungrouped entries, it is empty.
        return playlist;
    }
}
