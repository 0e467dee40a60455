/*
 * Robolectric tests of the channel screen. Each test writes lis1ta.grt, opens GrupeActivity for
 * list 1 and waits for the background parse and the tab naming. It then drives the tabs, the
 * search box, the row dialogs and the menu. The helpers work in order: open, then page to select a
 * tab and wait for its rows, then chooseOnRow to click a row, and choose to pick a dialog choice
 * and read the started intent. Favorites and multistream slots are read back from the "shared
 * preferences" file, and the grid flag from "save".
 */
package com.telredor.iptve.iptve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GrupeTest {
    /**
     * Four entries in three groups, first seen as News, Sport and Movies, which is the size 3 that
     * open waits for. Sport puts group-title before tvg-logo, and News Two has no logo.
     */
    static final String LIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-name=\"News One\" tvg-logo=\"http://127.0.0.1:9/n1.png\" group-title=\"News\",News One\n"
            + "http://127.0.0.1:9/news1.m3u8\n"
            + "#EXTINF:-1 tvg-name=\"Eurosport News\" group-title=\"Sport\" tvg-logo=\"http://127.0.0.1:9/s.png\",Sport One\n"
            + "http://127.0.0.1:9/sport1.mpd\n"
            + "#EXTINF:-1 tvg-name=\"News Two\" group-title=\"News\",News Two\n"
            + "http://127.0.0.1:9/news2.ts\n"
            + "#EXTINF:-1 tvg-name=\"MAC 00:1A:79:00:0:01\" group-title=\"Movies\",MAC 00:1A:79:00:0:01\n"
            + "http://127.0.0.1:9/portal\n";
    private ActivityController<GrupeActivity> controller;

    @Before
    public void writeList() throws Exception {
        // A fresh process starts with no groups; Robolectric keeps static fields between tests.
        M3UParserUniverzal.mylist = new ArrayList<>();
        // Tests that need another list call write again before open, which overwrites this file.
        write(LIST);
    }

    private static void write(String list) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("MyFileDir");
        // Same directory and name that GrupaX reads when list 1 is open.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "lis1ta.grt"))) {
            out.write(list.getBytes(StandardCharsets.UTF_8));
        }
    }

    @After
    public void close() {
        if (controller != null) {
            // Tears down in lifecycle order so each test ends with the activity destroyed;
            // controller stays null if a test fails before open.
            controller.pause().stop().destroy();
        }
    }

    /** Opens list 1 as the home screen does and lets the parse and the 1 s tab naming run. */
    private GrupeActivity open() throws Exception {
        // Book carries the list number 1, matching the file written.
        controller = Robolectric.buildActivity(GrupeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GrupeActivity.class).putExtra("Book", 1)).setup();
        // mylist is static, so this wait passes once three groups are in it. After a reopen in the
        // same test it passes at once, and page's row wait covers the new parse.
        HomeTest.waitFor(() -> M3UParserUniverzal.mylist.size() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    private static List<String> tabs(GrupeActivity activity) {
        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Selects the tab and returns its page's list once it shows the expected number of rows. */
    private static RecyclerView page(GrupeActivity activity, int position, int rows) throws Exception {
        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        tabLayout.getTabAt(position).select();
        // A one-element array carries the view found inside the lambda back out, since a lambda
        // cannot assign a local.
        RecyclerView[] list = new RecyclerView[1];
        HomeTest.waitFor(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            // The page fragment or its view may not exist yet right after the tab is selected, so
            // the condition keeps polling.
            if (page == null || page.getView() == null) {
                return false;
            }
            list[0] = page.getView().findViewById(R.id.playlist_recycler);
            // getChildCount counts attached row views, so rows must equal the number actually laid
            // out.
            return list[0].getChildCount() == rows;
        });
        return list[0];
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    private static AlertDialog chooseOnRow(RecyclerView list, int row, boolean longPress) {
        View item = list.getChildAt(row);
        if (longPress) {
            item.performLongClick();
        } else {
            item.performClick();
        }
        // If the click opened no dialog, this returns the last one shown earlier, or null.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Intent choose(GrupeActivity activity, AlertDialog dialog, int choice) {
        shadowOf(dialog).clickOnItem(choice);
        // Idling lets the click's work, including any startActivity, run before the next started
        // intent is read. The intent is null when the choice starts nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static SharedPreferences shared() {
        // A different file from "save": favorites and multistream slots are stored here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void tabsShowFavoritesAllChannelsAndEachGroupWithItsChannels() throws Exception {
        GrupeActivity activity = open();
        // FAVORITES and ALL CHANNELS come first, then the groups in first-seen order.
        assertEquals(Arrays.asList("FAVORITES", "ALL CHANNELS", "News", "Sport", "Movies"), tabs(activity));
        assertEquals(Arrays.asList("News One", "Sport One", "News Two", " Mac 01"), names(page(activity, 1, 4)));
        assertEquals(Arrays.asList("News One", "News Two"), names(page(activity, 2, 2)));
        // Sport One shows on the Sport tab even though tvg-logo follows its group-title.
        assertEquals(Arrays.asList("Sport One"), names(page(activity, 3, 1)));
    }

    @Test
    public void commaInTitleAndShortMacNameKeepTheirChannels() throws Exception {
        // podijeli splits at the first comma outside quotes, so the title keeps ", HD" and the URL
        // line is still found.
        write(LIST.replace(",News Two\n", ",News Two, HD\n").replace(",MAC 00:1A:79:00:0:01\n", ",MAC TV\n"));
        GrupeActivity activity = open();
        RecyclerView all = page(activity, 1, 4);
        assertEquals(Arrays.asList("News One", "Sport One", "News Two, HD", "MAC TV"), names(all));
        assertEquals("http://127.0.0.1:9/news2.ts", choose(activity, chooseOnRow(all, 2, false), 0).getStringExtra("Url"));
        assertEquals(Arrays.asList("News One", "News Two, HD"), names(page(activity, 2, 2)));

        PackageInfo stalker = new PackageInfo();
        stalker.packageName = "com.stoysh.stoyshstalk";
        // With the package in stalker installed, choice 0 on row 3 starts an intent carrying the
        // row name. Without it, as in the player test, the same choice opens a store page.
        shadowOf(activity.getPackageManager()).installPackage(stalker);
        assertEquals("MAC TV", choose(activity, chooseOnRow(all, 3, false), 0).getStringExtra("name"));
    }

    @Test
    public void gridAndListMenuStoreTheChoiceAndRedraw() throws Exception {
        open().onOptionsItemSelected(new RoboMenuItem(R.id.Grid));
        // The choice is stored at once; idling lets pending redraw work run before page reads the
        // layout manager.
        assertTrue(HomeTest.save().getBoolean("grid", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(controller.get(), 1, 4).getLayoutManager() instanceof GridLayoutManager);

        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.List));
        // Reading with a default of true makes the check pass only if false was stored.
        assertTrue(!HomeTest.save().getBoolean("grid", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(page(controller.get(), 1, 4).getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void searchFiltersChannelsAndClearingRestoresThem() throws Exception {
        GrupeActivity activity = open();
        RecyclerView all = page(activity, 1, 4);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.Trazi);
        search.expandActionView();
        SearchView box = (SearchView) search.getActionView();
        // "two" is expected to match "News Two" regardless of case; the filter results arrive
        // later, hence the waits.
        box.setQuery("two", false);
        HomeTest.waitFor(() -> all.getChildCount() == 1);
        assertEquals(Arrays.asList("News Two"), names(all));
        box.setQuery("weather", false);
        HomeTest.waitFor(() -> all.getChildCount() == 0);
        // An empty query takes GrupaX's reset path, which refills all four rows.
        box.setQuery("", false);
        HomeTest.waitFor(() -> all.getChildCount() == 4);
    }

    @Test
    public void choosingPlayerStartsInternalOrExternalPlayerOrStorePage() throws Exception {
        GrupeActivity activity = open();
        RecyclerView all = page(activity, 1, 4);

        Intent internal = choose(activity, chooseOnRow(all, 2, false), 0);
        assertEquals(playerExo.class.getName(), internal.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/news2.ts", internal.getStringExtra("Url"));

        // Choice 1 with the external package not installed opens its store page. After installing
        // it, the same choice starts an intent for that package with the stream URL as data.
        Intent store = choose(activity, chooseOnRow(all, 2, false), 1);
        assertEquals(Uri.parse("market://details?id=org.videolan.vlc"), store.getData());

        PackageInfo vlc = new PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        shadowOf(activity.getPackageManager()).installPackage(vlc);
        Intent external = choose(activity, chooseOnRow(all, 2, false), 1);
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals(Uri.parse("http://127.0.0.1:9/news2.ts"), external.getData());

        // Row 3, choice 0, without the package in stalker installed, leads to that package's store
        // page.
        Intent stalker = choose(activity, chooseOnRow(all, 3, false), 0);
        assertEquals(Uri.parse("market://details?id=com.stoysh.stoyshstalk"), stalker.getData());
    }

    @Test
    public void favoriteIsKeptShownAfterReopenAndRemoved() throws Exception {
        GrupeActivity activity = open();
        choose(activity, chooseOnRow(page(activity, 1, 4), 1, true), 0);
        // The favorites of list 1 are stored under favoriti1.
        assertTrue(shared().getString("favoriti1", "").contains("Sport One"));
        assertEquals(Arrays.asList("Sport One"), names(page(activity, 0, 1)));

        // Destroying and reopening checks that the favorite comes from storage, not from the old
        // activity.
        controller.pause().stop().destroy();
        activity = open();
        RecyclerView favorites = page(activity, 0, 1);
        assertEquals(Arrays.asList("Sport One"), names(favorites));

        choose(activity, chooseOnRow(favorites, 0, true), 0);
        // Removing the last favorite leaves the stored value "[]", not an absent key.
        assertEquals("[]", shared().getString("favoriti1", null));
        HomeTest.waitFor(() -> favorites.getChildCount() == 0);
    }

    @Test
    public void multistreamFillsSlotsPlaysAndClears() throws Exception {
        GrupeActivity activity = open();
        RecyclerView all = page(activity, 1, 4);
        // Choice 1 after a long press puts the row into the next multistream slot, here slots 1
        // and 2.
        choose(activity, chooseOnRow(all, 0, true), 1);
        choose(activity, chooseOnRow(all, 1, true), 1);
        assertEquals("http://127.0.0.1:9/news1.m3u8", shared().getString("multiurl1", null));
        assertEquals("Sport One", shared().getString("multiname2", null));
        assertEquals("http://127.0.0.1:9/sport1.mpd", shared().getString("multiurl2", null));

        AlertDialog multistream = ShadowAlertDialog.getLatestAlertDialog();
        multistream.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerMulti.class.getName(), play.getComponent().getClassName());
        assertEquals(3, play.getIntExtra("Broj", 0));

        choose(activity, chooseOnRow(all, 2, true), 1);
        // The neutral button sets all four slots to the empty string rather than removing the
        // keys, which the null default would show.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i <= 4; i++) {
            assertEquals("", shared().getString("multiurl" + i, null));
        }
    }
}
