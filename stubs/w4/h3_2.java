package w4;

import com.android.billingclient.api.h_2;

/** Stand-in for a part of the Play Billing library (not served here), written from this app's callers. */
public final class h3_2 {
    private final int reason;
    private final int type;
    private final h_2 result;

    public h3_2(int reason, int type, h_2 result) {
        this.reason = reason;
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        return "call type " + type + ", reason " + reason + ": " + result;
    }
}
