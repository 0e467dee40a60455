/*
 * Shows a playlist in a RecyclerView. When the view is created, it reads the layout choice from
 * the "save" preferences, attaches an empty PlaylistAdapter and reads "Book" and "grupa" from the
 * hosting activity's intent. It then starts ten AsyncTask loaders, one for each list file in the
 * Download folder. Each loader opens its file on a background thread and parses it with
 * parsergrupa28 only when result equals that loader's number. It then hands any parsed items to
 * the shared adapter on the main thread. The loaders share the fields is, result, mAdapter and
 * mPlaylistList, so result must be set before they start.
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

public class Grupa27 extends Fragment {


    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Root of external storage, resolved once when the class is loaded; dir below is its Download
     * subfolder, where every list file is looked up.
     */
    final static File DEFA = Environment.getExternalStorageDirectory();
    public final static File dir = new File(DEFA.getPath() +"/Download");
    /**
     * list1.ghr through list10.ghr are paired by number with _loadFilelista1 through
     * _loadFilelista10 in onCreateView, so the file read by loader N is always listN.ghr.
     */
    final static File filelista1 = new File(dir.getPath() + "/list1.ghr");
    final static File filelista2 = new File(dir.getPath() + "/list2.ghr");
    final static  File filelista3 = new File(dir.getPath() + "/list3.ghr");
    final static  File filelista4 = new File(dir.getPath() + "/list4.ghr");
    final static  File filelista5 = new File(dir.getPath() + "/list5.ghr");
    final static  File filelista6 = new File(dir.getPath() + "/list6.ghr");
    final static  File filelista7 = new File(dir.getPath() + "/list7.ghr");
    final static  File filelista8 = new File(dir.getPath() + "/list8.ghr");
    final static  File filelista9 = new File(dir.getPath() + "/list9.ghr");
    final static  File filelista10= new File(dir.getPath() + "/list10.ghr");



    /**
     * Static, so it keeps the last "grupa" extra read by any instance of this fragment; it becomes
     * 0 when the intent lacks the extra.
     */
    public static Integer grupa;
    /**
     * Selected book number from the "Book" extra; each loader parses only when this equals its own
     * number, so the default 0 makes every loader skip parsing and the list stays empty.
     */
    public Integer result;
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    PlaylistAdapter mAdapter;
    LinearLayoutManager layoutManager;
    private static Login instance = null;
    /**
     * Read from the "grid" preference in onCreateView; false, which is also the default, gives a
     * one-column list.
     */
    boolean grid;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Shared parser instance that the loaders call; with the default serial AsyncTask executor,
     * only one doInBackground uses it at a time.
     */
    final M3UParserUniverzalGrupa28 parsergrupa28 = new M3UParserUniverzalGrupa28();
    /**
     * Shared stream slot that every loader overwrites; in the numbered loaders, try-with-resources
     * closes the stream when doInBackground returns, so afterwards this field refers to a closed
     * stream.
     */
    InputStream is;
    /**
     * Created empty by the constructor and not filled anywhere in this class.
     */
    ArrayList<HashMap<String, String>> contactList;
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser =null;

    /**
     * Opens the bundled asset data.db into is. Any failure is only logged and leaves is unchanged,
     * including the NullPointerException thrown when the fragment is not attached and
     * getActivity() returns null.
     */
    void loader(String settings_basic_host) {
        try {
            is = this.getActivity().getAssets().open("data.db");

        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }


    /**
     * Fragments need a public no-argument constructor, because the framework calls it when it
     * recreates the fragment; all setup that needs the activity waits until onCreateView.
     */
    public Grupa27() {
        contactList = new ArrayList<>();
    }

    /**
     * Builds the view in a fixed order: layout manager, then empty adapter, then intent extras,
     * then loaders. Loaders that finish later only update the adapter that is already attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.grupa27, container, false);
        mPlaylistList = (RecyclerView) root.findViewById(R.id.playlist_recycler);


        // Private preference file "save"; only the "grid" flag is read here.
        prefs = getActivity().getSharedPreferences("save", getActivity().MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // In grid mode the column count follows orientation: 4 columns in portrait and 8
            // otherwise, so landscape shows twice as many tiles per row.
            if (this.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(this.getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(this.getActivity(), 8));
            }
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }


        // Attached empty before any loader runs, so each onPostExecute can update it at once;
        // swapAdapter with false also drops views recycled from an earlier adapter.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loaders read result, so it has to be set before they start
        Intent intent = getActivity().getIntent();
        // getIntExtra returns 0 when "Book" is absent, which matches none of the loaders 1 to 10.
        result = intent.getIntExtra("Book",  0);
        grupa = intent.getIntExtra("grupa", 0);

        // AsyncTask.execute runs tasks one after another on a single background thread, so
        // list1.ghr through list10.ghr are opened in this order. Each task's onPostExecute runs on
        // the main thread after its own background step, and at most the one loader matching
        // result parses anything.
        new Grupa27._loadFilelista1().execute(filelista1.getPath());
        new Grupa27._loadFilelista2().execute(filelista2.getPath());
        new Grupa27._loadFilelista3().execute(filelista3.getPath());
        new Grupa27._loadFilelista4().execute(filelista4.getPath());
        new Grupa27._loadFilelista5().execute(filelista5.getPath());
        new Grupa27._loadFilelista6().execute(filelista6.getPath());
        new Grupa27._loadFilelista7().execute(filelista7.getPath());
        new Grupa27._loadFilelista8().execute(filelista8.getPath());
        new Grupa27._loadFilelista9().execute(filelista9.getPath());
        new Grupa27._loadFilelista10().execute(filelista10.getPath());


        return root;


    }

    // Each loader parses its list only when it matches the selected "Book"
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Filled on the background thread only when result matches 1; it stays null otherwise, and
         * onPostExecute then leaves the adapter as it was.
         */
        M3UPlaylist loaded;

        /**
         * Opens the file even when its book is not selected. A missing or unreadable file throws,
         * is logged, and returns false with loaded still null. Example: if result is 1, list1.ghr
         * is parsed; if result is 3, this task only opens and closes list1.ghr.
         */
        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                // result is an Integer that is unboxed for the comparison; it was assigned in
                // onCreateView before execute, so it is not null here.
                if(result == 1){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                // Returns true whether or not a playlist was parsed; the returned value is not
                // used to decide what onPostExecute does.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            // Sets the same adapter again after each of the ten tasks, which makes the
            // RecyclerView rebind its rows.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls to the top only when there are rows, so an empty list, such as when result
            // matches no loader, is not scrolled.
            if (mPlaylistList.getAdapter().getItemCount()>0){
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }



    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        /**
         * Same pattern as loader 1, but it parses only when result is 2; onCreateView gives it
         * list2.ghr.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            // With the serial executor this opens only after loader 1 has finished its background
            // step; a failure here is logged and does not affect the other loaders.
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 2){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 3, using the list3.ghr path passed in onCreateView.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 3){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 4, using list4.ghr.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 4){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 5, using list5.ghr.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 5){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 6, using list6.ghr.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 6){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 7, using list7.ghr.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 7){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 8, using list8.ghr.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 8){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 9, using list9.ghr.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 9){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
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
         * Parses only when result is 10, using list10.ghr, the last loader started by
         * onCreateView.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 10){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        /**
         * Same pattern, but it matches result 11 and reads whatever path is passed to execute;
         * onCreateView does not start this task.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 11){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        /**
         * Matches result 12 and reads the path passed to execute; onCreateView does not start it.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 12){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        /**
         * Matches result 13 and reads the path passed to execute; onCreateView does not start it.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 13){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }



    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        /**
         * Matches result 14 and reads the path passed to execute; onCreateView does not start it.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 14){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        /**
         * Matches result 15 and reads the path passed to execute; onCreateView does not start it.
         */
        M3UPlaylist loaded;

        @Override
        protected Boolean doInBackground(String... fileinput) {
            try (InputStream in = new FileInputStream(new File(fileinput[0]))) {
                is = in;

                if(result == 15){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);

                    loaded = playlist;
                }
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount()>0){
                mPlaylistList.smoothScrollToPosition(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Opens a file into the shared is field without parsing it, and reattaches the adapter
     * afterwards without adding any items.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... fileinput) {
            // Unlike the numbered loaders, this uses no try-with-resources, so the stream stays
            // open in is. Whoever reads is next has to close it.
            try {
                is = new FileInputStream(new File(fileinput[0]));
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            super.onPostExecute(completed);
            // Reattaches mAdapter even when opening failed; completed is not checked.
            mPlaylistList.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
