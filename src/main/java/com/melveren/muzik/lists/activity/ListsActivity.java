/*
 * Shows a tabbed lists screen. onCreate inflates the layout and sets a toolbar titled with the
 * lists string and an up arrow. It then fills the view pager from ListsFragmentPagerAdapter and
 * links the tab bar to that pager. The link is posted to the tab layout's queue, so it runs after
 * onCreate returns, and the toolbar's up arrow reuses back-press behaviour.
 */
package com.melveren.muzik.lists.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;

import com.melveren.muzik.lists.adapter.ListsFragmentPagerAdapter;

import java.util.Timer;

public class ListsActivity extends BaseActivity
{
    public ViewPager pager;
    public TabLayout tabLayout;
    public Timer timer = new Timer();

    public final void setupToolbar()
    {
        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.lists));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);
        // Setup toolbar
        setupToolbar();
        // Find views
        pager = findViewById(R.id.vp_lists);
        tabLayout = findViewById(R.id.tl_lists);
        // Set adapter
        pager.setAdapter(new ListsFragmentPagerAdapter(activity, getSupportFragmentManager()));
        // Posting defers setupWithViewPager until the tab layout is attached. It builds its tabs
        // from the adapter already set on pager, so the adapter must be set first.
        tabLayout.post(new Runnable() {
            @Override
            public void run()
            {
                // Attach tab to view pager
                tabLayout.setupWithViewPager(pager);
            }
        });
        // Called last, after the views and the pager adapter exist.
        completeSetup();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The up arrow acts exactly like the system back button, and returning true marks the
        // event as handled.
        onBackPressed();

        return true;
    }
}
