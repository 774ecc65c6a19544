package com.android.billingclient.api;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public interface BillingStateListener {
    /** The result of setting up the connection to the store. */
    void a(h_2 billingResult);
}
