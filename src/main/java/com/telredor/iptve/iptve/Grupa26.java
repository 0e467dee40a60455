/*
 * Shows one M3U playlist in a RecyclerView, picking which of ten list files in the device's
 * Download folder to parse from the "Book" intent extra. onCreateView chooses a grid or linear
 * layout from the saved "grid" preference, attaches a PlaylistAdapter, reads the extras into
 * result and grupa, then starts ten AsyncTasks, one per file. Each task opens its file on a
 * background thread and parses it with parsergrupa27 only when result equals its own number. On
 * the main thread it then pushes any parsed items into the shared adapter. The extras must be read
 * before the tasks start, because every task compares against result.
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

public class Grupa26 extends Fragment {
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser used by every load task; the ten tasks started in onCreateView each test a different
     * number against result, so at most one of them calls parseFile per view creation.
     */
    final M3UParserUniverzalGrupa27 parsergrupa27 = new M3UParserUniverzalGrupa27();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private static Login instance = null;
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Stream field shared by the load tasks and loader; each task points it at the stream its own
     * try block opened, and that block closes the stream when it exits.
     */
    InputStream is;
    public final String urlLink = "http://iptv.example/lists/pvr.m3u8";
    public final String domain = "";
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    boolean grid;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    PlaylistAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * List number taken from the "Book" extra; each task unboxes it and compares it with its fixed
     * number, so 0 (the default when the extra is missing) matches no task.
     */
    public Integer result;
    /**
     * Value of the "grupa" extra, stored in a static field so it is one value shared by all
     * instances of this fragment rather than per view.
     */
    public static Integer grupa;
    private AlertDialog mBrowser = null;

    /**
     * Resolved once, when the class is loaded, and every list path below is built from it.
     */
    final static File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Download folder under the external storage root; with a root of /storage/emulated/0 this is
     * /storage/emulated/0/Download.
     */
    public final static File dir = new File(DEFA.getPath() + "/Download");
    /**
     * The ten list files differ only in their number, so filelista1 here becomes
     * /storage/emulated/0/Download/list1.ghr under that example root, and filelista10 ends in
     * list10.ghr.
     */
    final static File filelista1 = new File(dir.getPath() + "/list1.ghr");
    final static File filelista2 = new File(dir.getPath() + "/list2.ghr");
    final static File filelista3 = new File(dir.getPath() + "/list3.ghr");
    final static File filelista4 = new File(dir.getPath() + "/list4.ghr");
    final static File filelista5 = new File(dir.getPath() + "/list5.ghr");
    final static File filelista6 = new File(dir.getPath() + "/list6.ghr");
    final static File filelista7 = new File(dir.getPath() + "/list7.ghr");
    final static File filelista8 = new File(dir.getPath() + "/list8.ghr");
    final static File filelista9 = new File(dir.getPath() + "/list9.ghr");
    final static File filelista10 = new File(dir.getPath() + "/list10.ghr");

    /**
     * Opens the bundled asset data.db into the shared is field; if that fails the exception is
     * only logged and is keeps whatever it held before.
     */
    void loader(String fileName) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public Grupa26() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.grupa26, container, false);
        // The recycler must be found before the layout manager and adapter below are set on it.
        mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);
        // Preferences file "save" in private mode; "grid" defaults to false, so a user who never
        // set it gets the single-column list.
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);

        // Set layout manager of recyclerview
        if (grid) {
            // Orientation is read only when the view is created, so 4 columns are used in portrait
            // and 8 in landscape, and a rotation that re-creates the view picks again.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            // The linear manager is kept in a field only in list mode; in grid mode layoutManager
            // stays null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false keeps any existing views instead of removing and recycling them; the same
        // mAdapter instance is later re-attached by every task's onPostExecute.
        mPlaylistList.swapAdapter(mAdapter, false);

        mAdapter.notifyDataSetChanged();

        // The selected list number must be known before the loaders run
        Intent intent = getActivity().getIntent();
        // Read here, before any task executes, because doInBackground compares against result;
        // with "Book" set to 3, only the list3.ghr task parses.
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa", 0);

        // Run the Parse
        new _loadFilelista1().execute(filelista1.getPath());
        // AsyncTask.execute runs tasks one after another on a single background thread on current
        // Android, and their onPostExecute calls reach the main thread in that same order.
        new _loadFilelista2().execute(filelista2.getPath());
        new _loadFilelista3().execute(filelista3.getPath());
        new _loadFilelista4().execute(filelista4.getPath());
        new _loadFilelista5().execute(filelista5.getPath());
        new _loadFilelista6().execute(filelista6.getPath());
        new _loadFilelista7().execute(filelista7.getPath());
        new _loadFilelista8().execute(filelista8.getPath());
        new _loadFilelista9().execute(filelista9.getPath());
        new _loadFilelista10().execute(filelista10.getPath());

        // Returned at once; the playlist arrives later through the tasks, so the adapter first
        // shows whatever it held at creation.
        return rootView;

    }

    /**
     * Loads list1.ghr; parses only when result is 1, otherwise just opens and closes the file.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            // Try-with-resources owns the stream and closes it on every exit; a missing file
            // throws FileNotFoundException, which is caught below and turns into false.
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Unboxes the Integer field; were it null, the NullPointerException would be
                // thrown inside the try and also end in the catch.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
                    loaded = playlist;
                }
                // True means the file opened, not that anything was parsed: with result 2 this
                // task still returns true while loaded stays null.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        /**
         * The Boolean parameter shadows the result field, so here result is the background success
         * flag, not the list number.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // loaded is null when this task's number did not match or parsing threw, and then the
            // adapter's contents are left untouched.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            // Re-attaches the same adapter so the recycler rebinds from the updated data, even for
            // tasks that parsed nothing.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolling to position 0 is skipped when the adapter has no items.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Loads list2.ghr; parses only when result is 2.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // A failed open or parse logs the exception and returns false, which onPostExecute
                // ignores apart from passing it on.
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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
            // Updating happens on the main thread, after the background work has finished writing
            // loaded.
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
    /**
     * Loads list3.ghr; parses only when result is 3.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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
            // Each task has its own loaded field, so a task that did not match cannot overwrite
            // items set by the task that did.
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
    /**
     * Loads list4.ghr; parses only when result is 4.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Comparison uses the fragment's field as it stands when the background thread
                // reaches this line.
                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Loads list5.ghr; parses only when result is 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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

            // Runs even when this task failed to open its file, so a missing list5.ghr still
            // re-attaches the adapter.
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
    /**
     * Loads list6.ghr; parses only when result is 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            // Each task opens a new stream for its own path, so the ten file reads do not share an
            // open stream.
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Loads list7.ghr; parses only when result is 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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
            // Counts through getAdapter(), which after the line above is mAdapter itself.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Loads list8.ghr; parses only when result is 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // parseFile reads through the shared field, which at this point holds this task's
                // own open stream.
                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Loads list9.ghr; parses only when result is 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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
            // Items come from getPlaylistItems of the playlist parsed in the background.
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
    /**
     * Loads list10.ghr; parses only when result is 10.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                // Highest number among the tasks started in onCreateView, so a "Book" value above
                // 10 matches none of them.
                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Same pattern keyed to result 11; the file comes from params[0] of the caller.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Same pattern keyed to result 12, reading the path passed as params[0].
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Same pattern keyed to result 13, reading the path passed as params[0].
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 13) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Same pattern keyed to result 14, reading the path passed as params[0].
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
    /**
     * Same pattern keyed to result 15, reading the path passed as params[0].
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new File(params[0]))) {
                is = in;

                if (result == 15) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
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


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

    /**
     * Opens the file named by params[0] into the shared is field without parsing; the stream is
     * left open for whoever reads is next.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                is = new FileInputStream(new File(params[0]));
                // True only says the file could be opened; on failure is keeps its previous value.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Re-attaches the adapter without updating it, since this task produces no playlist
            // items.
            mPlaylistList.setAdapter(mAdapter);

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
