/*
 * Declares final references to a layout holding a cover image drawn by a SimpleDraweeView and a
 * title label; the constructor passes the common binding arguments to ViewDataBinding and stores
 * both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DraweeTextBinding extends androidx.databinding.ViewDataBinding {
  public final SimpleDraweeView coverImage;

  public final TextView titleText;

  public DraweeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
  }
}
