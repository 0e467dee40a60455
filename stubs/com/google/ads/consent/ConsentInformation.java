// Stand-in for the Consent SDK's ConsentInformation: there is no consent server here, so the
// status is the one stored on the device, in the private preferences file "consent_sdk_stand_in"
// under the key "consent_status" (an enum name), and UNKNOWN when none is stored.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {

    private static final String PREFS_NAME = "consent_sdk_stand_in";
    private static final String KEY_STATUS = "consent_status";

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** A fresh view on the stored status each time; all the state lives in the preferences. */
    public static ConsentInformation getInstance(Context context) {
        // The SDK returns one shared instance; this makes a new one per call.
        return new ConsentInformation(context);
    }

    /** Answers at once, on the calling thread, with the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // The publisher ids are ignored; the SDK sends them to its server, answers later and may
        // report a failure instead.
        listener.onConsentInfoUpdated(storedStatus());
    }

    /** With no server, the request location is unknown, so this is always true. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    private ConsentStatus storedStatus() {
        String name = prefs.getString(KEY_STATUS, null);
        if (name != null) {
            for (ConsentStatus status : ConsentStatus.values()) {
                if (status.name().equals(name)) {
                    return status;
                }
            }
        }
        return ConsentStatus.UNKNOWN;
    }
}
