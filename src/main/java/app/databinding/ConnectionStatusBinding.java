/*
 * Binds a connection status row that has no variables. mapBindings fills two slots, the root
 * layout and the status text, and the constructor hands them to the ItemTextBinding base.
 * executeBindings has nothing to apply and only clears the dirty flag, so hasPendingBindings turns
 * false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveren.muzik.R;

public class ConnectionStatusBinding extends ItemTextBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by id. Slot 0, the root, is passed to the base, which exposes it as
        // rootLayout.
        sViewsWithIds.put(R.id.tv_connection_status, 1);
    }

    /**
     * All bits are set at first, and invalidateAll() narrows this to bit 1.
     */
    public long dirtyFlags = -1L;

    public ConnectionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ConnectionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // invalidateAll comes last, so it runs after the base has stored both views and the root
        // tag is cleared.
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (TextView)bindings[1]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
