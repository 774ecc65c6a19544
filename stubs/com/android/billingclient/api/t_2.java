package com.android.billingclient.api;

import android.os.Bundle;

import androidx.appcompat.app.u_2;

import java.util.concurrent.Callable;

import w4.q_2;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class t_2 implements Callable<Void> {
    private final e_2 client;
    private final a_2 params;

    /**
     * The listener is ignored, whereas the library passes the acknowledgement result to it.
     */
    public t_2(e_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
    }

    /** Acknowledges the purchase with the store. */
    @Override
    public Void call() {
        Bundle answer = client.store.acknowledgePurchase(client.u.getPackageName(), params.a);
        h_2 result = z_2.a(q_2.a(answer, "BillingClient"), q_2.c(answer, "BillingClient"));
        if (result.a == 0) {
            client.v.c(u_2.D(3));
        } else {
            client.v.b(u_2.z(23, 3, result));
        }
        return null;
    }
}
