/*
 * Concrete binding that passes a RecyclerView and two ProgressBars to the RadioPersonMoodBinding
 * constructor and keeps the ConstraintLayout root. mapBindings fills a 4-slot array, with the root
 * at slot 0 and the three views with ids at the slots given in the static table. invalidateAll
 * sets the pending flag during construction and executeBindings clears it; no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioMoodBindingImpl extends RadioPersonMoodBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_radio_mood, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.pb_loading_more, 3);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public final ConstraintLayout root;

    public RadioMoodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public RadioMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both ProgressBars share a type, so only position separates slot 2 (pb_loading) from slot
        // 3 (pb_loading_more); the RecyclerView from slot 1 goes last.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (ProgressBar) bindings[3], (RecyclerView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
