/*
 * Shows one saved IPTV playlist as a tabbed pager: a favorites page, an all-channels page and one
 * page per channel group. onCreate takes a list number from the launching intent, loads that
 * list's favorites from shared preferences with Gson and starts a background task that feeds the
 * matching playlist file to an M3UParserUniverzal. StaviNaziveTabova then polls on the main thread
 * until that task has finished, refreshes the pager's page count and names or removes the
 * placeholder tabs from the parser's static group list M3UParserUniverzal.mylist. Public static
 * fields hold the favorites lists, the multi-stream names and URLs, the open list number and
 * several flags, so they outlive this activity, and onDestroy resets most of them. Banner and
 * interstitial ad setup runs alongside, through the Google Mobile Ads classes and calls to
 * PinkiePie.DianePie().
 */
package com.telredor.iptve.iptve;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.PinkiePie;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Tabs and pages are matched only by position: selecting tab position p shows page p, and swiping
 * to page p selects tab position p. The order in which onCreate adds tabs must therefore match the
 * order of cases in ViewStateAdapter.createFragment.
 */
public class GrupeActivity extends AppCompatActivity {
    /**
     * tab1 to tab101 are blank placeholders for group tabs. When first added, tabN sits at tab
     * position N+1, after FAVORITES and ALL CHANNELS, and StaviNaziveTabova gives it the name at
     * index N-1 of M3UParserUniverzal.mylist. Only tab1 to tab99 can get a name, because the pager
     * has at most 101 pages.
     */
    TabLayout.Tab tab1;
    TabLayout.Tab tab2;
    TabLayout.Tab tab3;
    TabLayout.Tab tab4;
    TabLayout.Tab tab5;
    TabLayout.Tab tab6;
    TabLayout.Tab tab7;
    TabLayout.Tab tab8;
    TabLayout.Tab tab9;
    TabLayout.Tab tab10;
    TabLayout.Tab tab11;
    TabLayout.Tab tab12;
    TabLayout.Tab tab13;
    TabLayout.Tab tab14;
    TabLayout.Tab tab15;
    TabLayout.Tab tab16;
    TabLayout.Tab tab17;
    TabLayout.Tab tab18;
    TabLayout.Tab tab19;
    TabLayout.Tab tab20;
    TabLayout.Tab tab21;
    TabLayout.Tab tab22;
    TabLayout.Tab tab23;
    TabLayout.Tab tab24;
    TabLayout.Tab tab25;
    TabLayout.Tab tab26;
    TabLayout.Tab tab27;
    TabLayout.Tab tab28;
    TabLayout.Tab tab29;
    TabLayout.Tab tab30;
    TabLayout.Tab tab31;
    TabLayout.Tab tab32;
    TabLayout.Tab tab33;
    TabLayout.Tab tab34;
    TabLayout.Tab tab35;
    TabLayout.Tab tab36;
    TabLayout.Tab tab37;
    TabLayout.Tab tab38;
    TabLayout.Tab tab39;
    TabLayout.Tab tab40;
    TabLayout.Tab tab41;
    TabLayout.Tab tab42;
    TabLayout.Tab tab43;
    TabLayout.Tab tab44;
    TabLayout.Tab tab45;
    TabLayout.Tab tab46;
    TabLayout.Tab tab47;
    TabLayout.Tab tab48;
    TabLayout.Tab tab49;
    TabLayout.Tab tab50;
    TabLayout.Tab tab51;
    TabLayout.Tab tab52;
    TabLayout.Tab tab53;
    TabLayout.Tab tab54;
    TabLayout.Tab tab55;
    TabLayout.Tab tab56;
    TabLayout.Tab tab57;
    TabLayout.Tab tab58;
    TabLayout.Tab tab59;
    TabLayout.Tab tab60;
    TabLayout.Tab tab61;
    TabLayout.Tab tab62;
    TabLayout.Tab tab63;
    TabLayout.Tab tab64;
    TabLayout.Tab tab65;
    TabLayout.Tab tab66;
    TabLayout.Tab tab67;
    TabLayout.Tab tab68;
    TabLayout.Tab tab69;
    TabLayout.Tab tab70;
    TabLayout.Tab tab71;
    TabLayout.Tab tab72;
    TabLayout.Tab tab73;
    TabLayout.Tab tab74;
    TabLayout.Tab tab75;
    TabLayout.Tab tab76;
    TabLayout.Tab tab77;
    TabLayout.Tab tab78;
    TabLayout.Tab tab79;
    TabLayout.Tab tab80;
    TabLayout.Tab tab81;
    TabLayout.Tab tab82;
    TabLayout.Tab tab83;
    TabLayout.Tab tab84;
    TabLayout.Tab tab85;
    TabLayout.Tab tab86;
    TabLayout.Tab tab87;
    TabLayout.Tab tab88;
    TabLayout.Tab tab89;
    TabLayout.Tab tab90;
    TabLayout.Tab tab91;
    TabLayout.Tab tab92;
    TabLayout.Tab tab93;
    TabLayout.Tab tab94;
    TabLayout.Tab tab95;
    TabLayout.Tab tab96;
    TabLayout.Tab tab97;
    TabLayout.Tab tab98;
    TabLayout.Tab tab99;
    TabLayout.Tab tab100;
    TabLayout.Tab tab101;
    /**
     * Fixed first tab, position 0, paired with the GrupaFavoriti page.
     */
    TabLayout.Tab tabfav;
    /**
     * Fixed second tab, position 1, paired with the GrupaSvi page; onCreate opens on this one.
     */
    TabLayout.Tab tabsvi;
    TabLayout tabLayout;
    /**
     * Number of the open list, 1 to 10, set in onCreate from the Book extra and put back to 0 in
     * onDestroy. Because it is static, a Book value outside 1 to 10 leaves whatever value it
     * already held.
     */
    public static Integer lista=0;
    /**
     * Names for the four multi-stream slots. onCreate fills them from keys multiname1 to
     * multiname4 in the "shared preferences" file, with an empty string for an absent key, so
     * after onCreate none of them is null.
     */
    public static String multiname1=null,multiname2=null,multiname3=null,multiname4=null;
    static Context context;
    SharedPreferences sharedPreferences;
    public Integer result;
    /**
     * Subfolder name passed to getExternalFilesDir, so playlists are read from MyFileDir inside
     * the app-specific external directory. List N is read from the file lisNta.grt, from
     * lis1ta.grt up to lis10ta.grt.
     */
    public String filepath = "MyFileDir";
    /**
     * Set from the intent extra grupa on each create, with 0 when the extra is absent; it is
     * static, so the value stays reachable after onCreate returns.
     */
    public static Integer grupa;
    /**
     * Holds the value most recently computed by ViewStateAdapter.getItemCount, which writes it
     * before returning it.
     */
    Integer i;
    SharedPreferences.Editor editor;
    /**
     * Set false at the start of onCreate, and true both on back press and in onDestroy.
     */
    public static boolean cancel;
    /**
     * Reset to 1 on every onCreate.
     */
    public static int multistreambroj;
    /**
     * URLs for the four multi-stream slots, read from keys multiurl1 to multiurl4 with an
     * empty-string default, in step with the multiname fields.
     */
    public static String multiurl1=null, multiurl2=null, multiurl3=null, multiurl4=null;
    private FrameLayout frameLayout;
    private AdView mAdView;
    /**
     * One parser per activity instance; whichever load task onCreate starts hands it the file
     * stream. In this file its output is read only through the static fields of
     * M3UParserUniverzal, such as mylist, which onDestroy also resets.
     */
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();
    /**
     * Stream opened by the load task that runs; each task assigns it on its worker thread just
     * before passing it to parseFile. Only one task is started per onCreate, so the tasks never
     * share it at the same time within one activity.
     */
    InputStream is;
    /**
     * The load task started in onCreate, or null when no list was chosen.
     */
    AsyncTask<String, Void, Boolean> ucitavanje;
    /**
     * Kept as a field because the tab listener and the delayed runnable in StaviNaziveTabova both
     * drive the pager after onCreate has returned.
     */
    public ViewPager2 pa;
    private FragmentManager fm;
    private AlertDialog mBrowser = null;
    public static boolean player;
    /**
     * Static so that showInterstitial, which is static too, can test it. It is set in onAdLoaded
     * and put back to null when a load fails, the ad is dismissed or the ad fails to show, so one
     * loaded ad is not offered twice.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Converts the screen width from pixels to density-independent pixels, because the adaptive
     * banner size is asked for in dp. For example, a width of 1080 px at density 2.625 gives
     * 411.43, and the int cast truncates it to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);


        // The Mobile Ads SDK picks a height to go with the given width for the current
        // orientation, so the returned size suits the orientation at the time of this call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Called once from onCreate, right after the AdView is built and given its ad unit ID. The
     * Mobile Ads SDK allows an AdView's size to be set only once, so calling this a second time on
     * the same AdView would fail at setAdSize.
     */
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the AdView and load the ad.

        AdSize adSize = getAdSize();
        // Set the adSize. This is the key step to follow.
        mAdView.setAdSize(adSize);
        PinkiePie.DianePie();
    }
    /**
     * Static so other classes can call it without a reference to this activity. The null check
     * means nothing happens until onAdLoaded has stored an ad, and again after a dismissal or a
     * failure to show until the next ad loads.
     */
    public static void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            PinkiePie.DianePie();
        }
    }
    /**
     * Builds the interstitial load callback that keeps mInterstitialAd in step with an ad's life:
     * stored when it loads, cleared when loading fails, when it is dismissed or when it fails to
     * show. Each of the three clearing paths posts PinkiePie.DianePie(), the same call that ends
     * this method, on the main looper 5000 ms later.
     */
    public void loadAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        new InterstitialAdLoadCallback() {
                // On a failed load the reference is cleared first, so showInterstitial skips until
                // a later load succeeds.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    mInterstitialAd = null;
                    // Posting to Looper.getMainLooper() makes the delayed call run on the main
                    // thread whichever thread delivered this callback; the 5000 ms delay spaces it
                    // from the failure.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {PinkiePie.DianePie();
                        }
                    }, 5000);
                    String error =
                            String.format(
                                    "domain: %s, code: %d, message: %s",
                                    loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

                }

                // Runs when an ad is ready. The full-screen callback is attached to each ad as it
                // arrives, so every loaded ad reports its dismissal or show failure back to the
                // same static field.
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            // As on a failed load, the next PinkiePie.DianePie() call is delayed
                            // by 5000 ms on the main looper.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {PinkiePie.DianePie();
                                }
                            }, 5000);
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Here the delayed call is posted before the reference is cleared,
                            // while the dismissal path clears first; the order has no effect
                            // because the posted runnable runs only later, from the main looper's
                            // queue.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {PinkiePie.DianePie();
                                }
                            }, 5000);
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });

                }
            };

        // Load an ad.
        PinkiePie.DianePie();
    }



    /**
     * cancel is set before super.onBackPressed(), so it is already true when the activity starts
     * to finish; onDestroy sets it again, which also covers closing by other routes.
     */
    @Override
    public void onBackPressed() {
        cancel = true;
        super.onBackPressed();

            }

    /**
     * Several steps here depend on order. sharedPreferences is assigned before any ucitajfavorite
     * method runs, since each reads from it. The load task is started, or left null, before the
     * adapter exists, because getItemCount checks ucitavanje. All tabs are added before
     * StaviNaziveTabova is scheduled, because it renames or removes them. The Book values are
     * tested one by one, and a single int can equal only one of them, so at most one task starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupe);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Static fields keep their values across activity instances, so the flags and the stream
        // counter are reset at the start of each create.
        cancel=false;
        multistreambroj=1;
        // The "shared preferences" file holds both the multi-stream slots read here and the
        // favoriti1 to favoriti10 JSON strings read by the ucitajfavorite methods.
        sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        multiname1 = sharedPreferences.getString("multiname1", "");
        multiname2 = sharedPreferences.getString("multiname2", "");
        multiname3 = sharedPreferences.getString("multiname3", "");
        multiname4 = sharedPreferences.getString("multiname4", "");
        multiurl1 = sharedPreferences.getString("multiurl1","");
        multiurl2 = sharedPreferences.getString("multiurl2", "");
        multiurl3 = sharedPreferences.getString("multiurl3", "");
        multiurl4 = sharedPreferences.getString("multiurl4", "");
        frameLayout = (FrameLayout) findViewById(R.id.banner_layout);
        // The AdView is built in code, not taken from the layout, so its ad unit ID and size are
        // given here before loadBanner uses it.
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        loadBanner();
        PinkiePie.DianePie();
        // Cleared on create so that onResume does nothing until player has been set to true.
        player=false;
        Intent intent = getIntent();
        // Book selects which of the ten lists to open. A missing extra gives 0, which matches no
        // branch, so ucitavanje stays null and no parse starts; getItemCount and StaviNaziveTabova
        // then treat the null task as finished and use whatever M3UParserUniverzal.mylist holds.
        result = intent.getIntExtra("Book",0);
        grupa = intent.getIntExtra("grupa",0);
        // For list 1 the favorites are read before the task starts, while the other branches start
        // the task first. Either order works, because the task touches only the parser and the
        // file stream on its worker thread, and the favorites are read on this thread into a
        // separate static list.
        if (result==1) {
            lista=1;
            ucitajfavorite1();
            // execute("") passes one empty argument that doInBackground never reads. The returned
            // task is kept so its status can be polled later.
            ucitavanje = new _loadFilelista1().execute("");
        }
        if (result==2) {
            // List 2 reads lis2ta.grt and the favoriti2 key.
            ucitavanje = new _loadFilelista2().execute("");
            lista=2;
            ucitajfavorite2();
        }
        if (result==3) {
            // List 3 reads lis3ta.grt and the favoriti3 key.
            ucitavanje = new _loadFilelista3().execute("");
            lista=3;
            ucitajfavorite3();
        }

        if (result==4) {
            // List 4 reads lis4ta.grt and the favoriti4 key.
            ucitavanje = new _loadFilelista4().execute("");
            lista=4;
            ucitajfavorite4();
        }

        if (result==5) {
            // List 5 reads lis5ta.grt and the favoriti5 key.
            ucitavanje = new _loadFilelista5().execute("");
            lista=5;
            ucitajfavorite5();
        }
        if (result==6) {
            // List 6 reads lis6ta.grt and the favoriti6 key.
            ucitavanje = new _loadFilelista6().execute("");
            lista=6;
            ucitajfavorite6();
        }
        if (result==7) {
            // List 7 reads lis7ta.grt and the favoriti7 key.
            ucitavanje = new _loadFilelista7().execute("");
            lista=7;
            ucitajfavorite7();
        }
        if (result==8) {
            // List 8 reads lis8ta.grt and the favoriti8 key.
            ucitavanje = new _loadFilelista8().execute("");
            lista=8;
            ucitajfavorite8();
        }
        if (result==9) {
            // List 9 reads lis9ta.grt and the favoriti9 key.
            ucitavanje = new _loadFilelista9().execute("");
            lista=9;
            ucitajfavorite9();
        }
        if (result==10) {
            // List 10 reads lis10ta.grt and the favoriti10 key.
            ucitavanje = new _loadFilelista10().execute("");
            lista=10;
            ucitajfavorite10();
        }

        // The pager is given the adapter before any tab exists. Its page count stays at 2
        // until parsing has finished.
        fm = getSupportFragmentManager();
        // Built from the support FragmentManager and the activity Lifecycle, so its pages belong
        // to this activity's fragment manager and follow its lifecycle.
        ViewStateAdapter adapter = new ViewStateAdapter(fm, getLifecycle());
         pa = (ViewPager2)findViewById(R.id.container);
         pa.setAdapter(adapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
         // FAVORITES is added at tab position 0 and ALL CHANNELS at position 1, matching
         // createFragment cases 0 and 1.
         tabfav = tabLayout.newTab();
       tabfav.setText("FAVORITES");
         tabLayout.addTab(tabfav);
      tabsvi = tabLayout.newTab();
        tabsvi.setText("ALL CHANNELS");
       tabLayout.addTab(tabsvi);

        // 101 blank placeholder tabs follow, at positions 2 to 102. They start empty because group
        // names exist only once the parse is done; StaviNaziveTabova later names each one with a
        // group or removes it.
        tab1 = tabLayout.newTab();
        tab1.setText("");
        tabLayout.addTab(tab1);
         tab2 = tabLayout.newTab();
        tab2.setText("");
        tabLayout.addTab(tab2);
         tab3 = tabLayout.newTab();
        tab3.setText("");
        tabLayout.addTab(tab3);
        tab4 = tabLayout.newTab();
        tab4.setText("");
        tabLayout.addTab(tab4);
         tab5 = tabLayout.newTab();
        tab5.setText("");
        tabLayout.addTab(tab5);
       tab6 = tabLayout.newTab();
        tab6.setText("");
        tabLayout.addTab(tab6);
       tab7 = tabLayout.newTab();
        tab7.setText("");
       tabLayout.addTab(tab7);
        tab8 = tabLayout.newTab();
        tab8.setText("");
        tabLayout.addTab(tab8);
       tab9 = tabLayout.newTab();
        tab9.setText("");
        tabLayout.addTab(tab9);
         tab10 = tabLayout.newTab();
        tab10.setText("");
        tabLayout.addTab(tab10);
        tab11 = tabLayout.newTab();
         tab11.setText("");
        tabLayout.addTab(tab11);
        tab12 = tabLayout.newTab();
        tab12.setText("");
        tabLayout.addTab(tab12);
        tab13 = tabLayout.newTab();
        tab13.setText("");
        tabLayout.addTab(tab13);
       tab14 = tabLayout.newTab();
        tab14.setText("");
        tabLayout.addTab(tab14);
        tab15 = tabLayout.newTab();
        tab15.setText("");
        tabLayout.addTab(tab15);
        tab16 = tabLayout.newTab();
        tab16.setText("");
        tabLayout.addTab(tab16);
        tab17 = tabLayout.newTab();
        tab17.setText("");
        tabLayout.addTab(tab17);
        tab18 = tabLayout.newTab();
       tab18.setText("");
       tabLayout.addTab(tab18);
        tab19 = tabLayout.newTab();
        tab19.setText("");
        tabLayout.addTab(tab19);
        tab20 = tabLayout.newTab();
        tab20.setText("");
        tabLayout.addTab(tab20);
       tab21 = tabLayout.newTab();
        tab21.setText("");
       tabLayout.addTab(tab21);
        tab22 = tabLayout.newTab();
        tab22.setText("");
        tabLayout.addTab(tab22);
        tab23 = tabLayout.newTab();
        tab23.setText("");
        tabLayout.addTab(tab23);
        tab24 = tabLayout.newTab();
        tab24.setText("");
        tabLayout.addTab(tab24);
       tab25 = tabLayout.newTab();
        tab25.setText("");
       tabLayout.addTab(tab25);
       tab26 = tabLayout.newTab();
        tab26.setText("");
       tabLayout.addTab(tab26);
        tab27 = tabLayout.newTab();
        tab27.setText("");
       tabLayout.addTab(tab27);
        tab28 = tabLayout.newTab();
        tab28.setText("");
        tabLayout.addTab(tab28);
       tab29 = tabLayout.newTab();
        tab29.setText("");
      tabLayout.addTab(tab29);
        tab30 = tabLayout.newTab();
       tab30.setText("");
        tabLayout.addTab(tab30);
        tab31 = tabLayout.newTab();
        tab31.setText("");
       tabLayout.addTab(tab31);
        tab32 = tabLayout.newTab();
       tab32.setText("");
        tabLayout.addTab(tab32);
        tab33 = tabLayout.newTab();
        tab33.setText("");
       tabLayout.addTab(tab33);
        tab34 = tabLayout.newTab();
        tab34.setText("");
        tabLayout.addTab(tab34);
       tab35 = tabLayout.newTab();
        tab35.setText("");
        tabLayout.addTab(tab35);
        tab36 = tabLayout.newTab();
        tab36.setText("");
        tabLayout.addTab(tab36);
         tab37 = tabLayout.newTab();
        tab37.setText("");
        tabLayout.addTab(tab37);
         tab38 = tabLayout.newTab();
        tab38.setText("");
        tabLayout.addTab(tab38);
         tab39 = tabLayout.newTab();
        tab39.setText("");
        tabLayout.addTab(tab39);
         tab40 = tabLayout.newTab();
        tab40.setText("");
        tabLayout.addTab(tab40);
        tab41 = tabLayout.newTab();
        tab41.setText("");
       tabLayout.addTab(tab41);
        tab42 = tabLayout.newTab();
        tab42.setText("");
       tabLayout.addTab(tab42);
        tab43 = tabLayout.newTab();
        tab43.setText("");
       tabLayout.addTab(tab43);
        tab44 = tabLayout.newTab();
       tab44.setText("");
       tabLayout.addTab(tab44);
         tab45 = tabLayout.newTab();
        tab45.setText("");
        tabLayout.addTab(tab45);
        tab46 = tabLayout.newTab();
        tab46.setText("");
        tabLayout.addTab(tab46);
         tab47 = tabLayout.newTab();
        tab47.setText("");
        tabLayout.addTab(tab47);
        tab48 = tabLayout.newTab();
        tab48.setText("");
        tabLayout.addTab(tab48);
         tab49 = tabLayout.newTab();
        tab49.setText("");
       tabLayout.addTab(tab49);
         tab50 = tabLayout.newTab();
        tab50.setText("");
       tabLayout.addTab(tab50);
         tab51 = tabLayout.newTab();
        tab51.setText("");
       tabLayout.addTab(tab51);
         tab52 = tabLayout.newTab();
        tab52.setText("");
        tabLayout.addTab(tab52);
         tab53 = tabLayout.newTab();
       tab53.setText("");
        tabLayout.addTab(tab53);
        tab54 = tabLayout.newTab();
        tab54.setText("");
        tabLayout.addTab(tab54);
        tab55 = tabLayout.newTab();
        tab55.setText("");
        tabLayout.addTab(tab55);
         tab56 = tabLayout.newTab();
        tab56.setText("");
        tabLayout.addTab(tab56);
         tab57 = tabLayout.newTab();
        tab57.setText("");
        tabLayout.addTab(tab57);
         tab58= tabLayout.newTab();
        tab58.setText("");
        tabLayout.addTab(tab58);
         tab59 = tabLayout.newTab();
        tab59.setText("");
        tabLayout.addTab(tab59);
        tab60 = tabLayout.newTab();
       tab60.setText("");
       tabLayout.addTab(tab60);
        tab61 = tabLayout.newTab();
        tab61.setText("");
        tabLayout.addTab(tab61);
        tab62 = tabLayout.newTab();
        tab62.setText("");
        tabLayout.addTab(tab62);
        tab63 = tabLayout.newTab();
        tab63.setText("");
        tabLayout.addTab(tab63);
        tab64 = tabLayout.newTab();
        tab64.setText("");
       tabLayout.addTab(tab64);
         tab65 = tabLayout.newTab();
        tab65.setText("");
       tabLayout.addTab(tab65);
         tab66 = tabLayout.newTab();
        tab66.setText("");
        tabLayout.addTab(tab66);
         tab67 = tabLayout.newTab();
        tab67.setText("");
       tabLayout.addTab(tab67);
         tab68 = tabLayout.newTab();
        tab68.setText("");
       tabLayout.addTab(tab68);
         tab69 = tabLayout.newTab();
        tab69.setText("");
       tabLayout.addTab(tab69);
         tab70= tabLayout.newTab();
        tab70.setText("");
        tabLayout.addTab(tab70);
         tab71 = tabLayout.newTab();
        tab71.setText("");
        tabLayout.addTab(tab71);
         tab72 = tabLayout.newTab();
        tab72.setText("");
       tabLayout.addTab(tab72);
         tab73 = tabLayout.newTab();
       tab73.setText("");
        tabLayout.addTab(tab73);
        tab74 = tabLayout.newTab();
        tab74.setText("");
        tabLayout.addTab(tab74);
        tab75 = tabLayout.newTab();
        tab75.setText("");
        tabLayout.addTab(tab75);
         tab76 = tabLayout.newTab();
        tab76.setText("");
       tabLayout.addTab(tab76);
         tab77 = tabLayout.newTab();
        tab77.setText("");
        tabLayout.addTab(tab77);
         tab78= tabLayout.newTab();
        tab78.setText("");
        tabLayout.addTab(tab78);
         tab79 = tabLayout.newTab();
        tab79.setText("");
       tabLayout.addTab(tab79);
        tab80 = tabLayout.newTab();
       tab80.setText("");
       tabLayout.addTab(tab80);
        tab81 = tabLayout.newTab();
        tab81.setText("");
        tabLayout.addTab(tab81);
         tab82 = tabLayout.newTab();
        tab82.setText("");
        tabLayout.addTab(tab82);
         tab83 = tabLayout.newTab();
       tab83.setText("");
        tabLayout.addTab(tab83);
        tab84 = tabLayout.newTab();
        tab84.setText("");
        tabLayout.addTab(tab84);
        tab85 = tabLayout.newTab();
        tab85.setText("");
        tabLayout.addTab(tab85);
        tab86 = tabLayout.newTab();
        tab86.setText("");
        tabLayout.addTab(tab86);
       tab87 = tabLayout.newTab();
        tab87.setText("");
        tabLayout.addTab(tab87);
        tab88= tabLayout.newTab();
        tab88.setText("");
       tabLayout.addTab(tab88);
         tab89 = tabLayout.newTab();
       tab89.setText("");
        tabLayout.addTab(tab89);
        tab90 = tabLayout.newTab();
        tab90.setText("");
        tabLayout.addTab(tab90);
        tab91 = tabLayout.newTab();
        tab91.setText("");
        tabLayout.addTab(tab91);
        tab92= tabLayout.newTab();
        tab92.setText("");
       tabLayout.addTab(tab92);
         tab93 = tabLayout.newTab();
       tab93.setText("");
        tabLayout.addTab(tab93);
        tab94 = tabLayout.newTab();
        tab94.setText("");
        tabLayout.addTab(tab94);
        tab95 = tabLayout.newTab();
        tab95.setText("");
        tabLayout.addTab(tab95);
        tab96 = tabLayout.newTab();
        tab96.setText("");
        tabLayout.addTab(tab96);
       tab97 = tabLayout.newTab();
        tab97.setText("");
        tabLayout.addTab(tab97);
        tab98 = tabLayout.newTab();
        tab98.setText("");
        tabLayout.addTab(tab98);
        tab99 = tabLayout.newTab();
        tab99.setText("");
        tabLayout.addTab(tab99);
        tab100 = tabLayout.newTab();
        tab100.setText("");
        tabLayout.addTab(tab100);
        tab101 = tabLayout.newTab();
        tab101.setText("");
        // At this point the layout holds 103 tabs, while the pager can never have more than 101
        // pages; tab100 and tab101 are removed together with the unused placeholders when group
        // names are applied.
        tabLayout.addTab(tab101);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tab position is used directly as the page index, so a tap on tab position p shows
            // page p.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pa.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pa.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Keeps the tab strip in step when the user swipes. Selecting the tab that is already
            // selected goes to onTabReselected, which does nothing, so the two listeners do not
            // keep triggering each other.
            @Override
            public void onPageSelected(int position) { //This method will be invoked when a new page becomes selected.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
        // Opens on ALL CHANNELS, page 1, without a scroll animation. Page 1 already exists while
        // the load runs, because getItemCount reports 2 until then.
        pa.setCurrentItem(1,false);

        // Scheduled last, so that every placeholder tab it may rename or remove has already been
        // added.
        StaviNaziveTabova();
        }
    /**
     * Connects the search field in the Trazi menu item to the searchable configuration registered
     * for this activity's component name, so a submitted query is handled as that configuration
     * sets out.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_grupe, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.Trazi).getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Grid and List store the layout choice as the boolean grid in the "save" preferences and then
     * rebuild the activity. apply() writes to disk in the background but updates the in-memory
     * values at once, so the rebuilt activity already reads the new value. recreate() goes through
     * onDestroy, which empties the static parser and favorites state, and onCreate then loads both
     * again from the same intent. Every other item also returns true, marking it as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.Grid:
                editor = getSharedPreferences("save", MODE_PRIVATE).edit();
                editor.putBoolean("grid",true);
                editor.apply();
                recreate();
                return true;
            case R.id.List:
                editor = getSharedPreferences("save", MODE_PRIVATE).edit();
                editor.putBoolean("grid",false);
                editor.apply();
                recreate();

                return true;



            default:

                return true;
        }

    }

    /**
     * Ten static favorites lists, one per list number. onCreate loads only the list for the open
     * number, and onDestroy replaces all ten with empty lists.
     */
    public static List<M3UItem> favoriti1 = new ArrayList<>();
    public static List<M3UItem> favoriti2 = new ArrayList<>();
    public static List<M3UItem> favoriti3 = new ArrayList<>();
    public static List<M3UItem> favoriti4 = new ArrayList<>();
    public static List<M3UItem> favoriti5 = new ArrayList<>();
    public static List<M3UItem> favoriti6 = new ArrayList<>();
    public static List<M3UItem> favoriti7 = new ArrayList<>();
    public static List<M3UItem> favoriti8 = new ArrayList<>();
    public static List<M3UItem> favoriti9 = new ArrayList<>();
    public static List<M3UItem> favoriti10 = new ArrayList<>();

    /**
     * Reads the key favoriti1 as a JSON array of M3UItem. An empty or absent value gives a new
     * empty list; otherwise Gson builds the list. The anonymous TypeToken subclass captures the
     * generic type List<M3UItem>, which a plain class literal cannot carry, so Gson knows to make
     * M3UItem elements rather than generic maps.
     */
    public void ucitajfavorite1() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti1", "");
        if (json.isEmpty()) {
            favoriti1 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti1 = gson.fromJson(json, type);
        }
    }

    /**
     * Same steps as ucitajfavorite1, for the key favoriti2 and the static list favoriti2 used with
     * list 2.
     */
    public void ucitajfavorite2() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti2", "");
        if (json.isEmpty()) {
            favoriti2 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti2 = gson.fromJson(json, type);
        }
    }
    /**
     * Same steps, for key and list favoriti3; an absent key reads as "", so a list never saved
     * starts empty.
     */
    public void ucitajfavorite3() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti3", "");
        if (json.isEmpty()) {
            favoriti3 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti3 = gson.fromJson(json, type);
        }
    }

    /**
     * Same steps, for key and list favoriti4.
     */
    public void ucitajfavorite4() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti4", "");
        if (json.isEmpty()) {
            favoriti4 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti4 = gson.fromJson(json, type);
        }
    }
    /**
     * Same steps, for key and list favoriti5.
     */
    public void ucitajfavorite5() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti5", "");
        if (json.isEmpty()) {
            favoriti5 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti5 = gson.fromJson(json, type);
        }
    }

    /**
     * Same steps, for key and list favoriti6.
     */
    public void ucitajfavorite6() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti6", "");
        if (json.isEmpty()) {
            favoriti6 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti6 = gson.fromJson(json, type);
        }
    }
    /**
     * Same steps, for key and list favoriti7.
     */
    public void ucitajfavorite7() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti7", "");
        if (json.isEmpty()) {
            favoriti7 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti7 = gson.fromJson(json, type);
        }
    }

    /**
     * Same steps, for key and list favoriti8.
     */
    public void ucitajfavorite8() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti8", "");
        if (json.isEmpty()) {
            favoriti8 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti8 = gson.fromJson(json, type);
        }
    }
    /**
     * Same steps, for key and list favoriti9.
     */
    public void ucitajfavorite9() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti9", "");
        if (json.isEmpty()) {
            favoriti9 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti9 = gson.fromJson(json, type);
        }
    }
    /**
     * Same steps, for key and list favoriti10; the key has two digits, matching lis10ta.grt.
     */
    public void ucitajfavorite10() {
        Gson gson = new Gson();

        String json = sharedPreferences.getString("favoriti10", "");
        if (json.isEmpty()) {
            favoriti10 = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<M3UItem>>() {}.getType();
            favoriti10 = gson.fromJson(json, type);
        }
    }

    /**
     * Names the group tabs once the playlist has been read. The parse runs in an AsyncTask, so
     * this checks every 1000 ms on the main thread whether the load task has finished before
     * refreshing the pager's page count and reading M3UParserUniverzal.mylist.
     */
    public void StaviNaziveTabova() {
        // A Handler built with no argument binds to the calling thread's looper. This method is
        // called from onCreate on the main thread, so every run of the runnable, and every tab
        // change it makes, happens there.
        final Handler delaying = new Handler();
        delaying.postDelayed(new Runnable() {
            public void run() {
                // While the task is pending or running, the same runnable posts itself again a
                // second later and does nothing else. If list 1 takes 2.5 s to parse, checks run
                // at about 1, 2 and 3 s, and the tabs change at the third. A null task passes at
                // the first check.
                if (ucitavanje != null && ucitavanje.getStatus() != AsyncTask.Status.FINISHED) {
                    delaying.postDelayed(this, 1000);
                    return;
                }
                // Called first so the pager, whose getItemCount now sees a finished task, reports
                // one page per group before the tabs are renamed; without it the pager would stay
                // at two pages.
                pa.getAdapter().notifyDataSetChanged();
                // When the parsed list is empty this whole block is skipped, so no placeholder is
                // renamed or removed.
                if (!M3UParserUniverzal.mylist.isEmpty() && M3UParserUniverzal.mylist.size() >= 1) {
                    if (M3UParserUniverzal.mylist.size() >= 1 && !M3UParserUniverzal.mylist.get(0).isEmpty()) {
                        // A group at index k labels tab k+1, which matches page k+2 built by
                        // GrupaX.newInstance(k). With mylist holding News and Sport, tab1 reads
                        // News, tab2 reads Sport, the size test fails from tab3 on, and tab3 to
                        // tab99 are removed.
                        tab1.setText(M3UParserUniverzal.mylist.get(0));
                    } else {
                        tabLayout.removeTab(tab1);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 2 && !M3UParserUniverzal.mylist.get(1).isEmpty()) {
                        tab2.setText(M3UParserUniverzal.mylist.get(1));
                    } else {
                        tabLayout.removeTab(tab2);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 3 && !M3UParserUniverzal.mylist.get(2).isEmpty()) {
                        tab3.setText(M3UParserUniverzal.mylist.get(2));
                    } else {
                        tabLayout.removeTab(tab3);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 4 && !M3UParserUniverzal.mylist.get(3).isEmpty()) {
                        tab4.setText(M3UParserUniverzal.mylist.get(3));
                    } else {
                        tabLayout.removeTab(tab4);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 5 && !M3UParserUniverzal.mylist.get(4).isEmpty()) {
                        tab5.setText(M3UParserUniverzal.mylist.get(4));
                    } else {
                        tabLayout.removeTab(tab5);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 6 && !M3UParserUniverzal.mylist.get(5).isEmpty()) {
                        tab6.setText(M3UParserUniverzal.mylist.get(5));
                    } else {
                        tabLayout.removeTab(tab6);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 7 && !M3UParserUniverzal.mylist.get(6).isEmpty()) {
                        tab7.setText(M3UParserUniverzal.mylist.get(6));
                    } else {
                        tabLayout.removeTab(tab7);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 8 && !M3UParserUniverzal.mylist.get(7).isEmpty()) {
                        tab8.setText(M3UParserUniverzal.mylist.get(7));
                    } else {
                        tabLayout.removeTab(tab8);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 9 && !M3UParserUniverzal.mylist.get(8).isEmpty()) {
                        tab9.setText(M3UParserUniverzal.mylist.get(8));
                    } else {
                        tabLayout.removeTab(tab9);
                    }
                    // Each test checks the size first, and && stops before get() when the list is
                    // too short, so get() is never asked for an index past the end.
                    if (M3UParserUniverzal.mylist.size() >= 10 && !M3UParserUniverzal.mylist.get(9).isEmpty()) {
                        tab10.setText(M3UParserUniverzal.mylist.get(9));
                    } else {
                        tabLayout.removeTab(tab10);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 11 && M3UParserUniverzal.mylist.get(10) != null) {
                        tab11.setText(M3UParserUniverzal.mylist.get(10));
                    } else {
                        tabLayout.removeTab(tab11);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 12 && M3UParserUniverzal.mylist.get(11) != null) {
                        tab12.setText(M3UParserUniverzal.mylist.get(11));
                    } else {
                        tabLayout.removeTab(tab12);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 13 && !M3UParserUniverzal.mylist.get(12).isEmpty()) {
                        tab13.setText(M3UParserUniverzal.mylist.get(12));
                    } else {
                        tabLayout.removeTab(tab13);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 14 && !M3UParserUniverzal.mylist.get(13).isEmpty()) {
                        tab14.setText(M3UParserUniverzal.mylist.get(13));
                    } else {
                        tabLayout.removeTab(tab14);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 15 && !M3UParserUniverzal.mylist.get(14).isEmpty()) {
                        tab15.setText(M3UParserUniverzal.mylist.get(14));
                    } else {
                        tabLayout.removeTab(tab15);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 16 && !M3UParserUniverzal.mylist.get(15).isEmpty()) {
                        tab16.setText(M3UParserUniverzal.mylist.get(15));
                    } else {
                        tabLayout.removeTab(tab16);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 17 && !M3UParserUniverzal.mylist.get(16).isEmpty()) {
                        tab17.setText(M3UParserUniverzal.mylist.get(16));
                    } else {
                        tabLayout.removeTab(tab17);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 18 && !M3UParserUniverzal.mylist.get(17).isEmpty()) {
                        tab18.setText(M3UParserUniverzal.mylist.get(17));
                    } else {
                        tabLayout.removeTab(tab18);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 19 && !M3UParserUniverzal.mylist.get(18).isEmpty()) {
                        tab19.setText(M3UParserUniverzal.mylist.get(18));
                    } else {
                        tabLayout.removeTab(tab19);
                    }
                    // With 19 groups this test fails at size 19 < 20, so tab20 and every later
                    // placeholder up to tab99 are removed.
                    if (M3UParserUniverzal.mylist.size() >= 20 && !M3UParserUniverzal.mylist.get(19).isEmpty()) {
                        tab20.setText(M3UParserUniverzal.mylist.get(19));
                    } else {
                        tabLayout.removeTab(tab20);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 21 && !M3UParserUniverzal.mylist.get(20).isEmpty()) {
                        tab21.setText(M3UParserUniverzal.mylist.get(20));
                    } else {
                        tabLayout.removeTab(tab21);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 22 && !M3UParserUniverzal.mylist.get(21).isEmpty()) {
                        tab22.setText(M3UParserUniverzal.mylist.get(21));
                    } else {
                        tabLayout.removeTab(tab22);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 23 && !M3UParserUniverzal.mylist.get(22).isEmpty()) {
                        tab23.setText(M3UParserUniverzal.mylist.get(22));
                    } else {
                        tabLayout.removeTab(tab23);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 24 && !M3UParserUniverzal.mylist.get(23).isEmpty()) {
                        tab24.setText(M3UParserUniverzal.mylist.get(23));
                    } else {
                        tabLayout.removeTab(tab24);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 25 && !M3UParserUniverzal.mylist.get(24).isEmpty()) {
                        tab25.setText(M3UParserUniverzal.mylist.get(24));
                    } else {
                        tabLayout.removeTab(tab25);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 26 && !M3UParserUniverzal.mylist.get(25).isEmpty()) {
                        tab26.setText(M3UParserUniverzal.mylist.get(25));
                    } else {
                        tabLayout.removeTab(tab26);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 27 && !M3UParserUniverzal.mylist.get(26).isEmpty()) {
                        tab27.setText(M3UParserUniverzal.mylist.get(26));
                    } else {
                        tabLayout.removeTab(tab27);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 28 && !M3UParserUniverzal.mylist.get(27).isEmpty()) {
                        tab28.setText(M3UParserUniverzal.mylist.get(27));
                    } else {
                        tabLayout.removeTab(tab28);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 29 && !M3UParserUniverzal.mylist.get(28).isEmpty()) {
                        tab29.setText(M3UParserUniverzal.mylist.get(28));
                    } else {
                        tabLayout.removeTab(tab29);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 30 && !M3UParserUniverzal.mylist.get(29).isEmpty()) {
                        tab30.setText(M3UParserUniverzal.mylist.get(29));
                    } else {
                        tabLayout.removeTab(tab30);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 31 && !M3UParserUniverzal.mylist.get(30).isEmpty()) {
                        tab31.setText(M3UParserUniverzal.mylist.get(30));
                    } else {
                        tabLayout.removeTab(tab31);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 32 && !M3UParserUniverzal.mylist.get(31).isEmpty()) {
                        tab32.setText(M3UParserUniverzal.mylist.get(31));
                    } else {
                        tabLayout.removeTab(tab32);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 33 && !M3UParserUniverzal.mylist.get(32).isEmpty()) {
                        tab33.setText(M3UParserUniverzal.mylist.get(32));
                    } else {
                        tabLayout.removeTab(tab33);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 34 && !M3UParserUniverzal.mylist.get(33).isEmpty()) {
                        tab34.setText(M3UParserUniverzal.mylist.get(33));
                    } else {
                        tabLayout.removeTab(tab34);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 35 && !M3UParserUniverzal.mylist.get(34).isEmpty()) {
                        tab35.setText(M3UParserUniverzal.mylist.get(34));
                    } else {
                        tabLayout.removeTab(tab35);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 36 && !M3UParserUniverzal.mylist.get(35).isEmpty()) {
                        tab36.setText(M3UParserUniverzal.mylist.get(35));
                    } else {
                        tabLayout.removeTab(tab36);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 37 && !M3UParserUniverzal.mylist.get(36).isEmpty()) {
                        tab37.setText(M3UParserUniverzal.mylist.get(36));
                    } else {
                        tabLayout.removeTab(tab37);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 38 && !M3UParserUniverzal.mylist.get(37).isEmpty()) {
                        tab38.setText(M3UParserUniverzal.mylist.get(37));
                    } else {
                        tabLayout.removeTab(tab38);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 39 && !M3UParserUniverzal.mylist.get(38).isEmpty()) {
                        tab39.setText(M3UParserUniverzal.mylist.get(38));
                    } else {
                        tabLayout.removeTab(tab39);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 40 && !M3UParserUniverzal.mylist.get(39).isEmpty()) {
                        tab40.setText(M3UParserUniverzal.mylist.get(39));
                    } else {
                        tabLayout.removeTab(tab40);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 41 && !M3UParserUniverzal.mylist.get(40).isEmpty()) {
                        tab41.setText(M3UParserUniverzal.mylist.get(40));
                    } else {
                        tabLayout.removeTab(tab41);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 42 && !M3UParserUniverzal.mylist.get(41).isEmpty()) {
                        tab42.setText(M3UParserUniverzal.mylist.get(41));
                    } else {
                        tabLayout.removeTab(tab42);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 43 && !M3UParserUniverzal.mylist.get(42).isEmpty()) {
                        tab43.setText(M3UParserUniverzal.mylist.get(42));
                    } else {
                        tabLayout.removeTab(tab43);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 44 && !M3UParserUniverzal.mylist.get(43).isEmpty()) {
                        tab44.setText(M3UParserUniverzal.mylist.get(43));
                    } else {
                        tabLayout.removeTab(tab44);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 45 && !M3UParserUniverzal.mylist.get(44).isEmpty()) {
                        tab45.setText(M3UParserUniverzal.mylist.get(44));
                    } else {
                        tabLayout.removeTab(tab45);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 46 && !M3UParserUniverzal.mylist.get(45).isEmpty()) {
                        tab46.setText(M3UParserUniverzal.mylist.get(45));
                    } else {
                        tabLayout.removeTab(tab46);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 47 && !M3UParserUniverzal.mylist.get(46).isEmpty()) {
                        tab47.setText(M3UParserUniverzal.mylist.get(46));
                    } else {
                        tabLayout.removeTab(tab47);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 48 && !M3UParserUniverzal.mylist.get(47).isEmpty()) {
                        tab48.setText(M3UParserUniverzal.mylist.get(47));
                    } else {
                        tabLayout.removeTab(tab48);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 49 && !M3UParserUniverzal.mylist.get(48).isEmpty()) {
                        tab49.setText(M3UParserUniverzal.mylist.get(48));
                    } else {
                        tabLayout.removeTab(tab49);
                    }
                    // With 50 groups, indexes 0 to 49 fill tab1 to tab50, and this is the last
                    // test that passes; tab51 onward are removed.
                    if (M3UParserUniverzal.mylist.size() >= 50 && !M3UParserUniverzal.mylist.get(49).isEmpty()) {
                        tab50.setText(M3UParserUniverzal.mylist.get(49));
                    } else {
                        tabLayout.removeTab(tab50);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 51 && !M3UParserUniverzal.mylist.get(50).isEmpty()) {
                        tab51.setText(M3UParserUniverzal.mylist.get(50));
                    } else {
                        tabLayout.removeTab(tab51);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 52 && !M3UParserUniverzal.mylist.get(51).isEmpty()) {
                        tab52.setText(M3UParserUniverzal.mylist.get(51));
                    } else {
                        tabLayout.removeTab(tab52);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 53 && !M3UParserUniverzal.mylist.get(52).isEmpty()) {
                        tab53.setText(M3UParserUniverzal.mylist.get(52));
                    } else {
                        tabLayout.removeTab(tab53);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 54 && !M3UParserUniverzal.mylist.get(53).isEmpty()) {
                        tab54.setText(M3UParserUniverzal.mylist.get(53));
                    } else {
                        tabLayout.removeTab(tab54);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 55 && !M3UParserUniverzal.mylist.get(54).isEmpty()) {
                        tab55.setText(M3UParserUniverzal.mylist.get(54));
                    } else {
                        tabLayout.removeTab(tab55);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 56 && !M3UParserUniverzal.mylist.get(55).isEmpty()) {
                        tab56.setText(M3UParserUniverzal.mylist.get(55));
                    } else {
                        tabLayout.removeTab(tab56);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 57 && !M3UParserUniverzal.mylist.get(56).isEmpty()) {
                        tab57.setText(M3UParserUniverzal.mylist.get(56));
                    } else {
                        tabLayout.removeTab(tab57);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 58 && !M3UParserUniverzal.mylist.get(57).isEmpty()) {
                        tab58.setText(M3UParserUniverzal.mylist.get(57));
                    } else {
                        tabLayout.removeTab(tab58);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 59 && !M3UParserUniverzal.mylist.get(58).isEmpty()) {
                        tab59.setText(M3UParserUniverzal.mylist.get(58));
                    } else {
                        tabLayout.removeTab(tab59);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 60 && !M3UParserUniverzal.mylist.get(59).isEmpty()) {
                        tab60.setText(M3UParserUniverzal.mylist.get(59));
                    } else {
                        tabLayout.removeTab(tab60);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 61 && !M3UParserUniverzal.mylist.get(60).isEmpty()) {
                        tab61.setText(M3UParserUniverzal.mylist.get(60));
                    } else {
                        tabLayout.removeTab(tab61);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 62 && !M3UParserUniverzal.mylist.get(61).isEmpty()) {
                        tab62.setText(M3UParserUniverzal.mylist.get(61));
                    } else {
                        tabLayout.removeTab(tab62);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 63 && !M3UParserUniverzal.mylist.get(62).isEmpty()) {
                        tab63.setText(M3UParserUniverzal.mylist.get(62));
                    } else {
                        tabLayout.removeTab(tab63);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 64 && !M3UParserUniverzal.mylist.get(63).isEmpty()) {
                        tab64.setText(M3UParserUniverzal.mylist.get(63));
                    } else {
                        tabLayout.removeTab(tab64);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 65 && !M3UParserUniverzal.mylist.get(64).isEmpty()) {
                        tab65.setText(M3UParserUniverzal.mylist.get(64));
                    } else {
                        tabLayout.removeTab(tab65);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 66 && !M3UParserUniverzal.mylist.get(65).isEmpty()) {
                        tab66.setText(M3UParserUniverzal.mylist.get(65));
                    } else {
                        tabLayout.removeTab(tab66);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 67 && !M3UParserUniverzal.mylist.get(66).isEmpty()) {
                        tab67.setText(M3UParserUniverzal.mylist.get(66));
                    } else {
                        tabLayout.removeTab(tab67);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 68 && !M3UParserUniverzal.mylist.get(67).isEmpty()) {
                        tab68.setText(M3UParserUniverzal.mylist.get(67));
                    } else {
                        tabLayout.removeTab(tab68);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 69 && !M3UParserUniverzal.mylist.get(68).isEmpty()) {
                        tab69.setText(M3UParserUniverzal.mylist.get(68));
                    } else {
                        tabLayout.removeTab(tab69);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 70 && !M3UParserUniverzal.mylist.get(69).isEmpty()) {
                        tab70.setText(M3UParserUniverzal.mylist.get(69));
                    } else {
                        tabLayout.removeTab(tab70);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 71 && !M3UParserUniverzal.mylist.get(70).isEmpty()) {
                        tab71.setText(M3UParserUniverzal.mylist.get(70));
                    } else {
                        tabLayout.removeTab(tab71);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 72 && !M3UParserUniverzal.mylist.get(71).isEmpty()) {
                        tab72.setText(M3UParserUniverzal.mylist.get(71));
                    } else {
                        tabLayout.removeTab(tab72);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 73 && !M3UParserUniverzal.mylist.get(72).isEmpty()) {
                        tab73.setText(M3UParserUniverzal.mylist.get(72));
                    } else {
                        tabLayout.removeTab(tab73);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 74 && !M3UParserUniverzal.mylist.get(73).isEmpty()) {
                        tab74.setText(M3UParserUniverzal.mylist.get(73));
                    } else {
                        tabLayout.removeTab(tab74);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 75 && !M3UParserUniverzal.mylist.get(74).isEmpty()) {
                        tab75.setText(M3UParserUniverzal.mylist.get(74));
                    } else {
                        tabLayout.removeTab(tab75);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 76 && !M3UParserUniverzal.mylist.get(75).isEmpty()) {
                        tab76.setText(M3UParserUniverzal.mylist.get(75));
                    } else {
                        tabLayout.removeTab(tab76);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 77 && !M3UParserUniverzal.mylist.get(76).isEmpty()) {
                        tab77.setText(M3UParserUniverzal.mylist.get(76));
                    } else {
                        tabLayout.removeTab(tab77);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 78 && !M3UParserUniverzal.mylist.get(77).isEmpty()) {
                        tab78.setText(M3UParserUniverzal.mylist.get(77));
                    } else {
                        tabLayout.removeTab(tab78);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 79 && !M3UParserUniverzal.mylist.get(78).isEmpty()) {
                        tab79.setText(M3UParserUniverzal.mylist.get(78));
                    } else {
                        tabLayout.removeTab(tab79);
                    }
                    // With 85 groups, tab80 is still named here, and the tests fail from tab86 on.
                    if (M3UParserUniverzal.mylist.size() >= 80 && !M3UParserUniverzal.mylist.get(79).isEmpty()) {
                        tab80.setText(M3UParserUniverzal.mylist.get(79));
                    } else {
                        tabLayout.removeTab(tab80);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 81 && !M3UParserUniverzal.mylist.get(80).isEmpty()) {
                        tab81.setText(M3UParserUniverzal.mylist.get(80));
                    } else {
                        tabLayout.removeTab(tab81);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 82 && !M3UParserUniverzal.mylist.get(81).isEmpty()) {
                        tab82.setText(M3UParserUniverzal.mylist.get(81));
                    } else {
                        tabLayout.removeTab(tab82);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 83 && !M3UParserUniverzal.mylist.get(82).isEmpty()) {
                        tab83.setText(M3UParserUniverzal.mylist.get(82));
                    } else {
                        tabLayout.removeTab(tab83);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 84 && !M3UParserUniverzal.mylist.get(83).isEmpty()) {
                        tab84.setText(M3UParserUniverzal.mylist.get(83));
                    } else {
                        tabLayout.removeTab(tab84);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 85 && !M3UParserUniverzal.mylist.get(84).isEmpty()) {
                        tab85.setText(M3UParserUniverzal.mylist.get(84));
                    } else {
                        tabLayout.removeTab(tab85);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 86 && !M3UParserUniverzal.mylist.get(85).isEmpty()) {
                        tab86.setText(M3UParserUniverzal.mylist.get(85));
                    } else {
                        tabLayout.removeTab(tab86);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 87 && !M3UParserUniverzal.mylist.get(86).isEmpty()) {
                        tab87.setText(M3UParserUniverzal.mylist.get(86));
                    } else {
                        tabLayout.removeTab(tab87);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 88 && !M3UParserUniverzal.mylist.get(87).isEmpty()) {
                        tab88.setText(M3UParserUniverzal.mylist.get(87));
                    } else {
                        tabLayout.removeTab(tab88);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 89 && !M3UParserUniverzal.mylist.get(88).isEmpty()) {
                        tab89.setText(M3UParserUniverzal.mylist.get(88));
                    } else {
                        tabLayout.removeTab(tab89);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 90 && !M3UParserUniverzal.mylist.get(89).isEmpty()) {
                        tab90.setText(M3UParserUniverzal.mylist.get(89));
                    } else {
                        tabLayout.removeTab(tab90);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 91 && !M3UParserUniverzal.mylist.get(90).isEmpty()) {
                        tab91.setText(M3UParserUniverzal.mylist.get(90));
                    } else {
                        tabLayout.removeTab(tab91);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 92 && !M3UParserUniverzal.mylist.get(91).isEmpty()) {
                        tab92.setText(M3UParserUniverzal.mylist.get(91));
                    } else {
                        tabLayout.removeTab(tab92);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 93 && !M3UParserUniverzal.mylist.get(92).isEmpty()) {
                        tab93.setText(M3UParserUniverzal.mylist.get(92));
                    } else {
                        tabLayout.removeTab(tab93);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 94 && !M3UParserUniverzal.mylist.get(93).isEmpty()) {
                        tab94.setText(M3UParserUniverzal.mylist.get(93));
                    } else {
                        tabLayout.removeTab(tab94);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 95 && !M3UParserUniverzal.mylist.get(94).isEmpty()) {
                        tab95.setText(M3UParserUniverzal.mylist.get(94));
                    } else {
                        tabLayout.removeTab(tab95);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 96 && !M3UParserUniverzal.mylist.get(95).isEmpty()) {
                        tab96.setText(M3UParserUniverzal.mylist.get(95));
                    } else {
                        tabLayout.removeTab(tab96);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 97 && !M3UParserUniverzal.mylist.get(96).isEmpty()) {
                        tab97.setText(M3UParserUniverzal.mylist.get(96));
                    } else {
                        tabLayout.removeTab(tab97);
                    }
                    if (M3UParserUniverzal.mylist.size() >= 98 && !M3UParserUniverzal.mylist.get(97).isEmpty()) {
                        tab98.setText(M3UParserUniverzal.mylist.get(97));
                    } else {
                        tabLayout.removeTab(tab98);
                    }
                    // tab99 is the last placeholder that can get a name; it matches
                    // createFragment's last case, position 100, GrupaX.newInstance(98).
                    if (M3UParserUniverzal.mylist.size() >= 99 && !M3UParserUniverzal.mylist.get(98).isEmpty()) {
                        tab99.setText(M3UParserUniverzal.mylist.get(98));
                    } else {
                        tabLayout.removeTab(tab99);
                    }
                    // Pages stop at tab99's (GrupaX.newInstance(98)), so tab100 and tab101 never
                    // get a group and are removed.
                    tabLayout.removeTab(tab100);
                    tabLayout.removeTab(tab101);


                }
            }
        }, 1000);

        }

    /**
     * Resets static state that outlives the activity, so a list opened later starts with empty
     * favorites and an empty parser result instead of this list's groups. kraj goes back to false,
     * a fresh M3UPlaylist replaces sviplaylist, lista goes back to 0 and cancel is set to true.
     */
    @Override
    public void onDestroy() {

        favoriti1 = new ArrayList<>();
        favoriti2 = new ArrayList<>();
        favoriti3 = new ArrayList<>();
        favoriti4 = new ArrayList<>();
        favoriti5 = new ArrayList<>();
        favoriti6 = new ArrayList<>();
        favoriti7 = new ArrayList<>();
        favoriti8 = new ArrayList<>();
        favoriti9 = new ArrayList<>();
        favoriti10 = new ArrayList<>();
        M3UParserUniverzal.mylist = new ArrayList<>();
        M3UParserUniverzal.listagrupa = new ArrayList<>();
        M3UParserUniverzal.sviplaylist= new M3UPlaylist();
        M3UParserUniverzal.kraj=false;
        cancel =
                true;
        lista=0;
        super.onDestroy();
    }
    void loader(final String message) {
    }
    /**
     * Parses list 1 from lis1ta.grt on a background thread. As an inner class it uses the
     * activity's filepath, is and parseruniverzal fields. Any exception, such as a missing file,
     * is logged under the tag Google and gives false, which nothing reads; the task still reaches
     * FINISHED, so the tab poll goes on and shows whatever the parser holds.
     */
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis1ta.grt"));
                // Runs on the AsyncTask worker thread, so reading a large playlist does not block
                // the main thread; StaviNaziveTabova reads the groups from
                // M3UParserUniverzal.mylist once this task has finished.
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        /**
         * The result is ignored. Nothing on the main thread is notified when parsing ends, which
         * is why tab naming checks the task status at a fixed delay.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }

        /**
         * Runs on the main thread before doInBackground and adds nothing to the base behavior.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
        /**
         * Same as _loadFilelista1 for list 2, reading lis2ta.grt.
         */
        class _loadFilelista2 extends AsyncTask<String, Void, Boolean> {

            @Override
            protected Boolean doInBackground(String... strings) {

                try {

                    is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis2ta.grt"));
                    parseruniverzal.parseFile(is);
                    return true;
                } catch (Exception e) {
                    Log.d("Google", "_loadFile: " + e.toString());
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

            }

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }
        }
        /**
         * Same as _loadFilelista1 for list 3, reading lis3ta.grt.
         */
        class _loadFilelista3 extends AsyncTask<String, Void, Boolean> {

            @Override
            protected Boolean doInBackground(String... strings) {

                try {

                    is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis3ta.grt"));
                    parseruniverzal.parseFile(is);
                    return true;
                } catch (Exception e) {
                    Log.d("Google", "_loadFile: " + e.toString());
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

            }

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }
        }
        /**
         * Same as _loadFilelista1 for list 4, reading lis4ta.grt.
         */
        class _loadFilelista4 extends AsyncTask<String, Void, Boolean> {

            @Override
            protected Boolean doInBackground(String... strings) {

                try {

                    is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis4ta.grt"));
                    parseruniverzal.parseFile(is);
                    return true;
                } catch (Exception e) {
                    Log.d("Google", "_loadFile: " + e.toString());
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

            }

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }
        }

    /**
     * Same as _loadFilelista1 for list 5, reading lis5ta.grt.
     */
    class _loadFilelista5 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis5ta.grt"));
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
    /**
     * Same as _loadFilelista1 for list 6, reading lis6ta.grt.
     */
    class _loadFilelista6 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis6ta.grt"));
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
    /**
     * Same as _loadFilelista1 for list 7, reading lis7ta.grt.
     */
    class _loadFilelista7 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis7ta.grt"));
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
    /**
     * Same as _loadFilelista1 for list 8, reading lis8ta.grt.
     */
    class _loadFilelista8 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis8ta.grt"));
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
    /**
     * Same as _loadFilelista1 for list 9, reading lis9ta.grt.
     */
    class _loadFilelista9 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis9ta.grt"));
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
    /**
     * Same as _loadFilelista1 for list 10; the file name lis10ta.grt follows the lisNta.grt
     * pattern with a two-digit number.
     */
    class _loadFilelista10 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            try {

                is = new FileInputStream(new File(getExternalFilesDir(filepath), "lis10ta.grt"));
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                // As in the other tasks, a failure is only logged; the pager still shows FAVORITES
                // and ALL CHANNELS.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }

            /**
             * player is false after onCreate. When it has been set to true, the next resume logs,
             * calls PinkiePie.DianePie() once and clears the flag, so later resumes skip this
             * branch.
             */
            @Override
    public void onResume() {
        super.onResume();
        if (player){ Log.e("Google", "resume: " );
        PinkiePie.DianePie();
        player=false;}


    }
    /**
     * Builds pages by position: 0 is favorites, 1 is all channels, and 2 to 100 are group pages.
     */
    private class ViewStateAdapter extends FragmentStateAdapter {
        public ViewStateAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
        /**
         * The constructor onCreate uses, taking the support FragmentManager and the activity
         * Lifecycle.
         */
        public ViewStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * For p of 2 or more, page p is GrupaX.newInstance(p - 2), whose argument is the mylist
         * index whose name tab p - 1 shows. For example, position 7 gives GrupaX.newInstance(5),
         * shown under tab6. FragmentStateAdapter asks only for positions below getItemCount, which
         * is capped at 101, so the null default is not reached.
         */
        public Fragment createFragment(int position) {
            // Return a NEW fragment instance in createFragment(int)
            switch (position) {
                case 0:
                    return new GrupaFavoriti();
                case 1:
                    return new GrupaSvi();
                case 2:
                    // Position 2 is the first group page, for mylist index 0 and tab1.
                    return GrupaX.newInstance(0);
                case 3:
                    return GrupaX.newInstance(1);
                case 4:
                    return GrupaX.newInstance(2);
                case 5:
                    return GrupaX.newInstance(3);
                case 6:
                    return GrupaX.newInstance(4);
                case 7:
                    return GrupaX.newInstance(5);
                case 8:
                    return GrupaX.newInstance(6);
                case 9:
                    return GrupaX.newInstance(7);
                case 10:
                    return GrupaX.newInstance(8);
                case 11:
                    return GrupaX.newInstance(9);
                case 12:
                    return GrupaX.newInstance(10);
                case 13:
                    return GrupaX.newInstance(11);
                case 14:
                    return GrupaX.newInstance(12);
                case 15:
                    return GrupaX.newInstance(13);
                case 16:
                    return GrupaX.newInstance(14);
                case 17:
                    return GrupaX.newInstance(15);
                case 18:
                    return GrupaX.newInstance(16);
                case 19:
                    return GrupaX.newInstance(17);
                case 20:
                    return GrupaX.newInstance(18);
                case 21:
                    return GrupaX.newInstance(19);
                case 22:
                    return GrupaX.newInstance(20);
                case 23:
                    return GrupaX.newInstance(21);
                case 24:
                    return GrupaX.newInstance(22);
                case 25:
                    return GrupaX.newInstance(23);
                case 26:
                    return GrupaX.newInstance(24);
                case 27:
                    return GrupaX.newInstance(25);
                case 28:
                    return GrupaX.newInstance(26);
                case 29:
                    return GrupaX.newInstance(27);
                case 30:
                    return GrupaX.newInstance(28);
                case 31:
                    return GrupaX.newInstance(29);
                case 32:
                    return GrupaX.newInstance(30);
                case 33:
                    return GrupaX.newInstance(31);
                case 34:
                    return GrupaX.newInstance(32);
                case 35:
                    return GrupaX.newInstance(33);
                case 36:
                    return GrupaX.newInstance(34);
                case 37:
                    return GrupaX.newInstance(35);
                case 38:
                    return GrupaX.newInstance(36);
                case 39:
                    return GrupaX.newInstance(37);
                case 40:
                    return GrupaX.newInstance(38);
                case 41:
                    return GrupaX.newInstance(39);
                case 42:
                    return GrupaX.newInstance(40);
                case 43:
                    return GrupaX.newInstance(41);
                case 44:
                    return GrupaX.newInstance(42);
                case 45:
                    return GrupaX.newInstance(43);
                case 46:
                    return GrupaX.newInstance(44);
                case 47:
                    return GrupaX.newInstance(45);
                case 48:
                    return GrupaX.newInstance(46);
                case 49:
                    return GrupaX.newInstance(47);
                case 50:
                    return GrupaX.newInstance(48);
                case 51:
                    return GrupaX.newInstance(49);
                case 52:
                    return GrupaX.newInstance(50);
                case 53:
                    return GrupaX.newInstance(51);
                case 54:
                    return GrupaX.newInstance(52);
                case 55:
                    return GrupaX.newInstance(53);
                case 56:
                    return GrupaX.newInstance(54);
                case 57:
                    return GrupaX.newInstance(55);
                case 58:
                    return GrupaX.newInstance(56);
                case 59:
                    return GrupaX.newInstance(57);
                case 60:
                    return GrupaX.newInstance(58);
                case 61:
                    return GrupaX.newInstance(59);
                case 62:
                    return GrupaX.newInstance(60);
                case 63:
                    return GrupaX.newInstance(61);
                case 64:
                    return GrupaX.newInstance(62);
                case 65:
                    return GrupaX.newInstance(63);
                case 66:
                    return GrupaX.newInstance(64);
                case 67:
                    return GrupaX.newInstance(65);
                case 68:
                    return GrupaX.newInstance(66);
                case 69:
                    return GrupaX.newInstance(67);
                case 70:
                    return GrupaX.newInstance(68);
                case 71:
                    return GrupaX.newInstance(69);
                case 72:
                    return GrupaX.newInstance(70);
                case 73:
                    return GrupaX.newInstance(71);
                case 74:
                    return GrupaX.newInstance(72);
                case 75:
                    return GrupaX.newInstance(73);
                case 76:
                    return GrupaX.newInstance(74);
                case 77:
                    return GrupaX.newInstance(75);
                case 78:
                    return GrupaX.newInstance(76);
                case 79:
                    return GrupaX.newInstance(77);
                case 80:
                    return GrupaX.newInstance(78);
                case 81:
                    return GrupaX.newInstance(79);
                case 82:
                    return GrupaX.newInstance(80);
                case 83:
                    return GrupaX.newInstance(81);
                case 84:
                    return GrupaX.newInstance(82);
                case 85:
                    return GrupaX.newInstance(83);
                case 86:
                    return GrupaX.newInstance(84);
                case 87:
                    return GrupaX.newInstance(85);
                case 88:
                    return GrupaX.newInstance(86);
                case 89:
                    return GrupaX.newInstance(87);
                case 90:
                    return GrupaX.newInstance(88);
                case 91:
                    return GrupaX.newInstance(89);
                case 92:
                    return GrupaX.newInstance(90);
                case 93:
                    return GrupaX.newInstance(91);
                case 94:
                    return GrupaX.newInstance(92);
                case 95:
                    return GrupaX.newInstance(93);
                case 96:
                    return GrupaX.newInstance(94);
                case 97:
                    return GrupaX.newInstance(95);
                case 98:
                    return GrupaX.newInstance(96);
                case 99:
                    return GrupaX.newInstance(97);
                case 100:
                    // Position 100, the last case, pairs with tab99 and mylist index 98.
                    return GrupaX.newInstance(98);
                default:
                    return null;
            }
        }

        /**
         * The page count is two fixed pages plus one per group. For example, 5 groups give 7
         * pages, and an empty list gives 2 (FAVORITES and ALL CHANNELS). The value is read from
         * static parser state only after the load task has finished, and is 2 until then. It is
         * capped at 101, the pages createFragment covers.
         */
        public int getItemCount() {
            // A null task counts as finished, so when no list number was given the count comes
            // straight from whatever mylist holds.
            if ((ucitavanje == null || ucitavanje.getStatus() == AsyncTask.Status.FINISHED)
                    && M3UParserUniverzal.mylist.size() >= 1) {
                // Example: 120 groups give min(122, 101) = 101 pages, and groups from index 99 on
                // get no page.
                i = Math.min(M3UParserUniverzal.mylist.size() + 2, 101);
            } else {
                i=2;
            }
            return i;
        }
    }



        }
