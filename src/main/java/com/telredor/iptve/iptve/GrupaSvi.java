/*
 * Shows the full channel playlist held in M3UParserUniverzal.sviplaylist in a RecyclerView, with a
 * search field in the options menu that filters it. onCreateView picks a grid or list layout from
 * the saved "grid" preference, shows the spinner and starts _loadFilelista1. That task copies the
 * shared static playlist reference into playlisttest, then hides the spinner and feeds the items
 * to the adapter. playlisttest is the state shared by the loader and the search listener: clearing
 * the search text restores the adapter from it.
 */
package com.telredor.iptve.iptve;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GrupaSvi extends Fragment implements SearchView.OnQueryTextListener {
    RecyclerView mPlaylistList;
    PlaylistAdapter mAdapter;
    ProgressBar spinner;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    LinearLayoutManager layoutManager;
    public boolean grid;
    M3UPlaylist playlisttest ;

    final M3UParserUniverzal parsersvi = new M3UParserUniverzal();

    void loader(String name){
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
       final MenuItem item = menu.findItem(R.id.Trazi);
        // The SearchView is built from the action bar's themed context so it matches the toolbar,
        // and the cast requires the host activity to be a GrupeActivity or it throws
        // ClassCastException.
        SearchView searchView = new SearchView(((GrupeActivity) getActivity()).getSupportActionBar().getThemedContext());
        // The collapse-action-view flag makes the item open into the search field when tapped and
        // fold back when closed.
        item
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.setActionView(searchView);

        searchView.setOnQueryTextListener(this);

        // Both callbacks return true, so expanding and collapsing go ahead unchanged.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grupasvi, container, false);
        getActivity().getIntent();
        // Without this the fragment would not take part in the options menu, and
        // onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true);
        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);
        spinner = view.findViewById(R.id.login_progress);

        // Mode 0 is MODE_PRIVATE, and "grid" defaults to false, so the list layout is used until
        // the preference is set.
        prefs = getActivity().getSharedPreferences("save", 0);
        grid = prefs.getBoolean("grid", false);

        if(grid){
            // The column count is fixed when the view is created: 4 in portrait and 8 in any other
            // orientation.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }
            else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        }  else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }

        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter,false);
        mAdapter.notifyDataSetChanged();

        // The spinner stays visible until _loadFilelista1.onPostExecute hides it.
        spinner.setVisibility(View.VISIBLE);
        new _loadFilelista1().execute();

        return view;
    }

    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // Only a reference is taken here, so playlisttest is null if the parser has not
                // yet filled sviplaylist; onPostExecute checks for that.
                M3UParserUniverzal.kraj =true;
                playlisttest = M3UParserUniverzal.sviplaylist;


                Log.d("Google", "_loadFile: ");
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            spinner.setVisibility(View.GONE);
            // With no playlist the adapter keeps whatever items it already had.
            if (playlisttest != null) {
                mAdapter.update(playlisttest.getPlaylistItems());
            }
            mPlaylistList.setAdapter(mAdapter);
            // Scrolling is only attempted when there is at least one item.
            if (mPlaylistList.getAdapter().getItemCount() > 0) {
                mPlaylistList.smoothScrollToPosition(0); // scroll to first element from list
            }
        }
    }

    class _loadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mPlaylistList.setAdapter(mAdapter);
        }
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text is handed to the adapter's Filter, which runs asynchronously. Empty text
        // resets the adapter to every item of playlisttest and scrolls back to the top.
        if(newText.length() != 0) {
            mAdapter.getFilter().filter(newText);
        } else {
            mAdapter.update(playlisttest.getPlaylistItems());
            mPlaylistList.smoothScrollToPosition(0); // scroll to first element from list
            mAdapter.notifyDataSetChanged();
        }
        return false;
    }

}
