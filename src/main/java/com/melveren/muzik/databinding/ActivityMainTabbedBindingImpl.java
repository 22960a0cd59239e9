/*
 * Concrete binding for activity_main_tabbed. Its root is the CoordinatorLayout itself, stored in
 * the base class as mainContent rather than in a separate root field. The three id-bearing views
 * are found through sViewsWithIds. With no variables, the binding's only state is mDirtyFlags, set
 * by invalidateAll and cleared by executeBindings.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public class ActivityMainTabbedBindingImpl extends ActivityMainTabbedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.layout_mini_player, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    /**
     * All bits are set at the start, so the binding reports pending work until executeBindings() resets it.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainTabbedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMainTabbedBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 0, so nothing is observed. Slot 0 goes to mainContent, slots 1 and 2
        // to the two FrameLayouts, and slot 3 to the TabLayout.
        super(_bindingComponent, _root, 0
                , (FrameLayout) _bindings[1]
                , (FrameLayout) _bindings[2]
                , (CoordinatorLayout) _bindings[0]
                , (TabLayout) _bindings[3]
        );
        // The root's tag is cleared before setRootTag(_root) and invalidateAll run.
        this.mainContent.setTag(null);
        setRootTag(_root);
        // Starts the binding dirty and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1 and for the 1 set by invalidateAll; false only after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }
}
