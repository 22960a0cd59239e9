/*
 * Holds the login form's views as final fields, assigned once by the constructor. A subclass calls
 * that constructor with the views it found in the inflated layout. The fields cover the phone and
 * password inputs with their wrapping layouts, the login, register and SSO buttons, the SSO info
 * panel with its text and close control, the back control and the scroll container. Nothing in
 * this class writes data into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the login form: phone and password, the SSO entry and its info panel.
 */
public abstract class PromotionCodeBinding2 extends androidx.databinding.ViewDataBinding {
  public final TextView btnLogin;
  public final TextView btnLoginSso;
  public final TextView btnLoginSsoInfo;
  public final TextView btnRegister;
  /**
   * btnSsoInfo is an ImageView and btnSsoInfoClose is a RelativeLayout, so click handling on these
   * fields relies on the View API rather than on a Button type.
   */
  public final ImageView btnSsoInfo;
  public final RelativeLayout btnSsoInfoClose;
  /**
   * Each text field comes paired with a wrapping TextInputLayout further down (layoutPassword and
   * layoutMsisdn), which is the usual place to show a field's error.
   */
  public final TextInputEditText etPassword;
  public final TextInputEditText etMsisdn;
  public final Guideline guidelineLeft;
  public final Guideline guidelineRight;
  public final LinearLayout imgBack;
  public final LinearLayout loginSsoLayout;
  /**
   * The SSO info panel groups tvSsoInfoText and is dismissed through btnSsoInfoClose.
   */
  public final ConstraintLayout layoutSsoInfo;
  public final TextView tvSsoInfoText;
  public final ScrollView sv;
  public final TextInputLayout layoutPassword;
  public final TextInputLayout layoutMsisdn;
  public final TextView tvForgatPassword;
  public final TextView tvTitle;
  /**
   * viewEmpty is typed as plain View, so any view class is accepted in this position.
   */
  public final View viewEmpty;

  /**
   * There are twenty views, matched to fields by position. Several neighbouring parameters share a
   * type, for example four TextViews and then two TextInputEditTexts, so passing them in the wrong
   * order still compiles but leaves the fields pointing at the wrong views.
   */
  public PromotionCodeBinding2(Object bindingComponent, View root, int localFieldCount, TextView btnLogin, TextView btnLoginSso, TextView btnLoginSsoInfo, TextView btnRegister, ImageView btnSsoInfo, RelativeLayout btnSsoInfoClose, TextInputEditText etPassword, TextInputEditText etMsisdn, Guideline guidelineLeft, Guideline guidelineRight, LinearLayout imgBack, LinearLayout loginSsoLayout, ConstraintLayout layoutSsoInfo, TextView tvSsoInfoText, ScrollView sv, TextInputLayout layoutPassword, TextInputLayout layoutMsisdn, TextView tvForgatPassword, TextView tvTitle, View viewEmpty) {
    super(bindingComponent, root, localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginSso = btnLoginSso;
    this.btnLoginSsoInfo = btnLoginSsoInfo;
    this.btnRegister = btnRegister;
    this.btnSsoInfo = btnSsoInfo;
    this.btnSsoInfoClose = btnSsoInfoClose;
    this.etPassword = etPassword;
    this.etMsisdn = etMsisdn;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgBack = imgBack;
    this.loginSsoLayout = loginSsoLayout;
    this.layoutSsoInfo = layoutSsoInfo;
    this.tvSsoInfoText = tvSsoInfoText;
    this.sv = sv;
    this.layoutPassword = layoutPassword;
    this.layoutMsisdn = layoutMsisdn;
    this.tvForgatPassword = tvForgatPassword;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }
}
