/*
 * Supplies two tabs to a pager: the titles are read from string resources once, in the
 * constructor, and each page's fragment is created when the pager asks for it.
 */
package app.video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melveren.muzik.R;
import com.melveren.muzik.videos.NewestVideosFragment;
import com.melveren.muzik.videos.PopulerVideosFragment;

import app.base.BaseActivity;

/**
 * The pages of the older videos screen: the newest videos, then the popular ones.
 */
public class VideosPagerAdapter extends FragmentPagerAdapter {
    public String[] tabTitles;

    public VideosPagerAdapter(BaseActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        tabTitles = new String[] {activity.getString(R.string.videos_newest), activity.getString(R.string.videos_populer)};
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives the popular page, so the page order must match the
        // title order in tabTitles.
        return position == 0 ? new NewestVideosFragment() : new PopulerVideosFragment();
    }

    @Override
    public int getCount() {
        // The count follows the title array, so a new tab needs both a title and a case in
        // getItem.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
