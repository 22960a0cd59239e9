/*
 * Reports playback of a song to the web service at two listening thresholds. startLogStream starts
 * a LogStreamCounter thread that counts seconds of actual playback and calls sendLogStream once at
 * 30 seconds and once at 60, each with a token built from the song id. It also connects
 * GoogleApiClient, so onConnected can record the last known location that is sent with the
 * reports. stopLogStream ends the counter and disconnects, and a single shared instance is reached
 * through getInstance.
 */
package com.melveren.muzik.player;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.melveren.muzik.models.Login;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import org.ksoap2.serialization.SoapObject;

public class LogStream implements GoogleApiClient.ConnectionCallbacks {

	public Context context;

	public GoogleApiClient googleApiClient;

	// 30 seconds for log stream 1
	public static int PERIOD_30_SECONDS = 30;
	// 60 seconds for log stream 2
	public static int PERIOD_60_SECONDS = 60;

	public static LogStream logStream;

	/**
	 * Static, so the last location fetched stays across plays and is sent with later reports, or
	 * null if none was ever obtained.
	 */
	public static Location lastLocation;

	public LogStreamCounter logStreamCounter;

	public LogStream(Context context) {
		this.context = context;

		googleApiClient = new GoogleApiClient.Builder(context)
				.addConnectionCallbacks(this)
				.addApi(LocationServices.API).build();
	}

	public static LogStream getInstance(Context context) {
		if (logStream == null)
			logStream = new LogStream(context);
		return logStream;
	}

	/**
	 * Applies only to logged-in users, and lowers the local count by one with no floor at zero.
	 */
	public void decreaseUserMonthlyRemainingStreams(Context context) {
		if (!Login.isLogin())
			return;
		int newValue = Login.getInstance().getUsersMonthlyRemainingStreams() - 1;
		Login.getInstance().setUsersMonthlyRemainingStreams(newValue);
	}

	/**
	 * sendLogStream passes songId as playId. A period of 30 gives one MD5 of the id plus the first
	 * secret, 60 gives the MD5 of that hash plus the second secret, and any other period gives an
	 * empty string.
	 */
	public String getToken(String playId, int period) {
		if (period == PERIOD_30_SECONDS)
			return DeviceUtils.md5(playId + "LOG_STREAM_SECRET_1");
		else if (period == PERIOD_60_SECONDS)
			return DeviceUtils.md5(DeviceUtils.md5(playId
					+ "LOG_STREAM_SECRET_1")
					+ "LOG_STREAM_SECRET_2");
		return "";
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Both location permissions are required, and otherwise lastLocation keeps its earlier
		// value.
		if (ContextCompat.checkSelfPermission(context,
				Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			lastLocation = LocationServices.FusedLocationApi
					.getLastLocation(googleApiClient);
		}
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	public void sendLogStream(Context context, String playId, String songId,
			String date, boolean canStream, int period) {
		if (!Login.isLogin())
			return;
		// Nothing is sent when the user is not logged in.
		String token = getToken(songId, period);

		// The radio flag is 1 or 0 according to the player's state at the moment of sending.
		SoapObject request = Soap.logStream(token, playId, date, Login
						.getInstance().getUserInfo().getId(),
				Player.getPlayer(context).isRadioOn() ? 1 : 0, canStream,
				Login.getUserPackageId(context), DeviceUtils.getAndroidId(context),
				period, lastLocation);
		// Both callbacks are empty, so the result of the request is ignored and nothing is
		// retried.
		SoapRequestAsync soapRequestAsync = new SoapRequestAsync(context, new SoapResponseListener() {
			@Override
			public void success(SoapObject response) {

			}

			@Override
			public void fail(SoapObject requestObj, int errorCode) {

			}
		});
		soapRequestAsync.showDialog(false);
		soapRequestAsync.execute(request);

	}

	public void startLogStream(Context context, String playId, String songId,
			String appId) {
		// Each call replaces logStreamCounter, so stopLogStream reaches only the counter stored
		// here.
		logStreamCounter = new LogStreamCounter(context, playId, songId, appId);
		new Thread(logStreamCounter).start();
		googleApiClient.connect();
	}

	public void stopLogStream() {
		if (logStreamCounter != null) {
			// Clearing both flags lets the run loop end after its current one-second sleep, and no
			// further report is sent.
			logStreamCounter.pending30 = false;
			logStreamCounter.pending60 = false;

			googleApiClient.disconnect();
		}
	}

	public class LogStreamCounter implements Runnable {

		public Context context;

		/**
		 * Counts distinct whole-second positions seen while playing, so paused time and stalls add
		 * nothing.
		 */
		public int playedSeconds = 0;

		public int lastPosition = -1;

		public String playId;
		public String songId;
		public String appId;
		public boolean canStream;

		public boolean pending30 = true;
		public boolean pending60 = true;

		public LogStreamCounter(Context context, String playId, String songId,
				String appId) {
			this.context = context;
			this.playId = playId;
			this.songId = songId;
			this.appId = appId;
			// canStream is read once, when the counter is built.
			canStream = Login.getInstance().getUserInfo().getUserRoleInfo()
					.isCanStream();
		}

		@Override
		public void run() {
			try {
				do {
					Player player = Player.getPlayer(context);
					if (player.ttPlayer.isPlaying()) {
						int currentPos = player.ttPlayer.getCurrentPosition() / 1000;
						// A change of second adds one, so a seek also counts as one. Example:
						// starting at -1, positions 10, 10, 11 give playedSeconds 2.
						if (lastPosition != currentPos) {
							lastPosition = currentPos;
							playedSeconds++;
						}
					}

					if (pending30 && playedSeconds >= PERIOD_30_SECONDS) {
						sendLogStream(context, playId, songId, appId,
								canStream, PERIOD_30_SECONDS);
						// The monthly count drops only for users without the stream right and with
						// radio off, and at most once per play because pending30 is then cleared.
						if (!canStream && !player.isRadioOn()) {
							decreaseUserMonthlyRemainingStreams(context);
						}
						pending30 = false;
					}
					if (pending60 && playedSeconds >= PERIOD_60_SECONDS) {
						sendLogStream(context, playId, songId, appId,
								canStream, PERIOD_60_SECONDS);
						pending60 = false;
					}
					try {
						// Polls once a second, and the loop ends when both reports are sent or
						// both flags are cleared.
						Thread.sleep(1000);
					} catch (InterruptedException exception) {
					}
				} while (pending30 || pending60);
			} catch (Exception exception) {
			}
		}
	}
}
