/*
 * Renders an ARCore camera view and lets the user tap points on detected planes to outline a
 * region, then reports its area. Each frame, onDrawFrame updates the session and hit-tests the
 * current MotionEvent against planes to get a candidate anchor (lastAnchor). When TapQueue yields
 * a tap, the candidate is appended to the shared anchors list, which must be supplied through
 * setAnchorList before drawing starts. Once the candidate lands close enough to the first point in
 * flattened coordinates, the first anchor is re-added to close the outline, and the area goes to
 * ArCallback. computePolygon fits a plane to the anchor positions with OpenCV helpers and rotates
 * the points into 2D coordinates, which both the closing test and the shoelace area use. Segment
 * length labels are drawn only when the segment midpoint lies in front of the camera.
 */
package com.gp.arruler;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.common.util.ScreenUtils;
import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.gp.arruler.callback.ArCallback;
import com.gp.arruler.gl.BackgroundRenderer;
import com.gp.arruler.gl.ObjectRenderer;
import com.gp.arruler.render.DrawModes;
import com.gp.arruler.render.GeometryHelper;
import com.gp.arruler.render.LabelRenderer;
import com.gp.arruler.render.LineRenderer;
import com.gp.arruler.render.LineRenderer2;
import com.gp.arruler.session.ArSessionManager;
import com.gp.arruler.session.DisplayGeometry;
import com.gp.arruler.session.TapQueue;
import com.dortevel.opencv.GeometryUtil;
import com.dortevel.opencv.NativeLibraryLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class ArAreaSurface extends GLSurfaceView implements GLSurfaceView.Renderer {
    private static final String TAG = ArAreaSurface.class.getSimpleName();
    /**
     * Holds the view size from onSurfaceChanged and applies it to the session each frame; its
     * listener follows resume and pause.
     */
    private DisplayGeometry backgroundRenderer;
    private BackgroundRenderer cameraFeed;
    private ObjectRenderer planeRenderer;   //平面渲染
    private Session session;
    /**
     * Supplied by the caller and used both as the data and as the lock for every change; after
     * closing, the last element is the same Anchor object as the first.
     */
    private List<Anchor> anchors;
    /**
     * Anchor from the most recent successful hit test; it becomes a stored point only when a tap
     * is taken, otherwise it is detached when the next hit replaces it.
     */
    private Anchor lastAnchor;
    private LineRenderer2 lineRenderer;
    private LabelRenderer labelRenderer;
    private LineRenderer pointRenderer;
    /**
     * Its screen position is hit-tested on every frame, not only when a tap arrives.
     */
    private MotionEvent motionEvent;
    private TapQueue tapHelper;
    private ArCallback rulerCallback;
    private Point touchPoint;
    /**
     * Volatile because it is written on the render thread and read through hasHitPlane().
     */
    private volatile boolean hasHitPlane = false;
    /**
     * Set when the outline closes and then blocks new points and the preview segment; only
     * updateClosedState can set it back to false.
     */
    private boolean isClosed = false;

    private volatile TrackingState trackingState;


    public ArAreaSurface(Context context) {
        this(context, null);
    }

    public ArAreaSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureView();
    }

    private void configureView() {
        // GLSurfaceView needs the client version and config chooser before setRenderer, and
        // setRenderMode only after it, so this order is required.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        //设置GLSurfaceView的颜色缓冲区格式
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // OpenCV's native library must be loaded before the first Mat of the outline math.
        NativeLibraryLoader.load();
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        backgroundRenderer = new DisplayGeometry(getContext());
        cameraFeed = new BackgroundRenderer();
        planeRenderer = new ObjectRenderer();
        lineRenderer = new LineRenderer2();
        labelRenderer = new LabelRenderer();
        pointRenderer = new LineRenderer();
        // These init calls need a live GL context, so they run here on the GL thread rather than
        // in the constructor.
        cameraFeed.init(getContext());
        planeRenderer.init(getContext());
        lineRenderer.init(getContext());
        labelRenderer.init(getContext());
        pointRenderer.init(getContext());
        // Until the session exists, onDrawFrame only clears the screen.
        session = ArSessionManager.getInstance().createSession(getContext());
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        backgroundRenderer.setViewSize(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The clear runs before the early return, so a missing session or callback shows the clear
        // color instead of stale content.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (session == null || rulerCallback == null) {
            return;
        }
        backgroundRenderer.applyGeometry(session);
        try {
            // The camera texture has to be bound before session.update so that the frame's image
            // goes into the texture cameraFeed draws.
            session.setCameraTextureName(cameraFeed.getTextureId());
            Frame frame = session.update();
            cameraFeed.draw(frame);
            Camera camera = frame.getCamera();
            float[] viewMatrix = new float[16];
            float[] projectMatrix = new float[16];
            camera.getViewMatrix(viewMatrix, 0);
            // Near and far clip planes are 0.1 and 10 in ARCore's meter units, so geometry beyond
            // 10 m is clipped.
            camera.getProjectionMatrix(projectMatrix, 0, 0.1f, 10.0f);
            trackingState = camera.getTrackingState();
            // While tracking is lost, only the camera image is drawn and the tap queue is not
            // read.
            if (trackingState != TrackingState.TRACKING) {
                rulerCallback.showPrompt(true, "状态丢失");
                return;
            }
            // Updates lastAnchor and hasHitPlane for the rest of this frame.
            hitTestPlanes(frame, viewMatrix, projectMatrix);
            if (!hasHitPlane) {
                //没有命中平面
                //只绘制已存的点
                drawAnchorsForCamera(viewMatrix, projectMatrix, camera);
                return;
            }
            // releaseIfUnused locks the same list; Java locks are reentrant, so nesting on the
            // render thread does not deadlock.
            synchronized (anchors) {
                // takeTap is evaluated before the isClosed check, so it is called on every frame
                // that hits a plane, even after closing.
                if (tapHelper.takeTap() != null && !isClosed) {
                    //限制最大点个数
                    if (anchors.size() >= 100) {
                        anchors.remove(0);
                        anchors.remove(0);
                    }
                    if (lastAnchor != null) {
                        //加入测量点
                        if (anchors.size() > 0) {
                            //判断是否形成闭合区间
                            boolean isHorizontal = false;
                            boolean isVertical = false;
                            // Closing is tested only when at least three points are stored, so the
                            // candidate would be a fourth vertex.
                            if (anchors.size() > 2) {
                                // computePolygon puts the candidate in the last row, so the first
                                // and last entries are the first stored point and the candidate.
                                List<PointF> polygon = computePolygon(lastAnchor.getPose());
                                PointF pointF = polygon.get(0);
                                PointF last = polygon.get(polygon.size() - 1);
                                System.out.println("qglog first=" + pointF + " curr=" + last);
                                // Both flattened coordinates must be within 0.05 of the first
                                // point, e.g. first (0, 0) and candidate (0.03, -0.04) closes, but
                                // (0.03, 0.06) does not.
                                if (Math.abs(pointF.x - last.x) < 0.05f) {
                                    isHorizontal = true;
                                }
                                if (Math.abs(pointF.y - last.y) < 0.05f) {
                                    isVertical = true;
                                }
                            }
                            if (isHorizontal && isVertical) {
                                // The first Anchor object is re-added instead of the candidate, so
                                // the outline ends exactly on its start; the candidate stays
                                // outside the list and is detached when the next hit replaces it.
                                anchors.add(anchors.get(0));
                                isClosed = true;
                            } else {
                                anchors.add(lastAnchor);
                            }
                        } else {
                            anchors.add(lastAnchor);
                        }
                        System.out.println("qglog mAnchorList.size=" + anchors.size());
                        // The pose dump below is diagnostic output only; nothing after it reads
                        // those values.
                        if (isClosed) {
                            //打印
                            for (int i = 0; i < anchors.size(); i++) {
                                Anchor anchor = anchors.get(i);
                                Pose anchorPose = anchor.getPose();
                                float[] xAxis = anchorPose.getXAxis();
                                float[] yAxis = anchorPose.getYAxis();
                                float[] zAxis = anchorPose.getZAxis();
                                Pose inverse = anchorPose.inverse();
                                float[] xAxis2 = inverse.getXAxis();
                                float[] yAxis2 = inverse.getYAxis();
                                float[] zAxis2 = inverse.getZAxis();

                                Pose cameraPose = camera.getPose();
                                float[] xAxis1 = cameraPose.getXAxis();
                                float[] yAxis1 = cameraPose.getYAxis();
                                float[] zAxis1 = cameraPose.getZAxis();

                                System.out.println("ArPose Camera x=" + cameraPose.tx() + " y=" + cameraPose.ty() + " z=" + cameraPose.tz()
                                        + " xAxis=" + formatArray(xAxis1) + " yAxis=" + formatArray(yAxis1) + " zAxis=" + formatArray(zAxis1));

                                System.out.println("ArPose x=" + anchorPose.tx() + " y=" + anchorPose.ty() + " z=" + anchorPose.tz()
                                        + " xAxis=" + formatArray(xAxis) + " yAxis=" + formatArray(yAxis) + " zAxis=" + formatArray(zAxis));

                                System.out.println("ArPose inverse x=" + inverse.tx() + " y=" + inverse.ty() + " z=" + inverse.tz()
                                        + " xAxis=" + formatArray(xAxis2) + " yAxis=" + formatArray(yAxis2) + " zAxis=" + formatArray(zAxis2));
                            }
                            System.out.println("ArCamera viewMatrix=" + formatArray(viewMatrix) + " projectMatrix=" + formatArray(projectMatrix));

                            // The start point now appears twice, so the last edge has zero length
                            // and adds nothing to the shoelace sum.
                            List<PointF> polygon = getAnchorPolygon();
                            double area = polygonArea(polygon);
                            // polygonArea scales by 10000, so with meter coordinates the value is
                            // in cm²; 10000 or more is divided down to m², e.g. 25000 is shown as
                            // 2.5 m².
                            if (area < 10000) {
                                String s = ScreenUtils.formatArea(area);
                                rulerCallback.showResult(s + "cm²");
                            } else {
                                String s = ScreenUtils.formatArea(area / 10000);
                                rulerCallback.showResult(s + "m²");
                            }
                        }
                    }
                }
                int anchorSize = anchors.size();
                drawAnchorsForCamera(viewMatrix, projectMatrix, camera);
                //绘制刚加入的这个锚点
                Anchor cAnchor;
                // Marks the newest stored point; while the outline is open, a preview segment runs
                // from it to the current hit, or to the first point when the hit would close the
                // outline.
                if (anchors.size() > 0) {
                    cAnchor = anchors.get(anchorSize - 1);
                    float[] pos0 = new float[3];
                    cAnchor.getPose().getTranslation(pos0, 0);
                    lineRenderer.drawPoint(pos0, viewMatrix, projectMatrix);
                    lineRenderer.setDrawMode(0);
                    if (!isClosed) {
                        float[] fromCenter = pos0;
                        float[] toCenter = new float[3];
                        boolean isHorizontal = false;
                        boolean isVertical = false;
                        // Repeats the tap-time closing test on every frame so the preview snaps to
                        // the start exactly when a tap would close the outline.
                        if (anchors.size() > 2) {
                            List<PointF> polygon = computePolygon(lastAnchor.getPose());
                            PointF pointF = polygon.get(0);
                            PointF last = polygon.get(polygon.size() - 1);
                            if (Math.abs(pointF.x - last.x) < 0.05f) {
                                isHorizontal = true;
                            }
                            if (Math.abs(pointF.y - last.y) < 0.05f) {
                                isVertical = true;
                            }
                        }
                        if (isHorizontal && isVertical) {
                            //可以闭合
                            anchors.get(0).getPose().getTranslation(toCenter, 0);
                        } else {
                            //不可闭合
                            lastAnchor.getPose().getTranslation(toCenter, 0);
                        }
                        // Draw mode 0 marks the preview, while stored segments use mode 1.
                        drawMeasureLabel(0, fromCenter, toCenter, viewMatrix, projectMatrix, true, camera.getPose());
                    }
                }
            }
        } catch (CameraNotAvailableException e) {
            e.printStackTrace();
        }
    }


    private void drawAnchorsForCamera(float[] viewMatrix, float[] projectMatrix, Camera camera) {
        drawAnchorSegments(viewMatrix, projectMatrix, camera.getPose());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The renderers are created in onSurfaceCreated, so a resume before the first surface
        // finds null here.
        if (backgroundRenderer != null) {
            backgroundRenderer.registerListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (backgroundRenderer != null) {
            backgroundRenderer.unregisterListener();
        }
    }

    /**
     * Must be called before rendering starts, because the render thread reads and locks this list.
     */
    public void setAnchorList(List<Anchor> anchorList) {
        this.anchors = anchorList;
    }

    public int getAnchorListSize() {
        return anchors.size();
    }


    /**
     * Uses only the first hit on a plane whose polygon contains the hit pose, and creates a new
     * anchor on every frame with such a hit. The previous candidate is detached unless it was
     * stored.
     */
    public void hitTestPlanes(Frame frame, float[] viewMatrix, float[] projectMatrix) {
        Anchor pointAnchor = null;
        List<HitResult> hitResultList = frame.hitTest(motionEvent);
        for (HitResult result : hitResultList) {
            Trackable trackable = result.getTrackable();
            if (trackable instanceof Plane) {
                Plane plane = (Plane) trackable;
                if (plane.isPoseInPolygon(result.getHitPose())) {
                    // lastAnchor is replaced before the old one is released, so it never points at
                    // a detached anchor.
                    Anchor previous = lastAnchor;
                    pointAnchor = result.createAnchor();
                    lastAnchor = pointAnchor;
                    releaseIfUnused(previous);
                    break;
                }
            }
        }
        // The candidate marker is drawn only while the outline is open.
        if (pointAnchor != null && !isClosed) {
            float[] modelMatrix = new float[16];
            pointAnchor.getPose().toMatrix(modelMatrix, 0);
            planeRenderer.draw(modelMatrix, viewMatrix, projectMatrix);
            planeRenderer.flush();
        }
        hasHitPlane = (pointAnchor != null);
        // The prompt is shown when no plane was hit and hidden otherwise.
        rulerCallback.showPrompt(pointAnchor == null, "检测平面，锚点失败");
    }

    /**
     * Stored anchors stay attached; only a candidate that was never tapped gets detached.
     */
    private void releaseIfUnused(Anchor anchor) {
        if (anchor == null) {
            return;
        }
        synchronized (anchors) {
            if (!anchors.contains(anchor)) {
                anchor.detach();
            }
        }
    }

    private void drawAnchorSegments(float[] viewMatrix, float[] projectMatrix, Pose cPose) {
        // Consecutive pairs only, so n points give n-1 segments; after closing, the last pair ends
        // on the first point and draws the closing edge.
        for (int i = 1; i < anchors.size(); i++) {
            Anchor hitResult0 = anchors.get(i - 1);
            Anchor hitResult1 = anchors.get(i);
            drawMeasureLabel(1, hitResult0.getPose().getTranslation(), hitResult1.getPose().getTranslation(), viewMatrix, projectMatrix, true, cPose);
        }
    }

    /**
     * Both callers pass true for isHorizontal, so a label is always considered. The length is the
     * Euclidean distance times 100 with two decimals, e.g. from (0, 0, 0) to (0.3, 0, 0.4) gives
     * 0.5 and "50.00cm".
     */
    private void drawMeasureLabel(@DrawModes.DrawMode int drawMode, float[] from, float[] to, float[] viewMatrix, float[] projectMatrix, boolean isHorizontal, Pose cPose) {
        pointRenderer.drawLine(viewMatrix, projectMatrix, from, to);
        pointRenderer.setStyle(0xFFFFFFFF, 10);
        if (!isHorizontal) {
            return;
        }
        double yLength = from[1] - to[1];
        double xLength = from[0] - to[0];
        double zLength = from[2] - to[2];
        double tLenghth = Math.sqrt(xLength * xLength + yLength * yLength + zLength * zLength);
        DecimalFormat format = new DecimalFormat("0.00");
        String length = format.format(tLenghth * 100) + "cm";
        if (isFacingCamera(from, to, cPose)) {
            labelRenderer.drawLabel(from, to, viewMatrix, projectMatrix, length, drawMode);
        }
        labelRenderer.flush();
    }

    private boolean isFacingCamera(float[] from, float[] to, Pose cPose) {
        //线段中点位置
        float[] rectCenter = new float[]{
                (to[0] + from[0]) / 2 - cPose.tx(), (to[1] + from[1]) / 2 - cPose.ty(), ((to[2] + from[2]) / 2) - cPose.tz()
        };

        // With w = 0, the camera pose matrix maps this vector to the camera's forward direction in
        // world space, without the translation.
        float[] vectors = new float[]{0, 0, -1, 0};
        float[] forward = new float[4];
        float[] temp = new float[16];
        cPose.toMatrix(temp, 0);
        Matrix.multiplyMV(forward, 0, temp, 0, vectors, 0);
        // The sign of the dot product between the camera-to-midpoint vector and that direction
        // decides visibility.
        float dotProduct = GeometryHelper.dot(rectCenter, forward);
        // Positive means the midpoint is ahead of the camera; a midpoint behind it or exactly to
        // its side gets no label.
        return dotProduct > 0.f;
    }

    public void setPoint(Point point2d) {
        touchPoint = point2d;
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    public void setTapHelper(TapQueue tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setArRulerCallBack(ArCallback callback) {
        this.rulerCallback = callback;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public boolean hasHitPlane() {
        return hasHitPlane;
    }

    /**
     * Shoelace formula over the vertices in list order, wrapping back to the first. Half the
     * absolute sum is multiplied by 10000, e.g. the unit square (0,0), (1,0), (1,1), (0,1) gives a
     * sum of 2, half of 1, and returns 10000. Empty or one-point lists return 0.
     */
    public double polygonArea(List<PointF> points) {
        double area = 0;
        for (int i = 0; i < points.size(); i++) {
            area += points.get(i).x * points.get((i + 1) % points.size()).y
                    - points.get((i + 1) % points.size()).x * points.get(i).y;
        }
        return Math.abs(area / 2.0 * 10000);
    }


    /**
     * Counts as closed with at least four entries whose first and last anchors have exactly equal
     * x and z translation; y is ignored. That equality holds when the last entry is the first
     * Anchor object itself, as the closing step adds.
     */
    public void updateClosedState() {
        if (anchors.size() < 4) {
            isClosed = false;
        } else {
            Anchor anchor0 = anchors.get(0);
            Anchor anchor1 = anchors.get(anchors.size() - 1);
            Pose cPose = anchor0.getPose();
            Pose lastPose = anchor1.getPose();
            if (cPose.tx() == lastPose.tx() && cPose.tz() == lastPose.tz()) {
                isClosed = true;
            } else {
                isClosed = false;
            }
        }
    }

    public boolean getIsClose() {
        return isClosed;
    }

    /**
     * Flattens only the stored points, with no candidate row.
     */
    public List<PointF> getAnchorPolygon() {
        return computePolygon(null);
    }

    /**
     * One row per stored anchor, plus a final row for nextPose when given, so row 0 is always the
     * first stored point and the candidate is always last.
     */
    private List<PointF> computePolygon(Pose nextPose) {
        int numPoints = anchors.size();
        if (nextPose != null) {
            numPoints += 1;
        }
        Mat points = Mat.zeros(numPoints, 3, CvType.CV_32FC1);
        for (int j = 0; j < anchors.size(); j++) {
            Pose pose = anchors.get(j).getPose();
            float[] pos = {pose.tx(), pose.ty(), pose.tz()};
            points.put(j, 0, pos);
        }
        if (nextPose != null) {
            float[] pos = {nextPose.tx(), nextPose.ty(), nextPose.tz()};
            //更新最后一个点
            points.put(numPoints - 1, 0, pos);
        }
        logMat("points", points);
        Mat center = new Mat();
        // center is filled here and later passed to rotateVectors with the projected points.
        GeometryUtil.alignCenter(points, center);
        logMat("center", center);
        Mat plane = new Mat();
        GeometryUtil.computePlaneFit(points, plane);
        logMat("plane", plane);
        Mat projections = new Mat();
        GeometryUtil.projectOntoPlane(points, plane, projections);
        logMat("projections", projections);
        // The first column of the fitted plane, as a row, keeps its first three values as the
        // direction that is rotated onto the y axis (0, 1, 0).
        Mat from = plane.col(0).t().colRange(0, 3);
        logMat("from", from);
        Mat to = new Mat(1, 3, CvType.CV_32FC1);
        float[] toData = {0f, 1f, 0f};
        to.put(0, 0, toData);
        logMat("to", to);
        Mat matrix = new Mat();
        GeometryUtil.applyRotationMatrix(from, to, matrix);
        logMat("matrix", matrix);
        Mat results = new Mat();
        GeometryUtil.rotateVectors(projections, center, matrix, results);
        logMat("results", results);
        List<PointF> polygon = new ArrayList<>();
        // Each result row becomes a 2D point from columns 0 and 2, dropping column 1, the y axis
        // that the plane direction was rotated onto.
        for (int j = 0; j < results.rows(); j++) {
            PointF pointF = new PointF();
            float[] temp = new float[1];
            results.get(j, 0, temp);
            pointF.x = temp[0];
            results.get(j, 2, temp);
            pointF.y = temp[0];
            polygon.add(pointF);
        }
        return polygon;
    }

    /**
     * Prints every element row by row to the debug log; multi-channel elements print as tuples in
     * parentheses, e.g. a 1x2 single-channel Mat prints [[1.0, 2.0]].
     */
    private static void logMat(String msg, Mat mat) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int r = 0; r < mat.rows(); r++) {
            sb.append("[");
            for (int c = 0; c < mat.cols(); c++) {
                double[] val = mat.get(r, c);
                if (val.length > 1) {
                    sb.append("(");
                    for (int j = 0; j < val.length; j++) {
                        sb.append(val[j]);
                        if (j < val.length - 1) {
                            sb.append(",");
                        }
                    }
                    sb.append(")");
                } else {
                    sb.append(val[0]);
                }
                if (c < (mat.cols() - 1)) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            if (r < (mat.rows() - 1)) {
                sb.append(", ");
            }
        }
        sb.append("]");
        Log.d(TAG + "xxx", msg + ": " + sb.toString());
    }

    /**
     * Joins values with commas and no spaces inside brackets, e.g. {1, 2} prints [1.0,2.0].
     */
    private static String formatArray(float[] value) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < value.length; i++) {
            sb.append(value[i]);
            if (i != value.length - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }


}
