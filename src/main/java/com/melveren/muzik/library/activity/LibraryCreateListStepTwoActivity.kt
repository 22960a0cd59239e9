/*
 * Shows a saved playlist's title, song count and duration, and reloads them from the playlist
 * endpoint each time the screen resumes. A successful load stores the same list in both playList
 * and sendPlayList. The popup opened from closeImage gets sendPlayList and this activity as its
 * DataCallback, so its callbacks play the list, ask to delete it, or fetch it again to open the
 * edit screen. Tapping the header hands the id and list to LibraryAddSongActivity and closes this
 * screen. Deletion goes through PlayListDeleteCallback, which sends a local broadcast when the
 * request succeeds.
 */
package com.melveren.muzik.library.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import analytics.EventTracker
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.ErrorMessageHelper
import app.api.RequestBodies
import app.api.ResultListener
import app.base.BaseActivity
import app.base.DialogHelper
import app.base.ToastHelper
import app.databinding.CreateListStepTwoBinding
import app.list.DataCallback
import app.list.SongListPopupMenu
import app.player.PlayerManager
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.lists.activity.EditMyListActivity
import com.melveren.muzik.models.Login
import com.melveren.muzik.models.PlayList
import com.melveren.muzik.models.PlayListInfo
import com.melveren.muzik.models.PlayListsList
import com.melveren.muzik.models.Song
import androidx.localbroadcastmanager.content.LocalBroadcastManager

open class LibraryCreateListStepTwoActivity : BaseActivity(), DataCallback {

    lateinit var binding: CreateListStepTwoBinding
    /**
     * Taken from the PLAY_LIST_ID extra; it stays empty when the extra is missing and is still
     * sent in requests.
     */
    var playListId: String = ""
    /**
     * Unset until the first successful load; onComplete and onError check isInitialized and do
     * nothing before then.
     */
    open lateinit var playList: PlayList
    /**
     * Starts as an empty PlayList so the popup and the add-song screen always get an object; a
     * successful load replaces it.
     */
    lateinit var sendPlayList: PlayList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateListStepTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sendPlayList = PlayList()

        // Intent'ten liste kimliğini al
        intent?.let {
            playListId = it.getStringExtra("PLAY_LIST_ID").orEmpty()
        }

        if (sendPlayList.songList.isEmpty()) {
            binding.closeImage.visibility = View.VISIBLE
        }
        binding.playImage.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()  // Activity sonlandırılıyor
        }
        // The lambda reads sendPlayList on each tap, so once loading has finished the popup gets
        // the loaded list.
        binding.closeImage.setOnClickListener {
            val sendMenuPopup = SongListPopupMenu(
                baseActivity, this, sendPlayList, binding.closeImage, this
            )
            sendMenuPopup.showPopup()
        }

        binding.headerLayout.setOnClickListener {
            val intent = Intent(this,LibraryAddSongActivity::class.java)
            intent.putExtra("PLAY_LIST_ID", playListId)  // Gönderdiğimiz string değeri
            intent.putExtra("PLAY_LIST", sendPlayList)
            startActivity(intent)
            // Finishing keeps this screen out of the back stack under the add-song screen.
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen refreshes the title and counts.
        loadPlaylistInfo(baseActivity, playListId)
    }

    override fun onComplete() {

        if (::playList.isInitialized) {
            val playerManager = PlayerManager.getInstance(baseActivity)
            if (playList.songCount > 0) {
                // Şarkılar sondan başa doğru sıraya eklenir
                for (song in playList.songList.asReversed()) {
                    playerManager.enqueueNext(song as Song)
                }

                // Playback starts only when nothing is current; otherwise the current song keeps
                // playing.
                if (playerManager.currentSong == null) {
                    playerManager.playSong(playList.songList[0] as Song, "0", "")
                }
            } else {
                DialogHelper.showErrorDialog(
                    baseActivity,
                    baseActivity.getString(R.string.list_no_songs_msg)
                )
            }
        }
    }

    override fun onError() {
        if (::playList.isInitialized) {
            showDeleteConfirm(playList)
        }
    }

    override fun onDataChanged() {
        // Uses the id from the intent, not the loaded list, so it needs no prior load.
        openEditList(baseActivity, playListId)
    }

    // Liste silme isteğinin sonucunu işler; başarılıysa listeler güncellensin diye yayın gönderir
    class PlayListDeleteCallback(private var deletedPlayList: PlayList) :
        LibraryCreateListStepTwoActivity(), ResultListener {
        /**
         * Must be set before the request is sent; while it is null, success returns without
         * broadcasting.
         */
        var broadcastContext: Context? = null

        /**
         * Backed by the constructor argument, so reading playList never hits an uninitialized
         * lateinit.
         */
        override var playList: PlayList
            get() = deletedPlayList
            set(value) {
                deletedPlayList = value
            }

        override fun fail(jsonObject: JsonObject, requestCode: Int) {
        }

        override fun success(jsonObject: JsonObject) {
            val context = broadcastContext ?: return
            LocalBroadcastManager
                .getInstance(context)
                .sendBroadcast(Intent("com.melveren.muzik.update.mylist"))
        }
    }

    fun openEditList(baseActivity: BaseActivity, playlistId: String?) {
        val playListEditCallback = PlayListEditCallback(baseActivity, this)

        // Without a logged-in user no request is made and nothing happens.
        if (Login.getInstance() != null) {
            val request = ApiRequest(baseActivity, playListEditCallback)
            val requestBody = RequestBodies.playlistIdRequest(playlistId)
            request.request(requestBody, ApiEndpoints.playlist)
        }
    }

    private class PlayListEditCallback(
        private val baseActivity: BaseActivity,
        private val activity: LibraryCreateListStepTwoActivity
    ) : ResultListener {
        override fun fail(jsonObject: JsonObject, requestCode: Int) {
            ErrorMessageHelper.showError(baseActivity, jsonObject, requestCode)
        }

        override fun success(jsonObject: JsonObject) {
            val playListsList = PlayListsList(jsonObject, false)
            val playLists = playListsList.playListsListForSimilar

            // Only the first entry is opened; a null or empty result shows the no-songs error
            // instead.
            if (playLists != null && playLists.isNotEmpty()) {
                val playList = playLists[0]

                val intent = Intent(baseActivity, EditMyListActivity::class.java)
                intent.putExtra("myplaylist", playList)
                activity.startActivity(intent)

                EventTracker.trackEvent(
                    baseActivity,
                    "Listeler",
                    "Düzenleme", playList.name
                )

            } else {
                DialogHelper.showErrorDialog(
                    baseActivity, baseActivity.getString(R.string.list_no_songs_msg)
                )
            }
        }
    }

    fun loadPlaylistInfo(baseActivity: BaseActivity, playListId: String) {
        val resultListener: ResultListener = object : ResultListener {
            override fun success(jsonObject: JsonObject) {
                val playListInfo = PlayListInfo(jsonObject)
                playList = playListInfo.playlist
                sendPlayList = playList
                binding.titleText.text = playList.name
                // For example, 12 songs and a totalDuration of 754 give "12 Şarkı - 12 dk 34 sn".
                binding.subtitleText.text =
                    playList.songCount.toString() + " Şarkı - " + formatDuration(playList.totalDuration.toLong())
            }

            override fun fail(jsonObject: JsonObject, requestCode: Int) {
                // On failure the labels keep their old text and playList is not changed.
                ErrorMessageHelper.showError(baseActivity, jsonObject, requestCode)
            }

        }

        val request = ApiRequest(baseActivity, resultListener)
        val requestBody = RequestBodies.playlistRequest(playListId)
        request.request(requestBody, ApiEndpoints.playlist)

    }

    fun formatDuration(seconds: Long): String {
        // Whole hours are dropped by the % 60: 3725 seconds gives 62 % 60 = 2 minutes and 5
        // seconds, "2 dk 5 sn".
        val minutes = seconds / 60 % 60
        val sec = seconds % 60
        return String.format("%d dk %d sn", minutes, sec)
    }

    private fun showDeleteConfirm(playList: PlayList) {
        // Any message sent to this handler deletes the list; it is passed only for the yes button,
        // and no gets null.
        val dialogHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                deletePlayList(playList)
            }

        }

        DialogHelper.showDialogWithCallbacks(
            baseActivity,
            baseActivity.getString(R.string.list_delete), true,
            baseActivity.getString(R.string.yes), dialogHandler, baseActivity.getString(R.string.no),
            null, true, null
        )
    }

    private fun deletePlayList(list: PlayList) {
        val playListDeleteCallback = PlayListDeleteCallback(list)
        // The application context outlives this activity, which finishes right after sending the
        // request.
        playListDeleteCallback.broadcastContext = baseActivity.applicationContext
        val request = ApiRequest(baseActivity, playListDeleteCallback)
        val requestBody = RequestBodies
            .playlistDeleteRequest(list.id)

        request.request(requestBody, ApiEndpoints.playlistsDelete)

        // The toast shows as soon as the request is sent, without waiting for its result.
        ToastHelper.getInstance(baseActivity)
            .showResourceToast(R.string.list_deleted_msg)

        finish()
    }


}
