// Stand-in for the Google Mobile Ads SDK's newer InterstitialAd: only the type a load callback
// would receive; the stand-in never loads one, so no instance ever exists.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
