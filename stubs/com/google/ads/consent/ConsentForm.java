// Stand-in for the Consent SDK's ConsentForm: there is no consent server to load the form from,
// so the builder's choices are dropped and the form is never loaded or shown.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public final class ConsentForm {

    private ConsentForm() {
    }

    public static final class Builder {

        public Builder(Context context, URL privacyPolicyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm();
        }
    }
}
