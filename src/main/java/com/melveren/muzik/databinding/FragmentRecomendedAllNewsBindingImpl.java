/*
 * Concrete binding for fragment_recomended_all_news that locates the root, the included toolbar
 * and two id-bearing views in one pass, then keeps the toolbar in step with its own rebind cycle.
 * Each step here (invalidation, the pending check, the lifecycle owner and execution) first does
 * its own part and then forwards to the toolbar binding.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class FragmentRecomendedAllNewsBindingImpl extends FragmentRecomendedAllNewsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the toolbar include at 1, pb_loading at 2 and
        // rv_explore_all_news at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"centered_toolbar"},
            new int[] {1},
            new int[] {R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.rv_explore_all_news, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentRecomendedAllNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentRecomendedAllNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar comes from slot 1 even though it is the last constructor argument, so slot
        // order and argument order differ.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (CenteredToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Forwarding marks the toolbar dirty too, so the next pass rebinds it as well.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return viewToolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings observe under one lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }
}
