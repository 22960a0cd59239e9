/*
 * Requests a stream URL for one song as soon as it is constructed, choosing a full or demo request
 * from login state, rights, radio mode and remaining streams. When the response arrives it is
 * ignored unless the Player's playing song still has the same id. Otherwise the URL is played, a
 * stream log is started when a token is present, and for demo URLs a premium popup may be shown
 * and dismissed by a timer. A failure with no response retries on the same instance; HTTP-like
 * codes either replay the song or stop the player.
 */
package com.melveren.muzik.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.premium.PremiumActivity;
import com.melveren.muzik.settings.SettingsActivity;
import com.melveren.muzik.utils.MyLog;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.Timer;
import java.util.TimerTask;

import org.ksoap2.serialization.SoapObject;

public class StreamURL {
    /**
     * Quality values sent with a full stream request; HD is sent only when the song, the user's
     * setting and a premium account all allow it.
     */
    public static final int STREAMABLE_NONE_HD = 0;
    public static final int STREAMABLE_HD = 1;
    public Context context;
    public Song song;
    /**
     * Counts retries on this instance across failed attempts, which caps the number of requests
     * made for one song.
     */
    public int retryCount = 0;
    /**
     * Assigned only when the demo popup is built in success, and used afterwards by the click
     * listeners and the timer.
     */
    public PopupWindow popupWindow;
    public String streamSource = "0";
    public BaseActivity baseActivity;


    /**
     * Field initializers, including responseListener, run before this body, so stream() already
     * has a listener to pass to the request.
     */
    public StreamURL(Context _context, Song song, String streamSource) {
        this.context = _context;
        this.song = song;
        this.streamSource = streamSource;
        stream();
    }

    public SoapResponseListener responseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            Player player = Player.getPlayer(context);
            Song songCurrent = player.playingSong;
            boolean premium = Login.isPremium();
            SharedPreference sharedPreference = SharedPreference.getInstance(baseActivity);

            // Ignore responses for a song that is no longer playing
            if (songCurrent != null && songCurrent.getId().equals(song.getId())) {
                String url = getURL(response);
                String isDemo = getIsDemo(response);
                // A demo URL plays without the popup when the stored demo preference is set.
                // Otherwise the popup appears only for non-premium users while isDemoShownMessage
                // is false, and setting it true makes later demo responses skip this branch.
                if(isDemo.equalsIgnoreCase("true") && sharedPreference.isDemo()) {
                    Player.getPlayer(context).isDemoShownMessage = true;
                    player.play(url);
                    sendLogStream(response);
                } else if (isDemo.equalsIgnoreCase("true") && !Player.getPlayer(context).isDemoShownMessage && !premium) {
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.premium_demo_dialog, null);
                    popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ImageButton ibtnClose = (ImageButton) popupView.findViewById(R.id.ibtn_dismiss_dialog);
                    Button btnPremium = (Button) popupView.findViewById(R.id.btn_premium);
                    Button btnDemo = (Button) popupView.findViewById(R.id.btn_demo);
                    btnPremium.setOnClickListener(clickListener);
                    ibtnClose.setOnClickListener(clickListener);
                    btnDemo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            Intent intent = new Intent(context, SettingsActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    // With a non-Activity context the popup is built but never shown, while the
                    // flag, playback and timer still go ahead.
                    if (context instanceof Activity) {
                        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER_VERTICAL, 0, 0);
                    }
                    Player.getPlayer(context).isDemoShownMessage = true;
                    player.play(url);
                    sendLogStream(response);
                    callTimer();

                } else {
                    player.play(url);
                    sendLogStream(response);
                }
            }
        }

        @Override
        public void fail(SoapObject response, final int responseCode) {


            Player player = Player.getPlayer(context);
            Song songCurrent = player.playingSong;
            if (songCurrent != null && songCurrent.getId().equals(song.getId())) {


                // The constructor makes the first request, then retries happen at retryCount 0, 1
                // and 2. That gives four requests in all, and the fourth failure stops the player
                // and broadcasts the no-internet intent.
                if (response == null) {
                    // No response: retry up to three times before giving up
                    if (retryCount < 3) {
                        retryCount++;
                        stream();
                    } else {
                        player.stop();

                        final Intent intent = new Intent("com.melveren.muzik.no.internet");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                } else {

                    // For codes 504 and 505 the loading flag is cleared before replaying the same
                    // Song object; any other code stops playback.
                    if (responseCode == 504) {
                        player.loading = false;
                        player.play(song);
                    }else if (responseCode == 505) {
                        player.loading = false;
                        player.play(song);
                    }else {
                        player.stop();
                    }

                }
            }
        }



    };

    public String getIsDemo(SoapObject response) {
        // The success handler compares this text with "true", ignoring case.
        String url = response.getProperty("isDemo").toString();
        return url;
    }


    public String getURL(SoapObject response) {
        String url = response.getProperty("streamURL2").toString();
        return url;
    }

    private SoapObject getFullStreamRequest() {
        Login login = Login.getInstance();
        Login.UserInfo userInfo = login.getUserInfo();
        String userId = userInfo.getId();
        String songId = song.getId();
        int radioOn = Player.getPlayer(context).isRadioOn() ? 1 : 0;
        String authKey = login.getKey();
        boolean canStream = userInfo.getUserRoleInfo().isCanStream();
        String packageId = Login.getUserPackageId(context);
        String sessionId = userInfo.getSessionId();
        boolean isHD = SharedPreference.getInstance(context).isHD();
        // For example, an HQ-streamable song with the HD setting on but no premium account still
        // gets STREAMABLE_NONE_HD.
        int streamQuality = song.isStreamableHQ() && isHD && Login.isPremium() ? STREAMABLE_HD :
                STREAMABLE_NONE_HD;


        MyLog.log("packageId " + packageId + " quality " + streamQuality);

        return Soap.getFullStreamUrl(userId, songId, streamSource, radioOn, authKey, canStream, packageId, sessionId, streamQuality);
    }

    private SoapObject getDemoStreamRequest() {
        return Soap.getDemoStreamUrl(song.getId(), "0");
    }

    /**
     * Users who are not logged in always get a demo request. A non-streamable song gets one too,
     * along with a broadcast carrying the song.
     */
    private void stream() {
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(context, responseListener);
        SoapObject soapObject;
        if (Login.isLogin()) {
            Login login = Login.getInstance();
            boolean canStream = login.getUserInfo().getUserRoleInfo().isCanStream();
            boolean isPremium = Login.isPremium();
            boolean isRadioOn = Player.getPlayer(context).isRadioOn();
            int remainingStreams = login.getUsersMonthlyRemainingStreams();

            if (!song.isStreamable()) {
                soapObject = getDemoStreamRequest();
                final Intent intent = new Intent("com.melveren.muzik.nonstreamable.song");
                intent.putExtra("song", song);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                // Full stream unless the user has no rights and no remaining streams left
                soapObject = isPremium ? getFullStreamRequest() : isRadioOn ? getFullStreamRequest() : canStream ? getFullStreamRequest() : (remainingStreams >= 0 ? getFullStreamRequest() : getDemoStreamRequest());
            }
        } else {
            soapObject = getDemoStreamRequest();
        }

        // The request runs in the background with no progress dialog.
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

    private void sendLogStream(SoapObject response) {
        // Both the online and offline logs are stopped before the new one starts, and a new log
        // starts only when the response carries a streamToken.
        LogStream.getInstance(context).stopLogStream();
        OfflineLogStream.stopLogStream(context);
        if (response.hasProperty("streamToken")) {
            String streamToken = response.getProperty("streamToken").toString();
            LogStream.getInstance(context).startLogStream(context, song.getId(), streamToken, "1");
        }


    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view's id; any exception thrown while stopping, dismissing
            // or starting an activity is printed instead of propagated.
            Player player = Player.getPlayer(context);
            try {
                switch (view.getId()) {
                    case R.id.ibtn_dismiss_dialog: {
                        popupWindow.dismiss();
                        break;
                    }
                    case R.id.btn_premium: {
                        player.stop();
                        popupWindow.dismiss();
                        Intent intent = new Intent(context, PremiumActivity.class);
                        context.startActivity(intent);
                        break;
                    }

                    case R.id.btn_demo: {
                        player.stop();
                        popupWindow.dismiss();
                        break;
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Broadcasts the premium-song message text for a receiver to display.
     */
    public void showSongAlertMsg() {
        Intent intent = new Intent("com.melveren.muzik.buypackage");
        intent.putExtra("msg", context.getString(R.string.premium_song_msg));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // Dismisses the demo popup on the main thread after 15 seconds
    public void callTimer() {
        // The handler is bound to the thread that calls callTimer. The timer task runs on the
        // Timer's own thread and posts the dismissal back to that handler.
        final Handler handler = new Handler();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                });
            }
        };

        Timer timer = new Timer();
        timer.schedule(timerTask, 15000);


    }


}
