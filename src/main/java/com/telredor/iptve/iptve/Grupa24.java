/*
 * Shows one numbered playlist file from the device's Download folder in a RecyclerView, picking
 * the file by the "Book" number in the launching activity's intent. onCreateView sets up a list or
 * grid layout from the "grid" preference and attaches an empty PlaylistAdapter. It then reads the
 * intent extras into result and grupa and starts one AsyncTask per file. Each task opens its file
 * on a background thread and parses it only when result equals its own number. On the main thread
 * the task pushes any parsed items into the shared adapter and scrolls to the top, so the tasks
 * share the fragment's is, result, mAdapter and mPlaylistList fields.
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

public class Grupa24 extends Fragment {
    /**
     * Root of shared external storage, read once when the class loads; every list path below is
     * built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Folder the numbered list files are read from, for example the external root followed by
     * /Download.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * The list files are list1.ghr to list10.ghr; list N is parsed only when the "Book" extra
     * equals N.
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
    private static Login instance = null;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser used by every loader task to turn a list file's stream into an M3UPlaylist.
     */
    final M3UParserUniverzalGrupa25 parsergrupa25 = new M3UParserUniverzalGrupa25();
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    /**
     * Each loader task stores its own stream here before parsing, and its try-with-resources block
     * closes that stream when the background step ends.
     */
    InputStream is;
    public final String domain = "";
    /**
     * Set from the "grupa" intent extra, default 0, in onCreateView; being static, the value is
     * shared by every instance of this fragment.
     */
    public static Integer grupa;
    LinearLayoutManager layoutManager;
    PlaylistAdapter mAdapter;
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    /**
     * Number of the list to show, from the "Book" extra; 0 when the extra is absent, which matches
     * no task, so the adapter keeps the contents it was created with.
     */
    public Integer result;
    private String TAG = MainActivity.class.getSimpleName();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Read once per view creation, so a change to the preference shows only after the view is
     * rebuilt.
     */
    boolean grid;
    private AlertDialog mBrowser = null;

    /**
     * Opens the bundled asset data.db into is; if it can't be opened, the exception is logged
     * under tag Google and is keeps its previous value.
     */
    void loader(String fileName) {
        try {
            this.is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    /**
     * Returns before any file has been read, so the list first shows the adapter's initial
     * contents and is filled when the matching task finishes.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate (R.layout.grupa24, container, false);
        this.mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);

        // Mode 0 is Context.MODE_PRIVATE; the "grid" flag defaults to false, giving a vertical
        // list.
        prefs = getActivity().getSharedPreferences("save", 0);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // The column count is fixed when the view is built: 4 in portrait, 8 for any other
            // orientation value, including landscape.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // A loader task later replaces this adapter's items through update; the same instance is
        // kept for the fragment's whole view.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loaders read the selected list number, so it must be set before they start
        Intent intent = getActivity().getIntent();
        // Example: an intent with Book=3 gives result 3, so only _loadFilelista3 parses list3.ghr.
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa",0);
        // All ten tasks start, though at most one parses; the rest only open and close their file.
        // With AsyncTask's default serial executor they run one at a time in this order, so
        // results arrive in file order.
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
        return rootView;
    }

    /**
     * Opens the path in strings[0] into is and leaves the stream open for later reading; it
     * returns false if the file can't be opened. On the main thread it reattaches mAdapter without
     * changing its items.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        protected Boolean doInBackground(String... strings) {
            try {
                is = new FileInputStream(new File(strings[0]));
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        /**
         * The Boolean is not checked, so the adapter is reattached whether or not the file opened.
         */
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mPlaylistList.setAdapter(mAdapter);
        }
    }

    /**
     * Parses list1.ghr when result is 1, and is the pattern every numbered task below repeats with
     * its own number.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Null unless this task's number matched and parsing returned; set on the background
         * thread and read in onPostExecute, which AsyncTask runs after doInBackground.
         */
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            // The stream is closed when this block ends, so parsing must finish inside it; after
            // that, is refers to a closed stream.
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Reads the fragment's result field, set in onCreateView before execute was
                // called.
                if (result==1){
                        final M3UPlaylist list = parsergrupa25.parseFile(is);
                        loaded = list;
                    }
            } catch (Exception e) {
                // Reached for a missing or unreadable file and for any exception from the parser;
                // loaded stays null, so onPostExecute only reattaches the adapter.
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        /**
         * This result parameter hides the fragment's result field: it is the Boolean from
         * doInBackground, not the list number.
         */
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only the task whose number matched has loaded set, so only it replaces the adapter's
            // items; the others leave the contents as they were.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Setting the same adapter again makes the RecyclerView rebuild its views from the
            // adapter's current items.
            mPlaylistList.setAdapter(mAdapter);
            // The scroll is skipped for an empty list, where position 0 does not exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Same steps as _loadFilelista1, for list2.ghr when result is 2.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Example: with Book=2 this branch parses list2.ghr, and with any other value
                // loaded stays null and the file is only opened and closed.
                if (result==2){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, for list3.ghr when result is 3.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==3){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The update runs on the main thread, so the adapter's items are never replaced from
            // the background thread.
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
     * Same steps as _loadFilelista1, for list4.ghr when result is 4.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==4){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                // A missing list4.ghr ends up here, is logged and has no visible effect, because
                // result can match only one task.
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, for list5.ghr when result is 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==5){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, for list6.ghr when result is 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==6){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, for list7.ghr when result is 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==7){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, for list8.ghr when result is 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==8){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, for list9.ghr when result is 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==9){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, for list10.ghr when result is 10; it is the last task started
     * in onCreateView.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // result 10 is the highest number whose task onCreateView starts, so this is the
                // last file that can fill the list.
                if (result==10){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, parsing the path it is given when result is 11.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==11){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, parsing the path it is given when result is 12.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==12){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, parsing the path it is given when result is 13.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==13){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, parsing the path it is given when result is 14.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if (result==14){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
     * Same steps as _loadFilelista1, parsing the path it is given when result is 15.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Example: with result 15 and a readable file path, this task parses the file, and
                // onPostExecute replaces the adapter's items and scrolls to the first one.
                if (result==15){
                    final M3UPlaylist list = parsergrupa25.parseFile(is);
                    loaded = list;
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
            return true;
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
}
