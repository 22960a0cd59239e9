package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the tabbed main screen: the fragment container, the mini player slot and the tabs.
 */
public abstract class TabbedContainerBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout container;
  public final FrameLayout miniPlayerLayout;
  public final LinearLayout parentLayout;
  public final CoordinatorLayout coordinatorRoot;
  public final TabLayout tabLayout;

  public TabbedContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, FrameLayout miniPlayerLayout, LinearLayout parentLayout, CoordinatorLayout coordinatorRoot, TabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.miniPlayerLayout = miniPlayerLayout;
    this.parentLayout = parentLayout;
    this.coordinatorRoot = coordinatorRoot;
    this.tabLayout = tabLayout;
  }
}
