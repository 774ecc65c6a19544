package com.google.ads.consent;

/** Stand-in for Google's Consent SDK (not served here), written from this app's callers. */
public abstract class ConsentFormListener {
    /** The form is loaded. */
    public abstract void onConsentFormLoaded();

    /** The form is open. */
    public abstract void onConsentFormOpened();

    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    public abstract void onConsentFormError(String reason);
}
