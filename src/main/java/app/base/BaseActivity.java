/*
 * Base screen that tracks every live instance in a shared static list, keeps the last created one
 * in a static field, and checks login when created. Between onStart and onStop it listens for
 * local broadcasts about premium purchase, storage, login, network loss and non-streamable songs,
 * and answers each with a dialog or a login screen. It also gives subclasses helpers for replacing
 * fragments, showing dialogs, hiding the keyboard and posting a diagnostic log line to the server.
 * Many helpers and receivers use baseActivity, which onCreate assigns first, so they must not run
 * before it.
 */
package app.base;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.download.SongDownloadStore;
import app.player.MiniPlayerFragment;
import app.player.PlayerManager;
import app.premium.dialog.PremiumDialogFragment;
import app.share.ShareDialogHelper;
import app.util.DeviceUtils;
import offline.OfflineManager;
import offline.OfflineSongDatabase;
import offline.OfflineStatusManager;
import locale.LocaleHelper;
import session.SessionLogoutDialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.login.activity.LoginIntroActivity;
import com.melveren.muzik.login.activity.NormalLoginActivity;
import com.melveren.muzik.main.RatingDialog;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.AnimatedLyricsActivity;
import com.melveren.muzik.songs.SongLyricsActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the most recently created instance; onCreate sets it and nothing here clears it.
     */
    public static BaseActivity instance;
    /**
     * Shared by all screens: onCreate adds each one and onDestroy removes it, and the finish
     * helpers walk this list.
     */
    public static List<Activity> activities = new ArrayList<>();
    /**
     * The same object as this, assigned in onCreate; it is null before then.
     */
    public BaseActivity baseActivity;
    public MiniPlayerFragment miniPlayer;
    public SessionManager helper;
    /**
     * handler stays null unless a subclass assigns it, and it gets message 0 once permission
     * request 13 is fully granted; mainHandler is bound to the thread that builds the activity.
     */
    public Handler handler, mainHandler = new Handler();
    /**
     * Created on the first logEvent call, reused afterwards, and dropped in onDestroy.
     */
    public SessionLogoutDialog pendingRequest;
    /**
     * Closes the screen; old screens hand it to a message dialog whose button ends the screen.
     */
    public Handler dismissActivityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            baseActivity.finish();
        }
    };

    /**
     * Expects a "msg" extra and passes it to the premium dialog.
     */
    public BroadcastReceiver buyPackageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getExtras().getString("msg");
            showPremiumDialog(msg);
        }

    };

    /**
     * Expects a "msg" extra, shows it as an error and turns off downloading in the player manager.
     */
    public BroadcastReceiver storageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getExtras().getString("msg");
            DialogHelper.showErrorDialog(baseActivity, msg);
            PlayerManager.getInstance(baseActivity).downloadEnabled = false;
        }

    };

    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The login screen ignores this broadcast so that it does not open another login
            // screen over itself.
            if (baseActivity instanceof NormalLoginActivity) {
                return;
            }
            String msg = intent.getExtras().getString("msg");
            openLogin(msg);
            PlayerManager.getInstance(baseActivity).notifiedFlagW = true;
        }
    };

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the network really is unavailable: a current song the offline
            // database marks remote gets one message, a song not ready for offline play gets the
            // network message, and an offline-ready song or no current song shows nothing.
            if (!DeviceUtils.isNetworkAvailable(baseActivity)) {
                Song songCurrent = PlayerManager.getInstance(context).currentSong;
                if (songCurrent != null && OfflineSongDatabase.getInstance(context).isSongRemote(songCurrent.getId())) {
                    String msg = getString(R.string.is_song_from_remote);
                    DialogHelper.showErrorDialog(baseActivity, msg);
                } else if (songCurrent != null && !OfflineStatusManager.getInstance(context).isSongOfflineReady(songCurrent.getId())) {
                    String msg = getString(R.string.network_control_msg);
                    DialogHelper.showErrorDialog(baseActivity, msg);
                }
            }
        }
    };

    public BroadcastReceiver nonStreamableReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a "song" parcelable extra and reports only songs whose isStreamable is
            // false.
            Song song = intent.getParcelableExtra("song");
            if (!song.isStreamable()) {
                String msg = getString(R.string.non_streamable_song_msg);
                DialogHelper.showErrorDialog(baseActivity, msg);
            }
        }
    };

    /**
     * Bound to the main looper, so any message sent from any thread runs updateApp on the UI
     * thread.
     */
    public Handler updateHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.updateApp();
        }
    };

    /**
     * Does nothing unless there is a focused view that has a window token.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if ((inputManager != null) && (getWindow() != null)
                && (getWindow().getCurrentFocus() != null)
                && (getWindow().getCurrentFocus().getWindowToken() != null))
            inputManager.hideSoftInputFromWindow(getWindow()
                    .getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * True only when s has the same id as the player's current song and the player reports
     * playing; null input, no current song or any exception gives false.
     */
    public boolean isSongPlaying(Song s) {
        boolean isPlaying = false;
        try {
            Song song = PlayerManager.getInstance(this).currentSong;
            if (s != null && song != null) {
                if (song.getId().equals(s.getId())) {
                    isPlaying = PlayerManager.getInstance(this).isPlaying();
                }
            }
        } catch (Exception e) {
            isPlaying = false;
        }
        return isPlaying;
    }

    public void finishAllActivities() {
        // finish only schedules destruction, and removal from the list happens later in onDestroy,
        // so this loop does not change the list while it iterates.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void finishAllExceptMain() {
        for (Activity activity : activities) {
            if (!(activity instanceof TabbedMainActivity)) {
                activity.finish();
            }
        }
    }

    public void finishLyricsActivities() {
        for (Activity activity : activities) {
            if (activity instanceof SongLyricsActivity || activity instanceof AnimatedLyricsActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Reuses one SessionLogoutDialog for every message.
     */
    public void logEvent(String eventMessage) {
        if (pendingRequest == null) {
            pendingRequest = new SessionLogoutDialog();
        }
        pendingRequest.showSessionLogoutDialog(eventMessage);
    }

    /**
     * If not logged in, reloads the saved login; when it is still missing, LoginIntroActivity
     * opens, and otherwise the diagnostic log is sent. An already logged in TabbedMainActivity
     * instead runs the user id fixups on the offline database, the offline manager and the
     * download store.
     */
    public void checkLogin() {
        if (!Login.isLogin()) {
            Login.loadLogin(baseActivity);
            if (!Login.isLogin()) {
                startActivity(new Intent(this, LoginIntroActivity.class));
            } else {
                sendFeedback();
            }
        } else {
            if (this instanceof TabbedMainActivity) {
                OfflineSongDatabase.getInstance(this).fixUserIds();
                OfflineManager.getInstance(this).fixAnonymousUserIds();
                SongDownloadStore.getInstance(this).assignUserIds();
            }
        }
    }

    public final void updateApp() {
        String appPackageName = getPackageName();
        try {
            // Tries the market URI first; when no activity can handle it, falls back to the web
            // listing for the same package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
        // Once the store is launched, every tracked screen is finished and the process is killed,
        // so nothing after this call runs.
        finishAllActivities();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is wrapped before anything reads resources, so strings resolve through
        // LocaleHelper's context.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    public void popAllFragments() {
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // The count is read once, so popBackStack runs once for each back stack entry present at the start.
        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            fm.popBackStack();
        }
    }

    /**
     * Posts a text line to the logs endpoint without a progress dialog and ignores both success
     * and failure.
     */
    public final void sendFeedback() {
        Login login = Login.getInstance();
        Song song = PlayerManager.getInstance(baseActivity).currentSong;
        String songInfo = "";
        String UserID = "";
        if (song != null) {
            // A song with id 42 and name Intro gives "42,Intro"; with no current song, and
            // likewise with no login for the user id, the value stays an empty string.
            songInfo = song.getId() + "," + song.getName();
        }
        if (login != null) {
            UserID = login.getUserInfo().getId();
        }
        ResultListener service = new ResultListener() {

            @Override
            public void success(JsonObject result) {

            }

            @Override
            public void fail(JsonObject result, int code) {

            }
        };
        String reason = "UserID: " + UserID + " BaseActivityInstance: " + baseActivity + " Activity List: " + activities + " From: Android SongInfo:" + songInfo;
        ApiRequest request = new ApiRequest(baseActivity, service);
        JsonObject logsCreateRequest = RequestBodies.paymentMethodRequest(UserID, reason);
        request.setShowDialog(false);
        request.request(logsCreateRequest, ApiEndpoints.requestLogsCreate);
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(containerId, fragment);
        // Without the back stack, every existing entry is popped first; those pops are queued
        // before this transaction commits, so the new fragment lands on an emptied stack.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        } else {
            popAllFragments();
        }
        fragmentTransaction.commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // The touch is dispatched normally first, and afterwards the keyboard is hidden if a touch
        // that began with an EditText focused ends outside that field.
        boolean ret = super.dispatchTouchEvent(ev);

        try {
            if (v instanceof EditText) {
                // Focus is read again because the touch may have moved it; a null focus throws and
                // the catch below handles it.
                v = getCurrentFocus();
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Turns the raw screen point into the field's parent coordinates: with left 20,
                // on-screen x 120 and rawX 50, x is 50 + 20 - 120 = -50, left of the field, so the
                // keyboard hides.
                float x = ev.getRawX() + v.getLeft() - location[0];
                float y = ev.getRawY() + v.getTop() - location[1];

                if (ev.getAction() == MotionEvent.ACTION_UP && (x < v.getLeft() || x >= v.getRight() || y < v.getTop() || y > v.getBottom())) {
                    hideKeyboard();
                }
            }
        } catch (Exception e) {
            System.out.println("Hata : " + e.getMessage());
        }
        return ret;
    }

    public void showMiniPlayer() {
        miniPlayer = new MiniPlayerFragment();
        // No back stack is used here, so showing the mini player also pops every back stack entry.
        replaceFragment(miniPlayer, R.id.layout_mini_player, false);
    }

    public void setFullscreen() {
        // Lets content lay out behind the status bar while the insets stay stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Called before onCreate by the screens shown without a title bar.
     */
    public void prepareWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showPremiumDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        // The "Dialog" tag check keeps a second premium dialog from stacking up, and
        // commitAllowingStateLoss lets a broadcast that arrives after state is saved still add it
        // instead of throwing.
        if (baseActivity.getSupportFragmentManager().findFragmentByTag("Dialog") == null) {
            Fragment dialog = new PremiumDialogFragment();
            Bundle arg = new Bundle();
            arg.putString("msg", msg);
            dialog.setArguments(arg);
            baseActivity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "Dialog").commitAllowingStateLoss();

        }
    }

    public void showLoginMessage() {
        String msg = getString(R.string.login_msg);
        openLogin(msg);
    }

    public void openLogin(String message) {
        // Starts NormalLoginActivity with no extras.
        startActivity(new Intent(this, NormalLoginActivity.class));
    }

    public void showNetworkControlMessage() {
        Resources res = getResources();
        final String msg = res.getString(R.string.network_control_msg);
        DialogHelper.showErrorDialog(baseActivity, msg);
    }

    public void showMessageDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        // A new RatingDialog is added under the "Dialog" tag on each call, with a plain commit.
        final Fragment dialog = new RatingDialog();
        Bundle arg = new Bundle();
        arg.putString("msg", msg);
        dialog.setArguments(arg);
        baseActivity.getSupportFragmentManager().beginTransaction()
                .add(dialog, "Dialog").commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, because checkLogin below uses baseActivity to load the login and send
        // the log.
        baseActivity = this;
        instance = this;
        boolean ssoLogin = false;
        Intent intent = getIntent();
        // Only the main tab screen looks for the sign-on extra; when it is present, the id is
        // forwarded to LoginIntroActivity and the usual login check is skipped.
        if (intent != null && (this instanceof TabbedMainActivity)) {
            String socialNetworkId = intent.getStringExtra("com.melveren.muzik.login.activity.SSOLoginActivity");
            if (socialNetworkId != null) {
                startActivity(new Intent(this, LoginIntroActivity.class)
                        .putExtra("com.melveren.muzik.login.activity.SSOLoginActivity", socialNetworkId));
                ssoLogin = true;
            }
        }
        if (!ssoLogin) {
            checkLogin();
        }
        helper = SessionManager.getInstance(baseActivity);
        activities.add(this);
        // Drops touches while another visible window covers this one.
        findViewById(android.R.id.content).setFilterTouchesWhenObscured(true);
        ShareDialogHelper.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) {
            pendingRequest = null;
        }
        // Once this screen is off the static list, the finish helpers no longer reach it.
        activities.remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 13:
                // For request 13, handler gets message 0 only when the result array is non-empty
                // and every permission was granted; an empty array from a cancelled request, or
                // any denial, does nothing.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // These receivers are live only while the screen is started; each started screen registers
        // its own copies, so several screens may react to one broadcast.
        LocalBroadcastManager.getInstance(baseActivity)
                .registerReceiver(buyPackageReceiver,
                        new IntentFilter("com.melveren.muzik.buypackage"));
        LocalBroadcastManager.getInstance(baseActivity)
                .registerReceiver(storageReceiver,
                        new IntentFilter("com.melveren.muzik.storage"));
        LocalBroadcastManager.getInstance(baseActivity)
                .registerReceiver(loginReceiver,
                        new IntentFilter("com.melveren.muzik.login.msg"));
        LocalBroadcastManager.getInstance(baseActivity)
                .registerReceiver(networkReceiver,
                        new IntentFilter("com.melveren.muzik.no.internet"));
        LocalBroadcastManager.getInstance(baseActivity)
                .registerReceiver(nonStreamableReceiver,
                        new IntentFilter("com.melveren.muzik.nonstreamable.song"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the same five receivers that onStart registered, keeping the two methods
        // paired.
        LocalBroadcastManager.getInstance(baseActivity)
                .unregisterReceiver(buyPackageReceiver);
        LocalBroadcastManager.getInstance(baseActivity)
                .unregisterReceiver(storageReceiver);
        LocalBroadcastManager.getInstance(baseActivity)
                .unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(baseActivity)
                .unregisterReceiver(networkReceiver);
        LocalBroadcastManager.getInstance(baseActivity)
                .unregisterReceiver(nonStreamableReceiver);
    }

    /**
     * Recursively clears background drawable callbacks and empties each ViewGroup; the children of
     * an AdapterView are neither visited nor removed, since AdapterView throws on removeAllViews.
     */
    public void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
