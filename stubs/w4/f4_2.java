package w4;

/** Stand-in for a part of the Play Billing library (not served here), written from this app's callers. */
public final class f4_2 {
    private f4_2() {
    }

    public static <T> T c(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
