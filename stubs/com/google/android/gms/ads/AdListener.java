// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks callers override; the
// stand-in never calls them, since no ad is ever loaded or closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
