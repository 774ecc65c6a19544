/*
 * Keeps the signed-in player as two strings in the private preference file playerPreferences.
 * isSignedIn requires both keys, getPlayer builds a Player from them only then, and writePlayer
 * stores both keys in one edit.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririlin.mhtcetexampreparationoffline.model.Player;

public final class PreferencesHelper {
    private static final String PLAYER_PREFERENCES = "playerPreferences";
    private static final String FIRST_NAME = "playerPreferences.firstName";
    private static final String LAST_INITIAL = "playerPreferences.lastInitial";

    private PreferencesHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PLAYER_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isSignedIn(Context context) {
        SharedPreferences preferences = preferences(context);
        // A file that holds only one of the two keys counts as signed out.
        return preferences.contains(FIRST_NAME) && preferences.contains(LAST_INITIAL);
    }

    /** The saved player, or null when nobody is signed in. */
    public static Player getPlayer(Context context) {
        if (!isSignedIn(context)) {
            return null;
        }
        SharedPreferences preferences = preferences(context);
        return new Player(preferences.getString(FIRST_NAME, null), preferences.getString(LAST_INITIAL, null));
    }

    public static void writePlayer(Context context, Player player) {
        // apply writes to disk in the background, but a call to isSignedIn right after it already
        // sees the new values.
        preferences(context).edit()
                .putString(FIRST_NAME, player.firstName)
                .putString(LAST_INITIAL, player.lastInitial)
                .apply();
    }
}
