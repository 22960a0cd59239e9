package com.melveren.muzik.main;

import android.content.Context;

/**
 * Base of the older tab pages: pages are pushed on the current tab through the hosting activity.
 */
public class TabMainFragment extends BaseFragment {
    public Callback fragmentNavigation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentNavigation = callback;
    }
}
