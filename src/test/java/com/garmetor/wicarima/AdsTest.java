/*
 * Robolectric tests that open the rating and speech screens under each mix of MyPreference's two
 * ad switches and check what their banner and native containers hold. screens() writes the
 * switches before building both activities, and tearDown puts them back to "1" because they are
 * static fields that outlive a test. The AdMob native path shows up as the TemplateView's text
 * equal to the AdMob native id, since setNativeAd writes the ad unit id into a TextView. The
 * Facebook path shows up as the native title equal to the Facebook native id, since NativeAd
 * returns its placement id as the advertiser name.
 */
package com.garmetor.wicarima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The banner and native ads of the rating and speech screens, by MyPreference's settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Opens the rating and the speech screen with these settings. */
    private static List<Activity> screens(String adMob, String facebook) {
        // These must be written before the activities are built, because the expected views differ
        // only by these values.
        MyPreference.adMobEnabled = adMob;
        MyPreference.facebookEnabled = facebook;
        // setup() runs create, start and resume, so the ads loaded during setup are in place when
        // this returns.
        return Arrays.asList(Robolectric.buildActivity(RataActivity.class).setup().get(),
                Robolectric.buildActivity(SaritanaActivity.class).setup().get());
    }

    /**
     * Without this reset, a test that turns a network off would leave it off for later tests, and
     * adMobComesFirst expects both on.
     */
    @After
    public void tearDown() {
        MyPreference.adMobEnabled = "1";
        MyPreference.facebookEnabled = "1";
    }

    private static ViewGroup group(Activity activity, int id) {
        // The generic findViewById infers ViewGroup here, so an id on a view that is not a
        // ViewGroup throws ClassCastException.
        return activity.findViewById(id);
    }

    @Test
    public void adMobComesFirst() {
        // With both switches on, AdMob takes both slots: its AdView is the banner, the template is
        // shown, and the Facebook native container stays empty.
        for (Activity activity : screens("1", "1")) {
            ViewGroup banner = group(activity, R.id.banner_container);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
            ViewGroup template = group(activity, R.id.my_template);
            assertEquals(View.VISIBLE, template.getVisibility());
            // Child 0 is the single TextView that setNativeAd adds after removeAllViews.
            assertEquals(MyPreference.getAdMobNativeId(), ((TextView) template.getChildAt(0)).getText().toString());
            assertEquals(0, group(activity, R.id.native_ad_container).getChildCount());
        }
    }

    @Test
    public void facebookServesWhenOnlyItIsEnabled() {
        // With AdMob off, the banner is Facebook's AdView, the template is hidden, and exactly one
        // native layout is added to native_ad_container.
        for (Activity activity : screens("0", "1")) {
            ViewGroup banner = group(activity, R.id.banner_container);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
            assertEquals(View.GONE, group(activity, R.id.my_template).getVisibility());
            assertEquals(1, group(activity, R.id.native_ad_container).getChildCount());
            assertEquals(MyPreference.getFacebookNativeId(), ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
            // NativeAd has a null call to action, so hasCallToAction() is false and the button is
            // expected INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.native_ad_call_to_action).getVisibility());
            ViewGroup choices = group(activity, R.id.ad_choices_container);
            // Exactly one AdOptionsView is expected, so adding it twice fails here.
            assertEquals(1, choices.getChildCount());
            assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        }
    }

    @Test
    public void neitherAddsNothingButInterstitialsAreRequested() {
        List<Activity> screens = screens("0", "0");
        for (Activity activity : screens) {
            ViewGroup banner = group(activity, R.id.banner_container);
            // Both off means GONE with no children, not just a hidden banner.
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(0, banner.getChildCount());
            assertEquals(View.GONE, group(activity, R.id.my_template).getVisibility());
            assertEquals(0, group(activity, R.id.native_ad_container).getChildCount());
        }
        // Index 0 is RataActivity because screens() lists it first.
        RataActivity rata = (RataActivity) screens.get(0);
        // Interstitials are expected to be created even with both switches off.
        assertNotNull(rata.interstitialAd);
        assertNotNull(rata.adMobInterstitial);
    }
}
