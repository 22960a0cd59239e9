/*
 * Base binding for a registration form layout that keeps its views as final fields: input fields
 * with TextInputLayout wrappers, an AgreementsComponent, cards, rows, a list, a progress bar and a
 * scroll view. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores each view as passed. A concrete subclass decides which inflated
 * view fills each parameter, so the parameter order here and in that subclass must stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.components.AgreementsComponent;

public abstract class RegisterFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Three of the input fields are AutoCompleteTextView and share one type, so only their
     * position in the subclass's super(...) call tells them apart.
     */
    @NonNull
    public final AutoCompleteTextView emailInput;
    @NonNull
    public final AutoCompleteTextView passwordInput;
    @NonNull
    public final AutoCompleteTextView phoneInput;
    /**
     * Unlike the three fields above, this input is a Material TextInputEditText.
     */
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextView errorText;
    /**
     * An app-defined component class; this binding only stores the reference.
     */
    @NonNull
    public final AgreementsComponent agreements;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageButton submitButton;
    @NonNull
    public final LinearLayoutCompat formLayout;
    @NonNull
    public final ListView optionList;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * There are four TextInputLayout fields of one type; the layout decides which input each one
     * wraps, not this class.
     */
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView forgotText;

    /**
     * Parameters follow the field declaration order one to one. The list has seven TextViews, four
     * TextInputLayouts, three AutoCompleteTextViews and pairs of CardViews, ConstraintLayouts,
     * ImageViews and LinearLayouts, so a swapped argument in the subclass compiles without error.
     */
    public RegisterFormBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, CardView cardRoot, ConstraintLayout contentLayout,
                                  AutoCompleteTextView emailInput, AutoCompleteTextView passwordInput,
                                  AutoCompleteTextView phoneInput, TextInputEditText codeInput,
                                  TextView errorText, AgreementsComponent agreements, ImageView eyeIcon,
                                  ImageView closeIcon,
                                  ImageButton submitButton, LinearLayoutCompat formLayout,
                                  ListView optionList,
                                  CardView secondCard, LinearLayout buttonRow, LinearLayout footerRow,
                                  ConstraintLayout headerLayout,
                                  ProgressBar loadingBar, NestedScrollView scrollView,
                                  TextInputLayout emailLayout,
                                  TextInputLayout passwordLayout, TextInputLayout codeLayout,
                                  TextInputLayout phoneLayout,
                                  TextView titleText, TextView subtitleText, TextView hintText,
                                  TextView linkText,
                                  TextView termsText, TextView forgotText)
    {
        // The superclass constructor runs before any view field below is assigned, so it cannot
        // read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.agreements = agreements;
        this.eyeIcon = eyeIcon;
        this.closeIcon = closeIcon;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.optionList = optionList;
        this.secondCard = secondCard;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
        this.headerLayout = headerLayout;
        this.loadingBar = loadingBar;
        this.scrollView = scrollView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.codeLayout = codeLayout;
        this.phoneLayout = phoneLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.termsText = termsText;
        // Every field is final, so once this constructor returns the view references cannot be
        // replaced.
        this.forgotText = forgotText;
    }
}
