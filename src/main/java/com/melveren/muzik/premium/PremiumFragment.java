/*
 * Shows the premium intro screen: a ViewPager of intro pages with a page indicator, plus a button
 * that swaps in PremiumBuyChannelFragment to start a purchase. The inner adapter builds one page
 * per entry of the premium intro title array and passes the matching title and message as fragment
 * arguments.
 */
package com.melveren.muzik.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.PremiumFragmentBinding;
import com.melveren.muzik.login.fragment.LoginIntroFragment;
import com.melveren.muzik.main.BaseFragment;

public class PremiumFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PremiumFragmentBinding binding = PremiumFragmentBinding.inflate(inflater, container, false);

        binding.btnPassToPremium.findViewById(R.id.btn_pass_to_premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.replaceFragment(new PremiumBuyChannelFragment(), R.id.layout_premium_content, true);
            }
        });

        ViewPager vpPremium = binding.vpPremium;
        // The child fragment manager keeps the pages nested under this fragment.
        PremiumIntroFragmentAdapter adapter = new PremiumIntroFragmentAdapter(getChildFragmentManager());
        vpPremium.setAdapter(adapter);
        binding.indicatorPremium.setViewPager(vpPremium);

        return binding.getRoot();
    }

    public class PremiumIntroFragmentAdapter extends FragmentPagerAdapter {
        public String[] titles;
        public String[] messages;

        private PremiumIntroFragmentAdapter(FragmentManager fm) {
            super(fm);
            // The two arrays are parallel: page i gets titles[i] and messages[i], so messages
            // needs at least as many entries as titles.
            titles = getResources().getStringArray(R.array.premium_intro_title);
            messages = getResources().getStringArray(R.array.premium_intro_msg);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Only the first page uses PremiumIntroFragment1; every later position uses
            // PremiumIntroFragment2.
            if (position == 0){
                fragment = new PremiumIntroFragment1();
            } else {
                fragment = new PremiumIntroFragment2();
            }

            Bundle args = new Bundle();
            // These keys come from LoginIntroFragment, while the intro pages read their own TITLE
            // and MSG constants, so both must hold the same strings.
            args.putString(LoginIntroFragment.TITLE, titles[position]);
            args.putString(LoginIntroFragment.MSG, messages[position]);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
