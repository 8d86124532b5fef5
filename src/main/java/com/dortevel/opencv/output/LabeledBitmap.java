/*
 * Holds a label and a bitmap in final fields; the constructor stores the bitmap reference as
 * given.
 */
package com.dortevel.opencv.output;

import android.graphics.Bitmap;

/**
 * An intermediate picture of a detector, under the name the detector gives it.
 */
public class LabeledBitmap {
    public final String label;
    public final Bitmap bitmap;

    public LabeledBitmap(String label, Bitmap bitmap) {
        this.label = label;
        this.bitmap = bitmap;
    }
}
