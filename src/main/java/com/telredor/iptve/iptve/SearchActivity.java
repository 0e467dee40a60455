/*
 * Shows a searchable list built from one of ten playlist files in the external-storage Download
 * folder, and drives an interstitial ad through the static mInterstitialAd. onCreate reads the
 * saved integer "broj" from the "save" preferences into result, shows the spinner and starts the
 * one AsyncTask whose number matches, passing it the matching file path. That task parses the file
 * off the main thread with the shared parseruniverzal. Then, on the main thread, it hands the
 * items to mAdapter, hides the spinner and reattaches the adapter. The options-menu SearchView
 * filters mAdapter on each text change, and the fields result, is, mAdapter, spinner and
 * mPlaylistList are shared between the activity and its inner tasks.
 */
package com.telredor.iptve.iptve;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;

import com.PinkiePie;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class SearchActivity extends AppCompatActivity {
    /**
     * Resolved once when the class loads, so every path built from it below stays fixed for the
     * life of the process.
     */
    static final File DEFA = Environment.getExternalStorageDirectory();
    /**
     * Folder holding the playlist files; for example, a storage root of /storage/emulated/0 gives
     * /storage/emulated/0/Download.
     */
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Playlist file for saved index 1; the nine fields below follow the same pattern, so index 3
     * maps to Download/list3.ghr and index 10 to Download/list10.ghr.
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
    /**
     * Static flag checked by onResume; onCreate resets it to false, and onResume clears it only
     * once the interstitial reports loaded.
     */
    public static boolean player;
    /**
     * Shown by onCreate before a load starts and hidden by whichever load task reaches
     * onPostExecute.
     */
    ProgressBar spinner;
    /**
     * Single adapter shared by the load tasks, which fill it through update, and by the search
     * listener, which filters it.
     */
    PlaylistAdapter mAdapter;
    /**
     * Holds the most recent stream opened by loader, _loadFile or a numbered task; each assignment
     * replaces the previous reference.
     */
    InputStream is;
    RecyclerView mPlaylistList;
    private void setUpRecyclerView() {

    }
    /**
     * Static so that showAdd can reach it without an activity instance; it stays null until
     * onCreate of some SearchActivity has run.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Requires onCreate to have assigned mInterstitialAd first, or the isLoaded call has no object
     * to run on; calls PinkiePie.DianePie() only when the interstitial reports loaded, and
     * otherwise just logs.
     */
    public  static void showAdd(){
        if (mInterstitialAd.isLoaded()) {
            PinkiePie.DianePie();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
    /**
     * One parser per activity instance, shared by all ten numbered tasks; onCreate starts at most
     * one of them.
     */
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
       /**
        * Opens the bundled asset data.db into is; if opening throws, the exception is logged and
        * is keeps its previous value.
        */
       void loader (String name1) {
        try {
            is = getAssets().open("data.db");
        } catch (Exception e){
            Log.d("Google", ""+e.toString());
        }
    }
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Boxed copy of the saved index; getInt returns a primitive, so this is never null when the
     * tasks unbox it in their == checks.
     */
    public Integer result;
     LinearLayoutManager layoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search");
        mPlaylistList = findViewById(R.id.playlist_recycler);
        spinner = findViewById(R.id.login_progress);
        player = false;
        // Private preferences file that supplies the saved playlist index read below.
        prefs = getSharedPreferences("save",MODE_PRIVATE);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(false);
        mPlaylistList.setLayoutManager(layoutManager);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        PinkiePie.DianePie();
        // Assigned here so that showAdd and onResume can use it once onCreate has run.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        new AdRequest.Builder().build();
        PinkiePie.DianePie();
        // onAdLoaded does nothing; onAdClosed builds a new request and calls PinkiePie.DianePie()
        // each time the interstitial is dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {
                new AdRequest.Builder().build();
                PinkiePie.DianePie();

            }
        });
        // index of the saved playlist whose file gets loaded
        result = prefs.getInt("broj",0);
        // Created empty and attached before any file is parsed, so the list shows nothing until a
        // load task calls update.
        mAdapter = new PlaylistAdapter(this);
        // Passing false keeps existing item views instead of removing and recycling them; the list
        // has none yet at this point.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();
        // Stays visible until a task's onPostExecute hides it; if result is outside 1 to 10, no
        // task starts and nothing here hides it.
        spinner.setVisibility(View.VISIBLE);
        // Since result holds one value, at most one of these ten checks matches; for example, a
        // saved broj of 4 starts only _loadFilelista4, with the list4.ghr path.
        if(result==1)new _loadFilelista1().execute(filelista1.getPath());
        if(result==2)new _loadFilelista2().execute(filelista2.getPath());
        if(result==3)new _loadFilelista3().execute(filelista3.getPath());
        if(result==4)new _loadFilelista4().execute(filelista4.getPath());
        if(result==5)new _loadFilelista5().execute(filelista5.getPath());
        if(result==6)new _loadFilelista6().execute(filelista6.getPath());
        if(result==7)new _loadFilelista7().execute(filelista7.getPath());
        if(result==8)new _loadFilelista8().execute(filelista8.getPath());
        if(result==9)new _loadFilelista9().execute(filelista9.getPath());
        if(result==10)new _loadFilelista10().execute(filelista10.getPath());

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.example_menu, menu);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Makes the keyboard offer a Done action for the search field.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every change, so clearing the text passes an empty string; the adapter's
                // filter decides what an empty query shows.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });


        return true;
    }






    @Override
    public void onResume() {
        super.onResume();
        if(player){
            Log.e("Google", "resume: " );
            if (mInterstitialAd.isLoaded()) {
                PinkiePie.DianePie();
                player = false;
            }
        }

    }



    /**
     * Loads list10.ghr when the saved index is 10. Every numbered task has this shape:
     * doInBackground opens the path, parses it only if result matches the task's number and keeps
     * the playlist in loaded. onPostExecute then runs on the main thread and pushes the items into
     * the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean>
    {
        /**
         * Written on the background thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground returns; it stays null if parsing was skipped or threw.
         */
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            // try-with-resources closes in when the block exits, so parsing has to finish inside
            // it; is still refers to the closed stream afterwards.
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                // Here result is the activity's Integer field, unboxed for the comparison with 10.
                if(result==10){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                // true only means that no exception was thrown; it is also returned when the check
                // above skipped parsing.
                return true;
            }
            catch (Exception exception)
            {
                // A missing file or a parser exception ends up here; loaded stays null, so
                // onPostExecute leaves the adapter's data unchanged.
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            // Inside this method, result is the Boolean parameter, which shadows the activity
            // field; the code below decides from loaded instead.
            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            // Hidden whether the load succeeded or not.
            spinner.setVisibility(View.GONE);
            // Reattaching the adapter on the main thread makes the list show what update() stored
            // after the background step.
            mPlaylistList.setAdapter(mAdapter);
            // Scrolls to the top only when the adapter holds items; after an empty or failed load,
            // the list is left where it is.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow as _loadFilelista10, for list9.ghr and saved index 9.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                // Parses only when the activity field result is 9; otherwise loaded stays null and
                // the adapter is not updated.
                if(result==9){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow for list8.ghr and saved index 8.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                // The activity field result, not the Boolean parameter of onPostExecute, decides
                // whether list8.ghr is parsed.
                if(result==8){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow for list7.ghr and saved index 7.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                if(result==7){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow for list6.ghr and saved index 6; like the three tasks above it, it shows the
     * spinner again in onPreExecute.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                if(result==6){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow for list5.ghr and saved index 5; its onPreExecute does not touch the spinner,
     * which onCreate has already made visible.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                if(result==5){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow for list4.ghr and saved index 4, relying on the spinner that onCreate showed.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista4 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                if(result==4){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Parses list3.ghr without checking result, unlike the other numbered tasks; onCreate starts
     * it only when result is 3, so the outcome is the same.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista3 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                // Runs whenever the file opens, so loaded is set on every successful parse of
                // list3.ghr.
                M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                loaded = m3UPlaylist;
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow for list2.ghr and saved index 2.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista2 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                if(result==2){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Same flow for list1.ghr and saved index 1, the lowest index onCreate acts on.
     */
    @SuppressLint("StaticFieldLeak")
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean>
    {
        M3UPlaylist loaded;
        @Override
        protected Boolean doInBackground(String... filename)
        {
            try (InputStream in = new FileInputStream(new File(filename[0])))
            {
                is = in;
                // A saved broj of 1 reaches this parse; the default of 0 from getInt never starts
                // this task.
                if(result==1){
                    M3UPlaylist m3UPlaylist = parseruniverzal.parseFile(is);
                    loaded = m3UPlaylist;
                }
                return true;
            }
            catch (Exception exception)
            {
                Log.d("Google", "_loadFile: "+ exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            super.onPostExecute(result);
            if (loaded != null) {
                mAdapter.update(loaded.getPlaylistItems());
            }

            spinner.setVisibility(View.GONE);
            mPlaylistList.setAdapter(mAdapter);
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0);
            }




        }
    }
    /**
     * Opens the given path into is on a background thread without parsing it, then only reattaches
     * the adapter; the stream is not closed here, so closing it falls to whatever reads is.
     */
    @SuppressLint("StaticFieldLeak")

    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... filename) {
            try {
                is = new FileInputStream(new File(filename[0]));

                return true;
            } catch (Exception exception) {
                Log.d("Google", "_loadFile: " + exception.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            // Reattaches mAdapter without updating it, so the list shows whatever data the adapter
            // already holds.
            mPlaylistList.setAdapter(mAdapter);


        }
    }
}
