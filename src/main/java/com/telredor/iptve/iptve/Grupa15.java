/*
 * Shows a playlist in a RecyclerView, laid out as a grid or a single column depending on the saved
 * "grid" preference, and filled from numbered list files in the external Download folder.
 * onCreateView reads the "Book" intent extra into result, then starts ten background loaders, one
 * for each of list1.ghr to list10.ghr. Each started loader opens its file, but only the one whose
 * number equals result parses it with parsergrupa16. That loader's onPostExecute pushes the items
 * into the shared mAdapter on the main thread. The loaders share the fragment fields is, result,
 * mAdapter and mPlaylistList rather than passing data between themselves.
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
 * The loader tasks are inner, non-static classes, so they read and write this fragment's fields
 * directly: result decides which one parses, and mAdapter and mPlaylistList receive what it
 * parsed.
 */
public class Grupa15 extends Fragment {
    RecyclerView mPlaylistList;
    LinearLayoutManager layoutManager;
    PlaylistAdapter mAdapter;
    TextView mPlaylistParams;
    /**
     * Taken from the "grid" preference; false, the default when the key is unset, selects a
     * one-column linear list.
     */
    boolean grid;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    public final String urlLink = "http://iptv-lists.example/lists/pvr.m3u8";
    private static Login instance = null;
    /**
     * Stream most recently opened by loader() or by any loader task. Every task assigns it, so
     * after several tasks have run it holds whichever assignment happened last.
     */
    InputStream is;

    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser that every list loader uses to turn an opened list file into an M3UPlaylist.
     */
    final M3UParserUniverzalGrupa16 parsergrupa16 = new M3UParserUniverzalGrupa16();
    public final String domain = "";
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    /**
     * Selected list number from the "Book" extra. It is 0 when the extra is missing, and 0 matches
     * none of the loaders (they compare against 1 to 15), so nothing gets parsed.
     */
    public Integer result;
   /**
    * Static, so it is resolved once when the class loads. All list files below are paths under the
    * Download folder of primary external storage.
    */
   static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath()+"/Download");
    /**
     * One file per list number: listN.ghr is parsed only when result equals N. For example, result
     * 4 selects list4.ghr.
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
     * Filled from the "grupa" extra with a default of 0. Because it is static, every instance sees
     * the value written by the latest onCreateView.
     */
    public static Integer grupa;

    /**
     * Opens the bundled asset data.db into is. A failure, for example when the asset is absent, is
     * only logged, and is keeps its previous value.
     */
    void loader(String file) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.grupa15, container, false);

        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);
        // Mode private keeps the "save" preferences file readable only by this app.
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);



        grid = prefs.getBoolean("grid", false);

        if(grid)
        {
            // The column count follows orientation: 4 columns in portrait and 8 otherwise, so a
            // landscape device with grid on shows rows of 8.
            if (getActivity().getResources().getConfiguration()
                    .orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }
            else
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        }
        else {
            // The linear manager is kept in a field only on this branch. In grid mode
            // layoutManager stays null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // The adapter is created before any data arrives and attached at once, so the list is laid
        // out immediately. Later, loaders fill this same instance instead of creating a new one.
        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false to swapAdapter means existing views are not kept for reuse. On this first
        // attach there are none anyway.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loaders read the selected list number, so it must be set before they start
        Intent intent = getActivity().getIntent();
        // Defaults to 0 when the extra is absent, which leaves every loader's comparison false.
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa", 0);

        // Each execute call hands its list path to the task as strings[0]. The work runs off the
        // main thread, and the outcome comes back through onPostExecute on the main thread.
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



        // Returned before any loader finishes, so the list first appears with whatever mAdapter
        // holds at this moment.
        return view;
    }

    /**
     * Opens the path in strings[0] into is without parsing it. It returns false if opening throws
     * and true otherwise.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean>{

        @Override
        protected Boolean doInBackground(String... strings) {
                try
                {
                  is = new FileInputStream(new File(strings[0]));
                }
                catch (Exception e)
                {
                    // The exception is logged rather than rethrown, so the caller learns of the
                    // failure only through the false result.
                    Log.d("Google", "_loadFile: " + e.toString());
                    return false;
                }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Reattaches mAdapter whatever the outcome, so the list shows what the adapter already
            // holds.
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Loader for list 1. It opens the file, parses it only when result is 1, and hands the
     * playlist to the main thread through loaded.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean>{
        /**
         * Written on the background thread and read in onPostExecute on the main thread. It stays
         * null when the number does not match or when opening or parsing throws.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            // try-with-resources closes the stream when the block ends, so parsing has to finish
            // inside it. After that, is still points at the closed stream.
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                // Only the loader matching the selected list fills the adapter
                if(result == 1)
                {
                // Parsing runs on the background thread. An exception from the parser falls into
                // the catch below and leaves loaded null.
                M3UPlaylist playlist = parsergrupa16.parseFile(is);


                loaded = playlist;}
            }

            catch (Exception e)
            {
                // A missing or unreadable file lands here; for example, an absent list1.ghr raises
                // FileNotFoundException. The error is logged and the task reports false, which
                // onPostExecute does not examine.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Only a non-null playlist replaces the adapter contents, so loaders for other numbers
            // that finish later do not clear the list that was already shown.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Runs for every loader, matching or not, so the shared adapter is reattached once per
            // finished task.
            mPlaylistList.setAdapter(mAdapter);

            // Scrolls to the top only when there is at least one row. A list with 0 items skips
            // the scroll, which needs a valid target position.
            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Same flow as the list 1 loader, but it parses only when result is 2. Any change to one
     * loader has to be repeated in each of them to keep their behaviour the same.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                // When result is not 2, the file is still opened and closed, and the task still
                // returns true with loaded left null.
                if(result == 2)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                // Replaces the adapter contents with the list 2 items on the main thread, where
                // adapter updates are allowed.
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader keyed to result 3. With Book = 3, this task alone parses list3.ghr and fills the
     * adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 3)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                // A missing list3.ghr ends here with false. The list then keeps whatever it
                // already held, because onPostExecute skips the update when loaded is null.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * Loader keyed to result 4. The other loaders still open their own files, but only this one
     * feeds parsed items to the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                // result is unboxed here, so it must be set before the task runs, which
                // onCreateView does before calling execute.
                if(result == 4)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * Loader keyed to result 5, following the same open, compare, parse and publish steps as the
     * others.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 5)
                {
                    // The parser reads from is, which was just assigned the stream opened for this
                    // task's own file.
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }




    /**
     * Loader keyed to result 6. Its list6.ghr is parsed only when the "Book" extra was 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 6)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // A null check is needed because loaded stays null on every non-matching or failed
            // run.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }



    /**
     * Loader keyed to result 7, with the same structure and the same shared fields as the list 1
     * loader.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 7)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                // A failure to open or parse list7.ghr is logged under the same "_loadFile"
                // message as every other loader, so the log text alone does not identify which
                // list failed.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader keyed to result 8. The file it reads is whatever path the caller passes to execute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 8)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Reattaching the adapter after the update makes the list pick up the new items, even
            // when this task has parsed nothing.
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader keyed to result 9, following the list 1 loader step by step.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 9)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                // Opening errors and parser errors both end here. In both cases loaded remains
                // null and the task returns false.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader keyed to result 10, the highest number with a list file field and an execute call in
     * onCreateView.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                // With result 10 this branch parses list10.ghr. For any other value, for example
                // 2, the stream is opened and closed without being read.
                if(result == 10)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader keyed to result 11. Like the others, it gets its path from execute as strings[0].
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                // Parses only when result equals 11. Otherwise it returns true with nothing
                // loaded.
                if(result == 11)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loader keyed to result 12, with the same open, compare, parse and publish flow.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                // Parses only when result equals 12. The comparison unboxes result, so it has to
                // be assigned before the task runs.
                if(result == 12)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Loader keyed to result 13, following the list 1 loader step by step.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 13)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    // The playlist reaches the main thread only through this field, which
                    // onPostExecute reads after doInBackground has returned.
                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Loader keyed to result 14, with the same shared state and update rules as the lower-numbered
     * loaders.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 14)
                {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            // Scrolls only when the adapter holds at least one item, just as the other loaders do.
            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Loader keyed to result 15, the highest number any loader compares against. A larger result
     * value, for example 16, matches no loader at all.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean>{
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0])))
            {
                is = in;


                if(result == 15)
                {
                    // Uses the same parsergrupa16 instance as every other loader, so the parser is
                    // shared by all tasks in this fragment.
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);


                    loaded = playlist;}
            }

            catch (Exception e)
            {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                // Replaces the adapter contents on the main thread with the items parsed from this
                // task's file.
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if( mPlaylistList.getAdapter().getItemCount() > 0 )
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
