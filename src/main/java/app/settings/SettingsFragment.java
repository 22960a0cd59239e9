/*
 * Builds the playback settings screen: each switch and the preview seek bar is loaded from
 * SessionManager and login state, then wired to a handler. Each handler writes the new value back
 * and, for some settings, stops playback and tells the server. Every bind method calls setChecked
 * before attaching its listener, so loading the stored state never fires a handler or sends a
 * request. Explicit-content and preview-limit requests are built from the flag just saved in
 * SessionManager, so saving must come before building the body.
 */
package app.settings;

import app.util.BottomSheetAlert;
import app.util.DeviceUtils;
import app.player.PlayerManager;
import favorite.FavoriteManager;
import app.banner.ExploreFragment;
import app.api.ApiRequest;
import app.api.ApiEndpoints;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.api.ErrorMessageHelper;
import app.base.SessionManager;
import app.databinding.PlaySettingsBaseBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Login;

public class SettingsFragment extends ListenerFragment {

    public PlaySettingsBaseBinding binding;
    public SwitchCompat hdQualitySwitch,explicitContentSwitch,premiumSwitch,playbackSwitch,previewLimitSwitch;
    public TextView previewTimeLabel,premiumHint,premiumNotice ;
    public SeekBar previewSeekBar;
    public View divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlaySettingsBaseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.labelText02.setTypeface(DeviceUtils.getPoppinsSemiBold(this.activity));
        binding.backButton.setOnClickListener(this::onBackClick);

        previewSeekBar = binding.volumeSeekBar;
        // setProgress with animation needs API 24 (N); older devices set it without animation. The
        // listener is attached later in setupSeekBar, so this initial value neither moves the
        // label nor saves anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            previewSeekBar.setProgress(settings.getPreviewLimit(), true);   // animasyonlu
        } else {
            previewSeekBar.setProgress(settings.getPreviewLimit());
        }
        previewTimeLabel = binding.labelText01;
        hdQualitySwitch = binding.switchThree;
        explicitContentSwitch = binding.switchOne;
        premiumSwitch = binding.switchFour;
        playbackSwitch = binding.switchFive;
        previewLimitSwitch = binding.switchTwo;
        premiumHint = binding.labelText13;
        premiumNotice = binding.labelText14;
        divider = binding.separatorSix;
        // This replaces the listener set earlier on the same button; both listeners end by calling
        // host.close().
        binding.backButton.setOnClickListener(this::onCloseClick);


        // The bind calls must follow the field assignments above, since each one reads those
        // fields.
        setupSeekBar();
        bindHdQualitySwitch();
        bindPremiumSwitch();
        bindPlaybackSwitch();
        bindPreviewSwitch();
        bindExplicitSwitch();

        // Premium users get no preview-limit option: its switch is disabled and hidden along with
        // its two labels and separator.
        if (Login.isPremium()) {
            previewLimitSwitch.setEnabled(false);
            binding.labelText14.setVisibility(View.GONE);
            binding.labelText13.setVisibility(View.GONE);
            binding.separatorThree.setVisibility(View.GONE);
            binding.switchTwo.setVisibility(View.GONE);
        }
    }

    /**
     * The result of the preview-limit update is ignored in both cases.
     */
    public ResultListener unbanCallback = new ResultListener() {
        @Override
        public void success(com.google.gson.JsonObject response) {

        }

        @Override
        public void fail(com.google.gson.JsonObject error, int statusCode) {
        }
    };

    public ResultListener explicitCallback = new ResultListener() {
        @Override
        public void success(com.google.gson.JsonObject response) {

            // On success, other screens are told through a local broadcast to refresh filtered
            // content. The user info's exclude flag is set to the opposite of the session flag,
            // matching what was sent.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.song.update_banned_content"));

            boolean isExcluded = SessionManager.getInstance(activity.getApplicationContext()).isExplicitContentEnabled();
            Login.getInstance().getUserInfo().setExcludeExplicitContent(!isExcluded);
        }

        @Override
        public void fail(com.google.gson.JsonObject error, int statusCode) {
            ErrorMessageHelper.showError(activity,error,statusCode);
            // On failure the session flag is flipped back, undoing the value
            // onExplicitContentChanged saved before the request.
            boolean isExcluded = SessionManager.getInstance(activity.getApplicationContext()).isExplicitContentEnabled();
            SessionManager.getInstance(activity.getApplicationContext()).setExplicitContentEnabled(!isExcluded);
        }
    };


    private void onBackClick(View v) {
        host.close();
    }

    private void onCloseClick(View v) {
        host.close();
    }

    /**
     * Non-premium users get the premium dialog and the switch is forced off; for premium users the
     * value is saved.
     */
    private void onHdQualityChanged(SessionManager session, CompoundButton buttonView, boolean isChecked) {
        if (!Login.isPremium()) {
            activity.showPremiumDialog(getString(R.string.premium_warning_msg_HD_quality));
            hdQualitySwitch.setChecked(false);
        } else {
            session.setHdQualityEnabled(isChecked);
            hdQualitySwitch.setChecked(isChecked);
        }
    }

    private void onPremiumChanged(SessionManager session, CompoundButton buttonView, boolean isChecked) {
        if (!Login.isPremium()) {
            activity.showPremiumDialog(getString(R.string.premium_warning_msg));
            premiumSwitch.setChecked(false);
        } else {
            // The app-wide broadcast 'actionRefresh' goes out before the flag is saved.
            activity.sendBroadcast(new Intent("actionRefresh"));

            premiumSwitch.setChecked(isChecked);
            session.setPremiumEnabled(isChecked);

            PlayerManager player = PlayerManager.getInstance(activity);

            // Playback stops only when the setting is turned on while a song plays that
            // isOfflineAvailable reports as unavailable. Turning the setting off never stops
            // playback.
            if (player.isPlaying() && isChecked && !player.isOfflineAvailable(player.currentSong)) {
                player.currentSong = null;
                player.stopPlayback();
                player.closeNotification();
                session.resetPlaybackSession();
            }
        }
    }

    private void onPlaybackChanged(SessionManager session, CompoundButton buttonView, boolean isChecked) {
        // Saves the shake flag and has the player re-run initAutoPlay.
        session.setShakeEnabled(isChecked);
        PlayerManager.getInstance(activity).initAutoPlay();
    }

    private void onExplicitContentChanged(SessionManager session, CompoundButton accessSwitch, boolean isChecked) {
        // Any change stops current playback and clears cachedFavorites, so favorites are fetched
        // again after the change.
        explicitContentSwitch.setChecked(isChecked);
        session.setExplicitContentEnabled(isChecked);

        PlayerManager player = PlayerManager.getInstance(activity);
        if (player.isPlaying()) {
            player.currentSong = null;
            player.stopPlayback();
            player.closeNotification();
            session.resetPlaybackSession();
        }
        FavoriteManager.cachedFavorites = null;
        ApiRequest api = new ApiRequest(activity, explicitCallback);
        // The body is built after the session flag is saved, so it carries the new state; checking
        // the switch gives explicitFilterRequest(false).
        com.google.gson.JsonObject explicitJson = buildExplicitRequest();
        api.setShowDialog(false);
        api.request(explicitJson, ApiEndpoints.explicitContentsExclude);
    }

    private void onPreviewLimitChanged(SessionManager session, CompoundButton accessSwitch, boolean isChecked) {
        if (isChecked) {
            // The message and the boolean passed to BottomSheetAlert differ with the new state.
            BottomSheetAlert.show(activity, 8, null, "Artık 30 saniye şarkıları dinleyemezsiniz.", true, null);
        } else {
            BottomSheetAlert.show(activity, 8, null, "Artık 30 saniye şarkıları dinleyebilirsiniz.", false, null);
        }
        previewLimitSwitch.setChecked(isChecked);
        session.setPreviewLimitEnabled(isChecked);

        // These four player flags are cleared before playback is stopped, so none of them carries
        // over from the previous setting.
        PlayerManager.getInstance(activity.getBaseContext()).focusLost = false;
        PlayerManager.getInstance(activity.getBaseContext()).premiumPromptShown = false;
        PlayerManager.getInstance(activity.getBaseContext()).foreignAllowed = false;
        PlayerManager.getInstance(activity.getBaseContext()).foreignSongNotified = false;

        PlayerManager player = PlayerManager.getInstance(activity);
        if (player.isPlaying()) {
            player.currentSong = null;
            player.stopPlayback();
            player.closeNotification();
            session.resetPlaybackSession();

        }

        ApiRequest api = new ApiRequest(activity.getApplicationContext(), unbanCallback);
        // Sends the inverse of the saved limit flag: turning the limit on gives
        // availableRequest(false).
        com.google.gson.JsonObject availableRequest = buildPreviewRequest();
        api.setShowDialog(false);
        api.request(availableRequest, ApiEndpoints.userDemoAvailableUpdate);
    }


    /**
     * Reads the saved explicit flag and negates it, so the server gets an exclude value opposite
     * to the switch state.
     */
    public final com.google.gson.JsonObject buildExplicitRequest() {
        boolean isExcluded = SessionManager.getInstance(activity).isExplicitContentEnabled();

        return RequestBodies.explicitFilterRequest(!isExcluded);
    }

    public final com.google.gson.JsonObject buildPreviewRequest() {
        boolean isAvailable = SessionManager.getInstance(activity).isPreviewLimitEnabled();
        return RequestBodies.availableRequest(!isAvailable);
    }

    public final void bindHdQualitySwitch() {
        SessionManager session = SessionManager.getInstance(activity);

        // The switch shows on only when the user is logged in, the saved flag is set and the user
        // is premium; otherwise it shows off, whatever is saved.
        boolean isHdQuality = Login.isLogin()
                && session.isHdQualityEnabled()
                && Login.isPremium();

        hdQualitySwitch.setChecked(isHdQuality);
        hdQualitySwitch.setOnCheckedChangeListener(
                (view, checked) -> onHdQualityChanged(session, view, checked)
        );
    }


    public final void bindPremiumSwitch() {
        SessionManager session = SessionManager.getInstance(activity);

        // Uses the same three-way condition as the HD switch: logged in, saved flag set and
        // premium.
        boolean isAdsFree = Login.isLogin()
                && session.isPremiumEnabled()
                && Login.isPremium();

        premiumSwitch.setChecked(isAdsFree);
        premiumSwitch.setOnCheckedChangeListener(
                (view, checked) -> onPremiumChanged(session, view, checked)
        );
    }

    public final void bindPlaybackSwitch() {
        SessionManager session = SessionManager.getInstance(activity);

        // Unlike the other switches, this one shows the saved shake flag whatever the login state.
        playbackSwitch.setChecked(session.isShakeEnabled());
        playbackSwitch.setOnCheckedChangeListener(
                (view, checked) -> onPlaybackChanged(session, view, checked)
        );
    }


    public final void setupSeekBar() {
        previewTimeLabel.setVisibility(View.GONE);

        previewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Positions the label over the thumb: horizontalBias is progress divided by max,
                // so progress 15 of a max of 30 gives a bias of 0.5, centring it.
                int max = seekBar.getMax();
                float percentage = progress * 100f / max;
                previewTimeLabel.setText(progress + " sn");

                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) previewTimeLabel.getLayoutParams();
                params.horizontalBias = percentage / 100f;
                previewTimeLabel.setLayoutParams(params);
                previewTimeLabel.requestLayout();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The label is visible only while the user drags.
                previewTimeLabel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                previewTimeLabel.setVisibility(View.GONE);
                // The limit is saved only when the drag ends, not on every progress step.
                settings.setPreviewLimit(previewSeekBar.getProgress());
            }
        });
    }


    public final void bindExplicitSwitch() {
        SessionManager session = SessionManager.getInstance(activity);

        // Checked means the user info does not exclude explicit content; logged-out users always
        // see the switch off.
        boolean isExcluded = Login.isLogin()
                && !Login.getInstance().getUserInfo().isExcludeExplicitContent();

        explicitContentSwitch.setChecked(isExcluded);
        explicitContentSwitch.setOnCheckedChangeListener(
                (view, checked) -> onExplicitContentChanged(session, view, checked)
        );
    }


    public final void bindPreviewSwitch() {
        SessionManager session = SessionManager.getInstance(activity);

        // Also clears the static ExploreFragment.isLoadingMore flag whenever this screen binds.
        ExploreFragment.isLoadingMore = false;

        // The switch is on only for logged-in, non-premium users with the flag saved; premium
        // users always see it off.
        boolean isDemoAvailable = Login.isLogin()
                && session.isPreviewLimitEnabled()
                && !Login.isPremium();

        previewLimitSwitch.setChecked(isDemoAvailable);
        previewLimitSwitch.setOnCheckedChangeListener(
                (view, checked) -> onPreviewLimitChanged(session, view, checked)
        );
    }
}
