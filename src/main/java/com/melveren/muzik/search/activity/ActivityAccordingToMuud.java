/*
 * Shows a horizontal row of selected tags and a vertical list of playlists, both read from a
 * Bundle that the launching Intent carries under "tagBundle". onCreate binds the views and the two
 * buttons, then reads the two parcelable lists. It then calls setupLists, which flags every tag
 * active before handing each non-null list to its own adapter.
 */
package com.melveren.muzik.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListTag;

import java.util.List;

import app.base.BaseActivity;

import app.search2.PlaylistAdapter2;
import app.search2.PlayListTagAdapter;

/**
 * ActivityAccordingToMuud
 *
 * Seçilen tagların ve bunlara göre gelen playlistlerin gösterildiği ekran
 *
 */
public class ActivityAccordingToMuud extends BaseActivity {

    /**
     * Bound in onCreate from the layout; setupLists needs both recycler views bound before it
     * runs.
     */
    public RecyclerView selectedListView;
    public RecyclerView specialListView;
    public ImageButton closeButton;
    public ImageButton backButton;

    /**
     * These stay null when the Intent has no "tagBundle" extra, and setupLists then leaves the
     * matching recycler view without an adapter.
     */
    public List<PlayListTag> selectedTags;
    public List<PlayList> selectedPlaylists;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_according_to_muud);
        selectedListView = findViewById(R.id.rvSelectedMuudList);
        specialListView = findViewById(R.id.rvSpecialListByMuud);

        closeButton = findViewById(R.id.btnClose);
        backButton = findViewById(R.id.btnBack);

        closeButton.setOnClickListener(this::onCloseClick);
        backButton.setOnClickListener(this::onBackClick);


        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("tagBundle")) {
                Bundle tagPlaylistBundle = intent.getBundleExtra("tagBundle");
                // The keys inside the bundle must match the sender exactly, because a missing key
                // gives null rather than an empty list.
                selectedTags = tagPlaylistBundle.getParcelableArrayList("selectedsTagList");
                selectedPlaylists = tagPlaylistBundle.getParcelableArrayList("selectedPlaylist");
            }
        }

        System.out.println("selectedTagList : " + selectedTags);
        System.out.println("selectedPlaylist : " + selectedPlaylists);

        setupLists();
    }

    /**
     * Sets every selected tag active in place, so the same objects later passed to the tag adapter
     * already carry the active flag; a null list is skipped.
     */
    public final void activateTags(){
        if (selectedTags == null) {
            return;
        }
        for (PlayListTag tag : selectedTags){
            tag.setActive(true);
        }
    }

    public final void setupLists() {

        // Runs first so the tags are active before the adapter is built from them.
        activateTags();

        //Seçili tagları göster
        if (selectedTags != null) {
            PlayListTagAdapter playListTagAdapter = new PlayListTagAdapter(baseActivity, selectedTags);
            selectedListView.setAdapter(playListTagAdapter);
            // A horizontal, non-reversed layout puts the tags in a single scrolling row.
            selectedListView.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));

        }

        //Seçili taglara göre gelen playlistleri göster
        if (selectedPlaylists != null) {

            PlaylistAdapter2 specialPlaylistAdapter = new PlaylistAdapter2(baseActivity, selectedPlaylists);
            specialListView.setAdapter(specialPlaylistAdapter);
            specialListView.setLayoutManager(new LinearLayoutManager(baseActivity));
        }

    }


    /**
     * Close and back behave the same, since both delegate to onBackPressed.
     */
    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

}
