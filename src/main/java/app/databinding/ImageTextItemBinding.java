/*
 * Abstract binding holding an image and a title text; the constructor forwards the component, root
 * view and local-field count to ViewDataBinding and keeps both views for a subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextItemBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView;
  public final TextView titleText;

  public ImageTextItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView titleText) {
    super(bindingComponent, view, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
