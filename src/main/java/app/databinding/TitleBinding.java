/*
 * Keeps the single text view of its layout as a final field, which the inflating subclass sets
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * A layout that is a single text view.
 */
public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public TitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
