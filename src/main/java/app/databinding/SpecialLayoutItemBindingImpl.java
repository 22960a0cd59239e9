/*
 * Finds the item's views inside an inflated root, stores them in the parent's fields and keeps the
 * RelativeLayout root as rootLayout. mapBindings fills a six-slot array, with the root at slot 0
 * and the five ids of sViewsWithIds in slots 1 to 5. The array constructor casts the slots, tags
 * the root and calls invalidateAll. No data is bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class SpecialLayoutItemBindingImpl extends SpecialLayoutItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_special_cardView, 1);
        sViewsWithIds.put(R.id.iv_special, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.tv_special, 4);
        sViewsWithIds.put(R.id.layout_transparent, 5);
    }
    /**
     * Non-zero means a rebind is pending: all ones at start, 1 after invalidateAll, and 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public SpecialLayoutItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SpecialLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root, so the layout's root must be a RelativeLayout for this cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Reads the flag under the same lock the writers use, so it never sees a half-finished
        // update.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
