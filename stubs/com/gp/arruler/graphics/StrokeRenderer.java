package com.gp.arruler.graphics;

import android.content.Context;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class StrokeRenderer {
    public void createOnGlThread(Context context) {
    }

    public void drawStroke(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end) {
    }

    public void flush() {
    }
}
