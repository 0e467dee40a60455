// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: the callbacks callers
// override for a full-screen ad; never called, since no ad is ever shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
