/*
 * Shows the entries of one playlist file, list12.ghr in the external-storage Download folder, in a
 * RecyclerView. onCreateView sets a list or grid layout from a saved preference, reads the "Book"
 * and "grupa" extras from the host activity's intent, and then starts a background task on that
 * file path. The task uses the "Book" value, kept in the shared result field, to pick one of 34
 * group parsers, puts the parsed items into a new adapter, and attaches that adapter on the main
 * thread. The fragment's fields hold the parser instances, the stream, the adapter and the
 * selector that onCreateView, the task and loader use together.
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

/**
 * Each instance builds all of its parser objects at construction, before any view exists, so they
 * are ready when the background task runs.
 */
public class Jezik12 extends Fragment {
    private static Login instance = null;
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Parser N is used only when result equals N, so the suffix of each field matches the "Book"
     * value that selects it.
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
     * Static, so it keeps the most recent "grupa" extra (0 when absent) for every instance and for
     * other classes.
     */
    public static Integer grupa;
    /**
     * Read once when the class loads, so later changes to the storage root are not picked up by
     * these paths.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * For example, if the storage root is /storage/emulated/0, filelista12 below is
     * /storage/emulated/0/Download/list12.ghr.
     */
    public static final File dir = new File(DEFA.getPath()+"/Download");
    /**
     * onCreateView passes filelista12 to the loading task, so in this fragment the selected parser
     * always reads list12.ghr.
     */
    static final File filelista1 = new File(dir.getPath()+"/list1.ghr");
    static final File filelista2 = new File(dir.getPath()+"/list2.ghr");
    static final File filelista3 = new File(dir.getPath()+"/list3.ghr");
    static final File filelista4 = new File(dir.getPath()+"/list4.ghr");
    static final File filelista5 = new File(dir.getPath()+"/list5.ghr");
    static final File filelista6 = new File(dir.getPath()+"/list6.ghr");
    static final File filelista7 = new File(dir.getPath()+"/list7.ghr");
    static final File filelista8 = new File(dir.getPath()+"/list8.ghr");
    static final File filelista9 = new File(dir.getPath()+"/list9.ghr");
    static final File filelista10 = new File(dir.getPath()+"/list10.ghr");
    static final File filelista11 = new File(dir.getPath()+"/list11.ghr");
    static final File filelista12 = new File(dir.getPath()+"/list12.ghr");

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();


    private String TAG = MainActivity.class.getSimpleName();

    /**
     * Opens the bundled asset data.db into the shared is field and replaces any earlier reference
     * there. If the open fails, including when the fragment is detached and getActivity() returns
     * null, the exception is only logged and is keeps its previous value.
     */
    void loader(String asas) {
        ///////////////Load///////////////////
        try{
            is = getActivity().getAssets().open("data.db");
        }catch(Exception e){
            Log.d( "Google" , "" + e.toString());
        }
    }
    PlaylistAdapter mAdapter;

    RecyclerView mPlaylistList;

    TextView mPlaylistParams;

    final public String urlLink = "http://playlists.example/lists/pvr.m3u8";

    /**
     * Shared by loader and the loading task, and the task overwrites it with a stream on the
     * playlist file.
     */
    InputStream is;

    /**
     * Selects the group parser. onCreateView sets it before it starts the task because
     * doInBackground reads it from the worker thread.
     */
    public Integer result;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    boolean grid;
    LinearLayoutManager layoutManager;

    final public String domain = "";

    ProgressBar spinner;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching (false), since the fragment manager adds the
        // returned view to its container itself.
        View view = layoutInflater.inflate(R.layout.jezik12, viewGroup, false);

        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the "save" preferences file.
        prefs = getActivity().getSharedPreferences("save", 0);
        // When the "grid" key was never saved, the default false gives the single-column list.
        grid = prefs.getBoolean("grid", false);

        if (grid) {
            int orientation =  getActivity().getResources().getConfiguration().orientation;
            // Portrait gets 4 columns. Landscape, and any other reported orientation, gets 8.
            switch(orientation){
                case Configuration.ORIENTATION_PORTRAIT:
                    mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    break;
                default:
                    mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
                    break;
            }
        }
        else
            {
                // Kept in a field only in list mode, so layoutManager stays null when the grid
                // branch runs.
                layoutManager = new LinearLayoutManager(getActivity());
                mPlaylistList.setLayoutManager(layoutManager);
            }

        // Gives the list an empty adapter to show while loading. onPreExecute then replaces this
        // reference before the background work starts.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // getIntExtra returns 0 when an extra is missing.
        final Intent s = getActivity().getIntent();
        // For example, Book=5 makes the task parse list12.ghr with parsergrupa5. A value of 0 or
        // anything outside 1 to 34 matches no branch, so the list stays empty.
        result = s.getIntExtra("Book",0);
        grupa= s.getIntExtra("grupa",0);
        // execute runs onPreExecute right away on this thread and queues doInBackground on a
        // worker thread.
        new _loadFilelista1().execute(filelista12.toString());

        return view;
    }

    /**
     * The non-static inner class keeps a reference to the fragment while it runs. The annotation
     * turns off the lint warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                is = new FileInputStream(new File(params[0]));
                // Here result is the fragment's Integer field, unboxed for each comparison. The
                // branches are separate ifs, but result holds one value, so at most one parser
                // runs and fills the adapter.
                if(result==1){
                    M3UPlaylist playlist1 = parsergrupa1.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==2){
                    M3UPlaylist playlist1 = parsergrupa2.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==3){
                    M3UPlaylist playlist1 = parsergrupa3.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==4){
                    M3UPlaylist playlist1 = parsergrupa4.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==5){
                    M3UPlaylist playlist1 = parsergrupa5.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==6){
                    M3UPlaylist playlist1 = parsergrupa6.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==7){
                    M3UPlaylist playlist1 = parsergrupa7.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==8){
                    M3UPlaylist playlist1 = parsergrupa8.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==9){
                    M3UPlaylist playlist1 = parsergrupa9.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==10){
                    M3UPlaylist playlist1 = parsergrupa10.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==11){
                    M3UPlaylist playlist1 = parsergrupa11.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==12){
                    M3UPlaylist playlist1 = parsergrupa12.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==13){
                    M3UPlaylist playlist1 = parsergrupa13.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==14){
                    M3UPlaylist playlist1 = parsergrupa14.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==15){
                    M3UPlaylist playlist1 = parsergrupa15.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==16){
                    M3UPlaylist playlist1 = parsergrupa16.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==17){
                    M3UPlaylist playlist1 = parsergrupa17.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==18){
                    M3UPlaylist playlist1 = parsergrupa18.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==19){
                    M3UPlaylist playlist1 = parsergrupa19.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==20){
                    M3UPlaylist playlist1 = parsergrupa20.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==21){
                    M3UPlaylist playlist1 = parsergrupa21.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==22){
                    M3UPlaylist playlist1 = parsergrupa22.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==23){
                    M3UPlaylist playlist1 = parsergrupa23.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==24){
                    M3UPlaylist playlist1 = parsergrupa24.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==25){
                    M3UPlaylist playlist1 = parsergrupa25.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==26){
                    M3UPlaylist playlist1 = parsergrupa26.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==27){
                    M3UPlaylist playlist1 = parsergrupa27.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==28){
                    M3UPlaylist playlist1 = parsergrupa28.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==29){
                    M3UPlaylist playlist1 = parsergrupa29.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==30){
                    M3UPlaylist playlist1 = parsergrupa30.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==31){
                    M3UPlaylist playlist1 = parsergrupa31.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==32){
                    M3UPlaylist playlist1 = parsergrupa32.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==33){
                    M3UPlaylist playlist1 = parsergrupa33.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==34){
                    M3UPlaylist playlist1 = parsergrupa34.parseFile(is);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                return true;

            } catch (Exception e) {
                Log.d( "Google" , "_loadFile: "+e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Replaces the placeholder adapter from onCreateView with the one filled in the
            // background, and does it on the main thread where views may be changed.
            mPlaylistList.setAdapter(mAdapter);

            // Scrolls only when there are items, so an empty result leaves the list untouched.
            if (mPlaylistList.getAdapter().getItemCount() > 0)
                mPlaylistList.smoothScrollToPosition(0);
            int size = mPlaylistList.getAdapter().getItemCount();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the thread that called execute, before doInBackground starts.
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }
    }
    private AlertDialog mBrowser = null;
}
