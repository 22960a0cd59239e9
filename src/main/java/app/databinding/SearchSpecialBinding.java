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

/**
 * Binds the search-special screen. Slot 0 of the bindings array is the root, and slots 1 to 14 are
 * the views mapped below.
 */
public class SearchSpecialBinding extends ListScreenBinding {
   
    public static final r0.i_2.i_3 sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Every slot number here must match the
     * index the constructor reads for that view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.ViewIds.guideline_left, 1);
        sViewsWithIds.put(R.ViewIds.guideline_right, 2);
        sViewsWithIds.put(R.ViewIds.imgPBGMuudLogo, 3);
        sViewsWithIds.put(R.ViewIds.textView7, 4);
        sViewsWithIds.put(R.ViewIds.txtSubTitle, 5);
        sViewsWithIds.put(R.ViewIds.et_search, 6);
        sViewsWithIds.put(R.ViewIds.rv_special, 7);
        sViewsWithIds.put(R.ViewIds.pb_loading, 8);
        sViewsWithIds.put(R.ViewIds.lytSelectedList, 9);
        sViewsWithIds.put(R.ViewIds.textView8, 10);
        sViewsWithIds.put(R.ViewIds.rv_selected_list, 11);
        sViewsWithIds.put(R.ViewIds.lyt_continue, 12);
        sViewsWithIds.put(R.ViewIds.textView12, 13);
        sViewsWithIds.put(R.ViewIds.textView11, 14);
    }
    // views
    public final ConstraintLayout rootView;

    public SearchSpecialBinding(r0.f_2 bindingComponent, View root) {
        // 15 is the slot count: the root at 0 plus the 14 mapped views. Adding a view means
        // raising this and adding its slot.
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public SearchSpecialBinding(r0.f_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 6 (et_search)
        // comes first. Each cast throws ClassCastException if the layout holds another view type
        // at that slot.
        super(bindingComponent, root, 0, (EditText) bindings[6], (Guideline) bindings[1], (Guideline) bindings[2],
                (ImageView) bindings[3], (RelativeLayout) bindings[12], (LinearLayout) bindings[9],
                (ProgressBar) bindings[8], (RecyclerView) bindings[11], (RecyclerView) bindings[7],
                (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[10],
                (TextView) bindings[5]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        z(root);
        q();
    }
    /**
     * Starts with all bits set. The constructor's call to q() replaces this with 1, and o() treats
     * any nonzero value as dirty.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags
    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    // reports whether any flag is still dirty
    @Override
    public boolean o() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public void q() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        w();
    }
}
