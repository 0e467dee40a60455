/*
 * Shows one group of the open list as a scrolling list or grid of channels, with a search box in
 * the toolbar. newInstance stores the group index in the fragment arguments. onCreateView picks
 * the layout from the "grid" flag in the "save" preferences, installs an empty PlaylistAdapter,
 * shows the spinner and starts _loadFileGrupa. When parsing ends, onPostExecute keeps the result
 * in playlistgrupa and fills the adapter. The search callbacks then filter the adapter or, on an
 * empty query, refill it from playlistgrupa.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * One group's page of GrupeActivity: parses the open list file (lis<lista>ta.grt) again with
 * M3UParserUniverzalGrupaX, keeping the group at index "grupa" of M3UParserUniverzal.mylist, and
 * shows it as GrupaSvi shows the whole list, filtered through the toolbar SearchView.
 */
public class GrupaX extends Fragment implements SearchView.OnQueryTextListener {
    private static final String ARG_GRUPA = "grupa";
    RecyclerView mPlaylistList;
    PlaylistAdapter mAdapter;
    ProgressBar spinner;
    SharedPreferences prefs;
    public boolean grid;
    /**
     * Starts empty, so clearing the search before the parse ends shows no rows rather than
     * failing.
     */
    M3UPlaylist playlistgrupa = new M3UPlaylist();

    public static GrupaX newInstance(int grupa) {
        GrupaX fragment = new GrupaX();
        Bundle args = new Bundle();
        args.putInt(ARG_GRUPA, grupa);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final MenuItem item = menu.findItem(R.id.Trazi);
        // The cast means the fragment must be hosted by GrupeActivity, and the activity's menu
        // must already hold the Trazi item, or these calls throw.
        SearchView searchView = new SearchView(((GrupeActivity) getActivity()).getSupportActionBar().getThemedContext());
        // COLLAPSE_ACTION_VIEW lets the item sit as an icon and expand into the search box.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.setActionView(searchView);
        searchView.setOnQueryTextListener(this);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grupasvi, container, false);
        // Without this call the fragment's onCreateOptionsMenu is never called, so no search
        // listener is set.
        setHasOptionsMenu(true);
        mPlaylistList = (RecyclerView) view.findViewById(R.id.playlist_recycler);
        spinner = view.findViewById(R.id.login_progress);

        prefs = getActivity().getSharedPreferences("save", 0);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Portrait uses 4 columns and landscape 8. The choice is made only here, so a changed
            // grid flag takes effect when the page's view is made again.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            mPlaylistList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        mAdapter = new PlaylistAdapter(getActivity());
        mPlaylistList.swapAdapter(mAdapter, false);

        spinner.setVisibility(View.VISIBLE);
        // With GrupeActivity.lista equal to 1, the file read is lis1ta.grt in the MyFileDir
        // external files directory, the name GrupeTest writes.
        new _loadFileGrupa(getArguments().getInt(ARG_GRUPA),
                new File(getActivity().getExternalFilesDir("MyFileDir"), "lis" + GrupeActivity.lista + "ta.grt")).execute();
        return view;
    }

    /**
     * Parses on the AsyncTask thread; GrupeActivity's own parse task, which fills mylist, runs
     * before it on the same serial executor.
     */
    class _loadFileGrupa extends AsyncTask<String, Void, M3UPlaylist> {
        private final int grupa;
        private final File lista;

        _loadFileGrupa(int grupa, File lista) {
            this.grupa = grupa;
            this.lista = lista;
        }

        @Override
        protected M3UPlaylist doInBackground(String... strings) {
            // A missing or unreadable file ends in the catch below, which logs it and returns an
            // empty playlist; the page then shows no rows and the spinner still hides.
            try (InputStream is = new FileInputStream(lista)) {
                return new M3UParserUniverzalGrupaX().parseFile(is, grupa);
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return new M3UPlaylist();
            }
        }

        @Override
        protected void onPostExecute(M3UPlaylist result) {
            playlistgrupa = result;
            spinner.setVisibility(View.GONE);
            mAdapter.update(result.getPlaylistItems());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A non-empty query goes to the adapter's filter. An empty one puts back the whole group
        // kept in playlistgrupa, so clearing the box always shows the full group again.
        if (newText.length() != 0) {
            mAdapter.getFilter().filter(newText);
        } else {
            mAdapter.update(playlistgrupa.getPlaylistItems());
            mAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
