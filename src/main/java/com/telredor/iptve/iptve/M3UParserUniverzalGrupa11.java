/*
 * Turns an M3U playlist stream into an M3UPlaylist that holds one group's channels plus ungrouped
 * channels marked as US. parseFile reads the whole stream into one string with
 * convertStreamToString, cuts it at each #EXTINF: tag, and walks the pieces twice. The first walk
 * fills the shared mylist with distinct group-title values in playlist order. The second walk
 * needs that list to be complete, because it compares each entry's group with the name at index
 * 10. Kept entries become M3UItem objects with a URL and a cleaned name, and grouped entries with
 * a logo also get a duration and an icon. Static helpers on M3UParserUniverzal split each entry
 * and pull out its group name.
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
 * Reads an M3U playlist in two passes over the #EXTINF: entries. It keeps the entries whose
 * group-title is the eleventh distinct group name, plus ungrouped entries whose text
 * carries a US marker.
 */
public class M3UParserUniverzalGrupa11 {

    /**
     * Log tags passed to Log.i for the icon, the URL, the name and each newly found group name.
     */
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    private static final String TAGIME = "Ime";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGBROJAC = "Brojac";

    /**
     * Markers for M3U syntax. EXT_INF is the token the text is split on. EXT_URL is only the
     * prefix http, so it also matches https links and any other text that contains those four
     * letters.
     */
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";

    boolean postavi1;
    boolean postavi2;
    /**
     * Distinct group names in first-seen order. The list is an instance field that parseFile
     * clears first, so index 10 refers to the current playlist's order only.
     */
    ArrayList<String> mylist = new ArrayList<>();
    String group1;
    /**
     * Group name of the latest grouped entry seen in the first pass. Each such entry overwrites
     * it.
     */
    String group;
    String[] result;
    String grupa3;
    int counter = 0;
    String group2 = "jabo";

    /**
     * Returns the whole stream as one string. The \A delimiter matches only at the start of input,
     * so the first token runs to the end of the stream. An empty stream has no token, so next()
     * throws NoSuchElementException and the result is the empty string. The Scanner decodes bytes
     * with the platform default charset.
     */
    public String convertStreamToString(InputStream is) {
        Scanner s = new Scanner(is).useDelimiter("\\A");
        try{
            return s.next();
        }
        catch (NoSuchElementException e){
            return "";
        }
    }

    /**
     * Builds the filtered playlist from the stream. This method reads and writes the instance
     * fields mylist and group, so calls on one instance must not overlap. An empty stream gives a
     * single empty piece that fails the http check, and the playlist comes back with an empty item
     * list.
     */
    public M3UPlaylist parseFile(InputStream is) throws FileNotFoundException {

        mylist.clear();
        postavi1 = true;
        postavi2 = false;

        M3UPlaylist m3UPlaylist = new M3UPlaylist();

        List<M3UItem> m3UItemList;

        m3UItemList = new ArrayList<>();

        String sb = convertStreamToString(is);

        String str = sb;

        // String.split takes a regex, but #EXTINF: has no special characters, so the text is split
        // on the literal tag and the tag itself is dropped. Piece 0 is whatever comes before the
        // first tag, such as the #EXTM3U header, and it goes through the same checks as the
        // entries. Trailing empty pieces are discarded by split.
        String[] splitter = str.split(EXT_INF);

        // First pass: collect the distinct group names in playlist order
        for (int j = 0; j < splitter.length; j++) {
            String source = splitter[j];

            // The first pass also requires ".ts" or ".m3u8". The second pass does not, so an entry
            // lacking both can still be kept if its group-title is the selected group name.
            if (null != source && source.contains(EXT_URL)) {
                if (source.contains(".ts") || source.contains(".m3u8")) {

                    M3UItem m3UItem = new M3UItem();

                    // Index 0 holds the attributes, and index 1 holds the display name followed by
                    // the URL line. With no comma the array has length 1. A comma inside a quoted
                    // attribute or in the name stays in its piece.
                    String itemDetails[] = M3UParserUniverzal.podijeli(source);

                    // Entries without group-title add nothing to mylist, so they do not shift the
                    // index that the second pass reads.
                    if (itemDetails[0].contains(EXT_GROUP)) {

                        // Takes the quoted group-title value alone, without "=" or quotes.
                        // For example, -1 tvg-logo="a.png" group-title="News"\n gives News. Any
                        // attribute written after group-title is left out of the name.
                        group = M3UParserUniverzal.nazivGrupe(itemDetails[0]);

                        // Keeps first-seen order. A group that repeats later stays at its first
                        // position: if the groups appear as A, B, A, C, the list is A, B, C and C
                        // sits at index 2.
                        if(!mylist.contains(group)){
                            mylist.add(group);
                            Log.i(TAGGRUPA, group);
                        }
                        m3UItem.setItemGroup(group);
                    }
                }
            }

        }


            // Second pass over the same pieces, now with the complete group list. Each piece
            // matches at most one of the grouped and ungrouped branches below, and inside either
            // one only the logo or the no-logo branch. A piece therefore adds at most one item.
            for (int i = 0; i < splitter.length; i++) {
                String source = splitter[i];
                if (null != source && source.contains(EXT_URL)) {

                    M3UItem m3UItem = new M3UItem();

                    String itemDetails[] = M3UParserUniverzal.podijeli(source);

                    if (itemDetails[0].contains(EXT_GROUP)) {

                        // Only entries of the eleventh collected group are kept
                        if(mylist.size() > 10 && M3UParserUniverzal.nazivGrupe(itemDetails[0]).equals(mylist.get(10))) {

                            // Duration and icon are filled only in this branch. Grouped entries
                            // without tvg-logo and all ungrouped entries leave them unset.
                            if (itemDetails[0].contains(EXT_LOGO)) {

                                // Everything before tvg-logo, with colons and newlines removed.
                                // For the piece -1 tvg-logo="a.png" group-title="News", this gives
                                // "-1 " with its trailing space.
                                String duration = itemDetails[0].substring(0, itemDetails[0].indexOf(EXT_LOGO)).replace(":", "").replace("\n", "");

                                // The kept group's name is stripped, leaving the logo URL.
                                String icon = itemDetails[0].substring(itemDetails[0].indexOf(EXT_LOGO) + EXT_LOGO.length()).replace("group-title=","").replace(mylist.get(10),"").replace("=","").replace("\"", "").replace("\n", "");

                                m3UItem.setItemDuration(duration);
                                m3UItem.setItemIcon(icon);
                                Log.i(TAGLOGO, icon);

                            // When podijeli finds no comma, itemDetails has length 1 and reading
                            // itemDetails[1] throws. The catch logs the error, and the item is
                            // still added with only its duration and icon set.
                            try {
                                if (itemDetails[1].contains(EXT_URL)) {

                                    String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("\r","");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }

                                if (itemDetails[1].contains(EXT_URLS)) {

                                    String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r","");
                                    m3UItem.setItemUrl(url);
                                    Log.i(TAGURL, url);
                                    String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i(TAGIME, name);
                                }
                            }catch (Exception e3){
                                Log.e("Google", "Error: " + e3.fillInStackTrace());
                            }

                                // The item is added even when the try block failed, so the
                                // returned list can hold items that have no URL or name.
                                m3UItemList.add(m3UItem);

                            }

                            // Grouped entries without a logo get only a URL and a name, using the
                            // same two extractions as the logo branch.
                            if(!itemDetails[0].contains(EXT_LOGO)){
                                try {
                                    if (itemDetails[1].contains(EXT_URL)) {

                                        String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("\r","");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }

                                    if (itemDetails[1].contains(EXT_URLS)) {

                                        String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r","");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }
                                }catch (Exception e2){
                                    Log.e("Google", "Error: " + e2.fillInStackTrace());
                                }

                                    // A piece with no comma reaches this add with no fields set,
                                    // because the catch absorbs the index error.
                                    m3UItemList.add(m3UItem);

                            }

                        }
                    }

                    // Ungrouped entries are judged on itemDetails[1], which holds the name
                    // together with the URL line, so a marker found in the URL also counts. The
                    // length check runs before any read of itemDetails[1]. The marker " US"
                    // matches wherever a space comes before US, as in " USA" or " USB".
                    if(!itemDetails[0].contains(EXT_GROUP)) {

                        // Entries without a group are kept only when the name marks them as US channels
                        if (itemDetails.length > 1 && (itemDetails[1].contains("US_") || itemDetails[1].contains("US:") || itemDetails[1].contains(" US") || itemDetails[1].contains("USA") || itemDetails[1].contains("(US)"))) {

                            // In this branch the logo and no-logo cases do the same work. Duration
                            // and icon are not set even when tvg-logo is present.
                            if (itemDetails[0].contains(EXT_LOGO)) {

                                try {
                                    if (itemDetails[1].contains(EXT_URL)) {

                                        String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("\r","");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }

                                    if (itemDetails[1].contains(EXT_URLS)) {

                                        String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r","");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }
                                }catch (Exception e1){
                                    Log.e("Google", "Error: " + e1.fillInStackTrace());
                                }

                                m3UItemList.add(m3UItem);

                            }

                            // Same URL and name extraction for ungrouped US entries that have no
                            // tvg-logo.
                            if(!itemDetails[0].contains(EXT_LOGO)){
                                try {
                                    if (itemDetails[1].contains(EXT_URL)) {

                                        String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("\r","");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }

                                    if (itemDetails[1].contains(EXT_URLS)) {

                                        String url = itemDetails[1].substring(itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r","");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String name = itemDetails[1].substring(0, itemDetails[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }
                                }catch (Exception e2){
                                    Log.e("Google", "Error: " + e2.fillInStackTrace());
                                }

                                m3UItemList.add(m3UItem);
                            }
                        }
                    }
                }
            }

        // The list is in source order, so grouped entries and US entries are interleaved as they
        // appeared in the file.
        m3UPlaylist.setPlaylistItems(m3UItemList);

        return m3UPlaylist;
    }

}
