/*
 * Shows every performer found for one keyword in a two-column grid, fetching more pages of 20 from
 * the SOAP search service on scroll. The keyword and the first performers come from the arguments
 * under SEARCH_KEYWORD and PERFORMER_LIST. Each page is appended to the list the adapter was built
 * with. The loading flag keeps requests from overlapping. It is never reset after an empty page,
 * which ends paging.
 */
package com.melveren.muzik.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentSearchInAllPerformersBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.SearchInPerformers;
import com.melveren.muzik.songs.PerformerListAdapter;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SearchInAllPerformerFragment extends TabMainFragment {

    public String searchKeyword;
    public RecyclerView performerRecycler;
    public List<Performer> performers;
    public PerformerListAdapter performerAdapter;
    public ProgressBar loadingBar;
    /**
     * True while a request is pending, and left true once a page comes back empty. The scroll
     * listener does nothing while it is true.
     */
    public boolean loading;
    public static final String PERFORMER_LIST = "performerlist";
    public static final String SEARCH_KEYWORD = "search_keyword";

    public SearchInAllPerformerFragment() {
        loading = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentSearchInAllPerformersBinding fragmentSearchInAllPerformersBinding = FragmentSearchInAllPerformersBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);

        searchKeyword = getArguments().getString(SEARCH_KEYWORD);

        String title = getString(R.string.performers) + " : " + searchKeyword;

        setToolbar(fragmentSearchInAllPerformersBinding.viewToolbar, title);


        loadingBar = fragmentSearchInAllPerformersBinding.pbLoading;

        performerRecycler = fragmentSearchInAllPerformersBinding.rvSearchAllPerformers;

        // New pages are added to this list in place, so the list from the arguments must accept
        // additions.
        performers = getArguments().getParcelableArrayList(PERFORMER_LIST);

        setPerformerListAdapter();
        return fragmentSearchInAllPerformersBinding.getRoot();
    }

    private void loadMorePerformers() {

        loadingBar.setVisibility(View.VISIBLE);

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, responseListener);

        // Paging offset equals the current list size. For example, after two pages (40 performers)
        // the next request starts at 40.
        SoapObject request = Soap.searchInPerformers(searchKeyword, 0 + "", 20, performers.size());

        soapRequestAsync.showDialog(false);

        soapRequestAsync.execute(request);
    }

    private void setPerformerListAdapter() {

        performerAdapter = new PerformerListAdapter(baseActivity, performers);
        performerRecycler.setAdapter(performerAdapter);


        final GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 2, GridLayoutManager.VERTICAL, false);

        performerRecycler.setLayoutManager(gridLayoutManager);

        performerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The names are swapped: visibleItemCount is the adapter's total and itemCount is
                // the number of attached children. For example, with a total of 40, 8 children and
                // first visible position 30, 40 - 8 = 32 > 30, so nothing loads until the first
                // visible position reaches 32.
                int visibleItemCount = gridLayoutManager.getItemCount();

                int itemCount = gridLayoutManager.getChildCount();

                int firstVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (!loading && (visibleItemCount - itemCount) <= firstVisibleItems) {
                    loading = true;

                    loadMorePerformers();
                }

            }
        });

    }

    public SoapResponseListener responseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            SearchInPerformers search = new SearchInPerformers(SoapJson.toJson(result));

            // With an empty page, loading stays true and the list stops asking for more. Only a
            // non-empty page re-enables loading.
            if (search.getPerformerList().size() != 0) {
                for (Performer song : search.getPerformerList()) {
                    performers.add(song);
                }

                performerAdapter.notifyDataSetChanged();
                loading = false;
            }

            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject result, int faultCode) {
            // Resetting the flag after a failure lets the next scroll send the same request again.
            loading = false;
            loadingBar.setVisibility(View.GONE);

        }
    };
}
