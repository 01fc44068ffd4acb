/*
 * Checks the app's launch path on Robolectric: that the running application is EmaintainApp, that
 * the splash hands over to the guide on a first start, and that the home screen opens on its main
 * tab and page.
 */
package com.quameren.emaintain.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The program's start: the app, the launcher screen on a first start, the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    @Test
    public void theAppStartsAndTheSplashLeadsToTheGuideOnAFirstStart() {
        // Robolectric creates the application from the manifest, so this shows EmaintainApp is the
        // class registered there.
        assertTrue(RuntimeEnvironment.getApplication() instanceof EmaintainApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper's tasks that fall due within five seconds, so the splash's delayed
        // hand-off has run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theHomeScreenOpensWithItsMainPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs the posted work before the tab and the main page's views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton mainTab = (RadioButton) home.findViewById(R.id.main_activitygroup_btm_main_rb);
        assertEquals("首页", mainTab.getText().toString());
        // the main page (MainPageFragment) stands in the content container
        assertTrue(home.findViewById(R.id.main_selectcity_tv) != null);
    }
}
