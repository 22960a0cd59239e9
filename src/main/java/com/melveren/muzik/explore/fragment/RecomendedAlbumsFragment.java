/*
 * Shows recommended albums in a two-column grid and loads more pages as the user nears the bottom.
 * The first albums come from the fragment arguments. The scroll listener sets loadingMore and
 * calls loadMoreAlbums, and responseListener appends the returned albums to the same list the
 * adapter displays. loadingMore keeps a second request from starting while one is in flight.
 */
package com.melveren.muzik.explore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentRecommendAllAlbumsBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.SearchInAlbums;
import com.melveren.muzik.songs.AlbumListAdapter2;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class RecomendedAlbumsFragment extends TabMainFragment {

	public ProgressBar loadingBar;
	public RecyclerView albumRecyclerView;
	public List<Album> albumList;
	public AlbumListAdapter2 albumAdapter;

	public static final String ALBUM_LIST = "albumlist";
	/**
	 * Guards against overlapping requests: set before a request, cleared on failure or when a
	 * non-empty page arrives.
	 */
	public boolean loadingMore = false;

	public SoapResponseListener responseListener = new SoapResponseListener() {
		@Override
		public void success(SoapObject resultSoapObject) {
			SearchInAlbums sia = new SearchInAlbums(SoapJson.toJson(resultSoapObject));
			// An empty page leaves loadingMore true, so no further requests are made once the
			// service returns nothing.
			if (sia.getAlbumList().size() != 0) {
				for (Album a: sia.getAlbumList()){
					albumList.add(a);
				}

				albumAdapter.notifyDataSetChanged();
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
		FragmentRecommendAllAlbumsBinding binding = FragmentRecommendAllAlbumsBinding.inflate(inflater, container, false);
		setHasOptionsMenu(true);
		setToolbar(binding.viewToolbar,getString(R.string.albums));
		loadingBar = binding.pbLoading;
		albumRecyclerView = binding.rvSearchAllAlbums;
		// Requires arguments holding a parcelable album list under ALBUM_LIST; this list is the
		// one later appended to and shown by the adapter.
		albumList = getArguments().getParcelableArrayList(ALBUM_LIST);
		setAlbumListAdapter();

		return binding.getRoot();
	}

	private void loadMoreAlbums() {
		loadingBar.setVisibility(View.VISIBLE);
		SoapRequestAsync sra = new SoapRequestAsync(baseActivity, responseListener);

		// Sends a page size of 20 and the number of albums already held, so each request reflects
		// how much has been loaded.
		SoapObject getRecommendedAlbumsByGenreRequest = Soap.recommendAlbumsByUserGenreGroup(Login.getInstance().getUserInfo().getId(),Login.getInstance().getKey(), 20, albumList.size());

		sra.showDialog(false);
		sra.execute(getRecommendedAlbumsByGenreRequest);
	}

	private void setAlbumListAdapter() {
		albumAdapter = new AlbumListAdapter2(baseActivity, albumList);
		albumRecyclerView.setAdapter(albumAdapter);

		final GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, RecyclerView.VERTICAL, false);
		albumRecyclerView.setLayoutManager(layoutManager);
		albumRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				int totalItemCount = layoutManager.getItemCount();
				// getChildCount is the number of attached child views, roughly the visible cell
				// count, not a position.
				int lastVisibleItem = layoutManager.getChildCount();
				int firstVisible = layoutManager.findFirstVisibleItemPosition();

				// Fires when the hidden items past the visible ones are used up. For example, 40
				// items with 6 attached children and first visible position 34 gives 40 - 6 = 34
				// <= 34, so it loads. With first visible position 20 it does not.
				if (!loadingMore && (totalItemCount - lastVisibleItem) <= firstVisible) {
					loadingMore = true;
					loadMoreAlbums();
				}
			}
		});
	}

}
