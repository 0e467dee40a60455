/*
 * Shows a playlist as a scrolling list inside a fragment. onCreateView picks a grid or linear
 * layout from a saved preference and reads the "Book" and "grupa" numbers from the host activity's
 * Intent. It then starts a background task on a list file in the Download folder. The task's
 * onPreExecute builds a fresh adapter, doInBackground feeds the file to the group parser whose
 * number equals "Book", and onPostExecute attaches the filled adapter and scrolls to the top. The
 * fields result, mAdapter and assetStream are shared between onCreateView and the task, so result
 * must be set before execute is called.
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
 * Keeps its list state in instance fields that the inner task reads and writes. grupa is static,
 * so every instance of this fragment in the process shares it.
 */
public class Jezik03 extends Fragment {

    /**
     * Root of shared external storage, read once when the class loads. Every list-file path below
     * is built from it.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Built by joining the root path with "/Download". With a root path R, dir is R/Download and
     * filelista3 is R/Download/list3.ghr.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Twelve list files, list1.ghr to list12.ghr, in the Download folder. onCreateView passes
     * filelista3's path to the loading task.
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
    private static  Login instance = null;
    /**
     * Opened in onCreateView from the "save" preferences file.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    RecyclerView mPlaylistList;
    /**
     * Parser number taken from the Intent's "Book" extra, or 0 when the extra is absent.
     * doInBackground unboxes it in each of its 34 comparisons, so it must be assigned before the
     * task starts.
     */
    public Integer result;
    /**
     * Value of the "grid" preference, false when the preference was never stored.
     */
    boolean grid;
    /**
     * Shared stream slot that loader and doInBackground both assign. Whichever runs last decides
     * what it holds.
     */
    InputStream assetStream;
    /**
     * Points at the adapter attached in onCreateView only until onPreExecute replaces it with the
     * adapter that receives the parsed items.
     */
    PlaylistAdapter mAdapter;
    ProgressBar spinner;

    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * One group parser per number from 1 to 34, each created with the fragment. doInBackground
     * calls the one whose number equals result.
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
     * Built from MainActivity's simple name rather than this class. The log calls in this class
     * use the literal tag "Google" instead.
     */
    private String TAG = MainActivity.class.getSimpleName();
    LinearLayoutManager layoutManager;
    TextView mPlaylistParams;
    private AlertDialog mBrowser = null;
    public final String urlLink = "http://playlists.example/lists/pvr.m3u8";
    public final String domain = "";
    /**
     * Static, so every Jezik03 shares it. Set from the "grupa" extra, 0 when absent, and
     * overwritten by each later onCreateView.
     */
    public static Integer grupa;

    /**
     * The pathfile argument is not read: the stream always comes from the bundled asset data.db,
     * and it is stored in assetStream.
     */
    void loader(String pathfile)
    {
        try {
            assetStream = getActivity().getAssets().open("data.db");
        }
        catch (Exception e)
        {
            // A failed open is only logged. assetStream then keeps its previous value, which is
            // null if nothing assigned it before.
            Log.d("Google", e.toString()+"");
        }
    }

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment
     * after a configuration change or process restart.
     */
    public Jezik03() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.jezik03, container, false);
        mPlaylistList = (RecyclerView) rootView.findViewById(R.id.playlist_recycler);
        // Mode 0 is MODE_PRIVATE, so only this app can read the preferences file.
        prefs= getActivity().getSharedPreferences("save", 0);
        grid = prefs.getBoolean("grid", false);

        if(grid) {
            // Chooses the column count: 4 in portrait, and 8 in landscape or when the orientation
            // is undefined.
            if(getActivity().getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            else
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        }
        else {
            // Without the grid preference the items are laid out in a single vertical column.
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // An empty adapter is attached at once, so the RecyclerView has an adapter while the file
        // is still loading in the background.
        mAdapter = new PlaylistAdapter(getActivity());
        // With false, views already created are kept and recycled rather than removed. At this
        // point the adapter is still empty.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();

        Intent intent = getActivity().getIntent();
        // The default 0 matches none of the parser branches, so a missing "Book" extra ends with
        // an empty list.
        result = intent.getIntExtra("Book", 0);
        grupa=intent.getIntExtra("grupa", 0);
        // Always reads list3.ghr, whatever "Book" or "grupa" say. The task starts after result is
        // read from the Intent just above, so doInBackground sees the parser number.
        new _loadFilelista1().execute(filelista3.getPath());
        // Returns before loading finishes. The list fills in later, when onPostExecute runs on the
        // main thread.
        return rootView;
    }

    /**
     * An inner, non-static class, so it can reach the fragment's fields. The annotation silences
     * the lint warning about the task holding a reference to the fragment.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {

        // Parses the list file with the group parser selected by the "Book" extra
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // If the file is missing or unreadable, the exception goes to the catch block and
                // the method returns false. onPostExecute still runs and attaches the empty
                // adapter.
                assetStream = new FileInputStream(new File(params[0]));
                // These are independent ifs, but result holds one value, so at most one branch
                // runs. For example, result 5 sends list3.ghr through parsergrupa5, and its items
                // go into the adapter.
                if(result==1)
                {
                    M3UPlaylist playlist1 = parsergrupa1.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==2)
                {
                    M3UPlaylist playlist1 = parsergrupa2.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==3)
                {
                    M3UPlaylist playlist1 = parsergrupa3.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==4)
                {
                    M3UPlaylist playlist1 = parsergrupa4.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==5)
                {
                    M3UPlaylist playlist1 = parsergrupa5.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==6)
                {
                    M3UPlaylist playlist1 = parsergrupa6.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==7)
                {
                    M3UPlaylist playlist1 = parsergrupa7.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==8)
                {
                    M3UPlaylist playlist1 = parsergrupa8.parseFile(assetStream);
                    mAdapter.update(playlist1.getPlaylistItems());
                }
                if(result==9)
                {
                    M3UPlaylist playlist9 = parsergrupa9.parseFile(assetStream);
                    mAdapter.update(playlist9.getPlaylistItems());
                }
                if(result==10)
                {
                    M3UPlaylist playlist10 = parsergrupa10.parseFile(assetStream);
                    mAdapter.update(playlist10.getPlaylistItems());
                }
                if(result==11)
                {
                    M3UPlaylist playlist11 = parsergrupa11.parseFile(assetStream);
                    mAdapter.update(playlist11.getPlaylistItems());
                }
                if(result==12)
                {
                    M3UPlaylist playlist12 = parsergrupa12.parseFile(assetStream);
                    mAdapter.update(playlist12.getPlaylistItems());
                }
                if(result==13)
                {
                    M3UPlaylist playlist13 = parsergrupa13.parseFile(assetStream);
                    mAdapter.update(playlist13.getPlaylistItems());
                }
                if(result==14)
                {
                    M3UPlaylist playlist14 = parsergrupa14.parseFile(assetStream);
                    mAdapter.update(playlist14.getPlaylistItems());
                }
                if(result==15)
                {
                    M3UPlaylist playlist15 = parsergrupa15.parseFile(assetStream);
                    mAdapter.update(playlist15.getPlaylistItems());
                }
                if(result==16)
                {
                    M3UPlaylist playlist16 = parsergrupa16.parseFile(assetStream);
                    mAdapter.update(playlist16.getPlaylistItems());
                }
                if(result==17)
                {
                    M3UPlaylist playlist17 = parsergrupa17.parseFile(assetStream);
                    mAdapter.update(playlist17.getPlaylistItems());
                }
                if(result==18)
                {
                    M3UPlaylist playlist18 = parsergrupa18.parseFile(assetStream);
                    mAdapter.update(playlist18.getPlaylistItems());
                }
                if(result==19)
                {
                    M3UPlaylist playlist19 = parsergrupa19.parseFile(assetStream);
                    mAdapter.update(playlist19.getPlaylistItems());
                }
                if(result==20)
                {
                    M3UPlaylist playlist20 = parsergrupa20.parseFile(assetStream);
                    mAdapter.update(playlist20.getPlaylistItems());
                }
                if(result==21)
                {
                    M3UPlaylist playlist21 = parsergrupa21.parseFile(assetStream);
                    mAdapter.update(playlist21.getPlaylistItems());
                }
                if(result==22)
                {
                    M3UPlaylist playlist22 = parsergrupa22.parseFile(assetStream);
                    mAdapter.update(playlist22.getPlaylistItems());
                }
                if(result==23)
                {
                    M3UPlaylist playlist23 = parsergrupa23.parseFile(assetStream);
                    mAdapter.update(playlist23.getPlaylistItems());
                }
                if(result==24)
                {
                    M3UPlaylist playlist24 = parsergrupa24.parseFile(assetStream);
                    mAdapter.update(playlist24.getPlaylistItems());
                }
                if(result==25)
                {
                    M3UPlaylist playlist25 = parsergrupa25.parseFile(assetStream);
                    mAdapter.update(playlist25.getPlaylistItems());
                }
                if(result==26)
                {
                    M3UPlaylist playlist26 = parsergrupa26.parseFile(assetStream);
                    mAdapter.update(playlist26.getPlaylistItems());
                }
                if(result==27)
                {
                    M3UPlaylist playlist27 = parsergrupa27.parseFile(assetStream);
                    mAdapter.update(playlist27.getPlaylistItems());
                }
                if(result==28)
                {
                    M3UPlaylist playlist28 = parsergrupa28.parseFile(assetStream);
                    mAdapter.update(playlist28.getPlaylistItems());
                }
                if(result==29)
                {
                    M3UPlaylist playlist29 = parsergrupa29.parseFile(assetStream);
                    mAdapter.update(playlist29.getPlaylistItems());
                }
                if(result==30)
                {
                    M3UPlaylist playlist30 = parsergrupa30.parseFile(assetStream);
                    mAdapter.update(playlist30.getPlaylistItems());
                }
                if(result==31)
                {
                    M3UPlaylist playlist31 = parsergrupa31.parseFile(assetStream);
                    mAdapter.update(playlist31.getPlaylistItems());
                }
                if(result==32)
                {
                    M3UPlaylist playlist32 = parsergrupa32.parseFile(assetStream);
                    mAdapter.update(playlist32.getPlaylistItems());
                }
                if(result==33)
                {
                    M3UPlaylist playlist33 = parsergrupa33.parseFile(assetStream);
                    mAdapter.update(playlist33.getPlaylistItems());
                }
                if(result==34)
                {
                    M3UPlaylist playlist34 = parsergrupa34.parseFile(assetStream);
                    mAdapter.update(playlist34.getPlaylistItems());
                }
                // Also reached when result is outside 1 to 34. No parser runs in that case, and
                // the adapter stays empty.
                return true;
        }
            catch(Exception e){
            // Any exception from opening, parsing or updating lands here. The adapter keeps
            // whatever items were added before the failure.
            Log.d("Google", "_loadFile: "+e.toString());
                return false;
        }
    }

        /**
         * The parameter result hides the fragment's field of the same name: here it is the success
         * flag, not the parser number. The flag is never checked, so the adapter is attached
         * whether loading succeeded or failed.
         */
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Replaces the adapter set in onCreateView with the one filled in the background.
            mPlaylistList.setAdapter(mAdapter);

            // Scrolls only when there is at least one item. With 0 items, for example after a
            // failed parse, the scroll is skipped.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }
            int num = mPlaylistList.getAdapter().getItemCount();
        }

        /**
         * Runs on the main thread before doInBackground, so the new adapter exists before any
         * items are added to it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            // Parsed items go into a detached adapter, which onPostExecute attaches on the main thread.
            mAdapter = new PlaylistAdapter(getActivity());
        }
    }
    }
