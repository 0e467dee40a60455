/*
 * Displays a playlist in a RecyclerView, parsed in the background from list4.ghr in the
 * external-storage Download folder. onCreateView sets a grid or linear layout from the saved
 * "grid" preference and attaches a first adapter. It then copies the intent's "Book" and "grupa"
 * extras into fields and starts _loadFilelista1 on that file. The task swaps in a new adapter in
 * onPreExecute, picks one of 34 group parsers by the "Book" value in doInBackground and fills that
 * adapter, and onPostExecute attaches it to the list. The field result carries the choice from
 * onCreateView to the background thread, so it must be set before execute is called.
 */
package com.telredor.iptve.iptve;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

@SuppressLint({"NewApi", "InlinedApi"})
public class Jezik04 extends Fragment {

    static final File DEFA = Environment.getExternalStorageDirectory();
    // Download folder under the external storage root; each listN.ghr file below resolves inside
    // it, so filelista4 is <root>/Download/list4.ghr.
    public static final File dir = new File(DEFA.getPath() + "/Download");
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
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    // One parser per group number, from 1 to 34; doInBackground chooses the one whose suffix
    // equals result, so result 7 uses parsergrupa7.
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
    // Shared stream field: loader and doInBackground both assign it, and the stream opened last is
    // the one a group parser reads.
    InputStream is;
    // Group number from the intent's "Book" extra; it is boxed, so the comparisons in
    // doInBackground unbox it and need it assigned before the task runs.
    public Integer result;
    // Static, so one value is shared by every instance of this fragment; it is set from the
    // "grupa" extra, with 0 as the default.
    public static Integer grupa;

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();

    // Resolves to "MainActivity", the simple name of that class, not the name of this fragment.
    private String TAG = MainActivity.class.getSimpleName();

    ProgressBar spinner;

    public final String urlLink  = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";

    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    // Replaced once per load: created in onCreateView, then again in onPreExecute; the list shows
    // whichever adapter was attached last.
    PlaylistAdapter mAdapter;
    private static Login instance = null;

    private AlertDialog mBrowser = null;

    // Private preferences file "save"; only its "grid" boolean is read here.
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    boolean grid;
    // Set only on the linear path in onCreateView, so it stays null in grid mode.
    LinearLayoutManager layoutManager;

    // Opens the bundled asset "data.db" into the shared is field; an open failure is only logged,
    // which leaves is unchanged.
    void loader(String url) {
        try {
            is = getActivity().getAssets().open
                    ("data.db");
        } catch (Exception ex) {
            Log.d("Google", "" +ex.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        final View rootView = inflater.inflate(R.layout.jezik04, container, false);

        mPlaylistList = rootView.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE );
        // A missing key defaults to false, which gives a single-column linear list.
        grid = prefs.getBoolean("grid", false);
        if (grid) {
        // Grid mode uses 4 columns in portrait and 8 otherwise, so landscape shows twice as many
        // items per row.
        if (getActivity().getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        } else {
            mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        }

        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // Create adapter
        mAdapter = new PlaylistAdapter(getActivity());

        // Set adapter to the list
        mPlaylistList.swapAdapter(mAdapter, false);

        // Tell adapter the data changed
        mAdapter.notifyDataSetChanged();

        // Read the selected group before the background task uses it
        Intent gru = getActivity().getIntent();
        // A missing extra yields 0, which matches none of the 1 to 34 branches, so the task parses
        // nothing and still returns true.
        result = gru.getIntExtra("Book", 0);
        grupa = gru.getIntExtra("grupa", 0);

        // Load playlist
        _loadFilelista1 taskList = new _loadFilelista1();
        // The file is list4.ghr whatever the group; the group number changes only which parser
        // reads it.
        final String STREAM_LIST = filelista4.getPath();
        // execute hands this path to doInBackground as args[0].
        taskList.execute(STREAM_LIST);

        // Returned before loading finishes; the list shows the first adapter until onPostExecute
        // swaps in the loaded one.
        return rootView;
    }

    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {

            // Runs on the main thread before doInBackground, so the replacement adapter below is
            // in place before any parser output is added to it.
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }

        @Override
        protected Boolean doInBackground(String... args) {
            // The path comes from execute; a missing or unreadable file throws here and ends in
            // the catch with false, before any parser runs.
            try {
                is = new FileInputStream(new File(args[0]));
                // At most one branch can match, since each tests a different value; for result 3
                // only parsergrupa3 reads the stream, and its items go to the detached adapter.
                if (result == 1) {
                    M3UPlaylist m3UPlaylist = parsergrupa1.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 2) {
                    M3UPlaylist m3UPlaylist = parsergrupa2.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 3) {
                    M3UPlaylist m3UPlaylist = parsergrupa3.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 4) {
                    M3UPlaylist m3UPlaylist = parsergrupa4.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 5) {
                    M3UPlaylist m3UPlaylist = parsergrupa5.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 6) {
                    M3UPlaylist m3UPlaylist = parsergrupa6.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 7) {
                    M3UPlaylist m3UPlaylist = parsergrupa7.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 8) {
                    M3UPlaylist m3UPlaylist = parsergrupa8.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 9) {
                    M3UPlaylist m3UPlaylist = parsergrupa9.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 10) {
                    M3UPlaylist m3UPlaylist = parsergrupa10.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 11) {
                    M3UPlaylist m3UPlaylist = parsergrupa11.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 12) {
                    M3UPlaylist m3UPlaylist = parsergrupa12.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 13) {
                    M3UPlaylist m3UPlaylist = parsergrupa13.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 14) {
                    M3UPlaylist m3UPlaylist = parsergrupa14.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }
                if (result == 15) {
                    M3UPlaylist m3UPlaylist = parsergrupa15.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 16) {
                    M3UPlaylist m3UPlaylist = parsergrupa16.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 17) {
                    M3UPlaylist m3UPlaylist = parsergrupa17.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 18) {
                    M3UPlaylist m3UPlaylist = parsergrupa18.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 19) {
                    M3UPlaylist m3UPlaylist = parsergrupa19.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 20) {
                    M3UPlaylist m3UPlaylist = parsergrupa20.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 21) {
                    M3UPlaylist m3UPlaylist = parsergrupa21.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 22) {
                    M3UPlaylist m3UPlaylist = parsergrupa22.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 23) {
                    M3UPlaylist m3UPlaylist = parsergrupa23.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 24) {
                    M3UPlaylist m3UPlaylist = parsergrupa24.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 25) {
                    M3UPlaylist m3UPlaylist = parsergrupa25.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 26) {
                    M3UPlaylist m3UPlaylist = parsergrupa26.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 27) {
                    M3UPlaylist m3UPlaylist = parsergrupa27.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 28) {
                    M3UPlaylist m3UPlaylist = parsergrupa28.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 29) {
                    M3UPlaylist m3UPlaylist = parsergrupa29.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 30) {
                    M3UPlaylist m3UPlaylist = parsergrupa30.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 31) {
                    M3UPlaylist m3UPlaylist = parsergrupa31.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 32) {
                    M3UPlaylist m3UPlaylist = parsergrupa32.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 33) {
                    M3UPlaylist m3UPlaylist = parsergrupa33.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                if (result == 34) {
                    M3UPlaylist m3UPlaylist = parsergrupa34.parseFile(is);
                    mAdapter.update(m3UPlaylist.getPlaylistItems());
                }

                // Also reached when result is outside 1 to 34, so true means only that nothing
                // threw.
                return true;
            } catch (Exception ex) {
                // Logged under a fixed tag rather than TAG; any exception, from opening the file
                // or from a parser, is reported to onPostExecute only as false.
                Log.d("Google", "_loadFile: " + ex.toString());
                return false;
            }
        }

        /**
         * Inside this method the parameter result is the task's Boolean and hides the fragment's
         * Integer field of the same name; it is not checked, so a failed load still attaches the
         * adapter, which then holds nothing added by this task.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // setAdapter replaces the adapter from onCreateView with the one filled in the
            // background.
            mPlaylistList.setAdapter(mAdapter);

            // Scrolls back to the top only when the loaded list has at least one item, since an
            // empty list has no position 0 to scroll to.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
            mPlaylistList.getAdapter().getItemCount();
        }
    }
}
