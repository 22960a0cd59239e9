/*
 * Abstract holder for a form layout's views: a root and a container LinearLayout, six EditText
 * inputs, three TextViews, an ImageView and two Guidelines. The constructor passes the component,
 * root view and local-field count to ViewDataBinding and stores each view unchanged. A subclass
 * that maps a layout must therefore supply the views in the parameter order, which differs from
 * the field declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

public abstract class CreateListFormBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView backImage;
  public final LinearLayout containerLayout;
  public final EditText descriptionInput;
  public final EditText extraInput1;
  public final EditText extraInput2;
  public final EditText extraInput3;
  public final TextView hintText;
  public final Guideline leftGuideline;
  public final EditText nameInput;
  public final LinearLayout rootLayout;
  public final Guideline rightGuideline;
  public final EditText tagInput;
  public final TextView subtitleText;
  public final TextView titleText;

  /**
   * The parameter order is the contract with subclasses: rootLayout first, then the six inputs,
   * the two guidelines, backImage, containerLayout and the three text views. Swapping two
   * arguments of the same type, such as two EditTexts, compiles but binds the wrong views.
   */
  public CreateListFormBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, EditText nameInput, EditText descriptionInput, EditText tagInput, EditText extraInput1, EditText extraInput2, EditText extraInput3, Guideline leftGuideline, Guideline rightGuideline, ImageView backImage, LinearLayout containerLayout, TextView titleText, TextView subtitleText, TextView hintText) {
    super(bindingComponent, view, localFieldCount);
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.tagInput = tagInput;
    this.extraInput1 = extraInput1;
    this.extraInput2 = extraInput2;
    this.extraInput3 = extraInput3;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.backImage = backImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }
}
