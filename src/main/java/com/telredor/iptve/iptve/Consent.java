/*
 * Asks the consent SDK for the user's ad consent status when the activity is created, and shows a
 * consent form only when that status comes back UNKNOWN. The update runs asynchronously through a
 * listener, so displayConsentForm is reached from that callback and not directly from onCreate.
 * The form offers both personalized and non-personalized ads and links to the privacy policy URL.
 * Apart from the load callback, form events and update failures are only logged.
 */
package com.telredor.iptve.iptve;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.PinkiePie;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class Consent extends AppCompatActivity {

    Context context;
    /**
     * Kept in a field so the form built in displayConsentForm stays referenced after that method
     * returns.
     */
    private ConsentForm consentForm;

    /**
     * Called only from the consent update callback when the status is UNKNOWN; its listener calls
     * PinkiePie.DianePie once the form has loaded.
     */
    private void displayConsentForm() {
        consentForm = new ConsentForm.Builder(this, getAppsPrivacyPolicy())
                .withListener(new ConsentFormListener() {

                    @Override
                    public void onConsentFormLoaded() {
                        PinkiePie.DianePie();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        /// Consent form was opened
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // The chosen status and the ad-free preference are logged and not
                        // otherwise used.
                        Log.d("Consent", "Status : " + consentStatus);
                    }

                    @Override
                    public void onConsentFormError(String error) {
                        Log.e("Error",error);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        PinkiePie.DianePie();
    }
    /**
     * Returns null if the literal fails to parse, because the exception is only printed and not
     * rethrown.
     */
    private URL getAppsPrivacyPolicy() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://www.privacy.example/privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        context = getApplicationContext();
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};

        // The answer arrives later through this listener, after onCreate has returned.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Any known status skips the form, e.g. PERSONALIZED or NON_PERSONALIZED shows
                // nothing.
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    displayConsentForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed update shows no form.
                Log.e("ERROR",errorDescription);
            }
        });

    }
}
