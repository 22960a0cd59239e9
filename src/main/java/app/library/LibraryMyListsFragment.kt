/*
 * Shows the logged-in user's favorite songs, recently played songs and playlists. It fetches all
 * three from the API again on each online resume, and the playlist view can be narrowed by tag
 * search. Each fetch builds an ApiRequest with its own ResultListener. The listeners fill the
 * three lists and the counters in the binding, and the click handlers later pass the song lists to
 * SongListActivity. In offline mode a separate layout is shown and the binding, adapter and search
 * component are never set up, so each lifecycle method that touches them checks that setting
 * first.
 */
package app.library

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.adapter2.PlayListAdapter
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.ErrorMessageHelper
import app.api.RequestBodies
import app.api.ResultListener
import app.base.NetworkAwareActivity
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.lists.activity.CreateListActivity
import com.melveren.muzik.models.Login
import com.melveren.muzik.models.PlayList
import com.melveren.muzik.models.PlayListsList
import com.melveren.muzik.models.Song
import com.melveren.muzik.models.SongList
import com.melveren.muzik.search.component.SearchComponent
import com.melveren.muzik.songs.SongListActivity
import app.databinding.AbstractFragmentLibraryMyListsBinding
import app.search.SearchListener2

/**
 * Implements SearchListener2 so the embedded search component reports query, tag and clear events
 * back here.
 */
class LibraryMyListsFragment : NetworkAwareActivity(), SearchListener2 {

    /**
     * Initialised only in onCreateView when not in offline mode; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractFragmentLibraryMyListsBinding

    private lateinit var myListSongAdapter: PlayListAdapter

    /**
     * Starts false so the first onResume skips receiver registration; onResume sets it to true
     * each time it runs online.
     */
    private var registered = false

    /**
     * Number of playlists matched by the last tag search; a playlist reload shows this instead of
     * the full count while search text is present.
     */
    private var listCount = 0

    lateinit var searchComponent: SearchComponent

    private val TAG = "LibraryMyListsFragment"

    /**
     * The playlists callback replaces this list rather than appending to it. Tag search filters
     * it, and clearResults hands it back to the adapter.
     */
    var playLists = ArrayList<PlayList>()

    /**
     * Filled by favoriteSongsCallback and passed whole as an intent extra; while it is empty,
     * tapping its row does nothing.
     */
    val favoriteSongs = ArrayList<Song>()

    val lastListenedSongs = ArrayList<Song>()

    /**
     * when tab clicked
     */
    private val tabSelectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            scrollToTop()
        }
    }

    /**
     * Repeats the clear-then-fetch sequence of onResume, so all three lists and their counters are
     * rebuilt from fresh responses.
     */
    private val bannedContentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // the lists are read again without the banned songs
            favoriteSongs.clear()
            lastListenedSongs.clear()
            playLists.clear()
            fetchFavorites()
            fetchLastListened()
            fetchPlayLists()
        }
    }

    /**
     * Favorite Songs Callback
     */
    private val favoriteSongsCallback = object : ResultListener {
        override fun fail(jsonObject: JsonObject, responseCode: Int) {
            // The isAdded check stops a response that arrives after the screen is detached from
            // showing an error.
            if (isAdded) {
                baseActivity?.let {
                    ErrorMessageHelper.showError(it, jsonObject, responseCode)
                }
            }
        }

        override fun success(jsonObject: JsonObject) {
            val songList = SongList(jsonObject).getSongList()
            // The count goes to tvSortLabel. Songs are appended, so callers clear favoriteSongs
            // before fetching or the list would hold duplicates.
            binding.tvSortLabel.text = "${songList.size.toString()} Şarkı"
            favoriteSongs.addAll(songList)
        }
    }

    private fun fetchFavorites() {
        // Logged-out users send no request; the list stays empty and the label keeps its previous
        // text.
        if (Login.isLogin().not()) {
            return
        }
        val apiRequest = ApiRequest(requireActivity(), favoriteSongsCallback)
        val requestBody = RequestBodies.pageRequest(100, 0)
        apiRequest.setShowDialog(false)
        apiRequest.request(requestBody, ApiEndpoints.userFavoriteSongs)
    }

    /**
     * Last Listened Callback
     */
    private val lastListenedCallback = object : ResultListener {
        override fun fail(jsonObject: JsonObject, responseCode: Int) {
            if (isAdded) {
                baseActivity?.let {
                    ErrorMessageHelper.showError(it, jsonObject, responseCode)
                }
            }
        }

        override fun success(jsonObject: JsonObject) {
            val model = SongList(jsonObject)
            val songList = model.getSongList()
            lastListenedSongs.addAll(songList)
            // This count is written to tvEmptyMessage, while the songs are appended to
            // lastListenedSongs.
            binding.tvEmptyMessage.text = "${songList.size.toString()} Şarkı"
        }
    }

    private fun fetchLastListened() {
        if (Login.isLogin().not()) {
            return
        }
        val apiRequest = ApiRequest(requireActivity(), lastListenedCallback)
        val requestBody = RequestBodies.limitRequest(100)
        apiRequest.setShowDialog(false)
        apiRequest.request(requestBody, ApiEndpoints.userSongsLastListen)
    }

    /**
     * Play Lists Callback
     */
    private val playListsCallback = object : ResultListener {
        override fun fail(jsonObject: JsonObject, responseCode: Int) {
            // Unlike the other two callbacks there is no isAdded check here, and the spinner is
            // hidden so the loading state ends on failure.
            ErrorMessageHelper.showError(baseActivity, jsonObject, responseCode)
            binding.pbLoading.visibility = View.GONE
        }

        override fun success(jsonObject: JsonObject) {
            val model = PlayListsList(jsonObject)
            playLists = model.getPlayListsList() as ArrayList<PlayList>
            // An empty result leaves the subtitle and list hidden as fetchPlayLists set them; only
            // the spinner is cleared below.
            if (playLists.isNotEmpty()) {
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.rvMyLists.visibility = View.VISIBLE
                // During a visible, non-empty search the adapter keeps its filtered lists and the
                // subtitle shows listCount. Example: 12 playlists with 3 tag matches gives "3
                // Liste", not 12. Otherwise the full list is loaded and the search text is reset.
                if (binding.librarySearchComponent.isVisible && binding.librarySearchComponent.text.isNotEmpty()) {
                    binding.tvSubtitle.text = "$listCount Liste"
                } else {
                    binding.tvSubtitle.text = "${playLists.size} Liste"
                    myListSongAdapter.setPlayLists(playLists)
                    searchComponent.text = ""
                }
            }
            binding.pbLoading.visibility = View.GONE
        }
    }

    private fun fetchPlayLists() {
        if (Login.isLogin().not()) {
            return
        }
        // Results stay hidden and the spinner shows until playListsCallback runs either branch.
        binding.pbLoading.visibility = View.VISIBLE
        binding.tvSubtitle.visibility = View.GONE
        binding.rvMyLists.visibility = View.GONE
        val apiRequest = ApiRequest(requireActivity(), playListsCallback)
        val requestBody = RequestBodies.unmoderatedListRequest(50, 0, true)
        apiRequest.setShowDialog(false)
        apiRequest.request(requestBody, ApiEndpoints.userPlaylists)
    }

    private fun openFavoriteSongs() {
        // Nothing opens until the favorites callback has returned at least one song.
        if (favoriteSongs.isNotEmpty()) {
            Intent(baseActivity, SongListActivity::class.java).run {
                putExtra(SongListActivity.songListKey, favoriteSongs)
                putExtra(SongListActivity.bestCategoryColorKey, R.color.favorite_category_color)
                putExtra(SongListActivity.bestCategoryTitleKey, getString(R.string.favorite_songs_category_title))
                putExtra("content_type", 6)
                putExtra("playlistid", "favori_sarkilar")
                startActivity(this)
            }
        }
    }

    private fun openLastListenedSongs() {
        if (lastListenedSongs.isNotEmpty()) {
            Intent(requireContext(), SongListActivity::class.java).also {
                it.putExtra(SongListActivity.songListKey, lastListenedSongs)
                it.putExtra(SongListActivity.bestCategoryColorKey, R.color.last_listened_category_color)
                it.putExtra(SongListActivity.bestCategoryTitleKey, getString(R.string.last_listened_songs_category_title))
                it.putExtra("content_type", 7)
                it.putExtra("playlistid", "son_calinan_sarkilar")
                requireActivity().startActivity(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Offline mode inflates a separate layout, and the binding stays uninitialised.
        return if (settings.isOfflineMode()) {
            LayoutInflater.from(baseActivity).inflate(R.layout.offline_mode, container, false)
        } else {
            binding = AbstractFragmentLibraryMyListsBinding.inflate(layoutInflater)
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offline layout has none of the binding views, so setup stops here; searchComponent
        // and the adapter are also left unset.
        if (settings.isOfflineMode()) {
            return
        }
        searchComponent = binding.librarySearchComponent
        searchComponent.setSearchListener(this)
        myListSongAdapter = PlayListAdapter(baseActivity)
        // Tapping rootLayout opens favorites and tapping headerLayout opens recently played songs.
        binding.rootLayout.setOnClickListener {
            openFavoriteSongs()
        }
        binding.headerLayout.setOnClickListener {
            openLastListenedSongs()
        }
        // Hides the back icon and the title and shows the search component in their place.
        binding.ivBack.setOnClickListener {
            binding.ivBack.visibility = View.GONE
            searchComponent.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
        }
        binding.tvTitle.setOnClickListener {
            Intent(requireContext(), CreateListActivity::class.java).also {
                startActivity(it)
            }
        }
        // The adapter is attached empty; playListsCallback fills it when the response arrives.
        binding.rvMyLists.adapter = myListSongAdapter
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(baseActivity)
            .unregisterReceiver(tabSelectedReceiver)
        LocalBroadcastManager.getInstance(baseActivity)
            .unregisterReceiver(bannedContentReceiver)
    }

    override fun onResume() {
        super.onResume()
        if (settings.isOfflineMode()) {
            return
        }
        // The lists are cleared before refetching because the favorites and last-listened
        // callbacks append to them.
        favoriteSongs.clear()
        lastListenedSongs.clear()
        playLists.clear()
        fetchFavorites()
        fetchLastListened()
        fetchPlayLists()
        // With search text present, the results are shown again right after fetchPlayLists hid
        // them.
        if (searchComponent.text.isNotEmpty()) {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.rvMyLists.visibility = View.VISIBLE
        }
        // receivers are only registered from the second resume on
        if (registered) {
            LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
                tabSelectedReceiver,
                IntentFilter("com.tt.tabselected")
            )
            LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
                bannedContentReceiver,
                IntentFilter("com.melveren.muzik.song.update_banned_content")
            )
        }
        registered = true
    }

    private fun scrollToTop() {
        // scrollView is nullable in the binding, so the scroll is skipped when the layout has
        // none.
        binding.scrollView?.let {
            it.scrollTo(0, 0)
        }
    }

    override fun onFocusChanged(s: String?, fromEnter: Boolean?) {
        super<SearchListener2>.onFocusChanged(s, fromEnter)
    }

    override fun onLeftClick(componentType: String) {
    }

    override fun onRightClick(componentType: String) {
    }

    override fun onQueryTooShort(componentType: String?, text: String?) {
        super<SearchListener2>.onQueryTooShort(componentType, text)
    }

    override fun setActiveState(componentType: String, fromEnter: Boolean?) {
    }

    override fun dispatchTextSearch(componentType: String?, text: String?) {
        super<SearchListener2>.dispatchTextSearch(componentType, text)
    }

    override fun onQueryChanged(componentType: String, text: String?) {
        // Only the "library-list" component is handled. Non-empty text does nothing here;
        // narrowing comes from dispatchTagSearch.
        if (componentType == "library-list") {
            if (text.isNullOrEmpty()) {
                // An empty query re-runs the adapter filter. When it completes, the adapter is
                // re-attached and the subtitle shows its item count.
                myListSongAdapter.filter.filter("") { _ ->
                    binding.rvMyLists.adapter = myListSongAdapter
                    binding.tvSubtitle.text = "${binding.rvMyLists.adapter?.itemCount} Liste"
                }
            }
        }
    }

    override fun onTouchEvent(componentType: String, view: View?, event: MotionEvent?) {
    }

    override fun dispatchTagSearch(componentType: String?, playLists: ArrayList<String>?) {
        super<SearchListener2>.dispatchTagSearch(componentType, playLists)
        if (componentType == "library-list") {
            // The parameter shadows the field, hence this.playLists. Matches follow tag order:
            // tags ["Rock","Pop"] over playlists named Pop, Rock yield [Rock, Pop].
            val newList = ArrayList<PlayList>()
            for (item in playLists!!) {
                for (element in this.playLists) {
                    if (element.getName().equals(item)) {
                        newList.add(element)
                    }
                }
            }
            myListSongAdapter.setPlayLists(newList)
            // Saved so that a later playlist reload during the search keeps showing this count.
            listCount = myListSongAdapter.itemCount
            binding.tvSubtitle.text = "$listCount Liste"
        }
    }

    override fun onNetworkStateChanged(status: Boolean) {
    }

    override fun clearResults() {
        super<SearchListener2>.clearResults()
        // Puts the full, unfiltered playlists back into the adapter.
        myListSongAdapter.setPlayLists(playLists)
    }
}
