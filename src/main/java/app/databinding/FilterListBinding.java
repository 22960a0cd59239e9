/*
 * Binds a filter-list layout: a close button, a progress bar, a LinearLayout, three RecyclerViews
 * and a second button, all found through an id-to-slot table. mapBindings fills an 8-slot array
 * from the root LinearLayout. The array constructor casts slots 1 to 7 to their widget types,
 * passes them to the superclass, then marks the binding dirty. No variables are bound, so
 * executeBindings only clears dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

public class FilterListBinding extends ButtonsRecyclerBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_close, 1);
        viewsWithIds.put(R.id.pb_loading, 2);
        viewsWithIds.put(R.id.layout_filter_list, 3);
        viewsWithIds.put(R.id.rv_filter_list_feel, 4);
        viewsWithIds.put(R.id.rv_filter_list_doing, 5);
        viewsWithIds.put(R.id.rv_filter_list_how, 6);
        viewsWithIds.put(R.id.btn_filter_list, 7);
    }

    @NonNull
    public final LinearLayout root;

    public FilterListBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 8 slots: the root at 0 and the seven ids in viewsWithIds at 1 to 7.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }

    public FilterListBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The order follows the superclass's parameters. The two Buttons are slots 1 and 7, and
        // the RecyclerViews are passed as slots 5, 4 and 6, so rv_filter_list_doing comes before
        // rv_filter_list_feel. Three arguments share the RecyclerView type, so a wrong order
        // compiles and binds lists to the wrong fields.
        super(component, root, 0,
                (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.root = (LinearLayout) bindings[0];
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
        // Setting 1 makes hasPendingBindings return true until the next executeBindings clears it.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
