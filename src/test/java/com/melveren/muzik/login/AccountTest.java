/*
 * Robolectric tests drive the account screens (sign-in, registration, password reset and change,
 * moving an account to a new number, sign-out, and the profile, performer and genre pickers)
 * against a local BackendServer. Before each test a fresh server is started, the app is pointed at
 * it through a system property, and the static session state is cleared; after each test the
 * session is cleared again and the server is stopped. Screens are chained by taking the intent an
 * activity started and building the next activity from it. The static helpers wait on conditions,
 * read the text of a view tree, detect answer dialogs and find the fragment in a container.
 * Verification codes are read back from the server rather than typed in.
 */
package com.melveren.muzik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.auth.RegisterUserFragment;
import app.auth.ResetPasswordFragment;
import app.auth.ResetPasswordFragment2;
import app.auth.VerifyUserFragment;
import app.auth.ForgotPasswordFragment;
import app.api.ApiEndpoints;
import app.api.RequestBodies;
import app.base.BaseActivity;
import app.base.SessionManager;
import app.base.ToastHelper;
import app.player.PlaybackTest;
import app.profile.ProfileFragment;
import app.settings.ChangePasswordFragment;
import backend.BackendServer;

import com.melveren.muzik.R;
import com.melveren.muzik.homepage.activity.PerformerGenreActivity;
import com.melveren.muzik.login.activity.SSOForgotPasswordActivity;
import com.melveren.muzik.profile.edit.activity.ProfileCompleteStepTwoActivity;
import com.melveren.muzik.profile.edit.activity.ProfileInfoEditActivity;
import com.melveren.muzik.login.activity.ForgotPasswordActivity;
import com.melveren.muzik.login.activity.LoginIntroActivity;
import com.melveren.muzik.login.activity.MCLoginActivity;
import com.melveren.muzik.login.activity.NormalLoginActivity;
import com.melveren.muzik.login.activity.OTPRegisterActivity;
import com.melveren.muzik.login.activity.ProfileCompleteActivity;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import com.melveren.muzik.login.activity.SSOLoginActivity;
import com.melveren.muzik.main.BrowseTest;
import com.melveren.muzik.main.SplashActivity;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;

import org.junit.After;
import org.junit.Before;
import com.melveren.muzik.main.gsm.SSOGaldeZoActivity;
import galdezo.SsoCompleteGaldeZoFragment;
import galdezo.SsoStartGaldeZoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The account screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new server is assigned for each test; tests read the codes it issued per phone number from
     * it.
     */
    BackendServer backend;

    @Before
    public void signedOutWithAFreshBackend() throws Exception {
        // A new server per test is needed because some tests change the demo account's password or
        // number, while others expect the password Muzik2024 regardless of the order tests run in.
        backend = BackendServer.start(0);
        // The property is set before any activity is built, so the first request a screen sends
        // already goes to this test's server.
        System.setProperty("muzik.api.baseUrl", backend.url());
        // The activity only supplies a Context for the singleton getters; it is never shown.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // Clearing the stored session together with the Login instance makes every test start
        // signed out, so the tabs open the login intro.
        SessionManager.getInstance(any).clear();
        Login.setInstance(null, any);
        // The static activity list would otherwise still hold activities built by earlier tests in
        // the same process.
        BaseActivity.activities.clear();
        // The helper's static instance is dropped, so the next use creates it again for this
        // test's context.
        ToastHelper.instance = null;
    }

    @After
    public void signOutAndStopBackend() {
        // The sign-out is repeated here, so a test that signed in leaves no session for the next
        // one, whatever order the tests run in.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        SessionManager.getInstance(any).clear();
        Login.setInstance(null, any);
        backend.stop();
    }

    /**
     * Polls the condition up to 250 times; each round moves the paused main looper's clock 50 ms
     * ahead and sleeps 20 ms of real time, so the server's replies on other threads can arrive. A
     * condition that never holds costs about 5 s of real time and 12.5 s of looper time. The
     * result is not returned; callers assert the condition again afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The final idle runs the tasks that are already due, including those the last answer
        // posted after the loop ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text of each TextView in the tree, depth first, each followed by a newline.
     * Buttons and edit fields count, because they extend TextView. A title "A" above a button "OK"
     * gives "A\nOK\n", and null or a view without text gives "".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** A dialog other than the request's progress dialog is showing. */
    static boolean answered() {
        // Only the most recent dialog is checked, so an older error dialog underneath a newer one
        // is not seen.
        Dialog d = ShadowDialog.getLatestDialog();
        // The progress dialog is excluded because it shows while the request is still pending; any
        // other dialog that is showing, such as an error message, counts as the reply.
        return d != null && !(d instanceof ProgressDialog) && d.isShowing();
    }

    /**
     * Drains the activity's queue of started intents in the order they were started, so a second
     * call returns an empty list. Each intent must name a component.
     */
    static java.util.List<String> started(Activity a) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    static Fragment shown(BaseActivity a, int container) {
        // Returns null when the container holds no fragment, so instanceof checks on the result
        // simply stay false until a fragment arrives.
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Builds a new login screen, fills in both fields, taps login and waits for either outcome:
     * the screen finishing on success, or a non-progress dialog on failure. The screen is returned
     * in both cases; callers check Login.isLogin themselves.
     */
    private NormalLoginActivity login(String phone, String password) throws InterruptedException {
        NormalLoginActivity screen = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        screen.phoneField.setText(phone);
        screen.passwordField.setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        await(() -> screen.isFinishing() || answered());
        return screen;
    }

    /** The app as its launcher starts it: the tabs, with the login intro over them when there is no session. */
    static TabbedMainActivity launched() throws Exception {
        // BrowseTest.next waits for the splash screen to start TabbedMainActivity and then builds
        // the tabs from that same intent.
        return BrowseTest.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), TabbedMainActivity.class);
    }

    @Test
    public void registeredUserLogsInAndLandsOnTabs() throws Exception {
        TabbedMainActivity main = launched();
        // With no session, the tabs start the login intro as soon as they open.
        assertTrue(started(main).contains(LoginIntroActivity.class.getName()));
        NormalLoginActivity screen = login("5550000000", "Muzik2024");
        assertTrue(Login.isLogin());
        assertTrue(screen.isFinishing());
        // The tabs stay alive under the login screen, which finishes back onto them.
        assertFalse(main.isFinishing());
        // the password is kept for auto-login, not in plain text in the preferences file
        assertFalse(screen.getSharedPreferences("muzik_session", 0).getAll().containsValue("Muzik2024"));
        assertEquals("Muzik2024", SessionManager.getInstance(screen).getPassword());
        // the offline device list is asked for under the user's id (as the device lookup's callback asks)
        offline.OfflineDeviceManager devices = offline.OfflineDeviceManager.getInstance(screen);
        devices.fetchDevices();
        // fetchDevices is called here directly, and the userId field it set is compared with the
        // id of the signed-in user.
        assertEquals(Login.getInstance().getUserInfo().getId(), devices.userId);
    }

    @Test
    public void theLoginScreenLeavesNoKeyboardWatcherBehindWhenItCloses() {
        // The count is compared with its value before the test, because the static list may still
        // hold watchers from screens built earlier in the same process.
        int before = app.util.KeyboardVisibilityListener.listeners.size();
        org.robolectric.android.controller.ActivityController<NormalLoginActivity> screen = Robolectric.buildActivity(NormalLoginActivity.class).setup();
        assertEquals(before + 1, app.util.KeyboardVisibilityListener.listeners.size());
        // Full teardown through pause, stop and destroy must remove exactly the one watcher that
        // setup added.
        screen.pause().stop().destroy();
        assertEquals(before, app.util.KeyboardVisibilityListener.listeners.size());
    }

    @Test
    public void wrongPasswordShowsTheMessage() throws Exception {
        // Yanlis123 is not the demo account's password, so the server rejects it and the screen
        // stays open with its message.
        NormalLoginActivity screen = login("5550000000", "Yanlis123");
        assertFalse(Login.isLogin());
        assertFalse(screen.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(screen.getString(R.string.ws_invaliduser_msg)));
    }

    @Test
    public void registersWithTheIssuedCode() throws Exception {
        // the tabs wait stopped under the registration, and get the premium message Login.setInstance sends
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class).setup().pause().stop().get();
        assertTrue(started(main).contains(LoginIntroActivity.class.getName()));
        // The static hasShown field is reset by reflection, so the value an earlier test left in
        // it does not decide whether the dialog checked below appears.
        org.robolectric.util.ReflectionHelpers.setStaticField(Login.class, "hasShown", false);
        OTPRegisterActivity screen = Robolectric.buildActivity(OTPRegisterActivity.class).setup().get();
        RegisterUserFragment form = (RegisterUserFragment) shown(screen, R.id.layout_register_content);
        form.phoneField.setText("5551112233");
        form.passwordField.setText("Sifre1234");
        form.rePasswordField.setText("Sifre1234");
        // Submitting the form sends the registration; on success the container switches to the
        // verification fragment, which the next line waits for.
        form.registerUser();
        await(() -> shown(screen, R.id.layout_register_content) instanceof VerifyUserFragment);
        VerifyUserFragment verify = (VerifyUserFragment) shown(screen, R.id.layout_register_content);
        // The code the server issued for this number is fed to the code input, which completes the
        // registration and signs the user in.
        verify.otpHelper.fillCode(backend.verificationCode("5551112233"));
        await(Login::isLogin);
        assertTrue(Login.isLogin());
        assertEquals("5551112233", Login.getInstance().getUserInfo().getMsisdn());
        assertTrue(screen.isFinishing() && !main.isFinishing());
        // Two seconds of looper time let the delayed work scheduled after sign-in run, so the
        // tabs' dialog fragment tagged "Dialog" exists by the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("Dialog"));
        // the profile completion asks a name and a gender, and goes on to the genres
        ProfileCompleteActivity complete = BrowseTest.next(screen, ProfileCompleteActivity.class);
        ((TextView) complete.findViewById(R.id.et_profile_name)).setText("Ayşe");
        // Choosing the male button here is what the edit screen must show later as maleRadio
        // checked.
        complete.findViewById(R.id.rb_gender_man).performClick();
        complete.findViewById(R.id.btn_profile_next).performClick();
        BrowseTest.next(complete, SpecialGenreActivity.class);
        // the profile edit screen shows the gender chosen here
        ProfileInfoEditActivity edit = Robolectric.buildActivity(ProfileInfoEditActivity.class).setup().get();
        // The edit screen loads the profile from the server, so the test waits until the radio
        // button is checked before asserting it.
        await(edit.binding.maleRadio::isChecked);
        assertTrue(edit.binding.maleRadio.isChecked());
    }

    @Test
    public void anAccountMovesToANumberWithTheCodeSentThere() throws Exception {
        // The number change needs a signed-in account, so the test signs in first.
        login("5550000000", "Muzik2024");
        SSOGaldeZoActivity screen = Robolectric.buildActivity(SSOGaldeZoActivity.class).setup().get();
        SsoStartGaldeZoFragment start = (SsoStartGaldeZoFragment) shown(screen, R.id.fragment_container_view);
        start.binding.etGsm.setText("5557654321");
        start.binding.btnContinue.performClick();
        await(() -> shown(screen, R.id.fragment_container_view) instanceof SsoCompleteGaldeZoFragment);
        SsoCompleteGaldeZoFragment complete = (SsoCompleteGaldeZoFragment) shown(screen, R.id.fragment_container_view);
        // a wrong code is refused with its message
        complete.binding.codeInput.setText("000000".equals(backend.verificationCode("5557654321")) ? "111111" : "000000");
        complete.binding.submitButton.performClick();
        // The latest dialog must contain the wrong-code message before the correct code is
        // entered.
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.email_to_gsm_complete_error_1)));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.email_to_gsm_complete_error_1)));
        complete.binding.codeInput.setText(backend.verificationCode("5557654321"));
        complete.binding.submitButton.performClick();
        // A successful move updates the in-memory user info, so the new number becomes readable
        // from Login without signing in again.
        await(() -> "5557654321".equals(Login.getInstance().getUserInfo().getMsisdn()));
        assertEquals("5557654321", Login.getInstance().getUserInfo().getMsisdn());
    }

    @Test
    public void aForgottenPasswordsCodeGoesOutForTheAccountsEmail() throws Exception {
        launched();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ForgotPasswordFragment ask = (ForgotPasswordFragment) shown(screen, R.id.layout_forgot_password_content);
        // The account is asked for by its email address, yet the code is looked up under the
        // account's phone number, which shows the server resolved the email to that account.
        ask.inputField.setText("demo@example.com");
        ask.inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        await(() -> backend.verificationCode("5550000000") != null);
        // The field still holds the email exactly as typed after the request.
        assertEquals("demo@example.com", ask.inputField.getText().toString());
        assertTrue(backend.verificationCode("5550000000") != null);
    }

    @Test
    public void resetsThePasswordWithTheIssuedCode() throws Exception {
        TabbedMainActivity main = launched();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ForgotPasswordFragment ask = (ForgotPasswordFragment) shown(screen, R.id.layout_forgot_password_content);
        ask.inputField.setText("5550000000");
        // the field's end icon sends it
        ask.inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        await(() -> shown(screen, R.id.layout_forgot_password_content) instanceof ResetPasswordFragment2);
        ResetPasswordFragment2 code = (ResetPasswordFragment2) shown(screen, R.id.layout_forgot_password_content);
        code.smsCodeInput.fillCode(backend.verificationCode("5550000000"));
        // A correct code moves the screen on from the code fragment to the new-password fragment.
        await(() -> shown(screen, R.id.layout_forgot_password_content) instanceof ResetPasswordFragment);
        ResetPasswordFragment reset = (ResetPasswordFragment) shown(screen, R.id.layout_forgot_password_content);
        reset.passwordField.setText("Yeni12345");
        reset.rePasswordField.setText("Yeni12345");
        reset.resetButton.performClick();
        // A successful reset also signs the user in, and the screen finishes back onto the tabs.
        await(Login::isLogin);
        assertTrue(Login.isLogin());
        assertTrue(screen.isFinishing() && !main.isFinishing());
        // The user is signed out locally and then signs in again with the new password, which
        // shows that the server stored it.
        Login.setInstance(null, screen);
        login("5550000000", "Yeni12345");
        assertTrue(Login.isLogin());
    }

    @Test
    public void theResetCodesCountdownRunsOnInTheBackgroundAndThenRefusesCodes() throws Exception {
        launched();
        org.robolectric.android.controller.ActivityController<ForgotPasswordActivity> controller = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        ForgotPasswordActivity screen = controller.get();
        ForgotPasswordFragment ask = (ForgotPasswordFragment) shown(screen, R.id.layout_forgot_password_content);
        ask.inputField.setText("5550000000");
        ask.inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        await(() -> shown(screen, R.id.layout_forgot_password_content) instanceof ResetPasswordFragment2);
        ResetPasswordFragment2 code = (ResetPasswordFragment2) shown(screen, R.id.layout_forgot_password_content);
        // a completed code and back within the second before the next screen opens
        code.smsCodeInput.fillCode(backend.verificationCode("5550000000"));
        // Going back pops the code fragment before the delayed move to the next screen can happen.
        screen.onBackPressed();
        // Two seconds of looper time are more than the one-second delay, so any pending move would
        // have run; the ask fragment must still be the one showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(screen, R.id.layout_forgot_password_content) instanceof ForgotPasswordFragment);
        ask.inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        await(() -> shown(screen, R.id.layout_forgot_password_content) instanceof ResetPasswordFragment2);
        ResetPasswordFragment2 again = (ResetPasswordFragment2) shown(screen, R.id.layout_forgot_password_content);
        // a minute in the background, then the rest of the 120 seconds in front
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(again.tvReSend.isClickable());
        // a new code, left to run out in front
        again.tvReSend.performClick();
        // Tapping resend requests a new code and restarts the countdown, which makes the resend
        // text unclickable again.
        await(() -> !again.tvReSend.isClickable());
        // 121 s in the foreground let the new countdown run out completely, so the timer shows
        // "0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("0", again.tvTimer.getText().toString());
        // The code is the valid one the server just issued, but after the countdown has expired it
        // is refused, so the screen stays on the code fragment.
        again.smsCodeInput.fillCode(backend.verificationCode("5550000000"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(screen, R.id.layout_forgot_password_content) instanceof ResetPasswordFragment2);
    }

    @Test
    public void theProfileEditOpensAndReopensAfterASave() throws Exception {
        login("5550000000", "Muzik2024");
        ProfileInfoEditActivity edit = Robolectric.buildActivity(ProfileInfoEditActivity.class).setup().get();
        // The screen has loaded the profile once the name input shows the demo user's name "Demo";
        // edits made before then could be overwritten by the loaded data.
        await(() -> "Demo".equals(edit.binding.nameInput.getText().toString()));
        // The three inputs receive 07, 05 and 1990, whatever their names, and the reopened screen
        // must show them again as "07/05/1990".
        edit.binding.countryInput.setText("07");
        edit.binding.cityInput.setText("05");
        edit.binding.genderInput.setText("1990");
        // Tapping the title saves the edits; the screen finishes once the save is done.
        edit.binding.titleText.performClick();
        await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        ProfileInfoEditActivity again = Robolectric.buildActivity(ProfileInfoEditActivity.class).setup().get();
        await(() -> "1990".equals(again.binding.genderInput.getText().toString()));
        assertEquals("07/05/1990", again.binding.countryInput.getText() + "/" + again.binding.cityInput.getText() + "/" + again.binding.genderInput.getText());
    }

    @Test
    public void mobileConnectSignsAKnownNumberIn() throws Exception {
        SSOLoginActivity sso = Robolectric.buildActivity(SSOLoginActivity.class).setup().get();
        // startSsoLogin starts the screen with the web view; that intent is then used to build the
        // activity.
        sso.startSsoLogin();
        await(() -> shadowOf(sso).peekNextStartedActivity() != null);
        MCLoginActivity mc = Robolectric.buildActivity(MCLoginActivity.class, shadowOf(sso).getNextStartedActivity()).setup().get();
        // the operator's page, as the web view shows it: the number is confirmed and the page redirects back to the app
        java.net.URL page = new java.net.URL(shadowOf(mc.webView).getLastLoadedUrl());
        java.net.HttpURLConnection confirm = (java.net.HttpURLConnection) new java.net.URL(page, "/mc/confirm?msisdn=5550000000").openConnection();
        // Redirects are not followed, so the Location header of the confirm page's response can be
        // read and handed to the web view client, as the web view would do when it is redirected
        // back to the app.
        confirm.setInstanceFollowRedirects(false);
        mc.webView.getWebViewClient().shouldOverrideUrlLoading(mc.webView, confirm.getHeaderField("Location"));
        await(Login::isLogin);
        assertEquals("5550000000", Login.getInstance().getUserInfo().getMsisdn());
    }

    private static BaseActivity hosting(Fragment fragment) {
        // A bare BaseActivity hosts the fragment; commitNow creates the fragment's views before
        // this returns, so callers can use its fields at once.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void changePasswordKeepsItsRules() throws Exception {
        login("5550000000", "Muzik2024");
        ChangePasswordFragment form = new ChangePasswordFragment();
        BaseActivity host = hosting(form);
        form.currentPassword.setText("Yanlis123");
        form.newPassword.setText("Yeni12345");
        form.newPasswordRepeat.setText("Yeni12345");
        // Each submit is checked through the latest toast. The wrong current password gives the
        // incorrect-password message; a new password made only of letters gives the
        // letters-and-numbers rule message.
        form.submitForm(null);
        assertEquals(host.getString(R.string.cp_incorrectpassword_msg), ShadowToast.getTextOfLatestToast());
        form.currentPassword.setText("Muzik2024");
        form.newPassword.setText("abcdefgh");
        form.newPasswordRepeat.setText("abcdefgh");
        form.submitForm(null);
        assertEquals(host.getString(R.string.psword_number_char), ShadowToast.getTextOfLatestToast());
        form.newPassword.setText("Yeni12345");
        form.newPasswordRepeat.setText("Yeni12345");
        form.submitForm(null);
        // The stored session password changes only after the server accepts the change, so the
        // test waits for it before signing in again with the new password.
        await(() -> "Yeni12345".equals(SessionManager.getInstance(host).getPassword()));
        Login.setInstance(null, host);
        login("5550000000", "Yeni12345");
        assertTrue(Login.isLogin());
    }

    @Test
    public void logoutReturnsToTheIntro() throws Exception {
        login("5550000000", "Muzik2024");
        ProfileFragment profile = new ProfileFragment();
        BaseActivity host = hosting(profile);
        // Signing out starts the tabs afresh; without a session they open the login intro again.
        profile.logout();
        assertFalse(Login.isLogin());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TabbedMainActivity.class.getName(), next.getComponent().getClassName());
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class, next).setup().get();
        assertTrue(started(main).contains(LoginIntroActivity.class.getName()));
    }

    @Test
    public void ssoForgotPasswordTellsWhereTheCodeWent() throws Exception {
        SSOForgotPasswordActivity screen = Robolectric.buildActivity(SSOForgotPasswordActivity.class).setup().get();
        screen.usernameInput.setText("5550000000");
        // The field formats the ten digits as they are typed into the grouped form "555 000 00
        // 00".
        assertEquals("555 000 00 00", screen.usernameInput.getText().toString());
        screen.requestPasswordReset();
        // The success sheet is assigned only once the server has answered, so its non-null value
        // marks the reply.
        await(() -> screen.bottomSheetDialog != null);
        assertEquals(screen.getString(R.string.forgot_sso_phone_send_msg),
                ((TextView) screen.bottomSheetDialog.findViewById(R.id.tv_sso_bottom_success_info)).getText().toString());
    }

    /** The profile page, as the settings open it, for the signed-in user. */
    private profile.ProfileFragment profilePage() throws InterruptedException {
        login("5550000000", "Muzik2024");
        // This is the profile package's ProfileFragment, not the app.profile one used in the
        // logout test.
        profile.ProfileFragment page = new profile.ProfileFragment();
        hosting(page);
        return page;
    }

    @Test
    public void chosenPerformersAreStoredById() throws Exception {
        profile.ProfileFragment page = profilePage();
        // Tapping the content layout starts the performer picker, which is built from the intent
        // it started.
        page.binding.contentLayout.performClick();
        PerformerGenreActivity choose = Robolectric.buildActivity(PerformerGenreActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        // the one chosen at sign-up is in the row already; two more through the search
        await(() -> choose.getSelectedCount() == 1);
        // The info text mentions 3, the number of performers the user ends up choosing here.
        assertTrue(choose.infoText.getText().toString().contains("3"));
        for (String name : new String[]{"Kuzey Band", "Ela Trio"}) {
            choose.searchEditText.setText(name);
            // The results must contain only that performer before position 0 is tapped, so the tap
            // chooses it and no other.
            await(() -> texts(choose.searchRecyclerView).equals(name + "\n"));
            choose.searchRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // The continue button's handler is called directly, with the button as its view; the
        // picker finishes once the server has saved the choices.
        choose.updateUserGenrePerformers(choose.continueButton);
        await(choose::isFinishing);
        // The saved list is read straight from the server, so the check does not depend on what
        // the picker shows. The sign-up performer and both new ones must all be in it.
        String stored = PlaybackTest.call(choose, RequestBodies.rangeRequest(50, 0), ApiEndpoints.userGenrePerformers).get("performers").toString();
        assertTrue(stored, stored.contains("Deniz Ay") && stored.contains("Kuzey Band") && stored.contains("Ela Trio"));
    }

    @Test
    public void stepTwoHandsTheChosenAvatarToTheProfileSave() throws Exception {
        // as the edit screen's photo image opens it
        ProfileCompleteStepTwoActivity step = Robolectric.buildActivity(ProfileCompleteStepTwoActivity.class).setup().get();
        // Tapping the item at position 1 picks the second avatar, and its image is shown in the
        // profile image view.
        step.binding.stepList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(step.binding.profileImage.getDrawable());
        step.binding.btnSave.performClick();
        // the edit screen shows it and sends it with its save (ProfileInfoEditActivity.onSaveClicked)
        Intent save = shadowOf(step).getNextStartedActivity();
        assertEquals(ProfileInfoEditActivity.class.getName(), save.getComponent().getClassName());
        // The chosen avatar travels as an android.resource URI of the form package name plus
        // drawable id, under the extra PhotoUri.
        assertEquals("android.resource://" + step.getPackageName() + "/" + R.drawable.profile_avatar_2, save.getParcelableExtra("PhotoUri").toString());
    }

    @Test
    public void aChosenGenreIsRemovedFromTheChosenRow() throws Exception {
        profile.ProfileFragment page = profilePage();
        page.binding.rootLayout.performClick();
        com.melveren.muzik.homepage.activity.SpecialGenreActivity choose = Robolectric.buildActivity(com.melveren.muzik.homepage.activity.SpecialGenreActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        // a genre tapped in the grid goes into the chosen row, whose remove button unchooses it
        await(() -> choose.genreRecycler.findViewHolderForAdapterPosition(0) != null);
        choose.genreRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, choose.chosenAdapter.getItemCount());
        // The chosen row is measured and laid out by hand, so that a view holder exists for its
        // new item; without a layout pass, findViewHolderForAdapterPosition would find none.
        choose.chosenRecycler.measure(0, 0);
        choose.chosenRecycler.layout(0, 0, 1000, 200);
        choose.chosenRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_selected_item).performClick();
        // Unchoosing must clear both the activity's count and the row's adapter.
        assertEquals(0, choose.countChosenGenres());
        assertEquals(0, choose.chosenAdapter.getItemCount());
    }
}
