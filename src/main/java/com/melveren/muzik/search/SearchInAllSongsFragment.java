/*
 * Shows song search results and pages in more from the SOAP web service as the user scrolls. The
 * first page comes from the fragment arguments. setSongsListAdapter binds that page and adds a
 * scroll listener; once the end is reached, the listener calls loadNextPage, which calls
 * loadMoreSongs to request the next 20 songs after the current count. responseListener appends the
 * returned songs to the same list and refreshes the adapter. The scroll listener and the response
 * callbacks share isLoading, which lets only one request run at a time.
 */
package com.melveren.muzik.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentSearchInAllSongsBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.SearchInSongs;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.SongListAdapter;
import session.AutoMeasureLayoutManager;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SearchInAllSongsFragment extends TabMainFragment {


    public SongListAdapter adapter;

    public RecyclerView recyclerView;
    public ProgressBar loadingBar;

    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String SONG_LIST = "songlist";

    public List<Song> songs;

    public String keyword;

    /**
     * Set on scroll just before a request starts. fail clears it, but success clears it only when
     * the page held songs, so an empty page stops all further loading in this fragment.
     */
    public boolean isLoading = false;


    public SoapResponseListener responseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            SearchInSongs searchSongs = new SearchInSongs(SoapJson.toJson(result));

            if (searchSongs.getSongList().size() != 0) {
                for (Song s : searchSongs.getSongList()) {
                    songs.add(s);
                }
                adapter.notifyDataSetChanged();
                isLoading = false;

            }


            // The loading bar is hidden on every success, including an empty page.
            loadingBar.setVisibility(View.GONE);


        }

        @Override
        public void fail(SoapObject result, int errorCode) {
            isLoading = false;
            loadingBar.setVisibility(View.GONE);

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentSearchInAllSongsBinding binding = FragmentSearchInAllSongsBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);


        Bundle bundle = getArguments();

        keyword = bundle.getString(SEARCH_KEYWORD);

        setToolbar(binding.viewToolbar, getString(R.string.songs) + " : " + keyword);

        loadingBar = binding.pbLoading;


        recyclerView = binding.rvSearchAllSongs;

        songs = getArguments().getParcelableArrayList(SONG_LIST);

        setSongsListAdapter();

        return binding.getRoot();
    }


    private void setSongsListAdapter() {

        adapter = new SongListAdapter(baseActivity, songs, "0", "Çalma Listesi");
        recyclerView.setAdapter(adapter);

        Player.getPlayer(baseActivity).setSongListAdapter(adapter);

        final AutoMeasureLayoutManager layoutManager = new AutoMeasureLayoutManager(baseActivity);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItemCount holds the adapter's total item count and totalItemCount the
                // number of attached child views, so their difference is the first visible
                // position at which the last item is on screen. With 20 songs and 8 child views,
                // the request starts once position 12 is the first visible one.
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager
                        .findFirstVisibleItemPosition();

                // Request the next page once the end of the list is visible
                if (!isLoading) {
                    if ((visibleItemCount - totalItemCount) <= firstVisibleItemPosition) {
                        isLoading = true;
                        loadNextPage(SearchInAllSongsFragment.this);
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this adapter with the player again on every resume, so the player holds it
        // whenever this screen is in front.
        Player.getPlayer(baseActivity).setSongListAdapter(adapter);

    }

    private void loadMoreSongs() {
        loadingBar.setVisibility(View.VISIBLE);

        SoapRequestAsync request = new SoapRequestAsync(baseActivity, responseListener);
        // Asks for 20 songs starting at the current list size, so with 40 songs loaded the request
        // covers items 40 to 59.
        SoapObject soapObject = Soap.searchInSongs(keyword, "0", 20, songs.size());
        request.showDialog(false);
        request.execute(soapObject);
    }

    public static void loadNextPage(SearchInAllSongsFragment fragment) {

        fragment.loadMoreSongs();
    }




}
