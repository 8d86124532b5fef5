package com.gp.arruler.graphics;

import android.content.Context;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class LabelRenderer {
    public void createOnGlThread(Context context) {
    }

    public void drawLabel(float[] start, float[] end, float[] viewMatrix, float[] projectionMatrix, String text, int mode) {
    }

    public void flush() {
    }
}
