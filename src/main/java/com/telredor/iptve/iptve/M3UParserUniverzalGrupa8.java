/*
 * Reads an M3U playlist from a stream and returns an M3UPlaylist holding only selected entries.
 * The whole stream becomes one string, which is split on the #EXTINF: tag into one segment per
 * entry. A first pass records each distinct group-title value in order of first appearance in
 * mylist. A second pass then keeps entries whose group equals the eighth recorded group, plus
 * entries with no group-title whose title text carries an AL marker. For each kept entry the URL
 * runs from "http" to the end of the segment, and the name is the text before it with colour tags
 * and plugin prefixes removed.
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
 * mylist is instance state written by the first pass of parseFile and read by the second, so each
 * parseFile call rewrites it for the playlist being parsed.
 */
public class M3UParserUniverzalGrupa8 {

    private static final String EXT_M3U = "#EXTM3U";
    /**
     * Every entry in the stream begins with this tag, so splitting on it gives one segment per
     * entry plus whatever text came before the first tag.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_URL = "http";
    /**
     * Because this text also contains "http", a segment holding an https URL passes both URL tests
     * in parseFile, and this second test runs after the first.
     */
    private static final String EXT_URLS = "https://";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_JEDAN = "-1";
    /**
     * Log tags for the Log.i calls, one per kind of value logged.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGURL = "Link";
    private static final String TAGLOGO = "Logo";
    private static final String TAGBROJAC = "Brojac";
    private static final String TAGGRUPA = "Grupa";

    boolean postavi1, postavi2;
    String group;
    int counter = 0;
    String[] result;
    String group1, group2 = "jabo";
    String grupa3;
    /**
     * Distinct group names in order of first appearance. This list is cleared at the start of
     * parseFile, so calling parseFile again on the same instance starts it afresh, and index 7
     * counts groups of the current playlist only.
     */
    ArrayList<String> mylist = new ArrayList<>();



    /**
     * Returns the entire stream as a single string, or "" when the stream is empty.
     */
    public String convertStreamToString(InputStream is) {

        try {
            // The \A pattern matches only at the start of input, so the Scanner treats the whole
            // stream as one token; bytes are decoded with the platform default charset.
            Scanner s = new java.util.Scanner(is).useDelimiter("\\A");
            return s.hasNext() ? s.next() : "";
        } catch (NoSuchElementException e) {
            return "";

        }

    }

    /**
     * Runs both passes in order, because the second pass reads mylist.get(7), which is only
     * correct after the first pass has refilled mylist for this stream.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        mylist.clear();
        postavi1 = true;
        postavi2 = false;

        M3UPlaylist list = new M3UPlaylist();
        List<M3UItem> itemList = new ArrayList<>();
        String s = convertStreamToString(inputStream);
        // This local array shadows the field of the same name; element 0 holds the header text
        // before the first #EXTINF:, and it is skipped unless it happens to contain "http".
        String[] result = s.split(EXT_INF);

        // collect the distinct group names in order of appearance
        for (int i = 0; i < result.length; i++) {
            String mys = result[i];
            // Only segments with "http" and either ".ts" or ".m3u8" count toward group order. For
            // example, if groups A to H appear in that order with .m3u8 URLs, mylist.get(7) is
            // "H", and a later H entry with an .mp4 URL is still kept, because the second pass
            // tests only for "http".
            if (mys != null && mys.contains(EXT_URL) && (mys.contains(".ts") || mys.contains(".m3u8"))) {
                M3UItem playItem = new M3UItem();

                //дијем по запатка
                String[] lines = M3UParserUniverzal.podijeli(mys);
                if (lines[0].contains(EXT_GROUP)) {
                    // Only the group-title value is kept, without '=' and quotes. For example,
                    // `group-title="News" tvg-id="a"` becomes "News".
                    group = M3UParserUniverzal.nazivGrupe(lines[0]);
                    // The contains check keeps only the first occurrence, so list positions follow
                    // the order in which groups first appear.
                    if (!mylist.contains(group)) {
                        mylist.add(group);
                        Log.i(TAGGRUPA, group);
                    }
                    playItem.setItemGroup(group);
                }

            }
        }


        // Second pass over the same segments. Kept entries are added in stream order, so grouped
        // and AL-marked entries can interleave in the result.
        for (int i = 0; i < result.length; i++) {
            String mys = result[i];
            if (mys != null && mys.contains(EXT_URL)) {
                M3UItem playItem = new M3UItem();
                String[] lines = M3UParserUniverzal.podijeli(mys);

                // only entries of the eighth group found
                if (lines[0].contains(EXT_GROUP) && mylist.size() > 7 && M3UParserUniverzal.nazivGrupe(lines[0]).equals(mylist.get(7))) {
                    // The whole group test is reached only when at least eight groups were
                    // recorded; with seven or fewer, mylist.get(7) is never called and no grouped
                    // entry is kept. The logo and no-logo branches run identical steps and are
                    // complementary, so each matching entry is added exactly once.
                    if (lines[0].contains(EXT_LOGO)) {
                        try {
                            if (lines[1].contains(EXT_URL)) {
                                // lines[1] is the title, then a newline, then the URL. The URL
                                // runs from the first "http" to the end of the segment. If the
                                // title itself contains a comma, lines[1] still holds the whole
                                // title and the URL.
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                            if (lines[1].contains(EXT_URLS)) {
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                        } catch (Exception e) {
                            // fillInStackTrace returns the exception itself, so its string form is
                            // logged. A segment with no lines[1] throws
                            // ArrayIndexOutOfBoundsException here, and the item is still added
                            // below with no URL or name.
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        // Added even when neither URL test matched, so such an item carries only
                        // the fields that were set.
                        itemList.add(playItem);
                    }
                    if (!lines[0].contains(EXT_LOGO)) {
                        try {
                            if (lines[1].contains(EXT_URL)) {
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                            if (lines[1].contains(EXT_URLS)) {
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        itemList.add(playItem);
                    }

                }

                // The test on lines[1] is outside any try block, so an entry with no comma is
                // skipped by the length check. Entries that do have a
                // group-title never reach this branch, so nothing is added twice.
                if (lines.length > 1 && !lines[0].contains(EXT_GROUP) && (lines[1].contains("AL_") || lines[1].contains("AL:") || lines[1].contains(" AL") || lines[1].contains("ALB") || lines[1].contains("(AL)"))) {
                    // Same extraction as the grouped branch; the logo test again only chooses
                    // between two identical paths, so each entry is added once.
                    if (lines[0].contains(EXT_LOGO)) {
                        try {
                            if (lines[1].contains(EXT_URL)) {
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                            if (lines[1].contains(EXT_URLS)) {
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        itemList.add(playItem);
                    }
                    if (!lines[0].contains(EXT_LOGO)) {
                        try {
                            if (lines[1].contains(EXT_URL)) {
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                            if (lines[1].contains(EXT_URLS)) {
                                String fg = lines[1].substring(lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                playItem.setItemUrl(fg);
                                Log.i(TAGURL, fg);
                                String lg = lines[1].substring(0, lines[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playItem.setItemName(lg);
                                Log.i(TAGIME, lg);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        itemList.add(playItem);
                    }
                }

            }
        }


        // With an empty stream, or with no matching entries, the playlist gets an empty item list
        // rather than null.
        list.setPlaylistItems(itemList);
        return list;
    }


}
