/*
 * Parses M3U text into an M3UPlaylist in the same way as M3UParser, but picks entries and names
 * differently. Chunks split at "#EXTINF:" are dropped only when they contain one of four fixed
 * phrases, so the header chunk is kept. The title part of each kept chunk either matches one of a
 * list of section headings, which becomes the item name, or is read as a title followed by a
 * stream URL. The name field holds the last name set and keeps it across chunks and across calls.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserTest {

    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_ID = "tvg-name";
    private static final String kategorija = "group-title=\"Sport\"";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String AUDIO_ONLY = "[only audio]";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_NULA = "0";
    private static final String TAGURL = "Link";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    String[] result;
    String name;

    /**
     * Reads the whole stream as one token, using the start-of-input delimiter "\\A"; an empty
     * stream gives "".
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

    public M3UPlaylist parseFile(InputStream urlString) throws FileNotFoundException {
        M3UPlaylist mPlaylist = new M3UPlaylist();
        List<M3UItem> m3uPlaylist = new ArrayList<>();

        String sPlaylist = convertStreamToString(urlString);

        // The first chunk holds any text before the first "#EXTINF:", and it goes through the same
        // filter as every other chunk.
        String[] tokens = sPlaylist.split(EXT_INF);


        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];

            // There is no -1 or tvg-name check here, so entries with any duration pass, and only
            // chunks mentioning one of these four phrases are skipped. A chunk without a comma,
            // such as a plain "#EXTM3U\n" header, throws on subTokens[1]; the error is logged and
            // an item with no fields is still added.
            if (token != null
                    && !token.contains("BIKERDAYS FREE LIST")
                    && !token.contains("Tko želi platiti pivo")
                    && !token.contains("Film select")
                    && !token.contains("[only audio]")) {
                M3UItem currentItem = new M3UItem();

                String subSplit = ",";
                String[] subTokens = token.split(subSplit, 2);


                //Item Url Handler
                try {
                    // The heading checks are separate ifs, so a title that holds several phrases
                    // takes the name of the last one matched. Only the XXX PROGRAMI check has an
                    // else.
                    if (subTokens[1].contains("EXYU PROGRAMI")) {
                        name = "EXYU PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("SPORTSKI PROGRAMI")) {
                        name = "SPORTSKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("MUZIČKI PROGRAMI")) {
                        name = "MUZIČKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    // The matched text and the stored name differ here: FILMOVI+SERIJE is stored
                    // as FILMOVI i SERIJE.
                    if (subTokens[1].contains("FILMOVI+SERIJE")) {
                        name = "FILMOVI i SERIJE";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("DOKUMENTARNI PROGRAMI")) {
                        name = "DOKUMENTARNI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("DJEČJI PROGRAMI")) {
                        name = "DJEČJI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("CRTANI FILMOVI")) {
                        name = "CRTANI FILMOVI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("VIJESTI")) {
                        name = "VIJESTI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("TALIJANSKI PROGRAMI")) {
                        name = "TALIJANSKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("ENGLESKI PROGRAMI")) {
                        name = "ENGLESKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("NJEMAČKI PROGRAMI")) {
                        name = "NJEMAČKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("FRANCUSKI PROGRAMI")) {
                        name = "FRANCUSKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("ŠPANJOLSKI PROGRAMI")) {
                        name = "ŠPANJOLSKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("RUSKI PROGRAMI")) {
                        name = "RUSKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("SLOVAČKI PROGRAMI")) {
                        name = "SLOVAČKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("CESKI PROGRAMI")) {
                        name = "CESKI PROGRAMI";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("SKANDINAVIJA")) {
                        name = "SKANDINAVIJA";
                        currentItem.setItemName(name);
                    }
                    if (subTokens[1].contains("MODA")) {
                        name = "MODA";
                        currentItem.setItemName(name);
                    }
                    // For any heading other than XXX PROGRAMI, the else branch still runs. With no
                    // "http" present, indexOf returns -1 and substring(-1) throws, and the catch
                    // keeps the heading name already set. Example: ,EXYU PROGRAMI\n yields an item
                    // named EXYU PROGRAMI with no URL.
                    if (subTokens[1].contains("XXX PROGRAMI")) {
                        name = "XXX PROGRAMI";
                        currentItem.setItemName(name);
                    } else {
                        String url = subTokens[1].substring(subTokens[1].indexOf(EXT_URL));
                        url = url.replace("\n", "");
                        url = url.replace("\r", "");
                        currentItem.setItemUrl(url);
                        Log.i(TAGURL, url);

                        name = subTokens[1].substring(0, subTokens[1].indexOf(EXT_URL));
                        name = name.replace("", "");
                        name = name.replace("\n", "");
                        currentItem.setItemName(name);
                        Log.i(TAGIME, name);
                    }


                } catch (Exception e) {
                    Log.e("Google", "Error: " + e.fillInStackTrace());
                }


                // Every chunk that passed the filter adds exactly one item, whether or not its
                // fields were set.
                m3uPlaylist.add(currentItem);


            }
        }
        mPlaylist.setPlaylistItems(m3uPlaylist);

        return mPlaylist;
    }

}
