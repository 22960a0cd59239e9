/*
 * Shows one tab of radio categories chosen by the radio_type argument (1, 2 or 3). onViewCreated
 * sets up search, reads the type and calls loadByType, which either reuses a static list for that
 * type or requests the categories from the server. serviceListener stores the response in the
 * matching static list and calls showCategories. showCategories builds a fresh
 * RadioCategoryAdapter and, while the tab is visible, passes it to PlayerManager.replaceListener
 * so the visible tab's adapter gets player refreshes.
 */
package radio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.RadioCategory;
import com.melveren.muzik.models.RadioCategoryList;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;

import session.SpacingDecoration;

import java.util.List;

import app.player.PlayerManager;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

public class RadioListFragment extends BaseFragment {
    /**
     * Static, so the lists are shared by every RadioListFragment instance and outlive each one;
     * once a type has a non-empty list, reopening that tab skips the request.
     */
    public static List<RadioCategory> artistCategories;
    public static List<RadioCategory> genreCategories;
    public static List<RadioCategory> moodCategories;
    public RecyclerView rvRadio;
    public ProgressBar pbLoading;
    public SearchResultView searchResultView;
    /**
     * Read from the arguments in onViewCreated; it also decides which static list serviceListener
     * fills.
     */
    public int radioType;
    public RadioCategoryAdapter adapter;
    /**
     * Set in setUserVisibleHint; showCategories and onResume register the adapter with
     * PlayerManager only when this is true.
     */
    public boolean visibleToUser = false;
    public ResultListener serviceListener = new ResultListener() {
        @Override
        public void fail(com.google.gson.JsonObject response, int keyId) {
            // On failure only the spinner is hidden; no adapter is created, so search does
            // nothing.
            pbLoading.setVisibility(View.GONE);
        }

        @Override
        public void success(com.google.gson.JsonObject params) {
            RadioCategoryList categoryList = new RadioCategoryList(params);
            // Branches on this fragment's radioType; a type outside 1 to 3 stores nothing but
            // still hides the spinner.
            if (radioType == 3) {
                artistCategories = categoryList.getRadioCategoryList();
                showCategories(artistCategories);
            } else if (radioType == 2) {
                genreCategories = categoryList.getRadioCategoryList();
                showCategories(genreCategories);
            } else if (radioType == 1) {
                moodCategories = categoryList.getRadioCategoryList();
                showCategories(moodCategories);
            }
            pbLoading.setVisibility(View.GONE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.radio, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the adapter again on resume when this tab is the visible one.
        if (visibleToUser && adapter != null) {
            PlayerManager.getInstance(baseActivity).replaceListener(adapter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rvRadio = view.findViewById(R.id.rv_radio);
        pbLoading = view.findViewById(R.id.pb_loading);
        searchResultView = view.findViewById(R.id.srv_radio);

        initSearch();
        radioType = getArguments().getInt("radio_type");
        loadByType();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        visibleToUser = isVisibleToUser;
        // The adapter is null if categories have not arrived yet; showCategories registers it when
        // they do.
        if (isVisibleToUser && adapter != null) {
            PlayerManager.getInstance(baseActivity).replaceListener(adapter);
        }
    }

    public final void loadCategories(int type) {
        ApiRequest service = new ApiRequest(baseActivity, serviceListener);
        // The type number goes into the request body, and serviceListener handles the response.
        com.google.gson.JsonObject callService = RequestBodies.typeRequest(type);
        service.setShowDialog(false);
        service.request(callService, ApiEndpoints.RADIO_CATEGORIES_END_POINT);
    }

    public final void loadGenres() {
        // An empty cached list counts as not loaded and leads to a new request.
        if (genreCategories == null || genreCategories.size() == 0) {
            pbLoading.setVisibility(View.VISIBLE);
            loadCategories(radioType);
        } else {
            showCategories(genreCategories);
        }
    }

    public final void loadMoods() {
        if (moodCategories == null || moodCategories.size() == 0) {
            pbLoading.setVisibility(View.VISIBLE);
            loadCategories(radioType);
        } else {
            showCategories(moodCategories);
        }
    }

    public final void loadArtists() {
        if (artistCategories == null || artistCategories.size() == 0) {
            pbLoading.setVisibility(View.VISIBLE);
            loadCategories(radioType);
        } else {
            showCategories(artistCategories);
        }
    }

    public final void loadByType() {
        // 3 loads artists, 2 genres and 1 moods, the same mapping as getTypeName; any other value
        // loads nothing.
        if (radioType == 3) {
            loadArtists();
        } else if (radioType == 2) {
            loadGenres();
        } else if (radioType == 1) {
            loadMoods();
        }
    }

    public final void showCategories(List<RadioCategory> list) {
        // Each call builds a new adapter, so filtering done on an earlier adapter is dropped.
        adapter = new RadioCategoryAdapter(baseActivity, list);
        rvRadio.setAdapter(adapter);
        if (visibleToUser) {
            PlayerManager.getInstance(baseActivity).replaceListener(adapter);
        }
        // Two-column grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(baseActivity, 2);

        SpacingDecoration dividerItemDecoration =
                new SpacingDecoration(baseActivity, R.dimen.radio_divider);
        rvRadio.addItemDecoration(dividerItemDecoration);
        rvRadio.setLayoutManager(mLayoutManager);

    }

    public final void initSearch() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String searchKey) {
                // Searches made before the categories arrive are ignored.
                if (adapter == null) return;
                // Null and empty keys are both passed as an empty string, so filter never receives
                // null.
                if (TextUtils.isEmpty(searchKey)) {
                    adapter.filter("");
                } else {
                    adapter.filter(searchKey);
                }

                // If anything matches, the no-result view is hidden; otherwise it shows the search
                // key.
                if (adapter.filteredCategories != null && adapter.filteredCategories.size() != 0) {
                    searchResultView.setSearchResultVisibility(View.GONE);
                } else {
                    searchResultView.setSearchResult(searchKey);
                }

            }

            @Override
            public void searchActionResult(String searchKey) {
            }
        });
    }
}
