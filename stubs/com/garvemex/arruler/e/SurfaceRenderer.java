package com.garvemex.arruler.e;

import android.content.Context;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class SurfaceRenderer {
    public void init(Context context) {
    }

    public void drawWall(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end, float height) {
    }

    public void draw() {
    }
}
