/*
 * Plays one video URL full screen with ExoPlayer, starting from a position the caller passes in,
 * and stops the app's shared PlayerManager audio so the two don't play at once. The close icon
 * broadcasts the current position and goes back, and onDestroy releases the player.
 */
package com.melveren.muzik.clips.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.BaseActivity
import app.databinding.FullScreenVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.player.PlayerManager

class FullScreenVideoActivity : BaseActivity() {
    private lateinit var binding: FullScreenVideoBinding
    private lateinit var videoUrl: String

    private var stopPosition: Long = 0
    private var exoPlayer: ExoPlayer? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private lateinit var player: PlayerManager

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        binding = FullScreenVideoBinding.inflate(layoutInflater)
        player = PlayerManager.getInstance(this)
        setContentView(binding.root)
        val intent = intent
        if (intent != null) {
            // Both extras must be read before the player is built below, because the media source
            // and the seek target come from them; with no StopPosition extra, playback starts at
            // 0.
            videoUrl = intent.getStringExtra("FullScreenUrl") ?: ""
            stopPosition = intent.getLongExtra("StopPosition", 0)
        }

        exoPlayer = ExoPlayer.Builder(this).build()
        dataSourceFactory = DefaultDataSourceFactory(this, "ExoPlayerFullScreen")
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory!!)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))

        // With both reset flags false, prepare keeps the current position, so the seekTo below
        // decides where playback begins.
        exoPlayer?.prepare(mediaSource, false, false)
        exoPlayer?.setPlayWhenReady(true)

        // Positions are in milliseconds, so a StopPosition of 15000 resumes 15 seconds in.
        exoPlayer?.seekTo(stopPosition)

        binding.fullScreenVideoPlayer.player = exoPlayer
        binding.fullScreenVideoPlayer.requestFocus()

        resetPlayer()

        binding.fullScreenVideoImage.setOnClickListener {
            // Report the current position back to the inline player before closing
            val intent = Intent("com.development.fullscreenreceiver")
            intent.putExtra("ACTION_CLICKED", true)
            intent.putExtra("FULL_SCREEN_CURRENT_POSITION", exoPlayer?.currentPosition)
            sendBroadcast(intent)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (exoPlayer != null) {
            // The position has to be read before release(), since the player is unusable
            // afterwards.
            stopPosition = exoPlayer!!.currentPosition
        }
        exoPlayer?.setPlayWhenReady(false)
        exoPlayer?.release()
        // Nulling the field makes any later ?. call on exoPlayer do nothing.
        exoPlayer = null
    }

    private fun resetPlayer() {
        // The current song is cleared and its notification closed only when the shared player is
        // playing or paused; stopPlayback runs in every case.
        if (player.isPlaying || player.paused) {
            player.currentSong = null
            player.closeNotification()
        }
        player.stopPlayback()
    }

    companion object
}
