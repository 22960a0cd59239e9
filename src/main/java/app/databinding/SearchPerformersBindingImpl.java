/*
 * Finds the performer search screen's views in an inflated root, stores them in the parent's
 * fields and keeps the ConstraintLayout root as rootLayout. mapBindings walks the tree into a
 * seventeen-slot array, with the root in slot 0 and the sixteen ids of sViewsWithIds in slots 1 to
 * 16. The array constructor casts each slot, clears the root's mapping tag, tags the root with
 * this binding and calls invalidateAll. Nothing is bound from data, so the scheduled
 * executeBindings pass only clears dirtyFlags.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class SearchPerformersBindingImpl extends SearchPerformersBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers do not follow the parent's field order, so the constructor reads them out of
     * sequence. For example, R.id.lyt_continue at slot 14 becomes continueLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.imgPBGMuudLogo, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.txtPerformeSubTitle, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.rv_special, 7);
        sViewsWithIds.put(R.id.pb_loading, 8);
        sViewsWithIds.put(R.id.pb_loading_more, 9);
        sViewsWithIds.put(R.id.search_performes_loading, 10);
        sViewsWithIds.put(R.id.lytSelectedList, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.rv_selected_list, 13);
        sViewsWithIds.put(R.id.lyt_continue, 14);
        sViewsWithIds.put(R.id.textView12, 15);
        sViewsWithIds.put(R.id.tv_chosen_special_genre, 16);
    }
    /**
     * All ones at start, 1 after the constructor's invalidateAll, and 0 once executeBindings has
     * run.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SearchPerformersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus sixteen views with ids, and it must exceed the highest slot read
        // below, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SearchPerformersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must equal the slot that sViewsWithIds gives the matching id. For
        // example, searchInput takes slot 6, R.id.et_search, and continueLabel takes slot 15,
        // R.id.textView12.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (ProgressBar) bindings[8]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[7]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            );
        // The cast requires the layout's root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1 under the lock, then requestRebind schedules the pass that calls
        // executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
