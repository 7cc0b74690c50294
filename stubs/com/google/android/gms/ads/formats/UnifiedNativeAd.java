/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no network. */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
