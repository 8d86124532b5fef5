/*
 * Entry screen that either runs a four-page guide pager or shows a splash ad, then opens
 * MainActivity. When the guide should be shown, the confirm button pulses and a main-thread
 * handler moves the pager forward two seconds after each scroll settles, but only once privacy has
 * been agreed. Otherwise an ad is requested, and if none has loaded or shown within two seconds,
 * MainActivity opens directly. onResume shows the privacy dialog until the user agrees, and its
 * callback starts the auto-advance. jumpMain clears all pending handler work before starting
 * MainActivity, so no delayed message fires after leaving.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivitySplashBinding;
import com.zaldaria.scanner.ocr.ui.dialog.PrivacyDialog;
import com.zaldaria.scanner.ocr.ui.fragment.splash.SplashFragment;
import com.zaldaria.scanner.ocr.ui.fragment.splash.SplashFragmentHuawei;
import com.zaldaria.scanner.ocr.util.PagerScroller;
import com.common.base.MyBaseActivity;
import com.common.config.AppConfig2;
import com.common.util.MyEvent;
import com.common.util.VendorChecks;
import com.norbenix.AdItem;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.AdResultCallback;

public class SplashActivity extends MyBaseActivity {

    private ActivitySplashBinding bindView;
    private ValueAnimator animator;
    /**
     * Any message moves one page forward; on the last page (index 3), nextPos is 4, no scroll
     * starts, no idle state follows, and the auto-advance chain stops.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int nextPos = bindView.viewPager.getCurrentItem() + 1;
            if (nextPos < 4) {
                PagerScroller.smoothScrollToPage(bindView.viewPager, nextPos, 1000L);
            }
        }
    };

    @Override
    public View getBindView() {
        return (bindView = ActivitySplashBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void initView() {
        // Vendor-specific button styling, matching the vendor-specific fragments and page dots
        // below.
        if (VendorChecks.isHuawei()) {
            bindView.tvConfirm.setBackgroundResource(R.drawable.splash_btn_bg_huawei);
            bindView.tvConfirm.setTextColor(Color.parseColor("#FEDC24"));
        }

        if (AppConfig2.TimeSync.shouldShowGuide()) {
            MyEvent.trackEvent("app_guide_page_show");
            startAnim();
            bindView.rlFirst.setVisibility(View.VISIBLE);
            bindView.rlSecond.setVisibility(View.GONE);

            SplashActivity ctx = this;
            // Only the default fragment gets a finish callback that calls jumpMain; the vendor
            // variant is built with the position alone.
            bindView.viewPager.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    if (VendorChecks.isHuawei()) {
                        return new SplashFragmentHuawei(position);
                    }
                    return new SplashFragment(position, ()-> onGuideFinished());
                }

                private void onGuideFinished() {
                    ctx.jumpMain();
                }

                @Override
                public int getItemCount() {
                    // Four pages, matching the nextPos < 4 limit and the four page dots.
                    return 4;
                }
            });

            // Without agreement the first advance waits for the privacy dialog's callback.
            if (AppConfig2.TimeSync.isPrivacyAgreed()) {
                handler.sendEmptyMessageDelayed(1, 2000);
            }

        } else {
            bindView.rlFirst.setVisibility(View.GONE);
            bindView.rlSecond.setVisibility(View.VISIBLE);
            showAd();

            // Fallback exit: isHaveAd is set when the ad loads or shows, and then the ad path
            // leaves through onAdClosed.
            handler.postDelayed(()->{
                if (!isHaveAd) {
                    jumpMain();
                }
            }, 2000);

        }
    }

    @Override
    public void initListener() {
        bindView.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 0 is the idle state: each time scrolling settles, by hand or by the
                // handler, the pending advance is replaced by one two seconds later, so a manual
                // swipe restarts the timer.
                if (state == 0) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Highlights the dot for the selected page and resets the other three.
                int checked = VendorChecks.isHuawei() ? R.drawable.splash_point_select_huawei : R.drawable.splash_point_select;
                int unChecked = VendorChecks.isHuawei() ? R.drawable.splash_point_default_huawei : R.drawable.splash_point_default;

                bindView.point1.setBackgroundResource(position == 0 ? checked : unChecked);
                bindView.point2.setBackgroundResource(position == 1 ? checked : unChecked);
                bindView.point3.setBackgroundResource(position == 2 ? checked : unChecked);
                bindView.point4.setBackgroundResource(position == 3 ? checked : unChecked);
            }
        });

        bindView.tvConfirm.setOnClickListener(v -> {
            MyEvent.trackEvent("app_user_click_guide");
            // Clears the guide flag before leaving, so shouldShowGuide no longer requests the
            // guide through this setting.
            AppConfig2.TimeSync.setShouldShowGuide(false);
            jumpMain();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppConfig2.TimeSync.isPrivacyAgreed()) {
            // The static isShow flag keeps repeated resumes from stacking a second dialog.
            if (!PrivacyDialog.isShow) {
                new PrivacyDialog(new PrivacyDialog.AgreeCallback() {
                    @Override
                    public void call() {
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                }).show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnim();
        // Drops any queued advance or fallback so none runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    void jumpMain() {
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private boolean isHaveAd = false;

    private void showAd() {
        AdRequest2 adRequest = new AdRequest2.Builder(this, "splash")
                .setContainer(bindView.layoutAd)
                .build();

        AdManager.getInstance(this).loadAd(this, adRequest, new AdResultCallback<AdItem>() {
            @Override
            public void onAdFailed(AdItem adItem) {
                super.onAdFailed(adItem);
                // Hiding the container leaves isHaveAd false, so the two-second fallback then
                // opens MainActivity.
                bindView.layoutAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdShown(AdItem adItem) {
                super.onAdShown(adItem);
                isHaveAd = true;
            }

            @Override
            public void onAdLoaded(AdItem adItem) {
                super.onAdLoaded(adItem);
                isHaveAd = true;
            }

            @Override
            public void onAdClosed(AdItem adItem) {
                super.onAdClosed(adItem);
                // Closing the ad is the only exit on the ad path once an ad has loaded or shown.
                jumpMain();
            }
        });

    }

    private void startAnim() {
        // Scales 1 → 1.1 → 1 over 600 ms and restarts indefinitely until stopAnim cancels it in
        // onDestroy.
        animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                bindView.tvConfirm.setScaleX(value);
                bindView.tvConfirm.setScaleY(value);
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART); // 设置循环模式为RESTART，即每次从头开始
        animator.start();
    }

    private void stopAnim() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
