/*
 * Concrete binding for the newest videos layout with an included centered toolbar. mapBindings
 * fills five slots: the root container at 0, the toolbar's nested binding from the include at 1,
 * and three views by id. includedToolbar is registered as a contained binding, and this class
 * forwards invalidation, execution and pending checks to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public class NewestVideosIncludeBinding extends NewestVideosBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five matches the slot count in the mapBindings call. Index 0 is the root layout that
        // declares the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"centered_toolbar"}, new int[]{1}, new int[]{R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srv_video, 2);
        sViewsWithIds.put(R.id.rv_newest_videos, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public final LinearLayout container;
    public long dirtyFlags = -1L;

    public NewestVideosIncludeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NewestVideosIncludeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ProgressBar)bindings[4], (RecyclerView)bindings[3], (SearchResultView)bindings[2], (ToolbarBinding2)bindings[1]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        // Registers the nested toolbar binding with the library before invalidateAll, which then
        // invalidates it as well.
        this.setContainedBinding(this.includedToolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        // This binding has nothing of its own to apply, so after clearing its flag the toolbar
        // runs its own bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if either this binding or the toolbar still has work.
        return this.includedToolbar.hasPendingBindings();
    }
}
