/*
 * Settings screen with a switch that picks the default or premium launcher icon, plus a row that
 * opens the sleep timer screen. The switch is loaded from stored settings, and its listener is
 * attached afterwards. A non-premium user is shown the premium dialog and the switch is turned
 * back off. For premium users the choice is stored at once, but the two launcher aliases are
 * swapped only when the user presses OK in the confirmation dialog.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.databinding.ApplicationSettingsBinding;
import app.util.DeviceUtils;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.settings.activity.SleepModeTimerActivity;

public class PremiumIconFragment extends ListenerFragment {

    public ApplicationSettingsBinding binding;
    public LinearLayout sleepTimerRow;

    public SwitchCompat premiumIconSwitch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ApplicationSettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleText.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));

        binding.closeButton.setOnClickListener(this::onCloseClicked);

        premiumIconSwitch = binding.enableSwitch;
        // The binding's rootLayout serves as the sleep timer row and opens that screen when
        // tapped.
        sleepTimerRow = binding.rootLayout;
        sleepTimerRow.setOnClickListener(this::openSleepTimer);

        bindSwitch();
    }

    private void onCloseClicked(View v) {
        host.navigateBack();
    }



    private void openSleepTimer(View v) {
        Intent i = new Intent(activity, SleepModeTimerActivity.class);
        // CLEAR_TOP closes any activities above an existing sleep timer instance in its task,
        // rather than adding another copy on top.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void bindSwitch() {
        // The checked state is set before the listener is attached, so loading the stored value
        // does not run onIconSwitchChanged or open a dialog.
        premiumIconSwitch.setChecked(connectionUtils.isPremiumIconEnabled());
        premiumIconSwitch.setOnCheckedChangeListener(this::onIconSwitchChanged);
    }

    private void onIconSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Non-premium users get the premium dialog and the switch reverts, so nothing is stored.
        if (!Login.isPremium()) {
            activity.showPremiumDialog("Uygulama simgesini değiştirmek için Premium üye olman gerekiyor.");
            premiumIconSwitch.setChecked(false);
            return;
        }

        // The preference is saved before the dialog appears, so closing the dialog keeps the new
        // setting even though the icon aliases stay as they were.
        connectionUtils.setPremiumIconEnabled(isChecked);

        showIconChangedDialog(isChecked);
    }

    public void showIconChangedDialog(boolean isPremiumIconSelected) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity, R.style.PremiumDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_change_premium_icon, viewGroup, false);

        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_change_premium_ok);
        TextView tvDeny = (TextView) dialogView.findViewById(R.id.tv_change_premium_deny);

        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_change_premium_content);

        tvContent.setText(getResources().getString(R.string.application_icon_chacged_successfull));

        tvDeny.setVisibility(View.GONE);
        tvOk.setText(getResources().getString(R.string.ok));
        // Not cancelable, so back presses and outside taps do not dismiss it; only the close icon
        // or OK does, and only OK applies the change.
        b.setCancelable(false);

        b.setView(dialogView);

        final AlertDialog alertDialog = b.create();

        ImageView ibClose = dialogView.findViewById(R.id.ic_change_premium_close_button);
        ibClose.setOnClickListener(view -> dismissDialog(alertDialog, view));
        tvOk.setOnClickListener((v) -> applyIconChange(alertDialog, isPremiumIconSelected, v));

        alertDialog.show();
    }

    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Enables exactly one of the two launcher activity aliases and disables the other.
     * DONT_KILL_APP keeps the app process running while the package manager applies the change.
     */
    private void applyIconChange(AlertDialog alertDialog, boolean isPremiumIconSelected, View v) {
        alertDialog.dismiss();

        // Switch the launcher icon by toggling the two activity aliases
        if (isPremiumIconSelected) {
            connectionUtils.setPendingIconChange(false);
            activity.getPackageManager().setComponentEnabledSetting(
                    new ComponentName("com.melveren.muzik", "com.melveren.muzik.DefaultAppIconAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
            activity.getPackageManager().setComponentEnabledSetting(
                    new ComponentName("com.melveren.muzik", "com.melveren.muzik.PremiumAppIconAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
            );
        } else {
            activity.getPackageManager().setComponentEnabledSetting(
                    new ComponentName("com.melveren.muzik", "com.melveren.muzik.DefaultAppIconAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
            );
            activity.getPackageManager().setComponentEnabledSetting(
                    new ComponentName("com.melveren.muzik", "com.melveren.muzik.PremiumAppIconAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
        }
    }

}
