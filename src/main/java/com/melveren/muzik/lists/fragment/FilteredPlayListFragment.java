/*
 * Shows a two-column grid of playlists alongside a row of images for the tags that produced them.
 * Both lists come from the fragment arguments under PLAYLIST_LIST and SELECTED_PLAYLIST_TAGS and
 * are read in onCreateView. That method then builds the grid adapter and inflates one tinted image
 * view per tag into the tag row.
 */
package com.melveren.muzik.lists.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentFilteredPlaylistBinding;
import com.melveren.muzik.databinding.LayoutFilteredTagBinding;
import com.melveren.muzik.lists.adapter.PlayListAdapter;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListTag;
import com.melveren.muzik.utils.GlideApp;
import session.SizedDividerDecoration;

import java.util.List;

public class FilteredPlayListFragment extends TabMainFragment
{
    /**
     * Bundle keys under which the caller must put the two parcelable array lists read in
     * onCreateView.
     */
    public static final String PLAYLIST_LIST = "playlistlist";
    public static final String SELECTED_PLAYLIST_TAGS = "playlisttags";

    public List<PlayList> playListList;
    public List<PlayListTag> selectedPlayListTags;

    public RecyclerView playListRecyclerView;
    public LinearLayout filteredGenresLayout;

    private void setFilteredPlayListTagsImage()
    {
        // Runs once per selected tag, in list order, so the row shows the tags in the order they
        // were chosen. The argument must be present, because a null list would fail here.
        for (PlayListTag playListTag : selectedPlayListTags)
        {
            LayoutFilteredTagBinding binding = LayoutFilteredTagBinding.inflate(
                    LayoutInflater.from(baseActivity), null, false);

            // Glide loads the tag image asynchronously from the URI string into the newly inflated
            // image view.
            GlideApp.
                    with(baseActivity).
                    load(Uri.parse(playListTag.getImage())).
                    into(binding.ivListTag);

            // The loaded image is tinted white with a color filter.
            binding.ivListTag.setColorFilter(baseActivity.getResources().getColor(R.color.white));

            // The inflated view had no parent at inflate time, so it is attached to the tag row
            // here.
            filteredGenresLayout.addView(binding.getRoot());
        }
    }

    private void setPlayListRView(List<PlayList> playListList)
    {
        PlayListAdapter playListAdapter =
                new PlayListAdapter(baseActivity, playListList);
        playListRecyclerView.setAdapter(playListAdapter);

        // A vertical grid with two playlists per row.
        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity,
                2, GridLayoutManager.VERTICAL, false);
        playListRecyclerView.setLayoutManager(layoutManager);

        // Adds spacing between grid items using the playlist_diver dimension.
        SizedDividerDecoration spaceItemDecoration = new SizedDividerDecoration(baseActivity,
                R.dimen.playlist_diver, false, false);
        playListRecyclerView.addItemDecoration(spaceItemDecoration);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        FragmentFilteredPlaylistBinding binding = FragmentFilteredPlaylistBinding.inflate(
                inflater, container, false);

        // This runs before the arguments are read; it makes the binding's toolbar the activity
        // action bar.
        setToolbar(binding.toolbar);
        setHasOptionsMenu(true);

        playListList = getArguments().getParcelableArrayList(PLAYLIST_LIST);
        selectedPlayListTags = getArguments().getParcelableArrayList(SELECTED_PLAYLIST_TAGS);

        playListRecyclerView = binding.rvPlaylists;
        filteredGenresLayout = binding.layoutFilteredGenres;

        // The adapter is set up first, then the tag row is built.
        setPlayListRView(playListList);
        setFilteredPlayListTagsImage();

        return binding.getRoot();
    }

    public void setToolbar(Toolbar toolbar)
    {
        baseActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = baseActivity.getSupportActionBar();
        // The title is blanked so the toolbar shows no text.
        actionBar.setTitle("");
    }
}
