/*
 * Wraps an Android media session so that system media buttons and transport controls reach the
 * app's Player, and publishes the current song's metadata and playback state. The constructor
 * creates, configures and activates the session. Callers then push each song and state change
 * through setMediaSession, and call release when done. Play, pause, next, previous and stop
 * requests arrive on the inner callback. Play and pause go through a press counter that turns
 * quick repeated presses into skip commands.
 */
package com.melveren.muzik.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.melveren.muzik.models.Song;

public class MusicMediaSessionCompat {

	public Context context;
	public MediaSessionCompat mediaSession;


	public MusicMediaSessionCompat(Context context) {
		this.context = context;

		ComponentName mediaButtonReceiverComponentName = new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName());
		// The component name lets the session receive media button intents addressed to
		// MediaButtonReceiver.
		mediaSession = new MediaSessionCompat(context, "ttnetmusicplayerservice", mediaButtonReceiverComponentName, null);
		mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
		mediaSession.setCallback(new MediaSessionCallback());
		mediaSession.setActive(true);
	}

	public void release(){
		mediaSession.release();
	}


	/**
	 * Metadata is set before the state, and the session is marked active again after every update.
	 */
	public void setMediaSession(Song song, Bitmap bitmap, int playbackState) {
		setMediaSessionImage(song, bitmap);
		setMediaSessionState(playbackState);

		mediaSession.setActive(true);
	}

	public void setMediaSessionImage(Song song, Bitmap bitmap) {

		// Performer and album are dereferenced directly, so the song must have both.
		MediaMetadataCompat mediaMetaData = new MediaMetadataCompat.Builder()
				.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getPerformer().getName())
				.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getAlbum().getName())
				.putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getName())
				.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
				.build();

		mediaSession.setMetadata(mediaMetaData);
	}

	/**
	 * Reports position 0 and speed 0 whatever the player is doing, so only the state and the
	 * allowed actions reach the session, not progress.
	 */
	public void setMediaSessionState(int playbackState) {
		// Update the playback state of the media session.
		PlaybackStateCompat playbackStateCompat = new PlaybackStateCompat.Builder()
				.setState(playbackState, 0, 0f)
				.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
						PlaybackStateCompat.ACTION_PLAY |
						PlaybackStateCompat.ACTION_PAUSE |
						PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
						PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
				.build();

		mediaSession.setPlaybackState(playbackStateCompat);
	}

	public class MediaSessionCallback extends MediaSessionCompat.Callback {

		public int clickCount = 0;
		public long lastClickTime;
		/**
		 * A Handler built with no arguments uses the looper of the thread that constructs this
		 * session wrapper.
		 */
		public Handler handler = new Handler();
		/**
		 * Runs 300 ms after the last press, and the count of extra presses picks the command. One
		 * press plays or pauses, two skip to next, three go to previous, and four or more fall
		 * back to play/pause.
		 */
		public Runnable clickAction = new Runnable() {
			@Override
			public void run() {
				Player player = Player.getPlayer(context);
				switch (clickCount) {
					case 1:
						player.next();
						break;
					case 2:
						player.prev();
						break;
					default:
						player.playPause();
						break;
				}
				// Resetting both makes the next press start a new sequence.
				clickCount = 0;
				lastClickTime = 0;
			}
		};

		@Override
		public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
			return super.onMediaButtonEvent(mediaButtonEvent);
		}

		@Override
		public void onPlay() {
			// onPlay and onPause share one path, so the player toggles in both cases instead of
			// being set to a given state.
			playPause();
		}

		@Override
		public void onPause() {
			playPause();
		}

		@Override
		public void onSkipToNext() {
			Player.getPlayer(context).next();
		}

		@Override
		public void onSkipToPrevious() {
			Player.getPlayer(context).prev();
		}

		@Override
		public void onStop() {
			Player.getPlayer(context).stop();
		}


		public void playPause(){
			// Example: a first press with lastClickTime at 0 gives a huge gap, so the count stays
			// 0. A second press 200 ms later makes it 1. Each press cancels the pending action and
			// schedules it 300 ms out, so the action fires once, after the presses stop.
			long elapsedAfterLastClick = System.currentTimeMillis() - lastClickTime;
			lastClickTime = System.currentTimeMillis();
			if (elapsedAfterLastClick < 300) {
				clickCount += 1;
			}

			handler.removeCallbacks(clickAction);
			handler.postDelayed(clickAction, 300);
		}
	}
}
