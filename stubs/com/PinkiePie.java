// Stand-in for com.PinkiePie, a marker class left where the ad load and show calls were:
// DianePie() does nothing, so no ad is ever loaded or shown.
package com;

public final class PinkiePie {

    private PinkiePie() {
    }

    public static void DianePie() {
    }
}
