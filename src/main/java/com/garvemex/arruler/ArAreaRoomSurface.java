/*
 * Renders the camera feed through an AR session and lets the user trace a room floor by tapping
 * points on detected planes. Each point is drawn with a wall rising to a matching top point, and
 * once the outline closes the enclosed area is reported. Every frame, onDrawFrame updates the
 * session and hit-tests tapEvent to move a preview anchor. It takes at most one queued tap from
 * tapHelper, appends a bottom anchor and its top point to the caller-supplied parallel lists, and
 * draws edges, walls, labels and the preview. The outline closes when the candidate point,
 * projected with OpenCV onto a plane fitted through all points, lies within 0.05 of the first
 * point on both axes. The shoelace area of that projection is then shown through resultCallback.
 * Before any frame does work, the callback, both lists, tapHelper and tapEvent must all be set.
 */
package com.garvemex.arruler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.common.util.MyEvent;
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
import com.garvemex.arruler.b.AnchorHit;
import com.garvemex.arruler.b.Translation;
import com.garvemex.arruler.b.TouchEvent;
import com.garvemex.arruler.c.PromptView;
import com.garvemex.arruler.d.ArSessionManager;
import com.garvemex.arruler.d.DisplayRotationTracker;
import com.garvemex.arruler.d.TouchQueue;
import com.garvemex.arruler.e.GuideRenderer;
import com.garvemex.arruler.e.LabelRenderer;
import com.garvemex.arruler.e.LineRenderer;
import com.garvemex.arruler.e.MathUtil;
import com.garvemex.arruler.e.SurfaceRenderer;
import com.garvemex.arruler.e.TouchRenderer;
import com.garvemex.arruler.e.SegmentModes.SegmentMode;
import com.garvemex.arruler.f.AnchorLineRenderer;
import com.garvemex.arruler.f.BackgroundRenderer;
import com.dortevel.opencv.GeometryUtil;
import com.dortevel.opencv.NativeLibraryLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class ArAreaRoomSurface extends GLSurfaceView
        implements SensorEventListener, GLSurfaceView.Renderer {
    /**
     * Log tag prefix; logMat appends a suffix to it for matrix dumps.
     */
    private static final String TAG =ArAreaRoomSurface.class.getSimpleName();
    private SensorManager sensorManager;
    private Context context;

    /**
     * Fetched from the shared manager and resumed in onSurfaceCreated; stays null until then, and
     * onDrawFrame skips all work while it is null.
     */
    private ARSession arSession;
    /**
     * Latest anchor under tapEvent on a plane, replaced each frame that hits a plane; the previous
     * one is detached unless an entry of anchorList still refers to it.
     */
    private ARAnchor planeAnchor;

    private TouchRenderer touchRenderer;
    /**
     * Receives the viewport size, applies display geometry to the session each frame, and is
     * registered and unregistered with the view's resume and pause.
     */
    private DisplayRotationTracker backgroundRenderer;
    /**
     * Owns the camera texture handed to the session and draws each frame's camera image as the
     * background.
     */
    private BackgroundRenderer cameraFeed;
    /**
     * Draws every segment line and the vertical marker above the preview anchor.
     */
    private LineRenderer segmentRenderer;
    private AnchorLineRenderer anchorLineRenderer;
    private SurfaceRenderer wallRenderer;
    private GuideRenderer guideRenderer;
    private LabelRenderer labelRenderer;

    /**
     * One TouchEvent is taken from this queue per frame, and only once tracking is good and a
     * plane is hit, so taps made before then stay queued.
     */
    private TouchQueue tapHelper;
    private Point screenPoint;
    /**
     * Receives prompts and the area result; while it is null, frames show only the clear colour.
     */
    private PromptView resultCallback;

    /**
     * Rectangles stored as corner pairs: each even index holds the press corner and the following
     * odd index the move corner. Both are added together in drawTouchRange, so the list length is
     * always even.
     */
    private List<Translation> mAddSomeThingList;
    /**
     * Synthetic move event at the latest finger position while the outline is closed; hit-tested
     * by drawTouchRange.
     */
    private MotionEvent downEvent;
    /**
     * minX to maxZ bound the wall segment picked by updateBounds; drawTouchRange clamps both
     * rectangle corners to them and resets all six to 0 after the finger lifts.
     */
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;
    private float minZ;
    private float maxZ;

    /**
     * Screen event hit-tested every frame to place the preview anchor; the same event is reused
     * until setMotionEvent replaces it.
     */
    private MotionEvent tapEvent;

    /**
     * Written on the render thread by hitTestPlane; volatile so that reads through isAnchorFound
     * on another thread see the latest frame's value.
     */
    private volatile boolean anchorFound = false;
    private volatile ARTrackable.TrackingState trackingState;
    /**
     * Once true, onDrawFrame skips hit testing and taps and only redraws the outline, and
     * onTouchEvent starts handling touches.
     */
    private boolean isClose = false;
    /**
     * 默认房高
     */
    private final float defaultOffset = 0.4f;
    /**
     * 房高，顶部点相对底部点的偏移
     */
    private float labelOffset = defaultOffset;
    /**
     * Bottom points in tap order, owned by the caller and shared by reference; also the lock for
     * per-frame work. After closing, the last entry is the same object as the first.
     */
    private List<AnchorHit> anchorList;
    /**
     * Parallel to anchorList: index i is the top of wall post i, at bottom y plus labelOffset. Its
     * length must not exceed anchorList, because the drawing loops index both with the same i.
     */
    private List<Translation> anchorTopList;


    /**
     * Set on a press while closed; the next frame clears it and calls updateBounds with that
     * frame's camera, so the bounds follow the pose at the time of the press.
     */
    private boolean needBounds = false;
    /**
     * Set on finger up; drawTouchRange then stores the rectangle and clears the touch state.
     */
    private boolean touchReleased = false;
    /**
     * Synthetic down event at the press position, with zero times and meta state; only its
     * coordinates matter for hit testing.
     */
    private MotionEvent downEventCopy;

    /**
     * prevDistance and currDistance feed updateRoomHeight, where each 50 units of difference add 1
     * to the wall height.
     */
    private float prevDistance = 0f;
    private float currDistance = 0f;

    /**
     * Delegates with null attributes, so code creation and XML inflation share one setup path.
     */
    public ArAreaRoomSurface(Context context) {
        this(context, null);
    }

    public ArAreaRoomSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSurface(context);
    }

    /**
     * Requests an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer and no stencil. The
     * context is kept across pause so the textures and programs made in onSurfaceCreated survive,
     * and frames render continuously so queued taps are picked up without requestRender.
     */
    private void setupSurface(Context context) {
        this.context = context;
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Runs on the GL thread with a current context, which every renderer's init needs; that is why
     * all renderers are built here rather than in the constructor.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // OpenCV's native library must be loaded before the first Mat of the outline math.
        NativeLibraryLoader.load();
        // Dark grey is what remains visible on frames that return before drawing the camera image.
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        backgroundRenderer = new DisplayRotationTracker(getContext());
        cameraFeed = new BackgroundRenderer();
        anchorLineRenderer = new AnchorLineRenderer();
        guideRenderer = new GuideRenderer();
        labelRenderer = new LabelRenderer();
        segmentRenderer = new LineRenderer();
        wallRenderer = new SurfaceRenderer();
        touchRenderer = new TouchRenderer();

        cameraFeed.init(getContext());
        anchorLineRenderer.init(getContext());
        guideRenderer.init(getContext());
        labelRenderer.init(getContext());
        segmentRenderer.init(getContext());
        wallRenderer.init(getContext());
        touchRenderer.init(getContext());

        // The session comes from a process-wide manager and is resumed here, so the camera starts
        // once the surface exists.
        arSession = ArSessionManager.getInstance().getSession(getContext());
        arSession.resume();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        backgroundRenderer.setViewport(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Per-frame pipeline: clear, apply display geometry, update the session, draw the camera, and
     * check tracking. It then either redraws the closed outline, or hit-tests for the preview,
     * takes one tap into the lists and draws the outline plus the live segment to the preview.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (arSession == null || resultCallback == null) {
            return;
        }
        // Applied before update so the frame's camera and projection match the current rotation
        // and viewport.
        backgroundRenderer.applyDisplayGeometry(arSession);
        try {
            // The texture name must be set before update, which streams the camera image into that
            // texture.
            arSession.setCameraTextureName(cameraFeed.getTextureName());
            ARFrame arFrame = arSession.update();
            cameraFeed.draw(arFrame);
            ARCamera arCamera = arFrame.getCamera();
            if(needBounds) {
                needBounds = false;
                updateBounds(arCamera);
            }
            float[] projectionMatrix = new float[16];
            float[] viewMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);
            // Near and far clip planes are 0.1 and 10 world units; geometry outside that depth
            // range is not drawn.
            arCamera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 10f);
            // 获取追踪状态
            trackingState = arCamera.getTrackingState();
            // When tracking is lost, only the camera image and a prompt appear; nothing else is
            // drawn and no tap is consumed.
            if (trackingState != ARTrackable.TrackingState.TRACKING) {
                resultCallback.showPrompt(true, "状态丢失");
                return;
            }
            System.out.println("qglog showTip pre isClose="+isClose);
            // 检查闭合
            // 1-绘制
            if (isClose) {
                drawScene(viewMatrix, projectionMatrix,arCamera);
                resultCallback.showPrompt(true, "close");
                return;
            }

            // 2-平面命中检测
            hitTestPlane(arFrame, viewMatrix, projectionMatrix);

            // With no plane under tapEvent, existing lines are still drawn, but the tap queue is
            // left untouched so the tap waits for a plane.
            if (!anchorFound) {
                drawScene(viewMatrix, projectionMatrix, arCamera);
                return;
            }

            // Holds the list's monitor while reading and appending, so other code synchronizing on
            // the same list object sees whole updates.
            synchronized (anchorList) {
                TouchEvent event = tapHelper.takeEvent();
                if (event != null) {
                    // At 10000 entries, the two oldest bottom and top entries are dropped
                    // together, keeping the lists bounded and still index-aligned.
                    if (anchorList.size() >= 10000) {
                        anchorList.remove(0);
                        anchorList.remove(0);
                        anchorTopList.remove(0);
                        anchorTopList.remove(0);
                    }
                    // 创建btm锚点
                    if (planeAnchor != null) {
                        if (anchorList.size() > 0) {
                            boolean isOverX = false;
                            boolean isOverZ = false;
                            // Closure is tested only from the fourth point on. The candidate is
                            // appended last to the projection, so the list's first and last
                            // entries are the first stored point and the candidate. Example:
                            // (1.00, 2.00) against (1.03, 1.98) differ by 0.03 and 0.02, both
                            // below 0.05, so the outline closes.
                            if (anchorList.size() > 2) {
                                List<PointF> pointList = projectPoints(planeAnchor.getPose());
                                PointF firstPointF = pointList.get(0);
                                PointF currPointF = pointList.get(pointList.size() - 1);
                                System.out.println("qglog first=" + firstPointF + " curr=" + currPointF);
                                isOverX = (Math.abs(firstPointF.x - currPointF.x) < 0.05);
                                isOverZ = (Math.abs(firstPointF.y - currPointF.y) < 0.05);
                            }
                            if (isOverX && isOverZ) {
                                // 闭合校验
                                anchorList.add(anchorList.get(0));
                                anchorTopList.add(anchorTopList.get(0));
                                isClose = true;
                                MyEvent.trackEvent("room_measure_user_finish");
                                // 结束测量
                                finishMeasure();
                            } else {
                                // The event's pressed flag becomes the entry's hit flag. Later, a
                                // true flag makes drawMeasureLines skip the edge leaving that
                                // entry and hides the live preview from it.
                                anchorList.add(new AnchorHit(event.pressed, planeAnchor));
                                anchorTopList.add(
                                        new Translation(
                                                planeAnchor.getPose().tx(),
                                                planeAnchor.getPose().ty() + labelOffset,
                                                planeAnchor.getPose().tz()));
                            }
                        } else {
                            anchorList.add(new AnchorHit(event.pressed, planeAnchor));
                            anchorTopList.add(
                                    new Translation(
                                            planeAnchor.getPose().tx(),
                                            planeAnchor.getPose().ty() + labelOffset,
                                            planeAnchor.getPose().tz()));
                        }
                        // computeArea returns the shoelace area times 10000. Example: a 2 by 3
                        // rectangle in projected units gives 60000, which is not below 10000, so
                        // it is divided back to 6 and shown with "m²".
                        if (isClose) {
                            double area = computeArea(getProjectedPoints());
                            if (area < 10000.0) {
                                String result = ScreenUtils.formatArea(area);
                                resultCallback.showResult(result, "cm²");
                            } else {
                                String result = ScreenUtils.formatArea(area / 10000);
                                resultCallback.showResult(result, "m²");
                            }
                        }
                    }
                }
                // Taken after any append, so index lastAnchorIndex - 1 is the newest point.
                int lastAnchorIndex = anchorList.size();
                // 绘制平面
                // 3-边渲染
                drawScene(viewMatrix, projectionMatrix, arCamera);
                // 画分割线
                if (anchorList.size() > 0) {
                    // The guide is anchored at the newest stored point.
                    ARAnchor lastAnchor = anchorList.get(lastAnchorIndex - 1).anchor;
                    float[] position = new float[3];
                    lastAnchor.getPose().getTranslation(position, 0);
                    guideRenderer.update(position, viewMatrix, projectionMatrix);
                    guideRenderer.draw(0);
                    if (!isClose) {
                        float[] curPosition = new float[3];
                        boolean isOverX = false;
                        boolean isOverZ = false;
                        if (anchorList.size() > 2) {
                            List<PointF> projectedList = projectPoints(planeAnchor.getPose());
                            PointF firstPoint = projectedList.get(0);
                            PointF currPoint = projectedList.get(projectedList.size() - 1);
                            isOverX = (Math.abs(firstPoint.x - currPoint.x) < 0.05);
                            isOverZ = (Math.abs(firstPoint.y - currPoint.y) < 0.05);
                        }
                        // While the candidate is inside the closing tolerance, the preview snaps
                        // to the first point to show the closing edge.
                        if (isOverX && isOverZ) {
                            ARAnchor firstAnchor = anchorList.get(0).anchor;
                            firstAnchor.getPose().getTranslation(curPosition, 0);
                        } else {
                            planeAnchor.getPose().getTranslation(curPosition, 0);
                        }

                        // 最后一个锚点未击中时，绘制到当前位置的线段
                        if (!anchorList.get(lastAnchorIndex - 1).hit) {
                            // The live preview repeats a stored edge: a floor line with length
                            // label and wall, then a matching top line lifted by labelOffset.
                            drawSegment(0,
                                    position, curPosition, viewMatrix, projectionMatrix, true, arCamera.getPose(),
                                    true, labelOffset);
                            float startPositionAnchor[] = new float[]{position[0], position[1] + labelOffset, position[2]};
                            float[] curPositionAnchor = new float[]{curPosition[0], curPosition[1] + labelOffset, curPosition[2]};
                            drawSegment(0,
                                    startPositionAnchor, curPositionAnchor, viewMatrix, projectionMatrix, false, arCamera.getPose(),
                                    false, 0);
                        }
                    }
                }
            }
        } catch (ARCameraNotAvailableException ex) {
            // A frame whose camera is unavailable is skipped; the next frame tries again.
            ex.printStackTrace();
        }
    }


    /**
     * Passes the camera pose along so labels can be hidden for segments behind the camera.
     */
    private void drawScene(float[] viewMatrix, float[] projectionMatrix, ARCamera arCamera) {
        drawMeasureLines(viewMatrix, projectionMatrix, arCamera.getPose());
    }

    /**
     * Sets the wall height to |prevDistance - currDistance| / 50 + defaultOffset and rebuilds
     * every top point from its bottom anchor. Example: 30 and 80 give 50 / 50 + 0.4 = 1.4. It
     * needs anchorList to be at least as long as anchorTopList.
     */
    public void updateRoomHeight(ARFrame frame) {
        labelOffset = Math.abs(prevDistance - currDistance) / 50.0f + defaultOffset;
        if (labelOffset < defaultOffset) {
            labelOffset = defaultOffset;
        }
        for (int i = 0; i < anchorTopList.size(); i++) {
            anchorTopList.get(i).tx = anchorList.get(i).anchor.getPose().tx();
            anchorTopList.get(i).ty = anchorList.get(i).anchor.getPose().ty() + labelOffset;
            anchorTopList.get(i).tz = anchorList.get(i).anchor.getPose().tz();
        }
    }


    /**
     * 平面命中检测，更新当前锚点
     */
    public void hitTestPlane(ARFrame frame, float[] viewmtx, float[] prjmtx) {
        // Uses the first hit whose trackable is a plane and creates a new anchor there on every
        // such frame. The old planeAnchor is detached only when no stored entry uses it, because
        // stored edges keep reading their anchors' poses.
        ARAnchor newAnchor = null;
        List<ARHitResult> hitList = frame.hitTest(tapEvent);
        for (ARHitResult hit : hitList) {
            // 判断是否测量到平面
            ARTrackable trackable = hit.getTrackable();
            onTrackableHit(trackable);
            // 确保击中的是一个平面
            if (trackable instanceof ARPlane) {
                newAnchor = hit.createAnchor();
                if (planeAnchor != null) {
                    boolean isContains = false;
                    for (AnchorHit item : anchorList) {
                        if (item.anchor.equals(planeAnchor)) {
                            isContains = true;
                        }
                    }
                    if (!isContains) {
                        planeAnchor.detach();
                    }
                }
                planeAnchor = newAnchor;
                break;
            }
        }


        if (newAnchor != null && !isClose) {
            float[] matrix = new float[16];
            newAnchor.getPose().toMatrix(matrix, 0);

            anchorLineRenderer.update(matrix, viewmtx, prjmtx);
            // 默认平面
            anchorLineRenderer.draw();
            float[] planePosition = new float[3];
            newAnchor.getPose().getTranslation(planePosition, 0);

            float[] top = {planePosition[0], planePosition[1] + 100f, planePosition[2]};
            segmentRenderer.drawLine(viewmtx, prjmtx,
                    planePosition, top);
            segmentRenderer.setStyle(Color.parseColor("#FFD937"), 40);
        }

        // Refreshed every frame, so anchorFound and the prompt describe only the current tapEvent
        // position.
        anchorFound = newAnchor != null;
        resultCallback.showPrompt(newAnchor == null, "检测平面，锚点失败 " + (newAnchor == null));
    }


    private void onTrackableHit(ARTrackable trackable) {
    }


    /**
     * Draws three passes: floor edges with walls and labels, top edges with labels, and vertical
     * posts. In each pass, an entry with a true hit flag makes the index jump past the next item.
     * Example: with a flag on entry 1, the floor pass draws 0-1 and 2-3 but not 1-2.
     */
    private void drawMeasureLines(float[] viewMatrix, float[] projectionMatrix, ARPose cameraPose) {
        for (int i = 1; i < anchorList.size(); i++) {
            ARPose start = anchorList.get(i - 1).anchor.getPose();
            ARPose end = anchorList.get(i).anchor.getPose();
            float[] startPosition = new float[3];
            start.getTranslation(startPosition, 0);
            float[] endPosition = new float[3];
            end.getTranslation(endPosition, 0);
            drawSegment(1,
                    startPosition, endPosition, viewMatrix, projectionMatrix, false, cameraPose,
                    true, labelOffset);
            if (anchorList.get(i).hit) {
                i++;
            }
        }
        // 校验top
        syncTopPoints();
        for (int i = 1; i < anchorTopList.size(); i++) {
            Translation startTop = anchorTopList.get(i - 1);
            // Only the translation of these poses is read, so the all-zero rotation is never used.
            ARPose start = new ARPose(new float[]{startTop.tx, startTop.ty, startTop.tz},
                    new float[]{0f, 0f, 0f, 0f});
            Translation endTop = anchorTopList.get(i);
            ARPose end = new ARPose(new float[]{endTop.tx, endTop.ty, endTop.tz},
                    new float[]{0f, 0f, 0f, 0f});
            float[] startPosition = new float[3];
            start.getTranslation(startPosition, 0);
            float[] endPosition = new float[3];
            end.getTranslation(endPosition, 0);
            drawSegment(1,
                    startPosition, endPosition, viewMatrix, projectionMatrix, true, cameraPose,
                    false, 0);
            // The skip test reads anchorList at the same index, which depends on both lists
            // staying aligned.
            if (anchorList.get(i).hit) {
                i++;
            }
        }
        // 垂直线
        for (int i = 0; i < anchorTopList.size(); i++) {
            AnchorHit startAnchor = anchorList.get(i);
            Translation endTop = anchorTopList.get(i);
            ARPose end = new ARPose(new float[]{endTop.tx, endTop.ty, endTop.tz},
                    new float[]{0f, 0f, 0f, 0f});
            float[] startPosition = new float[3];
            startAnchor.anchor.getPose().getTranslation(startPosition, 0);
            float[] endPosition = new float[3];
            end.getTranslation(endPosition, 0);
            drawSegment(1,
                    startPosition, endPosition, viewMatrix, projectionMatrix, false, cameraPose,
                    false, 0);
            if (anchorList.get(i).hit) {
                i++;
            }
        }

    }

    /**
     * Copies each anchor's current x and z and lifts y by labelOffset; needs anchorTopList to be
     * at least as long as anchorList.
     */
    private void syncTopPoints() {
        for (int i = 0; i < anchorList.size(); i++) {
            anchorTopList.get(i).tx = anchorList.get(i).anchor.getPose().tx();
            anchorTopList.get(i).ty = anchorList.get(i).anchor.getPose().ty() + labelOffset;
            anchorTopList.get(i).tz = anchorList.get(i).anchor.getPose().tz();
        }
    }


    /**
     * Draws a line, optionally a wall of the given height over it, and optionally a length label
     * using mode. The length is the Euclidean distance times 100, shown in cm with two decimals
     * below 100 and in m otherwise. Examples: 0.753 gives "75.30cm" and 1.2 gives "1.20m".
     */
    private void drawSegment(@SegmentMode int mode,
                             float[] startPosition, float[] endPosition, float[] viewmtx, float[] prjmtx,
                             boolean drawLabel, ARPose cameraPose,
                             boolean drawSurface, float height) {
        segmentRenderer.drawLine(viewmtx, prjmtx, startPosition, endPosition);
        segmentRenderer.setStyle(-1, 20);
        if (drawSurface) {
            wallRenderer.drawWall(viewmtx, prjmtx, startPosition, endPosition, height);
            wallRenderer.draw();
        }
        if (drawLabel) {
            double distanceY = startPosition[1] - endPosition[1];
            double distanceX = startPosition[0] - endPosition[0];
            double distanceZ = startPosition[2] - endPosition[2];
            double length = Math.sqrt(distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ) * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            String lengthIntecm = "";
            if (length < 100) {
                lengthIntecm = df.format(length) + "cm";
            } else {
                lengthIntecm = df.format(length / 100) + "m";
            }
            if (isFacing(startPosition, endPosition, cameraPose)) {
                labelRenderer.drawLabel(startPosition, endPosition, viewmtx, prjmtx, lengthIntecm, mode);
            }
            labelRenderer.draw();
        }
    }

    /**
     * Tests the segment midpoint against the camera's view direction. Example: camera at the
     * origin looking down -Z; a midpoint at (0, 0, -2) gives dot 2 and is labelled, while (0, 0,
     * 2) gives -2 and is not.
     */
    private boolean isFacing(float[] start, float[] end, ARPose arPose) {
        float[] midPoint = new float[]{
                (end[0] + start[0]) / 2,
                (end[1] + start[1]) / 2,
                (end[2] + start[2]) / 2};
        // The vector (0, 0, -1, 0) is the camera's -Z axis. Because w is 0, multiplying by the
        // pose matrix gives that direction in world space.
        float[] fiarROtation = new float[]{0.0f, 0.0f, -1.0f, 0.0f};
        float[] fcameraMatrix = new float[16];
        arPose.toMatrix(fcameraMatrix, 0);
        float[] forward = new float[4];
        Matrix.multiplyMV(forward, 0, fcameraMatrix, 0, fiarROtation, 0);
        float dot = (midPoint[0] - arPose.tx()) * forward[0]
                + (midPoint[1] - arPose.ty()) * forward[1]
                + (midPoint[2] - arPose.tz()) * forward[2];
        // The label is drawn only when the vector from the camera to the segment midpoint has a
        // positive dot product with the view direction.
        return dot > 0;
    }


    private void clearState() {

    }

    public void reset() {
        clearState();
    }

    /**
     * Stored by reference, so this view and the caller mutate the same list, which is also the
     * monitor used by onDrawFrame.
     */
    public void setAnchorList(List<AnchorHit> anchorList) {
        this.anchorList = anchorList;
    }

    /**
     * Must stay index-aligned with the list given to setAnchorList.
     */
    public void setAnchorListTop(List<Translation> anchorTopList) {
        this.anchorTopList = anchorTopList;
    }

    /**
     * After closing, the count includes the repeated first entry.
     */
    public int getAnchorListSize() {
        return anchorList.size();
    }

    /**
     * Returns the live shared list itself, not a copy.
     */
    public List<AnchorHit> getAnchorList() {
        return anchorList;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The tracker exists only after onSurfaceCreated, hence the null check.
        if (backgroundRenderer != null)
            backgroundRenderer.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (backgroundRenderer != null)
            backgroundRenderer.unregister();
    }

    public void setPoint(Point ap) {
        this.screenPoint = ap;
    }

    /**
     * The event is kept and hit-tested on every frame until replaced.
     */
    public void setMotionEvent(MotionEvent event) {
        this.tapEvent = event;
    }

    public void setTapHelper(TouchQueue tapHelper) {
        this.tapHelper = tapHelper;
    }

    /**
     * Until a callback is set, onDrawFrame returns right after clearing.
     */
    public void setArRulerCallBack(PromptView callBack) {
        this.resultCallback = callBack;
    }

    public ARTrackable.TrackingState getTrackingState() {
        return trackingState;
    }

    public boolean isAnchorFound() {
        return anchorFound;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    // 按鞋带公式计算多边形面积，结果放大10000倍
    public double computeArea(List<PointF> list) {
        // The index j wraps to 0 at the end, so the last point pairs with the first. A repeated
        // closing point adds x0*y0 - x0*y0 = 0 and does not change the sum. Example: the unit
        // square (0,0), (1,0), (1,1), (0,1) sums to 2, halves to 1, and returns 10000.
        double area = 0.0;
        for (int i = 0; i < list.size(); i++) {
            int j = (i + 1) % list.size();
            area += (list.get(i).x * list.get(j).y - list.get(j).x * list.get(i).y);
        }
        return Math.abs(area / 2 * 10000);
    }

    /**
     * Uses exact equality of x and z, which holds after closing because the last entry is the same
     * anchor object as the first; with fewer than three entries the outline is always open.
     */
    public void checkClosed() {
        if (anchorList.size() < 3) {
            isClose = false;
            return;
        }
        ARPose first = anchorList.get(0).anchor.getPose();
        ARPose last = anchorList.get(anchorList.size() - 1).anchor.getPose();
        if (first.tx() == last.tx() && first.tz() == last.tz()) {
            isClose = true;
        } else {
            isClose = false;
        }
    }

    /**
     * Closes with no distance check by repeating the first entries; both lists must be non-empty,
     * or get(0) throws.
     */
    public void forceClose() {
        anchorList.add(anchorList.get(0));
        anchorTopList.add(anchorTopList.get(0));
        isClose = true;
        finishMeasure();
        // 同步可视化面积
        double area = computeArea(getProjectedPoints());
        if (area < 10000.0) {
            String result = ScreenUtils.formatArea(area);
            resultCallback.showResult(result, "cm²");
        } else {
            String result = ScreenUtils.formatArea(area / 10000);
            resultCallback.showResult(result, "m²");
        }
    }

    public boolean getIsClose() {
        return isClose;
    }


    /**
     * Projects only the stored points, with no candidate appended.
     */
    public List<PointF> getProjectedPoints() {
        return projectPoints(null);
    }

    /**
     * Builds an N×3 float matrix of positions, with the candidate in the last row when given. It
     * finds the centroid, fits a plane, projects the points onto it, and rotates the first three
     * values of the plane's first column onto +Y. Each 2D point keeps result columns 0 and 2 and
     * drops column 1.
     */
    private List<PointF> projectPoints(final ARPose currentPose) {
        final int pointsNum = anchorList.size() + (currentPose == null ? 0 : 1);
        // [[pointsNum, 3]]
        final Mat points = Mat.zeros(pointsNum, 3, CvType.CV_32FC1);
        for (int i = 0; i < anchorList.size(); i++) {
            final ARPose pose = anchorList.get(i).anchor.getPose();

            final float[] pointGL = new float[]{pose.tx(), pose.ty(), pose.tz()};
            points.put(i, 0, pointGL);
        }
        if (currentPose != null) {
            final float[] pointGL = new float[]{currentPose.tx(), currentPose.ty(), currentPose.tz()};
            points.put(pointsNum - 1, 0, pointGL);
        }
        logMat("points", points);
        final Mat center = new Mat();
        GeometryUtil.computeCentroid(points, center);
        logMat("center", center);
        final Mat plane = new Mat();
        GeometryUtil.fitPlane(points, plane);
        logMat("plane", plane);
        final Mat projections = new Mat();
        GeometryUtil.projectOntoPlane(points, plane, projections);
        logMat("projections", projections);
        // [[1, 3]]
        final Mat from = plane.col(0).t().colRange(0, 3);

        logMat("from", from);
        // [[1, 3]]
        final Mat to = new Mat(1, 3, CvType.CV_32FC1);
        to.put(0, 0, new float[]{0f, 1f, 0f});
        logMat("to", to);
        final Mat matrix = new Mat();
        GeometryUtil.rotationBetween(from, to, matrix);
        logMat("matrix", matrix);
        final Mat results = new Mat();
        GeometryUtil.transformPoints(projections, center, matrix, results);
        logMat("results", results);

        List<PointF> points2D = new ArrayList<>();
        for (int i = 0; i < results.rows(); i++) {
            PointF pointF = new PointF();
            float[] arr = new float[1];
            results.get(i, 0, arr);
            pointF.x = arr[0];
            float[] arz = new float[1];
            results.get(i, 2, arz);
            pointF.y = arz[0];
            points2D.add(pointF);
        }
        return points2D;
    }

    /**
     * Prints each element from mat.get as one value, or as a parenthesised tuple when it has
     * several channels, using nested brackets per row.
     */
    private static void logMat(final String name, final Mat mat) {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int row = 0; row < mat.rows(); row++) {
            sb.append("[");
            for (int col = 0; col < mat.cols(); col++) {
                final double[] data = mat.get(row, col);
                if (data.length <= 1) {
                    sb.append(data[0]);
                } else {
                    sb.append("(");
                    for (int i = 0; i < data.length; i++) {
                        sb.append(data[i]);
                        if (i < data.length - 1) {
                            sb.append(",");
                        }
                    }
                    sb.append(")");
                }
                if (col < mat.cols() - 1) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            if (row < mat.rows() - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        Log.d(TAG + "xxx", name + ": " + sb.toString());
    }

    /**
     * Formats values joined by commas with no spaces, such as "[1.0,2.0]".
     */
    private static String arrayToString(float[] array) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]);
            if (i != array.length - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    private void finishMeasure(){

    }

    /**
     * Consumes every touch, but acts only once the outline is closed. A press asks for new bounds
     * and records a synthetic down event, a move records a synthetic move event, and lifting the
     * finger sets touchReleased.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isClose){
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            needBounds = true;
            downEventCopy = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                    event.getX(),event.getY(), 0);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A missing down event, or one at (0, 0), is rebuilt from the first move so the
            // rectangle always has a start corner.
            if (downEventCopy == null || (downEventCopy.getX() == 0 && downEventCopy.getY() == 0)) {
                downEventCopy = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                        event.getX(),event.getY(), 0);
            }
            downEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                    event.getX(),event.getY(), 0);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchReleased = true;
        }
        return true;
    }

    /**
     * Hit-tests the press and move events, creating an anchor at the first hit of each; a missing
     * hit leaves that corner at (0, 0, 0). Both corners are fixed at z = maxZ and their x and y
     * are clamped to the bounds. Example: with minX 0.2 and maxX 1.0, a hit at x = 1.4 becomes
     * 1.0.
     */
    private void drawTouchRange(ARFrame frame,float[] viewMatrix, float[] prjMatrix) {
        if (downEventCopy == null || downEvent == null) {
            return;
        }
        System.out.println("qglog drawTouch minX=" + minX + " maxX=" + maxX
                + " minY=" + minY + " maxY=" + maxY + " minZ=" + minZ + " maxZ=" + maxZ);

        List<ARHitResult> downList = frame.hitTest(downEventCopy);
        float[] downPo = new float[3];
        if (downList.size() > 0) {
            ARAnchor anchor = downList.get(0).createAnchor();
            anchor.getPose().getTranslation(downPo, 0);
        }
        downPo[2] = maxZ;

        float[] movePo = new float[3];
        List<ARHitResult> large = frame.hitTest(downEvent);
        if (large.size() > 0) {
            ARAnchor anchor = large.get(0).createAnchor();
            anchor.getPose().getTranslation(movePo, 0);
        }
        if (downEvent != null) {
            if(downPo[0] > maxX){
                downPo[0] = maxX;
            }
            if(downPo[0] < minX){
                downPo[0] = minX;
            }

            if(downPo[1] > maxY){
                downPo[1] = maxY;
            }
            if(downPo[1] < minY){
                downPo[1] = minY;
            }

            if(movePo[0] > maxX){
                movePo[0] = maxX;
            }
            if(movePo[0] < minX){
                movePo[0] = minX;
            }
            if(movePo[1] > maxY){
                movePo[1] = maxY;
            }
            if(movePo[1] < minY){
                movePo[1] = minY;
            }
            movePo[2] = downPo[2];
            touchRenderer.drawRange(viewMatrix, prjMatrix, downPo, movePo);
            touchRenderer.draw();

            // On release, the clamped corners are stored for drawExtraLines and all touch state
            // and bounds are reset, so the next press starts fresh.
            if (touchReleased) {
                touchReleased = false;
                needBounds = false;
                downEventCopy = null;
                downEvent = null;
                maxZ = 0;
                minZ = 0;
                maxY = 0;
                minY = 0;
                maxX = 0;
                minX = 0;

                if (mAddSomeThingList == null) {
                    mAddSomeThingList = new ArrayList<>();
                }

                mAddSomeThingList.add(new Translation(downPo[0], downPo[1], downPo[2]));
                mAddSomeThingList.add(new Translation(movePo[0], movePo[1], movePo[2]));
                System.out.println("qglog mAddSomeThingList add down.x=" + downPo[0] + " down.y=" + downPo[1] + " down.z=" + downPo[2]);
                System.out.println("qglog mAddSomeThingList add move.x=" + movePo[0] + " move.y=" + movePo[1] + " move.z=" + movePo[2]);
            }
        }
    }

    /**
     * Redraws every stored rectangle, reading the list two entries at a time as press and move
     * corners.
     */
    private void drawExtraLines(float[] viewMatrix, float[] prjMatrix) {
        if (mAddSomeThingList == null || mAddSomeThingList.size() == 0) {
            return;
        }
        for (int i = 0; i < mAddSomeThingList.size(); i += 2) {
            Translation t1 = mAddSomeThingList.get(i);
            Translation t2 = mAddSomeThingList.get(i + 1);
            float[] downPo = new float[3];
            float[] movePo = new float[3];
            downPo[0] = t1.tx;
            downPo[1] = t1.ty;
            downPo[2] = t1.tz;

            movePo[0] = t2.tx;
            movePo[1] = t2.ty;
            movePo[2] = t2.tz;
            touchRenderer.drawRange(viewMatrix, prjMatrix, downPo, movePo);
            touchRenderer.draw();
        }
    }

    /**
     * Takes x and z bounds from the chosen segment's two floor points. maxY uses the end point's
     * top, so the box spans from the floor up to wall height. Example: bottoms at y 0.0 and 0.1
     * with a top at 0.4 give a y range of 0.0 to 0.4.
     */
    private void updateBounds(ARCamera cameraPose) {
        ClickCandidate candidate = findClickSegment(cameraPose);
        if (candidate == null) {
            return;
        }
        ARPose startA = anchorList.get(candidate.startIndex).anchor.getPose();
        ARPose endA = anchorList.get(candidate.endIndex).anchor.getPose();

        minX = Math.min(startA.tx(), endA.tx());
        maxX = Math.max(startA.tx(), endA.tx());
        minY = Math.min(startA.ty(), endA.ty());
        maxY = Math.max(startA.ty(), anchorTopList.get(candidate.endIndex).ty);
        minZ = Math.min(startA.tz(), endA.tz());
        maxZ = Math.max(startA.tz(), endA.tz());

    }

    /**
     * Keeps only neighbouring pairs whose two points both have z below the camera's z, scored by
     * their z sum. Example: camera z 1.0 with pairs (0.2, 0.4) and (0.8, 0.5) scores 0.6 and 1.3,
     * so the second pair is returned. The display-oriented pose is only logged.
     */
    private ClickCandidate findClickSegment(ARCamera cameraPose) {
        ARPose end = cameraPose.getPose();
        ARPose end2 = cameraPose.getDisplayOrientedPose();
        System.out.println("qglog clickPlane p1=" + end.toString());
        System.out.println("qglog clickPlane p2=" + end2.toString());
        float endZ = end.tz();
        List<ClickCandidate> candidateList = new ArrayList<>();
        for (int index = 0; index < anchorList.size() - 1; index++) {
            float sZ = anchorList.get(index).anchor.getPose().tz();
            float eZ = anchorList.get(index + 1).anchor.getPose().tz();
            if (endZ > sZ && endZ > eZ) {
                System.out.println("qglog clickPlane " + index + " " + (index + 1));
                candidateList.add(new ClickCandidate(sZ + eZ, index, index + 1));
            }
        }
        // Sorting by score in descending order puts the candidate with the largest z sum first.
        // With no candidate there is no segment to pick (null).
        candidateList.sort((ClickCandidate o1, ClickCandidate o2) -> {
            if (o1.score > o2.score) {
                return -1;
            } else if (o1.score < o2.score) {
                return 1;
            } else {
                return 0;
            }
        });
        for (int index = 0; index < candidateList.size(); index++) {
            System.out.println("qglog clickPlane select startIndex=" + candidateList.get(index).startIndex
                    + " endIndex=" + candidateList.get(index).endIndex);
        }
        return candidateList.isEmpty() ? null : candidateList.get(0);
    }

    /**
     * A neighbouring pair of anchorList indices, where endIndex is startIndex + 1, together with
     * its z-sum score.
     */
    private static class ClickCandidate {
        public float score;
        public int startIndex;
        public int endIndex;

        public ClickCandidate(float score, int startIndex, int endIndex) {
            this.score = score;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }
    }


}
