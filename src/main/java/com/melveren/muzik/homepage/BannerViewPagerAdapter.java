package com.melveren.muzik.homepage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melveren.muzik.models.Banner;

import java.util.List;

public class BannerViewPagerAdapter extends FragmentPagerAdapter {

    // Banners shown by the pager.
    public List<Banner> bannerList = HomeFragment.bannerList;

    /**
     * The start page sits in the middle of the 1,000,000-page virtual range so the user can swipe
     * both ways. setCurrentBannerMode aligns it to the first banner.
     */
    public static int CURRENT_BANNER = 500000;

    public BannerViewPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    public static void setCurrentBannerMode() {
        if (HomeFragment.bannerList != null && HomeFragment.bannerList.size() > 0) {
            // This rounds down to a multiple of the list size, so the page maps to banner 0. With
            // 3 banners, 500000 % 3 = 2, giving 499998. A null or empty list is skipped to avoid
            // division by zero.
            CURRENT_BANNER -= (CURRENT_BANNER % HomeFragment.bannerList.size());
        }
    }

    @Override
    public int getCount() {

        if(bannerList == null || bannerList.isEmpty()) {
            return 0;
        }

        // This is a fixed virtual count; getItem wraps it onto the real list. An empty list
        // reports no pages, because getItem divides by its size.
        return 1000000;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions wrap around the banner list.

        int selection = position % bannerList.size();
        Fragment fragment = new BannerFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(BannerFragment.BANNER, bannerList.get(selection));
        fragment.setArguments(arguments);
        return fragment;
    }

    public void notifyDataChanged() {
        // Re-reads the static list, because HomeFragment may have replaced the reference this
        // adapter holds.
        bannerList = HomeFragment.bannerList;
        super.notifyDataSetChanged();
    }
}
