/*
 * Concrete binding for the last-listened-songs layout, which nests the binding of an included
 * toolbar layout. mapBindings fills nine slots using both the include table and the id table, and
 * the constructor passes those slots to the parent's fields. The toolbar is the only observed
 * local field: a change it reports sets dirty bit 1. The methods executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each act on this binding's own state and
 * also pass through to the toolbar binding.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public class LastListenSongsBindingImpl extends LastListenSongsBinding {

    /**
     * Sized to nine to match the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public LastListenSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public LastListenSongsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // localFieldCount is 1 because the toolbar is observed. Argument order follows the parent
        // constructor: slot 4 (card_view_last_listen_songs) becomes the first view argument, and
        // slot 1 holds the toolbar's binding object rather than a View.
        super(bindingComponent, view, 1, (CardView) boundViews[4], (LinearLayout) boundViews[2], (LinearLayout) boundViews[8], (ProgressBar) boundViews[7], (RecyclerView) boundViews[6], (SwipeRefreshLayout) boundViews[5], (SearchResultView) boundViews[3], (CenteredToolbarBinding) boundViews[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) boundViews[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Inside the root at slot 0, the include tagged centered_toolbar is bound from the
        // centered_toolbar layout into slot 1. This is why the views in the id table start at slot
        // 2.
        sIncludes.setIncludes(0, new String[]{"centered_toolbar"}, new int[]{1}, new int[]{R.layout.centered_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_last_listen_songs, 2);
        sViewsWithIds.put(R.id.srv_last_listen_songs, 3);
        sViewsWithIds.put(R.id.card_view_last_listen_songs, 4);
        sViewsWithIds.put(R.id.srl_last_listen_songs, 5);
        sViewsWithIds.put(R.id.rv_last_listen_songs, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.layout_song_not_listened, 8);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is watched; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewToolbar((CenteredToolbarBinding) object, fieldId);
    }

    private boolean onChangeViewToolbar(CenteredToolbarBinding centeredToolbarBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty; other toolbar field ids leave the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding's flags are cleared first, then the toolbar's pending bindings are run.
        ViewDataBinding.executeBindingsOn(this.viewToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending work for this binding.
        if (this.viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is a separate bit from the toolbar's bit 1. The toolbar is invalidated
            // before the rebind is requested, so both are refreshed.
            this.mDirtyFlags = 2;
        }
        this.viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar uses the same lifecycle as this binding.
        this.viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
