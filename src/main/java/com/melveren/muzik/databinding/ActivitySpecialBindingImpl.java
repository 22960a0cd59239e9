/*
 * Builds the special screen binding from an inflated tree that embeds the main toolbar layout, and
 * keeps the toolbar's binding in step with its own. mapBindings fills five slots that the
 * constructor casts into the parent's fields. Invalidation, pending checks, execution and
 * lifecycle owner changes are all passed on to the toolbar binding, and a change the toolbar
 * reports sets a dirty bit here.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class ActivitySpecialBindingImpl extends ActivitySpecialBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Inside the view in slot 1, the include tagged main_toolbar is bound with
        // R.layout.main_toolbar. Its binding lands in slot 2, which the constructor passes on as
        // viewToolbar.
        sIncludes.setIncludes(1, 
            new String[] {"main_toolbar"},
            new int[] {2},
            new int[] {R.layout.main_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_special, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivitySpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 the LinearLayout holding the include, 2 the
        // toolbar binding, 3 rv_special and 4 pb_loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melveren.muzik.databinding.MainToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings, including those of the included toolbar
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and is separate from bit 0x1, which records a
                // toolbar change. The toolbar is invalidated too, so both sides rebind.
                mDirtyFlags = 2;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    // Called when an observed field changes; local field 0 is the toolbar
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.melveren.muzik.databinding.MainToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.melveren.muzik.databinding.MainToolbarBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // For example, flags at 2 after invalidateAll become 3 here, and executeBindings
            // returns them to 0. Any other field id reports no change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the toolbar binding's observations tied to the same lifecycle
        // as this one.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
