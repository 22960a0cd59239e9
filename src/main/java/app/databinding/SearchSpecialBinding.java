/*
 * Binds the special search screen. The constructor scans the root once for the 14 ids in
 * sViewsWithIds: guidelines, a logo, titles, a search field, the result and selected lists, a
 * progress bar, the selected-list section and a continue row with its texts. It passes them to
 * ListScreenBinding in that class's parameter order and keeps the root ConstraintLayout here. A
 * single dirty flag links the overrides: invalidateAll() sets it to 1 and requests a rebind,
 * executeBindings() resets it to 0 without updating views, and hasPendingBindings() reports
 * whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class SearchSpecialBinding extends ListScreenBinding {
   
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids fill slots 1 to 14 and the root takes slot 0, which is why mapBindings is asked
     * for 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.imgPBGMuudLogo, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.txtSubTitle, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.rv_special, 7);
        sViewsWithIds.put(R.id.pb_loading, 8);
        sViewsWithIds.put(R.id.lytSelectedList, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.rv_selected_list, 11);
        sViewsWithIds.put(R.id.lyt_continue, 12);
        sViewsWithIds.put(R.id.textView12, 13);
        sViewsWithIds.put(R.id.textView11, 14);
    }
    // views
    public final ConstraintLayout rootView;

    public SearchSpecialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public SearchSpecialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the search field at slot 6 comes first,
        // slot 11 (rv_selected_list) precedes slot 7 (rv_special), and the TextViews go in the
        // order 14, 13, 4, 10, 5. Renumbering an id here means updating the matching index in this
        // call.
        super(bindingComponent, root, 0, (EditText) bindings[6], (Guideline) bindings[1], (Guideline) bindings[2],
                (ImageView) bindings[3], (RelativeLayout) bindings[12], (LinearLayout) bindings[9],
                (ProgressBar) bindings[8], (RecyclerView) bindings[11], (RecyclerView) bindings[7],
                (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[10],
                (TextView) bindings[5]);
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) runs on the same view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() replaces this with 1, and hasPendingBindings() treats
     * any nonzero value as dirty.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                // The flag reset is the only work done; no view in this layout is written by the
                // binding.
                mDirtyFlags = 0L;
        }
    }

    // reports whether any flag is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Holding the lock for the read pairs with the synchronized writes in invalidateAll()
            // and executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind() is called after the lock is released, so the lock is never held
                // while the rebind is being requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
