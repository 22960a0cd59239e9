/*
 * Binds the verification code screen. mapBindings fills a six-slot array with the FrameLayout root
 * at 0 and the views named in viewIdMap at 1 to 5, and the second constructor passes them to
 * VerificationCodeBaseBinding. The root is tagged with this binding and invalidated at once. After
 * that, the only binding state is dirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melveren.muzik.R;

public class VerificationCodeBinding extends VerificationCodeBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sv, 1);
        viewIdMap.put(R.id.et_verification_code, 2);
        // tv_timer sits at slot 3 and tv_re_send at slot 4; the constructor passes 4 before 3
        // because the base class takes the resend text first.
        viewIdMap.put(R.id.tv_timer, 3);
        viewIdMap.put(R.id.tv_re_send, 4);
        viewIdMap.put(R.id.btn_continue, 5);
    }

    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public VerificationCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public VerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (EditText) bindings[2]
                , (ScrollView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does, as no view here takes a bound value.
            dirtyFlags = 0;
        }
    }
}
