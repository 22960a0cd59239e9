/*
 * Concrete binding for the web page layout. Three ids map to slots 1 to 3 of a four-slot array
 * that mapBindings fills, and the constructor casts them into the base's progress bar, web view
 * and toolbar arguments. It binds no data, so its single dirty bit only tracks whether a rebind is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;

public class StageWebBinding extends StageWebBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.stage_web_view, 3);
    }

    public final LinearLayout container;
    public long dirtyFlags = -1L;

    public StageWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StageWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slots 2, 3 and 1 supply progressBar, webView and
        // toolbar in the base.
        super(bindingComponent, root, 0, (ProgressBar)bindings[2], (WebView)bindings[3], (Toolbar)bindings[1]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // Called last, once every field is set, so the requested rebind sees a complete binding.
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
