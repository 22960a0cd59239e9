/*
 * Builds the web page binding: mapBindings returns three slots, the LinearLayout root in slot 0,
 * the progress bar in 1 and the WebView in 2, and the constructor casts each into place.
 * invalidateAll sets the dirty flag and requests a rebind; executeBindings, with no expressions to
 * apply, just clears it, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

public class WebPageBinding extends app.databinding.WebPageBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.mc_progressbar, 1);
        viewsWithIds.put(R.id.mc_webview, 2);
    }
    public final android.widget.LinearLayout mboundView0;

    public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two ids in viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                            return true;
                    }
            }
            return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset; no view is written, so a rebind leaves the page and progress bar
        // as callers left them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
