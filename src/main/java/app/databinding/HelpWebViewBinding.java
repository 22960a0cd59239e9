/*
 * Binds the help screen's web view layout, extending WebViewFragmentBinding with the view lookup
 * for a ConstraintLayout root. mapBindings fills a 7-slot array using the id table. The array
 * constructor casts slots 1 to 6 into the superclass's guideline, back button, progress bar, title
 * and WebView fields. dirtyFlags records whether a rebind is pending; with no variables bound,
 * executing bindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

public class HelpWebViewBinding extends WebViewFragmentBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.guideline_left, 3);
        viewsWithIds.put(R.id.guideline_right, 4);
        viewsWithIds.put(R.id.wv_help_activity, 5);
        viewsWithIds.put(R.id.pb_help_loading, 6);
    }

    @NonNull
    public final ConstraintLayout root;

    public HelpWebViewBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 7 is root slot 0 plus the six mapped ids.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }

    public HelpWebViewBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // WebViewFragmentBinding takes bottomGuideline first and topGuideline second. So
        // guideline_left (slot 3) lands in bottomGuideline and guideline_right (slot 4) in
        // topGuideline. Reorder these only together with that constructor's parameters.
        super(component, root, 0,
                (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (WebView) bindings[5]
        );
        // Casting slot 0 fails unless the layout's root is a ConstraintLayout.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings() reports pending work until executeBindings() runs.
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
