/*
 * Holds a tab strip, a ViewPager and the binding of an included toolbar layout, set once by the
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ViewPagerTabsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final app.databinding.ToolbarBinding2 includedBar;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters put tabLayout before includedBar, unlike the fields; includedBar holds a nested
     * binding, not a view.
     */
    public ViewPagerTabsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , app.databinding.ToolbarBinding2 includedBar
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedBar = includedBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
