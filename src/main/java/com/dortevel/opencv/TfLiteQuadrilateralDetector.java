/*
 * Finds a quadrilateral with OpenCV calls made from Java; the handle is 0 and delete does nothing.
 * detect_0 turns the image gray, applies the mask if given, shrinks it to at most 512 pixels on
 * its longer side, blurs it and finds and thickens Canny edges. It keeps the largest convex
 * four-corner outline, scales its corners back to input pixels and adds it to quads. One shared
 * instance comes from getInstance, and detect is synchronized on it.
 */
package com.dortevel.opencv;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.dortevel.opencv.output.LabeledBitmap;

import org.opencv.android.Utils;
import org.opencv.core.Algorithm;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class TfLiteQuadrilateralDetector extends Algorithm {

    static TfLiteQuadrilateralDetector instance = null;

    protected TfLiteQuadrilateralDetector(long addr) {
        super(addr);
    }

    /**
     * The detector keeps no state outside Java, so its handle is 0.
     */
    private static long createTfLiteQuadrilateralDetector_0() {
        return 0;
    }

    /**
     * Adds exactly one quad, corners in image pixels in the order top-left, bottom-left,
     * bottom-right, top-right: the largest convex four-cornered outline among the picture's edges,
     * or the whole picture when no outline covers at least a twentieth of it.
     */
    private static void detect_0(long nativeDetector, long image, List<MatOfPoint2f> quads, long mask, List<String> outputNames, List<Mat> outputMats) {
        Mat input = OpenCvUtils.borrow(image);
        Mat gray = new Mat();
        // Four channels are read as RGBA and three as RGB; anything else is copied as it is.
        if (input.channels() == 4) {
            Imgproc.cvtColor(input, gray, Imgproc.COLOR_RGBA2GRAY);
        } else if (input.channels() == 3) {
            Imgproc.cvtColor(input, gray, Imgproc.COLOR_RGB2GRAY);
        } else {
            input.copyTo(gray);
        }
        if (mask != 0) {
            // Pixels outside the mask become 0 before edge detection; the mask must match the
            // image size.
            Mat masked = Mat.zeros(gray.size(), gray.type());
            gray.copyTo(masked, OpenCvUtils.borrow(mask));
            gray = masked;
        }
        // edges are looked for on a copy at most 512 pixels wide or high
        double scale = Math.min(1.0, 512.0 / Math.max(gray.cols(), gray.rows()));
        // scale is 512 divided by the longer side when that is smaller: 2048x1536 gives 0.25 and a
        // 512x384 copy, and smaller images keep scale 1.
        if (scale < 1.0) {
            Imgproc.resize(gray, gray, new Size(), scale, scale, Imgproc.INTER_AREA);
        }
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        // Dilating with a 3x3 square joins edge pixels split by small gaps, so outlines close into
        // contours.
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));

        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        MatOfPoint2f best = null;
        // The area floor starts at a twentieth of the shrunken image, 9830.4 for 512x384, and
        // rises to each accepted area, so the largest qualifying quad wins.
        double bestArea = gray.cols() * gray.rows() / 20.0;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            // The tolerance is 2% of the contour's perimeter, so a 1000-pixel outline may be
            // simplified by up to 20 pixels.
            Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Imgproc.contourArea(approx);
            if (approx.rows() == 4 && area > bestArea && Imgproc.isContourConvex(new MatOfPoint(approx.toArray()))) {
                best = approx;
                bestArea = area;
            }
        }

        Point[] corners;
        if (best == null) {
            // The fallback uses the full-size input, so it needs no rescaling.
            corners = new Point[]{new Point(0, 0), new Point(0, input.rows()),
                    new Point(input.cols(), input.rows()), new Point(input.cols(), 0)};
        } else {
            // The outline is given a non-positive signed area, started at the corner nearest its
            // bounding box's top-left, then divided by scale; at 0.25 a corner (100,50) becomes
            // (400,200).
            corners = QuadrilateralUtil.rotateStartToTopLeft(QuadrilateralUtil.orientClockwise(best, false)).toArray();
            for (Point corner : corners) {
                corner.x /= scale;
                corner.y /= scale;
            }
        }
        quads.add(new MatOfPoint2f(corners));

        if (outputNames != null) {
            outputNames.add("edges");
            // The edge image stays at the shrunken size; detect converts it to a bitmap and then
            // releases it.
            outputMats.add(edges);
        }
    }

    private static void delete(long nativeDetector) {
    }

    public static TfLiteQuadrilateralDetector fromNative(long nativeDetector) {
        return new TfLiteQuadrilateralDetector(nativeDetector);
    }

    public static TfLiteQuadrilateralDetector getInstance(Context context) {
        if (instance != null) return instance;

        synchronized (TfLiteQuadrilateralDetector.class) {
            // The second check under the lock keeps two threads from both creating an instance.
            if (instance != null) {
                return instance;
            }

            return instance = TfLiteQuadrilateralDetector.fromNative(
                    TfLiteQuadrilateralDetector.createTfLiteQuadrilateralDetector_0());
        }
    }

    /**
     * Clearing the slot lets the next getInstance build a new detector; existing references still
     * work because delete does nothing.
     */
    public static synchronized void releaseInstance() {
        if (instance == null) return;
        TfLiteQuadrilateralDetector.delete(instance.nativeObj);
        instance = null;
    }

    public synchronized void detect(Mat image, List<MatOfPoint2f> quads, Mat mask, List<LabeledBitmap> outputBitmaps) {
        List<String> outputNames = null;
        List<Mat> outputMats = null;

        if (outputBitmaps != null) {
            outputNames = new ArrayList<>();
        }
        if (outputBitmaps != null) {
            outputMats = new ArrayList<>();
        }

        TfLiteQuadrilateralDetector.detect_0(this.nativeObj, image.nativeObj, quads, (mask != null) ? mask.nativeObj : 0,
                outputNames, outputMats);

        if (outputBitmaps == null) return;

        // Names drive the loop; each Mat is released after conversion, and a null Mat gives a null
        // bitmap.
        for (int i = 0; i < outputNames.size(); i++) {
            Mat outputMat = outputMats.get(i);
            Bitmap outputBitmap = toBitmap(outputMat);
            if (outputMat != null) {
                outputMat.release();
            }
            outputBitmaps.add(new LabeledBitmap(outputNames.get(i), outputBitmap));
        }
    }

    @Override
    protected void finalize() throws Throwable {
        TfLiteQuadrilateralDetector.delete(this.nativeObj);
    }

    private static Bitmap toBitmap(Mat inputMat) {
        if (inputMat == null) {
            return null;
        }

        Bitmap outputBitmap = null;
        try {
            outputBitmap = Bitmap.createBitmap(inputMat.width(), inputMat.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(inputMat, outputBitmap);

            return outputBitmap;
        } catch (java.lang.OutOfMemoryError e) {
            // not enough memory for the bitmap, return null
        }

        return null;
    }

    static {
        NativeLibraryLoader.load();
    }
}
