/*
 * Binds an ApplicationSettingsBinding layout. mapBindings fills eight slots: slot 0 is the
 * ConstraintLayout root and slots 1 to 7 are the views in viewsWithIds. The second constructor
 * casts them into the superclass constructor. dirtyFlags is the only state: invalidateAll() sets
 * it to 1 and requests a rebind, hasPendingBindings() reports whether it is nonzero, and
 * executeBindings() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class ChangeAppIconBindingImpl extends ApplicationSettingsBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.txtchangeApplicationIconTitle, 3);
        viewsWithIds.put(R.id.txtchangeApplicationIconDescription, 4);
        viewsWithIds.put(R.id.new_sc_change_icon, 5);
        viewsWithIds.put(R.id.hrLine5, 6);
        viewsWithIds.put(R.id.btn_sleep_mode, 7);
    }

    public long dirtyFlags = -1L;
    public ChangeAppIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root plus the seven ids in viewsWithIds. The count has to grow
        // whenever the map does.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public ChangeAppIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, which is not slot order: slot
        // 7 comes first and slot 1 third. The three TextViews share a type, so swapping their
        // indexes compiles but attaches the wrong view to each field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        // Called last so that all view fields are assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // This binding has no included layout, so clearing its own flags is all executeBindings() does.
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
        // Called after the lock is released; the assignment alone is what gets guarded.
        requestRebind();
    }

}
