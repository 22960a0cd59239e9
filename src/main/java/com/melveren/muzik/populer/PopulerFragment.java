/*
 * Shows the popular section as a two-tab pager holding the most-streamed and most-downloaded
 * lists, or a placeholder layout while offline mode is on. onCreateView chooses the layout.
 * onViewCreated wires the ViewPager, its adapter and the TabLayout only in online mode. The nested
 * adapter creates the child fragments through the child fragment manager.
 */
package com.melveren.muzik.populer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.player.Player;

public class PopulerFragment extends TabMainFragment {


    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * These tab positions must match the order of tabTitles and the cases in getItem.
     */
    public static final int MOST_STREAMED = 0;
    public static final int MOST_DOWNLOADED = 1;
    public View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The offline layout has no pager, which is why onViewCreated returns early after storing
        // rootView.
        if(sharedPreference.isOfflineModeOn()) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode, container, false);
        } else {
            return inflater.inflate(R.layout.populer, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rootView = view;

        setHasOptionsMenu(true);

        if (sharedPreference.isOfflineModeOn()) {
            return;
        }

        viewPager = (ViewPager) view.findViewById(R.id.vp_most_populer);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_most_populer);

        PopulerFragmentPagerAdapter populerFragmentPagerAdapter = new PopulerFragmentPagerAdapter(
                getChildFragmentManager());
        viewPager.setAdapter(populerFragmentPagerAdapter);

        // Linking the tabs is posted so that it runs later on the UI thread, after onViewCreated
        // has returned and the pager adapter is set.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
		
	MELVERENAppGoogleAnalytics.trackView(baseActivity, "En Popüler");
    }

    @Override
    public void onResume() {
        super.onResume();

        // delete listener
        Player.getPlayer(baseActivity).clearSongListAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind view
        baseActivity.unbindDrawables(rootView.findViewById(R.id.layout));
        System.gc();
    }

    public class PopulerFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The titles are read through the enclosing fragment's getString, so the adapter must be
         * created while the fragment is attached.
         */
        public String tabTitles[] = new String[]{getString(R.string.most_streamed),
                getString(R.string.most_downloaded)};

        public PopulerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case MOST_STREAMED:
                    return new MostStreamedFragment();
                case MOST_DOWNLOADED:
                    return new MostDownloadedFragment();
            }
            // getCount returns 2, so the pager never requests a position that reaches this null.
            return null;
        }
    }
}
