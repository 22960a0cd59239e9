/*
 * Lets a logged-in user choose between 3 and 6 genre groups and saves that choice to the server.
 * On creation it binds the views, builds a two-column grid of groups and a horizontal strip of
 * chosen items, and requests the user's genres. genresCallback fills the grid, shows the count and
 * seeds the strip with the groups already chosen. Grid clicks and strip removals both work through
 * the groups' chosen flags, so the strip, count label and confirm button stay in step.
 * updateUserGenres checks the count and posts the chosen ids, and updateCallback then either
 * returns to the caller or opens PerformerGenreActivity with those ids.
 */
package com.melveren.muzik.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.GenreGroup;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.UserGenre;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.binding.ViewBindings;
import app.databinding.ListScreenBinding;
import app.home2.GenreGroupAdapter;
import app.home2.SelectedItemsAdapter;
import app.model.TripleString;
import app.shared.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class SpecialGenreActivity extends BaseActivity implements GenreGroupAdapter.GenreSelectListener, View.OnClickListener, SelectedItemsAdapter.SelectedItemListener {

    public GenreGroupAdapter genreAdapter;
    public SelectedItemsAdapter chosenAdapter;
    public RecyclerView genreRecycler;
    public RecyclerView chosenRecycler;
    public RelativeLayout confirmButton;
    public TextView countLabel;
    public TextView limitLabel;
    public EditText searchInput;
    public LinearLayout detailsPanel;
    public Boolean panelVisible = true;
    public int panelHeight;
    /**
     * Read from the fromProfileValue extra in onCreate. When true, a successful save goes back
     * instead of opening PerformerGenreActivity.
     */
    public boolean fromSettings = false;
    public ProgressBar progressBar;
    /**
     * The server's group list, shared with the grid adapter. Every count and id collection reads
     * each group's chosen flag from it, so genresCallback must set it before those run.
     */
    public List<GenreGroup> selectedGroups;
    /**
     * Ids of the chosen groups, rebuilt by collectChosenIds just before saving and passed on to
     * PerformerGenreActivity.
     */
    public List<String> selectedIds;

    /**
     * Handles the user-genres response: hides the spinner, loads the grid, refreshes the count and
     * button, then adds each already-chosen group to the strip. A failure only hides the spinner.
     */
    public ResultListener genresCallback = new ResultListener() {
        @Override
        public void success(JsonObject response) {
            progressBar.setVisibility(View.GONE);
            UserGenre genre = new UserGenre(response);
            selectedGroups = genre.getGenreGroupList();
            genreAdapter.setGenres(selectedGroups);
            updateCounter();
            sendChosenGenres(selectedGroups);
        }

        @Override
        public void fail(JsonObject response, int status) {
            progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * After a successful save, a screen opened from settings closes. Otherwise the ids gathered in
     * selectedIds are copied into an ArrayList extra for PerformerGenreActivity and this screen
     * finishes.
     */
    public ResultListener updateCallback = new ResultListener() {
        @Override
        public void success(JsonObject response) {
            if (fromSettings) {
                getOnBackPressedDispatcher().onBackPressed();
                finish();
                return;
            }
            Intent intent = new Intent(baseActivity, PerformerGenreActivity.class);
            ArrayList<String> passList = new ArrayList<>(selectedIds);
            intent.putStringArrayListExtra(AppConstants.genreGroupIdListKey, passList);
            startActivity(intent);
            finish();
        }

        @Override
        public void fail(JsonObject response, int status) {
            // Shows the server's error and leaves the screen open.
            ErrorMessageHelper.showError(baseActivity, response, status);
        }
    };

    /**
     * Called when an item is removed from the chosen strip. Its id is the group id (set as name in
     * sendGenreToService), and it is handed to the grid adapter's selectGenreById before the count
     * and button are refreshed.
     */
    @Override
    public void onItemRemoved(String id) {
        genreAdapter.selectGenreById(id);
        updateCounter();
        updateConfirmButton();
        hideKeyboard();
    }

    /**
     * Counts the chosen groups, hides the label at zero and shows the number otherwise; for
     * example, 4 chosen shows "4". The text is set even while the label is hidden, and the confirm
     * button is then re-evaluated.
     */
    public final void updateCounter() {
        int total = countChosenGenres();
        if (total == 0) {
            countLabel.setVisibility(View.GONE);
        } else {
            countLabel.setVisibility(View.VISIBLE);
        }
        countLabel.setText(String.valueOf(total));
        updateConfirmButton();
    }

    /**
     * Makes the details panel visible, then slides the given view up from one view-height below
     * its place to its laid-out position over 500 ms. setFillAfter keeps the view at the end
     * position.
     */
    public final void slideInPanel(View panel) {
        detailsPanel.setVisibility(View.VISIBLE);
        Animation anim = new TranslateAnimation(0.0f, 0.0f, panel.getHeight(), 0.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        panel.startAnimation(anim);
    }

    /**
     * enableConfirm and disableConfirm set the same background and differ only in clickability and
     * alpha (1.0 versus 0.5).
     */
    public final void enableConfirm() {
        confirmButton.setClickable(true);
        confirmButton.setBackground(getResources().getDrawable(R.drawable.rectangle_bg_blue));
        confirmButton.setAlpha(1.0f);
    }

    @Override
    public void onGenreClick(int position, GenreGroup group) {
        updateCounter();
        updateConfirmButton();
        hideKeyboard();
        if (group.isChosenByUser()) {
            sendGenreToService(group);
        } else {
            removeGenre(group.getId());
        }
    }

    /**
     * Only adds the group to the local chosen strip and makes no request. The item carries what
     * SelectedItemsAdapter reads: name = group id, type = small image path, extra = group name.
     */
    public final void sendGenreToService(GenreGroup group) {
        TripleString item = new TripleString();
        item.setName(group.getId());
        String imgPath = group.getImage().getPathSmall();
        if (imgPath.contains(AppConstants.httpPrefix)) {
            imgPath = imgPath.replace(AppConstants.httpPrefix, AppConstants.httpScheme);
        }
        item.setType(imgPath);
        item.setExtra(group.getName());
        chosenAdapter.addItem(item);
    }

    // Back navigation is only allowed when the caller marked this screen as cancelable
    @Override
    public void onBackPressed() {
        // Bundle.getBoolean returns false for a missing key, so back presses are ignored unless
        // the caller put true under cancelableKey.
        boolean val = getIntent().getExtras().getBoolean(AppConstants.cancelableKey);
        if (val) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Decides where updateCallback navigates after a successful save.
        fromSettings = intent.getExtras().getBoolean(AppConstants.fromProfileValue);

        ListScreenBinding binding = (ListScreenBinding) ViewBindings.bindActivity(this, R.layout.activity_special_genre_new);
        confirmButton = binding.emptyLayout;
        countLabel = binding.titleText;
        limitLabel = binding.statusText;
        // The limit text is formatted with 3 and 6, the same bounds that updateConfirmButton and
        // updateUserGenres enforce.
        limitLabel.setText(getResources().getString(R.string.choices_select_limit_msg, 3, 6));
        searchInput = binding.searchInput;
        detailsPanel = binding.progressLayout;
        detailsPanel.setVisibility(View.VISIBLE);
        panelHeight = detailsPanel.getHeight();
        showDetailsPanel();
        panelVisible = true;
        searchInput.setFocusableInTouchMode(true);
        searchInput.setFocusable(true);
        searchInput.requestFocus();
        genreRecycler  = binding.secondRecycler;
        genreRecycler.setItemAnimator(null);
        progressBar = binding.progressBar;
        chosenRecycler = binding.recyclerView;
        setupGenreList();
        // Each edit filters the grid through the adapter's filter, and any exception it throws is
        // caught and ignored.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    genreAdapter.getFilter().filter(s);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        searchInput.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
    }

    public final void disableConfirm() {
        confirmButton.setClickable(false);
        confirmButton.setBackground(getResources().getDrawable(R.drawable.rectangle_bg_blue));
        confirmButton.setAlpha(0.5f);
    }

    public void setupGenreList() {
        // Without a login, no adapters are created and no request is made.
        if (!Login.isLogin()) {
            return;
        }
        selectedIds = new ArrayList<>();
        genreAdapter = new GenreGroupAdapter(baseActivity);
        genreAdapter.setListener(this);
        genreRecycler.setAdapter(genreAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        genreRecycler.setLayoutManager(layoutManager);
        // The strip must exist before the request, because genresCallback adds the already-chosen
        // groups to it.
        setupChosenList();
        progressBar.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest(baseActivity, genresCallback);
        JsonObject body = RequestBodies.blankRequest();
        // Sends an empty request body to the user-genres endpoint, and genresCallback handles the
        // reply.
        request.request(body, ApiEndpoints.userGenres);
    }

    /**
     * Needs selectedGroups from genresCallback. Counts the groups whose chosen flag is set; for
     * example, 6 groups with 2 chosen gives 2.
     */
    public final int countChosenGenres() {
        int total = 0;
        for (int i = 0; i < selectedGroups.size(); i++) {
            if (selectedGroups.get(i).isChosenByUser()) {
                total++;
            }
        }
        return total;
    }

    /**
     * Returns null when there are no groups. Otherwise it fills a JSON array and selectedIds with
     * the ids of the chosen groups in list order; for example, A chosen, B not, C chosen gives
     * ["A","C"] in both. An empty array means none are chosen.
     */
    public final JsonArray collectChosenIds() {
        if (selectedGroups == null || selectedGroups.isEmpty()) {
            return null;
        }
        JsonArray idArray = new JsonArray();
        selectedIds.clear();
        for (int i = 0; i < selectedGroups.size(); i++) {
            GenreGroup group = selectedGroups.get(i);
            if (group.isChosenByUser()) {
                idArray.add(group.getId());
                selectedIds.add(group.getId());
            }
        }
        return idArray;
    }

    public static void onSearchFocusChanged(View v, boolean hasFocus) {
        new StringBuilder().append("onFocusChange: editTextSearch FOCUS ->").append(hasFocus);
    }

    /**
     * Moves focus to the search field and hides the soft keyboard using that field's window token.
     */
    public final void hideKeyboard() {
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Horizontal strip of chosen items with this activity as its listener, so removals reach
     * onItemRemoved.
     */
    public final void setupChosenList() {
        chosenAdapter = new SelectedItemsAdapter(baseActivity);
        chosenRecycler.setAdapter(chosenAdapter);
        chosenAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false);
        chosenRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Refuses to save when nothing is chosen (special_genre_msg dialog) or when the count is
     * outside 3 to 6 (limit dialog), as with 2 or 7 chosen. Otherwise it posts the collected ids
     * to the update endpoint with updateCallback.
     */
    public void updateUserGenres(View v) {
        JsonArray idJson = collectChosenIds();
        if (idJson == null || idJson.size() == 0) {
            DialogHelper.showErrorDialog(this, getString(R.string.special_genre_msg));
            return;
        }
        int selected = countChosenGenres();
        if (selected < 3 || selected > 6) {
            DialogHelper.showErrorDialog(this, getString(R.string.choices_select_limit_msg, 3, 6));
            return;
        }
        JsonObject body = RequestBodies.genreGroupIdsRequest(idJson);
        ApiRequest request = new ApiRequest(this, updateCallback);
        request.request(body, ApiEndpoints.userGenresUpdate);
    }

    public final void showDetailsPanel() {
        slideInPanel(detailsPanel);
        panelVisible = false;
    }

    /**
     * Adds every group whose chosen flag is set to the strip, in list order. It runs once the
     * server list arrives.
     */
    public final void sendChosenGenres(List<GenreGroup> groups) {
        if (groups.size() == 0) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isChosenByUser()) {
                sendGenreToService(groups.get(i));
            }
        }
    }

    public final void removeGenre(String id) {
        chosenAdapter.removeItemById(id);
    }

    @Override
    public void onSizeChanged(int size) {
    }

    // The confirm button is active only while 3 to 6 genres are chosen
    public final void updateConfirmButton() {
        // For example, 3 or 6 chosen enables the button, while 2 or 7 disables it.
        int total = countChosenGenres();
        if (total >= 3 && total <= 6) {
            enableConfirm();
        } else {
            disableConfirm();
        }
    }
}
