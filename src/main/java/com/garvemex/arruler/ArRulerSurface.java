/*
 * Draws the AR Engine camera feed on the GL thread and turns taps into straight-line measurements
 * between points on detected planes. Each frame, onDrawFrame updates the session and hitTestPlanes
 * places a reticle anchor where the stored motion event meets a plane. Then, holding the lock of
 * the shared anchor list, it adds that anchor if a tap is queued and draws and measures every
 * segment. The caller owns the anchor list, tap queue, event and callback, and onDrawFrame only
 * clears the screen until a session exists and the callback is set.
 */
package com.garvemex.arruler;

import android.content.Context;
import android.graphics.Point;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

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

import java.text.DecimalFormat;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Line measuring on the AR Engine: anchors are taken in start/end pairs, each pair is one segment,
 * and an unpaired start follows the reticle until the next tap. The length of the segment being
 * measured (or of the last one) is reported to the prompt view.
 */
public class ArRulerSurface extends GLSurfaceView implements GLSurfaceView.Renderer {
    private DisplayRotationTracker displayHelper;
    private BackgroundRenderer backgroundRenderer;
    private AnchorRenderer anchorRenderer;
    private GuideRenderer guideRenderer;
    private LabelRenderer labelRenderer;
    private LineRenderer lineRenderer;
    private ARSession arSession;
    /**
     * Even-sized when no segment is open, with indices 2k and 2k+1 as the two ends of one segment.
     * Accesses in this class lock on the list itself.
     */
    private List<ARAnchor> anchors;
    /**
     * The reticle anchor from the latest plane hit. It is replaced on every successful hit, and
     * the old one is detached unless a tap has already put it in anchors.
     */
    private ARAnchor lastAnchor;
    /**
     * Its position is hit-tested every frame. It is kept by reference, so any change the caller
     * makes to this event shows up in the next frame's hit test.
     */
    private MotionEvent tapEvent;
    private TouchQueue tapHelper;
    private PromptView arRulerCallback;
    private Point tapPoint;
    /**
     * Written on the GL thread in hitTestPlanes and read from the UI thread through isAnchorFound,
     * hence volatile.
     */
    private volatile boolean anchorFound = false;

    public ArRulerSurface(Context context) {
        this(context, null);
    }

    public ArRulerSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OpenGL ES 2.0 with 8-bit RGBA and a 16-bit depth buffer. Preserving the context lets the
        // renderers' GL objects survive pause and resume where the device allows it.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        displayHelper = new DisplayRotationTracker(getContext());
        backgroundRenderer = new BackgroundRenderer();
        anchorRenderer = new AnchorRenderer();
        guideRenderer = new GuideRenderer();
        labelRenderer = new LabelRenderer();
        lineRenderer = new LineRenderer();
        // GL resources are built here because this runs on the GL thread with a current context.
        // displayHelper is also only created here, which is why onResume and onPause null-check
        // it.
        backgroundRenderer.createOnGlThread(getContext());
        anchorRenderer.createOnGlThread(getContext());
        guideRenderer.createOnGlThread(getContext());
        labelRenderer.createOnGlThread(getContext());
        lineRenderer.createOnGlThread(getContext());
        // Resumed after the background texture exists; null on a device without the engine.
        arSession = ArSessionManager.getInstance().getSession(getContext());
        if (arSession != null) {
            arSession.resume();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The viewport size is handed to displayHelper so that applyDisplayGeometry can pass it on
        // to the session on later frames.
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
            ARFrame arFrame = arSession.update();
            backgroundRenderer.draw(arFrame);
            ARCamera arCamera = arFrame.getCamera();
            float[] viewMatrix = new float[16];
            float[] projectionMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);
            // Near and far clip planes of 0.1 and 10 in pose units, which are metres, so geometry
            // farther than 10 m is clipped.
            arCamera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 10f);
            if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
                arRulerCallback.showPrompt(true, "状态丢失");
                return;
            }
            hitTestPlanes(arFrame, viewMatrix, projectionMatrix);
            // With no plane under the event, finished segments are still drawn but takeEvent is
            // not called, so no tap is consumed this frame.
            if (!anchorFound) {
                drawSegments(viewMatrix, projectionMatrix, arCamera.getPose());
                return;
            }
            synchronized (anchors) {
                // One queued tap per frame, taken only while the reticle is on a plane.
                if (tapHelper.takeEvent() != null && lastAnchor != null) {
                    // Keeps at most 100 anchors by dropping the oldest pair, so pairing stays
                    // aligned. For example, 100 anchors (50 segments) drop to 98, and the new
                    // start makes 99, which is an open segment.
                    if (anchors.size() >= 100) {
                        anchors.remove(0);
                        anchors.remove(0);
                    }
                    // The same object stays in lastAnchor. Because anchors now contains it, the
                    // next hitTestPlanes leaves it attached when it creates a fresh reticle
                    // anchor.
                    anchors.add(lastAnchor);
                }
                drawSegments(viewMatrix, projectionMatrix, arCamera.getPose());
                int size = anchors.size();
                float[] start = new float[3];
                float[] end = new float[3];
                if (size % 2 == 1) {
                    // An unpaired start: the live segment runs from it to the reticle hit.
                    anchors.get(size - 1).getPose().getTranslation(start, 0);
                    lastAnchor.getPose().getTranslation(end, 0);
                    guideRenderer.update(start, viewMatrix, projectionMatrix);
                    guideRenderer.draw(0);
                    arRulerCallback.showResult(drawSegment(start, end, viewMatrix, projectionMatrix, arCamera.getPose(), 0));
                } else if (size > 0) {
                    anchors.get(size - 2).getPose().getTranslation(start, 0);
                    anchors.get(size - 1).getPose().getTranslation(end, 0);
                    arRulerCallback.showResult(formatLength(start, end));
                }
            }
        } catch (ARCameraNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first hit that lies on a plane and inside that plane's detected polygon. When
     * nothing qualifies, lastAnchor keeps its old value, but anchorFound becomes false, which
     * stops onDrawFrame from using it. Needs anchors and arRulerCallback to be set.
     */
    private void hitTestPlanes(ARFrame arFrame, float[] viewMatrix, float[] projectionMatrix) {
        ARAnchor found = null;
        for (ARHitResult hit : arFrame.hitTest(tapEvent)) {
            ARTrackable trackable = hit.getTrackable();
            if (trackable instanceof ARPlane && ((ARPlane) trackable).isPoseInPolygon(hit.getHitPose())) {
                synchronized (anchors) {
                    if (lastAnchor != null && !anchors.contains(lastAnchor)) {
                        lastAnchor.detach();
                    }
                }
                found = hit.createAnchor();
                lastAnchor = found;
                break;
            }
        }
        if (found != null) {
            float[] modelMatrix = new float[16];
            found.getPose().toMatrix(modelMatrix, 0);
            anchorRenderer.updateModelMatrix(modelMatrix, viewMatrix, projectionMatrix);
            anchorRenderer.draw();
        }
        anchorFound = found != null;
        arRulerCallback.showPrompt(found == null, "检测平面，锚点失败");
    }

    /**
     * Segments join anchors 2k and 2k+1.
     */
    private void drawSegments(float[] viewMatrix, float[] projectionMatrix, ARPose cameraPose) {
        // A trailing unpaired anchor is skipped because i only visits odd indices below the size;
        // with 5 anchors, the pairs (0,1) and (2,3) are drawn.
        for (int i = 1; i < anchors.size(); i += 2) {
            float[] from = new float[3];
            float[] to = new float[3];
            anchors.get(i - 1).getPose().getTranslation(from, 0);
            anchors.get(i).getPose().getTranslation(to, 0);
            drawSegment(from, to, viewMatrix, projectionMatrix, cameraPose, 1);
        }
    }

    /**
     * Draws the line and returns its formatted length. mode is passed to the label renderer: 0 for
     * the live segment and 1 for finished ones.
     */
    private String drawSegment(float[] from, float[] to, float[] viewMatrix, float[] projectionMatrix, ARPose cameraPose, int mode) {
        lineRenderer.update(viewMatrix, projectionMatrix, from, to);
        lineRenderer.draw(-1, 10);
        String length = formatLength(from, to);
        // The label update is skipped when the segment's midpoint is behind the camera, but draw()
        // is still called every time.
        if (isFacingCamera(from, to, cameraPose)) {
            labelRenderer.update(from, to, viewMatrix, projectionMatrix, length, mode);
        }
        labelRenderer.draw();
        return length;
    }

    /**
     * Pose units are metres: under 1 m the length is shown in cm, else in m, with two decimals.
     */
    private static String formatLength(float[] from, float[] to) {
        double dx = from[0] - to[0];
        double dy = from[1] - to[1];
        double dz = from[2] - to[2];
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // DecimalFormat uses the default locale's symbols, so the separator may be a comma. For
        // example, 0.4567 m gives 45.67cm, 1.234 m gives 1.23m and exactly 1 m gives 1.00m.
        DecimalFormat format = new DecimalFormat("0.00");
        return length < 1 ? format.format(length * 100) + "cm" : format.format(length) + "m";
    }

    private boolean isFacingCamera(float[] from, float[] to, ARPose cameraPose) {
        float[] center = new float[]{(to[0] + from[0]) / 2 - cameraPose.tx(), (to[1] + from[1]) / 2 - cameraPose.ty(), (to[2] + from[2]) / 2 - cameraPose.tz()};
        // The camera looks down its own -Z axis. Because w is 0, the multiply only rotates this
        // direction and adds none of the pose's translation, which gives the camera's forward
        // vector in world space.
        float[] ahead = new float[]{0, 0, -1, 0};
        float[] forward = new float[4];
        float[] poseMatrix = new float[16];
        cameraPose.toMatrix(poseMatrix, 0);
        Matrix.multiplyMV(forward, 0, poseMatrix, 0, ahead, 0);
        return MathUtil.dot(center, forward) > 0;
    }

    @Override
    public void onResume() {
        super.onResume();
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
        anchors = anchorList;
    }

    public void setMotionEvent(MotionEvent event) {
        tapEvent = event;
    }

    public void setArRulerCallBack(PromptView callback) {
        arRulerCallback = callback;
    }

    public boolean isAnchorFound() {
        return anchorFound;
    }

    public int getAnchorListSize() {
        return anchors.size();
    }
}
