/*
 * Runs a volume-measuring AR screen. Setup waits for the permission that PermissionHelper checks,
 * so the presenter and surface fields stay null until init runs. init then creates a
 * VolumePresenter, hands the surface the presenter's screen center, action manager, anchor list
 * and center event, and wires the add, undo and clear buttons. Each button action ends in check,
 * which refreshes the button styling and the tip image. The presenter reports back through
 * showPrompt and showResult, which toggle isCanClick, the no-plane hint and the result panel on
 * the UI thread.
 */
package com.gp.arruler.detail;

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
import com.google.R;
import com.gp.arruler.ArVolumeSurface;
import com.gp.arruler.callback.ArCallback;
import com.garvemex.util.PermissionHelper;
import com.garvemex.util.SnackBarManager;

public class ArVolumeActivity extends ArBaseActivity implements ArCallback, ArContract.View2 {

    private LinearLayout llPre;
    private ImageView ivPre;
    private TextView tvPre;
    private LinearLayout llDeleteAll;
    private ImageView ivDeleteAll;
    private TextView tvDeleteAll;
    private ImageView ivAdd;

    private LinearLayout llNoPlane;
    private ImageView ivClose;

    private RelativeLayout rlResult;
    private TextView tvResult;
    private ArVolumeSurface mShowArRulerSurface;

    /**
     * Set true by the first accepted add tap or by the first showPrompt(false), and never reset
     * afterwards, so from then on the no-plane hint and animation stay hidden.
     */
    private boolean isHide = false;

    /**
     * Gates the add button: it is false while the no-plane prompt is showing and after a result is
     * displayed.
     */
    private boolean isCanClick = false;

    private VolumePresenter mArRulerPresenter;

    private ImageView ivTip;

    private LottieAnimationView lott;

    private TextView tvTipBottom;


    /**
     * Makes sure "volume_measure_func_enable" is tracked at most once per activity instance.
     */
    private boolean upEvent = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_volume);
        initPermission();
        MyEvent.trackEvent("volume_measure_detail_page_show");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fields are null until init runs, which may be after this first resume if permission
        // is still being requested.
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
        // If permission was never granted, init never ran, and there is nothing to release or
        // stop.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onDestroy();
            mArRulerPresenter.release();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.stopMeasuring();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as a denial and closes the screen, since it cannot work
        // without the permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            finish();
        }
    }

    /**
     * When permission is already held, init runs at once; otherwise it is deferred to
     * onRequestPermissionsResult.
     */
    private void initPermission() {
        if (!PermissionHelper.hasPermission(this)) {
            PermissionHelper.requestPermission(this);
        }else {
            init();
        }
    }

    private void init() {
        // The presenter must exist before the surface setters below, since they read its center
        // point, action manager, anchors and center event.
        mArRulerPresenter = new VolumePresenter(this);

        mShowArRulerSurface = findViewById(R.id.gl_surface_view);
        llPre = findViewById(R.id.ll_pre);
        ivPre = findViewById(R.id.iv_pre);
        tvPre = findViewById(R.id.tv_pre);
        llDeleteAll = findViewById(R.id.ll_delete_all);
        ivDeleteAll = findViewById(R.id.iv_delete_all);
        tvDeleteAll = findViewById(R.id.tv_delete_all);
        ivAdd = findViewById(R.id.iv_add);


        llNoPlane = findViewById(R.id.ll_no_plane);
        ivClose = findViewById(R.id.iv_close);
        rlResult = findViewById(R.id.rl_result);
        tvResult = findViewById(R.id.tv_result);

        ivTip = findViewById(R.id.iv_tip);
        tvTipBottom = findViewById(R.id.tv_tip_bottom);

        lott = findViewById(R.id.lott);

        // The hint animation loops until cancelled by the first accepted add tap or by showPrompt
        // once isHide is set; while it plays, showTip keeps the tip image hidden.
        lott.setRepeatMode(LottieDrawable.RESTART);
        lott.setRepeatCount(LottieDrawable.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();

        findViewById(R.id.iv_question).setOnClickListener(v -> {
            new QuestionAreaDialog().show(getSupportFragmentManager(), "");
        });

        // 初始化渲染View值
        mShowArRulerSurface.setPoint(mArRulerPresenter.getScreenCenter());
        // The surface receives the presenter's own objects, so taps and anchors are handled
        // against the same state the presenter holds.
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getActionManager());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchors());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getCenterEvent());
        mShowArRulerSurface.setArRulerCallBack(this);

        ivClose.setOnClickListener(v -> finish());

        llPre.setOnClickListener(v -> {
            MyEvent.trackEvent("volume_measure_user_cancel");
            mArRulerPresenter.undoLast();
            check();
        });

        ivAdd.setOnClickListener(v -> {
            // Once the shape is closed, no more anchors are added. The first press switches from
            // sensor height to showing the volume, and later presses do nothing. The return also
            // skips check().
            if (mShowArRulerSurface.getIsClose()) {
                if (mShowArRulerSurface.useSensorHeight == true) {
                    mShowArRulerSurface.useSensorHeight = false;
                    mShowArRulerSurface.showVolume = true;
                }
                return;
            }
            // An anchor is added only when no prompt is shown and the surface has a hit anchor.
            // The first success hides the hint and stops the animation for good.
            if (isCanClick && mShowArRulerSurface.hasHitAnchor() && !mShowArRulerSurface.getIsClose()) {
                MyEvent.trackEvent("volume_measure_user_start");
                isHide = true;
                llNoPlane.setVisibility(View.GONE);
                lott.cancelAnimation();
                mArRulerPresenter.addTap();
            }
            // check runs even when the tap was rejected, so styling and tips still refresh.
            check();
        });
        llDeleteAll.setOnClickListener(v -> {
            MyEvent.trackEvent("volume_measure_user_delete");
            mArRulerPresenter.clearAnchors();

            check();
        });

        check();
    }

    /**
     * With zero anchors, undo and clear are greyed to half-transparent white; with one or more
     * anchors they are opaque white.
     */
    private void check() {
        if (mArRulerPresenter.getAnchors().size() == 0) {
            ivPre.setImageResource(R.drawable.ic_pre_disabled);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));

            ivDeleteAll.setImageResource(R.drawable.ic_delete_all_disabled);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));


        }else {
            ivPre.setImageResource(R.drawable.ic_pre);
            tvPre.setTextColor(Color.parseColor("#ffffff"));

            ivDeleteAll.setImageResource(R.drawable.ic_delete_all);
            tvDeleteAll.setTextColor(Color.parseColor("#ffffff"));
        }
        // The closed state must be recomputed before getIsClose is read, or the tip would reflect
        // the anchors from before the last change.
        mShowArRulerSurface.updateClosedState();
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
    public void showPrompt(boolean isShow) {
        // Passes an empty message, so only callers of the two-argument form can pass "close".
        showPrompt(isShow, "");
    }

    @Override
    public void showPrompt(final boolean isShow, final String msg) {
        System.out.println("qglog showTip showPrompt isShow=" + isShow + " msg=" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isShow true means the no-plane prompt is up. For example, showPrompt(false)
                // enables adding, hides the hint and sets isHide.
                isCanClick = !isShow;
                llNoPlane.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (!isShow) {
                    isHide = true;
                }

                ivAdd.setImageResource(isShow ? R.drawable.ic_add_disabled : R.drawable.ic_add);

                // Once isHide is set, the bottom tip follows isShow, except that the "close"
                // message always hides it. A shown prompt also hides the tip image.
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();

                    tvTipBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    if (msg.equals("close")) {
                        tvTipBottom.setVisibility(View.GONE);
                    }

                    if (isShow) {
                        ivTip.setVisibility(View.GONE);
                    }

                    if (upEvent == true) {
                        upEvent = false;
                        MyEvent.trackEvent("volume_measure_func_enable");
                    }
                }

                // If the surface is showing the volume, this overrides the prompt state: the
                // result panel appears and adding is disabled, whatever isShow was.
                check();
                if (mShowArRulerSurface.showVolume == true) {
                    rlResult.setVisibility(View.VISIBLE);
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.ic_add_disabled);
                    ivTip.setImageResource(R.drawable.tip_result);

                }else {
                    rlResult.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void showResult(String msg) {
        // runOnUiThread lets this be called from any thread while the views are updated on the UI
        // thread.
        runOnUiThread(() -> {
            MyEvent.trackEvent("volume_measure_result_show");
            tvResult.setText(msg);
            rlResult.setVisibility(View.VISIBLE);
            isCanClick = false;
            ivAdd.setImageResource(R.drawable.ic_add_disabled);
            ivTip.setImageResource(R.drawable.tip_result);
        });
    }

    /**
     * Chooses the tip image as follows. A closed shape shows tip_close, or tip_result once the
     * volume is shown. An open shape shows tip_start with zero anchors and tip_next otherwise. The
     * image is hidden while the bottom tip is visible or the animation is playing.
     */
    private void showTip(boolean isClose, int anchorCount) {
        System.out.println("qglog showTip showTip  isClose=" + isClose);
        runOnUiThread(() -> {
            if (isClose) {
                ivTip.setImageResource(R.drawable.tip_close);	//测量区域
                System.out.println("qglog showTip 4 ");
                if (mShowArRulerSurface.showVolume == true) {
                    ivTip.setImageResource(R.drawable.tip_result);
                    System.out.println("qglog showTip 3 ");
                }
            } else {
                if (anchorCount == 0) {
                    ivTip.setImageResource(R.drawable.tip_start);
                } else {
                    ivTip.setImageResource(R.drawable.tip_next);
                }
            }
            if (tvTipBottom.getVisibility() == View.VISIBLE || lott.isAnimating()) {
                ivTip.setVisibility(View.GONE);
            }else {
                ivTip.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showResult(String msg, String chartType) {

    }
}
