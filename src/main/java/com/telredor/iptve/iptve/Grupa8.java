/*
 * Shows one M3U playlist, picked by number, in a list or grid on a fragment. onCreateView sets up
 * the RecyclerView and its adapter, reads the "Book" and "grupa" extras from the host activity's
 * intent, then starts ten background tasks, one for each list file in the Download folder. Each
 * task opens its file, but only the task whose number equals result parses it with parsergrupa9.
 * Back on the main thread, that task pushes the parsed items into the shared mAdapter and scrolls
 * to the top. The tasks share the is, result and mAdapter fields of the fragment.
 */
package com.telredor.iptve.iptve;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class Grupa8 extends Fragment{

        public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
        public final String domain = "";

    /**
     * Group number from the "grupa" intent extra, 0 when absent; static, so every instance of this
     * fragment sees the last value stored.
     */
    public static Integer grupa;
    /**
     * Root of external storage, read once when the class is first loaded; all list file paths
     * below are built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Each list file sits in the Download folder as listN.ghr, for example list1.ghr here and
     * list10.ghr below; taskN reads fileN.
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
     * Stream field shared by loader and every loading task, each of which reassigns it; it holds
     * whatever stream was opened last.
     */
    InputStream is;
    SharedPreferences.Editor editor;
    /**
     * Preferences file "save" in private mode; only the "grid" flag is read from it here.
     */
    SharedPreferences prefs;
    RecyclerView mPlaylistList;
    PlaylistAdapter mAdapter;
    TextView mPlaylistParams;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    final M3UParserUniverzalGrupa9 parsergrupa9 = new M3UParserUniverzalGrupa9();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    private static Login instance = null;
    /**
     * True when the "grid" preference asked for a grid layout instead of a vertical list.
     */
    boolean grid;
    /**
     * Set only on the linear-list path in onCreateView, so it stays null when grid is true.
     */
    LinearLayoutManager layoutManager;
    /**
     * Number of the playlist to show, from the "Book" extra; 0 when the extra is missing, which
     * matches no task, so nothing gets parsed.
     */
    public Integer result;

    /**
     * Opens the bundled asset data.db into the shared stream field; on failure the exception is
     * logged under the tag "Google" and is keeps its old value.
     */
    void loader(String url) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", e.toString() + "");
        }
    }

    /**
     * Builds the view, picks the layout, attaches an empty adapter and starts the file loads; data
     * arrives later through the tasks' onPostExecute calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View RootView = inflater.inflate(R.layout.grupa8, container, false);

        mPlaylistList = (RecyclerView) RootView.findViewById(R.id.playlist_recycler);

        prefs = getActivity().getSharedPreferences("save", Activity.MODE_PRIVATE);

        // The flag defaults to false, so a fresh install shows a vertical list.
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Portrait gets 4 columns and landscape 8, so the column count follows the screen's
            // current orientation when the view is created.
            if (getActivity().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // The adapter is attached before any data exists, so the list is visible but empty until a
        // task calls update.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The list number must be known before the loaders check it
        Intent filelista = getActivity().getIntent();
        // Both extras fall back to 0, and result is never null afterwards, so the unboxing
        // comparisons in the tasks cannot throw.
        result = filelista.getIntExtra("Book", 0);
        grupa = filelista.getIntExtra("grupa", 0);

        // With AsyncTask's default executor these run one at a time in submission order, so file 1
        // is checked first and file 10 last; each path is passed as the task's single argument.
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



        // Returned at once; the tasks finish after the view is on screen.
        return RootView;
    }



    /**
     * Opens the file at the given path into the shared stream without parsing it, then reattaches
     * the adapter on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        /**
         * Runs off the main thread; true means the file could be opened, false means the open
         * threw and was logged.
         */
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
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Reattaches the same adapter whatever the outcome, so the list shows its current
            // contents.
            mPlaylistList.setAdapter(mAdapter);
        }
    }



    /**
     * Loads list1.ghr; parses it only when result is 1, and otherwise just opens and closes the
     * file.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Parse result carried from the background thread to onPostExecute; AsyncTask makes values
         * written in doInBackground visible there. Null means this task did not parse.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            // try-with-resources closes the stream when the block exits, so parsing has to finish
            // inside it.
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // result is unboxed to int for the comparison; with "Book" = 1 this branch runs
                // and the other nine tasks skip parsing.
                if(result == 1) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    // The parsed items go into the adapter later, in onPostExecute, where the
                    // visible list also refreshes.
                    loaded = playlist;
                }
                // Returns true whether or not parsing ran; true only says that the file opened and
                // nothing threw.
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
         * Runs on the main thread, the only place where the adapter and the RecyclerView are
         * changed.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Only the task that parsed replaces the adapter's items; the others would otherwise
            // wipe them with nothing.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Setting the same adapter again makes the RecyclerView rebind its items from the
            // adapter's current data.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolling is skipped on an empty list, so there is no scroll to a position that does
            // not exist.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }


    /**
     * Same flow for list2.ghr; parses only when result is 2.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // With "Book" = 2, this is the only task of the ten whose loaded ends up non-null.
                if(result == 2) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // For the nine tasks that did not parse, loaded is null and the adapter's items are
            // left as they are.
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
     * Same flow for list3.ghr; parses only when result is 3.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // For example, "Book" = 3 makes this task parse list3.ghr, while tasks 1, 2 and 4
                // to 10 only open and close their files.
                if(result == 3){
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Because tasks run in order, items set here are not replaced later by tasks 4 to 10,
            // which leave loaded null.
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
     * Same flow for list4.ghr; parses only when result is 4.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // If list4.ghr is absent, the open throws before this check, so even with result 4
                // nothing is shown.
                if(result == 4){
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow for list5.ghr; parses only when result is 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Parsing reads the stream to the end inside the try block, before the stream is
                // closed.
                if(result == 5){
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow for list6.ghr; parses only when result is 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // An empty file still gives a playlist object here; whether it holds items depends
                // on the parser.
                if(result == 6){
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // An empty parsed playlist still replaces the items, and then the item count check
            // below skips the scroll.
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
     * Same flow for list7.ghr; parses only when result is 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // The comparison reads result, which onCreateView set before this task was
                // started.
                if(result == 7){
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow for list8.ghr; parses only when result is 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // With "Book" = 8, files 1 to 7 have already been opened and closed by the tasks
                // that ran before this one.
                if(result == 8) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow for list9.ghr; parses only when result is 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // With "Book" = 9, this task parses list9.ghr, and task 10 still runs afterwards
                // but does not parse.
                if(result == 9) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow for list10.ghr; parses only when result is 10, the last file that onCreateView
     * starts a task for.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // 10 is the highest number whose task is started, so a "Book" value above 10 fills
                // nothing.
                if(result == 10) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow, with result 11 as the trigger; its input path is whatever argument execute
     * receives.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Matches only when "Book" is 11.
                if(result == 11) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow, with result 12 as the trigger.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Matches only when "Book" is 12.
                if(result == 12) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow, with result 13 as the trigger.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Matches only when "Book" is 13.
                if(result == 13) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow, with result 14 as the trigger.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Matches only when "Book" is 14.
                if(result == 14) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
     * Same flow, with result 15 as the trigger; like the others, it reports success only through
     * its Boolean result and the log.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Matches only when "Book" is 15.
                if(result == 15) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    loaded = playlist;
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
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Only a successful parse changes the adapter; otherwise the adapter is just
            // reattached.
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
