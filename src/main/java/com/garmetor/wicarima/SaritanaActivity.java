/*
 * Reads a shared text aloud with the platform TextToSpeech engine and shows the same ad slots as
 * the rating screen. onCreate inflates the layout, finds the button and calls setupSpeech.
 * setupSpeech shows DutemaActivity.displayText, wires the play/stop button and asks the engine to
 * check its voice data under request code 100. onActivityResult creates the TextToSpeech only when
 * that check passes; otherwise it opens the data install screen. The engine then reports through
 * onInit, which makes the button clickable on success. Back stops speech, and destroy shuts the
 * engine down.
 */
package com.garmetor.wicarima;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

/**
 * The activity itself is the OnInitListener handed to the TextToSpeech constructor, so engine
 * readiness arrives in onInit below.
 */
public class SaritanaActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    TemplateView nativeTemplate;
    NativeAdLayout nativeAdLayout;
    AdView bannerAdView;
    com.google.android.gms.ads.AdView adMobBanner;
    /**
     * 0 means idle. The click handler sets 255 after starting speech and treats any non-zero value
     * as playing.
     */
    int playState = 0;
    /**
     * Null until the voice-data check passes in onActivityResult, so the back and destroy paths
     * check for null before using it.
     */
    TextToSpeech tts;
    private TextView textView;
    private Button playButton;
    private NativeAd fbNativeAd;
    private LinearLayout adLayout;


    /**
     * Fills the inflated ad layout with the loaded ad's texts and registers it with the SDK.
     * unregisterView first drops any earlier registration for this ad. Only the title and the
     * call-to-action button are passed as clickable views.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        // attachToRoot false makes inflate return the layout root itself, so it can be cast and
        // added explicitly.
        adLayout = (LinearLayout) LayoutInflater.from(SaritanaActivity.this).inflate(R.layout.ads, nativeAdLayout, false);
        nativeAdLayout.addView(adLayout);

        // Found through the activity, which after the addView above also searches the inflated ad
        // views. It is cleared so the options view is its only child.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(SaritanaActivity.this, nativeAd, nativeAdLayout);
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
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Requires playButton to be assigned already, which onCreate does before calling; otherwise
     * setOnClickListener throws NullPointerException.
     */
    private void setupSpeech() {
        textView = findViewById(R.id.tvt);

        // Shows the display text, which can differ from the speech text that is read aloud.
        textView.setText(DutemaActivity.displayText);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This branch calls tts, which onInit only makes reachable after the engine exists
                // and has reported success.
                if (playState == 0) {
                    playButton.setText("Stop");
                    // speechSource 1 reads DutemaActivity.speechText; any other value reads
                    // GintadActivity.speechText.
                    if (DutemaActivity.speechSource == 1) {
                        // QUEUE_FLUSH drops anything still queued, so each Play starts the chosen
                        // text from its beginning.
                        tts.speak(DutemaActivity.speechText, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        tts.speak(GintadActivity.speechText, TextToSpeech.QUEUE_FLUSH, null);
                    }

                    playState = 255;
                } else {
                    playButton.setText("Play");
                    playState = 0;
                    // Stop tap: resets the label and state first, then halts the engine.
                    tts.stop();
                }

            }
        });

        // Asks the installed engine whether its voice data is present; the answer comes back in
        // onActivityResult under request code 100.
        Intent intent = new Intent();
        intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(intent, 100);
    }

    private void loadNativeAd() {
        // Placement id from MyPreference; onAdLoaded checks callbacks against this field.
        fbNativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());


        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }
                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }
                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Skips callbacks for any ad other than the one currently held in
                                // fbNativeAd.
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
     * Makes the on-screen back control run the same override as the system key, including stopping
     * speech.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the voice-data check started in setupSpeech uses code 100; other results pass
        // through untouched.
        if (requestCode == 100) {

            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Passing this as the listener routes the asynchronous init result to onInit.
                // Until then the button stays unclickable.
                tts = new TextToSpeech(this, this);

            } else {
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                // On this path tts stays null, so the button does not become playable on this
                // screen instance.
                startActivity(installIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the engine's service connection when the screen goes away.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_____saying);
        playButton = findViewById(R.id.play);
        nativeTemplate = findViewById(R.id.my_template);
        setupSpeech();
        // After the listener, which makes the button clickable; onInit enables it.
        playButton.setClickable(false);
        try {
            // Banner choice follows the flag order used on the rating screen: Google when its flag
            // is "1", then the other SDK. Any exception is printed and skips the rest of the
            // banner setup.
            if (MyPreference.getAdMobEnabled().equals("1")) {
                adMobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdMobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
               // Built only inside this branch, since only the Google path needs an AdRequest for
               // its banner.
               AdRequest adRequest = new AdRequest.Builder().build();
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
                // Shared banner container; only one of the two branches runs per onCreate.
                LinearLayout bannerContainer = findViewById(R.id.banner_container);
                bannerContainer.addView(bannerAdView);
                bannerContainer.setVisibility(View.VISIBLE);

                bannerAdView.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Native ad choice uses the same flag order; the template is shown before its ad
            // arrives.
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
                // The native loader gets its own fresh request.
                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (MyPreference.getFacebookEnabled().equals("1")) {
                // For the other SDK, the result arrives through the listener in loadNativeAd,
                // which binds it via bindNativeAd.
                loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The label is set here rather than in the layout, so it reads "Play" only once the
            // engine is ready.
            playButton.setText("Play");
            playButton.setClickable(true);
        }

        if (status == TextToSpeech.ERROR) {
            // The button label doubles as the error message, and the button stays disabled for the
            // life of this screen.
            playButton.setText("Your device not supported");
            playButton.setClickable(false);
        }
    }
}
