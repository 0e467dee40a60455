/*
 * Reads a whole M3U playlist stream into one string, splits it at each #EXTINF: marker and builds
 * an M3UPlaylist from two kinds of entries: those of the 26th distinct group, and ungrouped ones
 * whose title carries a BE tag. parseFile makes two passes over the same entries. The first fills
 * the static mylist with group names in order of first appearance. The second keeps entries whose
 * group equals mylist index 25. Splitting at the first unquoted comma and reading the group value
 * are done by M3UParserUniverzal.podijeli and nazivGrupe.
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
 * parseFile writes the instance field group and the static mylist, so calls on one instance, or on
 * any instances at the same time, share that state.
 */
public class M3UParserUniverzalGrupa26 {
    int counter = 0;
    private static final String EXT_M3U = "#EXTM3U";
    /**
     * This is the separator passed to split, and split consumes it, so each entry begins with what
     * follows the marker: for example -1 tvg-name="X" group-title="A",X then the link line, up to
     * the next marker.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_ID = "tvg-name";
    /**
     * This is matched as a plain substring, so it also finds the start of every https link and any
     * title word that contains http. The second pass cuts the URL at its first index.
     */
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_PLUGIN = "plugin";

    /**
     * Static, so it is shared by every instance and every parseFile call. Each parseFile call
     * clears it first, so index 25 comes from the file being parsed.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();

    /**
     * These are log tags for the Log.i output: TAGGRUPA logs each newly found group, TAGIME each
     * cleaned name and TAGURL each link.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGBROJAC= "Brojac";

    /**
     * The first pass overwrites this on each grouped stream entry, so after parseFile it holds the
     * last group name read there, not the chosen one.
     */
    String group;
    String group1;
    String grupa3;
    String naziv;
    boolean postavi1;
    boolean postavi2;
    String[] result;

    /**
     * Reads the stream to its end and returns its text, decoded with the platform default charset,
     * since Scanner is built from the stream without a charset.
     */
    public String convertStreamToString(InputStream is) {

        try {
            // The delimiter \A matches only at the start of input, so the single token next()
            // returns is the whole stream.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next() throws and the result is "". split then
            // gives one empty entry and parseFile returns an empty playlist.
            return "";
        }
    }

    String group2="jabo";

    /**
     * Returns a new playlist holding only the chosen entries, in file order. Afterwards mylist
     * holds the group names found in this input, so callers reading it see this call's groups.
     */
    public M3UPlaylist parseFile(InputStream input) throws FileNotFoundException {
        // Clearing first is what makes index 25 refer to this input. Without it, groups from a
        // previous call would stay at the front and shift which group is the 26th.
        mylist.clear();
        // This local hides the field of the same name, so every naziv assignment below changes
        // only the local and leaves the field untouched.
        String naziv;

        postavi1=true;
        postavi2 = false;

        M3UPlaylist playlist = new M3UPlaylist();

        String convertedFile = convertStreamToString(input);
        List<M3UItem> allItems = new ArrayList<M3UItem>();

        String[] entries = convertedFile.split(EXT_INF);

        // collect all group names of stream entries
        for (int i = 0; i < entries.length; i++) {
            String iptv = entries[i];
            if (iptv != null) {

                // Both tests look at the whole entry, so an http inside tvg-logo, or .ts anywhere
                // in the text, is enough for the entry to count as a stream here.
                if (iptv.contains(EXT_URL)) {
                    if (iptv.contains(".ts") || iptv.contains(".m3u8")) {
                        M3UItem item2 = new M3UItem();
                        // ids[0] holds the attributes up to the first comma outside quotes. A
                        // comma inside a quoted attribute value does not cut it short.
                        String[] ids = M3UParserUniverzal.podijeli(iptv);
                        if (ids[0].contains(EXT_GROUP)) {
                            // Keeps only the quoted value after "group-title". For example,
                            // ="News" becomes News, also when another attribute follows:
                            // ="News" tvg-logo="x" becomes News.
                            group = M3UParserUniverzal.nazivGrupe(ids[0]);
                            // contains keeps each name once, and add appends, so list order is the
                            // order of first appearance. For example, with groups A to Z first met
                            // in that order, mylist.get(25) is Z.
                            if (!mylist.contains(group)) {
                                mylist.add(group);
                                Log.i(TAGGRUPA, group);
                            }

                            item2.setItemGroup(group);
                        }
                    }

                }
            }
        }

        // Unlike the first pass, this loop needs only http in the entry, not .ts or .m3u8. An
        // entry of the chosen group that links elsewhere is still picked, although such an entry
        // never helped define the group order.
        for(int i=0;i<entries.length;i++) {
            String iptv = entries[i];
            if (iptv != null) {
                if (iptv.contains(EXT_URL)) {
                    M3UItem item2 = new M3UItem();
                    // story2[1] is the text after the first comma outside quotes: the title, the
                    // line break and the URL line. Any other lines before the next #EXTINF: also
                    // land here. A comma in the title or URL does not truncate it.
                    String[] story2 = M3UParserUniverzal.podijeli(iptv);
                    // entries of the 26th group found above
                    if (story2[0].contains(EXT_GROUP) && mylist.size() > 25 && M3UParserUniverzal.nazivGrupe(story2[0]).equals(mylist.get(25))) {
                        // This branch and the one below test the same string for and against
                        // tvg-logo, so each chosen entry takes exactly one of them. Both do the
                        // same work, and the logo value is never stored.
                        if (story2[0].contains(EXT_LOGO)) {
                            try {
                                // If the title part has no http, for example when the only link is
                                // in tvg-logo, neither block sets anything. The item is still
                                // added, with no URL or name.
                                if (story2[1].contains(EXT_URL)) {
                                    //url
                                    naziv = story2[1].substring((story2[1].indexOf(EXT_URL)));
                                    naziv = naziv.replace("\n", "");
                                    naziv = naziv.replace("\r", "");
                                    item2.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);
                                    //name
                                    naziv = story2[1].substring(0, story2[1].indexOf(EXT_URL));
                                    naziv = naziv.replace("\n", "");
                                    // String.replace matches literal text, not a regex, so the
                                    // brackets need no escaping. Only the colour names listed here
                                    // are removed, and any other [COLOR ...] tag stays in the
                                    // name.
                                    naziv = naziv.replace("[COLOR teal]", "");
                                    naziv = naziv.replace("[/COLOR]", "");
                                    naziv = naziv.replace("[COLOR red]", "");
                                    naziv = naziv.replace("[COLOR magenta]", "");
                                    naziv = naziv.replace("[COLOR gold]", "");
                                    naziv = naziv.replace("Test>", "");
                                    naziv = naziv.replace("[COLOR orange]", "");
                                    naziv = naziv.replace("[COLOR purple]", "");
                                    naziv = naziv.replace("[COLOR green]", "");
                                    naziv = naziv.replace("[COLOR yellow]", "");
                                    naziv = naziv.replace("[COLOR lime]", "");
                                    naziv = naziv.replace("[COLOR lightyellow]", "");
                                    naziv = naziv.replace("[COLOR pink]", "");
                                    naziv = naziv.replace("[COLOR tan]", "");
                                    naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" +
                                            "TSDOWNLOADER&url=", "");
                                    naziv = naziv.replace("plugin://", "");
                                    item2.setItemName(naziv);
                                    Log.i(TAGIME, naziv);
                                }
                                //https
                                if (story2[1].contains(EXT_URLS)) {
                                    naziv = story2[1].substring((story2[1].indexOf(EXT_URLS)));
                                    naziv = naziv.replace("\n", "");
                                    naziv = naziv.replace("\r", "");
                                    item2.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);
                                    //name
                                    naziv = story2[1].substring(0, story2[1].indexOf(EXT_URLS));
                                    naziv = naziv.replace("\n", "");
                                    naziv = naziv.replace("[COLOR teal]", "");
                                    naziv = naziv.replace("[/COLOR]", "");
                                    naziv = naziv.replace("[COLOR red]", "");
                                    naziv = naziv.replace("[COLOR magenta]", "");
                                    naziv = naziv.replace("[COLOR gold]", "");
                                    naziv = naziv.replace("Test>", "");
                                    naziv = naziv.replace("[COLOR orange]", "");
                                    naziv = naziv.replace("[COLOR purple]", "");
                                    naziv = naziv.replace("[COLOR green]", "");
                                    naziv = naziv.replace("[COLOR yellow]", "");
                                    naziv = naziv.replace("[COLOR lime]", "");
                                    naziv = naziv.replace("[COLOR lightyellow]", "");
                                    naziv = naziv.replace("[COLOR pink]", "");
                                    naziv = naziv.replace("[COLOR tan]", "");
                                    naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" + "TSDOWNLOADER&url=", "");
                                    naziv = naziv.replace("plugin://", "");
                                    item2.setItemName(naziv);
                                    Log.i(TAGIME, naziv);
                                }


                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());

                            }
                            // The item is added whether or not a URL or name was set, so a chosen
                            // entry that failed or had no link still appears as an empty item.
                            allItems.add(item2);
                        }

                        // This is the mirror of the logo branch above, with identical extraction.
                        // Because the two tests are complementary, a chosen grouped entry is added
                        // once, not twice.
                        if (!story2[0].contains(EXT_LOGO)) {
                            try {
                                // story2[1] is read here without a length check, so a grouped
                                // entry whose split has no second element throws at this point.
                                if (story2[1].contains(EXT_URL)) {
                                    //url
                                    naziv = story2[1].substring((story2[1].indexOf(EXT_URL)));
                                    naziv = naziv.replace("\n", "");
                                    naziv = naziv.replace("\r", "");
                                    item2.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);
                                    //name
                                    naziv = story2[1].substring(0, story2[1].indexOf(EXT_URL));
                                    naziv = naziv.replace("\n", "");
                                    naziv = naziv.replace("[COLOR teal]", "");
                                    naziv = naziv.replace("[/COLOR]", "");
                                    naziv = naziv.replace("[COLOR red]", "");
                                    naziv = naziv.replace("[COLOR magenta]", "");
                                    naziv = naziv.replace("[COLOR gold]", "");
                                    naziv = naziv.replace("Test>", "");
                                    naziv = naziv.replace("[COLOR orange]", "");
                                    naziv = naziv.replace("[COLOR purple]", "");
                                    naziv = naziv.replace("[COLOR green]", "");
                                    naziv = naziv.replace("[COLOR yellow]", "");
                                    naziv = naziv.replace("[COLOR lime]", "");
                                    naziv = naziv.replace("[COLOR lightyellow]", "");
                                    naziv = naziv.replace("[COLOR pink]", "");
                                    naziv = naziv.replace("[COLOR tan]", "");
                                    naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" + "TSDOWNLOADER&url=", "");
                                    naziv = naziv.replace("plugin://", "");
                                    item2.setItemName(naziv);
                                    Log.i(TAGIME, naziv);
                                }
                                //https
                                if (story2[1].contains(EXT_URLS)) {
                                    naziv = story2[1].substring((story2[1].indexOf(EXT_URLS)));
                                    naziv = naziv.replace("\n", "");
                                    naziv = naziv.replace("\r", "");
                                    item2.setItemUrl(naziv);
                                    Log.i(TAGURL, naziv);
                                    //name
                                    naziv = story2[1].substring(0, story2[1].indexOf(EXT_URLS));
                                    naziv = naziv.replace("\n", "");
                                    naziv = naziv.replace("[COLOR teal]", "");
                                    naziv = naziv.replace("[/COLOR]", "");
                                    naziv = naziv.replace("[COLOR red]", "");
                                    naziv = naziv.replace("[COLOR magenta]", "");
                                    naziv = naziv.replace("[COLOR gold]", "");
                                    naziv = naziv.replace("Test>", "");
                                    naziv = naziv.replace("[COLOR orange]", "");
                                    naziv = naziv.replace("[COLOR purple]", "");
                                    naziv = naziv.replace("[COLOR green]", "");
                                    naziv = naziv.replace("[COLOR yellow]", "");
                                    naziv = naziv.replace("[COLOR lime]", "");
                                    naziv = naziv.replace("[COLOR lightyellow]", "");
                                    naziv = naziv.replace("[COLOR pink]", "");
                                    naziv = naziv.replace("[COLOR tan]", "");
                                    naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" + "TSDOWNLOADER&url=", "");
                                    naziv = naziv.replace("plugin://", "");
                                    item2.setItemName(naziv);
                                    Log.i(TAGIME, naziv);
                                }


                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());

                            }
                            // Grouped entries join the list in file order, interleaved with the BE
                            // entries picked below.
                            allItems.add(item2);

                        }
                    }

                    // ungrouped entries whose title carries a BE tag
                    if (!story2[0].contains(EXT_GROUP)) {
                        // These are plain substring tests, so " BE" also matches titles like "
                        // BEST". An ungrouped entry with no comma is skipped.
                        if (story2.length > 1 && (story2[1].contains("BE_") || story2[1].contains("BE:") || story2[1].contains(" BE") || story2[1].contains("(BE)"))) {
                            // The logo test again only chooses between two identical branches. An
                            // ungrouped BE entry is handled the same way whether or not it has a
                            // logo.
                            if (story2[0].contains(EXT_LOGO)) {
                                try {
                                    // The length check above means story2[1] exists here. A BE
                                    // entry whose title part lacks http is still added, with
                                    // nothing set.
                                    if (story2[1].contains(EXT_URL)) {
                                        //url
                                        naziv = story2[1].substring((story2[1].indexOf(EXT_URL)));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("\r", "");
                                        item2.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);
                                        //name
                                        naziv = story2[1].substring(0, story2[1].indexOf(EXT_URL));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("[COLOR teal]", "");
                                        naziv = naziv.replace("[/COLOR]", "");
                                        naziv = naziv.replace("[COLOR red]", "");
                                        naziv = naziv.replace("[COLOR magenta]", "");
                                        naziv = naziv.replace("[COLOR gold]", "");
                                        naziv = naziv.replace("Test>", "");
                                        naziv = naziv.replace("[COLOR orange]", "");
                                        naziv = naziv.replace("[COLOR purple]", "");
                                        naziv = naziv.replace("[COLOR green]", "");
                                        naziv = naziv.replace("[COLOR yellow]", "");
                                        naziv = naziv.replace("[COLOR lime]", "");
                                        naziv = naziv.replace("[COLOR lightyellow]", "");
                                        naziv = naziv.replace("[COLOR pink]", "");
                                        naziv = naziv.replace("[COLOR tan]", "");
                                        naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" + "TSDOWNLOADER&url=", "");
                                        naziv = naziv.replace("plugin://", "");
                                        item2.setItemName(naziv);
                                        Log.i(TAGIME, naziv);
                                    }
                                    //https
                                    if (story2[1].contains(EXT_URLS)) {
                                        naziv = story2[1].substring((story2[1].indexOf(EXT_URLS)));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("\r", "");
                                        item2.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);
                                        //name
                                        naziv = story2[1].substring(0, story2[1].indexOf(EXT_URLS));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("[COLOR teal]", "");
                                        naziv = naziv.replace("[/COLOR]", "");
                                        naziv = naziv.replace("[COLOR red]", "");
                                        naziv = naziv.replace("[COLOR magenta]", "");
                                        naziv = naziv.replace("[COLOR gold]", "");
                                        naziv = naziv.replace("Test>", "");
                                        naziv = naziv.replace("[COLOR orange]", "");
                                        naziv = naziv.replace("[COLOR purple]", "");
                                        naziv = naziv.replace("[COLOR green]", "");
                                        naziv = naziv.replace("[COLOR yellow]", "");
                                        naziv = naziv.replace("[COLOR lime]", "");
                                        naziv = naziv.replace("[COLOR lightyellow]", "");
                                        naziv = naziv.replace("[COLOR pink]", "");
                                        naziv = naziv.replace("[COLOR tan]", "");
                                        naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" + "TSDOWNLOADER&url=", "");
                                        naziv = naziv.replace("plugin://", "");
                                        item2.setItemName(naziv);
                                        Log.i(TAGIME, naziv);
                                    }


                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());

                                }
                                // This is added even if neither block matched, so the playlist can
                                // hold BE items with no URL.
                                allItems.add(item2);
                            }

                            // This is the mirror of the BE logo branch just above. Since both test
                            // the same unchanged string, each BE entry is added once.
                            if (!story2[0].contains(EXT_LOGO)) {
                                try {
                                    if (story2[1].contains(EXT_URL)) {
                                        //url
                                        naziv = story2[1].substring((story2[1].indexOf(EXT_URL)));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("\r", "");
                                        item2.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);
                                        //name
                                        naziv = story2[1].substring(0, story2[1].indexOf(EXT_URL));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("[COLOR teal]", "");
                                        naziv = naziv.replace("[/COLOR]", "");
                                        naziv = naziv.replace("[COLOR red]", "");
                                        naziv = naziv.replace("[COLOR magenta]", "");
                                        naziv = naziv.replace("[COLOR gold]", "");
                                        naziv = naziv.replace("Test>", "");
                                        naziv = naziv.replace("[COLOR orange]", "");
                                        naziv = naziv.replace("[COLOR purple]", "");
                                        naziv = naziv.replace("[COLOR green]", "");
                                        naziv = naziv.replace("[COLOR yellow]", "");
                                        naziv = naziv.replace("[COLOR lime]", "");
                                        naziv = naziv.replace("[COLOR lightyellow]", "");
                                        naziv = naziv.replace("[COLOR pink]", "");
                                        naziv = naziv.replace("[COLOR tan]", "");
                                        naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" + "TSDOWNLOADER&url=", "");
                                        naziv = naziv.replace("plugin://", "");
                                        item2.setItemName(naziv);
                                        Log.i(TAGIME, naziv);
                                    }
                                    //https
                                    if (story2[1].contains(EXT_URLS)) {
                                        naziv = story2[1].substring((story2[1].indexOf(EXT_URLS)));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("\r", "");
                                        item2.setItemUrl(naziv);
                                        Log.i(TAGURL, naziv);
                                        //name
                                        naziv = story2[1].substring(0, story2[1].indexOf(EXT_URLS));
                                        naziv = naziv.replace("\n", "");
                                        naziv = naziv.replace("[COLOR teal]", "");
                                        naziv = naziv.replace("[/COLOR]", "");
                                        naziv = naziv.replace("[COLOR red]", "");
                                        naziv = naziv.replace("[COLOR magenta]", "");
                                        naziv = naziv.replace("[COLOR gold]", "");
                                        naziv = naziv.replace("Test>", "");
                                        naziv = naziv.replace("[COLOR orange]", "");
                                        naziv = naziv.replace("[COLOR purple]", "");
                                        naziv = naziv.replace("[COLOR green]", "");
                                        naziv = naziv.replace("[COLOR yellow]", "");
                                        naziv = naziv.replace("[COLOR lime]", "");
                                        naziv = naziv.replace("[COLOR lightyellow]", "");
                                        naziv = naziv.replace("[COLOR pink]", "");
                                        naziv = naziv.replace("[COLOR tan]", "");
                                        naziv = naziv.replace("plugin://plugin.video.f4mTester/?streamtype=" + "TSDOWNLOADER&url=", "");
                                        naziv = naziv.replace("plugin://", "");
                                        item2.setItemName(naziv);
                                        Log.i(TAGIME, naziv);
                                    }


                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());

                                }
                                // The item is added after the try, so a failed extraction still
                                // yields an entry in the list.
                                allItems.add(item2);
                            }
                        }
                    }
                }
            }
        }

        // The playlist gets the collected items in file order. The list may be empty, for example
        // when the file has fewer than 26 groups and no BE titles.
        playlist.setPlaylistItems(allItems);
        return playlist;
    }
}
