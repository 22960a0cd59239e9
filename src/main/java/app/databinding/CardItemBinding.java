/*
 * Abstract binding that holds a card, its image and its title text; the constructor forwards the
 * component, root view and local-field count to ViewDataBinding and stores the three views as a
 * subclass supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {
  public final CardView cardView;
  public final ImageView imageView;
  public final TextView titleText;

  public CardItemBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, ImageView imageView, TextView titleText) {
    super(bindingComponent, view, localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
