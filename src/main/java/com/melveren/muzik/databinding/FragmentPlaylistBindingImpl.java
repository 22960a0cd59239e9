/*
 * Concrete binding for the playlist layout. The root, an included toolbar and three id-mapped
 * views are gathered into five slots and passed to the parent. Two dirty bits track state: bit 0
 * is set when the toolbar reports a change, and bit 1 marks a full invalidation. Every lifecycle
 * step (invalidate, pending check, lifecycle owner, execute) is also applied to the toolbar
 * binding.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class FragmentPlaylistBindingImpl extends FragmentPlaylistBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Capacity 5 equals the slot count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 holds one centered_toolbar include, whose binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"centered_toolbar"},
                new int[]{1}, new int[]{R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 follow the root and include slots; the constructor's casts read these same
        // indices.
        sViewsWithIds.put(R.id.rv_playlists, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.layout_mini_player, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public FragmentPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-element array, using sViewsWithIds for
        // plain views and sIncludes for the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case in onFieldChange(int, Object, int). The casts pick slots
        // 4, 3, 2 and 1 to fit the parameter order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (CenteredToolbarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit (flag 1); it is set by assignment, so any earlier
            // bits are dropped.
            mDirtyFlags = 0x2L;
        }
        // Also marks the toolbar dirty, so both bindings refresh together.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending while either its own flags or the toolbar's pending state are
        // set.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the toolbar, is observed; every other id returns false.
                return onChangeViewToolbar((CenteredToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewToolbar(CenteredToolbarBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Flag 0 is ORed in so other pending bits survive; returning true asks the
                    // base class for a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing before the toolbar runs lets changes made during execution set bits again.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.viewToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
