/*
 * Shows an M3U playlist in a RecyclerView, laid out as a list or a grid according to a saved
 * preference, and fills it from a playlist file on disk. onCreateView builds the view, attaches an
 * empty PlaylistAdapter and copies the "Book" and "grupa" intent extras into result and the static
 * grupa. The inner task must then be run with a file path. It swaps in a fresh adapter, parses the
 * file with the parser whose number equals result, and attaches the filled adapter when it
 * finishes. The fields is, mAdapter and result are shared between the fragment and that task, so
 * the task reads result as onCreateView left it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Jezik13 extends Fragment {

    /**
     * Static, so one value is shared by every instance and is overwritten whenever any instance
     * creates its view; it holds the "grupa" extra, or 0 when that extra is absent.
     */
    public static Integer grupa;
    /**
     * Both are final, so the constructor sets them once and they never change afterwards.
     */
    public final String urlLink, domain;
    /**
     * Resolved once when the class loads; every path below is built from it by plain string
     * concatenation, so dir is the Download folder under external storage.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Fixed paths list1.ghr through list12.ghr inside dir. Creating a File object does not touch
     * the disk, so these paths exist whether or not the files do.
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
    static final File filelista11 = new File(dir.getPath() + "/list11.ghr");
    static final File filelista12 = new File(dir.getPath() + "/list12.ghr");
    private static Login instance = null;
    /**
     * Holds whichever stream was opened most recently, by loader or by the background task, since
     * both assign to it.
     */
    InputStream is;
    TextView mPlaylistParams;
    ProgressBar spinner;
    RecyclerView mPlaylistList;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parsers numbered 1 to 34. doInBackground picks the one whose number equals result, so each
     * value of the "Book" extra maps to exactly one parser class.
     */
    final M3UParserUniverzalGrupa1 parsergrupa1 = new M3UParserUniverzalGrupa1();
    final M3UParserUniverzalGrupa2 parsergrupa2 = new M3UParserUniverzalGrupa2();
    final M3UParserUniverzalGrupa3 parsergrupa3 = new M3UParserUniverzalGrupa3();
    final M3UParserUniverzalGrupa4 parsergrupa4 = new M3UParserUniverzalGrupa4();
    final M3UParserUniverzalGrupa5 parsergrupa5 = new M3UParserUniverzalGrupa5();
    final M3UParserUniverzalGrupa6 parsergrupa6 = new M3UParserUniverzalGrupa6();
    final M3UParserUniverzalGrupa7 parsergrupa7 = new M3UParserUniverzalGrupa7();
    final M3UParserUniverzalGrupa8 parsergrupa8 = new M3UParserUniverzalGrupa8();
    final M3UParserUniverzalGrupa9 parsergrupa9 = new M3UParserUniverzalGrupa9();
    final M3UParserUniverzalGrupa10 parsergrupa10 = new M3UParserUniverzalGrupa10();
    final M3UParserUniverzalGrupa11 parsergrupa11 = new M3UParserUniverzalGrupa11();
    final M3UParserUniverzalGrupa12 parsergrupa12 = new M3UParserUniverzalGrupa12();
    final M3UParserUniverzalGrupa13 parsergrupa13 = new M3UParserUniverzalGrupa13();
    final M3UParserUniverzalGrupa14 parsergrupa14 = new M3UParserUniverzalGrupa14();
    final M3UParserUniverzalGrupa15 parsergrupa15 = new M3UParserUniverzalGrupa15();
    final M3UParserUniverzalGrupa16 parsergrupa16 = new M3UParserUniverzalGrupa16();
    final M3UParserUniverzalGrupa17 parsergrupa17 = new M3UParserUniverzalGrupa17();
    final M3UParserUniverzalGrupa18 parsergrupa18 = new M3UParserUniverzalGrupa18();
    final M3UParserUniverzalGrupa19 parsergrupa19 = new M3UParserUniverzalGrupa19();
    final M3UParserUniverzalGrupa20 parsergrupa20 = new M3UParserUniverzalGrupa20();
    final M3UParserUniverzalGrupa21 parsergrupa21 = new M3UParserUniverzalGrupa21();
    final M3UParserUniverzalGrupa22 parsergrupa22 = new M3UParserUniverzalGrupa22();
    final M3UParserUniverzalGrupa23 parsergrupa23 = new M3UParserUniverzalGrupa23();
    final M3UParserUniverzalGrupa24 parsergrupa24 = new M3UParserUniverzalGrupa24();
    final M3UParserUniverzalGrupa25 parsergrupa25 = new M3UParserUniverzalGrupa25();
    final M3UParserUniverzalGrupa26 parsergrupa26 = new M3UParserUniverzalGrupa26();
    final M3UParserUniverzalGrupa27 parsergrupa27 = new M3UParserUniverzalGrupa27();
    final M3UParserUniverzalGrupa28 parsergrupa28 = new M3UParserUniverzalGrupa28();
    final M3UParserUniverzalGrupa29 parsergrupa29 = new M3UParserUniverzalGrupa29();
    final M3UParserUniverzalGrupa30 parsergrupa30 = new M3UParserUniverzalGrupa30();
    final M3UParserUniverzalGrupa31 parsergrupa31 = new M3UParserUniverzalGrupa31();
    final M3UParserUniverzalGrupa32 parsergrupa32 = new M3UParserUniverzalGrupa32();
    final M3UParserUniverzalGrupa33 parsergrupa33 = new M3UParserUniverzalGrupa33();
    final M3UParserUniverzalGrupa34 parsergrupa34 = new M3UParserUniverzalGrupa34();
    /**
     * Replaced in the task's onPreExecute. From then until onPostExecute attaches it, this field
     * points at a different adapter from the one the RecyclerView shows.
     */
    PlaylistAdapter mAdapter;
    /**
     * Boxed Integer copied from the "Book" extra in onCreateView. While it is still null, the
     * unboxing comparisons in doInBackground throw, the catch logs the error and the task returns
     * false.
     */
    public Integer result;
    LinearLayoutManager layoutManager;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    /**
     * Android recreates fragments through a public no-argument constructor, so the two final
     * fields get their values here rather than from arguments.
     */
    public Jezik13() {
        urlLink = "http://playlists.example/lists/pvr.m3u8";
        domain = "";
    }
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Copy of the "grid" preference, read in onCreateView to choose the layout manager.
     */
    boolean grid;

    /**
     * Opens the bundled asset "data.db" into the shared field is. It needs an attached activity.
     * If opening fails, the error is only logged under the "Google" tag and is keeps its previous
     * value.
     */
    void loader(String next) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.jezik13, container, false);
        //RECYCLER PLAYLIST
        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);

        // Private "save" preferences. A missing "grid" key reads as false, so the list layout is
        // the default.
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Portrait gives 4 columns and any other orientation gives 8, so a landscape screen
            // shows twice as many tiles per row.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(),4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(),8));
            }
        } else {
            // layoutManager is only assigned in list mode; in grid mode the field is left
            // untouched.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // Starts empty so the screen has an adapter before any load; the task later replaces it
        // with one holding parsed items.
        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false to swapAdapter keeps any views already in the recycler instead of removing
        // and recycling them.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        Intent intent = getActivity().getIntent();
        // A missing extra becomes 0. With result 0 no parser number matches, so a later load
        // returns true and leaves the list empty.
        result = intent.getIntExtra("Book", 0x000);
        grupa = intent.getIntExtra("grupa", 0x000);

        return view;
    }

    /**
     * The lint suppression is needed because this non-static inner task holds a reference to the
     * fragment. It must run after onCreateView, since it uses result, mPlaylistList and the
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Runs off the main thread. params[0] must be a file path. A missing argument, a missing
         * file or a parse error all end in the catch and a false result.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                is = new FileInputStream(new File(params[0]));
                // These are separate ifs rather than else-if, but result holds one value, so at
                // most one branch runs. For example, result 7 sends the stream to parsergrupa7 and
                // pushes its items into the new adapter. update runs only after parseFile returns,
                // so a failed parse leaves the adapter empty.
                if (result == 1) {
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 2) {
                    M3UPlaylist playlist = parsergrupa2.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 3) {
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 4) {
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 5) {
                    M3UPlaylist playlist = parsergrupa5.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 6) {
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 7) {
                    M3UPlaylist playlist = parsergrupa7.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 8) {
                    M3UPlaylist playlist = parsergrupa8.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 9) {
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 10) {
                    M3UPlaylist playlist = parsergrupa10.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 11) {
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 12) {
                    M3UPlaylist playlist = parsergrupa12.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 13) {
                    M3UPlaylist playlist = parsergrupa13.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 14) {
                    M3UPlaylist playlist = parsergrupa14.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 15) {
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 16) {
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 17) {
                    M3UPlaylist playlist = parsergrupa17.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 18) {
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 19) {
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 20) {
                    M3UPlaylist playlist = parsergrupa20.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 21) {
                    M3UPlaylist playlist = parsergrupa21.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 22) {
                    M3UPlaylist playlist = parsergrupa22.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 23) {
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 24) {
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 25) {
                    M3UPlaylist playlist = parsergrupa25.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 26) {
                    M3UPlaylist playlist = parsergrupa26.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 27) {
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 28) {
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 29) {
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 30) {
                    M3UPlaylist playlist = parsergrupa30.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 31) {
                    M3UPlaylist playlist = parsergrupa31.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 32) {
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 33) {
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if (result == 34) {
                    M3UPlaylist playlist = parsergrupa34.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                // Also true when result matched none of 1 to 34, so true does not mean any items
                // were loaded.
                return true;
            } catch (Exception ex) {
                // The failure is only logged. onPostExecute still runs and shows whatever the
                // adapter holds, which is nothing after an early failure.
                Log.d("Google", "_loadFile: " + ex.toString());
            }

            return false;
        }

        /**
         * The parameter result shadows the field, so here it is the Boolean outcome. It is not
         * checked, and the adapter is attached either way.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls back to the top only when at least one item was loaded, so an empty list is
            // not scrolled.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
            mPlaylistList.getAdapter().getItemCount();
        }

        /**
         * Runs on the main thread before doInBackground. Replacing mAdapter here drops items from
         * any earlier load, so running the task again never appends to old results.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }
    }

}
