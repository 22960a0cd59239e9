/*
 * Builds the profile settings screen binding from an inflated tree rooted at a NestedScrollView.
 * mapBindings returns 28 slots, the root in slot 0 and 27 id-mapped views in 1 to 27; the
 * constructor casts each slot and passes them to the superclass in its parameter order, which
 * jumps around the slot numbers. The dirty flag only records that the empty bind pass is pending,
 * and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

public class ProfileSettingsBinding extends app.databinding.SettingsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Most menu entries come in pairs, a LinearLayout button id followed by its label id; for
     * example btn_help is slot 17 and txtHelp slot 18.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.guideline_left, 2);
        viewsWithIds.put(R.id.guideline_right, 3);
        viewsWithIds.put(R.id.tv_settings_title, 4);
        viewsWithIds.put(R.id.lyt_profil_area, 5);
        viewsWithIds.put(R.id.profile_image, 6);
        viewsWithIds.put(R.id.txtName, 7);
        viewsWithIds.put(R.id.btn_edit_profile, 8);
        viewsWithIds.put(R.id.btn_to_premium, 9);
        viewsWithIds.put(R.id.txtToPremium, 10);
        viewsWithIds.put(R.id.btn_change_password, 11);
        viewsWithIds.put(R.id.txtChangePassword, 12);
        viewsWithIds.put(R.id.btn_play_settings, 13);
        viewsWithIds.put(R.id.txtPlaySettings, 14);
        viewsWithIds.put(R.id.btn_application_settings, 15);
        viewsWithIds.put(R.id.txtApplicationSettings, 16);
        viewsWithIds.put(R.id.btn_help, 17);
        viewsWithIds.put(R.id.txtHelp, 18);
        viewsWithIds.put(R.id.btn_agreement_text, 19);
        viewsWithIds.put(R.id.txtAgreementText, 20);
        viewsWithIds.put(R.id.btn_contact_us, 21);
        viewsWithIds.put(R.id.txtContactUs, 22);
        viewsWithIds.put(R.id.btn_promotion_code, 23);
        viewsWithIds.put(R.id.txtPromotionCode, 24);
        viewsWithIds.put(R.id.btn_close, 25);
        viewsWithIds.put(R.id.txtClose, 26);
        // Slot 27, the last one, holds pgPremiumProgress, which the constructor casts to
        // RelativeLayout.
        viewsWithIds.put(R.id.pgPremiumProgress, 27);
    }
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ProfileSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is the root slot plus the 27 ids in viewsWithIds, so it grows with every id added
        // there.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }
    public ProfileSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: nine button LinearLayouts and the edit
        // TextView first (slots 19, 15, 11, 25, 21, 8, 17, 13, 23, 9), then the guidelines, back
        // button, profile area, progress layout and image, then eleven labels from the title in
        // slot 4. Many share a type, so a swapped pair compiles but ties a field to another row.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the layout tag the runtime put on the root for mapBindings; setRootTag then stores
        // this binding on the root instead.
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
