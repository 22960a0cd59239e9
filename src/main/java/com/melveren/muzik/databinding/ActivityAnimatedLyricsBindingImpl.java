/*
 * Concrete binding for activity_animated_lyrics: it finds the root and eleven id-bearing views
 * through mapBindings and passes them to the base constructor. It tracks only whether a rebind is
 * pending. With no variables or observed fields, executeBindings does nothing but clear
 * mDirtyFlags. The cycle is invalidateAll marking the binding dirty, requestRebind scheduling a
 * pass, and that pass resetting the flags to 0.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityAnimatedLyricsBindingImpl extends ActivityAnimatedLyricsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_song_list_large, 1);
        sViewsWithIds.put(R.id.animation_song_singer_layout, 2);
        sViewsWithIds.put(R.id.iv_song_list_small, 3);
        sViewsWithIds.put(R.id.tv_song_name, 4);
        sViewsWithIds.put(R.id.tv_performer_name, 5);
        sViewsWithIds.put(R.id.nscroolview_lyrics1, 6);
        sViewsWithIds.put(R.id.tv_song_lyrics1, 7);
        sViewsWithIds.put(R.id.tv_song_lyrics_animation, 8);
        sViewsWithIds.put(R.id.nscroolview_lyrics2, 9);
        sViewsWithIds.put(R.id.tv_song_lyrics2, 10);
        sViewsWithIds.put(R.id.animation_song_lyrics_nota, 11);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityAnimatedLyricsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // 12 is one past the highest slot in sViewsWithIds, and the mapped array goes straight to
        // the three-argument constructor.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityAnimatedLyricsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 0 means nothing here is observed. Each cast reads the slot
        // sViewsWithIds gave that id; for example, slot 11 for R.id.animation_song_lyrics_nota
        // becomes the GifImageView argument.
        super(_bindingComponent, _root, 0
                , (GifImageView) _bindings[11]
                , (LinearLayout) _bindings[2]
                , (ImageView) _bindings[1]
                , (ImageView) _bindings[3]
                , (NestedScrollView) _bindings[6]
                , (NestedScrollView) _bindings[9]
                , (TextView) _bindings[5]
                , (TextView) _bindings[7]
                , (TextView) _bindings[10]
                , (TextView) _bindings[8]
                , (TextView) _bindings[4]
        );
        this.mboundView0 = (FrameLayout) _bindings[0];
        // The root's tag is cleared first, so it is already empty when setRootTag records this
        // binding on the view and invalidateAll schedules a pass.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings returns
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views; the flags are reset under the same lock that
            // invalidateAll and hasPendingBindings take on this object.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 written
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No local fields are observed (count 0), so no change ever dirties this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything, as this binding declares no
        // variables.
        return true;
    }
}
