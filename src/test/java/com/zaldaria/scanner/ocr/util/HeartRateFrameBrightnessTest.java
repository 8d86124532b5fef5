/*
 * Checks FrameBrightness.calculate on one-colour NV21 frames: pure red reads 254, black 0 and mid
 * grey 130. In BT.601 the red is 1.164 × (Y − 16) + 1.596 × (V − 128): Y 81 and V 240 give 75.7 +
 * 178.8 = 254.4, and grey Y 128 gives 130.4.
 */
package com.zaldaria.scanner.ocr.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Heart rate reads the mean red of each NV21 preview frame (HeartRateActivity.calcPreview). */
public class HeartRateFrameBrightnessTest {

    /** A w x h NV21 frame of one colour given as Y, U, V. */
    private static byte[] frame(int w, int h, int y, int u, int v) {
        // NV21 is a full Y plane and then interleaved V and U bytes: 8 × 4 gives 48 bytes, 32 of Y
        // and 8 V,U pairs.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int i = 0; i < w * h; i++) {
            nv21[i] = (byte) y;
        }
        for (int i = w * h; i < nv21.length; i += 2) {
            nv21[i] = (byte) v;
            nv21[i + 1] = (byte) u;
        }
        return nv21;
    }

    @Test
    public void meanRedOfFingerLitDarkAndGreyFrames() {
        // pure red (BT.601 Y=81 U=90 V=240): bright enough for the 150 threshold
        assertEquals(254, FrameBrightness.calculate(frame(8, 4, 81, 90, 240), 4, 8));
        // black: skipped by the activity as 0
        assertEquals(0, FrameBrightness.calculate(frame(8, 4, 16, 128, 128), 4, 8));
        // mid grey: below the threshold, the run resets
        assertEquals(130, FrameBrightness.calculate(frame(8, 4, 128, 128, 128), 4, 8));
    }
}
