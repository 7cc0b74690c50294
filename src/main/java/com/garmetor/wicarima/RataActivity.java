/*
 * Shows a rating screen with ad slots filled from one of two ad SDKs, chosen by string flags from
 * MyPreference. onCreate starts interstitial loads from both SDKs, then places a banner and a
 * native ad. It uses Google Mobile Ads when getAdMobEnabled() returns "1", otherwise the
 * com.facebook.ads SDK when getFacebookEnabled() returns "1", and otherwise neither. For the
 * second SDK the native path runs loadNativeAd, then its listener's onAdLoaded, then bindNativeAd,
 * which inflates the ad layout and registers it for clicks. rate opens this app's store listing.
 */
package com.garmetor.wicarima;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class RataActivity extends AppCompatActivity {
    /**
     * Used only on the Google path, where it is made visible before the ad has loaded.
     */
    TemplateView nativeTemplate;
    AdView bannerAdView;
    com.google.android.gms.ads.AdView adMobBanner;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    NativeAdLayout nativeAdLayout;
    InterstitialAd interstitialAd;
    /**
     * The native ad last requested; onAdLoaded compares the callback's ad against it.
     */
    private NativeAd fbNativeAd;
    /**
     * Root of the inflated R.layout.ads; every ad field view is looked up inside it.
     */
    private LinearLayout adLayout;


    /**
     * Fills the inflated ad layout with the loaded ad's texts and hands the views to the SDK.
     * unregisterView first drops any earlier view registration for this ad. Only the title and the
     * call-to-action button are passed as clickable. Media and icon go in as the dedicated
     * MediaView arguments.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        // With attachToRoot false, inflate returns the layout's own root, which is why it can be
        // cast to LinearLayout and added explicitly on the next line.
        adLayout = (LinearLayout) LayoutInflater.from(RataActivity.this).inflate(R.layout.ads, nativeAdLayout, false);
        nativeAdLayout.addView(adLayout);

        // Looked up on the activity rather than on adLayout. After the addView above, the window
        // hierarchy search also covers the inflated ad views.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(RataActivity.this, nativeAd, nativeAdLayout);
        // Cleared first so the options view ends up as the only child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The container, media view, icon view and clickable list must all come from the same
        // inflated adLayout.
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    private void loadNativeAd() {
        // The placement id comes from MyPreference; this instance replaces any earlier one held in
        // the field.
        fbNativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());


        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }
                            // A failed load is dropped, and the native container stays without an
                            // ad.
                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }
                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Ignores callbacks for any ad other than the one currently held.
                                // For example, if fbNativeAd was replaced before an earlier load
                                // returned, the late callback is skipped.
                                if (fbNativeAd == null || fbNativeAd != ad) {
                                    return;
                                }

                                bindNativeAd(fbNativeAd);
                            }
                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }


                        })
                        .build());
    }

    /**
     * Routes the on-screen back control through the same path as the system back key.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_____ratama);
        nativeTemplate = findViewById(R.id.my_template);
        try {
            interstitialAd = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        interstitialAd.loadAd();

        // One AdRequest is shared by the Google interstitial and the Google banner below.
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(MyPreference.getAdMobInterstitialId());
            adMobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Google takes priority when both flags are "1", and only the exact string "1" enables
            // a network. Any exception, such as from a null flag, is printed, and the rest of the
            // banner setup is skipped.
            if (MyPreference.getAdMobEnabled().equals("1")) {
                adMobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdMobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                adMobBanner.loadAd(adRequest);
                LinearLayout bannerContainer = findViewById(R.id.banner_container);
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(adMobBanner);

            } else if (MyPreference.getFacebookEnabled().equals("1")) {
                try {
                    bannerAdView = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This container is shared with the Google branch; only one branch runs, so it
                // receives at most one banner per onCreate.
                LinearLayout bannerContainer = findViewById(R.id.banner_container);
                bannerContainer.addView(bannerAdView);
                bannerContainer.setVisibility(View.VISIBLE);

                bannerAdView.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The flags are checked in the same order as for the banner, so with unchanged flags
            // the banner and the native ad come from the same SDK.
            if (MyPreference.getAdMobEnabled().equals("1")) {
                nativeTemplate.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(this, MyPreference.getAdMobNativeId());
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        ColorDrawable background = null;
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().b(background).build();
                        nativeTemplate.setStyles(styles);
                        nativeTemplate.setNativeAd(nativeAd);

                    }
                });

                AdLoader adLoader = builder.build();
                // The native loader gets its own fresh request rather than the shared adRequest.
                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (MyPreference.getFacebookEnabled().equals("1")) {
                loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the market: scheme first, which resolves only when a store app handles it.
     * ActivityNotFoundException then falls back to the web listing, built from the same package
     * id, in whatever app handles https.
     */
    public void rate(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
