/*
 * Binds the tag item's layout. mapBindings fills four slots: slot 0 is the ConstraintLayout root
 * and slots 1 to 3 are the views in viewsWithIds, which the second constructor passes to
 * TagItemBinding. dirtyFlags is the only state: invalidateAll() sets it to 1 and requests a
 * rebind, executeBindings() clears it, and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class TagItemBindingImpl extends TagItemBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_tag_select, 1);
        viewsWithIds.put(R.id.iv_tag, 2);
        viewsWithIds.put(R.id.tv_tag_name, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings() reports pending work until invalidateAll() or executeBindings() first runs.
     */
    public long dirtyFlags = -1L;
    public TagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public TagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (iv_tag) becomes tagIcon and slot 1 (iv_tag_select) becomes tagSelect. Both are
        // ImageViews, so swapping the indexes compiles but swaps the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
