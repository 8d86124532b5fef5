/*
 * Measures a floor area in AR and draws it as a prism. The view is its own GL renderer. On each
 * frame it updates the ARCore session, draws the camera image and hit-tests the stored tap event
 * to keep one current plane anchor. It then takes at most one queued tap to append a corner to
 * anchorList, with a matching raised point in anchorListTop at the same index. When the candidate
 * corner's plane-projected position falls within 0.05 of the first corner, the shape closes. Area
 * then comes from OpenCV plane projection plus the shoelace formula and is reported through the
 * callback. The callback, tap queue, tap event and both lists must be supplied by setters before
 * frames do any measuring.
 */
package com.gp.arruler;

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

import com.common.util.ScreenUtils;
import com.common.util.TecentUtil;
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
import com.gp.arruler.graphics.AreaRenderer;
import com.gp.arruler.graphics.DrawModes;
import com.gp.arruler.graphics.GeometryHelper;
import com.gp.arruler.graphics.LabelRenderer;
import com.gp.arruler.graphics.LineRenderer;
import com.gp.arruler.graphics.LineRenderer2;
import com.gp.arruler.graphics.StrokeRenderer;
import com.gp.arruler.rendering.AnchorRenderer;
import com.gp.arruler.rendering.BackgroundRenderer;
import com.gp.arruler.model.AnchorEntry;
import com.gp.arruler.model.TapEvent;
import com.gp.arruler.model.Translation;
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

/**
 * @des 面积测量
 */
public class ArAreaRoomSurface extends GLSurfaceView implements SensorEventListener, GLSurfaceView.Renderer {
    /**
     * Used with an "xxx" suffix as the tag for the matrix dumps in logMat.
     */
    private static final String LOG_TAG = "ArAreaRoomSurface";


    /**
     * Created on the GL thread in onSurfaceCreated; onDrawFrame does nothing but clear until it
     * exists.
     */
    private Session session;
    /**
     * Receives the view size in onSurfaceChanged, is applied to the session every frame, and its
     * listener follows onResume/onPause.
     */
    private DisplayGeometry backgroundRenderer;
    /**
     * Supplies the texture that the session writes camera images into, and draws that texture as
     * the background.
     */
    private BackgroundRenderer cameraTexture;
    private LabelRenderer labelRenderer;
    private LineRenderer lineRenderer;
    private AnchorRenderer anchorRenderer;
    /**
     * Draws the marker on the most recent corner.
     */
    private LineRenderer2 pointRenderer;
    private AreaRenderer areaRenderer;
    private StrokeRenderer strokeRenderer;
    /**
     * Taps are taken from this queue only while tracking, not closed and with a plane hit, one per
     * frame.
     */
    private TapQueue tapHelper;


    /**
     * Volatile because the GL thread writes it each frame while getTrackingState may be read from
     * the UI thread.
     */
    private volatile TrackingState trackingState;


    private Context context;
    private Point touchPoint;
    /**
     * Screen event hit-tested on every open frame to place currentAnchor, so the candidate corner
     * follows this position, not each tap.
     */
    private MotionEvent tapEvent;
    /**
     * Latest plane-hit anchor, i.e. the candidate corner; it is replaced and usually detached on
     * every frame with a plane hit.
     */
    private Anchor currentAnchor;
    /**
     * Minimum height of the raised top points above their floor anchors, in ARCore world units
     * (meters).
     */
    private final float baseOffset = 0.4f;
    /**
     * Current height of the top points and of the wall quads; recomputed in syncAnchorPoints.
     */
    private float labelOffset = baseOffset;
    //是否命中平面并得到了锚点
    private volatile boolean hasAnchor = false;
    //是否绘制完闭合了
    private boolean isClosed = false;
    /**
     * Corners in tap order; index i pairs with anchorListTop index i. On closing, the first entry
     * is appended again so the last vertex repeats the first.
     */
    private List<AnchorEntry> anchorList;
    /**
     * Raised copy of each corner, updated in place from its anchor so the top edges follow ARCore
     * pose refinements.
     */
    private List<Translation> anchorListTop;
    /**
     * Flat list of stroke endpoint pairs (down, move); drawStrokes reads it two at a time, so its
     * size stays even.
     */
    private List<Translation> strokePoints;
    /**
     * Set on ACTION_DOWN and consumed on the next frame, so bounds are computed once per
     * touch-down.
     */
    private boolean needBounds = false;

    /**
     * Box from computeTouchBounds that clamps stroke endpoints; every value is zeroed again when
     * the finger lifts.
     */
    private float minX, maxX, minY, maxY, minZ, maxZ;
    private boolean touchReleased = false;
    private MotionEvent lastMoveEvent;
    private MotionEvent downEvent;
    /**
     * Their absolute difference divided by 50 is added to baseOffset in syncAnchorPoints.
     */
    private float previousZoom = 0;
    private float currentZoom = 0;
    private ArCallback callback;
    private SensorManager sensorManager;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //校准度变化
    }

    //陀螺仪
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
    }

    public ArAreaRoomSurface(Context context) {
        this(context, null);
    }

    public ArAreaRoomSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSurface(context);
    }

    /**
     * Requests GLES 2.0 and an RGBA8888 surface with a 16-bit depth buffer and no stencil. It
     * keeps the EGL context across pause so GL resources survive, and renders continuously because
     * ARCore frames must be pulled every frame.
     */
    private void configureSurface(Context context) {
        this.context = context;

        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        // Configure the GLSurfaceView.  This will start the Renderer thread, with
        // onSurfaceCreated() callback issued on the thread.  The renderer will not
        // be allowed to render frames until onResume() is called.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(RENDERMODE_CONTINUOUSLY);

    }

    public void reset() {
        resetState();
    }

    private void resetState() {
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // OpenCV's native library must be loaded before the first Mat of the outline math.
        NativeLibraryLoader.load();
        // Dark gray shows wherever a frame returns before the camera background is drawn.
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        // Every renderer must be created here on the GL thread because createOnGlThread allocates
        // GL objects that need a current context.
        backgroundRenderer = new DisplayGeometry(getContext());

        cameraTexture = new BackgroundRenderer();
        anchorRenderer = new AnchorRenderer();
        pointRenderer = new LineRenderer2();
        labelRenderer = new LabelRenderer();
        lineRenderer = new LineRenderer();

        areaRenderer = new AreaRenderer();

        strokeRenderer = new StrokeRenderer();

        cameraTexture.createOnGlThread(getContext());
        anchorRenderer.createOnGlThread(getContext());
        pointRenderer.createOnGlThread(getContext());
        labelRenderer.createOnGlThread(getContext());
        lineRenderer.createOnGlThread(getContext());

        areaRenderer.createOnGlThread(getContext());

        strokeRenderer.createOnGlThread(getContext());


        // Created last, after the camera texture exists, since onDrawFrame hands that texture to
        // the session.
        session = ArSessionManager.getInstance().createSession(getContext());

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        // The view size is also needed by the per-frame geometry step, not only by the GL
        // viewport.
        backgroundRenderer.setViewSize(w, h);
        GLES20.glViewport(0, 0, w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Cleared first so that every early return below still leaves a defined frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);


        // Until both the session and the callback exist, only the clear color is shown.
        if (session == null || callback == null) {
            return;
        }


        // Runs before session.update() each frame, so update() sees the size passed in
        // onSurfaceChanged.
        backgroundRenderer.applyGeometry(session);

        try {
            // Obtain the current frame from ARSession.
            session.setCameraTextureName(cameraTexture.getTextureId());
            // The texture name must be set before update() so the camera image for this frame
            // lands in cameraTexture.
            Frame frame = session.update();
            //绘制摄像头背景
            cameraTexture.draw(frame);

            // If not tracking, don't draw 3d objects.
            Camera camera = frame.getCamera();

            // Bounds are computed from this frame's camera, once per touch-down.
            if (needBounds) {
                needBounds = false;
                computeTouchBounds(camera);
            }
            float[] projmtx = new float[16];
            float[] viewmtx = new float[16];

            camera.getViewMatrix(viewmtx, 0);
            // Near and far clip planes are 0.1 and 10.0 world units; geometry outside that range
            // is clipped.
            camera.getProjectionMatrix(projmtx, 0, 0.1f, 10.0f);


            trackingState = camera.getTrackingState();
            // Without tracking, nothing 3D is drawn and no tap is taken, so queued taps wait for
            // tracking to return.
            if (trackingState != TrackingState.TRACKING) {
                callback.showPrompt(true, "状态丢失");
                return;
            }

            System.out.println("qglog showTip pre isClose=" + isClosed);

            // After closing, only the finished shape is drawn: no hit test, no taps and no live
            // line.
            if (isClosed) { // 测量完成后
                //绘制测量的点
                drawScene(viewmtx, projmtx, camera);
                callback.showPrompt(true, "close");
                return;
            } else {
                processHitTest(frame, viewmtx, projmtx);
            }

            // No plane under the tap event this frame: stored corners are drawn but taps stay
            // queued.
            if (!hasAnchor) {
                drawScene(viewmtx, projmtx, camera);
                return;
            }


            // Locks the shared list for tap handling and drawing, since callers can hold the same
            // list via getAnchorList.
            synchronized (anchorList) {
                TapEvent tap = tapHelper.takeTap();
                if (tap != null) {

                    // Removes two entries from both lists together so index i in anchorList still
                    // matches index i in anchorListTop.
                    if (anchorList.size() >= 10000) {//超出最大限制 移除前两个点
                        anchorList.remove(0);
                        anchorList.remove(0);

                        anchorListTop.remove(0);
                        anchorListTop.remove(0);
                    }
                    if (currentAnchor != null) {
                        if (anchorList.size() > 0) {
                            boolean notClose = false;
                            boolean notClose1 = false;
                            // Needs at least three stored corners. computeProjectedPoints appends
                            // the candidate as the last row, so first and last are compared in
                            // plane coordinates. For example, first (0.00, 0.00) and candidate
                            // (0.03, -0.04) are both under 0.05 apart and close the shape.
                            if (anchorList.size() > 2) {
                                List<PointF> points = computeProjectedPoints(currentAnchor.getPose());
                                PointF first = points.get(0);
                                PointF curr = points.get(points.size() - 1);

                                System.out.println("qglog first=" + first + " curr=" + curr);

                                notClose = Math.abs(first.x - curr.x) < 0.05;
                                notClose1 = Math.abs(first.y - curr.y) < 0.05;


                            }
                            // 检测闭合
                            if (notClose && notClose1) {
                                // Closing reuses the first entry and the first top point instead
                                // of the tapped position, so the candidate corner is discarded.
                                anchorList.add(anchorList.get(0));

                                anchorListTop.add(anchorListTop.get(0));

                                isClosed = true;
                                TecentUtil.trackEvent("room_measure_user_finish");
                                finishMeasuring();
                            } else {
                                //绘制现在的点
                                anchorList.add(new AnchorEntry(tap.up, currentAnchor));

                                // The top point shares the anchor's x and z and is lifted by
                                // labelOffset on y.
                                anchorListTop.add(new Translation(currentAnchor.getPose().tx(), currentAnchor.getPose().ty() + labelOffset, currentAnchor.getPose().tz()));
                            }
                        } else {
                            //绘制现在的点
                            anchorList.add(new AnchorEntry(tap.up, currentAnchor));
                            anchorListTop.add(new Translation(currentAnchor.getPose().tx(), currentAnchor.getPose().ty() + labelOffset, currentAnchor.getPose().tz()));
                        }

                        // The repeated first vertex adds a zero shoelace term, so the area matches
                        // the open polygon. The ×10000 in calculateArea treats meters as cm². For
                        // example, a 2 × 1.5 polygon gives 3.0 → 30000, which is not under 10000,
                        // so it is shown as 3.0 m².
                        if (isClosed) {
                            //如果绘制完成了
                            double result = calculateArea(getMeasuredPoints());
                            if (result < 10000) {
                                String dis = ScreenUtils.formatArea(result);

                                callback.showResult(dis, "cm\u00B2");
                            } else {
                                //关于m2这个单位
                                String dis = ScreenUtils.formatArea(result / 10000);

                                callback.showResult(dis, "m\u00B2");

                            }
                        }
                    }
                }

                // Taken after any append or close, so prevSize - 1 indexes the newest entry, or
                // the repeated first corner after closing.
                int prevSize = anchorList.size();

                // 绘制已经测量的值
                drawScene(viewmtx, projmtx, camera);

                // 绘制最后一个点和正在测量的线
                if (anchorList.size() > 0) {

                    float[] point1 = new float[3];

                    // After closing, the last entry is the first corner again, so the marker sits
                    // there.
                    anchorList.get(prevSize - 1).anchor.getPose().getTranslation(point1, 0);


                    pointRenderer.drawPoint(point1, viewmtx, projmtx);
                    pointRenderer.setMode(0);

                    if (!isClosed) {
                        float[] point2 = new float[3];

                        boolean notClose = false;
                        boolean notClose1 = false;
                        // Same closure test as the tap path. When it passes, the live line snaps
                        // to the first corner to show that the next tap will close. currentAnchor
                        // is set here because hasAnchor was true this frame.
                        if (anchorList.size() > 2) {
                            List<PointF> points = computeProjectedPoints(currentAnchor.getPose());
                            PointF first = points.get(0);
                            PointF curr = points.get(points.size() - 1);
                            notClose = Math.abs(first.x - curr.x) < 0.05;
                            notClose1 = Math.abs(first.y - curr.y) < 0.05;
                        }


                        if (notClose && notClose1) {

                            anchorList.get(0).anchor.getPose().getTranslation(point2, 0);
                        } else {
                            currentAnchor.getPose().getTranslation(point2, 0);
                        }


                        // The live line and its top edge are drawn only when the newest entry's
                        // valid flag is false.
                        if (!anchorList.get(prevSize - 1).valid) {

                            //绘制现在正在测量的线
                            drawSegment(0, point1, point2, viewmtx, projmtx, true, camera.getPose(), true, labelOffset);

                            float[] point3 = {point1[0], point1[1] + labelOffset, point1[2]};
                            float[] point4 = {point2[0], point2[1] + labelOffset, point2[2]};


                            //绘制现在正在测量的线的顶部的线
                            drawSegment(0, point3, point4, viewmtx, projmtx, false, camera.getPose(), false, 0.0f);
                        }
                    }

                }

            }
        } catch (
                CameraNotAvailableException e) {
            e.printStackTrace();
        }


    }


    private void drawScene(float[] viewmtx, float[] projmtx, Camera camera) {
        // 绘制锚点和测量的长度
        drawMeasurements(viewmtx, projmtx, camera.getPose());
    }

    // 点测量
    public void setAnchorList(List<AnchorEntry> anchorList) {
        this.anchorList = anchorList;
    }

    public void setAnchorListTop(List<Translation> anchorList) {
        this.anchorListTop = anchorList;
    }

    public int getAnchorListSize() {
        return anchorList.size();
    }

    public List<AnchorEntry> getAnchorList() {
        return anchorList;
    }

    // 绑定锚点
    public void syncAnchorPoints(Frame frame) {

        float dis = Math.abs(previousZoom - currentZoom);
        labelOffset = dis / 50.0f + baseOffset;

        if (labelOffset < baseOffset) {
            labelOffset = baseOffset;
        }
        for (int i = 0; i < anchorListTop.size(); i++) {
            anchorListTop.get(i).tx = anchorList.get(i).anchor.getPose().tx();
            anchorListTop.get(i).ty = anchorList.get(i).anchor.getPose().ty() + labelOffset;
            anchorListTop.get(i).tz = anchorList.get(i).anchor.getPose().tz();
        }

    }

    /**
     * @param frame
     * @desc 每次绘制点的时候，应该调用处理点击
     */
    public void processHitTest(Frame frame, float[] viewmtx, float[] projmtx) {

        Anchor anchorLocal = null;

        for (HitResult hit : frame.hitTest(tapEvent)) {
            Trackable trackable = hit.getTrackable();

            onTrackableHit(trackable);

            // Create an anchor when a plane was hit.
            if (trackable instanceof Plane) {
                // A new anchor is created on every frame that hits a plane, so currentAnchor
                // changes each frame.
                anchorLocal = hit.createAnchor();
                boolean hasCopy = false;


                if (currentAnchor != null) {//销毁上一次的锚点
                    for (AnchorEntry anchorEntry : anchorList) {
                        if (anchorEntry.anchor.equals(currentAnchor)) {
                            hasCopy = true;
                        }
                    }
                    if (!hasCopy) {
                        currentAnchor.detach();
                    }
                }

                currentAnchor = anchorLocal;
                break;
            }
        }

        // The marker and a vertical guide line rising 100 units above the hit are drawn only while
        // measuring is open.
        if (anchorLocal != null && !isClosed) {//录制没有结束并且拿到了hitResult 才绘制锚点及提示颜色
            //绘制锚点（未命中时不需要绘制）
            float[] anchorModelMatrix = new float[16];
            anchorLocal.getPose().toMatrix(anchorModelMatrix, 0);
            anchorRenderer.draw(anchorModelMatrix, viewmtx, projmtx);
            anchorRenderer.flush();
            float[] point1 = new float[3];
            anchorLocal.getPose().getTranslation(point1, 0);
            float[] point2 = {point1[0], point1[1] + 100, point1[2]};

            lineRenderer.drawLine(viewmtx, projmtx, point1, point2);
            // The style is set after drawLine here and in drawSegment.
            lineRenderer.setStyle(Color.parseColor("#FFD937"), 40);
        }
        // Reflects only this frame's hit test; onDrawFrame skips tap handling when it is false.
        hasAnchor = (anchorLocal != null);
        callback.showPrompt(anchorLocal == null, "检测平面，锚点失败 " + (anchorLocal == null));
    }


    /**
     * Draws in three passes: floor lines with wall quads, labelled top edges, then vertical edges
     * from each anchor to its top point. In every pass, an entry whose valid flag is true makes
     * i++ skip the next item. For example, with [A, B(valid), C, D], floor lines A–B and C–D are
     * drawn but B–C is not.
     */
    private void drawMeasurements(float[] viewmtx, float[] projmtx, Pose cameraPose) {
        for (int i = 1; i < anchorList.size(); i++) {
            Pose last = anchorList.get(i - 1).anchor.getPose();
            Pose current = anchorList.get(i).anchor.getPose();
            float[] point1 = new float[3];
            last.getTranslation(point1, 0);
            float[] point2 = new float[3];
            current.getTranslation(point2, 0);

            drawSegment(1, point1, point2, viewmtx, projmtx, false, cameraPose, true, labelOffset);

            if (anchorList.get(i).valid) {
                i++;
            }
        }

        //同步顶部点的位置到锚点最新的位置
        updateTopPoints();

        //画柱体的边
        for (int i = 1; i < anchorListTop.size(); i++) {
            Translation last = anchorListTop.get(i - 1);
            // The all-zero rotation is never used; the Pose only carries the translation that is
            // read back just below.
            Pose lastPoint = new Pose(new float[]{last.tx, last.ty, last.tz}, new float[]{0, 0, 0, 0});
            Translation current = anchorListTop.get(i);
            Pose currentPoint = new Pose(new float[]{current.tx, current.ty, current.tz}, new float[]{0, 0, 0, 0});

            float[] point1 = new float[3];
            lastPoint.getTranslation(point1, 0);
            float[] point2 = new float[3];
            currentPoint.getTranslation(point2, 0);

            drawSegment(1, point1, point2, viewmtx, projmtx, true, cameraPose, false, 0);
            // Reads anchorList while looping over anchorListTop, relying on the lists being the
            // same length.
            if (anchorList.get(i).valid) {
                i++;
            }
        }

        //画柱体的棱
        for (int i = 0; i < anchorListTop.size(); i++) {

            AnchorEntry from = anchorList.get(i);
            Translation to = anchorListTop.get(i);

            Pose toPoint = new Pose(new float[]{to.tx, to.ty, to.tz}, new float[]{0, 0, 0, 0});
            float[] point1 = new float[3];

            from.anchor.getPose().getTranslation(point1, 0);
            float[] point2 = new float[3];
            toPoint.getTranslation(point2, 0);


            drawSegment(1, point1, point2, viewmtx, projmtx, false, cameraPose, false, 0);
            if (anchorList.get(i).valid) {
                i++;
            }
        }
    }

    /**
     * Loops over anchorList but writes anchorListTop, so both must be the same length. After
     * closing, index 0 and the last index share one Translation, which is simply written twice.
     */
    private void updateTopPoints() {
        for (int i = 0; i < anchorList.size(); i++) {
            anchorListTop.get(i).tx = anchorList.get(i).anchor.getPose().tx();
            anchorListTop.get(i).ty = anchorList.get(i).anchor.getPose().ty() + labelOffset;
            anchorListTop.get(i).tz = anchorList.get(i).anchor.getPose().tz();
        }

    }

    // 绘制测量线
    private void drawSegment(@DrawModes.DrawMode int mode,
                             float[] point1,
                             float[] point2,
                             float[] viewmtx,
                             float[] projmtx,
                             boolean drawLabel,
                             Pose cameraPose,
                             boolean drawArea,
                             float height) {

        lineRenderer.drawLine(viewmtx, projmtx, point1, point2);
        lineRenderer.setStyle(Color.WHITE, 20);

        if (drawArea) {
            areaRenderer.drawArea(viewmtx, projmtx, point1, point2, height);
            areaRenderer.flush();
        }

        // 直线长度 换算成 cm
        if (drawLabel) {
            // Euclidean distance in world meters times 100 gives cm. For example, 0.456 m → 45.6 →
            // "45.60cm", and 1.234 m → 123.4 → "1.23m".
            double distance = Math.sqrt(Math.pow(point1[0] - point2[0], 2) + Math.pow(point1[1] - point2[1], 2) + Math.pow(point1[2] - point2[2], 2)) * 100;


            DecimalFormat df = new DecimalFormat("0.00");

            String txt = "";
            if (distance < 100) {//小于100cm 以CM显示
                txt = df.format(distance) + "cm";
            } else {
                txt = df.format(distance / 100) + "m";
            }

            if (isFacingCamera(point1, point2, cameraPose)) {

                labelRenderer.drawLabel(point1, point2, viewmtx, projmtx, txt, mode);

            }
            // Flushed even when the label was skipped for facing away.
            labelRenderer.flush();

        }
    }

    // 基于相机姿势计算正在测量的文本是否面向相机
    private boolean isFacingCamera(float[] point1, float[] point2, Pose cameraPose) {
        // Vector from the camera to the segment midpoint. For example, camera at the origin
        // looking down -z with midpoint (0, 0, -2): forward is (0, 0, -1), the dot product is 2 >
        // 0, so the label faces the camera.
        float[] midpoint = new float[]{
                (point2[0] + point1[0]) / 2f - cameraPose.tx(), (point2[1] + point1[1]) / 2f - cameraPose.ty(),
                (point2[2] + point1[2]) / 2f - cameraPose.tz()};
        // (0,0,-1,0) is the camera's forward direction in its own frame. Multiplying by the pose
        // matrix brings it into world space, and the sign of its dot product with the midpoint's
        // offset from the camera decides facing.
        float[] lookat = new float[]{0, 0, -1, 0};
        float[] forward = new float[4];
        float[] poseMatrix = new float[16];
        cameraPose.toMatrix(poseMatrix, 0);
        Matrix.multiplyMV(forward, 0, poseMatrix, 0, lookat, 0);

        float crossProduct = GeometryHelper.dot(midpoint, forward);
        return crossProduct > 0;
    }


    private void onTrackableHit(Trackable trackable) {
    }

    private void finishMeasuring() {
    }

    public void setPoint(Point touchPoint) {
        this.touchPoint = touchPoint;
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        // This event is hit-tested on every open frame, so updating it moves the candidate corner.
        this.tapEvent = motionEvent;
    }


    public void setTapHelper(TapQueue tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setArRulerCallBack(ArCallback callBack) {
        this.callback = callBack;
    }

    // 跟踪
    public TrackingState getTrackingState() {
        // Null until the first frame reaches the tracking check.
        return this.trackingState;
    }

    // 是否找到了平面
    public boolean hasAnchor() {
        return this.hasAnchor;
    }

    /**
     * Shoelace formula with wrap-around, made positive by abs so corner order (clockwise or not)
     * does not matter. An empty list gives 0. For example, the square (0,0), (1,0), (1,1), (0,1)
     * gives terms 0 + 1 + 1 + 0 = 2, halved to 1, then ×10000 = 10000.
     */
    public double calculateArea(List<PointF> points) {
        double area = 0;
        int j;
        for (int i = 0; i < points.size(); i++) {
            j = (i + 1) % points.size();
            area += points.get(i).x * points.get(j).y - points.get(j).x * points.get(i).y;
        }
        area /= 2;
        return Math.abs(area * 10000);
    }

    @Override
    public void onResume() {
        // backgroundRenderer is created in onSurfaceCreated on the GL thread, so the listener is
        // registered here only once it exists.
        super.onResume();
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
     * 检测是否闭合
     */
    public void checkClosed() {
        if (anchorList.size() < 3) {
            isClosed = false;
            return;
        }
        Pose pose1 = anchorList.get(0).anchor.getPose();
        Pose pose2 = anchorList.get(anchorList.size() - 1).anchor.getPose();
        if (pose1.tx() == pose2.tx() && pose1.tz() == pose2.tz()) {
            isClosed = true;
        } else {
            isClosed = false;
        }
    }

    /**
     * 关闭图形 首个点和最后一个点连接
     */
    public void closeShape() {
        anchorList.add(anchorList.get(0));


        anchorListTop.add(anchorListTop.get(0));

        isClosed = true;
        finishMeasuring();
        double result = calculateArea(getMeasuredPoints());

        if (result < 10000) {
            String dis = ScreenUtils.formatArea(result);

            callback.showResult(dis, "cm\u00B2");
        } else {
            //关于m2这个单位
            String dis = ScreenUtils.formatArea(result / 10000);

            callback.showResult(dis, "m\u00B2");

        }
    }


    public boolean getIsClose() {
        return this.isClosed;
    }


    public List<PointF> getMeasuredPoints() {
        // Uses stored corners only, with no candidate point appended.
        return computeProjectedPoints(null);
    }


    /**
     * 通过一系列3D点判断物体正在被测量
     * 必须是平坦的，测量了一个非水平面，该点将被投射到平面拟合上，并以二维点的列表返回
     */
    private List<PointF> computeProjectedPoints(Pose lastPose) {
        int count = anchorList.size();
        if (lastPose != null) {
            count += 1;
        }
        Mat points = Mat.zeros(count, 3, CvType.CV_32FC1);
        for (int i = 0; i < anchorList.size(); ++i) {
            Pose pose = anchorList.get(i).anchor.getPose();
            points.put(i, 0, new float[]{pose.tx(), pose.ty(), pose.tz()});
        }
        if (lastPose != null) {
            points.put(count - 1, 0, new float[]{
                    lastPose.tx(),
                    lastPose.ty(),
                    lastPose.tz()
            });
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

        // First three entries of the plane's first column, as a 1×3 row, are the vector rotated
        // onto the y axis.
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

        List<PointF> list = new ArrayList<>();
        // Rows keep the input order, so the last PointF is the appended pose when one was given.
        for (int i = 0; i < results.rows(); i++) {
            PointF point = new PointF();
            float[] x = new float[1];
            results.get(i, 0, x);
            point.x = x[0];
            float[] y = new float[1];
            results.get(i, 2, y);
            point.y = y[0];

            list.add(point);
        }

        return list;
    }

    /**
     * Debug dump: prints a single-channel value as a number and a multi-channel value as a
     * parenthesized tuple, rows in brackets.
     */
    private static void logMat(String title, Mat mat) {
        StringBuilder sb = new StringBuilder();

        sb.append("[");

        for (int i = 0; i < mat.rows(); i++) {
            sb.append("[");
            for (int j = 0; j < mat.cols(); j++) {
                double[] value = mat.get(i, j);

                if (value.length <= 1) {
                    sb.append(value[0]);
                } else {
                    sb.append("(");
                    for (int n = 0; n < value.length; n++) {
                        sb.append(value[n]);
                        if (n < value.length - 1) {
                            sb.append(",");
                        }
                    }
                    sb.append(")");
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
        Log.d(LOG_TAG + "xxx", title + ": " + sb.toString());
    }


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


    //触摸事件拦截
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClosed) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {//手指按下
            needBounds = true;
            downEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {//手指滑动
            // A missing down event, or one at (0, 0), is treated as unset and replaced by the
            // current position.
            if (downEvent == null || downEvent.getX() == 0 && downEvent.getY() == 0) {//如果刚进来
                downEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0);
            }
            lastMoveEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, event.getX(), event.getY(), 0);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {//手指抬起手势完成
            touchReleased = true;
        }
        return true;
    }

    /**
     * Hit-tests the down and latest move positions and takes the first hit's translation; with no
     * hit, the point stays at (0, 0, 0). Both points are clamped to the x/y bounds and share z =
     * maxZ, so the stroke lies in that plane. On release the pair is stored and all drag state is
     * reset.
     */
    private void handleTouchDrag(Frame frame, float[] viewmtx, float[] projmtx) {
        if (downEvent == null || lastMoveEvent == null) {
            return;
        }
        System.out.println("qglog drawTouch minX=" + minX + " maxX=" + maxX + " minY=" + minY + " maxY=" + maxY + " minZ=" + minZ + " maxZ=" + maxZ);


        float[] down = new float[3];
        List<HitResult> result = frame.hitTest(downEvent);
        if (result.size() > 0) {
            Anchor anchor = result.get(0).createAnchor();
            anchor.getPose().getTranslation(down, 0);
        }
        // The down point's depth is forced to the box's far z before clamping.
        down[2] = maxZ;

        float[] move = new float[3];

        result = frame.hitTest(lastMoveEvent);
        if (result.size() > 0) {
            Anchor anchor = result.get(0).createAnchor();
            anchor.getPose().getTranslation(move, 0);
        }


        // 限制点在范围内
        if (lastMoveEvent != null) {
            if (down[0] > maxX) {
                down[0] = maxX;
            }
            if (down[0] < minX) {
                down[0] = minX;
            }
            if (down[1] > maxY) {
                down[1] = maxY;
            }
            if (down[1] < minY) {
                down[1] = minY;
            }
            if (move[0] > maxX) {
                move[0] = maxX;
            }
            if (move[0] < minX) {
                move[0] = minX;
            }
            if (move[1] > maxY) {
                move[1] = maxY;
            }
            if (move[1] < minY) {
                move[1] = minY;
            }
            move[2] = down[2];

            strokeRenderer.drawStroke(viewmtx, projmtx, down, move);
            strokeRenderer.flush();

            if (touchReleased) {
                touchReleased = false;
                needBounds = false;
                downEvent = null;
                lastMoveEvent = null;


                maxZ = 0;
                minZ = 0;
                maxY = 0;
                minY = 0;
                maxX = 0;
                minX = 0;

                if (strokePoints == null) {
                    strokePoints = new ArrayList<>();
                }
                strokePoints.add(new Translation(down[0], down[1], down[2]));
                strokePoints.add(new Translation(move[0], move[1], move[2]));
                System.out.println("qglog mAddSomeThingList add down.x=" + down[0] + " down.y=" + down[1] + " down.z=" + down[2]);
                System.out.println("qglog mAddSomeThingList add move.x=" + move[0] + " move.y=" + move[1] + " move.z=" + move[2]);
            }
        }
    }

    private void drawStrokes(float[] viewmtx, float[] projmtx) {
        if (strokePoints == null || strokePoints.size() == 0) {
            return;
        }

        // Reads entries two at a time as (start, end) pairs.
        for (int i = 0; i < strokePoints.size(); i += 2) {
            Translation a = strokePoints.get(i);
            Translation b = strokePoints.get(i + 1);
            float[] d1 = new float[]{
                    a.tx, a.ty, a.tz
            };
            float[] d2 = new float[]{
                    b.tx, b.ty, b.tz
            };

            strokeRenderer.drawStroke(viewmtx, projmtx, d1, d2);
            strokeRenderer.flush();
        }
    }


    /**
     * Box of the chosen segment. maxY uses the end corner's top point, so the box reaches up to
     * the wall top. For example, point1.ty 0, point2.ty 0.02 and top 0.42 give minY 0 and maxY
     * 0.42.
     */
    private void computeTouchBounds(Camera camera) {
        ClickSegment bestSegment = findClickSegment(camera);
        if (bestSegment == null) {
            return;
        }
        Pose point1 = anchorList.get(bestSegment.startIndex).anchor.getPose();
        Pose point2 = anchorList.get(bestSegment.endIndex).anchor.getPose();

        minX = Math.min(point1.tx(), point2.tx());
        maxX = Math.max(point1.tx(), point2.tx());
        minY = Math.min(point1.ty(), point2.ty());
        maxY = Math.max(point1.ty(), anchorListTop.get(bestSegment.endIndex).ty);
        minZ = Math.min(point1.tz(), point2.tz());
        maxZ = Math.max(point1.tz(), point2.tz());
    }

    /**
     * Keeps segments whose two anchors both have z below the camera's z, then picks the one with
     * the largest summed z, or null when none qualifies.
     */
    private ClickSegment findClickSegment(Camera camera) {
        Pose p1 = camera.getPose();
        Pose p2 = camera.getDisplayOrientedPose();
        System.out.println("qglog clickPlane p1=" + p1.toString());
        System.out.println("qglog clickPlane p2=" + p2.toString());
        float posZ = p1.tz();
        List<ClickSegment> segmentList = new ArrayList<>();
        // Only consecutive pairs are tested. After closing, the last pair links back to the first
        // corner.
        for (int i = 0; i < anchorList.size() - 1; i++) {
            float point1Z = anchorList.get(i).anchor.getPose().tz();
            float point2Z = anchorList.get(i + 1).anchor.getPose().tz();

            if (posZ > point1Z && posZ > point2Z) {
                System.out.println("qglog clickPlane " + i + " " + (i + 1));
                segmentList.add(new ClickSegment(point1Z + point2Z, i, i + 1));
            }
        }
        // Sorts in descending order of summed z, so index 0 holds the largest sum.
        segmentList.sort((o1, o2) -> {
            if (o1.length > o2.length) {
                return -1;
            } else if (o1.length < o2.length) {
                return 1;
            } else {
                return 0;
            }
        });
        for (int i = 0; i < segmentList.size(); i++) {
            System.out.println("qglog clickPlane select startIndex=" + segmentList.get(i).startIndex + " endIndex=" + segmentList.get(i).endIndex);
        }
        return segmentList.isEmpty() ? null : segmentList.get(0);
    }


    /**
     * Candidate segment between two consecutive corners; length holds the sum of their z values.
     */
    private static class ClickSegment {
        public float length;
        public int startIndex;
        public int endIndex;

        public ClickSegment(float value, int start, int end) {
            length = value;
            startIndex = start;
            endIndex = end;
        }
    }
}
