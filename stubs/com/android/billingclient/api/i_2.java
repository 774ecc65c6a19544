package com.android.billingclient.api;

import org.json.JSONObject;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class i_2 {
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    private final String packageName;
    private final a_2 oneTimeOffer;

    public i_2(JSONObject json) {
        c = json.optString("productId");
        d = json.optString("type");
        f = json.optString("skuDetailsToken");
        g = json.optString("serializedDocid");
        packageName = json.optString("packageName");
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = offer == null ? null : new a_2(offer.optString("offerIdToken"));
    }

    /** The one-time purchase offer, or null. */
    public a_2 a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }

    public static final class a_2 {
        /** The offer token. */
        public final String a;

        a_2(String a) {
            this.a = a;
        }
    }
}
