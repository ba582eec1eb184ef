/*
 * Shows a single-choice dialog for the reminder "from" setting, built from the show_notifi_from
 * array. The stored "notifi_from" string, or the first option when none is stored, picks the row
 * checked on open. A tap stores the chosen string, closes the dialog and broadcasts the settings
 * update action with "position_change" set to 3.
 */
package codepro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvemex.learnspanish.R;

public class ReminderFromDialog extends DialogFragment {

    public static final String TAG = ReminderFromDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.settings_reminder_from));

        final String[] options = getActivity().getResources().getStringArray(R.array.show_notifi_from);
        final SettingsPreferences preferences = new SettingsPreferences(getActivity());
        String userSelectedOption = preferences.getString("notifi_from", getResources().getStringArray(R.array.show_notifi_from)[0]);
        // A stored value that equals none of the options leaves row 0 checked.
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
                String convertOption = options[which];
                preferences.putString("notifi_from", convertOption);

                dialog.cancel();
                dialog.dismiss();
                Intent intent = new Intent("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
                // SoundDialog and TimeIntervalDialog send 0 and 1 with the same action; 0, 1 and 3
                // are the positions SettingsMenuAdapter switches on for its rows.
                intent.putExtra("position_change", 3);
                getActivity().sendBroadcast(intent);
            }
        });

        return builder.create();
    }
}
