/*
 * Reuses the radios layout for a three-page tabbed screen. It hides the toolbar, tabs and pager
 * that the layout also holds, shows its own set, and fills the pager with one fragment per page.
 * TabLayoutMediator then links the tabs to the pager and labels each tab from titles.
 */
package app.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;

import app.databinding.RadiosBinding;

/**
 * Every radio of the home radio row: the radios screen, its pages in radio.RadioPagerAdapter's order
 * and titles (mood, performer, genre).
 */
public class AllRadiosFragment extends ListenerFragment {
    public RadiosBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RadiosBinding.inflate(inflater);
        // fragment_radios also holds the older radios screen's tabs and pager
        binding.getRoot().findViewById(R.id.toolbar).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.tl_radios).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.vp_radios).setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.all_radios_title);
        binding.backButton.setOnClickListener(view -> navigator.goBack());
        // Keyed to this fragment, so the pages follow its lifecycle and are recreated by position.
        // For that reason createFragment must return a new instance on every call.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Every position from 2 upward gets the genre page, and getItemCount limits
                // positions to 0, 1 and 2.
                return position == 0 ? new RadioPersonMoodFragment()
                        : position == 1 ? new RadioPerformerFragment() : new NewRadioMusicTypeFragment();
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Indexed by the same positions as createFragment, so reordering the pages needs the same
        // change here.
        int[] titles = {R.string.radios_mode, R.string.radios_performer, R.string.radios_genre};
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();
        return binding.getRoot();
    }
}
