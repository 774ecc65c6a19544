/*
 * Turns the download notice off for good by storing ShowDowloadMessage as false in
 * AppWebViewPreferences, then dismisses it.
 */
package listener;

import android.content.Context;
import android.content.DialogInterface;

/** Closes the download notice for good. */
public class DownloadNeutralClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    public DownloadNeutralClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // DialogsTest reads this key and finds no notice on later launches once it is false.
        context.getSharedPreferences("AppWebViewPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("ShowDowloadMessage", false).apply();
        dialog.dismiss();
    }
}
