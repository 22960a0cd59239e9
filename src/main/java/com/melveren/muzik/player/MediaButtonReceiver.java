/*
 * Receives media button broadcasts and maps key presses to PlayerManager actions, acting only on
 * key-down events. Headset hook presses are counted in static state shared by all receiver
 * instances and resolved by a delayed Runnable. One press toggles play and pause, two go to the
 * next track, and three go to the previous one.
 */
package com.melveren.muzik.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import app.player.PlayerManager;

public class MediaButtonReceiver extends BroadcastReceiver {



    /**
     * Kept static so the static clickRunnable can reach a Context after onReceive has returned.
     */
    public static Context context;
    public static Handler handler = new Handler();
    public static long lastClickTime = 0;
    public static int clickCount = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        MediaButtonReceiver.context = context;

        String intentAction = intent.getAction();

        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            PlayerManager playerManager = PlayerManager.getInstance(context);


            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            // Key-up events are ignored, so each press is handled once rather than twice.
            if(event.getAction()==KeyEvent.ACTION_DOWN){
                int keycode = event.getKeyCode();

                switch (keycode){
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        playerManager.onPlayButton();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        playerManager.onPlayButton();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        playerManager.onPlayButton();
                        break;
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        handleHeadsetHook();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        playerManager.stopPlayback();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        playerManager.playNextTrack();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        playerManager.playPrevious();
                        break;
                }

            }









        }
    }


    public void handleHeadsetHook()
    {

        // Time since the previous hook press. lastClickTime is 0 after a reset, so the first press
        // of a series gives a huge gap and is not counted.
        long clickTime = System.currentTimeMillis() - lastClickTime;
        lastClickTime = System.currentTimeMillis();

        // Tiklama sayisini arttir
        if (clickTime < 300)
            clickCount++;

        // Runnable'i baslat
        handler.removeCallbacks(clickRunnable);
        // Each press cancels the pending Runnable and schedules it again, so it runs 300 ms after
        // the last press. For example, presses at 0, 200 and 400 ms leave clickCount at 2, and the
        // Runnable fires at 700 ms and plays the previous track.
        handler.postDelayed(clickRunnable, 300); // bekleme süresi
    }

    public static Runnable clickRunnable = new Runnable() {
        @Override
        public void run() {
            PlayerManager playerManager = PlayerManager.getInstance(context);
            // clickCount counts only the presses after the first, so 1 means two presses; four or
            // more presses give a count of 3 or more and fall to the else branch, which toggles
            // playback.
            if (clickCount == 1) {
                // iki kez basildi: sonraki parca

                playerManager.playNextTrack();

            } else if (clickCount == 2) {
                // uc kez basildi: onceki parca

                playerManager.playPrevious();
            } else {
                // tek basis: oynat/duraklat
                playerManager.onPlayButton();
            }

            // Sayaci sifirla
            clickCount = 0;
            lastClickTime = 0;
        }
    };
}
