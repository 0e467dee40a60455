/*
 * Builds a playlist from M3U text, keeping only the entries of the 34th distinct group plus
 * ungrouped entries marked as adult. parseFile reads the stream whole through
 * convertStreamToString and cuts it at every #EXTINF: marker. It then makes two passes over the
 * chunks: the first collects group names into the static mylist, and the second picks matching
 * chunks and turns each into an M3UItem with a URL and a cleaned name. Splitting a chunk and
 * reading its group name are handed to M3UParserUniverzal.podijeli and nazivGrupe. Because mylist
 * is static and reset by every parse, two parses on any instances must not overlap.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa34 {

    private static final String EXT_M3U = "#EXTM3U";
    /**
     * Used as the split separator, so the text before the first marker, usually the #EXTM3U
     * header, becomes chunk 0 and is only looked at if it happens to contain "http".
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    /**
     * Static, but cleared at the start of each parse, so it holds the current file's groups in
     * first-seen order; index 33 names a group from that file.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGBROJAC = "Brojac";
    int counter = 0;
    /**
     * Holds the last group name read in the first pass; the second pass recomputes each name with
     * nazivGrupe instead of reading this field.
     */
    String group;
    String group1;
    String group2 = "jabo";
    String grupa3;
    String naziv;
    String[] result;
    boolean postavi1;
    boolean postavi2;

    /**
     * The "\A" pattern matches only at the start of input, so no later delimiter exists and next()
     * returns the whole stream as one token. An empty stream has no token, and the
     * NoSuchElementException is turned into "". The stream is read to its end and not closed here.
     */
    public String convertStreamToString(InputStream is) {

        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    /**
     * Returns a new playlist every time, never null; its item list may be empty. Items appear in
     * file order, with grouped and ungrouped entries interleaved as they occur.
     */
    public M3UPlaylist parseFile(InputStream file) throws FileNotFoundException {
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        List<M3UItem> itemsList = new ArrayList<M3UItem>();
        String chaineSlittedInput = convertStreamToString(file);
        String[] filtreGroupe = chaineSlittedInput.split(EXT_INF);

        // First pass, which only fills mylist. A chunk counts only if it has "http" and ".ts" or
        // ".m3u8", so a group whose entries all lack those endings gets no index and does not
        // shift which group lands at index 33. The M3UItem built here is never added to the
        // result.
        for (int i = 0; i < filtreGroupe.length; i++) {
            String item = filtreGroupe[i];
            if (item != null) {
                if (item.contains(EXT_URL)) {
                    if (item.contains(".ts") || item.contains(".m3u8")) {
                        M3UItem m3UItem = new M3UItem();
                        String[] attrtablea;
                        String attr = item;
                        attrtablea = M3UParserUniverzal.podijeli(attr);
                        if (attrtablea[0].contains(EXT_GROUP)) {
                            // Takes the quoted group-title value alone. For -1 tvg-logo="a"
                            // group-title="Sport" this gives Sport, and attributes after
                            // group-title are left out: group-title="Sport" tvg-id="x" gives Sport.
                            group = M3UParserUniverzal.nazivGrupe(attrtablea[0]);
                            // The contains check drops repeats, so each group is listed once at
                            // the position of its first qualifying entry.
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

        // Second pass, which builds the result. Unlike the first pass it has no ".ts"/".m3u8"
        // test, so any chunk with "http" whose group name equals the 34th collected name is kept,
        // even if that chunk did not count toward the group list.
        for (int i = 0; i < filtreGroupe.length; i++) {
            String item = filtreGroupe[i];
            if (item != null) {
                if (item.contains(EXT_URL)) {
                    M3UItem m3UItem = new M3UItem();
                    String[] attrtablea;
                    String attr = item;
                    attrtablea = M3UParserUniverzal.podijeli(attr);

                    if (attrtablea[0].contains(EXT_GROUP)) {
                        // only entries belonging to the 34th collected group
                        if (mylist.size() > 33 && M3UParserUniverzal.nazivGrupe(attrtablea[0]).equals(mylist.get(33))) {
                            // The logo and no-logo branches run the same steps. Their conditions
                            // are complementary, so exactly one runs and each selected chunk adds
                            // exactly one item.
                            if (attrtablea[0].contains(EXT_LOGO)) {
                                try {
                                    // attrtablea[1] holds all the text after the first comma
                                    // outside quotes. With no comma at all, the index throws, the
                                    // catch below logs it, and the item is still added without a
                                    // name or URL.
                                    if (attrtablea[1].contains(EXT_URL)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URL));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (attrtablea[1].contains(EXT_URLS)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URLS));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // The item is added even when neither block set a URL or name. For
                                // example, the chunk passed the outer "http" test only because of
                                // an address in its tvg-logo attribute, and the text after the
                                // comma has no "http".
                                itemsList.add(m3UItem);
                            }

                            if (!attrtablea[0].contains(EXT_LOGO)) {

                                try {

                                    if (attrtablea[1].contains(EXT_URL)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URL));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (attrtablea[1].contains(EXT_URLS)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URLS));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                itemsList.add(m3UItem);
                            }

                        }

                    }

                    // Ungrouped chunks are judged on their own text and do not depend on how many
                    // groups were collected.
                    if (!attrtablea[0].contains(EXT_GROUP)) {
                        // An ungrouped chunk with no comma has no title and is skipped.
                        if (attrtablea.length > 1 && (attrtablea[1].contains("XXX") || attrtablea[1].contains("Adult") || attrtablea[1].contains("xxx" ) || attrtablea[1].contains("ADULT"))) {


                            // The markers are case-sensitive substring tests over the whole second
                            // element, URL included. So "xxx" inside a host name also selects the
                            // chunk, "Adult" and "ADULT" match, but "adult" does not.
                            if (attrtablea[0].contains(EXT_LOGO)) {

                                try {

                                    if (attrtablea[1].contains(EXT_URL)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URL));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (attrtablea[1].contains(EXT_URLS)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URLS));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                itemsList.add(m3UItem);
                            }

                            // Same extraction as the grouped branch above. Its logo test
                            // complements the one before, so each selected ungrouped chunk adds
                            // exactly one item.
                            if (!attrtablea[0].contains(EXT_LOGO)) {

                                try {

                                    if (attrtablea[1].contains(EXT_URL)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URL));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URL));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                    if (attrtablea[1].contains(EXT_URLS)) {
                                        String url = attrtablea[1].substring(attrtablea[1].indexOf(EXT_URLS));
                                        url = url.replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(url);
                                        Log.i(TAGURL, url);
                                        String ime = attrtablea[1].substring(0, attrtablea[1].indexOf(EXT_URLS));
                                        ime = ime.replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                        m3UItem.setItemName(ime);
                                        Log.i(TAGIME, ime);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                itemsList.add(m3UItem);
                            }

                        }

                    }
                }
            }
        }
        // The list holds only the chunks chosen in the second pass. An input with no 34th group
        // and no ungrouped marked entries yields an empty playlist, not an error.
        m3UPlaylist.setPlaylistItems(itemsList);
        return m3UPlaylist;
    }
}
