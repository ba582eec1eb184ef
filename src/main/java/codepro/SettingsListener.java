package codepro;

/**
 * Row taps of SettingsMenuAdapter: row 0 the sound dialog, row 1 the interval dialog, row 3 the
 * reminder source dialog.
 */
public interface SettingsListener {
    void showSoundDialog();

    void showIntervalDialog();

    void showSourceDialog();
}
