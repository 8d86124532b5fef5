/*
 * Wraps a native quadrilateral detector: create builds it, detect hands it the image, the caller's
 * quads list and an optional mask (0 when null), and finalize deletes it. The quads list is passed
 * straight through to the native call. Debug images come back as parallel name and Mat lists that
 * become labelled bitmaps.
 */
package com.dortevel.opencv;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.dortevel.opencv.output.LabeledBitmap;

import org.opencv.android.Utils;
import org.opencv.core.Algorithm;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;

public class QuadrilateralDetector extends Algorithm {
    protected QuadrilateralDetector(long addr) {
        super(addr);
    }

    private static native long createQuadrilateralDetector_0();
    private static native void detect_0(long nativeDetector, long image, List<MatOfPoint2f> quads, long mask, List<String> outputNames, List<Mat> outputMats);
    private static native void delete(long nativeDetector);

    public static QuadrilateralDetector fromNative(long nativeDetector) {
        return new QuadrilateralDetector(nativeDetector);
    }

    public static QuadrilateralDetector create() {
        return QuadrilateralDetector.fromNative(
                QuadrilateralDetector.createQuadrilateralDetector_0()
        );
    }

    public void detect(Mat image, List<MatOfPoint2f> quads, Mat mask, List<LabeledBitmap> outputBitmaps) {
        List<String> outputNames = null;
        List<Mat> outputMats = null;

        // Lists are made only when the caller wants bitmaps; otherwise the native call receives
        // nulls.
        if (outputBitmaps != null) {
            outputNames = new ArrayList<>();
        }
        if (outputBitmaps != null) {
            outputMats = new ArrayList<>();
        }

        QuadrilateralDetector.detect_0(this.nativeObj, image.nativeObj, quads, (mask != null) ? mask.nativeObj : 0,
                outputNames, outputMats);

        if (outputBitmaps == null) return;

        // Names drive the loop, so there must be a Mat for each name; each Mat is released after
        // conversion, and a null Mat yields a null bitmap.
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
        QuadrilateralDetector.delete(this.nativeObj);
    }

    private static Bitmap toBitmap(Mat inputMat) {
        if (inputMat == null) {
            return null;
        }

        Bitmap outputBitmap = null;
        try {
            // An OutOfMemoryError here loses only this image; its label is still added with a null
            // bitmap.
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
