package com.android.billingclient.api;

import android.util.Log;

import w4.h3_2;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class a0_2 {
    /** Logs a billing result. */
    public void b(h3_2 event) {
        Log.d("BillingLogger", "result " + event);
    }

    /** Logs a call that went through. */
    public void c(h3_2 event) {
        Log.d("BillingLogger", "success " + event);
    }
}
