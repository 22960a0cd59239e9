/*
 * Shows a performer's content in one RecyclerView, chosen by the "type" intent extra. "albumtype"
 * displays the album list passed in the intent, "songtype" loads the performer's songs from the
 * API page by page, and any other value shows the no-data views. For songs, the first non-empty
 * page builds the adapter and scroll listener in showSongList, and later pages are appended and
 * pushed to that same adapter. Paging state lives in pageOffset and isLoading, which the scroll
 * listener and the fetchSongs callbacks share.
 */
package com.melveren.muzik.songs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.list.AllSeeAlbumsAdapter;
import app.list.SongListAdapter;
import app.player.PlayerManager;
import session.AutoMeasureLayoutManager;

import java.util.List;

public class AllSeeAlbumsActivity extends BaseActivity {

    public AllSeeAlbumsAdapter albumAdapter;
    public AppCompatImageButton closeButton;
    public TextView listTypeView;
    public TextView performerTitleView;
    public ProgressBar loadingBar;
    public ProgressBar loadMoreBar;
    public String performerId;
    public String performerName;
    public String screenTitle;
    public RecyclerView recyclerView;
    public List<Song> songList;
    public SongListAdapter songAdapter;
    public String longListId;
    public List<Album> albumList;
    public String albumId;
    public ImageView noImageIcon;
    public String type;
    public TextView noImageText;
    /**
     * Offset of the next page to request. It grows by 10, matching pageSize, after each non-empty
     * page.
     */
    public int pageOffset = 0;
    public final int pageSize = 10;
    /**
     * Set when a page request starts and cleared when a non-empty page arrives or a request
     * fails, so an empty page ends paging.
     */
    public boolean isLoading = false;


    private void onCloseClicked(View view) {
        finish();
    }

    public final void showSongList(List<Song> songList) {
        // Built only on the first page, so the scroll listener below is added once. Later pages go
        // through updateSongAdapter instead.
        if (songAdapter == null) {
            songAdapter = new SongListAdapter(baseActivity, songList, longListId, "Çalma Listesi", "", false);
            recyclerView.setAdapter(songAdapter);
            // Gives the player's listener slot to this adapter in place of whichever listener was
            // set before.
            PlayerManager.getInstance(baseActivity).replaceListener(songAdapter);

            AutoMeasureLayoutManager layoutManager = new AutoMeasureLayoutManager(baseActivity);
            recyclerView.setLayoutManager(layoutManager);

            // Loads the next page of songs when the list is scrolled to its end
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItemCount = layoutManager.getChildCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    if (type.equals("songtype")) {
                        // Fires when the last item is on screen. With 10 items, 6 children and the
                        // first visible at 4, 10 - 6 = 4 <= 4, so the page at pageOffset 10 is
                        // requested. isLoading stops further scroll events from sending another
                        // request meanwhile.
                        if (!isLoading && totalItemCount - lastVisibleItemCount <= firstVisibleItemPosition) {
                            loadMoreBar.setVisibility(View.VISIBLE);
                            isLoading = true;
                            fetchSongs(performerId, pageOffset);
                        }
                    }
                }
            });
        }
    }


    public final void updateSongAdapter(List<Song> songList) {
        if (songAdapter != null) {
            songAdapter.updateSongs(songList);
        }
    }

    public final void setNoDataVisible(boolean isVisible) {
        if (isVisible) {
            noImageText.setVisibility(View.VISIBLE);
            noImageIcon.setVisibility(View.VISIBLE);
        } else {
            noImageText.setVisibility(View.GONE);
            noImageIcon.setVisibility(View.GONE);
        }
    }

    public final void showAlbums(List<Album> albumList) {
        setNoDataVisible(false);

        // Albums arrive whole from the intent, so a fresh adapter and a vertical
        // LinearLayoutManager are enough and no paging is set up.
        albumAdapter = new AllSeeAlbumsAdapter(baseActivity, albumList);
        recyclerView.setAdapter(albumAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_see_albums);

        performerName = getIntent().getStringExtra("performername");
        performerId = getIntent().getStringExtra("performerid");
        albumId = getIntent().getStringExtra("albumid");
        albumList = getIntent().getParcelableArrayListExtra("albumlist");
        screenTitle = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        loadingBar = findViewById(R.id.pbAllSee);
        loadMoreBar = findViewById(R.id.pbAllSeeMore);

        noImageIcon = findViewById(R.id.imgNoImageIcon);
        noImageText = findViewById(R.id.txtNoImageText);
        recyclerView = findViewById(R.id.rv_allsee_album_list);
        listTypeView = findViewById(R.id.txtListType);
        performerTitleView = findViewById(R.id.txtPerformerTitle);
        closeButton = findViewById(R.id.btnAllSeeAlbumsClose);

        listTypeView.setText(screenTitle);
        performerTitleView.setText(performerName);
        // Playlist id given to the song adapter, derived from the performer id.
        longListId = performerId + " - long_list";

        // The empty-state views start hidden. loadInitialContent or a later response shows them
        // only when there is nothing to list.
        setNoDataVisible(false);
        loadInitialContent();

        bindCloseButton();
        showMiniPlayer();
    }
    public final void fetchSongs(String performerId, int offset) {
        ApiRequest request = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject response) {
                SongList songList = new SongList(response);
                // A null or empty page changes no paging state. Only when no page has arrived yet
                // does it hide the loading bar and show the no-data views.
                if (songList.getSongList() != null && !songList.getSongList().isEmpty()) {
                    if (songAdapter == null) {
                        loadingBar.setVisibility(View.GONE);
                        AllSeeAlbumsActivity.this.songList = songList.getSongList();
                        showSongList(AllSeeAlbumsActivity.this.songList);

                    } else {
                        // Appends to the list the adapter already shows and passes the whole list
                        // back through updateSongAdapter.
                        AllSeeAlbumsActivity.this.songList.addAll(songList.getSongList());
                        updateSongAdapter(AllSeeAlbumsActivity.this.songList);
                    }
                    pageOffset = pageOffset + 10;
                    isLoading = false;
                } else if (songAdapter == null) {
                    loadingBar.setVisibility(View.GONE);
                    setNoDataVisible(true);
                }
                // The load-more bar is hidden after every successful response, empty or not.
                loadMoreBar.setVisibility(View.GONE);
            }

            @Override
            public void fail(JsonObject response, int responseCode) {
                // A failure hides both bars and clears isLoading but leaves pageOffset as it was.
                loadingBar.setVisibility(View.GONE);
                loadMoreBar.setVisibility(View.GONE);
                isLoading = false;
                if (songAdapter == null) {
                    setNoDataVisible(true);
                }
            }
        });
        // Asks for pageSize songs starting at the given offset. The offset is taken at call time,
        // before success advances pageOffset.
        final JsonObject requestBody = RequestBodies.performerSongsRequest(performerId, pageSize, offset, 3);
        request.setShowDialog(false);
        request.request(requestBody, ApiEndpoints.performerSongs);
    }

    public final void loadInitialContent() {
        if (type.equals("albumtype")) {
            // A null or empty album list shows the no-data views instead of an empty list.
            if (albumList != null && !albumList.isEmpty()) {
                showAlbums(albumList);
            } else {
                setNoDataVisible(true);
            }
        } else if (type.equals("songtype")) {
            // The full-screen loading bar covers only the first page. Later pages use loadMoreBar,
            // shown by the scroll listener.
            loadingBar.setVisibility(View.VISIBLE);
            fetchSongs(performerId, pageOffset);
        } else {
            loadMoreBar.setVisibility(View.GONE);
            setNoDataVisible(true);
        }

    }

    public final void bindCloseButton() {
        closeButton.setOnClickListener(view -> onCloseClicked(view));
    }
}
