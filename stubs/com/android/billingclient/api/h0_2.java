package com.android.billingclient.api;

import androidx.appcompat.app.u_2;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class h0_2 implements Runnable {
    private final e_2 client;

    public h0_2(e_2 client, b_2 listener, int unused) {
        this.client = client;
    }

    /** The acknowledgement timed out. */
    @Override
    public void run() {
        // Only logs the timeout; the library also passes the timeout result to the listener.
        client.v.b(u_2.z(24, 3, z_2.k));
    }
}
