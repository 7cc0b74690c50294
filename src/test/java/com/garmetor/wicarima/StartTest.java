/*
 * Starts the app through the launch intent the manifest declares, not a named class, so the test
 * follows whatever activity is set as the launcher. That activity must start PicActivity with
 * currentScreen set to "mainacti" and finish. The poster is then built from the very intent that
 * was started, and its close must lead to SumitoraActivity.
 */
package com.garmetor.wicarima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher, as Android does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void launcherOpensThePosterForTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER entry. If none is declared this returns null and the next
        // line fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent poster = shadowOf(main).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("mainacti", MyPreference.currentScreen);
        assertTrue(main.isFinishing());

        // currentScreen still holds "mainacti" from the launcher, so this poster's close follows
        // that row.
        PicActivity pic = Robolectric.buildActivity(PicActivity.class, poster).setup().get();
        pic.findViewById(R.id.close_img).performClick();
        assertEquals(SumitoraActivity.class.getName(), shadowOf(pic).getNextStartedActivity().getComponent().getClassName());
    }
}
