/*
 * Concrete binding for the layout behind GsmInputBinding. The static table gives each view with an
 * id its slot in the array that ViewDataBinding.mapBindings fills from the root view, and the
 * constructor casts those slots into the superclass fields. No expressions are bound, so the dirty
 * flag is the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it, all under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsmInputBindingImpl extends GsmInputBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is missing because the root takes it; the highest slot, 4, is why mapBindings is
     * asked for an array of 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv, 1);
        sViewsWithIds.put(R.id.et_gsm, 2);
        sViewsWithIds.put(R.id.view_empty, 3);
        sViewsWithIds.put(R.id.btn_continue, 4);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    // views
    public final FrameLayout root;

    public GsmInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    public GsmInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (EditText) bindings[2], (ScrollView) bindings[1], (View) bindings[3]);
        this.root = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag links the root view
        // back to this binding.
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

    /**
     * Sets the flag to 1 rather than -1, so hasPendingBindings() reports pending until executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
