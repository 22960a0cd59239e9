/*
 * Holds the views of a single layout as final fields. Each field is set once, by the constructor,
 * which a subclass calls after mapping the inflated layout; callers then use these fields instead
 * of looking the views up. Nothing in this class writes values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the sleep timer dialog. The texts are numbered in the order of their ids: fifteen,
 * five, forty-five minutes, one hour, end, ten, thirty minutes, title.
 */
public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;
  public final AppCompatButton actionButton;
  public final AppCompatTextView firstText;
  public final AppCompatTextView secondText;
  public final AppCompatTextView thirdText;
  public final AppCompatTextView fourthText;
  public final ConstraintLayout contentLayout;
  public final AppCompatTextView fifthText;
  public final AppCompatTextView sixthText;
  public final AppCompatTextView seventhText;
  public final AppCompatTextView titleText;

  /**
   * Views are matched to fields by position only. contentLayout comes between fourthText and
   * fifthText, so a subclass that passes views in a different order leaves every field after the
   * change pointing at the wrong view. localFieldCount is passed to ViewDataBinding unchanged.
   */
  public ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, AppCompatButton actionButton, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, ConstraintLayout contentLayout, AppCompatTextView fifthText, AppCompatTextView sixthText, AppCompatTextView seventhText, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.contentLayout = contentLayout;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.titleText = titleText;
  }
}
