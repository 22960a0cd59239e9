/*
 * Hosts the lists tab: a toolbar titled with the lists string, plus a ViewPager with tabs fed by
 * ListsFragmentPagerAdapter. When offline mode is on, onCreateView inflates the offline layout
 * instead. onViewCreated then sets only the toolbar and returns before any pager setup or
 * analytics tracking.
 */
package com.melveren.muzik.lists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.lists.adapter.ListsFragmentPagerAdapter;
import com.melveren.muzik.main.TabMainFragment;

public class ListsFragment extends TabMainFragment
{
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        // Clearing first stops items already in the shared menu from piling up with the lists menu
        // items.
        menu.clear();
        menuInflater.inflate(R.menu.lists_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view;

        // The offline-mode preference decides which layout is used, and onViewCreated checks it
        // again to match.
        if (!sharedPreference.isOfflineModeOn())
        {
            view = layoutInflater.inflate(R.layout.lists, container, false);
            return view;
        }

        view = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode,
                container, false);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();

        // Both menu items return true, so the event is consumed here and is not passed to the
        // superclass.
        if (id == R.id.action_right_menu)
        {
            return true;
        }

        if (id == R.id.action_search_list)
        {
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // The toolbar is looked up in either layout and used as the action bar before the offline
        // check.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        baseActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = baseActivity.getSupportActionBar();
        actionBar.setTitle(getString(R.string.lists));

        if (sharedPreference.isOfflineModeOn())
        {
            return;
        }

        viewPager = view.findViewById(R.id.vp_lists);
        tabLayout = view.findViewById(R.id.tl_lists);

        // The child fragment manager lets the pager's fragments be nested inside this fragment's
        // lifecycle.
        ListsFragmentPagerAdapter listsFragmentPagerAdapter = new ListsFragmentPagerAdapter(
                baseActivity, getChildFragmentManager());
        viewPager.setAdapter(listsFragmentPagerAdapter);

        // Posting queues the tab binding on the main thread. It runs after the current view setup
        // returns rather than inside onViewCreated.
        tabLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        // The screen view is recorded only on the online path.
        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Listeler");
    }
}
