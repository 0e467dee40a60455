/*
 * Shows a channel list read from a playlist file in the device's Download folder. onCreateView
 * chooses a grid or linear layout from the saved "grid" preference and attaches an empty adapter.
 * It then reads the "Book" and "grupa" numbers from the hosting activity's intent and starts a
 * background task on the file. The task parses the file with the parser whose number equals "Book"
 * and fills a fresh adapter, which onPostExecute attaches on the main thread before scrolling to
 * the top. The fragment and its inner task share the fields result, is and mAdapter, so result
 * must be set before the task starts.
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

public class Jezik01 extends Fragment {


    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Each of the parsers numbered 1 to 34 is created with the fragment. doInBackground picks only
     * the one whose suffix equals result, so adding a group means adding both a field here and a
     * matching branch there.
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
    ArrayList<HashMap<String, String>> contactList = new ArrayList<>();

    /**
     * The framework re-creates fragments through a public no-argument constructor. domain is
     * final, so this is the only place it can be assigned.
     */
    public Jezik01()
    {
        this.domain = "";
    }

    private String TAG = MainActivity.class.getSimpleName();
    InputStream is;
    /**
     * Every instance holds the empty string here, because the only constructor assigns it.
     */
    public final String domain;
    private AlertDialog mBrowser = null;
    RecyclerView mPlaylistList;
    PlaylistAdapter mAdapter;
    LinearLayoutManager layoutManager;
    boolean grid;
    /**
     * Static, so one value is shared by all instances. Each onCreateView overwrites it with the
     * latest intent's "grupa" extra, or 0 when the extra is absent.
     */
    public static Integer grupa;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Holds the "Book" extra, or 0 when it is absent. With 0, or any value outside 1 to 34, no
     * parser branch runs and the list stays empty.
     */
    public Integer result;
    ProgressBar spinner;
    /**
     * These static paths are computed once, when the class loads. They resolve to the external
     * storage root plus "/Download/list1.ghr"; a root of /storage/emulated/0 gives
     * /storage/emulated/0/Download/list1.ghr.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath()+"/Download");
    static final File filelista1 = new File(dir.getPath() + "/list1.ghr");
    private static Login instance = null;
    TextView mPlaylistParams;

    /**
     * Opens the bundled asset "data.db" into the shared stream field is, replacing whatever stream
     * it held. On failure the exception is only logged and is keeps its previous value.
     */
    void loader(String listic) {
        try {
            is = this.getActivity().getAssets().open("data"+".db");
        } catch (Exception vp) {
            Log.d("Google", "" +vp.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.jezik01, container, false);
        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);
        // Checks for settings
        prefs = this.getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        // The default of false means a missing preference gives the linear list.
        grid = prefs.getBoolean("grid", false);
        if (grid == true) {
            // Apply Grid layout for channel list
            // Check for orientation
            int orientation = getActivity().getResources().getConfiguration().orientation;
            // Portrait uses 4 columns; any other orientation, including an undefined one, uses 8.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else{
            // Apply linear layout for channel list
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // Apply Adapter
        mAdapter = new PlaylistAdapter(getActivity());
        // An empty adapter is attached at once so the list exists before parsing finishes. Passing
        // false to swapAdapter lets RecyclerView discard views held for the old adapter.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();
        Intent nn = getActivity().getIntent();
        // result is read here, before the task is started below, because doInBackground uses it to
        // pick the parser.
        result = nn.getIntExtra("Book", 0);
        grupa = nn.getIntExtra("grupa", 0);
        // Loads the playlist file from the Download directory
        new _loadFilelista1().execute(filelista1.getPath());
        return view;
    }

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
            try {
                is = new FileInputStream(new File(params[0]));
                // The branches are separate if statements, but result holds one value, so at most
                // one of them runs. For example, result 3 runs only the parsergrupa3 branch, which
                // hands its items to the detached adapter through update. Comparing the Integer
                // field with an int literal unboxes it.
                if(result == 1){
                    M3UPlaylist playlist = parsergrupa1.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 2){
                    M3UPlaylist playlist = parsergrupa2.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 3){
                    M3UPlaylist playlist = parsergrupa3.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 4){
                    M3UPlaylist playlist = parsergrupa4.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 5){
                    M3UPlaylist playlist = parsergrupa5.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 6){
                    M3UPlaylist playlist = parsergrupa6.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 7){
                    M3UPlaylist playlist = parsergrupa7.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 8){
                    M3UPlaylist playlist = parsergrupa8.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 9){
                    M3UPlaylist playlist = parsergrupa9.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 10){
                    M3UPlaylist playlist = parsergrupa10.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 11){
                    M3UPlaylist playlist = parsergrupa11.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 12){
                    M3UPlaylist playlist = parsergrupa12.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 13){
                    M3UPlaylist playlist = parsergrupa13.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 14){
                    M3UPlaylist playlist = parsergrupa14.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 15){
                    M3UPlaylist playlist = parsergrupa15.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 16){
                    M3UPlaylist playlist = parsergrupa16.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 17){
                    M3UPlaylist playlist = parsergrupa17.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 18){
                    M3UPlaylist playlist = parsergrupa18.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 19){
                    M3UPlaylist playlist = parsergrupa19.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 20){
                    M3UPlaylist playlist = parsergrupa20.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 21){
                    M3UPlaylist playlist = parsergrupa21.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 22){
                    M3UPlaylist playlist = parsergrupa22.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 23){
                    M3UPlaylist playlist = parsergrupa23.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 24){
                    M3UPlaylist playlist = parsergrupa24.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 25){
                    M3UPlaylist playlist = parsergrupa25.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 26){
                    M3UPlaylist playlist = parsergrupa26.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 27){
                    M3UPlaylist playlist = parsergrupa27.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 28){
                    M3UPlaylist playlist = parsergrupa28.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 29){
                    M3UPlaylist playlist = parsergrupa29.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 30){
                    M3UPlaylist playlist = parsergrupa30.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 31){
                    M3UPlaylist playlist = parsergrupa31.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 32){
                    M3UPlaylist playlist = parsergrupa32.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 33){
                    M3UPlaylist playlist = parsergrupa33.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                if(result == 34){
                    M3UPlaylist playlist = parsergrupa34.parseFile(is);
                    mAdapter.update(playlist.getPlaylistItems());}

                // true is returned whenever no exception was thrown, including when no branch
                // matched and the adapter stayed empty.
                return true;
            } catch (Exception x) {
                Log.d("Google", "_loadFile: " + x.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            //setAdapter assigns the adapter to a recycler view
            mPlaylistList.setAdapter(mAdapter);
            // Scroll to top after opening new playlist
            if ( mPlaylistList.getAdapter().getItemCount() > 0 ) {
                mPlaylistList.smoothScrollToPosition(0);
            }
            mPlaylistList.getAdapter().getItemCount();
        }
    }
}
