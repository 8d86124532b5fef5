/*
 * Crop editor that stacks an image view, a cover overlay holding four corner points, and four
 * mid-edge handle images, all inflated from one layout. Loading or rotating an image posts a cover
 * refresh to the image view's queue, so the cover is resized to the image view's measured size
 * after layout. The cover reports mid-edge handle positions through a listener, and this view
 * moves the handle images there. Corners are read back either as a clipped bitmap scaled into
 * source pixels, or as fractions of the image view size.
 */
package com.zaldaria.scanner.ocr.ui.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaldaria.scanner.ocr.R;
import com.common.util.BitmapUtils;
import com.common.util.EdgePoint;
import com.common.util.ScreenUtils;

import java.util.List;

/**
 * 剪裁
 */
public class CropView extends FrameLayout {
    private static final String TAG = "CropView";

    public MyImageView imageView;
    public CoverView coverView;

    ImageView topMiddleHandle;
    ImageView bottomMiddleHandle;
    ImageView leftMiddleHandle;
    ImageView rightMiddleHandle;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and then added as a child, so the findViewById
        // lookups below search it. Each id must exist in the layout, or the listener setup fails
        // on a null cover.
        addView(View.inflate(context, R.layout.layout_crop, null));
        imageView = findViewById(R.id.ivImg);
        coverView = findViewById(R.id.cover);
        topMiddleHandle = findViewById(R.id.ivTopMiddle);
        bottomMiddleHandle = findViewById(R.id.ivBottomMiddle);
        leftMiddleHandle = findViewById(R.id.ivLeftMiddle);
        rightMiddleHandle = findViewById(R.id.ivRightMiddle);

        // Each callback reapplies the cover's handle bitmap, then moves and rotates the handle.
        // Top and bottom use the horizontal bitmap, and left and right use the vertical one.
        coverView.setDrawMiddleListener(new CoverView.DrawMiddleListener() {
            @Override public void onTopMiddleChanged(float rotation,int x, int y) {
                topMiddleHandle.setImageBitmap(coverView.horizontalHandleBitmap);
                topMiddleHandle.setX(x);
                topMiddleHandle.setY(y);
                topMiddleHandle.setRotation(rotation);
            }

            @Override public void onBottomMiddleChanged(float rotation,int x, int y) {
                bottomMiddleHandle.setImageBitmap(coverView.horizontalHandleBitmap);
                bottomMiddleHandle.setX(x);
                bottomMiddleHandle.setY(y);
                bottomMiddleHandle.setRotation(rotation);
            }

            @Override public void onLeftMiddleChanged(float rotation,int x, int y) {
                leftMiddleHandle.setImageBitmap(coverView.verticalHandleBitmap);
                leftMiddleHandle.setX(x);
                leftMiddleHandle.setY(y);
                leftMiddleHandle.setRotation(rotation);
            }

            @Override public void onRightMiddleChanged(float rotation,int x, int y) {
                rightMiddleHandle.setImageBitmap(coverView.verticalHandleBitmap);
                rightMiddleHandle.setX(x);
                rightMiddleHandle.setY(y);
                rightMiddleHandle.setRotation(rotation);
            }
        });

    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks the parent to stop intercepting on every event, so an enclosing scrolling container
        // does not take over a drag of a corner or handle.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        refreshCover();
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
        refreshCover();
    }

    /**
     * Only the cover is refreshed; the image and its rotation are left as they are.
     */
    public void reset() {
        coverView.refresh();
    }

    public void rotateRight() {
        // Rotation is followed by the same posted cover refresh that a new image gets.
        imageView.rotateImage(90);
        refreshCover();
    }

    public void rotateLeft() {
        imageView.rotateImage(-90);
        refreshCover();
    }

    public Bitmap getCropBitmap() {
        Bitmap cropBitmap = null;
        // Any failure is caught and yields null, including a drawable that is not a BitmapDrawable
        // or a point list shorter than four.
        try {
            if (imageView.getDrawable() == null) {
                Log.i(TAG, "drawable is null");
                return null;
            }
            // Point indices are read as top-left, top-right, bottom-right, bottom-left.
            List<Point> points = coverView.getPoint();
            Point topLeft = points.get(0);
            Point topRight = points.get(1);
            Point bottomRight = points.get(2);
            Point bottomLeft = points.get(3);
            Bitmap src = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // One factor maps cover pixels to bitmap pixels. A 2000-pixel-wide bitmap under a
            // 500-pixel-wide cover gives 4, so (100, 50) becomes (400, 200). The same factor
            // scales y, so the cover must share the bitmap's aspect ratio for the crop to line up.
            float scale = src.getWidth() * 1f / coverView.getWidth();

            topLeft = new Point((int) (topLeft.x * scale), (int) (topLeft.y * scale));
            topRight = new Point((int) (topRight.x * scale), (int) (topRight.y * scale));
            bottomRight = new Point((int) (bottomRight.x * scale), (int) (bottomRight.y * scale));
            bottomLeft = new Point((int) (bottomLeft.x * scale), (int) (bottomLeft.y * scale));

            // The outline runs top-left, bottom-left, bottom-right, top-right and closes back to
            // the start.
            Path path = new Path();
            path.moveTo(topLeft.x, topLeft.y);
            path.lineTo(bottomLeft.x, bottomLeft.y);
            path.lineTo(bottomRight.x, bottomRight.y);
            path.lineTo(topRight.x, topRight.y);
            path.close();

            cropBitmap = BitmapUtils.clipByPath(src, path);
        } catch (Throwable t) {
        }
        return cropBitmap;
    }

    private void setCoverPoints(Point tl, Point tr, Point bl, Point br) {
        // The same 8dp value is passed here and in resetCoverPoints.
        coverView.setPoints(imageView.getWidth(), imageView.getHeight(),
                ScreenUtils.dpToPx(8), tl, tr, bl, br);
    }

    public void setPoints(Point tl, Point tr, Point bl, Point br) {
        // Posted so it runs after pending layout, when the image view has a width and height. The
        // argument order is tl, tr, bl, br, unlike the top-left, top-right, bottom-right,
        // bottom-left order that getCropBitmap reads back from getPoint.
        imageView.post(() -> {
            setCoverPoints(tl, tr, bl, br);
        });
    }

    public List<Point> getPoint() {
        return coverView.getPoint();
    }

    public EdgePoint[] getEdgePoint() {
        int w = imageView.getWidth();
        int h = imageView.getHeight();
        // Returns null before layout, which also avoids dividing by zero.
        if (w == 0 || h == 0) {
            return null;
        }
        EdgePoint[] edgePoints = new EdgePoint[4];
        List<Point> list = getPoint();
        // Each corner becomes a fraction of the image view size: with width 500 and height 800,
        // (250, 200) gives (0.5, 0.25). Indices keep getPoint's order.
        edgePoints[0] = new EdgePoint(list.get(0).x * 1.0f / w, list.get(0).y * 1.0f / h);
        edgePoints[1] = new EdgePoint(list.get(1).x * 1.0f / w, list.get(1).y * 1.0f / h);
        edgePoints[2] = new EdgePoint(list.get(2).x * 1.0f / w, list.get(2).y * 1.0f / h);
        edgePoints[3] = new EdgePoint(list.get(3).x * 1.0f / w, list.get(3).y * 1.0f / h);
        return edgePoints;
    }

    private void resetCoverPoints() {
        coverView.setCropSize(imageView.getWidth(), imageView.getHeight(), ScreenUtils.dpToPx(8));
    }

    public void refreshCover() {
        // Posted for the same reason as setPoints: the image view must be measured before its size
        // sets the cover's crop area.
        imageView.post(() -> resetCoverPoints());
    }
}
