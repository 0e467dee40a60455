/*
 * Shows one playlist file from the device's Download folder in a RecyclerView. onCreateView picks
 * a list or grid layout from the saved "grid" preference and attaches the adapter. It then reads
 * the chosen list number from the launching intent into result and starts one background task for
 * each of list1.ghr through list10.ghr. Each numbered task opens its file but parses it with the
 * shared parsergrupa3 only when result equals its own number. On the main thread the task pushes
 * any parsed items into the shared mAdapter and scrolls to the top. The tasks share the is field,
 * the adapter and the RecyclerView, so onCreateView must fill mPlaylistList and result before
 * starting them.
 */
package com.telredor.iptve.iptve;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Grupa2 extends Fragment {
    /**
     * Root of shared external storage; every list path below is built from it, so all the list
     * files are looked up under its Download folder.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Public and static, so the Download path can be reached without a fragment instance.
     */
    public static final File dir   = new File(DEFA.getPath() + "/Download");

    /**
     * Fixed playlist files named listN.ghr for N from 1 to 10; onCreateView hands each one to the
     * task with the same number, and the names differ only in that number.
     */
    static final File filelista1  = new File(dir.getPath() + "/list1.ghr");
    static final File filelista2  = new File(dir.getPath() + "/list2.ghr");
    static final File filelista3  = new File(dir.getPath() + "/list3.ghr");
    static final File filelista4  = new File(dir.getPath() + "/list4.ghr");
    static final File filelista5  = new File(dir.getPath() + "/list5.ghr");
    static final File filelista6  = new File(dir.getPath() + "/list6.ghr");
    static final File filelista7  = new File(dir.getPath() + "/list7.ghr");
    static final File filelista8  = new File(dir.getPath() + "/list8.ghr");
    static final File filelista9  = new File(dir.getPath() + "/list9.ghr");
    static final File filelista10 = new File(dir.getPath() + "/list10.ghr");
    /**
     * Static, so it holds the value read by whichever instance ran onCreateView last; it is 0 when
     * the launching intent has no "grupa" extra.
     */
    public static Integer grupa;
    LinearLayoutManager layoutManager;

    /**
     * Parser instances owned by this fragment; every numbered task calls parsergrupa3.parseFile
     * from its background thread.
     */
    final M3UParserUniverzal  parseruniverzal  = new M3UParserUniverzal();
    final M3UParserUniverzalGrupa3 parsergrupa3 = new M3UParserUniverzalGrupa3();
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";


    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Stream slot shared by loader and every task; each one overwrites it with the stream it has
     * just opened, so it refers to whichever file was opened most recently.
     */
    InputStream is;
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    PlaylistAdapter mAdapter;
    /**
     * Selected list number from the intent extra "Book", or 0 when absent; each task compares it
     * with its own number, so 0 or any value outside 1 to 10 leaves the adapter's items unchanged
     * by the started tasks.
     */
    public Integer result;
    /**
     * Layout choice read from preferences in onCreateView: true gives a grid, false a vertical
     * list.
     */
    boolean grid;


    /**
     * Opens the packaged asset data.db into is, whatever url holds; a failure is only logged with
     * the exception text and leaves is as it was.
     */
    void loader (String url) {
        try {

            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google",""+e.toString());
        }
    }



    /**
     * Builds the view and starts the loaders, then returns before any file is read, so the list
     * first shows whatever mAdapter holds when it is created.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.grupa2, container, false);

        mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);
        mAdapter = new PlaylistAdapter(getActivity());
        // Mode 0 is the private mode, so these preferences are visible only to this app.
        prefs = getActivity().getSharedPreferences("save", 0);
        // A missing "grid" key falls back to false, which gives a plain vertical list.
        grid = prefs.getBoolean("grid", false);

        if (grid) {
            // Orientation 1 is portrait, which gets 4 columns; any other orientation gets 8. For
            // example, 40 items take 10 rows upright and 5 rows sideways.
            if (getActivity().getResources().getConfiguration().orientation == 1) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            // Kept in a field, unlike the grid managers, which are created inline and not stored.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // Passing false keeps existing item views instead of recycling them; the notify call then
        // redraws from the adapter's current data.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The selected list number must be known before the loader tasks read it
        Intent i = getActivity().getIntent();
        result = i.getIntExtra("Book", 0);
        // Defaults to 0 when the extra is missing; it is read here but not compared by any task.
        grupa = i.getIntExtra("grupa", 0);

            // AsyncTask.execute runs tasks one at a time on a single background executor. Files
            // are therefore opened in order 1 to 10, and the onPostExecute calls arrive in that
            // same order. Only the task whose number equals result changes the adapter's items.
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
     * Opens the given path into is without parsing it; on the main thread it only re-attaches the
     * adapter, whatever doInBackground returned.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(strings[0]));

                return true;
            }
            catch (Exception e) {
                // Any exception is logged with its text and ends the task with false; is keeps its
                // previous stream.
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

    }

    // Each task opens its list file and shows it only when it is the selected list
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only on the background thread, and only when this task's number matches. AsyncTask
         * makes it visible to onPostExecute. It stays null when the number differs or parsing
         * throws.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            // try-with-resources closes the file as soon as the block ends, so parsing must finish
            // inside it. A missing or unreadable file throws, which is logged and turns into
            // false.
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // result is an Integer unboxed for this comparison. With result 1, this task
                // parses list1.ghr; any other value skips parsing but still returns true.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                // Hands the parsed items to the adapter. The Boolean from doInBackground is not
                // checked here; only whether loaded was set matters.
                mAdapter.update(loaded.getPlaylistItems());
            }

            // Runs for every task, matching or not, and re-attaches the same adapter instance each
            // time.
            mPlaylistList.setAdapter(mAdapter);
            // The count check skips scrolling on an empty list, for example when the selected file
            // held no entries or failed to parse.
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


    }
    /**
     * Same steps as the list 1 task, keyed to list number 2 and list2.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // With result 2, this is the only started task that fills loaded; for result 5,
                // for example, it reads nothing beyond opening the file.
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Null when result is not 2 or when list2.ghr could not be opened or parsed; the
            // adapter then keeps its items.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }
    /**
     * Same steps keyed to list number 3; its file path comes from filelista3 in onCreateView.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Matches only result 3; the other started tasks open their files and return
                // without parsing.
                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Because tasks finish in start order, this update lands after tasks 1 and 2 have
            // re-attached the adapter.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }
    /**
     * Same steps keyed to list number 4.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;

                // Parsing happens only for result 4 and runs inside the try, while the stream is
                // still open.
                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // The adapter is re-attached even when this task parsed nothing, so views are rebuilt
            // from unchanged data.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;

                // The comparison unboxes result; onCreateView has already set it from the intent
                // before this task starts.
                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                // A missing list5.ghr ends here with false; onPostExecute still runs and sees
                // loaded as null.
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;

                // Only result 6 triggers parsing of list6.ghr.
                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }

                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                // The scroll is animated and starts from the current position, so a list already
                // at its top does not move.
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;
                // Only result 7 triggers parsing of list7.ghr.
                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;
                // Only result 8 triggers parsing of list8.ghr.
                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Any update here replaces what the adapter showed before; the earlier tasks changed
            // nothing unless one of them matched.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;
                // Only result 9 triggers parsing of list9.ghr.
                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 10, the last task started in onCreateView, so its
     * onPostExecute runs after all the others.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;
                // Only result 10 triggers parsing of list10.ghr.
                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 11; it needs a file path passed to execute, since no listN
     * field is numbered 11.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;
                // Only result 11 triggers parsing of whatever file path the task was given.
                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 12, parsing whatever file path it receives.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;
                // Only result 12 triggers parsing.
                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }

                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 13.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Only result 13 triggers parsing.
                if (result == 13) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 14.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {

                is = in;

                // Only result 14 triggers parsing.
                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }

    /**
     * Same steps keyed to list number 15.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String ... strings) {

            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // The comparison is split across two lines but is the same check as in the other
                // tasks, here against 15.
                if (result ==
                        15) {


                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    loaded = playlist;
                }
                return true;
            }
            catch (Exception e) {
                Log.d("Google","_loadFile: "+ e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            // As in every task, the same adapter is re-attached after any update.
            mPlaylistList.setAdapter(mAdapter);

            if (mPlaylistList.getAdapter()
                    .getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


    }


    private static Login instance = null;

}
