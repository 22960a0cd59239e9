/*
 * Builds the profile screen from the Login singleton's user info, hiding any name, email or phone
 * row that has no value. It then registers a local broadcast receiver and asks UserPackages to
 * fetch the user's packages. When the broadcast arrives, the receiver calls refreshProfile, which
 * rewrites the credit text and rebuilds the package list adapter. Because the receiver is
 * registered only after creditText and userPackagesList are set, a refresh never finds those views
 * unassigned. In offline mode a placeholder layout is returned and none of this runs.
 */
package com.melveren.muzik.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.ProfilesBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.UserPackageInfo;
import com.melveren.muzik.models.UserPackages;

import java.util.List;

/**
 * Profile tab showing the logged-in user's name, email, phone, credit and packages. Credit and
 * packages are redrawn whenever a "com.melveren.muzik.userpackages" local broadcast arrives.
 */
public class ProfileFragment extends TabMainFragment
{
    public ListView userPackagesList;
    public TextView creditText;

    /**
     * Runs on each matching local broadcast until onDestroy unregisters it, re-reading Login's
     * user info rather than any data in the intent.
     */
    public BroadcastReceiver userPackagesBroacastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshProfile(ProfileFragment.this);
        }
    };

    /**
     * Static entry point that just delegates to the instance's updateProfile.
     */
    public static void refreshProfile(ProfileFragment profileFragment) {

        profileFragment.updateProfile();
    }

    private void setUserPackageLView() {
        List<UserPackageInfo> userPackageInfoList = Login.getInstance().getUserInfo().getUserPackageInfoList();
        // A null or empty list sets no adapter, so whatever rows the ListView already showed stay
        // on screen.
        if (userPackageInfoList != null && userPackageInfoList.size() > 0) {
            UserPackagesAdapter userPackageAdapter = new UserPackagesAdapter(baseActivity, userPackageInfoList);
            userPackagesList.setAdapter(userPackageAdapter);
        }
    }

    private void updateProfile () {
        Login.UserInfo userInfo = Login.getInstance().getUserInfo();
        // Appending "" turns the credit into a string; if getCredit returns a number, passing it
        // directly would pick TextView.setText(int), which treats it as a string resource id.
        creditText.setText(userInfo.getCredit()+"");
        setUserPackageLView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Offline mode returns a static layout, so creditText and userPackagesList stay unset and
        // the receiver is never registered here.
        if (sharedPreference.isOfflineModeOn()) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode, container, false);
        }
        ProfilesBinding profilesBinding =  ProfilesBinding.inflate(inflater, container, false);
        setToolbar(profilesBinding.viewToolbar, getString(R.string.myprofile));
        setHasOptionsMenu(true);

        final TextView usernameText = profilesBinding.tvUsername;
        final LinearLayout layoutUsername = profilesBinding.layoutUsername;
        final LinearLayout layoutEmail = profilesBinding.layoutEmail;
        final LinearLayout layoutPhone = profilesBinding.layoutPhone;
        final TextView emailText = profilesBinding.tvEmail;
        final TextView phoneText = profilesBinding.tvPhone;
        creditText = profilesBinding.tvCreditAmount;
        userPackagesList =  profilesBinding.lvUserPackages;

        Login.UserInfo userInfo = Login.getInstance().getUserInfo();

        usernameText.setText(userInfo.getName());
        emailText.setText(userInfo.getEmail());
        phoneText.setText(userInfo.getMsisdn());

        creditText.setText(userInfo.getCredit()+"");

        // The name is trimmed before the emptiness check, so a name of only spaces hides its row;
        // email and phone are not trimmed.
        if (TextUtils.isEmpty(userInfo.getName().trim())) {
            layoutUsername.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(userInfo.getEmail())) {
            layoutEmail.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(userInfo.getMsisdn())) {
            layoutPhone.setVisibility(View.GONE);
        }

        setUserPackageLView();

        // Registration happens before the fetch below so the broadcast that answers it cannot be
        // missed.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(userPackagesBroacastReceiver, new IntentFilter("com.melveren.muzik.userpackages"));

        // The fetch result reaches this screen only through the "com.melveren.muzik.userpackages"
        // broadcast handled by the receiver above.
        UserPackages.getUserPackages(baseActivity);

        return profilesBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView so the receiver no longer calls into this
        // fragment after it is destroyed.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(userPackagesBroacastReceiver);
    }
}
