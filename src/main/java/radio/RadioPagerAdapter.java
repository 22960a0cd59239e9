/*
 * Gives a ViewPager the three radio tabs through FragmentPagerAdapter; titles and getItem have to
 * stay in the same order. Each page is a new RadioListFragment whose radio_type argument picks the
 * category type it loads.
 */
package radio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melveren.muzik.R;

import app.base.BaseActivity;

public class RadioPagerAdapter extends FragmentPagerAdapter {
    public String[] titles;

    public RadioPagerAdapter(BaseActivity context, FragmentManager fm) {
        super(fm);
        // The order mode, performer, genre matches getItem: position 0 gets type 1, position 1
        // gets type 3, position 2 gets type 2.
        this.titles = new String[] {context.getString(R.string.radios_mode),
                context.getString(R.string.radios_performer), context.getString(R.string.radios_genre)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 1) {
            Fragment performerFragment = new RadioListFragment();
            Bundle args = new Bundle();
            args.putInt("radio_type", 3);
            performerFragment.setArguments(args);
            return performerFragment;
        } else if (i == 2) {
            Fragment grenreFragment = new RadioListFragment();
            Bundle args = new Bundle();
            args.putInt("radio_type", 2);
            grenreFragment.setArguments(args);
            return grenreFragment;
        } else if (i == 0) {
            Fragment moodFragment = new RadioListFragment();
            Bundle args = new Bundle();
            args.putInt("radio_type", 1);
            moodFragment.setArguments(args);
            return moodFragment;
        }

        // Positions past the three tabs return null; getCount keeps the pager within 0 to 2.
        return null;
    }
}
