package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Java M3U parser for Android
 */

public class M3UParserUniverzalGrupa18 {

    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    /**
     * Matched as a plain substring, so it also finds the start of every https link.
     */
    private static final String EXT_URL = "http";
    /**
     * Checked after EXT_URL, so when present it sets the final link and name.
     */
    private static final String EXT_URLS = "https://";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_INF = "#EXTINF:";

    /**
     * Attribute names are matched as plain substrings of the attribute piece, not parsed as
     * key/value pairs.
     */
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";



    private static final String TAGBROJAC = "Brojac";
    /**
     * Log tags: group names are logged in the first pass, names and links in the second.
     */
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";

    int counter = 0;
    /**
     * Static, so it is shared by every instance. It is cleared at the start of each parse, so
     * get(17) in the second pass depends on the first-seen order of the current playlist only.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();
    /**
     * Holds the group name of the entry most recently read in the first pass and is overwritten
     * for each grouped entry.
     */
    String group;
    String group1;
    String naziv;
    String group2 = "jabo";
    String grupa3;
    String [] result;
    boolean postavi1;
    boolean postavi2;

    /**
     * The "\A" pattern matches only at the start of input, so Scanner returns the entire stream as
     * one token. An empty stream has no token, next() throws NoSuchElementException, and the
     * result is "".
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }


    /**
     * Each call builds a new playlist and refills the shared mylist before choosing entries. Items
     * are kept in the order they appear in the text, and an entry is added at most once, because
     * the grouped and ungrouped tests below exclude each other.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist mPlaylist = new M3UPlaylist();
        List<M3UItem> mItems = new ArrayList<M3UItem>();
        String[] str_array = convertStreamToString(inputStream).split(EXT_INF);

        // First pass: collect the distinct group titles of stream entries
            for (int j = 0; j < str_array.length; j++) {


                String item1 = str_array[j];
                if (item1 != null && item1.contains("http")) {
                    // Only .ts or .m3u8 entries count toward the group list. A group that appears
                    // only with other link types never takes a place in mylist, yet the second
                    // pass keeps any http entry of the chosen group.
                    if (item1.contains(".ts") || item1.contains(".m3u8")) {
                        M3UItem m3uItem1 = new M3UItem();

                        String[] container1 = M3UParserUniverzal.podijeli(item1);
                        if (container1[0].contains(EXT_GROUP)) {
                            // The quoted group-title value alone is taken, without '=' or quotes.
                            // group-title="News" as the last attribute gives News. Any
                            // attribute that follows it is left out of the group name.
                            group = M3UParserUniverzal.nazivGrupe(container1[0]);
                            // Only the first sighting of a name is added, so the list holds
                            // distinct names in first-seen order and index 17 is the 18th such
                            // group.
                            if (!mylist.contains(group)){
                                mylist.add(group);
                                Log.i(TAGGRUPA, group);
                            }
                            m3uItem1.setItemGroup(group);

                            }
                    }
                }

            }

        // Second pass: keep entries of the 18th collected group, or ungrouped "TR" entries
            for (int i = 0; i < str_array.length; i++) {


                String item = str_array[i];
                // Unlike the first pass, no .ts or .m3u8 check is made here, so any piece
                // containing "http" can be kept.
                if (item != null && item.contains("http")) {
                    M3UItem m3uItem = new M3UItem();

                    // The first element is where group-title and tvg-logo are searched, and the
                    // second is where the link and name are taken from. Both branch tests below
                    // read this same array.
                    String[] container = M3UParserUniverzal.podijeli(item);
                    // With fewer than 18 distinct groups in mylist, no grouped entry is kept.
                    // The test is an exact match on the group-title value. So
                    // groups whose names contain the 18th name do not match, and neither does any other
                    // attribute text that contains it.
                    if (mylist.size() > 17 && container[0].contains(EXT_GROUP) && M3UParserUniverzal.nazivGrupe(container[0]).equals(mylist.get(17))) {

                        // This branch and the one after it run the same code, and their tests are
                        // complementary, so exactly one runs for a matching entry and tvg-logo
                        // does not change the result.
                        if (container[0].contains(EXT_LOGO)) {
                            try {

                                // indexOf finds the first "http", which may be inside the title
                                // text and not in the link.
                                if (container[1].contains(EXT_URL)) {
                                // Everything from that point to the end of the piece becomes the
                                // link, with line breaks removed. Any further lines before the
                                // next #EXTINF: are therefore joined onto it.
                                String linkovi = container[1].substring(container[1].indexOf(EXT_URL)).
                                        replace("\n", "").replace("\r", "");
                                m3uItem.setItemUrl(linkovi);
                                Log.i(TAGURL, linkovi);


                                String imena = container[1].substring(0, container[1].indexOf(EXT_URL)).
                                        replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                        replace("[COLOR red]","").replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").replace("Test>","").
                                        replace("[COLOR orange]","").replace("[COLOR purple]","").
                                        replace("[COLOR green]","")
                                        .replace("[COLOR yellow]","")
                                        .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                        .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");
                                m3uItem.setItemName(imena);
                                Log.i(TAGIME, imena);




                            }

                                if (container[1].contains(EXT_URLS)) {
                                    String linkovi = container[1].substring(container[1].indexOf(EXT_URLS)).
                                            replace("\n", "").replace("\r", "");
                                    m3uItem.setItemUrl(linkovi);
                                    Log.i(TAGURL, linkovi);


                                    String imena = container[1].substring(0, container[1].indexOf(EXT_URLS)).
                                            replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                            replace("[COLOR red]","").replace("[COLOR magenta]","").
                                            replace("[COLOR gold]","").replace("Test>","").
                                            replace("[COLOR orange]","").replace("[COLOR purple]","").
                                            replace("[COLOR green]","")
                                            .replace("[COLOR yellow]","")
                                            .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3uItem.setItemName(imena);
                                    Log.i(TAGIME, imena);


                                }
                            } catch (Exception exception){
                                // fillInStackTrace returns the exception itself, so concatenation
                                // logs only its toString text, not the stack trace.
                                Log.e("Google", "Error: " + exception.fillInStackTrace());
                                }
                            // Reached even after a caught exception, or when the link piece has no
                            // "http", for example when the only http text was a tvg-logo URL in
                            // the attribute piece. The item is then added with only the fields set
                            // before that point.
                            mItems.add(m3uItem);



                        }


                        // Same steps as the tvg-logo branch above. It is kept separate only by the
                        // complementary test.
                        if (!container[0].contains(EXT_LOGO)) {
                            try {
                                if (container[1].contains(EXT_URL)) {
                                String linkovi = container[1].substring(container[1].indexOf(EXT_URL)).
                                        replace("\n", "").replace("\r", "");
                                m3uItem.setItemUrl(linkovi);
                                Log.i(TAGURL, linkovi);


                                String imena = container[1].substring(0, container[1].indexOf(EXT_URL)).
                                        replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                        replace("[COLOR red]","").replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").replace("Test>","").
                                        replace("[COLOR orange]","").replace("[COLOR purple]","").
                                        replace("[COLOR green]","")
                                        .replace("[COLOR yellow]","")
                                        .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                        .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                        .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                        .replace("plugin://", "");
                                m3uItem.setItemName(imena);
                                Log.i(TAGIME, imena);



                            }
                                if (container[1].contains(EXT_URLS)) {
                                    String linkovi = container[1].substring(container[1].indexOf(EXT_URLS)).
                                            replace("\n", "").replace("\r", "");
                                    m3uItem.setItemUrl(linkovi);
                                    Log.i(TAGURL, linkovi);


                                    String imena = container[1].substring(0, container[1].indexOf(EXT_URLS)).
                                            replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                            replace("[COLOR red]","").replace("[COLOR magenta]","").
                                            replace("[COLOR gold]","").replace("Test>","").
                                            replace("[COLOR orange]","").replace("[COLOR purple]","").
                                            replace("[COLOR green]","")
                                            .replace("[COLOR yellow]","")
                                            .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3uItem.setItemName(imena);
                                    Log.i(TAGIME, imena);



                                }





                            } catch (Exception exception){
                                Log.e("Google", "Error: " + exception.fillInStackTrace());
                            }
                            // Added under the same conditions as the tvg-logo branch, so a
                            // matching entry yields one item either way.
                            mItems.add(m3uItem);


                        }

                    }

                    // Excludes the grouped test above, which needs group-title, so no piece can be
                    // added by both.
                    if (!container[0].contains(EXT_GROUP)) {

                        // An ungrouped entry without a comma is skipped. The markers are matched
                        // anywhere in the
                        // title part, and that part includes the link text.
                        if (container.length > 1 && (container[1].contains("TR_") ||
                                container[1].contains("TR:") ||
                                container[1].contains(" TR") ||
                                container[1].contains("(TR)"))) {

                            // The two branches here again run identical code. The length check
                            // above means container[1] exists, so exceptions caught here come from
                            // other causes.
                            if (container[0].contains(EXT_LOGO)) {
                                try {
                                    if (container[1].contains(EXT_URL)) {
                                    String linkovi = container[1].substring(container[1].indexOf(EXT_URL)).
                                            replace("\n", "").replace("\r", "");
                                    m3uItem.setItemUrl(linkovi);
                                    Log.i(TAGURL, linkovi);


                                    String imena = container[1].substring(0, container[1].indexOf(EXT_URL)).
                                            replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                            replace("[COLOR red]","").replace("[COLOR magenta]","").
                                            replace("[COLOR gold]","").replace("Test>","").
                                            replace("[COLOR orange]","").replace("[COLOR purple]","").
                                            replace("[COLOR green]","")
                                            .replace("[COLOR yellow]","")
                                            .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3uItem.setItemName(imena);
                                    Log.i(TAGIME, imena);



                                }
                                    if (container[1].contains(EXT_URLS)) {
                                        String linkovi = container[1].substring(container[1].indexOf(EXT_URLS)).
                                                replace("\n", "").replace("\r", "");
                                        m3uItem.setItemUrl(linkovi);
                                        Log.i(TAGURL, linkovi);


                                        String imena = container[1].substring(0, container[1].indexOf(EXT_URLS)).
                                                replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                                replace("[COLOR red]","").replace("[COLOR magenta]","").
                                                replace("[COLOR gold]","").replace("Test>","").
                                                replace("[COLOR orange]","").replace("[COLOR purple]","").
                                                replace("[COLOR green]","")
                                                .replace("[COLOR yellow]","")
                                                .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                                .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                                .replace("plugin://", "");
                                        m3uItem.setItemName(imena);
                                        Log.i(TAGIME, imena);



                                    }

                                } catch (Exception exception){
                                    Log.e("Google", "Error: " + exception.fillInStackTrace());
                                }
                                mItems.add(m3uItem);

                            }

                            // Complement of the tvg-logo test above, so each TR entry is added
                            // once.
                            if (!container[0].contains(EXT_LOGO)) {
                                try {
                                    if (container[1].contains(EXT_URL)) {
                                    String linkovi = container[1].substring(container[1].indexOf(EXT_URL)).
                                            replace("\n", "").replace("\r", "");
                                    m3uItem.setItemUrl(linkovi);
                                    Log.i(TAGURL, linkovi);


                                    String imena = container[1].substring(0, container[1].indexOf(EXT_URL)).
                                            replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                            replace("[COLOR red]","").replace("[COLOR magenta]","").
                                            replace("[COLOR gold]","").replace("Test>","").
                                            replace("[COLOR orange]","").replace("[COLOR purple]","").
                                            replace("[COLOR green]","")
                                            .replace("[COLOR yellow]","")
                                            .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                            .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3uItem.setItemName(imena);
                                    Log.i(TAGIME, imena);



                                }
                                    if (container[1].contains(EXT_URLS)) {
                                        String linkovi = container[1].substring(container[1].indexOf(EXT_URLS)).
                                                replace("\n", "").replace("\r", "");
                                        m3uItem.setItemUrl(linkovi);
                                        Log.i(TAGURL, linkovi);


                                        String imena = container[1].substring(0, container[1].indexOf(EXT_URLS)).
                                                replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").
                                                replace("[COLOR red]","").replace("[COLOR magenta]","").
                                                replace("[COLOR gold]","").replace("Test>","").
                                                replace("[COLOR orange]","").replace("[COLOR purple]","").
                                                replace("[COLOR green]","")
                                                .replace("[COLOR yellow]","")
                                                .replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                                .replace("[COLOR pink]","").replace("[COLOR tan]","")
                                                .replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                                .replace("plugin://", "");
                                        m3uItem.setItemName(imena);
                                        Log.i(TAGIME, imena);



                                    }

                                } catch (Exception exception){
                                    Log.e("Google", "Error: " + exception.fillInStackTrace());
                                }
                                // Final add for ungrouped TR entries without tvg-logo.
                                mItems.add(m3uItem);

                            }
                        }
                    }
                }
            }
        // Holds grouped and TR entries mixed together in playlist order. With fewer than 18 groups
        // it holds only the TR entries, or nothing.
        mPlaylist.setPlaylistItems(mItems);
        return mPlaylist;

    }}
