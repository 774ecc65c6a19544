package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.BillingServiceStandIn;

import androidx.appcompat.app.u_2;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class y_2 implements ServiceConnection {
    private final e_2 client;
    private final BillingStateListener listener;

    public y_2(e_2 client, BillingStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (!(service instanceof BillingServiceStandIn)) {
            client.q = 0;
            client.v.b(u_2.z(41, 6, z_2.c));
            listener.a(z_2.c);
            return;
        }
        client.store = (BillingServiceStandIn) service;
        // Marks every feature supported without asking the service, where the library first checks
        // which billing versions the store supports.
        client.y = client.A = client.B = client.C = client.D = client.E = client.F = client.I = true;
        client.q = 2;
        client.v.c(u_2.D(6));
        listener.a(z_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.store = null;
        client.q = 0;
    }
}
