/*
 * Robolectric tests drive the single-stream player and the multistream grid through their real
 * activity lifecycles, then check the players, source types and layout guidelines that result.
 * Before each test, four stream URLs are written into the store that GrupeTest.shared() returns,
 * and the multistream screen reads them for its cells. The single-player test reaches the screen's
 * private source builder by reflection. The multistream tests choose how many cells to show with
 * the "Broj" extra, and the layout buttons change that count while the screen is running.
 */
package com.telredor.iptve.iptve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Robolectric runner gives each test an application and a main looper, so setup(), pause() and
 * stop() run the real activity callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** The four slots as the multistream dialog fills them. */
    @Before
    public void storeMultistreamUrls() {
        // Each URL has a different ending, so a test can tell from a player's media item which
        // slot it was given: cell 2 plays the .mpd URL and cell 4 plays the second .ts URL.
        GrupeTest.shared().edit()
                .putString("multiurl1", "http://127.0.0.1:9/1.m3u8").putString("multiurl2", "http://127.0.0.1:9/2.mpd")
                .putString("multiurl3", "http://127.0.0.1:9/3.ts").putString("multiurl4", "http://127.0.0.1:9/4.ts").apply();
    }

    /**
     * The intent uses the test application as its context and names the activity class to launch.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The source the screen's own builder makes for the URL. */
    private static MediaSource source(Object screen, String url) throws Exception {
        // getDeclaredMethod finds only methods declared on the screen's own class, and
        // setAccessible lets the test call buildMediaSource even when it is not public.
        Method build = screen.getClass().getDeclaredMethod("buildMediaSource", Uri.class);
        build.setAccessible(true);
        return (MediaSource) build.invoke(screen, Uri.parse(url));
    }

    /**
     * The cast throws ClassCastException unless the view sits in a ConstraintLayout; a
     * guidePercent of 1.0 pushes the guideline to the edge, and 0.5 splits the screen in half.
     */
    private static float guide(PlayerMulti screen, int id) {
        return ((ConstraintLayout.LayoutParams) screen.findViewById(id).getLayoutParams()).guidePercent;
    }

    @Test
    public void singlePlayerPlaysTheUrlInItsViewAndBackReleasesIt() throws Exception {
        ActivityController<playerExo> controller = Robolectric.buildActivity(playerExo.class,
                intent(playerExo.class).putExtra("Url", "http://127.0.0.1:9/live.m3u8")).setup();
        playerExo screen = controller.get();
        ExoPlayer player = screen.player;
        // The view must show the same ExoPlayer the screen holds in its field, not a second
        // instance.
        assertEquals(player, ((StyledPlayerView) screen.findViewById(R.id.playerView1)).getPlayer());
        assertEquals(Uri.parse("http://127.0.0.1:9/live.m3u8"), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());

        // The builder picks the source type from the URL ending: .mpd gives DASH, .ism/Manifest
        // gives SmoothStreaming, .m3u8 gives HLS, and any other ending, such as .ts, falls back to
        // progressive.
        assertTrue(source(screen, "http://127.0.0.1:9/live.mpd") instanceof DashMediaSource);
        assertTrue(source(screen, "http://127.0.0.1:9/live.ism/Manifest") instanceof SsMediaSource);
        assertTrue(source(screen, "http://127.0.0.1:9/live.m3u8") instanceof HlsMediaSource);
        assertTrue(source(screen, "http://127.0.0.1:9/live.ts") instanceof ProgressiveMediaSource);

        // Back must release the player, clear the field and finish the activity in one step.
        screen.onBackPressed();
        assertNull(screen.player);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void multiPlayerShowsOneTwoOrFourCellsByBroj() {
        // A Broj of 2 gives one cell: only player1 exists and both guidelines sit at 1.0.
        PlayerMulti one = Robolectric.buildActivity(PlayerMulti.class, intent(PlayerMulti.class).putExtra("Broj", 2)).setup().get();
        assertNotNull(one.player1);
        assertNull(one.player2);
        assertEquals(1.0f, guide(one, R.id.guidelineo), 0f);
        assertEquals(1.0f, guide(one, R.id.guidelinev), 0f);

        // A Broj of 3 gives two cells, split by guidelineo alone.
        PlayerMulti two = Robolectric.buildActivity(PlayerMulti.class, intent(PlayerMulti.class).putExtra("Broj", 3)).setup().get();
        assertEquals(Uri.parse("http://127.0.0.1:9/2.mpd"), two.player2.getCurrentMediaItem().localConfiguration.uri);
        assertNull(two.player3);
        assertEquals(0.5f, guide(two, R.id.guidelineo), 0f);
        assertEquals(1.0f, guide(two, R.id.guidelinev), 0f);

        // A Broj of 5 gives four cells, and only player1 starts at full volume.
        PlayerMulti four = Robolectric.buildActivity(PlayerMulti.class, intent(PlayerMulti.class).putExtra("Broj", 5)).setup().get();
        assertEquals(Uri.parse("http://127.0.0.1:9/4.ts"), four.player4.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(0.5f, guide(four, R.id.guidelinev), 0f);
        assertEquals(1f, four.player1.getVolume(), 0f);
        assertEquals(0f, four.player3.getVolume(), 0f);
    }

    @Test
    public void multiPlayerKeepsPlayingThroughPauseAndResumeAndReleasesOnStop() {
        ActivityController<PlayerMulti> controller = Robolectric.buildActivity(PlayerMulti.class,
                intent(PlayerMulti.class).putExtra("Broj", 3)).setup();
        // Pausing and resuming must keep both players alive, while stopping releases them.
        controller.pause().resume();
        assertNotNull(controller.get().player1);
        assertNotNull(controller.get().player2);
        controller.pause().stop();
        assertNull(controller.get().player1);
        assertNull(controller.get().player2);
    }

    @Test
    public void layoutAndCellButtonsActOnOneCell() {
        ActivityController<PlayerMulti> controller = Robolectric.buildActivity(PlayerMulti.class,
                intent(PlayerMulti.class).putExtra("Broj", 4)).setup();
        PlayerMulti screen = controller.get();

        // Unmuting cell 3 gives it full volume, shows its volume button and leaves cell 2 muted.
        screen.findViewById(R.id.mute3).performClick();
        assertEquals(1f, screen.player3.getVolume(), 0f);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.volume3).getVisibility());
        assertEquals(0f, screen.player2.getVolume(), 0f);
        screen.findViewById(R.id.volume3).performClick();
        assertEquals(0f, screen.player3.getVolume(), 0f);

        // The play button releases cell 4's player and shows its stop button, which builds a new
        // player.
        screen.findViewById(R.id.play4).performClick();
        assertNull(screen.player4);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stop4).getVisibility());
        screen.findViewById(R.id.mute4).performClick();
        screen.findViewById(R.id.stop4).performClick();
        assertNotNull(screen.player4);

        // Stopping a cell that was just unmuted still leaves its mute and stop buttons visible.
        screen.findViewById(R.id.mute2).performClick();
        screen.findViewById(R.id.play2).performClick();
        assertNull(screen.player2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mute2).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stop2).getVisibility());
        screen.findViewById(R.id.stop2).performClick();

        // Choosing two cells releases the players of cells 3 and 4 and keeps player2.
        screen.findViewById(R.id.prikaz2).performClick();
        assertNull(screen.player3);
        assertNull(screen.player4);
        assertNotNull(screen.player2);
        assertEquals(0.5f, guide(screen, R.id.guidelineo), 0f);
        assertEquals(1.0f, guide(screen, R.id.guidelinev), 0f);

        screen.findViewById(R.id.prikaz1).performClick();
        assertNull(screen.player2);
        assertEquals(1.0f, guide(screen, R.id.guidelineo), 0f);

        // Choosing four cells sets both guidelines to 0.5.
        screen.findViewById(R.id.prikaz3).performClick();
        assertEquals(0.5f, guide(screen, R.id.guidelineo), 0f);
        assertEquals(0.5f, guide(screen, R.id.guidelinev), 0f);
        // Running the main looper's queued tasks lets any work the layout switches posted finish
        // first.
        shadowOf(Looper.getMainLooper()).idle();

        // The chosen layout comes back after leaving and returning to the screen.
        screen.findViewById(R.id.prikaz1).performClick();
        screen.findViewById(R.id.prikaz2).performClick();
        // Stopping releases the players, so start and resume must rebuild them for the layout
        // chosen last, here two cells.
        controller.pause().stop().start().resume();
        assertNotNull(screen.player2);
        assertNull(screen.player3);
        assertEquals(0.5f, guide(screen, R.id.guidelineo), 0f);
        assertEquals(1.0f, guide(screen, R.id.guidelinev), 0f);
    }
}
