/*
 * Shows a playlist in a RecyclerView fragment, filled from one of several numbered playlist files
 * in the external Download folder. onCreateView picks a grid or linear layout from the saved
 * "grid" preference and attaches one shared PlaylistAdapter. It then reads the "Book" and "grupa"
 * extras from the host activity's intent and starts the list tasks numbered 1 to 10, each with its
 * own listN.ghr path. Each task opens its file on a background thread and parses it with the
 * shared parsergrupa19 only when result equals its number. On the main thread it then gives any
 * parsed items to the adapter, re-attaches the adapter and scrolls to the top. The tasks share
 * result, is, mAdapter and mPlaylistList, so result has to be assigned before the first execute
 * call.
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

public class Grupa18 extends Fragment {
    /**
     * Static, so every instance of this fragment sees the value from the most recent onCreateView;
     * it is 0 when the intent carries no "grupa" extra.
     */
    public static Integer grupa;
    /**
     * Number of the list to parse, taken from the "Book" extra; 0 when the extra is absent, and
     * then no task's number check matches and the adapter keeps whatever it held.
     */
    public Integer result;
    /**
     * Name of the private SharedPreferences file that onCreateView reads the "grid" flag from.
     */
    private static final String MY_PREFS_NAME = "save";
    /**
     * Evaluated once, when the class is loaded, so every path below is built from the storage root
     * as it was at that moment.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Download folder under the storage root; every listN.ghr path is resolved inside it.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * A second parser instance, separate from parsergrupa19, which is the parser the list tasks
     * call.
     */
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();

    /**
     * Set from the inflated layout in onCreateView; every task's onPostExecute touches it, so the
     * view must exist by the time a task finishes.
     */
    RecyclerView mPlaylistList;
    /**
     * Created once per view and shared by all tasks; only a task whose number matches result
     * changes its contents.
     */
    PlaylistAdapter mAdapter;
    TextView mPlaylistParams;
    /**
     * Shared stream slot: loader and every task's background code overwrite it, so it holds
     * whichever assignment ran last.
     */
    InputStream is;
    /**
     * Only assigned in linear mode; in grid mode the RecyclerView gets a GridLayoutManager and
     * this field stays as it was.
     */
    LinearLayoutManager layoutManager;

    /**
     * Single parser shared by every list task; a task calls it only after its own number check
     * passes.
     */
    final M3UParserUniverzalGrupa19 parsergrupa19 = new M3UParserUniverzalGrupa19();

    //Filelista
    static final File filelista1 = new File(dir.getPath() + "/list1.ghr");
    /**
     * Naming rule: filelistaN is handed to _loadFilelistaN, which parses it only when result
     * equals N; for example, "Book" 3 selects list3.ghr in Download.
     */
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
     * Assigned in onCreateView, so it is null until the view has been created.
     */
    SharedPreferences prefs;
    /**
     * Read fresh on every onCreateView, so a changed "grid" preference takes effect the next time
     * the view is built.
     */
    boolean grid;
    SharedPreferences.Editor editor;

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    private static Login instance = null;

    public final String urlLink;
    public final String domain;

    /**
     * Public no-argument constructor, which the fragment framework uses when it re-creates the
     * fragment; it fixes both final fields.
     */
    public Grupa18(){
        this.urlLink="http://lists.example/lists/pvr.m3u8";
        this.domain="";
    }
    /**
     * Opens the "data.db" asset into the shared is field; the file argument does not change which
     * asset is opened. It needs an attached activity, because getActivity() supplies the assets.
     */
    void loader(String file) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            // A failure is only logged; is keeps its previous value.
            Log.d("Google", "" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.grupa18, container, false);
        mPlaylistList = (RecyclerView) layout.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Grid columns depend on orientation: 4 spans in portrait and 8 in any other
            // orientation, so a 16-item list fills 4 rows upright and 2 rows sideways.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            // Vertical one-column list, used when the "grid" preference is false or missing.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // The adapter is attached before any task starts, so the list exists while the files are
        // still loading.
        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false keeps the RecyclerView's current child views instead of removing and
        // recycling them during the swap.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();
        // Extras come from the host activity's intent, not from fragment arguments.
        Intent iin = getActivity().getIntent();
        // Each task compares result with ==, which unboxes the Integer, so result is assigned
        // before the ten tasks are started.
        result = iin.getIntExtra("Book", 0);
        // Stored in the static field, so the value outlives this fragment instance.
        grupa = iin.getIntExtra("grupa", 0);
        // AsyncTask.execute runs tasks one after another on a shared background executor, so the
        // ten background parts run in start order; each onPostExecute then runs on the main
        // thread.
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

        // Returns at once; the list is filled later, when the matching task's onPostExecute runs.
        return layout;
    }


    /**
     * Opens a file path into the shared is field on a background thread and, when done,
     * re-attaches the adapter without changing its contents.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... songUrl) {
            try {
                is = new FileInputStream(new File(songUrl[0]));

                // The stream is left open here and stays in is for whoever reads it next.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                // Any failure to open gives false, but onPostExecute below does not look at the
                // flag.
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Re-attaches the same adapter whatever the background result was.
            mPlaylistList.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    // Each list task parses its file only when the selected "Book" matches its number
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Stays null unless this task's number matched and parseFile returned; written on the
         * background thread and read in onPostExecute, which AsyncTask makes visible on the main
         * thread.
         */
        M3UPlaylist loaded;
        /**
         * The file is opened before the number check. Every task therefore replaces the shared is
         * field, and an absent file makes the task return false even when its number is not the
         * selected one. Exceptions from parseFile are logged and turned into false the
         * same way.
         */
        @Override
        protected Boolean doInBackground(String... songUrl) {
            // try-with-resources closes the stream when the block exits, so parseFile has to
            // finish reading inside it; afterwards is still refers to the closed stream.
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Unboxes result; with "Book" 1, this task parses list1.ghr and tasks 2 to 10 only
                // open and close their files.
                if(result==1){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                // True means the file opened, whether or not it was parsed.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only the task whose number matched has a playlist, so only that one replaces the
            // adapter's items.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Every task re-attaches the same adapter instance, matched or not, so up to ten
            // re-attachments happen per view creation.
            mPlaylistList.setAdapter(mAdapter);
           // The item-count check keeps the scroll from targeting position 0 of an empty list.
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
        /**
         * Holds list2's parsed playlist; stays null for every other selection.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches only "Book" 2; then list2.ghr is parsed from the stream opened just
                // above.
                if(result==2){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The update happens before setAdapter, so the re-attached adapter already holds
            // list2's items.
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
        /**
         * Filled only when the selection is 3.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // "Book" 3 selects this task; for any other value the file is opened and closed
                // unread.
                if(result==3){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Runs even if opening list3.ghr failed, since the flag is ignored.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Parsing happens inside the try block so the parse finishes before the stream is
                // closed.
                if(result==4){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Re-attachment with the same adapter, matched or not.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches "Book" 5 only.
                if(result==5){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Null here means either a different selection or a failure before parsing finished.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches "Book" 6 only; a parse exception jumps to the catch block and leaves
                // loaded null.
                if(result==6){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Same adapter, re-attached whether or not this task parsed anything.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches "Book" 7 only.
                if(result==7){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only list7's items reach the adapter here, and only when 7 was selected.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches "Book" 8 only.
                if(result==8){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // With a non-empty adapter, the next line scrolls back to the first item.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches "Book" 9 only.
                if(result==9){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // When 9 was selected, this replaces whatever items the adapter held before.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches "Book" 10, the highest number that onCreateView starts a task for.
                if(result==10){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Each of the ten started tasks ends with this same re-attachment.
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
        /**
         * Filled only when result is 11.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... songUrl) {
            // Opens whatever path string is passed to execute as its first argument.
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches when result is 11.
                if(result==11){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
        protected Boolean doInBackground(String... songUrl) {
            // Opens the path given as the first argument; an empty argument array would throw, and
            // that is caught below.
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches when result is 12.
                if(result==12){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches when result is 13.
                if(result==13){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Null unless the selection was 13 and parsing succeeded.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches when result is 14.
                if(result==14){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Re-attaches the shared adapter, as in every list task.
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
        protected Boolean doInBackground(String... songUrl) {
            try (InputStream in = new FileInputStream(new File(songUrl[0]))) {
                is = in;
                // Matches when result is 15.
                if(result==15){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Updates only for selection 15; otherwise the adapter keeps its items.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls to the top only when the adapter has at least one item.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
