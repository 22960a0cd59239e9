/*
 * Builds the settings screen and keeps its switches, seek bar and menu rows in step with the
 * values stored through SessionManager, Login and the helper. onCreate looks up every view,
 * attaches the listeners and then calls one setup method per switch. Each setup method first sets
 * the switch from the stored values and only then attaches its listener, so restoring the state
 * runs no side effects. The premium-only switches snap back to off for non-premium users. Logging
 * out goes from a confirm dialog to a logoutHandler request and then to logout(), which clears
 * local state whether or not the server call succeeds.
 */
package com.melveren.muzik.settings;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

import df.AppFlags;

import playlist.PlaylistSongHolder;

import offline.OfflineDeviceManager;
import offline.OfflineStatusManager;

import app.analytics.ObsalioEventManager;
import app.base.SessionManager;
import app.home.HomeFragment;
import app.player.PlayerManager;

import player.PlayerState;

import favorite.FavoriteManager;

import tracking.Analytics;

import mf.AppConfig;

public class SettingsActivity extends BaseActivity {

    /**
     * Holds the logout request object built by logoutHandler; sendLogoutReport later reads its
     * status description from this same object.
     */
    public SoapObject userResponse;
    /**
     * Assigned in onCreate before any setup method runs; the setup methods use these fields
     * without a null check.
     */
    public SwitchCompat shakeModeSwitch, demoModeSwitch, offlineModeSwitch, hdSwitch, changeIconSwitch;
    public LinearLayout hdDetailLayout;
    public SeekBar crossFadeSeekBar;
    public TextView seekValueLabel;


    /**
     * Shows the value label next to the thumb while dragging and stores the chosen value only when
     * the drag ends.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label becomes visible on every change, including programmatic ones such as the
            // setProgress call in onCreate, but its text and position change only for user drags.
            seekValueLabel.setVisibility(View.VISIBLE);
            if(fromUser){
                if(progress == 0){
                    // A progress of 0 gets a fixed text instead of a number; any other value gets
                    // a seconds suffix, for example 12 becomes "12sn".
                    seekValueLabel.setText("Kapalı");
                }else{
                    seekValueLabel.setText(progress + "sn");
                }
                // The label follows the thumb with a fixed 140 pixel offset: a thumb whose left
                // edge is at 200 puts the label at x = 340.
                int x = seekBar.getThumb().getBounds().left;
                seekValueLabel.setX(x + 140);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seekValueLabel.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The value is saved once, when the finger lifts, not on every intermediate progress
            // step.
            helper.setPreviewLimit(seekBar.getProgress());
            seekValueLabel.setVisibility(View.GONE);
        }
    };

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.settings_toolbar);
        this.setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, so these
        // calls must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
    }

    public final void setupShakeModeSwitch() {

        final SessionManager prefs = SessionManager.getInstance(this.context);

        // The checked state is set before the listener exists, so restoring it neither writes the
        // preference nor restarts autoplay.
        if(prefs.isShakeEnabled()){
            shakeModeSwitch.setChecked(true);
        }else{
            shakeModeSwitch.setChecked(false);
        }

        this.shakeModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.setShakeEnabled(b);

                // Autoplay is set up again so that the player picks up the new shake preference at
                // once.
                PlayerManager.getInstance(SettingsActivity.this.context).initAutoPlay();
            }
        });
    }

    public final void setupDemoModeSwitch() {

        final SessionManager prefs = SessionManager.getInstance(this.context);
        // The switch shows on only for a logged-in, non-premium user whose preview limit is stored
        // as enabled; premium users always see it off.
        if (Login.isLogin() && prefs.isPreviewLimitEnabled() && !Login.isPremium()) {
            this.demoModeSwitch.setChecked(true);
        }else{
            this.demoModeSwitch.setChecked(false);
        }

        this.demoModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                if (b) {
                    MusicAlertDialog.showMessage(SettingsActivity.this, "Artık 30 sn şarkıları dinleyemezsiniz.");
                } else {
                    MusicAlertDialog.showMessage(SettingsActivity.this, "Artık 30 sn şarkıları dinleyebilirsiniz.");
                }

                // The value matches the switch's current state, so setChecked does not fire this
                // listener again.
                SettingsActivity.this.demoModeSwitch.setChecked(b);
                // This must run before fetchUserInfo below, because that request reads the flag
                // back from the preferences.
                prefs.setPreviewLimitEnabled(b);

                // These four player flags are cleared on every toggle, in both directions.
                PlayerManager.getInstance(getApplicationContext()).focusLost = false;
                PlayerManager.getInstance(getApplicationContext()).premiumPromptShown = false;
                PlayerManager.getInstance(getApplicationContext()).foreignAllowed = false;
                PlayerManager.getInstance(getApplicationContext()).foreignSongNotified = false;

                // Turning the limit on stops a track that is playing and clears the current song
                // and playback session; turning it off leaves playback alone.
                if(b){
                    PlayerManager player = PlayerManager.getInstance(SettingsActivity.this.context);
                    if(player.isPlaying()){
                        player.currentSong = null;
                        player.stopPlayback();
                        player.closeNotification();

                        prefs.resetPlaybackSession();
                    }
                }

                // Sends the new preview setting to the server with emptyCallback, so its outcome
                // is ignored, and with auto-login turned off.
                SoapRequestAsync dataRequest = new SoapRequestAsync(getApplicationContext(), emptyCallback);
                SoapObject userInfoRequest = SettingsActivity.this.fetchUserInfo();
                dataRequest.setAutoLogin(false);
                dataRequest.execute(userInfoRequest);
            }
        });
    }

    public final void setupOfflineModeSwitch() {

        final SessionManager prefs = SessionManager.getInstance(this.context);

        // This flag is reset every time the offline switch is set up, which happens on every
        // onCreate.
        AppFlags.demoWarningShown = false;

        if (Login.isLogin() && prefs.isPremiumEnabled() && Login.isPremium()) {
            this.offlineModeSwitch.setChecked(true);
        }else{
            this.offlineModeSwitch.setChecked(false);
        }

        this.offlineModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                // Premium status is checked again at toggle time, so a non-premium user cannot
                // turn the option on even if the switch was shown as on.
                if (!Login.isPremium()) {
                    // Offline mode is for premium members only
                    SettingsActivity.this.showPremiumDialog(SettingsActivity.this.getString(R.string.premium_warning_msg));

                    // Disable switch
                    SettingsActivity.this.offlineModeSwitch.setChecked(false);
                } else {
                    SettingsActivity.this.offlineModeSwitch.setChecked(b);
                    prefs.setPremiumEnabled(b);

                    PlayerManager player = PlayerManager.getInstance(SettingsActivity.this.context);
                    // Playback stops only when offline mode is being turned on and the current
                    // song is not available offline; other songs keep playing.
                    if(player.isPlaying() && b && !player.isOfflineAvailable(player.currentSong)){
                        player.currentSong = null;
                        player.stopPlayback();
                        player.closeNotification();

                        prefs.resetPlaybackSession();
                    }


                }
            }
        });

    }

    public final void setupHdSwitch() {

        final SessionManager prefs = SessionManager.getInstance(this.context);
        // The same three-part check as the offline switch: it shows on only for a logged-in
        // premium user with the stored flag set.
        if (Login.isLogin() && prefs.isHdQualityEnabled() && Login.isPremium()) {
            this.hdSwitch.setChecked(true);
        }else{
            this.hdSwitch.setChecked(false);
        }

        this.hdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!Login.isPremium()) {
                    // HD quality is for premium members only
                    SettingsActivity.this.showPremiumDialog(SettingsActivity.this.getString(R.string.high_quality_msg));

                    // Disable hd switch
                    SettingsActivity.this.hdSwitch.setChecked(false);
                } else {
                    // The one-time HD capability check runs before the preference is saved, and it
                    // may show a message dialog.
                    syncHdSettingState();
                    SettingsActivity.this.hdSwitch.setChecked(b);
                    prefs.setHdQualityEnabled(b);
                }
            }
        });

    }

    public final void setupChangeIconSwitch() {

        final SessionManager prefs = SessionManager.getInstance(this.context);

        // Unlike the other switches, the initial state comes from the stored preference alone,
        // without a login or premium check.
        this.changeIconSwitch.setChecked(prefs.isPremiumIconEnabled());

        this.changeIconSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!Login.isPremium()) {
                    // Changing the icon is for premium members only
                    SettingsActivity.this.showPremiumDialog("Uygulama simgesini değiştirmek için Premium üye olman gerekiyor.");

                    // Disable icon switch
                    SettingsActivity.this.changeIconSwitch.setChecked(false);
                } else {

                    // Only the preference is saved here; the launcher alias does not change until
                    // the user taps the dialog's approve button.
                    prefs.setPremiumIconEnabled(b);
                    showIconChangedDialog(b);
                }
            }
        });

    }

    /**
     * Shows a confirmation with only an approve button; the dialog cannot be cancelled, so
     * approving is the only way to close it and apply the icon change.
     */
    public final void showIconChangedDialog(boolean premium){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        // The container is passed only for layout parameters; attachToRoot is false, so the view
        // goes into the dialog and not into the activity.
        View waitDialog = LayoutInflater.from(this).inflate(R.layout.layout_premium_icon, container, false);

        Button approve = (Button) waitDialog.findViewById(R.id.approve);
        Button cancel = (Button) waitDialog.findViewById(R.id.cancel);
        TextView info = (TextView) waitDialog.findViewById(R.id.info);

        info.setText("Uygulama simgesi başarıyla değiştirildi.");
        cancel.setVisibility(View.GONE);
        approve.setText("Tamam");

        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(waitDialog);

        AlertDialog alertDialog = dialogBuilder.create();

        // The dialog is passed to the click handler so that it can be dismissed there before the
        // aliases are switched.
        approve.setOnClickListener(v -> changeAppIcon(alertDialog, premium, v));

        alertDialog.show();

    }

    /**
     * Switches the launcher icon by enabling one activity alias and disabling the other, so that
     * one of the two stays enabled.
     */
    private void changeAppIcon(AlertDialog dialog, boolean premium, View view){

        dialog.dismiss();

        // Switch the launcher icon by toggling the activity aliases
        if(premium){
            // The pending icon change flag is cleared only when the premium icon is chosen; going
            // back to the default icon leaves it as it is.
            helper.setPendingIconChange(false);

            // DONT_KILL_APP stops the package manager from killing the running process when the
            // component state changes.
            getPackageManager().setComponentEnabledSetting(new ComponentName("com.melveren.muzik", "com.melveren.muzik.DefaultAppIconAlias"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName("com.melveren.muzik", "com.melveren.muzik.PremiumAppIconAlias"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }else{

            getPackageManager().setComponentEnabledSetting(new ComponentName("com.melveren.muzik", "com.melveren.muzik.DefaultAppIconAlias"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName("com.melveren.muzik", "com.melveren.muzik.PremiumAppIconAlias"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }

    }

    /**
     * Sets the HD setting only while isHdSettingSet reports false, using the device score and
     * capability flag.
     */
    public final void syncHdSettingState() {
        if (!SessionManager.getInstance(this.getApplicationContext()).isHdSettingSet()) {
            // Both conditions must hold for HD to be turned off: a score of 2.5 on a device that
            // is not capable gives false, while 2.5 on a capable device or any score above 3.0
            // gives true.
            if (AppConfig.deviceScore <= 3.0F && !SessionManager.getInstance(this.getApplicationContext()).isDeviceCapable()) {
                SessionManager.getInstance(this.getApplicationContext()).setHdSetting(Boolean.valueOf(false));
                showMessageDialog("");
                // Disable hd option
            } else {
                // Enable hd option
                SessionManager.getInstance(this.getApplicationContext()).setHdSetting(Boolean.valueOf(true));
            }
        }
    }

    public final void openChangePassword() {
        Intent changePasswordActity = new Intent(SettingsActivity.this.context, ChangePasswordActivity.class);
        this.context.startActivity(changePasswordActity);
    }

    public final void openHelpScreen() {
        Intent helpActivity = new Intent(this.context, HelpActivity.class);
        this.context.startActivity(helpActivity);
    }

    public final void openClarificationScreen() {
        Intent clarificationTextActivity = new Intent(this.context, ClarificationTextActivity.class);
        this.context.startActivity(clarificationTextActivity);
    }

    public final void showExitDialog() {

        String alertText = this.getString(R.string.exitapp_msg);
        String yesBtnText = this.getString(R.string.yes);
        String noBtnText = this.getString(R.string.no);

        // logoutHandler is the handler for the yes button, so the logout request starts only when
        // the user confirms; no runs nothing.
        MusicAlertDialog.showMessage(this.context, null, alertText, true, yesBtnText, this.logoutHandler, noBtnText, null);
        // The event is logged when the dialog opens, whether or not the user then confirms.
        Analytics.instance.logEvent(this.context, "Cikis", new Bundle());
    }

    public final void openContactUsScreen() {

        Intent sendSupportEmail = new Intent(this.context, SendSupportEmailActivity.class);
        this.startActivity(sendSupportEmail);

        Bundle bn = new Bundle();
        Analytics.instance.logEvent(this.context, "Bize_Ulasin", bn);
    }

    /**
     * Clears the session, replaces the activity stack with the main screen, stops playback and
     * resets the helper's stored values, then clears cached data in the background.
     */
    public final void logout() {
        // The Login instance is cleared before Login.logout runs.
        Login.setInstance((Login) null, this.context);
        Login.logout(this.context);
        finishAllActivities();

        Intent main = new Intent(this.context, TabbedMainActivity.class);
        this.startActivity(main);

        PlayerManager player = PlayerManager.getInstance(this.context);
        player.currentSong = null;
        player.stopPlayback();
        player.closeNotification();

        helper.clear();
        helper.setPreviewLimit(0);
        helper.saveProgress(0);

        this.clearLocalData();
    }

    /**
     * Back does not return to the previous screen; it clears all activities and opens the main
     * screen again, so any changes made here are seen from a fresh start.
     */
    @Override
    public void onBackPressed() {
        finishAllActivities();

        Intent main = new Intent(this.context, TabbedMainActivity.class);
        this.startActivity(main);

        super.onBackPressed();
    }

    /**
     * Clears the cached library data on a separate thread after a one second wait, so logout()
     * returns at once.
     */
    public final void clearLocalData(){
        Thread clearLibraryTask = new Thread(){
            @Override
            public void run() {
                // All the clearing steps share one try block, so an exception in any step skips
                // the steps after it and is only printed.
                try {
                    Thread.sleep(1000);
                    OfflineDeviceManager.getInstance(SettingsActivity.this.context).clear();
                    FavoriteManager.clear();
                    PlaylistSongHolder.clearPlayLists();
                    HomeFragment.homeContents = null;
                    OfflineStatusManager.getInstance(SettingsActivity.this.context).reset();
                    PlayerState.instance = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        clearLibraryTask.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout containing all of the listed ids.
        setContentView(R.layout.settings_demo_menu_item);

        setupToolbar();

        this.demoModeSwitch = (SwitchCompat) this.findViewById(R.id.sc_demo_mode);
        this.hdSwitch = (SwitchCompat) this.findViewById(R.id.sc_hd);
        this.offlineModeSwitch = (SwitchCompat) this.findViewById(R.id.sc_offline_mode);
        this.shakeModeSwitch = (SwitchCompat) this.findViewById(R.id.sc_shake_mode);
        this.changeIconSwitch = (SwitchCompat) this.findViewById(R.id.sc_change_icon);

        this.hdDetailLayout = (LinearLayout) this.findViewById(R.id.layout_hd_detail);
        this.crossFadeSeekBar = (SeekBar) this.findViewById(R.id.seekBarCrossFade);
        this.seekValueLabel = (TextView) this.findViewById(R.id.textViewSeekBarVal);

        // The listener is attached before the stored value is applied, so the setProgress call
        // below also reaches onProgressChanged with fromUser false.
        this.crossFadeSeekBar.setOnSeekBarChangeListener(this.seekBarListener);

        // The overload that takes an animate flag exists only from API 24; older versions use the
        // plain call.
        if (Build.VERSION.SDK_INT >= 24) {
            this.crossFadeSeekBar.setProgress(helper.getPreviewLimit(), true);
        }else{
            this.crossFadeSeekBar.setProgress(helper.getPreviewLimit());
        }

        LinearLayout changePasswordLayoutButton = (LinearLayout) this.findViewById(R.id.layout_change_pswd);
        LinearLayout helpLayoutButton = (LinearLayout) this.findViewById(R.id.layout_help);
        LinearLayout exitLayoutButton = (LinearLayout) this.findViewById(R.id.layout_exit);
        LinearLayout contactUsLayoutButton = (LinearLayout) this.findViewById(R.id.layout_contact_us);
        LinearLayout clarificationLayoutButton = (LinearLayout) this.findViewById(R.id.layout_clarification);

        changePasswordLayoutButton.setOnClickListener(this.menuClickListener);
        helpLayoutButton.setOnClickListener(this.menuClickListener);
        exitLayoutButton.setOnClickListener(this.menuClickListener);
        contactUsLayoutButton.setOnClickListener(this.menuClickListener);
        clarificationLayoutButton.setOnClickListener(this.menuClickListener);

        // Every switch field was assigned above; each setup method reads its switch straight away.
        this.setupDemoModeSwitch();
        this.setupHdSwitch();
        this.setupOfflineModeSwitch();
        this.setupShakeModeSwitch();
        this.setupChangeIconSwitch();

        // The HD detail row is hidden only for premium users.
        if(Login.isPremium()){
            this.hdDetailLayout.setVisibility(View.GONE);
        }


        // A login type of 4 hides the change password row. It is checked against both
        // SessionManager and the helper, and either one alone is enough to hide it.
        if (SessionManager.getInstance(context).getLoginType() == 4) {
            changePasswordLayoutButton.setVisibility(View.GONE);
        }

        if (helper.getLoginType() == 4) {
            changePasswordLayoutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request that reports the preview setting: 1 is sent when the stored limit is
     * disabled and 0 when it is enabled. Login.getInstance must not be null here.
     */
    public final SoapObject fetchUserInfo() {
        Login loginInstance = Login.getInstance();
        SoapObject serviceRequest = Soap.updateUserDemoAvailable(loginInstance.getUserInfo().getId(), loginInstance.getKey(), !SessionManager.getInstance(getApplicationContext()).isPreviewLimitEnabled() ? 1 : 0);
        return serviceRequest;
    }

    /**
     * Runs when the exit dialog is confirmed. It sends the logout request without a progress
     * dialog, and it cannot be cancelled.
     */
    public Handler logoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SoapRequestAsync requestDelegate = new SoapRequestAsync(SettingsActivity.this.context, logoutCallback);
            String id = Login.getInstance().getUserInfo().getId();
            String token = Login.getInstance().getKey();
            SettingsActivity.this.userResponse = Soap.logout(id, token);
            requestDelegate.showDialog(false);
            requestDelegate.setCancelable(false);
            requestDelegate.execute(SettingsActivity.this.userResponse);
            // The logged-in flag is cleared right after the request is sent, before any response
            // arrives.
            SettingsActivity.this.helper.setLoggedIn(false);
        }
    };

    /**
     * Success and failure both end in logout(), so the local session is always cleared; only the
     * reported code differs, for example a status of 500 gives "500->error".
     */
    public SoapResponseListener logoutCallback = new SoapResponseListener() {
        @Override
        public void success(SoapObject serviceResponse) {
            SettingsActivity.this.logout();
            SettingsActivity.this.sendLogoutReport("200->no error", "success logout");
        }

        @Override
        public void fail(SoapObject serviceResponse, int statusCode) {
            SettingsActivity.this.logout();
            SettingsActivity.this.sendLogoutReport(statusCode + "->error", SoapResult.getStatusDesc(serviceResponse));
        }
    };

    /**
     * The status description is read from userResponse, the stored request object, and not from
     * the response; any exception while reporting is caught and printed.
     */
    public final void sendLogoutReport(String code, String msg) {
        try {
            ObsalioEventManager.sendLogoutEvent(code, SoapResult.getStatusDesc(userResponse), msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends each menu row to its screen or dialog by view id; a click on any other view
            // does nothing.
            switch (v.getId()) {
                case R.id.layout_change_pswd:
                    openChangePassword();
                    break;
                case R.id.layout_help:
                    openHelpScreen();
                    break;
                case R.id.layout_exit:
                    showExitDialog();
                    break;
                case R.id.layout_contact_us:
                    openContactUsScreen();
                    break;
                case R.id.layout_clarification:
                    openClarificationScreen();
                    break;
            }
        }
    };

    /**
     * Used for requests whose result is ignored; both success and failure do nothing.
     */
    public SoapResponseListener emptyCallback = new SoapResponseListener() {
        @Override
        public void success(SoapObject serviceResponse) {

        }

        @Override
        public void fail(SoapObject serviceResponse, int statusCode) {

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it gets the same reset and restart
        // of the main screen as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
