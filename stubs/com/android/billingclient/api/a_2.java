package com.android.billingclient.api;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class a_2 {
    /** The purchase token to acknowledge. */
    public String a;
}
