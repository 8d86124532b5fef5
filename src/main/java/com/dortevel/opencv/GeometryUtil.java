/*
 * Fits and uses a plane through 3-D points held one per row in Mats: column means give the
 * centroid, the least-spread eigenvector of the centred scatter gives a unit normal, and from
 * these come the plane row [a b c d], projection onto that plane, and a rotation taking one unit
 * direction to another. Each public method passes native addresses to a private method. That
 * method rewraps them with OpenCvUtils.borrow and writes into the caller's output Mats.
 * transformPoints takes the 1x3 center row and 3x3 matrix that computeCentroid and rotationBetween
 * write.
 */
package com.dortevel.opencv;

import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

/**
 * Thin wrappers passing Mat native addresses to the plane math below; every Mat must be non-null and
 * not yet released.
 */
public class GeometryUtil {

    private static void center(long frameAddress, long outputAddress) {
        // REDUCE_AVG over dimension 0 averages each column, so rows (0,0,0) and (2,4,6) give the
        // 1x3 row (1,2,3).
        Core.reduce(OpenCvUtils.borrow(frameAddress), OpenCvUtils.borrow(outputAddress), 0, Core.REDUCE_AVG);
    }

    /**
     * Writes the centroid into the second Mat and the unit normal, as a 1x3 CV_32FC1 row, into the
     * third.
     */
    private static void normal(long frameAddress, long outputAddress, long inputAddress) {
        Mat frame = OpenCvUtils.borrow(frameAddress);
        Mat output = OpenCvUtils.borrow(outputAddress);
        Core.reduce(frame, output, 0, Core.REDUCE_AVG);
        double[] n = unitNormal(frame, output);
        Mat normal = OpenCvUtils.borrow(inputAddress);
        normal.create(1, 3, CvType.CV_32FC1);
        normal.put(0, 0, n);
    }

    /**
     * Builds R with R a = b, where a and b are the unit directions read from row 0 of the first
     * two Mats. It goes through a Rodrigues vector whose direction is the axis and whose length is
     * the angle, and stores R as a 3x3 CV_32FC1 in the third Mat.
     */
    private static void rotateMatrix(long frameAddress, long rotateXAddress, long rotateYAddress) {
        double[] a = unit(OpenCvUtils.borrow(frameAddress));
        double[] b = unit(OpenCvUtils.borrow(rotateXAddress));
        double[] axis = cross(a, b);
        double sin = Math.sqrt(dot(axis, axis));
        double cos = dot(a, b);
        Mat rotation = new Mat(3, 1, CvType.CV_64FC1);
        if (sin > 1e-9) {
            // |a x b| is the sine and a.b the cosine, so atan2 gives the angle in [0, pi] and
            // dividing by sin rescales the axis to that length; a=(1,0,0), b=(0,1,0) give
            // (0,0,pi/2).
            double angle = Math.atan2(sin, cos) / sin;
            rotation.put(0, 0, axis[0] * angle, axis[1] * angle, axis[2] * angle);
        } else if (cos > 0) {
            rotation.put(0, 0, 0, 0, 0);
        } else {
            // opposite vectors: half a turn about any axis perpendicular to them
            double[] perpendicular = cross(a, Math.abs(a[0]) < 0.9 ? new double[]{1, 0, 0} : new double[]{0, 1, 0});
            // When a lies within about 26 degrees of x, y is crossed instead so the perpendicular
            // never nearly vanishes; scaling it to length pi makes a half turn.
            double scale = Math.PI / Math.sqrt(dot(perpendicular, perpendicular));
            rotation.put(0, 0, perpendicular[0] * scale, perpendicular[1] * scale, perpendicular[2] * scale);
        }
        Mat matrix = new Mat();
        Calib3d.Rodrigues(rotation, matrix);
        matrix.convertTo(OpenCvUtils.borrow(rotateYAddress), CvType.CV_32FC1);
    }

    /** The plane [a b c d] as a 4x1 column: the unit normal with b >= 0, and d = -normal.center. */
    private static void fitPlane(long frameAddress, long outputAddress) {
        Mat frame = OpenCvUtils.borrow(frameAddress);
        Mat center = new Mat();
        Core.reduce(frame, center, 0, Core.REDUCE_AVG);
        double[] n = unitNormal(frame, center);
        // d puts the centroid on the plane: points on y = 2 give n = (0,1,0) and d = -2.
        double d = -(n[0] * center.get(0, 0)[0] + n[1] * center.get(0, 1)[0] + n[2] * center.get(0, 2)[0]);
        Mat output = OpenCvUtils.borrow(outputAddress);
        output.create(4, 1, CvType.CV_32FC1);
        output.put(0, 0, n[0], n[1], n[2], d);
    }

    /** Each point p becomes p - (n.p + d) n. */
    private static void projectPlane(long frameAddress, long normalAddress, long outputAddress) {
        Mat frame = OpenCvUtils.borrow(frameAddress);
        Mat plane = OpenCvUtils.borrow(normalAddress);
        Mat n = plane.rowRange(0, 3).t();
        Mat distances = new Mat();
        // GEMM_2_T yields the Nx1 column of n.p, which needs frame and plane of one floating type,
        // such as fitPlane's CV_32FC1. Adding d gives signed distances, e.g. 3 for p=(3,5,1) on
        // that plane, and subtracting the offsets below moves p to (3,2,1).
        Core.gemm(frame, n, 1, new Mat(), 0, distances, Core.GEMM_2_T);
        Core.add(distances, new Scalar(plane.get(3, 0)[0]), distances);
        Mat offsets = new Mat();
        Core.gemm(distances, n, 1, new Mat(), 0, offsets);
        Core.subtract(frame, offsets, OpenCvUtils.borrow(outputAddress));
    }

    /** Each point p becomes R (p - center). */
    private static void rotate(long frameAddress, long outputAddress, long originAddress, long rotatedAddress) {
        Mat frame = OpenCvUtils.borrow(frameAddress);
        Mat centers = new Mat();
        Core.repeat(OpenCvUtils.borrow(outputAddress), frame.rows(), 1, centers);
        Mat centred = new Mat();
        Core.subtract(frame, centers, centred);
        // Multiplying rows by R transposed applies R to each point; a quarter turn about z with
        // center (1,1,0) sends (2,1,0) to (0,1,0).
        Core.gemm(centred, OpenCvUtils.borrow(originAddress), 1, new Mat(), 0, OpenCvUtils.borrow(rotatedAddress), Core.GEMM_2_T);
    }

    /** The direction in which the points spread least (smallest eigenvector of their scatter), with y >= 0. */
    private static double[] unitNormal(Mat frame, Mat center) {
        Mat centers = new Mat();
        Core.repeat(center, frame.rows(), 1, centers);
        Mat centred = new Mat();
        Core.subtract(frame, centers, centred);
        centred.convertTo(centred, CvType.CV_64FC1);
        Mat scatter = new Mat();
        Core.mulTransposed(centred, scatter, true);
        Mat values = new Mat();
        Mat vectors = new Mat();
        Core.eigen(scatter, values, vectors);
        // eigen sorts eigenvalues in descending order and returns the vectors as rows, so row 2 is
        // the least-spread direction; a normal with y exactly 0 keeps the sign eigen returned.
        double[] n = unit(vectors.row(2));
        if (n[1] < 0) {
            n[0] = -n[0];
            n[1] = -n[1];
            n[2] = -n[2];
        }
        return n;
    }

    private static double[] unit(Mat vector) {
        // Reads the first three entries of row 0; a zero vector yields NaN components.
        double[] v = {vector.get(0, 0)[0], vector.get(0, 1)[0], vector.get(0, 2)[0]};
        double length = Math.sqrt(dot(v, v));
        return new double[]{v[0] / length, v[1] / length, v[2] / length};
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static double[] cross(double[] a, double[] b) {
        return new double[]{a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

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

    public static void rotateVectors(Mat normal, Mat sample, Mat x, Mat y) {
        GeometryUtil.rotate(normal.nativeObj, sample.nativeObj, x.nativeObj, y.nativeObj);
    }

    public static void computeCentroid(Mat in, Mat out) {
        alignCenter(in, out);
    }

    public static void fitPlane(Mat in, Mat out) {
        computePlaneFit(in, out);
    }

    public static void rotationBetween(Mat from, Mat to, Mat matrix) {
        applyRotationMatrix(from, to, matrix);
    }

    /**
     * Argument order is points, 1x3 center, 3x3 rotation, output.
     */
    public static void transformPoints(Mat points, Mat center, Mat matrix, Mat out) {
        rotateVectors(points, center, matrix, out);
    }

    static {
        // Ensures OpenCV's native library is loaded before any Mat work runs.
        NativeLibraryLoader.load();
    }
}
