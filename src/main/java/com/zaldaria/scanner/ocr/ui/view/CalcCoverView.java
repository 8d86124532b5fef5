/*
 * Lets the user tap out a polygon on top of a photo and turns it into a measured, labelled image.
 * Each tap on ACTION_DOWN either adds a vertex or, once a later vertex repeats the first one,
 * selects an edge. Every change appends a full copy of the point list to a history list, and undo
 * and redo only move currentIndex through it. The listener is told whether the shape is closed on
 * each ACTION_UP and after undo or redo. After the user enters the real length of one edge,
 * calcAndDrawWithLabel scales every edge and the area to that unit and draws them onto the base
 * image file. It saves the result and returns the area and the file path as JSON.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.util.PolygonArea;
import com.common.util.BitmapUtils;
import com.common.util.DateTimeUtils;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多边形面积测量覆盖层
 * <p>
 * 点击添加顶点，点中起点附近时闭合；每次添加都保存一份历史，支持撤销/重做。
 * 闭合后点击线段会高亮该线段并回调，可据此计算面积并生成标注图片。
 **/
public class CalcCoverView extends View {
    /**
     * Diameter of the vertex dots in view pixels; hitStart also uses it as the half-width of the
     * tap area around the first vertex, so a tap within 15 dp on each axis snaps to it.
     */
    private static final int handleSize = ScreenUtils.dp(15);
    private final Path path = new Path();
    /**
     * Undo history, one full polygon per entry. Entries are shallow copies, so consecutive
     * snapshots share their PointF objects; none of the shown code mutates a PointF after it is
     * added.
     */
    private final List<List<PointF>> strokes = new ArrayList<>();
    private Paint fillPaint;                 // 区域填充
    private Paint linePaint;
    private int currentIndex = -1;      // 当前索引，-1表示未初始化或空
    private int highlightIndex = -1;    // 高亮的线段索引，-1表示无高亮
    /**
     * Optional; every call site checks it for null, so the view works without a listener.
     */
    private MeasureListener callback;

    public CalcCoverView(Context context) {
        this(context, null);
    }

    public CalcCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors route here, so the paints exist whatever constructor the layout
     * inflater or code uses.
     */
    public CalcCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setCallback(MeasureListener cb) {
        this.callback = cb;
    }

    //region Setup

    private void initPaints() {
        // linePaint keeps the default FILL style, so the circles drawn with it in drawHandles and
        // drawVertexHandles come out as solid dots; its color and text size are changed just
        // before each use.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(ScreenUtils.dp(3));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.parseColor("#80FEDC24"));
    }
    //endregion

    //region Public API
    public void undo() {
        // Stepping back from the first snapshot clears the whole history, including any redo
        // steps, rather than leaving currentIndex at 0.
        if (currentIndex > 0) {
            this.currentIndex--;
            invalidate();
        }else{
            clear();
        }
        notifyState();
    }

    public boolean hasStroke() {
        return this.currentIndex >= 0;
    }

    public void redo() {
        // At the newest snapshot this changes nothing, but the listener is still notified.
        if (currentIndex < strokes.size() - 1) {
            this.currentIndex++;
            invalidate();
        }
        notifyState();
    }

    public int getCurrCount() {
        // Returns 0 for an empty history instead of indexing with -1.
        if (currentIndex >= 0 && currentIndex < strokes.size()) {
            return strokes.get(currentIndex).size();
        }
        return 0;
    }

    public boolean canRedo() {
        return currentIndex < strokes.size() - 1;
    }

    public void clear() {
        currentIndex = -1;
        strokes.clear();
        invalidate();
    }

    public boolean hasStrokes() {
        return !strokes.isEmpty();
    }

    public List<PointF> getCurrPoints() {
        // Call only when hasStroke() is true; with an empty history the index is -1 and the list
        // lookup throws. The returned list is the live snapshot, not a copy.
        return strokes.get(currentIndex);
    }
    //endregion

    //region Touch Handling
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN changes the shape, so dragging a finger adds nothing; ACTION_UP reports
        // the state after the tap.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handleTouch(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            notifyState();   // 抬手后回调
        }
        // Returning true claims the gesture, which is what lets the view receive the ACTION_UP
        // that triggers notifyState.
        return true;
    }

    //endregion

    //region Drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentIndex < 0) return;     // 没内容可画
        fillStroke(canvas);                    // 填充
        drawStrokeLines(canvas);            // 描线
        drawHighlight(canvas);              // 高亮
        drawHandles(canvas);                // 端点
    }

    /**
     * [填充]选中区域
     *
     * @param canvas 画布
     */
    private void fillStroke(Canvas canvas) {
        // Fill appears only after closing: the path is filled when it reaches a point equal to the
        // first vertex. Before that, the lines are collected but never drawn with fillPaint.
        if (strokes.size() > 0) {
            PointF start = strokes.get(currentIndex).get(0);
            path.reset();
            path.moveTo(start.x, start.y);
            for (int j = 1; j < strokes.get(currentIndex).size(); j++) {
                PointF p = strokes.get(currentIndex).get(j);
                if (p.x == start.x && p.y == start.y) {
                    path.close();
                    canvas.drawPath(path, fillPaint);

                    path.reset();
                    path.moveTo(start.x, start.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
        }
    }

    /**
     * 线条
     *
     * @param canvas 画布
     */
    private void drawStrokeLines(Canvas canvas) {
        linePaint.setColor(Color.parseColor("#FEDC24"));
        // Draws every consecutive pair, including the closing edge back to the first vertex once
        // it is in the list.
        for (int j = 1; j < strokes.get(currentIndex).size(); j++) {
            canvas.drawLine(strokes.get(currentIndex).get(j - 1).x,
                    strokes.get(currentIndex).get(j - 1).y,
                    strokes.get(currentIndex).get(j).x,
                    strokes.get(currentIndex).get(j).y, linePaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        // highlightIndex is the end vertex of an edge, so the edge runs from highlightIndex - 1.
        // An index that no longer exists in the current snapshot throws here and is ignored, so
        // nothing is highlighted.
        try {
            if (highlightIndex > 0) {
                float startX = strokes.get(currentIndex).get(highlightIndex - 1).x;
                float startY = strokes.get(currentIndex).get(highlightIndex - 1).y;
                float endX = strokes.get(currentIndex).get(highlightIndex).x;
                float endY = strokes.get(currentIndex).get(highlightIndex).y;
                linePaint.setColor(Color.parseColor("#ed4d37"));
                canvas.drawLine(startX, startY, endX, endY, linePaint);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    private void drawHandles(Canvas canvas) {
        // Every vertex gets a dot, including the closing copy of the first vertex, which lands on
        // top of the first one.
        for (int j = 0; j < strokes.get(currentIndex).size(); j++) {
            float handleX = strokes.get(currentIndex).get(j).x;
            float handleY = strokes.get(currentIndex).get(j).y;
            linePaint.setColor(Color.parseColor("#FEDC24"));
            canvas.drawCircle(handleX, handleY, handleSize / 2f, linePaint);
            linePaint.setColor(Color.WHITE);
            canvas.drawCircle(handleX, handleY, handleSize / 4f, linePaint);
        }
    }

    /**
     * Square hit test centered on the first vertex; with an empty history the lookup throws and
     * the answer is false.
     */
    private boolean hitStart(int x, int y) {
        try {
            PointF start = strokes.get(currentIndex).get(0);
            Rect r = new Rect((int) (start.x - handleSize),
                    (int) (start.y - handleSize),
                    (int) (start.x + handleSize),
                    (int) (start.y + handleSize));
            return r.contains(x, y);
        } catch (Throwable e) {
            return false;
        }
    }
    //endregion

    //region Helpers

    private void handleTouch(MotionEvent event) {
        // 1. 若已经闭合，优先检测是否命中线段，用于高亮
        if (isClosed()) {
            // A closed shape takes no more vertices, so a tap can only pick an edge;
            // findHitSegment returns -1 on a miss, and any hit is at least 1.
            int hitIndex = findHitSegment(event);
            if (hitIndex > 0) {
                if(callback!=null){
                    callback.onSegmentSelected(hitIndex);
                }
                // 命中线段，设置高亮
                highlightIndex = hitIndex;
                invalidate();
                // 延迟移除高亮
                CalcCoverView view = CalcCoverView.this;
                // The highlight clears 500 ms later through the main-thread handler, whatever
                // state the shape is in then.
                ScreenUtils.Companion.mainHandler().postDelayed(() -> {
                    view.clearHighlight();
                }, 500);
            }
            return;
        }
        // 2. 未闭合，正常处理轨迹
        if (strokes.size() == 0) {
            // The very first tap starts the history with a one-point snapshot.
            List<PointF> ps = new ArrayList<>();
            PointF pointF = new PointF(event.getX(), event.getY());
            ps.add(pointF);
            strokes.add(ps);
            currentIndex = strokes.size() - 1;
        } else if (currentIndex == strokes.size() - 1) {
            // 末尾状态，新增轨迹
            List<PointF> ps = new ArrayList<>();
            // The new snapshot is a copy, so the previous one stays intact for undo.
            ps.addAll(strokes.get(currentIndex));
            if (hitStart((int) event.getX(), (int) event.getY())) {
                // Closing reuses the first vertex's object, so the exact coordinate comparisons in
                // isClosed and fillStroke match it.
                ps.add(strokes.get(currentIndex).get(0));
            } else {
                ps.add(new PointF(event.getX(), event.getY()));
            }

            // 防止最后一个位置重复点
            try {
                // With a single earlier point the list still has two entries here. This drops a
                // tap that lands exactly on the previous vertex, which happens when the previous
                // vertex is the first vertex and the tap snaps back to it.
                PointF pointF = ps.get(ps.size() - 1);
                PointF pointF1 = ps.get(ps.size() - 2);
                if (pointF.x == pointF1.x && pointF.y == pointF1.y) {
                    ps.remove(ps.size() - 1);
                }
            } catch (Throwable ignored) {
            }

            strokes.add(ps);
            currentIndex = strokes.size() - 1;
        } else {
            // 非末尾状态，先扔掉redo历史，再新增
            for (int j = strokes.size() - 1; j > currentIndex; j--) {
                // Tapping after an undo discards the newer snapshots, so redo is no longer
                // possible from here.
                strokes.remove(j);
            }
            // This copy is made before the truncated entries are appended to, so the snapshot now
            // at currentIndex stays as it was.
            strokes.add(new ArrayList<>(strokes.get(currentIndex)));
            currentIndex = strokes.size() - 1;
            if (hitStart((int) event.getX(), (int) event.getY())) {
                PointF pointF = strokes.get(currentIndex).get(0);
                strokes.get(currentIndex).add(pointF);
            } else {
                strokes.get(currentIndex).add(new PointF(event.getX(), event.getY()));
            }
            // 防止最后一个位置重复点
            try {
                PointF pointF = strokes.get(currentIndex).get(strokes.get(currentIndex).size() - 1);
                PointF pointF1 = strokes.get(currentIndex).get(strokes.get(currentIndex).size() - 2);
                if (pointF.x == pointF1.x && pointF.y == pointF1.y) {
                    strokes.get(currentIndex).remove(strokes.get(currentIndex).size() - 1);
                }
            } catch (Throwable ignored) {
            }
        }
        // One redraw covers all three branches; listener notification waits for ACTION_UP.
        invalidate();
    }

    /**
     * 清除当前高亮
     */
    private void clearHighlight() {
        highlightIndex = -1;
        invalidate();
    }

    // ---------- 回调通知 ----------
    public void notifyState() {
        // An empty history always reports not closed.
        if (currentIndex < 0) {
            if (callback != null) {
                callback.onStateChanged(false);
            }
            return;
        }
        if (callback != null) {
            callback.onStateChanged(this.isClosed());
        }

    }

    /**
     * Closed means some later vertex has exactly the first vertex's coordinates, which only the
     * snap in handleTouch produces reliably. An empty history makes the lookup throw and returns
     * false.
     */
    private boolean isClosed() {
        try {
            int strokesSize = strokes.get(currentIndex).size();
            PointF pointF2 = strokes.get(currentIndex).get(0);
            boolean demarcate = false;
            for (int j = 1; j < strokesSize; j++) {
                PointF pointF = strokes.get(currentIndex).get(j);
                if (pointF.x == pointF2.x && pointF.y == pointF2.y) {
                    demarcate = true;
                }
            }
            return demarcate;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 返回触点所在线段的索引（线段终点的下标），未命中返回 -1
     */
    private int findHitSegment(MotionEvent event) {
        // When several edges are under the finger, for example near a shared vertex, the one with
        // the smallest perpendicular distance wins, and on a tie the earlier one stays.
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        try {
            for (int j = 1; j < strokes.get(currentIndex).size(); j++) {
                float startX = strokes.get(currentIndex).get(j - 1).x;
                float startY = strokes.get(currentIndex).get(j - 1).y;
                float endX = strokes.get(currentIndex).get(j).x;
                float endY = strokes.get(currentIndex).get(j).y;
                int touchSlop = ScreenUtils.dp(3);
                // The cheap bounding-box check comes first and is widened by 3 dp on each side, so
                // a horizontal or vertical edge, whose box is otherwise zero-thick, can still be
                // hit.
                Rect r = new Rect((int) Math.min(startX, endX) - touchSlop,
                        (int) Math.min(startY, endY) - touchSlop,
                        (int) Math.max(startX, endX) + touchSlop,
                        (int) Math.max(startY, endY) + touchSlop);
                if (r.contains((int) event.getX(), (int) event.getY())) {
                    float d = segmentDistance(event.getX(), event.getY(), startX, startY, endX, endY);
                    if (d < bestDist) {
                        bestDist = d;
                        best = j;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return best;
    }

    private float segmentDistance(float px, float py, float x1, float y1, float x2, float y2) {
        // Projects the point onto the segment and clamps the projection to it. For the segment
        // (0,0)-(10,0): the point (4,3) gives t = 0.4, nearest (4,0), distance 3; the point (15,2)
        // gives t = 1.5, clamped to 1, nearest (10,0), distance √29 ≈ 5.39.
        float dx = x2 - x1, dy = y2 - y1;
        float lenSq = dx * dx + dy * dy;
        // A zero-length segment would divide by zero, so t is set to 0 and the distance is
        // measured to the start point.
        float t = lenSq == 0 ? 0 : ((px - x1) * dx + (py - y1) * dy) / lenSq;
        t = Math.max(0f, Math.min(1f, t));
        return distance(px, py, x1 + t * dx, y1 + t * dy);
    }

    /**
     * onStateChanged fires on each ACTION_UP and after every undo or redo; onSegmentSelected
     * receives the index of the edge's end vertex.
     */
    public interface MeasureListener {
        /*！
         状态改变时回调。closed ——>true：闭合，可计算/保存；false：空、未闭合或撤销后回到未闭合
         */
        void onStateChanged(boolean closed);

        /**
         * The index is the value calcAndDraw expects as measureIndex.
         */
        void onSegmentSelected(int index);
    }


    // 计算并创建图像
    public String calcAndDraw(float measureDistance, int measureIndex, String filePath, String unit) {
        // Same as calcAndDrawWithLabel with the area summary strip turned on.
        return calcAndDrawWithLabel(measureDistance, measureIndex, filePath, unit, true);
    }

    /**
     * 计算并创建图像
     * @param measureDistance 指定线段的实际长度
     * @param measureIndex 指定线段的索引（线段终点的下标）
     * @param filePath 底图路径
     * @param unit 长度单位
     * @param showSummary 图片上是否显示合计面积标签
     * @return 包含 area 与 path 的 JSON 字符串
     */
    public String calcAndDrawWithLabel(float measureDistance, int measureIndex, String filePath, String unit, boolean showSummary) {
        // The chosen edge fixes the scale: ratio is screen pixels per real unit. If that edge is
        // 200 px on screen and the user enters 50, ratio is 4, and a 120 px edge is labelled 120 /
        // 4 = 30 followed by unit. measureIndex must be at least 1 and inside the current
        // snapshot.
        System.out.println("calcAndDraw lineLength=" + measureDistance + " lineIndex=" + measureIndex + " unit=" + unit);
        // 基于指定线段的实际长度校准比例
        float stroke = distance(
                strokes.get(currentIndex).get(measureIndex - 1).x,
                strokes.get(currentIndex).get(measureIndex - 1).y,
                strokes.get(currentIndex).get(measureIndex).x,
                strokes.get(currentIndex).get(measureIndex).y
        );
        // 屏幕像素 / 实际长度
        float ratio = stroke / measureDistance;
        System.out.println("calcAndDraw lineDistance=" + stroke + " lineScale=" + ratio);

        // ---------- 1. 归一化坐标 (screen & file 通用) ----------
        List<PointF> norm = new ArrayList<>();
        // Each vertex is divided by the view size, so it lands at the same relative position on a
        // base image of any pixel size.
        for (int i = 0; i < strokes.get(currentIndex).size(); i++) {
            PointF p = strokes.get(currentIndex).get(i);
            norm.add(new PointF(p.x / getWidth(), p.y / getHeight()));
        }

        // ---------- 2. 计算每条边的标签 ----------
        List<String> labels = new ArrayList<>();
        // The empty first entry keeps labels.get(i) paired with the edge that ends at vertex i.
        labels.add("");
        for (int i = 1; i < strokes.get(currentIndex).size(); i++) {
            labels.add(ScreenUtils.formatNumber(distance(
                    strokes.get(currentIndex).get(i - 1).x,
                    strokes.get(currentIndex).get(i - 1).y,
                    strokes.get(currentIndex).get(i).x,
                    strokes.get(currentIndex).get(i).y
            ) / ratio) + unit);
        }

        // ---------- 3. 解码底图 ----------
        Bitmap base = BitmapFactory.decodeFile(filePath);
        // The drawing is done on a fresh ARGB_8888 copy, which is always mutable, instead of on
        // the decoded bitmap.
        Bitmap layer = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(layer);
        cv.drawBitmap(base, 0, 0, null);

        // ---------- 4. 在 cv 上画 ----------
        drawSegments(norm, base.getWidth(), base.getHeight(), cv);
        // The fill is drawn after the lines, so its translucent paint sits over them; the dots and
        // labels are drawn last and stay on top.
        drawPolygon(norm, base.getWidth(), base.getHeight(), cv);
        // Scales the dot size from view pixels to image pixels: 45 px on a 1080 px wide view
        // becomes 135 px on a 3240 px wide image.
        float handleSizeF = handleSize * 1f / getWidth() * base.getWidth();
        drawVertexHandles(norm, base.getWidth(), base.getHeight(), cv, handleSizeF);
        drawSegmentLabels(norm, labels, base.getWidth(), base.getHeight(), cv);

        // The area comes from screen coordinates divided by ratio, so it is in squared units and
        // does not depend on the base image's resolution.
        String area = computeArea(ratio);
        String resultPath = null;
        if (showSummary) {
            // ---------- 5. 角标尺寸 ----------
            int labelHeight = (int) (layer.getHeight() * 0.2f);
            // The strip is as wide as the image and 20% of its height; it is merged below the
            // image into a file whose path the merge call returns.
            Bitmap labelBmp = Bitmap.createBitmap(layer.getWidth(), labelHeight, Bitmap.Config.ARGB_8888);
            // ---------- 6. 画角标 ----------
            drawAreaSummary(labelBmp, area + unit);
            // ---------- 7. 纵向拼接 ----------

            resultPath = BitmapUtils.mergeVerticallyToRandomFile(layer, labelBmp);
        } else {
            // 不需要合计面积标签，直接保存图像
            resultPath = new File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg").getAbsolutePath();
            // Without the strip, the image is written straight to the temp directory under a
            // random UUID name.
            BitmapUtils.saveJpeg(layer, resultPath);
        }

        // The returned JSON holds the formatted area and the saved file path; a put failure is
        // only printed, so the string may lack those fields.
        JSONObject obj = new JSONObject();
        try {
            obj.put("area", area);
            obj.put("path", resultPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


    // ---------- 工具函数 ----------
    private void drawSegments(List<PointF> norm, int w, int h, Canvas cv) {
        // w and h undo the normalization, mapping each vertex back to image pixels.
        linePaint.setColor(Color.parseColor("#FEDC24"));
        for (int i = 1; i < norm.size(); i++) {
            cv.drawLine(norm.get(i - 1).x * w, norm.get(i - 1).y * h,
                    norm.get(i).x * w, norm.get(i).y * h, linePaint);
        }
    }

    private void drawPolygon(List<PointF> norm, int w, int h, Canvas cv) {
        // path is shared with onDraw, so each user resets it before building its own shape.
        path.reset();
        for (int i = 0; i < norm.size(); i++) {
            float x = norm.get(i).x * w;
            float y = norm.get(i).y * h;
            if (i == 0) path.moveTo(x, y);
            else
                path.lineTo(x, y);
        }
        // Closing here is what fills the shape when it is exported, even though the list already
        // ends on the first vertex.
        path.close();

        cv.drawPath(path, fillPaint);
    }


    private void drawVertexHandles(List<PointF> norm, int w, int h, Canvas cv, float handleSize) {
        // handleSize here is the scaled parameter, which hides the field measured in view pixels.
        for (int i = 0; i < norm.size(); i++) {
            float cx = norm.get(i).x * w;
            float cy = norm.get(i).y * h;
            linePaint.setColor(Color.parseColor("#FEDC24"));
            cv.drawCircle(cx, cy, handleSize / 2f, linePaint);
            linePaint.setColor(Color.WHITE);
            cv.drawCircle(cx, cy, handleSize / 4f, linePaint);
        }
    }

    private void drawSegmentLabels(List<PointF> norm,
                                   List<String> labels,
                                   int w, int h, Canvas cv) {

        linePaint.setColor(Color.WHITE);
        // Text size is 1/20 of the image width, e.g. 162 px for a 3240 px image; it stays on
        // linePaint afterwards but does not affect later line or circle drawing.
        linePaint.setTextSize(w / 20f);

        float textHeight = linePaint.getTextSize();

        for (int i = 1; i < norm.size(); i++) {
            float sx = norm.get(i - 1).x * w;
            float sy = norm.get(i - 1).y * h;
            float ex = norm.get(i).x * w;
            float ey = norm.get(i).y * h;

            float segLen = distance(sx, sy, ex, ey);
            String txt = labels.get(i);
            float txtLen = linePaint.measureText(txt);

            // 1. 沿线段建立路径
            path.reset();
            path.moveTo(sx, sy);
            path.lineTo(ex, ey);

            // 2. 让文字贴着路径画，就会顺着线的角度倾斜
            // hOffset 让字符“居中”
            float hOffset = (segLen - txtLen) / 2f;
            // vOffset 让字符/文字放在线稍上方一点
            float vOffset = -textHeight / 2f;
            // The text follows the edge from its start vertex to its end vertex, so its slant
            // matches the line. The horizontal offset centers it, e.g. (500 − 200) / 2 = 150 px
            // for a 500 px edge and 200 px of text, and the negative vertical offset lifts it half
            // a text height above the line.
            cv.drawTextOnPath(txt, path, hOffset, vOffset, linePaint);
        }
    }

    private float distance(float x1, float y1, float x2, float y2) {
        // Plain Euclidean distance; used both on screen pixels and on image pixels.
        float dx = x1 - x2, dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private String computeArea(float ratio) {
        List<PointF> points = new ArrayList<>();
        // Dividing both coordinates by ratio converts the points to real units before they go to
        // PolygonArea.polygonArea, so the result is in squared units.
        for (int i = 0; i < strokes.get(currentIndex).size(); i++) {
            PointF p = strokes.get(currentIndex).get(i);
            PointF p2 = new PointF();
            p2.x = p.x / ratio;
            p2.y = p.y / ratio;
            points.add(p2);
        }
        double area = PolygonArea.polygonArea(points);
        return ScreenUtils.formatNumber(area);
    }

    //左侧文字加角标，右侧图标
    private void drawAreaSummary(Bitmap bmp, String areaTxt) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(
                Paint.ANTI_ALIAS_FLAG
        );
        // Sizes come from the strip height; for h = 800 the text is about 153.8 px with its
        // baseline at about 307.7 px.
        paint.setTextSize(h / 5.2f);
        paint.setColor(Color.parseColor("#2F2F2F"));

        float txtWidth = paint.measureText("合计面积：");
        float txtMarginLeft = w * 0.01f;
        float textMarginTop = h / 5.2f * 2;
        canvas.drawText("合计面积：", txtMarginLeft, textMarginTop, paint);

        paint.setColor(Color.parseColor("#FEDC24"));
        canvas.drawText(areaTxt, txtMarginLeft + txtWidth, textMarginTop, paint);
        float areaTxtWidth = paint.measureText(areaTxt);

        //角标2
        float scriptTextWidth = h / 5.2f/2;
        // The trailing "2" is drawn at half the text size with its baseline raised by that size,
        // right after the area text, so it sits as a superscript marking squared units.
        paint.setTextSize(scriptTextWidth);

        canvas.drawText("2", txtMarginLeft + txtWidth + areaTxtWidth, textMarginTop-scriptTextWidth, paint);

        //右图标
        Resources res = App.context.getResources();
        // Loads the icon through the application context, so this method works even though it is
        // given only a bitmap.
        Bitmap base = BitmapFactory.decodeResource(res, R.drawable.ai_label_num);
        //缩放图标
        Bitmap scriptLabelIc = BitmapUtils.scaleToWidth(base, (int) (w * 0.2f));

        //图标的左边距
        int left = (int) (bmp.getWidth() - scriptLabelIc.getWidth() - txtMarginLeft);
        //图标的顶边距
        int top = (int) (textMarginTop - scriptLabelIc.getHeight() * 3 / 4f);
        canvas.drawBitmap(scriptLabelIc,
                left,
                top,
                null);
        // The icon is scaled to 20% of the strip width and right-aligned with the same 1% margin,
        // with its top three quarters of its height above the text baseline. The date and time
        // text is also right-aligned, with its baseline two text heights below the icon's bottom.
        int dateTimeTextSize = (int) (h / 8f);
        paint.setTextSize(dateTimeTextSize);
        paint.setColor(Color.parseColor("#717171"));
        String dateTime = DateTimeUtils.getNowDateTimeMinute();
        float dateTimeWidth = paint.measureText(dateTime);
        //日期的left边距
        float dateTimeLeft = w - dateTimeWidth - txtMarginLeft;
        //日期的top边距
        int dateTimeTop = (top + scriptLabelIc.getHeight() + dateTimeTextSize * 2);
        canvas.drawText(dateTime, dateTimeLeft, dateTimeTop, paint);

    }
    //endregion

}
