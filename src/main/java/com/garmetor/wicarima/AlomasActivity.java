package com.garmetor.wicarima;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that a poster leads on to. */
public class AlomasActivity extends AppCompatActivity {
}
