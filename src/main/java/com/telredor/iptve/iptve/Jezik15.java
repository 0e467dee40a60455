/*
 * A fragment that shows a playlist as a RecyclerView, laid out as a single-column list or a grid
 * depending on a saved preference. When the view is created, it attaches an empty adapter and
 * reads two integer extras from the hosting activity's intent. The nested AsyncTask takes a file
 * path, parses the file with the one parser whose number matches the `Book` extra (1 to 34), and
 * fills a fresh adapter. When the task finishes, it attaches that adapter to the list. The task
 * reads `result`, `mAdapter` and `mPlaylistList`, so onCreateView must have run before the task is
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import static android.content.Context.MODE_PRIVATE;

public class Jezik15 extends Fragment{

    /**
     * Set in onCreateView from the intent extra "grupa", defaulting to 0. Because it is static,
     * the value is shared by every instance and is replaced by whichever instance was created
     * last.
     */
    public static Integer grupa;

    /**
     * The root of shared external storage, resolved once when the class loads. The Download folder
     * below is built by appending "/Download" to its path.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Twelve fixed file locations, list1.ghr through list12.ghr, all inside that Download folder
     * and fixed at class load time.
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

    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";


    /**
     * A stream shared by loader() and the background task, so it holds whichever stream was opened
     * most recently.
     */
    InputStream is;

    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parsers numbered 1 to 34. doInBackground maps a `result` value of n to parsergrupaN; for
     * example, a value of 12 uses parsergrupa12.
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
     * Opens the bundled asset "data.db" into the shared `is` field. On any failure, the exception
     * is logged and `is` keeps its previous value. The fragment must be attached, because the
     * asset manager comes from getActivity().
     */
    void loader(String b) {
        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", ""+e.toString());
        }
    }

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private static Login instance = null;
    private String TAG = MainActivity.class.getSimpleName();


    private AlertDialog mBrowser = null;
    RecyclerView mPlaylistList;
    LinearLayoutManager layoutManager;
    PlaylistAdapter mAdapter;
    /**
     * The "save" preference file, in private mode, read in onCreateView to choose the layout.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    boolean grid;
    ProgressBar spinner;
    TextView mPlaylistParams;

    /**
     * The parser selector, taken from the intent extra "Book". It is compared as an unboxed int,
     * so a null value would throw NullPointerException inside the task, where it is caught.
     */
    public Integer result;

    /**
     * Builds the view and picks a layout manager, then attaches an empty adapter and records the
     * two intent extras. It does not start any loading; the items appear only after
     * _loadFilelista1 has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jezik15, container, false);

        mPlaylistList = view.findViewById(R.id.playlist_recycler);

        prefs = getActivity().getSharedPreferences("save",MODE_PRIVATE);
        // When the "grid" key is missing it reads as false, so the list layout is used by default.
        grid = prefs.getBoolean("grid",false);


        if(grid) {
            // A grid uses 4 columns in portrait and 8 in any other orientation. For example, with
            // grid=true on a landscape screen, each row holds 8 items.
            if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        }
        else {layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);}

        mAdapter = new PlaylistAdapter(getActivity());
        // Passing false keeps the current item views instead of removing and recycling them. The
        // new adapter starts empty, so the list shows nothing yet.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();



        Intent i = getActivity().getIntent();
        // A missing "Book" extra gives 0, which matches no parser branch, so a later load would
        // finish with an empty list.
        result = i.getIntExtra("Book",0);
        grupa = i.getIntExtra("grupa", 0);

        return view;


    }


    /**
     * The task is a non-static inner class, so it holds a reference to the fragment; the
     * annotation only silences lint's warning about that. Execute it with the playlist file path
     * as the first argument.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {

        // Parses the given playlist file with the parser of the selected group
        @Override
        protected Boolean doInBackground(String... params) {


            // A missing or unreadable file, or a call with no arguments, throws here and is
            // handled by the catch below, which returns false.
            try {
                is = new FileInputStream(new File(params[0]));
                // The values 1 to 34 are distinct, so at most one branch runs for a given
                // `result`. Each branch parses the whole stream and passes the parsed items to the
                // adapter that onPreExecute created.
                if(result == 1) {
                    M3UPlaylist playlistp1 = parsergrupa1.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 2) {
                    M3UPlaylist playlistp1 = parsergrupa2.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 3) {
                    M3UPlaylist playlistp1 = parsergrupa3.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 4) {
                    M3UPlaylist playlistp1 = parsergrupa4.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 5) {
                    M3UPlaylist playlistp1 = parsergrupa5.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 6) {
                    M3UPlaylist playlistp1 = parsergrupa6.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 7) {
                M3UPlaylist playlistp1 = parsergrupa7.parseFile(is);
                mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 8) {
                    M3UPlaylist playlistp1 = parsergrupa8.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 9) {
                    M3UPlaylist playlistp1 = parsergrupa9.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 10) {
                    M3UPlaylist playlistp1 = parsergrupa10.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 11) {
                    M3UPlaylist playlistp1 = parsergrupa11.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 12) {
                    M3UPlaylist playlistp1 = parsergrupa12.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 13) {
                    M3UPlaylist playlistp1 = parsergrupa13.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 14) {
                    M3UPlaylist playlistp1 = parsergrupa14.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 15) {
                    M3UPlaylist playlistp1 = parsergrupa15.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 16) {
                    M3UPlaylist playlistp1 = parsergrupa16.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 17) {
                    M3UPlaylist playlistp1 = parsergrupa17.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 18) {
                    M3UPlaylist playlistp1 = parsergrupa18.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 19) {
                    M3UPlaylist playlistp1 = parsergrupa19.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 20) {
                    M3UPlaylist playlistp1 = parsergrupa20.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 21) {
                    M3UPlaylist playlistp1 = parsergrupa21.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 22) {
                    M3UPlaylist playlistp1 = parsergrupa22.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 23) {
                    M3UPlaylist playlistp1 = parsergrupa23.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 24) {
                    M3UPlaylist playlistp1 = parsergrupa24.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 25) {
                    M3UPlaylist playlistp1 = parsergrupa25.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 26) {
                    M3UPlaylist playlistp1 = parsergrupa26.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 27) {
                    M3UPlaylist playlistp1 = parsergrupa27.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 28) {
                    M3UPlaylist playlistp1 = parsergrupa28.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 29) {
                    M3UPlaylist playlistp1 = parsergrupa29.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 30) {
                    M3UPlaylist playlistp1 = parsergrupa30.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 31) {
                    M3UPlaylist playlistp1 = parsergrupa31.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 32) {
                    M3UPlaylist playlistp1 = parsergrupa32.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 33) {
                    M3UPlaylist playlistp1 = parsergrupa33.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                if(result == 34) {
                    M3UPlaylist playlistp1 = parsergrupa34.parseFile(is);
                    mAdapter.update(playlistp1.getPlaylistItems());
                }
                // Returns true even when `result` is outside 1 to 34 and no parser ran.
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }



        /**
         * Runs on the main thread after parsing. It attaches the adapter filled in the background
         * whether parsing succeeded or not; the Boolean parameter, which shadows the `result`
         * field, is not consulted.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mPlaylistList.setAdapter(mAdapter);
            // The scroll back to the first item happens only when at least one item was loaded,
            // since an empty adapter has no position 0.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
            mPlaylistList.getAdapter().getItemCount();
        }

    }

}
