/*
 * Wraps a native enhancement object: create builds it, enhance hands it the image, a required
 * reference Mat, a mode and an optional mask (0 when null), and finalize deletes it. Optional
 * labelled output comes back through parallel name and Mat lists, which become ARGB_8888 bitmaps.
 */
package com.dortevel.opencv;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.dortevel.opencv.output.LabeledBitmap;

import org.opencv.android.Utils;
import org.opencv.core.Algorithm;
import org.opencv.core.Mat;

public class ImageEnhancer extends Algorithm {
    protected ImageEnhancer(long addr) {
        super(addr);
    }

    private static native long createImageEnhancer_0();
    private static native void enhance_0(long nativeEnhancer, long image, long reference, int mode,
                                         long mask, List<String> outputNames, List<Mat> outputMats);
    private static native void delete(long nativeEnhancer);

    public static ImageEnhancer fromNative(long nativeEnhancer) {
        return new ImageEnhancer(nativeEnhancer);
    }

    public static ImageEnhancer create() {
        return ImageEnhancer.fromNative(
                ImageEnhancer.createImageEnhancer_0()
        );
    }

    /**
     * Mode values passed unchanged to the native call.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;

    public void enhance(Mat image, Mat reference, int mode, Mat mask, List<LabeledBitmap> outputBitmaps) {
        List<String> outputNames = null;
        List<Mat> outputMats = null;

        // Without outputBitmaps both lists stay null and the native call receives null.
        if (outputBitmaps != null) {
            outputNames = new ArrayList<>();
        }
        if (outputBitmaps != null) {
            outputMats = new ArrayList<>();
        }

        ImageEnhancer.enhance_0(this.nativeObj, image.nativeObj, reference.nativeObj, mode,
                (mask != null) ? mask.nativeObj : 0,
                outputNames, outputMats);

        if (outputBitmaps == null) return;

        // Each Mat is released once it has been converted; a null Mat or a failed allocation
        // leaves a null bitmap beside its name.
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
        delete(this.nativeObj);
    }

    private static Bitmap toBitmap(Mat inputMat) {
        if (inputMat == null) {
            return null;
        }

        Bitmap outputBitmap = null;
        try {
            // ARGB_8888 takes four bytes per pixel, so a 4000x3000 Mat needs about 48 MB here.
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
