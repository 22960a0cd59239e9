/*
 * Binds a layout of fourteen views with ids, passing them to the FormBaseBinding constructor.
 * mapBindings walks the root view and fills a 15-slot array, using the static table to place each
 * view that has an id. The second constructor casts each slot to its view type, passes them on,
 * and then keeps slot 0 as root. The layout has no bound expressions, so the only state is the
 * pending flag, which invalidateAll sets and executeBindings clears under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginBindingImpl2 extends FormBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv, 1);
        sViewsWithIds.put(R.id.guideline_left, 2);
        sViewsWithIds.put(R.id.guideline_right, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.txt_welcome, 5);
        sViewsWithIds.put(R.id.text_field_phone, 6);
        sViewsWithIds.put(R.id.et_username, 7);
        sViewsWithIds.put(R.id.text_field_pass, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.tv_forgat_password, 10);
        sViewsWithIds.put(R.id.btn_login, 11);
        sViewsWithIds.put(R.id.btn_mc_login, 12);
        sViewsWithIds.put(R.id.mc_login_icon, 13);
        // The largest slot here is 14, so the array given to mapBindings must hold 15 entries;
        // adding another view with an id means a new slot and a larger count.
        sViewsWithIds.put(R.id.view_empty, 14);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout root;

    public LoginBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    public LoginBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by the superclass's parameter order, not slot order: slot 11 is the first
        // view passed and slot 1, the ScrollView, is the ninth, so any reordering must match that
        // parameter list.
        super(bindingComponent, root, 0, (TextView) bindings[11], (LinearLayout) bindings[12], (TextInputEditText) bindings[9], (TextInputEditText) bindings[7], (Guideline) bindings[2], (Guideline) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[13], (ScrollView) bindings[1], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6], (TextView) bindings[10], (TextView) bindings[5], (View) bindings[14]);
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
