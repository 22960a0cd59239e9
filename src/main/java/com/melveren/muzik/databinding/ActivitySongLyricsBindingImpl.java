/*
 * Builds the lyrics screen binding from an inflated view tree. A static table maps each view id to
 * a slot, mapBindings fills a seven-slot array from the hierarchy, and the constructor hands those
 * slots to the parent class as typed views. With no variables or observed fields, the dirty flags
 * only record whether a rebind was requested, and executing bindings just clears them.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

public class ActivitySongLyricsBindingImpl extends ActivitySongLyricsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_song_list_large, 1);
        sViewsWithIds.put(R.id.iv_song_list_small, 2);
        sViewsWithIds.put(R.id.tv_song_name, 3);
        sViewsWithIds.put(R.id.tv_performer_name, 4);
        sViewsWithIds.put(R.id.tv_song_lyrics, 5);
        sViewsWithIds.put(R.id.btn_eslik_et, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivitySongLyricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slot 0, the root FrameLayout, plus the six id slots. For example,
        // R.id.tv_song_name is put in slot 3 and passed on as tvSongName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySongLyricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view's plain tag; setRootTag then records this binding on the root view so it
        // can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones starting value of mDirtyFlags
        // is replaced here by 1, marking one pending rebind.
        invalidateAll();
    }

    // Runs the pending bindings; there is nothing to bind, so it only clears the flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    // No observed fields in this layout
    @Override
    public boolean onFieldChange(int variableId, Object variable, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id without storing anything, as this binding holds no
        // variable fields.
        return true;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
