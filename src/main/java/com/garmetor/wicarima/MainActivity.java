package com.garmetor.wicarima;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. It opens the poster for "mainacti", whose close and tap lead on to
 * SumitoraActivity.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The poster is an in-house ad: its click opens this app's store listing, through the market
     * scheme or, when no app handles that, the web listing for the same package id.
     */
    public static void handlePosterClick(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyPreference.currentScreen = "mainacti";
        startActivity(new Intent(this, PicActivity.class));
        finish();
    }
}
