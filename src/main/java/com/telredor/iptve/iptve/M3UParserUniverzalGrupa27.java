/*
 * Builds an M3UPlaylist from a playlist stream that keeps only entries of the 27th distinct
 * group-title, plus entries with no group-title whose text carries a DK marker. parseFile reads
 * the whole stream through convertStreamToString and splits it at each #EXTINF: tag. It then makes
 * two passes over the same chunks: the first fills the static mylist with group names in
 * first-seen order, and the second selects entries and pulls a URL and a cleaned name from each.
 * The second pass reads mylist.get(26), so the first pass must finish before it starts. mylist is
 * static, so every instance shares it and the next parseFile call replaces it.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa27 {
    /**
     * Markers matched as plain substrings; parseFile uses EXT_INF to cut entries, EXT_URL and
     * EXT_URLS to find where the address starts, and EXT_GROUP and EXT_LOGO to test the attribute
     * part.
     */
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_ID = "tvg-name";
    /**
     * Static, and cleared at the start of each parseFile call, so it holds only the groups of
     * the current playlist in first-seen order.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();
    String[] result;
    String group1;
    /**
     * Holds the last group name read by the first pass; as an instance field it keeps that value
     * after parseFile returns.
     */
    String group;

     String group2 = "jabo";
    String grupa3;
    String naziv;
    boolean postavi1;
    boolean postavi2;
    int counter = 0;
    /**
     * Log tags under which parseFile logs each new group, each extracted URL and each cleaned
     * name.
     */
    static private final String TAGBROJAC = "Brojac";
    static private final String TAGGRUPA = "Grupa";
    static private final String TAGURL = "Link";
    static private final String TAGLOGO = "Logo";
    static private final String TAGIME = "Ime";

    /**
     * Returns the whole stream as one string, because the \A delimiter matches only at the start
     * of input, so the single token runs to the end. An empty stream has no token, and the
     * NoSuchElementException turns into an empty string.
     */
    public String convertStreamToString(InputStream is) {
        Scanner scanner = new Scanner(is).useDelimiter("\\A");
        try {
            return scanner.next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    /**
     * Each call clears mylist and builds a new item list, so nothing carries over from an earlier
     * playlist. The stream is read to its end and is not closed by this method.
     */
    public M3UPlaylist parseFile(InputStream mSrc) throws FileNotFoundException {
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist mPlaylist = new M3UPlaylist();
        List<M3UItem> mItemList = new ArrayList<>();
        String a = convertStreamToString(mSrc);
        String[] lines = a.split(EXT_INF);
        // This pass only gathers group names. It needs http plus .ts or .m3u8 anywhere in the
        // chunk, so groups whose entries use other addresses are not counted, and that changes
        // which group ends up at index 26.
        for (int i = 0; i < lines.length; i++) { //postavljanje svih grupa u listu
            String line = lines[i];
            if (line != null && line.contains(EXT_URL) && (line.contains(".ts") || line.contains(".m3u8")) ) {
                M3UItem item = new M3UItem();
                // linesInfo[0] holds the attributes before the first comma outside quotes, and
                // linesInfo[1] holds the name followed by the URL.
                String[] linesInfo = M3UParserUniverzal.podijeli(line);
                if (linesInfo[0].contains(EXT_GROUP)) {       //Preuzimanje i upisivanje grupa
                    // The group is the quoted group-title value alone; for example,
                    // ` group-title="News" tvg-logo="x"` gives `News`.
                    group = M3UParserUniverzal.nazivGrupe(linesInfo[0]);
                    if (!mylist.contains(group)){
                        mylist.add(group);
                        Log.i( TAGGRUPA, group);
                    }
                    item.setItemGroup(group);


                }



            }
        }


        // Second pass keeps only entries whose group-title is the chosen group, or, without a
        // group-title, whose name carries a DK marker. Unlike the first pass, it does not require
        // .ts or .m3u8.
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // Any chunk containing http is examined here, including ones the first pass skipped.
            if (line != null && line.contains(EXT_URL)) {
                M3UItem item = new M3UItem();
                String[] linesInfo = M3UParserUniverzal.podijeli(line);                               //dohvatanje URL-a i imena

                if (linesInfo[0].contains(EXT_GROUP)){

                    // Index 26 is the 27th distinct group of this playlist in the list, so it
                    // depends on the first pass having finished. If fewer than 27 groups are
                    // collected, no grouped entry is kept.
                    if (mylist.size() > 26 && M3UParserUniverzal.nazivGrupe(linesInfo[0]).equals(mylist.get(26))){

                        // The logo and no-logo branches run the same extraction, so entries with
                        // and without tvg-logo end up with the same fields.
                        if (linesInfo[0].contains(EXT_LOGO)) {

                            try {
                                if (linesInfo[1].contains(EXT_URL)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                                if (linesInfo[1].contains(EXT_URLS)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                            } catch (Exception e) { Log.e("Google", "Error: " + e.fillInStackTrace()); }

                            // Added after the try, so an item whose extraction threw is still
                            // listed, carrying only the fields set before the exception.
                            mItemList.add(item);
                        }

                        if (!linesInfo[0].contains(EXT_LOGO)) {

                            try {
                                // Same extraction as the logo branch: URL from the first http, and
                                // the name from the text before it with tags stripped.
                                if (linesInfo[1].contains(EXT_URL)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                                if (linesInfo[1].contains(EXT_URLS)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                            } catch (Exception e) { Log.e("Google", "Error: " + e.fillInStackTrace()); }

                        // Grouped entries without a logo are appended in file order, interleaved
                        // with the other kept entries.
                        mItemList.add(item);
                        }
                    }
                }

                // Entries without a group-title are never compared with mylist, so they are kept
                // whatever the group count is.
                if (!linesInfo[0].contains(EXT_GROUP)){

                    // Runs outside any try, so an ungrouped entry with no comma is skipped.
                    if (linesInfo.length > 1 && (linesInfo[1].contains("DK_") || linesInfo[1].contains("DK:") || linesInfo[1].contains(" DK") || linesInfo[1].contains("(DK)"))){

                        if (linesInfo[0].contains(EXT_LOGO)) {

                            try {
                                if (linesInfo[1].contains(EXT_URL)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                                if (linesInfo[1].contains(EXT_URLS)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                            } catch (Exception e) { Log.e("Google", "Error: " + e.fillInStackTrace()); }

                            // As in the grouped case, the item is added even when the try failed
                            // part way.
                            mItemList.add(item);
                        }

                        if (!linesInfo[0].contains(EXT_LOGO)) {

                            try {
                                if (linesInfo[1].contains(EXT_URL)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                                if (linesInfo[1].contains(EXT_URLS)) {
                                    String urls = linesInfo[1].substring(linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    item.setItemUrl(urls);
                                    Log.i(TAGURL, urls);
                                    String ime = linesInfo[1].substring(0, linesInfo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    item.setItemName(ime);
                                    Log.i(TAGIME, ime);
                                }
                            } catch (Exception e) { Log.e("Google", "Error: " + e.fillInStackTrace()); }

                            // Ungrouped DK entries without a logo join the same list, so the
                            // result mixes both kinds in the order they occur in the file.
                            mItemList.add(item);
                        }
                    }
                }
            }
        }
        // The playlist gets items in the order of the chunks. mylist stays filled with this
        // playlist's groups for callers that read it after the return.
        mPlaylist.setPlaylistItems(mItemList);

        return mPlaylist;
    }
}
