package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Parses an M3U playlist into an M3UPlaylist holding only two kinds of entries: those whose
 * group-title matches the fifth stream group found in the file, and entries with no group-title
 * whose title or URL carries a Slovenian marker. Group names are gathered in mylist, which lives
 * on the instance and is cleared at the start of parseFile, so a second call on the same parser
 * drops the earlier groups and does not shift which group counts as fifth.
 */
public class M3UParserUniverzalGrupa5 {

    // tags and attributes
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGIME = "Ime";
    private static final String TAGLOGO = "Logo";
    private static final String TAGBROJAC = "Brojac";
    private static final String TAGURL = "Link";
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_ID = "tvg-name";
    /**
     * Used as the String.split pattern in parseFile. split reads it as a regular expression, but
     * #EXTINF: holds no metacharacters, so it matches literally and is removed from every chunk.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_URL = "http";
    /**
     * When this occurs, its blocks run after the http blocks and overwrite the URL and name they
     * set.
     */
    private static final String EXT_URLS = "https://";
    private static final String EXT_PLUGIN = "plugin";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    String[] result;
    /**
     * Written with each group name read in the first pass, so after parseFile returns it still
     * holds the last group name seen.
     */
    String group;
    String group1;

    String group2= "jabo";
    int counter = 0;
    /**
     * Distinct group names in order of first appearance; index 4 is the group the second pass
     * keeps. Example: groups read as News, Sport, News, Film, Kids, Music are stored as News,
     * Sport, Film, Kids, Music, so Music entries are kept.
     */
    ArrayList<String> mylist = new ArrayList<>();
    String grupa3;
    boolean postavi1,postavi2;



    /**
     * Reads the whole stream as one token, because the \\A delimiter matches only at the start of
     * input and next() then runs to the end. An empty stream has no token, so next() throws
     * NoSuchElementException and the method returns an empty string instead.
     */
    public String convertStreamToString(java.io.InputStream is) {

        try {

            return new Scanner(is).useDelimiter("\\A").next();

        } catch (java.util.NoSuchElementException e) {

            return "";

        }
    }
    /**
     * Kept entries come out in file order, because both passes walk the chunks from index 0 upward
     * and the second pass appends as it goes. mylist must be complete before the second pass
     * starts, since index 4 is only known once every chunk has been seen.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        mylist.clear();
        postavi1=true;
        postavi2=false;
        // This local M3UPlaylist hides the String[] field of the same name inside this method.
        M3UPlaylist result = new M3UPlaylist();
        List<M3UItem> itemList = new ArrayList<>();

        String jabuka;

        // An empty stream gives an empty string, which splits into one empty chunk with no http,
        // so the method returns a playlist with no items.
        jabuka = convertStreamToString(inputStream);


        // Chunk 0 is whatever precedes the first #EXTINF:, typically the #EXTM3U header. It goes
        // through the same filters as every other chunk, so it only counts if it contains http.
        String[] items = jabuka.split(EXT_INF);
        // first pass: collect the distinct group names of stream entries
        for (int i = 0; i < items.length; i++) {
            String field = items[i];
            // The .ts or .m3u8 test looks anywhere in the chunk, title included. Groups of entries
            // that fail it are never recorded, yet the second pass still keeps such entries when
            // their group equals the fifth recorded one.
            if (field != null && field.contains(EXT_URL)&& (( field.contains(".ts")) || (field.contains(".m3u8")))) {
                M3UItem item = new M3UItem();
                // Only split[0] is read in this pass; the address in split[1] is not needed to
                // record a group.
                String [] split = M3UParserUniverzal.podijeli(field);



               if (split[0].contains(EXT_GROUP)){

                   // Only the group-title value is kept, so `group-title="News"` becomes News. Any
                   // attribute written after group-title is not part of the name.
                   group = M3UParserUniverzal.nazivGrupe(split[0]);
                   // The contains check keeps duplicates out, so each group's index is fixed by
                   // its first appearance and later repeats do not shift it.
                   if(!mylist.contains(group)) {
                       mylist.add(group);
                       android.util.Log.i("Grupa", group);
                   }

                   item.setItemGroup(group);

               }


             }
        }

        // second pass: channels of the fifth group, plus ungrouped Slovenian channels
        for (int i = 0; i < items.length; i++) {
            String field = items[i];
            // Unlike the first pass, only http is required here, so entries without a .ts or .m3u8
            // address can still be kept.
            if (field != null && field.contains(EXT_URL)) {
                M3UItem item = new M3UItem();
                String[] split = M3UParserUniverzal.podijeli(field);
                // The size check guards get(4); with fewer than five groups no grouped entry is
                // kept. The match is an exact test on the group-title value, so a group whose
                // name contains the fifth group's name does not match.
                if ((split[0].contains(EXT_GROUP)) && mylist.size() > 4 && (M3UParserUniverzal.nazivGrupe(split[0]).equals(mylist.get(4)))) {

                    // This tvg-logo block and the no-logo block below hold the same steps and
                    // exclude each other, so a matching entry is appended exactly once. The item
                    // gets only a URL and a name; no group or logo is set on it.
                    if (split[0].contains(EXT_LOGO)) {
                        try {



                            if (split[1].contains(EXT_URL)) {
                                String myurl1 = split[1].substring(split[1].indexOf("http")).replace("\n", "");
                                String myurl = myurl1.replace("\r", "");
                                item.setItemUrl(myurl);
                                android.util.Log.i("Link",myurl);
                                String mygroup1 = split[1].substring(0, split[1].indexOf("http")).replace("\n", "");
                                // Each replace drops every occurrence of its marker. The name
                                // still keeps any \r and any surrounding spaces, because only \n
                                // and the listed markers are removed.
                                String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                String colorReplace5 = colorReplace4.replace("Test>", "");
                                String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                String pow11 = pow9.replace("[COLOR purple]", "");
                                String pow12 = pow11.replace("[COLOR green]", "");
                                String pow13 = pow12.replace("[COLOR yellow]", "");
                                String pow14 = pow13.replace("[COLOR lime]", "");
                                String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                String pow16 = pow15.replace("[COLOR pink]", "");
                                String pow17 = pow16.replace("[COLOR tan]", "");

                                String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                String mygroup4 = mygroup3.replace("plugin://", "");

                                item.setItemName(mygroup4);
                                android.util.Log.i("Ime", mygroup4);



                            }
                            if (split[1].contains(EXT_URLS)) {
                                String myurl1 = split[1].substring(split[1].indexOf("https://")).replace("\n", "");
                                String myurl = myurl1.replace("\r", "");
                                item.setItemUrl(myurl);
                                android.util.Log.i("Link",myurl);
                                String mygroup1 = split[1].substring(0, split[1].indexOf("https://")).replace("\n", "");
                                String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                String colorReplace5 = colorReplace4.replace("Test>", "");
                                String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                String pow11 = pow9.replace("[COLOR purple]", "");
                                String pow12 = pow11.replace("[COLOR green]", "");
                                String pow13 = pow12.replace("[COLOR yellow]", "");
                                String pow14 = pow13.replace("[COLOR lime]", "");
                                String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                String pow16 = pow15.replace("[COLOR pink]", "");
                                String pow17 = pow16.replace("[COLOR tan]", "");

                                String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                String mygroup4 = mygroup3.replace("plugin://", "");

                                item.setItemName(mygroup4);

                                android.util.Log.i("Ime", mygroup4);



                            }
                        } catch (Exception ignored) {
                            // Any exception in the cutting steps, such as split having no second
                            // element, is logged here. fillInStackTrace returns the same
                            // exception, so the log shows its class and message, and the item is
                            // still appended below with whatever was set before the failure.
                            android.util.Log.e("Google","Error: " + ignored.fillInStackTrace());


                        }

                        itemList.add(item);
                    }


                    // Same steps as the tvg-logo block. Only the logo test differs, and the item
                    // gets no logo in either case.
                    if (!split[0].contains(EXT_LOGO)) {
                        try {
                            if (split[1].contains(EXT_URL)) {
                                String myurl1 = split[1].substring(split[1].indexOf("http")).replace("\n", "");
                                String myurl = myurl1.replace("\r", "");
                                item.setItemUrl(myurl);
                                android.util.Log.i("Link",myurl);
                                String mygroup1 = split[1].substring(0, split[1].indexOf("http")).replace("\n", "");
                                String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                String colorReplace5 = colorReplace4.replace("Test>", "");
                                String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                String pow11 = pow9.replace("[COLOR purple]", "");
                                String pow12 = pow11.replace("[COLOR green]", "");
                                String pow13 = pow12.replace("[COLOR yellow]", "");
                                String pow14 = pow13.replace("[COLOR lime]", "");
                                String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                String pow16 = pow15.replace("[COLOR pink]", "");
                                String pow17 = pow16.replace("[COLOR tan]", "");

                                String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                String mygroup4 = mygroup3.replace("plugin://", "");

                                item.setItemName(mygroup4);

                                android.util.Log.i("Ime", mygroup4);




                            }
                            if (split[1].contains(EXT_URLS)) {
                                String myurl1 = split[1].substring(split[1].indexOf("https://")).replace("\n", "");
                                String myurl = myurl1.replace("\r", "");
                                item.setItemUrl(myurl);
                                android.util.Log.i("Link",myurl);
                                String mygroup1 = split[1].substring(0, split[1].indexOf("https://")).replace("\n", "");
                                String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                String colorReplace5 = colorReplace4.replace("Test>", "");
                                String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                String pow11 = pow9.replace("[COLOR purple]", "");
                                String pow12 = pow11.replace("[COLOR green]", "");
                                String pow13 = pow12.replace("[COLOR yellow]", "");
                                String pow14 = pow13.replace("[COLOR lime]", "");
                                String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                String pow16 = pow15.replace("[COLOR pink]", "");
                                String pow17 = pow16.replace("[COLOR tan]", "");

                                String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                String mygroup4 = mygroup3.replace("plugin://", "");

                                item.setItemName(mygroup4);

                                android.util.Log.i("Ime", mygroup4);





                            }
                        } catch (Exception ignored) {
                            // As in the tvg-logo block, a failure is logged and the partly filled
                            // item is still added below.
                            android.util.Log.e("Google","Error: " + ignored.fillInStackTrace());


                        }


                        itemList.add(item);
                    }


                }




                // This test is separate from the fifth-group test. An entry with a group-title
                // never reaches this branch, whatever its group, so no chunk is appended by both
                // branches.
                if (!split[0].contains(EXT_GROUP)) {

                    // The length check guards the split[1] reads. The markers are case-sensitive
                    // substrings of the whole split[1]: "RTV SLO 1" matches both " SLO" and " SL",
                    // and "SI: POP" matches "SI:", but "rtv slo" matches none. " SI" also fires on
                    // any word that starts with SI after a space.
                    if (split.length > 1 && ((split[1].contains(" SLO")) || (split[1].contains("SLO:")) || (split[1].contains("SI:")) || (split[1].contains(" SI")) || (split[1].contains("SI_")) || (split[1].contains(" SL")) || (split[1].contains("SL_")))  ){



                        // The two blocks that follow repeat the URL and name steps of the grouped
                        // branch and exclude each other, so each qualifying entry is appended
                        // once.
                        if (split[0].contains(EXT_LOGO)) {
                            try {


                                if (split[1].contains(EXT_URL)) {
                                    String myurl1 = split[1].substring(split[1].indexOf("http")).replace("\n","");
                                    String myurl = myurl1.replace("\r", "");
                                    android.util.Log.i("Link",myurl);
                                    item.setItemUrl(myurl);
                                    String mygroup1 = split[1].substring(0, split[1].indexOf("http")).replace("\n","");
                                    String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                    String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                    String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                    String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                    String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                    String colorReplace5 = colorReplace4.replace("Test>", "");
                                    String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                    String pow11 = pow9.replace("[COLOR purple]", "");
                                    String pow12 = pow11.replace("[COLOR green]", "");
                                    String pow13 = pow12.replace("[COLOR yellow]", "");
                                    String pow14 = pow13.replace("[COLOR lime]", "");
                                    String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                    String pow16 = pow15.replace("[COLOR pink]", "");
                                    String pow17 = pow16.replace("[COLOR tan]", "");
                                    String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                    String mygroup4 = mygroup3.replace("plugin://", "");

                                    item.setItemName(mygroup4);


                                    android.util.Log.i("Ime", mygroup4);

                                }
                                if (split[1].contains(EXT_URLS)) {
                                    String myurl1 = split[1].substring(split[1].indexOf("https://")).replace("\n","");
                                    String myurl = myurl1.replace("\r", "");
                                    android.util.Log.i("Link",myurl);
                                    item.setItemUrl(myurl);
                                    String mygroup1 = split[1].substring(0, split[1].indexOf("https://")).replace("\n","");
                                    String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                    String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                    String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                    String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                    String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                    String colorReplace5 = colorReplace4.replace("Test>", "");
                                    String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                    String pow11 = pow9.replace("[COLOR purple]", "");
                                    String pow12 = pow11.replace("[COLOR green]", "");
                                    String pow13 = pow12.replace("[COLOR yellow]", "");
                                    String pow14 = pow13.replace("[COLOR lime]", "");
                                    String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                    String pow16 = pow15.replace("[COLOR pink]", "");
                                    String pow17 = pow16.replace("[COLOR tan]", "");
                                    String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                    String mygroup4 = mygroup3.replace("plugin://", "");

                                    item.setItemName(mygroup4);

                                    android.util.Log.i("Ime", mygroup4);






                                }
                            } catch (Exception ignored) {
                                // The item is still added after a logged failure, so it may carry
                                // no URL or name.
                                android.util.Log.e("Google","Error: " + ignored.fillInStackTrace());


                            }

                            itemList.add(item);
                        }


                        // Same steps as the tvg-logo block above; the logo test only chooses which
                        // of two identical copies runs.
                        if (!split[0].contains(EXT_LOGO))

                        {
                            try {
                                if (split[1].contains(EXT_URL)) {
                                    String myurl1 = split[1].substring(split[1].indexOf("http")).replace("\n","");
                                    String myurl = myurl1.replace("\r", "");
                                    android.util.Log.i("Link",myurl);
                                    item.setItemUrl(myurl);
                                    String mygroup1 = split[1].substring(0, split[1].indexOf("http")).replace("\n","");
                                    String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                    String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                    String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                    String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                    String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                    String colorReplace5 = colorReplace4.replace("Test>", "");
                                    String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                    String pow11 = pow9.replace("[COLOR purple]", "");
                                    String pow12 = pow11.replace("[COLOR green]", "");
                                    String pow13 = pow12.replace("[COLOR yellow]", "");
                                    String pow14 = pow13.replace("[COLOR lime]", "");
                                    String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                    String pow16 = pow15.replace("[COLOR pink]", "");
                                    String pow17 = pow16.replace("[COLOR tan]", "");
                                    String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                    String mygroup4 = mygroup3.replace("plugin://", "");

                                    item.setItemName(mygroup4);



                                    android.util.Log.i("Ime", mygroup4);




                                }
                                if (split[1].contains(EXT_URLS)) {
                                    String myurl1 = split[1].substring(split[1].indexOf("https://")).replace("\n","");
                                    String myurl = myurl1.replace("\r", "");
                                    android.util.Log.i("Link",myurl);
                                    item.setItemUrl(myurl);
                                    String mygroup1 = split[1].substring(0, split[1].indexOf("https://")).replace("\n","");
                                    String colorReplace = mygroup1.replace("[COLOR teal]", "");
                                    String colorReplace1 = colorReplace.replace("[/COLOR]", "");
                                    String colorReplace2 = colorReplace1.replace("[COLOR red]", "");
                                    String colorReplace3 = colorReplace2.replace("[COLOR magenta]", "");
                                    String colorReplace4 = colorReplace3.replace("[COLOR gold]", "");
                                    String colorReplace5 = colorReplace4.replace("Test>", "");
                                    String pow9 = colorReplace5.replace("[COLOR orange]", "");
                                    String pow11 = pow9.replace("[COLOR purple]", "");
                                    String pow12 = pow11.replace("[COLOR green]", "");
                                    String pow13 = pow12.replace("[COLOR yellow]", "");
                                    String pow14 = pow13.replace("[COLOR lime]", "");
                                    String pow15 = pow14.replace("[COLOR lightyellow]", "");
                                    String pow16 = pow15.replace("[COLOR pink]", "");
                                    String pow17 = pow16.replace("[COLOR tan]", "");
                                    String mygroup3 = pow17.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");

                                    String mygroup4 = mygroup3.replace("plugin://", "");

                                    item.setItemName(mygroup4);

                                    android.util.Log.i("Ime", mygroup4);



                                }
                            } catch (Exception ignored) {
                                // As in the other blocks, an exception only logs, and the partly
                                // filled item is appended next.
                                android.util.Log.e("Google","Error: " + ignored.fillInStackTrace());

                            }

                            // Appended without checking whether a URL was set, so an entry whose
                            // split[1] held no address still yields an item.
                            itemList.add(item);

                        }




                    }
                }


            }
        }
        // Each chunk adds at most one item. A chunk with a group-title can only enter the
        // fifth-group branch, one without can only enter the marker branch, and inside each branch
        // the logo test picks exactly one block.
        result.setPlaylistItems(itemList);
        return result;
    }
}
