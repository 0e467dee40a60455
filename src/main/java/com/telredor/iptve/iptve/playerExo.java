/*
 * Plays a stream whose address arrives as the "Url" intent extra, in a full-screen ExoPlayer view.
 * onCreate stores the URL and finds the view. The lifecycle callbacks then build the player
 * through initializePlayer, which picks a media source from the URL's inferred content type, and
 * tear it down through releasePlayer. The player field is the shared state: null means no player
 * exists, so a build after a release always creates a fresh one.
 */
package com.telredor.iptve.iptve;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public class playerExo extends AppCompatActivity {

    private static final String TAG = playerExo.class.getName();

    private StyledPlayerView playerView;

    /**
     * Initial settings handed to each new player before prepare(): start as soon as buffered, at
     * window 0 and position 0 ms.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;

    String url;

    /**
     * Null whenever no player exists; initializePlayer and releasePlayer both test it, so calling
     * either twice in a row does nothing the second time.
     */
    public ExoPlayer player;

    /**
     * Maps ExoPlayer's inferred content type to a source factory; every factory reads through a
     * DefaultDataSource, which serves http(s), file and content URIs.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        // The type comes from the URI's extension or path: a path ending in .m3u8 gives 2 (HLS),
        // and one ending in .mpd gives 0 (DASH).
        int contentType = Util.inferContentType(uri);
        switch(contentType) {
            case 0:
                return (new DashMediaSource.Factory(dataSourceFactory)).createMediaSource(MediaItem.fromUri(uri));
            case 1:
                return (new SsMediaSource.Factory(dataSourceFactory)).createMediaSource(MediaItem.fromUri(uri));
            case 2:
                return (new HlsMediaSource.Factory(dataSourceFactory)).createMediaSource(MediaItem.fromUri(uri));
            // Type 3 (RTSP) and any unknown value throw here, so such a URL makes initializePlayer
            // fail.
            case 3:
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
            // 4 is the catch-all type, played as a single progressive file such as an MP4.
            case 4:
                return (new ProgressiveMediaSource.Factory(dataSourceFactory)).createMediaSource(MediaItem.fromUri(uri));
        }
    }

    /**
     * Requests sticky immersive mode: the status and navigation bars are hidden, the layout stays
     * stable, and the bars reappear only briefly after a swipe.
     */
    private void hideSystemUi() {
        this.playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void initializePlayer() {
        if (this.player == null) {
            this.player = (new ExoPlayer.Builder(this)).build();
            this.playerView.setPlayer(this.player);
            // String.valueOf turns a null url into the text "null" instead of throwing at this
            // point.
            MediaSource mediaSource = this.buildMediaSource(Uri.parse(String.valueOf(url)));
            this.player.setPlayWhenReady(this.playWhenReady);
            // The start position is set before the source is attached and before prepare() begins
            // loading.
            this.player.seekTo(this.currentWindow, this.playbackPosition);
            this.player.setMediaSource(mediaSource);
            this.player.prepare();
        }

    }
    /**
     * Builds a player that reads over plain HTTP, treats the stream as a progressive file and
     * starts playback once it is ready.
     */
    private void initializePlayer1() {
        if (this.player == null) {
            Uri uri = Uri.parse(url);
            DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
            new HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));

            MediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
            ExoPlayer player =  new ExoPlayer.Builder(this).build();
            player.setMediaSource(mediaSource);
            player.setPlayWhenReady(true);
            player.prepare();

            this.playerView.setPlayer(player);
        }

    }

    /**
     * Frees the player's decoders and network resources, and clears the field so the next
     * initializePlayer call builds anew.
     */
    private void releasePlayer() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    public void onBackPressed() {
        // The null check covers a back press while no player exists, for example after onStop has
        // released it.
        if (player != null) {
            player.stop();
        }
        releasePlayer();
        super.onBackPressed();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_exo);

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.playerView = (StyledPlayerView)this.findViewById(R.id.playerView1);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a "Url" extra; if it has no extras at all, getExtras()
        // returns null and this line throws NullPointerException.
        url = bundle.getString("Url");
    }

    public void onDestroy() {
        super.onDestroy();
        this.releasePlayer();
    }

    public void onPause() {
        super.onPause();
        // On API 23 and below, the player is released in onPause and rebuilt in onResume. Above
        // 23, a paused activity can stay visible in multi-window mode, so this happens in onStop
        // and onStart instead.
        if (Util.SDK_INT <= 23) {
            this.releasePlayer();
        }

    }

    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            initializePlayer();
        }
    }

    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            this.releasePlayer();
        }
    }
}
