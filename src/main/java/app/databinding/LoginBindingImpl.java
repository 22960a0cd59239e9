/*
 * Binds a login screen that has no data variables. The screen has a scroll view, username and
 * password fields with their input layouts, login and register buttons, and single sign-on views
 * with an information panel. The short constructor maps the inflated tree into 21 slots using
 * sViewsWithIds. The long constructor casts them into PromotionCodeBinding2's parameters, keeps
 * slot 0 as the root and tags it. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear dirtyFlags under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import com.melveren.muzik.R;

public class LoginBindingImpl extends PromotionCodeBinding2 {
  // Fields
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Ids map to slots 1 through 20; mapBindings places each view it finds at its slot and puts the
   * root at slot 0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sv, 1);
    sViewsWithIds.put(R.id.guideline_left, 2);
    sViewsWithIds.put(R.id.guideline_right, 3);
    sViewsWithIds.put(R.id.img_back, 4);
    sViewsWithIds.put(R.id.txt_welcome, 5);
    sViewsWithIds.put(R.id.text_field_phone, 6);
    sViewsWithIds.put(R.id.et_username, 7);
    sViewsWithIds.put(R.id.text_field_pass, 8);
    sViewsWithIds.put(R.id.et_password, 9);
    sViewsWithIds.put(R.id.tv_forgat_password, 10);
    sViewsWithIds.put(R.id.btn_login, 11);
    sViewsWithIds.put(R.id.btn_register, 12);
    sViewsWithIds.put(R.id.login_sso_layout, 13);
    sViewsWithIds.put(R.id.btn_login_sso, 14);
    sViewsWithIds.put(R.id.btn_sso_info, 15);
    sViewsWithIds.put(R.id.view_empty, 16);
    sViewsWithIds.put(R.id.sso_info_layout, 17);
    sViewsWithIds.put(R.id.btn_sso_info_close, 18);
    sViewsWithIds.put(R.id.sso_info_text, 19);
    sViewsWithIds.put(R.id.btn_login_sso_info, 20);
  }
  /**
   * All bits are set until the constructor's invalidateAll() call leaves only bit 0; hasPendingBindings() treats any nonzero
   * value as pending.
   */
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout2;

  public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 21 slots: the root plus the twenty ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, sViewsWithIds));
  }
  public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order. For example, the first view passed is
      // slot 11, the view with id btn_login, and the last is slot 16, the view with id view_empty.
      super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[18]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[7]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[19]
            , (ScrollView) bindings[1]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (View) bindings[16]
            );
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    // Removes the binding tag from the root layout once it has been mapped.
    this.rootLayout2.setTag(null);
    // Tags the root view with this binding
    setRootTag(root);
    // Leaves dirtyFlags at 1, so hasPendingBindings stays true until the scheduled rebind runs
    // executeBindings.
    invalidateAll();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // True while bindings are pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that invalidateAll and executeBindings use to write, so a
      // concurrent update of the long value is never seen half-written.
      return dirtyFlags != 0;
    }
  }

  // No variables to bind; only clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
