// Stand-in for the Consent SDK's ConsentInfoUpdateListener: told the consent status once
// ConsentInformation.requestConsentInfoUpdate has it.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
