/*
 * Common base for the app's screens. It records each live instance in a static list so that groups
 * of screens can be finished together, sends the user to the login intro when nobody is logged in,
 * and wraps the context for Calligraphy fonts. Between onStart and onStop it listens for five
 * in-app local broadcasts (buy package, storage, login, no internet, non-streamable song) and
 * answers each one with a dialog or a screen. It also provides helpers for swapping fragments,
 * showing the premium and rating dialogs, handling the storage permission result and detaching
 * view trees.
 */
package com.melveren.muzik.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import com.melveren.muzik.login.activity.LoginIntroActivity;
import com.melveren.muzik.login.activity.NormalLoginActivity;
import com.melveren.muzik.login.avea.TransferAveaUserListActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.AnimatedLyricsActivity;
import com.melveren.muzik.songs.SongLyricsActivity;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.SessionManager;
import app.premium.dialog.PremiumDialogFragment;
import app.player.MiniPlayerFragment;
import app.player.PlayerManager;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends app.base.BaseActivity {
    /**
     * Both are set to this instance in onCreate, so inner classes and subclasses can refer to the
     * activity through a field.
     */
    public BaseActivity baseActivity;
    public BaseActivity activity;
    public Context context;
    public SessionManager userPreferences;
    public SessionManager pushManager;
    /**
     * The most recently created BaseActivity; each onCreate overwrites it.
     */
    public static BaseActivity baseActivityStatic;

    /**
     * Local broadcast actions; onStart subscribes to BUY_PACKAGE, STORAGE_MESSAGE, LOGIN,
     * NO_INTERNET and NON_STREAMABLE_SONG.
     */
    public static final String BUY_PACKAGE = "com.melveren.muzik.buypackage";
    public static final String OFFLINE_MODE = "com.melveren.muzik.offline.mode";
    public static final String LOGIN = "com.melveren.muzik.login.msg";
    public static final String STORAGE_MESSAGE = "com.melveren.muzik.storage";
    public static final String NO_INTERNET = "com.melveren.muzik.no.internet";
    public static final String NON_STREAMABLE_SONG = "com.melveren.muzik.nonstreamable.song";

    public static final String SHOW_PREMIUM = "com.melveren.muzik.showpremium";

    public static final String OFFLINE_LIST_UPDATE = "com.melveren.muzik.offline.list.update";
    public static final String OFFLINE_SONG_UPDATE = "com.melveren.muzik.offline.song.update";
    public static final String OFFLINE_SONG_REFRESH = "com.melveren.muzik.offline.song.refresh";
    public static final String OFFLINE_ALBUM_UPDATE = "com.melveren.muzik.offline.album.update";

    /**
     * Permission request codes; onRequestPermissionsResult handles only STORAGE_PERMISSION itself
     * and passes any other code to the superclass.
     */
    public static final int LOCATION_PERMISSIONS = 12;
    public static final int STORAGE_PERMISSION = 13;

    public Handler handler = new Handler();
    /**
     * Set by a caller before it asks for storage permission; it receives message 0 when the
     * permission is granted.
     */
    public Handler storagePermissionHandler;

    /**
     * Holds every BaseActivity between its onCreate and its onDestroy and is shared by all of
     * them; the kill methods walk this list.
     */
    public static List<Activity> actvityList = new ArrayList<>();
    public SharedPreference sharedPreference;

    /**
     * Any message sent to this handler opens NormalLoginActivity from this activity.
     */
    public Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(baseActivity, NormalLoginActivity.class);
            baseActivity.startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance fields are set first so that the inner receivers and handlers can use them.
        baseActivity = this;
        baseActivityStatic = baseActivity;

        // Runs before sharedPreference is assigned; when nobody is logged in it starts
        // LoginIntroActivity, and this activity still goes on with its own setup.
        loginControl();

        baseActivity.sharedPreference = SharedPreference.getInstance(baseActivity);
        activity = this;
        context = this;
        // Both names refer to the same helper object inherited from the base class.
        userPreferences = helper;
        pushManager = helper;

        // Removed again in onDestroy, so the list holds only activities that are not yet
        // destroyed.
        actvityList.add(this);
    }

    public void setPlayer() {
        // Passing false also clears the fragment back stack; see setFragment.
        setFragment(new MiniPlayerFragment(), R.id.layout_mini_player, false);
    }

    /**
     * Called before super.onCreate by the screens shown without a title bar.
     */
    public void setupWindow() {
        prepareWindow();
    }

    public void setupActivity() {
        prepareWindow();
    }

    public void beforeCreate() {
        prepareWindow();
    }

    /**
     * Called at the end of onCreate: the mini player goes into the screen's layout_mini_player.
     */
    public void completeSetup() {
        showMiniPlayer();
    }

    public void setupCommonViews() {
        showMiniPlayer();
    }

    public void closeActivity() {
        finish();
    }

    public void finishScreen() {
        finishAllExceptMain();
    }

    /**
     * Returns true when a network is available; otherwise shows the network dialog and returns
     * false, so callers can stop before they make a request.
     */
    public boolean isInternetOn() {
        if (DeviceUtils.isNetworkAvailable(baseActivity)) {
            return true;
        } else {
            baseActivity.showNetworkDialog();
            return false;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the new base context with Calligraphy so views inflated by this activity get its
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        actvityList.remove(this);
    }

    /**
     * finish() only schedules destruction, and onDestroy removes entries later, so the list is not
     * changed while this loop runs.
     */
    public void killAllActivities() {
        for (Activity activity : actvityList) {
                activity.finish();
        }
    }

    /**
     * Keeps TabbedMainActivity instances and finishes every other activity.
     */
    public void killAllActivitiesKeepMain() {
        for (Activity activity : actvityList) {
            if (!(activity instanceof TabbedMainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes only the two lyrics screens; every other activity stays open.
     */
    public void killAllActivitiesKeepPlayer() {
        for (Activity activity : actvityList) {
            if (activity instanceof AnimatedLyricsActivity) {
                activity.finish();
            } else if (activity instanceof SongLyricsActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each receiver registered here is unregistered in onStop, so these dialogs appear only on
        // a started screen.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(buypackageBroacastReceiver, new IntentFilter(BUY_PACKAGE));
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(storageBroadcastReceiver, new IntentFilter(STORAGE_MESSAGE));
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(loginBroadcastReceiver, new IntentFilter(LOGIN));
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(networkBroadcastReceiver, new IntentFilter(NO_INTERNET));

        /**
         * Catches 'non_streamable_song' broadcasts and shows an alertdialog to the user.
         * */
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(nonStreamableSongBroadcastReceiver, new IntentFilter(NON_STREAMABLE_SONG));
    }

    /**
     * Catches the buy package link and shows the premium dialog.
     * */
    public BroadcastReceiver buypackageBroacastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // TransferAveaUserListActivity ignores this broadcast.
            if (baseActivity instanceof TransferAveaUserListActivity) {
                return;
            }

            // The intent must carry a "msg" extra, and its text goes to the premium dialog.
            Bundle bundle = intent.getExtras();
            String msg = bundle.getString("msg");
            showBuyPackageDialog(msg);
        }
    };

    /**
     * Takes the value of dismissActivityHandler when the object is constructed, before onCreate
     * runs.
     */
    public Handler dialogHandler = dismissActivityHandler;

    /**
     * Shows a general message to the user regarding the storage errors and downloads.
     * */
    public BroadcastReceiver storageBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            String msg = bundle.getString("msg");

            MusicAlertDialog.showMessage(baseActivity, msg);
            // Also sets the player's downloadEnabled flag to false.
            PlayerManager.getInstance(baseActivity).downloadEnabled = false;
        }
    };

    /**
     * Opens the login screen when a login broadcast arrives.
     * */
    public BroadcastReceiver loginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing when this screen is already the login screen, so that screen is not
            // opened on top of itself.
            if ((Activity) baseActivity instanceof NormalLoginActivity) {
                return;
            }

            Bundle bundle = intent.getExtras();
            String msg = bundle.getString("msg");
            showLoginDialog(msg);
            PlayerManager.getInstance(baseActivity).notifiedFlagW = true;
        }
    };

    public BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Connectivity is checked again on receipt, so the message shows only if the device is
            // still offline.
            if (!DeviceUtils.isNetworkAvailable(baseActivity)) {
                String msg = getString(R.string.network_control_msg);
                MusicAlertDialog.showMessage(baseActivity, msg);
            }
        }
    };

    /**
     * Shows alert dialog to the user when the song is not streamable.
     * */
    public BroadcastReceiver nonStreamableSongBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Song song = intent.getParcelableExtra("song");
            // The intent must carry the "song" extra, and the message appears only when that song
            // reports itself as not streamable.
            if (!song.isStreamable()) {
                String msg = getString(R.string.non_streamable_song_msg);
                MusicAlertDialog.showMessage(baseActivity, msg, true, null, null);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart by unregistering every receiver registered there.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(buypackageBroacastReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(storageBroadcastReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(loginBroadcastReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(networkBroadcastReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(nonStreamableSongBroadcastReceiver);
    }

    public void showLoginDialog() {
        // Uses the default login_msg text.
        showLoginDialog(getString(R.string.login_msg));
    }

    /**
     * Opens NormalLoginActivity at once instead of showing a dialog.
     */
    public void showLoginDialog(String msg) {
        startActivity(new Intent(this, NormalLoginActivity.class));
    }

    /**
     * Adds PremiumDialogFragment with the tag "Dialog" and the message as its "msg" argument. It
     * is skipped while the activity is finishing, and the commit allows state loss, so a call
     * after onSaveInstanceState does not throw.
     */
    public void showBuyPackageDialog(String msg) {

        if (isFinishing()) {
            return;
        }

        Fragment newFragment = new PremiumDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        newFragment.setArguments(bundle);

        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(newFragment, "Dialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Follows the same flow as showBuyPackageDialog, using RatingDialog.
     */
    public void showRateDialog(String msg) {

        if (isFinishing()) {
            return;
        }

        Fragment newFragment = new RatingDialog();

        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        newFragment.setArguments(bundle);

        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(newFragment, "Dialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The logged-in branch is empty; otherwise LoginIntroActivity is started on top of this
     * activity.
     */
    public void loginControl() {
        if (Login.isLogin()) {
        } else {
            startActivity(new Intent(this, LoginIntroActivity.class));
        }
    }

    public void showNetworkDialog() {
        String msg = getResources().getString(R.string.network_control_msg);
        MusicAlertDialog.showMessage(baseActivity, msg);
    }

    /**
     * Replaces the fragment in container id. With addToBackStack the change can be undone with
     * Back; without it every existing back-stack entry is popped, so the new fragment becomes the
     * root.
     */
    public void setFragment(Fragment fragment, int id, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(id, fragment);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        } else {
            removeAllBackStack();
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    public void removeAllBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The count is read once because popBackStack is asynchronous and the count does not drop
        // inside the loop; with 3 entries, 3 pops are queued.
        int backStackCount = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Lays the content out behind the status bar.
     * */
    public void setStatusBarOverContent() {
        // Applied only on API 21 and up; older devices keep the normal layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().getDecorView().setSystemUiVisibility(
                                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION:
                // Only grantResults[0] is checked, so a denial or an empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //Proceed with your task from here.
                    if (storagePermissionHandler != null) {
                        storagePermissionHandler.sendEmptyMessage(0);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Recursively clears the background drawable callbacks and detaches the children, so the tree
     * no longer holds references back to its views.
     */
    public void unbindDrawables(View view)
    {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException;
        // its own background is still cleared above.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
