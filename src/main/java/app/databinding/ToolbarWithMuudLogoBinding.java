/*
 * Binds a toolbar layout with a Toolbar and a close ImageButton to ImageToolbarBinding.
 * mapBindings fills a 3-slot array from the root LinearLayout, and the array constructor casts the
 * two mapped slots into the superclass's order. dirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;

public class ToolbarWithMuudLogoBinding extends ImageToolbarBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_with_muud_logo, 1);
        viewsWithIds.put(R.id.toolbar_muud_close_x_img_btn, 2);
    }

    @NonNull
    public final LinearLayout root;

    public ToolbarWithMuudLogoBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 3 is the root plus the two mapped ids.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }

    public ToolbarWithMuudLogoBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The close button in slot 2 is passed before the Toolbar in slot 1, following the
        // superclass's parameter order.
        super(component, root, 0,
                (android.widget.ImageButton) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        // The -1 field initializer runs only after super returns. invalidateAll() then sets dirtyFlags to 1,
        // so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
