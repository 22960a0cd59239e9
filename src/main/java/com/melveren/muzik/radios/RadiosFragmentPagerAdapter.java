/*
 * Maps pager positions to RadioFragment instances: 0 is mode, 1 performer and 2 genre. These
 * position constants differ from RadioFragment's type codes (mode 1, performer 3, genre 2).
 * getItem translates between them, passing the type code in the RADIO_TYPE argument. Tab titles
 * use the same string resources as RadioAdapter.getRadioType, stored at the index of their
 * position constant.
 */
package com.melveren.muzik.radios;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melveren.muzik.R;
import app.base.BaseActivity;

public class RadiosFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by the position constants below, so its length fixes the number of pages.
     */
    public String tabTitles[];

    public static final int PERFORMER_RADIOS = 1;
    public static final int GENRE_RADIOS = 2;
    public static final int MODE_RADIOS = 0;

    public RadiosFragmentPagerAdapter(BaseActivity baseActivity, FragmentManager fm) {

        super(fm);

        // Three slots, one per radio type; getCount returns this length.
        tabTitles = new String[3];
        tabTitles[MODE_RADIOS] = baseActivity.getString(R.string.radios_mode);
        tabTitles[PERFORMER_RADIOS] = baseActivity.getString(R.string.radios_performer);
        tabTitles[GENRE_RADIOS] = baseActivity.getString(R.string.radios_genre);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions outside 0 to 2 would return null, but getCount keeps the pager within that
        // range.
        Fragment fragment = null;

        switch (position) {
            // Position 1 maps to type code 3, so the performer page asks the server for type 3.
            case PERFORMER_RADIOS:
                fragment = new RadioFragment();
                Bundle args1 = new Bundle();
                args1.putInt(RadioFragment.RADIO_TYPE, RadioFragment.PERFORMER_RADIOS);
                fragment.setArguments(args1);
                break;
            case GENRE_RADIOS:
                fragment = new RadioFragment();
                Bundle args2 = new Bundle();
                args2.putInt(RadioFragment.RADIO_TYPE, RadioFragment.GENRE_RADIOS);
                fragment.setArguments(args2);
                break;
            case MODE_RADIOS:
                fragment = new RadioFragment();
                Bundle args3 = new Bundle();
                args3.putInt(RadioFragment.RADIO_TYPE, RadioFragment.MODE_RADIOS);
                fragment.setArguments(args3);
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitles[position];
    }
}
