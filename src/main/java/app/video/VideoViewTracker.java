/*
 * Reports a video view to the API once playback has moved through 30 distinct seconds.
 * startCounter runs a CounterTask on a new thread that polls the VideoView about once a second,
 * counting each poll where playback has reached a new whole second; at 30 it sends the view event
 * and stops. stopCounter ends only the most recently started task, by clearing its running flag.
 * getInstance hands out one shared tracker, built with the context from the first call.
 */
package app.video;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.util.EventStubs;

import android.content.Context;
import android.widget.VideoView;

import com.google.gson.JsonObject;

public class VideoViewTracker {


    public Context context;

    public static VideoViewTracker instance;

    public CounterTask counterTask;

    public VideoViewTracker(Context ctx) {
        this.context = ctx;
    }

    public static VideoViewTracker getInstance(Context ctx) {
        if (instance == null) {
            instance = new VideoViewTracker(ctx);
            return instance;
        }

        return instance;
    }

    /**
     * Fire and forget: a failure does nothing, and success only writes a log event.
     */
    public void sendViewEvent(Context ctx, String trackId, String mediaType) {
        JsonObject rBody = RequestBodies.videoViewBody(trackId, mediaType);
        ApiRequest req = new ApiRequest(ctx, new ResultListener() {
            @Override
            public void success(JsonObject response) {
                EventStubs.logEvent("success");
            }

            @Override
            public void fail(JsonObject response, int errorCode) {

            }
        });

        req.setShowDialog(false);
        req.request(rBody, ApiEndpoints.VIDEO_VIEW);
    }

    public void startCounter(Context ctx, String trackId, String mediaType, VideoView vv) {
        // Each call starts its own thread. The field keeps only the newest task, and that is the
        // one stopCounter reaches.
        counterTask = new CounterTask(ctx, trackId, mediaType, vv);
        Thread t = new Thread(counterTask);
        t.start();
    }

    public void stopCounter() {
        if (counterTask != null) {
            counterTask.running = false;
        }
    }

    /** Counts played seconds and sends the view event once 30 seconds have been watched. */
    public class CounterTask implements Runnable {
        public boolean running = true;
        public int elapsedSeconds = 0;
        public int lastPosition = -1;

        public Context context;

        public VideoView videoView;
        public String videoId;
        public String mediaType;

        public CounterTask(Context context, String videoId, String mediaType, VideoView videoView) {
            this.context = context;
            this.videoId = videoId;
            this.mediaType = mediaType;
            this.videoView = videoView;
        }

        @Override
        public void run() {
            try {
                do {
                    if (videoView.isPlaying()) {
                        // The position is cut to whole seconds: 12,400 ms and 12,900 ms both give
                        // 12. Only a move into a different second adds one, so a seek counts once
                        // and paused playback adds nothing.
                        int newPosition = videoView.getCurrentPosition() / 1000;
                        // lastPosition starts at -1, so the first poll during playback always
                        // counts one second.
                        if (lastPosition != newPosition) {
                            elapsedSeconds += 1;
                            lastPosition = newPosition;
                        }
                    }

                    // Once the event is sent, running is cleared, and the loop exits after this
                    // pass's sleep.
                    if (elapsedSeconds >= 30) {
                        sendViewEvent(context, videoId, mediaType);
                        running = false;
                    }

                    EventStubs.logEvent("counter " + elapsedSeconds);

                    // An interrupt only cuts one wait short. The loop keeps going while running is
                    // true.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        //ignore...
                    }
                } while (running);
            } catch (Exception e) {
            }
        }
    }

}
