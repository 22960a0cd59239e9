/*
 * Builds the offline screen, a toolbar over a ViewPager with tabs whose pages come from
 * OfflineFragmentPagerAdapter. Tab wiring is posted to the tab layout's message queue.
 */
package com.melveren.muzik.offline.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.databinding.OfflineBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;

public class OfflineFragment extends TabMainFragment{
    public OfflineFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OfflineBinding offlineBinding = OfflineBinding.inflate(inflater,container,false);

        final ViewPager viewPager = offlineBinding.vpOffline;
        final TabLayout tabLayout = offlineBinding.tlOffline;

        // setHasOptionsMenu below lets this fragment take part in the toolbar's options menu.
        setToolbar(offlineBinding.viewToolbar,getString(R.string.offline_songs));

        setHasOptionsMenu(true);

        viewPager.setAdapter(new OfflineFragmentPagerAdapter(baseActivity, getChildFragmentManager()));
        // With three pages, a limit of 3 keeps every page's fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);

        // setupWithViewPager runs in a later message on the UI thread, after onCreateView has
        // returned the root view.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        MELVERENAppGoogleAnalytics.trackView(baseActivity,"Çevrim dışı");
        return offlineBinding.getRoot();
    }
}
