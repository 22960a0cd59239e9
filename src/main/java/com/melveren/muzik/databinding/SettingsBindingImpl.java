/*
 * Concrete binding for the settings layout, coordinating its own dirty state with that of the
 * included toolbar binding. Construction maps 11 slots, assigns the views and toolbar, then
 * invalidates both. executeBindings clears local flags and runs the toolbar's pending bindings.
 * hasPendingBindings checks local flags first, then the toolbar. A change event from the toolbar
 * sets a dirty bit, and setLifecycleOwner passes the owner on to it. The layout declares no
 * variables, so setVariable returns true for every id.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melveren.muzik.R;

public class SettingsBindingImpl extends SettingsBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Bit value 1 records a change reported by the toolbar, and bit value 2 is set by
     * invalidateAll. The initial -1 covers both until the constructor runs.
     */
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root LinearLayout, 1 holds the included toolbar binding, and 2 to 10
        // hold the id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order. For example,
        // layoutContactUs reads slot 9 and scHd reads slot 4, matching the id map below.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (SwitchCompat) bindings[5], (SwitchCompat) bindings[4], (SwitchCompat) bindings[6], (SwitchCompat) bindings[7], (CenteredToolbarBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(11);
        // Records that the root (index 0) contains one include of centered_toolbar, stored in slot
        // 1. That is why the constructor casts bindings[1] to CenteredToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"centered_toolbar"}, new int[]{1}, new int[]{R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_change, 2);
        sViewsWithIds.put(R.id.layout_change_pswd, 3);
        sViewsWithIds.put(R.id.sc_hd, 4);
        sViewsWithIds.put(R.id.sc_demo_mode, 5);
        sViewsWithIds.put(R.id.sc_offline_mode, 6);
        sViewsWithIds.put(R.id.sc_shake_mode, 7);
        sViewsWithIds.put(R.id.layout_help, 8);
        sViewsWithIds.put(R.id.layout_contact_us, 9);
        sViewsWithIds.put(R.id.layout_exit, 10);
    }

    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The toolbar keeps its own pending state, so its bindings run after this binding's flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(this.viewToolbar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Local flags alone can read 0 while the toolbar still has work pending. Checking it keeps
        // this method from reporting the screen as clean too early.
        if (this.viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the toolbar too makes the next rebind refresh the included views as well.
        this.viewToolbar.invalidateAll();
        requestRebind();
    }

    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            // Local field 0 is the toolbar binding reserved by the constructor's count of 1. Other
            // ids fall through and return false.
            case 0: {
                return this.onChangeViewToolbar((CenteredToolbarBinding) variable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewToolbar(CenteredToolbarBinding variable, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observed object changed. It sets bit 1 and returns true so
            // a rebind is scheduled. Other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets any lifecycle-aware observers inside the toolbar follow the
        // same owner as this screen.
        this.viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
