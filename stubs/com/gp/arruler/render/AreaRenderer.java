package com.gp.arruler.render;

import android.content.Context;
import java.util.List;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it takes the geometry the
 * surfaces hand it and draws nothing, so the measuring code runs without a GPU.
 */
public class AreaRenderer {
    public void createOnGlThread(Context context) {
    }

    public void draw(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end, float height) {
    }

    public void finish() {
    }

    public void updatePolygon(float[] viewMatrix, float[] projectionMatrix, List<float[]> points) {
    }

    public void refresh() {
    }
}
