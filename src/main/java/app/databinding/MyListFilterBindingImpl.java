/*
 * Builds the list filter binding from an inflated tree: seven ids map to slots 1 to 7 of an
 * eight-slot array that ViewDataBinding.mapBindings fills. Slot 0 holds the ConstraintLayout root,
 * and the constructor hands the other slots to MyListFilterBinding in its parameter order. No view
 * values are set. A single dirty flag, read and written under the instance lock, tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MyListFilterBindingImpl extends MyListFilterBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_my_list_filter_title, 1);
        viewsWithIds.put(R.id.iv_my_list_close, 2);
        viewsWithIds.put(R.id.linear_bottom_sheet, 3);
        viewsWithIds.put(R.id.my_list_filter_last_listen, 4);
        viewsWithIds.put(R.id.my_list_filter_last_added, 5);
        viewsWithIds.put(R.id.my_list_filter_by_name, 6);
        viewsWithIds.put(R.id.my_list_filter_random_sort, 7);
    }
    public final ConstraintLayout rootLayout;

    public MyListFilterBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }
    public MyListFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the id table: myListFilterByName, the third parameter,
        // comes from slot 6, and tvMyListFilterTitle, the last, comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() is called last, so the new binding reports pending work from hasPendingBindings() until executeBindings() runs.
        invalidateAll();
    }

    /**
     * Field initializers run after super(...) returns, so the constructor's invalidateAll()
     * overwrites this -1 with 0x1 before the constructor returns.
     */
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
