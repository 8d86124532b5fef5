/*
 * Bitmap and file helpers for a document-scanning flow: cropping a picture to a quadrilateral
 * given as four fractional corners, saving and reloading those corners beside the source image,
 * rotating and scaling bitmaps, deleting an image's cached derivatives and judging capture
 * orientation. Corners are always ordered left-top, right-top, right-bottom, left-bottom and
 * expressed as fractions of width and height. Both crop paths convert them to pixels, choose an
 * output size, then hand off to warpToRect for the OpenCV perspective warp. savePoints writes and
 * loadPoints reads the same eight-line .point file, so both must keep that corner order.
 */
package com.zaldaria.scanner.ocr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import com.common.config.AppConfig;
import com.common.util.EdgePoint;
import com.common.util.StorageDirs;

public class ImageCropUtils {

    /**
     * Returns true as soon as any subfolder of the all-files directory has a result folder holding
     * an entry whose name starts with cardCopy; a null listing, from an unreadable path or a
     * non-directory, counts as empty.
     */
    public static boolean hasCardCopy() {
        File scanFolder = StorageDirs.getAllFilesDir();
        File[] fileList = scanFolder.listFiles();
        if (fileList != null) {
            for (File folder : fileList) {
                File resultFolder = new File(folder, "result");
                if (resultFolder.exists()) {
                    File[] imgFileList = resultFolder.listFiles();
                    if (imgFileList != null) {
                        for (File imgFile : imgFileList) {
                            if (imgFile.getName().startsWith("cardCopy")) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decodes the file and crops it to an output whose width-to-height ratio is fixed by
     * widthHeightRatio, not by the corners' vertical span; returns null if decoding fails or
     * corners is not exactly four points.
     */
    public static Bitmap cropFileByCorners(String filePath, EdgePoint[] corners, float widthHeightRatio) {
        Bitmap uprightBitmap = BitmapFactory.decodeFile(filePath);
        if (uprightBitmap == null || corners == null || corners.length != 4) return null;
        return cropBitmapByCornersScaled(uprightBitmap, corners, widthHeightRatio);
    }

    public static Bitmap cropBitmapByCornersScaled(Bitmap uprightBitmap, EdgePoint[] corners, float widthHeightRatio) {
        if (uprightBitmap == null || corners == null || corners.length != 4) return null;
        final int uprightWidth = uprightBitmap.getWidth();
        final int uprightHeight = uprightBitmap.getHeight();
        // Corners are fractions of the bitmap size, so x 0.25 on a 1000-pixel-wide image becomes
        // column 250, truncated toward zero.
        Point lt = new Point(((int) (corners[0].x * uprightWidth)), ((int) (corners[0].y * uprightHeight)));
        Point rt = new Point(((int) (corners[1].x * uprightWidth)), ((int) (corners[1].y * uprightHeight)));
        Point rb = new Point(((int) (corners[2].x * uprightWidth)), ((int) (corners[2].y * uprightHeight)));
        Point lb = new Point(((int) (corners[3].x * uprightWidth)), ((int) (corners[3].y * uprightHeight)));
        int left = Math.min(lt.x, lb.x);
        int right = Math.max(rt.x, rb.x);
        int cropWidth = (right - left);
        // Height comes only from the horizontal span and the requested ratio: with left 100, right
        // 700 and ratio 0.75, cropWidth is 600 and cropHeight 800.
        int cropHeight = (int) (cropWidth / widthHeightRatio);
        // Enlarges or shrinks the crop box until one side meets the source's side: on a 1200x2000
        // source the 600x800 box gets scale min(2.0, 2.5) = 2, giving a 1200x1600 output.
        float scale = Math.min(uprightWidth * 1.0f / cropWidth, uprightHeight * 1.0f / cropHeight);
        final int outWidth = (int) (cropWidth * scale);
        final int outHeight = (int) (cropHeight * scale);
        Bitmap resultBitmap = warpToRect(uprightBitmap, lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y, outWidth, outHeight);
        return resultBitmap;
    }

    /**
     * Removes each cached derivative of fileName from the source, handle, filter and water
     * directories, including the .point corner file and the filter_ thumbnail; absent files are
     * skipped and delete results are ignored. fileName must contain a dot, because its base name
     * is cut at the first one.
     */
    public static void deleteCachedFiles(String fileName) {
        File srcFile = new File(StorageDirs.getSrcDir(), fileName);
        File pointFile = new File(StorageDirs.getSrcDir(), fileName.substring(0, fileName.indexOf(".")) + ".point");
        File handleFile = new File(StorageDirs.getHandleDir(), fileName);
        File filterFile = new File(StorageDirs.getHandleFilterDir(), fileName);
        // The thumbnail name joins filter_, the full name and the base name, so photo.jpg maps to
        // filter_photo.jpg_photo.
        File thumbFileNew = new File(StorageDirs.getHandleFilterDir(), "filter_" + fileName + "_" + fileName.substring(0, fileName.indexOf(".")));
        File waterFile = new File(StorageDirs.getHandleWaterDir(), fileName);
        if (srcFile.exists()) {
            srcFile.delete();
        }
        if (pointFile.exists()) {
            pointFile.delete();
        }
        if (handleFile.exists()) {
            handleFile.delete();
        }
        if (filterFile.exists()) {
            filterFile.delete();
        }
        if (thumbFileNew.exists()) {
            thumbFileNew.delete();
        }
        if (waterFile.exists()) {
            waterFile.delete();
        }
    }

    /**
     * Shrinks only when both sides exceed their limits, and then by the smaller overshoot ratio,
     * so one side lands on its limit while the other may stay above its own: 4000x3000 within
     * 1000x1000 uses scale 3 and gives 1333x1000. A null bitmap yields a new 1x1 bitmap.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        if (bitmap.getWidth() > maxWidth && bitmap.getHeight() > maxHeight) {
            float scale = Math.min(bitmap.getWidth() * 1.0f / maxWidth, bitmap.getHeight() * 1.0f / maxHeight);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), true);
        }
        return bitmap;
    }

    /**
     * Scales up or down, keeping the shape, until the bitmap fits in the pixel size of the picture
     * at picturePath. When that picture's bounds can't be read, the bitmap is returned as it is.
     */
    public static Bitmap fitToPictureSize(Bitmap bitmap, String picturePath) {
        BitmapFactory.Options picture = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight are filled without loading pixels;
        // they stay 0 when the file is missing or can't be decoded.
        picture.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, picture);
        if (picture.outWidth > 0 && picture.outHeight > 0) {
            // The smaller ratio wins so both sides fit: a 500x1000 bitmap against a 2000x3000
            // picture gets fit 3 and becomes 1500x3000.
            float fit = Math.min(picture.outWidth * 1.0f / bitmap.getWidth(), picture.outHeight * 1.0f / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * fit), Math.round(bitmap.getHeight() * fit), true);
        }
        return bitmap;
    }

    /**
     * Joins the parts with the platform separator, leaving a trailing one, creates any missing
     * directories, and returns the File whether or not mkdirs succeeded.
     */
    public static File buildDirectory(String... paths) {
        String outDir = "";
        for (int i = 0; i < paths.length; i++) {
            outDir = outDir + (paths[i] + File.separator);
        }
        File outFile = new File(outDir);
        if (!outFile.exists())
            outFile.mkdirs();
        return outFile;
    }

    /**
     * Reads the stream to its end in 4 KB chunks; on an IOException the bytes gathered so far are
     * returned. The stream is not closed here, so the caller must close it.
     */
    public static byte[] readStreamToBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int readlen = 0;
        try {
            while (-1 != (readlen = inputStream.read(buffer))) {
                byteArrayOutputStream.write(buffer, 0, readlen);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Rotates 90 degrees clockwise into a new bitmap, so width and height swap; null passes
     * through as null.
     */
    public static Bitmap rotateClockwise(Bitmap srcBitmap) {
        if (srcBitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
    }

    /**
     * Same as rotateClockwise but turns by -90 degrees, that is counterclockwise.
     */
    public static Bitmap rotateCounterClockwise(Bitmap srcBitmap) {
        if (srcBitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
    }

    /**
     * Writes two lines per corner, x then y, into the base name plus .point beside filePath, the
     * layout loadPoints reads back; a null array writes nothing and write errors are only printed.
     */
    public static void savePoints(String filePath, EdgePoint[] points) {
        if (points == null) return;
        File srcFile = new File(filePath);
        // The base name stops at the first dot, so scan.v2.jpg saves to scan.point; a name without
        // a dot makes indexOf return -1 and substring throw.
        String fileName = srcFile.getName().substring(0, srcFile.getName().indexOf("."));
        File file = new File(srcFile.getParentFile(), fileName + ".point");
        List<String> list = new ArrayList<String>();
        for (EdgePoint point : points) {
            list.add(point.x + "");
            list.add(point.y + "");
        }
        try {
            FileUtils.writeLines(file, list);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the four corners from the first eight lines of the .point file in left-top,
     * right-top, right-bottom, left-bottom order and returns null when the file can't be read.
     * Fewer lines or non-numeric text throw instead, since only IOException is caught.
     */
    public static EdgePoint[] loadPoints(String filePath) {
        try {
            File srcFile = new File(filePath);
            String fileName = srcFile.getName().substring(0, srcFile.getName().indexOf("."));
            List<String> list = FileUtils.readLines(new File(srcFile.getParentFile(), fileName + ".point"));
            EdgePoint[] points = new EdgePoint[4];
            EdgePoint lt = new EdgePoint(Float.parseFloat(list.get(0)), Float.parseFloat(list.get(1)));
            EdgePoint rt = new EdgePoint(Float.parseFloat(list.get(2)), Float.parseFloat(list.get(3)));
            EdgePoint rb = new EdgePoint(Float.parseFloat(list.get(4)), Float.parseFloat(list.get(5)));
            EdgePoint lb = new EdgePoint(Float.parseFloat(list.get(6)), Float.parseFloat(list.get(7)));
            points[0] = lt;
            points[1] = rt;
            points[2] = rb;
            points[3] = lb;
            return points;
        } catch (IOException e) {

        }
        return null;
    }

    /**
     * A failed decode passes null on, and cropBitmapAdjusted then returns null.
     */
    public static Bitmap cropFileAdjusted(String filePath, EdgePoint[] corners, boolean stretched) {
        Bitmap uprightBitmap = BitmapFactory.decodeFile(filePath);
        return cropBitmapAdjusted(uprightBitmap, corners, stretched);
    }

    /**
     * Crops with the angle-based height stretch turned on.
     */
    public static Bitmap cropBitmapByCorners(Bitmap uprightBitmap, EdgePoint[] corners) {
        return cropBitmapAdjusted(uprightBitmap, corners, true);
    }

    /**
     * Unlike cropBitmapByCornersScaled, the output height follows the corners' vertical span,
     * optionally stretched by how far the quadrilateral's corner angle strays from a right angle.
     */
    public static Bitmap cropBitmapAdjusted(Bitmap uprightBitmap, EdgePoint[] corners, boolean stretched) {
        if (uprightBitmap == null || corners == null || corners.length != 4) return null;
        final int uprightWidth = uprightBitmap.getWidth();
        final int uprightHeight = uprightBitmap.getHeight();
        Point lt = new Point(((int) (corners[0].x * uprightWidth)), ((int) (corners[0].y * uprightHeight)));
        Point rt = new Point(((int) (corners[1].x * uprightWidth)), ((int) (corners[1].y * uprightHeight)));
        Point rb = new Point(((int) (corners[2].x * uprightWidth)), ((int) (corners[2].y * uprightHeight)));
        Point lb = new Point(((int) (corners[3].x * uprightWidth)), ((int) (corners[3].y * uprightHeight)));
        float stretchedMulti = 1;
        if (stretched) {
            // With lb passed first, computeAngle measures the angle at the left-bottom corner
            // between the left edge and the bottom edge; a true rectangle gives 90 and leaves the
            // multiplier at 1.
            float angle = Math.abs(computeAngle(lb, lt, rb));
            if (Math.abs(angle) <= 90) {
                // The multiplier grows by the angle's distance from 90 divided by
                // AppConfig.stretchDivisor: an angle of 80 or 100 with a divisor of 100 would give
                // 1.1. Angles above 180, possible because the atan2 difference spans -360 to 360,
                // keep 1.
                stretchedMulti = (90 - Math.abs(angle)) / AppConfig.stretchDivisor;
                stretchedMulti = 1 + stretchedMulti;
            } else if (Math.abs(angle) <= 180) {
                stretchedMulti = (Math.abs(angle) - 90) / AppConfig.stretchDivisor;
                stretchedMulti = 1 + stretchedMulti;
            } else
                stretchedMulti = 1;
        }
        int left = Math.min(lt.x, lb.x);
        int right = Math.max(rt.x, rb.x);
        // The bounding box of all four corners; its height is multiplied by the stretch factor
        // before fitting.
        int top = Math.min(lt.y, rt.y);
        int bottom = Math.max(lb.y, rb.y);
        int cropWidth = (right - left);
        int cropHeight = (int) ((bottom - top) * stretchedMulti);
        // Same fit-to-source step as cropBitmapByCornersScaled: the stretched box is enlarged or
        // shrunk until one side meets the source's side.
        float scale = Math.min(uprightWidth * 1.0f / cropWidth, uprightHeight * 1.0f / cropHeight);
        final int outWidth = (int) (cropWidth * scale);
        final int outHeight = (int) (cropHeight * scale);
        Bitmap resultBitmap = warpToRect(uprightBitmap, lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y, outWidth, outHeight);
        return resultBitmap;
    }

    /**
     * 从边界点转换成一个规矩的矩形图片
     *
     * @param uprightBitmap 输入图片
     * @param v_lt_x        左上点
     * @param v_lt_y
     * @param v_rt_x        右上点
     * @param v_rt_y
     * @param v_rb_x        右下点
     * @param v_rb_y
     * @param v_lb_x        左下点
     * @param v_lb_y
     * @param outWidth      输出矩形宽度
     * @param outHeight     输出矩形高度
     * @return 输出的图片
     */
    private static Bitmap warpToRect(Bitmap uprightBitmap, int v_lt_x, int v_lt_y, int v_rt_x, int v_rt_y, int v_rb_x, int v_rb_y, int v_lb_x, int v_lb_y, int outWidth, int outHeight) {
        // The source corner order must match the destination order below, with lt going to (0,0),
        // rt to (w,0), rb to (w,h) and lb to (0,h); any other pairing flips or twists the output.
        MatOfPoint2f from = new MatOfPoint2f();
        from.fromArray(new org.opencv.core.Point(v_lt_x, v_lt_y), new org.opencv.core.Point(v_rt_x, v_rt_y)
                , new org.opencv.core.Point(v_rb_x, v_rb_y), new org.opencv.core.Point(v_lb_x, v_lb_y));
        MatOfPoint2f to = new MatOfPoint2f();
        to.fromArray(new org.opencv.core.Point(0, 0), new org.opencv.core.Point(outWidth, 0)
                , new org.opencv.core.Point(outWidth, outHeight), new org.opencv.core.Point(0, outHeight));
        // getPerspectiveTransform takes exactly four point pairs, which the two four-point Mats
        // supply.
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat matOut = new Mat();
        Mat matIn = new Mat();
        // bitmapToMat produces a four-channel RGBA Mat, which matches the ARGB_8888 bitmap that
        // matToBitmap fills below.
        Utils.bitmapToMat(uprightBitmap, matIn);
        // The output Size equals the target rectangle, so the mapped quadrilateral fills the whole
        // result.
        Imgproc.warpPerspective(matIn, matOut, transform, new Size(outWidth, outHeight));
        Bitmap resultBitmap = Bitmap.createBitmap(matOut.width(), matOut.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(matOut, resultBitmap);
        // Mats hold native memory, so each one is released after the result bitmap has received
        // its pixels.
        from.release();
        to.release();
        transform.release();
        matOut.release();
        matIn.release();
        return resultBitmap;
    }

    /**
     * Returns, in degrees, the direction of v_rt minus the direction of v_rb, both taken from v_lt
     * with atan2 in image coordinates where y grows downward. From (0,100), the point (0,0) lies
     * at -90 and the point (100,100) at 0, giving -90. Results range from -360 to 360.
     */
    public static float computeAngle(Point v_lt, Point v_rt, Point v_rb) {
        float vec_top_w = v_rt.x - v_lt.x;
        float vec_top_h = v_rt.y - v_lt.y;
        float vec_right_w = v_rb.x - v_lt.x;
        float vec_right_h = v_rb.y - v_lt.y;
        double angle_top = Math.atan2(vec_top_h, vec_top_w);
        double angle_right = Math.atan2(vec_right_h, vec_right_w);
        return (float) Math.toDegrees(angle_top - angle_right);
    }

    /**
     * 检测当前拍摄的图片方向是否正确，正确为竖屏，否则为横屏
     */
    public static boolean isOrientationOk(byte[] data) {
        // A fixed set of brands and model strings counts as correctly oriented without reading
        // EXIF.
        String brand = Build.BRAND.trim();
        boolean xiaomiflag = brand.equalsIgnoreCase("xiaomi");
        if (xiaomiflag) return true;
        if (android.os.Build.MODEL.equalsIgnoreCase("V1836A")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("V1829A")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("V1932A")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("PEGM10")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("ABR-AL00")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("PEEM00")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("V1916A")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("PCHM10")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("NCO-AL00")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("PEUM00")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("V2196A")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("M2011K2C")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("PFJM10")) {
            return true;
        }
        if (android.os.Build.MODEL.equalsIgnoreCase("LGE-AN10")) {
            return true;
        }
        if (brand.equalsIgnoreCase("OnePlus")) {
            return true;
        }

        if (brand.equalsIgnoreCase("samsung")) {
            return true;
        }

        // For other devices the EXIF orientation of the JPEG bytes decides: only the 90-degree
        // rotation tag returns true, while 180, 270, a missing tag or an unreadable header all
        // leave degree at or away from 90 and return false.
        ExifInterface exifInterface = null;
        int degree = 0;
        try {
            exifInterface = new ExifInterface(new ByteArrayInputStream(data));
            int flag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (flag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            System.out.println("qglog exifInterface degree=" + degree);
        } catch (IOException e) {
            System.out.println("qglog exifInterface err " + e.getMessage());
        }
        return degree == 90 ? true : false;
    }
}
