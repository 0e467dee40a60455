/*
 * Plays up to four streams in one full-screen activity, each cell with its own ExoPlayer, a URL
 * read from shared preferences, and its own set of mute, volume, stop and play buttons. The launch
 * extra "Broj" sets prikazstate, which decides how many players onStart builds and where the two
 * guidelines split the screen. The prikaz buttons change the split and the state but leave
 * building players to onStart or the stop buttons. onStop releases all players and onStart
 * rebuilds them, so the player fields are null whenever the activity is stopped.
 */
package com.telredor.iptve.iptve;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PlayerMulti extends AppCompatActivity {

    /**
     * Hold the position in milliseconds that releasePlayer1..4 read just before each release;
     * being static, they outlive this activity instance.
     */
    private static long SEEK_POSITION1 = 0;
    private static long SEEK_POSITION2 = 0;
    private static long SEEK_POSITION3 = 0;
    private static long SEEK_POSITION4 = 0;

    /**
     * Layout mode: 2 means one cell with player 1, 3 means players 1 and 2, and 4 or 5 means all
     * four players; any other value, including the default 1, makes onStart build no player.
     */
    int prikazstate;
    private BandwidthMeter bandwidthMeter;
    private DataSource.Factory mediaDataSourceFactory;

    String multiname1,multiname2,multiname3,multiname4,multiurl1,multiurl2,multiurl3,multiurl4;
    SharedPreferences sharedPreferences;
    StyledPlayerView playerView1,playerView2,playerView3,playerView4;
    Button mute1,mute2,mute3,mute4,volume1,volume2,volume3,volume4,stop1,stop2,stop3,stop4,play1,play2,play3,play4,prikaz1,prikaz2,prikaz3;
    /**
     * Every initializePlayerN applies these start settings, and none of them is reassigned in this
     * class, so each player starts at window 0, position 0 and plays once prepared.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private TrackSelector trackSelector;
    public ExoPlayer player1,player2,player3,player4;
    ConstraintLayout constraintLayout;
    Guideline guidelineo,guidelinev;
    Boolean zvuk1, zvuk2, zvuk3, zvuk4;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Picks the source type from the URI alone: Util.inferContentType looks at the path, so a path
     * ending in .m3u8 gives TYPE_HLS and an HlsMediaSource, .mpd gives DASH, and a plain .mp4 path
     * gives TYPE_OTHER and a progressive source.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSource.Factory dataSourceFactory =
                new DefaultDataSource.Factory(this);

        @C.ContentType int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            // A content type with no case here throws, and initializePlayerN does not catch it, so
            // the exception reaches the caller, such as onStart or a stop button handler.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Builds, binds and starts player 1 only when player1 is null, so repeated onStart calls or
     * stop taps never create a second player. This is the only player created at volume 1, so cell
     * 1 is the audible one at start.
     */
    private void initializePlayer1() {
        if (player1 == null) {
            player1 = new ExoPlayer.Builder(this).build();
            playerView1.setPlayer(player1);
            MediaSource mediaSource = buildMediaSource(Uri.parse(String.valueOf(multiurl1)));
            player1.setPlayWhenReady(playWhenReady);
            player1.seekTo(currentWindow, playbackPosition);
            player1.setVolume(1);
            // The source must be set before prepare, because prepare loads whatever source is set
            // at that moment.
            player1.setMediaSource(mediaSource);
            player1.prepare();
        }
    }
    /**
     * Same steps as initializePlayer1 but at volume 0, which matches the mute button onCreate
     * shows for this cell; players 3 and 4 below also start silent.
     */
    private void initializePlayer2() {
        if (player2 == null) {
            player2 = new ExoPlayer.Builder(this).build();
            playerView2.setPlayer(player2);
            MediaSource mediaSource = buildMediaSource(Uri.parse(String.valueOf(multiurl2)));
            player2.setPlayWhenReady(playWhenReady);
            player2.seekTo(currentWindow, playbackPosition);
            player2.setVolume(0);
            player2.setMediaSource(mediaSource);
            player2.prepare();

        }
    }

    private void initializePlayer3() {
        if (player3 == null) {
            player3 = new ExoPlayer.Builder(this).build();
            playerView3.setPlayer(player3);
            MediaSource mediaSource = buildMediaSource(Uri.parse(String.valueOf(multiurl3)));
            player3.setPlayWhenReady(playWhenReady);
            player3.seekTo(currentWindow, playbackPosition);
            player3.setVolume(0);
            player3.setMediaSource(mediaSource);
            player3.prepare();

        }
    }

    private void initializePlayer4() {
        if (player4 == null) {
            player4 = new ExoPlayer.Builder(this).build();
            playerView4.setPlayer(player4);
            MediaSource mediaSource = buildMediaSource(Uri.parse(String.valueOf(multiurl4)));
            player4.setPlayWhenReady(playWhenReady);
            player4.seekTo(currentWindow, playbackPosition);
            player4.setVolume(0);
            player4.setMediaSource(mediaSource);
            player4.prepare();

        }
    }

    /**
     * Saves the position, releases the player and nulls the field so the next initializePlayer1
     * builds a fresh one; the null check means a second call, such as onDestroy after onStop, does
     * nothing. Exceptions are printed and swallowed, so one failing release does not stop the
     * others in onStop or onDestroy.
     */
    private void releasePlayer1() {
        try{
        if (player1 != null) {
            SEEK_POSITION1 = player1.getCurrentPosition();
            player1.release();
            player1 = null;
            trackSelector = null;
        }}catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other release methods, this one also sets volume 0 and puts cell 2's buttons in
     * the muted, stopped look, with mute2 and stop2 shown.
     */
    private void releasePlayer2() {
        try{
        if (player2 != null) {
            SEEK_POSITION2 = player2.getCurrentPosition();
            player2.setVolume(0);
            player2.release();
            player2 = null;
            trackSelector = null;
            mute2.setVisibility(View.VISIBLE);
            volume2.setVisibility(View.INVISIBLE);
            stop2.setVisibility(View.VISIBLE);
            play2.setVisibility(View.INVISIBLE);
        }}catch (Exception e){
            e.printStackTrace();
        }
    }

    private void releasePlayer3() {
        try{
        if (player3 != null) {
            SEEK_POSITION3 = player3.getCurrentPosition();
            player3.release();
            player3 = null;
            trackSelector = null;
        }}catch (Exception e){
            e.printStackTrace();
        }
    }

    private void releasePlayer4() {
        try{
        if (player4 != null) {
            SEEK_POSITION4 = player4.getCurrentPosition();
            player4.release();
            player4 = null;
            trackSelector = null;
        }}catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Silences player 1 without changing its buttons; player1 must be non-null when this runs.
     */
    private void stopjedan(){
        player1.setVolume(0);
    }

    /**
     * All four guideline helpers change one guideline's guidePercent and write the params back
     * with setLayoutParams so the ConstraintLayout lays out again; 1.0 puts the guideline at the
     * parent's far edge.
     */
    public void cijeliokomito(){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineo.getLayoutParams();
        params.guidePercent = 1.0f;
        guidelineo.setLayoutParams(params);
    }

    public void cijelivodoravno(){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelinev.getLayoutParams();
        params.guidePercent = 1.0f;
        guidelinev.setLayoutParams(params);
    }

    /**
     * A value of 0.5 puts guidelineo at the middle; together with polavodoravno this gives the
     * split that onStart uses for states 4 and 5.
     */
    public void polaokomito(){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineo.getLayoutParams();
        params.guidePercent = 0.5f;
        guidelineo.setLayoutParams(params);
    }

    public void polavodoravno(){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelinev.getLayoutParams();
        params.guidePercent = 0.5f;
        guidelinev.setLayoutParams(params);
    }


    /**
     * No player is built here; onStart, which follows onCreate, builds the players from
     * prikazstate after the views and handlers are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_multi);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        playerView1 = findViewById(R.id.playerView1);
        playerView2 = findViewById(R.id.playerView2);
        playerView3 = findViewById(R.id.playerView3);
        playerView4 = findViewById(R.id.playerView4);

        zvuk1 = true;
        zvuk2 = false;
        zvuk3 = false;
        zvuk4 = false;

        mute1 = findViewById(R.id.mute1);
        mute2 = findViewById(R.id.mute2);
        mute3 = findViewById(R.id.mute3);
        mute4 = findViewById(R.id.mute4);

        volume1 = findViewById(R.id.volume1);
        volume2 = findViewById(R.id.volume2);
        volume3 = findViewById(R.id.volume3);
        volume4 = findViewById(R.id.volume4);

        stop1 = findViewById(R.id.stop1);
        stop2 = findViewById(R.id.stop2);
        stop3 = findViewById(R.id.stop3);
        stop4 = findViewById(R.id.stop4);

        play1 = findViewById(R.id.play1);
        play2 = findViewById(R.id.play2);
        play3 = findViewById(R.id.play3);
        play4 = findViewById(R.id.play4);

        // Start look: cell 1 shows volume1 (audible) and cells 2 to 4 show mute (silent), matching
        // the volumes the players are created with; every cell shows play and hides stop, which is
        // the running look.
        mute1.setVisibility(View.INVISIBLE);
        mute2.setVisibility(View.VISIBLE);
        mute3.setVisibility(View.VISIBLE);
        mute4.setVisibility(View.VISIBLE);

        volume1.setVisibility(View.VISIBLE);
        volume2.setVisibility(View.INVISIBLE);
        volume3.setVisibility(View.INVISIBLE);
        volume4.setVisibility(View.INVISIBLE);

        stop1.setVisibility(View.INVISIBLE);
        stop2.setVisibility(View.INVISIBLE);
        stop3.setVisibility(View.INVISIBLE);
        stop4.setVisibility(View.INVISIBLE);

        play1.setVisibility(View.VISIBLE);
        play2.setVisibility(View.VISIBLE);
        play3.setVisibility(View.VISIBLE);
        play4.setVisibility(View.VISIBLE);


        prikaz1 = findViewById(R.id.prikaz1);
        prikaz2 = findViewById(R.id.prikaz2);
        prikaz3 = findViewById(R.id.prikaz3);

        guidelineo = findViewById(R.id.guidelineo);
        guidelinev = findViewById(R.id.guidelinev);


        Bundle bundle = getIntent().getExtras();
        // The extras bundle must be present; inside it, a missing "Broj" key falls back to 1, a
        // state for which onStart builds nothing.
        assert bundle != null;
        prikazstate = bundle.getInt("Broj",1);

        multiname1 = sharedPreferences.getString("multiname1","");
        multiname2 = sharedPreferences.getString("multiname2","");
        multiname3 = sharedPreferences.getString("multiname3","");
        multiname4 = sharedPreferences.getString("multiname4","");
        // The URLs feed initializePlayerN through String.valueOf; a missing key yields an empty
        // string.
        multiurl1 = sharedPreferences.getString("multiurl1","");
        multiurl2 = sharedPreferences.getString("multiurl2","");
        multiurl3 = sharedPreferences.getString("multiurl3","");
        multiurl4 = sharedPreferences.getString("multiurl4","");
        bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
        mediaDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayerSample"));

        // Switches to a single full view and releases players 2 to 4. Like the launch extra, the
        // layout buttons store the states that onStart reads.
        prikaz1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cijeliokomito();
                cijelivodoravno();
                // Example: from state 4, players 2 to 4 are released, their cells get the muted,
                // stopped look, and the state becomes 2. From state 1, nothing is released and the
                // state stays 1, although the guidelines still move.
                if(prikazstate > 1) {
                    releasePlayer2();
                    mute2.setVisibility(View.VISIBLE);
                    volume2.setVisibility(View.INVISIBLE);
                    stop2.setVisibility(View.VISIBLE);
                    play2.setVisibility(View.INVISIBLE);
                    releasePlayer3();
                    mute3.setVisibility(View.VISIBLE);
                    volume3.setVisibility(View.INVISIBLE);
                    stop3.setVisibility(View.VISIBLE);
                    play3.setVisibility(View.INVISIBLE);
                    releasePlayer4();
                    mute4.setVisibility(View.VISIBLE);
                    volume4.setVisibility(View.INVISIBLE);
                    stop4.setVisibility(View.VISIBLE);
                    play4.setVisibility(View.INVISIBLE);
                    prikazstate = 2;

                }
            }
        });
        // Two-cell layout. Players 3 and 4 are released unless a single cell was in use.
        prikaz2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                polaokomito();
                cijelivodoravno();

                // Example: from state 4, players 3 and 4 are released; from state 2, only the
                // state changes, and player 2 stays null until the next onStart or a stop2 tap.
                if(prikazstate > 2) {
                    releasePlayer3();
                    mute3.setVisibility(View.VISIBLE);
                    volume3.setVisibility(View.INVISIBLE);
                    stop3.setVisibility(View.VISIBLE);
                    play3.setVisibility(View.INVISIBLE);
                    releasePlayer4();
                    mute4.setVisibility(View.VISIBLE);
                    volume4.setVisibility(View.INVISIBLE);
                    stop4.setVisibility(View.VISIBLE);
                    play4.setVisibility(View.INVISIBLE);
                }
                // This assignment sits outside the if, so every tap ends in state 3, unlike
                // prikaz1, where the change depends on the old state.
                prikazstate = 3;
            }
        });

        // Only moves both guidelines to the middle and records state 4; no player is built here,
        // so new cells stay empty until onStart runs again or their stop buttons are tapped.
        prikaz3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                polaokomito();
                polavodoravno();
          prikazstate = 4;
            }
        });

        // After a play tap has released a player, its volume and mute buttons do nothing until
        // its stop button starts it again.
        volume1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player1 == null) return;
                // Volume 0 silences the player but leaves it decoding; the buttons swap so that
                // mute1 is offered to bring the sound back.
                player1.setVolume(0);
                mute1.setVisibility(View.VISIBLE);
                volume1.setVisibility(View.INVISIBLE);
            }
        });
        volume2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player2 == null) return;
                player2.setVolume(0);
                mute2.setVisibility(View.VISIBLE);
                volume2.setVisibility(View.INVISIBLE);
            }
        });
        volume3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player3 == null) return;
                player3.setVolume(0);
                mute3.setVisibility(View.VISIBLE);
                volume3.setVisibility(View.INVISIBLE);
            }
        });
        volume4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player4 == null) return;
                player4.setVolume(0);
                mute4.setVisibility(View.VISIBLE);
                volume4.setVisibility(View.INVISIBLE);
            }
        });
        mute1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player1 == null) return;
                // ExoPlayer volume runs from 0 to 1, so 1 is full output, and the buttons return
                // to the audible look that onCreate gives cell 1.
                player1.setVolume(1);
                mute1.setVisibility(View.INVISIBLE);
                volume1.setVisibility(View.VISIBLE);
            }
        });mute2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player2 == null) return;
                player2.setVolume(1);
                mute2.setVisibility(View.INVISIBLE);
                volume2.setVisibility(View.VISIBLE);
            }
        }); mute3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player3 == null) return;
                player3.setVolume(1);
                mute3.setVisibility(View.INVISIBLE);
                volume3.setVisibility(View.VISIBLE);
            }
        });
        mute4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player4 == null) return;
                player4.setVolume(1);
                mute4.setVisibility(View.INVISIBLE);
                volume4.setVisibility(View.VISIBLE);
            }
        });

        stop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping stop starts the cell: a new player is built at volume 1 if none exists,
                // then the buttons return to the running look. If player1 is already set, only the
                // buttons change.
                initializePlayer1();
                stop1.setVisibility(View.INVISIBLE);
                play1.setVisibility(View.VISIBLE);
            }
        });
        stop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Player 2 comes back at volume 0; after a play2 tap, releasePlayer2 has already
                // set this cell to show mute2.
                initializePlayer2();
                stop2.setVisibility(View.INVISIBLE);
                play2.setVisibility(View.VISIBLE);
            }
        });
        stop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Player 3 restarts at volume 0, and its mute3 and volume3 buttons keep whatever
                // look they had.
                initializePlayer3();
                stop3.setVisibility(View.INVISIBLE);
                play3.setVisibility(View.VISIBLE);
            }
        });stop4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initializePlayer4();
                stop4.setVisibility(View.INVISIBLE);
                play4.setVisibility(View.VISIBLE);
            }
        });

        play1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// Tapping play stops the cell: the position is saved in SEEK_POSITION1, the player is released,
// and stop1 is shown so that the next tap rebuilds the player from position 0.
releasePlayer1();
                stop1.setVisibility(View.VISIBLE);
                play1.setVisibility(View.INVISIBLE);
            }
        });
        play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // releasePlayer2 already shows stop2 and hides play2 when player2 is set; these
                // two lines give the same look when player2 was already null.
                releasePlayer2();
                stop2.setVisibility(View.VISIBLE);
                play2.setVisibility(View.INVISIBLE);
            }
        });
        play3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releasePlayer3();
                stop3.setVisibility(View.VISIBLE);
                play3.setVisibility(View.INVISIBLE);
            }
        });play4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releasePlayer4();
                stop4.setVisibility(View.VISIBLE);
                play4.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * onStop has normally released and nulled all four players by now, so these calls find null
     * and do nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer1();
        releasePlayer2();
        releasePlayer3();
        releasePlayer4();
    }

    /**
     * Players are rebuilt only in onStart, so they are released in onStop, not here; a pause
     * followed straight by a resume keeps them playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

        /**
         * Runs on first launch and after every onStop. Example: with Broj=3, players 1 and 2 are
         * built, guidelineo goes to 0.5 and guidelinev to 1.0. States 4 and 5 do the same work,
         * and any other state builds nothing and leaves the guidelines as they are.
         */
        @Override
    protected void onStart() {
        super.onStart();

            if(prikazstate == 2) {
                initializePlayer1();
                cijeliokomito();
                cijelivodoravno();
            }

            if(prikazstate == 3) {
                initializePlayer1();
                initializePlayer2();
                polaokomito();
                cijelivodoravno();
            }

        if(prikazstate == 4) {
            initializePlayer1();
            initializePlayer2();
            initializePlayer3();
            initializePlayer4();
            polaokomito();
            polavodoravno();

        }

        // No code in this class assigns 5, so this state can only come from the launch extra.
        if(prikazstate == 5) {
            initializePlayer1();
            initializePlayer2();
            initializePlayer3();
            initializePlayer4();
            polaokomito();
            polavodoravno();

        }
    }

    /**
     * Releases every player and saves each position when the activity leaves view; onStart
     * rebuilds them later with player 1 audible and the rest silent.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer1();
        releasePlayer2();
        releasePlayer3();
        releasePlayer4();
    }
}
