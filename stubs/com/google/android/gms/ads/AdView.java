/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain view in the banner's place. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
