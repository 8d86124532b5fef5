/*
 * Runs an area-measuring screen. Once camera permission is held, it hands a presenter's screen
 * center, tap helper, anchor list and center event to an ArAreaSurface, then turns button taps
 * into presenter calls. The surface calls back through ArCallback, and showPrompt, run on the UI
 * thread, decides whether points can be added and whether the result panel shows. check() runs
 * after every anchor change to restyle the undo and delete-all buttons and to pick the tip icon.
 * The presenter and surface stay null until init() runs, which may wait for the permission dialog,
 * so the lifecycle hooks null-check them.
 */
package com.gp.arruler.detail;

import android.animation.ValueAnimator;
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
import com.common.util.MyEvent;
import com.common.util.ToastUtils;
import com.google.R;
import com.gp.arruler.ArAreaSurface;
import com.gp.arruler.callback.ArCallback;
import com.garvemex.util.PermissionHelper;
import com.garvemex.util.SnackBarManager;

public class ArAreaActivity extends ArBaseActivity implements ArCallback, ArContract.View2 {

    /**
     * Created in init(), so it is null until permission is held.
     */
    private AreaPresenter mArRulerPresenter;

    private ArAreaSurface mShowArRulerSurface;
    private LinearLayout llPre, llNoPlane;
    private LottieAnimationView lott;
    private ImageView ivPre;
    private TextView tvPre;
    private TextView tvDeleteAll;
    private ImageView ivDeleteAll;
    private LinearLayout llDeleteAll;
    private ImageView ivAdd, ivClose;
    private RelativeLayout rlResult;
    private TextView tvResult;
    private ImageView ivTip;
    private TextView tvTipBottom;//底部tip
    /**
     * Set once a plane is found or a point is added, and never cleared. From then on showPrompt
     * keeps the no-plane overlay and the animation hidden.
     */
    private boolean isHide = false;
    /**
     * True only while no prompt is shown and the shape is not closed. It gates adding a point
     * through ivAdd.
     */
    private boolean isCanClick = false;
    /**
     * Cleared after the first report, so ar_area_measure_func_enable is sent at most once for each
     * activity instance.
     */
    private boolean upEvent = true;//是否上报埋点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_area_detail_activity_ar);
        // Either asks for permission, with init deferred to onRequestPermissionsResult, or calls
        // init at once when permission is already held.
        initPermission();
        MyEvent.trackEvent("ar_measure_detail_page_show");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes before the surface, and onPause pauses them in the reverse order.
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
            // The presenter's own teardown runs before the view is detached from it.
            mArRulerPresenter.onDestroy();
            mArRulerPresenter.detachView();
        }
    }

    /**
     * 权限申请的结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限组
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            finish();
        }
    }

    private void initPermission() {
        // When permission is missing, the outcome arrives in onRequestPermissionsResult. A denial
        // there finishes the activity without ever running init.
        if (!PermissionHelper.hasPermission(this)) {
            PermissionHelper.requestPermission(this);
        } else {
            init();
        }
    }

    private void init() {
        // The presenter must exist first, because the surface setters below read its screen
        // center, action manager, anchors and center event.
        mArRulerPresenter = new AreaPresenter(this);
        mShowArRulerSurface = findViewById(R.id.g_surface_it);
        llPre = findViewById(R.id.g_ar_ll_pre);
        ivPre = findViewById(R.id.g_area_iv_pre);
        tvPre = findViewById(R.id.g_area_tv_pre);
        llDeleteAll = findViewById(R.id.g_ll_delete_all);
        ivDeleteAll = findViewById(R.id.g_area_iv_delete_all);
        tvDeleteAll = findViewById(R.id.g_area_tv_delete_all);
        ivAdd = findViewById(R.id.g_area_add);
        llNoPlane = findViewById(R.id.g_ll_no_plane);
        ivClose = findViewById(R.id.g_iv_close);
        rlResult = findViewById(R.id.g_rl_result);
        tvResult = findViewById(R.id.g_tv_result);
        ivTip = findViewById(R.id.g_ar_iv_tip);
        tvTipBottom = findViewById(R.id.g_btn_tip_bottom);
        lott = findViewById(R.id.g_iv_lott);
        // The plane-search animation loops with no end until a plane is found or a point is added,
        // either of which cancels it.
        lott.setRepeatMode(ValueAnimator.RESTART);
        lott.setRepeatCount(ValueAnimator.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();
        findViewById(R.id.g_area_detail_question).setOnClickListener(v -> {
            QuestionAreaDialog questionDialog = new QuestionAreaDialog();
            questionDialog.show(getSupportFragmentManager(), "");
        });
        // The surface gets the presenter's objects and this activity as its callback, so later
        // presenter changes are shown by calling updateClosedState and check.
        mShowArRulerSurface.setPoint(mArRulerPresenter.getScreenCenter());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getActionManager());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchors());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getCenterEvent());
        mShowArRulerSurface.setArRulerCallBack(this);
        ivClose.setOnClickListener(v -> finish());
        llPre.setOnClickListener(v -> {
            MyEvent.trackEvent("ar_measure_user_cancel");
            // Undo removes the last anchor, then the surface recomputes whether the shape is still
            // closed. The result panel is hidden only once no anchors are left.
            mArRulerPresenter.undoLast();
            mShowArRulerSurface.updateClosedState();
            if (mArRulerPresenter.getAnchors().isEmpty()) {
                rlResult.setVisibility(View.GONE);
            }
            check();
        });
        ivAdd.setOnClickListener(v -> {
            // While the shape is closed nothing is added and a toast asks for a reset.
            if (mShowArRulerSurface.getIsClose()) {
                ToastUtils.show("请点击重置按钮");
                return;
            }
            // A point is added only when showPrompt has enabled clicks and the surface hits a
            // plane. Adding also hides the no-plane overlay for good, through isHide.
            if (isCanClick && mShowArRulerSurface.hasHitPlane() && !mShowArRulerSurface.getIsClose()) {
                isHide = true;
                llNoPlane.setVisibility(View.GONE);
                lott.cancelAnimation();
                mArRulerPresenter.addTap();
            }
            // Runs even when no point was added, so the button styles and tip stay in step with
            // the surface.
            check();
        });
        llDeleteAll.setOnClickListener(v -> {
            MyEvent.trackEvent("ar_measure_user_delete");
            // Clearing every anchor also reopens the shape through updateClosedState and hides the
            // result.
            mArRulerPresenter.clearAnchors();
            mShowArRulerSurface.updateClosedState();
            rlResult.setVisibility(View.GONE);
            check();
        });
        check();
    }


    /**
     * With zero anchors, undo and delete-all get their disabled icons and half-transparent white
     * text (alpha 0x80 of 0xFF). Otherwise they use enabled icons and opaque white. The tip icon
     * is then refreshed.
     */
    private void check() {
        if (mArRulerPresenter.getAnchors().size() == 0) {
            ivPre.setImageResource(R.drawable.g_ar_ruler_pre_disable);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));
            ivDeleteAll.setImageResource(R.drawable.g_ar_ruler_delete_all_disable);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivPre.setImageResource(R.drawable.g_ar_ruler_pre_enable);
            tvPre.setTextColor(Color.parseColor("#ffffffff"));
            ivDeleteAll.setImageResource(R.drawable.g_ar_ruler_delete_all_enable);
            tvDeleteAll.setTextColor(Color.parseColor("#ffffffff"));
        }
        // The tip uses the surface's closed state and its own anchor count, not the presenter's
        // list.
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
    public void showPrompt(boolean visible) {
        // Delegates with an empty message.
        showPrompt(visible, "");
    }

    @Override
    public void showPrompt(boolean isVisible, String msg) {
        // All view changes are posted with runOnUiThread, so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A visible prompt disables adding. The closed-shape branch below can also force
                // adding off.
                isCanClick = !isVisible;
                llNoPlane.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                if (!isVisible) {
                    isHide = true;
                }
                rlResult.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                ivAdd.setImageResource(isVisible ? R.drawable.g_area_add_disable : R.drawable.g_area_add_enable);
                // Once isHide is set, the no-plane overlay stays hidden even when isVisible is
                // true. The bottom tip text shows in its place, and the tip icon is hidden.
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();
                    tvTipBottom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    if (isVisible) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        MyEvent.trackEvent("ar_area_measure_func_enable");
                    }
                }
                check();
                // A closed shape overrides the steps above: the result panel shows and adding is
                // disabled. Otherwise the panel is hidden, whatever was set earlier.
                if (mShowArRulerSurface.getIsClose()) {
                    rlResult.setVisibility(View.VISIBLE);
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.g_area_add_disable);
                } else {
                    rlResult.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showResult(String msg) {
        // Posted to the UI thread, as in showPrompt.
        runOnUiThread(() -> tvResult.setText(msg));
    }

    @Override
    public void showResult(String leftText, String rightText) {

    }

    /**
     * Icon priority: a closed shape gets the reset tip, zero anchors the plain tip, and anything
     * else the mark tip. For example, isClose false with 2 anchors picks the mark icon.
     */
    private void showTip(boolean isClose, int anchorListSize) {
        runOnUiThread(() -> {
            if (isClose) {
                ivTip.setImageResource(R.drawable.g_ar_ic_tip_mode_reset);
            } else if (anchorListSize == 0) {
                ivTip.setImageResource(R.drawable.g_ar_ic_tip_mode);
            } else {
                ivTip.setImageResource(R.drawable.g_ar_ic_tip_mode_mark);
            }
            // The icon shows only while the bottom tip text is not visible and the search
            // animation is not playing.
            if (tvTipBottom.getVisibility() != View.VISIBLE && !lott.isAnimating()) {
                ivTip.setVisibility(View.VISIBLE);
            } else {
                ivTip.setVisibility(View.GONE);
            }
        });
    }
}
