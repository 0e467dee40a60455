/*
 * Turns the text of an M3U playlist stream into an M3UPlaylist that holds a filtered subset of its
 * entries. parseFile reads the whole stream with convertStreamToString, cuts it into one chunk per
 * #EXTINF: entry, and walks the chunks twice. The first walk records group names in the shared
 * static mylist. The second uses mylist.get(27) to decide which grouped entries to keep, alongside
 * ungrouped entries whose text contains one of a few fixed substrings. Splitting a chunk and
 * reading its group name are delegated to static helpers of M3UParserUniverzal, and each kept
 * chunk yields one M3UItem whose URL and name are cut from the text after the attribute part.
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
 * An instance carries no state between parses that affects the result: parseFile builds its items
 * from local variables and from mylist, which it clears first.
 */
public class M3UParserUniverzalGrupa28 {

    private static final String EXT_M3U = "#EXTM3U";
    /**
     * String.split treats this as a regular expression, but it has no special characters, so it
     * matches literally. The marker itself is removed, and any text before the first marker, such
     * as the #EXTM3U header, becomes chunk 0.
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    private static final String EXT_URLS = "https://";
    /**
     * Matched as a bare substring, so it covers both http and https links.
     */
    private static final String EXT_URL = "http";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_ID = "tvg-name";
    /**
     * Only chooses between two blocks of the second pass that perform the same steps, so an entry
     * is kept or dropped the same way with or without a logo attribute.
     */
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_PLUGIN = "plugin";
    /**
     * Whether parts[0] contains this text decides which of the two selection rules of the second
     * pass applies to a chunk. A chunk with this text is never tested against the ungrouped
     * substring rule.
     */
    private static final String EXT_GROUP = "group-title";

    /**
     * Log tags for the cleaned name, the URL and each newly seen group name.
     */
    private static final String TAGIME = "Ime";
    private static final String TAGURL = "Link";
    private static final String TAGLOGO = "Logo";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGBROJAC = "Brojac";
    /**
     * Overwritten for every grouped stream entry in the first pass, so after parseFile it holds
     * the group of the last such entry, which need not be the last name added to mylist.
     */
    String group;
    int counter = 0;
    String group2 = "jabo";
    String group1;
    /**
     * Static and shared by every instance, but cleared at the start of each parse, so the index
     * used in parseFile counts the current playlist's group names in first-seen order.
     */
    public static ArrayList<String> mylist = new ArrayList<>();
    String[] result;
    boolean postavi1;
    boolean postavi2;
    String grupa3;
    String naziv;

    /**
     * The \A delimiter matches only at the very start of input, so there is no delimiter after the
     * first token and next() returns the entire stream as one string, decoded with the platform
     * default charset. An empty stream has no token, so next() throws NoSuchElementException and
     * the method returns an empty string instead.
     */
    public String convertStreamToString(InputStream inputStream) {
        String convertedString = "";
        try {
            convertedString = new Scanner(inputStream).useDelimiter("\\A").next();
        } catch (NoSuchElementException except) {
            convertedString = "";
        }

        return convertedString;
    }

    /**
     * Both passes walk the same chunks. The first must finish before the second, because the
     * second picks its group with mylist.get(27). If fewer than 28 distinct names exist by then,
     * no grouped entry is selected.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        // Without this clear, names from an earlier playlist would stay ahead of the current ones
        // and shift which group index 27 points at. After return the list keeps this playlist's
        // names until the next parse clears it.
        mylist.clear();

        M3UPlaylist m3UPlaylist;
        M3UItem m3UItem;
        List<M3UItem> itemList;
        postavi1 = true;
        postavi2 = false;

        m3UPlaylist = new M3UPlaylist();
        itemList = new ArrayList<>();
        // For an empty stream data is "", which split returns as the one-element array [""]. That
        // element contains no "http", so both loops skip it and the playlist gets an empty item
        // list.
        String data = convertStreamToString(inputStream);

        String[] allLines = data.split(EXT_INF);

        // First pass: collect the group names of all stream entries
        for (int i = 0; i < allLines.length; i++) {

            String s = allLines[i];

            // The header chunk has no "http" unless the text before the first #EXTINF: contains
            // one, so it is normally skipped here.
            if (s != null && s.contains(EXT_URL)) {
                // Only chunks mentioning .ts or .m3u8 somewhere in their text add group names.
                // Groups made up only of other link types therefore take no position in mylist and
                // do not move the index 27 selection.
                if (!(s.contains(".ts")) && !(s.contains(".m3u8"))) {
                    continue;
                }
                m3UItem = new M3UItem();

                // The first comma outside quotes separates attributes from the title and URL.
                String parts[] = M3UParserUniverzal.podijeli(s);
                if (parts[0].contains(EXT_GROUP)) {
                    // The quoted group-title value alone
                    group = M3UParserUniverzal.nazivGrupe(parts[0]);
                    // The contains check keeps one copy per name, and the add keeps first-seen
                    // order. Groups met as A, B, A, C give [A, B, C], and mylist.get(27) is the
                    // 28th distinct name met this way.
                    if (!mylist.contains(group)) {
                        mylist.add(group);
                        Log.i(TAGGRUPA, group);
                    }
                    m3UItem.setItemGroup(group);
                }
            }
        }

        // Second pass: take the entries of the 28th group and the ungrouped CHE/SU channels
        for (int i = 0; i < allLines.length; i++) {

            String s = allLines[i];

            // Unlike the first pass there is no .ts or .m3u8 test here, so an entry of the
            // selected group is kept whatever kind of link it has.
            if (s != null && s.contains(EXT_URL)) {

                // A new item is made for each chunk. It reaches itemList only when one of the
                // selection rules below accepts the chunk; otherwise it is discarded.
                m3UItem = new M3UItem();

                String[] parts = M3UParserUniverzal.podijeli(s);
                // The group name is read again with nazivGrupe for each grouped chunk, because the
                // first pass stored only the names, not which chunk each came from.
                if (parts[0].contains(EXT_GROUP)) {
                    // The entry's group-title value must equal the selected name exactly.
                    if (mylist.size() > 27 && M3UParserUniverzal.nazivGrupe(parts[0]).equals(mylist.get(27))) {
                        // Exactly one of this block and the !contains(EXT_LOGO) block below runs
                        // for a selected entry. Both do the same extraction, so every selected
                        // entry is added once.
                        if (parts[0].contains(EXT_LOGO)) {

                            try {
                                if (parts[1].contains(EXT_URL)) {
                                    // indexOf returns the first "http" anywhere in parts[1].
                                    // Because contains was checked just above, indexOf is never -1
                                    // here and substring cannot fail.
                                    String urlovi1 = parts[1].substring(parts[1].indexOf("http"));
                                    // Removing both line-break characters drops the line ending
                                    // after the link, whether it is LF or CRLF.
                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    // The name is everything in parts[1] before the first "http",
                                    // including the line break between title and link, which the
                                    // next step removes.
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("http"));
                                    String nazivi2 = nazivi1.replace("\n","");
                                    // The replacements run in sequence, each on the result of the
                                    // previous one. They remove every occurrence of the listed
                                    // [COLOR ...] openings, the [/COLOR] closing and "Test>";
                                    // colour names not listed stay in the name.
                                    String nazivi3 = nazivi2.replace("[COLOR teal]","");
                                    String nazivi4 = nazivi3.replace("[/COLOR]","");
                                    String nazivi5 = nazivi4.replace("[COLOR red]","");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]","");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]","");
                                    String nazivi8 = nazivi7.replace("Test>","");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]","");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]","");
                                    String nazivi11 = nazivi10.replace("[COLOR green]","");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]","");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]","");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]","");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]","");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]","");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                    String nazivi18 = nazivi17.replace("plugin://","");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);
                                }
                                if (parts[1].contains(EXT_URLS)) {

                                    String urlovi1 = parts[1].substring(parts[1].indexOf("https://"));

                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("https://"));
                                    String nazivi2 = nazivi1.replace("\n","");
                                    String nazivi3 = nazivi2.replace("[COLOR teal]","");
                                    String nazivi4 = nazivi3.replace("[/COLOR]","");
                                    String nazivi5 = nazivi4.replace("[COLOR red]","");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]","");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]","");
                                    String nazivi8 = nazivi7.replace("Test>","");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]","");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]","");
                                    String nazivi11 = nazivi10.replace("[COLOR green]","");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]","");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]","");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]","");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]","");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]","");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                    String nazivi18 = nazivi17.replace("plugin://","");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);
                                }

                            } catch (Exception e) {
                                // Any exception during extraction is only logged; fillInStackTrace
                                // returns the same exception, whose toString goes into the
                                // message. If parts held a single element, the parts[1] access
                                // throws inside the try and is caught here.
                                Log.e("Google", "Error: "+ e.fillInStackTrace());
                            }
                            // The item is added after the try, so an entry whose extraction failed
                            // part-way is still listed, with whatever URL and name were set before
                            // the failure.
                            itemList.add(m3UItem);
                        }


                        // The logo-less counterpart of the block above, with the same steps and
                        // the same result.
                        if (!parts[0].contains(EXT_LOGO)) {
                            try {
                                if (parts[1].contains(EXT_URL)) {
                                    // The same first-"http" cut as in the logo block.
                                    String urlovi1 = parts[1].substring(parts[1].indexOf("http"));
                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("http"));
                                    String nazivi2 = nazivi1.replace("\n","");
                                    String nazivi3 = nazivi2.replace("[COLOR teal]","");
                                    String nazivi4 = nazivi3.replace("[/COLOR]","");
                                    String nazivi5 = nazivi4.replace("[COLOR red]","");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]","");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]","");
                                    String nazivi8 = nazivi7.replace("Test>","");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]","");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]","");
                                    String nazivi11 = nazivi10.replace("[COLOR green]","");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]","");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]","");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]","");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]","");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]","");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                    String nazivi18 = nazivi17.replace("plugin://","");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);
                                }
                                // Again overrides the http result when an https link is present.
                                if (parts[1].contains(EXT_URLS)) {
                                    String urlovi1 = parts[1].substring(parts[1].indexOf("https://"));
                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("https://"));
                                    String nazivi2 = nazivi1.replace("\n","");
                                    String nazivi3 = nazivi2.replace("[COLOR teal]","");
                                    String nazivi4 = nazivi3.replace("[/COLOR]","");
                                    String nazivi5 = nazivi4.replace("[COLOR red]","");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]","");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]","");
                                    String nazivi8 = nazivi7.replace("Test>","");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]","");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]","");
                                    String nazivi11 = nazivi10.replace("[COLOR green]","");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]","");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]","");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]","");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]","");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]","");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                    String nazivi18 = nazivi17.replace("plugin://","");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);

                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: " + e.fillInStackTrace());
                            }
                            // Added even when extraction threw, as in the logo block.
                            itemList.add(m3UItem);
                        }
                    }
                }

                // This is the exact complement of the test at the start of the grouped branch, so
                // each chunk with "http" meets exactly one rule. Grouped entries outside the
                // selected group fall through both rules and are dropped.
                if (!parts[0].contains(EXT_GROUP)) {
                    // A chunk containing "http" but no comma has no parts[1] and is skipped. The tests are
                    // case-sensitive substring checks over the title and the URL together, so any
                    // "SU" or "CHE" in the URL also matches.
                    if (parts.length > 1 && (parts[1].contains("CHE") || parts[1].contains("CHE:") || parts[1].contains("CH:") || parts[1].contains("SU")|| parts[1].contains(" CHE")|| parts[1].contains("(CHE)") || parts[1].contains("(SU)") )) {
                        // Several alternatives in the test above are implied by shorter ones.
                        // "CHE:", " CHE" and "(CHE)" all contain "CHE", and "(SU)" contains "SU",
                        // so it accepts exactly the chunks whose parts[1] holds "CHE", "CH:" or
                        // "SU". As in the grouped branch, this block and the one below are
                        // alternatives with identical steps.
                        if (parts[0].contains(EXT_LOGO)) {

                            try {
                                if (parts[1].contains(EXT_URL)) {
                                    // The same first-"http" cut as in the grouped branch. Here
                                    // parts[1] is known to exist because of the length check.
                                    String urlovi1 = parts[1].substring(parts[1].indexOf("http"));
                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("http"));
                                    String nazivi2 = nazivi1.replace("\n","");
                                    String nazivi3 = nazivi2.replace("[COLOR teal]","");
                                    String nazivi4 = nazivi3.replace("[/COLOR]","");
                                    String nazivi5 = nazivi4.replace("[COLOR red]","");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]","");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]","");
                                    String nazivi8 = nazivi7.replace("Test>","");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]","");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]","");
                                    String nazivi11 = nazivi10.replace("[COLOR green]","");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]","");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]","");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]","");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]","");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]","");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                    String nazivi18 = nazivi17.replace("plugin://","");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);
                                }
                                // Overrides the http result when an https link is present, exactly
                                // as in the grouped branch.
                                if (parts[1].contains(EXT_URLS)) {
                                    String urlovi1 = parts[1].substring(parts[1].indexOf("https://"));
                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("https://"));
                                    String nazivi2 = nazivi1.replace("\n", "");
                                    String nazivi3 = nazivi2.replace("[COLOR teal]", "");
                                    String nazivi4 = nazivi3.replace("[/COLOR]", "");
                                    String nazivi5 = nazivi4.replace("[COLOR red]", "");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]", "");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]", "");
                                    String nazivi8 = nazivi7.replace("Test>", "");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]", "");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]", "");
                                    String nazivi11 = nazivi10.replace("[COLOR green]", "");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]", "");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]", "");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]", "");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]", "");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]", "");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=", "");
                                    String nazivi18 = nazivi17.replace("plugin://", "");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);
                                }

                            } catch (Exception e) {
                                // Logged only; the item below is still added.
                                Log.e("Google", "Error: "+ e.fillInStackTrace());
                            }
                            // Ungrouped matches are added in chunk order, interleaved with the
                            // selected-group entries.
                            itemList.add(m3UItem);
                        }


                        // The logo-less counterpart, with identical steps.
                        if (!parts[0].contains(EXT_LOGO)) {
                            try {
                                if (parts[1].contains(EXT_URL)) {
                                    String urlovi1 = parts[1].substring(parts[1].indexOf("http"));
                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("http"));
                                    String nazivi2 = nazivi1.replace("\n","");
                                    String nazivi3 = nazivi2.replace("[COLOR teal]","");
                                    String nazivi4 = nazivi3.replace("[/COLOR]","");
                                    String nazivi5 = nazivi4.replace("[COLOR red]","");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]","");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]","");
                                    String nazivi8 = nazivi7.replace("Test>","");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]","");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]","");
                                    String nazivi11 = nazivi10.replace("[COLOR green]","");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]","");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]","");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]","");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]","");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]","");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                    String nazivi18 = nazivi17.replace("plugin://","");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);
                                }
                                if (parts[1].contains(EXT_URLS)) {
                                    String urlovi1 = parts[1].substring(parts[1].indexOf("https://"));
                                    String urlovi2 = urlovi1.replace("\n","");
                                    String urlovi3 = urlovi2.replace("\r","");
                                    m3UItem.setItemUrl(urlovi3);
                                    Log.i(TAGURL, urlovi3);
                                    String nazivi1 = parts[1].substring(0, parts[1].indexOf("https://"));
                                    String nazivi2 = nazivi1.replace("\n","");
                                    String nazivi3 = nazivi2.replace("[COLOR teal]","");
                                    String nazivi4 = nazivi3.replace("[/COLOR]","");
                                    String nazivi5 = nazivi4.replace("[COLOR red]","");
                                    String nazivi6 = nazivi5.replace("[COLOR magenta]","");
                                    String nazivi7 = nazivi6.replace("[COLOR gold]","");
                                    String nazivi8 = nazivi7.replace("Test>","");
                                    String nazivi9 = nazivi8.replace("[COLOR orange]","");
                                    String nazivi10 = nazivi9.replace("[COLOR purple]","");
                                    String nazivi11 = nazivi10.replace("[COLOR green]","");
                                    String nazivi12 = nazivi11.replace("[COLOR yellow]","");
                                    String nazivi13 = nazivi12.replace("[COLOR lime]","");
                                    String nazivi14 = nazivi13.replace("[COLOR lightyellow]","");
                                    String nazivi15 = nazivi14.replace("[COLOR pink]","");
                                    String nazivi16 = nazivi15.replace("[COLOR tan]","");
                                    String nazivi17 = nazivi16.replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","");
                                    String nazivi18 = nazivi17.replace("plugin://","");
                                    m3UItem.setItemName(nazivi18);
                                    Log.i(TAGIME, nazivi18);

                                }
                            } catch (Exception e) {
                                Log.e("Google", "Error: "+ e.fillInStackTrace());
                            }
                            // Added even if extraction threw, like every other branch.
                            itemList.add(m3UItem);
                        }
                    }
                }
            }
        }

        // itemList follows the order of the chunks in the file, mixing selected-group and
        // ungrouped entries. It is empty when no chunk matched either rule.
        m3UPlaylist.setPlaylistItems(itemList);

        return m3UPlaylist;
    }
}
