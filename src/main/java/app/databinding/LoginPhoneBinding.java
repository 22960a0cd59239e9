/*
 * Builds the phone login binding from an inflated tree. mapBindings returns eight slots, the root
 * in slot 0 and the seven id-mapped views in 1 to 7, and the constructor casts each slot in the
 * order the base constructor lists its parameters, which is not slot order. The dirty flag starts
 * with every bit set, is reset to 1 by invalidateAll in the constructor, and is cleared by
 * executeBindings, which binds no values.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

public class LoginPhoneBinding extends app.databinding.LoginPhoneBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.guideline_left, 2);
        viewsWithIds.put(R.id.guideline_right, 3);
        viewsWithIds.put(R.id.tv_sso_title, 4);
        viewsWithIds.put(R.id.tv_sso_info_title, 5);
        viewsWithIds.put(R.id.tl_sso_phone, 6);
        viewsWithIds.put(R.id.et_sso_phone, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is one root slot plus the seven ids put into viewsWithIds; a view the layout lacks
        // leaves its slot null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public LoginPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_sso_info_title) goes to tvSsoInfoTitle and slot 4 (tv_sso_title) to
        // tvSsoTitle, matching the base order of info title before title.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                            return true;
                    }
            }
            return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
