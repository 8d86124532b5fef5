/*
 * Static Android bitmap helpers: bounded decoding from files, resources and byte arrays, exact
 * rescaling, cropping, padding, rounded and circular masking, OpenCV blurring, vertical stacking,
 * view capture, and JPEG, PNG or WebP encoding. The bounded decoders share one sequence. They
 * decode bounds only, pick a power-of-two inSampleSize with computeSampleSizeMax or
 * computeSampleSizeAxis, run the real decode, then rescale exactly with scaleToWidth,
 * scaleToHeight or an inline ratio. Masking draws an opaque shape and composites the source onto
 * it with SRC_IN. The merge and stitch methods end in saveJpeg. Most decoders and savers catch
 * every Throwable and report failure as null, false or an empty string.
 */
package com.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import com.common.AppContext;

public class BitmapUtils {
    /**
     * The radius is a fraction of the height, truncated to whole pixels: height 200 with ratio 0.1
     * gives 20 px. Because this goes through roundCorners, the cut corners come back white, not
     * transparent.
     */
    public static Bitmap roundCornersByRatio(Bitmap bitmap, float roundRatio) {
        int roundPx = (int)((float)bitmap.getHeight() * roundRatio);
        return roundCorners(bitmap, roundPx);
    }

    /**
     * The output has back's size and config. front is drawn unscaled at the origin, so any part of
     * it beyond back's bounds is cut off. The white fill comes first, so pixels that are
     * transparent in both layers end up white.
     */
    public static Bitmap overlay(Bitmap back, Bitmap front) {
        Bitmap bitmap = Bitmap.createBitmap(back.getWidth(), back.getHeight(), back.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRGB(255, 255, 255);
        canvas.drawBitmap(back, new Matrix(), null);
        canvas.drawBitmap(front, new Matrix(), null);
        return bitmap;
    }

    /**
     * Keeps the centred square whose side is min(width, height) and masks it to the inscribed
     * circle, leaving the outside transparent. For 400x600 the source is drawn 100 px up, which
     * keeps rows 100 to 499. For 400x601 the halved difference is still 100, so the extra row is
     * lost at the bottom.
     */
    public static Bitmap cropCircle(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int min;
        if (height > width) {
            min = width;
        } else {
            min = height;
        }
        Bitmap bitmap2 = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        if (height > width) {
            canvas2.drawBitmap(source, (float)0, (float)(-((height - width) / 2)), null);
        } else {
            canvas2.drawBitmap(source, (float)(-((width - height) / 2)), (float)0, null);
        }

        Path path = new Path();
        path.addCircle((float)(min / 2), (float)(min / 2), (float)(min / 2), Path.Direction.CCW);

        return clipByPath(bitmap2, path);
    }

    /**
     * Scales through density instead of sampling. With inDensity set to the source width and
     * inTargetDensity set to maxSide, the decoder scales by maxSide / width: a 3000 px wide image
     * with maxSide 1000 decodes 1000 px wide, and its height scales by the same factor. Only width
     * is compared, so a tall, narrow image decodes at full size. Any failure, including running
     * out of memory, returns null.
     */
    public static Bitmap decodeBytesWithDensity(byte[] bytes, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inJustDecodeBounds = false;
            int srcWidth = options.outWidth;
            int scale = 0;
            if (srcWidth > maxSide) {
                scale = options.outWidth;
                options.inDensity = scale;
                options.inTargetDensity = maxSide;
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the BitmapDrawable's own backing bitmap, so recycling it or drawing on it changes
     * what the view shows. Any other drawable type, or no drawable, gives null.
     */
    public static Bitmap getViewBitmap(ImageView imageView) {
        Drawable drawable =  imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else {
            return null;
        }
    }
    /**
     * Gives the position of the drawn image's top-left corner. This is the image matrix
     * translation set by the scale type, truncated to int, plus the left/top padding and margins
     * when padding is true. For example, translation 12.7, padding 8 and margin 16 give 12 + 8 +
     * 16 = 36.
     */
    public static int[] getImageOffset(ImageView imageView, boolean padding) {
        int[] offsets = new int[2];
        float[] matrixValues = new float[9];
        imageView.getImageMatrix().getValues(matrixValues);

        // Extract translation values
        int offsetX = (int) matrixValues[Matrix.MTRANS_X];
        int offsetY = (int) matrixValues[Matrix.MTRANS_Y];
        offsets[0] = offsetX;
        offsets[1] = offsetY;
        if (padding) {
            // The layout params must be margin-based, or this cast throws ClassCastException.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
            int yPaddingLength = imageView.getPaddingTop();
            int xPaddingLength = imageView.getPaddingLeft();
            int topMarginLength = lp.topMargin;
            int leftMarginLength = lp.leftMargin;
            offsets[0] += xPaddingLength + leftMarginLength;
            offsets[1] += yPaddingLength + topMarginLength;
        }
        return offsets;
    }

    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        return roundCornersOnWhite(bitmap, radius, true);
    }

    /**
     * A null bitmap returns null. The rounded rect is filled as an opaque anti-aliased mask, then
     * SRC_IN keeps each source pixel scaled by the mask alpha, so corners become transparent and
     * edges soft. The source and destination rects are equal, so nothing is scaled. When onWhite
     * is true, flattenOnWhite composites the result over white.
     */
    public static Bitmap roundCornersOnWhite(Bitmap bitmap, int radius, boolean onWhite) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CCW);

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final Rect rectF = new Rect(0, 0, w, h);

        paint.setAntiAlias(true);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setColor(Color.RED);
        canvas.drawPath(path, paint);

        // Only the mask's alpha matters, so the red above just supplies full opacity. The mode
        // must be set after the mask is drawn: if SRC_IN were applied to the mask against the
        // empty canvas, the mask would vanish and the whole result would stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        if (onWhite) {
            return flattenOnWhite(bmp);
        } else {
            return bmp;
        }
    }

    /**
     * Composites src over opaque white at the same size, so transparent pixels become white and
     * partly transparent ones blend with white.
     */
    public static Bitmap flattenOnWhite(Bitmap src) {
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(),
                src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, new Paint());
        return newBitmap;
    }

    /**
     * Builds the same transparent-cornered image as roundCornersOnWhite without flattening, then
     * frames it with addRoundBorder, so each dimension grows by twice the border width.
     */
    public static Bitmap roundCornersWithBorder(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CCW);

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final Rect rectF = new Rect(0, 0, w, h);

        paint.setAntiAlias(true);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setColor(Color.RED);
        canvas.drawPath(path, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        // surround the rounded bitmap with a white rounded border
        return addRoundBorder(bmp, radius);
    }

    /**
     * Frames bmp in white, with a border width of 5 dp converted to pixels. At 15 px, a 100x80
     * input gives a 130x110 output with the input drawn at (15, 15). The frame reuses the inner
     * radius, and its paint has no anti-aliasing. This drawRoundRect overload needs API level 21.
     */
    public static Bitmap addRoundBorder(Bitmap bmp, int radius) {
        int borderWidth = DensityUtils.dpToPx(5);
        int w = bmp.getWidth() + borderWidth * 2;
        int h = bmp.getHeight() + borderWidth *2 ;

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(output);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        c.drawRoundRect(0, 0, w, h, radius, radius, paint);
        c.drawBitmap(bmp, borderWidth, borderWidth, new Paint());
        return output;
    }


    /**
     * Applies a Gaussian blur through OpenCV with a kernel about one tenth of the width, so blur
     * strength follows image size. Sigma 0 lets OpenCV derive the deviation from the kernel. The
     * result is a new ARGB_8888 bitmap of the same size.
     */
    public static Bitmap blur(Bitmap bitmap) {
        Mat photoMat = new Mat();
        Utils.bitmapToMat(bitmap, photoMat);

        int kernelSize = (int)(bitmap.getWidth() / 10);
        // GaussianBlur needs an odd kernel size. Width 640 gives 64, bumped to 65; width 95 gives
        // 9, kept as is; widths under 10 give 0, bumped to 1.
        if (kernelSize % 2 == 0) {
            kernelSize++;
        }

        Mat dst = new Mat();
        Imgproc.GaussianBlur(photoMat, dst, new Size(kernelSize, kernelSize), 0);

        Bitmap photo = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, photo);
        // Mats hold native memory, so they are released explicitly, and only after matToBitmap has
        // copied the pixels out.
        photoMat.release();
        dst.release();
        return photo;
    }

    /**
     * Scales the narrower bitmap up to the wider one's width, keeping its aspect, stacks the first
     * above the second on white, and saves a quality-90 JPEG with a UUID name in the temp
     * directory. For 800x600 and 1000x500, the first becomes 1000x750 and the result is 1000x1250.
     * Returns the absolute path, or an empty string on any failure.
     */
    public static String mergeVerticallyToRandomFile(Bitmap bitmap, Bitmap bitmap2) {
        try {
            Bitmap bitmap1 = bitmap;
            int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
            float radio = bitmap1.getWidth() * 1.0F / width;
            if (radio != 1f) {
                bitmap1 = Bitmap.createScaledBitmap(bitmap1, (int) (bitmap1.getWidth() / radio), (int) (bitmap1.getHeight() / radio), true);
            }
            radio = bitmap2.getWidth() * 1.0F / width;
            if (radio != 1f) {
                bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) (bitmap2.getWidth() / radio), (int) (bitmap2.getHeight() / radio), true);
            }
            Bitmap newBmp = Bitmap.createBitmap(width, bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            cv.drawColor(Color.WHITE, PorterDuff.Mode.SRC);
            cv.drawBitmap(bitmap1, 0.0F, 0, null);
            cv.drawBitmap(bitmap2, 0.0F, (float)bitmap1.getHeight(), null);
            String path = new File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg").getAbsolutePath();
            if (saveJpeg(newBmp, path)) {
                return path;
            }
        } catch (Throwable e) {
            System.out.println("mergeBitmap err "+e.getMessage());
        }
        return "";
    }

    /**
     * Works like mergeVerticallyToRandomFile but saves under fileName in the temp directory, so
     * reusing a name overwrites the earlier file.
     */
    public static String mergeVerticallyToFile(Bitmap bitmap, Bitmap bitmap2, String fileName) {
        try {
            Bitmap bitmap1 = bitmap;
            int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
            float radio = bitmap1.getWidth() * 1.0F / width;
            if (radio != 1f) {
                bitmap1 = Bitmap.createScaledBitmap(bitmap1, (int) (bitmap1.getWidth() / radio), (int) (bitmap1.getHeight() / radio), true);
            }
            radio = bitmap2.getWidth() * 1.0F / width;
            if (radio != 1f) {
                bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) (bitmap2.getWidth() / radio), (int) (bitmap2.getHeight() / radio), true);
            }
            Bitmap newBmp = Bitmap.createBitmap(width, bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            cv.drawColor(Color.WHITE, PorterDuff.Mode.SRC);
            cv.drawBitmap(bitmap1, 0.0F, 0, null);
            cv.drawBitmap(bitmap2, 0.0F, (float)bitmap1.getHeight(), null);
            String path = new File(StorageDirs.getTempDir(), fileName).getAbsolutePath();
            if (saveJpeg(newBmp, path)) {
                return path;
            }
        } catch (Throwable e) {
            System.out.println("mergeBitmap err "+e.getMessage());
        }
        return "";
    }


    /**
     * Stacks the files in list order, left-aligned, into one JPEG at firstPath. The first pass
     * decodes bounds only, collecting the widest width and the summed height without loading
     * pixels. The second pass decodes, draws and recycles each file in turn, so only one source
     * sits in memory beside the canvas. The output is written only after every input is read, so
     * firstPath may name one of them. An empty list or an unreadable file makes a call throw,
     * which returns false.
     */
    public static boolean stitchFilesToFile(ArrayList<String> list, String firstPath) {
        try {
            int maxWidth = 0;
            int totalHeight = 0;
            for (String path : list) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                maxWidth = Math.max(maxWidth, options.outWidth);
                totalHeight += options.outHeight;
            }
            Bitmap finalBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            int top = 0;
            for (String path : list) {
                Bitmap bitmap  = BitmapFactory.decodeFile(path);
                canvas.drawBitmap(bitmap, 0, top, null);
                top += bitmap.getHeight();
                bitmap.recycle();
            }
            if (BitmapUtils.saveJpeg(finalBitmap, firstPath)) {
                return true;
            };
            return false;
        }catch (Throwable e) {
            System.out.println("qglog "+e.getMessage());
        }
        return false;
    }


    /**
     * Splits the bitmap into left and right halves with cropQuad, giving corners as fractions of
     * the size in the order top-left, top-right, bottom-right, bottom-left. Both halves share x =
     * 0.5 and truncate: for width 101 each half is 50 px wide, covering columns 0 to 49 and 50 to
     * 99.
     */
    public static Bitmap[] splitHalves(Bitmap bigBitmap) {
        Bitmap[] bitmaps = new Bitmap[2];
        EdgePoint lt = new EdgePoint(0, 0);
        EdgePoint rt  = new EdgePoint(0.5f, 0);
        EdgePoint rb = new EdgePoint(0.5f, 1);
        EdgePoint lb = new EdgePoint(0, 1);
        EdgePoint rt1 = new EdgePoint(1, 0);
        EdgePoint rb1 = new EdgePoint(1, 1);
        EdgePoint[] leftPoints = new EdgePoint[4];
        leftPoints[0] = lt;
        leftPoints[1] = rt;
        leftPoints[2] = rb;
        leftPoints[3] = lb;

        EdgePoint[] rightPoints = new EdgePoint[4];
        rightPoints[0] = rt;
        rightPoints[1] = rt1;
        rightPoints[2] = rb1;
        rightPoints[3] = rb;

        bitmaps[0] = cropQuad(bigBitmap, leftPoints);
        bitmaps[1] = cropQuad(bigBitmap, rightPoints);

        return bitmaps;
    }

    /**
     * Keeps only the source pixels inside path, which is given in source coordinates, on a
     * transparent canvas of the same size. The path is filled with the default opaque paint to
     * form the SRC_IN mask, with anti-aliased edges.
     */
    public static Bitmap clipByPath(Bitmap source, Path path) {
        Bitmap bitmap3 = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas3 = new Canvas(bitmap3);
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        canvas3.drawColor(Color.TRANSPARENT);
        canvas3.drawPath(path, paint3);
        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas3.drawBitmap(source, 0, 0, paint3);
        return bitmap3;
    }

    /**
     * Crops the axis-aligned bounding box of four corner points, given as fractions of the size in
     * the order top-left, top-right, bottom-right, bottom-left; nothing is warped. On a 1000x500
     * source, points (0.25,0.25), (0.75,0), (0.75,0.75), (0.25,1) span x 0.25 to 0.75 and y 0 to
     * 1. That gives a 500x500 bitmap with the source drawn at (-250, 0). A box with zero width or
     * height makes createBitmap throw.
     */
    public static Bitmap cropQuad(Bitmap src, EdgePoint[] edgePoints) {
        int width = src.getWidth();
        int height = src.getHeight();
        EdgePoint lt = edgePoints[0];
        EdgePoint rt = edgePoints[1];
        EdgePoint rb = edgePoints[2];
        EdgePoint lb = edgePoints[3];
        float left1 = Math.min(lt.x, lb.x);
        float top1 = Math.min(lt.y, rt.y);
        float right1 = Math.max(rt.x, rb.x);
        float bottom1 = Math.max(lb.y, rb.y);
        Bitmap newBmp = Bitmap.createBitmap((int) ((right1-left1)*width), (int) ((bottom1-top1)*height),
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBmp);
        cv.drawBitmap(src, -(int) (left1*width), -(int) (top1*height), null);
        return newBmp;
    }

    /**
     * Keeps the top rows, clamped to the bitmap's height: asking for 800 rows of a 600-row image
     * returns all 600. A zero or negative height is not clamped and throws. When the full bitmap
     * is requested, the platform may return the same object.
     */
    public static Bitmap cropHeight(Bitmap bitmap, int height) {
        int h = height;
        if (height > bitmap.getHeight()) {
           h = bitmap.getHeight();
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), h);
    }

    /**
     * Keeps a band of rows starting at top, clamping top and shrinking the band to fit. For a
     * 1000-row image, top 900 and height 300 give rows 900 to 999. A top at or past the height
     * leaves 0 rows and throws, and a negative top is not clamped.
     */
    public static Bitmap cropRegion(Bitmap bitmap, int top, int height) {
        int t = top;
        if (top > bitmap.getHeight()) {
            t = bitmap.getHeight();
        }
        int h = height;
        if (t + h > bitmap.getHeight()) {
            h = bitmap.getHeight() - t;
        }
        return Bitmap.createBitmap(bitmap, 0, t, bitmap.getWidth(), h);
    }


    /**
     * Writes a quality-90 JPEG, creating any missing parent directories, and returns true once the
     * stream closes. A path with no parent, or any I/O or encode error, is printed and returns
     * false. JPEG has no alpha, so transparency is not kept.
     */
    public static boolean saveJpeg(Bitmap source, String savePath) {
        try {
            File file = new File(savePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            FileOutputStream out = new FileOutputStream(file);
            source.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            return true;
        } catch (Throwable e) {
            System.out.println("save2File err "+e.getMessage());
        }
        return false;
    }

    public static boolean saveBitmap(Bitmap source, String savePath) {
        return saveJpeg(source, savePath);
    }

    /**
     * Writes a quality-50 JPEG without creating parent directories, so the directory must already
     * exist. Failures return false without printing anything.
     */
    public static boolean saveJpegLowQuality(Bitmap source, String savePath) {
        try {
            File file = new File(savePath);
            FileOutputStream out = new FileOutputStream(file);
            source.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Writes a lossless PNG that keeps alpha; the encoder ignores the quality value 90.
     * Directories and failures are handled as in saveJpeg.
     */
    public static boolean savePng(Bitmap source, String savePath) {
        try {
            File file = new File(savePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            FileOutputStream out = new FileOutputStream(file);
            source.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return true;
        } catch (Throwable e) {
            System.out.println("save2File err "+e.getMessage());
        }
        return false;
    }

    /**
     * Writes WebP at quality 100, the top of its lossy scale. Directories and failures are handled
     * as in saveJpeg.
     */
    public static boolean saveWebp(Bitmap source, String savePath) {
        try {
            File file = new File(savePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            source.compress(Bitmap.CompressFormat.WEBP, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (Throwable e) {
            System.out.println("save2File err "+e.getMessage());
        }
        return false;
    }


    public static Bitmap decodeFileFit(String path, int maxWidth, int maxHeight) {
        return decodeFileFitForced(path, maxWidth, maxHeight, false);
    }

    /**
     * Picks the axis by orientation: wider-than-tall images use maxWidth through
     * decodeFileMaxWidth, and square or tall ones use maxHeight through decodeFileMaxHeight.
     * Unless forced is set, only images below the limit on that axis are resized, which enlarges
     * them; all others decode at full size. For example, 800x600 with maxWidth 1080 becomes
     * 1080x810, while 2000x1500 stays 2000x1500.
     */
    public static Bitmap decodeFileFitForced(String path, int maxWidth, int maxHeight, boolean forced) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        if (options.outWidth > options.outHeight) {
            if (options.outWidth < maxWidth || forced) {
               return decodeFileMaxWidth(path, maxWidth);
            }
        } else {
            if (options.outHeight < maxHeight || forced) {
                return decodeFileMaxHeight(path, maxHeight);
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Resource counterpart of decodeFileFitForced, with the same axis choice; AppContext.context
     * must be set. Its wide branch, decodeResourceMaxSide, also ends with the width equal to
     * maxWidth.
     */
    public static Bitmap decodeResourceFitForced(int res, int maxWidth, int maxHeight, boolean forced) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(AppContext.context.getResources(), res, options);
        options.inJustDecodeBounds = false;
        if (options.outWidth > options.outHeight) {
            if (options.outWidth < maxWidth || forced) {
                return decodeResourceMaxSide(res, maxWidth);
            }
        } else {
            if (options.outHeight < maxHeight || forced) {
                return decodeResourceMaxHeight(res, maxHeight);
            }
        }
        return BitmapFactory.decodeResource(AppContext.context.getResources(), res);
    }

    /**
     * Samples by the longer side, then rescales so the longer side is exactly maxSide, enlarging
     * small images as well. For 4000x3000 and maxSide 1000, the sample is 4, the decode gives
     * 1000x750, and the final ratio is 1. A failed decode leaves bitmap null, and that or any
     * other error returns null.
     */
    public static Bitmap decodeBytesMaxSide(byte[] bytes, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSampleSizeMax(options, maxSide);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            float radio = Math.max(bitmap.getWidth(), bitmap.getHeight()) * 1.0f / maxSide;
            return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 1.0f/radio), (int)(bitmap.getHeight() * 1.0f / radio), true);
        } catch (Throwable e) {}
        return null;
    }

    public static Bitmap decodeFileMaxSide(String path, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSampleSizeMax(options, maxSide);
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            float radio = Math.max(bitmap.getWidth(), bitmap.getHeight()) * 1.0f / maxSide;
            return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 1.0f/radio), (int)(bitmap.getHeight() * 1.0f / radio), true);
        } catch (Throwable e) {}
        return null;
    }

    /**
     * Makes the longer side exactly maxSide, shrinking or enlarging while keeping the aspect:
     * 1200x800 with 600 gives 600x400. Sizes that truncate to zero, or any other error, return
     * null.
     */
    public static Bitmap scaleMaxSide(Bitmap bitmap, int maxSide) {
        try {
            float radio = Math.max(bitmap.getWidth(), bitmap.getHeight()) * 1.0f / maxSide;
            return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 1.0f/radio), (int)(bitmap.getHeight() * 1.0f / radio), true);
        } catch (Throwable e) {}
        return null;
    }

    /**
     * Makes the width exactly 2000, scaling up or down: 1000x750 becomes 2000x1500. Errors are not
     * caught here.
     */
    public static Bitmap normalizeWidth(Bitmap bitmap) {
        final float normalWidth = 2000f;
        float radio = bitmap.getWidth() * 1.0f / normalWidth;
        return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 1.0f/radio), (int)(bitmap.getHeight() * 1.0f / radio), true);
    }

    /**
     * Works like decodeBytesMaxSide, but both the sample and the ratio use one axis: height when
     * isHeight is true, otherwise width. For 3000x4000 on the width axis with axisSide 1000, the
     * sample is 2, the decode gives 1500x2000, and the rescale gives 1000x1333. Returns null on
     * any failure.
     */
    public static Bitmap decodeBytesFitAxis(byte[] bytes, int axisSide, boolean isHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSampleSizeAxis(options, axisSide, isHeight);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            float radio = (isHeight ? bitmap.getHeight() : bitmap.getWidth()) * 1.0f / axisSide;
            return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 1.0f/radio), (int)(bitmap.getHeight() * 1.0f / radio), true);
        } catch (Throwable e) {}
        return null;
    }


    /**
     * Samples by the longer side but scales the width to maxSide, so tall resources end up taller
     * than maxSide: 600x1200 with maxSide 800 samples at 1 and becomes 800x1600.
     * AppContext.context must be set; returns null on failure.
     */
    public static Bitmap decodeResourceMaxSide(int res, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(AppContext.context.getResources(), res, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSampleSizeMax(options, maxSide);
            Bitmap bitmap = BitmapFactory.decodeResource(AppContext.context.getResources(), res, options);
            return scaleToWidth(bitmap, maxSide);
        } catch (Throwable e) {}
        return null;
    }

    /**
     * Decodes at full size and returns the bitmap untouched when it is wider than minWidth.
     * Otherwise it is enlarged to exactly minWidth, keeping the aspect: 500x400 with 1000 becomes
     * 1000x800. Failure is printed and returns null.
     */
    public static Bitmap decodeFileMinWidth(String path, int minWidth) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap.getWidth() > minWidth) {
                return bitmap;
            } else {
                float radio = minWidth * 1.0f / bitmap.getWidth();
                bitmap = Bitmap.createScaledBitmap(bitmap, minWidth, (int)(bitmap.getHeight() * radio), true);
                return bitmap;
            }
        } catch (Throwable e) {
            System.out.println("qglog getBitmapMinWidth error "+e.getMessage());
        }
        return null;
    }

    /**
     * Samples by the longer side, then sets the width to exactly maxWidth, scaling up or down. For
     * 4000x3000 with 1000, the sample is 4 and the decode lands directly on 1000x750. Failure is
     * printed and returns null.
     */
    public static Bitmap decodeFileMaxWidth(String path, int maxWidth) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSampleSizeMax(options, maxWidth);
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            return scaleToWidth(bitmap, maxWidth);
        } catch (Throwable e) {
            System.out.println("qglog getBitmapMaxWidth error "+e.getMessage());
        }
        return null;
    }


    public static Bitmap decodeResourceMaxHeight(int res, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(AppContext.context.getResources(), res, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSampleSizeMax(options, maxHeight);
            Bitmap bitmap = BitmapFactory.decodeResource(AppContext.context.getResources(), res, options);
            return scaleToHeight(bitmap, maxHeight);
        } catch (Throwable e) {}
        return null;
    }


    /**
     * Samples by the longer side, then sets the height to exactly maxHeight, keeping the aspect.
     * Returns null on any failure.
     */
    public static Bitmap decodeFileMaxHeight(String path, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSampleSizeMax(options, maxHeight);
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            return scaleToHeight(bitmap, maxHeight);
        } catch (Throwable e) {}
        return null;
    }

    /**
     * Makes the width exactly maxWidth, scaling up or down: 1200x900 to 800 has ratio 1.5 and
     * gives 800x600. Fractional heights are truncated.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int maxWidth) {
        float radio = bitmap.getWidth() * 1.0f / maxWidth;
        return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 1.0f/radio), (int)(bitmap.getHeight() * 1.0f / radio), true);
    }

    /**
     * Height counterpart of scaleToWidth: 900x1200 to 800 has ratio 1.5 and gives 600x800.
     */
    public static Bitmap scaleToHeight(Bitmap bitmap, int maxHeight) {
        float radio = bitmap.getHeight() * 1.0f / maxHeight;
        return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 1.0f/radio), (int)(bitmap.getHeight() * 1.0f / radio), true);
    }

    /**
     * The size doubles while half the chosen side, divided by size, still reaches maxAxis. With
     * side 4000 and maxAxis 1000, 2000/1 and 2000/2 reach it but 2000/4 = 500 does not, so the
     * result is 4 and the sampled side is 1000. Sides up to twice maxAxis get 1. maxAxis must be
     * positive.
     */
    private static int computeSampleSizeAxis(BitmapFactory.Options options, int maxAxis, boolean
            isHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int side = 1;
        if (isHeight) {
            side = outHeight;
        } else {
            side = outWidth;
        }
        int size = 1;
        if (side / 2 > maxAxis) {
            while (side / 2  / size >= maxAxis) {
                size *= 2;
            }
        }
        return size;
    }

    /**
     * Applies the same doubling rule as computeSampleSizeAxis to the longer of width and height.
     */
    private static int computeSampleSizeMax(BitmapFactory.Options options, int maxSide) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int side = Math.max(outWidth, outHeight);
        int size = 1;
        if (side / 2 > maxSide) {
            while (side / 2  / size >= maxSide) {
                size *= 2;
            }
        }
        return size;
    }


    private static int computeSampleSizeFit(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int size = 1;
        if (outHeight > maxHeight || outWidth > maxWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            while (halfHeight / size >= maxHeight && halfWidth / size >= maxWidth) {
                size *= 2;
            }
        }
        return size;
    }


    /**
     * Adds padding transparent rows above the image; the output is ARGB_8888.
     */
    public static Bitmap padTop(Bitmap bitmap, int padding) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + padding,
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(bitmap, 0, padding, null);
        return newBitmap;
    }

    /**
     * The new rows below are never drawn, so they stay transparent.
     */
    public static Bitmap padBottom(Bitmap bitmap, int padding) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + padding,
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(bitmap, 0, 0, null);
        return newBitmap;
    }

    /**
     * Works like padTop but on white, so the band and any transparent image pixels become white.
     */
    public static Bitmap padTopWhite(Bitmap bitmap, int padding) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + padding,
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(bitmap, 0, padding, null);
        return newBitmap;
    }

    public static Bitmap padBottomWhite(Bitmap bitmap, int padding) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + padding,
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(bitmap, 0, 0, null);
        return newBitmap;
    }

    /**
     * Decodes at full size without sampling. An unreadable file gives null, and centerCrop then
     * throws.
     */
    public static Bitmap centerCropFile(String path, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return centerCrop(bitmap, width, height);
    }

    /**
     * Reframes the image to the target aspect ratio at its own resolution. If both sides are below
     * the target, it is first enlarged by the smaller factor. A tall image keeps its height H,
     * gets width H * width / height, and is centred horizontally. Any other image keeps its width,
     * gets a new height, and is centred vertically. Where the frame is larger than the image, the
     * margins stay transparent; where it is smaller, the image's edges are cut.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int width, int height) {
        Bitmap temp = bitmap;
        if (temp.getWidth() < width && temp.getHeight() < height) {
            // For 100x50 with target 400x400, the factors are 4 and 8; the smaller one makes it
            // 400x200, which fits inside the target.
            float radioWidth = width * 1.0f / temp.getWidth();
            float radioHeight = height * 1.0f / temp.getHeight();
            float radio = Math.min(radioWidth, radioHeight);
            temp = Bitmap.createScaledBitmap(temp, (int)(temp.getWidth() * radio), (int)(temp.getHeight() * radio), true);
        }

        boolean isVertical = temp.getHeight() > temp.getWidth();
        if (isVertical) {
            // These steps reduce to outPutWidth = temp height * width / height. For 600x1200 with
            // target 400x400, that gives a 1200x1200 frame with the image at x = 300.
            float sourcePicRadio = temp.getHeight() * 1.0f / height;
            float croppedEffectBitmapWidth = temp.getWidth() / sourcePicRadio;
            float outputRadio = width / croppedEffectBitmapWidth;
            float outPutWidth = temp.getWidth() * outputRadio;
            int outPutHeight = (int)(temp.getHeight());
            Bitmap output = Bitmap.createBitmap((int) outPutWidth, outPutHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(temp, (outPutWidth - temp.getWidth()) / 2f, 0f, null);
            return output;
        } else {
            // These steps reduce to outPutHeight = temp width * height / width. The 400x200 case
            // above gives a 400x400 frame with the image at y = 100.
            float sourcePicRadio = temp.getWidth() * 1.0f / width;
            float croppedEffectBitmapHeight = temp.getHeight() / sourcePicRadio;
            int outPutWidth = (int)(temp.getWidth());
            float outPutHeight = temp.getHeight() * height / croppedEffectBitmapHeight;
            Bitmap output = Bitmap.createBitmap(outPutWidth, (int) outPutHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(temp, 0, (outPutHeight - temp.getHeight()) / 2f, null);
            return output;
        }
    }

    /**
     * Returns the offset centerCrop draws at: x for tall images, y otherwise. It is measured in
     * the possibly enlarged image's pixels and clamped to zero when the image overflows the frame.
     * The enlarged copy serves only for its size. For 1200x600 to 400x300, it returns 150.
     */
    public static float centerCropOffset(Bitmap bitmap, int width, int height) {
        Bitmap temp = bitmap;
        if (temp.getWidth() < width && temp.getHeight() < height) {
            float radioWidth = width * 1.0f / temp.getWidth();
            float radioHeight = height * 1.0f / temp.getHeight();
            float radio = Math.min(radioWidth, radioHeight);
            temp = Bitmap.createScaledBitmap(temp, (int)(temp.getWidth() * radio), (int)(temp.getHeight() * radio), true);
        }

        boolean isVertical = temp.getHeight() > temp.getWidth();
        if (isVertical) {
            float sourcePicRadio = temp.getHeight() * 1.0f / height;
            float croppedEffectBitmapWidth = temp.getWidth() / sourcePicRadio;
            float outPutWidth = temp.getWidth() * width / croppedEffectBitmapWidth;
            float offset = (outPutWidth - temp.getWidth()) / 2f;
            return offset < 0 ? 0 : offset;
        } else {
            float sourcePicRadio = temp.getWidth() * 1.0f / width;
            float croppedEffectBitmapHeight = temp.getHeight() / sourcePicRadio;
            float outPutHeight = temp.getHeight() * height / croppedEffectBitmapHeight;
            float offset = (outPutHeight - temp.getHeight()) / 2f;
            return offset < 0 ? 0 : offset;
        }
    }

    public static Bitmap captureView(View v) {
        return drawViewToBitmap(v);
    }

    /**
     * Stacks the bitmaps in list order. The width is taken from the last bitmap, so wider ones are
     * cut on the right and narrower ones leave transparent space; the height is the sum. An empty
     * list gives 0x0, and createBitmap throws.
     */
    public static Bitmap stitchVertically(List<Bitmap> list) {
        int width = 0;
        int height = 0;
        for (Bitmap b : list) {
            width = b.getWidth();
            height += b.getHeight();
        }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        int top = 0;
        for (Bitmap b : list) {
            cv.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
        return newBitmap;
    }

    public static Bitmap mergeBitmaps(List<Bitmap> list) {
        return stitchVertically(list);
    }

    public static Bitmap mergeBitmap(List<Bitmap> list) {
        return stitchVertically(list);
    }

    public static Bitmap fromView(ImageView imageView) {
        return getViewBitmap(imageView);
    }

    public static Bitmap viewToBitmap(View v) {
        return captureView(v);
    }

    /**
     * Renders the view, background included, into a bitmap of its current size. The view must be
     * laid out, since a zero width or height throws. Clearing focus first means the view is drawn
     * unfocused, and it stays unfocused afterwards. After drawing, the canvas releases the bitmap.
     */
    public static Bitmap drawViewToBitmap(View view) {
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Sizes the bitmap to the summed child heights at the ScrollView's own width, leaving room for
     * the full content rather than just the visible window.
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;

        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Permanently changes each child's on-screen background, and makes transparent content
            // areas white in the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.WHITE);
        }

        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
