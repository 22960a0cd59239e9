/*
 * Abstract holder for the views of fragment_promotion_code: two EditTexts with their
 * TextInputLayouts, an AgreementsComponent, a close ImageButton, a form LinearLayout, a
 * ScrollView, text views, a divider and two guidelines. inflate fetches the default component from
 * DataBindingUtil and passes it to inflateWithComponent, which inflates with no parent and casts
 * the result to this type. The constructor stores each view unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.components.AgreementsComponent;

public abstract class PromotionCodeBinding extends androidx.databinding.ViewDataBinding {
  public final AgreementsComponent agreementsComponent;
  public final ImageButton closeButton;
  public final TextInputLayout codeInputLayout;
  public final EditText codeEditText;
  public final TextView descriptionText;
  /**
   * Typed as a plain View, so any view class in the layout fits this slot.
   */
  public final View divider;
  public final LinearLayout formLayout;
  public final Guideline leftGuideline;
  public final TextView titleText;
  public final TextInputLayout pinInputLayout;
  public final EditText pinEditText;
  public final ConstraintLayout contentView;
  public final Guideline rightGuideline;
  public final ScrollView scrollView;
  public final TextView activateButton;

  /**
   * Subclasses must pass the arguments in this parameter order, which differs from the field
   * order. codeEditText and pinEditText share a type, as do codeInputLayout and pinInputLayout, so
   * a swap compiles but binds the wrong view.
   */
  public PromotionCodeBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout contentView, EditText codeEditText, EditText pinEditText, AgreementsComponent agreementsComponent, Guideline leftGuideline, Guideline rightGuideline, ImageButton closeButton, LinearLayout formLayout, ScrollView scrollView, TextInputLayout codeInputLayout, TextInputLayout pinInputLayout, TextView titleText, TextView descriptionText, TextView activateButton, View divider) {
    super(bindingComponent, view, localFieldCount);
    this.contentView = contentView;
    this.codeEditText = codeEditText;
    this.pinEditText = pinEditText;
    this.agreementsComponent = agreementsComponent;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.closeButton = closeButton;
    this.formLayout = formLayout;
    this.scrollView = scrollView;
    this.codeInputLayout = codeInputLayout;
    this.pinInputLayout = pinInputLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.activateButton = activateButton;
    this.divider = divider;
  }

  public static PromotionCodeBinding inflate(LayoutInflater layoutInflater) {
    return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionCodeBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
    // A null parent with attachToParent false returns a detached root. The cast throws
    // ClassCastException if the binding that inflateInternal creates for the layout does not
    // extend this class.
    return (PromotionCodeBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_promotion_code, null, false, bindingComponent);
  }
}
