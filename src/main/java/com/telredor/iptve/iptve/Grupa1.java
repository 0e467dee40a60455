/*
 * Shows one channel playlist in a RecyclerView inside a Fragment, laid out as a 4- or 8-column
 * grid or a vertical list depending on the "grid" flag in the "save" preferences. onCreateView
 * reads the "Book" number from the host activity's Intent into result, then starts ten loader
 * tasks, one for each file list1.ghr to list10.ghr in the Download folder of external storage.
 * Each task opens its file off the main thread and parses it with parsergrupa2 only when result
 * equals its own number. On the main thread it then hands the parsed items to mAdapter and scrolls
 * to the top. result must be set before the tasks start, and every task writes the shared is
 * field.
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

public class Grupa1 extends Fragment {

    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Number of the list to show, taken from the "Book" Intent extra. Each loader compares it with
     * its own number in doInBackground, so it must be set before any loader is started; the
     * default of 0 matches no loader.
     */
    public Integer result;
    /**
     * Group number from the "grupa" Intent extra. Because it is static, one value is shared by all
     * Grupa1 instances and outlives the view.
     */
    public static Integer grupa;
    private static Login instance = null;

    /**
     * RecyclerView instance that displays the channel list
     */
    RecyclerView mPlaylistList;

    /**
     * Adapter for the {@link #mPlaylistList} RecyclerView
     */
    PlaylistAdapter mAdapter;

    TextView mPlaylistParams;

    /**
     * M3U Parser instances used to parse M3U playlists
     */
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Every _loadFilelista task parses through this single instance, one after another when they
     * run on the serial executor.
     */
    final M3UParserUniverzalGrupa2 parsergrupa2 = new M3UParserUniverzalGrupa2();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<HashMap<String, String>>();
    private String TAG = MainActivity.class.getSimpleName();

    private AlertDialog mBrowser = null;

    /**
     * Shared preferences stored under "save"
     */
    SharedPreferences prefs;

    /**
     * SharedPreferences.Editor instance used to edit the shared preferences
     */
    SharedPreferences.Editor editor;

    /**
     * Flag that dictates which layout the channel list will use
     * (Grid or List layout)
     */
    boolean grid;

    /**
     * Stream of the list file currently being read
     */
    InputStream is;


    // Opens the bundled data.db asset as the input stream
    void loader(String filelista) {
        // If the asset cannot be opened, the exception is only logged and is keeps whatever stream
        // it held before.
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, as a Fragment view must be, because the Fragment
        // manager attaches the returned view to container itself.
        View v = inflater.inflate(R.layout.grupa1, container, false);

        mPlaylistList = (RecyclerView) v.findViewById(R.id.playlist_recycler);

        mAdapter = new PlaylistAdapter(getActivity());

        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        // Falls back to the linear list when the "grid" key has never been saved.
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // The column count follows orientation. Portrait gives 4 columns, so 20 channels fill
            // 5 rows; landscape gives 8, so the same 20 fill 3 rows, the last one holding 4.
            if (this.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            // The layoutManager field is assigned only in list mode; in grid mode it stays null.
            layoutManager =
                    new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // The adapter is attached here while still empty, so the list has an adapter before any
        // loader finishes. Each loader later re-attaches this same instance.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // Read the selected list and group from the Intent before the loaders check them
        Intent intent = this.getActivity().getIntent();
        // getIntExtra returns 0 when the extra is missing, so result is never null and the
        // unboxing in the loaders' result == N checks cannot throw. With 0, no loader parses
        // anything and the list stays empty.
        result = intent.getIntExtra("Book",0);
        grupa = intent.getIntExtra("grupa",0);

        // Load the playlist file
        new _loadFilelista1().execute(filelista1.getPath());
        // execute() queues these tasks and the one above on AsyncTask's default serial executor,
        // so the ten doInBackground calls run one after another in this order, and each
        // onPostExecute runs on the main thread. Example: with Book = 3 all ten files are opened,
        // but only list3.ghr is parsed; the other nine are opened and closed unread.
        new _loadFilelista2().execute(filelista2.getPath());
        new _loadFilelista3().execute(filelista3.getPath());
        new _loadFilelista4().execute(filelista4.getPath());
        new _loadFilelista5().execute(filelista5.getPath());
        new _loadFilelista6().execute(filelista6.getPath());
        new _loadFilelista7().execute(filelista7.getPath());
        new _loadFilelista8().execute(filelista8.getPath());
        new _loadFilelista9().execute(filelista9.getPath());
        new _loadFilelista10().execute(filelista10.getPath());

        // The view is returned while the loaders are still queued, so the list first appears empty
        // and fills in when the matching task's onPostExecute runs.
        return v;

    }

    /**
     * Declared after onCreateView but assigned inside it.
     */
    LinearLayoutManager layoutManager;


    /**
     * Static finals are resolved once, when the class is loaded, so every path below is fixed for
     * the life of the process.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");

    /**
     * onCreateView passes filelistaN's path to _loadFilelistaN, and that task then checks result
     * against the same N.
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
     * Opens the file at the given path into is on a background thread and reports whether opening
     * worked as the Boolean. Nothing in this task reads or closes the stream. On the main thread
     * it then attaches mAdapter to the list.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try {

                is = new FileInputStream(new File(inputstream[0]));
                return true;

            } catch (Exception e) {
                // A missing or unreadable file ends here: the exception is logged under the tag
                // "Google", false is returned, and is keeps its previous value.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The adapter is attached whether or not the file opened, since the Boolean is not
            // checked.
            mPlaylistList.setAdapter(mAdapter);
        }


    }


    // Each _loadFilelistaN parses its file into the adapter only when list N is the selected one
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Parsed playlist, written on the background thread and read in onPostExecute, where
         * AsyncTask makes the write visible. It stays null unless result is 1 and parsing
         * succeeds.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            // try-with-resources closes the stream when the block exits, so parsing must finish
            // inside it. Afterwards is still refers to the closed stream.
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Compares the field result, the selected list, unboxed to int. For any other
                // value the file is only opened and closed, and loaded stays null.
                if (result == 1) {
                    M3UPlaylist get_the_all_list = null;
                    // If parseFile throws, the catch below logs it and returns false before loaded
                    // is assigned, so onPostExecute leaves the adapter's items untouched.
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

                }

                // true means the file opened, plus, when result is 1, that parsing finished
                // without throwing; it does not say whether any items were found.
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

        /**
         * The parameter result here is doInBackground's Boolean and hides the field of the same
         * name. Neither is checked; the update depends only on whether loaded is set.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Each finished task calls this, matching or not, so the list is re-attached once per
            // task. Only the matching task changes the items first.
            mPlaylistList.setAdapter(mAdapter);
            // getAdapter() returns the mAdapter set just above, so it is not null here. With zero
            // items nothing scrolls.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1, but parsing happens only when result is 2; onCreateView
     * starts it with list2.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // With Book = 2 this is the only branch taken among the ten started loaders, and
                // the adapter is filled from list2.ghr.
                if (result == 2) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 3; onCreateView starts it with list3.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Example: Book = 3 makes this true, so list3.ghr is parsed while the other
                // loaders leave loaded null.
                if (result == 3) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 4; onCreateView starts it with list4.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Parsing happens only for result 4; otherwise list4.ghr is opened and closed
                // unread, and a missing file is only logged.
                if (result == 4) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 5; onCreateView starts it with list5.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Only result 5 reaches the parser, which reads list5.ghr through the shared is.
                if (result == 5) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 6; onCreateView starts it with list6.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Only result 6 leads to parsing here, and the items appear once this task's
                // onPostExecute runs.
                if (result == 6) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 7; onCreateView starts it with list7.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Only result 7 leads to parsing; otherwise this task just re-attaches the
                // adapter.
                if (result == 7) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 8; onCreateView starts it with list8.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Only result 8 leads to parsing of list8.ghr.
                if (result == 8) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 9; onCreateView starts it with list9.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Only result 9 leads to parsing of list9.ghr.
                if (result == 9) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 10, the last task queued in onCreateView, which
     * starts it with list10.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Only result 10 leads to parsing. Since this task finishes last, its re-attach is
                // the final one.
                if (result == 10) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 11, reading whatever path is passed to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Parses only when result is 11.
                if (result == 11) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 12, reading whatever path is passed to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Parses only when result is 12.
                if (result == 12) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 13, reading whatever path is passed to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Parses only when result is 13.
                if (result == 13) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }

    /**
     * Same steps as _loadFilelista1 for number 14, reading whatever path is passed to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Parses only when result is 14.
                if (result == 14) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }


    /**
     * Same steps as _loadFilelista1 for number 15, reading whatever path is passed to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... inputstream) {
            try (InputStream in = new FileInputStream(new File(inputstream[0]))) {

                is = in;


                // Parses only when result is 15; for any other value loaded stays null and only
                // the re-attach and optional scroll run.
                if (result == 15) {
                    M3UPlaylist get_the_all_list = null;
                    get_the_all_list = parsergrupa2.parseFile(is);
                    loaded = get_the_all_list;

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
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                // We will shift to the top of the list
                mPlaylistList.smoothScrollToPosition(0);
            }
        }


    }


}
