/*
 * Concrete binding for the premium fragment layout that has no variables or observed fields, so
 * binding reduces to a single dirty bit. The constructor maps four views into slots, with the root
 * FrameLayout at 0 and the pager, indicator and button at 1 to 3. It passes them up, tags the root
 * and calls invalidateAll. From then on invalidateAll sets the bit and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class PremiumFragmentBindingImpl extends PremiumFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array index the constructor casts to each view type, so a
        // change here must be mirrored there.
        sViewsWithIds.put(R.id.vp_premium, 1);
        sViewsWithIds.put(R.id.indicator_premium, 2);
        sViewsWithIds.put(R.id.btn_pass_to_premium, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PremiumFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PremiumFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.melveren.muzik.view.indicator.CirclePageIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) claims it for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
