/*
 * Measures how long a song is actually played and reports the listening to a SOAP web service,
 * keeping reports in a local table when they cannot be sent. startLogStream launches a background
 * counter thread and holds it in a static field. The counter records a start time, stamps times at
 * 30 and 60 played seconds, and sends the model at the 60-second mark. stopLogStream sends
 * whatever has been stamped so far and ends the counter loop. sendLogStream stores the report
 * through OfflineLogStreamDataHelper when the user is not logged in or the call fails, and
 * sendAllOfflineLogStreams later uploads those stored rows in batches.
 */
package com.melveren.muzik.player;

import android.content.Context;

import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfflineLogStreamModel;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class OfflineLogStream {

	/**
	 * Thresholds for the second and third time stamps, counted in played seconds rather than
	 * wall-clock time.
	 */
	public static int PERIOD_30_SECONDS = 30;
	public static int PERIOD_60_SECONDS = 60;

	/**
	 * Current counter. The counter clears this field itself after its 60-second send, so a later
	 * stopLogStream does not send that report a second time.
	 */
	public static OfflineLogStreamCounter logStreamCounter;

	public static class OfflineLogStreamCounter implements Runnable {

		public OfflineLogStreamModel streamModel;
		public Context context;

		/**
		 * playedSeconds counts changes of the whole-second position. lastSecond starts at -1 so
		 * that the first reading taken while playing is counted.
		 */
		public int playedSeconds;
		public int lastSecond;

		public boolean needSecondStamp;
		public boolean needThirdStamp;

		public OfflineLogStreamCounter(Context context, String songId) {
			this.playedSeconds = 0;
			this.lastSecond = -1;
			this.context = context;
			this.needSecondStamp = true;
			this.needThirdStamp = true;
			this.streamModel = new OfflineLogStreamModel();
			this.streamModel.setSongId(songId);
			this.streamModel.setStreamTime(System.currentTimeMillis());
		}

		@Override
		public void run() {

			// Any exception, for example from the player, ends the thread with no report.
			try {
				// Polls once a second. Example: playback moving from 12.4 s to 13.4 s changes the
				// second from 12 to 13 and adds one, while a paused player adds nothing. A seek
				// also changes the second and adds only one.
				while (true) {
					Player player = Player.getPlayer(context);

					if (player.ttPlayer.isPlaying()) {
						int second = player.ttPlayer.getCurrentPosition() / 1000;
						if (lastSecond != second) {
							lastSecond = second;
							playedSeconds += 1;
						}
					}

					if (needSecondStamp && playedSeconds >= PERIOD_30_SECONDS) {
						streamModel.setSecondStreamTime(System.currentTimeMillis());
						needSecondStamp = false;
					}

					if (needThirdStamp && playedSeconds >= PERIOD_60_SECONDS) {
						streamModel.setThirdStreamTime(System.currentTimeMillis());
						needThirdStamp = false;
						OfflineLogStream.sendLogStream(context, this.streamModel);
						OfflineLogStream.logStreamCounter = null;
					}

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}

					// The loop exits once both flags are cleared, either after the 60-second send
					// or by stopLogStream from another thread.
					if (!needSecondStamp && !needThirdStamp) {
						break;
					}
				}
			} catch (Exception e) {
			}
		}
	}

	public static void startLogStream(Context context, String songId) {
		logStreamCounter = new OfflineLogStreamCounter(context, songId);
		new Thread(logStreamCounter).start();
	}

	/**
	 * Sends the partial report at once. Clearing both flags makes the counter thread exit on its
	 * next pass without sending again.
	 */
	public static void stopLogStream(Context context) {
		if (logStreamCounter != null) {
			sendLogStream(context, logStreamCounter.streamModel);
			logStreamCounter.needSecondStamp = false;
			logStreamCounter.needThirdStamp = false;
		}
	}

	public static void sendLogStream(final Context context, final OfflineLogStreamModel streamModel) {

		// Without a login the report is only queued locally, for sendAllOfflineLogStreams to
		// upload later.
		if (!Login.isLogin()) {
			OfflineLogStreamDataHelper.getDataHelper(context).insertOfflineLogStream(streamModel);
			return;
		}

		SoapObject requestOfflineStreamList = Soap.offlineStreamList();

		String userId = Login.getInstance().getUserInfo().getId();
		String package_id = Login.getUserPackageId(context);
		// The single stream is wrapped in the same list structure that batch uploads use.
		SoapObject stream = Soap.offlineStreams(streamModel.getSongId(), 0, package_id, streamModel.getStreamTime(), streamModel.getSecondStreamTime(), streamModel.getThirdStreamTime());
		requestOfflineStreamList.addSoapObject(stream);

		SoapObject request = Soap.offlineLogStream(userId, DeviceUtils.getAndroidId(context), requestOfflineStreamList, Login.getInstance().getKey());

		SoapRequestAsync webService = new SoapRequestAsync(context, new SoapResponseListener() {
			@Override
			public void success(SoapObject response) {
				// NOP
			}

			@Override
			public void fail(SoapObject response, int fault) {
				// A failed upload queues the report so that it is kept for a later batch.
				OfflineLogStreamDataHelper.getDataHelper(context).insertOfflineLogStream(streamModel);
			}
		});
		webService.showDialog(false);
		webService.execute(request);
	}

	public static void sendAllOfflineLogStreams(final Context context) {

		// Nothing is uploaded unless the user is premium, and stored rows stay in the table.
		if (!Login.isPremium()) {
			return;
		}

		final OfflineLogStreamDataHelper dataHelper = OfflineLogStreamDataHelper.getDataHelper(context);
		// At most 10 rows go in each request. Example: 25 stored rows go out as 10, 10 and 5, and
		// then the empty read ends the recursion.
		final List<OfflineLogStreamModel> offlineLogStreams = dataHelper.getOfflineLogStreams(10);
		if (offlineLogStreams != null && offlineLogStreams.size() != 0) {

			SoapObject requestOfflineStreamList = Soap.offlineStreamList();

			String userId = Login.getInstance().getUserInfo().getId();
			String package_id = Login.getUserPackageId(context);

			for (int i = 0; i < offlineLogStreams.size(); i++) {
				OfflineLogStreamModel stream = offlineLogStreams.get(i);
				SoapObject streamSoap = Soap.offlineStreams(stream.getSongId(), 0, package_id, stream.getStreamTime(), stream.getSecondStreamTime(), stream.getThirdStreamTime());
				requestOfflineStreamList.addSoapObject(streamSoap);
			}

			SoapObject request = Soap.offlineLogStream(userId, DeviceUtils.getAndroidId(context), requestOfflineStreamList, Login.getInstance().getKey());

			SoapRequestAsync webService = new SoapRequestAsync(context, new SoapResponseListener() {
				@Override
				public void success(SoapObject response) {
					// Rows are deleted by their local ids only after a successful request.
					for (int i = 0; i < offlineLogStreams.size(); i++) {
						OfflineLogStreamModel stream = offlineLogStreams.get(i);
						dataHelper.deleteOfflineLogStream(stream.getLogStreamId());
					}

					// Send the next batch of stored streams
					sendAllOfflineLogStreams(context);
				}

				// A failed request ends the chain and leaves the rows in the table for a later
				// call.
				@Override
				public void fail(SoapObject response, int fault) {
				}
			});
			webService.showDialog(false);
			webService.execute(request);
		}
	}
}
