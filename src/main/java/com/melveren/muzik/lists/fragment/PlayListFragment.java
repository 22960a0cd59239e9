/*
 * Shows the playlists of one group as a two-column grid under a toolbar titled with the group
 * name. Both values come from the fragment arguments. onCreateView reads the two argument keys,
 * sets up the toolbar, and then binds the list through setPlayListRView.
 */
package com.melveren.muzik.lists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentPlaylistBinding;
import com.melveren.muzik.lists.adapter.PlayListAdapter;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.PlayList;
import session.SizedDividerDecoration;

import java.util.List;

public class PlayListFragment extends TabMainFragment {

    /**
     * These argument keys are shared with PlayListGroupFragment, which fills them when it pushes
     * this fragment. The list must be stored as a parcelable ArrayList so getParcelableArrayList
     * can read it back.
     */
    public static final String PLAYLIST_LIST = "playlistlist";
    public static final String PLAYLIST_NAME = "playlistname";

    public RecyclerView playlistRecyclerView;

    /**
     * Binds the given playlists to the recycler: a new adapter over the list, a vertical grid with
     * two columns, and a divider sized from the playlist_diver dimension.
     */
    private void setPlayListRView(List<PlayList> playListsList) {

        PlayListAdapter playListAdapter = new PlayListAdapter(baseActivity, playListsList);
        playlistRecyclerView.setAdapter(playListAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 2, GridLayoutManager.VERTICAL, false);
        playlistRecyclerView.setLayoutManager(gridLayoutManager);

        SizedDividerDecoration musicListDivider = new SizedDividerDecoration(baseActivity, R.dimen.playlist_diver, false, false);
        playlistRecyclerView.addItemDecoration(musicListDivider);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentPlaylistBinding fragmentPlaylistBinding = FragmentPlaylistBinding.inflate(inflater, container, false);

        // getArguments() is dereferenced directly, so this fragment must be created with an
        // arguments bundle that holds both keys.
        List<PlayList> playListsList = getArguments().getParcelableArrayList(PLAYLIST_LIST);
        String title = getArguments().getString(PLAYLIST_NAME);

        setHasOptionsMenu(true);
        // The toolbar title is the group name passed in by the caller.
        setToolbar(fragmentPlaylistBinding.viewToolbar, title);

        playlistRecyclerView = fragmentPlaylistBinding.rvPlaylists;
        setPlayListRView(playListsList);

        return fragmentPlaylistBinding.getRoot();
    }
}
