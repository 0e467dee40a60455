// Stand-in for the Google Mobile Ads SDK's AdMobAdapter: only used as the class key for network
// extras in AdRequest.Builder.addNetworkExtrasBundle; it does nothing.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
