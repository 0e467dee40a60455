/*
 * Shows one playlist from local storage in a RecyclerView, picked by the number the host
 * activity's intent passes as "Book". onCreateView sets up a grid or linear layout from the "grid"
 * preference, binds an empty PlaylistAdapter, reads the intent extras, then starts one AsyncTask
 * per file list1.ghr to list10.ghr in the Download folder. Each numbered task opens its file in
 * the background, but only the task whose number equals result parses it with parsergrupa34. On
 * the main thread the task pushes the parsed items into the shared mAdapter, re-attaches it and
 * scrolls to the top. The field is and the adapter are shared by all tasks.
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

public class Grupa33 extends Fragment {

    private static Login instance = null;
    /**
     * Static, so every instance of this fragment shares one value; it is set from the "grupa"
     * extra (0 when absent) on each onCreateView, and the most recent call wins.
     */
    public static Integer grupa;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Every numbered task parses with this one instance; parseFile takes the open stream and
     * yields an M3UPlaylist whose getPlaylistItems feed the adapter.
     */
    final M3UParserUniverzalGrupa34 parsergrupa34 = new M3UParserUniverzalGrupa34();
    /**
     * Created in onCreateView before any task starts; each task's onPostExecute relies on it being
     * non-null.
     */
    PlaylistAdapter mAdapter;
    LinearLayoutManager layoutManager;
    RecyclerView mPlaylistList;
    /**
     * Written from the background thread of every task and by loader, so it holds whichever stream
     * was opened most recently; the numbered tasks close their stream when their try block ends,
     * so the value left here is then a closed stream.
     */
    InputStream is;
    /**
     * Filled from the "Book" extra in onCreateView and compared by each numbered task; for example
     * a value of 3 makes only _loadFilelista3 parse its file, and 0 (extra absent) makes no task
     * parse anything.
     */
    public Integer result;
    /**
     * Resolved once when the class loads, so every path below is fixed for the life of the
     * process.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public final String domain = "";
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    /**
     * All list files live directly in this folder; only the file name differs between them.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Each file is handed to its task as a path string, and the task builds a new File from it
     * again.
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
    TextView mPlaylistParams;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    /**
     * Private preferences file "save"; only the "grid" key is read here.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * True shows a multi-column grid, false a single-column list; copied from preferences on each
     * onCreateView.
     */
    boolean grid;
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;

    /**
     * Opens the bundled asset "data.db" into is; on failure the exception is only logged and is
     * keeps its previous value.
     */
    void loader(String urls) {
        try {
            is = this.getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.grupa33, container, false);
        mPlaylistList = view.findViewById(R.id.playlist_recycler);

        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        // Missing key defaults to false, so a fresh install gets the linear list.
        grid = prefs.getBoolean("grid", false);

        if (grid) {
            // Column count depends on orientation: 4 columns in portrait, 8 in landscape, so a
            // 40-item playlist fills 10 rows in portrait and 5 in landscape.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }

        } else {
            // layoutManager is only assigned in this branch; in grid mode the field stays null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // The adapter starts empty; the tasks fill it later through update().
        mAdapter = new PlaylistAdapter(getActivity());
        // false keeps any existing item views instead of removing and recycling them during the
        // swap.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loader tasks read result, so it has to be set before they start
        Intent intent = getActivity().getIntent();
        // Missing extra gives 0, which matches no task, so the list stays empty.
        result = intent.getIntExtra("Book",0);
        grupa = intent.getIntExtra("grupa", 0);

        // execute() queues on AsyncTask's default serial executor, so the ten background steps run
        // one after another in this order, and each onPostExecute runs on the main thread once its
        // own step finishes.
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
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        /**
         * Stays null unless this task's number matched and parsing returned normally;
         * onPostExecute uses that null as the signal to skip the update.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            // try-with-resources closes the stream as soon as the block exits, whether parsing ran
            // or not, so nothing outlives this method.
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // result is an Integer, so this compares its unboxed value with the literal rather
                // than comparing references.
                if (result == 15) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                // Returns true whenever the file opened, even when the number did not match and
                // nothing was parsed.
                return true;
            } catch (Exception e) {
                // A missing file throws FileNotFoundException here; it is logged, loaded stays
                // null and the list keeps whatever items it already has.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            // The Boolean result is not read; the outcome is decided purely by whether loaded is
            // set.
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // onPostExecute runs on the main thread. Setting the adapter again makes the list pick
            // up items added by update() just above.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when there is at least one item, so position 0 always exists when it is
            // targeted.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // For any other result the file is still opened and closed, costing a read of the
                // directory entry but no parsing.
                if (result == 14) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // Runs on the main thread, so update() touches the adapter without racing the
            // background steps of other tasks.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Equal numbers are unique across tasks, so at most one task can reach the parser
                // for a given result.
                if (result == 13) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // A file that exists but is malformed may throw from parseFile; that is caught
                // below and loaded stays null.
                if (result == 12) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result == 11) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Re-attached even when nothing was loaded, so an unmatched task still resets the
            // RecyclerView to the same adapter.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // With result 10, this is the last queued task and the only one that fills the
                // list.
                if (result == 10) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result == 9) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // When loaded holds items, update() hands them to the adapter, which then re-attaches
            // below.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // The parse runs on the background thread, keeping file reading off the main
                // thread.
                if (result == 8) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result == 7) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // The setAdapter call is the same adapter object every time, so repeated calls across
            // tasks keep a single data set.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Reads result, which onCreateView assigned before calling execute(), so the
                // background thread sees the set value.
                if (result == 6) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result == 5) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Guard keeps the smooth scroll from being requested on an empty list.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // For result 4, the three tasks queued before this one only open and close their
                // files.
                if (result == 4) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Example: an intent with Book=3 makes this the only branch that calls parseFile,
                // so list3.ghr alone fills the list.
                if (result == 3) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result == 2) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                // False is ignored by onPostExecute, so a failed open looks the same as an
                // unmatched number.
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // With result 1 the list fills early, and the nine later tasks then only re-attach
                // the same adapter and scroll to the top again.
                if (result == 1) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
     * Opens a file by path into is without parsing it, then re-attaches the adapter on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                is = new FileInputStream(new File(strings[0]));

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // No items are passed to the adapter here; it only re-attaches whatever the adapter
            // already holds.
            mPlaylistList.setAdapter(mAdapter);
        }
    }
}
