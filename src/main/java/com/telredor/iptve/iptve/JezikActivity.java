/*
 * Shows ten tabbed pages, built by the inner pager adapter from the fragments Jezik01 to Jezik10,
 * under a toolbar whose menu opens search or switches a grid or list setting. onCreate must run
 * first. It fills the static tabLayout that the static Sakrij methods use to remove tabs, and it
 * clears the shared M3UParserUniverzalGrupa1.mylist before any page is built. The static player
 * flag is cleared in onCreate and checked in onResume. Choosing Grid or List saves the choice and
 * then restarts the activity.
 */
package com.telredor.iptve.iptve;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PinkiePie;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class JezikActivity extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Static, so the Sakrij methods can reach it without an instance; it holds the tab layout of
     * the most recently created activity and is null until onCreate has run.
     */
    static TabLayout tabLayout;

    public static boolean grid;

    /**
     * Public and static, so code outside this class can set it; onCreate and onResume only ever
     * reset it to false.
     */
    public static boolean player;

    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    private InterstitialAd mInterstitialAd;

    private ViewPager mViewPager;

    /**
     * Set to 10 in onCreate, the same as the adapter's page count.
     */
    static int brojtabova;

    /**
     * Each SakrijN removes the tab currently at index N-1. Removing a tab shifts every later tab
     * down by one, so the order of calls matters: Sakrij1 followed by Sakrij2 removes the original
     * first and third tabs. Only the tab strip changes, and the adapter still reports ten pages.
     */
    public static void Sakrij1() {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        // getTabAt returns null for an index past the last tab, so the call does nothing when too
        // few tabs remain.
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij2() {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij3() {
        TabLayout.Tab tab = tabLayout.getTabAt(2);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij4() {
        TabLayout.Tab tab = tabLayout.getTabAt(3);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij5() {
        TabLayout.Tab tab = tabLayout.getTabAt(4);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij6() {
        TabLayout.Tab tab = tabLayout.getTabAt(5);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij7() {
        TabLayout.Tab tab = tabLayout.getTabAt(6);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij8() {
        TabLayout.Tab tab = tabLayout.getTabAt(7);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }
    public static void Sakrij9() {
        TabLayout.Tab tab = tabLayout.getTabAt(8);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }

    public static void Sakrij10() {
        tabLayout.getTabAt(9);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jezik);

        brojtabova = 10;

        // Emptied on every creation, including the restart after Grid or List, so entries from an
        // earlier instance are not kept.
        M3UParserUniverzalGrupa1.mylist.clear();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        PinkiePie.DianePie();

        player = false;
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        new AdRequest.Builder().build();
        PinkiePie.DianePie();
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

        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Must be assigned before any Sakrij method is called, since those methods use this static
        // field directly.
        tabLayout = findViewById(R.id.tabs);

        // These two listeners keep selection in step both ways: a swipe selects the matching tab,
        // and a tab tap moves the pager to that page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // With ten pages, a limit of 10 covers all nine other pages from any position, so each
        // fragment keeps its view once created.
        mViewPager.setOffscreenPageLimit(10);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jezik, menu);
        return true;
    }

    /**
     * Returns true for every item, including items that no case below matches.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.Trazi:
                Intent trazi = new Intent(this, SearchActivity.class);
                startActivity(trazi);
                break;

            case R.id.Grid:
                // Stores grid=true in the private "save" preferences, then finishes and restarts
                // this activity with its own intent, so onCreate runs again.
                editor = getSharedPreferences("save", MODE_PRIVATE).edit();
                editor.putBoolean("grid", true);
                editor.apply();
                finish();
                startActivity(getIntent());
                break;

            case R.id.List:
                // Same steps as Grid, but stores false.
                editor = getSharedPreferences("save", MODE_PRIVATE).edit();
                editor.putBoolean("grid", false);
                editor.apply();
                finish();
                startActivity(getIntent());
                break;


        }

        return true;
    }

    @Override

    public void onResume() {

        super.onResume();

        // The flag is cleared only when the interstitial has loaded, so a resume before loading
        // leaves it set and the check repeats on the next resume.
        if(player){

            Log.e("Google", "resume: ");
            if (mInterstitialAd.isLoaded()) {
                PinkiePie.DianePie();
                player = false;
            }

        }


    }


    /**
     * Inner, non-static class that maps pager positions 0 to 9 to new instances of Jezik01 to
     * Jezik10.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {



        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for a position.
         * getCount keeps positions within 0 to 9, so the pager never reaches the null return.
         */
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new Jezik01();
                case 1:
                    return new Jezik02();
                case 2:
                    return new Jezik03();
                case 3:
                    return new Jezik04();
                case 4:
                    return new Jezik05();
                case 5:
                    return new Jezik06();
                case 6:
                    return new Jezik07();
                case 7:
                    return new Jezik08();
                case 8:
                    return new Jezik09();
                case 9:
                    return new Jezik10();

            }
            return null;
        }

        @Override
        public int getCount() {
            return 10;
        }

    }

    /**
     * Shows its section number through the section_format string. It must be created with
     * newInstance, because onCreateView reads that number from the arguments bundle.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_jezik, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }



}
