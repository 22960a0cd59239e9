/*
 * Concrete binding that passes seven views of its layout to the InputBaseBinding constructor.
 * mapBindings walks the root and fills an 8-slot array from the static id table. The second
 * constructor casts slots 1 to 7 in the order the superclass expects and keeps slot 0, a
 * ConstraintLayout, as root. No expressions are bound: invalidateAll marks the binding pending
 * during construction, executeBindings clears the mark, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhoneInputBindingImpl extends InputBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.txtPBGContent, 4);
        sViewsWithIds.put(R.id.textView6, 5);
        sViewsWithIds.put(R.id.text_field_phone, 6);
        // Seven views with ids, plus the root at slot 0, give the 8 passed to mapBindings below.
        sViewsWithIds.put(R.id.et_phone, 7);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout root;

    public PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text field from slot 7 is passed first and the two guidelines from slots 1 and 2
        // follow, so the argument order differs from the table's order.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[7], (Guideline) bindings[1], (Guideline) bindings[2], (ImageView) bindings[3], (TextInputLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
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

    /**
     * Reads under the same lock that executeBindings() and invalidateAll() take, so a flag written on another thread is
     * seen.
     */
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
