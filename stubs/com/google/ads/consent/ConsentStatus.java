package com.google.ads.consent;

/** Stand-in for Google's Consent SDK (not served here), written from this app's callers. */
public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
