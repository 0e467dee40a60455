/*
 * Turns the text of an M3U playlist into an M3UPlaylist that holds only part of its entries.
 * convertStreamToString reads the whole stream into one string, and parseFile splits that string
 * into entries and walks them twice. The first pass records group-title values in mylist. The
 * second pass uses mylist to decide which entries to keep and builds one M3UItem per kept entry,
 * with link, cleaned display name and, for grouped entries with a logo, duration and icon text.
 * Splitting an entry and reading its group name are done by static helpers of M3UParserUniverzal,
 * so both passes see the same split of each entry.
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
 * Parses M3U playlist text into an M3UPlaylist. It keeps only the entries of one group, chosen by
 * its position in first-seen order, plus ungrouped entries whose name text carries an Italian
 * marker. parseFile clears mylist before collecting, so which group is chosen
 * depends only on the playlist being parsed.
 */
public class M3UParserUniverzalGrupa13{

    /**
     * Matched with contains anywhere in the attribute part, so an entry counts as grouped as soon
     * as this text appears, whatever its value.
     */
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_JEDAN = "-1";
    /**
     * Its length of 8 is why the icon is cut at indexOf(EXT_LOGO) + 8, just past the key.
     */
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";

    /**
     * These are the Log tags for group names, display names, links and icons as they are parsed.
     */
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGIME = "Ime";
    private static final String TAGURL = "Link";
    private static final String TAGLOGO = "Logo";
    private static final String TAGBROJAC = "Brojac";

    /**
     * Holds the group name of the latest stream entry read in the first pass; the second pass
     * reads group names again through nazivGrupe instead of using this field.
     */
    String group;
    String group1;
    String grupa3;
    String[] result;
    int counter = 0;

    boolean postavi1, postavi2;

    String group2 = "jabo";
    /**
     * Distinct group names in the order they were first met; index 12 decides the group kept by
     * the second pass. It stays filled after parseFile returns, holding the groups of the last
     * parsed playlist.
     */
    ArrayList<String> mylist = new ArrayList<>();

    /**
     * Returns the entire stream as one string. It does this by reading a single token with a
     * delimiter that never occurs inside the input.
     */
    public String convertStreamToString(InputStream is) {
        try {
            Scanner s = new java.util.Scanner(is);
            // The regex \A matches only at the very start of input, so the first token runs to the
            // end of the stream.
            Scanner next = s.useDelimiter("\\A");
            return next.next();
        }catch (NoSuchElementException e){
            return "";
        }
    }

    /**
     * Entries are found by splitting the text on "#EXTINF:". Within each entry, the first comma
     * outside quotes separates the attribute part (inf_split[0]) from the name-and-link part
     * (inf_split[1]), so a name or link containing a comma stays whole. When
     * fewer than 13 distinct groups have been collected, no grouped entry is kept. An ungrouped
     * entry without a comma is skipped.
     */
    public M3UPlaylist parseFile(InputStream inputstream) throws FileNotFoundException {
        // Without this reset, groups from an earlier call on the same instance would shift which
        // name sits at index 12.
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        final M3UPlaylist m3UPlaylist = new M3UPlaylist();
        final List<M3UItem> channelList = new ArrayList<>();
        // The whole playlist is held in memory as one string, so both passes can walk the same
        // split array.
        String line = convertStreamToString(inputstream);
        // Element 0 is whatever precedes the first marker, such as the #EXTM3U header. It passes
        // the filters below only if it contains "http".
        String[] splitLine = line.split(EXT_INF);
        // First pass: collect the distinct group names of stream entries
        for (int i = 0; i < splitLine.length; i++) {
            String itemLine = splitLine[i];
            if (itemLine != null) {
                if (itemLine.contains(EXT_URL)) {
                    // Only entries whose text contains ".ts" or ".m3u8" anywhere add to mylist.
                    // The second pass has no such filter, so a group whose entries never match
                    // here is never counted, yet its entries are still compared by name.
                    if ((itemLine.contains(".ts")) || (itemLine.contains(".m3u8"))) {
                        M3UItem m3UItem = new M3UItem();
                        String[] inf_split = M3UParserUniverzal.podijeli(itemLine);

                        // Entries without a group-title add nothing to mylist; they are judged
                        // only by the Italian-marker test in the second pass.
                        if (inf_split[0].contains(EXT_GROUP)) {
                            group = M3UParserUniverzal.nazivGrupe(inf_split[0]);
                            // Keeps first-seen order without duplicates. mylist is cleared at the
                            // start of parseFile, so only this playlist's names decide which name
                            // lands at index 12.
                            if (!mylist.contains(group)) {
                                mylist.add(group);
                                Log.i(TAGGRUPA, group);
                            }

                            m3UItem.setItemGroup(group);
                        }
                    }
                }

            }
        }

        // Second pass: keep entries of the 13th collected group and ungrouped Italian entries
        for (int i = 0; i < (splitLine.length); i++) {
            String itemLine = splitLine[i];
            if (itemLine != null) {
                // Every entry kept, grouped or not, must contain "http" somewhere in its text.
                if (itemLine.contains(EXT_URL)) {
                    {
                        M3UItem m3UItem = new M3UItem();
                        String[] inf_split = M3UParserUniverzal.podijeli(itemLine);

                        // Index 12 is the 13th distinct group in first-seen order. The test is an
                        // exact match on the group-title value. A group named "News"
                        // therefore does not select entries of "World News", or entries whose logo
                        // URL contains "News".
                        if (inf_split[0].contains(EXT_GROUP))
                            if (mylist.size() > 12 && M3UParserUniverzal.nazivGrupe(inf_split[0]).equals(mylist.get(12))) {
                                // Exactly one of this test and the one below runs for a matched
                                // entry, because they test the same condition negated.
                                if (inf_split[0].contains(EXT_LOGO)) {
                                    {
                                        final String duration = inf_split[0]
                                                .substring(0, inf_split[0].indexOf(EXT_LOGO))
                                                .replace(":", "")
                                                .replace("\n", "");

                                        final String icon = inf_split[0]
                                                .substring(inf_split[0].indexOf(EXT_LOGO) + 8)
                                                .replace("group-title=", "")
                                                .replace(mylist.get(12), "")
                                                .replace("=", "")
                                                .replace("\"", "")
                                                .replace("\n", "");

                                        // Duration and icon are set before the try, so they
                                        // survive any failure while reading the link and name.
                                        m3UItem.setItemDuration(duration);
                                        m3UItem.setItemIcon(icon);

                                        Log.i(TAGLOGO, icon);

                                        // Any exception here, such as a missing inf_split[1] when
                                        // the split gives one element, is only logged; the item is
                                        // still added below with whatever fields were set.
                                        try {
                                            if (inf_split[1].contains(EXT_URL)) {
                                                // The link runs from the first "http" to the end of
                                                // the entry, so any text after the URL stays in it
                                                // apart from line breaks.
                                                final String url = inf_split[1]
                                                        .substring(inf_split[1].indexOf(EXT_URL))
                                                        .replace("\n", "")
                                                        .replace("\r","");

                                                m3UItem.setItemUrl(url);
                                                Log.i(TAGURL, url);



                                                final String name = inf_split[1]
                                                        .substring(0,inf_split[1].indexOf(EXT_URL))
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
                                                        .replace("plugin://","");

                                                m3UItem.setItemName(name);
                                                Log.i(TAGIME,name);
                                            }

                                            if (inf_split[1].contains(EXT_URLS)) {
                                                final String url = inf_split[1]
                                                        .substring(inf_split[1].indexOf(EXT_URLS))
                                                        .replace("\n", "")
                                                        .replace("\r","");

                                                m3UItem.setItemUrl(url);
                                                Log.i(TAGURL, url);
                                                final String name = inf_split[1]
                                                        .substring(0,inf_split[1].indexOf(EXT_URLS))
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
                                                        .replace("plugin://","");
                                                m3UItem.setItemName(name);
                                                Log.i(TAGIME,name);
                                            }
                                        } catch (Exception e) {
                                            // fillInStackTrace returns the same exception, so the
                                            // message carries its class and text.
                                            Log.e("Google", "Error: " + e.fillInStackTrace());
                                        }
                                        // The item is added even if the try failed, so a matched
                                        // entry can appear with no link or name set.
                                        channelList.add(m3UItem);
                                    }
                                }
                                // Grouped entries without a logo get only link and name; duration
                                // and icon stay unset.
                                if (!inf_split[0].contains(EXT_LOGO)) {
                                    try {
                                        if (inf_split[1].contains(EXT_URL)) {
                                            final String url = inf_split[1]
                                                    .substring(inf_split[1].indexOf(EXT_URL))
                                                    .replace("\n", "")
                                                    .replace("\r","");

                                            m3UItem.setItemUrl(url);
                                            Log.i(TAGURL, url);

                                            String name = inf_split[1]
                                                    .substring(0,inf_split[1].indexOf(EXT_URL))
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
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }

                                        if (inf_split[1].contains(EXT_URLS)) {
                                            final String url = inf_split[1]
                                                    .substring(inf_split[1].indexOf(EXT_URLS))
                                                    .replace("\n", "")
                                                    .replace("\r","");

                                            m3UItem.setItemUrl(url);
                                            Log.i(TAGURL, url);
                                            String name = inf_split[1]
                                                    .substring(0,inf_split[1].indexOf(EXT_URLS))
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
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(name);
                                            Log.i(TAGIME, name);
                                        }
                                    } catch (Exception e) {
                                        // As above, the failure is logged and the item is still
                                        // added after it.
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }
                                    // A matched group entry without a logo is added here whether
                                    // or not a link was found.
                                    channelList.add(m3UItem);
                                }
                            }
                        // These entries skip the group test entirely, so they are kept even when
                        // mylist holds fewer than 13 names.
                        if (!inf_split[0].contains(EXT_GROUP)) {
                            // The length check keeps an entry with no second part out before
                            // inf_split[1] is read. The markers are case-sensitive substrings
                            // tested anywhere in the name-and-link part, the URL included, so ITA
                            // inside a longer word or path also matches.
                            if (inf_split.length > 1 && (inf_split[1].contains("IT_") ||
                                    inf_split[1].contains("IT:") ||
                                    inf_split[1].contains(" IT") ||
                                    inf_split[1].contains("ITA") ||
                                    inf_split[1].contains("(IT)"))) {


                                // Unlike the grouped branch, no duration or icon is set here, so
                                // the logo and non-logo paths for ungrouped entries fill the same
                                // fields.
                                if (inf_split[0].contains(EXT_LOGO)) {
                                    {

                                        try {
                                            // As in the grouped branch, the link runs from the
                                            // first "http" and the name is the cleaned text before
                                            // it.
                                            if (inf_split[1].contains(EXT_URL)) {
                                                final String url = inf_split[1]
                                                        .substring(inf_split[1].indexOf(EXT_URL))
                                                        .replace("\n", "")
                                                        .replace("\r","");

                                                m3UItem.setItemUrl(url);
                                                Log.i(TAGURL, url);


                                                String name = inf_split[1]
                                                        .substring(0,inf_split[1].indexOf(EXT_URL))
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
                                                        .replace("plugin://","");
                                                m3UItem.setItemName(name);
                                                Log.i(TAGIME, name);

                                            }

                                            if (inf_split[1].contains(EXT_URLS)) {
                                                final String url = inf_split[1]
                                                        .substring(inf_split[1].indexOf(EXT_URLS))
                                                        .replace("\n", "")
                                                        .replace("\r","");

                                                m3UItem.setItemUrl(url);
                                                Log.i(TAGURL, url);


                                                String name = inf_split[1]
                                                        .substring(0,inf_split[1].indexOf(EXT_URLS))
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
                                                        .replace("plugin://","");
                                                m3UItem.setItemName(name);
                                                Log.i(TAGIME, name);

                                            }
                                        } catch (Exception e) {
                                            Log.e("Google", "Error: " + e.fillInStackTrace());
                                        }
                                        // Added after the try as well, so the entry is kept even
                                        // if reading its link failed.
                                        channelList.add(m3UItem);
                                    }
                                }

                                // Reached for ungrouped Italian entries with no logo key; the
                                // steps match the branch above.
                                if (!inf_split[0].contains(EXT_LOGO)) {
                                    try {
                                        if (inf_split[1].contains(EXT_URL)) {
                                            final String url = inf_split[1]
                                                    .substring(inf_split[1].indexOf(EXT_URL))
                                                    .replace("\n", "")
                                                    .replace("\r","");
                                            m3UItem.setItemUrl(url);
                                            Log.i(TAGURL, url);


                                            String name = inf_split[1]
                                                    .substring(0,inf_split[1].indexOf(EXT_URL))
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
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }

                                        if (inf_split[1].contains(EXT_URLS)) {
                                            final String url = inf_split[1]
                                                    .substring(inf_split[1].indexOf(EXT_URLS))
                                                    .replace("\n", "")
                                                    .replace("\r","");

                                            m3UItem.setItemUrl(url);
                                            Log.i(TAGURL, url);


                                            String name = inf_split[1]
                                                    .substring(0,inf_split[1].indexOf(EXT_URLS))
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
                                                    .replace("plugin://","");
                                            m3UItem.setItemName(name);
                                            Log.i(TAGIME, name);

                                        }
                                    } catch (Exception e) {
                                        Log.e("Google", "Error: " + e.fillInStackTrace());
                                    }
                                    // Ungrouped entries are added in their place in the playlist,
                                    // interleaved with the selected group's entries in file order.
                                    channelList.add(m3UItem);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The playlist holds only entries kept by the second pass, in file order; an input with no
        // match yields an empty list, not null.
        m3UPlaylist.setPlaylistItems(channelList);
        return m3UPlaylist;
    }
}
