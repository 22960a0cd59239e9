/*
 * Counts real playback of one video and reports a stream log to the web service once 30 distinct
 * playback seconds have been seen. startLogStream runs a LogStreamCounter on its own thread. The
 * counter polls the VideoView once a second and then calls sendLogStream, which sends an
 * asynchronous SOAP request with the logged-in user's id. stopLogStream ends the counter through
 * its running flag.
 */
package com.melveren.muzik.videos;

import android.content.Context;
import android.widget.VideoView;

import com.melveren.muzik.models.Login;
import com.melveren.muzik.utils.MyLog;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import org.ksoap2.serialization.SoapObject;

public class LogStreamVideo {

    /**
     * Holds only the counter started last, so stopLogStream cannot reach the thread of an earlier
     * counter.
     */
    public LogStreamCounter logStreamCounter;

    /**
     * Created lazily and then shared; only the context from the first getInstance call is kept.
     */
    public static LogStreamVideo logStream;
    public Context context;

    public LogStreamVideo(Context context) {
        this.context = context;
    }

    public static LogStreamVideo getInstance(Context context) {
        if (logStream == null) {
            logStream = new LogStreamVideo(context);
        }

        return logStream;
    }

    /**
     * Returns null when no user is logged in, and sendLogStream passes that null on to the
     * request.
     */
    public String getUserId() {
        if (Login.isLogin()) {
            return Login.getInstance().getUserInfo().getId();
        }

        return null;
    }

    /**
     * A failed request is ignored and a successful one is only logged, so callers get no result.
     */
    public void sendLogStream(Context context, String videoid,String logType) {
        SoapObject soapObject = Soap.logStreamVideo(videoid,getUserId(),logType);
        SoapRequestAsync async = new SoapRequestAsync(context, new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                MyLog.log("success");
            }

            @Override
            public void fail(SoapObject response, int statusCode) {

            }
        });

        async.showDialog(false);
        async.execute(soapObject);
    }

    public void startLogStream(Context context, String videoid,String streamType, VideoView videoView) {
        logStreamCounter = new LogStreamCounter(context, videoid,streamType, videoView);
        Thread counterThread = new Thread(logStreamCounter);
        counterThread.start();
    }

    public void stopLogStream() {
        if (logStreamCounter != null) {
            logStreamCounter.running = false;
        }
    }

    // Video 30 saniye oynatılınca log gönderiliyor
    public class LogStreamCounter implements Runnable {
        public Context context;
        public String videoId;
        public String streamType;
        public VideoView videoView;
        /**
         * Adds one for each change of the whole-second position seen while playing, so it rises at
         * most once per sample. For example, positions 4.2 s, 4.9 s and 5.3 s give 4, 4 and 5,
         * which adds two.
         */
        public int playedSeconds = 0;
        public int lastPlayedSecond = -1;
        /**
         * Cleared by stopLogStream or after the log is sent; it is read only at the end of each
         * pass, so a stop takes effect after the current sleep.
         */
        public boolean running = true;

        public LogStreamCounter(Context context, String videoId, String streamType,  VideoView videoView) {
            this.context = context;
            this.videoId = videoId;
            this.streamType = streamType;
            this.videoView = videoView;
        }

        @Override
        public void run() {
            try {
                do {
                    if (videoView.isPlaying()) {
                        int currentSecond = videoView.getCurrentPosition() / 1000;

                        if (lastPlayedSecond != currentSecond) {
                            lastPlayedSecond = currentSecond;
                            playedSeconds++;
                        }
                    }

                    // The flag is cleared as soon as the log is sent, so each counter reports a
                    // video at most once.
                    if (playedSeconds >= 30) {
                        sendLogStream(context, videoId, streamType);
                        running = false;
                    }

                    MyLog.log("counter " + playedSeconds);

                    // An interrupt only cuts this sleep short; the loop keeps going until running
                    // is false.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                }
                while (running);
            }
            catch (Exception e) {

            }
        }
    }
}
