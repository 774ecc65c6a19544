package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class r_2 implements Callable<Bundle> {
    private final e_2 client;
    private final int apiVersion;
    private final String productId;
    private final String type;
    private final Bundle extraParams;

    public r_2(e_2 client, int apiVersion, String productId, String type, g_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.type = type;
        this.extraParams = extraParams;
    }

    /** Asks the store for the buy intent. */
    @Override
    public Bundle call() {
        return client.store.getBuyIntent(apiVersion, client.u.getPackageName(), productId, type, extraParams);
    }
}
