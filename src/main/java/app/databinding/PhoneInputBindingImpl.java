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

import app.binding.f_2;
import app.binding.i_2;

/**
 * Phone-entry binding: slot 0 is the root ConstraintLayout and slots 1 to 7 come from
 * sViewsWithIds, hence 8 in the one-view constructor.
 */
public class PhoneInputBindingImpl extends InputBaseBinding {

    public static final i_2.i_3 includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.txtPBGContent, 4);
        sViewsWithIds.put(R.id.textView6, 5);
        sViewsWithIds.put(R.id.text_field_phone, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout root;

    public PhoneInputBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, i_2.t(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public PhoneInputBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The edit text in slot 7 is passed first and the rest follow the superclass parameter
        // order. Reordering slots means editing these casts too.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[7], (Guideline) bindings[1], (Guideline) bindings[2], (ImageView) bindings[3], (TextInputLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        z(root);
        q();
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock that g() and q() take, so a flag written on another thread is
     * seen.
     */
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
