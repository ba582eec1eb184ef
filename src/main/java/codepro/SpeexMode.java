package codepro;

/**
 * The Speex coding modes, each carrying the mode id libspeex numbers it by (SPEEX_MODEID_*).
 */
public enum SpeexMode {
    /** 8 kHz, 160-sample frames. */
    NARROWBAND(0),
    /** 16 kHz, 320-sample frames. */
    WIDEBAND(1),
    /** 32 kHz, 640-sample frames. */
    ULTRA_WIDEBAND(2);

    public final int modeId;

    SpeexMode(int modeId) {
        this.modeId = modeId;
    }
}
