/*
 * Requests a stream for one song as soon as it is constructed and, on the reply, starts playback
 * and playback tracking. requestStream chooses between a full stream request and a basic request
 * from login state, premium status, radio mode, streaming rights and the local monthly quota.
 * streamListener acts only if the player's current song is still this one: on success it may show
 * a demo dialog, then plays the URL and hands the stream token to PlayEventTracker; on failure it
 * retries network errors on this loader and replays the song for session errors up to a limit
 * shared by all loaders.
 */
package app.player;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.DeviceUtils;
import app.util.EventStubs;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.premium.activity.PremiumActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultCodes;
import app.api.ResultListener;

import app.base.BaseActivity;
import app.base.SessionManager;
import app.databinding2.BooleanFlags;
import app.search3.SearchHistoryDb;

import java.util.Timer;
import java.util.TimerTask;

public class StreamLoader {

	public Context context;
	public Song song;
	/**
	 * Counts retries after a network failure for this loader only; after three retries playback
	 * stops.
	 */
	public int failCount = 0;
	public String referrer = "0";
	public String referrerExtra = "";
	public BaseActivity hostActivity;
	public PopupWindow popup;
	/**
	 * Static, so session retries are counted across all loaders and reset to 0 only by a
	 * successful reply.
	 */
	public static int retryCount;


	public StreamLoader(final Context context, final Song song, String referrer, String referrerExtra) {
		this.context = context;
		this.song = song;
		this.referrer = referrer;
		this.referrerExtra = referrerExtra;
		// Building the object sends the request, so the caller needs no extra call.
		requestStream();
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static int setRetryCount(int retryCount) {
		return StreamLoader.retryCount = retryCount;
	}

	/**
	 * Post-increment: returns the value before adding one.
	 */
	public static int incrementRetryCount() {
		return retryCount++;
	}

	public static void playStream(StreamLoader streamLoader, JsonObject returnObj) {
		streamLoader.startStreamPlayback(returnObj);
	}

	public ResultListener streamListener = new ResultListener() {

		@Override
		public void success(JsonObject returnObj) {

			System.out.println("StreamURL - streamListener");
			StreamLoader.this.setRetryCount(0);

			PlayerManager player = PlayerManager.getInstance(context);
			Song currentSong = player.currentSong;
			boolean premiumUser = Login.isPremium();
			SessionManager prefs = SessionManager.getInstance(context);


			// A reply for a song the user has already skipped is dropped, so a slow response
			// cannot replace the newer song.
			if (currentSong != null && currentSong.getId().equals(song.getId())) {

				String streamURL = StreamLoader.this.getStreamUrl(returnObj);
				if (!BooleanFlags.trueFlag) {
					if (streamURL != null && streamURL.contains("http://")) {
						streamURL = streamURL.replace("http://", "https://");
					}
				}

				// "true" or "false", taken from the boolean "demo" field of the reply.
				String demoEnd = StreamLoader.this.getDemoFlag(returnObj);

				// With the demo dialog turned off, a demo song plays directly and focusLost is set
				// just as in the dialog branch.
				if (demoEnd.equalsIgnoreCase("true") && prefs.isDemoDialogDisabled()) {
					PlayerManager.getInstance(context).focusLost = true;
					player.playFromUrl(streamURL, currentSong);
					playStream(StreamLoader.this, returnObj);
				} else if (demoEnd.equalsIgnoreCase("true") && !PlayerManager.getInstance(context).focusLost && !premiumUser) {
					// for showing dialog
					LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// The dialog is shown only for a non-premium user while focusLost is false;
					// setting it true below keeps later demo replies from showing it again.
					View popupView = layoutInflater.inflate(R.layout.premium_demo_dialog, null);
					popup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

					ImageButton closePopUpImgBtn = (ImageButton) popupView.findViewById(R.id.ibtn_dismiss_dialog);
					TextView premiumButton = (TextView) popupView.findViewById(R.id.btn_premium);
					TextView demoButton = (TextView) popupView.findViewById(R.id.btn_demo);
					CardView cardView = (CardView) popupView.findViewById(R.id.demo_cardview);

					premiumButton.setOnClickListener(clickListener);
					closePopUpImgBtn.setOnClickListener(clickListener);
					demoButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (popup.isShowing()) {
								popup.dismiss();
							}
						}
					});

					// If the window cannot be shown, the exception is dropped and playback still
					// starts.
					try {
						popup.showAtLocation(cardView, Gravity.CENTER_VERTICAL, 0, 0);
					} catch (IllegalArgumentException exception) {
					} catch (WindowManager.BadTokenException exception) {
					}


					PlayerManager.getInstance(context).focusLost = true;
					player.playFromUrl(streamURL, currentSong);
					playStream(StreamLoader.this, returnObj);

					// Closes the dialog after 15 seconds if the user has not already dismissed it.
					scheduleDismiss();
				} else {
					player.playFromUrl(streamURL, currentSong);
					playStream(StreamLoader.this, returnObj);
				}
			}
		}

		@Override
		public void fail(JsonObject returnObj, int code) {
			PlayerManager player = PlayerManager.getInstance(context);
			Song currentSong = player.currentSong;
			if (currentSong != null && currentSong.getId().equals(song.getId())) {

				// A null body means no server reply; the same loader re-sends its request, so
				// there are at most four attempts before the no-internet broadcast.
				if (returnObj == null) {
					if (failCount < 3) {
						failCount++;
						StreamLoader.retryRequest(StreamLoader.this);
					} else {
						player.stopPlayback();
						LocalBroadcastManager.getInstance(StreamLoader.this.context).sendBroadcast(new Intent("com.melveren.muzik.no.internet"));
					}
				} else {
					// Session key and session timeout errors are handled the same way: the song is
					// replayed from the start, at most three times through the shared retryCount,
					// with resumePending cleared first.
					if (code == ResultCodes.sessionKeyErrorCode) {
						if (getRetryCount() < 3) {
							StreamLoader.this.incrementRetryCount();
							player.resumePending = false;
							player.playSong(song, "0", "");
						}
					} else if (code == ResultCodes.sessionTimeoutCode) {
						if (getRetryCount() < 3) {
							StreamLoader.this.incrementRetryCount();
							player.resumePending = false;
							player.playSong(song, "0", "");
						}
					} else {
						// Any other error code stops playback and removes this song's
						// search-history entry of type 1.
						player.stopPlayback();

						SearchHistoryDb db = SearchHistoryDb.getInstance(StreamLoader.this.context);
						db.deleteByItem(StreamLoader.this.song.getId(), 1);

					}
				}

			}

		}


	};

	public String getDemoFlag(JsonObject returnObj) {
		return String.valueOf(returnObj.get("demo").getAsBoolean());
	}

	/**
	 * Shared by the premium and close buttons; the premium button also stops playback and opens
	 * PremiumActivity, while close only dismisses the dialog and leaves the demo playing.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			PlayerManager player = PlayerManager.getInstance(context);
			try {
				int id = view.getId();
				if (id == R.id.btn_premium) {
					player.stopPlayback();
					popup.dismiss();

					// Start Premium activity
					Intent in = new Intent(context, PremiumActivity.class);
					context.startActivity(in);

				} else if (id == R.id.btn_demo) {
					player.stopPlayback();
					popup.dismiss();

				} else if (id == R.id.ibtn_dismiss_dialog) {
					popup.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	public void scheduleDismiss() {
		// Created on the calling thread so the Timer's background thread can post the dismiss back
		// to it, since a PopupWindow must be changed on the thread that owns it.
		final Handler handler = new Handler();
		final TimerTask task = new TimerTask() {
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						try {
							if (popup.isShowing()) {
								popup.dismiss();
							}
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						}// end of catch
					}
				});
			}
		};
		final Timer timer = new Timer();
		timer.schedule(task, 15000);
	}

	public final JsonObject buildBasicRequest() {
		String songID = song.getId();
		// Sends only the song id with "0", without user or quality data; used when a full stream
		// is not allowed.
		return RequestBodies.songPlaylistCheckRequest(songID, "0");
	}

	public final JsonObject buildStreamRequest() {
		JsonObject returnObj;

		Login login = Login.getInstance();
		Login.UserInfo userInfo = login.getUserInfo();
		String userId = userInfo.getId();
		String songId = song.getId();
		int radio = PlayerManager.getInstance(context).isRadioActive() ? 1 : 0;
		String userKey = login.getKey();
		boolean canStream = userInfo.getUserRoleInfo().isCanStream();

		String packageId = Login.getUserPackageId(context);
		String sessionID = userInfo.getSessionId();

		// Example: an HQ-streamable song with the high-quality setting on asks for quality 1 only
		// for a premium user; otherwise 0.
		int quality = 0;
		boolean hqOpt = SessionManager.getInstance(context).isHighQualityEnabled();
		if (song.isStreamableHQ() && hqOpt && Login.isPremium()) {
			quality = 1;
		}

		EventStubs.logEvent("packageId " + packageId + " quality " + quality);
		String androidId = DeviceUtils.getAndroidId(context);
		returnObj = RequestBodies.streamStartRequest(songId, referrer, radio, canStream, packageId, androidId, quality);

		return returnObj;
	}

	public String getStreamUrl(JsonObject returnObj) {
		return returnObj.get("streamURL2").getAsString();
	}

	public final void startStreamPlayback(JsonObject returnObj) {
		// Both trackers are stopped before a new monitor starts, so events from the previous song
		// cannot fire against this one.
		PlayEventTracker.getInstance(context).stopMonitor();
		StreamLogManager.getInstance(context).stopTracking();

		// A missing or JSON-null token becomes an empty string, which makes the monitor skip
		// stream logs and send only analytics events.
		if (returnObj.has("streamToken") && !returnObj.get("streamToken").isJsonNull()) { // if "streamToken" exists
			String stoken = returnObj.get("streamToken").getAsString();

			PlayEventTracker.getInstance(context).startMonitor(context, song, stoken, referrer, referrerExtra);
		} else {
			PlayEventTracker.getInstance(context).startMonitor(context, song, "", referrer, referrerExtra);
		}
	}

	public final void requestStream() {
		JsonObject returnObj = null;
		ApiRequest request = new ApiRequest(context, streamListener);

		// Checked in order: non-streamable songs always get the basic request; premium, radio or
		// streaming rights each allow a full stream; otherwise the local quota decides.
		if (Login.isLogin()) {

			boolean canStream = Login.getInstance().getUserInfo().getUserRoleInfo().isCanStream();
			boolean premiumUser = Login.isPremium();

			boolean radioActive = PlayerManager.getInstance(context).isRadioActive();
			int songPlayCounter = Login.getInstance().getUsersMonthlyRemainingStreams();

			// Besides the basic request, the song is broadcast so that other screens can react to
			// a song that cannot be streamed.
			if (!song.isStreamable()) {
				returnObj = buildBasicRequest();

				Intent broadcast = new Intent("com.melveren.muzik.nonstreamable.song");
				broadcast.putExtra("song", song);
				LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);

			} else if (premiumUser) {
				returnObj = buildStreamRequest();
			} else if (radioActive) {
				returnObj = buildStreamRequest();
			} else if (canStream) {
				returnObj = buildStreamRequest();
			} else if (songPlayCounter >= 0) {
				returnObj = buildStreamRequest();
			} else {
				returnObj = buildBasicRequest();
			}


		} else {
			returnObj = buildBasicRequest();
		}

		// Both request kinds go to the same stream endpoint with the progress dialog off.
		request.setShowDialog(false);
		request.request(returnObj, ApiEndpoints.stream);
	}


	public static void retryRequest(StreamLoader streamLoader) {
		streamLoader.requestStream();
	}

}
