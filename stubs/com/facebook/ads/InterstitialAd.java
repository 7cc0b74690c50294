/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): no network. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }
}
