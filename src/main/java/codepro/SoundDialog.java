/*
 * Shows a single-choice dialog for the notification sound setting, built from the
 * sound_show_notifi array. The stored "sound" value, or the first option when none is stored, is
 * checked on open. A tap stores the chosen string, closes the dialog and broadcasts the settings
 * update action with "position_change" set to 0.
 */
package codepro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvemex.learnspanish.R;

public class SoundDialog extends DialogFragment {

    public static final String TAG = SoundDialog.class.getName();

    public SoundDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.settings_sound_title));

        final String[] options = getActivity().getResources().getStringArray(R.array.sound_show_notifi);
        // One SettingsPreferences reads the current value here and, in the click handler, writes
        // the new one.
        final SettingsPreferences preferences = new SettingsPreferences(getActivity());
        String userSelectedOption = preferences.getString("sound", getResources().getStringArray(R.array.sound_show_notifi)[0]);
        // If the stored string equals none of the options, row 0 stays checked.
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
                String convertedOption = options[which];
                preferences.putString("sound", convertedOption);

                dialog.cancel();
                dialog.dismiss();

                Intent intent = new Intent("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
                intent.putExtra("position_change", 0);
                getActivity().sendBroadcast(intent);
            }
        });

        return builder.create();
    }

}
