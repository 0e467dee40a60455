/*
 * Reads an M3U playlist stream and keeps two kinds of channels: those whose group-title equals the
 * 29th distinct group name, and ungrouped ones whose title-and-URL text carries a PL marker.
 * parseFile reads the whole stream into one string with convertStreamToString, then splits it at
 * each #EXTINF: tag so that each piece holds one entry. A first pass fills the static mylist with
 * group names in first-seen order. A second pass needs that list to find the target group, and it
 * builds one M3UItem for each entry it keeps. Static helpers of M3UParserUniverzal divide each
 * piece and pull out the group name.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa29 {
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String TAGIME ="Ime";
    private static final String TAGLOGO ="Logo";
    private static final String TAGURL ="Link";
    private static final String TAGGRUPA ="Grupa";
    private static final String TAGBROJAC ="Brojac";



    // group names collected from parsed playlists
    public static ArrayList<String> mylist = new ArrayList<String>();

    boolean postavi1,postavi2;

    String naziv;
    /**
     * Holds the group name of the last entry read in the first pass; each grouped entry overwrites
     * it, and it keeps its value between calls.
     */
    String group;

    int counter=0;

    String group2 = "jabo";
    String group1;
    String grupa3;


    /**
     * Inside parseFile, each block declares a local String named result, which hides this field,
     * so those assignments never reach it.
     */
    String[] result;

    /**
     * Returns the whole stream as one string, or an empty string when the stream has no content.
     */
    public String convertStreamToString(InputStream is)
    {
        try {
            // \A matches only at the start of input, so no later delimiter exists and next()
            // returns everything in one token, decoded with the platform default charset.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream yields no token, so next() throws. Splitting the empty string then
            // gives one piece with no http, and parseFile returns a playlist with no items.
            return "";
        }
    }


    /**
     * Runs two passes that must stay in this order, because the second reads mylist as the first
     * leaves it; the stream is read to its end and is not closed here.
     */
    public M3UPlaylist parseFile(InputStream m3uStream) throws FileNotFoundException {
        mylist.clear();
        postavi1=true;
        postavi2=false;
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        List<M3UItem> itemList = new ArrayList<>();

        // Read m3u string from inputstream
        String m3uString = convertStreamToString(m3uStream);


        String delims = "#EXTINF:";

        // Each piece after the first runs from just past one #EXTINF: tag up to the next, so it
        // holds the duration and attributes, a comma, the title and the URL line. tokens[0] holds
        // whatever precedes the first tag, such as the #EXTM3U header, and goes through the same
        // tests.
        String[] tokens = m3uString.split(delims);

        //lista grupa
        for (int i = 0; i < tokens.length; i++) {

            String line= tokens[i];
            if(line!=null){
                // Only pieces naming a .ts or .m3u8 stream add group names. A group whose entries
                // all lack those endings is left out of mylist and does not shift the 29th slot,
                // even though the second pass accepts any piece containing http.
                if((line.contains("http"))&&(line.contains(".ts")||line.contains(".m3u8")))
                {
                    M3UItem m3UItem = new M3UItem();

                    String poo= line;

                    String[] splitPoo = M3UParserUniverzal.podijeli(poo);



                    if(splitPoo[0].contains(EXT_GROUP))
                    {
                        // The quoted group-title value alone. For example,
                        // '-1 tvg-id="x" group-title="Sport" tvg-logo="y"' gives Sport.
                        group=M3UParserUniverzal.nazivGrupe(splitPoo[0]);
                        // mylist is static, so it is shared by every instance, but parseFile
                        // clears it first. Names keep first-seen order, and index 28 counts over
                        // this playlist only.
                        if(!mylist.contains(group))
                        {mylist.add(group);
                            Log.i("Grupa",group);}
                        m3UItem.setItemGroup(group);
                    }



                }

            }

        }


        // channels of the 29th group, plus ungrouped PL channels
        for (int i = 0; i < tokens.length; i++) {

            String line= tokens[i];
            if(line!=null){
                // Unlike the first pass, any piece containing http is examined here, with no test
                // on the stream ending.
                if((line.contains("http")))
                {
                    M3UItem m3UItem = new M3UItem();

                    String poo= line;

                    // Only the first comma outside quotes divides attributes from title, so
                    // commas in an attribute value or the title stay in their piece.
                    String[] splitPoo = M3UParserUniverzal.podijeli(poo);


                    // With fewer than 29 names in mylist, no grouped entry is kept. The entry's
                    // group-title value must equal the 29th name exactly.
                    if (splitPoo[0].contains("group-title") && (mylist.size() > 28 && M3UParserUniverzal.nazivGrupe(splitPoo[0]).equals(mylist.get(28))))
                    {

                        // The logo and no-logo branches test opposite conditions and run the same
                        // extraction, so each matching entry is added exactly once, whether or not
                        // tvg-logo is present.
                        if (splitPoo[0].contains(EXT_LOGO)) {

                            try {
                                if (splitPoo[1].contains(EXT_URL)) {

                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i(TAGURL, result);

                                    // The title is the text before that http, with only \n
                                    // removed, followed by the listed colour markup, "Test>" and
                                    // the plugin prefixes. The same example gives "Sport 1".
                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i(TAGIME, result);
                                }

                                if (splitPoo[1].contains(EXT_URLS)) {

                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i(TAGURL, result);

                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i(TAGIME, result);
                                }
                            } catch (Exception e) {
                                // If splitPoo has no second element, reading splitPoo[1] throws
                                // and control lands here. The item is still added below, with no
                                // URL or name set.
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }

                            // The item is added after the try, so an entry whose extraction failed
                            // is still kept, and items stay in the order their pieces appear.
                            itemList.add(m3UItem);
                        }
                        // Repeats the logo branch for entries without tvg-logo. The literal log
                        // tags "Link" and "Ime" match TAGURL and TAGIME.
                        if (!splitPoo[0].contains(EXT_LOGO)) {


                            try {
                                if (splitPoo[1].contains(EXT_URL)) {

                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i("Link", result);

                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i("Ime", result);
                                }
                                if (splitPoo[1].contains(EXT_URLS)) {

                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i("Link", result);

                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i("Ime", result);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }

                            itemList.add(m3UItem);
                        }

                    }

                    // splitPoo[1] is read here outside any try, so an ungrouped entry with no
                    // comma is skipped. The grouped and ungrouped conditions exclude
                    // each other, so an entry is added at most once.
                    if(splitPoo.length > 1 && !splitPoo[0].contains(EXT_GROUP) && (splitPoo[1].contains("PL_") || splitPoo[1].contains("PL:")||splitPoo[1].contains(" PL")||splitPoo[1].contains("(PL)")))
                    {

                        if (splitPoo[0].contains(EXT_LOGO)) {

                            try {
                                if (splitPoo[1].contains(EXT_URL)) {

                                    // Uses the same cut at the first http as the grouped case.
                                    // Because the entry condition already confirmed a second
                                    // piece, the catch below is reached only if a string call
                                    // inside the try throws.
                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i(TAGURL, result);

                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i(TAGIME, result);
                                }

                                if (splitPoo[1].contains(EXT_URLS)) {

                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i(TAGURL, result);

                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i(TAGIME, result);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }

                            itemList.add(m3UItem);
                        }
                        // This no-logo counterpart holds the same steps with literal log tags, so
                        // every PL entry is added once, whether or not it has a logo.
                        if (!splitPoo[0].contains(EXT_LOGO)) {


                            try {
                                if (splitPoo[1].contains(EXT_URL)) {

                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i("Link", result);

                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i("Ime", result);
                                }
                                if (splitPoo[1].contains(EXT_URLS)) {

                                    String result = splitPoo[1].substring(splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(result);
                                    Log.i("Link", result);

                                    result = splitPoo[1].substring(0, splitPoo[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]", "").replace("[COLOR magenta]", "").replace("[COLOR gold]", "").replace("Test>", "").replace("[COLOR orange]", "").replace("[COLOR purple]", "").replace("[COLOR green]", "").replace("[COLOR yellow]", "").replace("[COLOR lime]", "").replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "").replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                    m3UItem.setItemName(result);
                                    Log.i("Ime", result);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }

                            // Nothing is deduplicated: a channel whose entry appears twice in the
                            // playlist produces two items.
                            itemList.add(m3UItem);
                        }



                    }
                }

            }

        }
        // The playlist gets only the items kept by the second pass, in the order of their pieces.
        // The group names remain in the static mylist, where other code can read them after this
        // call returns.
        m3UPlaylist.setPlaylistItems(itemList);

    return m3UPlaylist;
}

}
