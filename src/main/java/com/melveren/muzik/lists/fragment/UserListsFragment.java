/*
 * Shows playlists fetched from the SOAP service by popularity, 20 per request, in a vertical list
 * that loads more as it is scrolled to the end. The first page is requested only when the static
 * usersPlayLists is null or empty. Later pages are appended to that same list by the load-more
 * callback. isLoadingMore keeps the scroll listener from starting a second request while one is
 * running.
 */
package com.melveren.muzik.lists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.lists.adapter.UserPlayListAdapter;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListsList;
import session.DrawableDividerDecoration;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class UserListsFragment extends BaseFragment {

    public RecyclerView playListsRecyclerView;
    public ProgressBar loadingProgressBar, loadingMoreProgressBar;
    /**
     * Set by the scroll listener before a request starts. It is cleared when a page arrives with
     * items or when the request fails. An empty page leaves it set, so no further pages are
     * requested after that.
     */
    public boolean isLoadingMore = false;
    public UserPlayListAdapter adapter;

    /**
     * Static, so the loaded playlists survive recreation of the fragment and are rebound without a
     * new request.
     */
    public static List<PlayList> usersPlayLists;

    public SoapResponseListener initialLoadListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject result, int error) {
            // On failure the spinner is hidden and the list stays unbound.
            loadingProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void success(SoapObject result) {
            PlayListsList playListList = new PlayListsList(SoapJson.toJson(result));
            // The parsed page becomes the shared static list that later pages are appended to.
            usersPlayLists = playListList.getPlayListsList();
            setUsersPlayLists(usersPlayLists);
            loadingProgressBar.setVisibility(View.GONE);
        }
    };

    public SoapResponseListener loadMoreListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject result, int error) {
            isLoadingMore = false;
            loadingMoreProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void success(SoapObject result) {
            PlayListsList playListList = new PlayListsList(SoapJson.toJson(result));
            // Items are appended one by one to usersPlayLists, and then the adapter is told the
            // whole data set changed.
            if (playListList.getPlayListsList().size() > 0) {
                for (PlayList playLists: playListList.getPlayListsList())
                    usersPlayLists.add(playLists);

                isLoadingMore = false;
                adapter.notifyDataSetChanged();
            }
            // The small spinner is hidden on every success, including an empty page.
            loadingMoreProgressBar.setVisibility(View.GONE);
        }
    };

    private void getUsersPlayLists() {
        SoapRequestAsync request = new SoapRequestAsync(baseActivity, initialLoadListener);
        /* get popular playlist */
        SoapObject getPlayLists = Soap.getPlayListByPopularity(false, 20, 0);
        request.showDialog(false);
        request.execute(getPlayLists);
    }

    private void loadMoreUsersPlayLists() {
        loadingMoreProgressBar.setVisibility(View.VISIBLE);
        SoapRequestAsync request = new SoapRequestAsync(baseActivity, loadMoreListener);
        // The third argument is the number of items already held, so each request continues after
        // them. Example: 20 items loaded gives 20, and after another full page it gives 40.
        SoapObject getOnAirVideo = Soap.getPlayListByPopularity(false, 20, usersPlayLists.size());
        request.showDialog(false);
        request.execute(getOnAirVideo);
    }

    private void setUsersPlayList() {

        if (usersPlayLists != null && usersPlayLists.size() != 0) {
            setUsersPlayLists(usersPlayLists);
        } else {
            loadingProgressBar.setVisibility(View.VISIBLE);
            getUsersPlayLists();
        }
    }

    private void setUsersPlayLists( List<PlayList> usersPlayLists) {

        adapter = new UserPlayListAdapter(baseActivity, usersPlayLists);
        playListsRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        playListsRecyclerView.setLayoutManager(layoutManager);

        DrawableDividerDecoration listDivider = new DrawableDividerDecoration(baseActivity, R.drawable.songs_menu_divider, false, false);
        playListsRecyclerView.addItemDecoration(listDivider);

        playListsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Trigger rule: load more once the last item is on screen. Example: 20 items, 6
                // visible and the first visible at 14 gives 20 - 6 = 14 ≤ 14, so a request starts;
                // with the first visible at 13 it does not.
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoadingMore) {
                    if (totalItemCount - visibleItemCount <= firstVisibleItemPosition) {
                        // The flag is set before the call, so further scroll events during the
                        // request do nothing.
                        isLoadingMore = true;
                        loadMoreUsersPlayLists();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_lists, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // All three views are found before setUsersPlayList, which may show loadingProgressBar
        // immediately.
        playListsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_user_lists);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        loadingMoreProgressBar = (ProgressBar) view.findViewById(R.id.pb_loading_more);

        setUsersPlayList();
    }
}
