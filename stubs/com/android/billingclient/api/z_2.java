package com.android.billingclient.api;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class z_2 {
    public static final h_2 b = a(-2, "Acknowledging purchases is not supported.");
    public static final h_2 c = a(3, "Billing service unavailable on device.");
    public static final h_2 d = a(5, "Client is already in the process of connecting to billing service.");
    public static final h_2 f = a(-2, "Extra params for the buy intent are not supported.");
    public static final h_2 g = a(5, "Invalid purchase token.");
    public static final h_2 i = a(0, "");
    public static final h_2 j = a(-1, "Service not connected.");
    public static final h_2 k = a(-3, "Timeout communicating with service.");
    public static final h_2 l = a(-2, "Subscriptions are not supported.");
    public static final h_2 m = a(-2, "Multi-item purchases are not supported.");
    public static final h_2 n = a(-2, "Offer ids are not supported.");
    public static final h_2 o = a(-2, "Purchases with ProductDetails are not supported.");
    public static final h_2 q = a(5, "No purchases listener was set.");

    private z_2() {
    }

    public static h_2 a(int responseCode, String debugMessage) {
        return new h_2(responseCode, debugMessage);
    }
}
