// Stand-in for the Google Mobile Ads SDK's old InterstitialAd class: its unit id and listener are
// dropped, since nothing is ever loaded; isLoaded() is always false.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** Always false: the stand-in never loads an ad. */
    public boolean isLoaded() {
        return false;
    }
}
