package com.telredor.iptve.iptve;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Waits COUNTER_TIME seconds, asks MyApplication to show an app open ad if one is available, then
 * opens PocetnaNoviActivity.
 */
public class SplashActivity extends AppCompatActivity {

    // The number of seconds to count down before showing the app open ad.
    private static final long COUNTER_TIME = 5;
    private long secondsRemaining;
    private CountDownTimer countDownTimer;

    private static final String LOG_TAG = "SplashActivity";

    private void createTimer(long seconds) {
        countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division rounds down, so adding 1 rounds up. For example, 4999
                        // ms gives 4 + 1 = 5 seconds.
                        secondsRemaining = (millisUntilFinished / 1000) + 1;
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;

                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, log an error message and
                        // start the main activity without showing the app open ad.
                        if (!(application instanceof MyApplication)) {
                            Log.e(LOG_TAG, "Failed to cast application to MyApplication.");
                            startMainActivity();
                            return;
                        }

                        // Show the app open ad.
                        ((MyApplication) application)
                                .showAdIfAvailable(
                                        SplashActivity.this,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                startMainActivity();
                                            }
                                        });
                    }
                };
        countDownTimer.start();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Create a timer so the SplashActivity will be displayed for a fixed amount of time.
        createTimer(COUNTER_TIME);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * This activity is not finished here, so it stays on the back stack.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, PocetnaNoviActivity.class);
        startActivity(intent);
    }
}
