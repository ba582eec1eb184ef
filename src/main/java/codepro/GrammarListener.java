package codepro;

/**
 * Row taps of GrammarMenuAdapter: row 0 the sound dialog, row 1 the interval dialog, row 3 the
 * reminder source dialog.
 */
public interface GrammarListener {
    void showSoundDialog();

    void showIntervalDialog();

    void showSourceDialog();
}
