package com.garmetor.wicarima;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The guide: makes its text the one that SaritanaActivity shows and speaks. */
public class GintadActivity extends AppCompatActivity {
    public static String speechText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speechText = getString(R.string.guide_text);
        DutemaActivity.displayText = speechText;
        DutemaActivity.speechSource = 0;
    }
}
