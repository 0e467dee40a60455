/*
 * Fragment that shows one M3U playlist, read from a numbered file in the device's Download folder,
 * in a RecyclerView. onCreateView sets a grid or linear layout from the "grid" preference,
 * attaches a shared PlaylistAdapter, and reads the wanted list number from the activity intent's
 * "Book" extra into result. It then starts the loader tasks for list1.ghr through list10.ghr with
 * AsyncTask.execute, which uses the serial executor, so they run one after another in that order.
 * Each task opens its file, but only the task whose number equals result parses it with
 * parsergrupa6. On the main thread, that task pushes the parsed items into mAdapter, reattaches it
 * and scrolls to the top.
 */
package com.telredor.iptve.iptve;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
 * Holds the loader tasks as inner classes, so they reach its fields directly. These include
 * result, is, mAdapter and mPlaylistList, which form the only state the tasks share with the
 * fragment.
 */
public class Grupa5 extends Fragment {

    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser used by every numbered loader task. One instance serves them all, and because the
     * tasks go through the serial executor, their parseFile calls run one at a time.
     */
    final M3UParserUniverzalGrupa6 parsergrupa6 = new M3UParserUniverzalGrupa6();

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();

    private String TAG = MainActivity.class.getSimpleName();

    private AlertDialog mBrowser = null;

    private static Login instance = null;
    /**
     * Selected list number from the "Book" extra. An absent extra yields 0, which equals no
     * loader's number, so no file is parsed and the adapter is left as it was.
     */
    public Integer result;
    /**
     * Read from the "grupa" extra. It is static, so the value stored by the most recently created
     * instance is the one seen class-wide.
     */
    public static Integer grupa;

    /**
     * Root of primary external storage, resolved once when the class is loaded.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Download folder under that root. Every list file path below is built from it.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Fixed file names list1.ghr up to list10.ghr in the Download folder. The loader with the same
     * number as result is the one that parses its file. For example, result 4 means list4.ghr is
     * parsed.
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

    /**
     * Stream field written by loader and by the tasks. In the numbered tasks it refers to the
     * try-with-resources stream, which is closed when that try block ends.
     */
    InputStream is;

    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";

    RecyclerView mPlaylistList;

    TextView mPlaylistParams;

    /**
     * Single adapter instance that every task updates and reattaches. Its contents come only from
     * the one task whose number matches result.
     */
    PlaylistAdapter mAdapter;

    public final String domain = "";

    /**
     * Preferences file "save", opened with mode 0 (private), from which the list/grid choice is
     * read.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Layout choice from the "grid" preference. It defaults to false, which gives a vertical list.
     */
    boolean grid;
    /**
     * Only assigned in list mode, so it stays null when the grid layout is chosen.
     */
    LinearLayoutManager layoutManager;

    /**
     * Opens the bundled asset data.db through the activity's AssetManager and keeps the stream in
     * is.
     */
    void loader(String filename) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            // Any failure is only logged and is keeps its previous value. This includes a
            // NullPointerException when the fragment has no activity.
            Log.d("Google", "" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.grupa5, container, false);

        mPlaylistList = rootView.findViewById(R.id.playlist_recycler);
        // Needs an attached activity. onCreateView runs while the fragment is attached, so
        // getActivity() is expected to be non-null here.
        prefs = getActivity().getSharedPreferences(
                "save", 0);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Column count depends on orientation: 4 in portrait and 8 otherwise. For example, a
            // rotated tablet in landscape shows 8 items per row.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // The adapter is created once and handed to the view before any file is read. The tasks
        // later fill it on the main thread.
        mAdapter = new PlaylistAdapter(getActivity());
        // swapAdapter with false keeps existing views for recycling rather than removing them. The
        // notify call then asks the list to rebind from the adapter's current data.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loaders read the selected list number, so it must be known before they start
        Intent intent = getActivity().getIntent();
        // Boxed into an Integer. The tasks compare it with int literals, which unboxes it each
        // time.
        result = intent.getIntExtra("Book", 0);
        grupa =  intent.getIntExtra("grupa", 0);

        // Started in numeric order. Since execute queues them on the serial executor, list1 is
        // opened first and list10 last. Their onPostExecute callbacks run on the main thread in
        // the same order.
        _loadFilelista1 loca1 = new _loadFilelista1();
        loca1.execute(filelista1.getPath());
        _loadFilelista2 loca2 = new _loadFilelista2();
        loca2.execute(filelista2.getPath());
        _loadFilelista3 loca3 = new _loadFilelista3();
        loca3.execute(filelista3.getPath());
        _loadFilelista4 loca4 = new _loadFilelista4();
        loca4.execute(filelista4.getPath());
        _loadFilelista5 loca5 = new _loadFilelista5();
        loca5.execute(filelista5.getPath());
        _loadFilelista6 loca6 = new _loadFilelista6();
        loca6.execute(filelista6.getPath());
        _loadFilelista7 loca7 = new _loadFilelista7();
        loca7.execute(filelista7.getPath());
        _loadFilelista8 loca8 = new _loadFilelista8();
        loca8.execute(filelista8.getPath());
        _loadFilelista9 loca9 = new _loadFilelista9();
        loca9.execute(filelista9.getPath());
        _loadFilelista10 loca10 = new _loadFilelista10();
        loca10.execute(filelista10.getPath());

        return rootView;
    }

    /**
     * Plain opener that stores an open FileInputStream in is and returns whether the open
     * succeeded. It is not started from onCreateView.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        /**
         * On failure, the exception is logged and false is returned. On success, the stream stays
         * open in is, because nothing here closes it.
         */
        protected Boolean doInBackground(String... params) {
            try {
                is = new FileInputStream(new File(params[0]));
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            // Reattaches the adapter whatever the open result was, without changing its data.
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader for list1.ghr. It parses only when result is 1. Otherwise it just opens and closes
     * the file. The later numbered tasks repeat this pattern with their own number.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Parsed playlist handed from the background thread to onPostExecute. It stays null when
         * result does not match, the file is missing, or parsing throws.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            // The file is opened before result is checked. A missing list file therefore makes
            // this task log and return false even when its number was not selected.
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // Only this comparison separates the tasks. For example, with result 1, this task
                // parses list1.ghr, and tasks 2 to 10 each open and close their file without
                // parsing.
                if  (result == 1){
                M3UPlaylist playlist = parsergrupa6.parseFile(is);

                loaded = playlist;}
            } catch (Exception e) {
                // FileNotFoundException, I/O errors and anything thrown by parseFile all end up
                // here. loaded keeps whatever was set before the throw, which is null here.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            // The null check is the only guard on the update. A failed or skipped parse leaves the
            // adapter's current items in place.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // This runs whether or not the file opened, because the Boolean is not checked.
            // Reattaching on the main thread is what makes the items added just above
            // appear.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when there is at least one item, so an empty list is not asked to
            // scroll. getAdapter() returns mAdapter, which was set on the previous line.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // With result 2, this is the one branch that fills loaded. A missing list2.ghr
                // still fails before this check is reached.
                if  (result == 2){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 3){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            // Only the task whose number matched result arrives here with a non-null playlist. The
            // other tasks only reattach and possibly scroll.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 4){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 5){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 6){
                    // Uses the same shared parser as the other tasks. The serial executor keeps
                    // this call from running at the same time as theirs.
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 7){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 8){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 9){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 10){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // As the last queued task, its reattach is the final one after the fragment's view is
            // created. The list then shows whatever the matching task loaded.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // Parses only when result is 11. The file is still opened first, so a bad path
                // fails even when the number does not match.
                if  (result == 11){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 12){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 13){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if  (result == 14){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean  doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // Parses only when result is 15. A value above 15 matches no task in this class.
                if  (result == 15){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);

                    loaded = playlist;}
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Reattaches and, when items exist, scrolls to the first one, just as the other
            // numbered tasks do.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
