/*
 * Shows a playlist in a RecyclerView, laid out as a grid (4 columns in portrait, 8 in landscape)
 * or a vertical list depending on the "grid" flag in the "save" preferences. onCreateView reads
 * the "Book" and "grupa" extras from the host activity's intent, then starts ten background tasks,
 * one for each listN.ghr file in the external-storage Download folder. Each task opens its file
 * but parses it with parsergrupa5 only when result equals the task's own number, so only the
 * matching task feeds items into the shared mAdapter. The tasks share the fragment fields is,
 * result, mAdapter and mPlaylistList, so the adapter and result must be set before any task is
 * executed.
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

public class Grupa4 extends Fragment {
    /**
     * Stream slot shared by loader and every task; each task overwrites it with its own file
     * stream, so its value is whatever the most recent assignment left.
     */
    InputStream is;
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    /**
     * Taken from the "grupa" intent extra in onCreateView, 0 when the extra is absent; being
     * static, the last fragment to create its view sets it for all instances.
     */
    public static Integer grupa;
    /**
     * Taken from the "Book" intent extra, default 0, and compared by each _loadFilelistaN against
     * N; with 0 or any value above 10, none of the started tasks parses anything and the list
     * keeps whatever the adapter already holds.
     */
    public Integer result;
    public final String domain = "";

    /**
     * Root of external storage, resolved once when the class loads; dir below is its Download
     * subfolder, e.g. "<external storage>/Download".
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");

    /**
     * Playlist files one to ten in the Download folder; onCreateView pairs file N with task
     * _loadFilelistaN, so list3.ghr is parsed only when result is 3.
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

    PlaylistAdapter mAdapter;
    LinearLayoutManager layoutManager;
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * parsergrupa5 is the parser every _loadFilelistaN task calls on its open file stream.
     */
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    final M3UParserUniverzalGrupa5 parsergrupa5 = new M3UParserUniverzalGrupa5();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();

    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    private static Login instance = null;
    /**
     * Mirrors the "grid" preference and decides which layout manager onCreateView installs.
     */
    boolean grid;

    /**
     * Opens the bundled asset "data.db" into is; the asset name is fixed, so the result does not
     * depend on the argument, and on failure the error is logged under the tag "Google" and is
     * keeps its previous value.
     */
    void loader (String name){
        try{
            is  = getActivity().getAssets().open("data.db");
        }catch (Exception e){
            Log.d("Google", "" + e.toString());
        }
    }

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * fragment.
     */
    public Grupa4() { }


    /**
     * Inflates the layout, picks the layout manager, attaches the adapter, reads the intent
     * extras, then starts the ten file tasks; the order matters because the tasks read result and
     * call mAdapter from their callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.grupa4, container, false);

        mPlaylistList = view.findViewById(R.id.playlist_recycler);

        // proveravamo da li je grid vrednost ukljucena
        prefs = getActivity().getSharedPreferences("save", android.content.Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        if(grid)
        {
            // Orientation is read each time the view is created, so rotating the device, which
            // recreates the view, switches between 4 and 8 columns.
            int currentOrientation = getActivity().getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }

        }else{
            // The linear manager is kept in a field only on this branch; in grid mode
            // layoutManager stays null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // Created before the tasks start, because each task's onPostExecute calls mAdapter.update
        // on it.
        mAdapter = new PlaylistAdapter(getActivity());
        // swapAdapter with false keeps existing item views for recycling instead of discarding
        // them, so changing the adapter does not throw away views already on screen.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // Both extras default to 0 when absent, so result and grupa are never null after this
        // point and the tasks' result comparisons cannot fail on unboxing.
        Intent intent = getActivity().getIntent();
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa", 0);
        // AsyncTask.execute runs tasks one at a time on a shared background executor in start
        // order, and each onPostExecute runs on the main thread; with result = 3, tasks 1 and 2
        // only reattach the adapter, task 3 parses list3.ghr and updates it, and tasks 4 to 10
        // reattach it again without changing the items.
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
     * Opens the given path into the shared is field without reading it, so the stream stays open
     * for whoever reads is next; onPostExecute reattaches the adapter whether or not the open
     * succeeded.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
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

        /**
         * Runs on the main thread, so touching mPlaylistList here is allowed; the Boolean outcome
         * is not consulted.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            mPlaylistList.setAdapter(mAdapter);
        }
    }

    /**
     * Background loader for list1.ghr; it parses the file only when result is 1 and hands the
     * parsed items to the adapter on the main thread. The classes _loadFilelista2 to
     * _loadFilelista15 repeat these steps and differ only in the number compared with result.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Written on the background thread and read in onPostExecute on the main thread; AsyncTask
         * makes fields set in doInBackground visible in onPostExecute, and it stays null when
         * parsing is skipped or fails.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            // Try-with-resources closes the stream when the block exits, so parsing has to finish
            // inside it; afterwards the shared is field refers to a closed stream.
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                // Integer result is unboxed for the comparison; it is set from the intent before
                // the task starts, so it is non-null here.
                if (result== 1) {
                    playlist = parsergrupa5.parseFile(is);
                    loaded = playlist;
                }

                // True means the file could be opened (and parsed, if selected), not that items
                // were loaded; onPostExecute relies on loaded, not on this value.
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
            // Only a successful parse replaces the adapter's items; skipped or failed tasks leave
            // the current list as it is.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Reattaching the same adapter after each task keeps the RecyclerView bound even when
            // this task changed nothing.
            mPlaylistList.setAdapter(mAdapter);

            // getAdapter is non-null because it was set on the previous line; scrolling back to
            // position 0 happens only when there are items, so an empty list is not scrolled.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Loader for list2.ghr, started second in onCreateView; it parses only when result is 2 and
     * otherwise just reattaches the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                // With result 2 this is the only started task that fills the adapter.
                if (result== 2) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list3.ghr; it parses only when result is 3, and any exception is logged and
     * leaves the list unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 3) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list4.ghr; it parses only when result is 4 and otherwise just reattaches the
     * adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 4) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list5.ghr; it parses only when result is 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 5) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list6.ghr; it parses only when result is 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 6) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list7.ghr; it parses only when result is 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 7) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list8.ghr; it parses only when result is 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 8) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list9.ghr; it parses only when result is 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 9) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Loader for list10.ghr, the last task onCreateView starts; it parses only when result is 10,
     * so its onPostExecute is the final one to reattach the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 10) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Same steps as the loaders above, but the number compared with result is 11; it opens
     * whatever path it is given as its first argument.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                // Parsing runs only when result is 11; otherwise the task just confirms that the
                // file opens.
                if (result== 11) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Same steps as the other loaders, with 12 as the number compared with result.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 12) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Same steps as the other loaders, with 13 as the number compared with result.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 13) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Same steps as the other loaders, with 14 as the number compared with result.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 14) {
                    playlist = parsergrupa5.parseFile(is);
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
     * Same steps as the other loaders, with 15 as the number compared with result; on a match, its
     * onPostExecute replaces the adapter's items and scrolls to the top when the list is not
     * empty.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... strings) {
            try (InputStream in = new FileInputStream(new File(strings[0]))) {
                is = in;

                M3UPlaylist playlist;

                if (result== 15) {
                    playlist = parsergrupa5.parseFile(is);
                    loaded = playlist;
                }
                // As in every loader, true only reports that the file opened and was read without
                // an exception, whether or not this task's number matched.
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


}
