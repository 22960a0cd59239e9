/*
 * Acts only on an unplug. The same action also arrives with state 1 when a headset is plugged in,
 * and a missing state extra reads as -1, so both are ignored.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses playback when a wired headset is unplugged (ACTION_HEADSET_PLUG with state 0).
 */
public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.getIntExtra("state", -1) == 0) {
            PlayerManager player = PlayerManager.instance;
            if (player != null && player.isPlaying()) {
                player.togglePlayback();
            }
        }
    }
}
