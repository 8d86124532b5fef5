package com.dortevel.opencv;

import org.opencv.core.Mat;

/**
 * Thin wrappers passing Mat native addresses to the native library; every Mat must be non-null and
 * not yet released.
 */
public class GeometryUtil {

    private static native void center(long frameAddress, long outputAddress);
    private static native void normal(long frameAddress, long outputAddress, long inputAddress);
    private static native void rotateMatrix(long frameAddress, long rotateXAddress, long rotateYAddress);
    private static native void fitPlane(long frameAddress, long outputAddress);
    private static native void projectPlane(long frameAddress, long normalAddress, long outputAddress);
    private static native void rotate(long frameAddress, long outputAddress, long originAddress, long rotatedAddress);

    public static void alignCenter(Mat in, Mat out) {
        GeometryUtil.center(in.nativeObj, out.nativeObj);
    }

    public static void computeNormal(Mat in, Mat out, Mat normal) {
        GeometryUtil.normal(in.nativeObj, out.nativeObj, normal.nativeObj);
    }

    public static void applyRotationMatrix(Mat in, Mat rotateX, Mat rotateY) {
        GeometryUtil.rotateMatrix(in.nativeObj, rotateX.nativeObj, rotateY.nativeObj);
    }

    public static void computePlaneFit(Mat in, Mat out) {
        GeometryUtil.fitPlane(in.nativeObj, out.nativeObj);
    }

    public static void projectOntoPlane(Mat in, Mat x, Mat y) {
        GeometryUtil.projectPlane(in.nativeObj, x.nativeObj, y.nativeObj);
    }

    /**
     * The argument order differs from the native parameter names; keep the positions matching when
     * editing.
     */
    public static void rotateVectors(Mat normal, Mat sample, Mat x, Mat y) {
        GeometryUtil.rotate(normal.nativeObj, sample.nativeObj, x.nativeObj, y.nativeObj);
    }

    static {
        // Ensures the native library is loaded before any native method runs.
        NativeLibraryLoader.load();
    }
}
