package com.android.billingclient.api;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class o_2 {
    private o_2() {
    }
}
