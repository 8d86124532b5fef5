/*
 * Wraps a native deblurring object: create builds it, deblur hands it the image, a required mask
 * and an optional background (0 when null), and finalize deletes it. When outputBitmaps is given,
 * the native call gets parallel name and Mat lists, and each Mat becomes a labelled ARGB_8888
 * bitmap and is then released.
 */
package com.dortevel.opencv;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.dortevel.opencv.output.LabeledBitmap;

import org.opencv.android.Utils;
import org.opencv.core.Algorithm;
import org.opencv.core.Mat;

public class ImageDeblurrer extends Algorithm {
    protected ImageDeblurrer(long addr) {
        super(addr);
    }

    private static native long createImageDeblurrer_0();
    private static native void deblur_0(long nativeDeblurrer, long image, long mask, long background, List<String> outputNames, List<Mat> outputMats);
    private static native void delete(long nativeDeblurrer);

    public static ImageDeblurrer fromNative(long nativeDeblurrer) {
        return new ImageDeblurrer(nativeDeblurrer);
    }

    public static ImageDeblurrer create() {
        return ImageDeblurrer.fromNative(
                ImageDeblurrer.createImageDeblurrer_0()
        );
    }

    public void deblur(Mat image, Mat mask, Mat background, List<LabeledBitmap> outputBitmaps) {
        List<String> outputNames = null;
        List<Mat> outputMats = null;

        // Both lists stay null without outputBitmaps, so the native call receives null lists.
        if (outputBitmaps != null) {
            outputNames = new ArrayList<>();
        }
        if (outputBitmaps != null) {
            outputMats = new ArrayList<Mat>();
        }

        ImageDeblurrer.deblur_0(this.nativeObj, image.nativeObj,
                mask.nativeObj,
                (background != null) ? background.nativeObj : 0,
                outputNames, outputMats);

        if (outputBitmaps == null) return;

        // Names drive the loop, so outputMats needs at least as many entries; a null Mat, or one
        // too large to allocate, yields a null bitmap under its label.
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
        ImageDeblurrer.delete(this.nativeObj);
    }

    private static Bitmap toBitmap(Mat inputMat) {
        if (inputMat == null) {
            return null;
        }

        Bitmap outputBitmap = null;
        try {
            // The bitmap matches the Mat's width and height, and matToBitmap converts the pixels
            // into it.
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
