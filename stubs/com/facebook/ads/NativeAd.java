/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): no network. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A load reports success to its listener at once. The ad's only content is the placement id it
 * was given, as its advertiser name; it has no body, social context, label or call to action.
 */
public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        config.listener.onAdLoaded(this);
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public static class LoadConfig {
        private NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
