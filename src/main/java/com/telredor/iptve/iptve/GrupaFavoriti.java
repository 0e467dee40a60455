/*
 * Shows one of ten favorites lists kept as static fields on GrupeActivity, choosing it by
 * GrupeActivity.lista, and lets the user filter it from a search field in the action bar.
 * onCreateView picks a linear or grid layout from the saved grid preference, then loads the chosen
 * list into a FavoritAdapter. onResume reloads that list so changes to the shared static lists
 * show when the user comes back. Typing narrows the entries through the adapter's filter, and
 * clearing the text reloads the full chosen list. The host must be a GrupeActivity, whose action
 * bar and static state this fragment reads.
 */
package com.telredor.iptve.iptve;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GrupaFavoriti extends Fragment implements SearchView.OnQueryTextListener {

    RecyclerView mPlaylistList;
    FavoritAdapter mAdapter;
    ProgressBar spinner;
    private int lista;
    /**
     * Copy of the "grid" preference read in onCreateView; true means a grid of 4 or 8 columns.
     */
    public boolean grid;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Only assigned in linear mode; in grid mode it stays null.
     */
    LinearLayoutManager layoutManager;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is looked up here, not inflated, so the menu passed in must already contain
        // R.id.Trazi.
        MenuItem item = menu.findItem(R.id.Trazi);
        // The cast requires the host to be a GrupeActivity with a support action bar; the themed
        // context makes the SearchView match the bar's styling.
        Context context = ((GrupeActivity) getActivity()).getSupportActionBar().getThemedContext();
        SearchView searchView = new SearchView(context);

        // The collapse flag lets the SearchView fold back into the menu icon.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        item.setActionView(searchView);
        searchView.setOnQueryTextListener(this);

        // Returning true from both callbacks lets every expand and collapse go ahead.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }

            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favoriti, container, false);
        // Without this the fragment's onCreateOptionsMenu is not called, and no search field
        // appears.
        setHasOptionsMenu(true);

        mPlaylistList = (RecyclerView) v.findViewById(R.id.playlist_recycler);
        prefs = this.getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);

        // Preference file "save", key "grid"; if the key is missing the value is false, so the
        // list starts out linear.
        grid = prefs.getBoolean("grid", false);

        if(grid == true) {
            // Portrait uses 4 columns and any other orientation 8, e.g. landscape shows 8 entries
            // per row.
            if(getActivity().getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){ GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
                mPlaylistList.setLayoutManager(mGridLayoutManager);}
            else{GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 8);
                mPlaylistList.setLayoutManager(mGridLayoutManager); } }
        else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        mAdapter = new FavoritAdapter(getActivity());
        // Passing false keeps the existing views and does not recycle them all at once during the
        // swap.
        mPlaylistList.swapAdapter(mAdapter, false);

        // At most one of these branches matches, e.g. lista 3 loads favoriti3; a value outside 1
        // to 10 loads no list.
        if(GrupeActivity.lista == 1) {mAdapter.update(GrupeActivity.favoriti1); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 2) {mAdapter.update(GrupeActivity.favoriti2); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 3) {mAdapter.update(GrupeActivity.favoriti3); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 4) {mAdapter.update(GrupeActivity.favoriti4); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 5) {mAdapter.update(GrupeActivity.favoriti5); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 6) {mAdapter.update(GrupeActivity.favoriti6); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 7) {mAdapter.update(GrupeActivity.favoriti7); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 8) {mAdapter.update(GrupeActivity.favoriti8); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 9) {mAdapter.update(GrupeActivity.favoriti9); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 10) {mAdapter.update(GrupeActivity.favoriti10); mAdapter.notifyDataSetChanged();}
        return v;


    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text goes to the adapter's filter, so the actual narrowing happens in
        // FavoritAdapter.
        if (newText.length() != 0) {
            mAdapter.getFilter().filter(newText);

        } else {
            if(GrupeActivity.lista == 1) {mAdapter.update(GrupeActivity.favoriti1); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 2) {mAdapter.update(GrupeActivity.favoriti2); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 3) {mAdapter.update(GrupeActivity.favoriti3); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 4) {mAdapter.update(GrupeActivity.favoriti4); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 5) {mAdapter.update(GrupeActivity.favoriti5); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 6) {mAdapter.update(GrupeActivity.favoriti6); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 7) {mAdapter.update(GrupeActivity.favoriti7); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 8) {mAdapter.update(GrupeActivity.favoriti8); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 9) {mAdapter.update(GrupeActivity.favoriti9); mAdapter.notifyDataSetChanged();}
            if(GrupeActivity.lista == 10) {mAdapter.update(GrupeActivity.favoriti10); mAdapter.notifyDataSetChanged();}
            return false;
        }
        return false;
    }

    @Override
    public void onResume() {
        // Reloads the chosen list each time the fragment resumes, so edits made to the shared
        // static lists while it was hidden are shown.
        super.onResume();
        if(GrupeActivity.lista == 1) {mAdapter.update(GrupeActivity.favoriti1); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 2) {mAdapter.update(GrupeActivity.favoriti2); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 3) {mAdapter.update(GrupeActivity.favoriti3); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 4) {mAdapter.update(GrupeActivity.favoriti4); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 5) {mAdapter.update(GrupeActivity.favoriti5); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 6) {mAdapter.update(GrupeActivity.favoriti6); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 7) {mAdapter.update(GrupeActivity.favoriti7); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 8) {mAdapter.update(GrupeActivity.favoriti8); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 9) {mAdapter.update(GrupeActivity.favoriti9); mAdapter.notifyDataSetChanged();}
        if(GrupeActivity.lista == 10) {mAdapter.update(GrupeActivity.favoriti10); mAdapter.notifyDataSetChanged();}
    }
}
