/*
 * Builds the clips page as a tab strip linked to a pager. The pager adapter supplies the pages,
 * and the mediator gives each tab its title by looking up TAB_TITLES with the tab's position.
 */
package app.clips.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;

import songlist.MainPagerAdapter;

/**
 * The clips page: all clips, the newest and the most viewed, one tab each.
 */
public class CategoryFragment extends ListenerFragment {
    /**
     * The array is indexed by tab position, so it needs one entry for every page the pager adapter
     * returns, or the mediator reads past its end.
     */
    public static final int[] TAB_TITLES = {R.string.clips_all, R.string.clips_latest, R.string.clips_most_viewed};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clips_category, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tlClipsCategory);
        ViewPager2 viewPager = view.findViewById(R.id.vpClipsCategory);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), getLifecycle()));
        // attach() runs after the adapter is set, because it creates one tab for each page the
        // adapter reports.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
        return view;
    }
}
