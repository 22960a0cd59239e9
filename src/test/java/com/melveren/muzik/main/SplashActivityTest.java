package com.melveren.muzik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melveren.muzik.R;
import com.melveren.muzik.login.activity.LoginIntroActivity;
import com.melveren.muzik.view.AutoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withNoSessionTheStartShowsTheIntroCarousel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginIntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginIntroActivity intro = Robolectric.buildActivity(LoginIntroActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AutoScrollViewPager pager = intro.findViewById(R.id.vpIntro);
        String[] titles = intro.getResources().getStringArray(R.array.login_intro_title);
        assertEquals(titles.length, pager.getAdapter().getCount());
        TextView title = pager.findViewById(R.id.tv_title);
        assertEquals(titles[0], title.getText().toString());
    }
}
