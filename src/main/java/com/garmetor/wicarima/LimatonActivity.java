package com.garmetor.wicarima;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps the "name" and "upper" extras it is opened with, so a later poster can pass them on to
 * DutemaActivity.
 */
public class LimatonActivity extends AppCompatActivity {
    public static String dataName;
    public static String upperText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataName = getIntent().getStringExtra("name");
        upperText = getIntent().getStringExtra("upper");
    }
}
