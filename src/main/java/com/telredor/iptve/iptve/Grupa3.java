/*
 * Shows one playlist, chosen by a number in the launching intent, in a RecyclerView that is laid
 * out as a list or a grid depending on a saved preference. onCreateView builds the view and
 * adapter, reads the "Book" extra into result, and then starts ten background tasks, one for each
 * listN.ghr file in the Download folder. Each task opens its own file but parses it with
 * parsergrupa4 only when result equals that task's number. On the main thread the task then pushes
 * the parsed items into the shared adapter and scrolls to the top. The tasks share the adapter,
 * the RecyclerView, the parser and the stream field is, so result and the views must be set up
 * before any task starts.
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

public class Grupa3 extends Fragment {
    /**
     * Root of shared external storage, from which every list path below is built. With a root of
     * /storage/emulated/0, the first list becomes /storage/emulated/0/Download/list1.ghr.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Folder where every listN.ghr file is looked up; a file missing here only makes its loader
     * log and return false.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * The ten list paths are fixed when the class loads and are not checked then; a file's
     * existence is only tested when a loader opens it.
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
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser that every numbered loader uses to turn an opened list file into an M3UPlaylist.
     */
    final M3UParserUniverzalGrupa4 parsergrupa4 = new M3UParserUniverzalGrupa4();
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Number of the list to show, read from the "Book" extra; it is 0 when the extra is absent,
     * which matches no loader, so nothing is parsed.
     */
    public Integer result;
    /**
     * Static, so the value last read from the "grupa" extra is shared by every instance of this
     * fragment.
     */
    public static Integer grupa;
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    /**
     * Single adapter shared by all loaders; each successful parse replaces its items through
     * update.
     */
    PlaylistAdapter mAdapter;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Copy of the "grid" preference, read again on every onCreateView.
     */
    boolean grid;
    private static Login instance = null;
    /**
     * Stream field written by loader, _loadFile and every numbered loader. In the numbered loaders
     * it points at a stream that try-with-resources closes when doInBackground leaves the block.
     */
    InputStream is;

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();

    /**
     * Opens the bundled "data.db" asset into is. Any exception, including one thrown when no
     * activity is attached, is logged under "Google" and leaves is with its previous value.
     */
    void loader(String name) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception ex) {
            Log.d("Google", "" + ex.toString());
        }
    }

    private AlertDialog mBrowser = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view.
        View v = inflater.inflate(R.layout.grupa3, container, false);
        mPlaylistList = (RecyclerView) v.findViewById(R.id.playlist_recycler);
        // The adapter is created empty with the activity as context; the loaders fill it later.
        mAdapter = new PlaylistAdapter(getActivity());

        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        // Defaults to false, so without a saved "grid" flag the items are shown as a vertical
        // list.
        grid = prefs.getBoolean("grid", false);
        if (grid == true) {
            // Portrait gets 4 columns; any other orientation, landscape or undefined, gets 8.
            if (this.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // Attaches the still-empty adapter so the list can render before any file is parsed; the
        // loaders later call setAdapter again with the same object.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The loaders read "result", so it has to be set before they start
        Intent nIntent = getActivity().getIntent();
        // An intent with Book=3, for example, gives result 3, so only _loadFilelista3 parses its
        // file (list3.ghr).
        result = nIntent.getIntExtra("Book", 0);
        // Defaults to 0 when the launching intent has no "grupa" extra.
        grupa = nIntent.getIntExtra("grupa", 0);
        // Every list file is opened, but only the one matching the selected book is parsed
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
        // The view is returned while the loaders are still working; the list fills in when the
        // matching loader finishes.
        return v;
    }

    /**
     * Opens a file path into is without parsing it. Whether that succeeds or fails, onPostExecute
     * reattaches the shared adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            // Any exception, such as a missing file, is logged and reported as false.
            try {
                is = new FileInputStream(new File(voids[0]));
            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
                return false;

            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Sets the same adapter again regardless of aBoolean, so the list keeps showing
            // whatever items the adapter already holds.
            mPlaylistList.setAdapter(mAdapter);
        }
    }

    /**
     * Loader for list1.ghr, which parses only when result is 1. Each of the later numbered loaders
     * repeats this shape with its own number.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Stays null unless result matched and the parse returned; onPostExecute checks this
         * field, not the Boolean, to decide whether to update.
         */
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            // try-with-resources closes the stream when the block ends, so parsing has to finish
            // inside it; is is aimed at the same stream for the parser.
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // result is an Integer compared with an int, so it is unboxed here. onCreateView
                // sets it from getIntExtra before starting the tasks, so it holds a value.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                // A missing or unreadable file, or an exception from the parser, ends up here. If
                // only the automatic close fails after a good parse, loaded is already set, and
                // the list is still updated even though false is returned.
                Log.d("Google", "_loadFile: " + ex.toString());
                return false;

            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // With result 1 and a parsed list1.ghr, the adapter receives the playlist's items. For
            // any other result, or a failed open or parse, the adapter keeps its current contents.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            // Runs even when nothing was loaded, which only reattaches the unchanged adapter.
            mPlaylistList.setAdapter(mAdapter);
            // The scroll to position 0 is skipped when the adapter is empty.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow as the first loader, for the path it is given and result 2.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // With Book=2 this is the only loader that reads past opening its file.
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
                return false;

            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                // Items from the second list replace whatever the adapter held.
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow, keyed to result 3.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Every other loader opens and closes its file without parsing, so an intent with
                // Book=3 shows list3.ghr alone.
                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            // Scrolls to the top only when the adapter has items.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow, keyed to result 4.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // A result of 4 makes this the only task that calls the parser.
                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow, keyed to result 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Parses only when result is 5; otherwise loaded stays null and onPostExecute
                // changes nothing in the adapter.
                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow, keyed to result 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Only a result of 6 triggers parsing here.
                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow, keyed to result 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Only a result of 7 triggers parsing here.
                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow, keyed to result 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Only a result of 8 triggers parsing here.
                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same flow, keyed to result 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Only a result of 9 triggers parsing here.
                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for the last path onCreateView starts (list10.ghr), keyed to result 10.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // With Book=10 this is the only loader that parses, and because of the serial
                // executor it runs after the nine loaders before it.
                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader keyed to result 11; it opens whichever path is passed to execute and parses it only
     * when result is 11.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // The same unboxed comparison as in the other loaders, here against 11.
                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader keyed to result 12, with the same open, conditional parse and update flow.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Parses only when result is 12.
                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader keyed to result 13, with the same flow.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Parses only when result is 13.
                if (result == 13) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader keyed to result 14, with the same flow.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Parses only when result is 14.
                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader keyed to result 15, with the same flow.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            try (InputStream in = new FileInputStream(new File(voids[0]))) {
                is = in;
                // Parses only when result is 15.
                if (result == 15) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    loaded = playlist;
                }

            } catch (Exception ex) {
                Log.d("Google", "_loadFile: " + ex.toString());
                return false;

            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (loaded != null) {
                // Replaces the adapter's items only when the parse produced a playlist.
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // As in every loader, the scroll to the top is skipped when the adapter is empty.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }
}
