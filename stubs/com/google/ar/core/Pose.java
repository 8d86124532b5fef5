package com.google.ar.core;

import com.standin.ar.PoseMath;

import java.util.Locale;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class Pose {
    private final float[] t;
    private final float[] q;

    /** A zero quaternion is taken as no rotation. */
    public Pose(float[] translation, float[] rotation) {
        t = new float[]{translation[0], translation[1], translation[2]};
        q = PoseMath.normalized(rotation);
    }

    public float tx() {
        return t[0];
    }

    public float ty() {
        return t[1];
    }

    public float tz() {
        return t[2];
    }

    public float[] getTranslation() {
        return t.clone();
    }

    public void getTranslation(float[] dest, int offset) {
        System.arraycopy(t, 0, dest, offset, 3);
    }

    public float[] getRotationQuaternion() {
        return q.clone();
    }

    public void toMatrix(float[] dest, int offset) {
        PoseMath.toMatrix(t, q, dest, offset);
    }

    public float[] getXAxis() {
        return PoseMath.rotate(q, new float[]{1f, 0f, 0f});
    }

    public float[] getYAxis() {
        return PoseMath.rotate(q, new float[]{0f, 1f, 0f});
    }

    public float[] getZAxis() {
        return PoseMath.rotate(q, new float[]{0f, 0f, 1f});
    }

    public Pose inverse() {
        float[][] inv = PoseMath.inverse(t, q);
        return new Pose(inv[0], inv[1]);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "t:[x:%.3f, y:%.3f, z:%.3f], q:[x:%.2f, y:%.2f, z:%.2f, w:%.2f]",
                t[0], t[1], t[2], q[0], q[1], q[2], q[3]);
    }
}
