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

import app.binding.f_2;
import app.binding.i_2;

/**
 * Slot 0 is the root LinearLayout and slots 1 to 9 come from sViewsWithIds, so the one-view
 * constructor passes 10.
 */
public class MyListBindingImpl extends MyListBinding {

    public static final i_2.i_3 includes = null;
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
        sViewsWithIds.put(R.id.layout_mylist_not_found, 9);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public final LinearLayout root;

    public MyListBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, i_2.t(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    public MyListBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // Casts follow the MyListBinding parameter order, so slot 5 (create-new image) comes
        // before slot 3 (exit icon). The two ImageViews and the two LinearLayouts would swap
        // silently if their slots were mixed up.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (FrameLayout) bindings[1], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (ProgressBar) bindings[8], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[2], (TextView) bindings[6]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        z(root);
        q();
    }

    /**
     * Clears every pending bit under the same lock that o() and q() take.
     */
    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        w();
    }
}
