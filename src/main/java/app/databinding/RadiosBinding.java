/*
 * Declares typed references to a radios screen with a header, back button, title, tabs, ViewPager2
 * and mini-player container, and inflates that screen through data binding. inflate fills in the
 * default binding component and defers to the deprecated inflateWithComponent. That method
 * inflates fragment_radios detached from any parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public abstract class RadiosBinding extends androidx.databinding.ViewDataBinding {
  /**
   * When built by NewRadioBindingImpl, this holds the header ConstraintLayout, not the layout's
   * outermost view.
   */
  public final ConstraintLayout rootLayout;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final Guideline newRightGuideline;

  public final Guideline newLeftGuideline;

  public final ImageButton backButton;

  public final LinearLayout miniPlayerLayout;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  /**
   * NewRadioBindingImpl passes, in parameter order, the views with ids guideline_left,
   * guideline_new_left, guideline_new_right and guideline_right as the four guidelines.
   */
  public RadiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline leftGuideline, Guideline rightGuideline,
      Guideline newRightGuideline, Guideline newLeftGuideline, ImageButton backButton,
      LinearLayout miniPlayerLayout, TabLayout tabLayout, TextView titleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.newRightGuideline = newRightGuideline;
    this.newLeftGuideline = newLeftGuideline;
    this.backButton = backButton;
    this.miniPlayerLayout = miniPlayerLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  public static RadiosBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadiosBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and no attachment, the caller must add the returned root to a view
    // hierarchy.
    return (RadiosBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_radios, null, false, bindingComponent);
  }
}
