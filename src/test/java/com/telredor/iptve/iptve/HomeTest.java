/*
 * Robolectric tests of the start flow and home screen. They cover the splash hand-off, the ten
 * list slots kept as nameN and urlN in the "save" preferences, and downloading a list over HTTP
 * into lisNta.grt. They also cover opening a slot's groups, the menu, the alarm receiver and the
 * clearing of multistream slots. A local HttpServer started by serve supplies the list, and
 * waitFor polls while AsyncTask threads work; GrupeTest reuses waitFor and save.
 */
package com.telredor.iptve.iptve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Kept as bytes so a downloaded file can be compared byte for byte with what the server sent.
     */
    static final byte[] LIST = ("#EXTM3U\n#EXTINF:-1 tvg-name=\"One\" tvg-logo=\"http://127.0.0.1/1.png\" group-title=\"News\",One\n"
            + "http://127.0.0.1/one.ts\n").getBytes(StandardCharsets.UTF_8);
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    static SharedPreferences save() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds: AsyncTasks work on real threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s. Idling after each sleep runs the main-thread
        // callbacks and toasts that worker threads posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with no message if the condition never came true in time.
        assertTrue(condition.getAsBoolean());
    }

    private String serve() throws Exception {
        // Port 0 lets the system pick a free port, read back below. Only /list.m3u has a handler,
        // so any other path, such as none.m3u, gets a 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", exchange -> {
            // The length sent equals the array length, so the client reads exactly LIST.
            exchange.sendResponseHeaders(200, LIST.length);
            exchange.getResponseBody().write(LIST);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
    }

    static PocetnaNoviActivity home() {
        return Robolectric.buildActivity(PocetnaNoviActivity.class).setup().get();
    }

    static View row(PocetnaNoviActivity home, int position) {
        ListView list = home.findViewById(R.id.list_view);
        // Builds the row view straight from the adapter, so any position can be read without the
        // list being laid out or scrolled.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void longPress(PocetnaNoviActivity home, int position) {
        ListView list = home.findViewById(R.id.list_view);
        // Calls the long-click listener directly with a freshly built row view.
        list.getOnItemLongClickListener().onItemLongClick(list, row(home, position), position, 0);
    }

    @Test
    public void startOpensHomeScreenWithTenLists() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling six seconds lets the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PocetnaNoviActivity.class.getName(), next.getComponent().getClassName());

        // Only one start may happen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ActivityController<SplashActivity> turned = Robolectric.buildActivity(SplashActivity.class).setup();
        // Recreating the splash, as a rotation does, must still lead to exactly one start.
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotNull(shadowOf(turned.get()).getNextStartedActivity());
        assertNull(shadowOf(turned.get()).getNextStartedActivity());

        PocetnaNoviActivity home = Robolectric.buildActivity(PocetnaNoviActivity.class, next).setup().get();
        ListView list = home.findViewById(R.id.list_view);
        assertEquals(10, list.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            // Empty slots are labelled List 1 to List 10 with the add hint.
            assertEquals("List " + (i + 1), text(row(home, i), R.id.naziv));
            assertEquals("Press + to add list", text(row(home, i), R.id.podnapis));
        }
    }

    @Test
    public void slotShowsStoredNameAndUpdateHint() {
        save().edit().putString("name3", "Sport").putString("url3", "http://127.0.0.1/sport.m3u").apply();
        PocetnaNoviActivity home = home();
        // Slot 3 sits at position 2; its stored name replaces the default label, and the hint
        // changes to updating.
        assertEquals("Sport", text(row(home, 2), R.id.naziv));
        assertEquals("Long press to update", text(row(home, 2), R.id.podnapis));
        assertEquals("3", text(row(home, 2), R.id.brojko));
    }

    @Test
    public void longPressDownloadsListOrSaysItIsEmpty() throws Exception {
        String url = serve();
        save().edit().putString("url2", url).putString("name2", "Sports")
                .putString("url3", url.replace("list.m3u", "none.m3u")).putString("name3", "Movies").apply();
        PocetnaNoviActivity home = home();
        File file = new File(home.getExternalFilesDir("MyFileDir"), "lis2ta.grt");

        // Position 1 is slot 2, whose url2 points at the served list, so the file written is
        // lis2ta.grt.
        longPress(home, 1);
        assertEquals("Loading Sports", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "Finish Sports".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(LIST, Files.readAllBytes(file.toPath()));

        longPress(home, 4);
        // Slot 5 has no stored url, so the toast comes at once with no download.
        assertEquals("List 5 is empty...Add your list...", ShadowToast.getTextOfLatestToast());

        longPress(home, 2);
        // Slot 3's URL names a path the server answers with 404, which ends in the error toast.
        waitFor(() -> "Something went wrong Movies".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateAllDownloadsEverySetList() throws Exception {
        String url = serve();
        save().edit().putString("url1", url).putString("url3", url).apply();
        PocetnaNoviActivity home = home();
        home.findViewById(R.id.listabtn).performClick();
        assertEquals("Loading All Lists... ", ShadowToast.getTextOfLatestToast());

        // Idling three seconds lets delayed download starts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        File dir = home.getExternalFilesDir("MyFileDir");
        // showedToast checks every toast shown, since the two finish messages can come in either
        // order.
        waitFor(() -> ShadowToast.showedToast("Finish List 1") && ShadowToast.showedToast("Finish List 3"));
        assertArrayEquals(LIST, Files.readAllBytes(new File(dir, "lis1ta.grt").toPath()));
        assertArrayEquals(LIST, Files.readAllBytes(new File(dir, "lis3ta.grt").toPath()));
        // Slot 2 has no url, so no file is made for it.
        assertTrue(!new File(dir, "lis2ta.grt").exists());
    }

    @Test
    public void tappingSlotOpensItsGroups() {
        PocetnaNoviActivity home = home();
        ListView list = home.findViewById(R.id.list_view);
        list.performItemClick(row(home, 3), 3, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GrupeActivity.class.getName(), next.getComponent().getClassName());
        // Position 3 opens slot 4: both the Book extra and the stored broj are the position plus
        // one.
        assertEquals(4, next.getIntExtra("Book", 0));
        assertEquals(4, save().getInt("broj", 0));
    }

    @Test
    public void addButtonAndMenuOpenMyListsAndAbout() {
        PocetnaNoviActivity home = home();
        home.findViewById(R.id.btnAd).performClick();
        assertEquals(MojeListe.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.Add));
        assertEquals(MojeListe.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.about));
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Building the about screen checks that its layout inflates.
        Robolectric.buildActivity(AboutActivity.class, about).setup();
    }

    @Test
    public void alarmOpensHomeScreenInNewTask() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlertReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PocetnaNoviActivity.class.getName(), started.getComponent().getClassName());
        // A receiver starts activities outside any task, so the home screen must be started with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openingHomeClearsAllFourMultistreamSlots() {
        SharedPreferences.Editor multi = GrupeTest.shared().edit();
        for (int i = 1; i <= 4; i++) {
            multi.putString("multiname" + i, "Channel " + i).putString("multiurl" + i, "http://127.0.0.1/" + i);
        }
        multi.apply();
        home();
        SharedPreferences prefs = GrupeTest.shared();
        for (int i = 1; i <= 4; i++) {
            // Opening home sets every name and URL to the empty string; a removed key would read
            // as the null default and fail.
            assertEquals("", prefs.getString("multiname" + i, null));
            assertEquals("", prefs.getString("multiurl" + i, null));
        }
    }
}
