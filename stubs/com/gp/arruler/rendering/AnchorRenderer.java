package com.gp.arruler.rendering;

import android.content.Context;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class AnchorRenderer {
    public void createOnGlThread(Context context) {
    }

    public void draw(float[] modelMatrix, float[] viewMatrix, float[] projectionMatrix) {
    }

    public void flush() {
    }
}
