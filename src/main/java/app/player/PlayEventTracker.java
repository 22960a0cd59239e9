/*
 * Counts how many seconds of the current song have actually played and, at set points, reports
 * playback events to the server and to an analytics manager. StreamLoader calls startMonitor once
 * a stream response arrives, which starts a PlaybackMonitor on its own thread; the monitor polls
 * PlayerManager about once a second and calls sendStreamEvent at the 30 and 60 second marks.
 * Progress is saved in SessionManager after every counted second, so a new monitor for the same
 * song resumes from the saved count and skips milestones already passed. stopMonitor ends the
 * running thread by clearing its pending flags.
 */
package app.player;

import app.util.DeviceUtils;
import app.util.EventStubs;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.SessionManager;
import storage.CacheStore;

public class PlayEventTracker {
	public Context context;
	public CacheStore cacheStore;
	public PlaybackMonitor monitor;
	/**
	 * Created lazily by getInstance and kept for the life of the process, so the Context passed on
	 * the first call is the one the tracker keeps.
	 */
	public static PlayEventTracker instance;
	public SessionManager prefs;

	/**
	 * Played-second thresholds: 1, 30 and 60 trigger the first, second and third milestone events,
	 * and minStreamSeconds (5) is the minimum position and duration, in seconds, for the
	 * end-of-song event.
	 */
	public static int minStreamSeconds = 5;
	public static int firstMilestone = 1;
	public static int secondMilestone = 30;
	public static int thirdMilestone = 60;

	public static SessionManager getPrefs(PlayEventTracker playEventTracker) {
		return playEventTracker.prefs;
	}

	public static PlayEventTracker getInstance(Context context) {
		if (instance == null)
			instance = new PlayEventTracker(context);
		return instance;
	}

	public PlayEventTracker(Context context) {
		this.context = context;
		this.cacheStore = new CacheStore(context);
		this.prefs = new SessionManager(context);
	}

	/**
	 * Changes only the locally held monthly count; nothing is sent to the server here. The count
	 * has no lower bound, so from 0 it becomes -1, which StreamLoader.requestStream treats as used
	 * up.
	 */
	public void decrementStreamsRemaining(Context context) {

		if (!Login.isLogin())
			return;

		int currentQuota = Login.getInstance().getUsersMonthlyRemainingStreams();

		currentQuota--;
		Login.getInstance().setUsersMonthlyRemainingStreams(currentQuota);
	}


	/**
	 * For 30 seconds the key is the MD5 of sourceId plus a fixed suffix; for 60 seconds that
	 * digest is hashed again with a second suffix. Any other value returns an empty string.
	 */
	public String buildTrackingKey(String sourceId, int firstSeconds) {
		String trackingKey = "";
		if (firstSeconds == secondMilestone) {
			trackingKey = DeviceUtils.md5(sourceId + "SALT_PLACEHOLDER_1");
		} else if (firstSeconds == thirdMilestone) {
			String digest1 = DeviceUtils.md5(sourceId + "SALT_PLACEHOLDER_1");
			trackingKey = DeviceUtils.md5(digest1 + "SALT_PLACEHOLDER_2");
		}

		return trackingKey;
	}

	public void sendStreamEvent(Context context, String songId, String sourceId, String referrer, boolean canStream, int firstSeconds) {
		if (!Login.isLogin())
			return;

		// The milestone decides which key form is sent, so the same token gives different keys at
		// 30 and 60 seconds.
		String seed = buildTrackingKey(sourceId, firstSeconds);
		int radio = PlayerManager.getInstance(context).isRadioActive() ? 1 : 0;
		String packageId = Login.getUserPackageId(context);

		JsonObject returnObj = null;
		UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
		// The two requests differ only in the last argument, which is true when the device is in
		// car UI mode.
		if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
			EventStubs.logEvent("Running in Car mode");
			returnObj = RequestBodies.streamingRequest(seed, songId, referrer, radio, canStream, packageId, firstSeconds, cacheStore.getCachedValue(), true);
		} else {
			EventStubs.logEvent("Running in a non-Car mode");
			returnObj = RequestBodies.streamingRequest(seed, songId, referrer, radio, canStream, packageId, firstSeconds, cacheStore.getCachedValue(), false);
		}


		// Results are ignored in both cases, so a failed stream log is neither retried nor shown
		// to the user.
		ResultListener streamListener = new ResultListener() {

			@Override
			public void success(JsonObject returnObj) {

			}

			@Override
			public void fail(JsonObject returnObj, int code) {

			}

		};
		ApiRequest request = new ApiRequest(context, streamListener);
		request.setShowDialog(false);
		request.request(returnObj, ApiEndpoints.logStream);
	}


	/**
	 * The monitor field is replaced without stopping the old one; StreamLoader.startStreamPlayback
	 * calls stopMonitor first so that two threads do not count the same playback.
	 */
	public void startMonitor(Context context, Song song, String sourceId, String referrer, String recommendation) {
		monitor = new PlaybackMonitor(context, song, sourceId, referrer, recommendation);
		new Thread(monitor).start();
	}

	/**
	 * Clearing all four flags makes the run loop's exit check pass after its current one-second
	 * sleep, so the thread ends without firing further events.
	 */
	public void stopMonitor() {
		if (monitor != null) {
			PlaybackMonitor m = monitor;
			//stop the monitor process
			m.firstEventPending = false;
			m.secondEventPending = false;
			m.thirdEventPending = false;
			m.endEventPending = false;
		}
	}


	/**
	 * Owns one song's playback count. Its flags are written by both this thread and stopMonitor,
	 * and each event fires only while its flag is still true.
	 */
	public class PlaybackMonitor implements Runnable {
		public Context context;
		public Song song;
		public String sourceId;
		public String referrer;
		public String recommendation;

		/**
		 * playedSeconds counts distinct whole-second positions seen while playing, not elapsed
		 * time; lastSecond holds the position last counted, starting at -1 so the first poll
		 * always counts.
		 */
		public int playedSeconds = 0;
		public int lastSecond = -1;
		public int pollIntervalMs = 1000; //in milliseconds
		public int endMarginMs = 2000;//stream end cut-off margin

		public boolean firstEventPending = true;
		public boolean secondEventPending = true;
		public boolean thirdEventPending = true;
		public boolean endEventPending = true;

		public boolean canStream;


		public PlaybackMonitor(Context context, Song song, String sourceId, String referrer, String recommendation) {
			this.context = context;
			this.song = song;
			this.sourceId = sourceId;
			this.referrer = referrer;
			this.recommendation = recommendation;
			// If any part of the login chain is null, canStream stays false, and the monitor then
			// decrements the local quota at the 30 second mark.
			if (Login.getInstance() != null &&
					Login.getInstance().getUserInfo() != null &&
					Login.getInstance().getUserInfo().getUserRoleInfo() != null) {
				this.canStream = Login.getInstance().getUserInfo().getUserRoleInfo().isCanStream();
			}

			//Check local storage for playback history and restore the current status of events
			if (PlayEventTracker.this.getPrefs(PlayEventTracker.this).getPlayProgress() != null &&
					PlayEventTracker.this.getPrefs(PlayEventTracker.this).getPlayProgress().first.equals(song.getId())) {
				// Example: a saved count of 45 for this song marks the first and second events
				// done and leaves only the 60 second event pending.
				this.playedSeconds = PlayEventTracker.this.getPrefs(PlayEventTracker.this).getPlayProgress().second;
				if (playedSeconds >= firstMilestone) {
					firstEventPending = false;

					if (playedSeconds >= secondMilestone) {
						secondEventPending = false;

						if (playedSeconds >= thirdMilestone) {
							thirdEventPending = false;
						}
					}
				}
			} else {
				//this song is unknown, probably first listening, reset playback counter
				PlayEventTracker.this.getPrefs(PlayEventTracker.this).setPlayProgress(null);
			}
		}


		@Override
		public void run() {

			try {
				// Each pass counts at most one second, checks the milestones and the end-of-song
				// cutoff, sleeps one second, then exits once the second, third and end events are
				// done.
				while (true) {
					PlayerManager player = PlayerManager.getInstance(context);

					if (player.mediaPlayer.isPlaying()) { //do the count-up if currently playing

						int currentSecond = player.mediaPlayer.getCurrentPosition() / 1000;
						// Only a change of the whole-second position adds one, so a pause adds
						// nothing and a seek from 10 to 50 seconds adds just one.
						if (lastSecond != currentSecond) {
							lastSecond = currentSecond;
							playedSeconds++;

							//save count-up to local storage
							PlayEventTracker.this.getPrefs(PlayEventTracker.this).setPlayProgress(new Pair<String, Integer>(song.getId(), playedSeconds));
						}
					}

					EventStubs.logEventWithParam("ObsalioEventManager",
							player.mediaPlayer.isPlaying() + ":" + playedSeconds + " - " + player.currentSong.getName());


					// The 1 second event only reports to the analytics manager; no stream event is
					// sent for it.
					if (firstEventPending) {
						if (playedSeconds >= firstMilestone) {
							//send viewportion event
							firstEventPending = false;
							ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), referrer, song.getPerformer().getId(), recommendation, song.getGenre().getId(), song.getId(), song.getAlbum().getId(), 1);
						}
					}

					// With pollIntervalMs 1000 the threshold is 30 - 1 = 29, so the event goes out
					// one poll early to make up for the one-second sleep; the third event likewise
					// fires at 59.
					if (secondEventPending &&
							playedSeconds >= secondMilestone - pollIntervalMs / 1000) {

						//compensate a bit - we want the event log to be recorded exactly at 30th seconds

						if (!sourceId.isEmpty()) {//skip when there is no stream token
							// An empty sourceId means the stream response had no token; the stream
							// log and quota change are then skipped, but the analytics event below
							// is still sent.
							PlayEventTracker.this.sendStreamEvent(context, song.getId(), sourceId, referrer, this.canStream, secondMilestone);


							//Update this user's play quota (LOCALLY)
							if (!this.canStream && !player.isRadioActive()) {
								// Premium or streaming-allowed users and radio playback do not use
								// up the monthly count.
								PlayEventTracker.this.decrementStreamsRemaining(context);
							}
						}

						// Cleared whether or not a stream event went out, so a song without a
						// token still reaches the exit condition.
						secondEventPending = false;

						//send viewportion event
						ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), referrer, song.getPerformer().getId(), recommendation, song.getGenre().getId(),
								song.getId(), song.getAlbum().getId(), 30);
					}

					if (thirdEventPending && playedSeconds >= thirdMilestone - pollIntervalMs / 1000) {
						//compensate a bit - we want the event log to be recorded exactly at 60th seconds

						if (!sourceId.isEmpty())//skip when there is no stream token
							PlayEventTracker.this.sendStreamEvent(context, song.getId(), sourceId, referrer, this.canStream, thirdMilestone);

						thirdEventPending = false;

						//send viewportion event
						ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), referrer, song.getPerformer().getId(), recommendation, song.getGenre().getId(),
								song.getId(), song.getAlbum().getId(), 60);
					}

					// A negative saved cutoff is clamped to 0, so it can never push the end point
					// past the track's duration.
					int stopCutoffMs = PlayEventTracker.this.getPrefs(PlayEventTracker.this).getEndCutoffSeconds() * 1000;
					if (stopCutoffMs < 0)
						stopCutoffMs = 0;

					EventStubs.logEventWithParam("ObsalioEventManager",
							player.mediaPlayer.getCurrentPosition() + " - " + (player.mediaPlayer.getDuration() - stopCutoffMs - endMarginMs));


					// Example: duration 200000 ms with a 3 second cutoff fires once position
					// reaches 200000 - 3000 - 2000 = 195000 ms; tracks shorter than 5 seconds
					// never fire it.
					if (!thirdEventPending && endEventPending &&
							player.mediaPlayer.getCurrentPosition() >= minStreamSeconds * 1000 &&
							player.mediaPlayer.getDuration() >= minStreamSeconds * 1000 &&
							player.mediaPlayer.getCurrentPosition() >= player.mediaPlayer.getDuration() - stopCutoffMs - endMarginMs) {
						//compensate a bit - we want the event log to be recorded exactly at the end of stream

						//stop the monitor process
						secondEventPending = false;
						thirdEventPending = false;
						endEventPending = false;

						ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), referrer, song.getPerformer().getId(), recommendation, song.getGenre().getId(),
								song.getId(), song.getAlbum().getId(), 100);
					}

					//stop thread after meeting exit condition - all the reporting events are fired off
					try {
						// An interrupt only logs its message and the loop keeps polling; only the
						// flags end the thread.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						EventStubs.logEvent(e.getMessage());
					}

					// The first-milestone flag is not part of this check, since the second
					// milestone (29 or more seconds) is always reached after it.
					if (!secondEventPending && !thirdEventPending && !endEventPending) {
						break;
					}
				}
			} catch (Exception e) {
				// Any exception, such as from a null player field, logs and ends this monitor; no
				// event is retried.
				EventStubs.logEvent(e.getMessage());
			}
		}

	}

}
