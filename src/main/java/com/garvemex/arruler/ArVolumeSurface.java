/*
 * A camera-backed OpenGL view that lets the user place anchors on detected planes, close them into
 * a polygon, then raise that outline by tilting the phone to show a prism and its volume. The GL
 * thread runs onDrawFrame, which updates the AR session, hit-tests the stored MotionEvent,
 * consumes queued taps from the TouchQueue, and draws lines, labels, walls and the top face. The
 * anchor list is shared with outside code through setAnchorList. The flags closed, measuring and
 * volumeReady pick the drawing phase. The orientation sensor, delivered on the main looper, feeds
 * the pitch values that become heightOffset.
 */
package com.garvemex.arruler;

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
import com.debug.log.LogUtil;
import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTrackable;
import com.garvemex.arruler.c.PromptView;
import com.garvemex.arruler.d.ArSessionManager;
import com.garvemex.arruler.d.DisplayRotationTracker;
import com.garvemex.arruler.d.TouchQueue;
import com.garvemex.arruler.render.GuideRenderer;
import com.garvemex.arruler.render.LabelRenderer;
import com.garvemex.arruler.render.LineRenderer;
import com.garvemex.arruler.render.MathUtil;
import com.garvemex.arruler.render.SurfaceRenderer;
import com.garvemex.arruler.graphics.AnchorRenderer;
import com.garvemex.arruler.graphics.BackgroundRenderer;
import com.dortevel.opencv.GeometryUtil;
import com.dortevel.opencv.NativeLibraryLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Acts as its own renderer and its own sensor listener, so GL callbacks and orientation events
 * both land on this one object and share its fields.
 */
public class ArVolumeSurface extends GLSurfaceView implements GLSurfaceView.Renderer, SensorEventListener {

    private static final String TAG = "ArVolumeSurface";

    /**
     * Kept for getSystemService when the orientation sensor is registered after the outline
     * closes.
     */
    private Context context;

    /**
     * Queue of user taps; each frame takes at most one event, and each taken event can add one
     * anchor.
     */
    private TouchQueue tapHelper;

    /**
     * Latest anchor from the hit test, which is the candidate the next tap would add. It is
     * detached when replaced unless it already sits in anchors.
     */
    private ARAnchor anchor;
    private Point tapPoint;

    private DisplayRotationTracker displayHelper;

    private SurfaceRenderer surfaceRenderer;
    private BackgroundRenderer backgroundRenderer;
    private AnchorRenderer anchorRenderer;

    private GuideRenderer pointCloudRenderer;
    private LineRenderer lineRenderer;
    private LabelRenderer labelRenderer;

    private ARSession arSession;
    /**
     * Written on the GL thread each frame and read through getTrackingState, hence volatile.
     */
    private volatile ARTrackable.TrackingState trackingState ;
    private MotionEvent tapEvent;

    private SensorManager sensorManager;

    /**
     * Result of the most recent hit test, read by isAnchorFound from outside the GL thread.
     */
    private volatile boolean anchorFound = false;
    /**
     * Once true, hit testing and tap handling stop and each frame only draws the closed shape; set
     * by tap closure or by updateClosed.
     */
    private boolean closed = false;

    /**
     * Pitch at the first sensor event after closing; 0 means not yet captured, which is why
     * unregisterSensor resets it to 0.
     */
    private float startSensorY = 0f;
    private float currentSensorY = 0f;

    /**
     * Height of the raised top face in pose units, derived from the pitch change in updateOffset.
     */
    private float heightOffset = 0f;

    /**
     * True from closure until cleared externally; while set, heightOffset tracks the sensor and
     * walls plus the raised outline are drawn.
     */
    public boolean measuring = false;

    /**
     * Set externally; when true, the closed shape is drawn with walls and the volume is computed
     * every frame.
     */
    public boolean volumeReady = false;

    public ArVolumeSurface(Context context) {
        this(context, null);
    }

    public ArVolumeSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupGlView();
    }

    /**
     * Anchor chain in tap order; after closure its last entry is the first anchor again. Shared
     * with outside code, so tap handling locks it.
     */
    private List<ARAnchor> anchors;

    /**
     * Requests an OpenGL ES 2.0 context with RGBA8888, 16-bit depth and no stencil. It keeps the
     * context across pause so GL resources survive, and renders continuously because the camera
     * image changes every frame.
     */
    private void setupGlView() {
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Runs on the GL thread with a current context, which each renderer's createOnGlThread needs
     * for its GL objects. It then obtains the shared session and resumes it.
     */
    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // OpenCV's native library must be loaded before the first Mat of the outline math.
        NativeLibraryLoader.load();
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        displayHelper = new DisplayRotationTracker(getContext());

        backgroundRenderer = new BackgroundRenderer();
        anchorRenderer = new AnchorRenderer();
        pointCloudRenderer = new GuideRenderer();
        labelRenderer = new LabelRenderer();
        lineRenderer = new LineRenderer();
        surfaceRenderer = new SurfaceRenderer();

        backgroundRenderer.createOnGlThread(getContext());
        anchorRenderer.createOnGlThread(getContext());
        pointCloudRenderer.createOnGlThread(getContext());
        labelRenderer.createOnGlThread(getContext());
        lineRenderer.createOnGlThread(getContext());
        surfaceRenderer.createOnGlThread(getContext());

        // Must follow backgroundRenderer creation, because onDrawFrame hands the session that
        // renderer's texture id before each update.
        arSession = ArSessionManager.getInstance().getSession(getContext());
        arSession.resume();

    }

    /**
     * Passes the new surface size to the rotation tracker, which onDrawFrame applies to the
     * session, and matches the GL viewport to it.
     */
    @Override
    public void onSurfaceChanged(GL10 gl10, int w, int h) {
        displayHelper.setViewport(w, h);
        GLES20.glViewport(0, 0, w, h);
    }

    /**
     * Per-frame pipeline: session update, camera background, tracking check, then either the
     * closed-shape branch or hit testing and tap handling. Any exception is printed and the frame
     * is skipped.
     */
    @Override
    public void onDrawFrame(GL10 gl10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Both the session and the prompt callback are needed below. Frames before
        // setArRulerCallBack only clear the screen.
        if (arSession == null || arRulerCallback == null) {
            return;
        }

        displayHelper.applyDisplayGeometry(arSession);
        try {
            // The camera texture has to be set before update so the new frame's image lands in the
            // texture the background renderer draws.
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());
            ARFrame arFrame = arSession.update();

            // Render camera preview image.
            backgroundRenderer.draw(arFrame);

            // Check the device tracking position is good or not.
            ARCamera arCamera = arFrame.getCamera();
            LogUtil.print(TAG, arCamera.getTrackingState());

            float[] viewMatrix = new float[16];
            float[] projectionMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);
            // Near and far clip planes are 0.1 and 10, so geometry farther than 10 units from the
            // camera is clipped.
            arCamera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 10f);

            trackingState = arCamera.getTrackingState();
            // Without tracking, the poses from this frame are not used; the prompt is shown and
            // nothing past the background is drawn.
            if (trackingState != ARTrackable.TrackingState.TRACKING) {
                arRulerCallback.showPrompt(true, "状态丢失");
                return;
            }

            // Closed shapes skip hit testing and taps entirely, so no anchor can be added after
            // closure.
            if (closed) {
                if (measuring) {
                    updateOffset(arFrame);
                }
                //画线+画字
                drawScene(viewMatrix, projectionMatrix, arCamera);


                //需要计算体积
                if (volumeReady) {
                    // Area comes from the projected anchors in square centimetres. The height is
                    // the distance between a base point and the same point raised by heightOffset,
                    // which equals |heightOffset|. For example, a 2500 cm² base with heightOffset
                    // 0.2 gives h·100 = 20 and a volume of 50000 cm³.
                    double area = computeArea(getPoints());
                    float[] xz = new float[3];
                    anchors.get(0).getPose().getTranslation(xz, 0);
                    float[] xz2 = new float[]{xz[0], xz[1] + heightOffset, xz[2]};

                    double dx = xz[0] - xz2[0];
                    double dy = xz[1] - xz2[1];
                    double dz = xz[2] - xz2[2];
                    double h = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    double r = area * (h * 100);
                    // Volumes below 1,000,000 cm³ are shown in cm³; larger ones are divided by
                    // 1,000,000 and shown in m³, so 2,500,000 becomes 2.5 m³.
                    if (r < 1000_000) {
                        arRulerCallback.showResult(ScreenUtils.formatNumber(r) + "cm³");
                    } else {
                        double res = r / 1000_000;
                        arRulerCallback.showResult(ScreenUtils.formatNumber(res) + "m³");
                    }

                }

                arRulerCallback.showPrompt(true, "close");
                return;

            }

            //检测平面并绘制锚点
            hitTestAnchors(arFrame, viewMatrix, projectionMatrix);

            // With no plane hit this frame there is no candidate anchor, so only the existing
            // segments are drawn.
            if (!anchorFound) {
                drawScene(viewMatrix, projectionMatrix, arCamera);
                return;
            }

            // Locks the shared list while taps add or remove entries and while it is drawn.
            synchronized (anchors) {

                //单点
                if (tapHelper.takeEvent() != null) {

                    // Caps the chain at 100 entries by dropping the first two.
                    if (anchors.size() >= 100) {
                        anchors.remove(0);//移除首点
                        anchors.remove(0);//移除首点与定点中间的线段
                    }

                    if (anchor != null) {

                        if (anchors.size() > 0) {
                            boolean bx = false, by = false;

                            // Closure needs at least three placed anchors. The candidate is
                            // projected together with them, and the first projected point is
                            // compared with the candidate's.
                            if (anchors.size() > 2) {
                                List<PointF> points = projectAnchors(anchor.getPose());
                                PointF p1 = points.get(0);
                                PointF p2 = points.get(points.size() - 1);

                                System.out.println("qglog first=" + p1 + " curr=" + p2);
                                //x,y 将图形压平成xy坐标系统，检测两点是否重合
                                bx = Math.abs(p1.x - p2.x) < 0.05;
                                by = Math.abs(p1.y - p2.y) < 0.05;
                            }


                            // Both projected coordinates within 0.05 count as touching the start.
                            // The first anchor object is appended again instead of the candidate,
                            // so updateClosed later sees identical first and last poses.
                            if (bx && by) {
                                //封闭，添加首点，参与绘制
                                anchors.add(anchors.get(0));

                                //不再支持继续添加点
                                closed = true;

                                measuring = true;
                                // Pitch tracking begins only now; onSensorChanged captures the
                                // starting pitch on its first event.
                                registerSensor();
                            } else {//不封闭，继续添加点

                                anchors.add(anchor);
                            }


                        } else {
                            anchors.add(anchor);
                        }
                    }
                }

                drawScene(viewMatrix, projectionMatrix, arCamera);

                //画点
                ARAnchor lastAnchor = anchors.get(anchors.size() - 1);
                float[] xz1 = new float[3];
                lastAnchor.getPose().getTranslation(xz1, 0);
                pointCloudRenderer.update(xz1, viewMatrix, projectionMatrix);
                pointCloudRenderer.draw(0);

                //画射线
                if (!closed) {
                    float[] xz2 = new float[3];

                    boolean bx = false, by = false;
                    if (anchors.size() > 2) {
                        List<PointF> points = projectAnchors(anchor.getPose());
                        PointF p1 = points.get(0);
                        PointF p2 = points.get(points.size() - 1);

                        //x,y 将图形压平成xy坐标系统，检测两点是否重合
                        bx = Math.abs(p1.x - p2.x) < 0.05;
                        by = Math.abs(p1.y - p2.y) < 0.05;
                    }

                    // When the candidate is within the closing tolerance, the preview snaps to the
                    // first anchor to show the closing edge.
                    if (bx && by) {
                        anchors.get(0).getPose().getTranslation(xz2, 0);
                    } else {

                        anchor.getPose().getTranslation(xz2, 0);
                    }
                    drawSegment(xz1, xz2, viewMatrix, projectionMatrix, true, arCamera.getPose(), false, 0);
                }

            }


        } catch (Exception t) {
            t.printStackTrace();
        }
    }

    /**
     * Maps the absolute pitch change to a height at 50 degrees per unit: a 10-degree tilt from the
     * starting pitch gives heightOffset 0.2.
     */
    public void updateOffset(ARFrame arFrame) {
        float offset = Math.abs(startSensorY - currentSensorY);
        heightOffset = offset / 50.0f;
        if (heightOffset < 0.0f) {
            heightOffset = 0.0f;
        }

    }

    /**
     * Draws only the anchor-to-anchor segments and, while measuring or volumeReady is set, the
     * raised shape.
     */
    private void drawScene(float[] viewMatrix, float[] projectionMatrix, ARCamera arCamera) {
        drawSegments(viewMatrix, projectionMatrix, arCamera.getPose());
    }

    @Override
    public void onResume() {
        super.onResume();
        // displayHelper is created in onSurfaceCreated, so pause and resume before the first
        // surface skip it.
        if(displayHelper!=null){
            displayHelper.register();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(displayHelper!=null){
            displayHelper.unregister();
        }
    }


    /**
     * Stops orientation updates; measuring and heightOffset keep their values.
     */
    public void stopMeasuring() {
        unregisterSensor();
    }

    public void setAnchorList(List<ARAnchor> list) {
        this.anchors = list;
    }

    public int getAnchorListSize() {
        return anchors.size();
    }

    public List<ARAnchor> getAnchorList() {
        return anchors;
    }

    /**
     * Hit-tests the stored MotionEvent rather than a tap, so the candidate anchor follows that
     * screen point every frame. The previous candidate is detached unless it is already part of
     * the chain.
     */
    public void hitTestAnchors(ARFrame arFrame, float[] viewMatrix, float[] projectionMatrix) {
        boolean foundAnchor = false;
        ARAnchor tempAnchor = null;
        List<ARHitResult> list = arFrame.hitTest(tapEvent);
        for (ARHitResult hit : list) {
            ARTrackable tracked = hit.getTrackable();
            // Only hits inside a plane polygon count; the first (nearest) hit that qualifies
            // becomes the current anchor.
            if (tracked instanceof ARPlane && ((ARPlane) tracked).isPoseInPolygon(hit.getHitPose())) {
                tempAnchor = hit.createAnchor();
                // Scans the whole chain with equals; a candidate that was added by a tap must stay
                // attached because its pose is still drawn.
                if (anchor != null) {
                    boolean ok = false;
                    for (ARAnchor item : anchors) {
                        if (item.equals(anchor)) {
                            ok = true;
                        }
                    }
                    if (ok == false) {
                        anchor.detach();
                    }
                }
                anchor = tempAnchor;
                break;
            }
        }

        // The candidate marker is drawn only while the outline is still open.
        if (tempAnchor != null&&!closed) {
            float[] modelMatrix = new float[16];
            tempAnchor.getPose().toMatrix(modelMatrix, 0);
            anchorRenderer.updateModelMatrix(modelMatrix, viewMatrix, projectionMatrix);
            anchorRenderer.draw();
            float[] pos = new float[3];
            tempAnchor.getPose().getTranslation(pos, 0);
        }
        foundAnchor = tempAnchor != null;
        anchorFound = foundAnchor;

        // The prompt is shown when no plane hit qualified and hidden as soon as one does.
        arRulerCallback.showPrompt(!foundAnchor, "检测平面，锚点失败");
    }

    /**
     * First pass draws the base edges. With volumeReady they get walls and no labels. Otherwise
     * they are labelled before measuring starts and get walls without labels once it has.
     */
    private void drawSegments(float[] viewMatrix, float[] projectionMatrix, ARPose arPose) {

        //提前先画 锚点<->锚点之间的连线
        for (int i = 1; i < anchors.size(); i++) {
            ARPose p0 = anchors.get(i - 1).getPose();
            ARPose p1 = anchors.get(i).getPose();

            float[] xz1 = new float[3];
            p0.getTranslation(xz1, 0);

            float[] xz2 = new float[3];
            p1.getTranslation(xz2, 0);

            if (volumeReady) {
                drawSegment(xz1, xz2, viewMatrix, projectionMatrix, false, arPose, true, heightOffset);
            } else {
                drawSegment(xz1, xz2, viewMatrix, projectionMatrix, !measuring, arPose, measuring, heightOffset);
            }
        }






        // Second pass builds the prism: top edges lifted by heightOffset with length labels, a
        // vertical labelled edge at each anchor, then the filled top face. A closed chain repeats
        // its first anchor, so that corner gets its vertical edge twice.
        if (measuring || volumeReady) {

            for (int i = 1; i < anchors.size(); i++) {
                ARAnchor anchor0 = anchors.get(i - 1);
                ARAnchor anchor1 = anchors.get(i);

                float[] xz1 = new float[3];
                anchor0.getPose().getTranslation(xz1, 0);
                xz1[1] += heightOffset;

                float[] xz2 = new float[3];
                anchor1.getPose().getTranslation(xz2, 0);
                xz2[1] += heightOffset;
                drawSegment(xz1, xz2, viewMatrix, projectionMatrix, true, arPose, false, 0);
            }




            for (int i = 0; i < anchors.size(); i++) {
                ARAnchor anchor0 = anchors.get(i);
                float[] xz = new float[3];
                anchor0.getPose().getTranslation(xz, 0);
                drawSegment(xz, new float[]{xz[0], xz[1] + heightOffset, xz[2]}, viewMatrix, projectionMatrix, true, arPose, false, 0);
            }


            List<float[]> xzListUp = new ArrayList<>();
            for (int i = 0; i < anchors.size(); i++) {
                ARAnchor anchor0 = anchors.get(i);
                float[] xz = new float[3];
                anchor0.getPose().getTranslation(xz, 0);
                xz[1] += heightOffset;
                xzListUp.add(xz);
            }
            surfaceRenderer.updatePolygon(viewMatrix, projectionMatrix, xzListUp);
            surfaceRenderer.drawPolygon();
        }

    }

    /**
     * @param xz1           起点
     * @param xz2           终点
     * @param label         是否需要显示文字
     * @param drawSurface   是否绘制线段上方的矩形面
     * @param h             矩形面的高度
     */
    private void drawSegment(float[] xz1, float[] xz2, float[] viewMatrix, float[] projectionMatrix, boolean label, ARPose arPose, boolean drawSurface, float h) {

        // The line is always drawn; the wall and label are optional extras on the same two
        // endpoints.
        lineRenderer.update(viewMatrix, projectionMatrix, xz1, xz2);
        lineRenderer.draw(-1, 10);

        if (drawSurface) {
            surfaceRenderer.updateWall(viewMatrix, projectionMatrix, xz1, xz2, h);
            surfaceRenderer.drawWall();
        }


        if (label) {
            double dx = xz1[0] - xz2[0];
            double dy = xz1[1] - xz2[1];
            double dz = xz1[2] - xz2[2];
            // Straight-line length in pose units scaled by 100. For example, dx 0.3 and dz 0.4
            // give 0.5, shown as "50.00cm".
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String tag = decimalFormat.format(distance * 100) + "cm";


            // Only segments in front of the camera refresh the label. draw is still called, so a
            // label behind the camera keeps its last position.
            if (isFacingCamera(xz1, xz2, arPose)) {
                labelRenderer.update(xz1, xz2, viewMatrix, projectionMatrix, tag, 1);
            }
            labelRenderer.draw();

        }


    }

    /**
     * Checks the segment midpoint against a point in front of the camera pose.
     *
     * @param xz1 start
     * @param xz2 end
     */
    private boolean isFacingCamera(float[] xz1, float[] xz2, ARPose arPose) {
        // Vector from the camera position to the segment midpoint.
        float[] xz = new float[3];
        xz[0] = (xz2[0] + xz1[0]) / 2 - arPose.tx();
        xz[1] = (xz2[1] + xz1[1]) / 2 - arPose.ty();
        xz[2] = (xz2[2] + xz1[2]) / 2 - arPose.tz();

        float[] xz00EndPoint = new float[4];
        xz00EndPoint[0] = 0;
        xz00EndPoint[1] = 0;
        xz00EndPoint[2] = -1f;
        xz00EndPoint[3] = 0;
        float[] mat = new float[16];
        arPose.toMatrix(mat, 0);

        float[] forward = new float[4];
        // A direction with w = 0 picks up only the rotation part of the pose matrix, giving the
        // camera's forward vector in world space.
        Matrix.multiplyMV(forward, 0, mat, 0, xz00EndPoint, 0);
        // Compares the camera-to-midpoint vector against the camera's local -Z axis in world
        // space.
        return MathUtil.dot(xz, forward) > 0;
    }

    /*
     * 检查是否封闭。
     * */
    public void updateClosed() {
        // A closed chain needs at least three corners plus the repeated first anchor. Shorter
        // lists reset both flags.
        if (anchors.size() < 4) {
            closed = false;
            volumeReady = false;
        } else {
            ARPose arPose0 = anchors.get(0).getPose();
            ARPose arPose1 = anchors.get(anchors.size() - 1).getPose();
            // Exact float equality on x and z holds when the last entry is the first anchor
            // appended at closure. Any other last point reopens the shape and clears volumeReady.
            // A match sets closed and leaves volumeReady unchanged.
            if (arPose0.tx() != arPose1.tx() || arPose0.tz() != arPose1.tz()) {
                closed = false;
                volumeReady = false;
            } else {
                closed = true;
            }
        }


    }

    public boolean getIsClose() {

        return closed;
    }

    public void setPoint(Point point) {
        tapPoint = point;
    }

    public void setMotionEvent(MotionEvent event) {
        tapEvent = event;
    }

    public void setTapHelper(TouchQueue tapHelper) {
        this.tapHelper = tapHelper;
    }

    private PromptView arRulerCallback;

    public void setArRulerCallBack(PromptView callBack) {
        arRulerCallback = callBack;
    }


    public ARTrackable.TrackingState getTrackingState() {
        return trackingState;
    }

    public boolean isAnchorFound() {
        return anchorFound;
    }

    /**
     * Shoelace formula over the projected points, wrapping from the last point to the first. The
     * repeated closing anchor adds zero-valued terms, so it does not change the sum. For a 0.5 by
     * 0.5 square the sum is 0.5; halving and scaling by 10000 gives 2500 cm².
     */
    public double computeArea(List<PointF> pts) {
        double area = 0;
        for (int i = 0; i < pts.size(); i++) {
            int j = (i + 1) % pts.size();
            area += pts.get(i).x * pts.get(j).y - pts.get(j).x * pts.get(i).y;
        }
        return Math.abs(area / 2 * 10000);
    }

    public List<PointF> getPoints() {
        // Projects only the stored anchors, with no candidate row.
        return projectAnchors(null);
    }

    /**
     * Places each anchor's translation in one row of an N×3 float Mat, plus an extra last row for
     * the candidate pose when one is given. The rows go through the GeometryUtil calls, with the
     * plane Mat's first column as the source direction and (0, 1, 0) as the target. Columns 0 and
     * 2 of the result become each PointF's x and y, so the result's column 1 is not used.
     */
    private List<PointF> projectAnchors(ARPose test) {
        Mat points = Mat.zeros(test == null ? anchors.size() : anchors.size() + 1, 3, CvType.CV_32FC1);
        for (int i = 0; i < anchors.size(); i++) {
            ARAnchor item = anchors.get(i);
            ARPose arPose = item.getPose();
            points.put(i, 0, new float[]{arPose.tx(), arPose.ty(), arPose.tz()});
        }

        if (test != null) {
            // The extra row index is anchors.size(), the last row of the N+1 Mat allocated above.
            points.put(test == null ? anchors.size() : anchors.size() + 1 - 1, 0, new float[]{test.tx(), test.ty(), test.tz()});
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

        // Takes the first column of the plane Mat, transposed to one row, and keeps its first
        // three entries as the rotation's source direction.
        Mat from = plane.col(0).t().colRange(0, 3);
        logMat("from", from);
        Mat to = new Mat(1, 3, CvType.CV_32FC1);
        to.put(0, 0, new float[]{0, 1, 0});
        logMat("to", to);
        Mat matrix = new Mat();
        GeometryUtil.applyRotationMatrix(from, to, matrix);
        logMat("matrix", matrix);
        Mat results = new Mat();
        GeometryUtil.rotateVectors(projections, center, matrix, results);
        logMat("results", results);

        List<PointF> pointList = new ArrayList<>();
        // Each output point keeps row order, so index 0 is the first anchor and the last index is
        // the candidate when one was added.
        for (int i = 0; i < results.rows(); i++) {
            PointF point = new PointF();
            float[] x = new float[1];
            results.get(i, 0, x);
            point.x = x[0];

            float[] y = new float[1];
            results.get(i, 2, y);
            point.y = y[0];
            pointList.add(point);
        }
        return pointList;

    }

    /**
     * Print the contents of an OpenCV Mat to the Android log console.
     *
     * @param name The name to be used in logging the Mat.
     * @param mat  The Mat to be logged.
     */
    private static void logMat(String name, Mat mat) {
        // Rows become bracketed, comma-separated lists; a 2×3 one-channel Mat prints as [[a, b,
        // c], [d, e, f]]. Multi-channel elements print as parenthesised tuples.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < mat.rows(); i++) {
            sb.append("[");
            for (int j = 0; j < mat.cols(); j++) {
                double[] data = mat.get(i, j);
                if (data.length > 1) {
                    sb.append("(");
                    for (int k = 0; k < data.length; k++) {
                        sb.append(data[k]);
                        if (k < data.length - 1) {
                            sb.append(",");
                        }
                    }
                    sb.append(")");
                } else {
                    sb.append(data[0]);
                }
                if (j < mat.cols() - 1) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            if (i < mat.rows() - 1) {
                sb.append(", ");
            }
        }

        sb.append("]");
        Log.d(TAG + "xxx", name + ": " + sb.toString());
    }


    /**
     * Orientation events are delivered on the main looper at game rate, so onSensorChanged runs
     * off the GL thread while onDrawFrame reads the values it writes.
     */
    private void registerSensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        //注册监听
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME,//刷新快
                new Handler(Looper.getMainLooper()));
    }


    /**
     * Resetting startSensorY lets the next registration capture a new starting pitch. The
     * exception is swallowed, which covers the case where the sensor was never registered and
     * sensorManager is still null.
     */
    private void unregisterSensor() {
        try {
            startSensorY = 0f;
            sensorManager.unregisterListener(this);
        } catch (Throwable t) {

        }

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            //获取Y方向值
            float sensorY = sensorEvent.values[1];
            System.out.println("qglog onSensorChanged sensorY=" + sensorY);


            // Events that arrive after the shape reopens or measuring is cleared unregister the
            // listener.
            if (closed && measuring) {
                // The first event after registration fixes the reference pitch. Later events only
                // move currentSensorY.
                if (startSensorY == 0f) {
                    startSensorY = sensorY;
                }
                currentSensorY = sensorY;
            } else {
                unregisterSensor();
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
