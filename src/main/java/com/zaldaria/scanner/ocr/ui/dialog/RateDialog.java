/*
 * Star-rating prompt, plus the static rules that decide when it may appear. canShow reads a JSON
 * config from AppConfig2 and the counters kept in the "rate_popup" preferences; each show then
 * updates those counters in initView. Dragging over the star row lights the stars, and one second
 * after release up() routes the rating. Four or five stars lead to an app store or to
 * RateNextDialog, while fewer stars are only logged. A rated flag then stops later prompts.
 * Closing without rating logs a close event.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.DialogRateBinding;
import com.common.config.AppConfig2;
import com.common.config.AccountManager;
import com.common.base.BaseDialog;
import com.common.util.ScreenUtils;
import com.common.util.AppStoreUtils;
import com.common.util.BrandChecker;
import com.common.util.LogUtil;
import com.common.util.MyEvent;
import com.common.util.MarketUtils;
import com.common.util.DateTimeUtils;

import org.json.JSONObject;

public class RateDialog extends BaseDialog {

    private DialogRateBinding binding;

    @Override
    public View getBindView() {
        binding = DialogRateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Width of one star slot: the 246dp star row split into five equal parts, computed once when
     * the class loads.
     */
    private static final int itemWidth = ScreenUtils.dpToPx(246) / 5;

    @Override
    public void initView() {
        super.initView();

        MyEvent.trackEvent("rate_popup_show", null);

        setCancelable(true);

        // The first-show time is written only once, since a negative value means never shown, and
        // it feeds the show_day limit in canShow. The last-show time and today's count are updated
        // on every show.
        if (getFirstShowTime() < 0) {
            setFirstShowTime();
        }
        setPreShowTime();
        setTodayCount(getTodayCount() + 1);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.ivClose.setOnClickListener(v -> dismiss());

        binding.llRate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                        || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    // Maps the touch x to a 1-based star. With a 98px slot, x = 250 gives 250 / 98
                    // + 1 = 3. The listener returns true for every event, so move events keep
                    // arriving.
                    int index = x / itemWidth + 1;

                    clickStar(index);

                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {

                    int x = (int) event.getX();
                    int index = x / itemWidth + 1;

                    // Acting on release is delayed one second so the chosen stars stay visible
                    // before the dialog moves on; by then an earlier release or Close may have
                    // removed the dialog, and then nothing more is done.
                    ScreenUtils.MainThread.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) up(index);
                        }
                    }, 1000);

                }

                return true;
            }
        });
    }

    /**
     * Star 1 is always lit, and star n is lit when index ≥ n. So index 3 lights stars 1–3, and any
     * index of 5 or more lights all five.
     */
    private void clickStar(int index) {

        binding.iv1.setImageResource(R.drawable.star_icon_popup_press);

        binding.iv2.setImageResource(index > 1 ?
                R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);

        binding.iv3.setImageResource(index > 2 ?
                R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);

        binding.iv4.setImageResource(index > 3 ?
                R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);

        binding.iv5.setImageResource(index > 4 ?
                R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);
    }

    /**
     * up() clears this just before dismissing, so onDismiss does not also log a close for a
     * finished rating.
     */
    private boolean canEvent = true;

    private void up(int index) {

        // On OPPO and vivo any rating marks the app rated. Elsewhere only a 1–3 star rating does,
        // because 4–5 stars hand over to RateNextDialog, which sets the flag once the user picks
        // rate or feedback.
        if (BrandChecker.isOppo() || BrandChecker.isVivo()) {
            AppConfig2.TimeSync.setRated(true);
        } else if (index < 4) {
            AppConfig2.TimeSync.setRated(true);
        }

        if (index > 3) {

            MyEvent.trackEvent("user_positive_feedback", null);

            // OPPO and vivo first try their own store helpers, and fall back to the generic market
            // link when those return false.
            if (BrandChecker.isOppo()) {
                if (!MarketUtils.tryOpenMarket(getActivity())) {
                    jumpMarket();
                }
            } else if (BrandChecker.isVivo()) {
                if (!AppStoreUtils.tryOpenAppStore(getActivity())) {
                    jumpMarket();
                }
            } else {
                RateNextDialog dialog = new RateNextDialog();
                dialog.show(getActivity().getSupportFragmentManager(), "");
            }

        } else {

            MyEvent.trackEvent("user_negative_feedback", null);
        }

        canEvent = false;

        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (canEvent) {

            MyEvent.trackEvent("user_close_rate", null);
        }
    }

    private void jumpMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Throwable e) {
        }
    }

    public static boolean canShow() {
        return canShow(true);
    }

    /**
     * Returns false on any exception, including missing or malformed config keys, so a bad config
     * hides the prompt. Passing checkVip as false skips the VIP-only rule.
     */
    public static boolean canShow(boolean checkVip) {
        try {
            if (AppConfig2.TimeSync.isRated()) {
                LogUtil.log("已经评分过了");
                return false;
            }
            String config = AppConfig2.TimeSync.getRateConfig();
            LogUtil.log("config=" + config);
            JSONObject jsonObject = new JSONObject(config);
            boolean isShow = jsonObject.getString("show_rate").equals("true");
            boolean isVip = jsonObject.getString("show_user").equals("vip");
            int action_limit = jsonObject.getInt("show_limit");
            int action_interval = jsonObject.getInt("show_interval");
            int action_maxday = jsonObject.getInt("show_day");

            if (!isShow) {
                LogUtil.log("isShow=false return false");
                return false;
            }

            if (isVip && checkVip && !AccountManager.isVip()) {
                LogUtil.log("vip 展示  不是vip return false");
                return false;
            }

            // When the stored date differs from today, the daily count restarts at zero before it
            // is compared.
            if (!DateTimeUtils.getTodayDate().equals(getTodayString())) {
                setTodayCount(0);
                setTodayString();
            }

            // The comparison is strict: with show_limit 2, a count of 2 still passes, so up to
            // three shows a day are allowed.
            if (getTodayCount() > action_limit) {
                LogUtil.log("当天次数超过限制 return false");
                return false;
            }

            // show_interval is in seconds. With 3600 and a last show 30 minutes ago, 1,800,000 <
            // 3,600,000, so the prompt is refused. A never-stored time of -1 always passes.
            if (System.currentTimeMillis() - getPreShowTime() < action_interval * 1000) {
                LogUtil.log("距离上次小于间隔 return false");
                return false;
            }

            // show_day is in days. With 7 and a first show eight days ago, the prompt is refused
            // from then on. A first-show time of -1 skips this check.
            boolean canShowFirst = System.currentTimeMillis() - getFirstShowTime() > action_maxday * 86400000L;
            // 如果第一次显示时间不在允许的范围内，则不显示
            if (getFirstShowTime() > 0 && canShowFirst) {
                LogUtil.log("当前时间距离第一次展示大于最大天数 return false");
                return false;
            }

        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    private static void setPreShowTime() {
        sp().edit().putLong("preShowTime", System.currentTimeMillis()).apply();
    }

    public static long getPreShowTime() {
        return sp().getLong("preShowTime", -1);
    }

    private static void setTodayString() {
        sp().edit().putString("todayString", DateTimeUtils.getTodayDate()).apply();
    }

    public static String getTodayString() {
        return sp().getString("todayString", "");
    }

    private static void setTodayCount(int count) {
        sp().edit().putInt("todayCount", count).apply();
    }

    private static int getTodayCount() {
        return sp().getInt("todayCount", 0);
    }

    private static void setFirstShowTime() {
        sp().edit().putLong("firstShowTime", System.currentTimeMillis()).apply();
    }

    private static long getFirstShowTime() {
        return sp().getLong("firstShowTime", -1);
    }

    /**
     * All the counters live in one private preferences file. Writes use apply(), so they are saved
     * asynchronously.
     */
    private static SharedPreferences sp() {
        return App.context.getSharedPreferences("rate_popup", Context.MODE_PRIVATE);
    }
}
