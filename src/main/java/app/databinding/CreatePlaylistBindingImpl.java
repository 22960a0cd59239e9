/*
 * Maps the inflated layout into twenty slots and passes slots 1 to 19 to the base constructor as
 * typed views. The root is kept in rootLayout. dirtyFlags tracks whether a rebind is pending. The
 * binding has no variables, so a rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds activity_library_create_list_step_two: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class CreatePlaylistBindingImpl extends CreateListStepTwoBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Keys are view ids and values are slot indices. The numbers 1 to 19 must match the position of
   * each view among the base constructor's parameters, because the constructor below passes slot n
   * to the n-th view parameter.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.left_guideline, 4);
    sViewsWithIds.put(R.id.right_guideline, 5);
    sViewsWithIds.put(R.id.second_left_guideline, 6);
    sViewsWithIds.put(R.id.second_right_guideline, 7);
    sViewsWithIds.put(R.id.cover_image, 8);
    sViewsWithIds.put(R.id.list_image, 9);
    sViewsWithIds.put(R.id.album_image, 10);
    sViewsWithIds.put(R.id.song_image, 11);
    sViewsWithIds.put(R.id.more_image, 12);
    sViewsWithIds.put(R.id.share_image, 13);
    sViewsWithIds.put(R.id.like_image, 14);
    sViewsWithIds.put(R.id.play_image, 15);
    sViewsWithIds.put(R.id.title_text, 16);
    sViewsWithIds.put(R.id.subtitle_text, 17);
    sViewsWithIds.put(R.id.close_image, 18);
    sViewsWithIds.put(R.id.action_text, 19);
  }
  /**
   * All bits are set until the constructor's call to invalidateAll sets the value to 1.
   */
  public long dirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CreatePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 20 is the number of slots: the root in slot 0 plus the nineteen ids above. An id in the
    // layout that is missing from the map gets no slot.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
  }

  public CreatePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects. If a view in the layout has a
    // different class, for example if cover_image is not a ShapeableImageView, construction fails
    // with a ClassCastException.
    super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root while it was mapped. setRootTag then stores this binding
    // on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind runs outside the lock, so the lock is held only while the flag is written.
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
      // There are no variables to apply, so a rebind consists only of clearing the flag under the
      // same lock that invalidateAll uses.
      dirtyFlags = 0;
    }
  }
}
