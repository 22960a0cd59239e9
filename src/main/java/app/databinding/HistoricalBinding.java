/*
 * Binds the history screen, whose layout includes a centered toolbar as a nested binding.
 * sIncludes tells mapBindings to put that include's binding in slot 1, and sViewsWithIds puts six
 * more views in slots 2 to 7. The nested binding resultPresenter is registered as contained, and
 * invalidateAll, executeBindings and hasPendingBindings each pass through to it, so the two stay
 * in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public class HistoricalBinding extends SearchResultBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 8 to match the bindings array length passed to androidx.databinding.ViewDataBinding.mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Index 0 is the root that declares the include. The toolbar binding lands in slot 1,
        // which is why the constructor casts bindings[1] to ToolbarBinding2.
        sIncludes.setIncludes(0, new String[]{"centered_toolbar"}, new int[]{1}, new int[]{R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srv_historical, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.rv_historical, 4);
        sViewsWithIds.put(R.id.pb_loading, 5);
        sViewsWithIds.put(R.id.pb_loading_more, 6);
        sViewsWithIds.put(R.id.layout_mini_player, 7);
    }

    public final LinearLayout root;
    public long dirtyFlags = -1L;

    public HistoricalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public HistoricalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot. Slot 1 becomes the toolbar binding argument, and slots 5 and 6
        // become the two progress bars in that order.
        super(bindingComponent, root, 1, (CardView)bindings[3], (LinearLayout)bindings[7], (ProgressBar)bindings[5], (ProgressBar)bindings[6], (RecyclerView)bindings[4], (SearchResultView)bindings[2], (ToolbarBinding2)bindings[1]);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.setContainedBinding(this.resultPresenter);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        // Clears this binding's flags first, then lets the nested binding run its own pending
        // work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.resultPresenter);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        // Invalidates the nested binding too, so one call refreshes both.
        this.resultPresenter.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are clear; the answer then comes from the
        // nested binding.
        return this.resultPresenter.hasPendingBindings();
    }
}
