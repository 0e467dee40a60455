/*
 * Shows one M3U playlist in a RecyclerView, choosing which of ten files in the external Download
 * folder to parse by the integer "Book" extra on the hosting activity's intent. onCreateView
 * inflates the layout, picks a grid or list layout from the "save" preferences and attaches a
 * PlaylistAdapter. It then reads the "Book" and "grupa" extras into fields and starts one
 * AsyncTask for each of list1.ghr to list10.ghr. Each task opens its file off the UI thread and
 * parses it with the grupa18 parser only when result equals the task's own number. Back on the UI
 * thread, the task pushes the parsed items into the shared adapter and scrolls to the top. The
 * fields result, mAdapter and mPlaylistList are read by every task, so onCreateView assigns them
 * before starting the tasks.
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

/**
 * The framework recreates fragments through the public no-argument constructor, so per-screen
 * input arrives through the activity intent read in onCreateView rather than through constructor
 * arguments.
 */
public class Grupa17 extends Fragment {

    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Every loader task calls parseFile on this one instance; execute() uses AsyncTask's default
     * serial executor, so the parses run one after another rather than at the same time.
     */
    final M3UParserUniverzalGrupa18 parsergrupa18 = new M3UParserUniverzalGrupa18();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();

    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Resolved once when the class loads; each list path below is built by string concatenation
     * from it, so a storage root R gives R/Download/list1.ghr.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * The digit in each file name matches the "Book" value that makes the corresponding task parse
     * it, e.g. Book 3 selects list3.ghr.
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
     * Both strings are final, so the constructor must assign them; no other member shown here
     * reads them.
     */
    public final String urlLink;
    public final String domain;
    /**
     * Assigned from the "Book" extra in onCreateView before any task is started; each task's check
     * such as result == 1 unboxes this Integer and compares it with the task's fixed number.
     */
    public Integer result;
    /**
     * Static, so the "grupa" extra read by the most recently created view is the value every
     * instance and any other class see through Grupa17.grupa.
     */
    public static Integer grupa;
    /**
     * Written by loader and by every task's doInBackground; inside a task it refers to the
     * try-with-resources stream, which is already closed once that block exits.
     */
    InputStream is;
    /**
     * Created in onCreateView and updated by whichever task parsed a playlist, so a later task
     * never replaces items that an earlier matching task delivered unless it also parsed
     * something.
     */
    PlaylistAdapter mAdapter;
    RecyclerView mPlaylistList;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    TextView mPlaylistParams;
    boolean grid;
    private static Login instance = null;
    private AlertDialog mBrowser = null;
    /**
     * Fixes the playlist URL and an empty domain for every instance; nothing else is configured
     * here.
     */
    public Grupa17() {
        urlLink="http://playlists.example/lists/pvr.m3u8";
        domain="";

    }

    /**
     * Replaces the shared is field with a stream over the bundled asset data.db; getActivity()
     * must be non-null, so the fragment must be attached when this runs.
     */
    void loader (String url)
    {

        try {
            is = getActivity().getAssets().open("data.db");
        } catch(Exception e) {

            // On any failure, such as a missing asset, the exception text is logged under the tag
            // "Google" and is keeps its previous value.
            Log.d("Google","" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.grupa17, container, false);

        // The same RecyclerView is reused by every task's onPostExecute, so it must be found
        // before the tasks start.
        mPlaylistList = (RecyclerView)  rootView.findViewById(R.id.playlist_recycler);

        // grid or list layout
        prefs = getActivity().getSharedPreferences("save",0);
        // Preferences file "save" is opened in mode 0 (private); when the "grid" key has never
        // been written the default false selects the list layout.
        grid = prefs.getBoolean("grid",false);

        if (grid) {
            // Orientation 1 is portrait: a grid gets 4 columns in portrait and 8 in any other
            // orientation.
            if (getActivity().getResources().getConfiguration().orientation == 1)
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            else mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        } else {
            // Kept in a field only in list mode; in grid mode layoutManager stays null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // The adapter is attached before any task runs, so each onPostExecute can call update on
        // it and re-attach it without creating a new one.
        mAdapter = new PlaylistAdapter(getActivity());
        // swapAdapter with false leaves existing views to be recycled normally rather than removed
        // first.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();
        Intent intent = getActivity().getIntent();
        // A missing "Book" extra gives 0, which matches none of the task numbers, so no file is
        // parsed and the list keeps the adapter's initial contents.
        result = intent.getIntExtra("Book",0);
        grupa = intent.getIntExtra("grupa",0);
        // each loader parses its list only when it matches the selected "Book"
        new _loadFilelista1().execute(filelista1.getPath());
        // Worked example: with Book 4, tasks 1 to 3 open their files and return without parsing,
        // task 4 parses list4.ghr and fills the adapter, and tasks 5 to 10 leave loaded null, so
        // list4's items remain on screen.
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
     * Loader for list1.ghr, parsed only when result is 1; the lint suppression covers the inner
     * class holding a reference to the fragment while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Stays null unless this task's number matches result and parseFile returns a playlist;
         * onPostExecute uses that null check to decide whether to touch the adapter.
         */
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(String... params) {

            // The file is opened even when this task's number does not match, so a missing
            // list1.ghr throws FileNotFoundException, is logged, and the task returns false with
            // loaded still null.
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // The comparison reads the outer field result; inside onPostExecute the same name
                // means the Boolean parameter instead.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                // True only means the file opened (and, on a match, parsed without throwing); it
                // is true even when nothing was parsed.
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only a matching, successful parse changes the adapter's items; otherwise the list
            // keeps what earlier tasks delivered.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Re-attaches the same adapter each time a task finishes, so the RecyclerView rebinds
            // to its current items.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolling is skipped for an empty list, where position 0 does not exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }
    }
    /**
     * Same flow as the first loader, for list2.ghr and Book value 2.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // Only Book 2 leads to a parse here; any other value leaves loaded null after a
                // successful open.
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list3.ghr and Book value 3.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list4.ghr and Book value 4.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list5.ghr and Book value 5.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list6.ghr and Book value 6.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list7.ghr and Book value 7.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list8.ghr and Book value 8.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list9.ghr and Book value 9.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Same flow, for list10.ghr and Book value 10, the last task started by onCreateView.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Parses whatever path it is given when result is 11; there is no list11 file constant, so the
     * caller must supply the path.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                // Matches only Book 11; the path in params[0] decides which file is read.
                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Parses its given path when result is 12, with the same open, log and adapter steps as the
     * other loaders.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Parses its given path when result is 13, with the same open, log and adapter steps.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result== 13) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Parses its given path when result is 14, with the same open, log and adapter steps.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Parses its given path when result is 15, with the same open, log and adapter steps.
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

            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;
                if (result == 15) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    loaded = playlist;
                }

                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }

            return false;

        }

        @Override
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
     * Opens the given path into the shared is field without parsing it and without closing it, so
     * the stream stays open for whoever reads is next.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only re-attaches the existing adapter; the items are not changed and the list is not
            // scrolled.
            mPlaylistList.setAdapter(mAdapter);

        }
    }
}
