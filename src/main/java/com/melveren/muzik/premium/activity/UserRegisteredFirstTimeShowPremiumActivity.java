/*
 * Full-screen premium prompt shown after registration. passToPremium opens PremiumActivity with
 * the registeredusesrfirsttime flag, which makes that screen list packages without its login
 * checks, and then finishes this one. Back and close both lead to finishAllExceptMain.
 */
package com.melveren.muzik.premium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melveren.muzik.R;

import app.base.BaseActivity;

public class UserRegisteredFirstTimeShowPremiumActivity extends BaseActivity {

    public TextView passButton;

    /**
     * Static flag that each onCreate resets to false; nothing in this class sets it to true.
     */
    public static boolean shownOnce = false;

    @Override
    public void onBackPressed() {
        finishAllExceptMain();
    }

    public void close(View view) {
        // Routes the close button through the same path as the back key.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        shownOnce = false;
        setContentView(R.layout.activity_user_reigstered_first_time_show_premium);

        setFullscreen();
        passButton = (TextView) findViewById(R.id.btn_pass_to_premium);

        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void passToPremium(View view) {
        Intent intentPassToPremiumPage = new Intent(UserRegisteredFirstTimeShowPremiumActivity.this, PremiumActivity.class);
        intentPassToPremiumPage.putExtra("registeredusesrfirsttime",true);
        startActivity(intentPassToPremiumPage);
        finish();
    }

    public void showDialog(String message) {
    }
}
