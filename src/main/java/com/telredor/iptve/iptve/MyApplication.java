/*
 * Sets up the ads SDK when the process starts and registers itself with ProcessLifecycleOwner, so
 * onMoveToForeground runs each time the app as a whole comes to the foreground.
 */
package com.telredor.iptve.iptve;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.PinkiePie;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initializes the ads SDK and watches the whole process coming to the foreground, where an app
 * open ad would be shown. Ad load and show calls stand as PinkiePie.DianePie(), so no app open
 * ad is ever available and showAdIfAvailable always completes at once.
 */
public class MyApplication extends Application implements LifecycleObserver {

    /** Told when the app open ad is over, or at once when there is none to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The completion callback does nothing, so no code waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // MyApplication_LifecycleAdapter forwards ON_START of the process to onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts after the app was in the
     * background, not on each move between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        PinkiePie.DianePie();
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        PinkiePie.DianePie();
        // The listener runs before this method returns, so the caller's next step runs inside this
        // call.
        onShowAdCompleteListener.onShowAdComplete();
    }
}
