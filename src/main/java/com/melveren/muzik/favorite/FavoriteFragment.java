/*
 * Hosts the favorites screen: a titled toolbar above a ViewPager with tabs, whose pages (the songs
 * list and the albums grid) come from FavoriteFragmentPagerAdapter.
 */
package com.melveren.muzik.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FavoriteBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;

public class FavoriteFragment extends TabMainFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FavoriteBinding binding = FavoriteBinding.inflate(inflater, container, false);
        setToolbar(binding.viewToolbar, getString(R.string.myfavorites));
        setHasOptionsMenu(true);

        ViewPager viewPager = binding.vpFavorite;
        TabLayout tabLayout = binding.tlFavorite;
        viewPager.setAdapter(new FavoriteFragmentPagerAdapter(baseActivity, getChildFragmentManager()));
        // There are only two pages, so a limit of 3 keeps both tab fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);

        // setupWithViewPager is posted to the tab layout's message queue. It therefore runs after
        // this view creation returns rather than inside it.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Favorilerim");

        return binding.getRoot();
    }

}
