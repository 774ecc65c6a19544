/*
 * Dialog button listener that only dismisses the dialog it was clicked in.
 */
package listener;

import android.content.DialogInterface;

/** Closes the alert of showAlert. */
public class AlertOkClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
