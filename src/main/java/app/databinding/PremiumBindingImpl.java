package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import app.binding.f_2;
import app.binding.i_2;

/**
 * Slot 0 holds the root ConstraintLayout and slot 1 the premium content FrameLayout, so 2 is
 * passed below.
 */
public class PremiumBindingImpl extends FrameBaseBinding {

    public static final i_2.i_3 includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_google_premium_content, 1);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public PremiumBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, i_2.t(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    public PremiumBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        z(root);
        q();
    }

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

    /**
     * Replaces the initial -1 with a single pending bit, and only then calls w().
     */
    @Override
    public void q() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        w();
    }
}
