/*
 * Reads a whole M3U playlist stream and builds an M3UPlaylist holding just two kinds of entries:
 * those in the sixteenth distinct group-title and those with no group-title whose title part
 * carries an RO marker. parseFile reads the text once, splits it at each #EXTINF: tag and makes
 * two passes over the chunks. The first pass collects group names in order of first appearance
 * into mylist. The second pass needs that finished list to pick the group at index 15, and turns
 * each matching chunk into an M3UItem with URL, name and, where present, logo. Chunk splitting and
 * group extraction are done by the static helpers podijeli and nazivGrupe of M3UParserUniverzal.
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
 * parseFile writes the instance fields mylist and group, so two calls running at once on one
 * object would share them.
 */
public class M3UParserUniverzalGrupa16 {


    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_JEDAN = "-1";
    /**
     * EXT_URL below also matches "https", so a secure link satisfies both tests in parseFile. This
     * constant is checked second and, when present, sets the final URL.
     */
    private static final String EXT_URLS = "https://";
    private static final String EXT_URL= "http";
    private static final String TAGBROJAC = "Brojac";
    /**
     * Log tags for the group, logo, name and URL messages written while parsing.
     */
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGLOGO = "Logo";
    private static final String TAGIME = "Ime";
    private static final String TAGURL = "Link";

    String[] result;
    int counter = 0;
    String group2 = "jabo";
    String grupa3;
    boolean postavi1, postavi2;



    /**
     * Distinct group names in order of first appearance. It is an instance field and parseFile
     * clears it first, so a second call on the same object does not keep the groups from earlier
     * input.
     */
    ArrayList<String> mylist = new ArrayList<String>();

    /**
     * The "\A" delimiter matches only at the start of input, so the single token returned is the
     * entire stream. An empty stream has no token, so next() throws NoSuchElementException and an
     * empty string is returned.
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    String group1,group;

    /**
     * Two passes are needed because index 15 of mylist is known only after every group has been
     * seen. If fewer than sixteen groups exist, only the group-less RO entries are returned.
     */
    public M3UPlaylist parseFile(InputStream input) throws FileNotFoundException {
        mylist.clear();
        postavi1=true;postavi2=false;
        M3UPlaylist playlist = new M3UPlaylist();
        List<M3UItem> tempPlaylist = new ArrayList<M3UItem>();

        // Chunk 0 is whatever precedes the first #EXTINF:, such as the #EXTM3U header. Each later
        // chunk holds one entry's attributes, title and URL.
        String[] result2 = convertStreamToString(input).split(EXT_INF);


        for (int j = 0; j < result2.length; j++) {

            // Only chunks with an http link and a .ts or .m3u8 path add groups, so a group whose
            // entries all lack those endings never counts toward index 15.
            if (result2[j] != null && result2[j].contains(EXT_URL)&& ((result2[j].contains(".ts") ||(result2[j].contains(".m3u8")))) ) {
                M3UItem item = new M3UItem();
                String[] result3 = M3UParserUniverzal.podijeli(result2[j]);

                if (result3[0].contains(EXT_GROUP)) {
                    // The quoted value after group-title alone becomes the group name; attributes
                    // written after it are left out.
                    group = M3UParserUniverzal.nazivGrupe(result3[0]);
                    if(mylist.contains(group)){

                    }
                    else {
                        mylist.add(group);
                        Log.i(TAGGRUPA, group);
                    }
                    item.setItemGroup(group);
                }

            }}


        //uzmi grupu 16


        for (int j = 0; j < result2.length; j++) {
            // This pass tests only for "http", which is broader than the first pass. Entries of
            // the chosen group are kept even without a .ts or .m3u8 path.
            if (result2[j] != null && (result2[j].contains(EXT_URL))) {
                M3UItem item = new M3UItem();

                // result3[1] holds everything after the first comma outside quotes, so a comma in
                // the title or URL is kept.
                String[] result3 = M3UParserUniverzal.podijeli(result2[j]);

            //ako je ima grupu 16
                //nadji mi cijele retke kojima je grupa 16

            if(mylist.size() > 15 && (result3[0].contains(EXT_GROUP))&&(M3UParserUniverzal.nazivGrupe(result3[0]).equals(mylist.get(15)))){

                if(result3[0].contains(EXT_LOGO) ) {
                    // Everything before tvg-logo, with colons and newlines removed, is stored as
                    // the duration. For "-1 tvg-logo=..." that gives "-1 " with its trailing
                    // space.
                    String ime = result3[0].substring(0,result3[0].indexOf(EXT_LOGO)).replace(":","").replace("\n","");
                    // "tvg-logo" is 8 characters, so the substring starts at its '='. The kept
                    // group mylist.get(15) is stripped.
                    String logo = result3[0].substring(result3[0].indexOf(EXT_LOGO) + 8).replace("group-title=", "").replace(mylist.get(15), "").replace("=", "").replace("\"", "").replace("\n","");
                    item.setItemDuration(ime);
                    item.setItemIcon(logo);

                    Log.i(TAGLOGO,logo);

                    try {
                        if (result3[1].contains(EXT_URL)) {
                            String uRL = result3[1].substring(result3[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                            item.setItemUrl(uRL);
                            Log.i(TAGURL, uRL);
                            String name = result3[1].substring(0,result3[1].indexOf(EXT_URL)).replace("\n","").replace("[COLOR teal]","").replace("[/COLOR]","")
                                    .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                    .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                    .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                    .replace("plugin://","");
                            item.setItemName(name);
                            Log.i(TAGIME, name);
                        }
                        if (result3[1].contains(EXT_URLS)) {
                            String uRL = result3[1].substring(result3[1].indexOf(EXT_URLS)).replace("\n","").replace("\r","");
                            item.setItemUrl(uRL);
                            Log.i(TAGURL, uRL);
                            String name = result3[1].substring(0,result3[1].indexOf(EXT_URLS)).replace("\n","").replace("[COLOR teal]","").replace("[/COLOR]","")
                                    .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                    .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                    .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                    .replace("plugin://","");
                            item.setItemName(name);
                            Log.i(TAGIME, name);
                        }
                    } catch (Exception e) {
                        // Any exception, such as a chunk with no second part, ends URL and name
                        // parsing. The item is still added afterwards with whatever fields were
                        // set before the failure.
                        Log.e("Google", "Error: " + e.fillInStackTrace());
                    }
                    tempPlaylist.add(item);
                }
                // This branch is the complement of the logo branch above, so exactly one of the
                // two adds the item. Here duration and icon stay unset.
                if (!result3[0].contains(EXT_LOGO)) {


                    try {
                        if (result3[1].contains(EXT_URL)) {
                            String uRL = result3[1].substring(result3[1].indexOf(EXT_URL)).replace("\n","").replace("\r","");
                            item.setItemUrl(uRL);
                            Log.i(TAGURL, uRL);
                            String name = result3[1].substring(0,result3[1].indexOf(EXT_URL)).replace("\n","").replace("[COLOR teal]","").replace("[/COLOR]","")
                                    .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                    .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                    .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                    .replace("plugin://","");
                            item.setItemName(name);
                            Log.i(TAGIME, name);
                        }
                        if (result3[1].contains(EXT_URLS)) {
                            String uRL = result3[1].substring(result3[1].indexOf(EXT_URLS)).replace("\n","").replace("\r","");
                            item.setItemUrl(uRL);
                            Log.i(TAGURL, uRL);
                            String name = result3[1].substring(0,result3[1].indexOf(EXT_URLS)).replace("\n","").replace("[COLOR teal]","").replace("[/COLOR]","")
                                    .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                    .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                    .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                    .replace("plugin://","");
                            item.setItemName(name);
                            Log.i(TAGIME, name);
                        }
                    } catch (Exception e) {
                        Log.e("Google", "Error: " + e.fillInStackTrace());
                    }

                tempPlaylist.add(item);
            }

        }

            // A chunk without group-title can never match the group test above, so this rule and
            // the group rule never add the same chunk twice.
            if( !result3[0].contains(EXT_GROUP)){
                // result3[1] is read outside any try here, so a group-less chunk without a comma
                // is skipped first.
                if(result3.length > 1 && ((result3[1].contains("RO_")) || (result3[1].contains("RO:")) || (result3[1].contains(" RO")) || (result3[1].contains("(RO)")))) {

                    if(result3[0].contains(EXT_LOGO) ) {

                        try {
                            if (result3[1].contains(EXT_URL)) {
                                String uRL = result3[1].substring(result3[1].indexOf(EXT_URL)).replace("\n","").replace("\r","");
                                item.setItemUrl(uRL);
                                Log.i(TAGURL, uRL);
                                String name = result3[1].substring(0,result3[1].indexOf(EXT_URL)).replace("\n","").replace("[COLOR teal]","").replace("[/COLOR]","")
                                        .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                        .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                        .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                item.setItemName(name);
                                Log.i(TAGIME, name);
                            }
                            if (result3[1].contains(EXT_URLS)) {
                                String uRL = result3[1].substring(result3[1].indexOf(EXT_URLS)).replace("\n","").replace("\r","");
                                item.setItemUrl(uRL);
                                Log.i(TAGURL, uRL);
                                String name = result3[1].substring(0,result3[1].indexOf(EXT_URLS)).replace("\n","").replace("[COLOR teal]","").replace("[/COLOR]","")
                                        .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                        .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                        .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                item.setItemName(name);
                                Log.i(TAGIME, name);
                            }
                        } catch (Exception e) {
                            // As above, a parsing failure is only logged, and the partly filled
                            // item is still appended.
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        tempPlaylist.add(item);



                    }

                    // This branch is the same as the logo branch; it exists so a chunk is added
                    // whether or not it has tvg-logo.
                    if (!result3[0].contains(EXT_LOGO)) {

                        try {
                            if (result3[1].contains(EXT_URL)) {
                                String uRL = result3[1].substring(result3[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                item.setItemUrl(uRL);
                                Log.i(TAGURL, uRL);
                                String name = result3[1].substring(0, result3[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","")
                                    .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                        .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                        .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                item.setItemName(name);
                                Log.i(TAGIME, name);
                            }
                            if (result3[1].contains(EXT_URLS)) {
                                String uRL = result3[1].substring(result3[1].indexOf(EXT_URLS)).replace("\n","").replace("\r","");
                                item.setItemUrl(uRL);
                                Log.i(TAGURL, uRL);
                                String name = result3[1].substring(0,result3[1].indexOf(EXT_URLS)).replace("\n","").replace("[COLOR teal]","").replace("[/COLOR]","")
                                        .replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","")
                                        .replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                        .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                        .replace("plugin://","");
                                item.setItemName(name);
                                Log.i(TAGIME, name);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }

                        tempPlaylist.add(item);
                    }



                }

            }
        }}


        // Items keep input order, with group-16 entries and RO entries interleaved as they appear
        // in the stream.
        playlist.setPlaylistItems(tempPlaylist);

        return playlist;
    }

}
