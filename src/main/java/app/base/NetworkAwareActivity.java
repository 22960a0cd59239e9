/*
 * Fragment base that listens for a local "network changed" broadcast only while resumed. It
 * registers in `onResume` and unregisters in `onPause`, so broadcasts sent while paused are never
 * seen. An `ExploreFragment` is told whether the network is available at the moment the broadcast
 * arrives. Every other subclass tears itself out of its parent fragment manager.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.banner.ExploreFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.DeviceUtils;
import com.melveren.muzik.main.ListenerFragment;

public abstract class NetworkAwareActivity extends ListenerFragment {
    public abstract void onNetworkStateChanged(boolean isOnline);

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleNetworkChange();
        }
    };

    /**
     * Only an ExploreFragment instance gets the callback. Any other subclass clears the back stack
     * of the fragment manager that holds it (a library page sits in its pager's) and removes itself.
     */
    public void handleNetworkChange() {
        if (this instanceof ExploreFragment) {
            // Availability is read from the device when the broadcast arrives, not from the
            // intent.
            onNetworkStateChanged(DeviceUtils.isNetworkAvailable(activity));
        } else {
            // A null name with POP_BACK_STACK_INCLUSIVE queues a pop of every back-stack entry.
            // The removal below is then committed as a separate transaction.
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction beginTransaction = getParentFragmentManager().beginTransaction();
            beginTransaction.remove(this);
            beginTransaction.commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter matches only this exact action string, and only on the local broadcast
        // manager, so system-wide broadcasts are not received here.
        LocalBroadcastManager.getInstance(activity).registerReceiver(networkReceiver,
                new IntentFilter("com.muud.muzik.network.changed"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
