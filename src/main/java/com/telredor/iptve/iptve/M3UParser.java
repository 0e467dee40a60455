/*
 * Turns M3U text into an M3UPlaylist. parseFile reads the whole stream through
 * convertStreamToString and splits it at each "#EXTINF:". It keeps only chunks that contain "-1"
 * and "tvg-name" but not "#EXTM3U", which drops the header chunk. Each kept chunk becomes one
 * M3UItem whose group, leading attribute text, logo, stream URL and title are cut out with string
 * searches, and the items keep file order. No state carries from one call to the next.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParser {

    private static final String EXT_M3U = "#EXTM3U";

    private static final String EXT_INF = "#EXTINF:";

    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";

    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_ID = "tvg-name";

    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";

    private static final String EXT_JEDAN = "-1";

    private static final String TAGURL = "Link";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";

    String[] result;

    /**
     * The "\\A" delimiter matches only at the start of input, so next() returns the whole stream
     * as one token, and an empty stream gives "". Scanner(InputStream) decodes with the platform
     * default charset and leaves the stream open.
     */
    public String convertStreamToString(InputStream is) {
        Scanner s = null;
        try {
            s = new Scanner(is).useDelimiter("\\A");
        } catch (NoSuchElementException e) {
            return "";
        }
        return s.hasNext() ? s.next() : "";


    }

    public  M3UPlaylist parseFile(InputStream urlString) throws  FileNotFoundException {
        M3UPlaylist mPlaylist = new M3UPlaylist();
        List<M3UItem> m3uPlaylist = new ArrayList<>();

        String sPlaylist = convertStreamToString(urlString);

        // The first chunk is the text before the first "#EXTINF:", normally the "#EXTM3U" header,
        // which the filter below rejects.
        String[] tokens = sPlaylist.split(EXT_INF);


        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];

            // A chunk must carry the -1 duration and a tvg-name attribute; entries with another
            // duration, such as 0, or with no tvg-name produce no item.
            if (token.contains(EXT_JEDAN)
                && token.contains(EXT_ID)
                && !token.contains(EXT_M3U)) {

                M3UItem currentItem = new M3UItem();

                String subSplit = ",";
                // subTokens[0] holds the attributes and subTokens[1] the title and stream URL. A
                // comma inside an attribute shifts this split.
                String[] subTokens = token.split(subSplit, 2);


                if(subTokens[0].contains(EXT_GROUP)){
                    String group = subTokens[0].substring(subTokens[0].indexOf("group-title") + 11);
                    group = group.replace("=", "");
                    group = group.replace("\"", "");
                    group = group.replace("\n", "");
                    currentItem.setItemGroup(group);
                }


                if(subTokens[0].contains(EXT_LOGO)){
                    // Everything before tvg-logo is stored as the item duration, with colons and
                    // newlines removed; in the example that is -1 tvg-name="A".
                    String sMatiz = subTokens[0].substring(0, subTokens[0].indexOf(EXT_LOGO));
                    sMatiz = sMatiz.replace(":", "");
                    sMatiz = sMatiz.replace("\n", "");

                    currentItem.setItemDuration(sMatiz);

                    // 8 is the length of "tvg-logo". A group-title that follows the logo is cut
                    // off, whatever its value.
                    String url = subTokens[0].substring(subTokens[0].indexOf(EXT_LOGO) + 8);
                    int groupIndex = url.indexOf(EXT_GROUP);
                    if (groupIndex >= 0) {
                        url = url.substring(0, groupIndex).trim();
                    }
                    url = url.replace("group-title=\"HRVATSKA\"", "");
                    url = url.replace("group-title=\"Djeca\"", "");
                    url = url.replace("group-title=\"Film i serije\"", "");
                    url = url.replace("group-title=\"Dokumentarni\"", "");
                    url = url.replace("group-title=\"Sport\"", "");
                    url = url.replace("group-title=\"Ex-Yu Glazba\"", "");
                    url = url.replace("group-title=\"Srbija\"", "");
                    url = url.replace("group-title=\"Slovenija\"", "");
                    url = url.replace("group-title=\"Bosna i Hercegovina\"", "");
                    url = url.replace("group-title=\"Makedonija\"", "");
                    url = url.replace("group-title=\"Albanija\"", "");
                    url = url.replace("group-title=\"Kosovo\"", "");
                    url = url.replace("group-title=\"Glazba\"", "");
                    url = url.replace("group-title=\"Radio\"", "");
                    url = url.replace("group-title=\"Italija\"", "");
                    url = url.replace("group-title=\"USA\"", "");
                    url = url.replace("group-title=\"UK\"", "");
                    url = url.replace("group-title=\"Kanada\"", "");
                    url = url.replace("group-title=\"Vijesti\"", "");
                    url = url.replace("group-title=\"XXX\"", "");
                    url = url.replace("=", "");
                    url = url.replace("\"", "");
                    url = url.replace("\n", "");

                    currentItem.setItemIcon(url);

                    Log.i(TAGLOGO, url);
                }


                //Item Url Handler
                try {

                    // Runs only when the title part contains "http". The stream URL is read
                    // from the text after the comma, from its first "http" to the end.
                    if (subTokens[1].contains(EXT_URL)){
                        String url = subTokens[1].substring(subTokens[1].indexOf(EXT_URL));
                        url = url.replace("\n", "");
                        url = url.replace("\r", "");
                        currentItem.setItemUrl(url);
                        Log.i(TAGURL, url);

                        url = subTokens[1].substring(0, subTokens[1].indexOf(EXT_URL));
                        url = url.replace("","");
                        url = url.replace("\n","");
                        currentItem.setItemName(url);
                        Log.i(TAGIME, url);

                    }

                    if (subTokens[1].contains(EXT_URLS)){
                        String url = subTokens[1].substring(subTokens[1].indexOf(EXT_URLS));
                        url = url.replace("\n", "");
                        url = url.replace("\r", "");
                        currentItem.setItemUrl(url);
                        Log.i(TAGURL, url);

                        url = subTokens[1].substring(0, subTokens[1].indexOf(EXT_URLS));
                        url = url.replace("","");
                        url = url.replace("\n","");
                        currentItem.setItemName(url);
                        Log.i(TAGIME, url);

                    }

                    } catch (Exception e) {

                    // With no comma at all, subTokens[1] throws. The item is still added with
                    // whatever fields were set before the failure.
                    Log.e("Google", "Error: " + e.fillInStackTrace());

                }


                // Each chunk that passed the filter yields exactly one item, even one with no URL
                // or name.
                m3uPlaylist.add(currentItem);


            }
        }
        // When no chunk matches, which includes an empty stream, the playlist gets an empty list.
        mPlaylist.setPlaylistItems(m3uPlaylist);

        return mPlaylist;
    }

}
