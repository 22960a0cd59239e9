/*
 * Holds typed references to the settings screen's twenty-seven views and inflates that screen's
 * layout. inflate hands the layout id to ViewDataBinding.inflateInternal with a null parent and
 * false, so the returned view is detached and its root's layout_ params are ignored until a caller
 * attaches it. The result is cast to this type. A subclass finds every view and passes it through
 * the constructor, after which each field is final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * Ten LinearLayouts and twelve TextViews are passed by position. Swapping two of the same type
     * in a subclass call still compiles but hands each field the other view, so the order here
     * must match the subclass call exactly.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clarificationButton, LinearLayout premiumIconButton, LinearLayout changePasswordButton,
        LinearLayout exitButton, LinearLayout contactUsButton, TextView accountButton,
        LinearLayout faqButton, LinearLayout settingsButton, LinearLayout activationCodeButton,
        LinearLayout premiumButton, Guideline startGuideline, Guideline endGuideline,
        ImageButton backButton, LinearLayout layoutProfile, RelativeLayout layoutHeader,
        CircleImageView avatarImage, TextView accountName, TextView accountEmail,
        TextView notificationsText, TextView languageText, TextView privacyText,
        TextView helpText, TextView rateText, TextView nameText, TextView aboutText,
        TextView logoutText, TextView premiumTitle) {
        // The base constructor runs first with _localFieldCount; every field below is then
        // assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.clarificationButton = clarificationButton;
        this.premiumIconButton = premiumIconButton;
        this.changePasswordButton = changePasswordButton;
        this.exitButton = exitButton;
        this.contactUsButton = contactUsButton;
        this.accountButton = accountButton;
        this.faqButton = faqButton;
        this.settingsButton = settingsButton;
        this.activationCodeButton = activationCodeButton;
        this.premiumButton = premiumButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.backButton = backButton;
        this.layoutProfile = layoutProfile;
        this.layoutHeader = layoutHeader;
        this.avatarImage = avatarImage;
        this.accountName = accountName;
        this.accountEmail = accountEmail;
        this.notificationsText = notificationsText;
        this.languageText = languageText;
        this.privacyText = privacyText;
        this.helpText = helpText;
        this.rateText = rateText;
        this.nameText = nameText;
        this.aboutText = aboutText;
        this.logoutText = logoutText;
        this.premiumTitle = premiumTitle;
    }
    @NonNull
    public final LinearLayout clarificationButton;
    @NonNull
    public final LinearLayout premiumIconButton;
    @NonNull
    public final LinearLayout changePasswordButton;
    @NonNull
    public final LinearLayout exitButton;
    @NonNull
    public final LinearLayout contactUsButton;
    /**
     * accountButton is a TextView, unlike every other field named with Button: backButton is an
     * ImageButton and the rest are LinearLayouts. Code that casts or styles these must use the
     * declared type.
     */
    @NonNull
    public final TextView accountButton;
    @NonNull
    public final LinearLayout faqButton;
    @NonNull
    public final LinearLayout settingsButton;
    @NonNull
    public final LinearLayout activationCodeButton;
    @NonNull
    public final LinearLayout premiumButton;
    /**
     * Guidelines are layout helpers that take no space and draw nothing; they only anchor
     * constraints for other views.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout layoutProfile;
    @NonNull
    public final RelativeLayout layoutHeader;
    /**
     * avatarImage is the app's CircleImageView rather than a plain ImageView. The constructor
     * argument must be of that type.
     */
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView accountName;
    @NonNull
    public final TextView accountEmail;
    @NonNull
    public final TextView notificationsText;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final TextView premiumTitle;
    /**
     * Uses the default binding component; the inflated view is never attached to a parent here.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component and forwards it unchanged. The cast throws
     * ClassCastException if fragment_settings is registered to a binding of another type.
     */
    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (SettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, _bindingComponent);
    }
}
