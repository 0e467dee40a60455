/*
 * Shows a playlist in a fragment: it inflates a RecyclerView, picks a grid or list layout from the
 * saved "grid" preference, and attaches one PlaylistAdapter. The selected book number comes from
 * the host activity's intent extra "Book" and is kept in result. onCreateView then starts one
 * AsyncTask per list file, list1.ghr to list10.ghr, in the Download folder of external storage.
 * Each task opens its file in the background and parses it with the group-29 parser only when
 * result equals the task's own number; then, on the main thread, it pushes the parsed items into
 * the shared adapter. The tasks share the fragment's adapter, RecyclerView, result and the is
 * stream field.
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

public class Grupa28 extends Fragment {

    /**
     * Copy of the saved "grid" preference, read in onCreateView; true selects a GridLayoutManager
     * and false a vertical LinearLayoutManager.
     */
    boolean grid;
    /**
     * Static, so the value read from the intent extra "grupa" is shared by every instance of this
     * fragment and outlives any one of them; it is 0 when the extra is missing.
     */
    public static Integer grupa;
    /**
     * Assigned only in list mode, so it stays null whenever the grid layout is chosen.
     */
    LinearLayoutManager layoutManager;
    /**
     * Stream field shared by loader, _loadFile and every numbered task; each assignment overwrites
     * the previous one. The numbered tasks store a try-with-resources stream here, which is closed
     * when their block ends.
     */
    InputStream is;
    private static Login instance = null;
    private String TAG = MainActivity.class.getSimpleName();
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Single parser instance that all fifteen numbered task classes call parseFile on.
     */
    final M3UParserUniverzalGrupa29 parsergrupa29 = new M3UParserUniverzalGrupa29();
    private AlertDialog mBrowser = null;
    /**
     * One adapter for the whole fragment; every task that parses a file replaces its contents
     * through update, and every task re-attaches it.
     */
    PlaylistAdapter mAdapter;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Book number taken from the intent extra "Book", 0 when absent. It decides which numbered
     * task parses its file, so with 0 no task parses anything and the list keeps whatever the
     * adapter held when it was created.
     */
    public Integer result;

    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Root of external storage, resolved once when the class is loaded; every list file path below
     * is built from it.
     */
    static final java.io.File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Download folder under that root; for example, a root of /sdcard gives /sdcard/Download.
     */
    public static final java.io.File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Numbered list files; file N is passed to _loadFilelistaN, which parses it only when result
     * equals N, e.g. list4.ghr is parsed only for book 4.
     */
    static final java.io.File filelista1 = new File(dir.getPath() +"/list1.ghr");
    static final java.io.File filelista2 = new File(dir.getPath() +"/list2.ghr");
    static final java.io.File filelista3 = new File(dir.getPath() +"/list3.ghr");
    static final java.io.File filelista4 = new File(dir.getPath() +"/list4.ghr");
    static final java.io.File filelista5 = new File(dir.getPath() +"/list5.ghr");
    static final java.io.File filelista6 = new File(dir.getPath() +"/list6.ghr");
    static final java.io.File filelista7 = new File(dir.getPath() +"/list7.ghr");
    static final java.io.File filelista8 = new File(dir.getPath() +"/list8.ghr");
    static final java.io.File filelista9 = new File(dir.getPath() +"/list9.ghr");
    static final java.io.File filelista10 = new File(dir.getPath() +"/list10.ghr");

    RecyclerView mPlaylistList;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    TextView mPlaylistParams;

    /**
     * Opens the app asset data.db into the shared is field; if opening fails, the exception is
     * logged under the tag "Google" and is keeps its previous value.
     */
    void loader(String assetName) {

        try {
            is = getActivity().getAssets().open("data.db");
        }catch (Exception e) {

            Log.d("Google", "" +e.toString());
        }

    }

    /**
     * The order of steps matters: layout manager, then adapter, then the intent extras, then the
     * tasks, so every task finds mAdapter and result already set when its callbacks run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.grupa28, container, false);

        mPlaylistList = (RecyclerView) v.findViewById(R.id.playlist_recycler);
        // Preferences file "save" in private mode; the "grid" key defaults to false, so without a
        // saved choice a plain vertical list is shown.
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Column count follows the orientation at the time the view is built: 4 columns in
            // portrait, 8 in any other orientation.
            int orientation = getActivity().getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                // In landscape

                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));

            }

        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // The adapter is attached before any task finishes. Passing false to swapAdapter keeps the
        // existing views rather than recycling them all, and notifyDataSetChanged requests an
        // initial layout.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loader tasks read result in the background, so it is set before they start
        Intent i = getActivity().getIntent();
        result = i.getIntExtra("Book", 0);
        // Stored in the static grupa field, 0 when the extra is missing.
        grupa = i.getIntExtra("grupa", 0);

        // Each task gets its file's path as params[0]. With AsyncTask.execute the queued tasks run
        // one after another on a background thread, and each onPostExecute runs on the main thread
        // after its own doInBackground. Example: with result 3, all ten files are opened, only
        // list3.ghr is parsed, and only the third task changes the adapter's items.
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

        return v;
    }

    // Each task opens its list file and fills the adapter only when it matches the selected book
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Parsed playlist, set in doInBackground only when result is 1; it stays null on a
         * mismatch or a failure, which tells onPostExecute to leave the adapter's items alone.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            // The file is opened whether or not the task matches, so a missing list1.ghr sends
            // this task to the catch even when result is not 1. Try-with-resources closes the
            // stream when the block exits, after any parsing.
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // result was assigned from getIntExtra in onCreateView before execute, so it holds
                // a value here and unboxing it does not throw.
                if(result.intValue() == 1){
                    // Parses through the shared is field, which at this point refers to this
                    // task's own stream in.
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                    // Returns true once the file has opened, even when nothing was parsed; the
                    // value reaches onPostExecute as isXML, which does not read it.
                    return true;

            } catch (Exception e) {
                // Any failure, whether opening or parsing, is logged and returns false; loaded is
                // then null, so the adapter keeps its current items.
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        /**
         * Runs on the main thread. Only a non-null loaded changes the adapter's items; setAdapter
         * runs in every case and re-attaches the same adapter. The list scrolls to the first row
         * only when the adapter holds at least one item.
         */
        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if (mPlaylistList.getAdapter().getItemCount() > 0) {

                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        /**
         * Only calls the base method, so nothing is prepared before the background work begins.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 2; null otherwise.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            // Opens list2.ghr, the path passed in from onCreateView; a missing file is logged and
            // yields false whatever the book number.
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                if(result.intValue() == 2){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                    return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
            // With result 2 this task replaces the adapter's items; for any other book it only
            // re-attaches the adapter and may scroll.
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

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 3, the case traced in onCreateView.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // For book 3 this branch parses list3.ghr; the other nine tasks skip their own
                // parse branch and return true once their files open.
                if(result.intValue() == 3){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                    return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 4.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // Same check with book number 4; the stream is still closed by try-with-resources
                // when the block ends.
                if(result.intValue() == 4){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                    return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 5.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // Book number 5 selects list5.ghr; any other value leaves loaded null.
                if(result.intValue() == 5){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 6.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // Book number 6 selects list6.ghr.
                if(result.intValue() == 6){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                    return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 7.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // Book number 7 selects list7.ghr.
                if(result.intValue() == 7){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 8.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // Book number 8 selects list8.ghr.
                if(result.intValue() == 8){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                    return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 9.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // Book number 9 selects list9.ghr.
                if(result.intValue() == 9){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        /**
         * Set only when result is 10.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                // Book number 10 selects list10.ghr; it is the last task onCreateView queues, so
                // in the serial run its onPostExecute comes last.
                if(result.intValue() == 10){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
     * Same flow as the numbered tasks above, parsing the given file when result is 11;
     * onCreateView does not start this task.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                if(result.intValue() == 11){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
     * Same flow for book number 12, reading whatever path it is given; onCreateView does not start
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                if(result.intValue() == 12){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
     * Same flow for book number 13; onCreateView does not start it.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                if(result.intValue() == 13){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
     * Same flow for book number 14; onCreateView does not start it.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                if(result.intValue() == 14){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
     * Same flow for book number 15; onCreateView does not start it.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new FileInputStream(new java.io.File(params[0]))) {
                is = in;
                if(result.intValue() == 15){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    loaded = playlist;}
                    return true;

            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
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
     * Opens the file at params[0] into the shared is field without try-with-resources or parsing,
     * so the stream is left open and held in is. A failed open is logged and returns false.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                is = new FileInputStream(new java.io.File(params[0]));

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " +e.toString());
                return false;
            }
        }

        @Override

        protected void onPostExecute(Boolean isXML) {
            super.onPostExecute(isXML);
            // Only re-attaches the adapter; its items are not changed and the list is not
            // scrolled.
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
}
