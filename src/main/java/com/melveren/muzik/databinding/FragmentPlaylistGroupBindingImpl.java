/*
 * Concrete binding for the playlist-group layout. It fills eight slots, the root, one included
 * toolbar and six id-mapped views, and passes seven of them to the parent's fields. The root stays
 * in mboundView0. Two dirty bits drive rebinding: bit 0 records a change reported by the toolbar,
 * and bit 1 a full invalidation. Invalidation, pending checks, lifecycle owner and execution all
 * cascade into the toolbar binding.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class FragmentPlaylistGroupBindingImpl extends FragmentPlaylistGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Capacity 8 matches the eight-slot array that mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 contains a single centered_toolbar include, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"centered_toolbar"},
                new int[]{1}, new int[]{R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 2 to 7. For example, pb_loading maps to 7 and is later cast as the
        // ProgressBar argument.
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.cv_playlist_header, 3);
        sViewsWithIds.put(R.id.iv_playlist_group, 4);
        sViewsWithIds.put(R.id.tv_playlist_group_name, 5);
        sViewsWithIds.put(R.id.rv_special_group_playlists, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public FragmentPlaylistGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root, the toolbar include and the six ids, giving indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentPlaylistGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 fits the one case in onFieldChange(int, Object, int). Cast indices must agree
        // with sViewsWithIds.
        super(bindingComponent, root, 1
                , (CardView) bindings[3]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[7]
                , (RecyclerView) bindings[6]
                , (NestedScrollView) bindings[2]
                , (TextView) bindings[5]
                , (CenteredToolbarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the invalidation bit and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns flag 1 (0x2), discarding any earlier bits, including flag 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar too, so it rebinds in the next pass.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even with this binding's flags at
        // zero.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the method reports success for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so both bindings follow one lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar; other ids are not observed and return false.
                return onChangeViewToolbar((CenteredToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewToolbar(CenteredToolbarBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Flag 0 is added with OR so a pending full invalidation is kept; true signals
                    // that a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags reset first under the lock; any change during execution sets them anew.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings immediately, as part of this pass.
        ViewDataBinding.executeBindingsOn(this.viewToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
