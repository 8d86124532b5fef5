package com.gp.arruler.render;

import android.content.Context;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class LineRenderer2 {
    public void init(Context context) {
    }

    public void createOnGlThread(Context context) {
    }

    public void drawPoint(float[] position, float[] viewMatrix, float[] projectionMatrix) {
    }

    public void setDrawMode(int mode) {
    }

    public void draw(float[] position, float[] viewMatrix, float[] projectionMatrix) {
    }

    public void setLineWidth(int mode) {
    }
}
