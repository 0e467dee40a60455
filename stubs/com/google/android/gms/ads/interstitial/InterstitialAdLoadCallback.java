// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: the callbacks callers
// override for an interstitial load; never called, since no ad is ever loaded.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
