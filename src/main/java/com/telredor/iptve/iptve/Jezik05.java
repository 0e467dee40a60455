/*
 * Shows one playlist file from the Download folder of external storage in a RecyclerView, as a
 * vertical list or a grid depending on a saved preference. onCreateView sets up the view, reads
 * the "Book" and "grupa" intent extras into result and grupa, and starts the inner AsyncTask on
 * list5.ghr. The task builds a fresh adapter on the main thread, fills it in the background with
 * the parser whose number matches result, and attaches it back on the main thread. The fragment
 * and the task share mAdapter, is and result, so result must be set before the task starts.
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

public class Jezik05 extends Fragment {


    /**
     * Root of external storage, read once when the class loads; every file path below is built
     * from it.
     */
    static final File DEFAULT_DIR = Environment
            .getExternalStorageDirectory();
    /**
     * Download folder under that root, the parent of all twelve list files.
     */
    public static final File dir = new File(DEFAULT_DIR.getPath()+"/Download");
    /**
     * Twelve fixed paths named list1.ghr to list12.ghr; this fragment reads only filelista5.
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
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";


    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();

    /**
     * One parser instance per group number 1 to 34, all created with the fragment; doInBackground
     * uses the one whose number equals result.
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
     * Opened in onCreateView from the private "save" preferences file.
     */
    SharedPreferences prefs;
    /**
     * Taken from the "grid" preference; false, the default, gives a single-column linear list.
     */
    boolean grid;
    SharedPreferences.Editor editor;

    RecyclerView mPlaylistList ;
    /**
     * Comes from the "Book" extra and defaults to 0. Comparing this boxed Integer with an int
     * literal unboxes it, so values match by number. Only 1 to 34 select a parser; any other value
     * parses nothing.
     */
    public Integer  result;
    /**
     * Static, so the value from the most recently created fragment is what every instance and any
     * other class sees.
     */
    public static Integer  grupa;
    public Jezik05() {
    }

    /**
     * Replaced in the task's onPreExecute, so the adapter made in onCreateView is shown only until
     * the task finishes.
     */
    PlaylistAdapter mAdapter;

    TextView mPlaylistParams;

    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();
    private String TAG = MainActivity.class.getSimpleName();
    private AlertDialog mBrowser = null;
    LinearLayoutManager layoutManager;


    ProgressBar spinner;

    /**
     * Shared stream field written both by loader and by doInBackground; the later write replaces
     * the earlier reference.
     */
    InputStream is;


    /**
     * Opens the bundled asset "data.db" into is. Any exception, including a NullPointerException
     * when the fragment has no host activity, is caught and logged, leaving is unchanged.
     */
    void loader(String filelista){
        try {
            is = getActivity().getAssets().open("data.db");
        }catch(Exception e){
            Log.d("Google", e.toString()+"");
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainv = inflater.inflate(R.layout.jezik05, container, false);

        mPlaylistList = (RecyclerView) mainv.findViewById(R.id.playlist_recycler);
        prefs = getActivity().getSharedPreferences("save",Context.MODE_PRIVATE);
        // Read on each view creation, so a changed preference takes effect the next time the view
        // is built.
        grid = prefs.getBoolean("grid",false);

        if(grid){
            // Portrait gives 4 columns and landscape 8; orientation is checked only when the view
            // is created.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            else
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        }
        else{
            // layoutManager is stored only in this branch, so the field stays null in grid mode.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        // An empty adapter is attached at once so the RecyclerView has an adapter before any data
        // has been parsed.
        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        // The background task reads result, so it is set before the task starts.
        Intent intent=getActivity().getIntent();
        // A missing "Book" extra gives 0, which matches no parser and ends with an empty list.
        result=intent.getIntExtra("Book", 0);
        grupa=intent.getIntExtra("grupa", 0);

        // Each call of onCreateView starts a new task, and the file read is always list5.ghr
        // whatever the group; AsyncTask.execute runs tasks one at a time on its default serial
        // executor.
        new _loadFilelista1().execute(filelista5.getPath());

        return  mainv;
    }


    /**
     * The inner class is non-static and keeps a reference to the fragment while it runs, which the
     * lint suppression accepts.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {

        /**
         * Runs on the main thread before doInBackground.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }

        /**
         * filePath[0] is the file to read. A missing file or any exception thrown by a parser is
         * caught below and turns into false.
         */
        @Override
        protected Boolean doInBackground(String... filePath) {
            try {
                is = new FileInputStream(new File(filePath[0]));
                // Parse the list with the parser of the selected group.
                if(result==1){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==2){
                    M3UPlaylist playlist = parsergrupa2.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==3){
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==4){
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==5){
                    M3UPlaylist playlist = parsergrupa5.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==6){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==7){
                    M3UPlaylist playlist = parsergrupa7.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==8){
                    M3UPlaylist playlist = parsergrupa8.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==9){
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==10){
                    M3UPlaylist playlist = parsergrupa10.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==11){
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==12){
                    M3UPlaylist playlist = parsergrupa12.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==13){
                    M3UPlaylist playlist = parsergrupa13.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==14){
                    M3UPlaylist playlist = parsergrupa14.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==15){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==16){
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==17){
                    M3UPlaylist playlist = parsergrupa17.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==18){
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==19){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==20){
                    M3UPlaylist playlist = parsergrupa20.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==21){
                    M3UPlaylist playlist = parsergrupa21.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==22){
                    M3UPlaylist playlist = parsergrupa22.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==23){
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==24){
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==25){
                    M3UPlaylist playlist = parsergrupa25.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==26){
                    M3UPlaylist playlist = parsergrupa26.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==27){
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==28){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==29){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                if(result==30){
                    M3UPlaylist playlist = parsergrupa30.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==31){
                    M3UPlaylist playlist = parsergrupa31.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==32){
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                if(result==33){
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }

                // Highest handled group; supporting another group needs a new parser field and a
                // matching branch here.
                if(result==34){
                    M3UPlaylist playlist = parsergrupa34.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());
                }
                // Returned even when no branch matched, so true does not mean any items were
                // loaded.
                return true;
            } catch (Exception e) {
                // Logged under the "Google" tag with a prefix naming the loader.
                Log.d("Google", "_loadFile: "+e.toString());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The filled adapter is attached whatever the outcome, so after a failure the list
            // shows whatever the new adapter holds, possibly nothing.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls to the top only when there is at least one item; with 0 items there is no
            // position to scroll to.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
            mPlaylistList.getAdapter().getItemCount();

        }
    }
}
