/*
 * Lets a signed-in user search songs and add them to a playlist handed in by the intent. On start
 * it loads a fixed default playlist as suggestions: 30 or more songs go into a paged ViewPager2
 * with dots, and fewer go into the same RecyclerView and SongAdapter that search results use.
 * SearchComponent callbacks switch between the suggestions and the results list as the query
 * empties or fills. Tapping a song adds it unless the playlist already holds that id. Leaving
 * through back or the top icon re-fetches the target playlist and opens SongListActivity for it.
 */
package com.melveren.muzik.library.activity

import app.adapter2.PlayListPagerAdapter
import app.adapter2.SongAdapter
import app.analytics.ObsalioEventManager
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.ErrorMessageHelper
import app.api.RequestBodies
import app.api.ResultListener
import app.base.BaseActivity
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.models.Login
import com.melveren.muzik.models.PlayList
import com.melveren.muzik.models.PlayListInfo
import com.melveren.muzik.models.SearchInSongs
import com.melveren.muzik.models.SimilarSongs
import com.melveren.muzik.models.Song
import com.melveren.muzik.search.component.SearchComponent
import com.melveren.muzik.songs.SongListActivity
import app.databinding.LibraryAddSongBinding
import app.search.SearchListener2
import offline.OfflineManager
import app.search3.SearchHistoryDb
import analytics.EventTracker
import app.util.BottomSheetAlert

class LibraryAddSongActivity : BaseActivity(), SearchListener2 {
    private lateinit var binding: LibraryAddSongBinding
    /**
     * Filled from the isfinish extra; when true, back closes the screen at once without fetching
     * the playlist.
     */
    private var finishOnBack = false
    /**
     * Set only by onBackPressed, and read later by the openPlaylistDetail callbacks, which then
     * finish this screen even when no detail screen is opened (failure or empty playlist).
     */
    private var backPressed = false
    private lateinit var searchComponent: SearchComponent

    private val songAdapter by lazy { SongAdapter() }
    /**
     * The id and the PlayList object arrive as separate extras: the id drives the detail fetch,
     * and the object is used for the duplicate check and the add request.
     */
    private var playListId: String = ""
    private lateinit var playList: PlayList
    private lateinit var similarSongsViewPagerAdapter: PlayListPagerAdapter

    override fun onFocusChanged(s: String?, value: Boolean?) {}

    override fun dispatchTextSearch(extra: String?, query: String?) {
        binding.myListProgress.visibility = View.VISIBLE
        // The spinner is shown first and hidden by the success callback in searchSongs.
        query?.let { searchSongs(it) }
    }

    override fun onRightClick(extra: String?) {}

    override fun onQueryChanged(extra: String?, query: String?) {
        // A null query makes this false and takes the else branch, just like a non-empty query;
        // only an empty string returns to the suggestions.
        if (query?.isEmpty() == true) {
            binding.myListProgress.visibility = View.GONE
            binding.vpSimilarSongs.visibility = View.VISIBLE
            binding.dotsIndicator.visibility = View.VISIBLE
            binding.myListRecycler.visibility = View.GONE

            songAdapter.updateSongs(ArrayList())
        } else {
            binding.vpSimilarSongs.visibility = View.GONE
            binding.dotsIndicator.visibility = View.GONE
            binding.myListRecycler.visibility = View.VISIBLE
        }
    }

    override fun onQueryTooShort(extra: String?, query: String?) {}

    override fun onLeftClick(s: String?) {}

    override fun onTouchEvent(extra: String?, view: View?, event: MotionEvent?) {
    }

    /**
     * Unless isfinish is set, back reloads the playlist and opens its detail screen, and finish
     * runs once that request completes.
     */
    override fun onBackPressed() {
        if (finishOnBack) {
            super.onBackPressed()
            return
        }
        backPressed = true
        // The flag must be set before the request starts, because the callbacks read it only when
        // the response arrives.
        openPlaylistDetail(playListId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LibraryAddSongBinding.inflate(layoutInflater)
        setContentView(binding.root)

        finishOnBack = intent.getBooleanExtra("isfinish", false)

        playList = PlayList()
        searchComponent = binding.librarySearchComponent
        searchComponent.setSearchListener(this)

        playListId = intent.getStringExtra("PLAY_LIST_ID")?: ""
        // When present, the parcelable replaces the empty PlayList created above; otherwise
        // duplicate checks run against an empty song list.
        intent.getParcelableExtra<PlayList>("PLAY_LIST")?.let { playList = it }

        // The lambda reads the playList property at tap time, so it uses the value set from the
        // intent.
        songAdapter.onSongClick = { song ->
            addSongToPlaylist(song, playList)
        }

        // This path leaves backPressed false, so on failure or an empty playlist the screen stays
        // open.
        binding.searchIcon.setOnClickListener { openPlaylistDetail(playListId) }
        showContent()
    }

    private fun showContent() {
        requestDefaultSongs()
        binding.vpSimilarSongs.visibility = View.VISIBLE
        binding.dotsIndicator.visibility = View.VISIBLE
    }

    private val playlistCallback: ResultListener = object : ResultListener {
        override fun success(result: JsonObject) {
            if (result.has("playlist")) {
                val defaultPlayList = PlayList(result.getAsJsonObject("playlist"))
                val songs = defaultPlayList.songList
                // Large lists are paged, smaller ones go straight into the song list
                if (songs.size >= 30) {
                    // The pager adapter also receives the target playlist id and object, so songs
                    // added from its pages go to the same playlist.
                    similarSongsViewPagerAdapter = PlayListPagerAdapter(supportFragmentManager, lifecycle, songs, playListId, playList)
                    binding.vpSimilarSongs.adapter = similarSongsViewPagerAdapter
                    binding.dotsIndicator.setViewPager2(binding.vpSimilarSongs)
                } else {
                    binding.myListRecycler.adapter = songAdapter
                    binding.myListRecycler.visibility = View.VISIBLE
                    binding.vpSimilarSongs.visibility = View.GONE
                    songAdapter.updateSongs(songs)
                }
            } else {
                Toast.makeText(baseActivity, "Bu playlist bilgisine ula\u015f\u0131lam\u0131yor. L\u00fctfen ba\u015fka bir se\u00e7enek giriniz.", Toast.LENGTH_SHORT).show()
            }
        }

        override fun fail(jsonObject: JsonObject, resultCode: Int) {
            ErrorMessageHelper.showError(baseActivity, jsonObject, resultCode)
        }
    }

    private val similarSongsCallback: ResultListener = object : ResultListener {
        override fun success(result: JsonObject) {
            val similarSongs = SimilarSongs(result)
            songAdapter.updateSongs(similarSongs.songList)
        }
        override fun fail(jsonObject: JsonObject, resultCode: Int) {
            ErrorMessageHelper.showError(baseActivity, jsonObject, resultCode)
        }
    }

    private val addSongCallback: ResultListener = object : ResultListener {

        override fun success(result: JsonObject) {
            BottomSheetAlert.show(baseActivity, 8,  null, baseActivity.getString(R.string.add_song_success_text), false, null)
        }

        override fun fail(jsonObject: JsonObject, resultCode: Int) {
        }
    }

    private fun searchSongs(query: String) {
        // Each submitted query sends a fresh request; results replace the adapter contents rather
        // than adding to them.
        val requestBody = RequestBodies.compactSearchRequest(query, 100, 0, true)
        val apiRequest = ApiRequest(baseActivity, object : ResultListener {
            override fun success(result: JsonObject) {
                val songs = SearchInSongs(result).songList
                binding.myListProgress.visibility = View.GONE
                binding.likedSongsTitle.visibility = View.GONE
                // With no matches, only likedSongsLayout is made visible and the adapter is left
                // unchanged.
                if (songs.isEmpty()) {
                    binding.likedSongsLayout.visibility = View.VISIBLE
                } else {
                    binding.myListRecycler.visibility = View.VISIBLE
                    binding.myListRecycler.adapter = songAdapter
                    binding.vpSimilarSongs.visibility = View.GONE
                    binding.dotsIndicator.visibility = View.GONE
                    songAdapter.updateSongs(songs)
                }
            }

            override fun fail(jsonObject: JsonObject, errorCode: Int) {
                ErrorMessageHelper.showError(this@LibraryAddSongActivity, jsonObject, errorCode)
            }
        })
        // The layout's own myListProgress spinner, shown in dispatchTextSearch, takes the place of
        // ApiRequest's progress display.
        apiRequest.setShowProgress(false)
        apiRequest.request(requestBody, ApiEndpoints.songsSearch)
    }

    fun addSongToPlaylist(song: Song, playlist: PlayList) {

        // A user who is not logged in gets no request and no message.
        if(!Login.isLogin())
            return

        var alreadyExists  = false
        // Songs are matched by id; a match shows the already-exists sheet and skips both the add
        // request and the analytics event.
        for (currentSong in playlist.getSongList()){
            if (currentSong.id == song.id) {
                alreadyExists  = true
                showAlreadyExistsMessage()
            }
        }
        if (!alreadyExists) {
            ApiRequest(
                baseActivity,
                addSongCallback
            )
                .request(
                    RequestBodies.songPlaylistRequest(song.id, playlist.id),
                    ApiEndpoints.playlistsAddSongs
                )
            // The event is sent as soon as the request is issued, before and regardless of the
            // server's answer.
            ObsalioEventManager.sendAddSingleToListEvent(
                song.id,
                song.genre.id,
                song.album.id,
                song.recomId,
                playlist.id,
                song.performer.id,
                playlist.name
            )
        }
    }

    private fun requestDefaultSongs() {
        // Suggestions always come from this one hard-coded playlist id, never from the target
        // playlist.
        ApiRequest(baseActivity, playlistCallback)
            .request(RequestBodies.playlistIdRequest("4727722"), ApiEndpoints.playlist)
    }

    fun showAlreadyExistsMessage() {
        BottomSheetAlert.show(
            baseActivity,
            8,
            null,
            baseActivity.getString(R.string.song_already_exist_text),
            true,
            null
        )
    }

    fun openPlaylistDetail(id: String?) {
        ApiRequest(baseActivity, object : ResultListener {
            override  fun fail(jsonObject: JsonObject, resultCode: Int) {
                ErrorMessageHelper.showError(baseActivity, jsonObject, resultCode)
                if (backPressed) finish()
            }
            override  fun success(result: JsonObject) {
                val playlistInfo = PlayListInfo(result)
                val playList = playlistInfo.playlist

                // check is not null  and song count > 0
                if (playList == null || playList.songList.size == 0) {
                    // A missing or empty playlist removes its entry from search history through
                    // deleteByItem, and nothing is opened.
                    SearchHistoryDb.getInstance(baseActivity).deleteByItem(id, 4)
                    if (backPressed) finish()
                } else {
                    // Caches the fetched playlist offline, updating the entry if one is already
                    // stored under this id and saving a new one otherwise.
                    var offlineSongs =
                        OfflineManager.getInstance(baseActivity).getBannerPlaylist(id)
                    if (offlineSongs != null) {
                        OfflineManager.getInstance(baseActivity).updateBannerPlaylist(playList)
                    } else {
                        OfflineManager.getInstance(baseActivity).saveBannerPlaylist(playList)
                    }
                    val intent = Intent(baseActivity, SongListActivity::class.java)
                    intent.putExtra(SongListActivity.userPlaylistKey, playList)
                    intent.putExtra("content_type", 1)
                    intent.putExtra("image_type", 8)
                    intent.putExtra("IS_FROM_USER_PLAY_LIST", true)
                    startActivity(intent)
                    // Finishing after startActivity keeps this screen out of the back stack, so
                    // back from the detail screen does not return here.
                    finish()
                    EventTracker.sendEvent(
                        baseActivity,
                        "Listeler",
                        "Detay t\u0131kland\u0131",
                        playList.name
                    )
                }
            }
        }).request(RequestBodies.playlistRequest(id), ApiEndpoints.playlist)
    }
}
