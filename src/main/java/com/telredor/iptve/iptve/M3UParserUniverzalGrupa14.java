/*
 * Reads an M3U playlist from a stream and returns an M3UPlaylist holding only two kinds of entry:
 * those of one group, the 14th distinct group-title in file order, and ungrouped entries whose
 * text carries a marker such as "ES:" or "(ES)". parseFile turns the whole stream into one string
 * with convertStreamToString and cuts it at each #EXTINF: tag. It then walks the chunks twice: the
 * first pass fills the instance list mylist with group names, and the second uses mylist.get(13)
 * to decide which chunks to keep. Each kept chunk becomes one M3UItem with a URL and a cleaned
 * display name, and grouped entries with a tvg-logo also get an icon and the leading attribute
 * text. Splitting a chunk and reading its group name are done by static helpers of
 * M3UParserUniverzal.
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
 * Parsing state lives in instance fields such as mylist and group, so every parseFile call on one
 * instance works on the same objects; parseFile resets mylist at its start but does not reset
 * group.
 */
public class M3UParserUniverzalGrupa14 {

    /**
     * TAGGRUPA, TAGIME, TAGLOGO and TAGURL are the Log tags parseFile uses when it logs group
     * names, display names, logos and URLs.
     */
    private final static String TAGBROJAC = "Brojac";
    private final static String TAGGRUPA = "Grupa";
    private final static String TAGIME = "Ime";
    private final static String TAGLOGO = "Logo";
    private final static String TAGURL = "Link";


    //EXT_M3U i EXT_PLAYLIST_NAME se ne koristi ali se cesto vidi
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    /**
     * Separator for splitting the playlist text: every chunk after the first begins just after one
     * #EXTINF: tag, with the attribute text first and the title and URL after it.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_GROUP = "group-title";
    /**
     * Because "https" also starts with "http", the chunk filters that test for this value accept
     * entries with either scheme.
     */
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_JEDAN = "-1";
    int counter = 0;
    String grupa3;
    boolean postavi1;
    boolean postavi2;
    /**
     * Set to each group-title value read during the first pass of parseFile, so after a call it
     * holds the last group name seen.
     */
    String group;
    String group1;
    String[] result;
    String group2 = "jabo";
    /**
     * mylist is an instance field that parseFile clears first, so group names from earlier calls
     * on the same instance do not shift which name sits at index 13.
     */
    ArrayList<String> mylist = new ArrayList<String>();

    /**
     * Returns the whole stream as one string, decoded with the platform default charset.
     */
    public String convertStreamToString(InputStream is) {
        try {
            // The \A delimiter matches only at the start of input, so the single token returned by
            // next() is the entire stream content.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next() throws and the method returns an empty
            // string; parseFile then finds no chunks to keep and returns a playlist with an empty
            // item list.
            return "";
        }
    }

    /**
     * Parse an M3U file
     * @param stream
     */
    public M3UPlaylist parseFile(InputStream stream) throws FileNotFoundException{
        mylist.clear();
        postavi1=true;
        postavi2=false;
        String name;
        String logo;
        String url;
        // This local result shadows the String[] field of the same name; it is the M3UPlaylist
        // that the method fills and returns.
        M3UPlaylist result = new M3UPlaylist();
        List<M3UItem> resultItems = new ArrayList<>();
        String[] hashPlaylist = null;

       String j2=convertStreamToString(stream);
        // The first element holds whatever comes before the first #EXTINF:, such as the #EXTM3U
        // header; the http test below skips it unless it contains a URL.
        hashPlaylist = j2.split(EXT_INF);
        // First pass: collect the distinct group names
        for (String textFile:hashPlaylist) {
            if (textFile != null) {
                if (textFile.contains(EXT_URL)) {
                    // Only chunks that name a .ts or .m3u8 stream add group names, so a group
                    // whose entries all lack these extensions does not count toward index 13. The
                    // second pass has no such test, so any http entry in the chosen group is kept.
                    if ((textFile.contains(".ts"))||(textFile.contains(".m3u8"))) {
                        M3UItem item = new M3UItem();
                        // myArray[0] holds the attribute text and myArray[1] holds the title plus
                        // URL. The split is at the first comma outside quotes, so a comma inside
                        // the title stays in myArray[1].
                        String[] myArray = M3UParserUniverzal.podijeli(textFile);
                        if(myArray[0].contains("group-title")) {
                            // The quoted group-title value alone. For `-1 tvg-name="A"
                            // group-title="News"` this gives `News`. Any attributes after
                            // group-title are left out of the value.
                            group = M3UParserUniverzal.nazivGrupe(myArray[0]);
                            // mylist keeps first-seen order with no duplicates, so if groups
                            // appear as A, B, A, C, the list is [A, B, C]. Index 13 is therefore
                            // the 14th distinct group name in file order.
                            if (mylist.contains(group) != true) {
                                mylist.add(group);
                                Log.i(TAGGRUPA,group);
                            }
                                item.setItemGroup(group);
                        }
                    }
                }
            }
        }
            // Second pass: keep entries of the 14th group, plus ungrouped Spanish entries
            for (String textFile : hashPlaylist) {
                if (textFile != null) {
                    if (textFile.contains(EXT_URL)) {
                        // A fresh item per chunk; the grouped and ungrouped branches below exclude
                        // each other and each adds the item once, so every chunk adds at most one
                        // item.
                        M3UItem item = new M3UItem();
                        String[] myArray = M3UParserUniverzal.podijeli(textFile);
                        if (myArray[0].contains("group-title")) {
                            // With fewer than 14 distinct groups in mylist no grouped entry is
                            // kept. The match is an exact test on the group-title value, so
                            // a group "News" does not match an entry in "World News".
                            if (mylist.size() > 13 && M3UParserUniverzal.nazivGrupe(myArray[0]).equals(mylist.get(13))) {
                                if (myArray[0].contains("tvg-logo")) {
                                    // For `-1 tvg-name="A" tvg-logo="x.png" group-title="News"`
                                    // this yields `-1 tvg-name="A" `, the attribute text before
                                    // tvg-logo with colons and line breaks removed, which is
                                    // stored as the item's duration.
                                    name = myArray[0].substring(0, myArray[0].indexOf("tvg-logo")).replace(":", "").replace("\n", "");
                                    // The offset 8 is the length of "tvg-logo". `="x.png"
                                    // group-title="News"` becomes `x.png` once the group-title
                                    // key, the kept group mylist.get(13), "=" and quotes are removed.
                                    logo = myArray[0].substring(myArray[0].indexOf("tvg-logo") + 8).replace("group-title=", "").replace(mylist.get(13), "").replace("=", "").replace("\"", "").replace("\n", "");
                                    item.setItemDuration(name);
                                    item.setItemIcon(logo);
                                    Log.i(TAGLOGO, logo);
                                    // Any exception raised while the URL and name are cut out is
                                    // logged and swallowed. The item is still added below, with
                                    // only the fields that were set before the failure.
                                    try {
                                        if (myArray[1].contains("http")) {
                                            url = myArray[1].substring(myArray[1].indexOf("http")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("http")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                        if (myArray[1].contains("https://")) {
                                            url = myArray[1].substring(myArray[1].indexOf("https://")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("https://")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                    } catch (Exception exp) {
                                        Log.e("Google","Error: "+exp.fillInStackTrace());
                                    }
                                    // Added even when no URL was found or an exception was caught,
                                    // so the result can contain items without a URL.
                                    resultItems.add(item);
                                }
                                // Same URL and name handling as the tvg-logo branch, but no icon
                                // or duration is set.
                                if (!myArray[0].contains("tvg-logo")) {
                                    try {
                                        if (myArray[1].contains("http")) {
                                            url = myArray[1].substring(myArray[1].indexOf("http")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("http")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                        if (myArray[1].contains("https://")) {
                                            url = myArray[1].substring(myArray[1].indexOf("https://")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("https://")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }

                                    } catch (Exception exp) {
                                        Log.e("Google","Error: "+exp.fillInStackTrace());
                                    }
                                    resultItems.add(item);
                                }
                            }
                        }
                        if (!myArray[0].contains("group-title")) {
                            // The markers are case-sensitive substring tests on the whole
                            // title-plus-URL text, so a match can come from the URL as well;
                            // "ESPN" matches through "ESP". The length check guards the access to
                            // myArray[1].
                            if (myArray.length > 1 && (myArray[1].contains("ES_") || myArray[1].contains(",SP") ||myArray[1].contains("ES:") ||myArray[1].contains("SP:")||myArray[1].contains(" ES") ||myArray[1].contains("ESP") ||myArray[1].contains("(ES)"))) {
                                // This branch and the one below do identical work; ungrouped items
                                // never receive an icon or duration.
                                if (myArray[0].contains("tvg-logo")) {
                                    try {
                                        if (myArray[1].contains("http")) {
                                            url = myArray[1].substring(myArray[1].indexOf("http")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("http")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                        if (myArray[1].contains("https://")) {
                                            url = myArray[1].substring(myArray[1].indexOf("https://")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("https://")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                    } catch (Exception exp) {
                                        Log.e("Google","Error: "+exp.fillInStackTrace());
                                    }
                                    resultItems.add(item);
                                }

                                if (!myArray[0].contains("tvg-logo")) {
                                    try {
                                        if (myArray[1].contains("http")) {
                                            url = myArray[1].substring(myArray[1].indexOf("http")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("http")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                        if (myArray[1].contains("https://")) {
                                            url = myArray[1].substring(myArray[1].indexOf("https://")).replace("\n", "").replace("\r", "");
                                            item.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            name = myArray[1].substring(0, myArray[1].indexOf("https://")).replace("\n", "").replace("[COLOR teal]", "").replace("[/COLOR]", "").replace("[COLOR red]","").replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","").replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","").replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "").replace("plugin://", "");
                                            item.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                    } catch (Exception exp) {
                                        Log.e("Google", "Error: "+exp.fillInStackTrace());

                                    }
                                    resultItems.add(item);
                                }
                            }
                        }
                    }
                }
            }
            // Items appear in file order, with kept entries of the chosen group and marked
            // ungrouped entries interleaved as they occur.
            result.setPlaylistItems(resultItems);
            return result;
        }
    }
