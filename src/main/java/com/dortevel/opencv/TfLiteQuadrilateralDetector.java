package com.dortevel.opencv;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.dortevel.opencv.output.LabeledBitmap;

import org.opencv.android.Utils;
import org.opencv.core.Algorithm;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;

public class TfLiteQuadrilateralDetector extends Algorithm {

    /**
     * Lazily created shared detector; releaseInstance resets it.
     */
    static TfLiteQuadrilateralDetector instance = null;

    protected TfLiteQuadrilateralDetector(long addr) {
        super(addr);
    }

    private static native long createTfLiteQuadrilateralDetector_0();
    private static native void detect_0(long nativeDetector, long image, List<MatOfPoint2f> quads, long mask, List<String> outputNames, List<Mat> outputMats);
    private static native void delete(long nativeDetector);

    public static TfLiteQuadrilateralDetector fromNative(long nativeDetector) {
        return new TfLiteQuadrilateralDetector(nativeDetector);
    }

    /**
     * context is unused. Re-checking inside the lock stops two threads from both creating a native
     * detector.
     */
    public static TfLiteQuadrilateralDetector getInstance(Context context) {
        if (instance != null) return instance;

        synchronized (TfLiteQuadrilateralDetector.class) {
            if (instance != null) {
                return instance;
            }

            return instance = TfLiteQuadrilateralDetector.fromNative(
                    TfLiteQuadrilateralDetector.createTfLiteQuadrilateralDetector_0());
        }
    }

    /**
     * After this call the next getInstance builds a fresh native detector.
     */
    public static synchronized void releaseInstance() {
        if (instance == null) return;
        TfLiteQuadrilateralDetector.delete(instance.nativeObj);
        instance = null;
    }

    /**
     * Synchronized so calls on the same instance do not overlap. Quads are appended to the
     * caller's list; mask may be null.
     */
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

        // Output names and mats are read together by index below.
        if (outputBitmaps == null) return;

        for (int i = 0; i < outputNames.size(); i++) {
            Mat outputMat = outputMats.get(i);
            // The bitmap is copied before the Mat is released; it may be null after an OOM.
            Bitmap outputBitmap = toBitmap(outputMat);
            if (outputMat != null) {
                outputMat.release();
            }
            outputBitmaps.add(new LabeledBitmap(outputNames.get(i), outputBitmap));
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Also frees the native object at finalisation.
        TfLiteQuadrilateralDetector.delete(this.nativeObj);
    }

    private static Bitmap toBitmap(Mat inputMat) {
        if (inputMat == null) {
            return null;
        }

        Bitmap outputBitmap = null;
        try {
            // The bitmap matches the Mat size, in ARGB_8888.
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
