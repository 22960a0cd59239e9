/*
 * Shows a one-time premium prompt after first registration; passToPremium opens PremiumActivity
 * with a flag marking it as coming from this prompt, while close and the back key end the screen
 * through finishScreen.
 */
package com.melveren.muzik.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;

public class UserRegisteredFirstTimeShowPremiumActivity extends BaseActivity {

    public static boolean registeredFirstTime = false;

    public void close(View view) {
        onBackPressed();
    }

    public void passToPremium(View view) {
        Intent pIntent = new Intent(this, PremiumActivity.class);
        pIntent.putExtra("registeredusesrfirsttime", true);
        startActivity(pIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared as soon as the prompt is created, so any later read of the flag sees false.
        registeredFirstTime = false;
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reigstered_first_time_show_premium);
    }

    @Override
    public void onBackPressed() {
        finishScreen();
    }


    public void onError(String pError) {

    }
}
