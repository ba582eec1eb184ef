/*
 * Shows a single-choice dialog for the reminder interval, built from the time_show_notifi array.
 * The stored "time_interval" value, or the first option when none is stored, is checked on open. A
 * tap stores the chosen string, closes the dialog and broadcasts the settings update action with
 * "position_change" set to 1. It then asks ReminderScheduler to schedule again.
 */
package codepro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvemex.learnspanish.R;

public class TimeIntervalDialog extends DialogFragment {

    public static final String TAG = TimeIntervalDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.settings_reminder_interval));

        final String[] options = getActivity().getResources().getStringArray(R.array.time_show_notifi);
        String userSelectedOption = new SettingsPreferences(getActivity()).getString("time_interval", getResources().getStringArray(R.array.time_show_notifi)[0]);
        // A stored string that equals none of the options leaves row 0 checked.
        int optionSelected = 0;
        for (int i = 0; i < options.length; i++) {
            if (userSelectedOption.equals(options[i])) {
                optionSelected = i;
                break;
            }
        }
        builder.setSingleChoiceItems(options, optionSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SettingsPreferences preferences = new SettingsPreferences(getActivity());
                String convertedOption = options[which];
                preferences.putString("time_interval", convertedOption);

                dialog.cancel();
                dialog.dismiss();

                Intent intent = new Intent("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
                intent.putExtra("position_change", 1);
                getActivity().sendBroadcast(intent);

                // Runs after the new value is stored, so any read of "time_interval" during
                // scheduling sees the choice just made.
                ReminderScheduler reminder = new ReminderScheduler();
                reminder.schedule(getActivity());
            }
        });
        return builder.create();
    }
}
