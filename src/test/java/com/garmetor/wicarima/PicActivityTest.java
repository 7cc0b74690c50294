/*
 * Robolectric tests of PicActivity, the poster whose image, close button and tap target all depend
 * on MyPreference.currentScreen. open() sets that name and then builds the screen. close() clicks
 * close_img and returns the intent that was started, or null when none was. A table maps each
 * screen name to the activity that close must open, with "name" and "upper" extras for three of
 * the rows. Another test carries those extras through LimatonActivity's static fields to
 * DutemaActivity. The tap tests cover clickCount and the store-listing fallback that
 * onlyWebResolves forces.
 */
package com.garmetor.wicarima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PicActivityTest {
    /**
     * These are the store links handlePosterClick builds from getPackageName(), so they hold only
     * while the package id is com.garmetor.wicarima.
     */
    private static final String MARKET = "market://details?id=com.garmetor.wicarima";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.garmetor.wicarima";

    @After
    public void tearDown() {
        // Shuts down the Glide singleton so image loads from one test do not carry into the next.
        Glide.tearDown();
    }

    private static PicActivity open(String screen) {
        // This must come before the build, because PicActivity's image, close and tap behaviour
        // depend on it.
        MyPreference.currentScreen = screen;
        return Robolectric.buildActivity(PicActivity.class).setup().get();
    }

    private static Intent close(PicActivity pic) {
        pic.findViewById(R.id.close_img).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, which the unknown-screen check relies on.
        return shadowOf(pic).getNextStartedActivity();
    }

    /** From now on a market:// link finds no app, and an https one finds a browser. */
    static void onlyWebResolves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This makes startActivity throw ActivityNotFoundException when no registered activity
        // matches, so market links fail and the web fallback runs.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // A made-up component, registered as the only handler of https VIEW intents.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents passed to startActivity are matched with CATEGORY_DEFAULT, so without
        // it the https link would not resolve either.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void showsThePosterOfAKnownScreenOnly() throws Exception {
        ImageView poster = open("mainacti").findViewById(R.id.full_img);
        // Glide loads off the main thread, so this polls up to 100 times at 20 ms (about 2 s),
        // idling the main looper so the result is delivered.
        for (int i = 0; i < 100 && poster.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(poster.getDrawable());

        // An unknown screen name must leave the poster with no image.
        ImageView none = open("nowhere").findViewById(R.id.full_img);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(none.getDrawable());
    }

    @Test
    public void closeLeadsOnByScreenNameAndFinishes() {
        // Each row holds a screen name and the expected activity, and for LimatonActivity rows
        // also the expected "name" extra and the string resource id of "upper".
        Object[][] table = {
                {"start_more_guide", GintadActivity.class},
                {"mainacti", SumitoraActivity.class},
                {"centeracti", SunetinoActivity.class},
                {"start_speak_sound", SaritanaActivity.class},
                {"select_hindi", DutemaActivity.class},
                {"select_english", DutemaActivity.class},
                {"start_btn_six", LimatonActivity.class, "datasix", R.string.btn_five},
                {"start_btn_two", LimatonActivity.class, "datatwo", R.string.btn_one},
                {"start_btn_four", LimatonActivity.class, "datafour", R.string.btn_three},
                {"exitacti", AlomasActivity.class},
        };
        for (Object[] row : table) {
            PicActivity pic = open((String) row[0]);
            Intent next = close(pic);
            // The screen name is the assertion message, so a failure names its row.
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertTrue(pic.isFinishing());
            // Only the three LimatonActivity rows have four entries.
            if (row.length > 2) {
                assertEquals(row[2], next.getStringExtra("name"));
                assertEquals(pic.getString((Integer) row[3]), next.getStringExtra("upper"));
            }
        }
        // An unknown screen starts nothing and stays open, so close() returns null.
        PicActivity unknown = open("nowhere");
        assertNull(close(unknown));
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void chosenButtonIsPassedOnThroughLimatonToDutema() {
        // Starting LimatonActivity with the intent close produced stores "datasix" and the
        // btn_five text, which select_english's close then passes on.
        Robolectric.buildActivity(LimatonActivity.class, close(open("start_btn_six"))).setup();

        Intent dutema = close(open("select_english"));
        assertEquals("datasix", dutema.getStringExtra("name"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.btn_five), dutema.getStringExtra("upper"));
    }

    @Test
    public void tapOpensSumitoraOnMainElseTheStoreListing() throws Exception {
        // clickCount is static, so it is reset here, and one tap on mainacti is expected to leave
        // it at 5.
        MyPreference.clickCount = 0;
        PicActivity main = open("mainacti");
        main.findViewById(R.id.full_img).performClick();
        assertEquals(5, MyPreference.clickCount);
        assertEquals(SumitoraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());

        // Unlike mainacti's tap, which opens SumitoraActivity and stays open, exitacti's tap opens
        // the market listing and finishes.
        PicActivity exit = open("exitacti");
        exit.findViewById(R.id.full_img).performClick();
        assertEquals(MARKET, shadowOf(exit).getNextStartedActivity().getDataString());
        assertTrue(exit.isFinishing());

        // From here market links no longer resolve, so the guide's tap falls back to the web
        // listing.
        onlyWebResolves();
        PicActivity guide = open("start_more_guide");
        guide.findViewById(R.id.full_img).performClick();
        assertEquals(WEB, shadowOf(guide).getNextStartedActivity().getDataString());
    }

    @Test
    public void backIsIgnored() {
        PicActivity pic = open("mainacti");
        // Back must be ignored: the poster is not finishing afterwards.
        pic.onBackPressed();
        assertFalse(pic.isFinishing());
    }
}
