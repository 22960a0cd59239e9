/*
 * Concrete binding for the layout behind MyListBinding. mapBindings walks the root and fills a
 * 10-slot array, placing each view with an id at the slot named in the static table. The second
 * constructor casts the slots into the nine superclass fields and keeps slot 0, a LinearLayout, as
 * root. With no bound expressions, the pending flag is the only state: invalidateAll sets it to 1
 * during construction and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MyListBindingImpl extends MyListBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_mylist, 1);
        sViewsWithIds.put(R.id.srl_my_list, 2);
        sViewsWithIds.put(R.id.iv_my_list_exit, 3);
        sViewsWithIds.put(R.id.linear_create_new_list, 4);
        sViewsWithIds.put(R.id.iv_my_list_create_new_image, 5);
        sViewsWithIds.put(R.id.tv_my_list_create_new_text, 6);
        sViewsWithIds.put(R.id.rv_mylist, 7);
        sViewsWithIds.put(R.id.pb_loading, 8);
        // Slots run from 1 to 9, with 0 taken by the root, which gives the count of 10 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.layout_mylist_not_found, 9);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public final LinearLayout root;

    public MyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    public MyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table above, not the parameter order: the first argument is slot
        // 5, an ImageView, and the RecyclerView from slot 7 is the seventh argument.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (FrameLayout) bindings[1], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (ProgressBar) bindings[8], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[2], (TextView) bindings[6]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears every pending bit under the same lock that hasPendingBindings() and invalidateAll() take.
     */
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
