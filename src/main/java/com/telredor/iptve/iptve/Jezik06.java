/*
 * Shows the playlist items parsed from list6.ghr in the device's Download folder, as a list or as
 * a grid. When the view is created, the fragment picks a layout manager from the saved "grid"
 * preference. It reads the "Book" and "grupa" extras from the hosting activity's intent and starts
 * a background task. That task parses the file with one of 34 group parsers, chosen by the "Book"
 * value, and fills a new PlaylistAdapter off the main thread. Only when the task finishes is that
 * adapter attached to the RecyclerView, so "Book" must be stored in result before the task runs.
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

//Jezik 6

public class Jezik06 extends Fragment {

    /**
     * Resolved once, when the class is loaded; every path below is built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Twelve list files share the same Download folder and naming pattern; this fragment reads
     * only list6.ghr.
     */
    static final File filelista1 = new File(dir.getPath() + "/list1.ghr");
    static final File filelista2 = new File(dir.getPath()  + "/list2.ghr");
    static final File filelista3 = new File(dir.getPath()  + "/list3.ghr");
    static final File filelista4 = new File(dir.getPath()  + "/list4.ghr");
    static final File filelista5 = new File(dir.getPath()  + "/list5.ghr");
    static final File filelista6 = new File(dir.getPath() + "/list6.ghr");
    static final File filelista7 = new File(dir.getPath()  + "/list7.ghr");
    static final File filelista8 = new File(dir.getPath()  + "/list8.ghr");
    static final File filelista9 = new File(dir.getPath()  + "/list9.ghr");
    static final File filelista10 = new File(dir.getPath() + "/list10.ghr");
    static final File filelista11 = new File(dir.getPath() + "/list11.ghr");
    static final File filelista12 = new File(dir.getPath() + "/list12.ghr");

    /**
     * Static, so the group from the intent can be reached without a fragment instance; in this
     * class it is only written.
     */
    public static Integer grupa;



    ProgressBar spinner;
    TextView mPlaylistParams;
    RecyclerView mPlaylistList;
    PlaylistAdapter mAdapter;
    /**
     * Shared stream field, overwritten both by loader and by the background task.
     */
    InputStream is;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    boolean grid;
    LinearLayoutManager layoutManager;
    /**
     * Every parser is built when the fragment is constructed; a load uses at most one of the 34
     * numbered group parsers.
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
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();


    /**
     * Holds the "Book" extra and selects the group parser in doInBackground, for example 7 selects
     * parsergrupa7; it is 0 when the extra is absent.
     */
    public Integer result;
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";



    /**
     * Opens the bundled asset "data.db" into is, whatever urlLink holds; an open failure is only
     * logged, leaving is unchanged.
     */
    void loader(String urlLink){
        try {
            is = getActivity().getAssets().open("data.db");

        } catch (Exception e) {

            Log.d("Google", "" + e.toString());
        }
    }

    private static Login instance = null;

    private String TAG = MainActivity.class.getSimpleName();

    private AlertDialog mBrowser = null;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay.
     */
    public Jezik06() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jezik06, container, false);

        mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences("save", 0);
        // A missing preference reads as false, which gives the single-column linear list.
        grid = prefs.getBoolean("grid", false);
        if (grid){
            // Portrait gives 4 columns; any other orientation, landscape or undefined, falls to
            // the else branch and gives 8.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(),4));
            }else{
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(),8));
            }
        }else{
            // layoutManager is only assigned in list mode and stays null in grid mode.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }




        mAdapter = new PlaylistAdapter(getActivity());
        // Shows an empty adapter at once, so the list has an adapter while the file is still being
        // parsed.
        mPlaylistList.swapAdapter(mAdapter,false);
        mAdapter.notifyDataSetChanged();

        // The group selection must be known before the background load reads it
        Intent i = getActivity().getIntent();
        // Both extras default to 0; with result 0 none of the 34 branches matches, so the task
        // ends with an empty list.
        result = i.getIntExtra("Book",0);
        grupa = i.getIntExtra("grupa",0);

        // Runs after result and grupa are set, because the task reads result on its worker thread;
        // each new view starts a fresh load of list6.ghr.
        new _loadFilelista1().execute(new String[]{filelista6.getPath()});

        return rootView;
    }


    /**
     * The inner class reads the fragment's result, mAdapter, parser fields and mPlaylistList
     * directly, which is why it is not static.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());


        }

        @Override
        protected Boolean doInBackground(String... params) {

            // Assigned only inside the branch that matches result.
            M3UPlaylist m3UPlaylist;

            // A missing or unreadable file throws here, so no parser runs and control goes to the
            // catch block.
            try {
                is = new FileInputStream(new File(params[0]));

                // The ifs are independent, but result holds one value, so at most one branch runs;
                // for example, result 12 parses with parsergrupa12 and loads its items into the
                // detached adapter.
                if(result == 1) {m3UPlaylist = parsergrupa1.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 2) {m3UPlaylist = parsergrupa2.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 3) {m3UPlaylist = parsergrupa3.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 4) {m3UPlaylist = parsergrupa4.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 5) {m3UPlaylist = parsergrupa5.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 6) {m3UPlaylist = parsergrupa6.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 7) {m3UPlaylist = parsergrupa7.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 8) {m3UPlaylist = parsergrupa8.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 9) {m3UPlaylist = parsergrupa9.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 10) {m3UPlaylist = parsergrupa10.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 11) {m3UPlaylist = parsergrupa11.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 12) {m3UPlaylist = parsergrupa12.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 13) {m3UPlaylist = parsergrupa13.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 14) {m3UPlaylist = parsergrupa14.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 15) {m3UPlaylist = parsergrupa15.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 16) {m3UPlaylist = parsergrupa16.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 17) {m3UPlaylist = parsergrupa17.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 18) {m3UPlaylist = parsergrupa18.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 19) {m3UPlaylist = parsergrupa19.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 20) {m3UPlaylist = parsergrupa20.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 21) {m3UPlaylist = parsergrupa21.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 22) {m3UPlaylist = parsergrupa22.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 23) {m3UPlaylist = parsergrupa23.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 24) {m3UPlaylist = parsergrupa24.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 25) {m3UPlaylist = parsergrupa25.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 26) {m3UPlaylist = parsergrupa26.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 27) {m3UPlaylist = parsergrupa27.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 28) {m3UPlaylist = parsergrupa28.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 29) {m3UPlaylist = parsergrupa29.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 30) {m3UPlaylist = parsergrupa30.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 31) {m3UPlaylist = parsergrupa31.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 32) {m3UPlaylist = parsergrupa32.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 33) {m3UPlaylist = parsergrupa33.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}
                if(result == 34) {m3UPlaylist = parsergrupa34.parseFile(is);mAdapter.update(m3UPlaylist.getPlaylistItems());}

                // Returned even when no branch matched.
                return true;

            } catch (Exception e) {

                // Any failure, from opening the file or from parsing, is logged under the tag
                // "Google" and reported as false.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Here result is the Boolean passed to this method, which shadows the fragment's
            // Integer field; it is only handed to super, so the adapter below is attached whether
            // or not the load succeeded.
            super.onPostExecute(result);
            // Runs on the main thread, replacing the empty adapter set in onCreateView with the
            // one filled in the background.
            mPlaylistList.setAdapter(mAdapter);

            // getAdapter returns the adapter attached just above; the list scrolls back to the top
            // only when it holds at least one item.
            if( mPlaylistList.getAdapter().getItemCount() > 0){
                mPlaylistList.smoothScrollToPosition(0);
            }

            int count = mPlaylistList.getAdapter().getItemCount();
        }
    }

}
