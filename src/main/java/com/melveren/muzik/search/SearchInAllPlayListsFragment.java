/*
 * Shows a fixed set of playlists from the fragment arguments as a two-column vertical grid, under
 * a toolbar titled with the search keyword. onCreateView reads the keyword and the list from the
 * arguments, then setPlaylistAdapter binds the list to the RecyclerView. Nothing here loads more
 * playlists later.
 */
package com.melveren.muzik.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentSearchInAllPlaylistsBinding;
import com.melveren.muzik.lists.adapter.PlayListAdapter;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.PlayList;

import java.util.List;

public class SearchInAllPlayListsFragment extends TabMainFragment {


    public RecyclerView recyclerView;
    public PlayListAdapter adapter;

    public List<PlayList> playlists;
    public String keyword;

    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String PLAYLIST_LIST = "playlistlist";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentSearchInAllPlaylistsBinding binding = FragmentSearchInAllPlaylistsBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);

        // The fragment must be created with an arguments bundle that holds SEARCH_KEYWORD and
        // PLAYLIST_LIST before its view is created.
        Bundle bundle = getArguments();

        keyword = bundle.getString(SEARCH_KEYWORD);

        setToolbar(binding.viewToolbar, getString(R.string.lists) + " : " + keyword);


        recyclerView = binding.rvSearchAllPlaylists;

        playlists = getArguments().getParcelableArrayList(PLAYLIST_LIST);

        setPlaylistAdapter();

        return binding.getRoot();
    }


    private void setPlaylistAdapter() {

        // The adapter gets the argument list as is, and nothing in this fragment adds to it
        // afterwards.
        adapter = new PlayListAdapter(baseActivity, playlists);
        recyclerView.setAdapter(adapter);

        // Two columns, scrolling vertically, with items in normal (not reversed) order.
        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


    }


}
