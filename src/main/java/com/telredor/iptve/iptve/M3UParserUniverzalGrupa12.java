/*
 * Reads an M3U playlist stream into one string, cuts it at every #EXTINF: tag, and builds an
 * M3UPlaylist holding only selected channels. parseFile makes two passes over the same segments.
 * The first pass records distinct group-title names in mylist, in order of first appearance. The
 * second keeps each entry whose group equals the twelfth recorded name, plus each ungrouped entry
 * that carries a French marker. Splitting a segment and reading its group name are done by static
 * helpers on M3UParserUniverzal; since mylist lives on the instance and each parse clears it,
 * concurrent parses on one instance would mix their group lists.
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
 * Each call to parseFile returns a new playlist; the only state carried between calls is mylist,
 * which the next call clears before use.
 */
public class M3UParserUniverzalGrupa12 {

    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_PLUGIN = "plugin";

    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";

    /**
     * These serve as Android log tags when group names, icons, links and names are written out
     * during parsing.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGURL = "Link";
    private static final String TAGBROJAC = "Brojac";
    int counter = 0;


    String[] result;
    boolean postavi1;
    boolean postavi2;
    String group2 = "jabo";
    String group1;
    String group;
    String grupa3;
    /**
     * This list is an instance field that parseFile clears first, so index 11 counts groups of
     * the current playlist only.
     */
    ArrayList<String> mylist = new ArrayList<>();

    public M3UParserUniverzalGrupa12() {
    }

    /**
     * Returns the whole stream as one string. The pattern \A matches only at the start of input,
     * so the Scanner finds no later delimiter and next() yields all the text as a single token.
     */
    public String convertStreamToString(InputStream is) {
        Scanner s = new Scanner(is).useDelimiter("\\A");

        try {

            // hasNext is false only when the stream has no characters, and throwing here lets the
            // same catch return the empty string for that case.
            if (!s.hasNext())
                throw new NoSuchElementException();

            return s.next();

        } catch (NoSuchElementException e) {
            return "";
        }
    }


    /**
     * The second pass reads mylist.get(11), so it depends on the first pass having filled mylist
     * and the two loops cannot be swapped. Empty input splits into one empty segment with no
     * "http", which yields a playlist with an empty item list.
     */
    public M3UPlaylist parseFile(InputStream io) throws FileNotFoundException {


        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist Playlist = new M3UPlaylist();
        M3UItem itemPlay;
        List<M3UItem> Itemi = new ArrayList<M3UItem>();

        String[] grupa = convertStreamToString(io).split("#EXTINF:");

        // First pass: collect the distinct group names in playlist order
        for (int i = 0; i < grupa.length; i++){
            String grupa1 = grupa[i];
            if (grupa1 != null){
                if (grupa1.contains("http")){
                    // Only segments naming a .ts or .m3u8 stream add group names. The second pass
                    // checks only for http, so an entry without either extension is still kept
                    // when another entry has registered its group.
                    if (grupa1.contains(".ts") || grupa1.contains(".m3u8")) {
                        itemPlay = new M3UItem();
                        String[] neka = M3UParserUniverzal.podijeli(grupa1);


                            if (neka[0].contains(EXT_GROUP)) {

                                // Keeps the quoted value after group-title, without '=' or quotes.
                                // For example, `-1 group-title="News"` gives News. Any
                                // attributes after group-title are left out of the name.
                                group = M3UParserUniverzal.nazivGrupe(neka[0]);

                                // Groups seen as A, B, A, C give mylist [A, B, C], and a repeated
                                // name keeps its first position.
                                if (!mylist.contains(group)) {

                                    mylist.add(group);
                                    Log.i(TAGGRUPA, group);
                                }

                                itemPlay.setItemGroup(group);

                            }




                    }
                }
            }

        }





        // Second pass: keep the entries of the twelfth group, plus ungrouped French entries
        for (int i = 0; i < grupa.length; i++){
            String grupa2 = grupa[i];
            if (grupa2 != null){
                if (grupa2.contains("http")){


                    // A fresh item is made for every segment, but it is added to the result only
                    // inside the selection branches below.
                    itemPlay = new M3UItem();
                    // Splitting at the first comma outside quotes means a name or URL that contains
                    // a comma keeps it.
                    String[]ta = M3UParserUniverzal.podijeli(grupa2);
                    // Only the text before the first unquoted comma is searched, so the words
                    // group-title inside a channel name or link do not count.
                    if (ta[0].contains(EXT_GROUP)){
                        // With fewer than twelve distinct groups in mylist, no grouped entry is
                        // selected. The test is an
                        // exact match, so a group named "Sport" does not select entries in
                        // "Sports 2".
                        if (mylist.size() > 11 && M3UParserUniverzal.nazivGrupe(ta[0]).equals(mylist.get(11))){
                            if (ta[0].contains(EXT_LOGO)){
                                String EXT_IN = (ta[0].substring(0, ta[0].indexOf(EXT_LOGO))).replace(":", "").replace("\n", "");
                                // The name matched by mylist.get(11) is removed from the logo
                                // text.
                                String EXT_LO = ((ta[0].substring((ta[0].indexOf(EXT_LOGO) + EXT_LOGO.length()))).replace(EXT_GROUP+"=", "").replace(mylist.get(11), "").replace("=", "")).replace("\"", "").replace("\n", "");

                                // For `-1 tvg-logo="x.png" group-title="News"`, with News as the
                                // twelfth group, the duration becomes `-1 ` and the icon `x.png `,
                                // each with a trailing space. Any attribute written before
                                // tvg-logo, such as tvg-name, stays in the duration text.
                                itemPlay.setItemDuration(EXT_IN);
                                itemPlay.setItemIcon(EXT_LO);

                                Log.i(TAGLOGO, EXT_LO);
                                // If the segment had no unquoted comma, ta[1] does not exist. The
                                // exception is caught and logged, and the item is still added with
                                // no link or name.
                                try {
                                    if (ta[1].contains(EXT_URL)){
                                        // Everything from the first http to the end of the segment
                                        // is kept, with CR and LF removed, so any other lines
                                        // before the next #EXTINF: end up joined to the link.
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);

                                    }


                                    if (ta[1].contains(EXT_URLS)){
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);
                                    }
                                }

                                catch (Exception e){
                                    // fillInStackTrace returns the exception itself, so the log
                                    // line holds its string form.
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }




                                // The item is added even when the try block failed part way, so it
                                // may lack a link or a name.
                                Itemi.add(itemPlay);
                            }
                            // Twelfth-group entries without tvg-logo get only a link and a name;
                            // their duration and icon are left unset.
                            if (!ta[0].contains(EXT_LOGO)){
                                try {
                                    if (ta[1].contains(EXT_URL)){
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);

                                    }


                                    if (ta[1].contains(EXT_URLS)){
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);
                                    }
                                }

                                catch (Exception e){
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                Itemi.add(itemPlay);

                            }







                        }

                    }
                    if (!ta[0].contains(EXT_GROUP)) {
                        // An ungrouped entry containing "http" but no comma has no name part and
                        // is skipped.
                        if (ta.length > 1 && (ta[1].contains("FR_") || ta[1].contains("FR:") || ta[1].contains(" FR") || ta[1].contains("(FR)"))){


                            // For ungrouped entries, the tvg-logo branch and the other branch do
                            // the same work: both set only the link and the name, so no icon or
                            // duration is read.
                            if (ta[0].contains(EXT_LOGO)){

                                try {
                                    if (ta[1].contains(EXT_URL)){
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);

                                    }


                                    if (ta[1].contains(EXT_URLS)){
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);
                                    }
                                }

                                catch (Exception e){
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }


                                // Because of the length check above, ta[1] exists on this path,
                                // and the item is added whether or not a link was found.
                                Itemi.add(itemPlay);



                            }
                            if (!ta[0].contains(EXT_LOGO)){
                                try {
                                    if (ta[1].contains(EXT_URL)){
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URL))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);

                                    }


                                    if (ta[1].contains(EXT_URLS)){
                                        String EXT_UR = ta[1].substring(ta[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");

                                        itemPlay.setItemUrl(EXT_UR);
                                        Log.i(TAGURL, EXT_UR);

                                        String EXT_NA = (ta[1].substring(0, ta[1].indexOf(EXT_URLS))).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                        itemPlay.setItemName(EXT_NA);
                                        Log.i(TAGIME, EXT_NA);
                                    }
                                }

                                catch (Exception e){
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // An ungrouped entry reaching this point always contains "http",
                                // so the first link block has set at least a link and a name.
                                Itemi.add(itemPlay);

                            }


                        }



                    }
                }
            }
        }



        // Items follow segment order, with twelfth-group and French entries interleaved as they
        // appear in the file. This method sets nothing else on the playlist.
        Playlist.setPlaylistItems(Itemi);
        return Playlist;
}
}
