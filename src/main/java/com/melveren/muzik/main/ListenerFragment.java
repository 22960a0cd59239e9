/*
 * Base fragment that keeps the activity as its navigation host when attached, if the activity
 * implements Host. On create it keeps the activity and the shared SessionManager instance. Each of
 * these is stored under two names set to the same object, so either name can be used. Host turns
 * its several open and back methods into the two required ones, showFragment and goBack.
 */
package com.melveren.muzik.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.base.SessionManager;

import com.melveren.muzik.databinding.CenteredToolbarBinding;

/**
 * The base for the app's fragments. It keeps the host activity, the session store and the
 * navigation host, which is the activity when it implements Host.
 */
public class ListenerFragment extends Fragment {
    /**
     * Null until onCreate runs; host and navigator are set earlier, in onAttach.
     */
    public BaseActivity activity;
    public BaseActivity baseActivity;
    public SessionManager settings;
    public SessionManager connectionUtils;
    /**
     * Stays null when the activity does not implement Host, so callers must check it before
     * navigating.
     */
    public Host host;
    public Host navigator;
    /**
     * Bound to the looper of the thread that builds the fragment.
     */
    public Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            host = (Host) context;
            navigator = host;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        baseActivity = activity;
        settings = SessionManager.getInstance(activity);
        connectionUtils = settings;
    }

    /**
     * Makes the included centred toolbar the activity's action bar, its title in the centred text.
     */
    public void setupToolbar(CenteredToolbarBinding toolbarBinding, String title) {
        activity.setSupportActionBar(toolbarBinding.toolbar);
        // Empties the action bar's own title so only the centred text shows.
        activity.getSupportActionBar().setTitle("");
        toolbarBinding.tvTitle.setText(title);
    }

    // navigation requests from a fragment to its hosting activity
    public interface Host {
        void showFragment(Fragment fragment);

        void goBack();

        void selectTab(int index);

        default void addFragment(Fragment fragment) {
            showFragment(fragment);
        }

        default void openFragment(Fragment fragment) {
            showFragment(fragment);
        }

        default void open(Fragment fragment) {
            showFragment(fragment);
        }

        default void navigateBack() {
            goBack();
        }

        default void close() {
            goBack();
        }

        default void onBackRequested() {
            goBack();
        }
    }
}
