/*
 * Binds the profile screen layout. At construction it maps the root LinearLayout, nine views with
 * ids and one included toolbar binding into an 11-slot array and hands them to ProfilesBinding. It
 * declares no variables of its own. Its only observed local field is the included toolbar binding,
 * and a change there sets bit 0 of mDirtyFlags. invalidateAll, executeBindings, hasPendingBindings
 * and setLifecycleOwner each act on this binding and then on viewToolbar, so the toolbar's state
 * tracks the profile binding. Every read and write of mDirtyFlags holds the object's monitor.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ProfilesBindingImpl extends ProfilesBinding  {

    /**
     * Records the include inside the root view and is sized for 11 bindings in total.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their slot in the bindings array
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 0 is the slot of the root view that contains the include. The centered_toolbar
        // binding goes into slot 1, which the constructor casts to CenteredToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"centered_toolbar"},
            new int[] {1},
            new int[] {com.melveren.muzik.R.layout.centered_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 follow the root (0) and the toolbar (1). Each number must match the index
        // the constructor reads; for example, tv_username is put at 4 and read back as
        // bindings[4].
        sViewsWithIds.put(com.melveren.muzik.R.id.card_view, 2);
        sViewsWithIds.put(com.melveren.muzik.R.id.layout_username, 3);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_username, 4);
        sViewsWithIds.put(com.melveren.muzik.R.id.layout_email, 5);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_email, 6);
        sViewsWithIds.put(com.melveren.muzik.R.id.layout_phone, 7);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_phone, 8);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_credit_amount, 9);
        sViewsWithIds.put(com.melveren.muzik.R.id.lv_user_packages, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Walks the inflated tree once and fills the 11-slot array: the root, the included toolbar and
     * the nine views with ids. It then delegates to the array constructor.
     */
    public ProfilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProfilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for watching the included toolbar. The views
        // are passed in the superclass's parameter order rather than slot order, so bindings[5]
        // (layout_email) comes second.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.melveren.muzik.databinding.CenteredToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so hasPendingBindings reports true from construction until executeBindings()
        // clears it.
        invalidateAll();
    }

    /**
     * Flags are cleared under the lock before the toolbar is run. This binding has no expressions
     * of its own, so its whole pass is to execute the toolbar's pending bindings.
     */
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes both bindings rebind together. requestRebind only
        // schedules the pass and does not run it here.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to the included toolbar so it observes on the same lifecycle.
        this.viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true if any flag is set here or if the toolbar reports pending work. The lock covers
     * only the read of mDirtyFlags, not the toolbar call.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Declares no variables: it returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only local field 0, the toolbar, is handled. Any other id returns false, so no rebind is
     * asked for.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.melveren.muzik.databinding.CenteredToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0 and returns true, which tells the caller a rebind is due. Any other
     * field id leaves the flags as they are and returns false.
     */
    private boolean onChangeViewToolbar(com.melveren.muzik.databinding.CenteredToolbarBinding ViewToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // bit 0 marks a change in viewToolbar
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
