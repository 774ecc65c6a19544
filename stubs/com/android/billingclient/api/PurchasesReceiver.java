package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import w4.q_2;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class PurchasesReceiver extends BroadcastReceiver {
    /** What the store broadcasts when a purchase flow ends. */
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    private final m_2 listener;

    PurchasesReceiver(m_2 listener) {
        this.listener = listener;
    }

    /** The purchases listener. */
    public m_2 c() {
        return listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        List<k_2> purchases = null;
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        try {
            if (data != null) {
                purchases = new ArrayList<>();
                for (String json : data) {
                    purchases.add(new k_2(json));
                }
            }
        } catch (JSONException e) {
            q_2.f("BillingClient", "Unreadable purchase", e);
            purchases = null;
        }
        listener.B(z_2.a(q_2.a(extras, "BillingClient"), q_2.c(extras, "BillingClient")), purchases);
    }
}
