/*
 * Turns M3U playlist text read from a stream into an M3UPlaylist that keeps two kinds of entries:
 * those in the seventh distinct group-title seen among .ts or .m3u8 entries, and entries without a
 * group-title whose name-and-link text carries an MN or CG marker. The whole stream becomes one
 * string, which is split on #EXTINF: into chunks, and M3UParserUniverzal.podijeli divides each
 * chunk into an attribute part and a name-plus-link part. A first pass fills mylist with group
 * names in order of first appearance. A second pass reads mylist.get(6) to choose chunks, cuts
 * each chosen chunk into a URL and a cleaned name, and appends an M3UItem, so the first pass must
 * finish before the second starts.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa7 {

    private static final String EXT_M3U         = "#EXTM3U";
    /**
     * Split marker for the playlist text: each resulting chunk after the first begins with one
     * entry's attributes, then its name and link, running up to the next marker.
     */
    private static final String EXT_INF         = "#EXTINF:";
    private static final String EXT_PLUGIN      = "plugin";
    private static final String EXT_URL         = "http";
    private static final String EXT_URLS         = "https://";
    private static final String EXT_GROUP       = "group-title";
    /**
     * Only used to choose between two branches with identical bodies; the logo value itself is
     * never read.
     */
    private static final String EXT_LOGO        = "tvg-logo";
    private static final String EXT_ID           = "tvg-name";
    private static final String EXT_JEDAN = "-1";

    /**
     * Log tags for the group, name and link messages written while parsing.
     */
    private static final String TAGGRUPA    = "Grupa";
    private static final String TAGIME         = "Ime";
    private static final String TAGLOGO        = "Logo";
    private static final String TAGURL         = "Link";
    private static final String TAGBROJAC = "Brojac";

    String grupa3;

    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";

    int counter = 0;
    String group2 = "jabo";

    boolean postavi1, postavi2;

    /**
     * Distinct group names in order of first appearance, filled by the first pass of parseFile and
     * read at index 6 by the second. Because this list and group are instance fields rewritten on
     * every call, two parses running at once on one instance would mix their group lists.
     */
    ArrayList<String> mylist = new ArrayList<String>();



    /**
     * group holds the group name of the last chunk the first pass matched; each later match
     * overwrites it.
     */
    String group, group1;

    String[] result;



    public String convertStreamToString(InputStream inputStream) {
        try {
            // The \A delimiter matches only at the start of input, so the single token returned is
            // the whole stream decoded with the platform default charset.
            return new Scanner(inputStream).useDelimiter("\\A").next();

        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next() throws and the parse goes on with an empty
            // string.
            return "";
        }
    }

    public M3UPlaylist parseFile(InputStream is) throws FileNotFoundException {


        // Without this reset, groups from an earlier playlist would shift which group lands at
        // index 6.
        mylist.clear();
        postavi1 = true;
        postavi2 = false;

        M3UPlaylist m3uList = new M3UPlaylist();
        List<M3UItem> m3uItems = new ArrayList<M3UItem>();

        InputStream fs = is;
        String file =  convertStreamToString(fs);
        // The text before the first #EXTINF:, such as the #EXTM3U header, becomes result[0]. A
        // file with no #EXTINF: yields one chunk holding the whole text, and that chunk still goes
        // through both loops.
        String[] result = file.split(EXT_INF);
        // First pass: only collects group names into mylist; no item from this loop reaches the
        // returned playlist.
        for(int i=0;i< result.length; i++) {

            String itemLine = result[i];
            // These are plain substring tests on the whole chunk. A chunk whose only link ends in
            // .mp4 adds no group, while a host such as a.tsn.net still counts because it contains
            // .ts.
            if ((itemLine !=null) && (itemLine.contains(EXT_URL)) && ((itemLine.contains(".ts"))||(itemLine.contains(".m3u8")))) {
            M3UItem m3uItem = new M3UItem();

            String[] result2 = M3UParserUniverzal.podijeli(itemLine);
            if (result2[0].contains(EXT_GROUP)) {
                // Only the group-title value is kept. For the attribute text -1 tvg-logo="l.png"
                // group-title="News", this yields News. Attributes written after it are not part
                // of the value.
                group = M3UParserUniverzal.nazivGrupe(result2[0]);
                // mylist lives on the instance and is cleared at the start of each parse, so
                // index 6 means the seventh group of the current playlist.
                if (!mylist.contains(group)) {
                    mylist.add(group);
                    Log.i(TAGGRUPA, group);
                }
                m3uItem.setItemGroup(group);
            }
            }
        }

        // Second pass over the same chunks. Any chunk containing http qualifies here, whatever its
        // extension, so a .mp4 entry in the seventh group is kept even though it could not have
        // added that group. A chunk adds at most one item, because the group path needs
        // group-title, the marker path forbids it, and each path's logo and no-logo branches
        // exclude each other.
        for(int i=0;i< result.length; i++) {

            String itemLine = result[i];
            if ((itemLine !=null) && (itemLine.contains(EXT_URL))) {

                // Items from this loop get only a URL and a name; setItemGroup is never called on
                // them.
                M3UItem m3uItem = new M3UItem();
                // With fewer than seven distinct groups, mylist.size() > 6 is false, so the group
                // path never matches and only marker entries are returned.
                String[] result2 = M3UParserUniverzal.podijeli(itemLine);
                // only entries of the seventh group found in the playlist
                if ((result2[0].contains(EXT_GROUP)) && (mylist.size() > 6) && (M3UParserUniverzal.nazivGrupe(result2[0]).equals(mylist.get(6)))) {


                        // Both this branch and the one at the matching !contains test do the same
                        // work, so a chunk that matches the group condition yields one item
                        // whether or not it has a logo.
                        if (result2[0].contains(EXT_LOGO)) {

                                // result2[1] is the text after the first comma outside quotes.
                                // A name containing a comma keeps the URL in it. If the chunk
                                // has no comma, the index error is caught and the item is still
                                // added without a URL or name.
                                try {

                                    if (result2[1].contains(EXT_URL)) {
                                        // The URL runs from the first "http" to
                                        // the next #EXTINF:. Line breaks are removed, so any
                                        // further lines in the chunk are joined onto the URL.
                                        String url = result2[1].substring(result2[1].indexOf(EXT_URL)).replace("\n", "");
                                        String url1 = url.replace("\r", "");

                                        m3uItem.setItemUrl(url1);
                                        Log.i(TAGURL, url1);


                                        // The name is the text before the URL with \n, the listed
                                        // colour tags, Test> and the plugin prefixes removed. For
                                        // "[COLOR red]CNN[/COLOR]\n" it yields CNN. Only \n is
                                        // stripped, so with CRLF line endings "CNN\r\n" leaves
                                        // CNN\r.
                                        String ime = result2[1].substring(0, result2[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");


                                        m3uItem.setItemName(ime);

                                        Log.i(TAGIME, ime);
                                    }
                                    if (result2[1].contains(EXT_URLS)) {
                                        String url = result2[1].substring(result2[1].indexOf(EXT_URLS)).replace("\n", "");
                                        String url1 = url.replace("\r", "");
                                        m3uItem.setItemUrl(url1);

                                        Log.i(TAGURL, url1);


                                        String ime = result2[1].substring(0, result2[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        m3uItem.setItemName(ime);

                                        Log.i(TAGIME, ime);
                                    }

                                } catch (Exception ex) {
                                    // Concatenation uses the throwable's toString, its class name
                                    // and message; the item is still added below.
                                    Log.e("Google", "Error: " + ex.fillInStackTrace());
                                }
                            m3uItems.add(m3uItem);
                        }

                        if (!result2[0].contains(EXT_LOGO)) {
                                try {

                                    if (result2[1].contains(EXT_URL)) {
                                        String url = result2[1].substring(result2[1].indexOf(EXT_URL)).replace("\n", "");
                                        String url1 = url.replace("\r", "");
                                        m3uItem.setItemUrl(url1);
                                        Log.i(TAGURL, url1);


                                        String ime = result2[1].substring(0, result2[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        m3uItem.setItemName(ime);
                                        Log.i(TAGIME, ime);


                                    }
                                    if (result2[1].contains(EXT_URLS)) {
                                        String url = result2[1].substring(result2[1].indexOf(EXT_URLS)).replace("\n", "");
                                        String url1 = url.replace("\r", "");
                                        m3uItem.setItemUrl(url1);

                                        Log.i(TAGURL, url1);


                                        String ime = result2[1].substring(0, result2[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        m3uItem.setItemName(ime);

                                        Log.i(TAGIME, ime);
                                    }

                                } catch (Exception ex) {
                                    Log.e("Google", "Error: " + ex.fillInStackTrace());
                                }
                            m3uItems.add(m3uItem);
                        }


                    }


                // Marker path for chunks without group-title. The tests are case-sensitive and run
                // on all of result2[1], link included, so a name like RTCG 1 or a URL path
                // containing MN_ qualifies, while " MN" needs a leading space. The length check
                // comes first so result2[1] exists before it is read, unlike the group path, which
                // relies on its catch.
                if (result2.length > 1 && (!result2[0].contains(EXT_GROUP)) && ((result2[1].contains("MN_")) || (result2[1].contains("MN:")) || (result2[1].contains(" MN"))|| (result2[1].contains("CG")) || (result2[1].contains("(MN)")))) {

                    // As in the group path, the logo test only chooses between two identical
                    // bodies, and each marked chunk adds one item.
                    if (result2[0].contains(EXT_LOGO)) {

                            try {

                                if (result2[1].contains(EXT_URL)) {
                                    String url = result2[1].substring(result2[1].indexOf(EXT_URL)).replace("\n", "");
                                    String url1 = url.replace("\r", "");

                                    m3uItem.setItemUrl(url1);
                                    Log.i(TAGURL, url1);


                                    String ime = result2[1].substring(0, result2[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");


                                    m3uItem.setItemName(ime);

                                    Log.i(TAGIME, ime);
                                }
                                if (result2[1].contains(EXT_URLS)) {
                                    String url = result2[1].substring(result2[1].indexOf(EXT_URLS)).replace("\n", "");
                                    String url1 = url.replace("\r", "");
                                    m3uItem.setItemUrl(url1);

                                    Log.i(TAGURL, url1);


                                    String ime = result2[1].substring(0, result2[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3uItem.setItemName(ime);

                                    Log.i(TAGIME, ime);
                                }

                            } catch (Exception ex) {
                                // Any exception is logged and the item is still added with
                                // whatever URL and name were set before it.
                                Log.e("Google", "Error: " + ex.fillInStackTrace());
                            }
                        m3uItems.add(m3uItem);
                    }


                    if (!result2[0].contains(EXT_LOGO)) {
                            try {

                                if (result2[1].contains(EXT_URL)) {
                                    String url = result2[1].substring(result2[1].indexOf(EXT_URL)).replace("\n", "");
                                    String url1 = url.replace("\r", "");
                                    m3uItem.setItemUrl(url1);
                                    Log.i(TAGURL, url1);


                                    String ime = result2[1].substring(0, result2[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3uItem.setItemName(ime);
                                    Log.i(TAGIME, ime);


                                }
                                if (result2[1].contains(EXT_URLS)) {
                                    String url = result2[1].substring(result2[1].indexOf(EXT_URLS)).replace("\n", "");
                                    String url1 = url.replace("\r", "");
                                    m3uItem.setItemUrl(url1);

                                    Log.i(TAGURL, url1);


                                    String ime = result2[1].substring(0, result2[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3uItem.setItemName(ime);

                                    Log.i(TAGIME, ime);
                                }

                            } catch (Exception ex) {
                                Log.e("Google", "Error: " + ex.fillInStackTrace());
                            }
                        m3uItems.add(m3uItem);
                    }


                }
            }
        }


        // setting list of all item in playlist
        m3uList.setPlaylistItems(m3uItems);
        // Items appear in file order. For an empty stream the text is "", the split gives one
        // empty chunk with no http, and an empty playlist is returned.
        return m3uList;
    }



}
