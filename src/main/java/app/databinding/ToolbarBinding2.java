package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Abstract holder for a toolbar and its title. UserPackagesBinding receives one as its included
 * layout.
 */
public abstract class ToolbarBinding2 extends r0.i_2 {
  public final Toolbar toolbar;
  public final TextView titleText;

  public ToolbarBinding2(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, TextView titleText) {
    super(bindingComponent, view, localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
