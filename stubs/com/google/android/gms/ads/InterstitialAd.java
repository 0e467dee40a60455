// Stand-in for the Google Mobile Ads SDK's old InterstitialAd class: keeps its unit id and
// listener, but nothing is ever loaded, so isLoaded() is always false and the listener is never
// called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Always false: the stand-in never loads an ad. */
    public boolean isLoaded() {
        return false;
    }
}
