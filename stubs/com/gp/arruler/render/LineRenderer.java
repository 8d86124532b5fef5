package com.gp.arruler.render;

import android.content.Context;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class LineRenderer {
    public void init(Context context) {
    }

    public void createOnGlThread(Context context) {
    }

    public void drawLine(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end) {
    }

    public void setStyle(int color, int width) {
    }

    public void updateVertices(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end) {
    }

    public void setRange(int color, int width) {
    }
}
