/*
 * Runs an ARCore session on the GL view's own render thread. Surface creation builds the renderers
 * and the session. Each frame then updates the session, draws the camera image, hit-tests the
 * touch event against planes to get a candidate anchor, commits that anchor when a tap is queued,
 * and draws every finished segment with its length. The hosting screen supplies the anchor list,
 * tap queue, touch event and callback before measuring starts. The list is shared with the UI
 * side, so changes to it here happen under its lock, and prompts and results reach the callback
 * from the render thread.
 */
package com.gp.arruler;

import android.content.Context;
import android.graphics.Point;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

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

import java.text.DecimalFormat;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GL view that measures straight lines on detected AR planes: anchors are taken in start/end
 * pairs, each pair is one segment, and an unpaired start follows the reticle until the next tap.
 * The length of the segment being measured (or of the last one) is reported to the callback.
 */
public class ArRulerSurface extends GLSurfaceView implements GLSurfaceView.Renderer {
    private DisplayGeometry displayGeometry;
    private BackgroundRenderer cameraFeed;
    private ObjectRenderer planeRenderer;
    private Session session;
    /**
     * Even indices hold segment starts and odd indices hold ends.
     */
    private List<Anchor> anchors;
    /**
     * The newest plane hit under the reticle. A tap adds it to anchors; it is detached when
     * replaced, unless anchors already holds it.
     */
    private Anchor lastAnchor;
    private LineRenderer2 pointRenderer;
    private LabelRenderer labelRenderer;
    private LineRenderer lineRenderer;
    /**
     * Hit-tested every frame, so its coordinates fix the reticle's screen position.
     */
    private MotionEvent motionEvent;
    private TapQueue tapHelper;
    private ArCallback rulerCallback;
    private Point touchPoint;
    /**
     * Written on the render thread and read from the UI thread, hence volatile.
     */
    private volatile boolean hasHitPlane = false;

    public ArRulerSurface(Context context) {
        this(context, null);
    }

    public ArRulerSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets up a GLES 2.0 context with RGBA8888 and a 16-bit depth buffer. The context is kept
        // across pauses where possible, and frames render continuously because the camera image
        // changes every frame.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        displayGeometry = new DisplayGeometry(getContext());
        cameraFeed = new BackgroundRenderer();
        planeRenderer = new ObjectRenderer();
        pointRenderer = new LineRenderer2();
        labelRenderer = new LabelRenderer();
        lineRenderer = new LineRenderer();
        // The init calls need the GL context, so they run here on the render thread rather than in
        // the constructor.
        cameraFeed.init(getContext());
        planeRenderer.init(getContext());
        pointRenderer.init(getContext());
        labelRenderer.init(getContext());
        lineRenderer.init(getContext());
        // Created after the camera-feed renderer, whose texture each frame hands to the session.
        session = ArSessionManager.getInstance().createSession(getContext());
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is stored for applyGeometry, which runs before every session update.
        displayGeometry.setViewSize(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The screen hands over its callback last, after the tap queue, anchors and reticle.
        if (session == null || rulerCallback == null) {
            return;
        }
        displayGeometry.applyGeometry(session);
        try {
            // The session writes the camera image into this texture during update, so the name
            // must be set first.
            session.setCameraTextureName(cameraFeed.getTextureId());
            Frame frame = session.update();
            cameraFeed.draw(frame);
            Camera camera = frame.getCamera();
            float[] viewMatrix = new float[16];
            float[] projectMatrix = new float[16];
            camera.getViewMatrix(viewMatrix, 0);
            // The near and far planes of 0.1 m and 10 m clip anything outside that range.
            camera.getProjectionMatrix(projectMatrix, 0, 0.1f, 10.0f);
            // Without tracking, no hit test or measurement is done. The screen shows its prompt
            // and blocks adding.
            if (camera.getTrackingState() != TrackingState.TRACKING) {
                rulerCallback.showPrompt(true, "状态丢失");
                return;
            }
            hitTestPlanes(frame, viewMatrix, projectMatrix);
            // With no plane under the reticle, finished segments are still drawn, but no tap is
            // taken this frame.
            if (!hasHitPlane) {
                drawSegments(viewMatrix, projectMatrix, camera.getPose());
                return;
            }
            synchronized (anchors) {
                // One queued tap per frame, taken only while the reticle is on a plane.
                if (tapHelper.takeTap() != null && lastAnchor != null) {
                    // Caps the list at 100 by dropping the oldest pair, which keeps the start/end
                    // parity. At 100, entries 0 and 1 go and the new anchor lands at index 98.
                    if (anchors.size() >= 100) {
                        anchors.remove(0);
                        anchors.remove(0);
                    }
                    // The next frame's hit test makes a new candidate and, finding this one in the
                    // list, does not detach it.
                    anchors.add(lastAnchor);
                }
                drawSegments(viewMatrix, projectMatrix, camera.getPose());
                int size = anchors.size();
                if (size % 2 == 1) {
                    // An unpaired start: the live segment runs from it to the reticle hit.
                    float[] start = anchors.get(size - 1).getPose().getTranslation();
                    float[] end = lastAnchor.getPose().getTranslation();
                    pointRenderer.drawPoint(start, viewMatrix, projectMatrix);
                    pointRenderer.setDrawMode(0);
                    // The live segment's label uses mode 0, while finished segments use mode 1.
                    // Its length is what the screen shows.
                    rulerCallback.showResult(drawMeasureLabel(0, start, end, viewMatrix, projectMatrix, camera.getPose()));
                } else if (size > 0) {
                    // With only complete pairs, the length of the last finished segment is
                    // reported.
                    rulerCallback.showResult(formatLength(anchors.get(size - 2).getPose().getTranslation(),
                            anchors.get(size - 1).getPose().getTranslation()));
                }
            }
        } catch (CameraNotAvailableException e) {
            // This frame is skipped, and the next frame tries again.
            e.printStackTrace();
        }
    }

    /**
     * The last plane hit under the reticle becomes the candidate anchor; the prompt shows while
     * no plane is hit.
     */
    private void hitTestPlanes(Frame frame, float[] viewMatrix, float[] projectMatrix) {
        Anchor pointAnchor = null;
        // Kept so the old candidate can be detached once a new one replaces it.
        Anchor previousAnchor = lastAnchor;
        for (HitResult result : frame.hitTest(motionEvent)) {
            Trackable trackable = result.getTrackable();
            // Only hits inside a plane's detected polygon count, and the loop stops at the first
            // one.
            if (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(result.getHitPose())) {
                if (pointAnchor != null) {
                    pointAnchor.detach();
                }
                pointAnchor = result.createAnchor();
                lastAnchor = pointAnchor;
                break;
            }
        }
        // The old candidate is released unless it was committed. The check takes the list lock
        // because the list is shared.
        if (pointAnchor != null && previousAnchor != null) {
            synchronized (anchors) {
                if (!anchors.contains(previousAnchor)) {
                    previousAnchor.detach();
                }
            }
        }
        if (pointAnchor != null) {
            float[] modelMatrix = new float[16];
            pointAnchor.getPose().toMatrix(modelMatrix, 0);
            // Draws the reticle model at the hit pose; flush submits it.
            planeRenderer.draw(modelMatrix, viewMatrix, projectMatrix);
            planeRenderer.flush();
        }
        hasHitPlane = (pointAnchor != null);
        // Reported every frame; the prompt shows only when no plane was hit.
        rulerCallback.showPrompt(pointAnchor == null, "检测平面，锚点失败");
    }

    /**
     * Segments join anchors 2k and 2k+1.
     */
    private void drawSegments(float[] viewMatrix, float[] projectMatrix, Pose cameraPose) {
        // Example: with 5 anchors, i = 1 and 3 draw pairs (0,1) and (2,3), and anchor 4 is the
        // open start that onDrawFrame handles.
        for (int i = 1; i < anchors.size(); i += 2) {
            drawMeasureLabel(1, anchors.get(i - 1).getPose().getTranslation(),
                    anchors.get(i).getPose().getTranslation(), viewMatrix, projectMatrix, cameraPose);
        }
    }

    private String drawMeasureLabel(@DrawModes.DrawMode int drawMode, float[] from, float[] to,
                                    float[] viewMatrix, float[] projectMatrix, Pose cameraPose) {
        lineRenderer.drawLine(viewMatrix, projectMatrix, from, to);
        lineRenderer.setStyle(0xFFFFFFFF, 10);
        String length = formatLength(from, to);
        // The line is always drawn, but the label only when the midpoint is in front of the
        // camera.
        if (isFacingCamera(from, to, cameraPose)) {
            labelRenderer.drawLabel(from, to, viewMatrix, projectMatrix, length, drawMode);
        }
        labelRenderer.flush();
        return length;
    }

    /**
     * Pose units are metres: under 1 m the length is shown in cm, else in m, with two decimals.
     */
    private static String formatLength(float[] from, float[] to) {
        // Example: points 0.3 m apart on x and 0.4 m on z are 0.5 m apart and show as 50.00cm,
        // while 1.2 m shows as 1.20m.
        double dx = from[0] - to[0];
        double dy = from[1] - to[1];
        double dz = from[2] - to[2];
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // DecimalFormat follows the default locale, so the decimal separator may be a comma.
        DecimalFormat format = new DecimalFormat("0.00");
        return length < 1 ? format.format(length * 100) + "cm" : format.format(length) + "m";
    }

    private boolean isFacingCamera(float[] from, float[] to, Pose cameraPose) {
        // The vector from the camera to the segment's midpoint, in world space.
        float[] center = new float[]{(to[0] + from[0]) / 2 - cameraPose.tx(), (to[1] + from[1]) / 2 - cameraPose.ty(), (to[2] + from[2]) / 2 - cameraPose.tz()};
        // The camera looks along its local -Z. A w of 0 turns the product into a direction with no
        // translation.
        float[] ahead = new float[]{0, 0, -1, 0};
        float[] forward = new float[4];
        float[] poseMatrix = new float[16];
        cameraPose.toMatrix(poseMatrix, 0);
        Matrix.multiplyMV(forward, 0, poseMatrix, 0, ahead, 0);
        // A positive dot product puts the midpoint in front of the camera's image plane.
        return GeometryHelper.dot(center, forward) > 0.f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // displayGeometry exists only after onSurfaceCreated, so a resume before that skips
        // registration.
        if (displayGeometry != null) {
            displayGeometry.registerListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (displayGeometry != null) {
            displayGeometry.unregisterListener();
        }
    }

    public void setPoint(Point point) {
        touchPoint = point;
    }

    public void setTapHelper(TapQueue tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setAnchorList(List<Anchor> anchorList) {
        anchors = anchorList;
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    public void setArRulerCallBack(ArCallback callback) {
        rulerCallback = callback;
    }

    /**
     * Read from the UI thread; it reflects the last rendered frame.
     */
    public boolean hasHitPlane() {
        return hasHitPlane;
    }

    /**
     * anchors is null until setAnchorList is called, so calling this earlier throws.
     */
    public int getAnchorListSize() {
        return anchors.size();
    }
}
