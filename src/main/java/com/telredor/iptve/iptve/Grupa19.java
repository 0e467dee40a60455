/*
 * Shows one selected playlist in a RecyclerView, read from numbered .ghr files in the Download
 * folder on external storage. onCreateView sets the layout from a saved grid preference and
 * creates the PlaylistAdapter. It then reads the selected list number from the Book Intent extra
 * into result and starts one background task for each of list1.ghr to list10.ghr. Each task opens
 * its file, but only the task whose number equals result parses it with parsergrupa20. Back on the
 * main thread, every task reattaches mAdapter, and the matching task first fills it with the
 * parsed items.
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

public class Grupa19 extends Fragment {
    /**
     * Bound in onCreateView before any task is started. Every task's onPostExecute reattaches the
     * adapter here and may scroll it.
     */
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    /**
     * Stream slot shared by all loader tasks, each of which overwrites it. The list tasks point it
     * at a try-with-resources stream, so it is closed once their doInBackground returns.
     */
    InputStream is;
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * One parser instance serves every list task. Tasks started with execute() run one after
     * another on AsyncTask's serial executor, so their parseFile calls do not overlap.
     */
    final M3UParserUniverzalGrupa20 parsergrupa20 = new M3UParserUniverzalGrupa20();
    /**
     * Must exist before the tasks start, because each onPostExecute reads it. Only the task
     * matching result calls update on it; the rest just reattach it unchanged.
     */
    PlaylistAdapter mAdapter;
    public final String domain = "";
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Loaded from the "grid" preference in onCreateView. It defaults to false, which gives a
     * single-column linear list.
     */
    boolean grid;
    /**
     * Assigned only in the linear branch of onCreateView, so it stays null in grid mode.
     */
    LinearLayoutManager layoutManager;
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    /**
     * List number taken from the Book extra. The tasks compare it by unboxing, so it must be
     * non-null by the time any doInBackground runs. A value of 0 (the extra's default) matches no
     * task, so nothing is parsed.
     */
    public Integer result;
    /**
     * Static, so the value from the most recently created Grupa19 is the one every reader sees; it
     * is set from the grupa extra, defaulting to 0.
     */
    public static Integer grupa;

    /**
     * Resolved once, when the class is initialised; every list path below is built from it by
     * string concatenation.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Example: with external storage at /storage/emulated/0, this gives
     * /storage/emulated/0/Download/list1.ghr; the other nine files differ only in the digit.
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

    private static Login instance = null;
    /**
     * Inner, non-static task, so it reaches the fragment's fields directly and keeps the fragment
     * referenced while it runs; the annotation silences lint's warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Opens the file at the given path and leaves the open stream in is for later readers.
            // The Boolean reports whether opening succeeded.
            try {
                is = new FileInputStream(new File(strings[0]));
                return true;
            } catch (Exception e) {
                // Any failure, such as a missing file, is logged and reported as false. The is
                // field then keeps whatever it held before.
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Ignores the Boolean and simply attaches mAdapter, whether or not the file opened.
            mPlaylistList.setAdapter(mAdapter);
        }
    }

    /**
     * Opens the bundled data.db asset into the shared is field. Failures are only logged and leave
     * is unchanged.
     */
    void loader(String assetName) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    // Each task opens its list file but only parses it when it matches the selected list number
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Stays null unless this task's number equals result and parsing completes. onPostExecute
         * treats null as leave the adapter's contents alone.
         */
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // The parse has to happen inside this block, because the stream is closed as soon as
            // the block exits. The shared is field then refers to a closed stream.
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Example: when the Book extra was 1, this task parses list1.ghr. Tasks 2 to 10
                // still open their own files but skip parsing and leave loaded null.
                if(result==1){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                // Runs on the main thread, so replacing the adapter's items here is allowed.
                // doInBackground never touches views.
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Called by every task, matching or not, so the RecyclerView gets the same adapter
            // attached up to ten times in a row.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls back to the top only when there is something to show. With an empty adapter,
            // position 0 does not exist.
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, but it parses only when result is 2. onCreateView starts it
     * with list2.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                // Example: Book extra 2 → this task fills the adapter from list2.ghr; Book extra 5
                // → it only opens and closes the file.
                if(result==2){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 3; it is started with list3.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==3){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 4; it is started with list4.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==4){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 5; it is started with list5.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==5){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 6; it is started with list6.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==6){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 7; it is started with list7.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==7){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 8; it is started with list8.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==8){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 9; it is started with list9.ghr.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==9){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same steps as the list 1 task, parsing only when result is 10. It is started with
     * list10.ghr, the last task onCreateView launches.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==10){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same pattern as the other list tasks, parsing only when result is 11 for whatever path it is
     * given.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==11){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same pattern, parsing only when result is 12.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==12){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same pattern, parsing only when result is 13.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==13){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same pattern, parsing only when result is 14.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==14){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }
    /**
     * Same pattern, parsing only when result is 15.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;
                if(result==15){
                    M3UPlaylist mPlaylist = parsergrupa20.parseFile(is);
                    loaded = mPlaylist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google","_loadFile: "+e.toString());
            }     return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if(mPlaylistList.getAdapter().getItemCount() > 0)
            {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Builds the view in a fixed order: find the RecyclerView, choose its layout manager, create
     * the adapter, read the Intent extras, then start the ten loaders. The tasks' callbacks depend
     * on every earlier step.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.grupa19, container, false);
        mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);
        // Mode 0 is Context.MODE_PRIVATE. The "save" file is the one the grid flag is read from.
        prefs = getActivity().getSharedPreferences("save", 0);
        grid = prefs.getBoolean("grid", false);

        if(grid){
            final int orientation = getActivity().getResources().getConfiguration().orientation;
            switch (orientation){
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which gets four grid
                // columns.
                case 1:
                    mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    break;
                // Landscape (2) and undefined (0) orientations both fall here and get eight
                // columns.
                default:
                    mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }

        }else{
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // Created before any task is executed, because every onPostExecute dereferences mAdapter.
        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false lets the RecyclerView keep its existing views instead of removing and
        // recycling them during the swap.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The selected list number must be known before the loader tasks read it
        Intent intent = getActivity().getIntent();
        // Defaults to 0 when the Intent has no Book extra. With 0, none of the tasks' number
        // checks passes, so the list stays as the fresh adapter left it.
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa",0);

        // execute() queues the tasks on AsyncTask's serial executor, so they run in the order
        // started here. Each callback then runs on the main thread after its own background step.
        new _loadFilelista1().execute(filelista1.getPath());

        new _loadFilelista2().execute(filelista2.getPath());

        new _loadFilelista3().execute(filelista3.getPath());

        new _loadFilelista4().execute(filelista4.getPath());

        new _loadFilelista5().execute(filelista5.getPath());

        new _loadFilelista6().execute(filelista6.getPath());

        new _loadFilelista7().execute(filelista7.getPath());

        new _loadFilelista8().execute(filelista8.getPath());

        new _loadFilelista9().execute(filelista9.getPath());

        // Last loader started; no task here is given a file beyond list10.ghr.
        new _loadFilelista10().execute(filelista10.getPath());

        return rootView;
    }
}
