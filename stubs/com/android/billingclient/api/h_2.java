package com.android.billingclient.api;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class h_2 {
    /** Response code. */
    public final int a;
    /** Debug message. */
    public final String b;

    h_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "Response code: " + a + ", debug message: " + b;
    }
}
