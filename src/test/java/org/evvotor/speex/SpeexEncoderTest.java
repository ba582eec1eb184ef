/*
 * Checks the native encoder's frame size in both modes and that it encodes successive narrowband
 * frames of a sine tone. Five frames of 160 samples are filled one after another and passed to
 * encodeFrame, each needing a non-empty packet.
 */
package org.evvotor.speex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import codepro.SpeexMode;
import org.junit.Test;

/**
 * Runs the native encoder over libspeex (needs -Djava.library.path=target/native).
 */
public class SpeexEncoderTest {

    @Test
    public void encodesSineToneFrameAfterFrame() {
        assertEquals(320, new SpeexEncoder(SpeexMode.WIDEBAND, 8).frameSize());

        SpeexEncoder encoder = new SpeexEncoder(SpeexMode.NARROWBAND, 8);
        assertEquals(160, encoder.frameSize());

        short[] frame = new short[160];
        // The sample index n*160+i keeps the tone's phase running across frames, and the 8000
        // amplitude stays within the short range.
        for (int n = 0; n < 5; n++) {
            for (int i = 0; i < frame.length; i++) {
                // 440 Hz at 8 kHz, continuing across frames.
                frame[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (n * 160 + i) / 8000.0));
            }
            byte[] packet = encoder.encodeFrame(frame);
            // Only a non-empty packet is required, and the message names the frame and its byte
            // count.
            assertTrue("frame " + n + " encoded to " + packet.length + " bytes", packet.length > 0);
        }
    }
}
