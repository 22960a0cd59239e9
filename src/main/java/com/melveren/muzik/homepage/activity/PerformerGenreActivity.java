/*
 * Screen where a logged-in user picks favourite performers. On create it loads performers from the
 * user's performer endpoint into a horizontal selected strip. Typing at least two non-space
 * characters searches into the vertical list, and clicking a result adds it to or removes it from
 * the strip. The strip's size drives the count badge and the continue button, which becomes
 * clickable at three. updateUserGenrePerformers sends the selected ids, records an analytics event
 * with the intent's genre ids, and leaves the screen either after a local broadcast or after a
 * confirmation dialog.
 */
package com.melveren.muzik.homepage.activity;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.home.HomeFragment;
import app.home2.PerformerAdapter;
import app.home2.SelectedItemsAdapter;
import app.model.TripleString;
import app.shared.AppConstants;
import app.databinding.SearchPerformersBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.Performers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class PerformerGenreActivity extends BaseActivity implements PerformerAdapter.OnPerformerClickListener, SelectedItemsAdapter.SelectedItemListener {
    public RecyclerView searchRecyclerView;
    public PerformerAdapter searchAdapter;
    public EditText searchEditText;
    /**
     * Last performer list from the server, replaced by each successful load or search.
     */
    public List<Performer> performers;
    /**
     * Ids sent in the last update, rebuilt by collectSelectedIds and passed to the analytics
     * event; each loadPerformers call resets it.
     */
    public List<String> selectedPerformerIds;
    /**
     * Genre ids from the intent extra; stays null when the extra is absent.
     */
    public List<String> selectedGenreIds;
    public ProgressBar searchProgress;
    public ProgressBar performerProgress;
    public RecyclerView selectedRecyclerView;
    public SelectedItemsAdapter selectedAdapter;
    /**
     * Set from the fromEditProfileKey extra; decides how performerCallback leaves the screen.
     */
    public Boolean openedFromSettings = false;
    public String lastSearchText = "";
    /**
     * True while a query of two or more characters is active, so that loadPerformers does not show
     * or hide the main spinner over a search.
     */
    public Boolean searchActive = false;
    public RelativeLayout continueButton;
    public TextView selectedCountText;
    public TextView infoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            List<String> genreIds = intent.getStringArrayListExtra("genreGroupListIdList");
            if (genreIds != null) {
                selectedGenreIds = genreIds;
            }
        }
        openedFromSettings = intent.getBooleanExtra(AppConstants.fromEditProfileKey, false);
        SearchPerformersBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_performer_special_genre_new);
        continueButton = binding.continueLayout;
        performers = new ArrayList<Performer>();
        searchAdapter = new PerformerAdapter(performers);
        selectedCountText = binding.chosenGenreText;
        infoText = binding.subTitleText;
        // The info text is formatted with 3, the same count that updateContinueButton requires.
        infoText.setText(getResources().getString(R.string.performer_info, 3));
        searchEditText = binding.searchInput;
        searchRecyclerView = binding.specialList;
        searchProgress = binding.loadingBar;
        searchProgress.setVisibility(View.GONE);
        performerProgress = binding.searchLoadingBar;
        performerProgress.setVisibility(View.GONE);
        // With no item animator, rows redraw without change animations when selections toggle.
        searchRecyclerView.setItemAnimator(null);
        selectedRecyclerView = binding.selectedList;
        // Both adapters must exist before loadPerformers, whose response fills the selected
        // adapter.
        setupSearchList();
        setupSelectedList();
        loadPerformers();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Counts the length without spaces but searches with the raw text. For
                    // example, "a b" counts as 2 and searches for "a b", while "a " counts as 1
                    // and only clears the list.
                    String text = s.toString().replaceAll(" ", "");
                    int length = text.length();
                    // Results are cleared on every edit, so a one-character query leaves the list
                    // empty.
                    searchAdapter.clearAll();
                    if (length >= 2) {
                        searchActive = true;
                        lastSearchText = s.toString();
                        searchPerformers(lastSearchText);
                    } else if (length == 0) {
                        searchActive = false;
                        searchAdapter.clearAll();
                        loadPerformers();
                    } else {
                        searchActive = false;
                    }
                } catch (Exception ignored) {
                }
            }
        });
        searchEditText.setOnFocusChangeListener(this::onSearchFocusChanged);
    }

    /**
     * Gaining focus opens the keyboard, and losing it closes it.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboard();
        } else {
            hideSearchKeyboard();
        }
    }

    /**
     * Starts from an empty list and registers this activity for performer clicks.
     */
    public final void setupSearchList() {
        List<Performer> performerList = new ArrayList<>();
        searchAdapter = new PerformerAdapter(performerList);
        searchAdapter.setListener(this);
        searchRecyclerView.setAdapter(searchAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
        searchRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Called by the strip when an item is removed. Toggling the same id in the search list keeps
     * its chosen mark in step with the strip.
     */
    @Override
    public void onItemRemoved(String id) {
        searchAdapter.toggleById(id);
        updateSelectedCount();
        updateContinueButton();
        hideSearchKeyboard();
    }

    public final void setupSelectedList() {
        selectedAdapter = new SelectedItemsAdapter(baseActivity);
        selectedRecyclerView.setAdapter(selectedAdapter);
        selectedAdapter.setListener(this);
        updateSelectedCount();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false);
        selectedRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * An empty list changes nothing, not even the count.
     */
    public final void addPerformers(List<Performer> itemList) {
        if (itemList.size() != 0) {
            for (int i = 0; i < itemList.size(); i++) {
                addSelectedPerformer(itemList.get(i));
            }
            updateSelectedCount();
        }
    }

    /**
     * TripleString fields are reused here as SelectedItemsAdapter reads them: name holds the id,
     * type the large image path, and extra the display name.
     */
    public final void addSelectedPerformer(Performer item) {
        TripleString selectedItem = new TripleString();
        selectedItem.setType(item.getImage().getPathLarge());
        selectedItem.setName(item.getId());
        selectedItem.setExtra(item.getName());
        selectedAdapter.addItem(selectedItem);
        updateSelectedCount();
    }

    public final void removeSelectedPerformer(String id) {
        selectedAdapter.removeItemById(id);
        updateSelectedCount();
    }

    /**
     * Skipped when not logged in. The adapter receives the strip's current items before the new
     * performers, and the list is replaced only when the server returns at least one performer.
     */
    public void searchPerformers(String text) {
        if (!Login.isLogin()) {
            return;
        }
        performerProgress.setVisibility(View.VISIBLE);
        ApiRequest apiRequest = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject json) {
                performerProgress.setVisibility(View.GONE);
                Performers performerModel = new Performers(json);
                // Zero results leave the list as the text watcher cleared it.
                if (performerModel.getPerformerCount() == 0) {
                    return;
                }
                performers = performerModel.getPerformerList();
                searchAdapter.setSelectedItems(selectedAdapter.getSelectedItems());
                searchAdapter.setPerformers(performers);
                updateSelectedCount();
            }

            @Override
            public void fail(JsonObject json, int code) {
            }
        });
        JsonObject request = RequestBodies.suggestRequest(text, 50, 0);
        apiRequest.setShowDialog(false);
        apiRequest.request(request, ApiEndpoints.performersSearch);
    }

    /**
     * Fewer than three selections keeps the button unclickable and dimmed.
     */
    public final void updateContinueButton() {
        if (getSelectedCount() < 3) {
            disableContinueButton();
        } else {
            enableContinueButton();
        }
    }

    public final void showKeyboard() {
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the badge at zero and always re-evaluates the continue button, so callers get both
     * updates from one call.
     */
    public final void updateSelectedCount() {
        int itemCount = getSelectedCount();
        if (itemCount == 0) {
            selectedCountText.setVisibility(View.GONE);
        } else {
            selectedCountText.setVisibility(View.VISIBLE);
        }
        updateContinueButton();
        selectedCountText.setText(String.valueOf(itemCount));
    }

    public final void enableContinueButton() {
        continueButton.setClickable(true);
        continueButton.setBackground(getResources().getDrawable(R.drawable.rectangle_bg_blue));
        continueButton.setAlpha(1.0f);
    }

    /**
     * Differs from enableContinueButton only in clickability and half alpha; both set the same
     * blue background.
     */
    public final void disableContinueButton() {
        continueButton.setClickable(false);
        continueButton.setBackground(getResources().getDrawable(R.drawable.rectangle_bg_blue));
        continueButton.setAlpha(0.5f);
    }

    /**
     * The strip reports its new size. The badge text follows it, but its visibility is left as it
     * was.
     */
    @Override
    public void onSizeChanged(int size) {
        selectedCountText.setText(String.valueOf(size));
        updateContinueButton();
    }

    /**
     * The branch follows the performer's chosen flag as it arrives: a chosen performer is added to
     * the strip, otherwise its id is removed.
     */
    @Override
    public void onPerformerClick(int position, Performer performer) {
        updateContinueButton();
        hideSearchKeyboard();
        if (performer.isChosenByUser()) {
            addSelectedPerformer(performer);
        } else {
            removeSelectedPerformer(performer.getId());
        }
        updateSelectedCount();
    }

    /**
     * Null and empty both count as zero.
     */
    public final int getSelectedCount() {
        List<TripleString> selectedItemList = selectedAdapter.getSelectedItems();
        if (selectedItemList == null || selectedItemList.isEmpty()) {
            return 0;
        }
        return selectedItemList.size();
    }

    /**
     * Skipped when not logged in. Every performer returned by the user's performer endpoint is
     * added to the selected strip, so the strip starts from that response. On failure, only the
     * spinner is hidden.
     */
    public void loadPerformers() {
        if (!Login.isLogin()) {
            return;
        }
        selectedPerformerIds = new ArrayList<>();
        JsonObject request = RequestBodies.rangeRequest(50, 0);
        if (!searchActive) {
            searchProgress.setVisibility(View.VISIBLE);
        }
        ApiRequest apiRequest = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject json) {
                if (!searchActive) {
                    searchProgress.setVisibility(View.GONE);
                }
                Performers performerModel = new Performers(json);
                performers = performerModel.getPerformerList();
                addPerformers(performers);
                updateSelectedCount();
            }

            @Override
            public void fail(JsonObject json, int code) {
                if (!searchActive) {
                    searchProgress.setVisibility(View.GONE);
                }
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.request(request, ApiEndpoints.userGenrePerformers);
    }

    /**
     * Two guards run in order. No selection shows special_performer_msg, and one or two selections
     * show the limit message, so only three or more reach the update request.
     */
    public void updateUserGenrePerformers(View view) {
        JsonArray performerIdList = collectSelectedIds();
        if (performerIdList == null || performerIdList.size() == 0) {
            DialogHelper.showErrorDialog(this, getString(R.string.special_performer_msg));
            return;
        }
        if (getSelectedCount() < 3) {
            DialogHelper.showErrorDialog(PerformerGenreActivity.this, getString(R.string.choices_select_performer_limit_msg, 2));
            return;
        }
        JsonObject request = RequestBodies.performerIdsRequest(performerIdList);
        ApiRequest apiRequest = new ApiRequest(this, performerCallback);
        apiRequest.request(request, ApiEndpoints.userGenrePerformersUpdate);
        // Sent right after the request is issued rather than on its success, using the
        // selectedPerformerIds just refilled by collectSelectedIds.
        ObsalioEventManager.sendUserPreferencesEvent(selectedGenreIds, selectedPerformerIds);
    }

    /**
     * Returns null for an empty strip. Each item's name field holds the performer id, as
     * addSelectedPerformer stores it, and every id goes both into the request array and into
     * selectedPerformerIds.
     */
    public final JsonArray collectSelectedIds() {
        List<TripleString> selectedItems = selectedAdapter.getSelectedItems();
        String size = String.valueOf(selectedAdapter.getSelectedItems().size());
        if (selectedItems == null || selectedItems.isEmpty()) {
            return null;
        }
        selectedPerformerIds.clear();
        JsonArray performerIdList = new JsonArray();
        for (int i = 0; i < selectedItems.size(); i++) {
            performerIdList.add(selectedItems.get(i).getName());
            selectedPerformerIds.add(selectedItems.get(i).getName());
        }
        return performerIdList;
    }

    /**
     * When opened from settings, success sends a local broadcast on homeUserGenreKey and closes
     * the screen at once. Otherwise a dialog shows the update message, and the screen closes only
     * when its button fires, after HomeFragment.homeContents is cleared. Failures show the
     * server's error.
     */
    public ResultListener performerCallback = new ResultListener() {
        @Override
        public void success(JsonObject json) {
            if (openedFromSettings) {
                LocalBroadcastManager.getInstance(PerformerGenreActivity.this.baseActivity).sendBroadcast(new Intent(AppConstants.homeUserGenreKey));
                getOnBackPressedDispatcher().onBackPressed();
                finish();
            } else {
                String message = getString(R.string.special_genre_updated);
                // Bound to the main looper, so the dialog's callback runs on the UI thread where
                // the view and activity calls belong.
                Handler handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        HomeFragment.homeContents = null;
                        DialogHelper.hideDialog();
                        getOnBackPressedDispatcher().onBackPressed();
                        finish();
                    }
                };
                DialogHelper.showDialogWithHandler(PerformerGenreActivity.this.baseActivity, message, false, getString(R.string.ok), handler, true, null);
            }
        }

        @Override
        public void fail(JsonObject json, int error) {
            ErrorMessageHelper.showError(baseActivity, json, error);
        }
    };

    /**
     * Hides the soft keyboard using the search box's window token.
     */
    public final void hideSearchKeyboard() {
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }
}
