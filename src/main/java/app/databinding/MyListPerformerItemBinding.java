/*
 * Abstract holder for a SimpleDraweeView thumbnail and a title, with factories for
 * item_library_my_list_performer_layout. inflate supplies the default component from
 * DataBindingUtil to inflateWithComponent, which passes the parent and the attach flag through to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class MyListPerformerItemBinding extends androidx.databinding.ViewDataBinding {
  public final SimpleDraweeView thumbnailImage;
  public final TextView titleText;

  public MyListPerformerItemBinding(Object bindingComponent, View view, int localFieldCount, SimpleDraweeView thumbnailImage, TextView titleText) {
    super(bindingComponent, view, localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Deprecated
  public static MyListPerformerItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
    // Unlike the other factories shown, this one passes the parent through. LayoutInflater uses
    // the parent for the root's layout params and adds the root to it only when attachToParent is
    // true.
    return (MyListPerformerItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_library_my_list_performer_layout, viewGroup, attachToParent, bindingComponent);
  }

  public static MyListPerformerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Delegates to the deprecated overload, passing the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflateWithComponent(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
