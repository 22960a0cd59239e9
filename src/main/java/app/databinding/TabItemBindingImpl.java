/*
 * Concrete binding for a layout made of an ImageView and a TextView. mapBindings fills a 3-slot
 * array with the LinearLayout root at slot 0, the ImageView at 1 and the TextView at 2. The
 * constructor hands slots 1 and 2 to TabItemBinding and keeps the root. With nothing bound, the
 * only state is the pending flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabItemBindingImpl extends TabItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_tab, 1);
        // Two views with ids, plus the root, make the 3 passed to mapBindings; a new view with an
        // id would take slot 3 and raise that count to 4.
        sViewsWithIds.put(R.id.tv_tab, 2);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public final LinearLayout root;

    public TabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    public TabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Last step, so requestRebind() runs only after every view field is assigned.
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
