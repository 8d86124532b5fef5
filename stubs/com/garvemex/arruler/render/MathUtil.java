package com.garvemex.arruler.render;

/**
 * Vector helper of the AR screens' renderer package (stand-in set of the renderers).
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** Dot product of the first three components. */
    public static float dot(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
