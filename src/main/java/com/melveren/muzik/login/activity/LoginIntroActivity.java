/*
 * Shows the login intro: an endlessly cycling, auto-scrolling banner of title and message pages,
 * with a login button. On creation it forwards any SSO extra to SSOLoginActivity and starts a
 * remote-config fetch whose update callback may show a version dialog.
 */
package com.melveren.muzik.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.auth.MessageFragment;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.binding.ViewBindings;
import app.update.RemoteConfigManager;
import app.update.UpdateListener;

import com.melveren.muzik.R;
import com.melveren.muzik.mam.PushNotificationReceiver;
import com.melveren.muzik.premium.activity.PremiumActivity;
import com.melveren.muzik.view.AutoScrollViewPager;

import app.databinding.AutoScrollBannerBinding;

public class LoginIntroActivity extends BaseActivity implements UpdateListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);

        final AutoScrollBannerBinding binding =
                ViewBindings.bindActivity(this, R.layout.login_intro);
        AutoScrollViewPager viewPager = binding.bannerPager;
        viewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));
        // Pages advance every 6000 ms, loop back to the start and pause while the user touches the
        // pager.
        viewPager.setInterval(6000L);
        viewPager.setDirection(1);
        viewPager.setCycle(true);
        viewPager.setStopScrollWhenTouch(true);
        viewPager.setAutoScrollDurationFactor(2.0);
        viewPager.startAutoScroll();
        int padding = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.login_intro_guide_left), getResources()
                        .getDisplayMetrics());
        viewPager.setPageMargin(padding);

        Intent intent = getIntent();
        if (intent != null) {
            // When launched with the SSO extra, the same value is passed on and SSOLoginActivity
            // is opened over this screen.
            String extra = intent.getStringExtra("com.melveren.muzik.login.activity.SSOLoginActivity");
            if (extra != null) {
                Intent ssoIntent = new Intent(this, SSOLoginActivity.class);
                ssoIntent.putExtra("com.melveren.muzik.login.activity.SSOLoginActivity", extra);
                startActivity(ssoIntent);
            }
        }
        // Remote config failures are ignored, so the intro still works when the fetch cannot
        // start.
        try {
            RemoteConfigManager.builder(this)
                    .setListener(this)
                    .buildAndFetch();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void checkLogin() {
        // not necessary
    }

    public void click(View v) {
        // Only the login image is handled; other views routed here do nothing.
        if (v.getId() == R.id.img_login) {
            // When the flag is set, PremiumActivity is started and this activity finishes, and
            // NormalLoginActivity is still started after it; the flag is cleared in both cases.
            if (PushNotificationReceiver.enabled) {
                startActivity(new Intent(this, PremiumActivity.class));
                finish();
            }
            PushNotificationReceiver.enabled = false;
            startActivity(new Intent(this, NormalLoginActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity through finishAllActivities rather than returning to an
        // earlier screen.
        finishAllActivities();
    }

    public class IntroPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles set the page count and messages are read at the same index, so the messages array
         * needs at least as many entries as titles.
         */
        public String[] titles = getResources().getStringArray(R.array.login_intro_title);
        public String[] messages = getResources().getStringArray(R.array.login_intro_msg);

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new MessageFragment();
            Bundle args = new Bundle();
            args.putString(MessageFragment.titleKey, titles[position]);
            args.putString(MessageFragment.messageKey, messages[position]);
            fragment.setArguments(args);

            return fragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUpdateRequired(boolean isCritical) {
        // Only critical updates show the new-version dialog, with updateHandler as its action;
        // non-critical updates show nothing here.
        if (isCritical) {
            DialogHelper.showDialog(
                    this,
                    getString(R.string.new_version_muud_title),
                    getString(R.string.new_version_muud_message),
                    false,
                    getString(R.string.new_version_muud_action_button),
                    updateHandler,
                    true,
                    null
            );
        }
    }
}
