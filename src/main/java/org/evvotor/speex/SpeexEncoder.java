package org.evvotor.speex;

import codepro.SpeexMode;

/**
 * SpeexEncoder encodes raw PCM 16-bit samples using the Speex audio codec.
 */
public class SpeexEncoder {
    private final int handle;

    public SpeexEncoder(SpeexMode mode, int quality) {
        handle = allocate(mode.modeId, quality);
    }

    @Override
    protected void finalize() {
        deallocate(handle);
    }

    public synchronized int frameSize() {
        return getFrameSize(handle);
    }

    /**
     * Synchronized so two threads never drive the same native encoder at once.
     */
    public synchronized byte[] encodeFrame(short[] in) {
        return encode(handle, in);
    }

    /**
     * Allocate space for the native encoder.
     */
    protected static native int allocate(int mode, int quality);

    /**
     * Deallocate the native encoder.
     */
    protected static native void deallocate(int handle);

    /**
     * Encode input.
     */
    private static native byte[] encode(int handle, short[] in);

    /**
     * Get the algorithmic frame size.
     */
    private static native int getFrameSize(int handle);

    static {
        // Runs once when the class initializes, so the native methods are bound before any encoder
        // is allocated.
        System.loadLibrary("speex");
    }
}
