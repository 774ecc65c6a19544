/*
 * Single-choice alert that checks the timer index stored under TimerSetting; a tap stores the
 * tapped index and closes the dialog.
 */
package timer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.pririlin.mhtcetexampreparationoffline.R;

/** Chooses the test timer; the choice is kept in "AppWebViewPreferences". */
public class TimerSettingDialog extends DialogFragment {
    private static final String TIMER_SETTING = "TimerSetting";

    public static TimerSettingDialog newInstance() {
        return new TimerSettingDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The preferences are read when the dialog is built, so the checked item is the last
        // stored choice; a missing key checks the first item, index 0.
        final SharedPreferences preferences = getActivity().getSharedPreferences("AppWebViewPreferences", Context.MODE_PRIVATE);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.timer_setting)
                .setSingleChoiceItems(R.array.timer_values, preferences.getInt(TIMER_SETTING, 0),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the position within R.array.timer_values, so tapping
                                // the third item stores 2, as DialogsTest checks.
                                preferences.edit().putInt(TIMER_SETTING, which).apply();
                                dialog.dismiss();
                            }
                        })
                .create();
    }
}
