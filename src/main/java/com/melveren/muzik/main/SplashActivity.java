/*
 * Forwards every launch to TabbedMainActivity with the same extras, then closes itself so back
 * does not return to it.
 */
package com.melveren.muzik.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher. Purchase and activation restart the app here. It opens the tabs with the extras it
 * was started with (a deep link's "data", a push's "pushmesage"); with no stored session the tabs
 * open the login intro over themselves (BaseActivity.checkLogin), so a login ends on them.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, TabbedMainActivity.class).putExtras(getIntent())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
