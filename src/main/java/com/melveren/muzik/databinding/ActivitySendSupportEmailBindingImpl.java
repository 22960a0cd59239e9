/*
 * Concrete binding for activity_send_support_email, the only binding here that owns a child: the
 * toolbar layout is included at slot 1 and handled as the MainToolbarBinding tooBar. Each
 * lifecycle step reaches that child. invalidateAll invalidates it, executeBindings runs its
 * pending bindings in the same pass, hasPendingBindings asks it too, and setLifecycleOwner passes
 * the owner on. Two dirty bits are written: 0x2 by invalidateAll and 0x1 when the child reports a
 * change.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melveren.muzik.R;

public class ActivitySendSupportEmailBindingImpl extends ActivitySendSupportEmailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total: 0 for the root LinearLayout, 1 for the included toolbar, and 2 to 4
        // for the id-bearing views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) contains one include tagged main_toolbar, inflated from
        // R.layout.main_toolbar into slot 1.
        sIncludes.setIncludes(0, new String[] {"main_toolbar"},
                new int[] {1}, new int[] {R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_message_type, 2);
        sViewsWithIds.put(R.id.et_msg, 3);
        sViewsWithIds.put(R.id.btn_send_support_email, 4);
    }


    /**
     * Bit 0x1 records a change reported by tooBar and bit 0x2 a full invalidate; -1 starts the
     * binding with every bit set.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivitySendSupportEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // 5 matches the slot count declared for sIncludes.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    public ActivitySendSupportEmailBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // A local field count of 1 means the toolbar binding is tracked as local field 0, the id
        // handled in onFieldChange(int, Object, int).
        super(_bindingComponent, _root, 1
                , (Button) _bindings[4]
                , (AppCompatEditText) _bindings[3]
                , (AppCompatSpinner) _bindings[2]
                , (MainToolbarBinding) _bindings[1]
        );
        // The root LinearLayout is slot 0, and its tag is cleared before setRootTag records this
        // binding on it.
        this.mboundView0 = (LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Sets the flags to 2, invalidates tooBar and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending work runs here, after this binding's flags are cleared, rather than
        // waiting for a separate pass of its own.
        ViewDataBinding.executeBindingsOn(tooBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding alone is enough to keep this binding pending.
        if (tooBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: after this line the flags are 2 (0b10); a toolbar change then ORs in 0x1 to
            // give 3, and executeBindings returns them to 0.
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind also rebinds the toolbar.
        tooBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is tooBar; any other id is not tracked and returns false.
            case 0 :
                return onChangeTooBar((MainToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTooBar(MainToolbarBinding TooBar, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings use one lifecycle.
        tooBar.setLifecycleOwner(lifecycleOwner);
    }
}
