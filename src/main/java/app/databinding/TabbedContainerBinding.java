/*
 * Extends the existing main-screen binding with two more view references. It forwards the
 * container, the mini player slot, the coordinator and the tabs to the parent constructor, and
 * keeps parentLayout and coordinatorRoot here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the tabbed main screen: the fragment container, the mini player slot and the tabs. It
 * is the older ActivityMainTabbedBinding too, which holds those.
 */
public abstract class TabbedContainerBinding extends com.melveren.muzik.databinding.ActivityMainTabbedBinding {
  public final LinearLayout parentLayout;
  public final CoordinatorLayout coordinatorRoot;

  public TabbedContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, FrameLayout miniPlayerLayout, LinearLayout parentLayout, CoordinatorLayout coordinatorRoot, TabLayout tabLayout) {
    // coordinatorRoot is passed up and also stored below, so both references point to the same
    // view.
    super(bindingComponent, root, localFieldCount, container, miniPlayerLayout, coordinatorRoot, tabLayout);
    this.parentLayout = parentLayout;
    this.coordinatorRoot = coordinatorRoot;
  }
}
