/*
 * Reduces one NV21 frame to a single 0-255 average by pairing every luma byte with its row's
 * interleaved chroma.
 */
package com.zaldaria.scanner.ocr.util;

/**
 * Mean red value (0-255) of an NV21 camera preview frame: each pixel's red is computed from its
 * Y and V samples with the BT.601 video-range conversion.
 */
public class FrameBrightness {
    public static int calculate(byte[] yuv420sp, int height, int width) {
        int frameSize = width * height;
        // A null or empty frame gives 0 instead of dividing by zero.
        if (yuv420sp == null || frameSize == 0) {
            return 0;
        }
        long sum = 0;
        for (int j = 0, yp = 0; j < height; j++) {
            // Chroma starts after width*height luma bytes; rows 0 and 1 share the chroma row at
            // frameSize, and rows 2 and 3 share the next one.
            int uvp = frameSize + (j >> 1) * width;
            int v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & yuv420sp[yp]) - 16;
                if (y < 0) {
                    y = 0;
                }
                // V and U alternate, one pair for every two pixels of a row pair.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp]) - 128;
                    uvp += 2;
                }
                int r = 1192 * y + 1634 * v;
                if (r < 0) {
                    r = 0;
                } else if (r > 262143) {
                    // 262143 >> 10 is 255, so after the shift each value fits in a byte.
                    r = 262143;
                }
                sum += (r >> 10) & 0xff;
            }
        }
        return (int) (sum / frameSize);
    }
}
