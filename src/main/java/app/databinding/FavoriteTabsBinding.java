/*
 * Binds the favorites tab screen, a LinearLayout root holding an included centered toolbar, a
 * TabLayout and a ViewPager, and passes these views to ViewPagerTabsBaseBinding. The two-argument
 * constructor walks the view tree once with mapBindings into a four-slot array. The second
 * constructor casts the slots, registers the included toolbar binding as a child and tags the
 * root. Rebind state lives in dirtyFlags, and each invalidate, pending check or execute also
 * reaches the included toolbar, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public class FavoriteTabsBinding extends ViewPagerTabsBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The slot count 4 matches the array size passed to mapBindings: the root is at 0, the
        // toolbar include at 1, the tab layout at 2 and the pager at 3.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0
                , new String[]{"centered_toolbar"}
                , new int[]{1}
                , new int[]{R.layout.centered_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tl_favorite, 2);
        viewIdMap.put(R.id.vp_favorite, 3);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 0x2
     * before any binding runs.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public FavoriteTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public FavoriteTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TabLayout) bindings[2]
                , (ToolbarBinding2) bindings[1]
                , (ViewPager) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so rebinds the toolbar requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.includedBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so this can return true while this
        // binding's own flag is clear.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(includedBar);
    }

}
