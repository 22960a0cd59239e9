/*
 * Holds the picture and name views of one row, and can inflate that row's layout through data
 * binding. The subclass that maps the layout fills the two final fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

/**
 * Views of a liked performer item: the picture and the name.
 */
public abstract class LikedPerformerItemBinding extends androidx.databinding.ViewDataBinding {
  public final ShapeableImageView performerImage;
  public final TextView performerName;

  public LikedPerformerItemBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView performerImage, TextView performerName) {
    super(bindingComponent, root, localFieldCount);
    this.performerImage = performerImage;
    this.performerName = performerName;
  }

  /**
   * Returns the binding's root view. This is a method of the binding, not the View method with the
   * same name.
   */
  public View getRootView() {
    return getRoot();
  }

  /**
   * Inflates item_liked_performer_layout with the default binding component. If attachToParent is
   * true, the row is added to parent as well as returned.
   */
  public static LikedPerformerItemBinding inflateLayout(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_liked_performer_layout, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
