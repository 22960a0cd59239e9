/*
 * Abstract holder for the views of the activity_library_create_list_step_two layout, with static
 * factories that inflate it. inflate obtains the default component from DataBindingUtil and passes
 * it to inflateWithComponent. That method calls ViewDataBinding.inflateInternal with no parent and
 * attachToParent false, then casts the result to this type. The constructor only forwards the
 * component, root view and local-field count to ViewDataBinding and stores the nineteen views it
 * receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

public abstract class CreateListStepTwoBinding extends androidx.databinding.ViewDataBinding {
  public final TextView actionText;
  public final ImageView albumImage;
  public final ImageView closeImage;
  public final ShapeableImageView coverImage;
  public final CardView cardView;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout headerLayout;
  public final Guideline leftGuideline;
  public final ImageView listImage;
  public final ImageView moreImage;
  public final ImageView playImage;
  public final ImageView likeImage;
  public final Guideline rightGuideline;
  public final Guideline secondLeftGuideline;
  public final Guideline secondRightGuideline;
  public final ImageView shareImage;
  public final ImageView songImage;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Subclasses must pass the views in this parameter order, not the field order. Several
   * parameters share the type ImageView or Guideline, so a swapped pair compiles yet binds the
   * wrong view.
   */
  public CreateListStepTwoBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, ConstraintLayout headerLayout, ConstraintLayout contentLayout, Guideline leftGuideline, Guideline rightGuideline, Guideline secondLeftGuideline, Guideline secondRightGuideline, ShapeableImageView coverImage, ImageView listImage, ImageView albumImage, ImageView songImage, ImageView moreImage, ImageView shareImage, ImageView likeImage, ImageView playImage, TextView titleText, TextView subtitleText, ImageView closeImage, TextView actionText) {
    super(bindingComponent, view, localFieldCount);
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.secondLeftGuideline = secondLeftGuideline;
    this.secondRightGuideline = secondRightGuideline;
    this.coverImage = coverImage;
    this.listImage = listImage;
    this.albumImage = albumImage;
    this.songImage = songImage;
    this.moreImage = moreImage;
    this.shareImage = shareImage;
    this.likeImage = likeImage;
    this.playImage = playImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.actionText = actionText;
  }

  /**
   * Because the parent is null, the returned root gets no layout params from a container, and the
   * caller must add it to a view hierarchy itself.
   */
  public static CreateListStepTwoBinding inflate(LayoutInflater layoutInflater) {
    // Delegates to the deprecated overload, passing the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateListStepTwoBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
    // The cast assumes that the binding inflateInternal creates for this layout extends this
    // class; otherwise it throws ClassCastException.
    return (CreateListStepTwoBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_library_create_list_step_two, null, false, bindingComponent);
  }
}
