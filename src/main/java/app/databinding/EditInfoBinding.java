/*
 * Connects the edit-profile layout's views to a binding object that has no bound variables. A
 * static table maps each view id to a slot index, and ViewDataBinding.mapBindings walks the root
 * view to fill a 29-slot array: slot 0 is the root ScrollView and slots 1 to 28 are the views in
 * the table. The array constructor casts each slot to its widget type, hands the views to the
 * superclass, then marks the binding dirty. dirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

public class EditInfoBinding extends ProfileInfoEditBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and only the id table
     * places views.
     */
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll() overwrites it with 1
     * before the object is returned.
     */
    public long dirtyFlags = -1;

    static {
        // Each value is the slot in the bindings array for that view id. Values must be unique and
        // stay within 1 to 28, below the size of 29 passed to mapBindings; otherwise one view
        // overwrites another or falls outside the array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.guideline_left, 2);
        viewsWithIds.put(R.id.guideline_right, 3);
        viewsWithIds.put(R.id.tv_edit_info_title, 4);
        viewsWithIds.put(R.id.iv_edit_info_current_image, 5);
        viewsWithIds.put(R.id.iv_choose_or_take_photo, 6);
        viewsWithIds.put(R.id.tv_edit_info_user_name, 7);
        viewsWithIds.put(R.id.iv_edit_info_premium_icon, 8);
        viewsWithIds.put(R.id.tv_edit_info_premium_text, 9);
        viewsWithIds.put(R.id.tl_edit_info_name, 10);
        viewsWithIds.put(R.id.et_edit_info_name, 11);
        viewsWithIds.put(R.id.tl_edit_info_surname, 12);
        viewsWithIds.put(R.id.et_edit_info_surname, 13);
        viewsWithIds.put(R.id.change_password_fragment, 14);
        viewsWithIds.put(R.id.tv_edit_info_birthday_text, 15);
        viewsWithIds.put(R.id.linear_date_info, 16);
        viewsWithIds.put(R.id.tl_birth_day, 17);
        viewsWithIds.put(R.id.et_birth_day, 18);
        viewsWithIds.put(R.id.tl_birth_month, 19);
        viewsWithIds.put(R.id.et_birth_month, 20);
        viewsWithIds.put(R.id.tl_birth_year, 21);
        viewsWithIds.put(R.id.et_birth_year, 22);
        viewsWithIds.put(R.id.tv_edit_info_gender_title, 23);
        viewsWithIds.put(R.id.rg_edit_info_gender_choose, 24);
        viewsWithIds.put(R.id.rb_gender_woman, 25);
        viewsWithIds.put(R.id.rb_gender_man, 26);
        viewsWithIds.put(R.id.btn_edit_info_save, 27);
        viewsWithIds.put(R.id.pb_loading, 28);
    }

    @NonNull
    public final ScrollView root;

    public EditInfoBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 29 is one slot for the root plus the 28 ids in viewsWithIds.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 29, includes, viewsWithIds));
    }

    public EditInfoBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slot 27
        // (btn_edit_info_save) is passed first and slot 28 (pb_loading) fifteenth. Slot 0, the
        // root, is not passed on. The third argument, 0, is the local field count, in line with
        // there being no bound variables.
        super(component, root, 0,
                (android.widget.TextView) bindings[27]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.AutoCompleteTextView) bindings[18]
                , (android.widget.AutoCompleteTextView) bindings[20]
                , (android.widget.AutoCompleteTextView) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
                , (android.widget.ProgressBar) bindings[28]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[26]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[25]
                , (android.widget.RadioGroup) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // The cast fails unless the layout's root view is a ScrollView.
        this.root = (ScrollView) bindings[0];
        // Clears the tag the layout gave the root before setRootTag stores this binding on it, so
        // the binding can later be found from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so the first executeBindings after
        // construction has work to clear.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables to apply, clearing the flags is the whole job; the lock keeps it from
        // interleaving with invalidateAll on another thread.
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
        synchronized (this) {
            // The flag is set before requestRebind is called, so hasPendingBindings already
            // reports true by the time the rebind is scheduled.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
