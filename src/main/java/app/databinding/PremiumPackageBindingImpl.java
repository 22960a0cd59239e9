/*
 * Binds an AddPhoneBinding layout: a NestedScrollView root with thirteen identified views, among
 * them an AddPhoneComponent, a ListView and a ProgressBar. mapBindings fills fourteen slots. The
 * second constructor casts slots 1 to 13 into the superclass and keeps slot 0 as root. No
 * expressions are evaluated, so dirtyFlags alone records pending work: invalidateAll() sets it and
 * schedules a rebind, executeBindings() clears it, and hasPendingBindings() reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class PremiumPackageBindingImpl extends AddPhoneBinding {

    public final androidx.core.widget.NestedScrollView root;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lytSubscribe, 1);
        viewsWithIds.put(R.id.imgPBGCloseButton, 2);
        viewsWithIds.put(R.id.seperator, 3);
        viewsWithIds.put(R.id.lyt_premium_package_content, 4);
        viewsWithIds.put(R.id.imgPremiumSmallIcon, 5);
        viewsWithIds.put(R.id.txtPackageTitle, 6);
        viewsWithIds.put(R.id.txtPackageDescription, 7);
        viewsWithIds.put(R.id.addPhoneComponent, 8);
        viewsWithIds.put(R.id.lytBackground, 9);
        viewsWithIds.put(R.id.txtPBGTitle2, 10);
        viewsWithIds.put(R.id.lyt_package_content, 11);
        viewsWithIds.put(R.id.lstPackageFeatures, 12);
        viewsWithIds.put(R.id.pbPremiumResult, 13);
    }

    public long dirtyFlags = -1L;
    public PremiumPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root plus the thirteen ids in viewsWithIds. The count must
        // cover every slot number the map uses.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    public PremiumPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order, beginning with slot 8 and ending
        // with slot 6. The two LinearLayouts and three TextViews share types, so swapping their
        // indexes compiles but binds the wrong views.
        super(bindingComponent, root, 0
            , (com.melveren.muzik.components.addphone.AddPhoneComponent) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ListView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.root = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
