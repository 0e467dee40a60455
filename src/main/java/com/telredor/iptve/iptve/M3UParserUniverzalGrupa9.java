/*
 * Reads a whole M3U playlist from a stream and returns an M3UPlaylist with a filtered subset of
 * its entries. The text is split on #EXTINF:, and each chunk is split again by
 * M3UParserUniverzal.podijeli. Element 0 of that result is tested for attributes, and element 1
 * supplies the name and the URL. A first pass records distinct group-title names of .ts and .m3u8
 * entries in mylist. The second pass depends on that list and keeps entries of the group at index
 * 8, plus ungrouped entries whose text holds a DE marker. Because mylist is an instance field, one
 * object must not run parseFile from two threads at once.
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
 * Parses an M3U playlist with a fixed filter: one group chosen by position, plus ungrouped
 * DE-tagged channels. Instances hold the group state of the last call.
 */
public class M3UParserUniverzalGrupa9 {
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String TAGBROJAC = "Brojac";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    /**
     * Holds the group name of the most recent grouped .ts or .m3u8 entry seen by the first pass,
     * so after parseFile returns it keeps the last such name in the file.
     */
    String group;
    String group1;
    String grupa3;
    int counter = 0;
    String group2 = "jabo";
    /**
     * Distinct group names in the order they were first seen during the first pass. The second
     * pass chooses its group only by position in this list, so any change to the order or to the
     * duplicate check changes which group is kept.
     */
    ArrayList<String> mylist = new ArrayList<>();
    boolean postavi1;
    boolean postavi2;

    String[] result;

    /**
     * Reads the whole stream into one String. The \A pattern matches only at the start of input,
     * so Scanner returns everything as a single token. Scanner(InputStream) decodes the bytes with
     * the platform default charset.
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new java.util.Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next() throws NoSuchElementException and the caller
            // gets "". parseFile splits that into one empty chunk, which contains no http and
            // yields an empty playlist.
            return "";
        }
    }

    /**
     * Builds a new playlist on every call. Items appear in file order, because the grouped test
     * and the DE test run in the same loop over the chunks. Each chunk adds at most one item: the
     * group and DE branches exclude each other on group-title, and each has complementary logo and
     * no-logo branches.
     */
    public M3UPlaylist parseFile(InputStream stream) throws FileNotFoundException {
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist playlist = new M3UPlaylist();
        List<M3UItem> m3uItems = new ArrayList<>();
        String s = convertStreamToString(stream);
        String[] myArrayString = s.split(EXT_INF);

        // First pass: collect the distinct group names of stream entries
        for (int idx = 0; idx < myArrayString.length; idx ++) {
            String content = myArrayString[idx];
            M3UItem m3UItem;
            if (content != null){
                // This is a substring test over the whole chunk, attribute values included, so a
                // chunk whose only http sits inside a tvg-logo value still passes here.
                if (content.contains(EXT_URL)) {
                    // Only .ts and .m3u8 entries add group names. Groups used only by other stream
                    // types therefore do not count toward index 8, although their entries can
                    // still be kept in the second pass if their name equals the chosen one.
                    if (content.contains(".ts") || content.contains(".m3u8")) {
                        m3UItem = new M3UItem();
                        // Element 0 is where group-title is looked for; this pass never reads
                        // element 1.
                        String[] str = M3UParserUniverzal.podijeli(content);

                        if (str[0].contains(EXT_GROUP)) {
                            // Takes only the group-title value, without '=' and quotes. For
                            // example, str[0] `-1 tvg-logo="a.png" group-title="News"` gives
                            // `News`. Any other attribute after the quoted value is not part of
                            // the name.
                            group = M3UParserUniverzal.nazivGrupe(str[0]);

                            // mylist is an instance field that parseFile clears at its start, so
                            // on repeated calls on the same object index 8 counts only groups of
                            // the current call.
                            if(!mylist.contains(group)){
                                mylist.add(group);
                                Log.i("Grupa", group);
                            }
                                m3UItem.setItemGroup(group);
                        }
                    }

                }
            }

        }

        // Second pass: keep entries of the ninth collected group, plus ungrouped German channels
        for (int idx = 0; idx < myArrayString.length; idx ++) {
            String content = myArrayString[idx];
            M3UItem m3UItem;
            if (content != null){
                if (content.contains(EXT_URL)) {

                        // A fresh item per chunk. It is added to m3uItems only inside one of the
                        // four mutually exclusive branches below, and chunks that match none of
                        // them are dropped.
                        m3UItem = new M3UItem();
                        // Unlike the first pass, this pass does not require .ts or .m3u8, so any
                        // chunk containing http is checked against the chosen group and the DE
                        // markers.
                        String[] str = M3UParserUniverzal.podijeli(content);

                        // mylist.get(8) is the ninth distinct group name, in first-seen order.
                        // With fewer than nine groups no grouped entry is kept. The test is an
                        // exact match, so a group whose title merely contains that name is not
                        // kept.
                        if (str[0].contains(EXT_GROUP) && mylist.size() > 8 && M3UParserUniverzal.nazivGrupe(str[0]).equals(mylist.get(8))) {
                                // The tvg-logo test only chooses between this branch and the next
                                // one, whose bodies are the same. No logo value is stored on the
                                // item.
                                if (str[0].contains(EXT_LOGO)) {
                                    try {
                                        // If element 1 is missing, reading str[1] throws
                                        // ArrayIndexOutOfBoundsException inside this try. The
                                        // catch logs it and the item is still added, with no URL
                                        // or name set.
                                        if (str[1].contains("http")) {
                                            int idx1 = str[1].indexOf("http");
                                            int indeks = str[1].indexOf("http") + 0;
                                            // Removing \n and \r strips line endings after the
                                            // URL, and any inside it. Spaces and tabs stay in the
                                            // URL.
                                            String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(URL1);
                                            Log.i("Link", URL1);
                                            String NAME1 = str[1].substring(0, indeks).replace("\n", "")
                                                    .replace("[COLOR teal]", "")
                                                    .replace("[/COLOR]", "")
                                                    .replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "")
                                                    .replace("[COLOR gold]", "")
                                                    .replace("Test>", "")
                                                    .replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "")
                                                    .replace("[COLOR green]", "")
                                                    .replace("[COLOR yellow]","")
                                                    .replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "")
                                                    .replace("[COLOR pink]", "")
                                                    .replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://", "");
                                            m3UItem.setItemName(NAME1);
                                            Log.i("Ime", NAME1);
                                        }
                                        if (str[1].contains(EXT_URLS))  {
                                            int idx1 = str[1].indexOf("https://");
                                            int indeks = str[1].indexOf("https://") + 0;
                                            String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(URL1);
                                            Log.i("Link", URL1);
                                            String NAME1 = str[1].substring(0, indeks).replace("\n", "")
                                                    .replace("[COLOR teal]", "")
                                                    .replace("[/COLOR]", "")
                                                    .replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "")
                                                    .replace("[COLOR gold]", "")
                                                    .replace("Test>", "")
                                                    .replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "")
                                                    .replace("[COLOR green]", "")
                                                    .replace("[COLOR yellow]","")
                                                    .replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "")
                                                    .replace("[COLOR pink]", "")
                                                    .replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://", "");
                                            m3UItem.setItemName(NAME1);
                                            Log.i("Ime", NAME1);
                                        }
                                    } catch (Exception e) {
                                        // fillInStackTrace replaces the caught exception's trace
                                        // with the one at this catch. String concatenation then
                                        // logs only the exception's toString, which is its class
                                        // and message.
                                        Log.e("Google","Error: " + e.fillInStackTrace());
                                    }

                                    // Runs whether or not the try failed. If element 1 held no
                                    // http, the item is added without a URL or name.
                                    m3uItems.add(m3UItem);
                                }
                            // This is the mirror of the tvg-logo branch. The two tests are
                            // complementary, so exactly one of them runs for each entry of the
                            // chosen group.
                            if (!str[0].contains(EXT_LOGO)) {
                                try {
                                    // As in the logo branch, a missing element 1 is caught here
                                    // and the item is still added empty.
                                    if (str[1].contains("http")) {
                                        int idx1 = str[1].indexOf("http");
                                        int indeks = str[1].indexOf("http") + 0;
                                        String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(URL1);
                                        Log.i("Link", URL1);
                                        String NAME1 = str[1].substring(0, indeks).replace("\n", "")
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
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                .replace("plugin://", "");
                                        m3UItem.setItemName(NAME1);
                                        Log.i("Ime", NAME1);
                                    }
                                    if (str[1].contains(EXT_URLS))  {
                                        int idx1 = str[1].indexOf("https://");
                                        int indeks = str[1].indexOf("https://") + 0;
                                        String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                        m3UItem.setItemUrl(URL1);
                                        Log.i("Link", URL1);
                                        String NAME1 = str[1].substring(0, (indeks)).replace("\n", "")
                                                .replace("[COLOR teal]", "")
                                                .replace("[/COLOR]", "")
                                                .replace("[COLOR red]", "")
                                                .replace("[COLOR magenta]", "")
                                                .replace("[COLOR gold]", "")
                                                .replace("Test>", "")
                                                .replace("[COLOR orange]", "")
                                                .replace("[COLOR purple]", "")
                                                .replace("[COLOR green]", "")
                                                .replace("[COLOR yellow]","")
                                                .replace("[COLOR lime]", "")
                                                .replace("[COLOR lightyellow]", "")
                                                .replace("[COLOR pink]", "")
                                                .replace("[COLOR tan]", "")
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                .replace("plugin://", "");
                                        m3UItem.setItemName(NAME1);
                                        Log.i("Ime", NAME1);
                                    }
                                } catch (Exception e) {
                                    Log.e("Google","Error: " + e.fillInStackTrace());
                                }

                                // Entries of the chosen group are kept whether or not they also
                                // carry a DE marker, because the DE test below runs only for
                                // chunks without group-title.
                                m3uItems.add(m3UItem);
                            }
                        }

                        // str[1] is read here outside the try, so an ungrouped entry with no comma
                        // is skipped. The DE markers
                        // are plain substring tests over both the title and the URL text.
                        if (!str[0].contains(EXT_GROUP))
                            //DE
                            if (str.length > 1 && (str[1].contains("DE_") || str[1].contains("DE:") || str[1].contains("(DE)")
                                    || str[1].contains(" DE ") || str[1].contains(" DEh"))  ) {
                                // The length check above guarantees element 1, so the
                                // missing-element case cannot reach this try. As with grouped
                                // entries, tvg-logo only chooses between two identical bodies.
                                if (str[0].contains(EXT_LOGO)) {
                                    try {
                                        if (str[1].contains("http")) {
                                            int idx1 = str[1].indexOf("http");
                                            int indeks = str[1].indexOf("http") + 0;
                                            String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(URL1);
                                            Log.i("Link", URL1);
                                            String NAME1 = str[1].substring(0, indeks).replace("\n", "")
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
                                            m3UItem.setItemName(NAME1);
                                            Log.i("Ime", NAME1);
                                        }
                                        // An https URL found here replaces what the http block
                                        // set, the same as in the grouped branches.
                                        if (str[1].contains(EXT_URLS))  {
                                            int idx1 = str[1].indexOf("https://");
                                            int indeks = str[1].indexOf("https://") + 0;
                                            String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(URL1);
                                            Log.i("Link", URL1);
                                            String NAME1 = str[1].substring(0, indeks).replace("\n", "")
                                                    .replace("[COLOR teal]", "")
                                                    .replace("[/COLOR]", "")
                                                    .replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "")
                                                    .replace("[COLOR gold]", "")
                                                    .replace("Test>", "")
                                                    .replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "")
                                                    .replace("[COLOR green]", "")
                                                    .replace("[COLOR yellow]","")
                                                    .replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "")
                                                    .replace("[COLOR pink]", "")
                                                    .replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://", "");
                                            m3UItem.setItemName(NAME1);
                                            Log.i("Ime", NAME1);
                                        }
                                    } catch (Exception e) {
                                        Log.e("Google","Error: " + e.fillInStackTrace());
                                    }

                                    m3uItems.add(m3UItem);
                                }
                                // The no-logo mirror of the DE branch above. Exactly one of the
                                // two runs for each DE-tagged ungrouped chunk.
                                if (!str[0].contains(EXT_LOGO)) {
                                    try {
                                        if (str[1].contains("http")) {
                                            int idx1 = str[1].indexOf("http");
                                            int indeks = str[1].indexOf("http") + 0;
                                            String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(URL1);
                                            Log.i("Link", URL1);
                                            String NAME1 = str[1].substring(0, indeks).replace("\n", "")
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
                                            m3UItem.setItemName(NAME1);
                                            Log.i("Ime", NAME1);
                                        }
                                        if (str[1].contains(EXT_URLS))  {
                                            int idx1 = str[1].indexOf("https://");
                                            int indeks = str[1].indexOf("https://") + 0;
                                            String URL1 = str[1].substring(idx1).replace("\n", "").replace("\r", "");
                                            m3UItem.setItemUrl(URL1);
                                            Log.i("Link", URL1);
                                            String NAME1 = str[1].substring(0, (indeks)).replace("\n", "")
                                                    .replace("[COLOR teal]", "")
                                                    .replace("[/COLOR]", "")
                                                    .replace("[COLOR red]", "")
                                                    .replace("[COLOR magenta]", "")
                                                    .replace("[COLOR gold]", "")
                                                    .replace("Test>", "")
                                                    .replace("[COLOR orange]", "")
                                                    .replace("[COLOR purple]", "")
                                                    .replace("[COLOR green]", "")
                                                    .replace("[COLOR yellow]","")
                                                    .replace("[COLOR lime]", "")
                                                    .replace("[COLOR lightyellow]", "")
                                                    .replace("[COLOR pink]", "")
                                                    .replace("[COLOR tan]", "")
                                                    .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                                    .replace("plugin://", "");
                                            m3UItem.setItemName(NAME1);
                                            Log.i("Ime", NAME1);
                                        }
                                    } catch (Exception e) {
                                        Log.e("Google","Error: " + e.fillInStackTrace());
                                    }

                                    // Added in the same cases as the logo branch: after the try,
                                    // whether or not it succeeded.
                                    m3uItems.add(m3UItem);
                                }
                            }

                    }

            }
        }

        // If no chunk matched, an empty list is set, so callers get a playlist with no items
        // rather than null.
        playlist.setPlaylistItems(m3uItems);
        return playlist;
    }
}
