/*
 * Robolectric tests for the remaining activities and for the group parsers. Playlists reach the
 * screens as M3U text written to Download/listN.ghr under external storage, N being the list
 * number a screen reads from its Book extra or the broj preference. Each test then builds its
 * screen and waits with HomeTest.waitFor until background loading fills the RecyclerView. names
 * lays a list out at a fixed size so its rows exist as children, and tab finds the page a tabbed
 * activity hosts. Other tests press buttons and menu items and check preferences, toasts, started
 * intents and fields read by reflection.
 */
package com.telredor.iptve.iptve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /** One M3U entry: tvg-name, then tvg-logo (when given), then group-title, as the lists have them. */
    private static String entry(String name, String logo, String group, String url) {
        // For entry("A", null, "G", "u") the result is #EXTINF:-1 tvg-name="A" group-title="G",A
        // followed by a line holding u; the name after the comma is the displayed title.
        return "#EXTINF:-1 tvg-name=\"" + name + "\"" + (logo == null ? "" : " tvg-logo=\"" + logo + "\"")
                + " group-title=\"" + group + "\"," + name + "\n" + url + "\n";
    }

    private static void writeList(int n, String... entries) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/list" + n + ".ghr");
        // FileWriter fails when the parent folder is missing, so Download is created first.
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            // The entries are joined with no separator because each one already ends in a newline;
            // only the #EXTM3U header line is added.
            w.write("#EXTM3U\n" + String.join("", entries));
        }
    }

    /** The channel names a list shows, after laying it out as the screen would. */
    private static List<String> names(RecyclerView list) {
        // A RecyclerView in a test has no children until it is measured and laid out; 480 by 4000
        // px is tall enough to bind every row these short lists hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> shown = new ArrayList<>();
        // Counting bound children rather than adapter items means only rows the list actually
        // shows are returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return shown;
    }

    private static RecyclerView tab(JezikActivity activity, Class<? extends Fragment> page) {
        // Pages are matched by class among the fragments the support manager holds; a page that is
        // not attached is not listed and ends in the AssertionError below.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.playlist_recycler);
        }
        throw new AssertionError(page.getSimpleName() + " not hosted");
    }

    @Test
    public void jezikShowsTenTabsOfTheCountryParserAndItsMenuActs() throws Exception {
        // List 1 holds two Sport entries and one News entry, and list 3 holds one Sport entry, so
        // the tab filters can be told apart.
        writeList(1, entry("Sport One", "http://logo/1.png", "Sport", "http://s/1.m3u8"),
                entry("News One", "http://logo/2.png", "News", "http://s/2.m3u8"),
                entry("Sport Two", "http://logo/3.png", "Sport", "http://s/3.m3u8"));
        writeList(3, entry("Sport Three", "http://logo/4.png", "Sport", "http://s/4.m3u8"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JezikActivity.class).putExtra("Book", 1);
        JezikActivity jezik = Robolectric.buildActivity(JezikActivity.class, start).setup().get();
        assertEquals(10, ((TabLayout) jezik.findViewById(R.id.tabs)).getTabCount());
        // Waiting on Jezik03 lets the background parsing finish; tab 1 is asserted after it
        // without a wait of its own.
        HomeTest.waitFor(() -> names(tab(jezik, Jezik03.class)).size() == 1);
        // Only the Sport entries appear on both pages, so News One is dropped by its group.
        assertEquals(Arrays.asList("Sport One", "Sport Two"), names(tab(jezik, Jezik01.class)));
        assertEquals(Arrays.asList("Sport Three"), names(tab(jezik, Jezik03.class)));

        shadowOf(jezik).clickMenuItem(R.id.Trazi);
        assertEquals(SearchActivity.class.getName(), shadowOf(jezik).getNextStartedActivity().getComponent().getClassName());
        // Grid stores grid=true, then finishes and restarts JezikActivity with the same Book 1
        // extra.
        shadowOf(jezik).clickMenuItem(R.id.Grid);
        assertTrue(HomeTest.save().getBoolean("grid", false));
        assertTrue(jezik.isFinishing());
        Intent again = shadowOf(jezik).getNextStartedActivity();
        assertEquals(JezikActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("Book", 0));
        // List clears the flag and restarts again; getNextStartedActivity hands out started
        // intents in order, so this one is the second restart.
        shadowOf(jezik).clickMenuItem(R.id.List);
        assertFalse(HomeTest.save().getBoolean("grid", true));
        assertEquals(JezikActivity.class.getName(), shadowOf(jezik).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsTheListItsBookCodePicksWithAndWithoutLogos() throws Exception {
        // Plain Two has no tvg-logo, so one row takes the logo path and the other the logo-less
        // path.
        writeList(1, entry("Logo One", "http://logo/1.png", "Sport", "http://s/1.m3u8"),
                entry("Plain Two", null, "Sport", "http://s/2.m3u8"));
        // List 2 must not appear, because Book 1 picks list 1.
        writeList(2, entry("Other", "http://logo/3.png", "News", "http://s/3.m3u8"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Book", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        RecyclerView list = main.findViewById(R.id.playlist_recycler);
        // The adapter can still be null while loading, so that is checked before names lays the
        // list out.
        HomeTest.waitFor(() -> list.getAdapter() != null && names(list).size() == 2);
        assertEquals(Arrays.asList("Logo One", "Plain Two"), names(list));
    }

    @Test
    public void searchShowsSavedListAndFiltersAsTextIsTyped() throws Exception {
        writeList(2, entry("World News", "http://logo/1.png", "News", "http://s/1.m3u8"),
                entry("Sport One", "http://logo/2.png", "Sport", "http://s/2.m3u8"),
                entry("Movies", "http://logo/3.png", "Film", "http://s/3.m3u8"));
        // SearchActivity takes its list number from the broj preference, here 2; commit stores the
        // value synchronously before the activity is built.
        HomeTest.save().edit().putInt("broj", 2).commit();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.playlist_recycler);
        HomeTest.waitFor(() -> names(list).size() == 3);
        assertEquals(Arrays.asList("World News", "Sport One", "Movies"), names(list));

        // Runs the main-thread tasks due within 100 ms, so that work is done before the menu item
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MenuItem item = ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Expanding the item makes its SearchView; setting text on the SearchView's inner EditText
        // is how the test types the query.
        item.expandActionView();
        ((EditText) ((SearchView) item.getActionView()).findViewById(androidx.appcompat.R.id.search_src_text)).setText("sport");
        HomeTest.waitFor(() -> names(list).size() == 1);
        // Lower-case sport still leaves Sport One, whose name and group both spell Sport with a
        // capital, so the filter ignores case.
        assertEquals(Arrays.asList("Sport One"), names(list));
    }

    @Test
    public void mojalistaSavesUrlAndNameOrToastsThenReturnsHome() {
        MojalistaActivity screen = Robolectric.buildActivity(MojalistaActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.url2)).setText("");
        // Each slot has its own EditText and save button; an empty URL shows a toast but still
        // stores the text empty, the same rule MojeListe keeps.
        screen.findViewById(R.id.btnsave2).performClick();
        assertEquals("Url is empty..", ShadowToast.getTextOfLatestToast());
        assertEquals("empty", HomeTest.save().getString("url2", null));
        ((EditText) screen.findViewById(R.id.url3)).setText("ftp://list");
        screen.findViewById(R.id.btnsave3).performClick();
        // An ftp URL shows a toast and leaves url3 unset.
        assertEquals("Wrong format...", ShadowToast.getTextOfLatestToast());
        assertNull(HomeTest.save().getString("url3", null));

        ((EditText) screen.findViewById(R.id.unos1)).setText("http://lists.test/mine.m3u");
        ((EditText) screen.findViewById(R.id.name1)).setText("Mine");
        // Slot 1's input field is unos1, yet its value is saved under url1, along with name1.
        screen.findViewById(R.id.btnsave1).performClick();
        assertEquals("http://lists.test/mine.m3u", HomeTest.save().getString("url1", null));
        assertEquals("Mine", HomeTest.save().getString("name1", null));
        // The start of PocetnaNoviActivity is only recorded after idling a second, so the screen
        // queues it rather than starting it in the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PocetnaNoviActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MojalistaActivity reopened = Robolectric.buildActivity(MojalistaActivity.class).setup().get();
        assertEquals("http://lists.test/mine.m3u", ((EditText) reopened.findViewById(R.id.unos1)).getText().toString());
        // A fresh instance reads the saved URL back into unos1 and paints slot 1's c1 view in the
        // zatamnjeno colour.
        assertEquals(ContextCompat.getColor(reopened, R.color.zatamnjeno),
                ((ColorDrawable) reopened.findViewById(R.id.c1).getBackground()).getColor());
    }

    @Test
    public void mojalistaCodeStoresKnownCodeAndRejectsUnknown() {
        MojalistaCodeActivity screen = Robolectric.buildActivity(MojalistaCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.url2)).setText("zz99zz");
        // This screen reuses the url and btnsave ids, but the text is looked up as a code; an
        // unmatched code shows a toast and saves nothing.
        screen.findViewById(R.id.btnsave2).performClick();
        assertEquals("Code not found...", ShadowToast.getTextOfLatestToast());
        assertNull(HomeTest.save().getString("url2", null));

        ((EditText) screen.findViewById(R.id.url1)).setText("bk5un9");
        screen.findViewById(R.id.btnsave1).performClick();
        // A matched code stores its fixed list URL in url1 and the code itself in unos1.
        assertEquals("https://pastebin.com/raw/SZtJNpaG", HomeTest.save().getString("url1", null));
        assertEquals("bk5un9", HomeTest.save().getString("unos1", null));
        // Going home takes up to three seconds of idling here, against one second on
        // MojalistaActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PocetnaNoviActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentBuildsTheFormOnlyWhileStatusIsUnknown() {
        Consent unknown = Robolectric.buildActivity(Consent.class).setup().get();
        // With no stored status the activity builds its consent form, which is read through the
        // private consentForm field.
        assertNotNull(ReflectionHelpers.getField(unknown, "consentForm"));

        // Once PERSONALIZED is stored as the consent status, a second instance skips building the
        // form, so the field stays null.
        RuntimeEnvironment.getApplication().getSharedPreferences("consent_sdk_stand_in", Context.MODE_PRIVATE)
                .edit().putString("consent_status", "PERSONALIZED").commit();
        Consent given = Robolectric.buildActivity(Consent.class).setup().get();
        assertNull(ReflectionHelpers.getField(given, "consentForm"));
    }

    @Test
    public void loginOpens() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Checks only that Login starts and does not finish itself during setup.
        assertFalse(login.isFinishing());
    }

    @Test
    public void groupParsers10To16StripTheirKeptGroupFromTheLogo() throws Exception {
        StringBuilder list = new StringBuilder("#EXTM3U\n");
        for (int g = 1; g <= 17; g++) {
            list.append(entry("Ch" + g, "http://logo/" + g + ".png", String.format("Grp%02d", g), "http://s/" + g + ".m3u8"));
        }
        byte[] m3u = list.toString().getBytes();
        // Each parser gets its own stream over the same bytes, because reading a stream uses it
        // up.
        List<List<M3UItem>> kept = Arrays.asList(
                new M3UParserUniverzalGrupa10().parseFile(new ByteArrayInputStream(m3u)).getPlaylistItems(),
                new M3UParserUniverzalGrupa11().parseFile(new ByteArrayInputStream(m3u)).getPlaylistItems(),
                new M3UParserUniverzalGrupa12().parseFile(new ByteArrayInputStream(m3u)).getPlaylistItems(),
                new M3UParserUniverzalGrupa13().parseFile(new ByteArrayInputStream(m3u)).getPlaylistItems(),
                new M3UParserUniverzalGrupa14().parseFile(new ByteArrayInputStream(m3u)).getPlaylistItems(),
                new M3UParserUniverzalGrupa15().parseFile(new ByteArrayInputStream(m3u)).getPlaylistItems(),
                new M3UParserUniverzalGrupa16().parseFile(new ByteArrayInputStream(m3u)).getPlaylistItems());
        for (int g = 10; g <= 16; g++) {
            // The parser for group 10+k sits at index k, and it must keep exactly one entry, the
            // one in Grp(10+k).
            List<M3UItem> items = kept.get(g - 10);
            assertEquals(1, items.size());
            assertEquals("Ch" + g, items.get(0).getItemName());
            // The icon may carry surrounding spaces; trim removes them before the comparison with
            // the written tvg-logo.
            assertEquals("http://logo/" + g + ".png", items.get(0).getItemIcon().trim());
        }
    }
}
