package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Abstract holder for a toolbar and its title. UserPackagesBinding receives one as its included
 * layout. It is the older CenteredToolbarBinding too, so the layouts of both families that include
 * centered_toolbar get this binding.
 */
public abstract class ToolbarBinding2 extends com.melveren.muzik.databinding.CenteredToolbarBinding {
  public final TextView titleText;

  public ToolbarBinding2(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, TextView titleText) {
    super(bindingComponent, view, localFieldCount, toolbar, titleText);
    this.titleText = titleText;
  }
}
