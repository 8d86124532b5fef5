/*
 * Renders the ARCore camera feed in a GLSurfaceView and lets the user trace an outline of anchors
 * on detected planes, then raise it into a prism whose height follows device tilt and report its
 * volume. Each frame, onDrawFrame updates the session, hit-tests the host's stored MotionEvent to
 * move a preview anchor, and on a queued tap commits it to the host-supplied anchors list. When
 * the tapped point, flattened together with the committed ones by projectAnchors, lands within
 * 0.05 of the first point on both axes, the first anchor is appended again, closed is set and the
 * orientation sensor starts driving heightOffset. Closed frames draw base, top and vertical edges,
 * and with showVolume they multiply the flattened base area by the height and pass the result to
 * the callback. The callback, tap queue, motion event and anchor list must be set before tracked
 * frames run.
 */
package com.gp.arruler;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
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
import com.gp.arruler.callback.ArCallback;
import com.gp.arruler.gl.BackgroundRenderer;
import com.gp.arruler.gl.ObjectRenderer;
import com.gp.arruler.render.AreaRenderer;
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
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class ArVolumeSurface extends GLSurfaceView implements SensorEventListener, GLSurfaceView.Renderer {

    private static final String TAG = ArVolumeSurface.class.getSimpleName();
    private Session session;
    private DisplayGeometry displayRotationHelper;
    private BackgroundRenderer backgroundRenderer;
    private ObjectRenderer objectRenderer;
    private LineRenderer2 segmentRenderer;
    private LineRenderer lineRenderer;
    private LabelRenderer labelRenderer;
    private AreaRenderer polygonRenderer;
    private ArCallback arRulerCallBack;
    /**
     * Latest anchor at the plane hit under the stored motion event; it is replaced on each frame
     * that hits, and the old one is detached unless it was already committed to anchors.
     */
    private Anchor currentAnchor;
    /**
     * Committed outline vertices in tap order, held by reference from the host; after closing, the
     * last entry is the first anchor object again. Tap handling synchronizes on this list.
     */
    private List<Anchor> anchors;

    /**
     * Supplies queued taps; onDrawFrame takes at most one per frame, and only on frames with a
     * plane hit.
     */
    private TapQueue tapHelper;
    private Point point;
    /**
     * Used for the hit test on every open-outline frame, so the preview anchor follows whatever
     * event the host last set, not only taps.
     */
    private MotionEvent motionEvent;
    /**
     * Volatile because these are written on the GL thread and read through the public getters from
     * other threads.
     */
    private volatile TrackingState trackingState;
    private volatile boolean hasHitAnchor = false;
    /**
     * Set when a tap passes the closure test or by updateClosedState; while true, onDrawFrame
     * skips hit testing and tap handling and only draws the extruded shape.
     */
    private boolean closed = false;

    private Context context;
    private SensorManager sensorManager;
    /**
     * Pitch at the first orientation event after closing; 0 means not captured yet, so a genuine
     * reading of exactly 0 is captured again on the next event.
     */
    private float startSensorY = 0;
    private float currentSensorY = 0;
    /**
     * Height of the top face above the base in pose units, recomputed on each closed frame as the
     * pitch change divided by 50.
     */
    private float heightOffset = 0;

    /**
     * Set true on closing so closed frames add the sensor-derived height; showVolume additionally
     * turns on the volume readout.
     */
    public boolean useSensorHeight = false;
    public boolean showVolume = false;

    public ArVolumeSurface(Context context) {
        this(context, null);
    }

    public ArVolumeSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for the sensor service lookup in registerSensor.
        this.context = context;
        setupGlView();
    }



    /**
     * Requests GLES 2.0 and RGBA8888 with a 16-bit depth buffer and no stencil, and keeps the EGL
     * context across pauses so the renderer objects built in onSurfaceCreated stay valid. These
     * settings must come before setRenderer, and continuous mode polls the session every frame.
     */
    private void setupGlView() {
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Runs on the GL thread: every renderer builds its GL objects here, and the session is
     * obtained last; if the manager returns null, onDrawFrame only clears the screen.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // OpenCV's native library must be loaded before the first Mat of the outline math.
        NativeLibraryLoader.load();
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        displayRotationHelper = new DisplayGeometry(getContext());
        backgroundRenderer = new BackgroundRenderer();
        objectRenderer = new ObjectRenderer();
        segmentRenderer = new LineRenderer2();
        labelRenderer = new LabelRenderer();
        lineRenderer = new LineRenderer();
        polygonRenderer = new AreaRenderer();

        backgroundRenderer.createOnGlThread(getContext());
        objectRenderer.createOnGlThread(getContext());
        segmentRenderer.createOnGlThread(getContext());
        labelRenderer.createOnGlThread(getContext());
        lineRenderer.createOnGlThread(getContext());
        polygonRenderer.createOnGlThread(getContext());
        session = ArSessionManager.getInstance().createSession(getContext());
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The view size is recorded for displayRotationHelper, which onDrawFrame applies to the
        // session before each update.
        displayRotationHelper.setViewSize(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Each frame clears the screen, updates the session and draws the camera image. It then takes
     * either the closed path (extruded shape and optional volume) or the open path (hit test, at
     * most one tap, the outline and a rubber-band segment). Any exception is printed and ends the
     * frame.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Without a session or a callback only the clear happens, since prompts and results go
        // through the callback.
        if (session == null || arRulerCallBack == null) {
            return;
        }
        displayRotationHelper.applyGeometry(session);
        try {
            // The camera texture must be set before update() so the frame's image lands in the
            // background renderer's texture.
            session.setCameraTextureName(backgroundRenderer.getTextureId());
            Frame frame = session.update();
            backgroundRenderer.draw(frame);
            Camera camera = frame.getCamera();

            float[] viewmtx = new float[16];
            float[] projmtx = new float[16];
            camera.getViewMatrix(viewmtx, 0);
            // Near and far clip planes of 0.1 and 10 pose units.
            camera.getProjectionMatrix(projmtx, 0, 0.1f, 10.0f);
            trackingState = camera.getTrackingState();
            // While tracking is lost, only the camera background is drawn and taps stay
            // unconsumed.
            if (trackingState != TrackingState.TRACKING) {
                arRulerCallBack.showPrompt(true, "状态丢失");
                return;
            }
            if (closed) {
                if (useSensorHeight) {
                    updateHeight(frame);
                }
                drawWithCamera(viewmtx, projmtx, camera);
                if (showVolume) {
                    // The base outline is flattened to 2D, including the repeated first anchor,
                    // which adds a zero-length edge and does not change the area.
                    List<PointF> points = getProjectedPoints();
                    double area = calculateArea(points);

                    float[] bottomPoint = new float[3];
                    anchors.get(0).getPose().getTranslation(bottomPoint, 0);

                    // The top point is the base point shifted straight up by heightOffset, so the
                    // height reduces to the absolute value of heightOffset; for example, 0.3 gives
                    // 0.3.
                    float[] toppoint = new float[3];
                    toppoint[0] = bottomPoint[0];
                    toppoint[1] = bottomPoint[1] + heightOffset;
                    toppoint[2] = bottomPoint[2];

                    double dx = bottomPoint[0] - toppoint[0];
                    double dy = bottomPoint[1] - toppoint[1];
                    double dz = bottomPoint[2] - toppoint[2];
                    double height = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    // Area times height scaled by 100; for example, 2000 × 30 = 60000, shown as
                    // cm³. From 1000000 upward it is divided down to m³, so 2500000 shows as 2.5.
                    double volume = area * (height * 100);
                    if (volume < 1000000) {
                        arRulerCallBack.showResult(ScreenUtils.format(volume) + "cm³");
                    } else {
                        arRulerCallBack.showResult(ScreenUtils.format(volume / 1000000) + "m³");
                    }

                }
                arRulerCallBack.showPrompt(true, "close");
                return;
            }

            // Moves currentAnchor to the current plane hit, draws its marker and sets
            // hasHitAnchor.
            placeAnchor(frame, viewmtx, projmtx);

            // With no plane hit, only the committed outline is drawn; the tap queue is not read,
            // so a pending tap waits for a frame that hits.
            if (!hasHitAnchor) {
                drawWithCamera(viewmtx, projmtx, camera);
                return;
            }

            synchronized (anchors) {
                if (tapHelper.takeTap() != null) {
                    // At 100 anchors the two oldest are removed before adding, which caps the list
                    // size.
                    if (anchors.size() >= 100) {
                        anchors.remove(0);
                        anchors.remove(0);
                    }

                    if (currentAnchor != null) {
                        if (anchors.size() > 0) {
                            boolean qianzhongheng_closed = false;
                            boolean houzhongheng_closed = false;
                            // The closure test needs at least three committed anchors. All of them
                            // plus the current hit are flattened, and the hit (last row) must be
                            // within 0.05 of the first point on both 2D axes; for example, first
                            // (0.10, 0.20) and hit (0.13, 0.18) closes.
                            if (anchors.size() > 2) {
                                List<PointF> ps = projectAnchors(currentAnchor.getPose());
                                PointF first = ps.get(0);
                                PointF last = ps.get(ps.size() - 1);
                                System.out.println("qglog first=" + first + " curr=" + last);

                                if (Math.abs(first.x - last.x) < 0.05)
                                    qianzhongheng_closed = true;
                                if (Math.abs(first.y - last.y) < 0.05)
                                    houzhongheng_closed = true;
                            }
                            if (qianzhongheng_closed && houzhongheng_closed) {
                                // The first anchor object itself is appended so the outline ends
                                // exactly at its start, which the equality test in
                                // updateClosedState also relies on; from here the sensor feeds
                                // heightOffset.
                                anchors.add(anchors.get(0));
                                closed = true;
                                useSensorHeight = true;
                                registerSensor();
                            } else {
                                anchors.add(currentAnchor);
                            }
                        } else {
                            anchors.add(currentAnchor);
                        }
                    }
                }

                drawWithCamera(viewmtx, projmtx, camera);
                // Needs at least one committed anchor; before the first tap, the resulting
                // exception ends the frame in the outer catch.
                Anchor lastanchor = anchors.get(anchors.size() - 1);
                float[] start = new float[3];
                lastanchor.getPose().getTranslation(start, 0);

                segmentRenderer.draw(start, viewmtx, projmtx);
                segmentRenderer.setLineWidth(0);
                // While the outline is open, a rubber-band segment with its length label runs from
                // the last anchor to the current hit. It snaps to the first anchor when the same
                // closure test passes, previewing where the outline will close.
                if (!closed) {
                    float[] last = new float[3];
                    boolean qianzhongheng_closed = false;
                    boolean houzhongheng_closed = false;
                    if (anchors.size() > 2) {
                        List<PointF> ps = projectAnchors(currentAnchor.getPose());
                        PointF first = ps.get(0);
                        PointF curr = ps.get(ps.size() - 1);
                        if (Math.abs(first.x - curr.x) < 0.05)
                            qianzhongheng_closed = true;
                        if (Math.abs(first.y - curr.y) < 0.05)
                            houzhongheng_closed = true;
                    }
                    if (qianzhongheng_closed && houzhongheng_closed) {
                        anchors.get(0).getPose().getTranslation(last, 0);
                    } else {
                        currentAnchor.getPose().getTranslation(last, 0);
                    }
                    drawSegment(start, last, viewmtx, projmtx, true, camera.getPose(), false, 0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The frame argument is not read. abs makes the offset non-negative whichever way the device
     * tilts; for example, start -40 and current -65 give 25 / 50 = 0.5.
     */
    public void updateHeight(Frame frame) {
        heightOffset = Math.abs(startSensorY - currentSensorY) / 50;
        if (heightOffset < 0)
            heightOffset = 0;
    }

    private void drawWithCamera(float[] viewmtx, float[] projmtx, Camera camera) {
        drawMeasurement(viewmtx, projmtx, camera.getPose());
    }

    @Override
    public void onResume() {
        super.onResume();
        // displayRotationHelper exists only after onSurfaceCreated, so a resume before the surface
        // is created registers nothing.
        if (displayRotationHelper != null) {
            displayRotationHelper.registerListener();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (displayRotationHelper != null) {
            displayRotationHelper.unregisterListener();
        }
    }

    /**
     * Only the sensor is released; closed, the flags and the anchors stay as they are.
     */
    public void stopMeasuring() {
        unregisterSensor();
    }

    /**
     * The list is kept by reference, so the host and the GL thread share and mutate the same
     * instance.
     */
    public void setAnchorList(List<Anchor> list) {
        anchors = list;
    }

    public int getAnchorListSize() {
        return anchors.size();
    }

    public List<Anchor> getAnchorList() {
        return anchors;
    }

    //命中主平面场景
    public void placeAnchor(Frame frame, float[] viewmtx, float[] projmtx) {
        //hitTest
        List<HitResult> hitResultList = frame.hitTest(motionEvent);
        // Hits come from the stored motion event; the first (nearest) one inside a plane's polygon
        // wins, and any later ones are ignored.
        Anchor awayAnchor = null;
        for (HitResult hit : hitResultList) {
            Trackable trackable = hit.getTrackable();

            //只接受落在可跟踪平面多边形内部的命中点
            if (trackable instanceof Plane
                    && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())
            ) {
                //通过击中点创建的anchor
                awayAnchor = hit.createAnchor();
                // The previous preview anchor is detached only if it was never committed, so
                // committed vertices keep tracking.
                if (currentAnchor != null) {

                    boolean sign = false;
                    for (Anchor anchor : anchors) {
                        if (anchor.equals(currentAnchor)) {
                            sign = true;
                        }
                    }
                    if (!sign) {
                        currentAnchor.detach();
                    }
                }
                currentAnchor = awayAnchor;
                break;
            }
        }

        //命中平面时绘制锚点模型
        if (awayAnchor != null && !closed) {
            // The hit pose, as a model matrix, places the anchor marker model.
            float[] matrix = new float[16];
            awayAnchor.getPose().toMatrix(matrix, 0);
            objectRenderer.draw(matrix, viewmtx, projmtx);
            objectRenderer.finish();

            float[] translation = new float[3];
            awayAnchor.getPose().getTranslation(translation, 0);
        }
        // The prompt shows on frames without a hit and is cleared on frames with one.
        hasHitAnchor = (awayAnchor != null);
        arRulerCallBack.showPrompt(awayAnchor == null, "检测平面，锚点失败");
    }

    /**
     * Draws each consecutive anchor pair as a base edge, so fewer than two anchors draw no edges.
     * With showVolume or after closing, it also draws the top ring raised by heightOffset, one
     * vertical edge per anchor, and the top face.
     */
    private void drawMeasurement(float[] viewmtx, float[] projmtx, Pose camerapose) {
        for (int index = 1; index < anchors.size(); index++) {
            Pose pose0 = anchors.get(index - 1).getPose();
            Pose pose1 = anchors.get(index).getPose();

            float[] start = new float[3];
            pose0.getTranslation(start, 0);

            float[] end = new float[3];
            pose1.getTranslation(end, 0);

            // Edge styles: with showVolume, unlabeled edges with side walls; otherwise, labeled
            // edges while open and unlabeled walled edges once useSensorHeight is set.
            if (showVolume) {
                drawSegment(start, end, viewmtx, projmtx, false, camerapose, true, heightOffset);
            } else {
                boolean isPlane = !useSensorHeight;
                drawSegment(start, end, viewmtx, projmtx, isPlane, camerapose, useSensorHeight, heightOffset);
            }
        }

        if (useSensorHeight || showVolume) {
            for (int index = 1; index < anchors.size(); index++) {
                Anchor pose0 = anchors.get(index - 1);
                Anchor pose1 = anchors.get(index);

                float[] a = new float[3];
                pose0.getPose().getTranslation(a, 0);
                a[1] += heightOffset;

                float[] p = new float[3];
                pose1.getPose().getTranslation(p, 0);
                p[1] += heightOffset;

                drawSegment(a, p, viewmtx, projmtx, true, camerapose, false, 0);
            }

            // The repeated closing anchor adds a second vertical edge at the start point.
            for (int i=0; i<anchors.size(); i++) {
                Anchor pose1 = anchors.get(i);
                float[] p = new float[3];
                pose1.getPose().getTranslation(p, 0);
                float[] p1 = new float[]{p[0], p[1] + heightOffset, p[2]};
                drawSegment(p, p1, viewmtx, projmtx, true, camerapose, false, 0);
            }

            // The top-face vertices use the same raise, including the repeated first anchor.
            List<float[]> points = new ArrayList<>();
            for (int index = 0; index < anchors.size(); index++) {
                Anchor pose0 = anchors.get(index);
                float[] a = new float[3];
                pose0.getPose().getTranslation(a, 0);
                a[1] += heightOffset;
                points.add(a);
            }
            polygonRenderer.updatePolygon(viewmtx, projmtx, points);
            polygonRenderer.refresh();
        }
    }

    /**
     * Always updates the line between the two points; drawBound also renders a wall of the given
     * height along it, and drawtxt adds a length label.
     */
    private void drawSegment(float[] scPoint, float[] ecPoint, float[] viewmtx, float[] projmtx, boolean drawtxt, Pose camerapose, boolean drawBound, float heightOffset) {
        lineRenderer.updateVertices(viewmtx, projmtx, scPoint, ecPoint);

        lineRenderer.setRange(-1, 10);

        if (drawBound){
            polygonRenderer.draw(viewmtx, projmtx, scPoint, ecPoint, heightOffset);
            polygonRenderer.finish();
        }

        if (drawtxt) {
            double dx = scPoint[0] - ecPoint[0];
            double dy = scPoint[1] - ecPoint[1];
            double dz = scPoint[2] - ecPoint[2];
            // The length is multiplied by 100 and printed in hundredths; for example, 0.4567
            // becomes 45.67cm.
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String distance = df.format(dist * 100) + "cm";

            // Labels are drawn only for segments whose midpoint lies in front of the camera;
            // finish runs either way.
            if (isFacingCamera(scPoint, ecPoint, camerapose)) {
                labelRenderer.draw(scPoint, ecPoint, viewmtx, projmtx, distance, 1);
            }

            labelRenderer.finish();
        }
    }

    /**
     * Transforms the camera-space forward vector (0, 0, -1) by the pose matrix with w = 0, so only
     * rotation applies, then dots it with the vector from the camera to the midpoint. A positive
     * result means in front; for example, a midpoint 1 unit straight ahead gives 1.
     */
    private boolean isFacingCamera(float[] scPoint, float[] ecPoint, Pose camerapose) {
        float[] mCenter = new float[]{
                (ecPoint[0] + scPoint[0]) / 2 - camerapose.tx(), (ecPoint[1] + scPoint[1]) / 2 - camerapose.ty(), (ecPoint[2] + scPoint[2]) / 2 - camerapose.tz()
        };
        float[] mCamera = new float[]{0.0f, 0.0f, -1.0f, 0.0f};
        float[] forward = new float[4];
        float[] mMatrixCamera = new float[16];
        camerapose.toMatrix(mMatrixCamera, 0);
        Matrix.multiplyMV(forward, 0, mMatrixCamera, 0, mCamera, 0);
        float value = GeometryHelper.dot(mCenter, forward);
        return value > 0;
    }

    /**
     * Recomputes closed from the list: fewer than four anchors (a triangle plus its closing
     * repeat) counts as open. Otherwise closed needs exactly equal x and z for the first and last
     * anchors, which holds when the closing anchor was appended. Reopening also clears showVolume,
     * while useSensorHeight and the sensor are left as they are.
     */
    public void updateClosedState() {
        if (anchors.size() < 4) {
            closed = false;
            showVolume = false;
        } else {
            Pose startPoint = anchors.get(0).getPose();
            Pose endPoint = anchors.get(anchors.size() - 1).getPose();
            if (startPoint.tx() == endPoint.tx() && startPoint.tz() == endPoint.tz()) {
                closed = true;
            } else {
                closed = false;
                showVolume = false;
            }
        }
    }

    public boolean getIsClose() {
        return closed;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    public void setTapHelper(TapQueue tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setArRulerCallBack(ArCallback arCallBack) {
        arRulerCallBack = arCallBack;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public boolean hasHitAnchor() {
        return hasHitAnchor;
    }

    /**
     * Applies the shoelace formula with wrap-around from the last point to the first, halves the
     * sum and makes it positive, then multiplies by 10000. For example, a 0.5 by 0.5 square gives
     * 0.25, then 2500; an empty list yields 0.
     */
    public double calculateArea(List<PointF> points) {
        double area = 0;
        for (int i = 0; i < points.size(); i++) {
            int j = (i + 1) % points.size();
            area += points.get(i).x * points.get(j).y - points.get(j).x * points.get(i).y;
        }
        area = Math.abs(area / 2) * 10000;
        return area;
    }

    public List<PointF> getProjectedPoints() {
        return projectAnchors(null);
    }

    /**
     * Builds one float row per anchor, plus a final row for lastHitPose when given, and runs the
     * GeometryUtil chain on it. It keeps columns 0 and 2 of each result row as x and y, so the 2D
     * points follow anchor order.
     */
    private List<PointF> projectAnchors(Pose lastHitPose) {
        int rowCount = anchors.size();
        if (lastHitPose != null) {
            rowCount += 1;
        }

        Mat points = Mat.zeros(rowCount, 3, CvType.CV_32FC1);
        for (int i = 0; i < anchors.size(); i++) {
            Anchor anchor = anchors.get(i);
            Pose pose0 = anchor.getPose();
            float tx = pose0.tx();
            float ty = pose0.ty();
            float tz = pose0.tz();
            float[] p = new float[]{tx, ty, tz};
            points.put(i, 0, p);
        }

        if (lastHitPose != null) {
            float tx = lastHitPose.tx();
            float ty = lastHitPose.ty();
            float tz = lastHitPose.tz();
            float[] p = new float[]{tx, ty, tz};
            points.put(rowCount - 1, 0, p);
        }

        logMat("points", points);

        Mat center = new Mat();
        GeometryUtil.alignCenter(points, center);
        logMat("center", center);

        Mat plane = new Mat();
        GeometryUtil.computePlaneFit(points, plane);
        logMat("plane", plane);

        Mat projections = new Mat();
        GeometryUtil.projectOntoPlane(points, plane, projections);
        logMat("projections", projections);

        // The first column of plane, transposed and cut to three entries, is the vector rotated
        // towards (0, 1, 0) below; column 1 of the results is then never read.
        Mat normals = plane.col(0).t().colRange(0, 3);
        logMat("from", normals);

        Mat to = new Mat(1, 3, CvType.CV_32FC1);
        to.put(0, 0, new float[]{0, 1, 0});
        logMat("to", to);

        Mat matrix = new Mat();
        GeometryUtil.applyRotationMatrix(normals, to, matrix);
        logMat("matrix", matrix);

        Mat results = new Mat();
        GeometryUtil.rotateVectors(projections, center, matrix, results);
        logMat("results", results);

        List datas = new ArrayList();
        for (int i = 0; i < results.rows(); i++) {
            PointF pointF = new PointF();
            // Mat.get into a float[] requires a 32-bit float matrix.
            float[] floats = new float[1];
            results.get(i, 0, floats);
            pointF.x = floats[0];

            floats = new float[1];
            results.get(i, 2, floats);
            pointF.y = floats[0];

            datas.add(pointF);
        }
        return datas;
    }

    /**
     * Formats a Mat row by row, printing each element's channels in parentheses when there is more
     * than one, and logs it at debug level. projectAnchors calls it for each stage, on every open
     * frame with three or more anchors and on every volume frame.
     */
    private static void logMat(String tag, Mat mat) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int r = 0; r < mat.rows(); r++) {
            sb.append("[");
            for (int c = 0; c < mat.cols(); c++) {
                double[] d = mat.get(r, c);
                if (d.length <= 1) {
                    sb.append(d[0]);
                } else {
                    sb.append("(");
                    for (int j = 0; j < d.length; j++) {
                        sb.append(d[j]);
                        if (j < d.length - 1) {
                            sb.append(",");
                        }
                    }
                    sb.append(")");
                }

                if (c < mat.cols() - 1) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            if (r < mat.rows() - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");

        Log.d(TAG + "xxx", tag + ": " + sb.toString());
    }

    /**
     * Uses the orientation sensor at game rate with callbacks on the main looper, so
     * onSensorChanged writes the pitch fields on the main thread while updateHeight reads them on
     * the GL thread.
     */
    private void registerSensor() {
        //获取方向传感器
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME, new Handler(Looper.getMainLooper()));
    }

    private void unregisterSensor() {
        try {
            // Resetting the baseline makes the next registration capture a fresh start pitch.
            // sensorManager stays null until registerSensor runs, and the empty catch absorbs what
            // unregistering then throws.
            startSensorY = 0;
            sensorManager.unregisterListener(this);
        } catch (Throwable thr) {
        }
    }

    /**
     * values[1] is the pitch reported by the orientation sensor. Events that arrive after the
     * outline reopens or height mode is turned off unregister the listener.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {

            float[] values = event.values;

            float sensorY = values[1];

            System.out.println("qglog onSensorChanged sensorY="+sensorY);

            if (closed && useSensorHeight) {
                if (startSensorY == 0)
                    startSensorY = sensorY;

                currentSensorY = sensorY;
            } else {
                unregisterSensor();
            }
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
