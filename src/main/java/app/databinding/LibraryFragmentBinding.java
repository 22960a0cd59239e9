/*
 * Concrete binding for the library screen, with liked-songs and last-listened sections, a search
 * component, a list of the user's lists and its progress bar. One constructor maps the view tree
 * into a 17-slot array; the other hands all seventeen entries, root included, to
 * AbstractFragmentLibraryMyListsBinding. No root field is stored here. After setup, invalidateAll
 * marks the binding dirty and requests a rebind that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public class LibraryFragmentBinding  extends AbstractFragmentLibraryMyListsBinding  {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Sixteen ids fill slots 1 to 16; slot 0 is the root, cast below to a NestedScrollView.
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.guideline_left, 1);
        viewsWithIds.put(R.id.guideline_right, 2);
        viewsWithIds.put(R.id.tv_library_create_list, 3);
        viewsWithIds.put(R.id.librarySearchComponent, 4);
        viewsWithIds.put(R.id.iv_library_search_icon, 5);
        viewsWithIds.put(R.id.cl_liked_songs, 6);
        viewsWithIds.put(R.id.iv_library_liked_songs, 7);
        viewsWithIds.put(R.id.tv_library_liked_songs_title, 8);
        viewsWithIds.put(R.id.tv_library_liked_song_count, 9);
        viewsWithIds.put(R.id.cl_last_listened_songs, 10);
        viewsWithIds.put(R.id.iv_library_last_listen_songs, 11);
        viewsWithIds.put(R.id.tv_library_last_listen_songs_title, 12);
        viewsWithIds.put(R.id.tv_library_last_listen_song_count, 13);
        viewsWithIds.put(R.id.tv_library_list_count_title, 14);
        viewsWithIds.put(R.id.rv_library_my_list, 15);
        viewsWithIds.put(R.id.my_list_progress, 16);
    }
    // Pending-binding flags; non-zero while a rebind is outstanding
    public long dirtyFlags = -1L;

    public LibraryFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the root plus sixteen ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }
    public LibraryFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as a NestedScrollView in the tenth position. The rest
        // follow the superclass parameter order; for example, the last-listened container (slot
        // 10) comes before the liked-songs one (slot 6).
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.melveren.muzik.search.component.SearchComponent) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag on the superclass's scrollView field before setRootTag stores this
        // binding on the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything as dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound variables, so executing the bindings only clears the flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
