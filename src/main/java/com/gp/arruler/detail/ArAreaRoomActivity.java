/*
 * Runs an AR room-measuring screen: once the permission check passes, it connects a RoomPresenter
 * to an ArAreaRoomSurface, turns button taps into presenter or surface calls, and repaints the
 * toolbar after each change. The surface draws from the lines, areas, screen center and tap
 * manager that the presenter owns. The callbacks showPrompt and showResult update the hint views
 * and store the area text. When the surface reports a closed shape, showPrompt renders a top-down
 * floor plan of the anchors to a cached JPEG, opens RoomResultActivity with the area strings and
 * finishes.
 */
package com.gp.arruler.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.common.AppContext;
import com.common.config.AppConfig2;
import com.common.util.BitmapUtils;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.ToastUtils;
import com.google.ar.core.Pose;
import com.google.R;
import com.gp.arruler.ArAreaRoomSurface;
import com.gp.arruler.callback.ArCallback;
import com.gp.arruler.model.AnchorEntry;
import com.garvemex.util.PermissionHelper;
import com.garvemex.util.SnackBarManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArAreaRoomActivity extends ArBaseActivity implements ArCallback, ArContract.View2 {
    private ArAreaRoomSurface mShowArRulerSurface;
    private RoomPresenter mArRulerPresenter;
    private LottieAnimationView lott;
    /**
     * Becomes true on the first add tap or the first showPrompt(false) and is never reset. After
     * that, the no-plane hint and the intro animation stay hidden.
     */
    private boolean isHide = false;
    /**
     * Holds the inverse of the last showPrompt value and is forced to false once the shape closes.
     * Add and cut taps act only while it is true.
     */
    private boolean isCanClick = false;
    /**
     * Makes the func-enable event fire only once per activity instance.
     */
    private boolean upEvent = true;

    private TextView tvTipBottom, tvPre, tvDeleteAll, tvCut, tvAutoClose;
    private ImageView ivTip, ivPre, ivDeleteAll, ivAdd, ivClose, ivCut, ivCutTip, ivAutoClose;
    private LinearLayout llNoPlane, llPre, llDeleteAll, llCut, llAutoClose;
    /**
     * Set by showResult and cleared by undo and delete-all. Sent as intent extras to the result
     * screen.
     */
    private String areaResultString = "";
    private String areaUnitString = "";
    /**
     * Cached floor-plan image. While the file exists, drawResultBitmap does nothing; onResume
     * deletes it.
     */
    private final File room2dFile = new File(AppContext.context.getExternalCacheDir(), "room_2d.jpeg");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_area_room_gp);
        // init runs here only when the permission is already held; otherwise it waits for
        // onRequestPermissionsResult.
        initPermission();
        MyEvent.trackEvent("room_measure_detail_page_show");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both objects stay null until init runs after the permission is granted, so every
        // lifecycle call checks for null.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onResume();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onResume();
        }
        // Removing the previous plan lets drawResultBitmap produce a new one in this session.
        if (room2dFile.exists()) {
            room2dFile.delete();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses in the reverse order of onResume: surface first, then presenter.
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
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onDestroy();
            mArRulerPresenter.detachView();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.reset();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and the request code is ignored. A denial or an empty
        // result closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            finish();
        }
    }

    private void initPermission() {
        if (!PermissionHelper.hasPermission(this)) {
            PermissionHelper.requestPermission(this);
        } else {
            init();
        }
    }

    private void init() {
        mArRulerPresenter = new RoomPresenter(this);
        mShowArRulerSurface = findViewById(R.id.gl_ruler_show);

        llPre = findViewById(R.id.ll_pre);
        ivPre = findViewById(R.id.iv_pre);
        tvPre = findViewById(R.id.tv_pre);

        llDeleteAll = findViewById(R.id.ll_delete_all);
        ivDeleteAll = findViewById(R.id.iv_delete_all);
        tvDeleteAll = findViewById(R.id.tv_delete_all);

        ivAdd = findViewById(R.id.iv_add);
        llNoPlane = findViewById(R.id.ll_no_plane);
        ivClose = findViewById(R.id.iv_close);
        ivTip = findViewById(R.id.iv_tip);
        tvTipBottom = findViewById(R.id.tv_tip_bottom);


        llCut = findViewById(R.id.ll_cut);
        ivCut = findViewById(R.id.iv_cut);
        ivCutTip = findViewById(R.id.iv_cut_tip);
        tvCut = findViewById(R.id.tv_cut);

        llAutoClose = findViewById(R.id.ll_auto_close);
        ivAutoClose = findViewById(R.id.iv_auto_close);
        tvAutoClose = findViewById(R.id.tv_auto_close);

        lott = findViewById(R.id.lott);
        // The looping intro animation runs until the first add tap or the first showPrompt(false)
        // cancels it. While it runs, showTip hides the tip image.
        lott.setRepeatMode(LottieDrawable.RESTART);
        lott.setRepeatCount(LottieDrawable.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();
        findViewById(R.id.iv_question).setOnClickListener(v -> {
            QuestionAreaDialog dialog = new QuestionAreaDialog();
            dialog.show(getSupportFragmentManager(), "");
        });

        // The surface gets the presenter's screen center, tap manager, line and area lists, and
        // center event, so drawing and tap handling work on the presenter's own state.
        mShowArRulerSurface.setPoint(mArRulerPresenter.getScreenCenter());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getActionManager());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getLines());
        mShowArRulerSurface.setAnchorListTop(mArRulerPresenter.getAreas());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getCenterEvent());
        mShowArRulerSurface.setArRulerCallBack(this);


        ivClose.setOnClickListener(v -> {
            finish();
        });
        //上一步
        llPre.setOnClickListener(v -> {
            MyEvent.trackEvent("room_measure_user_cancel");
            // After undo, the surface rechecks closure and the stored area text is dropped, so
            // stale values are not passed to the result screen.
            mArRulerPresenter.undoLast();
            mShowArRulerSurface.checkClosed();
            areaUnitString = "";
            areaResultString = "";
            check();
        });
        //添加
        ivAdd.setOnClickListener(v -> {
            // A closed shape takes no more points, and a toast asks for a reset first.
            if (mShowArRulerSurface.getIsClose()) {
                ToastUtils.show("请点击重置按钮");
                return;
            }
            // A point is added only when adding is enabled and the surface has an anchor. The
            // first add also hides the no-plane hint and stops the animation.
            if (isCanClick && mShowArRulerSurface.hasAnchor() && !mShowArRulerSurface.getIsClose()) {
                MyEvent.trackEvent("room_measure_user_start");
                isHide = true;
                llNoPlane.setVisibility(View.GONE);
                lott.cancelAnimation();
                mArRulerPresenter.addTap();
            }
            check();
        });

        llCut.setOnClickListener(v -> {
            if (mShowArRulerSurface.getIsClose()) {
                return;
            }
            if (isCanClick && mShowArRulerSurface.hasAnchor()) {
                MyEvent.trackEvent("room_measure_user_stop");
                // Uses the same guards as adding a point, but shows no toast when the shape is
                // already closed.
                mArRulerPresenter.addCloseTap();
            }
            check();
        });

        llAutoClose.setOnClickListener(v -> {
            if (mShowArRulerSurface.getIsClose()) {
                return;
            }
            // Auto-close needs at least three lines, the same threshold check() uses to enable
            // this button.
            if (mArRulerPresenter.getLines().size() > 2) {
                MyEvent.trackEvent("room_measure_user_autoclose");
                MyEvent.trackEvent("room_measure_user_finish");
                mShowArRulerSurface.closeShape();
            }
            check();
        });


        llDeleteAll.setOnClickListener(v -> {
            MyEvent.trackEvent("room_measure_user_refresh");
            // The surface rechecks closure after the presenter clears everything, and the stored
            // area text is dropped.
            mArRulerPresenter.clearAll();
            mShowArRulerSurface.checkClosed();
            areaUnitString = "";
            areaResultString = "";
            check();
        });

        // Sets the first button states and tip before any line exists.
        check();
        // The cut tip is shown only while the config allows it; showCutTip then marks it as shown.
        if (AppConfig2.INSTANCE.shouldShowCutTip()) {
            showCutTip();
        }
    }

    private void showCutTip() {
        // The tip is placed from llCut's on-screen location, which is known only after layout, so
        // a global-layout listener waits for it.
        llCut.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int width = llCut.getWidth();
                        int height = llCut.getHeight();
                        // Layout passes before llCut has a size are skipped. The listener removes
                        // itself on the first sized pass, so the tip is placed once.
                        if (width > 0 && height > 0) {
                            llCut.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location = new int[2];
                            llCut.getLocationOnScreen(location);
                            int x = location[0];
                            int y = location[1];
                            // Shifts the tip left by 38% of its width and clamps at 0. For
                            // example, x 500 with tip width 200 gives offset 76 and left margin
                            // 424, while x 50 gives 0.
                            int offsetX = (int) (ivCutTip.getWidth() * 0.38);
                            if (x > offsetX) {
                                x = x - offsetX;
                            } else {
                                x = 0;
                            }
                            // 使用LayoutParams设置位置
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCutTip.getLayoutParams();
                            // Puts the tip above llCut, clear by a fifth of its own height. With y
                            // 1800 and tip height 100, topMargin is 1680.
                            params.topMargin = (int) (y - ivCutTip.getHeight() * 1.2f);
                            params.leftMargin = x;
                            ivCutTip.setLayoutParams(params);
                            // 显示ImageView
                            ivCutTip.setVisibility(View.VISIBLE);

                            AppConfig2.INSTANCE.markCutTipShown();
                            // 3秒后隐藏ImageView
                            ScreenUtils.INSTANCE.getMainHandler().postDelayed(() -> {
                                hideCutTip();
                            }, 3000);
                        }
                    }

                    private void hideCutTip() {
                        ivCutTip.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Enables or dims the toolbar from the presenter's line count, then refreshes the tip. Zero
     * lines dims undo, delete-all and cut; two or fewer dims auto-close. #80ffffff is
     * half-transparent white.
     */
    private void check() {
        int size = mArRulerPresenter.getLines().size();
        if (size == 0) {
            ivPre.setImageResource(R.drawable.ic_pre_disabled);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));
            ivDeleteAll.setImageResource(R.drawable.ic_delete_all_disabled);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));
            ivCut.setImageResource(R.drawable.ic_cut_disabled);
            tvCut.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivPre.setImageResource(R.drawable.ic_pre);
            tvPre.setTextColor(Color.WHITE);
            ivDeleteAll.setImageResource(R.drawable.ic_delete_all);
            tvDeleteAll.setTextColor(Color.WHITE);
            ivCut.setImageResource(R.drawable.ic_cut);
            tvCut.setTextColor(Color.WHITE);
        }
        if (size <= 2) {
            ivAutoClose.setImageResource(R.drawable.ic_auto_close_disabled);
            tvAutoClose.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivAutoClose.setImageResource(R.drawable.ic_auto_close);
            tvAutoClose.setTextColor(Color.WHITE);
        }
        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBar(String message) {
        SnackBarManager.getInstance().show(this, message);
    }

    @Override
    public void showPrompt(boolean show) {
        showPrompt(show, "");
    }

    @Override
    public void showPrompt(boolean show, String message) {
        // Every view change is posted with runOnUiThread, so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // show true puts the prompt up and disables adding; show false enables adding.
                isCanClick = !show;
                llNoPlane.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    isHide = true;
                }
                ivAdd.setImageResource(show ? R.drawable.ic_add_disabled : R.drawable.ic_add);
                // Once isHide is set, the first-time hint stays hidden and the bottom text tip
                // follows show. The tip image is hidden while that text is visible.
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();
                    tvTipBottom.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        MyEvent.trackEvent("room_measure_func_enable");
                    }
                }

                check();

                // A closed shape overrides the enabling above and starts the floor-plan export,
                // which finishes this activity.
                if (mShowArRulerSurface.getIsClose()) {
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.ic_add_disabled);
                    drawResultBitmap();
                }
            }
        });
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showResult(String resultString, String unitString) {
        // Kept only for the result screen; nothing is displayed here.
        areaResultString = resultString;
        areaUnitString = unitString;
    }

    /**
     * Picks the close, start or next tip image. The image stays hidden while the bottom text tip
     * or the intro animation is showing.
     */
    private void showTip(boolean isClose, int size) {
        runOnUiThread(() -> {
            if (isClose) {
                ivTip.setImageResource(R.drawable.tip_close);
            } else {
                if (size == 0) {
                    ivTip.setImageResource(R.drawable.tip_start);
                } else {
                    ivTip.setImageResource(R.drawable.tip_next);
                }
            }
            if (tvTipBottom.getVisibility() == View.VISIBLE || lott.isAnimating()) {
                ivTip.setVisibility(View.GONE);
            } else {
                ivTip.setVisibility(View.VISIBLE);
            }
        });
    }

    private void drawResultBitmap() {
        // Returns at once if the plan was already saved in this session.
        if (room2dFile.exists()) return;
        List<AnchorEntry> mAnchorList = mShowArRulerSurface.getAnchorList();
        // Bounding box of the anchors on the horizontal X–Z plane. ARCore's Y (up) is ignored, so
        // the plan is a top-down view.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minZ = Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
        for (int i = 0; i < mAnchorList.size(); i++) {
            Pose pose = mAnchorList.get(i).anchor.getPose();
            minX = Math.min(minX, pose.tx());
            minZ = Math.min(minZ, pose.tz());
            maxX = Math.max(maxX, pose.tx());
            maxZ = Math.max(maxZ, pose.tz());
        }
        // Points on one line would give a zero span: the spans are kept at 1 cm at least.
        float targetBitmapWidth = Math.max(maxX - minX, 0.01f);
        float targetBitmapHeight = Math.max(maxZ - minZ, 0.01f);
        int bitmapWidth = 2000;
        // Bitmap x comes from Z and bitmap y from X, so height = 2000 × xSpan / zSpan. For
        // example, zSpan 4 and xSpan 3 give 1500. It is kept between a quarter and four times
        // the width.
        int bitmapHeight = Math.max(bitmapWidth / 4, Math.min(bitmapWidth * 4,
                (int) (bitmapWidth / (targetBitmapHeight / targetBitmapWidth))));
        // 创建一个Bitmap对象，用于绘制房间平面图
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        // 在Bitmap上创建一个Canvas对象
        Canvas canvas = new Canvas(bitmap);

        // 白色背景
        canvas.drawColor(Color.parseColor("#F9F9FA"));

        // 创建一个列表，用于存储归一化后的坐标
        List<PointF> normalizedCoordinates = new ArrayList<>();

        // 遍历AR环境中的所有锚点，将其坐标转换为归一化坐标
        for (int i = 0; i < mAnchorList.size(); i++) {
            Pose pose = mAnchorList.get(i).anchor.getPose();
            // Z maps to the bitmap's x and X to its y, both scaled to 0..1, with y flipped so the
            // smallest X lands at the bottom. With minX 0 and an X span of 3, X 0 gives 1.0 and X
            // 3 gives 0.0.
            float normalizedX = (pose.tz() - minZ) / targetBitmapHeight;
            float normalizedZ = 1.0f - ((pose.tx() - minX) / targetBitmapWidth);
            normalizedCoordinates.add(new PointF(normalizedX, normalizedZ));
        }

        // 创建一个Paint对象，用于绘制Path的轮廓
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#565656")); // 设置轮廓颜色
        mPaint.setStrokeWidth(ScreenUtils.dp2px(4));
        mPaint.setStyle(Paint.Style.STROKE);
        Path retPath = new Path();
        // Points sit in the middle 80% of each side, leaving a 10% margin. With width 2000, 0 maps
        // to 200 and 1 maps to 1800.
        int paddingWidth = (int) (bitmapWidth * 0.8f);
        int paddingHeight = (int) (bitmapHeight * 0.8f);

        // Pixel positions are kept per anchor, in anchor order, for placing the length labels.
        List<PointF> showPosList = new ArrayList<>();
        boolean isShowLine = true;
        for (int i = 0; i < mAnchorList.size(); i++) {
            // An entry flagged valid ends a stroke. The path so far is drawn, and the next point
            // starts a new subpath instead of joining it.
            boolean isMove = mAnchorList.get(i).valid;
            PointF pointF = normalizedCoordinates.get(i);
            PointF showPointF = new PointF(bitmapWidth * 0.1f + paddingWidth * pointF.x, bitmapHeight * 0.1f + paddingHeight * pointF.y);

            if (isShowLine) {
                retPath.reset();
                retPath.moveTo(showPointF.x, showPointF.y);
                isShowLine = false;
            } else {
                retPath.lineTo(showPointF.x, showPointF.y);
            }
            if (isMove) {
                canvas.drawPath(retPath, mPaint);
                isShowLine = true;
            }
            showPosList.add(showPointF);
        }
        // The filled room area from getInnerBitmap is laid over the strokes already drawn, then
        // the last open stroke is drawn on top.
        canvas.drawBitmap(getInnerBitmap(bitmapWidth, bitmapHeight, mAnchorList, normalizedCoordinates, paddingWidth, paddingHeight), 0, 0, null);
        canvas.drawPath(retPath, mPaint);

// 创建一个Paint对象，用于绘制距离标签
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#2f2f2f")); // 设置文本颜色
        float textSize = ScreenUtils.dp2px(15);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 遍历AR环境中的所有锚点，计算两相邻锚点之间的距离，并在Bitmap上绘制出距离标签
        for (int i = 1; i < mAnchorList.size(); i++) {
            Pose pose1 = mAnchorList.get(i - 1).anchor.getPose();
            Pose pose2 = mAnchorList.get(i).anchor.getPose();
            boolean isPrevShow = mAnchorList.get(i - 1).valid;
            if (!isPrevShow) {
                // 计算两相邻锚点之间的距离
                double distance = Math.sqrt(Math.pow((pose1.tx() - pose2.tx()), 2) + Math.pow((pose1.ty() - pose2.ty()), 2) + Math.pow((pose1.tz() - pose2.tz()), 2));
                // 格式化距离数据，保留两位小数
                DecimalFormat df = new DecimalFormat("0.00");
                // The distance is the full 3D length in metres, Y included. Above 100 cm the label
                // switches to metres: 0.75 gives 75.00cm, 1.5 gives 1.50m, and exactly 1.0 stays
                // 100.00cm.
                String formattedDistance = df.format(distance * 100) + "cm";
                if ((distance * 100) > 100) {
                    formattedDistance = df.format(distance) + "m";
                }
                // A failure while drawing one label skips only that label.
                try {
                    // 计算距离标签的位置
                    PointF pointXY1 = showPosList.get((i - 1));
                    PointF pointXY2 = showPosList.get((i));
                    // 在Bitmap上绘制出距离标签
                    float calDis = getDistance(pointXY1.x, pointXY1.y, pointXY2.x, pointXY2.y);
                    // retPath is reused as a two-point path from the previous point to the current
                    // one, so the text follows the segment's direction.
                    retPath.reset();
                    retPath.moveTo(pointXY1.x, pointXY1.y);
                    retPath.lineTo(pointXY2.x, pointXY2.y);
                    // h centres the text along the segment and v lifts it half a text size off the
                    // line. For a 600 px segment and 200 px of text, h is 200.
                    float h = (calDis - textPaint.measureText(formattedDistance)) / 2;
                    float v = -(textSize / 2);
                    canvas.drawTextOnPath(formattedDistance, retPath, h, v, textPaint);
                } catch (Throwable e) {

                }
            }
        }

        // The JPEG written here is also the marker checked at the top. The result screen then
        // replaces this one.
        BitmapUtils.saveJpeg(bitmap, room2dFile.getAbsolutePath());
        Intent intent = new Intent(this, RoomResultActivity.class);
        intent.putExtra("areaResultString", areaResultString);
        intent.putExtra("areaUnitString", areaUnitString);
        startActivity(intent);
        finish();
    }

    /**
     * Pixel length of a segment on the bitmap, used to centre its label.
     */
    private float getDistance(float startX, float startY, float endX, float endY) {
        float deltaX = startX - endX;
        float deltaY = startY - endY;
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Draws the room fill on a separate transparent bitmap of the same size, using the same 10%
     * margin mapping. Unlike the outline, it joins every anchor into one path whatever the valid
     * flags say, and a filled path closes itself back to the first point. #7dDEDADB is a partly
     * transparent grey.
     */
    private Bitmap getInnerBitmap(int bitmapWidth, int bitmapHeight, List<AnchorEntry> mAnchorList, List<PointF> normalizedCoordinates, int paddingWidth, int paddingHeight) {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        // 在Bitmap上创建一个Canvas对象
        Canvas canvas = new Canvas(bitmap);
        // 填充房间区域
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#7dDEDADB"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path path = new Path();
        for (int i = 0; i < mAnchorList.size(); i++) {
            PointF pointF = normalizedCoordinates.get(i);
            PointF showPointF = new PointF(bitmapWidth * 0.1f + paddingWidth * pointF.x, bitmapHeight * 0.1f + paddingHeight * pointF.y);
            if (i == 0) {
                path.moveTo(showPointF.x, showPointF.y);
            } else {
                path.lineTo(showPointF.x, showPointF.y);
            }
        }
        canvas.drawPath(path, paint);
        return bitmap;

    }
}
