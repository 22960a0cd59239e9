/*
 * Supplies the two tabs of a pager. Position SPECIAL_LIST (0) gets a new PlayListGroupFragment,
 * and FAMOUS_PEOPLE_LIST (1) gets a new ProfessionalListsFragment. Titles come from string
 * resources in the same order. getCount is the length of tabTitles, so the titles array and the
 * cases in getItem must stay in step. Any other position returns null.
 */
package com.melveren.muzik.lists.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melveren.muzik.R;
import com.melveren.muzik.lists.fragment.PlayListGroupFragment;
import com.melveren.muzik.lists.fragment.ProfessionalListsFragment;
import app.base.BaseActivity;

/**
 * Provides the appropriate {@link Fragment} for a view pager.
 */
public class ListsFragmentPagerAdapter extends FragmentPagerAdapter {


    public static final int SPECIAL_LIST = 0;
    public static final int FAMOUS_PEOPLE_LIST = 1;
    public String tabTitles[];

    public ListsFragmentPagerAdapter(BaseActivity baseActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        tabTitles = new String[] {baseActivity.getString(R.string.special_lists), baseActivity.getString(R.string.famous_people_lists)};
    }

    @Override
    public Fragment getItem(int position) {
        if(position == SPECIAL_LIST) {
            return new PlayListGroupFragment();
        }
        else if(position == FAMOUS_PEOPLE_LIST){
            return new ProfessionalListsFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes tabTitles directly, so positions outside 0..1 throw.
        return tabTitles[position];
    }
}
