/*
 * Supplies the three offline tabs (songs, lists and albums) to a ViewPager. Positions map to
 * fragments through the index constants. FragmentPagerAdapter calls getItem only when no fragment
 * exists for a position.
 */
package com.melveren.muzik.offline.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melveren.muzik.R;
import app.base.BaseActivity;

public class OfflineFragmentPagerAdapter extends FragmentPagerAdapter {

    public static final int OFFLINE_SONGS = 0;
    public static final int OFFLINE_LISTS = 1;
    public static final int OFFLINE_ALBUMS = 2;
    /**
     * Resolved from resources once at construction; its length sets the page count, so it must
     * stay in step with the positions getItem handles.
     */
    public String[] tabTitles;

    public OfflineFragmentPagerAdapter(BaseActivity homeActivity, FragmentManager fm) {
        super(fm);
        tabTitles = new String[] {
                homeActivity.getString( R.string.songs),
                homeActivity.getString( R.string.lists),
                homeActivity.getString( R.string.albums)
        };
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only delegates to FragmentPagerAdapter, which detaches the fragment rather than removing
        // it.
        super.destroyItem(container, position, object);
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
        if (position == OFFLINE_SONGS) {
            return new OfflineSongsFragment();
        } else if (position == OFFLINE_LISTS) {
            return new OfflineListFragment();
        } else if (position == OFFLINE_ALBUMS) {
            return new OfflineAlbumFragment();
        }
        // Any position outside 0 to 2 yields null; getCount keeps the pager within the three
        // titles.
        return null;
    }
}
