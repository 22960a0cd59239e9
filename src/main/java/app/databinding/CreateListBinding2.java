/*
 * Builds a CreateListBinding from an already inflated create-list view.
 * ViewDataBinding.mapBindings walks the view tree and fills an eight-slot array: the root first,
 * then one slot per id in sViewsWithIds. The second constructor casts those slots into the
 * superclass fields. No variables are bound, so executeBindings only clears mDirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;

public class CreateListBinding2 extends CreateListBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * seven ids plus the root give the size 8 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.iv_create_list_exit, 3);
        sViewsWithIds.put(R.id.tv_create_list_title, 4);
        sViewsWithIds.put(R.id.tl_create_list_name, 5);
        sViewsWithIds.put(R.id.et_create_list_name, 6);
        sViewsWithIds.put(R.id.btn_create, 7);
    }
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings() returns true until executeBindings() or invalidateAll() overwrites it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout root;

    public CreateListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CreateListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked. Slots are passed in the
        // superclass's parameter order, not slot order: the button from slot 7, the edit text from
        // 6, the guidelines from 1 and 2, the exit icon from 3, the input layout from 5 and the
        // title from 4.
        super(bindingComponent, root, 0, (Button) bindings[7]
                , (TextInputEditText) bindings[6]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (ImageView) bindings[3]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared first, and then setRootTag stores this binding on the root
        // view so the binding can be found from that view later.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // The flag is set to 1 under the lock, and requestRebind() runs only after the lock is released.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
