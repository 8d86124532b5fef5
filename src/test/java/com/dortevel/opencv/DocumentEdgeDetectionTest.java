/*
 * Runs TfLiteQuadrilateralDetector over pictures painted with Android graphics and checks the
 * corners it returns, together with the bitmap-to-matrix conversion it relies on. Native graphics
 * mode is set so that Canvas drawing really changes pixels, and OpenCV's native library is loaded
 * before each test. detect converts the bitmap, runs the detector and requires exactly one
 * quadrilateral.
 */
package com.dortevel.opencv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The camera screens' document outline: EdgeDetector's path from a picture to four corners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentEdgeDetectionTest {

    @Before
    public void loadOpenCv() {
        NativeLibraryLoader.load();
    }

    private static Point[] detect(Bitmap picture) {
        Mat mat = new Mat();
        Utils.bitmapToMat(picture, mat);
        List<MatOfPoint2f> quads = new ArrayList<>();
        // getInstance and the two trailing detect arguments all receive null; the found
        // quadrilaterals are added to quads.
        TfLiteQuadrilateralDetector.getInstance(null).detect(mat, quads, null, null);
        assertEquals(1, quads.size());
        return quads.get(0).toArray();
    }

    private static void assertCorner(Point expected, Point actual) {
        // Each coordinate may be off by up to 4 pixels.
        assertEquals(expected.x, actual.x, 4);
        assertEquals(expected.y, actual.y, 4);
    }

    @Test
    public void lightPageOnDarkTableGivesItsCornersTopLeftBottomLeftBottomRightTopRight() {
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // Dark table colour; the page drawn on top of it is near white, which gives a strong edge.
        picture.eraseColor(Color.rgb(40, 30, 30));
        Path page = new Path();
        page.moveTo(150, 60);
        page.lineTo(520, 90);
        page.lineTo(480, 420);
        page.lineTo(110, 380);
        page.close();
        Paint paint = new Paint();
        paint.setColor(Color.rgb(235, 235, 225));
        new Canvas(picture).drawPath(page, paint);

        Point[] corners = detect(picture);

        assertEquals(4, corners.length);
        // The page is drawn clockwise from the top left, but the corners come back
        // counterclockwise from the top left. So the second expected corner is the last one drawn,
        // (110,380).
        assertCorner(new Point(150, 60), corners[0]);
        assertCorner(new Point(110, 380), corners[1]);
        assertCorner(new Point(480, 420), corners[2]);
        assertCorner(new Point(520, 90), corners[3]);
    }

    @Test
    public void pictureWithoutPageGivesTheWholePicture() {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 30, 30));

        Point[] corners = detect(picture);

        // There is no tolerance here: the fallback is the exact picture bounds, in the same
        // top-left, bottom-left, bottom-right, top-right order.
        assertArrayEquals(new Point[]{new Point(0, 0), new Point(0, 200), new Point(300, 200), new Point(300, 0)}, corners);
    }

    @Test
    public void bitmapToMatAndBackKeepsThePixels() {
        int[] colors = {Color.argb(255, 10, 200, 30), Color.argb(255, 255, 0, 128), Color.argb(255, 1, 2, 3),
                Color.argb(255, 250, 251, 252), Color.argb(255, 0, 0, 0), Color.argb(255, 99, 0, 255)};
        Bitmap original = Bitmap.createBitmap(colors, 3, 2, Bitmap.Config.ARGB_8888);
        Mat mat = new Mat();
        Utils.bitmapToMat(original, mat);
        // The second pixel, argb(255,255,0,128), reads back as 255, 0, 128, 255. The matrix holds
        // the channels as RGBA with alpha last, while the Android colour int puts alpha first.
        assertArrayEquals(new double[]{255, 0, 128, 255}, mat.get(0, 1), 0);

        Bitmap copy = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, copy);
        int[] pixels = new int[6];
        copy.getPixels(pixels, 0, 3, 0, 0, 3, 2);
        // Every alpha is 255, so premultiplied storage cannot change the colours, and the round
        // trip must restore each pixel exactly.
        assertArrayEquals(colors, pixels);
    }
}
