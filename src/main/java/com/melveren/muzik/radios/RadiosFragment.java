/*
 * Hosts the three radio pages in a ViewPager with a TabLayout showing their titles. Before the
 * pager is built, it shuffles whichever static category caches in RadioFragment are already
 * loaded. Returning to this screen therefore shows cached categories in a new order without a new
 * request. In offline mode it returns the offline layout, and onViewCreated stops after enabling
 * the options menu.
 */
package com.melveren.muzik.radios;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;

import java.util.Collections;

public class RadiosFragment extends TabMainFragment{

    public ViewPager viewPager;
    public TabLayout tabLayout;

    private void randomizeRadioCategoryContents() {

        // Each cache is checked first because Collections.shuffle throws on null; lists not yet
        // loaded are skipped.
        if (RadioFragment.performerRadioCategoryList!=null && RadioFragment.performerRadioCategoryList.size()>0) {
            Collections.shuffle(RadioFragment.performerRadioCategoryList);
        }

        if (RadioFragment.genreRadioCategoryList!=null && RadioFragment.genreRadioCategoryList.size()>0) {
            Collections.shuffle(RadioFragment.genreRadioCategoryList);
        }

        if (RadioFragment.modeRadioCategoryList!=null && RadioFragment.modeRadioCategoryList.size()>0) {
            Collections.shuffle(RadioFragment.modeRadioCategoryList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (sharedPreference.isOfflineModeOn()) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode, container, false);
        }
        return inflater.inflate(R.layout.radios, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        // The offline layout has none of the pager views, so the setup below must not run.
        if (sharedPreference.isOfflineModeOn()) {
            return;
        }

        randomizeRadioCategoryContents();
        viewPager = (ViewPager) view.findViewById(R.id.vp_radios);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_radios);

        // The child fragment manager is used because the radio pages are nested inside this
        // fragment.
        RadiosFragmentPagerAdapter radiosFragmentPagerAdapter = new RadiosFragmentPagerAdapter(baseActivity, getChildFragmentManager());
        viewPager.setAdapter(radiosFragmentPagerAdapter);

        // Posting defers setupWithViewPager to a later turn of the main thread's message queue
        // instead of running it during view creation.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                tabLayout.setupWithViewPager(viewPager);
            }
        });

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Radyolar");
    }


}
