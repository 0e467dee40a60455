/*
 * Shows one playlist chosen from a set of numbered list files in the external Download folder.
 * onCreateView picks a linear or grid layout from the saved "grid" preference, installs a
 * PlaylistAdapter, and reads the list number from the launching intent's "Book" extra into result.
 * It then starts one AsyncTask for each of lists one to ten. Each task opens its file on a
 * background thread but parses it with parsergrupa24 only when result equals the task's own
 * number, then feeds the items to the adapter on the UI thread. The tasks share the fragment's is,
 * result, mAdapter and mPlaylistList fields, so result must be set before any task is executed.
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
 * The loader task classes below are inner, non-static classes, so each one holds this fragment and
 * reads and writes its fields directly.
 */
public class Grupa23 extends Fragment {
    SharedPreferences.Editor editor;
    private static Login instance = null;
    /**
     * Written by loader, _loadFile and every list task. A list task assigns a stream that its
     * try-with-resources closes, so after its doInBackground returns, is refers to a closed
     * stream.
     */
    InputStream is;
    PlaylistAdapter mAdapter;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Each list task uses this parser to turn an opened file into an M3UPlaylist.
     */
    final M3UParserUniverzalGrupa24 parsergrupa24 = new M3UParserUniverzalGrupa24();
    /**
     * Inside loader, that method's parameter of the same name shadows this field.
     */
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8"; // -----------------------------------> Ubaci link za playlistu
    /**
     * List number from the "Book" extra, 0 when the extra is absent. Of the tasks started here,
     * only the one whose number matches parses its file, so with 0 or any value above ten nothing
     * is parsed.
     */
    public Integer result;
    /**
     * Static, so the last instance to create its view sets the value every instance sees.
     */
    public static Integer grupa;
    public final String domain = ""; // ubaci link domen
    TextView mPlaylistParams;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<HashMap<String, String>>();
    /**
     * The log tag comes from MainActivity's class name, not this fragment's.
     */
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    /**
     * Root of shared external storage, resolved once when the class is loaded. Every list path
     * below is built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Download folder under that root. For example, a root of /storage/emulated/0 gives
     * /storage/emulated/0/Download.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Files for lists one to ten, named list1.ghr to list10.ghr inside dir. onCreateView passes
     * the N-th file to _loadFilelistaN.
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


    RecyclerView mPlaylistList;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    /**
     * Copy of the "grid" preference, read once in onCreateView, so a change takes effect only when
     * the view is next created.
     */
    boolean grid;



    /**
     * Opens the bundled asset data.db and stores its stream in is, leaving the stream open for
     * whoever reads is next. If opening fails, for example because the asset is missing, the error
     * is only logged and is keeps its old value.
     */
    void loader(String urlLink) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    /**
     * The adapter is built and attached before any task starts, so each task's onPostExecute can
     * call mAdapter.update without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grupa23, container, false);
        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);
        // grid is read from the private "save" preferences file and defaults to false, so a device
        // with no saved value gets the linear list.
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);

        if (grid == true) {
            // Every orientation other than portrait, including landscape and undefined, takes the
            // eight-column branch.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Four columns in portrait. For example, twenty items fill five rows here but
                // three rows (8+8+4) in the eight-column grid.
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            // layoutManager is assigned only in this branch, so in grid mode it stays null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        mAdapter = new PlaylistAdapter(getActivity());
        // With false, existing child views are not removed and recycled when the adapter is
        // swapped in.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        Intent intent = getActivity().getIntent();

        // This must run before the execute calls below, because each task reads result on its
        // background thread. A missing extra gives 0, which matches no task.
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa", 0);
        // execute queues each task on AsyncTask's default serial executor, so the ten tasks run
        // one after another in this order. For example, with Book = 3, tasks 1, 2 and 4 to 10 only
        // open and close their files, task 3 parses list3.ghr, and only its onPostExecute changes
        // the adapter's items.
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


    // Each task opens its list file; only the one matching the selected list number parses it into the adapter.
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Hands the parsed playlist from doInBackground to onPostExecute. It stays null when
         * result is not 1, when the file cannot be opened, or when parseFile throws before the
         * assignment.
         */
        M3UPlaylist loaded;

        /**
         * Returns false on any exception and true otherwise, including when result does not match
         * and nothing is parsed.
         */
        @Override
        protected Boolean doInBackground(String... filepath) {
            // try-with-resources closes the stream when the block ends, so parsing has to finish
            // inside it.
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                // Unboxes result, which is non-null because onCreateView sets it before executing
                // any task.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                // A missing or unreadable file is only logged. onPostExecute still runs and sees
                // loaded as null.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        /**
         * Runs on the UI thread. success is not read, so what happens depends only on whether
         * loaded was set.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (loaded != null) {
                // Passes the parsed items to the adapter. This is the only step that changes what
                // the list shows.
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Runs on every completion, including tasks that loaded nothing, so each of the ten
            // tasks re-attaches the same adapter.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when there is at least one row, because an empty list has no position
            // 0.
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
     * Same flow as _loadFilelista1, keyed to result 2. It parses whatever path it is given, which
     * onCreateView sets to list2.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 2 and parsing returns without throwing.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                // For example, with Book = 5 this test fails, so the file is opened and closed
                // unread and true is returned.
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // The adapter is set even when loaded is null, so a non-matching task leaves the
            // current rows in place.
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
     * Keyed to result 3 and given list3.ghr by onCreateView.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                // Only this comparison differs between the numbered tasks. Changing one number
                // without changing the file passed in onCreateView would parse a different list.
                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Re-attaches the adapter after the update above, so the rows parsed here appear.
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
     * Keyed to result 4 and given list4.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                // Includes a missing list4.ghr, thrown as FileNotFoundException by the
                // FileInputStream constructor.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 5 and given list5.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                // For example, with Book = 5 this is the single task whose loaded ends up
                // non-null.
                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 6 and given list6.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                // This happens even when result is not 6, because the file is opened before the
                // comparison.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 7 and given list7.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Counts what the adapter holds after any update, so earlier tasks' content also
            // counts.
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
     * Keyed to result 8 and given list8.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                // The parse runs off the UI thread, so a large list8.ghr does not block drawing.
                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 9 and given list9.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // loaded is written on the background thread and read here on the UI thread after
            // doInBackground has finished.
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
     * Keyed to result 10 and given list10.ghr, the last task onCreateView starts.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                // Ten is the highest Book value that selects a file among the tasks started in
                // onCreateView.
                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 11. No list file field is declared for 11, so it parses whatever path it is
     * executed with.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                // The same comparison pattern continues through 15 in the tasks below.
                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 12, using the same open, compare, parse and update steps.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 13, using the same open, compare, parse and update steps.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 13) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 14, using the same open, compare, parse and update steps.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Keyed to result 15, the highest number any task compares against.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... filepath) {
            try (InputStream in = new FileInputStream(new File(filepath[0]))) {
                is = in;

                if (result == 15) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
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
     * Opens the given path into is without parsing or closing it, so whoever reads is owns the
     * stream. onPostExecute only re-attaches mAdapter, so the list shows whatever the adapter
     * already holds.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... filepath) {
            try {
                is = new FileInputStream(new File(filepath[0]));


            } catch (Exception e) {
                // If opening fails, is keeps its previous value and false is returned.
                // onPostExecute still re-attaches the adapter.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
