/*
 * Finds the recommendation item's views inside an inflated root, stores them in the parent's
 * fields and keeps the ConstraintLayout root as rootLayout. mapBindings fills a five-slot array,
 * with the root at slot 0 and the ids of sViewsWithIds at slots 1 to 4. The array constructor
 * casts those slots, tags the root and calls invalidateAll. With no bound data, executeBindings
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

public class HomeRecomItemBindingImpl extends HomeRecomItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_recom, 1);
        sViewsWithIds.put(R.id.iv_recom_filter, 2);
        sViewsWithIds.put(R.id.iv_muud_icon, 3);
        sViewsWithIds.put(R.id.recom_name, 4);
    }
    /**
     * Starts with all bits set and is reset to 1 by invalidateAll in the constructor. Any non-zero
     * value makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public HomeRecomItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeRecomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root itself, so the cast needs the layout's root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, after the mapping tag has been cleared, so the
        // binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks a rebind as needed under the lock, then asks the base class to schedule one; that
     * later pass reaches executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
