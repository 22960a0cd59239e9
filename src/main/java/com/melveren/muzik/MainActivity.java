/*
 * Hosts every screen of the app as fragments and routes page requests to them by numeric id,
 * choosing between a single-pane phone layout and a multi-pane tablet layout through
 * AppState.screenType. onCreate sets up the content view, calls detectLayout to fix screenType,
 * starts and binds PlayerService, then shows the start page, so detectLayout must run before any
 * showPage method because each one branches on screenType. showPageById dispatches ids to the
 * showPageN methods, which mostly pass a new fragment and the caller's Bundle to replaceFragment.
 * On phones the target is R.id.normal and on tablets it is R.id.tablet_main. The service Messenger
 * kept from binding lets sendMessage post integer commands, and a MoPub banner is loaded once and
 * then shown or hidden on request.
 */
package com.melveren.muzik;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.crittercism.app.Crittercism;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.melveren.muzik.common.AppState;
import com.melveren.muzik.content.Page0Fragment;
import com.melveren.muzik.content.Page12Fragment;
import com.melveren.muzik.content.Page13Fragment;
import com.melveren.muzik.content.Page23Fragment;
import com.melveren.muzik.content.Page31Fragment;
import com.melveren.muzik.content.Page3Fragment;
import com.melveren.muzik.content.Page4Fragment;
import com.melveren.muzik.content.Page5Fragment;
import com.melveren.muzik.fragments.Page10Fragment;
import com.melveren.muzik.fragments.Page11Fragment;
import com.melveren.muzik.fragments.Page21Fragment;
import com.melveren.muzik.fragments.Page22Fragment;
import com.melveren.muzik.pages.Page14Fragment;
import com.melveren.muzik.pages.Page15Fragment;
import com.melveren.muzik.pages.Page16Fragment;
import com.melveren.muzik.pages.Page1Fragment;
import com.melveren.muzik.pages.Page2Fragment;
import com.melveren.muzik.panels.Page9Fragment;
import com.melveren.muzik.player.Page18Fragment;
import com.melveren.muzik.player.Page19Fragment;
import com.melveren.muzik.player.PlayerMainFragment;
import com.melveren.muzik.screens.Page26Fragment;
import com.melveren.muzik.sections.Page27Fragment;
import com.melveren.muzik.sections.Page28Fragment;
import com.melveren.muzik.sections.Page29Fragment;
import com.melveren.muzik.sections.Page30Fragment;
import com.melveren.muzik.sections.Page32Fragment;
import com.melveren.muzik.sections.Page33Fragment;
import com.melveren.muzik.sections.Page34Fragment;
import com.melveren.muzik.storage.ConvertTask;
import com.melveren.muzik.storage.StorageHelper;
import com.melveren.muzik.views.Page17Fragment;
import com.melveren.muzik.views.Page20Fragment;
import com.melveren.muzik.views.Page8Fragment;

import org.json.JSONObject;

/**
 * Uygulamanin ana ekraninin bulundugu ve gelen tum isleri yoneten aktivite dosyasi.
 */
public class MainActivity extends FragmentActivity
        implements MoPubView.BannerAdListener, MainCallbacks {

    /**
     * Static so other classes can read it: true between onStart and onStop, false otherwise.
     */
    public static boolean inForeground;
    /**
     * Cleared in onDestroy at the point where the service is stopped because nothing is playing.
     */
    public static boolean playbackRunning = false;
    /**
     * Shared id that PlayerService passes to startForeground for its playback notification.
     */
    public static int notificationId = 12;
    LinearLayout adLayout;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so anything that
     * sends through it has to check for null first, as onStart does.
     */
    Messenger serviceMessenger;
    /**
     * Preference file opened in onCreate; its all_convert flag decides whether ConvertTask runs on
     * launch.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    MoPubView bannerView;
    /**
     * Last visibility requested through setAdVisible, stored whether or not the banner has been
     * loaded yet.
     */
    boolean adVisible = false;
    /**
     * Set by loadBanner so that setAdVisible loads the banner at most once and afterwards only
     * toggles the layout's visibility.
     */
    boolean adInitialized = false;

    /**
     * Registers this activity as the banner listener and sets the ad unit id read from the
     * mmatoken string resource before calling b() on the view.
     */
    private void setupBanner(MoPubView mopubView, String mmatoken) {
        mopubView.setBannerAdListener(this);
        mopubView.setAdUnitId(mmatoken);
        mopubView.b();
    }

    /**
     * Unlike most pages, the tablet branch here does not add the transaction to the back stack, so
     * Back does not return to the previous main-pane screen.
     */
    public void showPage26(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page26Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page26Fragment(), false, arguments);
    }

    public void showPage27(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page27Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page27Fragment(), true, arguments);
    }

    public void showPage28(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page28Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page28Fragment(), true, arguments);
    }

    public void showPage32(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page32Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page32Fragment(), true, arguments);
    }

    public void showPage33(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page33Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page33Fragment(), true, arguments);
    }

    public void showPage34(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page34Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page34Fragment(), true, arguments);
    }

    public void showPage29(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page29Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page29Fragment(), true, arguments);
    }

    public void showPage30(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page30Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page30Fragment(), true, arguments);
    }

    public void showPage31(Bundle arguments) {
        if (AppState.screenType == 1) replaceFragment(R.id.normal, new Page31Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page31Fragment(), true, arguments);
    }

    /**
     * Sends a Message whose what field is msg and which carries no data. serviceMessenger is not
     * checked here, so this must only be called after the service has connected. A RemoteException
     * is only printed.
     */
    @Override
    public void sendMessage(int msg) {
        Message message = Message.obtain(null, msg);
        try {
            serviceMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner callbacks left empty; a failed banner load leaves the ad layout as it is.
     */
    @Override
    public void a(MoPubView banner) {
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

    }

    /**
     * Bound in onCreate with BIND_AUTO_CREATE and unbound in onDestroy; the Messenger it builds
     * wraps the binder that PlayerService.onBind returns.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            serviceMessenger = new Messenger(service);
        }

        public void onServiceDisconnected(ComponentName name) {
            serviceMessenger = null;
        }
    };

    /**
     * Maps page ids 0 to 34 onto the showPage methods, with 24 going to showStartPage; any other
     * id does nothing. For example, showPageById(7, b) calls showPage7, which puts a
     * PlayerMainFragment on screen.
     */
    @Override
    public void showPageById(int id, Bundle arguments) {
        switch (id) {
            case 0:
                showPage0(arguments);
                break;
            case 1:
                showPage1(arguments);
                break;
            case 2:
                showPage2(arguments);
                break;
            case 3:
                showPage3(arguments);
                break;
            case 4:
                showPage4(arguments);
                break;
            case 5:
                showPage5(arguments);
                break;
            case 6:
                showPage6(arguments);
                break;
            case 7:
                showPage7(arguments);
                break;
            case 8:
                showPage8(arguments);
                break;
            case 9:
                showPage9(arguments);
                break;
            case 10:
                showPage10(arguments);
                break;
            case 11:
                showPage11(arguments);
                break;
            case 12:
                showPage12((arguments));
                break;
            case 13:
                showPage13(arguments);
                break;
            case 14:
                showPage14(arguments);
                break;
            case 15:
                showPage15(arguments);
                break;
            case 16:
                showPage16(arguments);
                break;
            case 17:
                showPage17(arguments);
                break;
            case 18:
                showPage18(arguments);
                break;
            case 19:
                showPage19(arguments);
                break;
            case 20:
                showPage20(arguments);
                break;
            case 21:
                showPage21(arguments);
                break;
            case 22:
                showPage22(arguments);
                break;
            case 23:
                showPage23(arguments);
                break;
            case 24:
                showStartPage(arguments);
                break;
            case 25:
                showPage25(arguments);
                break;
            case 26:
                showPage26(arguments);
                break;
            case 27:
                showPage27(arguments);
                break;
            case 28:
                showPage28(arguments);
                break;
            case 29:
                showPage29(arguments);
                break;
            case 30:
                showPage30(arguments);
                break;
            case 31:
                showPage31(arguments);
                break;
            case 32:
                showPage32(arguments);
                break;
            case 33:
                showPage33(arguments);
                break;
            case 34:
                showPage34(arguments);
                break;
        }
    }

    /**
     * Arguments are set before the transaction begins so the fragment sees them once created, and
     * a null bundle leaves it without arguments. Back-stack entries get a null name, so they can
     * only be removed by count, which is how popAllFragments clears them.
     */
    public void replaceFragment(int container, Fragment fragment, Boolean addtobackstack, Bundle arguments) {

       fragment.setArguments(arguments);

       FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
       ft.a(container, fragment);
       if (addtobackstack) {
           ft.addToBackStack(null);

       }
       ft.b();
    }

    /**
     * The tag lets the fragment be found later with findFragmentByTag, as showPage0 and showPage6
     * do with "splashfragment".
     */
    public void replaceFragmentTagged(int container, Fragment fragment, Boolean addtobackstack, String tag, Bundle arguments) {

        fragment.setArguments(arguments);

        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.b(container, fragment, tag);
        if (addtobackstack) {
            ft.addToBackStack(null);

        }
        ft.b();
     }

    /**
     * The back-stack entry is named with the same tag, which lets showPage7 address the player
     * entry by the name "PlayerMainFragment".
     */
    public void addFragmentTagged(int container, Fragment fragment, Boolean addtobackstack, String tag, Bundle arguments) {

        fragment.setArguments(arguments);

        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.b(container, fragment, tag);
        if (addtobackstack) {
            ft.addToBackStack(tag);

        }
        ft.b();
    }

    /**
     * Clears the back stack first so the start page begins from an empty history. Phones show the
     * splash in R.id.normal. Tablets put the splash, tagged "splashfragment", in R.id.large and
     * placeholders in the menu, main and player panes. None of these transactions is added to the
     * back stack.
     */
    public void showStartPage(Bundle arguments) {
        popAllFragments();
        if (AppState.screenType == 1 ) {
           replaceFragment(R.id.normal, new SplashFragment(), false, arguments);
        }
        else {
           replaceFragmentTagged(R.id.large, new SplashFragment(), false, "splashfragment", arguments);
           replaceFragment(R.id.tablet_menu, new PlaceholderFragment(), false, arguments);
           replaceFragment(R.id.tablet_main, new PlaceholderFragment(), false, arguments);
           replaceFragment(R.id.tablet_player,new PlaceholderFragment(), false, arguments);
        }
    }

    public void showPage0(Bundle arguments) {
        if (AppState.screenType == 1 )   {
           replaceFragment(R.id.normal, new Page0Fragment(), true, arguments);
        }
        else {
           popAllFragments();
           // Looks for the splash added by showStartPage; it is null if the start page was never
           // shown in the tablet layout, and the removal step is skipped.
           SplashFragment splash = (SplashFragment) this.getSupportFragmentManager().findFragmentByTag("splashfragment");
           if (splash != null) {
             this.getSupportFragmentManager().beginTransaction().a(splash).a();
           }
           // The three tablet panes get the menu, the page, and the player, each tagged so later
           // code can find them. None goes on the back stack because popAllFragments has just
           // emptied it.
           replaceFragmentTagged(R.id.tablet_menu, new MenuFragment(), false, MenuFragment.TAG, arguments);
           replaceFragmentTagged(R.id.tablet_main, new Page0Fragment(), false, Page0Fragment.TAG, arguments);
           replaceFragmentTagged(R.id.tablet_player, new PlayerMainFragment(), false, "PlayerMainFragment", arguments);
        }
    }


    public void showPage1(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page1Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page1Fragment(), true, arguments);
    }

    public void showPage2(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page2Fragment(), true, arguments);
           else replaceFragment(R.id.tablet_main, new Page2Fragment(), true, arguments);
    }

    public void showPage3(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page3Fragment(), true, arguments);
           else replaceFragment(R.id.tablet_main, new Page3Fragment(), true, arguments);
    }

    // normal yerlesimi varsa telefon (1), yoksa tablet (2)
    public void detectLayout() {

       // Must run after setContentView, because the lookup only succeeds when the inflated
       // mainlayout variant contains R.id.normal. The result also locks orientation: portrait for
       // phones, landscape for tablets.
       LinearLayout ll_normal = (LinearLayout) this.findViewById(R.id.normal);

       if (ll_normal == null) AppState.screenType = 2;
          else AppState.screenType = 1;

       if (AppState.screenType == 1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void showPage4(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page4Fragment(), true, arguments);
            else replaceFragment(R.id.tablet_main, new Page4Fragment(), true, arguments);
    }

    /**
     * The command 2 is sent only when a binding already exists. On the first start the connection
     * arrives asynchronously after bindService, so no command goes out then.
     */
    public void onStart() {
       super.onStart();
       AppState.activityStarted(this);
       if (serviceMessenger != null) {  this.sendMessage((int) 2);  }
       inForeground = true;
    }

    public void onStop() {
       super.onStop();
       AppState.activityStopped(this);
       inForeground = false;
    }

    /**
     * Reads the ad container and banner view from the current layout and configures the banner
     * with the mmatoken resource. Afterwards adInitialized stays true, so later setAdVisible(true)
     * calls only show the layout.
     */
    public void loadBanner() {
        adLayout = (LinearLayout) this.findViewById(R.id.adlayout);
        String mmatoken = this.getResources().getString(R.string.mmatoken);
        bannerView = (MoPubView) this.findViewById(R.id.banner_view);
        setupBanner(bannerView, mmatoken);
        adInitialized = true;
    }

    /**
     * Example: a first call with true before any banner exists calls loadBanner without touching
     * the layout's visibility. A later call with true sets adLayout to VISIBLE. A call with false
     * sets it to GONE, so the layout takes no space. The null checks cover a layout without
     * R.id.adlayout.
     */
    @Override
    public void setAdVisible(boolean visible) {
       this.adVisible = visible;
       if (visible)  {
          if (adInitialized) {
             if (adLayout != null) { adLayout.setVisibility(View.VISIBLE); }
          }
          else { this.loadBanner(); }
       }
       else {
          if (adLayout != null) {  adLayout.setVisibility(View.GONE);}
       }
    }

    public void showPage5(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page5Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page5Fragment(), true, arguments);
    }

    /**
     * The count is read once before the loop, and c() is then called that many times on the
     * fragment manager.
     */
    public void popAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) { fm.c(); }
    }

    /**
     * Clears the back stack in both layouts. On tablets it removes any splash, then gives the menu
     * a new bundle with menu set to 0 instead of the caller's arguments, while the main and player
     * panes get the caller's bundle.
     */
    public void showPage6(Bundle arguments) {
        popAllFragments();
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page6Fragment(), false, arguments);
        else {
            SplashFragment splash = (SplashFragment) this.getSupportFragmentManager().findFragmentByTag("splashfragment");
            if (splash != null) {
                this.getSupportFragmentManager().beginTransaction().a(splash).a();
            }

            Bundle b = new Bundle();
            b.putInt("menu", 0);

            replaceFragmentTagged(R.id.tablet_menu, new MenuFragment(), false, MenuFragment.TAG, b);
            replaceFragmentTagged(R.id.tablet_main, new TabletMainFragment(), false, TabletMainFragment.TAG, arguments);
            replaceFragmentTagged(R.id.tablet_player, new PlayerMainFragment(), false, "PlayerMainFragment", arguments);
        }
    }

    /**
     * Yes finishes the activity, and No only closes the dialog.
     */
    protected void showExitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(getString(R.string.exitapp));
        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                    finish();
            }
        });
        alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.create().show();
    }

    /**
     * On phones it passes the "PlayerMainFragment" name with POP_BACK_STACK_INCLUSIVE before
     * adding a new player under that same name and tag. On tablets it clears the back stack and
     * puts the player in its own pane without history.
     */
    public void showPage7(Bundle arguments) {
        if (AppState.screenType == 1 ) {
          this.getSupportFragmentManager().a("PlayerMainFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
          addFragmentTagged(R.id.normal, new PlayerMainFragment(), true, "PlayerMainFragment", arguments);
        }
        else {
          popAllFragments();
          replaceFragment(R.id.tablet_player, new PlayerMainFragment(), false, arguments);
        }
    }

    /**
     * In the tablet branch this page is not added to the back stack.
     */
    public void showPage8(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page8Fragment(), true, arguments);
         else replaceFragment(R.id.tablet_main, new Page8Fragment(), false, arguments);
    }

    public void showPage9(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page9Fragment(), true, arguments);
           else replaceFragment(R.id.tablet_main, new Page9Fragment(), false, arguments);
    }

    /**
     * On tablets the main pane gets TabletMainFragment, not Page10Fragment, and without a
     * back-stack entry.
     */
    public void showPage10(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page10Fragment(), true, arguments);
           else replaceFragment(R.id.tablet_main, new TabletMainFragment(), false, arguments);
    }

    public void showPage11(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page11Fragment(), true, arguments);
           else replaceFragment(R.id.tablet_main, new Page11Fragment(), true, arguments);
    }

    public void showPage12(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page12Fragment(), true, arguments);
           else replaceFragment(R.id.tablet_main, new Page12Fragment(), true, arguments);
    }

    public void showPage13(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page13Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page13Fragment(), true, arguments);
    }

    /**
     * The exit dialog appears only when the back stack is empty and nothing is playing. With
     * entries left, or while music plays, the default Back behaviour runs. For example, an empty
     * stack with music playing takes the default path and the dialog is skipped.
     */
    @Override
    public void onBackPressed() {
        if (this.getSupportFragmentManager().getBackStackEntryCount() == 0 && !PlayerService.mediaPlayer.isPlaying()  ) { showExitDialog(); }
            else { super.onBackPressed(); }
    }

    /**
     * Order matters: the theme before setContentView, the layout before detectLayout, and
     * detectLayout before showStartPage and loadBanner, which read screenType and views from the
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final JSONObject crittercismconfig = new JSONObject();
        Crittercism.a(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID", crittercismconfig);

        // API levels above 10 get the Holo theme without an action bar; it is applied before the
        // content view is set so the layout uses it.
        if (Build.VERSION.SDK_INT > 10) { this.setTheme(android.R.style.Theme_Holo_NoActionBar); }
        setContentView(R.layout.mainlayout);
        this.detectLayout();

        // Started as well as bound, so the service is not tied to the binding alone; onDestroy
        // decides whether to stop it.
        Intent intent = new Intent(this, PlayerService.class);
        this.startService(intent);
        this.bindService(new Intent(this, PlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // The start page gets a null argument bundle.
        showStartPage(null);
        loadBanner();

        // A failure in storage setup or in the conversion check is only printed, so startup still
        // reaches StartupHelper.init.
        try {
            StorageHelper.init(getApplicationContext());
            prefs = getSharedPreferences("MELVEREN_MUSIC_ENC02", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            // all_convert defaults to false when absent, so ConvertTask runs on every launch until
            // something stores true under that key.
            final boolean allconverted = prefs.getBoolean("all_convert", false);
            if (!allconverted) { new ConvertTask(this).execute(); }
        } catch (Exception e) {  e.printStackTrace(); }
        StartupHelper.init(this);
    }

    @Override
    protected void onDestroy() {
        // The banner's c() is called before super.onDestroy, while the view is still attached.
        if (bannerView != null) bannerView.c();
        super.onDestroy();
        boolean playing = false;
        // Any exception from isPlaying, such as a missing player, counts as not playing.
        try { playing = PlayerService.mediaPlayer.isPlaying(); } catch (Exception e) {}
        // The service is stopped only when nothing is playing, so music keeps going after the
        // activity closes. The binding is released in every case.
        if (!playing) {  playbackRunning = false; Intent intent = new Intent(this, PlayerService.class); this.stopService(intent); }
        this.unbindService(serviceConnection);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume, so every resume is matched by a pause call.
        com.adjust.sdk.h.a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.adjust.sdk.h.a(this);
    }

    public void showPage14(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page14Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page14Fragment(), true, arguments);
    }

    public void showPage15(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page15Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page15Fragment(), true, arguments);
    }

    public void showPage16(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page16Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page16Fragment(), true, arguments);
    }

    public void showPage17(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page17Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page17Fragment(), true, arguments);
    }

    public void showPage18(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page18Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page18Fragment(), true, arguments);
    }

    public void showPage19(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page19Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page19Fragment(), true, arguments);
    }

    public void showPage20(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page20Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page20Fragment(), true, arguments);
    }

    public void showPage21(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page21Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page21Fragment(), true, arguments);
    }

    public void showPage22(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page22Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page22Fragment(), true, arguments);
    }

    public void showPage23(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page23Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page23Fragment(), true, arguments);
    }

    /**
     * The tablet branch does not add this page to the back stack.
     */
    public void showPage25(Bundle arguments) {
        if (AppState.screenType == 1 ) replaceFragment(R.id.normal, new Page25Fragment(), true, arguments);
          else replaceFragment(R.id.tablet_main, new Page25Fragment(), false, arguments);
    }

}
