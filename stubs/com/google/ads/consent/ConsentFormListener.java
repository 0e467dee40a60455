// Stand-in for the Consent SDK's ConsentFormListener: the callbacks callers override for a
// consent form; the stand-in's form is never loaded or shown, so they are never called.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
