/*
 * Parses M3U playlist text and keeps only two kinds of channels: those in the fourth distinct
 * group and ungrouped ones whose text carries a BH marker. parseFile reads the whole stream into
 * one string, splits it at each "#EXTINF:", and hands each chunk to M3UParserUniverzal.podijeli to
 * separate the attribute part from the name-and-URL part. A first pass fills mylist with group
 * names in first-seen order. A second pass uses mylist.get(3) to choose which grouped entries to
 * keep, so the two passes must run in that order on the same split array. Each kept entry becomes
 * an M3UItem with a URL and a cleaned name, in file order.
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
 * One instance keeps mylist between the two passes of parseFile and across calls, but parseFile
 * clears it first, so each result depends only on the stream passed in.
 */
public class M3UParserUniverzalGrupa4 {
    private static final String TAGBROJAC = "Brojac";
    /**
     * Log tags for the group, URL and channel name lines that parseFile writes to logcat.
     */
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGURL = "Link";
    private static final String TAGLOGO = "Logo";
    private static final String TAGIME = "Ime";
    /**
     * Used as the split separator. String.split takes a regex, but these characters are not regex
     * metacharacters, so the split matches the text literally.
     */
    private static final String EXTINF = "#EXTINF:";
    private static final String EXTM3U = "#EXTM3U";
    private static final String EXTURL = "http";
    private static final String EXTURLS = "https://";
    /**
     * Looked for only in the attribute part (lines[0]) to decide whether an entry takes the
     * grouped or the ungrouped path.
     */
    private static final String EXTGROUP = "group-title";
    private static final String EXTPLAYLISTNAME = "#PLAYLIST";
    /**
     * Decides which of two extraction blocks runs. Both blocks do the same work and the logo value
     * itself is not stored on the item.
     */
    private static final String EXTLOGO = "tvg-logo";
    private static final String EXTPLUGIN = "plugin";
    private static final String EXTJEDAN = "-1";
    private static final String EXTID = "tvg-name";
    String group;
    String group1;
    String grupa3;
    String[] result;
    int counter = 0;
    String group2 = "jabo";


    /**
     * Distinct group names in first-seen order. It is cleared at the start of parseFile, so with
     * repeated parseFile calls on one instance the index used in the second pass refers to the
     * current list's groups.
     */
    ArrayList<String> mylist = new ArrayList<String>();



    /**
     * Converts the contents of an InputStream to a String.
     */
    public String convertStreamToString(InputStream is) {
        try {
        // The "\A" delimiter matches only at the start of input, so the single token next()
        // returns is the whole stream. Scanner(InputStream) decodes with the platform default
        // charset.
        String myMovieList = new Scanner(is).useDelimiter("\\A").next();
            return myMovieList;
        } catch (java.util.NoSuchElementException e) {
            // An empty stream has no token, so next() throws and the parser gets "", which splits
            // into one chunk without "http" and yields an empty playlist.
            return "";
        }
    }


    boolean postavi1;
    boolean postavi2;
    /**
     * Reads the whole stream before parsing. Entries are separated only by "#EXTINF:", and fields
     * within an entry by the first comma outside quotes, so each entry's text after that comma is
     * taken to hold the name and then the URL.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {

        // Must happen before the first pass, or the groups of a previous stream would shift the
        // index used for mylist.get(3).
        mylist.clear();
        String[] result;
        postavi1=true;
        postavi2=false;
        M3UPlaylist playlist = new M3UPlaylist();
        List<M3UItem> mM3UItemList = new ArrayList<M3UItem>();

        // The whole playlist is held in memory as one string before any parsing starts.
        String streamString = convertStreamToString(inputStream);
        // result[0] is the text before the first "#EXTINF:", e.g. "#EXTM3U\n", which both passes
        // skip because it holds no "http". Each later chunk runs from one entry's attributes up to
        // the next "#EXTINF:", so it includes the URL line that follows.
        result = streamString.split(EXTINF);


        // First pass: only builds mylist, so the second pass can pick a group by its position.
        for (int i = 0; i <result.length; i++) {

            if (result[i] != null) {
                // The extension test is a substring check over the whole chunk, so ".ts" anywhere,
                // in a name or attribute, also qualifies. Entries that fail it do not count toward
                // group order, even though the second pass may still keep them.
                if (result[i].contains(EXTURL) && (result[i].contains(".ts") || result[i].contains(".m3u8"))) {
                    M3UItem mM3UItem = new M3UItem();

                    // lines[0] is the attribute text before the first comma outside quotes;
                    // lines[1], when present, is everything after it.
                    String[] lines = M3UParserUniverzal.podijeli(result[i]);

                    if (lines[0].contains(EXTGROUP)) {
                        // The group value is the group-title value alone, without "=" and quotes,
                        // so ` group-title="Sport"` gives "Sport" and `group-title="A"
                        // tvg-id="b"` gives "A". A comma inside an earlier quoted attribute
                        // value does not cut lines[0] short.
                        group = M3UParserUniverzal.nazivGrupe(lines[0]);
                        // The linear contains check keeps one copy per group and the order of
                        // first appearance. For example, groups seen as News, Sport, News, Kids,
                        // Movies give [News, Sport, Kids, Movies].
                        if (!mylist.contains(group)) {

                            mylist.add(group);
                            Log.i(TAGGRUPA, group);

                        }
                        mM3UItem.setItemGroup(group);

                    }

                }
            }

        }
        // Second pass: any chunk with "http" is considered, without the .ts/.m3u8 filter of the
        // first pass. A grouped entry of any extension is kept if its group matches.
        for (int i = 0; i <result.length; i++) {

                if (result[i] != null) {
                    if (result[i].contains(EXTURL)) {
                        M3UItem mM3UItem = new M3UItem();
                        String name = "";
                        String nurl = "";

                        String[] lines = M3UParserUniverzal.podijeli(result[i]);


                        // Grouped and ungrouped paths exclude each other, as do the logo and
                        // no-logo branches inside each, so every chunk adds at most one item. With
                        // mylist [News, Sport, Kids, Movies] only "Movies" entries pass. With
                        // three or fewer groups, no grouped entry is kept at all.
                        if (lines[0].contains(EXTGROUP)) {
                            // only channels from the fourth group collected above
                            if (mylist.size() > 3 && M3UParserUniverzal.nazivGrupe(lines[0]).equals(mylist.get(3))) {

                                // Logo branch: same extraction as the no-logo branch below.
                                if (lines[0].contains(EXTLOGO)) {

                                    // If podijeli found no comma, lines[1] throws
                                    // ArrayIndexOutOfBoundsException. The catch below logs it, and
                                    // the item is still added with no URL or name set.
                                    try {
                                        if (lines[1].contains(EXTURL)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURL));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");

                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            // The name is the text between the comma and the URL.
                                            // From the example above it is "Sport HD\n", which
                                            // becomes "Sport HD" once LF is removed. Only the
                                            // colour tags listed here are removed; any other
                                            // "[COLOR ...]" stays in the name.
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURL));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                        if (lines[1].contains(EXTURLS)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURLS));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");

                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURLS));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                    } catch (Exception e) {
                                        // Logs the failure and continues with the next chunk
                                        // rather than aborting the whole parse.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }


                                    // Runs whether or not the extraction above succeeded, so a
                                    // partly filled item can reach the playlist.
                                    mM3UItemList.add(mM3UItem);

                                }
                                // No-logo branch: same URL and name extraction as the logo branch
                                // above.
                                if (!lines[0].contains(EXTLOGO)) {


                                    // An entry without a comma fails at lines[1] here as well, and
                                    // is still added below without a URL or name.
                                    try {
                                        if (lines[1].contains(EXTURL)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURL));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");
                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURL));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                        if (lines[1].contains(EXTURLS)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURLS));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");
                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURLS));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                    } catch (Exception e) {
                                        // Logs the failure and keeps parsing the remaining chunks.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }


                                    // Adds the item for a matching fourth-group entry without a
                                    // tvg-logo attribute.
                                    mM3UItemList.add(mM3UItem);
                                }
                            }


                        }
                        // ungrouped channels are kept only if their name carries a BH marker
                        if (!lines[0].contains(EXTGROUP)) {
                            // An ungrouped entry with no comma is skipped. The
                            // checks are case-sensitive and also look at the URL part of lines[1],
                            // so "BS" anywhere in the name or URL keeps the entry.
                            if (lines.length > 1 && ((lines[1].contains("BIH")) || (lines[1].contains(" BH")) ||
                                    (lines[1].contains("BH:")) || (lines[1].contains("BH_")) || (lines[1].contains("BS")))) {
                                // Ungrouped logo branch; lines.length > 1 was checked above, so
                                // lines[1] cannot go out of range here.
                                if (lines[0].contains(EXTLOGO)) {

                                    try {
                                        // Same URL and name extraction as the grouped branches,
                                        // applied to an entry that passed the BH marker test.
                                        if (lines[1].contains(EXTURL)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURL));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");
                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURL));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                        if (lines[1].contains(EXTURLS)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURLS));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");
                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURLS));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                    } catch (Exception e) {
                                        // Logs an extraction failure and goes on with the next
                                        // chunk.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }


                                    // Keeps the ungrouped BH entry that has a logo attribute.
                                    mM3UItemList.add(mM3UItem);
                                }
                                // Ungrouped no-logo branch, mirroring the logo branch above.
                                if (!lines[0].contains(EXTLOGO)) {

                                    try {
                                        // The URL starts at the first "http" in the name-and-URL
                                        // part, with CR and LF stripped.
                                        if (lines[1].contains(EXTURL)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURL));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");
                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURL));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                        if (lines[1].contains(EXTURLS)) {
                                            nurl = lines[1].substring(lines[1].indexOf(EXTURLS));
                                            nurl = nurl.replace("\n", "");
                                            nurl = nurl.replace("\r", "");
                                            mM3UItem.setItemUrl(nurl);
                                            Log.i(TAGURL, nurl);
                                            name = lines[1].substring(0, lines[1].indexOf(EXTURLS));
                                            name = name.replace("\n", "");
                                            name = name.replace("[COLOR teal]", "");
                                            name = name.replace("[/COLOR]", "");
                                            name = name.replace("[COLOR red]", "");
                                            name = name.replace("[COLOR magenta]", "");
                                            name = name.replace("[COLOR gold]", "");
                                            name = name.replace("Test>", "");
                                            name = name.replace("[COLOR orange]", "");
                                            name = name.replace("[COLOR purple]", "");
                                            name = name.replace("[COLOR green]", "");
                                            name = name.replace("[COLOR yellow]", "");
                                            name = name.replace("[COLOR lime]", "");
                                            name = name.replace("[COLOR lightyellow]", "");
                                            name = name.replace("[COLOR pink]", "");
                                            name = name.replace("[COLOR tan]", "");
                                            name = name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                            name = name.replace("plugin://", "");
                                            mM3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                    } catch (Exception e) {
                                        // Logs the failure and leaves the item as far as it was
                                        // filled.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }


                                    // Keeps the ungrouped BH entry that has no logo attribute.
                                    mM3UItemList.add(mM3UItem);

                                }
                            }

                        }
                    }
                }


        }
        // Items appear in the order their entries occur in the stream, since both passes walk
        // result from index 0 upward.
        playlist.setPlaylistItems(mM3UItemList);
        return playlist;


    }

}
