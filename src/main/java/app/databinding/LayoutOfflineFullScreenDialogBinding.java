/*
 * Binds the offline full-screen dialog layout by direct view lookups. bind locates nine required
 * children and keeps them with the root in final fields: the close and icon images, two
 * guidelines, the title and subtitle, and a two-button row with its deny and ok labels. inflate
 * loads layout_offline_full_screen_dialog, adds it to a parent only when asked, and passes it to
 * bind. A missing child ends binding with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melveren.muzik.R;

public final class LayoutOfflineFullScreenDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivOfflineIcon;

  @NonNull
  public final TextView tvOfflineSubtitle;

  @NonNull
  public final TextView tvOfflineTitle;

  @NonNull
  public final LinearLayout llAlertTwoButton;

  @NonNull
  public final TextView tvAlertDeny;

  @NonNull
  public final TextView tvAlertOk;

  /**
   * Stores the views as given, without checks. bind is the path that guarantees none of them is
   * null.
   */
  public LayoutOfflineFullScreenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivOfflineIcon,
      @NonNull TextView tvOfflineSubtitle, @NonNull TextView tvOfflineTitle,
      @NonNull LinearLayout llAlertTwoButton, @NonNull TextView tvAlertDeny,
      @NonNull TextView tvAlertOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivOfflineIcon = ivOfflineIcon;
    this.tvOfflineSubtitle = tvOfflineSubtitle;
    this.tvOfflineTitle = tvOfflineTitle;
    this.llAlertTwoButton = llAlertTwoButton;
    this.tvAlertDeny = tvAlertDeny;
    this.tvAlertOk = tvAlertOk;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineFullScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineFullScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the inflated root, not the parent. The attach
    // step below adds it instead.
    View root = inflater.inflate(R.layout.layout_offline_full_screen_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineFullScreenDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // If a lookup fails, the break leaves id at the resource id that was not found. For example,
    // id is ll_alert_two_button when the first six children are present but the row is not.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // The icon, subtitle and title fields all come from ids carrying the
      // iv_full_screen_dialog_offline prefix. The layout must keep those exact ids, even for the
      // two TextViews.
      id = R.id.iv_full_screen_dialog_offline_icon;
      AppCompatImageView ivOfflineIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineIcon == null) {
        break missingId;
      }

      id = R.id.iv_full_screen_dialog_offline_subtitle;
      TextView tvOfflineSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_full_screen_dialog_offline_title;
      TextView tvOfflineTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTitle == null) {
        break missingId;
      }

      id = R.id.ll_alert_two_button;
      LinearLayout llAlertTwoButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAlertTwoButton == null) {
        break missingId;
      }

      id = R.id.tv_alert_deny;
      // tvAlertDeny and tvAlertOk are looked up from rootView like every other child, not from
      // inside llAlertTwoButton. findChildViewById searches rootView's children and their
      // descendants.
      TextView tvAlertDeny = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDeny == null) {
        break missingId;
      }

      id = R.id.tv_alert_ok;
      TextView tvAlertOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAlertOk == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView must be a ConstraintLayout for the
      // cast to pass.
      return new LayoutOfflineFullScreenDialogBinding((ConstraintLayout) rootView, btnClose,
          guidelineLeft, guidelineRight, ivOfflineIcon, tvOfflineSubtitle, tvOfflineTitle,
          llAlertTwoButton, tvAlertDeny, tvAlertOk);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
