/*
 * Shows the about screen: onCreate runs the AppCompat base setup, then inflates activity_about;
 * the screen keeps no state and handles no input.
 */
package com.telredor.iptve.iptve;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain about screen, opened from the home screen's menu.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
