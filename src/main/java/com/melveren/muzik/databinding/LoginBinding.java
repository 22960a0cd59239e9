package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

/**
 * Binding for R.layout.login.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLogin;

  @NonNull
  public final android.widget.TextView btnLoginSso;

  @NonNull
  public final android.widget.TextView btnLoginSsoInfo;

  @NonNull
  public final android.widget.TextView btnRegister;

  @NonNull
  public final android.widget.ImageView btnSsoInfo;

  @NonNull
  public final android.widget.RelativeLayout btnSsoInfoClose;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etUsername;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRight;

  @NonNull
  public final android.widget.LinearLayout imgBack;

  @NonNull
  public final android.widget.LinearLayout loginSsoLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ssoInfoLayout;

  @NonNull
  public final android.widget.TextView ssoInfoText;

  @NonNull
  public final android.widget.ScrollView sv;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldPass;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldPhone;

  @NonNull
  public final android.widget.TextView tvForgatPassword;

  @NonNull
  public final android.widget.TextView txtWelcome;

  @NonNull
  public final android.view.View viewEmpty;

  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnLogin,
      android.widget.TextView btnLoginSso,
      android.widget.TextView btnLoginSsoInfo,
      android.widget.TextView btnRegister,
      android.widget.ImageView btnSsoInfo,
      android.widget.RelativeLayout btnSsoInfoClose,
      com.google.android.material.textfield.TextInputEditText etPassword,
      com.google.android.material.textfield.TextInputEditText etUsername,
      androidx.constraintlayout.widget.Guideline guidelineLeft,
      androidx.constraintlayout.widget.Guideline guidelineRight,
      android.widget.LinearLayout imgBack,
      android.widget.LinearLayout loginSsoLayout,
      androidx.constraintlayout.widget.ConstraintLayout ssoInfoLayout,
      android.widget.TextView ssoInfoText,
      android.widget.ScrollView sv,
      com.google.android.material.textfield.TextInputLayout textFieldPass,
      com.google.android.material.textfield.TextInputLayout textFieldPhone,
      android.widget.TextView tvForgatPassword,
      android.widget.TextView txtWelcome,
      android.view.View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginSso = btnLoginSso;
    this.btnLoginSsoInfo = btnLoginSsoInfo;
    this.btnRegister = btnRegister;
    this.btnSsoInfo = btnSsoInfo;
    this.btnSsoInfoClose = btnSsoInfoClose;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgBack = imgBack;
    this.loginSsoLayout = loginSsoLayout;
    this.ssoInfoLayout = ssoInfoLayout;
    this.ssoInfoText = ssoInfoText;
    this.sv = sv;
    this.textFieldPass = textFieldPass;
    this.textFieldPhone = textFieldPhone;
    this.tvForgatPassword = tvForgatPassword;
    this.txtWelcome = txtWelcome;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }
}
