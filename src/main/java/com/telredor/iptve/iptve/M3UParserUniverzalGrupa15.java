/*
 * Reads a whole extended M3U playlist from a stream, splits it into one chunk per #EXTINF entry,
 * and returns an M3UPlaylist holding only some of those entries. parseFile makes two passes over
 * the same chunk array. The first pass fills mylist with distinct group-title values. The second
 * pass uses the value at index 14 of that list to pick grouped entries, and it also keeps
 * ungrouped entries that carry a BG marker. Each kept chunk becomes one M3UItem, with its URL and
 * display name cut from the text after the attributes. Splitting a chunk and reading its group
 * name are done by static helpers on M3UParserUniverzal.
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
 * Parses a file in the extended M3U format.
 *
 */
public class M3UParserUniverzalGrupa15 {

    /*
        Extended M3U directives
     */
    private static final String EXT_M3U = "#EXTM3U";
    /**
     * Chunks come from splitting the input on this marker, so the marker itself is never part of
     * any chunk the passes inspect.
     */
    private static final String EXT_INF = "#EXTINF:";
    /**
     * The logo extraction skips exactly the 8 characters of this text to land on what follows it.
     */
    private static final String EXT_LOGO = "tvg-logo";
    /**
     * This is also a prefix of every https URL, so a chunk with only an https link passes every
     * check that uses this constant.
     */
    private static final String EXT_URL = "http";
    /**
     * When info[1] contains this, the http branch has already run on the same text, and this
     * branch's setter calls overwrite its URL and name.
     */
    private static final String EXT_URLS = "https://";
    /**
     * Both passes look for this text anywhere in the attribute part, not only as an attribute
     * name.
     */
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    /**
     * Log tags for values found while parsing; they have no effect on the returned playlist.
     */
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGIME = "Ime";
    private static final String TAGURL = "Link";
    private static final String TAGLOGO = "Logo";
    private static final String TAGBROJAC = "Brojac";
     
    /**
     * Written only in the first pass; the second pass reads mylist instead.
     */
    String group;
    String group1;
    String grupa3;
    boolean postavi1;
    boolean postavi2;
    String[] result;
    int counter = 0;
    String group2 = "jabo";

    /**
     * Holds distinct group-title values in first-seen order. Only its size and its element at
     * index 14 steer the second pass.
     */
    ArrayList<String> mylist = new ArrayList<>();
    
    public M3UParserUniverzalGrupa15() {
    }

    public String convertStreamToString(InputStream is) {
        try {
            // The \A pattern matches only at the start of input, so the first token is the whole
            // stream, decoded with the platform default charset.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next throws. The method then returns an empty
            // string, which splits into one empty chunk and gives an empty playlist.
            return "";
        }
    }

    /**
     * Builds a playlist from two passes over the same chunks. The first pass records distinct
     * group names in order of first appearance. The second keeps entries whose group-title is
     * the 15th recorded group, plus entries with no group whose title carries a BG marker. Items
     * keep input order.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException  {

        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        
        M3UPlaylist playlist = new M3UPlaylist();
        // Collects kept items in chunk order; it is handed to the playlist only after both passes
        // finish.
        List<M3UItem> playlist_temp = new ArrayList<M3UItem>();

        String srcString = convertStreamToString(inputStream);
        // Any text before the first #EXTINF, such as the #EXTM3U header, becomes chunk 0 and is
        // skipped unless it contains "http". Input with no #EXTINF at all stays as one chunk.
        String[] array = srcString.split(EXT_INF);

        // first pass: collect the distinct group names of all stream entries
        for (int i = 0; i < array.length; i++) {

            String m3uData = array[i];


        // Only chunks that look like streams add to the group list: they need "http" plus ".ts" or
        // ".m3u8" anywhere in the text. The second pass is looser. A grouped http chunk without
        // these suffixes can still be kept, but only if its group name was also seen on a stream
        // chunk.
        if (m3uData != null && m3uData.contains(EXT_URL) && (m3uData.contains(".ts") || m3uData.contains(".m3u8"))) {

            M3UItem m3uPlaylistM3UItem = new M3UItem();

            // info[0] holds the attributes and info[1] the rest, split at the first comma outside
            // quotes. If a title contains a comma, the URL stays in info[1].
            String[] info = M3UParserUniverzal.podijeli(m3uData);




            // Ungrouped chunks leave the list unchanged, so they never affect which group sits at
            // index 14.
            if (info[0].contains(EXT_GROUP))
                {
                    // This keeps the quoted group-title value alone.
                    // For example, ` group-title="News" tvg-logo="x"` gives "News", without
                    // the attributes that follow.
                    String grupa2 = M3UParserUniverzal.nazivGrupe(info[0]);


                    // The field keeps the group of the last grouped chunk in the first pass.
                    group = grupa2;


                    // Duplicates are ignored, so each group keeps the index of its first
                    // appearance. For example, groups A, B, A, C give [A, B, C], and C sits at
                    // index 2.
                    if (mylist.contains(grupa2))
                    {

                    }
                    else
                    {
                        // mylist is an instance field that parseFile clears first. On a reused
                        // parser, names from earlier calls do not shift which group sits at
                        // index 14.
                        mylist.add(grupa2);
                        Log.i(TAGGRUPA, grupa2);
                    }
                    m3uPlaylistM3UItem.setItemGroup(group);

                }

           }


        }


        // second pass: keep entries of the 15th group and ungrouped "BG" entries
        for (int i = 0; i < array.length; i++) {

            String m3uData = array[i];


            // Every chunk containing "http" is considered here, whatever its suffix.
            if (m3uData != null && m3uData.contains(EXT_URL)) {

                // Each chunk gets a fresh item. It is added at most once, by whichever branch
                // below matches.
                M3UItem m3uPlaylistM3UItem = new M3UItem();

                String[] info = M3UParserUniverzal.podijeli(m3uData);





                        // Grouped chunks take this branch and ungrouped ones take the check
                        // further down. The two tests are opposite, so no chunk reaches both.
                        if (info[0].contains(EXT_GROUP))
                        {

                            // With fewer than 15 distinct groups there is no 15th group, so no
                            // grouped entry is kept.
                            // The test is an exact match on the group-title value. A 15th
                            // group "Sport" does not match entries in "Sport HD", or any attribute
                            // value containing "Sport".
                            if(mylist.size() > 14 && M3UParserUniverzal.nazivGrupe(info[0]).equals(mylist.get(14)))
                            {




                            // The logo and no-logo branches test opposite conditions, so a chunk
                            // of the 15th group adds exactly one item.
                            if (info[0].contains(EXT_LOGO))
                            {
                                String ime = info[0].substring(0, info[0].indexOf(EXT_LOGO));
                                ime = ime.replace(":", "");
                                ime = ime.replace("\n", "");

                                String slika = info[0].substring(info[0].indexOf(EXT_LOGO) + 8);
                                slika = slika.replace("group-title=", "");
                                slika = slika.replace(mylist.get(14), "");
                                slika=slika.replace("=","");
                                slika=slika.replace("\"","");
                                slika=slika.replace("\n","");

                                m3uPlaylistM3UItem.setItemDuration(ime);
                                m3uPlaylistM3UItem.setItemIcon(slika);

                                Log.i(TAGLOGO, slika);

                                // An exception while reading info[1] is logged, and the item is
                                // still added below with whatever was set before the failure.
                                try
                                {

                                    // The URL runs from the first "http" to the end of info[1],
                                    // with line breaks removed. The name is the text before it.
                                    if (info[1].contains(EXT_URL)) {

                                        String link = info[1].substring(info[1].indexOf(EXT_URL));

                                        link=link.replace("\n","");
                                        link=link.replace("\r","");

                                        m3uPlaylistM3UItem.setItemUrl(link);
                                        Log.i(TAGURL, link);

                                        // A plugin wrapper written just before the URL falls into
                                        // this name text while the link starts at the http inside
                                        // it. That is why the plugin prefixes are stripped from
                                        // the name below.
                                        String name = info[1].substring(0, info[1].indexOf(EXT_URL));

                                        name=name.replace("\n","");

                                        // Only these exact markup tags are removed, so "[COLOR
                                        // red]News 24[/COLOR]\n" becomes "News 24". Other tags,
                                        // such as [COLOR blue], stay in the name.
                                        name=name.replace("[COLOR teal]","");
                                        name=name.replace("[/COLOR]","");
                                        name=name.replace("[COLOR red]","");
                                        name=name.replace("[COLOR magenta]","");
                                        name=name.replace("[COLOR gold]","");
                                        name=name.replace("Test>","");
                                        name=name.replace("[COLOR orange]","");
                                        name=name.replace("[COLOR purple]","");
                                        name=name.replace("[COLOR green]","");
                                        name=name.replace("[COLOR yellow]","");
                                        name=name.replace("[COLOR lime]","");
                                        name=name.replace("[COLOR lightyellow]","");
                                        name=name.replace("[COLOR pink]","");
                                        name=name.replace("[COLOR tan]","");
                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                        name=name.replace("plugin://","");

                                        m3uPlaylistM3UItem.setItemName(name);
                                        Log.i(TAGIME, name);


                                    }
                                    if (info[1].contains(EXT_URLS)) {

                                        String link = info[1].substring(info[1].indexOf(EXT_URLS));

                                        link=link.replace("\n","");
                                        link=link.replace("\r","");

                                        m3uPlaylistM3UItem.setItemUrl(link);
                                        Log.i(TAGURL, link);

                                        String name = info[1].substring(0, info[1].indexOf(EXT_URLS));

                                        name=name.replace("\n","");

                                        name=name.replace("[COLOR teal]","");
                                        name=name.replace("[/COLOR]","");
                                        name=name.replace("[COLOR red]","");
                                        name=name.replace("[COLOR magenta]","");
                                        name=name.replace("[COLOR gold]","");
                                        name=name.replace("Test>","");
                                        name=name.replace("[COLOR orange]","");
                                        name=name.replace("[COLOR purple]","");
                                        name=name.replace("[COLOR green]","");
                                        name=name.replace("[COLOR yellow]","");
                                        name=name.replace("[COLOR lime]","");
                                        name=name.replace("[COLOR lightyellow]","");
                                        name=name.replace("[COLOR pink]","");
                                        name=name.replace("[COLOR tan]","");
                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                        name=name.replace("plugin://","");


                                        m3uPlaylistM3UItem.setItemName(name);
                                        Log.i(TAGIME, name);


                                    }

                                }
                                catch (Exception ex) {

                                    // Concatenating the throwable logs its class name and message.
                                    Log.e("Google", "Error: " + ex.fillInStackTrace());

                                }

                                // The item is added even when info[1] holds no "http", in which
                                // case this branch leaves its URL and name unset.
                                playlist_temp.add(m3uPlaylistM3UItem);

                            }

                            // For 15th-group entries with no logo, the URL and name are cut the
                            // same way, but no duration or icon is set.
                            if (!info[0].contains(EXT_LOGO))

                            {
                                try
                                {

                                    if (info[1].contains(EXT_URL)) {

                                        String link = info[1].substring(info[1].indexOf(EXT_URL));

                                        link=link.replace("\n","");
                                        link=link.replace("\r","");

                                        m3uPlaylistM3UItem.setItemUrl(link);
                                        Log.i(TAGURL, link);

                                        String name = info[1].substring(0, info[1].indexOf(EXT_URL));

                                        name=name.replace("\n","");

                                        name=name.replace("[COLOR teal]","");
                                        name=name.replace("[/COLOR]","");
                                        name=name.replace("[COLOR red]","");
                                        name=name.replace("[COLOR magenta]","");
                                        name=name.replace("[COLOR gold]","");
                                        name=name.replace("Test>","");
                                        name=name.replace("[COLOR orange]","");
                                        name=name.replace("[COLOR purple]","");
                                        name=name.replace("[COLOR green]","");
                                        name=name.replace("[COLOR yellow]","");
                                        name=name.replace("[COLOR lime]","");
                                        name=name.replace("[COLOR lightyellow]","");
                                        name=name.replace("[COLOR pink]","");
                                        name=name.replace("[COLOR tan]","");
                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                        name=name.replace("plugin://","");

                                        m3uPlaylistM3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }
                                    if (info[1].contains(EXT_URLS)) {

                                        String link = info[1].substring(info[1].indexOf(EXT_URLS));

                                        link=link.replace("\n","");
                                        link=link.replace("\r","");

                                        m3uPlaylistM3UItem.setItemUrl(link);
                                        Log.i(TAGURL, link);

                                        String name = info[1].substring(0, info[1].indexOf(EXT_URLS));

                                        name=name.replace("\n","");

                                        name=name.replace("[COLOR teal]","");
                                        name=name.replace("[/COLOR]","");
                                        name=name.replace("[COLOR red]","");
                                        name=name.replace("[COLOR magenta]","");
                                        name=name.replace("[COLOR gold]","");
                                        name=name.replace("Test>","");
                                        name=name.replace("[COLOR orange]","");
                                        name=name.replace("[COLOR purple]","");
                                        name=name.replace("[COLOR green]","");
                                        name=name.replace("[COLOR yellow]","");
                                        name=name.replace("[COLOR lime]","");
                                        name=name.replace("[COLOR lightyellow]","");
                                        name=name.replace("[COLOR pink]","");
                                        name=name.replace("[COLOR tan]","");
                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                        name=name.replace("plugin://","");

                                        m3uPlaylistM3UItem.setItemName(name);
                                        Log.i(TAGIME, name);
                                    }

                                }

                                catch (Exception ex) {

                                    Log.e("Google", "Error: " + ex.fillInStackTrace());

                                }

                                // As in the logo branch, the item is added after any logged
                                // exception.
                                playlist_temp.add(m3uPlaylistM3UItem);

                            }
                        }
                        }

                            // This check runs for every http chunk, but it can only pass when the
                            // group test above failed.
                            if (!info[0].contains(EXT_GROUP))
                        {


                                    // Unlike the branches above, info[1] is read outside a try. A
                                    // grouped-less chunk with no comma has no info[1] and is
                                    // skipped. Matching is
                                    // case-sensitive: "bg_" or "BG-" does not qualify.
                                    if (info.length > 1 && (info[1].contains("BG_") ||
                                             info[1].contains("BG:") ||
                                             info[1].contains(" BG") ||
                                             info[1].contains("(BG)")) )
                                    {

                                        // Unlike the grouped branch, a tvg-logo here sets no icon
                                        // or duration. The logo and no-logo branches below do the
                                        // same work, so an item's result does not depend on which
                                        // one runs.
                                        if (info[0].contains(EXT_LOGO))
                                        {

                                                try {

                                                    // The http and https cuts behave as in the grouped
                                                    // branch. When both match, the https pass runs last
                                                    // and its values stay.
                                                    if (info[1].contains(EXT_URL)) {

                                                        String link = info[1].substring(info[1].indexOf(EXT_URL));

                                                        link=link.replace("\n","");
                                                        link=link.replace("\r","");

                                                        m3uPlaylistM3UItem.setItemUrl(link);
                                                        Log.i(TAGURL, link);

                                                        String name = info[1].substring(0, info[1].indexOf(EXT_URL));

                                                        name=name.replace("\n","");

                                                        name=name.replace("[COLOR teal]","");
                                                        name=name.replace("[/COLOR]","");
                                                        name=name.replace("[COLOR red]","");
                                                        name=name.replace("[COLOR magenta]","");
                                                        name=name.replace("[COLOR gold]","");
                                                        name=name.replace("Test>","");
                                                        name=name.replace("[COLOR orange]","");
                                                        name=name.replace("[COLOR purple]","");
                                                        name=name.replace("[COLOR green]","");
                                                        name=name.replace("[COLOR yellow]","");
                                                        name=name.replace("[COLOR lime]","");
                                                        name=name.replace("[COLOR lightyellow]","");
                                                        name=name.replace("[COLOR pink]","");
                                                        name=name.replace("[COLOR tan]","");
                                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                                        name=name.replace("plugin://","");

                                                            m3uPlaylistM3UItem.setItemName(name);
                                                            Log.i(TAGIME, name);


                                                    }
                                                    if (info[1].contains(EXT_URLS)) {

                                                        String link = info[1].substring(info[1].indexOf(EXT_URLS));

                                                        link=link.replace("\n","");
                                                        link=link.replace("\r","");

                                                        m3uPlaylistM3UItem.setItemUrl(link);
                                                        Log.i(TAGURL, link);

                                                        String name = info[1].substring(0, info[1].indexOf(EXT_URLS));

                                                        name=name.replace("\n","");

                                                        name=name.replace("[COLOR teal]","");
                                                        name=name.replace("[/COLOR]","");
                                                        name=name.replace("[COLOR red]","");
                                                        name=name.replace("[COLOR magenta]","");
                                                        name=name.replace("[COLOR gold]","");
                                                        name=name.replace("Test>","");
                                                        name=name.replace("[COLOR orange]","");
                                                        name=name.replace("[COLOR purple]","");
                                                        name=name.replace("[COLOR green]","");
                                                        name=name.replace("[COLOR yellow]","");
                                                        name=name.replace("[COLOR lime]","");
                                                        name=name.replace("[COLOR lightyellow]","");
                                                        name=name.replace("[COLOR pink]","");
                                                        name=name.replace("[COLOR tan]","");
                                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                                        name=name.replace("plugin://","");


                                                            m3uPlaylistM3UItem.setItemName(name);
                                                            Log.i(TAGIME, name);

                                                    }

                                                }
                                                catch (Exception ex) {

                                                    // A failure is only logged; the item below is still
                                                    // added.
                                                    Log.e("Google", "Error: " + ex.fillInStackTrace());

                                                }

                                                // One item per qualifying ungrouped chunk, in input
                                                // order among the grouped ones.
                                                playlist_temp.add(m3uPlaylistM3UItem);

                                        }

                                        // Same URL and name cutting as the logo case above.
                                        if (!info[0].contains(EXT_LOGO))

                                        {
                                                try
                                                {

                                                    if (info[1].contains(EXT_URL)) {

                                                        String link = info[1].substring(info[1].indexOf(EXT_URL));

                                                        link=link.replace("\n","");
                                                        link=link.replace("\r","");

                                                        m3uPlaylistM3UItem.setItemUrl(link);
                                                        Log.i(TAGURL, link);

                                                        String name = info[1].substring(0, info[1].indexOf(EXT_URL));

                                                        name=name.replace("\n","");

                                                        name=name.replace("[COLOR teal]","");
                                                        name=name.replace("[/COLOR]","");
                                                        name=name.replace("[COLOR red]","");
                                                        name=name.replace("[COLOR magenta]","");
                                                        name=name.replace("[COLOR gold]","");
                                                        name=name.replace("Test>","");
                                                        name=name.replace("[COLOR orange]","");
                                                        name=name.replace("[COLOR purple]","");
                                                        name=name.replace("[COLOR green]","");
                                                        name=name.replace("[COLOR yellow]","");
                                                        name=name.replace("[COLOR lime]","");
                                                        name=name.replace("[COLOR lightyellow]","");
                                                        name=name.replace("[COLOR pink]","");
                                                        name=name.replace("[COLOR tan]","");
                                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                                        name=name.replace("plugin://","");



                                                            m3uPlaylistM3UItem.setItemName(name);
                                                            Log.i(TAGIME, name);


                                                    }
                                                    if (info[1].contains(EXT_URLS)) {

                                                        String link = info[1].substring(info[1].indexOf(EXT_URLS));

                                                        link=link.replace("\n","");
                                                        link=link.replace("\r","");

                                                        m3uPlaylistM3UItem.setItemUrl(link);
                                                        Log.i(TAGURL, link);

                                                        String name = info[1].substring(0, info[1].indexOf(EXT_URLS));

                                                        name=name.replace("\n","");

                                                        name=name.replace("[COLOR teal]","");
                                                        name=name.replace("[/COLOR]","");
                                                        name=name.replace("[COLOR red]","");
                                                        name=name.replace("[COLOR magenta]","");
                                                        name=name.replace("[COLOR gold]","");
                                                        name=name.replace("Test>","");
                                                        name=name.replace("[COLOR orange]","");
                                                        name=name.replace("[COLOR purple]","");
                                                        name=name.replace("[COLOR green]","");
                                                        name=name.replace("[COLOR yellow]","");
                                                        name=name.replace("[COLOR lime]","");
                                                        name=name.replace("[COLOR lightyellow]","");
                                                        name=name.replace("[COLOR pink]","");
                                                        name=name.replace("[COLOR tan]","");
                                                        name=name.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                                        name=name.replace("plugin://","");


                                                            m3uPlaylistM3UItem.setItemName(name);
                                                            Log.i(TAGIME, name);


                                                    }

                                                }

                                                catch (Exception ex) {

                                                    Log.e("Google", "Error: " + ex.fillInStackTrace());

                                                }

                                                // The item is added even if no URL was set.
                                                playlist_temp.add(m3uPlaylistM3UItem);

                                        }
                                    }







                        }


            }

        }

        // Items keep chunk order. When no chunk matches, the playlist gets an empty list rather
        // than null.
        playlist.setPlaylistItems(playlist_temp);

        return playlist;
    }

}
