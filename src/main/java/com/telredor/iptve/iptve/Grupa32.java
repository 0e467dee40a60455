/*
 * Shows one selected playlist in a RecyclerView by reading playlist files from the Download folder
 * of external storage. onCreateView builds the list with a grid or linear layout, attaches an
 * empty PlaylistAdapter, reads the list number ("Book") and group ("grupa") from the host
 * activity's intent, and then starts ten background loader tasks, one per listN.ghr file. Every
 * loader opens its file, but only the one whose number equals result parses it with parsergrupa33.
 * In onPostExecute, on the main thread, that loader pushes the parsed items into the shared
 * adapter. All loaders share the adapter, the result field and the stream field is.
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
 * Suppresses every compiler and lint warning for the whole class, so warnings about the inner
 * AsyncTask classes and the unchecked fields are not reported.
 */
@SuppressWarnings("ALL")
public class Grupa32 extends Fragment {

    /**
     * Static, so one value is shared by every instance of this fragment. Each onCreateView
     * overwrites it from the intent extra "grupa", and it is 0 when the extra is absent.
     */
    public static Integer grupa;
    /**
     * Root of external storage. It is resolved once, when the class loads, and every list path
     * below is built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Download folder under the storage root. Each filelistaN sits directly inside it.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * First playlist file, at <external storage>/Download/list1.ghr. Only the loader started with
     * this path and with result == 1 parses it.
     */
    static final File filelista1 = new File(dir.getPath() +
            "/list1" + ".ghr");
    static final File filelista2 = new File(dir.getPath() +
            "/list2" + ".ghr");
    static final File filelista3 = new File(dir.getPath() +
            "/list3" + ".ghr");
    static final File filelista4 = new File(dir.getPath() +
            "/list4" + ".ghr");
    static final File filelista5 = new File(dir.getPath() +
            "/list5" + ".ghr");
    static final File filelista6 = new File(dir.getPath() +
            "/list6" + ".ghr");
    static final File filelista7 = new File(dir.getPath() +
            "/list7" + ".ghr");
    static final File filelista8 = new File(dir.getPath() +
            "/list8" + ".ghr");
    static final File filelista9 = new File(dir.getPath() +
            "/list9" + ".ghr");
    /**
     * Tenth playlist file, list10.ghr, paired with _loadFilelista10 in onCreateView. The fields
     * from filelista1 to filelista10 follow the same name-to-number pattern.
     */
    static final File filelista10 = new File(dir.getPath() +
            "/list10" + ".ghr");

    /**
     * List view found in the inflated layout. Its layout manager is chosen in onCreateView before
     * any adapter is attached.
     */
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    /**
     * Single adapter for this view. Every loader task writes its items into this same instance and
     * reattaches it.
     */
    PlaylistAdapter mAdapter;
    /**
     * Read from the "grid" preference. When true, the list uses a multi-column grid instead of a
     * vertical list.
     */
    boolean grid;
    LinearLayoutManager layoutManager;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser used by every _loadFilelistaN task. It is an instance field, so the tasks that run in
     * the background all share it.
     */
    final M3UParserUniverzalGrupa33 parsergrupa33 = new M3UParserUniverzalGrupa33();
    /**
     * Stream field shared by loader() and every task. Each of them assigns its own stream here, so
     * it holds whichever assignment ran last. A task's stream is closed when its try block ends.
     */
    InputStream is;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Preferences from the private file "save". They are read in onCreateView for the grid flag.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private static Login instance = null;
    private AlertDialog mBrowser = null;

    public Grupa32() {
    }

    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";

    /**
     * Opens the bundled asset "data.db" into the shared is field. If the open fails, the exception
     * is only logged under the tag "Google", and is keeps whatever value it had before. The stream
     * is not closed here, so whoever reads is owns it.
     */
    void loader(String kanli) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    /**
     * Builds the view in a fixed order: layout manager, then an empty adapter, then the intent
     * values, then the loaders. Data arrives later, through the loaders' onPostExecute on the main
     * thread. The view is returned before any file has been read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grupa32, container, false);
        mPlaylistList = view.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences("save", android.content.Context.MODE_PRIVATE);
        // The preference defaults to false when "grid" was never saved, which gives a
        // single-column linear list.
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Portrait uses 4 columns. Landscape, or any other orientation value, uses 8. For
            // example, a rotated tablet in landscape shows 8 items per row.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            else mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        } else {
            // The linear manager is also kept in a field. The grid branches above do not store
            // theirs.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // The adapter is attached while still empty, so the list appears at once and fills when
        // the matching loader finishes.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The selected list number must be known before the loaders start reading it
        Intent inten = getActivity().getIntent();
        // Defaults to 0 when the intent has no "Book" extra. No loader compares against 0, so no
        // file is parsed and the list stays as the adapter was created.
        result = inten.getIntExtra("Book", 0);
        grupa = inten.getIntExtra("grupa", 0);

        // All ten loaders start, each with its own file path, and each opens its file even though
        // at most one of them parses it. Each one calls setAdapter in onPostExecute, so the list
        // is reattached once per finished task.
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
     * Declared as an Integer and unboxed by every result == N test in the tasks. It is assigned in
     * onCreateView before any task starts, so those tests never see null.
     */
    public Integer result;

    /**
     * Loader for list1.ghr, and the pattern every numbered loader repeats. doInBackground opens
     * the file and parses it only when result is 1. onPostExecute pushes the parsed items into the
     * shared adapter and reattaches it.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Stays null unless this task's number matched result and parsing finished without
         * throwing. onPostExecute uses this to decide whether to update the adapter.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            // try-with-resources closes the stream when the block exits. Parsing therefore has to
            // happen inside the block, because the is field still points at this stream but it is
            // closed afterwards.
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                // Only the task that matches the selected number parses its file. For example,
                // with result == 1 this task parses list1.ghr, and the other nine tasks open and
                // close their files without reading them.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    // onPostExecute hands these items to the adapter. The view picks them up when
                    // onPostExecute sets the adapter.
                    loaded = playlist;

                }
                // Returns true whenever the file opened, whether or not it was parsed.
                // onPostExecute does not branch on this value.
                return true;
            } catch (Exception e) {
                // A missing file or a parse failure ends up here. The task returns false and
                // loaded stays null.
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // Skips the update for tasks that did not match or that failed, so they cannot clear
            // items that another task already loaded.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            // Reattaches the same adapter on every completion, matched or not.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls to the top only when there are items. With an empty adapter there is no
            // position 0 to scroll to.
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                // For example, with result == 2 only this task fills loaded. The other nine tasks
                // still reattach the adapter when they finish.
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                // The test reads the shared result field at the moment the background code runs,
                // not when the task was created.
                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                // The try block closes the stream whether this branch runs or not.
                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 13) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                if (result == 15) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);

                    loaded = playlist;

                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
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
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                is = new FileInputStream(new File(strings[0]));

                // Returns true once the file opens. The open stream stays in is for whoever reads
                // it next, and that reader owns closing it.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);

            // Reattaches the adapter without updating it and without scrolling, unlike the
            // numbered loaders.
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
