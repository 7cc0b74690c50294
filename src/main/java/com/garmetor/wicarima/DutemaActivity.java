package com.garmetor.wicarima;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Takes the text it is opened with (its "upper" extra) as the text that SaritanaActivity shows and speaks. */
public class DutemaActivity extends AppCompatActivity {
    public static String displayText;
    public static String speechText;
    /** 1 when SaritanaActivity speaks speechText here, 0 when it speaks the guide's. */
    public static int speechSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayText = getIntent().getStringExtra("upper");
        speechText = displayText;
        speechSource = 1;
    }
}
