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
import app.base.BaseActivity;
import app.base.SessionManager;
import app.base.ToastHelper;
import app.profile.ProfileFragment;
import app.settings.ChangePasswordFragment;
import backend.BackendServer;

import com.melveren.muzik.R;
import com.melveren.muzik.login.activity.ForgotPasswordActivity;
import com.melveren.muzik.login.activity.LoginIntroActivity;
import com.melveren.muzik.login.activity.NormalLoginActivity;
import com.melveren.muzik.login.activity.OTPRegisterActivity;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;

import org.junit.After;
import org.junit.Before;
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

    BackendServer backend;

    @Before
    public void signedOutWithAFreshBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("muzik.api.baseUrl", backend.url());
        Activity any = Robolectric.buildActivity(Activity.class).get();
        SessionManager.getInstance(any).clear();
        Login.setInstance(null, any);
        BaseActivity.activities.clear();
        ToastHelper.instance = null;
    }

    @After
    public void signOutAndStopBackend() {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        SessionManager.getInstance(any).clear();
        Login.setInstance(null, any);
        backend.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** A dialog other than the request's progress dialog is showing. */
    static boolean answered() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && !(d instanceof ProgressDialog) && d.isShowing();
    }

    static java.util.List<String> started(Activity a) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    static Fragment shown(BaseActivity a, int container) {
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    private NormalLoginActivity login(String phone, String password) throws InterruptedException {
        NormalLoginActivity screen = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        screen.phoneField.setText(phone);
        screen.passwordField.setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        await(() -> screen.isFinishing() || answered());
        return screen;
    }

    @Test
    public void registeredUserLogsInAndLandsOnTabs() throws Exception {
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        assertTrue(started(main).contains(LoginIntroActivity.class.getName()));
        NormalLoginActivity screen = login("5550000000", "Muzik2024");
        assertTrue(Login.isLogin());
        assertTrue(screen.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheMessage() throws Exception {
        NormalLoginActivity screen = login("5550000000", "Yanlis123");
        assertFalse(Login.isLogin());
        assertFalse(screen.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(screen.getString(R.string.ws_invaliduser_msg)));
    }

    @Test
    public void registersWithTheIssuedCode() throws Exception {
        OTPRegisterActivity screen = Robolectric.buildActivity(OTPRegisterActivity.class).setup().get();
        RegisterUserFragment form = (RegisterUserFragment) shown(screen, R.id.layout_register_content);
        form.phoneField.setText("5551112233");
        form.passwordField.setText("Sifre1234");
        form.rePasswordField.setText("Sifre1234");
        form.registerUser();
        await(() -> shown(screen, R.id.layout_register_content) instanceof VerifyUserFragment);
        VerifyUserFragment verify = (VerifyUserFragment) shown(screen, R.id.layout_register_content);
        verify.otpHelper.fillCode(backend.verificationCode("5551112233"));
        await(Login::isLogin);
        assertTrue(Login.isLogin());
        assertEquals("5551112233", Login.getInstance().getUserInfo().getMsisdn());
    }

    @Test
    public void resetsThePasswordWithTheIssuedCode() throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ForgotPasswordFragment ask = (ForgotPasswordFragment) shown(screen, R.id.layout_forgot_password_content);
        ask.inputField.setText("5550000000");
        // the field's end icon sends it
        ask.inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        await(() -> shown(screen, R.id.layout_forgot_password_content) instanceof ResetPasswordFragment2);
        ResetPasswordFragment2 code = (ResetPasswordFragment2) shown(screen, R.id.layout_forgot_password_content);
        code.smsCodeInput.fillCode(backend.verificationCode("5550000000"));
        await(() -> shown(screen, R.id.layout_forgot_password_content) instanceof ResetPasswordFragment);
        ResetPasswordFragment reset = (ResetPasswordFragment) shown(screen, R.id.layout_forgot_password_content);
        reset.passwordField.setText("Yeni12345");
        reset.rePasswordField.setText("Yeni12345");
        reset.resetButton.performClick();
        await(Login::isLogin);
        assertTrue(Login.isLogin());
        Login.setInstance(null, screen);
        login("5550000000", "Yeni12345");
        assertTrue(Login.isLogin());
    }

    private static BaseActivity hosting(Fragment fragment) {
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
        profile.logout();
        assertFalse(Login.isLogin());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TabbedMainActivity.class.getName(), next.getComponent().getClassName());
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class, next).setup().get();
        assertTrue(started(main).contains(LoginIntroActivity.class.getName()));
    }
}
