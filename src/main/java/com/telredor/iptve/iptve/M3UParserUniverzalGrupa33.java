/*
 * Reads a whole M3U stream into one string, cuts it into chunks at every #EXTINF: marker, and
 * builds an M3UPlaylist of M3UItems that carry a display name and a stream URL. parseFile makes
 * two passes over the same chunks. The first fills mylist with group names, and the second can
 * only match the chosen group after the first has finished, so the passes must stay in this order.
 * Splitting a chunk into its attribute part and its title-and-URL part, and reading the
 * group-title value, are left to M3UParserUniverzal.podijeli and nazivGrupe. Each chunk yields at
 * most one item, and items keep the order of their chunks in the file.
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
 * Splits an M3U text at each #EXTINF: marker and keeps two kinds of entries: those of one group,
 * picked by its position among all groups seen, and groupless entries whose title or URL mentions
 * sport. Groups are collected into the static mylist, which every instance and every call share
 * and which parseFile clears first. A second parse therefore starts from an empty list, and
 * index 32 points at the 33rd group of the file being parsed.
 */
public class M3UParserUniverzalGrupa33 {

    private static final String EXT_M3U = "#EXTM3U";
    /**
     * Used as the split pattern in parseFile. String.split reads it as a regular expression, but
     * none of its characters are special there, so it matches the literal marker. The marker is
     * dropped from every chunk, and the text before the first marker becomes chunk zero.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_JEDAN = "-1";
    /**
     * Appended with :// to strip a bare plugin scheme from names. This runs after the long plugin
     * prefix is removed, so that prefix can still match as a whole.
     */
    private static final String EXT_PLUGIN = "plugin";
    /**
     * Whether this text appears in the attribute part decides if an entry is handled as grouped or
     * groupless; no entry goes through both paths.
     */
    private static final String EXT_GROUP = "group-title";
    /**
     * TAGURL, TAGIME and TAGGRUPA serve only as Android log tags, for each extracted URL, each
     * name and each newly collected group; they have no effect on parsing.
     */
    private static final String TAGURL = "Link";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGBROJAC = "Brojac";
    /**
     * Holds group names in first-seen order with no duplicates. parseFile reads index 32 only when
     * this has at least 33 entries; otherwise no grouped entry is taken.
     */
    public static ArrayList<String> mylist = new ArrayList<>();


    String[] result;
    /**
     * Receives the group name of the current chunk during the first pass. The second pass computes
     * names afresh through nazivGrupe and does not read this field.
     */
    String group;
    String group1;
    String group2 = "jabo";
    String naziv;

    String grupa3;
    int counter = 0;
    boolean postavi1;
    boolean postavi2;



    public String convertStreamToString(InputStream is) {
        String s;
        try {
            // The \\A delimiter matches only at the start of input, so the single next() call
            // returns the entire stream as one token.
            s = new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next() throws. The empty string returned here
            // splits into one empty chunk with no http, and parseFile then returns an empty
            // playlist.
            return "";
        }
        return s;
    }

    /**
     * @param inputStream M3U input stream
     * @return M3U playlist
     */

    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        mylist.clear();

        postavi1 = true;
        postavi2 = false;


        M3UPlaylist m3uPlayList = new M3UPlaylist();
        List<M3UItem> m3uItems = new ArrayList<>();
        M3UItem m3uItem;
        String[] playlistStrings;
        // The whole playlist is held in memory as one string before any parsing starts.
        String str = convertStreamToString(inputStream);
        playlistStrings = str.split(EXT_INF);


        for (String Stringzablon : playlistStrings) {

            // Only chunks with http that also mention .ts or .m3u8 somewhere contribute groups. A
            // group whose entries all use other stream types never enters mylist and does not
            // count toward position 32, even though the second pass accepts such entries.
            if ((Stringzablon != null) && (Stringzablon.contains(EXT_URL)) && ((Stringzablon.contains(".ts") || (Stringzablon.contains(".m3u8"))))){

                m3uItem = new M3UItem();
                // Splitting at the first comma outside quotes keeps a title that contains a comma
                // whole in tagovi[1], together with the URL.
                String[] tagovi = M3UParserUniverzal.podijeli(Stringzablon);

                //kada uhvatimo sve kategorije iz liste
                if (tagovi[0].contains(EXT_GROUP)) {

                    // The quoted group-title value alone becomes the group. For
                    // -1 tvg-logo="l" group-title="News",... this gives News, and
                    // group-title="News" tvg-id="x" also gives News.
                    group = M3UParserUniverzal.nazivGrupe(tagovi[0]);


                    // contains keeps each name once, so mylist holds groups in the order of their
                    // first qualifying entry. With entries in groups A, B, A, C the list becomes
                    // A, B, C, and index 32 is the 33rd distinct name.
                    if (!mylist.contains(group)) {


                        mylist.add(group);

                        // Logged only when a name is first seen, so the log lists each group once.
                        Log.i(TAGGRUPA, group);
                    }
                    m3uItem.setItemGroup(group);

                }


            }

        }

        for (String Stringzablon : playlistStrings) {

            // This filter is looser than the first pass: it needs only http, so entries of the
            // chosen group are taken whatever their stream type.
            if ((Stringzablon != null) && (Stringzablon.contains(EXT_URL))) {

                // A fresh item is made for every chunk with http, but only the branches below add
                // it. Chunks that are neither in the chosen group nor groupless sport entries
                // leave nothing in the playlist.
                m3uItem = new M3UItem();
                // The match against mylist.get(32) compares the entry's group-title value
                // exactly, so another group whose name contains that name does not match.
                String[] tagovi = M3UParserUniverzal.podijeli(Stringzablon);


                //kada uhvatimo sve moje zeljene kategorije
                // only entries of the 33rd collected group are taken
                if ((tagovi[0].contains(EXT_GROUP)) && (mylist.size() > 32 && M3UParserUniverzal.nazivGrupe(tagovi[0]).equals(mylist.get(32)))) {

                    // The tvg-logo branch and the no-logo branch do the same work, and exactly one
                    // of them runs. A logo attribute therefore changes neither the name, the URL
                    // nor whether the item is added, and the logo itself is never stored on the
                    // item.
                    if (tagovi[0].contains(EXT_LOGO)) {
                        try {
                            if (tagovi[1].contains(EXT_URL)) {
                                String yyy;
                                // The URL is everything from the first http to the end of
                                // tagovi[1]. Removing \n and \r drops the line break that ends the
                                // chunk before the next #EXTINF, including the \r of CRLF files.
                                yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URL));
                                yyy = yyy.replace("\n", "");
                                yyy = yyy.replace("\r", "");
                                m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                Log.i(TAGURL, yyy);//*******************************LOGLINK

                                String zzz;
                                // The name is everything in tagovi[1] before that http, so a title
                                // on the line above the URL becomes the name once the line break
                                // is removed.
                                zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URL));
                                zzz = zzz.replace("\n", "");
                                // Colour markup is stripped one tag at a time. Only the colours
                                // listed here and the closing tag are removed, so any other colour
                                // tag stays in the name.
                                zzz = zzz.replace("[COLOR teal]", "");
                                zzz = zzz.replace("[/COLOR]", "");
                                zzz = zzz.replace("[COLOR red]", "");
                                zzz = zzz.replace("[COLOR magenta]", "");
                                zzz = zzz.replace("[COLOR gold]", "");
                                zzz = zzz.replace("Test\u003E", "");
                                zzz = zzz.replace("[COLOR orange]", "");
                                zzz = zzz.replace("[COLOR purple]", "");
                                zzz = zzz.replace("[COLOR green]", "");
                                zzz = zzz.replace("[COLOR yellow]", "");
                                zzz = zzz.replace("[COLOR lime]", "");
                                zzz = zzz.replace("[COLOR lightyellow]", "");
                                zzz = zzz.replace("[COLOR pink]", "");
                                zzz = zzz.replace("[COLOR tan]", "");
                                zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                m3uItem.setItemName(zzz);//*******************************SETNAME
                                Log.i(TAGIME, zzz);//*******************************LOGNAME

                            }
                            if (tagovi[1].contains(EXT_URLS)) {
                                String yyy;
                                yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URLS));
                                yyy = yyy.replace("\n", "");
                                yyy = yyy.replace("\r", "");
                                m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                Log.i(TAGURL, yyy);//*******************************LOGLINK

                                String zzz;
                                zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URLS));
                                zzz = zzz.replace("\n", "");
                                zzz = zzz.replace("[COLOR teal]", "");
                                zzz = zzz.replace("[/COLOR]", "");
                                zzz = zzz.replace("[COLOR red]", "");
                                zzz = zzz.replace("[COLOR magenta]", "");
                                zzz = zzz.replace("[COLOR gold]", "");
                                zzz = zzz.replace("Test\u003E", "");
                                zzz = zzz.replace("[COLOR orange]", "");
                                zzz = zzz.replace("[COLOR purple]", "");
                                zzz = zzz.replace("[COLOR green]", "");
                                zzz = zzz.replace("[COLOR yellow]", "");
                                zzz = zzz.replace("[COLOR lime]", "");
                                zzz = zzz.replace("[COLOR lightyellow]", "");
                                zzz = zzz.replace("[COLOR pink]", "");
                                zzz = zzz.replace("[COLOR tan]", "");
                                zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                m3uItem.setItemName(zzz);//*******************************SETNAME
                                Log.i(TAGIME, zzz);//*******************************LOGNAME

                            }

                        } catch (Exception e) {
                            // Any exception in the extraction is only logged, for example an
                            // ArrayIndexOutOfBoundsException when tagovi has a single element. The
                            // item is still added below, with whatever was set before the failure.
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        // Added after the try, so a matching chunk whose http lies only in the
                        // attribute part, such as a tvg-logo address, still yields an item, with
                        // no name or URL set.
                        m3uItems.add(m3uItem);

                    }

                    // Entries without tvg-logo repeat the steps above. Any change to name or URL
                    // cleanup has to be made in both grouped branches and in both groupless ones
                    // to keep the four results alike.
                    if (!(tagovi[0].contains(EXT_LOGO))) {
                        try {
                            if (tagovi[1].contains(EXT_URL)) {
                                String yyy;
                                yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URL));
                                yyy = yyy.replace("\n", "");
                                yyy = yyy.replace("\r", "");
                                m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                Log.i(TAGURL, yyy);//*******************************LOGLINK

                                String zzz;
                                zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URL));
                                zzz = zzz.replace("\n", "");
                                zzz = zzz.replace("[COLOR teal]", "");
                                zzz = zzz.replace("[/COLOR]", "");
                                zzz = zzz.replace("[COLOR red]", "");
                                zzz = zzz.replace("[COLOR magenta]", "");
                                zzz = zzz.replace("[COLOR gold]", "");
                                zzz = zzz.replace("Test\u003E", "");
                                zzz = zzz.replace("[COLOR orange]", "");
                                zzz = zzz.replace("[COLOR purple]", "");
                                zzz = zzz.replace("[COLOR green]", "");
                                zzz = zzz.replace("[COLOR yellow]", "");
                                zzz = zzz.replace("[COLOR lime]", "");
                                zzz = zzz.replace("[COLOR lightyellow]", "");
                                zzz = zzz.replace("[COLOR pink]", "");
                                zzz = zzz.replace("[COLOR tan]", "");
                                zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                m3uItem.setItemName(zzz);//*******************************SETNAME
                                Log.i(TAGIME, zzz);//*******************************LOGNAME

                            }

                            if (tagovi[1].contains(EXT_URLS)) {
                                String yyy;
                                yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URLS));
                                yyy = yyy.replace("\n", "");
                                yyy = yyy.replace("\r", "");
                                m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                Log.i(TAGURL, yyy);//*******************************LOGLINK

                                String zzz;
                                zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URLS));
                                zzz = zzz.replace("\n", "");
                                zzz = zzz.replace("[COLOR teal]", "");
                                zzz = zzz.replace("[/COLOR]", "");
                                zzz = zzz.replace("[COLOR red]", "");
                                zzz = zzz.replace("[COLOR magenta]", "");
                                zzz = zzz.replace("[COLOR gold]", "");
                                zzz = zzz.replace("Test\u003E", "");
                                zzz = zzz.replace("[COLOR orange]", "");
                                zzz = zzz.replace("[COLOR purple]", "");
                                zzz = zzz.replace("[COLOR green]", "");
                                zzz = zzz.replace("[COLOR yellow]", "");
                                zzz = zzz.replace("[COLOR lime]", "");
                                zzz = zzz.replace("[COLOR lightyellow]", "");
                                zzz = zzz.replace("[COLOR pink]", "");
                                zzz = zzz.replace("[COLOR tan]", "");
                                zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                m3uItem.setItemName(zzz);//*******************************SETNAME
                                Log.i(TAGIME, zzz);//*******************************LOGNAME

                            }

                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        m3uItems.add(m3uItem);

                    }



                }



                // entries without a group are taken when their title mentions sport
                if (!tagovi[0].contains(EXT_GROUP)) {

                    // Only the spellings SPORT, Sport and sport are tested, as substrings, so
                    // SPORTS, Sports and esports pass but SpOrt does not. The test covers title
                    // and URL together, so an address path containing sport is enough. The length
                    // check skips a chunk whose tagovi has one element, where the grouped path
                    // would instead add an empty item.
                    if (tagovi.length > 1 && (tagovi[1].contains("SPORT") || tagovi[1].contains("Sport") || tagovi[1].contains("sport"))) {
                        // As in the grouped path, the two branches are interchangeable, and the
                        // tvg-logo attribute that this test finds in tagovi[0] is not copied to
                        // the item.
                        if (tagovi[0].contains(EXT_LOGO)) {
                            try {
                                if (tagovi[1].contains(EXT_URL)) {
                                    String yyy;
                                    yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URL));
                                    yyy = yyy.replace("\n", "");
                                    yyy = yyy.replace("\r", "");
                                    m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                    Log.i(TAGURL, yyy);//*******************************LOGLINK

                                    String zzz;
                                    zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URL));
                                    zzz = zzz.replace("\n", "");
                                    zzz = zzz.replace("[COLOR teal]", "");
                                    zzz = zzz.replace("[/COLOR]", "");
                                    zzz = zzz.replace("[COLOR red]", "");
                                    zzz = zzz.replace("[COLOR magenta]", "");
                                    zzz = zzz.replace("[COLOR gold]", "");
                                    zzz = zzz.replace("Test\u003E", "");
                                    zzz = zzz.replace("[COLOR orange]", "");
                                    zzz = zzz.replace("[COLOR purple]", "");
                                    zzz = zzz.replace("[COLOR green]", "");
                                    zzz = zzz.replace("[COLOR yellow]", "");
                                    zzz = zzz.replace("[COLOR lime]", "");
                                    zzz = zzz.replace("[COLOR lightyellow]", "");
                                    zzz = zzz.replace("[COLOR pink]", "");
                                    zzz = zzz.replace("[COLOR tan]", "");
                                    zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                    m3uItem.setItemName(zzz);//*******************************SETNAME
                                    Log.i(TAGIME, zzz);//*******************************LOGNAME

                                }

                                if (tagovi[1].contains(EXT_URLS)) {
                                    String yyy;
                                    yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URLS));
                                    yyy = yyy.replace("\n", "");
                                    yyy = yyy.replace("\r", "");
                                    m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                    Log.i(TAGURL, yyy);//*******************************LOGLINK

                                    String zzz;
                                    zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URLS));
                                    zzz = zzz.replace("\n", "");
                                    zzz = zzz.replace("[COLOR teal]", "");
                                    zzz = zzz.replace("[/COLOR]", "");
                                    zzz = zzz.replace("[COLOR red]", "");
                                    zzz = zzz.replace("[COLOR magenta]", "");
                                    zzz = zzz.replace("[COLOR gold]", "");
                                    zzz = zzz.replace("Test\u003E", "");
                                    zzz = zzz.replace("[COLOR orange]", "");
                                    zzz = zzz.replace("[COLOR purple]", "");
                                    zzz = zzz.replace("[COLOR green]", "");
                                    zzz = zzz.replace("[COLOR yellow]", "");
                                    zzz = zzz.replace("[COLOR lime]", "");
                                    zzz = zzz.replace("[COLOR lightyellow]", "");
                                    zzz = zzz.replace("[COLOR pink]", "");
                                    zzz = zzz.replace("[COLOR tan]", "");
                                    zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                    m3uItem.setItemName(zzz);//*******************************SETNAME
                                    Log.i(TAGIME, zzz);//*******************************LOGNAME

                                }

                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // Added even when tagovi[1] has no address of its own. For example,
                            // sport may appear in the title while the only http is the logo in the
                            // attribute part, and the resulting item has no URL.
                            m3uItems.add(m3uItem);

                        }




                        if (!tagovi[0].contains(EXT_LOGO)) {
                            try {
                                if (tagovi[1].contains(EXT_URL)) {
                                    String yyy;
                                    yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URL));
                                    yyy = yyy.replace("\n", "");
                                    yyy = yyy.replace("\r", "");
                                    m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                    Log.i(TAGURL, yyy);//*******************************LOGLINK

                                    String zzz;
                                    zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URL));
                                    zzz = zzz.replace("\n", "");
                                    zzz = zzz.replace("[COLOR teal]", "");
                                    zzz = zzz.replace("[/COLOR]", "");
                                    zzz = zzz.replace("[COLOR red]", "");
                                    zzz = zzz.replace("[COLOR magenta]", "");
                                    zzz = zzz.replace("[COLOR gold]", "");
                                    zzz = zzz.replace("Test\u003E", "");
                                    zzz = zzz.replace("[COLOR orange]", "");
                                    zzz = zzz.replace("[COLOR purple]", "");
                                    zzz = zzz.replace("[COLOR green]", "");
                                    zzz = zzz.replace("[COLOR yellow]", "");
                                    zzz = zzz.replace("[COLOR lime]", "");
                                    zzz = zzz.replace("[COLOR lightyellow]", "");
                                    zzz = zzz.replace("[COLOR pink]", "");
                                    zzz = zzz.replace("[COLOR tan]", "");
                                    zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                    m3uItem.setItemName(zzz);//*******************************SETNAME
                                    Log.i(TAGIME, zzz);//*******************************LOGNAME

                                }

                                if (tagovi[1].contains(EXT_URLS)) {
                                    String yyy;
                                    yyy = tagovi[1].substring(tagovi[1].indexOf(EXT_URLS));
                                    yyy = yyy.replace("\n", "");
                                    yyy = yyy.replace("\r", "");
                                    m3uItem.setItemUrl(yyy);//*******************************SETLINK
                                    Log.i(TAGURL, yyy);//*******************************LOGLINK

                                    String zzz;
                                    zzz = tagovi[1].substring(0, tagovi[1].indexOf(EXT_URLS));
                                    zzz = zzz.replace("\n", "");
                                    zzz = zzz.replace("[COLOR teal]", "");
                                    zzz = zzz.replace("[/COLOR]", "");
                                    zzz = zzz.replace("[COLOR red]", "");
                                    zzz = zzz.replace("[COLOR magenta]", "");
                                    zzz = zzz.replace("[COLOR gold]", "");
                                    zzz = zzz.replace("Test\u003E", "");
                                    zzz = zzz.replace("[COLOR orange]", "");
                                    zzz = zzz.replace("[COLOR purple]", "");
                                    zzz = zzz.replace("[COLOR green]", "");
                                    zzz = zzz.replace("[COLOR yellow]", "");
                                    zzz = zzz.replace("[COLOR lime]", "");
                                    zzz = zzz.replace("[COLOR lightyellow]", "");
                                    zzz = zzz.replace("[COLOR pink]", "");
                                    zzz = zzz.replace("[COLOR tan]", "");
                                    zzz = zzz.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    zzz = zzz.replace(EXT_PLUGIN + "://", "");
                                    m3uItem.setItemName(zzz);//*******************************SETNAME
                                    Log.i(TAGIME, zzz);//*******************************LOGNAME

                                }

                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            m3uItems.add(m3uItem);

                        }



                    }//END IF

                }//END IF


            }


        }

        // Grouped entries and sport entries end up mixed in file order rather than one set after
        // the other, because each chunk is tested for both kinds within the same loop.
        m3uPlayList.setPlaylistItems(m3uItems);

        // mylist stays filled after return, so callers can read the collected group names until
        // the next parseFile call clears them.
        return m3uPlayList;
    }

}
