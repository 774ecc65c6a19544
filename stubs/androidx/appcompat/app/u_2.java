package androidx.appcompat.app;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.z_2;

import w4.h3_2;

/** Stand-in for the Play Billing library's logging events (not served here), written from this app's callers. */
public final class u_2 {
    private u_2() {
    }

    /** A call of this type that ended in this result, for this reason. */
    public static h3_2 z(int reason, int type, h_2 result) {
        return new h3_2(reason, type, result);
    }

    /** A call of this type that went through. */
    public static h3_2 D(int type) {
        return new h3_2(0, type, z_2.i);
    }
}
