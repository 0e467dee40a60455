/*
 * Reads a whole M3U playlist stream into one string, cuts it at every #EXTINF: marker and turns
 * the blocks that qualify into M3UItem objects inside an M3UPlaylist. parseFile makes two passes
 * over the same blocks. The first pass records group-title values in the static mylist in
 * first-seen order. The second pass keeps entries whose group equals mylist.get(0), plus entries
 * without a group whose name part contains YU or Yu. For each kept block the URL is the text from
 * http onward, and the name is the text before it with colour tags and plugin prefixes removed.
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
 * Parses an M3U playlist and keeps the channels of one group, plus entries without a group whose
 * name part passes a YU test. Group names of the current call live in the static mylist.
 */
public class M3UParserUniverzalGrupa1 {
    /**
     * After the split, each block holds the text that follows one marker, with the marker itself
     * removed. Any text before the first marker, such as the #EXTM3U header, becomes block 0.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_JEDAN = "-1";
    /**
     * These are the Log tags in use: TAGIME for names, TAGURL for URLs and TAGGRUPA for each newly
     * seen group.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGURL = "Link";
    private static final String TAGBROJAC = "Brojac";
    /**
     * Shared by every instance and cleared at the start of each parse, so it holds the current
     * list's groups in first-seen order. Index 0 is the first group seen, and it decides what the
     * parse keeps.
     */
    public static ArrayList<String> mylist = new ArrayList<String>();
    String[] result;
    /**
     * Holds the group of the last grouped block seen in the first pass. The second pass reads
     * group names again through nazivGrupe rather than from this field.
     */
    String group;
    String group1;
    String group2 = "jabo";
    String grupa3;
    String naziv;
    boolean postavi1, postavi2;
    int counter = 0;

    /**
     * The delimiter \A matches only at the start of input, so the single token Scanner returns is
     * the entire stream.
     */
    public String convertStreamToString(InputStream in) {
        String string;
        try {
            string = new Scanner(in).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            // An empty stream has no token, so next() throws and the method returns an empty
            // string. Splitting that string gives one empty block, which fails the http test, so
            // the playlist comes out empty.
            string = "";
        }
        return string;
    }

    public M3UPlaylist parseFile(InputStream in) throws FileNotFoundException {
        // Clearing first means a group left over from an earlier list cannot sit at index 0, which
        // the second pass compares against.
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
        M3UPlaylist m3uPlayList = new M3UPlaylist();
        List<M3UItem> itemList = new ArrayList<>();
        String m3uString = convertStreamToString(in);
        String blocks[] = m3uString.split(EXT_INF);
        //SORTIRANJE KANALA U GRUPE
        for(int i = 0; i < blocks.length; i++) {
            String block = blocks[i];
            if (block==null) continue;
            if(!(block.contains(EXT_URL))) continue;
            // The .ts/.m3u8 test applies only in this pass. As a result, index 0 of mylist is the
            // group of the first block that has both an http URL and one of these extensions.
            if(!(block.contains(".ts") || block.contains(".m3u8"))) continue;
            // This item is never added to itemList, because this pass only fills mylist.
            M3UItem m3UItem = new M3UItem();
            // Splitting at the first comma outside quotes puts the attributes in linka[0] and the
            // name plus URL in linka[1]. A comma inside a quoted attribute or in the name does not
            // shift these parts.
            String[] linka = M3UParserUniverzal.podijeli(block);
            if(linka[0].contains(EXT_GROUP)) {
                // Takes only the group-title value from the attribute part, without '=', quotes
                // and newlines, so "-1 group-title="News"" gives "News". Attributes written after
                // group-title are not part of the result.
                group = M3UParserUniverzal.nazivGrupe(linka[0]);
                // contains() keeps each group name once, so ten News blocks still add News a
                // single time, at the position of the first one.
                if(!(mylist.contains(group))) {
                    mylist.add(group);
                    Log.i(TAGGRUPA,group);
                }
                m3UItem.setItemGroup(group);
            }
        }
        //DODELJIVANJE KANALA GRUPA
        for(int i = 0; i < blocks.length; i++) {
            String block = blocks[i];
            if (block==null) continue;
            // Unlike the first pass, this pass has no extension test. A block with any http URL is
            // kept if its group matches or if it passes the YU test.
            if(!(block.contains(EXT_URL))) continue;
            // A fresh item is created for each block, so values set for one block cannot carry
            // over into the next one.
            M3UItem m3UItem = new M3UItem();
            String[] linka = M3UParserUniverzal.podijeli(block);
            // A grouped block whose group does not match is dropped entirely, because the
            // ungrouped branch below runs only when group-title is absent.
            if (linka[0].contains(EXT_GROUP))
            {
                // The group-title value must equal mylist.get(0). With mylist.get(0) equal to
                // "News", the group "News HD" does not match, and neither does a tvg-name
                // containing "News". If mylist is still empty here, no grouped entry is kept.
                if (mylist.size() > 0 && M3UParserUniverzal.nazivGrupe(linka[0]).equals(mylist.get(0))) {
                    //tvg-logo na početku
                    if (linka[0].contains(EXT_LOGO))
                    {
                        try {
                            // This code runs inside the try, so an exception here, including one
                            // from a missing linka[1], is logged and does not stop the loop.
                            if (linka[1].contains(EXT_URL)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URL)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                            if (linka[1].contains(EXT_URLS)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URLS)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        // The item is added even when the try failed, so an entry can lack its URL
                        // or name.
                        itemList.add(m3UItem);
                    }
                    //tvg-logo nije na početku
                    if (!(linka[0].contains(EXT_LOGO)))
                    {
                        // This branch repeats the steps of the tvg-logo branch. The two conditions
                        // on linka[0] are opposites, so each matching block is added exactly once.
                        try {
                            if (linka[1].contains(EXT_URL)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URL)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                            if (linka[1].contains(EXT_URLS)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URLS)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        // Like the branch above, this adds the item whether or not the try
                        // completed.
                        itemList.add(m3UItem);
                    }
                }
            }
            if (!(linka[0].contains(EXT_GROUP)))
            {
                // blocks without a comma (e.g. the #EXTM3U header) have no name part
                if(linka.length > 1 && (linka[1].contains("EX-YU") || linka[1].contains("YU:") || linka[1].contains(" YU") || linka[1].contains("YU") || linka[1].contains("Yu")))
                {
                    //tvg-logo na početku
                    if (linka[0].contains(EXT_LOGO))
                    {
                        try {
                            if (linka[1].contains(EXT_URL)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URL)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                            if (linka[1].contains(EXT_URLS)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URLS)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        // An ungrouped YU entry is appended in its place in playlist order, mixed
                        // with the grouped entries rather than after them.
                        itemList.add(m3UItem);
                    }
                    //tvg-logo nije na početku
                    if (!(linka[0].contains(EXT_LOGO)))
                    {
                        // The conditions here and in the tvg-logo branch above are opposites, so
                        // an ungrouped YU block is added once whichever one runs.
                        try {
                            if (linka[1].contains(EXT_URL)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URL)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                            if (linka[1].contains(EXT_URLS)) {
                                String url = linka[1].substring(linka[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                m3UItem.setItemUrl(url);
                                Log.i(TAGURL, url);
                                String ime = linka[1].substring(0, linka[1].indexOf(EXT_URLS)).replace("\n", "").
                                        replace("[COLOR teal]","").
                                        replace("[/COLOR]","").
                                        replace("[COLOR red]","").
                                        replace("[COLOR magenta]","").
                                        replace("[COLOR gold]","").
                                        replace("Test>","").
                                        replace("[COLOR orange]","").
                                        replace("[COLOR purple]","").
                                        replace("[COLOR green]","").
                                        replace("[COLOR yellow]","").
                                        replace("[COLOR lime]","").
                                        replace("[COLOR lightyellow]","").
                                        replace("[COLOR pink]","").
                                        replace("[COLOR tan]","").
                                        replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").
                                        replace("plugin://","");
                                m3UItem.setItemName(ime);
                                Log.i(TAGIME, ime);
                            }
                        } catch (Exception e) {
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                        itemList.add(m3UItem);
                    }
                }
            }
        }
        // itemList keeps block order, so the channels appear in the order they occur in the source
        // playlist.
        m3uPlayList.setPlaylistItems(itemList);
        return m3uPlayList;
    }
}
