package com.melveren.muzik.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melveren.muzik.login.activity.LoginIntroActivity;
import com.melveren.muzik.models.Login;

/**
 * Launcher. Purchase and activation restart the app here. With a stored session it opens the
 * tabs, else the login intro.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Login.loadLogin(this);
        Class<?> next = Login.isLogin() ? TabbedMainActivity.class : LoginIntroActivity.class;
        startActivity(new Intent(this, next).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
