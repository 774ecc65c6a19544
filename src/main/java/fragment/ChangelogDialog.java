/*
 * Alert dialog whose title and message depend on an int type kept in its arguments, so the choice
 * survives the fragment being recreated.
 */
package fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.pririlin.mhtcetexampreparationoffline.R;

/** About us (1) or about the exam (2). */
public class ChangelogDialog extends DialogFragment {
    private static final String TYPE = "type";

    /**
     * Create the dialog through this method: onCreateDialog reads the arguments, and a dialog
     * built any other way has none.
     */
    public static ChangelogDialog newInstance(int type) {
        ChangelogDialog dialog = new ChangelogDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(TYPE, type);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only 1 selects the about-us texts; every other value gives the exam texts.
        boolean aboutUs = getArguments().getInt(TYPE) == 1;
        return new AlertDialog.Builder(getActivity())
                .setTitle(aboutUs ? R.string.about_us : R.string.about_exam)
                .setMessage(aboutUs ? R.string.about_us_text : R.string.about_exam_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
