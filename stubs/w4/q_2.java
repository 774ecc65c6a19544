package w4;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for a part of the Play Billing library (not served here), written from this app's callers. */
public final class q_2 {
    private q_2() {
    }

    public static void d(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The RESPONSE_CODE of a store answer; ERROR (6) when there is none. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            e(tag, "No response code from the store.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The DEBUG_MESSAGE of a store answer, or "". */
    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
