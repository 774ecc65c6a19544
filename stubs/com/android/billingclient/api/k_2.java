package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class k_2 {
    /** The purchase record. */
    public final JSONObject c;

    public k_2(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
