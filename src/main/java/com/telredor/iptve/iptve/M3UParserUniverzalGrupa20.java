/*
 * Reads a whole M3U playlist from a stream and returns an M3UPlaylist with only two kinds of
 * entries: those whose group-title equals the twentieth distinct group name, and those without a
 * group-title whose title carries a CZ marker. parseFile turns the stream into one string with
 * convertStreamToString and cuts it at each #EXTINF: tag. A first pass over the pieces fills the
 * static mylist with group names in first-seen order. A second pass reads that list to decide
 * which pieces become M3UItem objects, each with a URL and a name stripped of color markup and
 * plugin prefixes. The first pass must finish before the second, since the group index comes from
 * its result.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa20 {
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";

    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_PLUGIN = "plugin";
    /**
     * Of these, TAGGRUPA, TAGURL and TAGIME serve as Log.i tags for each group, URL and name
     * found.
     */
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGIME = "Ime";
    private static final String TAGURL = "Link";
    private static final String TAGLOGO = "Logo";
    private static final String TAGBROJAC = "Brojac";
    /**
     * Static, so group names are shared across instances. parseFile clears it first, so the index
     * used in the second pass depends only on the playlist being parsed, in first-seen
     * order.
     */
    public static ArrayList<String> mylist = new ArrayList<>();
    int counter;
    String naziv;
    /**
     * group holds the last group name found by the first pass of parseFile; the second pass
     * recomputes names itself and does not read it.
     */
    String group,group1,group2="jabo",grupa3;
    String[] result;
    boolean postavi1,postavi2;

    public M3UParserUniverzalGrupa20() {
        counter = 0;
    }

    // Converting stream to string for parse it to entries
    public String convertStreamToString(InputStream is) {
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as a single token, line breaks included.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next() throws and this returns an empty string;
            // parseFile then splits it into one piece without http and yields a playlist with no
            // items.
            return "";
        }
    }

    // Collects group names first, then keeps entries of the 20th group and ungrouped CZ channels
    public M3UPlaylist parseFile(InputStream file) throws FileNotFoundException {
        // Clearing first makes index 19 refer to this playlist only; without it, names from an
        // earlier call would shift the index.
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist playlist = new M3UPlaylist();
        List<M3UItem> playlistItems = new ArrayList<>();
        String entries = convertStreamToString(file);
        // Splitting on the tag leaves the text before the first #EXTINF:, such as the #EXTM3U
        // header, as element 0, which is passed over unless it contains http. Each later element
        // holds the attributes, title and URL of one entry.
        String m3u_entries[] = entries.split(EXT_INF);
        for (int i = 0; i < m3u_entries.length; i++) {
            String m3ufile = m3u_entries[i];
            if (m3ufile == null)
                continue;
            if (m3ufile.contains(EXT_URL)) {
                // Only pieces with .ts or .m3u8 anywhere in them add group names, while the second
                // pass accepts any piece with http, so a group seen only on other entries gets no
                // index and its entries are never kept.
                if (m3ufile.contains(".ts") || m3ufile.contains(".m3u8")) {
                    M3UItem item = new M3UItem();
                    // Splits at the first comma outside quotes. values[0] holds the attributes and
                    // values[1] the title and URL, so commas in titles or quoted attributes do not
                    // shift the fields.
                    String values[] = M3UParserUniverzal.podijeli(m3ufile);
                    if (values[0].contains(EXT_GROUP)) {
                        // The group is the quoted group-title value alone. For example,
                        // ` group-title="News" tvg-id="a"` gives `News`.
                        group = M3UParserUniverzal.nazivGrupe(values[0]);
                        // Duplicates are skipped so each name has one index in first-seen order;
                        // for groups seen as A, B, A, C the list is [A, B, C] and C has index 2.
                        if (!mylist.contains(group)) {
                            mylist.add(group);
                            Log.i(TAGGRUPA, group);
                        }
                        item.setItemGroup(group);
                    }
                }
            }
        }
        // The second pass starts again at element 0, and by now mylist is final, so mylist.get(19)
        // is the same name for every piece.
        for (int i = 0; i < m3u_entries.length; i++) {
            String m3ufile = m3u_entries[i];
            if (m3ufile == null)
                continue;
            if (m3ufile.contains(EXT_URL)) {
                    // An item is created for every http piece but added only by one of the two
                    // branches below.
                    M3UItem item = new M3UItem();
                    String values[] = M3UParserUniverzal.podijeli(m3ufile);
                    // This needs at least 20 distinct names in mylist; otherwise no grouped entry
                    // matches here. Only entries whose group-title value equals
                    // the twentieth name pass.
                    if(values[0].contains(EXT_GROUP) && mylist.size() > 19 && M3UParserUniverzal.nazivGrupe(values[0]).equals(mylist.get(19))) {

                        // The logo and no-logo branches below run the same steps; their conditions
                        // are complementary, so exactly one runs and each matching entry is added
                        // once.
                        if (values[0].contains(EXT_LOGO)) {
                            try {
                                if (values[1].contains(EXT_URL)) {
                                    String url = values[1] .substring(values[1] .indexOf(EXT_URL)) .replace("\n", "") .replace("\r", "");
                                    item.setItemUrl(url);
                                    Log.i(TAGURL,url);
                                    String str = values[1].substring(0, values[1].indexOf(EXT_URL)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                    item.setItemName(str);
                                    Log.i(TAGIME, str);
                                }
                                if (values[1].contains(EXT_URLS)) {
                                    String url = values[1] .substring(values[1] .indexOf(EXT_URLS)) .replace("\n", "") .replace("\r", "");
                                    item.setItemUrl(url);
                                    Log.i(TAGURL,url);
                                    String str = values[1].substring(0, values[1].indexOf(EXT_URLS)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                    item.setItemName(str);
                                    Log.i(TAGIME, str);
                                }
                            }catch (Exception e){
                                Log.e("Google","Error: "+ e.fillInStackTrace());
                            }
                            playlistItems.add(item);
                        }
                        if (!values[0].contains(EXT_LOGO)) {
                        try {
                            if (values[1].contains(EXT_URL)) {
                                String url = values[1].substring(values[1].indexOf(EXT_URL)) .replace("\n", "") .replace("\r", "");
                                item.setItemUrl(url);
                                Log.i(TAGURL,url);
                                String str = values[1].substring(0, values[1].indexOf(EXT_URL)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                item.setItemName(str);
                                Log.i(TAGIME, str);
                            }
                            if (values[1].contains(EXT_URLS)) {
                                String url = values[1].substring(values[1].indexOf(EXT_URLS)) .replace("\n", "") .replace("\r", "");
                                item.setItemUrl(url);
                                Log.i(TAGURL,url);
                                String str = values[1].substring(0, values[1].indexOf(EXT_URLS)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                item.setItemName(str);
                                Log.i(TAGIME, str);
                            }
                        }catch (Exception e){
                            Log.e("Google","Error: "+ e.fillInStackTrace());
                        }
                        playlistItems.add(item);
                        }
                    }
                    // This handles entries with no group-title at all, kept only when the title
                    // carries one of these CZ markers. values[1] is read here outside any try, so
                    // it is read only when present; an entry without a comma is skipped.
                    if(!(values[0].contains(EXT_GROUP)) && values.length > 1 && (values[1].contains("CZ_") || values[1].contains("CZ:") || values[1].contains(" CZ") || values[1].contains("(CZ)"))) {
                        // The same logo and no-logo pair as in the group branch, with identical
                        // URL and name extraction. A piece without group-title can reach the items
                        // only through this branch; a title such as Nova CZ qualifies through the
                        // space-prefixed marker.
                        if (values[0].contains(EXT_LOGO)) {
                            try {
                                if (values[1].contains(EXT_URL)) {
                                    String url = values[1] .substring(values[1] .indexOf(EXT_URL)) .replace("\n", "") .replace("\r", "");
                                    item.setItemUrl(url);
                                    Log.i(TAGURL,url);
                                    String str = values[1].substring(0, values[1].indexOf(EXT_URL)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                    item.setItemName(str);
                                    Log.i(TAGIME, str);
                                }
                                if (values[1].contains(EXT_URLS)) {
                                    String url = values[1] .substring(values[1] .indexOf(EXT_URLS)) .replace("\n", "") .replace("\r", "");
                                    item.setItemUrl(url);
                                    Log.i(TAGURL,url);
                                    String str = values[1].substring(0, values[1].indexOf(EXT_URLS)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                    item.setItemName(str);
                                    Log.i(TAGIME, str);
                                }
                            }catch (Exception e){
                                Log.e("Google","Error: "+ e.fillInStackTrace());
                            }
                            playlistItems.add(item);
                        }
                        if (!values[0].contains(EXT_LOGO)) {
                            try {
                                if (values[1].contains(EXT_URL)) {
                                    String url = values[1].substring(values[1].indexOf(EXT_URL)) .replace("\n", "") .replace("\r", "");
                                    item.setItemUrl(url);
                                    Log.i(TAGURL,url);
                                    String str = values[1].substring(0, values[1].indexOf(EXT_URL)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                    item.setItemName(str);
                                    Log.i(TAGIME, str);
                                }
                                if (values[1].contains(EXT_URLS)) {
                                    String url = values[1].substring(values[1].indexOf(EXT_URLS)) .replace("\n", "") .replace("\r", "");
                                    item.setItemUrl(url);
                                    Log.i(TAGURL,url);
                                    String str = values[1].substring(0, values[1].indexOf(EXT_URLS)).replace("\n", "") .replace("[COLOR teal]", "") .replace("[/COLOR]", "") .replace("[COLOR red]", "") .replace("[COLOR magenta]", "") .replace("[COLOR gold]", "") .replace("Test>", "") .replace("[COLOR orange]", "") .replace("[COLOR purple]", "") .replace("[COLOR green]", "") .replace("[COLOR yellow]", "") .replace("[COLOR lime]", "") .replace("[COLOR lightyellow]", "") .replace("[COLOR pink]", "") .replace("[COLOR tan]", "") .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "") .replace("plugin://", "");
                                    item.setItemName(str);
                                    Log.i(TAGIME, str);
                                }
                            }catch (Exception e){
                                Log.e("Google","Error: "+ e.fillInStackTrace());
                            }
                            playlistItems.add(item);
                        }
                    }
            }
        }
        // Items appear in file order, with group matches and CZ entries mixed as found, and the
        // playlist holds only what the second pass added.
        playlist.setPlaylistItems(playlistItems);

        return playlist;
    }
}
