/*
 * Binds the code-and-password form without a generated base class, so it holds all eleven view
 * fields itself and casts each mapBindings slot straight into them. The slot numbers in
 * sViewsWithIds decide which cast each view receives, and a slot whose view has another type fails
 * with ClassCastException during construction. As in the other bindings, the dirty flag only marks
 * a pending bind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

/**
 * Binds reset_password_fragment: the SMS code with its timer and resend link, the new password
 * twice and the verify button.
 */
public class SmsCodeBindingImpl extends androidx.databinding.ViewDataBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.lyt_sms_code, 2);
    sViewsWithIds.put(R.id.et_verification_code, 3);
    sViewsWithIds.put(R.id.tv_timer, 4);
    sViewsWithIds.put(R.id.tv_re_send, 5);
    sViewsWithIds.put(R.id.et_password, 6);
    sViewsWithIds.put(R.id.ibtn_eye, 7);
    sViewsWithIds.put(R.id.view_password_control, 8);
    sViewsWithIds.put(R.id.et_re_password, 9);
    sViewsWithIds.put(R.id.btn_verify_user, 10);
  }
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  public final ImageView imgBack;
  public final LinearLayout lytSmsCode;
  public final EditText etVerificationCode;
  public final TextView tvTimer;
  public final TextView tvReSend;
  public final EditText etPassword;
  public final ImageButton ibtnEye;
  /**
   * Typed as a plain View, so any widget type placed in the layout fits this slot.
   */
  public final View viewPasswordControl;
  public final EditText etRePassword;
  public final Button btnVerifyUser;

  public SmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
  }

  public SmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 local fields means no observable variables are tracked by this binding.
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imgBack = (ImageView) bindings[1];
    this.lytSmsCode = (LinearLayout) bindings[2];
    this.etVerificationCode = (EditText) bindings[3];
    this.tvTimer = (TextView) bindings[4];
    this.tvReSend = (TextView) bindings[5];
    this.etPassword = (EditText) bindings[6];
    this.ibtnEye = (ImageButton) bindings[7];
    this.viewPasswordControl = (View) bindings[8];
    this.etRePassword = (EditText) bindings[9];
    this.btnVerifyUser = (Button) bindings[10];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
