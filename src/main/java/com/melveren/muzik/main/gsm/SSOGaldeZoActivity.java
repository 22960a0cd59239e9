/*
 * Hosts the email-to-GSM flow in one fragment container, starting with SsoStartGaldeZoFragment and
 * showing an explanatory popup each time the activity is created. Later steps arrive through
 * showFragment, which swaps the container's fragment. The back button is ignored, so the flow
 * can't be left that way.
 */
package com.melveren.muzik.main.gsm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melveren.muzik.R;

import app.base.BaseActivity;
import app.base.DialogHelper;
import galdezo.SsoStartGaldeZoFragment;

public class SSOGaldeZoActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // do nothing.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_email_to_gsm);

        // Runs only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(
                            R.id.fragment_container_view,
                            SsoStartGaldeZoFragment.class, null
                    )
                    .commit();
        }

        // This call sits outside the check above, so the popup shows again after each recreation,
        // such as a rotation.
        DialogHelper.showDialog(baseActivity,
                baseActivity.getString(R.string.email_to_gsm_popup_header),
                baseActivity.getString(R.string.email_to_gsm_popup_content),
                false,
                baseActivity.getString(R.string.email_to_gsm_popup_button),
                null,
                true, null);
    }

    public void showFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.setReorderingAllowed(true);
        // replace removes the current step. Without addToBackStack, the previous step is not kept
        // for back navigation.
        fragmentTransaction.replace(R.id.fragment_container_view, fragmentClass, bundle);
        fragmentTransaction.commit();
    }

}
