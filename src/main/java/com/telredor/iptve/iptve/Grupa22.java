/*
 * Shows a playlist in a RecyclerView and fills it from one of several numbered playlist files in
 * the device's Download folder. onCreateView reads the display mode from the "save" preferences
 * and attaches a PlaylistAdapter. It then reads the "Book" and "grupa" intent extras and starts
 * the ten loader tasks for list1.ghr through list10.ghr. Each loader opens its file on a
 * background thread, but parses it with the shared M3UParserUniverzalGrupa23 only when result
 * equals its own number, so at most one started loader produces a playlist. On the main thread
 * every loader reattaches the shared adapter, adds parsed items if it has any, and scrolls to the
 * top.
 */
package com.telredor.iptve.iptve;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The loader tasks are inner, non-static classes, so they reach mAdapter, mPlaylistList, result,
 * is and parsergrupa23 of the fragment that created them directly.
 */
public class Grupa22 extends Fragment {
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Every numbered loader parses through this one instance, and it is the only parser the shown
     * code calls.
     */
    final M3UParserUniverzalGrupa23 parsergrupa23 = new M3UParserUniverzalGrupa23();
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them.
     * onCreateView sets it from the "grupa" extra, and it is 0 when that extra is absent.
     */
    public static Integer grupa;
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    ArrayList<HashMap<String, String>> contactList = new ArrayList<HashMap<String, String>>();
    SharedPreferences prefs;
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Number of the list file to parse, taken from the "Book" extra. It is 0 when the extra is
     * missing, and 0 matches none of the loaders, so nothing gets parsed.
     */
    public Integer result;
    /**
     * Root of shared external storage, resolved once when the class loads; every list path below
     * is built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * The Download folder under that root; the fixed list paths below sit in it.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Fixed paths list1.ghr to list10.ghr. onCreateView hands filelistaN to the loader numbered N
     * as its first parameter.
     */
    static final File filelista1 = new File(dir.getPath() + "/list1.ghr");
    static final File filelista2 = new File(dir.getPath() + "/list2.ghr");
    static final File filelista3 = new File(dir.getPath() + "/list3.ghr");
    static final File filelista4 = new File(dir.getPath() + "/list4.ghr");
    static final File filelista5 = new File(dir.getPath() + "/list5.ghr");
    static final File filelista6 = new File(dir.getPath() + "/list6.ghr");
    static final File filelista7 = new File(dir.getPath() + "/list7.ghr");
    static final File filelista8 = new File(dir.getPath() + "/list8.ghr");
    static final File filelista9 = new File(dir.getPath() + "/list9.ghr");
    static final File filelista10 = new File(dir.getPath() + "/list10.ghr");
    LinearLayoutManager layoutManager;
    RecyclerView mPlaylistList;
    PlaylistAdapter mAdapter;
    TextView mPlaylistParams;
    /**
     * Stream field shared by every task and by loader. Each numbered loader stores its opened file
     * here before parsing, so the last task to run decides what it holds.
     */
    InputStream is;
    /**
     * Chooses a grid when true and a single-column list otherwise. It is read from the "grid"
     * preference, which defaults to false.
     */
    boolean grid;
    SharedPreferences.Editor editor;
    private AlertDialog mBrowser = null;
    private static Login instance = null;

    /**
     * Opens the bundled asset data.db into is. Any failure, including a missing asset or a
     * detached fragment, is caught and only logged, and is then keeps its previous value.
     */
    void loader(String key) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.grupa22, container, false);
        mPlaylistList = v.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        // In grid mode the grid has 4 columns in portrait and 8 in any other orientation, so
        // landscape shows twice as many tiles per row.
        if (grid) {
            int currentOrientation = getActivity().getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            else
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        } else {
            // The layout manager is kept in a field only on this branch; in grid mode
            // layoutManager stays null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // A single adapter is created here, and every loader later updates and reattaches this
        // same object instead of creating its own.
        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false to swapAdapter drops views recycled for a previous adapter, so no stale
        // rows are reused.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loaders compare against result, so it must be set before they run
        Intent input = getActivity().getIntent();
        // getIntExtra falls back to 0. For example, an intent carrying Book=3 leads only the third
        // loader to parse, while a missing extra leads none to parse.
        result = input.getIntExtra("Book", 0);
        grupa = input.getIntExtra("grupa", 0);

        // execute() queues each task on AsyncTask's default serial executor, so their background
        // steps run one after another in this order, and each onPostExecute runs on the main
        // thread. With result 3, loaders 1, 2 and 4 to 10 just open and close their files.
        new _loadFilelista1().execute(filelista1.getPath());
        new _loadFilelista2().execute(filelista2.getPath());
        new _loadFilelista3().execute(filelista3.getPath());
        new _loadFilelista4().execute(filelista4.getPath());
        new _loadFilelista5().execute(filelista5.getPath());
        new _loadFilelista6().execute(filelista6.getPath());
        new _loadFilelista7().execute(filelista7.getPath());
        new _loadFilelista8().execute(filelista8.getPath());
        new _loadFilelista9().execute(filelista9.getPath());
        new _loadFilelista10().execute(filelista10.getPath());
        return v;
    }

    /**
     * Loads list1.ghr and parses it only when result is 1. The lint suppression silences the
     * warning about an AsyncTask inner class keeping a reference to its fragment.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Written on the background thread and read in onPostExecute. It stays null unless this
         * task's number matched result and parsing returned a playlist.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            // try-with-resources closes the file when the block exits, even after a parse. A
            // missing or unreadable file throws here and goes straight to the catch.
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // result is an Integer, so this comparison unboxes it. It is already set by
                // onCreateView before any loader starts.
                if (result==1) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                // Set even when no parse happened, so true means only that the file opened and
                // nothing threw.
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            // The flag reaches onPostExecute as dataloaded, but the display logic there checks
            // loaded instead.
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            // Only a loader that parsed a playlist replaces the adapter's items; the others leave
            // the current contents untouched.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Reattaching the same adapter makes the RecyclerView rebind its rows from the
            // adapter's current items.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolling runs only when at least one item exists, so an empty list gets no scroll
            // request.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Same flow as the first loader, for list2.ghr and result 2.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // With result 2 this branch parses; any other value only opens and closes
                // list2.ghr.
                if (result==2) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            // loaded is filled only by a successful parse, so without it the adapter keeps what an
            // earlier loader put there.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list3.ghr, which parses only when result is 3.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // An unreadable file never reaches this check, because the FileInputStream
                // constructor threw first.
                if (result==3) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list4.ghr, which parses only when result is 4.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==4) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                // Reached after a parse or after skipping it, so the returned flag does not show
                // whether a playlist was built.
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list5.ghr, which parses only when result is 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // The parser reads through the shared is field, which holds this task's stream at
                // that moment.
                if (result==5) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list6.ghr, which parses only when result is 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==6) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                // Parse errors land here too; loaded then stays null and onPostExecute only
                // reattaches the adapter.
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list7.ghr, which parses only when result is 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==7) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Runs for every loader, whether or not it parsed, so the adapter is reattached ten
            // times per onCreateView.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list8.ghr, which parses only when result is 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // result is read on the worker thread; it was written on the main thread before
                // execute was called.
                if (result==8) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list9.ghr, which parses only when result is 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==9) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            // Like the other loaders, it leaves the existing items in place when it built no
            // playlist.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list10.ghr, which parses only when result is 10; it is the last task onCreateView
     * queues.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==10) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // The item count is checked on the adapter the RecyclerView now holds, which is
            // mAdapter after the line above.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Same flow, matching result 11. The file it opens is whatever path is passed as its first
     * argument.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // Parses only when result is 11, a value outside the 1 to 10 range onCreateView's
                // loaders cover.
                if (result==11) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Same flow, matching result 12 and reading the path from its first argument.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==12) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                // As in every loader, true means only that the file opened without an exception.
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Same flow, matching result 13 and reading the path from its first argument.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==13) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            // Only a successful parse changes the adapter's items here.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Same flow, matching result 14 and reading the path from its first argument.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // Any other result value skips parsing, and the stream is closed unread when the
                // try block ends.
                if (result==14) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Same flow, matching result 15 and reading the path from its first argument.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result==15) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    loaded = playlist;
                }
                filled = true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Reattaches the shared adapter whether or not this task parsed anything.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Opens the given path into is on a background thread without parsing it. onPostExecute only
     * reattaches the adapter and does not scroll.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean filled = false;
            try {
                is = new FileInputStream(new File(params[0]));
                filled = true;
            } catch (Exception e) {
                // A missing file throws FileNotFoundException here; filled then stays false and is
                // keeps its old value.
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return filled;
        }

        @Override
        protected void onPostExecute(Boolean dataloaded) {
            super.onPostExecute(dataloaded);
            // Ignores dataloaded and reattaches the shared adapter, so the list shows whatever
            // items it already holds.
            mPlaylistList.setAdapter(mAdapter);
        }
    }
}
