/*
 * Runs the camera preview and the outline on the GL thread, one pass per frame. Each frame
 * hit-tests the stored MotionEvent against tracked planes to move a candidate anchor (lastAnchor).
 * At most one tap taken from the TouchQueue either appends that candidate to the shared anchor
 * list or closes the outline and reports its area. The anchor list, tap queue and PromptView come
 * from the owning screen through setters, and frame work locks on the list. getPoints, computeArea
 * and update() read the same list, and calls to PromptView happen on the GL thread.
 */
package com.garvemex.arruler;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.common.util.ScreenUtils;
import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.garvemex.arruler.c.PromptView;
import com.garvemex.arruler.d.ArSessionManager;
import com.garvemex.arruler.d.DisplayRotationTracker;
import com.garvemex.arruler.d.TouchQueue;
import com.garvemex.arruler.graphics.AnchorRenderer;
import com.garvemex.arruler.graphics.BackgroundRenderer;
import com.garvemex.arruler.render.GuideRenderer;
import com.garvemex.arruler.render.LabelRenderer;
import com.garvemex.arruler.render.LineRenderer;
import com.garvemex.arruler.render.MathUtil;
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
 * Area measuring on the AR Engine: taps place anchors on detected planes until the outline returns
 * to its first point (within 5 cm in the fitted plane), then the enclosed area is reported.
 */
public class ArAreaSurface extends GLSurfaceView implements GLSurfaceView.Renderer {
    private DisplayRotationTracker displayHelper;
    private BackgroundRenderer backgroundRenderer;
    private AnchorRenderer anchorRenderer;
    private GuideRenderer guideRenderer;
    private LabelRenderer labelRenderer;
    private LineRenderer lineRenderer;
    private ARSession arSession;
    private List<ARAnchor> anchors;
    private ARAnchor lastAnchor;
    /**
     * Hit-tested on every frame to place the candidate anchor, so it sets where the marker sits.
     * Placing a point is driven by the queue in tapHelper, not by this event.
     */
    private MotionEvent tapEvent;
    private TouchQueue tapHelper;
    private PromptView arRulerCallback;
    private Point tapPoint;
    /**
     * Written on the GL thread in hitTestPlanes and read from other threads through canAddPoint.
     */
    private volatile boolean anchorFound = false;
    private boolean isClosed = false;

    public ArAreaSurface(Context context) {
        this(context, null);
    }

    public ArAreaSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OpenGL ES 2 with RGBA 8888, a 16-bit depth buffer and no stencil. The context is
        // preserved on pause so the GL objects made in onSurfaceCreated can outlive a pause.
        // Rendering is continuous, since each frame pulls a new camera image.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // OpenCV's native library must be loaded before the first Mat of the outline math.
        NativeLibraryLoader.load();
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        displayHelper = new DisplayRotationTracker(getContext());
        backgroundRenderer = new BackgroundRenderer();
        anchorRenderer = new AnchorRenderer();
        guideRenderer = new GuideRenderer();
        labelRenderer = new LabelRenderer();
        lineRenderer = new LineRenderer();
        backgroundRenderer.createOnGlThread(getContext());
        anchorRenderer.createOnGlThread(getContext());
        guideRenderer.createOnGlThread(getContext());
        labelRenderer.createOnGlThread(getContext());
        lineRenderer.createOnGlThread(getContext());
        // Resumed after the background texture exists, since every frame binds it as the camera
        // target; null on a device without the engine.
        arSession = ArSessionManager.getInstance().getSession(getContext());
        if (arSession != null) {
            arSession.resume();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size goes to the rotation tracker, which applies it with the display rotation to the
        // session at the start of every frame.
        displayHelper.setViewport(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The screen hands over its callback last, after the tap queue, anchors and reticle.
        if (arSession == null || arRulerCallback == null) {
            return;
        }
        displayHelper.applyDisplayGeometry(arSession);
        try {
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());
            // update() must follow setCameraTextureName, so the new camera image lands in the
            // texture that backgroundRenderer draws.
            ARFrame arFrame = arSession.update();
            backgroundRenderer.draw(arFrame);
            ARCamera arCamera = arFrame.getCamera();
            float[] viewMatrix = new float[16];
            float[] projectionMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);
            // Near and far clip at 0.1 m and 10 m, so anchors more than 10 m from the camera are
            // not drawn.
            arCamera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 10f);
            // While tracking is lost, only the camera image is drawn, no hit test runs and no tap
            // is taken.
            if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
                arRulerCallback.showPrompt(true, "状态丢失");
                return;
            }
            hitTestPlanes(arFrame, viewMatrix, projectionMatrix);
            // With no plane under the marker, placed segments are still drawn. No tap is taken
            // this frame, and neither the guide nor the live line is drawn.
            if (!anchorFound) {
                drawSegments(viewMatrix, projectionMatrix, arCamera.getPose());
                return;
            }
            synchronized (anchors) {
                // One queued tap per frame, taken only while the reticle is on a plane.
                if (tapHelper.takeEvent() != null && lastAnchor != null && !isClosed) {
                    // At 100 entries the two oldest are dropped before adding, so 100 becomes 98,
                    // then 99.
                    if (anchors.size() >= 100) {
                        anchors.remove(0);
                        anchors.remove(0);
                    }
                    // Closing needs at least three anchors already placed. nearFirstPoint tests
                    // lastAnchor as if it were appended. Tapping near A after A, B, C gives the
                    // list A, B, C, A, and lastAnchor itself is not added.
                    if (anchors.size() > 2 && nearFirstPoint(lastAnchor.getPose())) {
                        // Closing appends the first anchor again; update() relies on that.
                        anchors.add(anchors.get(0));
                        isClosed = true;
                        // The repeated first point adds a zero shoelace term (A×A), so it does not
                        // change the area.
                        double area = computeArea(getPoints());
                        // 10000 cm² is 1 m². For example, 25000 is divided to 2.5 before
                        // formatting as m².
                        if (area < 10000) {
                            arRulerCallback.showResult(ScreenUtils.formatArea(area) + "cm²");
                        } else {
                            arRulerCallback.showResult(ScreenUtils.formatArea(area / 10000) + "m²");
                        }
                    } else {
                        anchors.add(lastAnchor);
                    }
                }
                drawSegments(viewMatrix, projectionMatrix, arCamera.getPose());
                if (anchors.size() > 0) {
                    float[] position = new float[3];
                    anchors.get(anchors.size() - 1).getPose().getTranslation(position, 0);
                    // The guide is drawn at the newest entry, which is the first anchor again once
                    // closed.
                    guideRenderer.update(position, viewMatrix, projectionMatrix);
                    guideRenderer.draw(0);
                    // While open, a live line runs from the last anchor to the reticle, snapping
                    // to the first anchor when the next tap would close the outline.
                    if (!isClosed) {
                        float[] target = new float[3];
                        if (anchors.size() > 2 && nearFirstPoint(lastAnchor.getPose())) {
                            anchors.get(0).getPose().getTranslation(target, 0);
                        } else {
                            lastAnchor.getPose().getTranslation(target, 0);
                        }
                        drawSegment(position, target, viewMatrix, projectionMatrix, arCamera.getPose(), 0);
                    }
                }
            }
        } catch (ARCameraNotAvailableException e) {
            // The frame is dropped, and the next frame tries the camera again.
            e.printStackTrace();
        }
    }

    /**
     * The candidate closes the outline when, in the fitted plane, it lies within 5 cm of the first
     * anchor on both axes.
     */
    private boolean nearFirstPoint(ARPose candidate) {
        // The plane is fitted through all anchors plus the candidate, which is last in the result.
        // Example: first at (0, 0) and candidate at (0.03, -0.04) closes the outline; a candidate
        // at (0.06, 0) does not.
        List<PointF> polygon = projectPoints(candidate);
        PointF first = polygon.get(0);
        PointF last = polygon.get(polygon.size() - 1);
        return Math.abs(first.x - last.x) < 0.05f && Math.abs(first.y - last.y) < 0.05f;
    }

    private void hitTestPlanes(ARFrame arFrame, float[] viewMatrix, float[] projectionMatrix) {
        ARAnchor found = null;
        // The first hit on a plane whose polygon contains the hit pose wins; hits on other
        // trackables are skipped.
        for (ARHitResult hit : arFrame.hitTest(tapEvent)) {
            ARTrackable trackable = hit.getTrackable();
            if (trackable instanceof ARPlane && ((ARPlane) trackable).isPoseInPolygon(hit.getHitPose())) {
                synchronized (anchors) {
                    // The previous candidate is detached unless it was added to the list, so at
                    // most one unplaced anchor stays alive; anchors in the outline keep tracking.
                    if (lastAnchor != null && !anchors.contains(lastAnchor)) {
                        lastAnchor.detach();
                    }
                }
                found = hit.createAnchor();
                lastAnchor = found;
                break;
            }
        }
        // The plane marker is drawn only at a valid hit while the outline is open.
        if (found != null && !isClosed) {
            float[] modelMatrix = new float[16];
            found.getPose().toMatrix(modelMatrix, 0);
            anchorRenderer.updateModelMatrix(modelMatrix, viewMatrix, projectionMatrix);
            anchorRenderer.draw();
        }
        // The result of the last frame's hit test, later read by canAddPoint.
        anchorFound = found != null;
        // The prompt is shown on every frame without a hit and hidden on every frame with one.
        arRulerCallback.showPrompt(found == null, "检测平面，锚点失败");
    }

    private void drawSegments(float[] viewMatrix, float[] projectionMatrix, ARPose cameraPose) {
        // Draws consecutive pairs. Once closed, the last pair runs back to the first anchor and
        // draws the closing edge; fewer than two entries draw nothing.
        for (int i = 1; i < anchors.size(); i++) {
            float[] from = new float[3];
            float[] to = new float[3];
            anchors.get(i - 1).getPose().getTranslation(from, 0);
            anchors.get(i).getPose().getTranslation(to, 0);
            drawSegment(from, to, viewMatrix, projectionMatrix, cameraPose, 1);
        }
    }

    private void drawSegment(float[] from, float[] to, float[] viewMatrix, float[] projectionMatrix, ARPose cameraPose, int mode) {
        lineRenderer.update(viewMatrix, projectionMatrix, from, to);
        lineRenderer.draw(-1, 10);
        double dx = from[0] - to[0];
        double dy = from[1] - to[1];
        double dz = from[2] - to[2];
        // Pose translations are in metres, so 0.1234 m is shown as "12.34cm".
        String length = new DecimalFormat("0.00").format(Math.sqrt(dx * dx + dy * dy + dz * dz) * 100) + "cm";
        // The label is only updated while the segment's midpoint is in front of the camera; draw()
        // still runs with whatever the last update set.
        if (isFacingCamera(from, to, cameraPose)) {
            labelRenderer.update(from, to, viewMatrix, projectionMatrix, length, mode);
        }
        labelRenderer.draw();
    }

    private boolean isFacingCamera(float[] from, float[] to, ARPose cameraPose) {
        // The vector from the camera to the segment's midpoint, in world space.
        float[] center = new float[]{(to[0] + from[0]) / 2 - cameraPose.tx(), (to[1] + from[1]) / 2 - cameraPose.ty(), (to[2] + from[2]) / 2 - cameraPose.tz()};
        float[] ahead = new float[]{0, 0, -1, 0};
        float[] forward = new float[4];
        float[] poseMatrix = new float[16];
        cameraPose.toMatrix(poseMatrix, 0);
        // With w = 0 only the pose rotation applies, turning the camera's -Z axis into its world
        // viewing direction. A positive dot product means the midpoint is in front.
        Matrix.multiplyMV(forward, 0, poseMatrix, 0, ahead, 0);
        return MathUtil.dot(center, forward) > 0;
    }

    /**
     * Shoelace formula over the plane coordinates (metres), returned in cm².
     */
    public double computeArea(List<PointF> points) {
        double area = 0;
        for (int i = 0; i < points.size(); i++) {
            // The index wraps to 0 at the end. Example: the square (0,0), (0.1,0), (0.1,0.1),
            // (0,0.1) in metres sums to 0.02, so 0.01 m², returned as 100 cm². With fewer than
            // three points the terms cancel to 0.
            int j = (i + 1) % points.size();
            area += points.get(i).x * points.get(j).y - points.get(j).x * points.get(i).y;
        }
        // abs makes the winding direction irrelevant.
        return Math.abs(area / 2 * 10000);
    }

    /**
     * Re-checks the closed state after undo or clear: closed when the last entry is the first
     * anchor again.
     */
    public void update() {
        // Fewer than four entries cannot hold three anchors plus the repeated first.
        if (anchors.size() < 4) {
            isClosed = false;
        } else {
            ARPose first = anchors.get(0).getPose();
            ARPose last = anchors.get(anchors.size() - 1).getPose();
            // Only tx and tz are compared, exactly. The repeated entry is the same anchor object,
            // so its values match.
            isClosed = first.tx() == last.tx() && first.tz() == last.tz();
        }
    }

    public boolean canAddPoint() {
        return anchorFound;
    }

    public boolean getIsClose() {
        return isClosed;
    }

    public int getAnchorListSize() {
        return anchors.size();
    }

    /**
     * The anchors in the coordinates of their fitted plane (metres).
     */
    public List<PointF> getPoints() {
        return projectPoints(null);
    }

    private List<PointF> projectPoints(ARPose candidate) {
        int count = anchors.size() + (candidate == null ? 0 : 1);
        // One float row of x, y, z per anchor, plus one for the candidate when given.
        Mat points = Mat.zeros(count, 3, CvType.CV_32FC1);
        for (int i = 0; i < anchors.size(); i++) {
            ARPose pose = anchors.get(i).getPose();
            points.put(i, 0, new float[]{pose.tx(), pose.ty(), pose.tz()});
        }
        if (candidate != null) {
            points.put(count - 1, 0, new float[]{candidate.tx(), candidate.ty(), candidate.tz()});
        }
        Mat center = new Mat();
        GeometryUtil.computeCentroid(points, center);
        Mat plane = new Mat();
        GeometryUtil.fitPlane(points, plane);
        Mat projections = new Mat();
        GeometryUtil.projectOntoPlane(points, plane, projections);
        // The plane normal is turned onto +Y, so x and z are the coordinates within the plane.
        Mat from = plane.col(0).t().colRange(0, 3);
        Mat to = new Mat(1, 3, CvType.CV_32FC1);
        to.put(0, 0, new float[]{0f, 1f, 0f});
        Mat matrix = new Mat();
        GeometryUtil.rotationBetween(from, to, matrix);
        Mat results = new Mat();
        GeometryUtil.transformPoints(projections, center, matrix, results);
        List<PointF> polygon = new ArrayList<>();
        for (int i = 0; i < results.rows(); i++) {
            float[] value = new float[1];
            PointF point = new PointF();
            results.get(i, 0, value);
            // x comes from column 0 and y from column 2 (z). Column 1, the height along +Y after
            // rotation, is dropped.
            point.x = value[0];
            results.get(i, 2, value);
            point.y = value[0];
            polygon.add(point);
        }
        return polygon;
    }

    @Override
    public void onResume() {
        super.onResume();
        // displayHelper exists only after onSurfaceCreated, so a resume before the surface is
        // created registers nothing.
        if (displayHelper != null) {
            displayHelper.register();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (displayHelper != null) {
            displayHelper.unregister();
        }
    }

    public void setPoint(Point point) {
        tapPoint = point;
    }

    public void setTapHelper(TouchQueue tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setAnchorList(List<ARAnchor> anchorList) {
        // Kept by reference, not copied, so changes made by the caller are seen on the next frame.
        anchors = anchorList;
    }

    public void setMotionEvent(MotionEvent event) {
        tapEvent = event;
    }

    public void setArRulerCallBack(PromptView callback) {
        arRulerCallback = callback;
    }
}
