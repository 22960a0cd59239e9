/*
 * Builds the support email binding from an inflated tree. Eleven ids map to slots 1 to 11 of a
 * twelve-slot array that ViewDataBinding.mapBindings fills, and every slot, including the root in
 * slot 0, is passed to the superclass. With no root field of its own, the class clears the tag
 * through the inherited rootScroll. Pending work is one dirty flag under the instance lock, set by
 * invalidateAll with a rebind request and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SendSupportEmailBindingImpl extends SendSupportEmailBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back_contact_us, 1);
        viewsWithIds.put(R.id.guideline_left, 2);
        viewsWithIds.put(R.id.guideline_right, 3);
        viewsWithIds.put(R.id.tv_contact_us_title, 4);
        viewsWithIds.put(R.id.tv_subject_title, 5);
        viewsWithIds.put(R.id.tl_spinner, 6);
        viewsWithIds.put(R.id.spinner_message_type, 7);
        viewsWithIds.put(R.id.tl_msg, 8);
        viewsWithIds.put(R.id.et_msg, 9);
        viewsWithIds.put(R.id.btn_send_support_email, 10);
        viewsWithIds.put(R.id.textViewPromotionCode, 11);
    }

    public SendSupportEmailBindingImpl(DataBindingComponent component, View root) {
        // Twelve slots: the root at 0 plus eleven mapped ids, reaching index 11.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includes, viewsWithIds));
    }
    public SendSupportEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ScrollView, goes in as the rootScroll parameter. The
        // AutoCompleteTextView comes from slot 7, the spinner_message_type id, and
        // textViewPromotionCode comes from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Reads the inherited field, which super(...) assigned from slot 0 just above.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value makes hasPendingBindings() return true. The constructor's invalidateAll() call sets it to 0x1.
     */
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
