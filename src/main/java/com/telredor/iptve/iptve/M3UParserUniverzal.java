/*
 * Turns the text of an M3U list into M3UItems. parseFile reads the whole stream, splits it at each
 * #EXTINF:, and cuts each entry with podijeli into an attribute part and a title part. It then
 * pulls group, logo, name and URL out of these by substring and replace. nazivGrupe supplies the
 * clean group name recorded in the shared static mylist, which parseFile only appends to. The
 * finished playlist also replaces sviplaylist.
 */
package com.telredor.iptve.iptve;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Parses a whole M3U list: one M3UItem per #EXTINF: entry, with name, URL, logo and group taken
 * as M3UParserUniverzalGrupaX takes them. Each group-title value not seen before is added to
 * mylist in first-seen order; M3UParserUniverzalGrupaX later keeps the entries whose group-title
 * value is mylist.get(i). The whole playlist is kept in sviplaylist for GrupaSvi.
 */
public class M3UParserUniverzal {
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_URL = "http";

    /** Group names of the open list, in first-seen order; GrupeActivity names its tabs from it. */
    public static ArrayList<String> mylist = new ArrayList<>();
    public static List<M3UPlaylist> listagrupa = new ArrayList<>();
    /** Every channel of the last parsed list. */
    public static M3UPlaylist sviplaylist = new M3UPlaylist();
    public static boolean kraj;

    public String convertStreamToString(InputStream is) {
        try {
            // The \A delimiter makes the whole stream one token. An empty stream has no token, so
            // next throws and the result is the empty string, which splits into a single chunk and
            // yields no items.
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    public M3UPlaylist parseFile(InputStream inputStream) throws FileNotFoundException {
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        List<M3UItem> m3UItemList = new ArrayList<>();
        // Chunk 0 is the header before the first #EXTINF:, so entries start at chunk 1.
        String[] contentLines = convertStreamToString(inputStream).split(EXT_INF);
        for (int x = 1; x < contentLines.length; x++) {
            String[] info = podijeli(contentLines[x]);
            M3UItem m3UItem = new M3UItem();
            String group = "";
            if (info[0].contains(EXT_GROUP)) {
                group = info[0].substring(info[0].indexOf(EXT_GROUP) + EXT_GROUP.length());
                group = group.replace("=", "").replace("\"", "").replace("\n", "");
                m3UItem.setItemGroup(group);
                String naziv = nazivGrupe(info[0]);
                // A group used by several entries is added once, at its first entry.
                if (!mylist.contains(naziv)) {
                    mylist.add(naziv);
                }
            }
            if (info[0].contains(EXT_LOGO)) {
                m3UItem.setItemDuration(info[0].substring(0, info[0].indexOf(EXT_LOGO)).replace(":", "").replace("\n", ""));
                m3UItem.setItemIcon(info[0].substring(info[0].indexOf(EXT_LOGO) + EXT_LOGO.length()).replace(EXT_GROUP + "=", "").replace(group, "").replace(" ", "").replace("=", "").replace("\"", "").replace("\n", ""));
            }
            // Without a comma, info has one element. Without http in the second part, the item
            // keeps no name or URL but is still added.
            if (info.length > 1 && info[1].contains(EXT_URL)) {
                m3UItem.setItemUrl(info[1].substring(info[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", ""));
                m3UItem.setItemName(info[1].substring(0, info[1].indexOf(EXT_URL)).replace("\n", ""));
            }
            m3UItemList.add(m3UItem);
        }
        m3UPlaylist.setPlaylistItems(m3UItemList);
        sviplaylist = m3UPlaylist;
        return m3UPlaylist;
    }

    /** Splits an entry at the first comma outside quotes: attributes, then name and URL. */
    static String[] podijeli(String unos) {
        boolean uNavodnicima = false;
        // Each quote flips uNavodnicima, so in tvg-name="A, B" group-title="X",A the comma inside
        // the quotes is skipped and the split falls after "X".
        for (int i = 0; i < unos.length(); i++) {
            char c = unos.charAt(i);
            if (c == '"') {
                uNavodnicima = !uNavodnicima;
            } else if (c == ',' && !uNavodnicima) {
                return new String[]{unos.substring(0, i), unos.substring(i + 1)};
            }
        }
        // Reached only when there is no comma or every comma sits inside quotes. The first comma
        // is then used, and with none the whole entry is returned alone.
        int zarez = unos.indexOf(',');
        return zarez < 0 ? new String[]{unos} : new String[]{unos.substring(0, zarez), unos.substring(zarez + 1)};
    }

    /**
     * The quoted group-title value alone, whatever attributes follow it; M3UParserUniverzalGrupaX
     * compares it with a tab's name.
     */
    static String nazivGrupe(String atributi) {
        String naziv = atributi.substring(atributi.indexOf(EXT_GROUP) + EXT_GROUP.length());
        // Skips to just after the next = and trims spaces; an unquoted value comes back with all
        // the text after it.
        naziv = naziv.substring(naziv.indexOf("=") + 1).trim();
        if (naziv.startsWith("\"")) {
            int navodnik = naziv.indexOf("\"", 1);
            // A missing closing quote takes the value to the end of the text.
            naziv = naziv.substring(1, navodnik > 0 ? navodnik : naziv.length());
        }
        return naziv;
    }
}
