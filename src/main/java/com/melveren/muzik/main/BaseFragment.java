/*
 * Base class for the app's fragments. On attach it keeps the host as a Callback when the host
 * implements it. In onCreate it caches the hosting BaseActivity together with the session and
 * preference singletons for subclasses. The shared Timer is cancelled in onDestroy, so tasks
 * scheduled on it stop with the fragment and it cannot be scheduled again afterwards.
 */
package com.melveren.muzik.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import java.util.Timer;

import app.base.BaseActivity;
import app.base.SessionManager;

public class BaseFragment extends Fragment {
    public BaseActivity activity;
    public BaseActivity baseActivity;
    public SessionManager session;
    public SharedPreference sharedPreference;
    public Callback callback;
    public Handler handler = new Handler();
    public Timer timer = new Timer();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that don't implement Callback leave callback null, so subclasses must check it
        // before asking for navigation.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host must be a BaseActivity, or this cast throws; activity and baseActivity then
        // point to the same object.
        activity = (BaseActivity) getActivity();
        baseActivity = activity;
        session = SessionManager.getInstance(activity);
        sharedPreference = SharedPreference.getInstance(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    // navigation requests from a fragment to its hosting activity
    public interface Callback {
        void goBack();

        void popFragments(int count);

        void pushFragment(Fragment fragment);
    }
}
