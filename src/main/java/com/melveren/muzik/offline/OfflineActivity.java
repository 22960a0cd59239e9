/*
 * Hosts the offline library screen: it pads the root view for the system bars, builds a four-tab
 * bar, shows the mini player, and loads the songs, albums or download-lists fragment named by the
 * route extra. Tabs here act as navigation away from the screen: selecting or reselecting one asks
 * ActivityStack to finish activities with that tab's index as the result. The starting tab is the
 * index that ActivityStack returns when this activity registers with it.
 */
package com.melveren.muzik.offline;

import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

import app.base.ActivityStack;
import app.base.BaseActivity;

import app.databinding.TabItemBinding;

import app.offline.OfflineAlbumsFragment;
import app.offline.OfflineDownloadListsFragment;
import app.offline.OfflineSongsFragment;

public class OfflineActivity extends BaseActivity {

    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);

        // Applies the system bar sizes as padding so content is not drawn under the status and
        // navigation bars, and returns the insets without consuming them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
            return insets;
        });

        setupTabs();
        showMiniPlayer();

        // With no extras, no fragment is loaded; a route other than song, album or list also loads
        // none.
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getString("route");
            String route = getIntent().getExtras().getString("route");

            if (route.equals("song")) {

                    baseActivity.replaceFragment(new OfflineSongsFragment(), R.id.layout_offline_content, false);

            }
            else if (route.equals("album")) {

                baseActivity.replaceFragment(new OfflineAlbumsFragment(), R.id.layout_offline_content, false);

            }
            else if (route.equals("list")) {

                baseActivity.replaceFragment(new OfflineDownloadListsFragment(), R.id.layout_offline_content, false);

            }
        }
    }

    public void setupTabs() {

        tabLayout = findViewById(R.id.tab_layout);
        // Passing true selects the home tab as it is added, before any listener exists, so this
        // selection does not call saveSelectedTab.
        tabLayout.addTab(createTab(R.drawable.tab_homepage, getString(R.string.homepage)), true);
        tabLayout.addTab(createTab(R.drawable.tab_search, getString(R.string.search)));
        tabLayout.addTab(createTab(R.drawable.tab_explore, getString(R.string.explore)));
        tabLayout.addTab(createTab(R.drawable.tab_my_library, getString(R.string.library)));

        // Registering with ActivityStack returns the tab index to show. Selecting it before the
        // listener below is attached keeps the opening of the screen from finishing activities
        // straight away.
        tabLayout.getTabAt(ActivityStack.getInstance(baseActivity).addActivity(baseActivity)).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // A reselected tab is handled like a newly selected one, so tapping the tab already
            // shown still navigates.
            public void onTabReselected(TabLayout.Tab tab) {
                saveSelectedTab(tab.getPosition());
            }
            public void onTabSelected(TabLayout.Tab tab) {
                saveSelectedTab(tab.getPosition());
            }
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inflates a custom tab view with an icon and a label. A label equal to the stage string gets
     * the stage colour state list, and the two-argument getColorStateList is used only on API 23
     * and above, where it exists.
     */
    public final TabLayout.Tab createTab(int iconResId, String labelText) {
        TabLayout.Tab tab = tabLayout.newTab();
        TabItemBinding tabBinding = (TabItemBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_layout_item, null, false);
        tabBinding.iconView.setImageResource(iconResId);
        tabBinding.labelText.setText(labelText);
        if (labelText.equals(getString(R.string.stage))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tabBinding.labelText.setTextColor(getResources().getColorStateList(R.color.stage_tab_color, getTheme()));
            } else {
                tabBinding.labelText.setTextColor(getResources().getColorStateList(R.color.stage_tab_color));
            }
        }
        tab.setCustomView(tabBinding.getRoot());
        return tab;
    }

    /**
     * Each of positions 0 to 3 passes its own index to finishAllWithResult; any other position
     * does nothing.
     */
    public final void saveSelectedTab(int position) {
        switch (position) {
            case 0:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(0);
                break;
            case 1:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(1);
                break;
            case 2:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(2);
                break;
            case 3:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(3);
                break;
        }
    }
}
