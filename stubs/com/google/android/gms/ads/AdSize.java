// Stand-in for the Google Mobile Ads SDK's AdSize: a banner size that nothing measures, since no
// banner is ever drawn.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private AdSize() {
    }

    /** An anchored banner size of the given width in dp; the stand-in keeps no dimensions. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK returns a size of this width with a computed height.
        return new AdSize();
    }
}
