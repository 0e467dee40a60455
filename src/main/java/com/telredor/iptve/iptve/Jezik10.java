/*
 * Shows an M3U playlist as a scrolling list or grid inside a fragment. onCreateView picks the
 * layout from the saved "grid" preference and attaches an empty PlaylistAdapter. It then reads the
 * "Book" and "grupa" intent extras and starts _loadFilelista1 on the list10.ghr file in the
 * external Download folder. In the background step, the task passes the file stream to the parser
 * whose number matches result and fills a fresh adapter, which onPostExecute attaches on the main
 * thread. The fields result, is and mAdapter are shared between the fragment and the task, so
 * result has to be set before execute is called.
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
 * Suppresses the deprecation warnings raised by AsyncTask and
 * Environment.getExternalStorageDirectory, both used below.
 */
@SuppressWarnings("deprecation")
public class Jezik10 extends Fragment{
    /**
     * The list view is also touched by the loader task, which replaces its adapter once parsing
     * ends.
     */
    RecyclerView mPlaylistList;
    SharedPreferences prefs;
    TextView mPlaylistParams;
    /**
     * Reassigned twice per load: first in onCreateView, then in the task's onPreExecute, so after
     * a load it points to the adapter the task filled.
     */
    PlaylistAdapter mAdapter;
    public final String urlLink = "http://iptv-lists.example/lists/pvr.m3u8";
    public final String domain = "";
    SharedPreferences.Editor editor;
    /**
     * Root of shared external storage; the paths below are built from it by string concatenation,
     * so dir is "<root>/Download".
     */
    final static File DEFA = Environment.getExternalStorageDirectory();
    public final static File dir = new File(DEFA.getPath() + "/Download");
    /**
     * One file per numbered list, listN.ghr in the Download folder; onCreateView passes the path
     * of filelista10 to the loader task.
     */
    final static File filelista1 = new File(dir.getPath() + "/list1.ghr");
    final static File filelista2 = new File(dir.getPath() + "/list2.ghr");
    final static File filelista3 = new File(dir.getPath() + "/list3.ghr");
    final static File filelista4 = new File(dir.getPath() + "/list4.ghr");
    final static File filelista5 = new File(dir.getPath() + "/list5.ghr");
    final static File filelista6 = new File(dir.getPath() + "/list6.ghr");
    final static File filelista7 = new File(dir.getPath() + "/list7.ghr");
    final static File filelista8 = new File(dir.getPath() + "/list8.ghr");
    final static File filelista9 = new File(dir.getPath() + "/list9.ghr");
    final static File filelista10 = new File(dir.getPath() + "/list10.ghr");
    final static File filelista11 = new File(dir.getPath() + "/list11.ghr");
    final static File filelista12 = new File(dir.getPath() + "/list12.ghr");
    /**
     * Static, so it holds the "grupa" extra of the most recently created instance and is shared by
     * all instances, not kept per fragment.
     */
    public static Integer grupa;
    private static Login instance = null;
    /**
     * Cached copy of the "grid" preference; it decides between the grid and linear layouts in
     * onCreateView.
     */
    boolean grid;
    ProgressBar spinner;
    /**
     * Group number taken from the "Book" extra; values 1 to 34 select a parser in the task, and
     * any other value leaves the list empty.
     */
    public Integer result;
    /**
     * Written by both loader and the task's doInBackground, so whichever runs last decides what
     * stream the field refers to.
     */
    InputStream is;
    /**
     * Thirty-five parser objects are built with every fragment instance, one general parser plus
     * one per group 1 to 34, even though a single load uses at most one of them.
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
    private String TAG = MainActivity.class.getSimpleName();
    LinearLayoutManager layoutManager;
    private AlertDialog mBrowser = null;

    /**
     * Opens the bundled asset data.db into the shared field is; if the open throws, the exception
     * is only logged under tag "Google" and is keeps its earlier value.
     */
    void loader(final String lang) {
        try {
            is = getActivity().getAssets().open("data.db");
        }

        catch (Exception e) {
            Log.d("Google",""+e.toString());
        }
    }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
        // Inflated without attaching to container (false), because the fragment manager adds the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.jezik10, container, false);
        mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);
        // Mode 0 is Context.MODE_PRIVATE; the "save" file holds the user's display settings, here
        // the "grid" flag.
        prefs = this.getActivity().getSharedPreferences("save", 0);
        // Defaults to false, so a first run with no saved setting gets the single-column linear
        // list.
        grid=prefs.getBoolean("grid", false);
        // In grid mode the span count follows the current orientation, 4 columns in portrait and 8
        // in landscape; rotating recreates the view, which recomputes it.
        if (grid) {
            int orientation = getActivity().getResources().getConfiguration().orientation;
            if(orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(),4));
            }
            else {
                // In landscape
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(),8));
            }

        }
        else {
            // The linear manager is kept in a field; the grid branch leaves layoutManager null.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // A placeholder adapter so the list has an adapter before loading; the task replaces it
        // with its own instance.
        mAdapter = new PlaylistAdapter(getActivity());
        // swapAdapter with false lets the RecyclerView drop its recycled views instead of reusing
        // them with the new adapter.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

            Intent intent = getActivity().getIntent();
    // getIntExtra returns 0 when the extra is missing; 0 matches none of the branches in
    // doInBackground, so the task finishes with an empty list. With Book=7, parsergrupa7 parses
    // the file.
    result = intent.getIntExtra("Book", 0);
    // Also defaults to 0 when the "grupa" extra is missing.
    grupa=intent.getIntExtra("grupa",0);

        // The loader task reads result, so it starts after result is set
        new _loadFilelista1().execute(filelista10.getPath());

        return rootView;
        }

    /**
     * The task is an inner class holding a reference to this fragment, which is what the lint
     * check being suppressed reports.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Runs off the main thread; its only input is the file path, and it reads result and
         * mAdapter from the enclosing fragment.
         */
        @Override
        protected Boolean doInBackground(String... Params) {
            try {

                is = new FileInputStream(new File(Params[0]));
                // The branches are independent ifs, but since result holds one number at most one
                // of them runs. Each unboxes result to int for the comparison, parses the whole
                // stream with its group parser and pushes the resulting items into the adapter.
                if (result==1) {
                    M3UPlaylist playlistss = parsergrupa1.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==2) {
                    M3UPlaylist playlistss = parsergrupa2.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==3) {
                    M3UPlaylist playlistss = parsergrupa3.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==4) {
                    M3UPlaylist playlistss = parsergrupa4.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==5) {
                    M3UPlaylist playlistss = parsergrupa5.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==6) {
                    M3UPlaylist playlistss = parsergrupa6.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==7) {
                    M3UPlaylist playlistss = parsergrupa7.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==8) {
                    M3UPlaylist playlistss = parsergrupa8.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==9) {
                    M3UPlaylist playlistss = parsergrupa9.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==10) {
                    M3UPlaylist playlistss = parsergrupa10.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==11) {
                    M3UPlaylist playlistss = parsergrupa11.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==12) {
                    M3UPlaylist playlistss = parsergrupa12.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==13) {
                    M3UPlaylist playlistss = parsergrupa13.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==14) {
                    M3UPlaylist playlistss = parsergrupa14.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==15) {
                    M3UPlaylist playlistss = parsergrupa15.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==16) {
                    M3UPlaylist playlistss = parsergrupa16.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==17) {
                    M3UPlaylist playlistss = parsergrupa17.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==18) {
                    M3UPlaylist playlistss = parsergrupa18.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==19) {
                    M3UPlaylist playlistss = parsergrupa19.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==20) {
                    M3UPlaylist playlistss = parsergrupa20.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==21) {
                    M3UPlaylist playlistss = parsergrupa21.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==22) {
                    M3UPlaylist playlistss = parsergrupa22.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==23) {
                    M3UPlaylist playlistss = parsergrupa23.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==24) {
                    M3UPlaylist playlistss = parsergrupa24.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==25) {
                    M3UPlaylist playlistss = parsergrupa25.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==26) {
                    M3UPlaylist playlistss = parsergrupa26.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==27) {
                    M3UPlaylist playlistss = parsergrupa27.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==28) {
                    M3UPlaylist playlistss = parsergrupa28.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==29) {
                    M3UPlaylist playlistss = parsergrupa29.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==30) {
                    M3UPlaylist playlistss = parsergrupa30.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==31) {
                    M3UPlaylist playlistss = parsergrupa31.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==32) {
                    M3UPlaylist playlistss = parsergrupa32.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==33) {
                    M3UPlaylist playlistss = parsergrupa33.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }
                if (result==34) {
                    M3UPlaylist playlistss = parsergrupa34.parseFile(is);
                    mAdapter.update(playlistss.getPlaylistItems());
                }

                // Also reached when result is outside 1 to 34, in which case nothing was parsed
                // and the adapter has no items.
                return true;
            } catch (Exception e) {
                // Any failure, from opening the file to parsing, is logged under tag "Google" with
                // the "_loadFile: " prefix, and false is returned.
                Log.d("Google","_loadFile: " +  e.toString());
                return false;
            }
        }
        /**
         * Runs on the main thread after doInBackground; the Boolean is not checked, so after a
         * failure an empty or partly filled adapter is still attached.
         */
        @Override
        protected void onPostExecute(Boolean value) {
            super.onPostExecute(value);
            // Replaces the placeholder adapter from onCreateView with the one filled in the
            // background.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls only when there are items; with 0 items, as when result matched no parser,
            // the list is left as is.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
            mPlaylistList.getAdapter().getItemCount();
        }

        /**
         * Runs on the main thread before doInBackground, so the adapter exists before parsing
         * writes into it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }



    }
}
