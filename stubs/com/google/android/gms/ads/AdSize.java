// Stand-in for the Google Mobile Ads SDK's AdSize: only holds a width and a height in dp; no
// banner is ever drawn at that size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** The height, in dp, of a standard banner. */
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner size of the given width in dp, with the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}
