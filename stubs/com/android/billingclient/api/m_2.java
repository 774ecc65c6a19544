package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public interface m_2 {
    void B(h_2 billingResult, List<k_2> purchases);
}
