/*
 * Binds the notification alert layout through plain view lookups instead of ViewDataBinding. bind
 * finds eight required children under a given root by id and stores them, together with the root,
 * in final fields. inflate loads layout_notification_alert, optionally adds it to a parent, and
 * then calls bind. A missing child stops binding with a NullPointerException that names the
 * missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melveren.muzik.R;

public final class LayoutNotificationAlertBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNotificationOpen;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView ivNotificationAlert;

    @NonNull
    public final TextView tvNotificationAlertContent;

    @NonNull
    public final TextView tvNotificationAlertNotNow;

    @NonNull
    public final TextView tvNotificationAlertSubInfo;

    @NonNull
    public final TextView tvNotificationAlertTitle;

    public LayoutNotificationAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNotificationOpen,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull ImageView ivNotificationAlert, @NonNull TextView tvNotificationAlertContent,
            @NonNull TextView tvNotificationAlertNotNow, @NonNull TextView tvNotificationAlertSubInfo,
            @NonNull TextView tvNotificationAlertTitle) {
        this.rootView = rootView;
        this.btnNotificationOpen = btnNotificationOpen;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivNotificationAlert = ivNotificationAlert;
        this.tvNotificationAlertContent = tvNotificationAlertContent;
        this.tvNotificationAlertNotNow = tvNotificationAlertNotNow;
        this.tvNotificationAlertSubInfo = tvNotificationAlertSubInfo;
        this.tvNotificationAlertTitle = tvNotificationAlertTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false creates the view detached, so its root layout attributes have
        // no parent to apply to yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told false so it never attaches the view itself. Attaching
        // happens below, which keeps the returned view the layout root rather than the parent that
        // LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.layout_notification_alert, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationAlertBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup.
        int id;
        // The labeled block lets any failed lookup break out with id still holding the resource id
        // that was missing. For example, id is guideline_left if the button was found but that
        // guideline was not.
        missingId: {
            id = R.id.btn_notification_open;
            TextView btnNotificationOpen = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnNotificationOpen == null) {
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

            id = R.id.iv_notification_alert;
            ImageView ivNotificationAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationAlert == null) {
                break missingId;
            }

            id = R.id.tv_notification_alert_content;
            TextView tvNotificationAlertContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationAlertContent == null) {
                break missingId;
            }

            id = R.id.tv_notification_alert_not_now;
            TextView tvNotificationAlertNotNow = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationAlertNotNow == null) {
                break missingId;
            }

            id = R.id.tv_notification_alert_sub_info;
            TextView tvNotificationAlertSubInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationAlertSubInfo == null) {
                break missingId;
            }

            id = R.id.tv_notification_alert_title;
            TextView tvNotificationAlertTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationAlertTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast requires rootView to be a
            // ConstraintLayout.
            return new LayoutNotificationAlertBinding((ConstraintLayout) rootView, btnNotificationOpen,
                    guidelineLeft, guidelineRight, ivNotificationAlert, tvNotificationAlertContent,
                    tvNotificationAlertNotNow, tvNotificationAlertSubInfo, tvNotificationAlertTitle);
        }
        // Turns the failed id into its full resource name for the exception message. This line is
        // reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
