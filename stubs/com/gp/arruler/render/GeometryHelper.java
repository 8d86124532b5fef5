package com.gp.arruler.render;

/**
 * Vector helper of the AR screens' renderer package (stand-in set of the renderers).
 */
public final class GeometryHelper {
    private GeometryHelper() {
    }

    /** Dot product of the first three components. */
    public static float dot(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
