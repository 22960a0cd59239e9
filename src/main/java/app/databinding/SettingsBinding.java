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

/**
 * View references for the settings screen: a header with profile image, name and email, one row
 * layout plus label per option, and a version label. All fields are final and set once.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * All 27 views are positional. Ten LinearLayouts and twelve TextViews sit in this list, so an
     * argument swapped between two of the same type compiles and silently binds the wrong row.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutAccount, LinearLayout layoutNotifications, LinearLayout layoutPrivacy,
        LinearLayout layoutLanguage, LinearLayout layoutHelp, TextView titleText,
        LinearLayout layoutLogout, LinearLayout layoutRate, LinearLayout layoutShare,
        LinearLayout layoutAbout, Guideline startGuideline, Guideline endGuideline,
        ImageButton backButton, LinearLayout layoutProfile, RelativeLayout layoutHeader,
        CircleImageView profileImage, TextView accountName, TextView accountEmail,
        TextView notificationsText, TextView languageText, TextView privacyText,
        TextView helpText, TextView rateText, TextView shareText, TextView aboutText,
        TextView logoutText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAccount = layoutAccount;
        this.layoutNotifications = layoutNotifications;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutLanguage = layoutLanguage;
        this.layoutHelp = layoutHelp;
        this.titleText = titleText;
        this.layoutLogout = layoutLogout;
        this.layoutRate = layoutRate;
        this.layoutShare = layoutShare;
        this.layoutAbout = layoutAbout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.backButton = backButton;
        this.layoutProfile = layoutProfile;
        this.layoutHeader = layoutHeader;
        this.profileImage = profileImage;
        this.accountName = accountName;
        this.accountEmail = accountEmail;
        this.notificationsText = notificationsText;
        this.languageText = languageText;
        this.privacyText = privacyText;
        this.helpText = helpText;
        this.rateText = rateText;
        this.shareText = shareText;
        this.aboutText = aboutText;
        this.logoutText = logoutText;
        this.versionText = versionText;
    }
    @NonNull
    public final LinearLayout layoutAccount;
    @NonNull
    public final LinearLayout layoutNotifications;
    @NonNull
    public final LinearLayout layoutPrivacy;
    @NonNull
    public final LinearLayout layoutLanguage;
    @NonNull
    public final LinearLayout layoutHelp;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout layoutLogout;
    @NonNull
    public final LinearLayout layoutRate;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final LinearLayout layoutAbout;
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
     * profileImage is the app's CircleImageView rather than a plain ImageView. The constructor
     * argument must be of that type.
     */
    @NonNull
    public final CircleImageView profileImage;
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
    public final TextView shareText;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final TextView versionText;
    /**
     * Inflates with a null parent and attachToRoot false. The root's layout params are not
     * resolved against a parent until the caller adds the view.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same inflation with an explicit binding component, which may be null.
     */
    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (SettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, _bindingComponent);
    }
}
