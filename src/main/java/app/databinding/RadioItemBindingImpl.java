/*
 * Concrete binding that passes five views of its layout to the RadioListItemBinding constructor
 * and keeps the ConstraintLayout root. mapBindings walks the root and fills a 6-slot array from
 * the static id table, with slot 0 as the root, and the second constructor casts each slot to its
 * view type. No expressions are bound, so invalidateAll marks the binding pending when it is built
 * and executeBindings clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioItemBindingImpl extends RadioListItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        sViewsWithIds.put(R.id.iv_radio_item_label,1);
        sViewsWithIds.put(R.id.iv_radio_item_design,2);
        sViewsWithIds.put(R.id.iv_radio_performer_image,3);
        sViewsWithIds.put(R.id.tv_radio_performer_name,4);
        // Slots 1 to 5, plus the root at 0, account for the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_radio_perfomer_text_name,5);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public final ConstraintLayout root;

    public RadioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    public RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is 2, 1, 3, 5, 4: the ImageView from slot 2 comes before the
        // SimpleDraweeView from slot 1, and the two TextViews arrive in reverse slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (SimpleDraweeView) bindings[1], (ShapeableImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
