/*
 * Binds a premium-offer layout to ContentListBinding. The layout has a header holding a text and
 * an arrow image, an info LinearLayout, a button, a progress bar and a RecyclerView. The
 * view-based constructor runs mapBindings over the root LinearLayout to fill an 8-slot array. The
 * array constructor casts slots 1 to 7 into the superclass's order, then marks itself dirty.
 * dirtyFlags is the only state and is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

public class PassPremiumBinding extends ContentListBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayoutPremium, 1);
        viewsWithIds.put(R.id.tv_pass_premium_text, 2);
        viewsWithIds.put(R.id.imageViewDownArrow, 3);
        viewsWithIds.put(R.id.linearLayoutPremiumInfo, 4);
        viewsWithIds.put(R.id.buttonPassPremium, 5);
        viewsWithIds.put(R.id.pb_loading, 6);
        viewsWithIds.put(R.id.rvHome, 7);
    }

    @NonNull
    public final LinearLayout root;

    public PassPremiumBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 8 is the root slot plus the seven mapped ids.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }

    public PassPremiumBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 5 (buttonPassPremium) is passed first and slot 2, the text view, last. Each cast
        // must match the layout's widget type; for example, slot 1 (linearLayoutPremium) must be a
        // ConstraintLayout or the cast throws.
        super(component, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole execution.
            dirtyFlags = 0;
        }
    }

    /**
     * True while any bit of dirtyFlags is set; only executeBindings() clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only value set after construction; with no variables there is no other bit
            // to mark.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
