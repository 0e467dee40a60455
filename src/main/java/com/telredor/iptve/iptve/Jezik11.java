/*
 * Shows the entries of list11.ghr, taken from the device's external Download folder, in a
 * RecyclerView laid out as either a grid or a single-column list. onCreateView picks the layout
 * from the "grid" preference and attaches an empty PlaylistAdapter. It then reads the "Book" and
 * "grupa" intent extras and starts _loadFilelista1 on that file's path. The task's onPreExecute
 * creates a fresh adapter, doInBackground fills it through the parser chosen by the Book value,
 * and onPostExecute attaches it and scrolls to the top. The task reads result and replaces
 * mAdapter, both shared fields, so result has to be set before execute is called.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Jezik11 extends Fragment {

    /**
     * Root of external storage; the Download folder under it holds the list files named below.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath()+"/Download");
    /**
     * The list files are named list1.ghr through list12.ghr and sit side by side in Download; the
     * loading task in this class is started with the path of list11.ghr.
     */
    static final File filelista1 = new File(dir.getPath()+ "/list1.ghr");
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
    /**
     * Stream field shared by loader and the background task; each of them assigns it anew rather
     * than using a local stream.
     */
    InputStream is;
    /**
     * One parser instance per group number; doInBackground uses parsergrupaN when result equals N,
     * for N from 1 to 34.
     */
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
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
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Holds the "Book" intent extra set in onCreateView. It selects the group parser. A value of
     * 0, which is the default when the extra is absent, or any value above 34 matches no branch,
     * so the list stays empty.
     */
    public Integer result;
    private static Login instance = null;
    /**
     * Static, so the "grupa" extra read by the most recently created view is what every instance
     * sees.
     */
    public static Integer grupa;
    RecyclerView mPlaylistList;
    TextView mPlaylistParams;
    /**
     * Replaced in onPreExecute by a fresh adapter. The adapter attached in onCreateView stays on
     * screen until onPostExecute attaches the filled one.
     */
    PlaylistAdapter mAdapter;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ProgressBar spinner;
    /**
     * Copy of the "grid" preference, default false, read again on each view creation.
     */
    boolean grid;
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;

    /**
     * Opens the bundled asset data.db into the shared is field. A failure is only logged, and is
     * keeps whatever stream it held before.
     */
    void loader(String path_in) {
        try {
            is = getActivity().getAssets().open("data.db");

        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }

    /**
     * The steps run in a fixed order: layout, empty adapter, intent extras, then the task. The
     * task depends on result and mAdapter being in place by the time execute is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.jezik11, container, false);

        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);
        // Mode 0 is Context.MODE_PRIVATE, so the "save" preferences are private to the app.
        prefs = getActivity().getSharedPreferences("save", 0);
        grid = prefs.getBoolean("grid", false);

        // Grid mode uses 4 columns in portrait and 8 in landscape. This runs in onCreateView, so a
        // rotation that recreates the view picks the other column count.
        if (grid) {
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                GridLayoutManager glm = new GridLayoutManager(getActivity(), 4);
                mPlaylistList.setLayoutManager(glm);
            } else {
                GridLayoutManager glml = new GridLayoutManager(getActivity(), 8);
                mPlaylistList.setLayoutManager(glml);
            }
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }


        // Gives the list an attached, empty adapter while loading runs in the background.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The extras are read before execute so that doInBackground sees result. For example,
        // Book=5 makes the task parse the file with parsergrupa5, while a missing Book extra gives
        // 0 and an empty list.
        Intent myIntent = getActivity().getIntent();
        result = myIntent.getIntExtra("Book", 0);
        grupa = myIntent.getIntExtra("grupa", 0);
        // AsyncTask.execute has to be called on the main thread. A new task, and so a new parse of
        // list11.ghr, starts each time the view is created.
        new _loadFilelista1().execute(filelista11.getPath());
        return view;
    }

    /**
     * An inner, non-static task that keeps a reference to the enclosing fragment, which the lint
     * suppression acknowledges. It reads result and writes the shared is and mAdapter fields.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            // Any exception from opening or parsing, such as a missing list11.ghr, is caught
            // below, logged, and turned into a false result.
            try {
                is = new FileInputStream(new File(params[0]));

                // These are independent if checks, but at most one can match because result holds
                // a single value. With result 1, parsergrupa1 parses the stream and its items go
                // to the adapter that onPreExecute created.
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
                // True is also returned when no group number matched, in which case the adapter
                // has no items.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean playlistLoaded) {
            super.onPostExecute(playlistLoaded);

            mPlaylistList.setAdapter(mAdapter);
            int position = 0;

            // Scrolls only when there is at least one item, because with zero items position 0
            // does not exist.
            if (mPlaylistList.getAdapter().getItemCount() > position) {
                mPlaylistList.smoothScrollToPosition(position);
            }

            position = mPlaylistList.getAdapter().getItemCount();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }
    }
}
