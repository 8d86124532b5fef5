/*
 * Holds one process-wide native image cleaner. getInstance creates it on first use under the class
 * lock, and clean hands it an image, a mask and an optional background. releaseInstance deletes it
 * and clears the slot so the next getInstance builds a fresh one. The released flag stops finalize
 * from deleting a native object that releaseInstance already deleted. Debug output returns as
 * parallel name and Mat lists, which become labelled bitmaps.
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

public class TfLiteImageCleaner extends Algorithm {
    static TfLiteImageCleaner instance = null;

    /**
     * Volatile so the finalizer thread sees the write made by releaseInstance.
     */
    private volatile boolean released = false;

    protected TfLiteImageCleaner(long addr) {
        super(addr);
    }

    public static TfLiteImageCleaner fromNative(long nativeCleaner) {
        return new TfLiteImageCleaner(nativeCleaner);
    }

    private static native long createTfLiteImageCleaner_0();
    private static native void clean_0(long nativeCleaner, long image, long mask, long background, List<String> outputNames, List<Mat> outputMats);
    private static native void delete(long nativeCleaner);

    public static TfLiteImageCleaner getInstance(Context context) {
        if (instance != null) return instance;

        synchronized (TfLiteImageCleaner.class) {
            // Checked again under the lock because another thread may have created the instance
            // between the first check and taking the lock.
            if (instance != null) return instance;

            return instance = TfLiteImageCleaner.fromNative(
                    TfLiteImageCleaner.createTfLiteImageCleaner_0());
        }
    }

    public static synchronized void releaseInstance() {
        if (instance == null) return;
        TfLiteImageCleaner.delete(instance.nativeObj);
        // Set before the slot is cleared, so collecting the old object later does not delete the
        // native cleaner a second time.
        instance.released = true;
        instance = null;
    }

    /**
     * synchronized serialises calls on one cleaner; image and mask are required, and background
     * may be null.
     */
    public synchronized void clean(Mat image, Mat mask, Mat background, List<LabeledBitmap> outputBitmaps) {
        List<String> outputNames = null;
        List<Mat> outputMats = null;

        if (outputBitmaps != null) {
            outputNames = new ArrayList<>();
        }
        if (outputBitmaps != null) {
            outputMats = new ArrayList<>();
        }

        TfLiteImageCleaner.clean_0(this.nativeObj, image.nativeObj, mask.nativeObj,
                (background != null) ? background.nativeObj : 0,
                outputNames, outputMats);

        if (outputBitmaps == null) return;

        // Names drive the loop; each Mat is released once converted, and a null Mat gives a null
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
        // Finalisation also deletes the native object, unless releaseInstance already did.
        if (!released) {
            TfLiteImageCleaner.delete(this.nativeObj);
        }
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
