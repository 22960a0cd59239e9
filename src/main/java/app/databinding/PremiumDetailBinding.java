/*
 * Binds the premium detail screen. The constructor scans the root once for the 29 ids in
 * sViewsWithIds, which cover a scrolling subscription panel with a close button, cover and logo
 * images, titles, a feature list, a student section with ID number and birth date fields plus
 * their alert texts, an agreements component, a progress bar and a purchase card. It passes those
 * views to RegisterFormBinding in that class's parameter order and keeps the root ConstraintLayout
 * here. A single dirty flag ties the overrides together: invalidateAll() sets it and requests a
 * rebind, executeBindings() clears it without touching views, and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.components.AgreementsComponent;

public class PremiumDetailBinding extends RegisterFormBinding {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots are numbered 1 to 29 in the order below, and slot 0 is the root, so mapBindings is
     * asked for 30 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_premium_detail_fragment, 1);
        sViewsWithIds.put(R.id.lytSubscribe, 2);
        sViewsWithIds.put(R.id.imgPBGCloseButton, 3);
        sViewsWithIds.put(R.id.generalTitle, 4);
        sViewsWithIds.put(R.id.lytBackground, 5);
        sViewsWithIds.put(R.id.imgCover, 6);
        sViewsWithIds.put(R.id.img_muud_logo, 7);
        sViewsWithIds.put(R.id.txtPBGName, 8);
        sViewsWithIds.put(R.id.txtSubTitle, 9);
        sViewsWithIds.put(R.id.lyt_package_content, 10);
        sViewsWithIds.put(R.id.lstPackageFeatures, 11);
        sViewsWithIds.put(R.id.lyt_student_package_detail_section, 12);
        sViewsWithIds.put(R.id.tv_edit_info_tcnumber_text, 13);
        sViewsWithIds.put(R.id.tl_edit_info_tcnumber, 14);
        sViewsWithIds.put(R.id.et_edit_info_tcnumber, 15);
        sViewsWithIds.put(R.id.tv_tcnumber_alert, 16);
        sViewsWithIds.put(R.id.linear_date_info, 17);
        sViewsWithIds.put(R.id.tl_birth_day, 18);
        sViewsWithIds.put(R.id.et_birth_day, 19);
        sViewsWithIds.put(R.id.tl_birth_month, 20);
        sViewsWithIds.put(R.id.et_birth_month, 21);
        sViewsWithIds.put(R.id.tl_birth_year, 22);
        sViewsWithIds.put(R.id.et_birth_year, 23);
        sViewsWithIds.put(R.id.tv_birthday_alert, 24);
        sViewsWithIds.put(R.id.txtPBGContent, 25);
        sViewsWithIds.put(R.id.googlePaymentAgreementComponent, 26);
        sViewsWithIds.put(R.id.pbPremiumSale, 27);
        sViewsWithIds.put(R.id.cl_buy_google, 28);
        sViewsWithIds.put(R.id.btnBuyGoogleSubscribe, 29);
    }
    // views
    public final ConstraintLayout rootView;

    public PremiumDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public PremiumDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 29
        // (btnBuyGoogleSubscribe) is cast to CardView and passed first, slot 28 second, then the
        // three birth date fields at slots 19, 21 and 23. A change to the id list must keep both
        // the slot numbers and these casts in step.
        super(bindingComponent, root, 0, (CardView) bindings[29], (ConstraintLayout) bindings[28],
                (AutoCompleteTextView) bindings[19], (AutoCompleteTextView) bindings[21],
                (AutoCompleteTextView) bindings[23], (TextInputEditText) bindings[15], (TextView) bindings[4],
                (AgreementsComponent) bindings[26], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageButton) bindings[3], (LinearLayoutCompat) bindings[17], (ListView) bindings[11],
                (CardView) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[12],
                (ConstraintLayout) bindings[2], (ProgressBar) bindings[27], (NestedScrollView) bindings[1],
                (TextInputLayout) bindings[18], (TextInputLayout) bindings[20], (TextInputLayout) bindings[22],
                (TextInputLayout) bindings[14], (TextView) bindings[24], (TextView) bindings[13],
                (TextView) bindings[16], (TextView) bindings[25], (TextView) bindings[8], (TextView) bindings[9]);
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) is called on the same view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set at start. The constructor's invalidateAll() call replaces this with 1, and hasPendingBindings() reports
     * dirty while any bit is set.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Resetting the flag is the whole effect; none of the 29 views is updated here.
                mDirtyFlags = 0L;
        }
    }

    // reports whether any flag is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronized so that a flag written by invalidateAll() on another thread is visible
            // to this read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 1 rather than OR-ing bits; 1 is the only value any method here sets
                // besides 0, so any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
