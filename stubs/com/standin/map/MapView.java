// Stand-in for a map SDK's map view (no map SDK is named by the app): a plain surface (grid, with a
// darker "satellite" type) centred on a position at a scale in metres per pixel, drawing markers,
// a line or polygon and the own position; a tap is turned into the position under it.
package com.standin.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    public static final int TYPE_STANDARD = 1;
    public static final int TYPE_SATELLITE = 2;

    private static final double METERS_PER_DEGREE = 111320.0;

    public interface OnMapClickListener {
        void onMapClick(LatLng position);
    }

    private LatLng center = new LatLng(0, 0);
    private double metersPerPixel = 1.0;
    private int mapType = TYPE_STANDARD;
    private final List<LatLng> points = new ArrayList<>();
    private boolean closed;
    private LatLng myLocation;
    private OnMapClickListener clickListener;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        gridPaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);
        linePaint.setColor(Color.rgb(61, 123, 255));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(60, 61, 123, 255));
        pointPaint.setColor(Color.WHITE);
        myPaint.setColor(Color.rgb(255, 87, 34));
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public LatLng getCenter() {
        return center;
    }

    public void moveTo(LatLng position) {
        center = position;
        invalidate();
    }

    public double getMetersPerPixel() {
        return metersPerPixel;
    }

    public void zoomIn() {
        metersPerPixel = Math.max(0.05, metersPerPixel / 2);
        invalidate();
    }

    public void zoomOut() {
        metersPerPixel = Math.min(20000, metersPerPixel * 2);
        invalidate();
    }

    /** The line (or, when closed, the polygon) through the given positions, with their markers. */
    public void setPoints(List<LatLng> positions, boolean closed) {
        points.clear();
        points.addAll(positions);
        this.closed = closed;
        invalidate();
    }

    public void setMyLocation(LatLng position) {
        myLocation = position;
        invalidate();
    }

    /** Screen x of a position. */
    public float toX(LatLng p) {
        double dx = (p.longitude - center.longitude) * METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude));
        return (float) (getWidth() / 2.0 + dx / metersPerPixel);
    }

    /** Screen y of a position. */
    public float toY(LatLng p) {
        double dy = (p.latitude - center.latitude) * METERS_PER_DEGREE;
        return (float) (getHeight() / 2.0 - dy / metersPerPixel);
    }

    /** The position under a screen point. */
    public LatLng fromScreen(float x, float y) {
        double dx = (x - getWidth() / 2.0) * metersPerPixel;
        double dy = (getHeight() / 2.0 - y) * metersPerPixel;
        double lat = center.latitude + dy / METERS_PER_DEGREE;
        double lng = center.longitude + dx / (METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
        return new LatLng(lat, lng);
    }

    /** The map as it is drawn now. */
    public Bitmap snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                clickListener.onMapClick(fromScreen(event.getX(), event.getY()));
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean satellite = mapType == TYPE_SATELLITE;
        canvas.drawColor(satellite ? Color.rgb(58, 74, 60) : Color.rgb(236, 240, 232));
        gridPaint.setColor(satellite ? Color.rgb(80, 98, 82) : Color.rgb(210, 214, 206));
        // grid lines every 100 px
        for (int x = 0; x < getWidth(); x += 100) canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        for (int y = 0; y < getHeight(); y += 100) canvas.drawLine(0, y, getWidth(), y, gridPaint);

        if (!points.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = toX(points.get(i));
                float y = toY(points.get(i));
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            if (closed && points.size() > 2) {
                path.close();
                canvas.drawPath(path, fillPaint);
            }
            canvas.drawPath(path, linePaint);
            for (LatLng p : points) {
                canvas.drawCircle(toX(p), toY(p), 12, linePaint);
                canvas.drawCircle(toX(p), toY(p), 9, pointPaint);
            }
        }
        if (myLocation != null) {
            canvas.drawCircle(toX(myLocation), toY(myLocation), 14, myPaint);
        }
    }
}
