/*
 * Concrete binding for newest_videos, which holds no bound expressions and forwards rebinding to
 * the included centered_toolbar binding. The constructor maps five slots, passes the typed views
 * to the base class, tags the root and calls invalidateAll, which sets bit 0x2, invalidates the
 * toolbar and schedules a rebind. A toolbar change reported with field id 0 sets bit 0x1.
 * executeBindings zeroes the flags before running the toolbar's pending bindings, and
 * hasPendingBindings is true while either binding still has work.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class NewestVideosBindingImpl extends NewestVideosBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, slot 1 is the centered_toolbar include built from its
        // layout id, and slots 2 to 4 are the ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"centered_toolbar"},
            new int[] {1},
            new int[] {com.melveren.muzik.R.layout.centered_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srv_video, 2);
        sViewsWithIds.put(R.id.rv_newest_videos, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NewestVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id srv_video lands in bindings[2], and the constructor below
        // casts that slot to SearchResultView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NewestVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewToolbar, watched as local field id 0, the only case
        // handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melveren.muzik.view.search.SearchResultView) bindings[2]
            , (com.melveren.muzik.databinding.CenteredToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view once its plain tag is cleared, so the binding can
        // be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Zeroing the flags first means a toolbar change raised during this call sets bit 0x1
        // again and requests another pass instead of being lost.
        androidx.databinding.ViewDataBinding.executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding may be clean while the included toolbar still has work, for example after
        // only the toolbar was invalidated.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any pending 0x1 toolbar bit. That change is still
                // covered, because the next line invalidates the toolbar binding directly.
                mDirtyFlags = 0x2L;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.melveren.muzik.databinding.CenteredToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.melveren.muzik.databinding.CenteredToolbarBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Setting the bit and returning true lets the base class request a rebind.
                        // Any field id other than 0 returns false and leaves the flags as they
                        // were.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so any lifecycle-aware observers it holds
        // follow this binding's lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
