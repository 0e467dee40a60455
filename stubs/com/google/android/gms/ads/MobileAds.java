// Stand-in for the Google Mobile Ads SDK's MobileAds entry point: there is no ad service here,
// so initializing does nothing beyond reporting completion at once to the caller's listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    /** Calls the listener's onInitializationComplete straight away, on the calling thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // The SDK calls back after initializing, with each adapter's status; this status is
            // empty.
            listener.onInitializationComplete(new InitializationStatus() { });
        }
    }

    /** The older form that takes an app id; does nothing. */
    public static void initialize(Context context, String applicationId) {
    }
}
