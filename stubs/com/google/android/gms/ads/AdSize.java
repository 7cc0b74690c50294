/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): no network. */
package com.google.android.gms.ads;

public enum AdSize {
    g
}
