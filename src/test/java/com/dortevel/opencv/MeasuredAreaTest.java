/*
 * Checks the area computed from AR anchor points. Each test passes anchor coordinates in metres to
 * areaOf, which chains GeometryUtil calls on OpenCV matrices with one row per point and three
 * float columns. It then compares the area with the known size within 1e-4. No Robolectric runner
 * is used; OpenCV's native library is loaded once for the class.
 */
package com.dortevel.opencv;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

/** The AR area screens: anchors in space, fitted to a plane, laid flat, measured by the shoelace. */
public class MeasuredAreaTest {

    @BeforeClass
    public static void loadOpenCv() {
        NativeLibraryLoader.load();
    }

    /** The steps of the surfaces' computePolygon, then their polygonArea in square metres. */
    private static double areaOf(float[][] anchors) {
        Mat points = Mat.zeros(anchors.length, 3, CvType.CV_32FC1);
        for (int i = 0; i < anchors.length; i++) {
            points.put(i, 0, anchors[i]);
        }
        Mat center = new Mat();
        GeometryUtil.alignCenter(points, center);
        Mat plane = new Mat();
        GeometryUtil.computePlaneFit(points, plane);
        Mat projections = new Mat();
        GeometryUtil.projectOntoPlane(points, plane, projections);
        // The first three entries of the plane's first column are rotated onto the Y axis,
        // (0,1,0). Afterwards every point must have y near 0, which the loop asserts.
        Mat from = plane.col(0).t().colRange(0, 3);
        Mat to = new Mat(1, 3, CvType.CV_32FC1);
        to.put(0, 0, new float[]{0f, 1f, 0f});
        Mat matrix = new Mat();
        GeometryUtil.applyRotationMatrix(from, to, matrix);
        Mat results = new Mat();
        GeometryUtil.rotateVectors(projections, center, matrix, results);
        double sum = 0;
        float[] a = new float[3];
        float[] b = new float[3];
        for (int i = 0; i < results.rows(); i++) {
            results.get(i, 0, a);
            results.get((i + 1) % results.rows(), 0, b);
            assertEquals("flat after rotation", 0, a[1], 1e-4);
            // Shoelace over x and z: each edge adds x_i·z_{i+1} − x_{i+1}·z_i, and the modulo
            // wraps the last point back to the first. On the raw 2 by 3 floor the terms are 2,
            // −7.5, −8 and 1.5, a sum of −12.
            sum += a[0] * b[2] - b[0] * a[2];
        }
        // Taking the absolute value gives the same area whether the anchors go clockwise or
        // counterclockwise; −12 / 2 becomes 6.
        return Math.abs(sum / 2);
    }

    @Test
    public void floorOfTwoByThreeMetresIsSixSquareMetres() {
        // hits 1 cm apart in height, as on a real floor: the fitted plane lies between them
        float y = -1.4f;
        float low = -1.41f;
        assertEquals(6.0, areaOf(new float[][]{{0.5f, y, -1}, {2.5f, low, -1}, {2.5f, y, -4}, {0.5f, low, -4}}), 1e-4);
    }

    @Test
    public void squareMetreTiltedThirtyDegreesIsOneSquareMetre() {
        // Stepping back c in z and up s in y makes each sloped edge exactly 1 m long, because c² +
        // s² = 1.
        float c = (float) Math.cos(Math.PI / 6);
        float s = (float) Math.sin(Math.PI / 6);
        // a 1 m square rising 0.5 m over its 1 m depth, off the origin
        float[][] square = {{0.3f, 0.2f, -1}, {1.3f, 0.2f, -1}, {1.3f, 0.2f + s, -1 - c}, {0.3f, 0.2f + s, -1 - c}};
        // An area of 1 rather than c ≈ 0.866 shows that the fit and rotation keep true lengths
        // instead of flattening the square onto the floor.
        assertEquals(1.0, areaOf(square), 1e-4);
    }
}
