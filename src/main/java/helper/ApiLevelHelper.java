/*
 * Tells whether the device's SDK level is at least apiLevel.
 */
package helper;

import android.os.Build;

public final class ApiLevelHelper {
    private ApiLevelHelper() {
    }

    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
