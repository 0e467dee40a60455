/*
 * Reads an M3U playlist from a stream and builds an M3UPlaylist holding a filtered subset of its
 * channels. parseFile turns the whole stream into one string, cuts it at every "#EXTINF:" marker
 * and makes two passes over the chunks. The first pass collects distinct group-title values into
 * the shared static mylist. The second keeps chunks whose group equals the 22nd collected group,
 * plus chunks without a group-title whose text carries an RU marker. For each kept chunk the URL
 * runs from the first "http" onward, and the name is the text before it with colour markup and
 * plugin prefixes stripped; M3UParserUniverzal does the splitting and group extraction.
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
 * parseFile reads no instance field before writing it in the same call, so its result does not
 * depend on earlier calls on the same instance; only the static mylist outlives a call, and it is
 * cleared at the start.
 */
public class M3UParserUniverzalGrupa22 {

    private static final String EXT_M3U = "#EXTM3U";
    /**
     * The playlist is cut into chunks at this text. It has no regex metacharacters, so
     * String.split matches it literally, and each chunk begins right after the colon, for example
     * with "-1 tvg-name=...".
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_JEDAN = "-1";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    /**
     * Log tags; TAGGRUPA, TAGIME and TAGURL label the group, name and URL messages written by
     * parseFile.
     */
    private static final String TAGBROJAC = "Brojac";

    int counter=0;

    String group2 = "jabo";

    String group,group1;

    /**
     * Static, so it is shared by every instance. parseFile clears it first, then groups are
     * appended, so index 21 depends on first-seen order in the playlist being parsed,
     * not in earlier ones.
     */
    public static ArrayList<java.lang.String> mylist = new ArrayList<>();

    /**
     * Reads the whole stream as one token. The delimiter \A matches only at the start of input, so
     * next() returns everything up to the end, decoded with the platform default charset. An empty
     * stream has no token and next() throws NoSuchElementException, which gives "". parseFile then
     * splits that into a single empty chunk and returns an empty playlist.
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    boolean postavi1, postavi2;

    String naziv,grupa3;
    String[] result;

    /**
     * Parses the playlist read from the given stream, keeping the channels of the
     * 22nd collected group and, for entries without a group, the Russian channels.
     *
     * @param is stream with the IPTV/M3U content
     * @return M3UPlaylist
     * @throws FileNotFoundException
     */
    public M3UPlaylist parseFile(InputStream is) throws FileNotFoundException {

        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        // Items are appended in chunk order, so the result keeps the file's channel order.
        List<M3UItem> playlistItems = new ArrayList<M3UItem>();

        // Each chunk holds one entry's attributes, title and URL text, up to the next marker.
        // Chunk 0 is whatever comes before the first marker, such as the #EXTM3U header.
        String[] lines = convertStreamToString(is).split(EXT_INF);

        //dohvati kategorije/grupe
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];

                // Only chunks that contain "http" and also ".ts" or ".m3u8" register groups. A
                // group whose entries all use other stream types never enters mylist and so can
                // never be the 22nd group, even though the second pass accepts any chunk with
                // "http".
                if (line != null && line.contains(EXT_URL) && (line.contains(".ts") || line.contains(".m3u8"))) {
                    M3UItem m3UItem = new M3UItem();
                    String[] info = M3UParserUniverzal.podijeli(line);
                    if (info[0].contains(EXT_GROUP)) {
                        // The group is the quoted value of "group-title" alone. For example,
                        // `-1 tvg-name="A" group-title="Sport"` gives "Sport". If another
                        // attribute follows group-title, it is not part of the group.
                        group = M3UParserUniverzal.nazivGrupe(info[0]);
                        // contains is an exact, case-sensitive comparison, so "Sport" and "sport"
                        // count as two groups. For example, groups seen in the order A, B, A, C
                        // give mylist [A, B, C].
                        if (!mylist.contains(group)) {
                            mylist.add(group);
                            // Logged once per group, on first sight in this playlist.
                            Log.i(TAGGRUPA, group);
                        }
                        m3UItem.setItemGroup(group);
                    }
                }

        }

        // dohvati
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            String naziv;
                // This pass accepts any chunk that contains "http" anywhere: in the URL, in the
                // title or in an attribute such as tvg-logo.
                if (line != null && line.contains(EXT_URL)) {
                    M3UItem m3UItem = new M3UItem();
                    // Splitting at the first comma outside quotes means info[1] holds the rest of
                    // the chunk. A name or URL containing a comma is kept whole.
                    String[] info = M3UParserUniverzal.podijeli(line);
                    // mylist must already hold at least 22 groups here; otherwise no chunk
                    // matches. The match compares the group-title value with the 22nd group's
                    // name exactly.
                    if (info[0].contains(EXT_GROUP) && mylist.size() > 21 && M3UParserUniverzal.nazivGrupe(info[0]).equals(mylist.get(21))){

                        //da li postoji tag logo
                        if (info[0].contains(EXT_LOGO)) {
                            // The logo and no-logo branches run the same extraction, and exactly
                            // one of them runs for each matching chunk, so each chunk adds one
                            // item. The logo value itself is never copied to the item. Any
                            // exception here, such as info having only one element, is logged and
                            // the item is still added, possibly without a URL or name.
                            try {
                                // If "http" occurs only in info[0], for example inside the
                                // tvg-logo value, neither branch runs and the item is added with
                                // no URL or name.
                                if (info[1].contains(EXT_URL)) {
                                    // The URL is everything from the first "http" to the end of
                                    // the chunk. Any following lines before the next #EXTINF are glued
                                    // onto it, because the line breaks are removed rather than
                                    // used as a cut. Only "\n" and "\r" are stripped, so spaces
                                    // and tabs stay.
                                    naziv = info[1].substring(info[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);

                                    naziv = info[1].substring(0, info[1].indexOf(EXT_URL))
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
                                            .replace(EXT_PLUGIN + "://", "");
                                    // The name keeps any "\r" and any surrounding spaces, because
                                    // only "\n" is removed and nothing is trimmed.
                                    m3UItem.setItemName(naziv);
                                    Log.i(TAGIME, naziv);

                                }

                                if (info[1].contains(EXT_URLS)) {
                                    naziv = info[1].substring(info[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);

                                    naziv = info[1].substring(0, info[1].indexOf(EXT_URLS))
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
                                            .replace(EXT_PLUGIN + "://", "");
                                    m3UItem.setItemName(naziv);
                                    Log.i(TAGIME, naziv);

                                }
                            } catch (Exception e) {
                                // Concatenating the throwable logs its class name and message;
                                // fillInStackTrace returns the same exception object.
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            playlistItems.add(m3UItem);
                        }


                        //da li ne postoji tag logo

                        if (!info[0].contains(EXT_LOGO)) {
                            // Same extraction as the logo branch; the logo test decides only which
                            // branch adds the item, not what the item contains.
                            try {
                                if (info[1].contains(EXT_URL)) {
                                    naziv = info[1].substring(info[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);

                                    naziv = info[1].substring(0, info[1].indexOf(EXT_URL))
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
                                            .replace(EXT_PLUGIN + "://", "");
                                    m3UItem.setItemName(naziv);
                                    Log.i(TAGIME, naziv);

                                }

                                if (info[1].contains(EXT_URLS)) {
                                    naziv = info[1].substring(info[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);

                                    naziv = info[1].substring(0, info[1].indexOf(EXT_URLS))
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
                                            .replace(EXT_PLUGIN + "://", "");
                                    m3UItem.setItemName(naziv);
                                    Log.i(TAGIME, naziv);

                                }

                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            playlistItems.add(m3UItem);

                        }
                    }
                    // Every chunk with "http" reaches this test, including grouped chunks that did
                    // not match. Only chunks without group-title go further, so a grouped chunk
                    // outside the 22nd group is dropped even if it carries an RU marker.
                    if (!info[0].contains(EXT_GROUP)) {

                        // info[1] is read outside the try here, so a chunk without group-title
                        // that contains "http" but no comma is skipped.
                        if (info.length > 1 && (info[1].contains("RU_") || info[1].contains("RU:") || info[1].contains(" RU") || info[1].contains("(RU)"))) {

                            //da li postoji tag logo
                            if (info[0].contains(EXT_LOGO)) {
                                try {
                                    if (info[1].contains(EXT_URL)) {
                                        naziv = info[1].substring(info[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);

                                        naziv = info[1].substring(0, info[1].indexOf(EXT_URL))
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
                                                .replace(EXT_PLUGIN + "://", "");
                                        m3UItem.setItemName(naziv);
                                        Log.i(TAGIME, naziv);

                                    }

                                    if (info[1].contains(EXT_URLS)) {
                                        naziv = info[1].substring(info[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);

                                        naziv = info[1].substring(0, info[1].indexOf(EXT_URLS))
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
                                                .replace(EXT_PLUGIN + "://", "");
                                        m3UItem.setItemName(naziv);
                                        Log.i(TAGIME, naziv);

                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                playlistItems.add(m3UItem);
                            }


                            //da li ne postoji tag logo

                            if (!info[0].contains(EXT_LOGO)) {
                                // Same extraction for RU chunks without a logo attribute; as in
                                // the other branches, the item is added even when extraction
                                // failed.
                                try {
                                    if (info[1].contains(EXT_URL)) {
                                        naziv = info[1].substring(info[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);

                                        naziv = info[1].substring(0, info[1].indexOf(EXT_URL))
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
                                                .replace(EXT_PLUGIN + "://", "");
                                        m3UItem.setItemName(naziv);
                                        Log.i(TAGIME, naziv);

                                    }

                                    if (info[1].contains(EXT_URLS)) {
                                        naziv = info[1].substring(info[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);

                                        naziv = info[1].substring(0, info[1].indexOf(EXT_URLS))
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
                                                .replace(EXT_PLUGIN + "://", "");
                                        m3UItem.setItemName(naziv);
                                        Log.i(TAGIME, naziv);

                                    }

                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                playlistItems.add(m3UItem);

                            }

                        }
                    }
                }

            }



        // The list is set exactly as built. The group names seen in this parse stay readable
        // afterwards through the static mylist.
        m3UPlaylist.setPlaylistItems(playlistItems);
        return m3UPlaylist;
    }
}
