package com.garmetor.wicarima;

/**
 * App-wide settings. currentScreen names the screen a poster stands before, and the ad settings
 * say which network serves the banner and native ads ("1" on, "0" off) and with which ids.
 */
public class MyPreference {
    public static String currentScreen = "";
    public static int clickCount = 0;

    static String adMobEnabled = "1";
    static String facebookEnabled = "1";
    static String adMobBannerId = "admob-banner";
    static String adMobInterstitialId = "admob-interstitial";
    static String adMobNativeId = "admob-native";
    static String facebookBannerId = "facebook-banner";
    static String facebookInterstitialId = "facebook-interstitial";
    static String facebookNativeId = "facebook-native";

    public static String getAdMobEnabled() {
        return adMobEnabled;
    }

    public static String getFacebookEnabled() {
        return facebookEnabled;
    }

    public static String getAdMobBannerId() {
        return adMobBannerId;
    }

    public static String getAdMobInterstitialId() {
        return adMobInterstitialId;
    }

    public static String getAdMobNativeId() {
        return adMobNativeId;
    }

    public static String getFacebookBannerId() {
        return facebookBannerId;
    }

    public static String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public static String getFacebookNativeId() {
        return facebookNativeId;
    }
}
