/*
 * Geometry helpers for four-cornered outlines in image coordinates (x right, y down): point
 * distances, setting an outline's winding and start corner, and warping a quadrilateral into an
 * upright rectangle with a margin. warpQuadrilateral maps corners 0 to 3 onto the output's
 * top-left, bottom-left, bottom-right and top-right, so callers must supply them in that order.
 */
package com.dortevel.opencv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class QuadrilateralUtil {

    public static double distance(Point point1, Point point2) {
        double x1 = point1.x - point2.x;
        double x2 = point1.y - point2.y;

        return Math.sqrt(x1*x1+x2*x2);
    }

    public static Mat warpQuadrilateral(Mat image, Point[] points, double ratio) {
        double width1 = distance(points[3], points[0]);
        double width2 = distance(points[1], points[2]);
        double height1 = distance(points[0], points[1]);
        double height2 = distance(points[2], points[3]);

        // Width and height come from the mean aspect of opposite sides: widths 100 and 80 and
        // heights 50 and 40 give ratio1 = 2, width 100 and height 50.
        double ratio1 = (width1+width2) / (height1+height2);

        int width = (int) Math.max(width1, width2);
        int height = (int) (width/ratio1);

        // margin added around the warped quadrilateral
        int x0 = (int) (width*ratio);
        // ratio is the margin as a fraction of each side: 0.1 with the sizes above gives x0 = 10,
        // y0 = 5 and a 120x60 output.
        int y0 = (int) (height*ratio);

        MatOfPoint2f dstPoints = new MatOfPoint2f();
        dstPoints.fromArray(
                new Point(0+x0, 0+y0),
                new Point(0+x0, y0+height),
                new Point(x0+width, y0+height),
                new Point(x0+width, 0+y0)
        );

        MatOfPoint2f srcPoints = new MatOfPoint2f();
        srcPoints.fromArray(points);

        Mat transformation = Imgproc.getPerspectiveTransform(srcPoints, dstPoints);

        Mat warped = new Mat();
        Imgproc.warpPerspective(image, warped, transformation, new Size((width+x0*2), height+y0*2));

        return warped;
    }

    public static double squaredDistance(Point point1, Point point2) {
        double x1 = point1.x - point2.x;
        double x2 = point1.y - point2.y;

        return x1*x1+x2*x2;
    }

    public static int findTopLeftIndex(MatOfPoint2f contour, Point[] points) {
        Rect rect = Imgproc.boundingRect(contour);
        // (x, y) is the location of the top-left corner
        // (width, height) is the width and height of the rect
        // x points rightwards
        // y points downwards
        Point topLeftIdeal = new Point(rect.x, rect.y);

        // The starting bound, ten times the squared diagonal, lies above the distance of any point
        // inside a non-empty box; with no points the result is -1, and ties keep the earlier
        // index.
        double minSquaredDistance = 10 * (rect.width * rect.width + rect.height * rect.height);
        int topLeftIndex = -1;
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];

            double squaredDistance = squaredDistance(point, topLeftIdeal);
            if (squaredDistance < minSquaredDistance) {
                minSquaredDistance = squaredDistance;
                topLeftIndex = i;
            }
        }

        return topLeftIndex;
    }

    public static MatOfPoint2f rotateStartToTopLeft(MatOfPoint2f contour) {
        Point[] points = contour.toArray();
        int topLeftIndex = findTopLeftIndex(contour, points);
        // -1 (no points) and 0 (already first) both return the same contour object, not a copy.
        if (topLeftIndex <= 0) {
            return contour;
        }

        MatOfPoint2f rotated = new MatOfPoint2f();
        ArrayList<Point> pointArrayList = new ArrayList<Point>(points.length);
        for (int i = topLeftIndex; i < points.length; i++) {
            pointArrayList.add(points[i]);
        }
        for (int i = 0; i < topLeftIndex; i++) {
            pointArrayList.add(points[i]);
        }
        // Example: for (5,0),(0,0),(0,5),(5,5), index 1 is nearest the box corner (0,0), giving
        // (0,0),(0,5),(5,5),(5,0).
        rotated.fromArray(pointArrayList.toArray(points));

        return rotated;
    }

    public static MatOfPoint2f orientClockwise(MatOfPoint2f points, boolean clockwise) {
        double area = Imgproc.contourArea(points, true);
        // With oriented true, contourArea is signed by winding. The points come back unchanged
        // when that sign already matches the request, including area 0 with clockwise false, and
        // reversed otherwise.
        if (clockwise == (area > 0)) {
            return points;
        }

        Point[] pts = points.toArray();
        ArrayList<Point> pointArrayList = new ArrayList<Point>(Arrays.asList(pts));
        Collections.reverse(pointArrayList);
        pointArrayList.toArray(pts);

        return new MatOfPoint2f(pts);
    }
}
