/*
 * Reacts to two broadcasts: a device disconnecting, or the adapter reporting STATE_OFF. Other
 * adapter states and other actions are ignored.
 */
package app.player;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses playback when a Bluetooth link drops or the adapter is switched off.
 */
public class BluetoothReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean lost = BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
                || (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF);
        PlayerManager player = PlayerManager.instance;
        // The toggle runs only while isPlaying reports true. If no player instance exists yet, the
        // broadcast is dropped.
        if (lost && player != null && player.isPlaying()) {
            player.togglePlayback();
        }
    }
}
