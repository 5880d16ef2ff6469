package com.draladex.commuter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.LanguageActivity;
import com.draladex.commuter.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/** The program's start, as its host runs it: the launcher, then Home. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Before
    public void setUp() {
        // a fresh process: the app's cached preferences (statics) must not outlive the last test's files
        AccountJobsTest.freshProcess();
    }

    /** Runs the main looper for a while, so the splash delay and network answers arrive. */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** Launcher to Home; returns Home once it shows. */
    static HomeActivity startAtHome() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash leads on", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    static List<String> tileLabels(Activity home) {
        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.rlWhereAmI).getParent();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (tiles.getChildAt(i) instanceof RelativeLayout) {
                labels.add(((TextView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(0)).getText().toString());
            }
        }
        return labels;
    }

    @Test
    public void launcherReachesHomeAndShowsItsTiles() throws Exception {
        HomeActivity home = startAtHome();
        idle(1500);
        List<String> labels = tileLabels(home);
        System.out.println("Home shows: " + String.join(" | ", labels));
        assertTrue(labels.contains(home.getString(R.string.where_am_i)));
        assertTrue(labels.contains(home.getString(R.string.bus_routes)));
        // the version the app sends is the latest one, so no update is offered
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        System.setProperty("stubs.latestVersion", "1.9");
        try {
            startAtHome();
            idle(1500);
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            System.clearProperty("stubs.latestVersion");
        }
    }

    @Test
    public void rootedDeviceIsRefusedAndNeverReachesHome() throws Exception {
        ShadowBuild.setTags("release-keys,test-keys");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void chosenLanguageShowsOnHome() throws Exception {
        startAtHome();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ((RadioButton) language.findViewById(R.id.rb_hindi)).setChecked(true);
        language.findViewById(R.id.tv_submit).performClick();
        idle(500);
        assertTrue(language.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(tileLabels(home).contains("मैं कहाँ हूँ"));
    }
}
