/*
 * Reads a whole M3U playlist from a stream and builds an M3UPlaylist from some of its entries. The
 * text is cut at each #EXTINF: marker, and parseFile walks the pieces twice. The first walk
 * records distinct group-title values in the static mylist. The second walk keeps two kinds of
 * entry: grouped entries whose group equals the seventeenth recorded name, and ungrouped entries
 * whose title and link text contains GR. Each kept piece is split by M3UParserUniverzal.podijeli,
 * and its link and a cleaned display name are set on a new M3UItem. mylist is shared by every
 * instance and is cleared and refilled by each parseFile call.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

//veliki parser za ostale liste, prva dioba
public class M3UParserUniverzalGrupa17 {

    private static final String EXT_M3U = "#EXTM3U";
    /**
     * Used as the split separator in parseFile. The colon is part of the marker, so each piece
     * starts right at the attribute list, as in -1 tvg-name="A" group-title="Sport",A.
     */
    private static final String EXT_INF = "#EXTINF:";
    /**
     * Searched only in the attribute part of a piece, to tell grouped entries from ungrouped ones
     * in both passes.
     */
    private static final String EXT_GROUP = "group-title";
    /**
     * Only its presence in the attribute part picks between two branches of the second pass. The
     * logo value itself is never read.
     */
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";

    /**
     * Android log tags: Ime for names, Grupa for newly recorded groups, Link for URLs.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    private static final String TAGBROJAC = "Brojac";

    /**
     * Group names in order of first appearance, without duplicates. It is static and is
     * cleared at the start of parseFile, so groups from earlier parses do not change which name
     * sits at index 16.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();

    int counter = 0;

    boolean postavi1;
    boolean postavi2;
    String group2 = "jabo";
    String[] result;
    String group;
    String group1;
    String grupa3;
    String naziv;


    /**
     * Returns the whole stream as one string. The \A delimiter matches only at the very start of
     * input, so the Scanner's single token is all of it. The Scanner uses the platform default
     * charset and is not closed here, so the caller still owns the stream.
     */
    public String convertStreamToString(InputStream is) {
        Scanner s = new Scanner(is).useDelimiter("\\A");
        try {
            return s.next();
        } catch (NoSuchElementException e) {

            // An empty stream has no token. The empty string then splits into one empty piece with
            // no http in it, and parseFile returns a playlist with no items.
            return "";
        }
    }


    /**
     * Two passes over the same entries. The first pass fills mylist with group names. The second
     * pass builds items from two kinds of entry: those whose group-title is mylist.get(16),
     * and those without group-title whose text after the first comma contains "GR".
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        // Must run before the first pass, so that index 16 counts only the groups of this input.
        mylist.clear();
        M3UPlaylist m3UPlaylist;
        M3UItem m3UItem;
        List<M3UItem> itemList;
        postavi1 = true;
        postavi2 = false;

        // A fresh playlist and item list on each call, so items from an earlier parse never appear
        // in this result.
        m3UPlaylist = new M3UPlaylist();

        itemList = new ArrayList<M3UItem>();
        // The stream is read to its end here, so the caller cannot read it again.
        String content = convertStreamToString(inputStream);
        // Piece 0 is whatever comes before the first #EXTINF:, usually the #EXTM3U header. Each
        // later piece holds one entry's attributes, a comma, the title, the link and any lines up
        // to the next marker. Without any marker, the whole text is a single piece.
        String[] lines = content.split(EXT_INF);



        // First pass. Only pieces with http and with .ts or .m3u8 add names to mylist, so groups
        // whose entries all use other link types are never counted toward index 16.
        for (int i = 0; i < lines.length; i++) {


            String line = lines[i];

            if (line != null) {

                if (line.contains(EXT_URL)) {
                    // Both are plain substring tests on the whole piece, so a match inside a title
                    // or an attribute also counts.
                    if (line.contains(".ts") || line.contains(".m3u8")) {

                        // This item is never added to itemList. The pass exists only to record
                        // group names, in the order the pieces appear.
                        m3UItem = new M3UItem();
                        String[] tempArray;
                        // Index 0 is the attribute part before the first comma outside quotes, and
                        // index 1 is the title and link after it. A title with its own comma keeps
                        // the link in index 1.
                        tempArray = M3UParserUniverzal.podijeli(line);

                        if (tempArray[0].contains(EXT_GROUP)) {
                            // Takes the quoted group-title value alone. For -1 tvg-name="A"
                            // group-title="Sport",A this gives
                            // Sport. Attributes written after group-title are not part of the value.
                            group = M3UParserUniverzal.nazivGrupe(tempArray[0]);

                            // contains compares with equals, so names that differ only in case or
                            // spacing are recorded as separate groups and each takes its own
                            // index. For groups appearing as A, B, A, C, mylist becomes [A, B, C].
                            if (!mylist.contains(group)){
                            mylist.add(group);
                            // Logged once for each new group, not for each entry.
                            Log.i(TAGGRUPA, group);
                            }

                            m3UItem.setItemGroup(group);
                        }


                    }
                }
            }


        }   // kraj prve for petlje


        // sada vadimo link i ime
        for (int i = 0; i < lines.length; i++) {


            // Second pass. Any piece with http is considered, whatever its link type. A grouped
            // entry with a link that is neither .ts nor .m3u8 is still kept when another entry
            // recorded its group name.
            String line = lines[i];

            if (line != null) {

                if (line.contains(EXT_URL)) {

                        // One item for each piece. It is added only when one of the group tests
                        // below passes, so items keep file order with both kinds mixed.
                        m3UItem = new M3UItem();
                        String[] tempArray;
                        // Split again because the first pass kept no arrays, only names.
                        tempArray = M3UParserUniverzal.podijeli(line);


                        // citamo kod razlicite grupe
                        if (tempArray[0].contains(EXT_GROUP)) {
                            // This is an exact test on the group-title value, so it does not
                            // match when the seventeenth group name appears inside another group
                            // name or attribute. With fewer than seventeen names in mylist, no
                            // entry matches here.
                            if (mylist.size() > 16 && M3UParserUniverzal.nazivGrupe(tempArray[0]).equals(mylist.get(16))) {

                                // The tvg-logo branch and the no-logo branch run the same steps,
                                // so the choice changes nothing in the item. The item gets a URL
                                // and a name, but no group or logo, in this pass.
                                if (tempArray[0].contains(EXT_LOGO)) {
                                    try {
                                        if (tempArray[1].contains(EXT_URL)) {
                                            String tempUrl;
                                            tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URL)).
                                                    replace("\n", "")
                                                    .replace("\r", "");
                                            m3UItem.setItemUrl(tempUrl);
                                            Log.i(TAGURL, tempUrl);

                                            String dobro;
                                            dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URL))
                                                    .replace("\n", "")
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
                                            m3UItem.setItemName(dobro);

                                            Log.i(TAGIME, dobro);
                                        }
                                        if (tempArray[1].contains(EXT_URLS)) {
                                            String tempUrl;
                                            tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URLS)).
                                                    replace("\n", "")
                                                    .replace("\r", "");
                                            m3UItem.setItemUrl(tempUrl);
                                            // Logs the URL a second time when both blocks ran.
                                            Log.i(TAGURL, tempUrl);

                                            String dobro;
                                            dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URLS))
                                                    .replace("\n", "")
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
                                            m3UItem.setItemName(dobro);

                                            Log.i(TAGIME, dobro);

                                        }
                                    } catch (Exception e) {
                                        // fillInStackTrace returns the exception itself, so the
                                        // log shows its class and message. The piece is not
                                        // skipped, and the loop goes on.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }

                                    // Added even when the try block threw or set nothing, so such
                                    // an item can have no URL or name.
                                    itemList.add(m3UItem);

                                }
                                // Covers grouped entries without tvg-logo. Because the two tests
                                // are exact opposites, each matching entry is added exactly once.
                                if (!tempArray[0].contains(EXT_LOGO)) {


                                    try {
                                        if (tempArray[1].contains(EXT_URL)) {
                                            String tempUrl;
                                            tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URL)).
                                                    replace("\n", "")
                                                    .replace("\r", "");
                                            // setItemUrl may run twice for one item. The https
                                            // block below then overwrites this value.
                                            m3UItem.setItemUrl(tempUrl);
                                            Log.i(TAGURL, tempUrl);

                                            String dobro;
                                            dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URL))
                                                    .replace("\n", "")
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
                                            m3UItem.setItemName(dobro);

                                            // The name is logged before any https rewrite, so the
                                            // log can show two names for one entry.
                                            Log.i(TAGIME, dobro);
                                        }

                                        // The same https re-split as in the logo branch, with the
                                        // same overwrite rule.
                                        if (tempArray[1].contains(EXT_URLS)) {
                                            String tempUrl;
                                            tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URLS)).
                                                    replace("\n", "")
                                                    .replace("\r", "");
                                            m3UItem.setItemUrl(tempUrl);
                                            Log.i(TAGURL, tempUrl);

                                            String dobro;
                                            dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URLS))
                                                    .replace("\n", "")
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
                                            m3UItem.setItemName(dobro);

                                            Log.i(TAGIME, dobro);

                                        }
                                    } catch (Exception e) {
                                        // Failures are logged under the tag Google, like the other
                                        // catch blocks in this method.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }
                                    // Added whether or not a link was found in the title-and-link
                                    // text.
                                    itemList.add(m3UItem);

                                }
                            }

                        }

                        // citamo kod sve ostale grupe
                        if (!tempArray[0].contains(EXT_GROUP)) {
                            // "GR" is part of every other alternative, so this holds whenever the
                            // title-and-link text contains "GR" anywhere, with matching case, the
                            // link included. A piece with "http" but no comma and no group-title
                            // is skipped.
                            if (tempArray.length > 1 && (tempArray[1].contains("GR_") ||
                                    tempArray[1].contains("GR:") ||
                                    tempArray[1].contains("GR") ||
                                    tempArray[1].contains(" GR") ||
                                    tempArray[1].contains("(GR)"))) {


                                // The same logo and no-logo split as for grouped entries, with
                                // identical extraction. Only the test that admits the entry
                                // differs.
                                if (tempArray[0].contains(EXT_LOGO)) {
                                    try {
                                        if (tempArray[1].contains(EXT_URL)) {
                                            String tempUrl;
                                            tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URL)).
                                                    replace("\n", "")
                                                    .replace("\r", "");
                                            // The index 1 access here cannot fail for lack of an
                                            // element, because the GR test already checked the
                                            // length.
                                            m3UItem.setItemUrl(tempUrl);
                                            Log.i(TAGURL, tempUrl);

                                            String dobro;
                                            dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URL))
                                                    .replace("\n", "")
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
                                            m3UItem.setItemName(dobro);

                                            // The name keeps GR and any other title text. Only the
                                            // listed tags and prefixes are taken out.
                                            Log.i(TAGIME, dobro);
                                        }
                                        if (tempArray[1].contains(EXT_URLS)) {
                                            String tempUrl;
                                            tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URLS)).
                                                    replace("\n", "")
                                                    .replace("\r", "");
                                            m3UItem.setItemUrl(tempUrl);
                                            // The https URL also runs to the end of the piece, so
                                            // trailing lines join it in the same way.
                                            Log.i(TAGURL, tempUrl);

                                            String dobro;
                                            dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URLS))
                                                    .replace("\n", "")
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
                                            m3UItem.setItemName(dobro);

                                            Log.i(TAGIME, dobro);

                                        }
                                    } catch (Exception e) {
                                        // An exception here comes from the substring and replace
                                        // chain, not from the array access.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }

                                    // Ungrouped items carry no group, since parseFile never sets
                                    // one on them.
                                    itemList.add(m3UItem);

                                }
                            // Covers ungrouped GR entries without tvg-logo, the other half of the
                            // test above.
                            if (!tempArray[0].contains(EXT_LOGO)) {


                                try {
                                    if (tempArray[1].contains(EXT_URL)) {
                                        String tempUrl;
                                        tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URL)).
                                                replace("\n", "")
                                                .replace("\r", "");
                                        // Newlines are removed from the URL, but spaces inside it
                                        // stay as they are.
                                        m3UItem.setItemUrl(tempUrl);
                                        Log.i(TAGURL, tempUrl);

                                        String dobro;
                                        dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URL))
                                                .replace("\n", "")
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
                                        m3UItem.setItemName(dobro);

                                        Log.i(TAGIME, dobro);
                                    }
                                    if (tempArray[1].contains(EXT_URLS)) {
                                        String tempUrl;
                                        tempUrl = tempArray[1].substring(tempArray[1].indexOf(EXT_URLS)).
                                                replace("\n", "")
                                                .replace("\r", "");
                                        // When the first http was this same https link, this write
                                        // stores the same URL again.
                                        m3UItem.setItemUrl(tempUrl);
                                        Log.i(TAGURL, tempUrl);

                                        String dobro;
                                        dobro = tempArray[1].substring(0, tempArray[1].indexOf(EXT_URLS))
                                                .replace("\n", "")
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
                                        // The final name for an item is whichever of the two
                                        // blocks ran last.
                                        m3UItem.setItemName(dobro);

                                        Log.i(TAGIME, dobro);

                                    }
                                } catch (Exception e) {
                                    // Logged, and then the item is still added below.
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // Items from both group tests go into the same itemList, in file
                                // order.
                                itemList.add(m3UItem);

                            }
                            }

                        }

                }

            }
        }


        // The returned playlist holds only the items kept by the second pass. mylist stays filled
        // after return until the next parseFile call on any instance.
        m3UPlaylist.setPlaylistItems(itemList);
        return m3UPlaylist;

    }

}
