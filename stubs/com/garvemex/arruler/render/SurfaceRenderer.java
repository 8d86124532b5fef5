package com.garvemex.arruler.render;

import android.content.Context;
import java.util.List;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class SurfaceRenderer {
    public void createOnGlThread(Context context) {
    }

    public void updateWall(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end, float height) {
    }

    public void drawWall() {
    }

    public void updatePolygon(float[] viewMatrix, float[] projectionMatrix, List<float[]> points) {
    }

    public void drawPolygon() {
    }
}
