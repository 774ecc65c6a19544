package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import w4.q_2;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public class ProxyBillingActivity extends Activity {
    /** Sends the store's purchase intent; the store answers the client by broadcast. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the buy intent and finishes at once; the library's activity starts it for a result
        // instead.
        try {
            ((PendingIntent) getIntent().getParcelableExtra("BUY_INTENT")).send();
        } catch (PendingIntent.CanceledException e) {
            q_2.f("ProxyBillingActivity", "The purchase intent was cancelled", e);
        }
        finish();
    }
}
