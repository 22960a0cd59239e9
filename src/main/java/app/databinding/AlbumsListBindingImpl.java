/*
 * Binds a list screen whose LinearLayout root contains an included centered_toolbar layout, a
 * RecyclerView and two ProgressBars. mapBindings fills five slots: 0 is the root, 1 is the binding
 * of the included layout (declared through includes), and 2 to 4 are the views in viewsWithIds.
 * The toolbar binding is registered as a child, and each lifecycle call is passed on to it.
 * executeBindings() runs the toolbar's bindings, hasPendingBindings() is true if either binding is
 * dirty, and invalidateAll() invalidates both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class AlbumsListBindingImpl extends ProgressRecyclerBinding {

    public final android.widget.LinearLayout root;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // IncludedLayouts is sized to the five slots. setIncludes records that the view in slot 0
        // includes centered_toolbar, whose binding goes into slot 1.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[] {"centered_toolbar"}, new int[] {1}, new int[] {R.layout.centered_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_albums, 2);
        viewsWithIds.put(R.id.pb_loading, 3);
        viewsWithIds.put(R.id.pb_loading_more, 4);
    }

    public long dirtyFlags = -1L;
    public AlbumsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public AlbumsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, and passes slot 1, cast to ToolbarBinding2, as the
        // included layout's binding.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ToolbarBinding2) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // setContainedBinding(toolbar) runs before setRootTag(root) and invalidateAll(), so the toolbar is handed over before the cascade
        // below reaches it.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included toolbar's bindings after this binding's own flags are cleared, outside
        // the lock.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar is dirty, so a caller
        // waiting on this binding also waits for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, not 1, then forwards invalidateAll() to the toolbar before calling requestRebind().
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        // This is one rebind request for this binding; the toolbar's work then runs through
        // executeBindings() above.
        requestRebind();
    }

}
