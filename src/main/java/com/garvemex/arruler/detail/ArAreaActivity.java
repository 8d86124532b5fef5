/*
 * Runs the AR area-measuring screen. It asks for the camera-related permission through
 * PermissionHelper, and only once that is granted does it build the presenter and wire the surface
 * view to it. Three buttons drive the presenter: add a point, undo and clear. After each action
 * the surface is refreshed and check() updates how the buttons and tip look. The surface calls
 * back into showPrompt and showResult through the view interfaces. Those callbacks share the flags
 * isHide and isCanClick with the click handlers. drawResultBitmap can render the measured outline,
 * with edge lengths, into a JPEG in the external cache.
 */
package com.garvemex.arruler.detail;

import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.common.AppContext;
import com.common.util.BitmapUtils;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.ToastUtils;
import com.garvemex.util.PermissionHelper;
import com.garvemex.util.SnackBarManager;
import com.garvemex.arruler.ArAreaSurface;
import com.garvemex.arruler.ArRulerRes;
import com.garvemex.arruler.ArRulerRes.Drawables;
import com.garvemex.arruler.ArRulerRes.ViewIds;
import com.garvemex.arruler.c.PromptView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 面积
 */
public class ArAreaActivity extends ArBaseActivity implements PromptView, ArAreaContract.ArRulerView {


    //用于展示AR的布局控件
    private ArAreaSurface mShowArRulerSurface;
    private LinearLayout llPre;
    private ImageView ivPre;
    private TextView tvPre;
    private LinearLayout llDeleteAll;
    private ImageView ivDeleteAll;
    private TextView tvDeleteAll;
    private ImageView ivAdd;
    private LinearLayout llNoPlane;
    private ImageView ivClose;
    //提供跟AR有关的方法
    private ArAreaPresenter mArRulerPresenter;
    private RelativeLayout rlResult;
    private TextView tvResult;
    private ImageView ivTip;
    private TextView tvTipBottom;
    private LottieAnimationView lott;

    /**
     * Latches to true the first time a plane is found or a point is added. From then on the
     * no-plane overlay and the Lottie animation stay hidden.
     */
    private boolean isHide = false;
    /**
     * Gates the add button. It holds !show from the last showPrompt call, and it is forced to
     * false while the shape is closed.
     */
    private boolean isCanClick = false;
    /**
     * Makes sure the "function enabled" event is tracked at most once per activity instance.
     */
    private boolean upEvent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ArRulerRes.LayoutIds.activity_ar_area);
        // The presenter and views exist only after init() runs, which may wait for the permission
        // result. That is why the lifecycle methods below check for null.
        initPermission();

        MyEvent.trackEvent("ar_measure_area_detail_page_show");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mArRulerPresenter != null) {
            // The presenter resumes before the surface, and onPause pauses them in the reverse
            // order.
            mArRulerPresenter.onResume();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onPause();
        }
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter stays null if permission was denied, because the activity finishes without
        // ever calling init().
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onDestroy();
            mArRulerPresenter.detachView();
        }
    }


    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first requested permission is checked. A denial closes the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            finish();
        }
    }

    /**
     * 权限申请
     */
    private void initPermission() {
        if (!PermissionHelper.hasPermission(this)) {
            PermissionHelper.requestPermission(this);
        } else {
            init();
        }
    }

    private void init() {
        // The presenter must exist first, because the surface setup below reads the screen size,
        // drawer, anchors and touch event from it.
        mArRulerPresenter = new ArAreaPresenter(this);

        mShowArRulerSurface = (ArAreaSurface) findViewById(ViewIds.ar_area_surface);
        llPre = (LinearLayout) findViewById(ViewIds.ll_pre);
        ivPre = (ImageView) findViewById(ViewIds.iv_pre);
        tvPre = (TextView) findViewById(ViewIds.tv_pre);
        llDeleteAll = (LinearLayout) findViewById(ViewIds.ll_delete_all);
        ivDeleteAll = (ImageView) findViewById(ViewIds.iv_delete_all);
        tvDeleteAll = (TextView) findViewById(ViewIds.tv_delete_all);
        ivAdd = (ImageView) findViewById(ViewIds.iv_add);
        llNoPlane = (LinearLayout) findViewById(ViewIds.ll_no_plane);
        ivClose = (ImageView) findViewById(ViewIds.iv_close);

        rlResult = (RelativeLayout) findViewById(ViewIds.rl_result);
        tvResult = (TextView) findViewById(ViewIds.tv_result);

        ivTip = (ImageView) findViewById(ViewIds.iv_tip);
        tvTipBottom = (TextView) findViewById(ViewIds.tv_tip_bottom);

        lott = (LottieAnimationView) findViewById(ViewIds.lott);
        // Loops the guidance animation without end until a plane is found or a point is added,
        // when cancelAnimation stops it.
        lott.setRepeatMode(ValueAnimator.RESTART);
        lott.setRepeatCount(ValueAnimator.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();

        findViewById(ViewIds.question).setOnClickListener(v -> {
            new QuestionAreaDialog().show(getSupportFragmentManager(), "");
        });

        //把AR所需中间类，传入自定义控件
        mShowArRulerSurface.setPoint(mArRulerPresenter.getScreenSize());
        // All helpers are handed over before the callback is registered, so the surface has what
        // it needs once it starts calling back.
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getDrawer());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchors());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getTouchEvent());
        // Lets the surface report plane state and results back through showPrompt and showResult.
        mShowArRulerSurface.setArRulerCallBack(this);

        ivClose.setOnClickListener(v -> {
            finish();
        });

        //撤销上一步
        llPre.setOnClickListener(v -> {
            MyEvent.trackEvent("ar_measure_area_user_cancel");
            // Undo changes the anchors, update redraws the surface from them, and check then
            // re-evaluates the button and tip state.
            mArRulerPresenter.undo();
            mShowArRulerSurface.update();
            check();
        });

        //添加标点
        ivAdd.setOnClickListener(v -> {

            // Once the outline is closed, further points are refused with a toast asking the user
            // to reset.
            if (mShowArRulerSurface.getIsClose()) {
                ToastUtils.show("请点击重置按钮");
                return;
            }

            // A point is added only while a plane is being tracked (isCanClick) and the surface
            // accepts another point. Adding one also latches isHide and hides the guidance
            // overlay.
            if (isCanClick && mShowArRulerSurface.canAddPoint() && !mShowArRulerSurface.getIsClose()) {
                isHide = true;
                llNoPlane.setVisibility(View.GONE);
                lott.cancelAnimation();
                mArRulerPresenter.addPoint();
            }
            // Runs even when no point was added, so the tip icon still reflects the current state.
            check();
        });

        //重新测量
        llDeleteAll.setOnClickListener(v -> {
            MyEvent.trackEvent("ar_measure_area_user_delete");
            // Removes every anchor, after which check() dims the undo and clear buttons again.
            mArRulerPresenter.clearAnchors();
            mShowArRulerSurface.update();
            check();

        });

        // Sets the initial state: with no anchors yet, undo and clear start dimmed.
        check();
    }

    /**
     * Dims undo and clear to semi-transparent white when the presenter has no anchors, and shows
     * them in opaque white otherwise.
     */
    private void check() {
        if (mArRulerPresenter.getAnchors().size() == 0) {
            ivPre.setImageResource(Drawables.ic_pre_disabled);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));
            ivDeleteAll.setImageResource(Drawables.ic_delete_all_disabled);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivPre.setImageResource(Drawables.ic_pre);
            tvPre.setTextColor(Color.parseColor("#ffffffff"));
            ivDeleteAll.setImageResource(Drawables.ic_delete_all);
            tvDeleteAll.setTextColor(Color.parseColor("#ffffffff"));
        }

        // The tip uses the surface's own anchor count and closed flag, not the presenter's list.
        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBar(String msg) {
        SnackBarManager.getInstance().show(this, msg);
    }

    @Override
    public void showPrompt(boolean show) {
        showPrompt(show, "");
    }

    @Override
    public void showPrompt(boolean show, String content) {
        // Posts to the UI thread so the surface or presenter can call this from any thread. A show
        // value of true means no plane is available, so adding is disabled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isCanClick = !show;

                llNoPlane.setVisibility(show ? View.VISIBLE : View.GONE);

                if (!show)
                {
                    // Latches once a plane has been seen. Later calls with show true no longer
                    // bring the overlay back.
                    isHide = true;
                }

                ivAdd.setImageResource(show ? Drawables.ic_add_disabled : Drawables.ic_add);

                // Once latched, the overlay is kept hidden. A lost plane is signalled instead by
                // the bottom text tip, which replaces the image tip.
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();
                    tvTipBottom.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show)
                    {
                        ivTip.setVisibility(View.GONE);
                    }

                    if (upEvent) {
                        upEvent = false;
                        MyEvent.trackEvent("ar_area_measure_func_enable");
                    }
                }

                check();

                // A closed shape overrides the prompt state: the result panel appears and adding
                // stays disabled whatever show was.
                if (mShowArRulerSurface.getIsClose()) {
                    rlResult.setVisibility(View.VISIBLE);
                    isCanClick = false;
                    ivAdd.setImageResource(Drawables.ic_add_disabled);
                } else {
                    rlResult.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showResult(String result) {
        // Updates the area text on the UI thread, so it can be called from any thread.
        runOnUiThread(() -> {
            tvResult.setText(result);
        });
    }

    /**
     * Picks the tip icon by priority: closed first, then empty, then next. For example, isClose
     * false and num 3 gives the "next" icon. The icon is hidden while the bottom tip is visible or
     * the animation is still playing.
     */
    private void showTip(boolean isClose, int num) {
        runOnUiThread(() -> {
            if (isClose) {
                ivTip.setImageResource(Drawables.ic_tip_closed);
            } else if (num == 0) {
                ivTip.setImageResource(Drawables.ic_tip_empty);
            } else {
                ivTip.setImageResource(Drawables.ic_tip_next);
            }

            if (tvTipBottom.getVisibility() == View.VISIBLE) {
                ivTip.setVisibility(View.GONE);
            } else {
                if (lott.isAnimating()) {
                    ivTip.setVisibility(View.GONE);
                } else {
                    ivTip.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Returns early if the file already exists, so the first rendering is kept. Otherwise it draws
     * the outline on a white bitmap 1080 pixels wide, labels each edge with its length, flips the
     * image and saves it as JPEG.
     */
    private void drawResultBitmap() {
        File file = new File(AppContext.context.getExternalCacheDir(), "111" + ".jpeg");
        if (file.exists()) {
            return;
        }

        List<PointF> list = mShowArRulerSurface.getPoints();

        for (PointF lf : list) {
            System.out.println("qglog drawResultBitmap " + lf.toString());
        }

        // Finds the bounding box of the surface points, which is used to normalise them.
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int i = 0, length = list.size() - 1; i <= length; i++) {
            PointF pointF = list.get(i);

            minX = Math.min(minX, pointF.x);
            minY = Math.min(minY, pointF.y);
            maxX = Math.max(maxX, pointF.x);
            maxY = Math.max(maxY, pointF.y);

        }


        float roundX = maxX - minX;
        float roundY = maxY - minY;


        int bitmap_w = 1080;
        // Height equals 1080 × roundX / roundY, because the y range runs across the width and the
        // x range down the height. For example, roundX 2 and roundY 1 give a height of 2160.
        int bitmap_h = (int) (bitmap_w / (roundY / roundX));
        // The outline fills 80% of each dimension, leaving a 10% margin on every side.
        int bitmap_nw = (int) (bitmap_w * 0.8f);
        int bitmap_nh = (int) (bitmap_h * 0.8f);
        Bitmap bitmap = Bitmap.createBitmap(1080, bitmap_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        List<PointF> listn = new ArrayList<>();

        for (int i = 0, length = list.size() - 1; i <= length; i++) {
            PointF pointF = list.get(i);

            //把point转换到 0.0  - 1.0之间
            float xb = (pointF.y - minY) / roundY;
            // The axes are swapped: y becomes the horizontal fraction and x the inverted vertical
            // one. For example, a point at (minX, maxY) maps to (1, 1).
            float yb = (pointF.x - minX) / roundX;
            PointF pointF1 = new PointF(xb, 1 - yb);
            listn.add(pointF1);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(ScreenUtils.dp2px(2));
        paint.setStyle(Paint.Style.STROKE);

        Path path = new Path();
        List<PointF> list1 = new ArrayList<>();
        for (int i = 0; i < listn.size(); i++) {
            PointF xf = listn.get(i);
            System.out.println("qglog pointF=" + xf.toString());

            // Pixel position is the 10% margin plus 80% of the normalised value. For example, (1,
            // 1) maps to (972, 0.9 × bitmap_h).
            PointF pointF = new PointF(
                    bitmap_w * 0.1f + bitmap_nw * xf.x
                    , bitmap_h * 0.1f + bitmap_nh * xf.y
            );


            // Joins the points in list order. Only the first point starts the subpath.
            if (i == 0) {
                path.moveTo(pointF.x, pointF.y);
            } else {
                path.lineTo(pointF.x, pointF.y);
            }

            list1.add(pointF);

        }
        canvas.drawPath(path, paint);

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(Color.BLACK);
        float txtSize = ScreenUtils.dp2px(5);
        paint1.setTextSize(txtSize);
        paint1.setStyle(Paint.Style.STROKE);

        // Each label uses the distance in the original coordinates, times 100. For example, the
        // points (0, 0) and (0.3, 0.4) are 0.5 apart, which becomes "50.00cm".
        for (int i = 1; i < list.size(); i++) {
            PointF p = list.get(i - 1);
            PointF p1 = list.get(i);
            double w = p.x - p1.x;
            double h = p.y - p1.y;
            double dis = Math.sqrt(w * w + h * h);

            String txt = new DecimalFormat("0.00").format(dis * 100) + "cm";

            PointF pi0 = list1.get(i - 1);
            PointF pi1 = list1.get(i);

            // The on-screen length of the edge is used to center the label: the offset along the
            // path is (l − text width) / 2.
            float l = getDistance(pi0.x, pi0.y, pi1.x, pi1.y);

            // Reuses the same Path for each label. The polygon has already been drawn, so
            // resetting it does not erase that drawing.
            path.reset();

            path.moveTo(pi0.x, pi0.y);
            path.lineTo(pi1.x, pi1.y);

            // A negative vertical offset lifts the text half a text size above the edge line.
            float hoffet = -txtSize / 2;
            canvas.drawTextOnPath(txt, path, (l - paint1.measureText(txt)) / 2, hoffet, paint1);

        }

        Matrix matrix = new Matrix();
        // Scaling by −1 on y flips the whole bitmap vertically, labels included, before it is
        // saved.
        matrix.postScale(1, -1);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        BitmapUtils.saveJpeg(bitmap, file.getAbsolutePath());
    }

    /**
     * Plain Euclidean distance between two points, in pixels.
     */
    private float getDistance(float x0, float y0, float x1, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Does nothing in this activity. Only the single-argument showResult updates the result text.
     */
    @Override
    public void showResult(String result, String result2) {
    }
}
