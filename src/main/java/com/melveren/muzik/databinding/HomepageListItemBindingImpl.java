/*
 * Concrete binding for the homepage list item layout. A static table maps each child view id to a
 * slot in the array that mapBindings fills, and the second constructor hands those slots to the
 * parent's typed fields. The dirty-flag methods track whether a rebind is still pending. The
 * layout has no variables or observed fields, so a rebind does nothing beyond clearing the flag.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

/**
 * Homepage list item binding implementation.
 */
public class HomepageListItemBindingImpl extends HomepageListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root ConstraintLayout, so view ids take slots 1 through 8. The
        // slot number given here decides which constructor argument a view ends up in.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.iv_banner_type, 2);
        sViewsWithIds.put(R.id.tv_banner_type, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.ibtn_play, 6);
        sViewsWithIds.put(R.id.ibtn_add_favorite, 7);
        sViewsWithIds.put(R.id.ibtn_share, 8);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags;

    /**
     * Constructor
     *
     * @param bindingComponent Component
     * @param view             View
     */
    public HomepageListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots are requested: the root plus the eight views in the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public HomepageListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // R.id.ibtn_add_favorite maps to slot 7, so boundViews[7] becomes ibtnAddFavorite, while
        // slot 1 holds the banner image.
        super(bindingComponent, view, 0, (ImageButton) boundViews[7], (ImageButton) boundViews[6], (ImageButton) boundViews[8], (SimpleDraweeView) boundViews[1], (ImageView) boundViews[2], (TextView) boundViews[3], (TextView) boundViews[5], (TextView) boundViews[4]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        // The root's layout tag is cleared because it is only needed while mapping; setRootTag
        // then attaches this binding to the root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the value set at construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The layout observes no fields, so no change is ever handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
