/*
 * Runs the AR ruler screen. Once the camera permission is granted, init builds the presenter and
 * hands the surface the presenter's screen center, action manager, anchors and center event, then
 * wires the buttons. Every button click and every surface prompt ends in check(), which redraws
 * undo, delete, the result panel and the tip from the current anchor count. isHide latches on the
 * first added point or first found plane, and from then on the no-plane overlay and its animation
 * stay off. Resume starts the presenter before the surface, and pause stops them in the reverse
 * order.
 */
package com.gp.arruler.detail;

import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.R;
import com.google.databinding.ActivityArRulerGpBinding;
import com.gp.arruler.ArRulerSurface;
import com.gp.arruler.callback.ArCallback;
import com.garvemex.util.PermissionHelper;
import com.garvemex.util.SnackBarManager;

/**
 * Ruler screen: each pair of points placed on a plane is one measured segment. Presenter and
 * surface exist only after the camera permission is granted, so every lifecycle call null-checks
 * them.
 */
public class ArRulerActivity extends ArBaseActivity implements ArCallback, ArContract.View2 {

    private ActivityArRulerGpBinding binding;
    private RulerPresenter mArRulerPresenter;
    private ArRulerSurface mShowArRulerSurface;
    /**
     * Set true on the first added point or the first plane found; nothing here sets it back to
     * false.
     */
    private boolean isHide = false;
    /**
     * Mirrors the last showPrompt: true only while no no-plane prompt is visible, and it gates the
     * add button.
     */
    private boolean isCanClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArRulerGpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the permission is missing, init runs later from onRequestPermissionsResult, and the
        // presenter and surface stay null until then.
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes before the surface; onPause stops the surface first, so the
        // surface is never running while the presenter is paused.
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
        // The presenter is destroyed before its view is detached; only the presenter is released
        // here.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onDestroy();
            mArRulerPresenter.detachView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and an empty array from a cancelled request counts as
        // denial and closes the screen.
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
        mArRulerPresenter = new RulerPresenter(this);
        mShowArRulerSurface = binding.glRulerShow;
        // This looping hint plays until a point is added or, after isHide latches, until the next
        // prompt.
        binding.lott.setRepeatMode(ValueAnimator.RESTART);
        binding.lott.setRepeatCount(ValueAnimator.INFINITE);
        binding.lott.setImageAssetsFolder("anim/images");
        binding.lott.setAnimation("anim/data.json");
        binding.lott.playAnimation();
        // The surface is configured from the presenter before the callback is set, so surface
        // callbacks that reach check() find the presenter already built.
        mShowArRulerSurface.setPoint(mArRulerPresenter.getScreenCenter());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getActionManager());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchors());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getCenterEvent());
        mShowArRulerSurface.setArRulerCallBack(this);
        binding.ivClose.setOnClickListener(v -> finish());
        binding.llPre.setOnClickListener(v -> {
            // Undo drops the unpaired start, or the whole last segment.
            mArRulerPresenter.undoLast();
            check();
        });
        binding.ivAdd.setOnClickListener(v -> {
            // A point is added only while no no-plane prompt is showing and the surface has a
            // plane hit; check still runs on a refused tap so the controls stay current.
            if (isCanClick && mShowArRulerSurface.hasHitPlane()) {
                isHide = true;
                binding.llNoPlane.setVisibility(View.GONE);
                binding.lott.cancelAnimation();
                mArRulerPresenter.addTap();
            }
            check();
        });
        binding.llDeleteAll.setOnClickListener(v -> {
            mArRulerPresenter.clearAnchors();
            check();
        });
        check();
    }

    /**
     * Undo and delete are dimmed while no point exists; the result shows once there is one.
     */
    private void check() {
        // Emptiness comes from the presenter's anchor list, so undo, delete and the result panel
        // share one test.
        boolean empty = mArRulerPresenter.getAnchors().isEmpty();
        binding.ivPre.setImageResource(empty ? R.drawable.ic_pre_disabled : R.drawable.ic_pre);
        binding.tvPre.setTextColor(Color.parseColor(empty ? "#80ffffff" : "#ffffffff"));
        binding.ivDeleteAll.setImageResource(empty ? R.drawable.ic_delete_all_disabled : R.drawable.ic_delete_all);
        binding.tvDeleteAll.setTextColor(Color.parseColor(empty ? "#80ffffff" : "#ffffffff"));
        binding.rlResult.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The tip uses the surface's anchor count, so its parity decides start or next.
        showTip(mShowArRulerSurface.getAnchorListSize());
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
        showPrompt(visible, "");
    }

    @Override
    public void showPrompt(boolean isVisible, String msg) {
        // The surface calls this from its render thread.
        runOnUiThread(() -> {
            // A visible prompt means no plane is found, so the add button is disabled and drawn
            // dimmed.
            isCanClick = !isVisible;
            binding.llNoPlane.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (!isVisible) {
                isHide = true;
            }
            binding.ivAdd.setImageResource(isVisible ? R.drawable.ic_add_disabled : R.drawable.ic_add);
            // After the first plane, the bottom tip replaces the no-plane overlay and animation.
            if (isHide) {
                binding.llNoPlane.setVisibility(View.GONE);
                binding.lott.cancelAnimation();
                // Once latched, losing the plane shows the bottom tip instead of the overlay, and
                // the tip image is hidden so the two are not shown together.
                binding.tvTipBottom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                if (isVisible) {
                    binding.ivTip.setVisibility(View.GONE);
                }
            }
            // check runs inside this UI-thread task, so its view changes happen on the UI thread
            // as well.
            check();
        });
    }

    @Override
    public void showResult(String msg) {
        // Posted to the UI thread like the prompt, because it may also arrive from outside the
        // main thread.
        runOnUiThread(() -> binding.tvResult.setText(msg));
    }

    @Override
    public void showResult(String leftText, String rightText) {
    }

    /**
     * The start tip while no segment is open, the next-point tip while one is.
     */
    private void showTip(int anchorListSize) {
        runOnUiThread(() -> {
            // An even count means every point is paired: 0, 2 or 4 anchors show the start tip, and
            // 3 anchors, one open segment, show the next-point tip.
            binding.ivTip.setImageResource(anchorListSize % 2 == 0 ? R.drawable.tip_start : R.drawable.tip_next);
            // The tip image appears only when neither the bottom tip nor the animation is on
            // screen.
            if (binding.tvTipBottom.getVisibility() != View.VISIBLE && !binding.lott.isAnimating()) {
                binding.ivTip.setVisibility(View.VISIBLE);
            } else {
                binding.ivTip.setVisibility(View.GONE);
            }
        });
    }
}
