/*
 * Lists recommended songs and keeps fetching more as the user scrolls to the end. The initial
 * songs come from the fragment arguments. The scroll listener calls loadMoreSongs, and
 * responseListener appends each returned page to that same list before refreshing the adapter. The
 * adapter is also registered with the Player when it is created and again on every resume, so
 * playback works against this list.
 */
package com.melveren.muzik.explore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentRecommendAllSongsBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Login;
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

public class RecomendedSongsFragment extends TabMainFragment{
	public ProgressBar loadingBar;
	public RecyclerView songRecyclerView;
	public List<Song> songList;
	public SongListAdapter songAdapter;

	public static final String SONG_LIST = "songlist";
	/**
	 * True from when a request starts until it fails or brings back at least one song; while true,
	 * scrolling starts no new request.
	 */
	public boolean loadingMore = false;

	public SoapResponseListener responseListener = new SoapResponseListener() {
		@Override
		public void success(SoapObject resultSoapObject) {
			SearchInSongs sis = new SearchInSongs(SoapJson.toJson(resultSoapObject));
			// A page with no songs keeps loadingMore true, which stops any more paging for the
			// life of this fragment.
			if (sis.getSongList().size() != 0) {
				for (Song s: sis.getSongList()){
					songList.add(s);
				}

				// The adapter holds the same songList, so appending then notifying is enough to
				// show the new rows.
				songAdapter.notifyDataSetChanged();
				loadingMore = false;
			}

			loadingBar.setVisibility(View.GONE);
		}

		@Override
		public void fail(SoapObject responseBody, int errorCode) {
			loadingMore = false;
			loadingBar.setVisibility(View.GONE);
		}
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentRecommendAllSongsBinding binding = FragmentRecommendAllSongsBinding.inflate(inflater, container, false);
		setHasOptionsMenu(true);
		setToolbar(binding.viewToolbar,getString(R.string.songs));
		loadingBar = binding.pbLoading;
		songRecyclerView = binding.rvSearchAllSongs;
		// Requires arguments holding a parcelable song list under SONG_LIST; without them this
		// line throws.
		songList = getArguments().getParcelableArrayList(SONG_LIST);
		setSongsListAdapter();

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered again on every resume, because another screen may have installed a different
		// song-list adapter in the Player meanwhile.
		Player.getPlayer(baseActivity).setSongListAdapter(songAdapter);
	}

	private void loadMoreSongs() {
		loadingBar.setVisibility(View.VISIBLE);
		SoapRequestAsync sra = new SoapRequestAsync(baseActivity, responseListener);

		// Passes 20 and the count of songs already loaded, so each request depends on how many
		// songs the list holds.
		SoapObject getRecommendedSongsByGenreRequest = Soap.recommendSongsByUserGenreGroup(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(), 20, songList.size());

		sra.showDialog(false);
		sra.execute(getRecommendedSongsByGenreRequest);
	}

	private void setSongsListAdapter() {
		// The adapter is built over songList itself, so later appends in responseListener need
		// only a notify.
		songAdapter = new SongListAdapter(baseActivity, songList, "0", "");

		songRecyclerView.setAdapter(songAdapter);
		Player.getPlayer(baseActivity).setSongListAdapter(songAdapter);

		final AutoMeasureLayoutManager layoutManager = new AutoMeasureLayoutManager(baseActivity);
		songRecyclerView.setLayoutManager(layoutManager);
		songRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

				int totalItemCount = layoutManager.getItemCount();
				// getChildCount counts the child views currently attached, which approximates how
				// many rows are visible.
				int lastVisibleItem = layoutManager.getChildCount();
				int firstVisible = layoutManager.findFirstVisibleItemPosition();

				// Loads once the first visible position reaches the total minus the attached rows.
				// For example, 20 songs with 8 attached rows triggers at first visible position 12
				// (20 - 8 = 12), that is, when the last row comes into view.
				if (!loadingMore && (totalItemCount - lastVisibleItem) <= firstVisible) {
					loadingMore = true;
					loadMoreSongs();
				}
            }
        });
	}
}
