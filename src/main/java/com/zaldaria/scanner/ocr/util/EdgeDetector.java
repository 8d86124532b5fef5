/*
 * Runs the TFLite quadrilateral detector on the bitmap, converted to an OpenCV Mat, and turns the
 * first quadrilateral found into four EdgePoints scaled to the 0 to 1 range.
 */
package com.zaldaria.scanner.ocr.util;

import android.graphics.Bitmap;

import com.zaldaria.scanner.ocr.App;
import com.common.util.EdgePoint;
import com.dortevel.opencv.TfLiteQuadrilateralDetector;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

public class EdgeDetector {
    /**
     * Takes the first detected quadrilateral and returns its corners normalised by bitmap size;
     * null when nothing is detected.
     */
    public static EdgePoint[] detectEdges(Bitmap bitmap) {
        TfLiteQuadrilateralDetector detector = TfLiteQuadrilateralDetector.getInstance(App.context);
        List<MatOfPoint2f> quadrilaterals = new ArrayList<>();
        Mat bitmapMat = new Mat();
        Utils.bitmapToMat(bitmap, bitmapMat);
        detector.detect(bitmapMat, quadrilaterals, null, null);
        if (quadrilaterals.isEmpty()) return null;
        EdgePoint[] edgePeeks = new EdgePoint[4];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Only the first detected quadrilateral is used; any others are ignored.
        Point[] points = quadrilaterals.get(0).toArray();
        // The detector's corners 0, 1, 2, 3 are written as 0, 3, 2, 1, which reverses the winding
        // direction while keeping the first corner first. Dividing by the bitmap size maps x = 300
        // on a 600-wide bitmap to 0.5.
        edgePeeks[0] = new EdgePoint((float) points[0].x / width, (float) points[0].y / height);
        edgePeeks[1] = new EdgePoint((float) points[3].x / width, (float) points[3].y / height);
        edgePeeks[2] = new EdgePoint((float) points[2].x / width, (float) points[2].y / height);
        edgePeeks[3] = new EdgePoint((float) points[1].x / width, (float) points[1].y / height);
        return edgePeeks;
    }
}
