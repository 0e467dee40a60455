/*
 * Reads a whole M3U playlist stream into one string, splits it on the #EXTINF: marker and builds
 * an M3UPlaylist from the pieces in two passes. The first pass collects the distinct group-title
 * values, in first-seen order, into the shared static mylist; the second pass relies on that list,
 * because it keeps a grouped entry only when its group equals the entry at index 18. Entries with
 * no group-title are kept instead when their name or link part carries an HU marker. For each kept
 * entry, the link is split off the display name and colour tags and plugin prefixes are stripped
 * from the name. Items are added in file order.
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
 * Parses M3U playlist text into an M3UPlaylist. It keeps only two kinds of entries: those whose
 * group-title value is the group stored at index 18 of mylist, and entries with no group-title
 * whose name or link part carries an HU marker.
 */
public class M3UParserUniverzalGrupa19 {

    private static final String EXT_JEDAN = "-1";
    private static final String EXT_URLS = "https://";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_M3U = "#EXTM3U";
    /**
     * Each entry starts with this marker, so splitting the whole text on it leaves one entry per
     * piece, holding its attributes, its display name and its link.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_ID = "tvg-name";
    /**
     * Only its presence is tested, and the branches on either side of that test do the same work,
     * so a logo changes nothing in the result.
     */
    private static final String EXT_LOGO = "tvg-logo";
    /**
     * Whether this attribute appears in the attribute part decides which rule an entry is judged
     * by: the group at index 18, or the HU markers.
     */
    private static final String EXT_GROUP = "group-title";
    /**
     * Matched as a plain substring, so "https" links and any "http" inside attribute values also
     * pass this test.
     */
    private static final String EXT_URL = "http";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGURL = "Link";
    /**
     * This list is static, so every instance shares it. parseFile clears it first, then fills it
     * in the order groups are first seen. Index 18 is the 19th distinct group of the current file.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();
    int counter = 0;

    String group2 = "jabo";
    String[] result;
    /**
     * Scratch value written during the first pass of parseFile, holding the last group name read
     * there.
     */
    String group;
    String group1;
    String grupa3;
    String naziv;
    boolean postavi1, postavi2;
    private static final String TAGBROJAC = "Brojac";

    public M3UParserUniverzalGrupa19() {
    }

    /**
     * Returns the whole stream as one string, or an empty string when the stream has no content.
     */
    public String convertStreamToString(InputStream is) {

        try {
            // The \A delimiter matches only at the start of input, so the first token runs to the
            // end of the stream and the entire text comes back in one call.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // next() throws NoSuchElementException when there is no token at all, which happens
            // for an empty stream, so empty input becomes "" and parseFile returns an empty
            // playlist.
            return "";
        }
    }


    /**
     * Both passes walk the same tracks array. The second pass must run after the first, because
     * its group test reads mylist, which only the first pass fills.
     */
    public M3UPlaylist parseFile(InputStream input) throws FileNotFoundException {
        // Must come before the first pass. Otherwise group names from an earlier parse would fill
        // the low indices and shift which group lands at index 18.
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist playlist = new M3UPlaylist();
        List<M3UItem> itemlist = new ArrayList<M3UItem>();

        String istrine;

        istrine = convertStreamToString(input);
        String[] tracks = istrine.split(EXT_INF);



        /**
         * ***Detektiranje svih grupa i stavljanje u listu mylist
         */
        for (int i = 0; i < tracks.length; i++) {
            // First pass: only records group names. A piece counts only if it has an http link and
            // ".ts" or ".m3u8" somewhere in its text.
            String currenttrack = tracks[i];

            if (currenttrack != null) {
                if (currenttrack.contains(EXT_URL)) {
                    // These are substring tests over the whole piece, attributes included. Entries
                    // without either extension add no group, even though the second pass may still
                    // keep them.
                    if (currenttrack.contains(".ts")|| currenttrack.contains(".m3u8")) {
                        M3UItem item = new M3UItem();
                        String[] trackInfo = M3UParserUniverzal.podijeli(currenttrack);

                        // trackInfo[0] is everything before the first comma outside quotes, which
                        // holds the attributes.
                        if (trackInfo[0].contains(EXT_GROUP)) {
                            // Takes the quoted group-title value alone. For example,
                            // ` group-title="News"` gives `News`, and so does `group-title="News"
                            // tvg-id="a"`.
                            group = M3UParserUniverzal.nazivGrupe(trackInfo[0]);
                            // Duplicates are skipped, so order reflects first appearance. Groups
                            // seen as A, B, A, C give [A, B, C], with C at index 2.
                            if (!mylist.contains(group)) {
                                mylist.add(group);
                                Log.i(TAGGRUPA, group);
                            }

                            item.setItemGroup(group);

                        }
                    }
                }
            }

        }
        /**
         * ******** Upisivanje linkova u listu prema itemGroupu...
         */
        for (int i = 0; i < tracks.length; i++) {
            // Second pass: decides which pieces become items. Here a piece only needs "http"
            // somewhere; the .ts/.m3u8 test is not applied.
            String currenttrack = tracks[i];

            if (currenttrack != null) {
                if (currenttrack.contains(EXT_URL)) {
                    // A fresh item for every piece. The grouped and ungrouped branches, and the
                    // logo and no-logo branches inside them, exclude each other, so each piece
                    // adds at most one item.
                    M3UItem item = new M3UItem();
                    // In the group test that follows, mylist.size() > 18 is checked before
                    // get(18). With 18 or fewer distinct groups, no grouped entry is kept and no
                    // IndexOutOfBoundsException is raised, so only ungrouped HU entries can
                    // appear.
                    String[] trackInfo = M3UParserUniverzal.podijeli(currenttrack);


                    // ****** Detektiranje mylist.get(18) i upis u listu item.setitemUrl ******
                    if (trackInfo[0].contains(EXT_GROUP) && mylist.size() > 18 && M3UParserUniverzal.nazivGrupe(trackInfo[0]).equals(mylist.get(18))) {

                        // The logo and no-logo branches below run identical steps. Exactly one of
                        // them runs for a matching entry.
                        if (trackInfo[0].contains(EXT_LOGO)) {
                            // trackInfo[1] is read without a length check. A piece with no
                            // separating comma throws here, and the catch below handles it.
                            try {

                                if (trackInfo[1].contains("http")) {
                                    String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("http"));
                                    String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("http"));
                                    // The URL runs to the end of the piece, so trailing line
                                    // breaks are removed to leave only the link text.
                                    streamURL = streamURL.replace("\n", "");
                                    streamURL = streamURL.replace("\r", "");
                                    streamName = streamName.replace("\n", "");
                                    // Strips the bracketed colour markup around names, for example
                                    // "[COLOR red]Ch1[/COLOR]" becomes "Ch1".
                                    streamName = streamName.replace("[COLOR teal]", "");
                                    streamName = streamName.replace("[/COLOR]", "");
                                    streamName = streamName.replace("[COLOR red]", "");
                                    streamName = streamName.replace("[COLOR magenta]", "");
                                    streamName = streamName.replace("[COLOR gold]", "");
                                    streamName = streamName.replace("Test>", "");
                                    streamName = streamName.replace("[COLOR orange]", "");
                                    streamName = streamName.replace("[COLOR purple]", "");
                                    streamName = streamName.replace("[COLOR green]", "");
                                    streamName = streamName.replace("[COLOR yellow]", "");
                                    streamName = streamName.replace("[COLOR lime]", "");
                                    streamName = streamName.replace("[COLOR lightyellow]", "");
                                    streamName = streamName.replace("[COLOR pink]", "");
                                    streamName = streamName.replace("[COLOR tan]", "");
                                    streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    streamName = streamName.replace("plugin://", "");
                                    item.setItemUrl(streamURL);
                                    Log.i(TAGURL, streamURL);

                                    item.setItemName(streamName);
                                    Log.i(TAGIME, streamName);

                                }
                                if (trackInfo[1].contains("https://")) {
                                    String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("https://"));
                                    String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("https://"));
                                    streamURL = streamURL.replace("\n", "");
                                    streamURL = streamURL.replace("\r", "");
                                    streamName = streamName.replace("\n", "");
                                    streamName = streamName.replace("[COLOR teal]", "");
                                    streamName = streamName.replace("[/COLOR]", "");
                                    streamName = streamName.replace("[COLOR red]", "");
                                    streamName = streamName.replace("[COLOR magenta]", "");
                                    streamName = streamName.replace("[COLOR gold]", "");
                                    streamName = streamName.replace("Test>", "");
                                    streamName = streamName.replace("[COLOR orange]", "");
                                    streamName = streamName.replace("[COLOR purple]", "");
                                    streamName = streamName.replace("[COLOR green]", "");
                                    streamName = streamName.replace("[COLOR yellow]", "");
                                    streamName = streamName.replace("[COLOR lime]", "");
                                    streamName = streamName.replace("[COLOR lightyellow]", "");
                                    streamName = streamName.replace("[COLOR pink]", "");
                                    streamName = streamName.replace("[COLOR tan]", "");
                                    streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    streamName = streamName.replace("plugin://", "");

                                    item.setItemUrl(streamURL);
                                    Log.i(TAGURL, streamURL);
                                    item.setItemName(streamName);
                                    Log.i(TAGIME, streamName);

                                }
                            } catch (Exception e) {
                                // Concatenation uses the throwable's toString, so the log shows
                                // the exception class and message. fillInStackTrace returns the
                                // same exception object.
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // Outside the try, so the item is added even when the split failed or
                            // trackInfo[1] had no "http". In that case it is added with neither
                            // URL nor name set by this code.
                            itemlist.add(item);
                        }
                        // Same steps as the logo branch. Keep both in step when changing the
                        // cleanup.
                        if (!trackInfo[0].contains(EXT_LOGO)) {
                            try {

                                if (trackInfo[1].contains("http")) {
                                    String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("http"));
                                    String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("http"));
                                    streamURL = streamURL.replace("\n", "");
                                    streamURL = streamURL.replace("\r", "");
                                    streamName = streamName.replace("\n", "");
                                    streamName = streamName.replace("[COLOR teal]", "");
                                    streamName = streamName.replace("[/COLOR]", "");
                                    streamName = streamName.replace("[COLOR red]", "");
                                    streamName = streamName.replace("[COLOR magenta]", "");
                                    streamName = streamName.replace("[COLOR gold]", "");
                                    streamName = streamName.replace("Test>", "");
                                    streamName = streamName.replace("[COLOR orange]", "");
                                    streamName = streamName.replace("[COLOR purple]", "");
                                    streamName = streamName.replace("[COLOR green]", "");
                                    streamName = streamName.replace("[COLOR yellow]", "");
                                    streamName = streamName.replace("[COLOR lime]", "");
                                    streamName = streamName.replace("[COLOR lightyellow]", "");
                                    streamName = streamName.replace("[COLOR pink]", "");
                                    streamName = streamName.replace("[COLOR tan]", "");
                                    streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    streamName = streamName.replace("plugin://", "");
                                    item.setItemUrl(streamURL);
                                    Log.i(TAGURL, streamURL);
                                    item.setItemName(streamName);
                                    Log.i(TAGIME, streamName);

                                }
                                if (trackInfo[1].contains("https://")) {
                                    String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("https://"));
                                    String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("https://"));
                                    streamURL = streamURL.replace("\n", "");
                                    streamURL = streamURL.replace("\r", "");
                                    streamName = streamName.replace("\n", "");
                                    streamName = streamName.replace("[COLOR teal]", "");
                                    streamName = streamName.replace("[/COLOR]", "");
                                    streamName = streamName.replace("[COLOR red]", "");
                                    streamName = streamName.replace("[COLOR magenta]", "");
                                    streamName = streamName.replace("[COLOR gold]", "");
                                    streamName = streamName.replace("Test>", "");
                                    streamName = streamName.replace("[COLOR orange]", "");
                                    streamName = streamName.replace("[COLOR purple]", "");
                                    streamName = streamName.replace("[COLOR green]", "");
                                    streamName = streamName.replace("[COLOR yellow]", "");
                                    streamName = streamName.replace("[COLOR lime]", "");
                                    streamName = streamName.replace("[COLOR lightyellow]", "");
                                    streamName = streamName.replace("[COLOR pink]", "");
                                    streamName = streamName.replace("[COLOR tan]", "");
                                    streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    streamName = streamName.replace("plugin://", "");
                                    item.setItemUrl(streamURL);
                                    Log.i(TAGURL, streamURL);
                                    item.setItemName(streamName);
                                    Log.i(TAGIME, streamName);
                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // Added whether or not a link was found, as in the logo branch.
                            itemlist.add(item);
                        }


                    }

                    // Entries without a group-title are kept only when the name or link part has
                    // one of the HU markers below. An entry with no comma has no trackInfo[1] and
                    // is skipped.
                    if (!trackInfo[0].contains(EXT_GROUP)) {
                        // trackInfo.length > 1 is tested before trackInfo[1], so this branch
                        // cannot throw on a piece without a comma. The markers are case-sensitive
                        // substrings: "Duna HU" matches " HU", and so does any name containing "
                        // HU" followed by more letters.
                        if (trackInfo.length > 1 && (trackInfo[1].contains("HU_") || trackInfo[1].contains("HU:") || trackInfo[1].contains(" HU") || trackInfo[1].contains("(HU)"))) {
                            if (trackInfo[0].contains(EXT_LOGO)) {
                                try {
                                    if (trackInfo[1].contains("http")) {
                                        String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("http"));
                                        String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("http"));
                                        streamURL = streamURL.replace("\n", "");
                                        streamURL = streamURL.replace("\r", "");
                                        streamName = streamName.replace("\n", "");
                                        streamName = streamName.replace("[COLOR teal]", "");
                                        streamName = streamName.replace("[/COLOR]", "");
                                        streamName = streamName.replace("[COLOR red]", "");
                                        streamName = streamName.replace("[COLOR magenta]", "");
                                        streamName = streamName.replace("[COLOR gold]", "");
                                        streamName = streamName.replace("Test>", "");
                                        streamName = streamName.replace("[COLOR orange]", "");
                                        streamName = streamName.replace("[COLOR purple]", "");
                                        streamName = streamName.replace("[COLOR green]", "");
                                        streamName = streamName.replace("[COLOR yellow]", "");
                                        streamName = streamName.replace("[COLOR lime]", "");
                                        streamName = streamName.replace("[COLOR lightyellow]", "");
                                        streamName = streamName.replace("[COLOR pink]", "");
                                        streamName = streamName.replace("[COLOR tan]", "");
                                        streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        streamName = streamName.replace("plugin://", "");
                                        item.setItemUrl(streamURL);
                                        Log.i(TAGURL, streamURL);
                                        item.setItemName(streamName);
                                        Log.i(TAGIME, streamName);

                                    }
                                    if (trackInfo[1].contains("https://")) {
                                        String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("https://"));
                                        String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("https://"));
                                        streamURL = streamURL.replace("\n", "");
                                        streamURL = streamURL.replace("\r", "");
                                        streamName = streamName.replace("\n", "");
                                        streamName = streamName.replace("[COLOR teal]", "");
                                        streamName = streamName.replace("[/COLOR]", "");
                                        streamName = streamName.replace("[COLOR red]", "");
                                        streamName = streamName.replace("[COLOR magenta]", "");
                                        streamName = streamName.replace("[COLOR gold]", "");
                                        streamName = streamName.replace("Test>", "");
                                        streamName = streamName.replace("[COLOR orange]", "");
                                        streamName = streamName.replace("[COLOR purple]", "");
                                        streamName = streamName.replace("[COLOR green]", "");
                                        streamName = streamName.replace("[COLOR yellow]", "");
                                        streamName = streamName.replace("[COLOR lime]", "");
                                        streamName = streamName.replace("[COLOR lightyellow]", "");
                                        streamName = streamName.replace("[COLOR pink]", "");
                                        streamName = streamName.replace("[COLOR tan]", "");
                                        streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        streamName = streamName.replace("plugin://", "");
                                        item.setItemUrl(streamURL);
                                        Log.i(TAGURL, streamURL);
                                        item.setItemName(streamName);
                                        Log.i(TAGIME, streamName);

                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // Added even if the link split found nothing, since the add sits
                                // outside the try.
                                itemlist.add(item);
                            }
                            // Mirrors the logo branch directly above. A change to one should go to
                            // the other three copies as well.
                            if (!trackInfo[0].contains(EXT_LOGO)) {
                                try {
                                    if (trackInfo[1].contains("http")) {
                                        String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("http"));
                                        String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("http"));
                                        streamURL = streamURL.replace("\n", "");
                                        streamURL = streamURL.replace("\r", "");
                                        streamName = streamName.replace("\n", "");
                                        streamName = streamName.replace("[COLOR teal]", "");
                                        streamName = streamName.replace("[/COLOR]", "");
                                        streamName = streamName.replace("[COLOR red]", "");
                                        streamName = streamName.replace("[COLOR magenta]", "");
                                        streamName = streamName.replace("[COLOR gold]", "");
                                        streamName = streamName.replace("Test>", "");
                                        streamName = streamName.replace("[COLOR orange]", "");
                                        streamName = streamName.replace("[COLOR purple]", "");
                                        streamName = streamName.replace("[COLOR green]", "");
                                        streamName = streamName.replace("[COLOR yellow]", "");
                                        streamName = streamName.replace("[COLOR lime]", "");
                                        streamName = streamName.replace("[COLOR lightyellow]", "");
                                        streamName = streamName.replace("[COLOR pink]", "");
                                        streamName = streamName.replace("[COLOR tan]", "");
                                        streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        streamName = streamName.replace("plugin://", "");
                                        item.setItemUrl(streamURL);
                                        Log.i(TAGURL, streamURL);
                                        item.setItemName(streamName);
                                        Log.i(TAGIME, streamName);
                                    }
                                    if (trackInfo[1].contains("https://")) {
                                        String streamURL = trackInfo[1].substring(trackInfo[1].indexOf("https://"));
                                        String streamName = trackInfo[1].substring(0, trackInfo[1].indexOf("https://"));
                                        streamURL = streamURL.replace("\n", "");
                                        streamURL = streamURL.replace("\r", "");
                                        streamName = streamName.replace("\n", "");
                                        streamName = streamName.replace("[COLOR teal]", "");
                                        streamName = streamName.replace("[/COLOR]", "");
                                        streamName = streamName.replace("[COLOR red]", "");
                                        streamName = streamName.replace("[COLOR magenta]", "");
                                        streamName = streamName.replace("[COLOR gold]", "");
                                        streamName = streamName.replace("Test>", "");
                                        streamName = streamName.replace("[COLOR orange]", "");
                                        streamName = streamName.replace("[COLOR purple]", "");
                                        streamName = streamName.replace("[COLOR green]", "");
                                        streamName = streamName.replace("[COLOR yellow]", "");
                                        streamName = streamName.replace("[COLOR lime]", "");
                                        streamName = streamName.replace("[COLOR lightyellow]", "");
                                        streamName = streamName.replace("[COLOR pink]", "");
                                        streamName = streamName.replace("[COLOR tan]", "");
                                        streamName = streamName.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                        streamName = streamName.replace("plugin://", "");
                                        item.setItemUrl(streamURL);
                                        Log.i(TAGURL, streamURL);
                                        item.setItemName(streamName);
                                        Log.i(TAGIME, streamName);

                                    }
                                } catch (Exception e) {
                                    Log.e("Google", "Error: " + e.fillInStackTrace());
                                }
                                // Last add site. An ungrouped piece without an HU marker never
                                // reaches any add and is dropped.
                                itemlist.add(item);
                            }

                        }
                    }


                }
            }
        }
        // Only the items from the second pass go into the playlist. The group list from the first
        // pass stays in the static mylist and is not attached to the result.
        playlist.setPlaylistItems(itemlist);
        return playlist;
    }

}
