/*
 * Reads a whole M3U stream into one string, cuts it at each #EXTINF: marker and builds an
 * M3UPlaylist from the chunks in two passes. The first pass stores, in order of first appearance,
 * the distinct group-title values of chunks holding "http" plus ".ts" or ".m3u8" in the static
 * mylist. The second pass walks the same chunks again and keeps a chunk only if its group equals
 * mylist entry 23, or if it has no group-title and its second piece carries a NO marker. Each kept
 * chunk becomes an M3UItem whose URL and name are cut from the second piece returned by
 * M3UParserUniverzal.podijeli.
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
 * Parses M3U text into an M3UPlaylist. It keeps only two kinds of entries: those whose group-title
 * value is the 24th distinct group in mylist, and entries with no group-title whose name
 * part carries one of the "NO" markers checked below.
 */
public class M3UParserUniverzalGrupa24 {

    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_JEDAN = "-1";
    /**
     * Splitting on this marker puts each entry's attribute text, name and link into one chunk; any
     * text before the first marker, such as the #EXTM3U header, becomes chunk 0.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_PLUGIN = "plugin";
    /**
     * These strings serve as Android log tags for the names, groups and URLs logged below.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGURL = "Link";
    private static final String TAGBROJAC = "Brojac";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    String[] result;
    String naziv, group, grupa3, group1;
    /**
     * Static, so one list is shared by every instance and every call; parseFile clears it first.
     * Group order, and so which group sits at index 23, depends only on the file being
     * parsed.
     */
    public static ArrayList<String> mylist = new ArrayList<>();
    int counter = 0;
    String group2="jabo";
    boolean postavi1, postavi2;


    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole stream as
     * one token. An empty stream makes next() throw NoSuchElementException, which becomes an empty
     * string; parseFile then splits that into a single empty chunk and returns a playlist with no
     * items.
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    /**
     * The passes must run in this order: the second reads mylist.get(23), which is fixed only
     * after every chunk has been scanned. With fewer than 24 collected groups, only ungrouped
     * NO-marked entries can reach the result.
     */
    public M3UPlaylist parseFile(InputStream is) throws FileNotFoundException {
        mylist.clear();
        postavi1=true;
        postavi2=false;
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        M3UItem m3UItem;
        List< M3UItem> m3UItemList = new ArrayList<M3UItem>();

        String[] lako = convertStreamToString(is).split(EXT_INF);
        // First pass: collect the distinct group names of all stream entries
        for(int a=0;a<lako.length;a++) {
        String res = lako[a];

        if (res != null && (res.contains(EXT_URL) && (res.contains(".ts") || res.contains(".m3u8")))) {
            m3UItem = new M3UItem();
            String[] title = M3UParserUniverzal.podijeli(res);
            if (title[0].contains(EXT_GROUP)) {

                // Only the quoted group-title value is kept. `-1 group-title="News"` gives
                // News, and so does `group-title="News" tvg-name="A"`.
                group = M3UParserUniverzal.nazivGrupe(title[0]);
                // A linear contains check keeps first-appearance order, so groups met as A, B, A,
                // C give [A, B, C], and index 23 is the 24th distinct group seen.
                if (!(mylist.contains(group))) {
                        mylist.add(group);
                        Log.i(TAGGRUPA, group);
                }
                m3UItem.setItemGroup(group);
            }
        }
        }

        // Second pass uses a looser test than the first, needing only "http", so an entry of the
        // index-23 group is kept even when its link has neither ".ts" nor ".m3u8".
        for (int i = 0; i < lako.length; i++) {
            String res = lako[i];

            if (res != null && (res.contains(EXT_URL))) {
                m3UItem = new M3UItem();
                String[] title = M3UParserUniverzal.podijeli(res);
                // Only entries of the 24th collected group
                if((title[0].contains(EXT_GROUP)) && mylist.size() > 23 && (M3UParserUniverzal.nazivGrupe(title[0]).equals(mylist.get(23)))) {
                    // The logo and no-logo blocks are complementary, so each matching chunk is
                    // added exactly once.
                    if (title[0].contains(EXT_LOGO) ) {
                        try {
                            if (title[1].contains(EXT_URL)) {
                                String urlLink = title[1].substring(title[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(urlLink);
                                Log.i(TAGURL, urlLink);
                                String naziv = (title[1].substring(0, title[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                m3UItem.setItemName(naziv);
                                Log.i(TAGIME, naziv);
                            }
                            if (title[1].contains(EXT_URLS)) {
                                String urlLinki = title[1].substring(title[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(urlLinki);
                                Log.i(TAGURL, urlLinki);
                                String nazivi = (title[1].substring(0, title[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                m3UItem.setItemName(nazivi);
                                Log.i(TAGIME, nazivi);
                            }

                        } catch (Exception ex) {
                            Log.e("Google", "Error: " + ex.fillInStackTrace());
                        }
                                   // The item is added even when the block above threw, so an
                                   // entry whose pieces had no index 1 is listed with no URL or
                                   // name set.
                                   m3UItemList.add(m3UItem);
                    }

                    // Same extraction as the logo branch, for entries whose attribute text has no
                    // tvg-logo.
                    if (!(title[0].contains(EXT_LOGO)) ) {
                        try {
                            if (title[1].contains(EXT_URL)) {
                                String urlLink = title[1].substring(title[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(urlLink);
                                Log.i(TAGURL, urlLink);
                                String naziv = (title[1].substring(0, title[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                m3UItem.setItemName(naziv);
                                Log.i(TAGIME, naziv);
                            }
                            if (title[1].contains(EXT_URLS)) {
                                String urlLinki = title[1].substring(title[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(urlLinki);
                                Log.i(TAGURL, urlLinki);
                                String nazivi = (title[1].substring(0, title[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                        .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                        .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                        .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                m3UItem.setItemName(nazivi);
                                Log.i(TAGIME, nazivi);
                            }

                        } catch (Exception ex) {
                            Log.e("Google", "Error: " + ex.fillInStackTrace());
                        }
                        m3UItemList.add(m3UItem);
                    }
                    }
                // This check is independent of the group test above, so ungrouped entries are kept
                // regardless of how many groups were collected. The markers are plain substring
                // checks, so a name like "Canal NOVA" matches " NO".
                if (!(title[0].contains(EXT_GROUP))) {
                            // title[1] is read outside any try here, so an entry with "http" but
                            // no comma and no group-title is skipped.
                            if ( title.length > 1 && (title[1].contains("NO_") || title[1].contains("NO:") ||
                                    title[1].contains(" NO") || title[1].contains("(NO)")) ) {
                                // Logo and no-logo branches below are complementary, so a
                                // NO-marked entry is added exactly once.
                                if (title[0].contains(EXT_LOGO)) {
                                    try {
                                        if (title[1].contains(EXT_URL)) {
                                            String urlLink = title[1].substring(title[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(urlLink);
                                            Log.i(TAGURL, urlLink);
                                            String naziv = (title[1].substring(0, title[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(naziv);
                                            Log.i(TAGIME, naziv);
                                        }
                                        if (title[1].contains(EXT_URLS)) {
                                            String urlLinki = title[1].substring(title[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(urlLinki);
                                            Log.i(TAGURL, urlLinki);
                                            String nazivi = (title[1].substring(0, title[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(nazivi);
                                            Log.i(TAGIME, nazivi);
                                        }

                                    } catch (Exception ex) {
                                        Log.e("Google", "Error: " + ex.fillInStackTrace());
                                    }
                                    // Added even if extraction threw, matching the grouped
                                    // branches.
                                    m3UItemList.add(m3UItem);
                                }

                                // Same steps for NO-marked entries without tvg-logo.
                                if (!(title[0].contains(EXT_LOGO))) {
                                    try {
                                        if (title[1].contains(EXT_URL)) {
                                            String urlLink = title[1].substring(title[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(urlLink);
                                            Log.i(TAGURL, urlLink);
                                            String naziv = (title[1].substring(0, title[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(naziv);
                                            Log.i(TAGIME, naziv);
                                        }
                                        if (title[1].contains(EXT_URLS)) {
                                            String urlLinki = title[1].substring(title[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(urlLinki);
                                            Log.i(TAGURL, urlLinki);
                                            String nazivi = (title[1].substring(0, title[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(nazivi);
                                            Log.i(TAGIME, nazivi);
                                        }

                                    } catch (Exception ex) {
                                        Log.e("Google", "Error: " + ex.fillInStackTrace());
                                    }
                                    // Added even if extraction threw.
                                    m3UItemList.add(m3UItem);
                                }
                        }

                    }

            }
            }

        // Items keep the order of their chunks in the input, grouped and NO-marked entries
        // interleaved.
        m3UPlaylist.setPlaylistItems(m3UItemList);

        return m3UPlaylist;
    }

}
