/*
 * Shows pages from VideosPagerAdapter in a ViewPager, with a TabLayout linked to it and a toolbar
 * whose up arrow acts as back, and shows BaseActivity's mini player. onCreate must inflate the
 * layout before setupToolbar, because the toolbar is looked up in that layout.
 */
package com.melveren.muzik.videos;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.video.VideosPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public class VideosActivity extends BaseActivity
{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    
    /**
     * getSupportActionBar returns the toolbar only after setSupportActionBar, so the title and the
     * up-arrow settings must follow it.
     */
    public final void setupToolbar() {
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        this.getSupportActionBar().setTitle(this.getString(R.string.videos));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_videos);
        this.setupToolbar();
        this.viewPager = (ViewPager)this.findViewById(R.id.vp_videos);
        this.tabLayout = (TabLayout)this.findViewById(R.id.tl_videos);
        this.viewPager.setAdapter(new VideosPagerAdapter(this, this.getSupportFragmentManager()));
        // Posting defers the linking until after onCreate returns; setupWithViewPager then fills
        // the tabs from the adapter's page titles.
        this.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                VideosActivity.this.tabLayout.setupWithViewPager(VideosActivity.this.viewPager);
            }
        });
        this.showMiniPlayer();
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // android.R.id.home is the up arrow enabled in setupToolbar. It is routed to onBackPressed
        // and consumed, and every other item goes to the base class.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        this.onBackPressed();
        return true;
    }
}
