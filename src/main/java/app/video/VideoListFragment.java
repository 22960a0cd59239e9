/*
 * Shows the newest videos in a two-column grid with a local text filter. After binding the layout,
 * it shows the static cachedSongs if it is non-empty; otherwise it requests up to 50 items, and
 * the success callback caches them and builds a SongAdapter. Search filters that adapter in place,
 * so it only acts once songs have been shown. The static cache outlives each fragment, so later
 * visits reuse the first successful list without a new request.
 */
package app.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.databinding.NewestVideosBinding;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.VideoList;
import com.melveren.muzik.view.search.SearchResultView;

import com.melveren.muzik.view.search.SearchListener;

import session.SpacingDecoration;

import tracking.Analytics;

import java.util.List;

public class VideoListFragment extends ListenerFragment {
   public ProgressBar progressBar;
   public RecyclerView recyclerView;
   public SongAdapter songAdapter;
   public SearchResultView searchView;
   /**
    * Static, so it is shared by all instances and outlives the fragment. It is written only on a
    * successful load.
    */
   public static List<Song> cachedSongs;

   /**
    * Hides the spinner on both outcomes. A failure leaves the cache untouched, so the next visit
    * requests again.
    */
   public ResultListener requestCallback = new ResultListener() {
      @Override
      public void success(JsonObject result) {
         VideoList vList = new VideoList(result);
         List<Song> mSongList = vList.getSongList();

         cachedSongs = mSongList;

         showSongs(mSongList);

         progressBar.setVisibility(View.GONE);
      }

      @Override
      public void fail(JsonObject error, int errorCode) {
         progressBar.setVisibility(View.GONE);
      }
   };

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      NewestVideosBinding binding = NewestVideosBinding.inflate(inflater, container, false);
      setupToolbar(binding.includedToolbar, getString(R.string.videos_newest));
      setHasOptionsMenu(true);

      recyclerView = binding.recyclerView;
      searchView = binding.searchResultView;
      progressBar = binding.progressBar;
     // Must follow the view lookups above, because both calls use progressBar, recyclerView and
     // searchView.
     showCachedOrLoad();
     setupSearch();

      Analytics.INSTANCE.logEvent(baseActivity, "Yeni_Videolar", new Bundle());

      return binding.getRoot();
   }

   public final void showCachedOrLoad() {
      // An empty cached list counts as no cache, so a successful but empty response leads to a new
      // request next time.
      if (cachedSongs == null || cachedSongs.size() == 0) {
         progressBar.setVisibility(View.VISIBLE);
         loadVideos();
      } else {
         showSongs(cachedSongs);
      }
   }

   public final void setupSearch() {
      searchView.setSearchListener(new SearchListener() {
         @Override
         public void searchActionResult(String query) {
         }

         @Override
         public void search(String query) {
            // Before the first list is shown there is no adapter, and only the empty-query check
            // below has any effect.
            if (songAdapter != null) {
               songAdapter.filter(query);

               List<Song> lResults = songAdapter.filteredSongs;
               // Any match hides the no-result message. Zero matches show it with the query.
               if (lResults != null && lResults.size() != 0) {
                  searchView.setSearchResultVisibility(View.GONE);
               } else {
                  searchView.setSearchResult(query);
               }
            }

            // An empty query hides the message last, even when the branch above has just set it.
            if (TextUtils.isEmpty(query)) {
               searchView.setSearchResultVisibility(View.GONE);
            }
         }
      });
   }

   public void loadVideos() {
      ApiRequest newestVideosRequest = new ApiRequest(baseActivity, requestCallback);
      JsonObject requestBody = RequestBodies.newestVideosBody(
            1,
            50,
            0);

      // No blocking dialog is shown; the fragment's own progress bar marks loading instead.
      newestVideosRequest.setShowDialog(false);
      newestVideosRequest.request(requestBody, ApiEndpoints.NEWEST_VIDEOS);
   }

   public void showSongs(List<Song> songs) {
      // The response can arrive after the fragment is detached. Returning here keeps the code from
      // touching views of a fragment that is no longer attached.
      if (getActivity() == null || !isAdded()) {
         return;
      }

      // A new adapter replaces any earlier one, and search reads this field, so filtering applies
      // to the list shown last.
      songAdapter = new SongAdapter(baseActivity, songs, host);

      recyclerView.setAdapter(songAdapter);

      // Two columns, so items fill each row in pairs.
      int spanCount = 2;

      GridLayoutManager manager = new GridLayoutManager(baseActivity, spanCount);

      SpacingDecoration decoration = new SpacingDecoration(baseActivity, R.dimen.radio_divider);

      recyclerView.addItemDecoration(decoration);
      recyclerView.setLayoutManager(manager);
   }
}
