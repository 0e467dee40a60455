/*
 * Fragment that shows one playlist in a RecyclerView, laid out as a grid or a list according to a
 * saved preference. On creation it reads the "Book" and "grupa" intent extras and starts ten
 * background tasks, one for each listN.ghr file in the external Download folder. Each task opens
 * its file, but only parses it with parsergrupa1 when its number equals result. Back on the main
 * thread, the task hands any parsed items to the shared PlaylistAdapter, reattaches the adapter
 * and scrolls to the top. The tasks share is, result, parsergrupa1 and mAdapter with the fragment,
 * so result must be set before any task runs.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Grupa0 extends Fragment {
    public final String urlLink = "http://playlist-host.example/lists/pvr.m3u8";
    public final String domain = "";
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    ProgressBar spinner;
    /**
     * Root of external storage, resolved once when the class loads; dir is its Download subfolder,
     * and every list file below is built from dir's path.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Ten fixed playlist paths, list1.ghr to list10.ghr, all in dir; filelistaN is the file that
     * _loadFilelistaN reads in onCreateView.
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
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Single parser instance shared by every loader task. Tasks started with execute() run one
     * after another on AsyncTask's serial executor, so no two of these tasks use it at the same
     * moment.
     */
    final M3UParserUniverzalGrupa1 parsergrupa1 = new M3UParserUniverzalGrupa1();
    /**
     * Holds the last stream opened by loader, _loadFile or any _loadFilelista task; each of them
     * overwrites it.
     */
    InputStream is;
    private static Login instance = null;
    PlaylistAdapter mAdapter;
    /**
     * Number of the list file to parse, taken from the "Book" extra. When the extra is absent it
     * is 0, which matches none of the loaders, so nothing is parsed.
     */
    public Integer result;
    /**
     * Static, so every Grupa0 instance sees the value written by the most recently created one.
     */
    public static Integer grupa;
    private String TAG = MainActivity.class.getSimpleName();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();

    LinearLayoutManager layoutManager;
    /**
     * Layout choice read from the "save" preferences in onCreateView: true gives a grid, false a
     * vertical list.
     */
    boolean grid;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private AlertDialog mBrowser = null;

    /**
     * Opens the bundled asset data.db, whatever name is passed, and stores the stream in is. On
     * failure the exception text is logged under the tag "Google" and is keeps its previous value.
     */
    void loader(String file) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.grupa0, container, false);
        mPlaylistList = view.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install with no saved preference gets the linear list.
        grid = prefs.getBoolean("grid", false);
        if (grid){
            // The grid has 4 columns in portrait and 8 in any other orientation, landscape
            // included; the column count is fixed when the view is created.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        }else{
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        mAdapter = new PlaylistAdapter(getActivity());
        // Attaches the adapter straight away, so the list is on screen before any loader finishes;
        // loaders later refresh it with update.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();
        // The loaders read result in the background, so it must be set before they start
        Intent intent = getActivity().getIntent();
        // Example: with Book=3 in the intent, only _loadFilelista3 parses list3.ghr, and the other
        // nine just open and close their files.
        result = intent.getIntExtra("Book", 0);
        grupa  = intent.getIntExtra("grupa", 0);
        // With execute(), the tasks run in this order, list1 first, on one background thread. Each
        // onPostExecute is posted to the main thread when its own doInBackground returns.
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
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String...filename) {
            try {
                is = new FileInputStream(new File(filename[0]));
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // The Boolean result is not checked: the adapter is reattached whether or not the file
            // opened.
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader for list1.ghr. Parsing runs on the background thread, and mAdapter.update and the
     * RecyclerView are touched only in onPostExecute on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only on the background thread, and only when result is 1 and parsing returns. It is
         * read in onPostExecute, which AsyncTask runs after doInBackground has finished.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String...filename) {
            // The stream is closed when this block exits, so parsing has to finish inside it; the
            // copy kept in is is closed afterwards.
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // result is an Integer and is unboxed here. It is filled in onCreateView before
                // execute, so it is set by the time this runs.
                if (result == 1){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                // Returns true whenever the file opens, even when parsing was skipped because
                // result did not match. False means opening or parsing threw.
                return true;
            } catch (Exception e) {
                // A missing file or a parse error ends up here; loaded stays null, so
                // onPostExecute leaves the adapter's items as they are.
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // Only the task whose number matched result has a playlist, so only that one replaces
            // the adapter's items.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Runs for every task, matched or not, so the adapter is reattached once per finished
            // task.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolling only happens when there is at least one item, so an empty list is never
            // asked to move to position 0.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Unboxed compare: with Book=2 this task parses, and with Book=0 or any other
                // number it only opens and closes the file.
                if (result == 2){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // The parsed items replace the adapter's contents on the main thread; the RecyclerView
            // is touched only here and below.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=3; otherwise loaded stays null and the task just reattaches
                // the adapter.
                if (result == 3){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=4. The stream is closed when the try block ends, so parsing
                // finishes here.
                if (result == 4){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=5; a missing list5.ghr is logged, and the task then reports
                // false.
                if (result == 5){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=6; every other value just opens and closes list6.ghr.
                if (result == 6){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=7.
                if (result == 7){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=8.
                if (result == 8){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=9.
                if (result == 9){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only for Book=10.
                if (result == 10){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only when result is 11.
                if (result == 11){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only when result is 12.
                if (result == 12){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only when result is 13.
                if (result == 13){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only when result is 14.
                if (result == 14){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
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
        protected Boolean doInBackground(String...filename) {
            try (InputStream in = new FileInputStream(new File(filename[0]))) {
                is = in;
                // Parses only when result is 15; otherwise loaded stays null and onPostExecute
                // only reattaches the adapter.
                if (result == 15){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // Hands the parsed items to the shared adapter; this runs on the main thread after the
            // background parse has finished.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
