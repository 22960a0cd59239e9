/*
 * Builds the settings screen, whose switches for HD, offline, shake and demo modes and whose rows
 * for password change, help, contact and exit are wired up in onCreateView. Each switch is first
 * set from the stored preferences and the login state, then given a listener that writes the
 * user's change back to SharedPreference and, where needed, adjusts the shared Player. Exit asks
 * for confirmation, sends a logout request through logoutHandler, and on either a success or a
 * fail reply clears the session, restarts the main activity and empties user caches on a
 * background thread.
 */
package com.melveren.muzik.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.SettingsBinding;
import com.melveren.muzik.explore.fragment.ExploreFragment;
import com.melveren.muzik.favorite.Favorite;
import com.melveren.muzik.lists.fragment.MyListsFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.RatingDialog;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.offline.ManageOfflineDevices;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.LastListenSongsFragment;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import org.ksoap2.serialization.SoapObject;

public class SettingsFragment extends TabMainFragment {

    // fields
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public SwitchCompat hdSwitchCompat;
    public SwitchCompat offlineModeSCompat;
    public SwitchCompat shakeModeSCompat;
    public SwitchCompat scDemoModeSCompat;
    /**
     * Sends the logout request whenever any message arrives; the message content is ignored. It
     * needs a logged-in Login instance, since it reads the user id and key.
     */
    public Handler logoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SoapRequestAsync request = new SoapRequestAsync(baseActivity, exitListener);

            SoapObject requestParams = Soap.logout(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey());
            request.setCancelable(false);
            request.setAutoLogin(false);
            request.execute(requestParams);
        }
    };

    /**
     * Both callbacks call exit(), so local logout goes ahead whether the server accepts or rejects
     * the logout request.
     */
    public SoapResponseListener exitListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            exit();

        }

        @Override
        public void fail(SoapObject result, int failMessage) {
            exit();

        }
    };

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches the four settings rows by view id; clicks from any other view fall
            // through and do nothing.
            switch (v.getId()) {
                case R.id.layout_change_pswd:
                    changePassword();
                    break;
                case R.id.layout_help:
                    help();
                    break;
                case R.id.layout_exit:
                    showExitPopup();
                    break;
                case R.id.layout_contact_us:
                    contactUs();
                    break;
            }
        }
    };

    /**
     * Replies to the demo-mode update are only logged; the switch and preference are already
     * changed before the request is sent.
     */
    public SoapResponseListener demoListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            Log.i("Demo Listener:","Success!");

        }

        @Override
        public void fail(SoapObject object, int messageRsrc) {
            Log.i("Demo Listener:","Fail!");

        }
    };
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void contactUs() {
        startActivity(new Intent(baseActivity, SendSupportEmailActivity.class));

    }

    private void help() {
        Intent intent = new Intent(baseActivity, HelpActivity.class);
        baseActivity.startActivity(intent);
    }

    private void changePassword() {
        Intent intent = new Intent(baseActivity, ChangePasswordActivity.class);
        baseActivity.startActivity(intent);
    }

    private void exit() {
        // Login is cleared and every activity finished before TabbedMainActivity is started again,
        // so the user comes back to a fresh main screen with no session.
        Login.setInstance(null, baseActivity);
        baseActivity.finishAllActivities();

        Intent intent = new Intent(baseActivity, TabbedMainActivity.class);
        startActivity(intent);
        Player player = Player.getPlayer(baseActivity);
        // playingSong is cleared before stop() and the stored playing song is removed, so nothing
        // from the old session can be resumed.
        player.playingSong = null;
        player.stop();
        player.stopNotification();
        sharedPreference.removePlayingSong();
        sharedPreference.setCOOKIE_VALUE("");
        // Login type is reset to 0, which also means the password row is no longer hidden by
        // setLayoutChangePassword the next time this screen is built.
        sharedPreference.setLoginType(0);

        clearUserCaches();
    }

    private void clearUserCaches() {
        // Runs on its own thread so exit() returns without waiting. The one-second sleep delays
        // clearing the offline devices, favorites, last-listened songs, lists and the static
        // explore data, and any exception, including an interrupted sleep, is only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    ManageOfflineDevices.getInstance(baseActivity).clearOfflineDevices();
                    Favorite.clearFavorites();
                    LastListenSongsFragment.clearLastListenSongs();
                    MyListsFragment.clearMyList();
                    OfflineController.getInstance(baseActivity).destroy();
                    ExploreFragment.explore = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void showExitPopup() {
        String msg = getString(R.string.exitapp_msg);
        String btnYes = getString(R.string.yes);
        String btnNo = getString(R.string.no);
        // logoutHandler is passed with the yes label and null with the no label, so only the yes
        // path can lead to a logout.
        MusicAlertDialog.showMessage(baseActivity, null, msg, true, btnYes, logoutHandler, btnNo, null);
    }

    private void setHdSwitchCompat() {
        final SharedPreference preference = SharedPreference.getInstance(baseActivity);

        // The switch shows on only when the user is logged in, premium and has HD stored; for
        // example, a stored HD value of true for a non-premium user still shows off.
        if (Login.isLogin() && preference.isHD() && Login.isPremium()) {
            hdSwitchCompat.setChecked(true);
        } else {
            hdSwitchCompat.setChecked(false);
        }

        // The listener is attached after the initial setChecked, so restoring the state does not
        // run it or write the preference.
        hdSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Non-premium users get the premium dialog and the switch is put back to off,
                // leaving the stored HD value unchanged.
                if (!Login.isPremium()) {
                    baseActivity.showPremiumDialog(getString(R.string.high_quality_msg));
                    hdSwitchCompat.setChecked(false);
                } else {
                    // Each premium HD toggle also runs the rating check before the new value is
                    // saved.
                    setRatingBar();
                    hdSwitchCompat.setChecked(isChecked);
                    preference.setHDMode(isChecked);
                }
            }
        });
    }


    private void setRatingBar() {
        // Does something only while RATING_GIVEN is false. A rating of 3.0 or less with no
        // successful send keeps the flag false and shows the message dialog, so it can appear
        // again on a later toggle. A rating of 4.5 sets the flag to true, and later calls then
        // skip the check entirely.
        if (!SharedPreference.getInstance(getActivity().getApplicationContext()).getRATING_GIVEN()) {
            if (RatingDialog.rating <= 3.0
                    && !SharedPreference.getInstance(getActivity().getApplicationContext()).getRATING_SEND_SUCCESS()) {
                SharedPreference.getInstance(getActivity().getApplicationContext()).setRATING_GIVEN(false);
                baseActivity.showMessageDialog("");
            } else {
                SharedPreference.getInstance(getActivity().getApplicationContext()).setRATING_GIVEN(true);
            }
        }
    }

    private void setOfflineModeSCompat() {
        final SharedPreference preference = SharedPreference.getInstance(baseActivity);

        // Same rule as the HD switch: shown on only for a logged-in premium user whose stored
        // offline mode is on.
        if (Login.isLogin() && preference.isOfflineModeOn() && Login.isPremium()) {
            offlineModeSCompat.setChecked(true);
        } else {
            offlineModeSCompat.setChecked(false);
        }

        offlineModeSCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!Login.isPremium()) {
                    baseActivity.showPremiumDialog(getString(R.string.premium_warning_msg));
                    offlineModeSCompat.setChecked(false);
                } else {
                    offlineModeSCompat.setChecked(isChecked);
                    preference.setOfflineMode(isChecked);
                    // Turning offline mode on stops playback and removes the stored playing song;
                    // turning it off leaves the player as it is.
                    if (isChecked) {
                        Player player = Player.getPlayer(baseActivity);
                        player.playingSong = null;
                        player.stop();
                        player.stopNotification();
                        preference.removePlayingSong();
                    }
                }
            }
        });
    }

    private void setShakeModeSCompat() {
        final SharedPreference preference = SharedPreference.getInstance(baseActivity);

        // Shake mode is not tied to login or premium and always reflects the stored value.
        if (preference.isShakeModeOn()) {
            shakeModeSCompat.setChecked(true);
        } else {
            shakeModeSCompat.setChecked(false);
        }

        shakeModeSCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written before setShakeDetector() is called, so the player
                // sees the new value when it sets up the detector again.
                preference.setShakeMode(isChecked);
                Player.getPlayer(baseActivity).setShakeDetector();
            }
        });
    }

    private void setscDemoModeSCompat() {
        final SharedPreference preference = SharedPreference.getInstance(baseActivity);

        // Shown on only for a logged-in user who is not premium and has demo stored; premium users
        // always see it off, and onCreateView also disables it for them.
        if (Login.isLogin() && preference.isDemo()&&!Login.isPremium()) {
            scDemoModeSCompat.setChecked(true);
        } else {
            scDemoModeSCompat.setChecked(false);
        }

        scDemoModeSCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change shows one of two fixed messages, depending on whether demo mode is
                // turned on or off.
                if (isChecked) {
                    MusicAlertDialog.showMessage(getContext(), "Artık 30 sn şarkıları dinleyemezsiniz.");

                } else {
                    MusicAlertDialog.showMessage(getContext(), "Artık 30 sn şarkıları dinleyebilirsiniz.");

                }
                    scDemoModeSCompat.setChecked(isChecked);
                    preference.setDEMO_MODE(isChecked);
                    // Resets the player's demo, premium, cancel-demo and foreign-message flags so
                    // those messages can appear again under the new mode.
                    Player.getPlayer(getContext()).isDemoShownMessage=false;
                    Player.getPlayer(getContext()).isPremiumMsgShown=false;
                    Player.getPlayer(getContext()).btn_cancelDemo=false;
                    Player.getPlayer(getContext()).isForeignMsgShown=false;

                    SoapRequestAsync async = new SoapRequestAsync(getContext(), demoListener);
                    SoapObject requestParms  = getUserDemoAvailable();
                    Player player = Player.getPlayer(baseActivity);
                    player.playingSong = null;
                    player.stop();
                    player.stopNotification();
                    preference.removePlayingSong();
                    // The update is sent without a progress dialog, after playback has been
                    // stopped and the stored song removed.
                    async.showDialog(false);
                    async.execute(requestParms);
            }
        });
    }

    private SoapObject getUserDemoAvailable() {
        Login instance = Login.getInstance();
        // The flag is read after setDEMO_MODE has already saved the new value. When isDemo() is
        // true the expression gives 0, and when it is false it gives 1, so turning the switch on
        // sends 0 and turning it off sends 1.
        SoapObject object =Soap.updateUserDemoAvailable(instance.getUserInfo().getId(), instance.getKey(),!SharedPreference.getInstance(getContext()).isDemo()==false?0:1);
        return  object;
    }

    private void setLayoutChangePassword(SettingsBinding binding) {
        int loginType = SharedPreference.getInstance(baseActivity).getLoginType();

        // Only login type 4 hides the change-password row; every other value leaves it visible.
        if (loginType == 4)
            binding.layoutChange.setVisibility(View.GONE);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // type methods
    ////////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsBinding binding = SettingsBinding.inflate(inflater, container, false);

        setToolbar(binding.viewToolbar, getString(R.string.settings));
        setHasOptionsMenu(true);

        // The switch fields must be assigned before the set…SCompat methods below, because those
        // methods read the fields.
        hdSwitchCompat = binding.scHd;
        offlineModeSCompat = binding.scOfflineMode;
        shakeModeSCompat = binding.scShakeMode;
        scDemoModeSCompat= binding.scDemoMode;


        // One shared listener serves all four rows and tells them apart by view id.
        binding.layoutChangePswd.setOnClickListener(listener);
        binding.layoutHelp.setOnClickListener(listener);
        binding.layoutExit.setOnClickListener(listener);
        binding.layoutContactUs.setOnClickListener(listener);

        setHdSwitchCompat();
        setOfflineModeSCompat();
        setShakeModeSCompat();
        setscDemoModeSCompat();
        setLayoutChangePassword(binding);
        // Runs after setscDemoModeSCompat, so premium users see the demo switch off and cannot
        // change it.
        if(Login.isPremium()){
            scDemoModeSCompat.setEnabled(false);
        }
        return binding.getRoot();
    }
}
