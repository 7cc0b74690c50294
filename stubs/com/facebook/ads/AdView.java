/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): no network. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain view in the banner's place. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
