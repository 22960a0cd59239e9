/*
 * Lets the user pick a sleep-timer length in minutes on a circular seek bar, starts or stops
 * SleepTimeBroadcastService, and mirrors its countdown. The service reports back through three
 * package-scoped broadcasts. A start action goes to timerStateReceiver. A per-second count goes to
 * timerUpdateReceiver, which hands it to restoreFromIntent and updateCountdownUi. A finish action
 * goes to timerClearReceiver, which stops the service and calls resetUi. On create and resume, the
 * screen reads the service's static timerActive flag and remaining seconds to choose between the
 * countdown view and the idle 15-minute view, and timerRunning gates seek-bar input and what the
 * start button does.
 */
package com.melveren.muzik.settings.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.melveren.muzik.R;
import com.melveren.muzik.settings.services.SleepTimeBroadcastService;

import app.base.BaseActivity;
import app.base.SessionManager;
import app.databinding.SleepModeTimerBinding;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class SleepModeTimerActivity extends BaseActivity {

    public SleepModeTimerBinding binding;

    public CircularSeekBar timerSeekBar;
    public TextView minuteText;
    public TextView secondText;
    public TextView descriptionText;
    public ImageView closeButton;
    public Button startButton;
    public TextView unitText;
    public Boolean timerRunning = false;
    public SessionManager sleepSettings;
    public Intent serviceIntent;
    /**
     * Starting pick before any reset. resetUi replaces it with 15, and onCreate calls resetUi
     * whenever no timer is active.
     */
    public int selectedMinute = 14;

    public BroadcastReceiver timerUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each count broadcast carries timerState and the remaining whole seconds under
            // "second", which restoreFromIntent turns into the minute and second display.
            restoreFromIntent(intent);
            System.out.println("updateGUI");
        }
    };

    public BroadcastReceiver timerClearReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("clearTimer");
            stopTimerService();
            resetUi();
        }
    };

    public BroadcastReceiver timerStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The service sends this with timerState true from its onCreate. A false or missing
            // extra stops the service.
            timerRunning = intent.getBooleanExtra("timerState", false);
            if (!timerRunning)
                stopTimerService();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = SleepModeTimerBinding.inflate(getLayoutInflater());

        timerSeekBar = binding.seekBar;
        minuteText = binding.subtitle;
        secondText = binding.hoursText;
        descriptionText = binding.durationText;
        closeButton = binding.icon;
        startButton = binding.actionButton;
        unitText = binding.secondsText;

        sleepSettings = SessionManager.getInstance(baseActivity);
        serviceIntent = new Intent(getApplicationContext(), SleepTimeBroadcastService.class);
        // Registered before the state check so broadcasts are caught even if the service is
        // already counting. onPause removes this registration again.
        registerTimerReceivers();
        if (SleepTimeBroadcastService.isTimerActive() == true) {
            timerRunning = true;
            // Shows the remaining seconds the service stored on its latest tick, without waiting
            // for the next count broadcast.
            updateCountdownUi(true, SleepTimeBroadcastService.getRemainingSecondsBoxed());
        } else {
            timerRunning = false;
            // With no active timer, the service is stopped in case an instance is still alive, and
            // the display returns to the idle state.
            stopTimerService();
            resetUi();
        }

        timerSeekBar.setOnTouchListener((view, event) -> handleSeekTouch(view, event));
        closeButton.setOnClickListener(view -> onCloseClicked(view));
        startButton.setOnClickListener(view -> onStartClicked(view));

        timerSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, float progress, boolean fromUser) {
                if (!timerRunning) {
                    // While idle, progress is rounded to whole minutes and zero-padded to two
                    // digits, e.g. 7.4 shows "07" and 23.6 shows "24". A rounded 0 is shown as
                    // "01", matching the minimum of one minute set on release.
                    if (Math.round(progress) == 0) minuteText.setText("01");
                    else if (Math.round(progress) < 10)
                        minuteText.setText("0" + Math.round(progress));
                    else minuteText.setText(String.valueOf(Math.round(progress)));
                }
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                if (!timerRunning) {
                    // The minute is committed only on release. A released progress of 0 becomes
                    // selectedMinute 1, matching the "01" already shown, and any other value also
                    // resets the seconds text to "00".
                    int minute = Math.round(seekBar.getProgress());
                    if (minute == 0) {
                        selectedMinute = 1;
                    } else {
                        selectedMinute = minute;
                        if (minute < 10)
                            minuteText.setText("0" + minute);
                        else minuteText.setText(String.valueOf(minute));
                        secondText.setText("00");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        setContentView(binding.getRoot());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Receivers may not be registered again after resuming without an active timer
        try {
            // Unregistering a receiver that is not registered throws, so the catch lets onStop
            // repeat the same three calls without failing.
            unregisterReceiver(timerUpdateReceiver);
            unregisterReceiver(timerStateReceiver);
            unregisterReceiver(timerClearReceiver);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An active timer re-registers the receivers that onPause removed and redraws the
        // countdown from the service's static state.
        if (SleepTimeBroadcastService.isTimerActive() == true) {
            registerTimerReceivers();
            timerRunning = true;
            updateCountdownUi(true, SleepTimeBroadcastService.getRemainingSecondsBoxed());
        } else {
            timerRunning = false;
            stopTimerService();
            resetUi();
        }
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(timerUpdateReceiver);
            unregisterReceiver(timerStateReceiver);
            unregisterReceiver(timerClearReceiver);
        } catch (Exception ex) {
        }
        super.onStop();
    }

    private void registerTimerReceivers() {
        // These action strings must match the ones the service puts on startIntent, countIntent
        // and finishIntent.
        registerTimerReceiver(timerStateReceiver, "com.example.backgoundtimerstart");
        registerTimerReceiver(timerUpdateReceiver, "com.example.backgoundtimercount");
        registerTimerReceiver(timerClearReceiver, "com.example.backgoundtimerfinish");
    }

    private void registerTimerReceiver(BroadcastReceiver receiver, String action) {
        // From API 33 the receivers are registered as not exported, so only broadcasts from this
        // app reach them. The service sets its package on each intent, so its broadcasts still
        // arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }

    // Consumes touches on the seek bar while the timer is running
    private boolean handleSeekTouch(View view, MotionEvent event) {
        return timerRunning;
    }

    public final void stopTimerService() {
        stopService(serviceIntent);
    }

    private void onCloseClicked(View view) {
        closeScreen();
    }

    private void onStartClicked(View view) {
        if (timerRunning) {
            stopTimerService();
            resetUi();

            Toast.makeText(baseActivity, getResources().getString(R.string.sleep_mode_closed), Toast.LENGTH_SHORT).show();
        } else {
            // The service takes its length from the session's sleep minute in its own onCreate,
            // not from these extras, so setSleepMinute must run before startService.
            serviceIntent.putExtra("selectedMinute", selectedMinute);
            serviceIntent.putExtra("timerState", timerRunning);
            sleepSettings.setSleepMinute(selectedMinute);
            startService(serviceIntent);
            Toast.makeText(baseActivity, "Uyku modu " + selectedMinute + " dakika olarak ayarlandı.", Toast.LENGTH_SHORT).show();
        }
        // Both branches leave the screen. A reopened screen rebuilds its state from the service's
        // static fields.
        closeScreen();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeScreen();
    }

    public final void closeScreen() {
        // overridePendingTransition right after finish makes the exit use the scale_in and
        // bottom_out animations.
        SleepModeTimerActivity.this.finish();
        SleepModeTimerActivity.this.overridePendingTransition(R.anim.scale_in, R.anim.bottom_out);
    }

    public void resetUi() {
        selectedMinute = 15;
        int defaultSelectedMinute = 15;
        minuteText.setText(String.valueOf(defaultSelectedMinute));
        secondText.setText("00");
        unitText.setText("dk");
        timerRunning = false;
        // Unlocks and re-enables the bar and puts it back at 15, matching selectedMinute.
        timerSeekBar.setProgress(15);
        timerSeekBar.setLockEnabled(false);
        timerSeekBar.setEnabled(true);
        timerSeekBar.setCircleProgressColor(getResources().getColor(R.color.circleProgressColor));
        descriptionText.setText("Durdurma Süresini Ayarla");
        startButton.setText(getResources().getString(R.string.start));
    }

    public void updateCountdownUi(boolean timerState, long sec) {
        int minutes, seconds;
        // sec is the remaining whole seconds. At a minute or more, the display is minutes and
        // seconds in "dk" with the bar at the minute count: 754 gives "12", "34" and progress 12.
        // Below a minute, it shows "00" plus seconds in "sn" with the bar at the second count: 45
        // gives "00", "45" and progress 45. With timerState false, nothing is updated.
        seconds = (int) (sec % 60);
        if (timerState) {
            minutes = (int) sec / 60;

            if (sec < 60) {
                minuteText.setText("00");
                if (sec < 10) secondText.setText("0" + sec);
                else secondText.setText(String.valueOf(sec));
                unitText.setText("sn");
                timerSeekBar.setProgress((int) sec);
            } else {
                if (minutes < 10) {
                    minuteText.setText("0" + minutes);
                } else {
                    minuteText.setText(String.valueOf(minutes));
                }
                if (seconds < 10) {
                    secondText.setText("0" + seconds);
                } else {
                    secondText.setText(String.valueOf(seconds));
                }
                unitText.setText("dk");
                timerSeekBar.setProgress(minutes);

            }

            startButton.setText(getResources().getString(R.string.stop));
            descriptionText.setText("Kalan Süre");
        }
    }

    public final void restoreFromIntent(Intent intent) {
        // The service stores whole seconds under "second", and that value is passed on as seconds.
        // The 900000 default applies only when that extra is absent.
        if (intent.getExtras() != null) {
            timerRunning = intent.getBooleanExtra("timerState", false);
            long millisUntilFinished = intent.getLongExtra("second", 900000L);

            updateCountdownUi(timerRunning, millisUntilFinished);
        }
    }

}
