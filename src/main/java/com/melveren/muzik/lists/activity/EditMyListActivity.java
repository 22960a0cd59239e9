/*
 * Lets the user rename a playlist, reorder, select and delete its songs and change its cover, then
 * saves the result to the server. onCreate reads the playlist from the "myplaylist" intent extra,
 * fills the editable songs list and the originalSongs snapshot, and wires the adapter, drag helper
 * and selection buttons. The adapter reports checkbox changes through onSongSelected and
 * onSongDeselected, which keep selectedSongs in step with the button states. Saving goes through
 * submitListEdit to the playlistsUpdate endpoint; saveListener then broadcasts the change and
 * closes the page with an EditedListDatas result. Back presses with unsaved changes go through a
 * confirmation dialog instead.
 */
package com.melveren.muzik.lists.activity;

import app.adapter3.EditSongsAdapter;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.ToastHelper;
import app.player.PlayerManager;
import app.recycler.touch.DragStartListener;
import app.recycler.touch.SwipeTouchCallback;
import app.selection.SongSelectionListener;
import app.util.DeviceUtils;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.EditedListDatas;
import com.melveren.muzik.models.Image;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import playlist.PlaylistSongHolder;

import session.AutoMeasureLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class EditMyListActivity extends BaseActivity implements DragStartListener, SongSelectionListener {
    /**
     * The list the adapter shows and edits; its current contents and order are what gets saved and
     * returned.
     */
    public List<Song> songs;
    /**
     * Copy of the song list taken once in onCreate, used by hasUnsavedChanges to detect edits to
     * the songs.
     */
    public final List<Song> originalSongs = new ArrayList<>();
    public EditSongsAdapter adapter;
    public TextView cancelSelectedText, deleteSelectedText, selectAllText, toolbarTitle;
    public ItemTouchHelper touchHelper;
    public EditText listNameEdit;
    public Image coverImage;
    public PlayList playList;
    /**
     * Songs the user has ticked, kept by the selection callbacks and the bulk actions, and read by
     * deleteSelected and updateButtonStates.
     */
    public final List<Song> selectedSongs = new ArrayList<>();
    public AppBarLayout appBar;
    public ImageView miniImage1, miniImage2, miniImage3, miniImage4;

    /**
     * Result listener invoked when saving the edited playlist.
     */
    public final ResultListener saveListener = new ResultListener() {
        @Override
        public void fail(JsonObject jsonObject, int statusCode) {
            // On failure only an error is shown and the page stays open, so the user can retry the
            // save.
            ErrorMessageHelper.showError(baseActivity, jsonObject, statusCode);
        }

        @Override
        public void success(JsonObject jsonObject) {
            // toast that the list has been saved successfully
            ToastHelper.getInstance(baseActivity).showResourceToast(R.string.list_saved);
            // Cached playlists are cleared so screens that read them fetch the edited version
            // instead of stale data.
            PlaylistSongHolder.clearPlayLists();
            // notify interested components via local broadcast
            LocalBroadcastManager.getInstance(baseActivity)
                    .sendBroadcast(new Intent("com.melveren.muzik.update.mylist"));
            // finish this activity and propagate the result
            finishWithResult(EditMyListActivity.this);
        }
    };

    /**
     * Handles a click on the toolbar back button.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Handles click on save button. Shows a toast if the list name is empty,
     * otherwise submits the edited playlist to the server.
     */
    private void onSaveClicked(View v) {
        // check if the name is empty
        if (TextUtils.isEmpty(listNameEdit.getText().toString())) {
            // Returning here keeps a playlist from being saved with an empty name; no request is
            // sent.
            ToastHelper.getInstance(this).showResourceToast(R.string.list_create_empty_msg);
            return;
        }
        // send edited list to server
        submitListEdit();
    }

    /**
     * Hides the edit keyboard on touch on the list.
     *
     * @param v  touched view
     * @param me {@link MotionEvent}
     * @return boolean
     */
    private boolean hideKeyboardOnTouch(View v, MotionEvent me) {
        try {
            DeviceUtils.hideKeyboard(this);
        } catch (Exception ignored) {
        }
        // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
        // handles drags after the keyboard is hidden.
        return false;
    }

    /**
     * Hides the keyboard on click on the app bar.
     *
     * @param v {@link View}
     */
    private void hideKeyboardOnClick(View v) {
        try {
            DeviceUtils.hideKeyboard(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Packs the edited cover, name and song list into an EditedListDatas extra under result code
     * 37 for the caller to apply.
     */
    public void setResultAndFinish() {
        final EditedListDatas newListDatas = new EditedListDatas(coverImage, listNameEdit.getText().toString(), songs);
        Intent datas = new Intent();
        datas.putExtra("newListDatas", newListDatas);
        setResult(37, datas);
        // Change list name in Player Manager if current playing list has been edited
        if (playList != null && playList.getId() != null
                && PlayerManager.getInstance(this).getCurrentPlaylistId() != null
                && playList.getId().equals(PlayerManager.getInstance(this).getCurrentPlaylistId())) {
            PlayerManager.getInstance(this).setPlaylistName(newListDatas.getListName());
        }
        finish();
    }

    /**
     * Static entry point used by saveListener, whose anonymous class passes
     * EditMyListActivity.this as the host.
     */
    public static void finishWithResult(EditMyListActivity host) {
        host.setResultAndFinish();
    }

    private void selectAll(RecyclerView rvEditList, View view) {
        for (int i = 0; songs.size() > i; i++) {
            songs.get(i).setChecked(true);
        }
        // Every song is appended to selectedSongs, which deselectAll and deleteSelected then clear
        // or read.
        selectedSongs.addAll(songs);

        // Setting the adapter again before notifyDataSetChanged forces every row to rebind so the
        // checkboxes show the new state.
        rvEditList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateButtonStates();
    }

    private void deselectAll(RecyclerView rvEditList, View view) {
        for (int i = 0; songs.size() > i; i++) {
            songs.get(i).setChecked(false);
        }
        // removeAll drops every entry equal to a song in the list, leaving the selection empty.
        selectedSongs.removeAll(songs);

        rvEditList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateButtonStates();
    }

    private void deleteSelected(RecyclerView rvEditList, View view) {
        // Songs are removed by equality with the selected ones; selectedSongs is cleared
        // afterwards so no deleted song stays selected.
        songs.removeAll(selectedSongs);
        selectedSongs.clear();

        rvEditList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateButtonStates();
    }

    /**
     * Dismisses the cancel dialog.
     *
     * @param dialog {@link Dialog}
     */
    public static void dismissDialog(final Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses the cancel dialog and closes the page without saving.
     *
     * @param dialog {@link Dialog}
     */
    private void dismissDialogAndFinish(final Dialog dialog, View v) {
        // Finishes without setResult, so the edits are dropped and the caller gets no result data.
        dialog.dismiss();
        finish();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    public void submitListEdit() {
        // When the user is not logged in the save silently does nothing and the page stays open.
        if (!Login.isLogin()) {
            return;
        }
        final EditMyListActivity that = this;
        final String listId = playList.getId();
        // Song ids are sent in the current order of songs, so the saved playlist follows the
        // reordered list.
        final JsonArray songIds = buildSongIdArray();
        final JsonObject requestBody = RequestBodies
                .playlistUpdateRequest(listId, listNameEdit.getText().toString(), coverImage.getId(), songIds);
        final ApiRequest request = new ApiRequest(that.baseActivity, saveListener);
        // Refreshes the four header thumbnails from the first songs of the edited list before the
        // request is sent.
        loadMiniImages();

        // The progress dialog cannot be dismissed, so the user waits for saveListener to answer
        // before acting again.
        request.setShowDialog(true);
        request.setCancelable(false);
        request.request(requestBody, ApiEndpoints.playlistsUpdate);
    }

    /**
     * Updates the visibility and clickability of the selection buttons.
     */
    public void updateButtonStates() {
        // With one or more songs selected, "cancel" replaces "select all" and delete becomes
        // clickable; with none, the reverse.
        if (selectedSongs.size() > 0) {
            cancelSelectedText.setVisibility(View.VISIBLE);
            selectAllText.setVisibility(View.GONE);
            deleteSelectedText.setClickable(true);
        } else {
            cancelSelectedText.setVisibility(View.GONE);
            selectAllText.setVisibility(View.VISIBLE);
            deleteSelectedText.setClickable(false);
        }
    }

    @Override
    public void onSongSelected(Song song) {
        // The contains check stops a repeated callback for the same song from adding it twice.
        if (!selectedSongs.contains(song)) {
            selectedSongs.add(song);
            updateButtonStates();
        }
    }

    @Override
    public void onSongDeselected(Song song) {
        selectedSongs.remove(song);
        updateButtonStates();
    }

    public void bindClickListeners() {
        final ImageView backBtn = findViewById(R.id.ib_toolbar_back_edit_page);
        final TextView saveBtn = findViewById(R.id.tv_button_save_my_list);
        backBtn.setOnClickListener(this::onBackClicked);
        saveBtn.setOnClickListener(this::onSaveClicked);
    }

    public void loadMiniImages() {
        final ImageView[] images = {miniImage1, miniImage2, miniImage3, miniImage4};
        // Only the first four songs have thumbnails; with two songs, images 0 and 1 load and the
        // other two keep what they showed before.
        final int imgCount = Math.min(songs.size(), 4);
        for (int i = 0; i < imgCount; i++) {
            Glide.with(baseActivity)
                    .load(songs.get(i).getAlbum().getImage().getPathLarge())
                    .into(images[i]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_list);
        playList = getIntent().getParcelableExtra("myplaylist");

        bindClickListeners();
        final RecyclerView rvEditList = findViewById(R.id.rv_edit_my_list);
        // songs is set before the adapter is built, because the adapter is given this list to
        // display.
        songs = playList.getSongList();
        originalSongs.addAll(playList.getSongList());
        adapter = new EditSongsAdapter(this, songs, playList.getId(), playList.getName(), this, this);
        PlayerManager.getInstance(baseActivity).replaceListener(adapter);
        rvEditList.setAdapter(adapter);
        rvEditList.setLayoutManager(new AutoMeasureLayoutManager(baseActivity));
        // The drag helper is attached to the same adapter, which lets onStartDrag hand rows to
        // touchHelper.
        rvEditList.setHasFixedSize(true);
        SwipeTouchCallback helperCallback = new SwipeTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(helperCallback);
        touchHelper.attachToRecyclerView(rvEditList);
        selectAllText = findViewById(R.id.allSelect_txt);
        deleteSelectedText = findViewById(R.id.selectedDelete_txt);
        cancelSelectedText = findViewById(R.id.selectedCancel_txt);

        listNameEdit = findViewById(R.id.edt_edit_my_list_list_name);
        appBar = findViewById(R.id.appbar);
        toolbarTitle = findViewById(R.id.tv_toolbar);
        miniImage1 = findViewById(R.id.edit_list_mini_image_1);
        miniImage2 = findViewById(R.id.edit_list_mini_image_2);
        miniImage3 = findViewById(R.id.edit_list_mini_image_3);
        miniImage4 = findViewById(R.id.edit_list_mini_image_4);

        // Called only after the four thumbnail views are found, as loadMiniImages fills them.
        loadMiniImages();
        coverImage = playList.getImage();
        listNameEdit.setText(playList.getName());
        toolbarTitle.setText(playList.getName());

        // Needs appBar and toolbarTitle, which are looked up above.
        setupHeaderScroll();
        appBar.setOnClickListener(this::hideKeyboardOnClick);
        rvEditList.setOnTouchListener(this::hideKeyboardOnTouch);
        selectAllText.setOnClickListener(view -> selectAll(rvEditList, view));
        cancelSelectedText.setOnClickListener(view -> deselectAll(rvEditList, view));
        deleteSelectedText.setOnClickListener(view -> deleteSelected(rvEditList, view));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_list, menu);
        return true;
    }

    /**
     * Fades the header and toggles the toolbar title while the app bar scrolls.
     */
    public void setupHeaderScroll() {
        final LinearLayout layoutHeader = findViewById(R.id.edit_parent_layout_header);
        final int SCROLL_EFFECTIVE_HEIGHT = 180; // dp
        final int TOOLBAR_HEIGHT = getResources().getDimensionPixelOffset(
                R.dimen.song_list_app_bar_height);
        // limit is the collapse distance in pixels at which the header is fully faded: with a 500
        // px app bar height and density 2, limit = 500 - 180 * 2 = 140.
        final int limit = TOOLBAR_HEIGHT - (int) (SCROLL_EFFECTIVE_HEIGHT
                * getResources().getDisplayMetrics().density);
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                updateHeaderAlpha(limit, layoutHeader, appBarLayout, verticalOffset));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A successful result with any request code replaces the cover; the new id is then
            // sent on save and counted as a change in hasUnsavedChanges.
            coverImage = data.getExtras().getParcelable("list_image");
        }
    }

    /**
     * Sets the alpha of the header and the visibility of the toolbar title.
     *
     * @param limit        The limit.
     * @param layoutHeader The header layout.
     * @param appBarLayout The action bar
     */
    private void updateHeaderAlpha(int limit, LinearLayout layoutHeader, AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when expanded and negative values while collapsing; with limit
        // 140, offset 0 gives 1.0 (opaque header) and offset -140 gives 0.
        float sh = 1.0f * (verticalOffset + limit) / limit;
        // The title appears at sh <= 0 and hides again only at sh >= 0.2 (offset -112 with limit
        // 140); between these values it keeps its current visibility, so it does not flicker near
        // the edge.
        if (sh <= 0 && toolbarTitle.getVisibility() == View.INVISIBLE) {
            toolbarTitle.setVisibility(View.VISIBLE);
        } else if (sh >= 0.2 && toolbarTitle.getVisibility() == View.VISIBLE) {
            toolbarTitle.setVisibility(View.INVISIBLE);
        }
        layoutHeader.setAlpha(sh);
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks whether there are unsaved changes to be saved.
     *
     * @return boolean
     */
    public boolean hasUnsavedChanges() {
        // Any change counts: a different name, a cover id differing other than in letter case, or
        // a song list that no longer equals originalSongs element by element.
        return !listNameEdit.getText().toString().equals(playList.getName())
                || !coverImage.getId().equalsIgnoreCase(playList.getImage().getId())
                || !originalSongs.equals(playList.getSongList());
    }

    /**
     * Shows a cancel dialog if there are changes made that aren't going to be saved.
     */
    public void showCancelDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_canceled_mylist_edit);
            // Not cancelable, so only the two buttons can close the dialog: textView3 keeps
            // editing, textView4 discards the edits and leaves the page.
            dialog.setCancelable(false);
            final TextView cancelButton = dialog.findViewById(R.id.textView3);
            final TextView okButton = dialog.findViewById(R.id.textView4);
            cancelButton.setOnClickListener(view -> dismissDialog(dialog, view));
            okButton.setOnClickListener(view -> dismissDialogAndFinish(dialog, view));
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    public JsonArray buildSongIdArray() {
        final JsonArray songIds = new JsonArray();
        final int songsListSize = songs.size();
        for (int i = 0; i < songsListSize; i++) {
            songIds.add(songs.get(i).getId());
        }
        return songIds;
    }
}
