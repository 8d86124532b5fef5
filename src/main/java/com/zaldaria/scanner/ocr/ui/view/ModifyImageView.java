/*
 * Strokes are recorded in the coordinates of the shown drawable: onTouchEvent maps each touch
 * through the inverse of the image matrix, and onDraw maps the paths back through the same matrix.
 * The owner sets the bitmap, filePath and colours before drawing, and getResultPath then rescales
 * the stored paths onto the full-size file. pre and isHavePre work on the same strokes list as the
 * result.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.util.StorageDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Touch-up canvas of the delete-handwriting screen: strokes are painted over the shown picture,
 * in the chosen colour (mode 0) or, to erase, in the paper's main colour (mode 1), with undo.
 * The shown bitmap is the picture centred into the out size (BitmapUtils.centerCrop); the result
 * repaints the strokes onto the original file.
 */
public class ModifyImageView extends ImageView {

    public interface UpListener {
        void onUp();
    }

    /**
     * Each stroke keeps its own Paint, so changing colour, mode or width later leaves earlier
     * strokes as they were drawn.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Reused for every touch event to avoid allocations; point carries x and y into and out of
     * mapPoints.
     */
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];
    private UpListener upListener;
    private int mode;
    private float lineWidth = 10f;
    private int color;
    private int maxColor;
    private String filePath;

    public ModifyImageView(Context context) {
        this(context, null);
    }

    public ModifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpListener(UpListener upListener) {
        this.upListener = upListener;
    }

    public boolean isHavePre() {
        return !strokes.isEmpty();
    }

    /** Undoes the last stroke. */
    public void pre() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /** 1 erases with the paper colour, 0 paints with the chosen colour. */
    public void setMode(int mode) {
        // Any value other than 1 paints with color.
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMaxColor(int maxColor) {
        this.maxColor = maxColor;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** The view takes the size of its container, the size the shown bitmap was centred into. */
    public void setOutSize(int width, int height) {
        // Only layout params the view already has are changed; with none, as before it is added to
        // a parent, the call does nothing.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void clear() {
        strokes.clear();
        // With no drawable left, onTouchEvent ignores touches until a new bitmap is set.
        setImageBitmap(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Returning false lets the touch go to other views while there is no picture.
            return false;
        }
        getImageMatrix().invert(inverse);
        // Padding is removed first because onDraw applies the image matrix after translating by
        // the padding.
        point[0] = event.getX() - getPaddingLeft();
        point[1] = event.getY() - getPaddingTop();
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Stroke stroke = new Stroke();
                stroke.paint.setStyle(Paint.Style.STROKE);
                stroke.paint.setStrokeCap(Paint.Cap.ROUND);
                stroke.paint.setStrokeJoin(Paint.Join.ROUND);
                stroke.paint.setColor(mode == 1 ? maxColor : color);
                // lineWidth is in screen pixels: with the image shown at twice its size the stroke
                // is stored as 5 for a width of 10, and draws 10 pixels wide.
                stroke.paint.setStrokeWidth(inverse.mapRadius(lineWidth));
                stroke.path.moveTo(point[0], point[1]);
                // The zero-length segment makes a tap with no move still draw a round dot.
                stroke.path.lineTo(point[0], point[1]);
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (upListener != null) {
                    upListener.onUp();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restore();
    }

    /**
     * The original path when nothing was drawn; otherwise a JPEG of the original picture with the
     * strokes, in the delete-hand dir (the original path again if it can't be written).
     */
    public String getResultPath() {
        // No strokes or no shown picture means nothing to repaint, so the file is returned as it
        // is.
        if (strokes.isEmpty() || getDrawable() == null) {
            return filePath;
        }
        Bitmap original = BitmapFactory.decodeFile(filePath);
        if (original == null) {
            return filePath;
        }
        // A mutable ARGB copy is needed because the decoded bitmap can't be drawn on.
        Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
        // The shown bitmap holds the picture scaled by s and centred: the full height for a
        // portrait picture, the full width otherwise.
        float shownWidth = getDrawable().getIntrinsicWidth();
        float shownHeight = getDrawable().getIntrinsicHeight();
        float s = original.getHeight() > original.getWidth()
                ? shownHeight / original.getHeight() : shownWidth / original.getWidth();
        Canvas canvas = new Canvas(result);
        // Applied to a point, these map shown (x, y) to ((x - offsetX) / s, (y - offsetY) / s).
        // For a 1000x2000 original shown in 600x900: s = 0.45, offsetX = (600 - 450) / 2 = 75,
        // offsetY = 0, so a stroke at (75, 0) lands on the original's corner and its width grows
        // by 1 / 0.45.
        canvas.scale(1 / s, 1 / s);
        canvas.translate(-(shownWidth - original.getWidth() * s) / 2, -(shownHeight - original.getHeight() * s) / 2);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        File out = new File(StorageDirs.getDeleteHandDir(false), System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            result.compress(Bitmap.CompressFormat.JPEG, 95, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return filePath;
        } finally {
            // The copy is recycled whether the write worked or not; the path returned was chosen
            // before this runs.
            result.recycle();
        }
    }
}
