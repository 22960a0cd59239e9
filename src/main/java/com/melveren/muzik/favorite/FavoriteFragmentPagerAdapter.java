/*
 * Supplies the two pages of the favorites ViewPager. Position 0 (FAVORITE_SONGS) gives a new
 * FavoriteSongsFragment and position 1 (FAVORITE_ALBUMS) a new FavoriteAlbumsFragment. The tab
 * titles are read from string resources in the same order.
 */
package com.melveren.muzik.favorite;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melveren.muzik.R;
import app.base.BaseActivity;

public class FavoriteFragmentPagerAdapter extends FragmentPagerAdapter {
    public static final int FAVORITE_SONGS = 0;
    public static final int FAVORITE_ALBUMS = 1;

    /**
     * Titles indexed by page position. The array's length is also the page count, so adding a page
     * means adding both a title here and a branch in getItem.
     */
    public String[] tabTitles;

    public FavoriteFragmentPagerAdapter(BaseActivity baseActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        tabTitles = new String[] {baseActivity.getString(R.string.songs),
                baseActivity.getString(R.string.albums)
        };
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == FAVORITE_SONGS) {
            return new FavoriteSongsFragment();
        } else if (position == FAVORITE_ALBUMS) {
            return new FavoriteAlbumsFragment();
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
