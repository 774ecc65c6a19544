/*
 * Dismisses the download notice and saves nothing, so the notice may show again on a later launch.
 */
package listener;

import android.content.DialogInterface;

/** Closes the download notice for now. */
public class DownloadNegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
