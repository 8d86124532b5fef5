package com.garvemex.arruler.f;

import android.content.Context;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class AnchorLineRenderer {
    public void init(Context context) {
    }

    public void update(float[] modelMatrix, float[] viewMatrix, float[] projectionMatrix) {
    }

    public void draw() {
    }
}
