package com.huawei.hiar;

import com.standin.ar.PoseMath;

import java.util.Locale;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARPose {
    private final float[] t;
    private final float[] q;

    /** A zero quaternion is taken as no rotation. */
    public ARPose(float[] translation, float[] rotation) {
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

    public void getTranslation(float[] dest, int offset) {
        System.arraycopy(t, 0, dest, offset, 3);
    }

    public void getRotationQuaternion(float[] dest, int offset) {
        System.arraycopy(q, 0, dest, offset, 4);
    }

    public void toMatrix(float[] dest, int offset) {
        PoseMath.toMatrix(t, q, dest, offset);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "t:[x:%.3f, y:%.3f, z:%.3f], q:[x:%.2f, y:%.2f, z:%.2f, w:%.2f]",
                t[0], t[1], t[2], q[0], q[1], q[2], q[3]);
    }
}
