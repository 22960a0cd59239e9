/*
 * Binds the "me" screen layout. The constructor maps the view tree into eight slots, hands the
 * typed views and the included toolbar binding to the superclass, and marks everything dirty. The
 * toolbar is the one observed local field, id 0. Its changes set bit 0x1 of mDirtyFlags, while a
 * full invalidate sets 0x2. State calls pass on to the toolbar binding, so pending work there
 * keeps this binding pending, and executeBindings runs it.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the included toolbar, and 2 to 7 are the six views with
        // the ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"centered_toolbar"},
            new int[] {1},
            new int[] {R.layout.centered_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.layout_premium, 3);
        sViewsWithIds.put(R.id.layout_last_listen, 4);
        sViewsWithIds.put(R.id.layout_my_lists, 5);
        sViewsWithIds.put(R.id.lv_right_menu, 6);
        sViewsWithIds.put(R.id.btn_premium, 7);
    }
    /**
     * All bits start set, so a pending check is true before the first execution.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the toolbar binding at id 0, as handled in onFieldChange. The
        // slots follow the superclass parameter order, so btnPremium comes from slot 7 because it
        // is the first view parameter.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (CenteredToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 toolbar bit is replaced by
                // the broader 0x2.
                mDirtyFlags = 0x2L;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((CenteredToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(CenteredToolbarBinding ViewToolbar, int fieldId) {
        // Field ids other than 0 are ignored and return false, so they trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the toolbar runs, so a toolbar change raised during that run
        // leaves a new bit set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }
}
