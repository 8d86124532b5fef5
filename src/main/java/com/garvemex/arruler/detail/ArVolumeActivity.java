/*
 * Runs the AR volume measuring screen. After a permission check, init hands an ArVolumePresenter's
 * screen size, drawer, anchors and touch event to the ArVolumeSurface, then binds the undo, add,
 * delete-all, help and close controls. Every control tap that changes anchors ends in check, which
 * restyles the buttons from the anchor count, lets the surface update its closed state and picks
 * the tip image. The activity is given to both presenter and surface as a listener, and its
 * showPrompt and showResult callbacks drive the no-plane overlay, the add button and the result
 * panel.
 */
package com.garvemex.arruler.detail;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.common.util.MyEvent;
import com.garvemex.util.PermissionHelper;
import com.garvemex.util.SnackBarManager;
import com.garvemex.arruler.ArRulerRes;
import com.garvemex.arruler.ArVolumeSurface;
import com.garvemex.arruler.c.PromptView;

public class ArVolumeActivity extends ArBaseActivity implements PromptView, ArPresenterContract.View2 {

    private ArVolumeSurface mShowArRulerSurface;
    private ArVolumePresenter mArRulerPresenter;

    private LinearLayout llPre;
    private LinearLayout llDeleteAll;
    private ImageView ivPre;
    private TextView tvPre;
    private ImageView ivDeleteAll;
    private TextView tvDeleteAll;
    private RelativeLayout rlResult;
    private TextView tvResult;
    private ImageView ivTip;
    private TextView tvTipBottom;
    private ImageView ivAdd;
    private LinearLayout llNoPlane;
    private LottieAnimationView lott;

    private ImageView ivClose;

    /**
     * Once set, stays true, so the no-plane overlay and its animation never return; later prompts
     * use the bottom tip text instead.
     */
    private boolean isHide = false;
    /**
     * True only while no plane prompt is shown; showing a result sets it false so no more points
     * can be added.
     */
    private boolean isCanClick = false;
    /**
     * Makes the feature-enabled event fire at most once per activity instance.
     */
    private boolean upEvent = true;

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ArRulerRes.LayoutIds.activity_ar_volume);

        // If permission must be requested, init runs later from onRequestPermissionsResult, so
        // presenter and views stay null until then.
        initPermission();

        MyEvent.trackEvent("volume_measure_detail_page_show");
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Guards cover the case where init has not run because permission is pending or was
        // refused.
        if (mArRulerPresenter != null) {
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

        if (mArRulerPresenter != null) {
            mArRulerPresenter.onDestroy();
            mArRulerPresenter.release();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.stopMeasuring();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断权限结果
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
        // 初始化
        mArRulerPresenter = new ArVolumePresenter(this);
        mShowArRulerSurface = findViewById(ArRulerRes.ViewIds.ar_volume_surface);
        llPre = findViewById(ArRulerRes.ViewIds.ll_pre);
        ivPre = findViewById(ArRulerRes.ViewIds.iv_pre);
        tvPre = findViewById(ArRulerRes.ViewIds.tv_pre);
        llDeleteAll = findViewById(ArRulerRes.ViewIds.ll_delete_all);
        ivDeleteAll = findViewById(ArRulerRes.ViewIds.iv_delete_all);
        tvDeleteAll = findViewById(ArRulerRes.ViewIds.tv_delete_all);
        ivAdd = findViewById(ArRulerRes.ViewIds.iv_add);
        llNoPlane = findViewById(ArRulerRes.ViewIds.ll_no_plane);
        ivClose = findViewById(ArRulerRes.ViewIds.iv_close);
        rlResult = findViewById(ArRulerRes.ViewIds.rl_result);
        tvResult = findViewById(ArRulerRes.ViewIds.tv_result);
        ivTip = findViewById(ArRulerRes.ViewIds.iv_tip);
        tvTipBottom = findViewById(ArRulerRes.ViewIds.tv_tip_bottom);

        lott = findViewById(ArRulerRes.ViewIds.lott);
        lott.setRepeatMode(LottieDrawable.RESTART);
        lott.setRepeatCount(LottieDrawable.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();

        findViewById(ArRulerRes.ViewIds.iv_question).setOnClickListener(v -> {
            QuestionAreaDialog dialog = new QuestionAreaDialog();
            dialog.show(getSupportFragmentManager(), "");
        });

        mShowArRulerSurface.setPoint(mArRulerPresenter.getScreenSize());

        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getDrawer());

        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchors());

        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getTouchEvent());
        mShowArRulerSurface.setArRulerCallBack(this);
        ivClose.setOnClickListener((v) -> {
            finish();
        });

        llPre.setOnClickListener((v) -> {
            MyEvent.trackEvent("volume_measure_user_cancel");
            mArRulerPresenter.undo();
            check();
        });

        // The add button has two modes: with the shape closed, a tap during measuring stops it and
        // marks the volume ready; otherwise it adds a point only when the plane prompt is hidden
        // and the surface has found an anchor.
        ivAdd.setOnClickListener((v) -> {
            if (mShowArRulerSurface.getIsClose()) {
                //关闭
                if (mShowArRulerSurface.measuring) {
                    mShowArRulerSurface.measuring = false;
                    mShowArRulerSurface.volumeReady = true;
                }
                // Returns before check, so this tap does not itself refresh the buttons or tip.
                return;
            } else {
                if (isCanClick && mShowArRulerSurface.isAnchorFound() && !mShowArRulerSurface.getIsClose()) {
                    //开始测量其中点
                    MyEvent.trackEvent("volume_measure_user_start");
                    // The first added point dismisses the onboarding overlay and stops its
                    // animation for good.
                    isHide = true;
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();
                    mArRulerPresenter.addPoint();
                }
            }
            check();
        });

        llDeleteAll.setOnClickListener((v) -> {
            MyEvent.trackEvent("volume_measure_user_delete");
            mArRulerPresenter.clearAnchors();

            check();
        });

        // Runs once with an empty anchor list, so undo and delete-all start in their disabled
        // look.
        check();
    }

    /**
     * With zero anchors, undo and delete-all get disabled icons and half-transparent white text;
     * with one or more they switch to the normal icons and solid white. updateClosed runs before
     * showTip so getIsClose reflects the current anchors.
     */
    private void check() {
        if (mArRulerPresenter.getAnchors().size() == 0) {
            //清空
            ivPre.setImageResource(ArRulerRes.Drawables.ic_pre_disabled);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));

            ivDeleteAll.setImageResource(ArRulerRes.Drawables.ic_delete_all_disabled);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));

        } else {
            ivPre.setImageResource(ArRulerRes.Drawables.ic_pre);
            tvPre.setTextColor(Color.WHITE);

            ivDeleteAll.setImageResource(ArRulerRes.Drawables.ic_delete_all);
            tvDeleteAll.setTextColor(Color.WHITE);
        }
        mShowArRulerSurface.updateClosed();

        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }

    @Override
    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBar(String string) {
        SnackBarManager.getInstance().show(this, string);
    }

    @Override
    public void showPrompt(boolean isShow) {
        showPrompt(isShow, "");
    }

    @Override
    public void showPrompt(boolean isShow, String msg) {
        System.out.println("qglog showTip showPrompt isShow=" + isShow + " msg=" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A visible prompt means no plane yet, so taps on add are ignored until it hides.
                isCanClick = !isShow;
                // prompt 检测平面
                llNoPlane.setVisibility(isShow ? View.VISIBLE : View.GONE);

                // Example: first showPrompt(true) leaves isHide false, so the overlay stays and
                // the animation keeps playing; showPrompt(false) then sets isHide, hides both,
                // hides the bottom tip and logs the enable event; a later showPrompt(true) shows
                // the overlay above but hides it again below and shows the bottom tip instead.
                if (!isShow) {
                    isHide = true;
                }
                ivAdd.setImageResource(isShow ? ArRulerRes.Drawables.ic_add_disabled : ArRulerRes.Drawables.ic_add);
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();

                    tvTipBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);

                    // The close message hides the bottom tip even while the prompt is shown.
                    if (msg.equals("close")) {
                        tvTipBottom.setVisibility(View.GONE);
                    }

                    if (isShow) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        MyEvent.trackEvent("volume_measure_func_enable");
                    }
                }
                // Already on the UI thread here, so the runOnUiThread inside showTip runs at once,
                // before the result block below.
                check();
                // volumeReady is set by the add button in closed mode; from then on each prompt
                // keeps the result panel visible and add disabled.
                if (mShowArRulerSurface.volumeReady) {
                    // 2.测量结果
                    rlResult.setVisibility(View.VISIBLE);

                    isCanClick = false;
                    ivAdd.setImageResource(ArRulerRes.Drawables.ic_add_disabled);
                    ivTip.setImageResource(ArRulerRes.Drawables.tip_result);

                } else {
                    // 2.测量结果
                    rlResult.setVisibility(View.GONE);

                }


            }
        });

    }

    @Override
    public void showResult(String string) {
        // Posted through runOnUiThread so it may be called from a non-UI thread.
        runOnUiThread(() -> {
            //显示测量后的数据
            MyEvent.trackEvent("volume_measure_result_show");
            tvResult.setText(string);
            // 2.测量结果
            rlResult.setVisibility(View.VISIBLE);

            isCanClick = false;
            ivAdd.setImageResource(ArRulerRes.Drawables.ic_add_disabled);
            ivTip.setImageResource(ArRulerRes.Drawables.tip_result);

        });
    }

    @Override
    public void showResult(String result1, String result2) {
    }

    /**
     * Tip choice: a closed shape shows the close tip, or the result tip once the volume is ready;
     * otherwise no anchors shows the start tip and any anchors the next tip.
     */
    private void showTip(boolean isClose, int anchorListSize) {
        System.out.println("qglog showTip showTip  isClose=" + isClose);
        runOnUiThread(() -> {
            // 正在测量
            if (isClose) {
                ivTip.setImageResource(ArRulerRes.Drawables.tip_close);
                System.out.println("qglog showTip 4 ");
                if (mShowArRulerSurface.volumeReady) {
                    ivTip.setImageResource(ArRulerRes.Drawables.tip_result);
                    System.out.println("qglog showTip 3 ");

                }
            } else if (anchorListSize == 0) {
                ivTip.setImageResource(ArRulerRes.Drawables.tip_start);
            } else {
                ivTip.setImageResource(ArRulerRes.Drawables.tip_next);
            }

            // Hidden while the bottom tip text or the onboarding animation is showing, so only one
            // hint is visible at a time.
            if (tvTipBottom.getVisibility() == View.VISIBLE || lott.isAnimating()) {
                ivTip.setVisibility(View.GONE);
            } else {
                ivTip.setVisibility(View.VISIBLE);
            }

        });

    }
}
