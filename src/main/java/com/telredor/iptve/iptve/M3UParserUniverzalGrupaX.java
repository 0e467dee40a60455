/*
 * Reads a whole M3U stream into one string, splits it on "#EXTINF:" and turns each chunk into an
 * M3UItem, returning them in file order in one M3UPlaylist. M3UParserUniverzal.podijeli splits
 * each chunk into info[0], the attribute part, and info[1], the name and URL part. Chunks without
 * "group-title" in info[0] are dropped. The group match reads the static
 * M3UParserUniverzal.mylist, so that list must be filled and index i must be valid before
 * parseFile is called, or get(i) throws.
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
 * Parses M3U text and keeps only entries whose group-title value is the group name at index i
 * of M3UParserUniverzal.mylist.
 */
public class M3UParserUniverzalGrupaX {
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";

    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String TAGGRUPA = "Grupa g";
    private static final String TAGBROJAC = "Brojac";
    private static final String TAGURL = "Link g";
    private static final String TAGTEST = "TEST g";
    private static final String TAGIME = "Ime g";
    private static final String TAGLOGO = "Logo g";

    /**
     * This field is overwritten for every chunk that has a group-title, so after parsing it holds
     * the last one seen.
     */
    String  group;


    public String convertStreamToString(InputStream is) {
        try {
            // "\\A" matches only at the start of input, so next() returns the whole stream. An
            // empty stream throws NoSuchElementException, and that case returns "".
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    public M3UPlaylist parseFile(InputStream inputStream, Integer i) throws FileNotFoundException {
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        List<M3UItem> m3UItemList = new ArrayList<>();
        M3UItem m3UItem;

        String m3uString = convertStreamToString(inputStream);
        // Splitting removes the "#EXTINF:" markers. The first chunk holds whatever comes before
        // the first entry, such as the "#EXTM3U" header, and is skipped unless it contains
        // group-title.
        String[] contentLines = m3uString.split(EXT_INF);
         Log.d(TAGTEST, "pokrenio parser grupa");
        for ( int x = 0; x < contentLines.length; x++) {
            String line = contentLines[x];
            if (line == null) {
                // nothing to parse
            } else {
                m3UItem = new M3UItem();
                String[] info = M3UParserUniverzal.podijeli(line);
                String logof, logofinal, urlf, urlfinal, imef, imefinal;
                if(info[0].contains(EXT_GROUP)) {
                    // Takes the text after "group-title" and strips '=', quotes and newlines. For
                    // example, if info[0] ends with ' group-title="News"', the substring is
                    // '="News"' and group becomes "News".
                    group = info[0].substring(info[0].indexOf(EXT_GROUP) +EXT_GROUP.length() );
                    group = group.replace("=", "").replace("\"", "").replace("\n", "");
                    m3UItem.setItemGroup(group);

                    // only entries of the selected group are kept
                    if (M3UParserUniverzal.nazivGrupe(info[0]).equals(M3UParserUniverzal.mylist.get(i))) {
                        Log.i(TAGLOGO,group);
                        if(info[0].contains(EXT_LOGO)) {
                            // The text before "tvg-logo", without colons and newlines, is stored
                            // as the item's duration. For '-1 tvg-logo="a.png" group-title="News"'
                            // this gives "-1 ".
                            logof = info[0].substring(0, info[0].indexOf(EXT_LOGO)).replace(":", "").replace("\n", "");

                            // For the same example with mylist.get(i) equal to "News", the text
                            // after "tvg-logo" is '="a.png" group-title="News"'. Removing
                            // "group-title=", "News", spaces, '=' and quotes leaves "a.png".
                            logofinal = info[0].substring(info[0].indexOf(EXT_LOGO) + EXT_LOGO.length()).replace(EXT_GROUP + "=", "").replace(M3UParserUniverzal.mylist.get(i), "").replace(group, "").replace(" ", "").replace("=", "").replace("\"", "").replace("\n", "");

                            m3UItem.setItemDuration(logof);
                            m3UItem.setItemIcon(logofinal);
                            Log.i(TAGLOGO, logofinal);
                            // If info has only one element, the info[1] access throws; the
                            // exception is caught and logged, and the item is still added with
                            // only its group, duration and icon.
                            try {
                                if (info[1].contains(EXT_URL)) {
                                    urlf = info[1].substring(info[1].indexOf(EXT_URL));
                                    urlfinal = urlf.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlfinal);
                                    Log.i(TAGURL, urlfinal);
                                    imef = info[1].substring(0, info[1].indexOf(EXT_URL));
                                    imefinal = imef.replace("\n", "");
                                    m3UItem.setItemName(imefinal);
                                    Log.i(TAGIME, imefinal);
                                }
                                if (info[1].contains(EXT_URLS)) {
                                    urlf = info[1].substring(info[1].indexOf(EXT_URLS));
                                    urlfinal = urlf.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlfinal);
                                    Log.i(TAGURL, urlfinal);
                                    imef = info[1].substring(0, info[1].indexOf(EXT_URLS));
                                    imefinal = imef.replace("\n", "");
                                    m3UItem.setItemName(imefinal);
                                    Log.i(TAGIME, imefinal);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // The item is added even when neither URL check matched, so it can
                            // lack a URL and a name.
                            m3UItemList.add(m3UItem);
                        } else {
                            // Entries without "tvg-logo" get the same URL and name extraction but
                            // no duration or icon.
                            try {
                                if (info[1].contains(EXT_URL)) {
                                    urlf = info[1].substring(info[1].indexOf(EXT_URL));
                                    urlfinal = urlf.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlfinal);
                                    Log.i(TAGURL, urlfinal);
                                    imef = info[1].substring(0, info[1].indexOf(EXT_URL));
                                    imefinal = imef.replace("\n", "");
                                    m3UItem.setItemName(imefinal);
                                    Log.i(TAGIME, imefinal);
                                } if (info[1].contains(EXT_URLS)) {
                                    urlf = info[1].substring(info[1].indexOf(EXT_URLS));
                                    urlfinal = urlf.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(urlfinal);
                                    Log.i(TAGURL, urlfinal);
                                    imef = info[1].substring(0, info[1].indexOf(EXT_URLS));
                                    imefinal = imef.replace("\n", "");
                                    m3UItem.setItemName(imefinal);
                                    Log.i(TAGIME, imefinal);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            m3UItemList.add(m3UItem);
                        }
                    }

                }
            }
        }
        m3UPlaylist.setPlaylistItems(m3UItemList);
        return m3UPlaylist;
    }




}
