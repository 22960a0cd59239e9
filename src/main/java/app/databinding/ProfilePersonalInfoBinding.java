/*
 * Builds a ProfileCompleteBinding for the personal-info step from an inflated view. mapBindings
 * fills a seventeen-slot array, with the root in slot 0 and the sixteen ids of sViewsWithIds in
 * slots 1 to 16. The array constructor casts those slots into the superclass fields and then marks
 * the binding dirty. No variables are bound, so executeBindings only clears mDirtyFlags, which
 * hasPendingBindings and invalidateAll share under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;

public class ProfilePersonalInfoBinding extends ProfileCompleteBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its slot in the bindings array. The values run 1 to 16 without gaps,
     * which, with the root in slot 0, gives the 17 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.img_profile_step, 4);
        sViewsWithIds.put(R.id.tv_profile_complete_title, 5);
        sViewsWithIds.put(R.id.tv_profile_personal_info_title, 6);
        sViewsWithIds.put(R.id.text_field_profile_name, 7);
        sViewsWithIds.put(R.id.et_profile_name, 8);
        sViewsWithIds.put(R.id.text_field_profile_surname, 9);
        sViewsWithIds.put(R.id.et_profile_surname, 10);
        sViewsWithIds.put(R.id.tv_profile_gender_title, 11);
        sViewsWithIds.put(R.id.rg_gender_choose, 12);
        sViewsWithIds.put(R.id.rb_gender_man, 13);
        sViewsWithIds.put(R.id.rb_gender_woman, 14);
        sViewsWithIds.put(R.id.btn_profile_next, 15);
        sViewsWithIds.put(R.id.pb_loading, 16);
    }
    /**
     * -1L has all 64 bits set, so hasPendingBindings() reports pending changes until executeBindings() clears the flags or invalidateAll()
     * sets them to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout root;

    public ProfilePersonalInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ProfilePersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Several share a type:
        // the name and surname edit texts (8, 10), the guidelines (1, 2), the back and step images
        // (3, 4), the man and woman radio buttons (13, 14), the two input layouts (7, 9) and three
        // TextViews (5, 11, 6). A wrong slot within any of these groups still compiles.
        super(bindingComponent, root, 0, (Button) bindings[15]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[10]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[16]
                , (AppCompatRadioButton) bindings[13]
                , (AppCompatRadioButton) bindings[14]
                , (RadioGroup) bindings[12]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
        );
        // The layout's top element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        // This runs last, after root is assigned and tagged, so whatever requestRebind() does finds every
        // field set.
        invalidateAll();
    }

    /**
     * Only resets the flag. With localFieldCount 0 and no variables, no view is updated here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Checks the flag under the lock that guards every write to it, so any nonzero value, -1 or 1,
     * reports pending bindings.
     */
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
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind() is called only after the lock is released.
        requestRebind();
    }

}
