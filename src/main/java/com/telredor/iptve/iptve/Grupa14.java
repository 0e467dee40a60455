/*
 * Shows one M3U playlist, parsed from a numbered list file in the device's Download folder, in a
 * RecyclerView laid out as a grid or a list according to the saved "grid" preference. onCreateView
 * builds the view and one shared adapter, copies the intent's "Book" extra into result, then
 * starts one background task for each of list files 1 to 10. Each task opens its file on a worker
 * thread and hands the stream to the shared parsergrupa15 only when result equals the task's own
 * number. Back on the main thread, each task pushes any parsed items into mAdapter and reattaches
 * it. Every task writes the same is field and reads result.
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
 * The inner task classes are non-static, so they reach mAdapter, mPlaylistList, result, is and
 * parsergrupa15 of the enclosing fragment directly.
 */
public class Grupa14 extends Fragment {

    /**
     * Static, so the value read by the most recent onCreateView of any instance is visible
     * class-wide; it is 0 when the intent has no "grupa" extra.
     */
    public static Integer grupa;
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Number of the list file to display; getIntExtra yields 0 when "Book" is absent, a value no
     * task compares against, so the adapter is then never updated. Each task compares this Integer
     * with an int literal, which unboxes it.
     */
    public Integer result;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * One parser shared by all list tasks; each calls parseFile on it from a worker thread.
     */
    final M3UParserUniverzalGrupa15 parsergrupa15 = new M3UParserUniverzalGrupa15();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    SharedPreferences prefs;
    TextView mPlaylistParams;
    boolean grid;
    RecyclerView mPlaylistList;
    LinearLayoutManager layoutManager;
    PlaylistAdapter mAdapter;
    /**
     * Stream most recently opened by loader or a task; the list tasks point it at a stream that
     * their try-with-resources closes when doInBackground ends.
     */
    InputStream is;
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    private static Login instance = null;
    SharedPreferences.Editor editor;
    /**
     * Root of the primary external storage, resolved once when the class is loaded.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Fixed paths Download/list1.ghr to list10.ghr; onCreateView passes path N to _loadFilelistaN,
     * so for example list3.ghr is parsed only when result is 3.
     */
    static final File filelista1 = new File(dir.getPath() +"/list1.ghr");
    static final File filelista2 = new File(dir.getPath() +"/list2.ghr");
    static final File filelista3 = new File(dir.getPath() +"/list3.ghr");
    static final File filelista4 = new File(dir.getPath() +"/list4.ghr");
    static final File filelista5 = new File(dir.getPath() +"/list5.ghr");
    static final File filelista6 = new File(dir.getPath() +"/list6.ghr");
    static final File filelista7 = new File(dir.getPath() +"/list7.ghr");
    static final File filelista8 = new File(dir.getPath() +"/list8.ghr");
    static final File filelista9 = new File(dir.getPath() +"/list9.ghr");
    static final File filelista10 = new File(dir.getPath() +"/list10.ghr");

    // Opens the bundled data.db asset into the shared stream
    void loader(String fileName) {

        // Any failure, such as a missing asset, is logged under the "Google" tag and leaves is at
        // its previous value.
        try {
            is = getActivity().getAssets().open("data.db");

        } catch (Exception e) {
            Log.d("Google", e.toString()+"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        final View mContentView = inflater.inflate(R.layout.grupa14, container, false);
        mPlaylistList = (RecyclerView) mContentView.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        // Defaults to false, so a vertical list is shown until "grid" is saved as true.
        grid = prefs.getBoolean("grid",false);

        if (grid) {
            // Grid width depends on orientation at view creation: 4 columns in portrait, 8 in any
            // other orientation.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // Created before any task starts, so every onPostExecute updates and reattaches this same
        // instance; until then it holds no parsed items.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loader tasks read result in the background, so it is set before they start
        Intent mIntent = getActivity().getIntent();
        result = mIntent.getIntExtra("Book",0);
        // Stored statically alongside result; 0 when the extra is missing.
        grupa =  mIntent.getIntExtra("grupa",0);

        // Each execute call uses AsyncTask's default serial executor, so the background reads run
        // one after another in this order and each onPostExecute runs on the main thread.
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

        return mContentView;
    }

    /**
     * Opens the given path into is without closing it and reports whether the open succeeded;
     * onPostExecute reattaches mAdapter whatever the outcome.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            // f[0] is the file path; calling execute with no arguments throws
            // ArrayIndexOutOfBoundsException here, which the catch turns into false.
            try {
                is = new FileInputStream(new File(f[0]));
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Reattaching the same adapter makes the RecyclerView rebind its visible rows.
            mPlaylistList.setAdapter(mAdapter);
        }

    }

    // Each list task parses its file only when it matches the selected book
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Stays null unless result is 1 and parseFile returns normally; onPostExecute uses null to
         * skip the update.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {

            // The file is opened even when result is not 1, so a missing list1.ghr logs an error
            // whatever book was chosen; when result is 1, parsing happens inside the block, before
            // try-with-resources closes the stream.
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;
                // With a "Book" extra of 1, this is the only condition among the ten started tasks
                // that holds, so only list1.ghr's items reach the adapter.
                if(result == 1){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                // Open, read and parse failures all end here; loaded keeps its value, normally
                // null, so onPostExecute only reattaches the adapter.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Only the task whose number matched pushes items; the other tasks leave the adapter's
            // contents untouched.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Runs for every task, matching or not, so the list rebinds after each of the ten
            // tasks.
            mPlaylistList.setAdapter(mAdapter);
            // Skipped on an empty adapter, where position 0 does not exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        /**
         * Holds list2.ghr's parsed playlist, set only when result is 2.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;
                // For "Book" 2, parsing happens here while tasks 1 and 3 to 10 just open and close
                // their files.
                if(result == 2){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // A missing list2.ghr logs and returns false, leaving loaded null.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Null unless the parse above ran and returned, so a non-matching task never clears
            // what a matching one showed.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // An empty adapter skips the scroll.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list3.ghr, null unless result is 3.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // "Book" 3 selects this branch; any other value leaves the stream unread before it
                // is closed.
                if(result == 3){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Failures only log; the task still reaches onPostExecute with false.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Items go to the shared adapter only when this task parsed something.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Returns the view to the top once the adapter has at least one row.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list4.ghr, null unless result is 4.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Only "Book" 4 reaches the parser here.
                if(result == 4){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // A missing or unreadable list4.ghr lands here without touching loaded.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Skips the update when result was not 4 or parsing failed.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // The scroll is skipped on an empty adapter.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list5.ghr, null unless result is 5.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Matches "Book" 5; otherwise the stream is closed unread.
                if(result == 5){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Logs the error; the adapter is still reattached afterwards.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Updates the adapter only after a successful parse of list5.ghr.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Only scrolls when rows exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list6.ghr, null unless result is 6.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Parses only for "Book" 6.
                if(result == 6){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Failure leaves loaded null and only logs.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // No update when nothing was parsed.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Skips scrolling on an empty adapter.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list7.ghr, null unless result is 7.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Parses only for "Book" 7.
                if(result == 7){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // A missing list7.ghr is logged here.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Pushes list7.ghr's items only after a successful parse.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls to the top only when rows exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list8.ghr, null unless result is 8.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Parses only for "Book" 8.
                if(result == 8){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Logs the failure and reports false.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Leaves the adapter untouched when nothing was parsed.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // No scroll on an empty adapter.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list9.ghr, null unless result is 9.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Parses only for "Book" 9.
                if(result == 9){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Failure leaves loaded null.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Updates the adapter only after list9.ghr was parsed.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when rows exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from list10.ghr; this is the last task onCreateView starts.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Parses only for "Book" 10.
                if(result == 10){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Logs open or parse errors for list10.ghr.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Pushes items only when this task parsed something.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Skips the scroll on an empty adapter.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from the file passed to execute, set only when result is 11; no path field in
         * this class points to an eleventh file.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Parses only when result is 11.
                if(result == 11){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Open and parse errors are logged and the task returns false.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Updates the adapter only when parsing returned a playlist.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when rows exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from the path given to execute, set only when result is 12.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {
            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;

                // Parses only when result is 12.
                if(result == 12){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                // Failures only log; loaded stays null.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // No update without a parsed playlist.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // No scroll on an empty adapter.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from the path given to execute, set only when result is 13.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {

            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;
                // Parses only when result is 13, while the stream is still open.
                if(result == 13){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                // Errors are logged and false is returned.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Updates the adapter only after a successful parse.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when rows exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from the path given to execute, set only when result is 14.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {

            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;
                // Parses only when result is 14.
                if(result == 14){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                // Failure leaves loaded null.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Leaves the adapter as it is when nothing was parsed.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Skips scrolling on an empty adapter.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist from the path given to execute, set only when result is 15.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final String... f) {

            try (InputStream in = new FileInputStream(new File(f[0]))) {
                is = in;
                // Parses only when result is 15.
                if(result == 15){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                // Errors are logged and the task returns false.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean m) {
            super.onPostExecute(m);
            // Pushes items only after a successful parse.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls to the top only when the adapter has rows.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

}
