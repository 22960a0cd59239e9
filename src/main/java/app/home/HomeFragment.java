/*
 * Builds the home feed, a RecyclerView of typed sections filled from several parallel API
 * requests, plus a bottom sheet for searching and picking performers. resetAndReload clears the
 * shared state and fires the quick-add, playlist, recommendation and radio requests. Each callback
 * stores its data in homeContents and calls addSection, which inserts a HomeItem into homeItems at
 * a position kept sorted by type id. Four loaded flags gate updateContentVisibility, which hides
 * the progress bar and creates the HomeAdapter once all have arrived; the quick-add response
 * chains a similar-performers request that sets one of those flags. homeItems, homeContents and
 * selectedPerformers are static, so a recreated view reuses the last feed, and broadcast receivers
 * trigger refreshes, full reloads, banner hiding and scroll-to-top.
 */
package app.home;

import app.util.DeviceUtils;
import app.util.SeededRandom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.components.PerformerListedComponent;
import com.melveren.muzik.models.HomeContents;
import com.melveren.muzik.models.Info;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.RadioItem;
import com.melveren.muzik.models.SearchInAlbums;
import com.melveren.muzik.models.SearchInPerformers;
import com.melveren.muzik.models.SearchKeywordList;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.models.recommendation.RecomListGroupItem;
import com.melveren.muzik.models.recommendation.RecomListItem;
import com.melveren.muzik.search.component.SearchComponent;
import com.melveren.muzik.songs.SongListActivity;

import premium.purchase.PremiumPackagesFragment;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.ads.PerformerListener;
import app.base.NetworkAwareActivity;
import app.clips.player.CategoryFragment;
import app.home2.HomeAdapter;
import app.player.PlayerManager;
import app.profile.ProfileFragment;
import app.shared.AppConstants;
import app.shared.IndexCallback;
import app.util.BottomSheetAlert;
import app.databinding.ContentListBinding;
import app.browse.AlbumListFragment;
import app.search.SearchListener2;
import storage.RadioColorStore;
import storage.RecommendedImageSelector;
import tracking.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Implements IndexCallback to receive section actions from HomeAdapter through notifyIndex,
 * SearchListener2 for the search box inside the performer sheet, and PerformerListener for the
 * listed-performer component in that sheet.
 */
public class HomeFragment extends NetworkAwareActivity implements IndexCallback, SearchListener2, PerformerListener {

    /**
     * These four views are bound only in the online branch of onCreateView; with the offline
     * layout they stay null, which is why the receivers check premiumBanner before using it.
     */
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ConstraintLayout premiumBanner;
    public AppCompatImageView arrowView;

    public HomeAdapter adapter;
    /**
     * Static, so the feed outlives a destroyed view: onCreateView builds a new adapter over this
     * list instead of reloading when it is non-null. It stays null until the first resetAndReload.
     */
    public static List<HomeAdapter.HomeItem> homeItems;
    /**
     * Holds the parsed responses that addSection reads; resetAndReload replaces it with a
     * HomeContents built from an empty JsonObject before any request is sent.
     */
    public static HomeContents homeContents;
    /**
     * Performers handed to the bottom sheet's listed component; replaced by each non-empty
     * quick-add response and by the list passed to onPerformersLoaded.
     */
    public static List<Performer> selectedPerformers = new ArrayList<>();

    /**
     * All four must be true before updateContentVisibility shows the list. Each callback sets its
     * flag on failure as well as success, so a failed request never leaves the spinner up.
     * similarLoaded is also set directly when the quick-add list is empty or fails, since no
     * similar request is sent then.
     */
    public boolean similarLoaded, albumsLoaded, radioLoaded, playListsLoaded;
    /**
     * Guards a single insertion of the type-9 info section; resetAndReload does not clear it, so
     * within one instance that section is inserted only on the first load.
     */
    public boolean infoAdded;
    /**
     * Set when the view is created or paused while logged out; onResume then runs a full reload
     * once a login is present.
     */
    public boolean loadOnResume;

    // BottomSheet + Search
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Both are looked up from the bottom sheet layout, so they are null until
     * showAddPerformerDialog has run; the methods that use them without a null check assume the
     * sheet was opened.
     */
    public SearchComponent searchComponent;
    public PerformerListedComponent performerListedComponent;



    // =================== Broadcast Receivers ===================
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-fetches only the quick-add list; because a type-2 item already exists after the
            // first load, quickAddCallback updates that section in place rather than rebuilding
            // the feed.
            requestQuickAddPerformers();
        }
    };

    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears everything and runs the full four-request load again.
            resetAndReload();
        }
    };

    public BroadcastReceiver hideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (premiumBanner != null)
                premiumBanner.setVisibility(View.GONE);
        }
    };

    public final BroadcastReceiver scrollReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only between onResume and onPause, so the scroll applies only while this
            // fragment is resumed.
            scrollToTopView();
        }
    };

    // =================== ResultListeners ===================
    public ResultListener quickAddCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {
            // Drops responses that arrive before resetAndReload has created homeContents.
            if (homeContents == null) return;

            // An existing type-2 item means this is a refresh rather than the first load: the
            // section is replaced or removed in place with a matching notify call, and the method
            // returns without requesting similar performers again.
            if (homeItems != null) {
                for (int i = 0; i < homeItems.size(); i++) {
                    if (homeItems.get(i).getTypeId() == 2) {
                        homeContents.setQuickAddPerformerList(result);
                        if (homeContents.getQuickAddPerformerList() != null && !homeContents.getQuickAddPerformerList().isEmpty()) {
                            selectedPerformers = homeContents.getQuickAddPerformerList();
                            homeItems.set(i, new HomeAdapter.HomeItem(2, homeContents.getQuickAddPerformerList()));
                            if (adapter != null) adapter.notifyItemChanged(i);
                        } else {
                            // Removing and returning at once keeps the loop index valid.
                            homeItems.remove(i);
                            if (adapter != null) adapter.notifyItemRemoved(i);
                        }
                        return;
                    }
                }
            }

            // First-load path: store the list, insert the section, then refresh the whole adapter,
            // which may still be null while other requests are pending.
            if (homeContents != null) homeContents.setQuickAddPerformerList(result);
            selectedPerformers = homeContents.getQuickAddPerformerList();
            addSection(2);
            if (adapter != null) adapter.notifyDataSetChanged();

            if (selectedPerformers != null && !selectedPerformers.isEmpty()) {
                // Picks one performer at random as the seed for the similar-performers request;
                // with five performers nextInt(5) yields an index from 0 to 4.
                int random = new Random().nextInt(selectedPerformers.size());
                JsonObject body = RequestBodies.similarPerformers(selectedPerformers.get(random).getId());
                ApiRequest req = new ApiRequest(activity, similarCallback);
                req.setShowLoading(false);
                req.send(body, app.api.ApiEndpoints.similarPerformers);
            } else {
                // With no performers there is nothing to seed the similar request, so its flag is
                // set here to let the feed appear.
                similarLoaded = true;
                updateContentVisibility();
            }
        }

        @Override
        public void fail(JsonObject message, int code) {
            // The similar request is never sent on failure, so its flag is released here as well.
            similarLoaded = true;
            updateContentVisibility();
        }
    };

    public ResultListener similarCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {
            // Same refresh-in-place logic as the quick-add callback, applied to the type-5
            // section.
            if (homeItems != null) {
                for (int i = 0; i < homeItems.size(); i++) {
                    if (homeItems.get(i).getTypeId() == 5) {
                        homeContents.setSimilarPerformerList(result);
                        if (homeContents.getSimilarPerformerList() != null && !homeContents.getSimilarPerformerList().isEmpty()) {
                            homeItems.set(i, new HomeAdapter.HomeItem(5, homeContents.getSimilarPerformerList()));
                            if (adapter != null) adapter.notifyItemChanged(i);
                        } else {
                            homeItems.remove(i);
                            if (adapter != null) adapter.notifyItemRemoved(i);
                        }
                        return;
                    }
                }
            }

            // The flag is set before addSection, because addSection calls updateContentVisibility
            // and this may be the last of the four results.
            similarLoaded = true;
            if (homeContents != null) homeContents.setSimilarPerformerList(result);
            addSection(5);
        }

        @Override
        public void fail(JsonObject message, int code) {
            similarLoaded = true;
            updateContentVisibility();
        }
    };

    public ResultListener playListCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {
            // Flag first, then the section, for the same reason as in the similar callback. The
            // broadcast is sent on both success and failure.
            playListsLoaded = true;
            homeContents.setPlayListGroupList(result);
            addSection(6);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.special.list"));
        }

        @Override
        public void fail(JsonObject message, int code) {
            playListsLoaded = true;
            updateContentVisibility();
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.special.list"));
        }
    };

    public final ResultListener albumsCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {
            albumsLoaded = true;
            // Both setters read the same response, which supplies the album list for section 8 and
            // the recommendation groups for section 3.
            homeContents.setAlbumList(result);
            homeContents.setRecomListGroupItemList(result);

            if (homeContents.getRecomListGroupItemList() != null) {
                // Each recommended item gets its cover image chosen from its id and song list; a
                // failure for one item is printed and skipped so the remaining items still get
                // covers.
                RecommendedImageSelector imageSelector = new RecommendedImageSelector(activity);
                for (RecomListGroupItem groupItem : homeContents.getRecomListGroupItemList()) {
                    for (RecomListItem item : groupItem.getRecomListItems()) {
                        try {
                            item.setCoverImage(imageSelector.pickRecommendedImage(item.getId(), item.getSongList()));
                        } catch (Exception e) {
                            System.out.println(e.getMessage());
                        }
                    }
                }
            } else {
                // Without recommendation groups neither section 8 nor section 3 is added, although
                // an album list may have been parsed.
                albumsLoaded = true;
                updateContentVisibility();
                return;
            }

            // Call order does not decide positions, because findInsertIndex keeps sections sorted
            // by type id either way.
            addSection(8);
            addSection(3);
        }

        @Override
        public void fail(JsonObject message, int code) {
            albumsLoaded = true;
            updateContentVisibility();
        }
    };

    public ResultListener radioCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {
            radioLoaded = true;
            homeContents.setRadioItems(result);
            // Flag set before addSection so this response can be the one that creates the adapter.
            addSection(7);
        }

        @Override
        public void fail(JsonObject message, int code) {
            radioLoaded = true;
            updateContentVisibility();
        }
    };

    public ResultListener addPerformerCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {
            // After a successful save the sheet closes and the quick-add list is fetched again so
            // the type-2 section shows the new selection.
            BottomSheetAlert.show(activity, 8, null, getResources().getString(R.string.success_performer_message), false, null);
            bottomSheetDialog.dismiss();
            requestQuickAddPerformers();
            // This key is the one refreshReceiver listens on, so any registered receiver for it,
            // including the one in this fragment, reacts to the saved performers.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(AppConstants.homeUserGenreKey));
        }

        @Override
        public void fail(JsonObject message, int code) {
            // On failure only an error is shown; the sheet stays open so the user can retry.
            ErrorMessageHelper.showError(getContext(), message, code);
        }
    };

    // =================== Bottom Sheet Helpers ===================
    public final void showAddPerformerDialog() {
        // Both the context and the performer list are needed to build the sheet, so it is not
        // shown before the first quick-add response.
        if (getContext() == null || selectedPerformers == null) return;

        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.add_performer_dialog);
        searchComponent = bottomSheetDialog.findViewById(R.id.mainBottomSearchComponent);
        performerListedComponent = bottomSheetDialog.findViewById(R.id.mainBottomListedComponent);

        // This fragment becomes the listener of both components: selections come back through
        // onPerformersLoaded and search events through the SearchListener2 methods.
        performerListedComponent.setListener(this);
        performerListedComponent.setBaseActivity(activity);
        performerListedComponent.setPerformerList(selectedPerformers);
        searchComponent.setSearchListener(this);

        // Expanding on show opens the sheet at full height instead of its collapsed peek height.
        bottomSheetDialog.setOnShowListener(dialog -> expandBottomSheet(dialog));
        // Resize mode shrinks the window when the keyboard opens, which also changes the visible
        // frame that adjustForKeyboard measures.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomSheetDialog.show();
    }

    public static void expandBottomSheet(DialogInterface dialog) {
        // design_bottom_sheet is the Material library's container view inside a BottomSheetDialog;
        // its behavior controls the sheet state.
        FrameLayout bottomSheetLayout = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheetLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // Hides the selected performers while the soft keyboard is open
    private void adjustForKeyboard(ContentListBinding binding) {
        Rect r = new Rect();
        binding.getRoot().getWindowVisibleDisplayFrame(r);
        int screenHeight = binding.getRoot().getRootView().getHeight();
        // The difference between the root view height and the visible frame approximates the
        // keyboard height; for example a 2000 px root with a 1200 px visible frame gives 800,
        // above 500, so the selected strip is hidden.
        int heightDiff = screenHeight - (r.bottom - r.top);

        if (heightDiff > 500) {
            // Hiding is skipped when no performers are listed, while showing runs on every layout
            // pass with a small difference.
            if (performerListedComponent != null && performerListedComponent.getPerformerSize() != 0) {
                performerListedComponent.hideSelected();
            }
        } else {
            if (performerListedComponent != null) {
                performerListedComponent.showSelected();
            }
        }
        System.out.println("heightDiff -> " + heightDiff);
    }

    // =================== Section Handling ===================
    public final void addSection(int typeId) {
        int index;

        // Type ids used here: 1 fixed header, 2 quick-add performers, 3 one recommendation group,
        // 4 premium entry, 5 similar performers, 6 playlist groups, 7 radio, 8 albums, 9 info.
        // Sections whose data is null or empty are not inserted.
        if (typeId == 1) {
            index = findInsertIndex(1);
            homeItems.add(index, new HomeAdapter.HomeItem(1));
        } else if (typeId == 2) {
            if (homeContents.getQuickAddPerformerList() != null && !homeContents.getQuickAddPerformerList().isEmpty()) {
                index = findInsertIndex(2);
                homeItems.add(index, new HomeAdapter.HomeItem(2, homeContents.getQuickAddPerformerList()));
            }
        } else if (typeId == 3) {
            // The song lists are shuffled with the generator returned by SeededRandom, so their
            // order depends on how that generator is seeded.
            Random rng = SeededRandom.createRandom(activity, false);

            if (homeContents.getRecomListGroupItemList() != null && !homeContents.getRecomListGroupItemList().isEmpty()) {
                for (int i = 0; i < homeContents.getRecomListGroupItemList().size(); i++) {
                    RecomListGroupItem groupItem = homeContents.getRecomListGroupItemList().get(i);
                    if (groupItem != null && groupItem.getRecomListItems() != null && !groupItem.getRecomListItems().isEmpty()) {
                        for (RecomListItem item : groupItem.getRecomListItems()) {
                            // Shuffles in place, so the song lists held by homeContents change
                            // order as well.
                            Collections.shuffle(item.getSongList(), rng);
                        }
                        // Each non-empty group becomes its own HomeItem; findInsertIndex places an
                        // equal type after the existing ones, so groups keep their response order.
                        index = findInsertIndex(3);
                        homeItems.add(index, new HomeAdapter.HomeItem(3, groupItem));
                    }
                }
            }
        } else if (typeId == 4) {
            // The premium entry is inserted only for users who are not premium, with an empty item
            // list.
            if (!Login.isPremium()) {
                index = findInsertIndex(4);
                homeItems.add(index, new HomeAdapter.HomeItem(4, new ArrayList<>()));
            }
        } else if (typeId == 8) {
            if (homeContents.getAlbumList() != null && !homeContents.getAlbumList().isEmpty()) {
                index = findInsertIndex(8);
                homeItems.add(index, new HomeAdapter.HomeItem(8, homeContents.getAlbumList()));
            }
        } else if (typeId == 5) {
            if (homeContents.getSimilarPerformerList() != null && !homeContents.getSimilarPerformerList().isEmpty()) {
                index = findInsertIndex(5);
                homeItems.add(index, new HomeAdapter.HomeItem(5, homeContents.getSimilarPerformerList()));
            }
        } else if (typeId == 6) {
            if (homeContents.getPlayListGroups() != null && !homeContents.getPlayListGroups().isEmpty()) {
                index = findInsertIndex(6);
                homeItems.add(index, new HomeAdapter.HomeItem(6, homeContents.getPlayListGroups()));
            }
        } else if (typeId == 7) {
            if (homeContents.getRadioItems() != null && !homeContents.getRadioItems().isEmpty()) {
                // Each radio item takes its stored color by id before the section is inserted.
                RadioColorStore radioColorStore = new RadioColorStore(activity);
                List<RadioItem> radioItems = homeContents.getRadioItems();
                for (RadioItem item : radioItems) {
                    item.setColor(radioColorStore.loadRadioColor(item.getId()));
                }

                index = findInsertIndex(7);
                homeItems.add(index, new HomeAdapter.HomeItem(7, radioItems));
            }
        }

        // The info section is added the first time any section is added and info is available, and
        // goes to the end because no type id exceeds 9.
        if (!infoAdded) {
            List<Info> infoList = SearchKeywordList.infoList;
            if (infoList != null && !infoList.isEmpty()) {
                infoAdded = true;
                index = findInsertIndex(9);
                homeItems.add(index, new HomeAdapter.HomeItem(9, infoList));
            }
        }

        // This may be the call that creates the adapter; PlayerManager then receives the current
        // adapter, which is still null while requests are pending.
        updateContentVisibility();
        PlayerManager.getInstance(activity).replaceListener(adapter);
    }

    // Sections stay ordered by their type id
    public final int findInsertIndex(int typeId) {
        // Type 0 always goes to the front.
        if (typeId == 0) return 0;
        // Returns the index of the first item with a larger type id; for items with types [1, 2,
        // 4, 7], type 5 goes at index 3 before the 7, and type 9 goes at the end, index 4.
        for (int i = 0; i < homeItems.size(); i++) {
            if (homeItems.get(i).getTypeId() > typeId) {
                return i;
            }
        }
        return homeItems.size();
    }

    // =================== Home Logic ===================
    public final void updateContentVisibility() {
        // The list is shown only after all four requests have finished, successfully or not.
        if (similarLoaded && playListsLoaded && albumsLoaded && radioLoaded) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter is created once and keeps the same homeItems reference, so later edits
            // to the list need their own notify calls.
            if (adapter == null) {
                adapter = new HomeAdapter(activity, host, homeItems, this::notifyIndex);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public final void resetAndReload() {
        // State is cleared before any request is sent so that the callbacks write into the fresh
        // homeContents and homeItems.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        adapter = null;
        homeContents = new HomeContents(new JsonObject());
        homeItems = new ArrayList<>();
        similarLoaded = albumsLoaded = radioLoaded = playListsLoaded = false;

        // The four requests run concurrently and their callbacks may arrive in any order; sections
        // 4 and 1 need no response and are inserted at once.
        requestQuickAddPerformers();
        requestPlayLists();
        requestRecommendations();
        requestRadioItems();
        addSection(4);
        addSection(1);
    }

    @Override
    public void notifyIndex(int action) {
        // Action codes come from HomeAdapter through the callback passed to its constructor; codes
        // not listed are ignored.
        switch (action) {
            case 0: showAddPerformerDialog(); break; // Opens performer select dialog
            case 10: openSongList(300); break; // Most popular domestic songs list
            case 11: openSongList(301); break; // Most popular foreign songs list
            case 12: openAlbumsPage(); break; // Opens albums page
            case 13: openSecondaryPage(); break; // Secondary page navigation
        }
    }

    // ============ PerformerListener Implementation ============
    @Override
    public void onPerformersLoaded(List<Performer> performerList) {
        // Collects the ids of the chosen performers for the add request.
        JsonArray array = new JsonArray();
        if (performerList != null) {
            for (int i = 0; i < performerList.size(); i++) {
                array.add(performerList.get(i).getId());
            }
        }
        // A null list keeps the previous selection, and an empty one sends no request.
        if (performerList != null) selectedPerformers = performerList;
        if (!array.isEmpty()) {
            JsonObject body = RequestBodies.addPerformers(array);
            new ApiRequest(getContext(), addPerformerCallback).send(body, app.api.ApiEndpoints.addPerformers);
        }
    }

    public final void appendPerformers(List<Performer> performerList) {
        // Both helpers need the sheet to have been opened, because they use
        // performerListedComponent directly.
        performerListedComponent.addPerformers(performerList);
    }

    public final void replacePerformers(List<Performer> performerList) {
        performerListedComponent.refreshSelected(performerList);
    }

    // ============ SearchListener2 Implementation ============
    @Override
    public void onFocusChanged(String query, Boolean isRemove) {
        SearchListener2.super.onFocusChanged(query, isRemove);
    }

    @Override
    public void onPositionChanged(int position, boolean value) {
        // The position is passed on as the page to load and the flag selects appending rather than
        // replacing.
        searchPerformers(position, value);
    }

    public final void searchPerformers(int page, Boolean value) {
        // The query is the current text of the sheet's search box.
        JsonObject body = RequestBodies.searchPerformer(searchComponent.getText(), AppConstants.pageSize, page);
        ApiRequest req = new ApiRequest(activity, new ResultListener() {
            @Override
            public void success(JsonObject result) {
                SearchInPerformers searchInPerformer = new SearchInPerformers(result);
                if (performerListedComponent != null) {
                    performerListedComponent.hideSelected();
                }
                // When appending, loadingMore is cleared first so the component can ask for the
                // next page after this one.
                if (value) {
                    performerListedComponent.loadingMore = false;
                    appendPerformers(searchInPerformer.getPerformerList());
                } else if (!searchInPerformer.getPerformerList().isEmpty()) {
                    replacePerformers(searchInPerformer.getPerformerList());
                }
            }

            @Override
            public void fail(JsonObject message, int code) {
                ErrorMessageHelper.showError(activity, message, code);
            }
        });
        req.setShowLoading(false);
        req.send(body, app.api.ApiEndpoints.searchPerformer);
    }

    @Override
    public void onLeftClick(String performerID) {
        // Clears the query and closes the sheet without saving any selection.
        searchComponent.clearText();
        bottomSheetDialog.dismiss();
    }

    @Override
    public void dispatchTagSearch(String startAfterId, ArrayList selectedPerformers) {
        SearchListener2.super.dispatchTagSearch(startAfterId, selectedPerformers);
    }

    @Override
    public void onQueryChanged(String performerID, String label) {
    }

    @Override
    public void dispatchTextSearch(String query, String startAfterId) {
        // Runs only when startAfterId is non-empty, and always loads the first page in replace
        // mode.
        if (startAfterId != null && !startAfterId.isEmpty()) {
            searchPerformers(0, false);
        }
    }

    @Override
    public void onQueryTooShort(String performerID, String label) {
    }

    @Override
    public void setActiveState(String query, Boolean isRemove) {
    }

    @Override
    public void onRightClick(String query) {
    }

    @Override
    public void onTouchEvent(String startAfterId, View anchorView, MotionEvent event) {
    }

    @Override
    public void clearResults() {
        SearchListener2.super.clearResults();
    }

    @Override
    public void onNetworkStateChanged(boolean isOnline) {
    }

    // =================== Scroll + Navigation Helpers ===================
    public final void scrollToTopView() {
        // Animates back to the first section; does nothing before the list view exists.
        if (recyclerView != null) recyclerView.smoothScrollToPosition(0);
    }

    private void onSettingsClick(View view) {
        host.openFragment(new ProfileFragment());
    }

    private void onPremiumClick(View view) {
        openPremiumPage();
    }

    private void toggleExpandedList(ContentListBinding binding, View view) {
        // The arrow rotation matches the new state: up when the layout expands, down when it
        // collapses.
        if (binding.expandedLayout.getVisibility() == View.GONE) {
            arrowView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_up));
            binding.expandedLayout.setVisibility(View.VISIBLE);
        } else {
            arrowView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_down));
            binding.expandedLayout.setVisibility(View.GONE);
        }
    }

    public final void openPremiumPage() {
        // The premium page opens only for logged-in users who are not premium, but the analytics
        // event is logged on every call.
        if (Login.isLogin() && !Login.isPremium()) {
            host.openFragment(new PremiumPackagesFragment("fragment"));
        }
        Analytics.instance.logEvent(activity, AppConstants.premiumTabName, new Bundle());
    }

    public final void openSecondaryPage() {
        host.openFragment(new CategoryFragment());
    }

    public final void openAlbumsPage() {
        // A failed request does nothing, so no page opens.
        ApiRequest req = new ApiRequest(activity, new ResultListener() {
            @Override
            public void success(JsonObject result) {
                SearchInAlbums albumList = new SearchInAlbums(result);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(AlbumListFragment.ALBUMS_KEY,
                        (ArrayList<? extends Parcelable>) albumList.getAlbumList());
                Fragment fragment = new AlbumListFragment();
                fragment.setArguments(bundle);
                host.openFragment(fragment);
            }

            @Override
            public void fail(JsonObject message, int code) {
            }
        });
        JsonObject body = RequestBodies.albumList(20, 0);
        req.setShowLoading(true);
        req.send(body, app.api.ApiEndpoints.albumList);
    }

    public final void openSongList(int listId) {
        ResultListener callback = new ResultListener() {
            @Override
            public void success(JsonObject result) {
                SongList songList = new SongList(result);
                PlayList admList = new PlayList();
                Intent intent = new Intent(activity, SongListActivity.class);
                admList.setSongList(songList.getSongList());
                intent.putExtra(SongListActivity.playlistKey, admList);
                // Only ids 300 and 301 get a title, color and playlist id; any other id opens the
                // list with just the songs and the content type.
                if (listId == 300) {
                    intent.putExtra(SongListActivity.bestCategoryTitleKey, "En Popüler Yerli Şarkılar");
                    intent.putExtra(SongListActivity.bestCategoryColorKey, R.color.best_category_most_populer_puplic);
                    intent.putExtra(SongListActivity.bestPlaylistIdKey, 300);
                } else if (listId == 301) {
                    intent.putExtra(SongListActivity.bestCategoryTitleKey, "En Popüler Yabancı Şarkılar");
                    intent.putExtra(SongListActivity.bestCategoryColorKey, R.color.best_category_most_populer_foreing);
                    intent.putExtra(SongListActivity.bestPlaylistIdKey, 301);
                }
                intent.putExtra("content_type", 5);
                activity.startActivity(intent);
            }

            @Override
            public void fail(JsonObject message, int code) {
            }
        };
        // Unlike the section loads, this request shows ApiRequest's loading display while the user
        // waits for the new screen.
        ApiRequest req = new ApiRequest(activity, callback);
        JsonObject body = RequestBodies.bestSongs(listId, 100);
        req.setShowLoading(true);
        req.send(body, app.api.ApiEndpoints.bestSongs);
    }

    // =================== Lifecycle ===================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three receivers stay registered for the whole lifetime of the fragment and are
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, new IntentFilter(AppConstants.homeUserGenreKey));
        LocalBroadcastManager.getInstance(activity).registerReceiver(reloadReceiver, new IntentFilter(AppConstants.exploreUpdateKey));
        LocalBroadcastManager.getInstance(activity).registerReceiver(hideReceiver, new IntentFilter(AppConstants.premiumBannerKey));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu before this menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_me, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The feed is built only when offline mode is off and a network is available; otherwise
        // the offline page is shown and the view fields stay null.
        if (!settings.isOfflineMode() && DeviceUtils.isNetworkAvailable(activity)) {
            ContentListBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            progressBar = b.progressBar;
            recyclerView = b.recyclerView;
            arrowView = b.arrowImage;
            premiumBanner = b.premiumLayout;

            b.premiumButton.setOnClickListener(this::onPremiumClick);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            // On a first load the feed loads now if a login exists; otherwise loading is deferred
            // to onResume.
            if (homeItems == null) {
                if (Login.getInstance() != null && Login.isLogin()) resetAndReload();
                else loadOnResume = true;
            } else {
                // The static list from an earlier view is reused, so no request is sent and the
                // feed appears at once.
                adapter = new HomeAdapter(activity, host, homeItems, this::notifyIndex);
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
                progressBar.setVisibility(View.GONE);
                PlayerManager.getInstance(activity).replaceListener(adapter);
            }

            arrowView.setOnClickListener(v -> toggleExpandedList(b, v));
            Analytics.instance.logEvent(activity, AppConstants.homeTabName, new Bundle());
            // This listener runs adjustForKeyboard on every layout pass of the root view.
            b.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustForKeyboard(b));

            return b.getRoot();
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode_homepage, container, false);
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            ImageView settingsButton = view.findViewById(R.id.iv_offline_mode_settings);
            settingsButton.setOnClickListener(this::onSettingsClick);
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setTitle("");
            // The options menu is requested only in the offline branch.
            setHasOptionsMenu(true);
            return view;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(reloadReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(hideReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(scrollReceiver);
        // A logged-out pause marks the feed for reloading after the user logs in.
        if (Login.getInstance() == null || !Login.isLogin()) {
            loadOnResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In offline mode none of the online views exist, so resume does no feed work.
        if (settings.isOfflineMode()) return;

        if (loadOnResume) {
            // The flag is cleared only when a login is present, so the reload is retried on each
            // resume until then.
            if (Login.getInstance() != null && Login.isLogin()) {
                loadOnResume = false;
                resetAndReload();
            }
        } else if (adapter != null) {
            PlayerManager.getInstance(activity).replaceListener(adapter);
        }

        if (premiumBanner != null) {
            // The banner is hidden for premium users and shown for everyone else on each resume.
            if (Login.getInstance() != null && Login.isPremium()) {
                premiumBanner.setVisibility(View.GONE);
            } else {
                premiumBanner.setVisibility(View.VISIBLE);
            }
        }
        LocalBroadcastManager.getInstance(activity).registerReceiver(scrollReceiver, new IntentFilter("com.tt.tabselected"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(hideReceiver, new IntentFilter(AppConstants.premiumBannerKey));
    }

    // =================== API Requests ===================
    public final void requestQuickAddPerformers() {
        JsonObject body = RequestBodies.quickAddPerformers(100, 0);
        // All four section requests ask ApiRequest not to show its loading display, leaving the
        // fragment's progress bar as the indicator.
        ApiRequest req = new ApiRequest(activity, quickAddCallback);
        req.setShowLoading(false);
        req.send(body, app.api.ApiEndpoints.quickAddPerformers);
    }

    public final void requestPlayLists() {
        ApiRequest req = new ApiRequest(activity, playListCallback);
        JsonObject body = RequestBodies.playListGroups(30);
        req.setShowLoading(false);
        req.send(body, app.api.ApiEndpoints.playListGroups);
    }

    public final void requestRecommendations() {
        JsonObject body = RequestBodies.homeRecommendations(20, 0);
        ApiRequest req = new ApiRequest(activity, albumsCallback);
        req.setShowLoading(false);
        req.send(body, app.api.ApiEndpoints.homeRecommendations);
    }

    public final void requestRadioItems() {
        JsonObject body = RequestBodies.radioList(3, 3 * 3 + 1, 0);
        ApiRequest req = new ApiRequest(activity, radioCallback);
        req.setShowLoading(false);
        req.send(body, app.api.ApiEndpoints.radioList);
    }
}
