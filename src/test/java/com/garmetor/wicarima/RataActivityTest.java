/*
 * Robolectric tests of RataActivity's Rate and Back buttons, reached by label through click(),
 * which SaritanaActivityTest also uses. Rate is expected to open the market listing, and the web
 * listing once onlyWebResolves leaves no handler for market links. Back finishes the screen.
 */
package com.garmetor.wicarima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RataActivityTest {

    /** Clicks the button with this label, so its layout's android:onClick runs. */
    static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view whose text matches the label, and the first one is clicked. With no
        // match, get(0) throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void rateOpensTheMarketListingElseTheWebOne() throws Exception {
        RataActivity rata = Robolectric.buildActivity(RataActivity.class).setup().get();
        click(rata, "Rate");
        assertEquals("market://details?id=com.garmetor.wicarima", shadowOf(rata).getNextStartedActivity().getDataString());

        // The second click on the same screen now goes through the fallback path.
        PicActivityTest.onlyWebResolves();
        click(rata, "Rate");
        assertEquals("https://play.google.com/store/apps/details?id=com.garmetor.wicarima", shadowOf(rata).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeaves() {
        RataActivity rata = Robolectric.buildActivity(RataActivity.class).setup().get();
        click(rata, "Back");
        assertTrue(rata.isFinishing());
    }
}
