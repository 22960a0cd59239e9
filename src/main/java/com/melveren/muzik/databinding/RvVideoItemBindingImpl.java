/*
 * Concrete binding for rv_video_item. The constructor maps the root plus four id'd views, hands
 * them to the parent in declaration order, clears the root tag, registers itself on the root, and
 * schedules a first rebind. The layout binds no variables, so executeBindings only zeroes the
 * dirty word and onFieldChange always returns false.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class RvVideoItemBindingImpl extends RvVideoItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * -1 marks everything dirty before construction finishes. invalidateAll then sets 1, and
     * executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;

    public RvVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four views at 1 to 4. For example, tv_song_name maps to 4
        // and becomes the tvSongName argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RvVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (SimpleDraweeView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Requesting a rebind here means a pending binding exists from the start, and it is
        // executed before the next frame is drawn.
        this.invalidateAll();
    }

    static {
        // These indexes must match the bindings[] positions and casts in the constructor:
        // frameLayout 1, iv_song 2, tv_performer_name 3, tv_song_name 4.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.iv_song, 2);
        sViewsWithIds.put(R.id.tv_performer_name, 3);
        sViewsWithIds.put(R.id.tv_song_name, 4);
    }

    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
