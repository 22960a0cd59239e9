/*
 * Binds the recently listened songs layout, which has no variables and no includes. The
 * constructor maps the root and five id-bearing views into six slots, passes them to the
 * superclass, and marks the binding dirty. Only bit 0x1 of mDirtyFlags is used. invalidateAll sets
 * it and executeBindings clears it, writing nothing to the views.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class FragmentMeLastListenSongsBindingImpl extends FragmentMeLastListenSongsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so each view slot comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the five ids take slots 1 to 5, matching the six slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_last_songs_see_all, 1);
        sViewsWithIds.put(R.id.rv_songs, 2);
        sViewsWithIds.put(R.id.layout_song_not_listened, 3);
        sViewsWithIds.put(R.id.btn_explore, 4);
        sViewsWithIds.put(R.id.pb_loading, 5);
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first execution.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMeLastListenSongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMeLastListenSongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange(int, Object, int) always
        // returns false. The slots are passed in superclass parameter order, for example
        // btnExplore from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Without observed fields, this single bit is the whole dirty state.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, so any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole execution, since no expressions are bound to these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
