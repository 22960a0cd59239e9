/*
 * Maps the inflated layout into ten slots and passes slots 1 to 9 to the base constructor as typed
 * views, one of them a SearchComponent. The root is kept in rootLayout. dirtyFlags starts at all
 * bits set, becomes 1 when the constructor invalidates, and is cleared by executeBindings, which
 * is the only work a rebind does here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds fragment_library_my_performers: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class LibraryPerformerBindingImpl extends MyPerformersBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Keys are view ids and values are slot indices. Slot 0 belongs to the root, and the numbers 1
   * to 9 follow the order of the base constructor's parameters.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.left_guideline, 1);
    sViewsWithIds.put(R.id.right_guideline, 2);
    sViewsWithIds.put(R.id.icon_image, 3);
    sViewsWithIds.put(R.id.search_component, 4);
    sViewsWithIds.put(R.id.loading_bar, 5);
    sViewsWithIds.put(R.id.secondary_loading_bar, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.title_text, 8);
    sViewsWithIds.put(R.id.empty_text, 9);
  }
  public long dirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LibraryPerformerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 10 is the number of slots: the root plus the nine ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
  }

  public LibraryPerformerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects. If the layout's view has a
    // different class, for example slot 4 is not a SearchComponent, construction throws a
    // ClassCastException.
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.melveren.muzik.search.component.SearchComponent) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root during mapping. setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending, so hasPendingBindings is true until executeBindings clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
