package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class s_2 implements Callable<Bundle> {
    private final e_2 client;
    private final String productId;
    private final String type;

    public s_2(e_2 client, String productId, String type, int unused) {
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    /** Asks the store for the buy intent, without extra params. */
    @Override
    public Bundle call() {
        return client.store.getBuyIntent(3, client.u.getPackageName(), productId, type, null);
    }
}
