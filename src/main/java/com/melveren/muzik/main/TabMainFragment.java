/*
 * Tab page base that copies BaseFragment's callback into fragmentNavigation on attach and offers a
 * toolbar setup with a centred title.
 */
package com.melveren.muzik.main;

import android.content.Context;

import com.melveren.muzik.databinding.CenteredToolbarBinding;

/**
 * Base of the older tab pages: pages are pushed on the current tab through the hosting activity.
 */
public class TabMainFragment extends BaseFragment {
    public Callback fragmentNavigation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, so it holds whatever the base set during attach.
        fragmentNavigation = callback;
    }

    /**
     * Makes the page's centred toolbar the activity's action bar, its title in the centred text.
     */
    public void setToolbar(CenteredToolbarBinding toolbarBinding, String title) {
        baseActivity.setSupportActionBar(toolbarBinding.toolbar);
        // Empties the action bar's own title so only the centred text shows.
        baseActivity.getSupportActionBar().setTitle("");
        toolbarBinding.tvTitle.setText(title);
    }
}
