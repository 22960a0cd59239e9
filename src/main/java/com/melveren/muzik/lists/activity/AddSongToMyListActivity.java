/*
 * Shows the user's playlists so that the song held in PlaylistSongHolder.songToAdd can be put into
 * one of them. Every resume calls loadPlaylists, which shows the cached
 * PlaylistSongHolder.playLists. When that cache is null or empty, it requests the playlists from
 * the server and playlistsCallback renders them. "Create new" opens CreateListActivity with the
 * FROM_ADD_SONG_TO_MY_LIST flag and closes this screen, and that screen starts this one again
 * after a list is created. A RESULT_OK result clears the cache so the next load fetches from the
 * server.
 */
package com.melveren.muzik.lists.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SizedDividerDecoration;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListsList;

import app.adapter3.PlaylistPickerAdapter;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import playlist.PlaylistSongHolder;

import java.util.List;

public class AddSongToMyListActivity extends BaseActivity {

    public RecyclerView playlistRecycler;
    public LinearLayout createNewListLayout;
    public ImageView exitButton;

    /**
     * Builds the playlist collection from the response and renders it. On failure, the server's
     * error is shown.
     */
    public ResultListener playlistsCallback = new ResultListener() {
        @Override
        public void success(JsonObject response) {
            PlayListsList listData = new PlayListsList(response);
            showPlaylists(listData.getPlayListsList());
        }

        @Override
        public void fail(JsonObject response, int status) {
            ErrorMessageHelper.showError(baseActivity, response, status);
        }
    };

    private void onExitClicked(View view) {
        onBackPressed();
    }

    private void onCreateNewClicked(View view) {
        openCreateList();
    }

    /**
     * Finishes this screen after starting CreateListActivity. The extra makes that screen start
     * this activity again once the list is made.
     */
    public final void openCreateList() {
        Intent intent = new Intent(baseActivity, CreateListActivity.class);
        intent.putExtra("FROM_ADD_SONG_TO_MY_LIST", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing the cache makes loadPlaylists fall through to a server request.
        if (resultCode == RESULT_OK) {
            if (PlaylistSongHolder.playLists != null) {
                PlaylistSongHolder.playLists.clear();
            }
            loadPlaylists();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lists);
        playlistRecycler = findViewById(R.id.rv_mylist);
        createNewListLayout = findViewById(R.id.linear_create_new_list);
        exitButton = findViewById(R.id.iv_my_list_exit);
        exitButton.setOnClickListener(v -> onExitClicked(v));
        createNewListLayout.setOnClickListener(v -> onCreateNewClicked(v));
    }


    @Override
    public void onResume() {
        super.onResume();
        loadPlaylists();
    }

    public final void fetchPlaylists() {
        // Without a login instance, no request is sent and the list stays as it was.
        if (Login.getInstance() == null) {
            return;
        }
        ApiRequest request = new ApiRequest(baseActivity, playlistsCallback);
        JsonObject body = RequestBodies.unmoderatedListRequest(100, 0, true);
        request.setShowDialog(true);
        request.request(body, ApiEndpoints.userPlaylists);
    }

    // Uses the cached playlists when available, otherwise loads them from the server
    public final void loadPlaylists() {
        if (PlaylistSongHolder.playLists == null || PlaylistSongHolder.playLists.size() == 0) {
            fetchPlaylists();
            return;
        }
        showPlaylists(PlaylistSongHolder.playLists);
    }

    /**
     * Builds a new adapter for the given lists on each call, hands it the pending song, and uses a
     * vertical linear layout with a divider sized by my_playlist_diver.
     */
    public final void showPlaylists(List<PlayList> playLists) {
        PlaylistPickerAdapter adapter = new PlaylistPickerAdapter(baseActivity, playLists, 1);
        adapter.setSong(PlaylistSongHolder.songToAdd);
        playlistRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        playlistRecycler.setLayoutManager(layoutManager);
        SizedDividerDecoration divider = new SizedDividerDecoration(baseActivity, R.dimen.my_playlist_diver, false, false);
        playlistRecycler.addItemDecoration(divider);
    }
}
