/* Stand-in for the AdMob native templates (ad services are not rebuilt). */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Shows the ad unit id of the native ad it is given. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(nativeAd.adUnitId);
        addView(text);
    }
}
