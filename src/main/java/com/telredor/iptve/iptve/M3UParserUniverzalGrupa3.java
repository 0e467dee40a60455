/*
 * Reads an M3U playlist from a stream and returns an M3UPlaylist with only two kinds of entries:
 * those of the third distinct group met in the file, and ungrouped entries whose text after the
 * attributes carries one of several RS/SRB markers. The whole stream becomes one string, which is
 * split on "#EXTINF:" into chunks that both passes share. The first pass fills mylist with
 * distinct group names of .ts/.m3u8 entries. The second pass picks chunks and pulls a URL and a
 * cleaned name out of each one. Attribute splitting and group-name extraction come from static
 * helpers of M3UParserUniverzal.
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
 * Parse state lives in instance fields such as mylist and group, so two overlapping parseFile
 * calls on one instance would clear and fill the same list.
 */
public class M3UParserUniverzalGrupa3{
    /**
     * M3U extension definitions
     */
    private static final String EXT_M3U = "#EXTM3U";
    /**
     * parseFile splits on a local literal with this same text rather than on this constant.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    

    /**
     * M3U attribute definitions
     */
    private static final String EXT_ID = "tvg-name";
    /**
     * Presence is a case-sensitive substring test on result1[0], so even group-title="" counts as
     * grouped and keeps an entry out of the marker branch.
     */
    private static final String EXT_GROUP = "group-title";
    /**
     * Only chooses between two branches with the same body, so a logo attribute changes nothing in
     * the item that is produced.
     */
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_URL = "http";
    /**
     * Every text containing this also contains EXT_URL, so a check on it only passes where the
     * EXT_URL check already passed.
     */
    private static final String EXT_URLS = "https://";
    private static final String EXT_JEDAN = "-1";

    String[] result;

    /**
     * Log tag definitions
     */
    private static final String TAGIME = "Ime";
    /**
     * Together with TAGIME above, these tags label the Log.i lines written for each group, name
     * and link found while parsing.
     */
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGBROJAC = "Brojac";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    int counter=0;
String group2="jabo";
    /**
     * Holds the group of the latest grouped stream entry seen in the first pass, and keeps that
     * value after parseFile returns.
     */
    String group;
    String group1;
    String grupa3;

    /**
     * Distinct group names in first-seen order. This is cleared at the start of parseFile, so a
     * second parseFile call on the same instance starts with no groups, and index 2 always names a
     * group from the current file.
     */
    ArrayList<String> mylist = new ArrayList<String>();
    boolean postavi1;
    boolean postavi2;

    /**
     * The "\\A" delimiter matches only at the start of the input, so next() returns the whole
     * stream decoded with the default charset. An empty stream makes next() throw, and the empty
     * string returned instead splits into one empty chunk, giving an empty playlist.
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (java.util.NoSuchElementException e) {
            return "";
        }
    }
    /**
     * The first pass must finish before the second, because the second reads mylist.get(2). With
     * fewer than three distinct groups, only the ungrouped entries are kept.
     */
    public M3UPlaylist parseFile(InputStream file) throws FileNotFoundException {

        mylist.clear();
        postavi1 = true;
        postavi2 = false;
         // create a new M3U playlist object to store the parsed file
        M3UPlaylist m3uPlayList = new M3UPlaylist();
         // create a list to hold all of the playlist items in the m3u file
        List<M3UItem> m3uPlayListItems = new ArrayList<M3UItem>();

        // split the whole stream into one entry per #EXTINF tag
        String delims = "#EXTINF:";

        final String[] result;
        result = convertStreamToString(file).split(delims);

        // first pass: collect the distinct group names of stream entries
        for(int i=0; i<(result.length); i++){

            final String myLine = result[i];
            if (myLine == null)
                break;

            // Only entries with .ts or .m3u8 anywhere in them add groups. The second pass accepts
            // any entry containing "http", so groups of other entries still match there by
            // group name but never count toward the index.
            if (myLine.contains(EXT_URL) && ((myLine.contains(".ts")) || myLine.contains(".m3u8"))) {
                M3UItem m3UItem = new M3UItem();
                // result1[0] holds the attributes up to the first comma outside quotes. A comma
                // inside a quoted attribute value does not end it early.
                final String[] result1 = M3UParserUniverzal.podijeli(myLine);

                //ubacuje se grupa

                if (!result1[0].contains(EXT_GROUP))
                    continue;


                // Only the group-title value is kept. For example, `group-title="News"`
                // becomes "News". If more attributes follow, they are not part of the name:
                // `group-title="A" x="b"` becomes "A".
                group = M3UParserUniverzal.nazivGrupe(result1[0]);


                // The contains test keeps first-seen order with no repeats. Example: stream
                // entries grouped A, B, A, C give [A, B, C], and the second pass keeps group C.
                if (!mylist.contains(group)) {
                    mylist.add(group);
                    Log.i(TAGGRUPA, group);

                }
                m3UItem.setItemGroup(group);



            }

        }


        // second pass: take the entries of the third group, plus ungrouped Serbian channels
        for (int i = 0; i < (result.length); i++) {
            final String myLine = result[i];
            if (myLine == null)
                break;
            // Whether a URL is found is decided later, from result1[1] alone; this test only needs
            // "http" somewhere in the chunk.
            if (myLine.contains(EXT_URL)) {
                // The group branch and the marker branch below test opposite group-title
                // conditions, and each splits on opposite logo conditions, so each chunk adds at
                // most one item.
                M3UItem m3UItem = new M3UItem();
                // The ungrouped check below reads result1[1] outside any try, so it first checks
                // that the entry has a comma.
                final String[] result1 = M3UParserUniverzal.podijeli(myLine);
                 // This is an equality test on the group value, not a substring test on the whole
                 // attribute text. A group named "Sport HD", or a logo URL containing the third
                 // group's name, does not match.
                 if (result1[0].contains(EXT_GROUP) && mylist.size() > 2 && M3UParserUniverzal.nazivGrupe(result1[0]).equals(mylist.get(2))) {
                    //ubacuje ime
                    if (result1[0].contains(EXT_LOGO)) {
                            // If podijeli returned a single element, result1[1] throws
                            // ArrayIndexOutOfBoundsException, which the catch below logs.
                            try {


                                // When result1[1] has no "http", for example because the only URL
                                // in the chunk is in tvg-logo, neither block runs and the item
                                // stays without URL or name.
                                if (result1[1].contains(EXT_URL)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("http"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                        Log.i(TAGURL, ofset);
                                    // The name is the text between the first comma outside quotes
                                    // and the first "http". A comma in the title stays in the
                                    // name.
                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("http"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3UItem.setItemName(offsetIme);
                                        Log.i(TAGIME, offsetIme);
                                }
                                if (result1[1].contains(EXT_URLS)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("https://"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                    Log.i(TAGURL, ofset);
                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("https://"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3UItem.setItemName(offsetIme);
                                    Log.i(TAGIME, offsetIme);
                                }
                            } catch (Exception error) {
                                // Only the exception's toString goes to the log, under a fixed
                                // tag, and parsing goes on with the next chunk.
                                Log.e("Google", "Error: " + error.fillInStackTrace());
                            }

                        // The add sits after the try and runs whatever happened inside it, so a
                        // failed or empty extraction still puts an item without URL or name in the
                        // list.
                        m3uPlayListItems.add(m3UItem);
                    }

                    // Same statements as the logo branch above; the only difference is the logo
                    // condition that selects it.
                    if (!result1[0].contains(EXT_LOGO)) {
                            try {

                                if (result1[1].contains(EXT_URL)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("http"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                    Log.i(TAGURL, ofset);
                                    // Name extraction works as in the logo branch: everything
                                    // before the first "http", with "\n", the listed colour tags,
                                    // "Test>" and the plugin prefixes removed wherever they occur.
                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("http"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3UItem.setItemName(offsetIme);
                                    Log.i(TAGIME, offsetIme);
                                }
                                if (result1[1].contains(EXT_URLS)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("https://"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                    Log.i(TAGURL, ofset);
                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("https://"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");
                                    m3UItem.setItemName(offsetIme);
                                    Log.i(TAGIME, offsetIme);
                                }
                            } catch (Exception error) {
                                Log.e("Google", "Error: " + error.fillInStackTrace());
                            }

                        m3uPlayListItems.add(m3UItem);
                    }
                }
                //ako je drugi kanali u ovoj petlji
                if (result1.length > 1 && !result1[0].contains(EXT_GROUP) && ((result1[1].contains("RS_") || result1[1].contains("RS:") || result1[1].contains(" RS") || result1[1].contains("(RS)")) || (result1[1].contains("SRB") || result1[1].contains("Srb") || result1[1].contains("srb")))) {
                    //ubacuje ime
                    if (result1[0].contains(EXT_LOGO)) {
                            // Reached when podijeli gave at least two parts, there is no
                            // group-title, and a marker appears anywhere in result1[1]. Because
                            // that text includes the URL, a URL path containing "srb" qualifies
                            // just as a title does. RS markers are case-sensitive, and SRB is
                            // accepted in three spellings.
                            try {


                                if (result1[1].contains(EXT_URL)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("http"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                    Log.i(TAGURL, ofset);

                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("http"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");

                                    m3UItem.setItemName(offsetIme);
                                    Log.i(TAGIME, offsetIme);
                                }
                                if (result1[1].contains(EXT_URLS)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("https://"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                    Log.i(TAGURL, ofset);
                                    // Same https override as in the group branch, with the same
                                    // worked result.
                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("https://"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");

                                    m3UItem.setItemName(offsetIme);
                                    Log.i(TAGIME, offsetIme);
                                }
                            } catch (Exception error) {
                                Log.e("Google", "Error: " + error.fillInStackTrace());
                            }

                        m3uPlayListItems.add(m3UItem);
                    }
                    // Same extraction as the logo branch of this marker case; logo presence only
                    // selects which of the two runs.
                    if (!result1[0].contains(EXT_LOGO)) {
                            try {
                                if (result1[1].contains(EXT_URL)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("http"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                    Log.i(TAGURL, ofset);
                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("http"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");

                                    m3UItem.setItemName(offsetIme);
                                    Log.i(TAGIME, offsetIme);
                                }
                                if (result1[1].contains(EXT_URLS)) {
                                    String ofset = result1[1].substring(result1[1].indexOf("https://"));
                                    ofset = ofset.replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(ofset);
                                    Log.i(TAGURL, ofset);
                                    String offsetIme = result1[1].substring(0, result1[1].indexOf("https://"));
                                    offsetIme = offsetIme.replace("\n", "").replace("[COLOR teal]", "")
                                            .replace("[/COLOR]", "").replace("[COLOR red]", "")
                                            .replace("[COLOR magenta]", "").replace("[COLOR gold]", "")
                                            .replace("Test>", "").replace("[COLOR orange]", "")
                                            .replace("[COLOR purple]", "").replace("[COLOR green]", "")
                                            .replace("[COLOR yellow]", "").replace("[COLOR lime]", "")
                                            .replace("[COLOR lightyellow]", "").replace("[COLOR pink]", "")
                                            .replace("[COLOR tan]", "").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "")
                                            .replace("plugin://", "");

                                    m3UItem.setItemName(offsetIme);
                                    Log.i(TAGIME, offsetIme);
                                }
                            } catch (Exception error) {
                                Log.e("Google", "Error: " + error.fillInStackTrace());
                            }

                        // Marker items and group items are appended in the same loop, so the list
                        // keeps the chunk order of the stream with both kinds interleaved.
                        m3uPlayListItems.add(m3UItem);
                    }

            }

            }
        }
        // The list is handed over as built, without sorting or removing duplicates, so a channel
        // that appears twice in the stream appears twice here.
        m3uPlayList.setPlaylistItems(m3uPlayListItems);

        // With fewer than three distinct stream groups and no marker entries, the result is a
        // playlist with an empty item list, not null.
        return m3uPlayList;

    }
}
