/*
 * Reads a whole M3U playlist into one string, splits it at each #EXTINF: tag, and builds an
 * M3UPlaylist in two passes over the same pieces. The first pass collects the distinct group-title
 * values into the static mylist, in order of first appearance. It looks only at entries that
 * contain http and either .ts or .m3u8. The second pass turns two kinds of entry into M3UItems,
 * each with a link and a cleaned name: entries whose group equals mylist.get(31), and ungrouped
 * entries whose title carries an IL marker. The second pass reads mylist, so the first must finish
 * before it starts, and every instance shares that list.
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
 * Only mylist is shared between instances; parseFile rebuilds it on each call, so two parses
 * running at once on different instances would overwrite each other's group list.
 */
public class M3UParserUniverzalGrupa32 {

    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_LOGO = "tvg-logo";
    /**
     * Marks where a link starts inside the text after the comma; it also matches an https link,
     * because https begins with http.
     */
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_ID = "tvg-name";

    private static final String TAGBROJAC = "Brojac";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    private static final String TAGGRUPA = "Grupa";
    /**
     * Static, so it is shared by every instance, but parseFile clears it first; it holds the
     * current playlist's group names in order of first sighting.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();

    String[] result;
    String grupa3;
    /**
     * Holds the last group name seen in the first pass; the second pass calls nazivGrupe again and
     * does not read this field.
     */
    String group;
    String group2 = "jabo";

    String group1;
    String naziv;
    int counter=0;
    boolean postavi1;
    boolean postavi2;

    /**
     * The \A delimiter matches only at the start of input, so next() returns the entire stream as
     * one token, decoded with the platform default charset.
     */
    public String convertStreamToString(InputStream in) {
        try {
            return new Scanner(in).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so this yields "", which splits into one empty entry
            // and produces an empty playlist.
            return "";
        }
    }

    /**
     * M3U playlist parser
     * @param inputStream stream of the playlist
     * @return populated Playlist instance
     **/
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException{
        // Clearing is required because the list is static; leftover groups from an earlier
        // playlist would shift which name lands at index 31.
        mylist.clear();
        postavi1 = true ;
        postavi2 = false;
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        List<M3UItem> m3UItems = new ArrayList<>();

        String playlistString = convertStreamToString(inputStream);

        // Element 0 is whatever precedes the first tag, such as the #EXTM3U header, and it is
        // skipped unless it contains http. Each later element runs from one tag to the next, so it
        // holds that entry's attributes, title and URL line.
        String[] split = playlistString.split(EXT_INF);
        // First pass: collect the group names of all stream entries
        for (int i=0; i<split.length; i++) {
            String entry = split[i];

            if (entry != null) {
                // Entries without any http text are ignored here and in the second pass.
                if (entry.contains(EXT_URL)) {

                    // Only stream-looking entries count toward the group list, so the index 31
                    // used later is the 32nd group among .ts and .m3u8 entries. The second pass
                    // then matches any http entry against that name.
                    if(entry.contains(".ts") || entry.contains(".m3u8") ){
                        M3UItem m3UItem = new M3UItem();

                        // parts[0] is the attribute text before the first comma outside quotes,
                        // where group-title is looked for.
                        String[] parts = M3UParserUniverzal.podijeli(entry);
                        if(parts[0].contains(EXT_GROUP)  ){

                            // The quoted group-title value alone; for -1 tvg-logo="a"
                            // group-title="News" tvg-id="n" this gives News.
                            group = M3UParserUniverzal.nazivGrupe(parts[0]);
                            // Keeps first-sighting order without duplicates; groups News, Sport,
                            // News, Kids give [News, Sport, Kids].
                            if (!mylist.contains(group)) {
                                mylist.add(group);
                                Log.i("Grupa", group);
                            }
                            m3UItem.setItemGroup(group);
                        }
                    }

                }

            }
        }
        // Second pass: keep the entries of the 32nd group and ungrouped IL channels
        for (int i=0; i<split.length; i++) {
            // Uses the same split array, so the entries line up one to one with the first pass.
            String entry = split[i];
            if (entry != null) {
                if (entry.contains(EXT_URL)) {
                    // A fresh item per entry; it is added to the result only inside one of the
                    // branches below.
                    M3UItem m3UItem = new M3UItem();
                    // result1[1] is all the text after the first comma outside quotes, so a name
                    // or URL with a comma in it stays whole.
                    String[] result1 = M3UParserUniverzal.podijeli(entry);
                    // mylist.get(31) is read only once at least 32 groups were collected; the
                    // entry's group-title value must equal that name exactly.
                    if(result1[0].contains(EXT_GROUP) && mylist.size() > 31 && M3UParserUniverzal.nazivGrupe(result1[0]).equals(mylist.get(31)) ){


                        // The logo and no-logo branches run identical steps and are mutually
                        // exclusive, so a matching entry is added exactly once whether or not it
                        // has tvg-logo.
                        if (result1[0].contains(EXT_LOGO)) {
                            try {

                                if(result1[1].contains(EXT_URL)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);

                                }
                                if(result1[1].contains(EXT_URLS)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);
                                }
                            }catch(Exception e) {
                                // Any exception while slicing, including a missing result1[1], is
                                // logged here. The item is still added below with whatever fields
                                // were already set.
                                Log.e("Google", "Error: "+ e.fillInStackTrace());
                            }
                            m3UItems.add(m3UItem);

                        } if(!result1[0].contains(EXT_LOGO)){
                            try {

                                if(result1[1].contains(EXT_URL)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);

                                }
                                if(result1[1].contains(EXT_URLS)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);
                                }
                            }catch(Exception e) {
                                // Same handling as the logo branch: the failure is logged and the
                                // partly filled item is still kept.
                                Log.e("Google", "Error: "+ e.fillInStackTrace());
                            }
                            // Adds the entry from the 32nd group that lacks tvg-logo.
                            m3UItems.add(m3UItem);
                        }
                    }if(result1.length > 1 && !result1[0].contains(EXT_GROUP) && (result1[1].contains("IL_") || result1[1].contains("IL:") || result1[1].contains(" IL") || result1[1].contains("(IL)")) ){

                        // Reached only for entries without group-title, so it never overlaps the
                        // group branch above. Such an entry must split into at least two parts,
                        // and its text after the comma must contain IL_, IL:, " IL" or (IL).
                        if (result1[0].contains(EXT_LOGO)) {
                            try {

                                if(result1[1].contains(EXT_URL)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    // Same name cleaning as in the group branch; the text before
                                    // the first http becomes the channel title.
                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);

                                }
                                if(result1[1].contains(EXT_URLS)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);
                                }
                            }catch(Exception e) {
                                Log.e("Google", "Error: "+ e.fillInStackTrace());
                            }
                            // Adds the ungrouped IL entry that has tvg-logo.
                            m3UItems.add(m3UItem);

                        } if(!result1[0].contains(EXT_LOGO)){
                            try {

                                if(result1[1].contains(EXT_URL)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);

                                }
                                if(result1[1].contains(EXT_URLS)) {
                                    String link = result1[1].substring(result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                    m3UItem.setItemUrl(link);
                                    Log.i("Link", link);


                                    String name = result1[1].substring(0,result1[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace("[/COLOR]","").replace("[COLOR red]","")
                                            .replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                            .replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                            .replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","")
                                            .replace("plugin://","");
                                    m3UItem.setItemName(name);
                                    Log.i("Ime",name);
                                }
                            }catch(Exception e) {
                                Log.e("Google", "Error: "+ e.fillInStackTrace());
                            }
                            // Adds the ungrouped IL entry without tvg-logo; items keep the order
                            // of their entries in the playlist.
                            m3UItems.add(m3UItem);
                        }

                    }

                }
            }

        }
        // An entry appears in the list at most once. If mylist has 31 or fewer groups, only the IL
        // entries remain.
        m3UPlaylist.setPlaylistItems(m3UItems);
        return m3UPlaylist;

    }

}
