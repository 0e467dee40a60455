/*
 * Loads one playlist, chosen by the "Book" intent extra, and shows it in a RecyclerView whose
 * layout follows a saved grid preference. onCreateView builds the list and an empty adapter, reads
 * the extras, then starts ten AsyncTasks, one per list file in the Download folder. Each task
 * opens its file off the main thread but parses it only when result equals its own number, and
 * then, on the main thread, pushes the parsed items into the shared adapter. The tasks share the
 * adapter, the parser, the result field and the is field, so result must be set before any task is
 * started.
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

public class Grupa10  extends Fragment {
    public final String urlLink ="http://playlists.example/lists/pvr.m3u8";
    /**
     * Root of shared external storage, resolved once when the class loads; every list file path
     * below is built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Download folder under that root; the list files are looked up directly inside it.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Candidate playlist files list1.ghr to list10.ghr; the task numbered N in onCreateView is
     * given the path of filelistaN.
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
     * Copy of the "grupa" intent extra, held statically so every instance sees the last value
     * read; 0 when the extra is absent.
     */
    public static Integer grupa;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser used by every numbered task; since result holds a single value, at most one of the
     * ten tasks started in onCreateView reaches it.
     */
    final M3UParserUniverzalGrupa11 parsergrupa11 = new M3UParserUniverzalGrupa11();
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    public final String domain  = "";
    private static Login instance = null;
    LinearLayoutManager layoutManager;

    /**
     * Selected list number from the "Book" extra; each task compares it with its own number, and
     * the default 0 matches none, which leaves the list empty.
     */
    public Integer result;
    /**
     * Stream slot written by loader, _loadFile and every numbered task; each numbered task points
     * it at its own file stream, which its try block closes on exit.
     */
    InputStream is;

    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    PlaylistAdapter mAdapter;

    private AlertDialog mBrowser = null;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * True when the saved "grid" preference asks for a multi-column grid instead of a single
     * column.
     */
    boolean grid;

    /**
     * Opens the bundled asset data.db into is; on failure the exception is only logged and is
     * keeps whatever it held before.
     */
    void loader (String list) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", ""+e.toString());
        }
    }


    /**
     * Builds the list, then reads the intent extras and starts the loaders; the extras are read
     * before any execute call because the background threads compare against result.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.grupa10, container, false);


        mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);

        // Mode 0 is Context.MODE_PRIVATE, so the "save" preferences file is private to the app.
        prefs = getActivity().getSharedPreferences("save", 0);

        // A missing "grid" key defaults to false, giving the single-column list.
        grid = prefs.getBoolean("grid", false);


        if(grid) {
            // Column count follows orientation: 4 in portrait, 8 otherwise; for example 32
            // channels fill 8 rows in portrait but 4 rows in landscape.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {

                    mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));

            }

        } else {
            // The linear manager is kept in a field so other code in the fragment can reach it.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);

        }


        // The adapter starts empty and is attached right away, so the list has an adapter before
        // any task finishes.
        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false keeps existing item views for reuse instead of recycling them all during
        // the swap.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();


        Intent intent = getActivity().getIntent();
        // getIntExtra returns 0 when the activity was started without "Book", and no task matches
        // 0.
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa", 0);


        // Each task parses its list file only if it matches the selected "Book"
        new _loadFilelista1().execute(filelista1.getPath());
        // With the default serial executor the tasks run one after another, so their onPostExecute
        // calls arrive in order 1 to 10 and only the matching one changes the adapter's items.
        new _loadFilelista2().execute(filelista2.getPath());
        new _loadFilelista3().execute(filelista3.getPath());
        new _loadFilelista4().execute(filelista4.getPath());
        new _loadFilelista5().execute(filelista5.getPath());
        new _loadFilelista6().execute(filelista6.getPath());
        new _loadFilelista7().execute(filelista7.getPath());
        new _loadFilelista8().execute(filelista8.getPath());
        new _loadFilelista9().execute(filelista9.getPath());
        new _loadFilelista10().execute(filelista10.getPath());



        return rootView;
    }



    /**
     * Opens the given file into is and reports whether it opened; afterwards it re-attaches the
     * adapter without changing its items.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... paths) {
            try {
                is =  new FileInputStream(new File(paths[0]));
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            // Re-setting the same adapter makes the RecyclerView rebind its visible rows from the
            // adapter's current data.
            mPlaylistList.setAdapter(mAdapter);

        }
    }

    /**
     * Loader for list1.ghr, acting only when result is 1; each following numbered task repeats
     * this body, changing only the number compared with result.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Playlist passed from the background thread to onPostExecute; it stays null when the
         * number does not match or the file cannot be read.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            // try-with-resources closes the file when the block exits, so parsing must finish
            // inside it; a missing list file throws here and the task returns false.
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                // result is the fragment's Integer field, unboxed for this comparison;
                // onCreateView sets it before execute, so it is never null here.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                // true only says the file opened, whether or not it matched and was parsed.
                return true;
            } catch (Exception e) {
                // Failures are logged with the same "_loadFile" prefix by every task, so the
                // message does not say which file failed.
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Inside this method result is the Boolean success flag, which shadows the fragment's
         * result field.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only the matching task holds a playlist, so the other tasks leave the adapter's
            // items untouched.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            // Scrolls back to the first entry when the list has any rows; with an empty adapter
            // the scroll is skipped.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list2.ghr, parsing only when Book is 2.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                // For example, with Book set to 2 this is the only started task whose check
                // passes.
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            // Pushes the parsed items into the adapter shared with every other task.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);

            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list3.ghr, parsing only when Book is 3.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            // The file is opened even when the number does not match, so a missing list3.ghr is
            // logged for every Book value.
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            // loaded is only set by the background step of this same task, so a null here means no
            // match or a read failure.
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }


    /**
     * Loader for list4.ghr, parsing only when Book is 4.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    // The playlist is stored in a task field rather than returned, because the
                    // task's result type is Boolean.
                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            // The adapter is re-set even when nothing was loaded, so every finished task triggers
            // a rebind.
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list5.ghr, parsing only when Book is 5.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                // Once Book is 5, tasks 1 to 4 and 6 to 10 read nothing from their open files
                // before closing them.
                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list6.ghr, parsing only when Book is 6.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // super.onPostExecute does nothing extra for AsyncTask, so the work below is all that
            // happens on completion.
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list7.ghr, parsing only when Book is 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                // A Book value above 10 matches none of the ten tasks started in onCreateView.
                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list8.ghr, parsing only when Book is 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            // getAdapter returns mAdapter, which was set on the line above, so it is not null
            // here.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list9.ghr, parsing only when Book is 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader for list10.ghr, parsing only when Book is 10; it is the last task started in
     * onCreateView.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader that parses whatever path it is given, but only when Book is 11.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista11 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                // The number compared here is what ties this task to a Book value; the file itself
                // comes from the execute argument.
                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader that parses its given path only when Book is 12.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista12 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader that parses its given path only when Book is 13.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista13 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 13) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader that parses its given path only when Book is 14.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista14 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }

    /**
     * Loader that parses its given path only when Book is 15.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista15 extends AsyncTask<String, Void, Boolean> {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... paths) {
            try (InputStream in = new FileInputStream(new File(paths[0]))) {
                is = in;

                // Any other Book value leaves loaded null, so onPostExecute only re-attaches the
                // adapter and scrolls if rows already exist.
                if (result == 15) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);

                    loaded = playlist;
                }

                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: "+e.toString());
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
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
        }
    }


}
