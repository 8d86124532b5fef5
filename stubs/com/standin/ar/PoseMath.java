package com.standin.ar;

/**
 * Rigid-pose math for the AR engine stand-ins: quaternions are (x, y, z, w); matrices are 4×4
 * column-major as android.opengl.Matrix uses them.
 */
public final class PoseMath {
    private PoseMath() {
    }

    /** Unit quaternion; a zero quaternion (as some callers pass) stands for no rotation. */
    public static float[] normalized(float[] q) {
        double n = Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
        if (n < 1e-9) {
            return new float[]{0f, 0f, 0f, 1f};
        }
        return new float[]{(float) (q[0] / n), (float) (q[1] / n), (float) (q[2] / n), (float) (q[3] / n)};
    }

    public static float[] multiply(float[] a, float[] b) {
        return new float[]{
                a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1],
                a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0],
                a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3],
                a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2]};
    }

    public static float[] conjugate(float[] q) {
        return new float[]{-q[0], -q[1], -q[2], q[3]};
    }

    /** The vector v turned by the unit quaternion q. */
    public static float[] rotate(float[] q, float[] v) {
        float[] r = multiply(multiply(q, new float[]{v[0], v[1], v[2], 0f}), conjugate(q));
        return new float[]{r[0], r[1], r[2]};
    }

    public static void toMatrix(float[] t, float[] q, float[] dest, int offset) {
        float[] x = rotate(q, new float[]{1f, 0f, 0f});
        float[] y = rotate(q, new float[]{0f, 1f, 0f});
        float[] z = rotate(q, new float[]{0f, 0f, 1f});
        float[] m = {x[0], x[1], x[2], 0f, y[0], y[1], y[2], 0f, z[0], z[1], z[2], 0f, t[0], t[1], t[2], 1f};
        System.arraycopy(m, 0, dest, offset, 16);
    }

    /** The inverse pose as {translation, rotation}. */
    public static float[][] inverse(float[] t, float[] q) {
        float[] qi = conjugate(q);
        float[] ti = rotate(qi, t);
        return new float[][]{new float[]{-ti[0], -ti[1], -ti[2]}, qi};
    }
}
