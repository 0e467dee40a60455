// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener: told once
// MobileAds.initialize has finished, which the stand-in does at once.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
