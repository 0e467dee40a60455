/*
 * Shows a playlist in a RecyclerView, filled from one of ten numbered playlist files in the
 * Download folder of external storage. onCreateView picks a grid or single-column layout from a
 * saved preference and attaches one shared PlaylistAdapter. It then reads the Book and grupa
 * numbers from the hosting activity's intent and starts one background task per file. Each task
 * opens its own file but parses it only when Book equals the task's number, so a given Book value
 * selects at most one of the ten started files. Every task, parsed or not, re-attaches the shared
 * adapter on the UI thread when it finishes, and scrolls to the top if the list has rows.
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

public class Grupa31 extends Fragment {

    /**
     * Resolved once, when the class is first loaded, and every path below is built from it; for
     * example filelista3 becomes <external storage>/Download/list3.ghr.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Public and static, so every instance and any other class sees the same folder; all list
     * files sit directly inside it.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Ten fixed playlist files, list1.ghr to list10.ghr; the number in each name is the Book value
     * that makes its matching loader parse it.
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
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Static, so it holds the grupa extra from whichever instance ran onCreateView last, or 0 when
     * the intent has no such extra.
     */
    public static Integer grupa;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Shared stream slot: loader, _loadFile and every list task store their stream here before
     * using it.
     */
    InputStream is = null;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Single parser instance shared by every list task; each task passes it the stream of its own
     * file.
     */
    final M3UParserUniverzalGrupa32 parsergrupa32 = new M3UParserUniverzalGrupa32();
    LinearLayoutManager layoutManager;
    PlaylistAdapter mAdapter;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Book number from the intent. Each list task parses only when this equals its own number, and
     * because the field is boxed, the comparison unboxes it, so it must be set before any task
     * runs.
     */
    public Integer result;
    private static Login instance = null;
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    private AlertDialog mBrowser = null;
    boolean grid;

    /**
     * Opens the bundled asset data.db into the shared is field and logs the exception instead of
     * throwing if it cannot be opened; the title argument does not change what is opened.
     */
    void loader(String title)
    {
        try
        {
            is = getActivity().getAssets().open("data.db");
        }catch (Exception e)
        {
            Log.d("Google", ""+e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        View view =  inflater.inflate(R.layout.grupa31, container, false);
        mPlaylistList = view.findViewById(R.id.playlist_recycler);
        // The preferences file "save" holds the grid flag; a missing key reads as false, so the
        // list defaults to a single column.
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        if (grid == true)
        {
            // Grid width depends on orientation: 4 columns in portrait, otherwise 8. A 40-item
            // list therefore fills 10 rows in portrait and 5 in landscape.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }else
            {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }

        }else
        {
            // Only linear mode stores its manager in the field; in grid mode layoutManager stays
            // null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // One adapter for the whole fragment; every task updates and re-attaches this same
        // instance rather than creating its own.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loaders compare against result, so it must be set before they start
        Intent intent = getActivity().getIntent();
        // Missing extras default to 0. With Book 0 no task matches, so every file is opened but
        // none is parsed, and the adapter keeps its initial items.
        result = intent.getIntExtra("Book",0);
        grupa = intent.getIntExtra("grupa",0);

        // Started in order 1 to 10. On AsyncTask's default serial executor they run one after
        // another in the background, and each onPostExecute runs later on the UI thread. For
        // example, Book 3 makes only the third task parse list3.ghr, while the other nine just
        // open and close their files.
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

    /**
     * Opens the file named by the first parameter into the shared is field and reports whether the
     * open succeeded; the stream is not closed here.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean>
    {

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                is = new FileInputStream(new File(params[0]));
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs even when opening failed, so the list is redrawn from whatever items the
            // adapter already holds.
            mPlaylistList.setAdapter(mAdapter);
        }
    }

    /**
     * Loader for list1.ghr, active when Book is 1. It opens the file, parses it through the shared
     * parser only on a match, and then pushes the parsed items into the shared adapter on the UI
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean>
    {
        /**
         * Written on the background thread and read in onPostExecute. It stays null when Book is
         * not 1 or the file fails to open, which tells onPostExecute to skip the update.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            // Try-with-resources closes the file when the block exits, so parsing has to read
            // everything it needs before then. A missing file throws FileNotFoundException into
            // the catch below.
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Every task opens its file, but only the one whose number equals result parses
                // it.
                if (result==1)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                // Returns true for any successful open, whether or not the file was parsed;
                // onPostExecute ignores this flag and checks loaded instead.
                return true;
            } catch (Exception e) {
                // A read or parse error is logged, not rethrown, which leaves loaded null and the
                // list unchanged.
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The null check keeps tasks that did not match, or that failed, from touching the
            // adapter's items.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Re-attached even when nothing was loaded; with Book 2, task 1 skips the update but
            // still re-attaches the adapter.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when row 0 exists, since an empty list has no position to scroll to.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list2.ghr, parsing only when Book is 2; otherwise its pass just opens and closes
     * the file.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Book 2 is the only value that fills loaded here; any other value leaves it null.
                if (result==2)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                // Hands the parsed items to the same adapter that the other tasks re-attach.
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list3.ghr, parsing only when Book is 3. Being third in the serial order, it runs
     * after tasks 1 and 2 have finished their background work.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // With Book 3 this is the one task whose file reaches the parser.
                if (result==3)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader for list4.ghr, parsing only when Book is 4, by the same open, compare, parse and
     * update steps as the first task.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Comparison against the shared result set in onCreateView before this task was
                // started.
                if (result==4)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader for list5.ghr, parsing only when Book is 5; a missing list5.ghr is logged and leaves
     * the list unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result==5)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                // Runs only for Book 5 with a readable file, replacing the adapter's content with
                // this file's items.
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list6.ghr, parsing only when Book is 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Book 6 parses list6.ghr; every other Book value skips straight to returning
                // true.
                if (result==6)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader for list7.ghr, parsing only when Book is 7; like the others, it closes its file
     * before onPostExecute runs.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result==7)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader for list8.ghr, parsing only when Book is 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result==8)
                {
                    // The shared parser reads from the stream just opened for list8.ghr while the
                    // try block still holds it open.
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader for list9.ghr, parsing only when Book is 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result==9)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls back to the first row once the list holds items.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list10.ghr, the last task started from onCreateView, parsing only when Book is
     * 10.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Book 10 is the highest value that onCreateView's ten tasks respond to.
                if (result==10)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader that parses only when Book is 11; the file it reads comes solely from the path given
     * to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Matches Book 11 only; for any other value the opened file is closed unparsed.
                if (result==11)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader that parses only when Book is 12, reading the path passed to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result==12)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader that parses only when Book is 13, with the same open, compare, parse and update
     * steps.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result==13)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader that parses only when Book is 14, reading whatever path is passed to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result==14)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
     * Loader that parses only when Book is 15; like every task here, it re-attaches the shared
     * adapter when it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Book 15 is the highest value any loader in this class compares against.
                if (result==15)
                {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Re-attaching happens whether or not this task parsed anything.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

}
