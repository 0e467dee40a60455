// Stand-in for the Consent SDK's ConsentStatus: the user's choice about ad personalization.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
