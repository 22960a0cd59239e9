/*
 * Concrete binding for a layout with a single view with an id, a FrameLayout at slot 1, under a
 * ConstraintLayout root at slot 0. Both views go to the FrameBaseBinding constructor, so this
 * class declares no view field of its own, and mapBindings is asked for 2 slots to match. As in
 * the other bindings, invalidateAll sets the pending flag during construction and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PremiumBindingImpl extends FrameBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_google_premium_content, 1);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public PremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    public PremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // rootLayout is inherited, so it must already be assigned when the superclass constructor
        // returns, or this call fails.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the initial -1 with a single pending bit, and only then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
