/*
 * Holds the views of a performer's clip list as final fields, assigned once by the constructor. A
 * subclass calls that constructor with the views it found in the inflated layout. The guidelines
 * are kept only so they can be reached from code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a performer's clip list: the header with back button and title, and the list.
 */
public abstract class ClipDetailPerformerBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout headerLayout;
  public final Guideline leftGuideline;
  public final Guideline secondLeftGuideline;
  public final Guideline secondRightGuideline;
  public final Guideline rightGuideline;
  public final ImageView backImage;
  public final RecyclerView recyclerView;
  public final TextView titleText;

  /**
   * Views are assigned by position: four guidelines (left, second left, second right, right), then
   * backImage, recyclerView and titleText. A subclass must pass them in exactly this order, and
   * localFieldCount goes to ViewDataBinding unchanged.
   */
  public ClipDetailPerformerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, Guideline leftGuideline, Guideline secondLeftGuideline, Guideline secondRightGuideline, Guideline rightGuideline, ImageView backImage, RecyclerView recyclerView, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.headerLayout = headerLayout;
    this.leftGuideline = leftGuideline;
    this.secondLeftGuideline = secondLeftGuideline;
    this.secondRightGuideline = secondRightGuideline;
    this.rightGuideline = rightGuideline;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
