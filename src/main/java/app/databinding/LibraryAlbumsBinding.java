/*
 * Concrete binding for the library albums screen. The constructor scans the root once for the
 * seven ids in sViewsWithIds, passes the guidelines, search icon, search component, progress bar,
 * list and count text to LibraryMyAlbumsBinding, and keeps the root ConstraintLayout here.
 * invalidateAll() sets the dirty flag to 1 and requests a rebind, and executeBindings() only
 * resets it to 0. hasPendingBindings() reads the flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.search.component.SearchComponent;

public class LibraryAlbumsBinding extends LibraryMyAlbumsBinding {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7 and the root takes slot 0, hence the size 8 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.iv_library_albums_search_icon, 3);
        sViewsWithIds.put(R.id.libraryMyAlbumSearchComponent, 4);
        sViewsWithIds.put(R.id.tv_library_album_count_title, 5);
        sViewsWithIds.put(R.id.rv_library_albums, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
    }
    // views
    public final ConstraintLayout rootView;

    public LibraryAlbumsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LibraryAlbumsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LibraryMyAlbumsBinding's parameter order, not slot order: slot 7
        // (pb_loading) comes before slot 6 (the list), and slot 5, the album count title, is
        // passed last as tvAlbumCount.
        super(bindingComponent, root, 0, (Guideline) bindings[1], (Guideline) bindings[2],
                (ImageView) bindings[3], (SearchComponent) bindings[4], (ProgressBar) bindings[7],
                (RecyclerView) bindings[6], (TextView) bindings[5]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll() call replaces this with 1, and hasPendingBindings() treats
     * any nonzero value as dirty.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Sets no view property; the binding only tracks whether a rebind was requested.
                mDirtyFlags = 0L;
        }
    }

    // reports whether any flag is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll() and executeBindings() write under, so
            // a value set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
