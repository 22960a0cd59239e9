/*
 * Concrete binding for the card item. mapBindings collects the CardView root and the icon and
 * title by id, and the superclass stores all three. The dirty flag tracks whether the empty rebind
 * has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public class QuickItemBindingImpl  extends QuickItemBinding  {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Two ids take slots 1 and 2, and slot 0 is the CardView root, which is why the array size
    // below is 3.
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_quick, 1);
        viewsWithIds.put(R.id.tv_quick, 2);
    }
    // Pending-binding flags; non-zero while a rebind is outstanding
    public long dirtyFlags = -1L;

    public QuickItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public QuickItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the card, so no separate root field is kept.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // card is the root view here, so this clears the root's tag before setRootTag stores this
        // binding on it.
        this.card.setTag(null);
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
