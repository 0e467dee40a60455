/*
 * Shows one M3U playlist read from external storage in a RecyclerView, picking the file and parser
 * from the "Book" extra of the launching intent. onCreate sets up the views and the adapter, then
 * starts ten AsyncTasks, one for each of list1 to list10 in the Download directory. Each task
 * opens its file on a background thread but parses it only when its own constant equals result, so
 * at most one task produces a playlist. Back on the UI thread, a task that parsed passes the items
 * to the shared PlaylistAdapter, and every task hides the spinner and attaches the adapter. The
 * tasks share the activity's result field, the parser instances and the is stream field.
 */
package com.telredor.iptve.iptve;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.PinkiePie;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    ProgressBar spinner;

    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";

    /**
     * Static, so the value taken from the "grupa" extra in onCreate is shared by every instance of
     * this class rather than held per activity; it is 0 when the extra is absent.
     */
    public static Integer grupa;
    /**
     * Single parser instances shared by the tasks: _loadfile1 uses parser, _loadfile7 uses
     * parsergrupa1, and the other eight use parseruniverzal. Tasks started with execute() run one
     * at a time on AsyncTask's serial executor, so two tasks never parse at the same moment.
     */
    final  M3UParser parser = new M3UParser();
    final  M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    final  M3UParserUniverzalGrupa1 parsergrupa1 = new M3UParserUniverzalGrupa1();
    /**
     * Chooses which list is parsed: 1 for list1, 16 through 24 for list2 through list10, and any
     * other value, including the default 0, for none. It is a boxed Integer that each ==
     * comparison unboxes; it is set in onCreate before any task starts, so it is not null there.
     */
    public Integer result;
    /**
     * Each task points this field at the stream it has just opened and parses from it. The
     * try-with-resources block closes that stream when it ends, so afterwards the field refers to
     * a closed stream.
     */
    InputStream is;

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();

    private static Login instance = null;
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Resolved once at class initialisation, so the ten paths below are fixed for the life of the
     * process, each being the external storage root plus /Download/listN.ghr.
     */
    static final  File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    static final File filepath1 = new File(dir.getPath() + "/list1.ghr");
    static final File filepath2 = new File(dir.getPath() + "/list2.ghr");
    static final File filepath3 = new File(dir.getPath() + "/list3.ghr");
    static final File filepath4 = new File(dir.getPath() + "/list4.ghr");
    static final File filepath5 = new File(dir.getPath() + "/list5.ghr");
    static final File filepath6 = new File(dir.getPath() + "/list6.ghr");
    static final File filepath7 = new File(dir.getPath() + "/list7.ghr");
    static final File filepath8 = new File(dir.getPath() + "/list8.ghr");
    static final File filepath9 = new File(dir.getPath() + "/list9.ghr");
    static final File filepath10 = new File(dir.getPath() + "/list10.ghr");

    SharedPreferences.Editor editor;

    /**
     * Opens the bundled asset data.db into the shared is field; a failure is only logged under the
     * Google tag and leaves is unchanged.
     */
    void loader(String myFile) {
        try {
            is = getAssets().open("data.db");
        }
        catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


// Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        // A Handler built this way posts to the main thread's looper, so the runnable runs on the
        // UI thread about three seconds after onCreate, once the layout containing adView exists.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Looks up the banner view from the inflated layout and builds a default ad
                // request.
                AdView adView = (AdView) MainActivity.this.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                com.PinkiePie.DianePie();
            }
        }, 3000);

        mPlaylistParams = (TextView) findViewById(R.id.playlist_params);

        mPlaylistList = (RecyclerView) findViewById(R.id.playlist_recycler);

        spinner = (ProgressBar)findViewById(R.id.login_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mPlaylistList.setLayoutManager(layoutManager);

        // The views and the adapter must exist before the tasks start. execute() runs onPreExecute
        // at once on this thread, which touches spinner, and onPostExecute calls mAdapter.update.
        mAdapter = new PlaylistAdapter(this);


        // getIntExtra returns the given default 0 when an extra is missing. With result 0 no task
        // parses, so update is never called on the adapter.
        Intent intent = getIntent();
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa", 0);


        // Each task parses its file only when "result" selects that list.
        new _loadfile1().execute(filepath1.getPath());
        // execute() calls onPreExecute synchronously, so all ten tasks have shown the spinner
        // before onCreate returns; their doInBackground bodies then run in the order of these
        // calls.
        new _loadfile2().execute(filepath2.getPath());
        new _loadfile3().execute(filepath3.getPath());
        new _loadfile4().execute(filepath4.getPath());
        new _loadfile5().execute(filepath5.getPath());
        new _loadfile6().execute(filepath6.getPath());
        new _loadfile7().execute(filepath7.getPath());
        new _loadfile8().execute(filepath8.getPath());
        new _loadfile9().execute(filepath9.getPath());
        new _loadfile10().execute(filepath10.getPath());

    }



    private AlertDialog mBrowser = null;

    RecyclerView mPlaylistList;

    TextView mPlaylistParams;

    PlaylistAdapter mAdapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    /**
     * Lint flags an inner AsyncTask because it keeps an implicit reference to the activity, and
     * the annotation turns that check off. This task handles list10 and parses it with
     * parseruniverzal only when result is 24.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile10 extends AsyncTask<String,Void,Boolean> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask synchronises those callbacks,
         * so the UI thread sees the value the worker set. It stays null when result does not
         * select this list or when opening or parsing throws.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            // The file is opened even when result does not select it, so a missing list10.ghr
            // still ends in the catch and returns false.
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 24) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                // True only means the file opened and, if selected, parsed without throwing.
                // onPostExecute ignores this value and checks loaded instead.
                return true;

            } catch (Exception e) {
                // Any failure, such as FileNotFoundException for an absent file or an exception
                // thrown by the parser, is logged and leaves loaded null.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            // Only the task that parsed updates the adapter. The rest leave its items as they are
            // but still hide the spinner and attach the adapter.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            // Every task reattaches the one shared mAdapter, so the list shows whatever items it
            // last received.
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the calling thread inside execute(), so it happens during onCreate, before
            // any background work starts.
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as _loadfile10, for list9, selected by result 23.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile9 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 23) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow, for list8, selected by result 22.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile8 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 22) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles list7 and is the only task that parses with parsergrupa1, selected by result 21.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile7 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 21) {
                    // Example: launched with Book=21, this branch runs, list7.ghr is parsed by
                    // parsergrupa1, and its items reach the adapter in onPostExecute, while every
                    // other task leaves its own loaded null.
                    playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow, for list6, selected by result 20.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile6 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 20) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow, for list5, selected by result 19.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile5 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 19) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow, for list4, selected by result 18.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile4 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 18) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles list3, selected by result 17. Unlike the other tasks, it also scrolls to the top
     * after attaching the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile3 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 17) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            // getAdapter() is not null here because it was just set. The scroll is skipped when
            // the adapter reports zero items, for example when no task has supplied any yet.
            if(mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow, for list2, selected by result 16.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile2 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 16) {
                    playlist = parseruniverzal.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles list1 and is the only task that uses parser, selected by result 1. It is started
     * first in onCreate, so on the serial executor it runs before the other nine.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadfile1 extends AsyncTask<String,Void,Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {

                is = in;
                M3UPlaylist playlist;
                if (result == 1) {
                    playlist = parser.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                // A failure here leaves loaded null, so onPostExecute only hides the spinner and
                // attaches the adapter.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            spinner.setVisibility(View.GONE);
            // Like the other tasks, it attaches mAdapter whether or not it parsed anything.
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }
    }

}
