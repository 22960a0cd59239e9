/*
 * Tracks how long each song plays and reports stream logs to the server, falling back to the local
 * OfflineLogStore when the user is not logged in or the request fails. startTracking starts a
 * StreamTracker thread that counts played seconds once per second, stamps the log model at the
 * second and third thresholds and sends analytics view-portion events. The third threshold or
 * stopTracking hands the log to sendOrStoreLog. uploadOfflineLogs later drains stored logs in
 * batches of ten for premium users, deleting each batch only after the server accepts it.
 */
package app.player;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.SessionManager;
import app.util.EventStubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfflineLogStreamModel;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;

public class StreamLogManager {

    /**
     * Minimum position and duration, in seconds, before the end-of-song event can fire.
     */
    public static int minPlaySeconds = 5;

    /**
     * Played-second thresholds for the three milestones; the second and third are reached one
     * second early because of the tracker's tolerance.
     */
    public static int firstStreamSeconds = 1;
    public static int secondStreamSeconds = 30;
    public static int thirdStreamSeconds = 60;

    public Context context;

    /**
     * Current tracker. The tracker sets this to null after sending its log at the third threshold,
     * so stopTracking then sends nothing.
     */
    public StreamTracker tracker;

    public static StreamLogManager instance;

    public StreamLogManager(Context context){

        this.context = context;

    }

    public static StreamLogManager getInstance(Context context){
        if (instance == null){
            instance = new StreamLogManager(context);
        }
        return instance;
    }

    /**
     * Returns at once for non-premium users or an empty store. On success it deletes the uploaded
     * rows and calls itself again, so logs go out ten at a time until a read returns none. On
     * failure the rows stay for a later call.
     */
    public static void uploadOfflineLogs(Context context){
        if(!Login.isPremium()){
            return;
        }
        final OfflineLogStore offlineLogStore = OfflineLogStore.getInstance(context);
        final ArrayList<OfflineLogStreamModel> logs = offlineLogStore.getLogStreams(10);

        if(logs == null || logs.size() == 0){
            return;
        }

        JsonArray streamArray = new JsonArray();
        String packageId = Login.getUserPackageId(context);
        for(int k=0;k<logs.size();k++){
            OfflineLogStreamModel log = logs.get(k);
            JsonElement streamTimeRequest = RequestBodies.streamTimeRequest(log.getSongId(), 0, packageId, log.getStreamTime(), log.getSecondStreamTime(), log.getThirdStreamTime());
            streamArray.add(streamTimeRequest);
        }

        JsonObject streamRequest;
        // The car-mode flag in the request body follows the UI mode at the time of sending, not
        // when the song was played.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
            EventStubs.logEvent("Running in Car mode");
            streamRequest = RequestBodies.streamsRequest(streamArray, true);
        } else {
            EventStubs.logEvent("Running in a non-Car mode");
            streamRequest = RequestBodies.streamsRequest(streamArray, false);
        }

        ApiRequest request = new ApiRequest(context, new ResultListener() {
            @Override
            public void success(JsonObject responseData) {
                // Deletes by the ids read for this batch, so rows inserted while the request was
                // in flight are kept for the next round.
                for(int k=0;k<logs.size();k++){
                    OfflineLogStreamModel log = logs.get(k);
                    offlineLogStore.deleteLogStream(log.getLogStreamId());
                }

                // Continue with the next batch until the store is empty
                uploadOfflineLogs(context);

            }

            @Override
            public void fail(JsonObject errorData,int statusCode) {}
        });
        request.setShowDialog(false);
        request.request(streamRequest, ApiEndpoints.offlineLogsStream);

    }

    /**
     * When not logged in, the log is stored at once without a network call. When logged in, it is
     * sent as a one-element streams array, and a failed request stores it for uploadOfflineLogs to
     * retry.
     */
    public static void sendOrStoreLog(final Context context, final OfflineLogStreamModel logModel){

        if(!Login.isLogin()){
            OfflineLogStore.getInstance(context).insertLogStream(logModel);
            return;
        }

        JsonArray streamArray = new JsonArray();
        String packageId = Login.getUserPackageId(context);

        JsonElement streamTimeRequest = RequestBodies.streamTimeRequest(logModel.getSongId(), 0, packageId, logModel.getStreamTime(), logModel.getSecondStreamTime(), logModel.getThirdStreamTime());
        streamArray.add(streamTimeRequest);

        JsonObject streamRequest;
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
            EventStubs.logEvent("Running in Car mode");
            streamRequest = RequestBodies.streamsRequest(streamArray, true);
        } else {
            EventStubs.logEvent("Running in a non-Car mode");
            streamRequest = RequestBodies.streamsRequest(streamArray, false);
        }

        ApiRequest request = new ApiRequest(context, new ResultListener() {
            @Override
            public void success(JsonObject responseData) {
            }

            @Override
            public void fail(JsonObject errorData,int statusCode) {
                OfflineLogStore.getInstance(context).insertLogStream(logModel);
            }
        });
        request.setShowDialog(false);
        request.request(streamRequest, ApiEndpoints.offlineLogsStream);
    }



    /**
     * Each call starts a new thread and replaces tracker. The tracker's loop ends by itself after
     * the end-of-song event or after stopTracking clears its flags.
     */
    public void startTracking(Context context, Song song, String listSourceId, String screenName){
        tracker = new  StreamTracker(context, song, listSourceId, screenName);
        Thread t = new Thread(tracker);
        t.start();
    }

    /**
     * Sends whatever the log holds so far, then clears every pending flag. This makes the while
     * condition false, so the running thread leaves its loop instead of starting another pass.
     */
    public void stopTracking(){

        if(tracker != null) {
            sendOrStoreLog(context, tracker.logModel);

            tracker.firstStreamPending = false;
            tracker.secondStreamPending = false;
            tracker.thirdStreamPending = false;

            tracker.endPending = false;
        }
    }


    public class StreamTracker implements Runnable{

        public SessionManager prefs;

        public OfflineLogStreamModel logModel;

        public Context context;

        public String sourceId;
        public String screenName;

        public Song song;

        /**
         * Counts distinct whole seconds of position seen while playing, not wall time; a seek
         * still adds only one.
         */
        public int playedSeconds = 0;
        /**
         * Starts at -1 so the first polled second always differs and is counted.
         */
        public int lastSecond = -1;
        /**
         * Subtracted as whole seconds from the second and third thresholds: 1000 ms turns 30 and
         * 60 into 29 and 59.
         */
        public int toleranceMs = 1000;
        /**
         * Extra margin in ms before the track end, inside which the 100 event fires.
         */
        public int endMarginMs = 2000;

        public boolean firstStreamPending = true;
        public boolean secondStreamPending = true;
        public boolean thirdStreamPending = true;
        /**
         * The loop runs while secondStreamPending, thirdStreamPending or endPending is true;
         * firstStreamPending does not keep it alive.
         */
        public boolean endPending = true;

        public StreamTracker(Context context, Song song, String listSourceId, String screenName){
            this.context = context;
            this.song = song;

            logModel = new OfflineLogStreamModel();
            logModel.setSongId(song.getId());
            // The stream time is the tracker's creation time in epoch milliseconds.
            logModel.setStreamTime(System.currentTimeMillis());

            this.sourceId = listSourceId;
            this.screenName = screenName;


            prefs = new SessionManager(context);
            // Resume the saved progress only when it belongs to the same song
            if(prefs.getStreamProgress() == null || !prefs.getStreamProgress().first.equals(this.song.getId())){
                prefs.setStreamProgress(null);
            }
            else{
                // Restores the count and clears the milestones already passed. For example, a
                // saved 45 clears the first and second flags but leaves the third pending, and the
                // skipped times are not stamped in this new log.
                playedSeconds = prefs.getStreamProgress().second;
                if (playedSeconds >= firstStreamSeconds){
                    firstStreamPending = false;
                    if(playedSeconds >= secondStreamSeconds){
                        secondStreamPending = false;
                        if(playedSeconds >= thirdStreamSeconds){
                            thirdStreamPending = false;
                        }
                    }
                }
            }
        }

        @Override
        public void run() {

            // Any exception thrown inside the loop ends the thread quietly, leaving the log to
            // stopTracking.
            try{
                do {

                    PlayerManager playerManager = PlayerManager.getInstance(context);

                    // Position is polled once per second, and a new whole second adds one played
                    // second. For example, 12.3 s gives 12, which is counted only if the previous
                    // poll saw another value. Progress is saved on each count, so a new tracker
                    // for the same song resumes it.
                    if(playerManager.mediaPlayer.isPlaying()){
                        int currentSecond = playerManager.mediaPlayer.getCurrentPosition() / 1000;
                        if(lastSecond != currentSecond) {
                            lastSecond = currentSecond;
                            playedSeconds += 1;

                            prefs.setStreamProgress(new Pair<>(song.getId(),playedSeconds));
                        }
                    }

                    EventStubs.logEventWithParam("ObsalioEventManager-Off", playerManager.mediaPlayer.isPlaying() + ":" + playedSeconds + " - "+ playerManager.currentSong.getName() );

                    // The first milestone, at 1 played second, only sends the event tagged 1; it
                    // stamps no time on the log.
                    if(this.firstStreamPending && playedSeconds >= firstStreamSeconds){
                        this.firstStreamPending = false;
                        ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), sourceId,
                                song.getPerformer().getId(), screenName, song.getGenre().getId(), song.getId(), song.getAlbum().getId(), 1);
                    }

                    // Stamps the second time at 29 played seconds (30 minus the 1 s tolerance) and
                    // sends the event tagged 30.
                    if(this.secondStreamPending && playedSeconds >= secondStreamSeconds - (toleranceMs / 1000)){
                        logModel.setSecondStreamTime(System.currentTimeMillis());
                        this.secondStreamPending = false;

                        ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), sourceId,
                                song.getPerformer().getId(), screenName, song.getGenre().getId(), song.getId(), song.getAlbum().getId(), 30);

                    }


                    // At 59 played seconds the log is complete. It is sent or stored, and tracker
                    // is cleared so stopTracking will not send it again.
                    if(this.thirdStreamPending && playedSeconds >= thirdStreamSeconds - (toleranceMs / 1000)){
                        logModel.setThirdStreamTime(System.currentTimeMillis());
                        this.thirdStreamPending = false;

                        StreamLogManager.sendOrStoreLog(context, logModel);
                        StreamLogManager.this.tracker = null;

                        ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), sourceId,
                                song.getPerformer().getId(), screenName, song.getGenre().getId(), song.getId(), song.getAlbum().getId(), 60);
                    }

                    // Holds milliseconds: the trailing seconds from preferences times 1000, with
                    // negative values clamped to 0.
                    int endMarginSeconds = prefs.getTrailingSeconds() * 1000;
                    if(endMarginSeconds < 0){
                        endMarginSeconds = 0;
                    }
                    EventStubs.logEventWithParam("ObsalioEventManager-Off", playerManager.mediaPlayer.getCurrentPosition() + " - " +  (playerManager.mediaPlayer.getDuration() - endMarginSeconds - endMarginMs));
                    // The end event needs the third milestone passed and both position and
                    // duration of at least 5000 ms. Example: duration 200000 ms with 3 trailing
                    // seconds fires once position reaches 200000 - 3000 - 2000 = 195000 ms;
                    // clearing endPending then ends the loop.
                    if(!this.thirdStreamPending && this.endPending &&  playerManager.mediaPlayer.getCurrentPosition() >= minPlaySeconds * 1000 && playerManager.mediaPlayer.getDuration() >= minPlaySeconds * 1000  &&  playerManager.mediaPlayer.getCurrentPosition() >= playerManager.mediaPlayer.getDuration() - endMarginSeconds - endMarginMs){
                        this.secondStreamPending = false;
                        this.thirdStreamPending = false;
                        this.endPending = false;
                        ObsalioEventManager.sendViewPortionEvent(song.getRecomId(), sourceId,
                                song.getPerformer().getId(), screenName, song.getGenre().getId(), song.getId(), song.getAlbum().getId(), 100);
                    }

                    try {
                        // An interrupt is logged but does not stop the loop.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        EventStubs.logEvent(e.getMessage());
                    }

                }while (this.secondStreamPending || this.thirdStreamPending || this.endPending );
            }
            catch (Exception e){}
        }
    }


    
}
