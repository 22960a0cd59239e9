/*
 * Connects the favorite albums layout to its binding: view ids are mapped to slot numbers, the
 * views found in those slots are handed to the parent's fields, and the root is tagged. The layout
 * binds no variables, so the dirty-flag cycle only records that a rebind was requested, and
 * executeBindings has nothing to set.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class FragmentFavoriteAlbumsBindingImpl extends FragmentFavoriteAlbumsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot; slot 0 is the root, so the eight-slot array below holds the
        // root plus these seven views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_favorites, 1);
        sViewsWithIds.put(R.id.layout_favorites, 2);
        sViewsWithIds.put(R.id.layout_no_favorite_albums, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.pb_loading_more, 5);
        sViewsWithIds.put(R.id.rv_favorites, 6);
        sViewsWithIds.put(R.id.srl_my_favorites, 7);
    }
    /**
     * -1 sets every bit until invalidateAll narrows it to a single bit; 0 means nothing is
     * pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentFavoriteAlbumsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8 with the root and each
        // listed view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentFavoriteAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then stores this binding on the root view, so it can be looked up from that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right away, so the first executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this object's lock, here and in the two
        // methods below.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
