/*
 * Concrete binding for download_songs, whose static tables make mapBindings fill 7 slots. Slot 0
 * is the root LinearLayout, slot 1 is the included centered_toolbar binding, and slots 2 to 6 are
 * the views with ids, which the constructor casts into the superclass fields. The one observed
 * local field, number 0, is the toolbar binding. In mDirtyFlags, bit 0x1 records a change the
 * toolbar reports and bit 0x2 marks a full invalidation. executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each act on this binding and then pass the same action on to
 * the toolbar.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public class DownloadSongsBindingImpl extends DownloadSongsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the total number of slots and must equal the count that the constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the root's position: the include found inside the root is inflated from
        // R.layout.centered_toolbar, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"centered_toolbar"},
            new int[] {1},
            new int[] {R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The numbering decides each cast in the constructor; for example R.id.rv_download_songs
        // maps to slot 5, which is cast to RecyclerView.
        sViewsWithIds.put(R.id.layout_download_song, 2);
        sViewsWithIds.put(R.id.srv_download, 3);
        sViewsWithIds.put(R.id.card_view_downloads, 4);
        sViewsWithIds.put(R.id.rv_download_songs, 5);
        sViewsWithIds.put(R.id.layout_no_download_song, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public DownloadSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DownloadSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, the toolbar binding, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (CardView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (SearchResultView) bindings[3]
            , (CenteredToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Executes pending bindings of the included toolbar.
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // This binding clears its own flags first; the toolbar then does work only if it has
        // pending bindings of its own.
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar counts as pending here as well.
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
            // The value 2 sets bit 0x2, which is separate from the 0x1 bit that
            // onChangeViewToolbar sets.
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated before requestRebind(), so both bindings are dirty at that point.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe data against the same lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // Change callback for observed local fields; field 0 is the included toolbar.
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((CenteredToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(CenteredToolbarBinding binding, int localFieldId) {
        // Only field id 0, which data binding uses for a change to the whole object, dirties this
        // binding: flags of 0 become 1, and returning true asks for a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
