/*
 * Checks the first start with no stored session: a local backend answers the app, the splash
 * screen finishes and hands on to the tabbed main screen, and that screen opens the login intro
 * carousel. The carousel's page count and first title are compared with the string array behind
 * them.
 */
package com.melveren.muzik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.melveren.muzik.R;
import com.melveren.muzik.login.activity.LoginIntroActivity;
import com.melveren.muzik.view.AutoScrollViewPager;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withNoSessionTheStartShowsTheIntroCarouselOverTheTabs() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // The property is set before the activity is built, so it is already in place when the
        // splash screen starts.
        System.setProperty("muzik.api.baseUrl", backend.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen is expected to finish itself during setup rather than stay on screen.
        assertTrue(splash.isFinishing());
        // The chain is checked in order: splash to the tabbed screen, and only then the tabbed
        // screen to the intro, so the intro is shown over the tabs.
        TabbedMainActivity main = BrowseTest.next(splash, TabbedMainActivity.class);
        LoginIntroActivity intro = BrowseTest.next(main, LoginIntroActivity.class);
        // Runs the tasks queued on Robolectric's paused main looper, so the intro's pages exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AutoScrollViewPager pager = intro.findViewById(R.id.vpIntro);
        String[] titles = intro.getResources().getStringArray(R.array.login_intro_title);
        // One page for each entry of the title array.
        assertEquals(titles.length, pager.getAdapter().getCount());
        // Searching from the pager returns the first tv_title in its child tree, which the next
        // assertion expects to hold the first title.
        TextView title = pager.findViewById(R.id.tv_title);
        assertEquals(titles[0], title.getText().toString());
        backend.stop();
    }
}
