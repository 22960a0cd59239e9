/*
 * Holds the views of a list screen with a RecyclerView and two ProgressBars, which
 * ViewDataBinding.mapBindings finds once, and tracks whether a rebind is pending. The public
 * constructor maps the view tree into an array. The second constructor hands the array's views to
 * the superclass and stores the root, then calls invalidateAll, so hasPendingBindings is true
 * until executeBindings clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public class ClipDetailLatestListBinding  extends AbstractFragmentClipDetailLatestListBinding  {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so these
    // ids take slots 1 to 3.
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rv_clip_detail_latest, 1);
        viewsWithIds.put(R.id.pb_loading, 2);
        viewsWithIds.put(R.id.pb_loading_more, 3);
    }
    @NonNull
    public final ConstraintLayout root;
    // Pending-binding flags; non-zero while a rebind is outstanding
    public long dirtyFlags = -1L;

    public ClipDetailLatestListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the array size: the root plus the three ids in the table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public ClipDetailLatestListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order: slot 2 (pb_loading) comes
        // first, then slot 3, then the RecyclerView from slot 1.
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything as dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound variables, so executing the bindings only clears the flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
