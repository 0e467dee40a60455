// Stand-in for the Google Mobile Ads SDK's AdRequest: a request that is built but never sent,
// because no ad is ever loaded.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** The extras are accepted and dropped; there is no ad network to pass them to. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
