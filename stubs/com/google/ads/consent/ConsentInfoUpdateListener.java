package com.google.ads.consent;

/** Stand-in for Google's Consent SDK (not served here), written from this app's callers. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
