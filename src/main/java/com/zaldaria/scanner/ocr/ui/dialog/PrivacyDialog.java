/*
 * Shows the launch consent dialog and blocks use of the app until the user agrees. initView fills
 * in the title and the notice text with its bold ranges, and decides whether an explicit tick is
 * required. initListener wires the two document links and the agree and disagree buttons. The
 * static isShow flag is true from inflation in getBindView until onDismiss. Agreeing dismisses the
 * dialog, runs the optional callback, records the agreement in AppConfig2 and calls
 * App.Companion.init(). Disagreeing three times finishes the host activity.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.DialogPrivacyBinding;
import com.common.base.BaseDialog;
import com.common.util.ToastUtils;
import com.common.util.ScreenUtils;
import com.common.util.VendorChecks;
import com.common.util.MyEvent;
import com.common.config.AppConfig2;

public class PrivacyDialog extends BaseDialog {
    /**
     * Static, so it is shared by every instance and can be read without a reference to the dialog.
     */
    public static boolean isShow = false;
    private AgreeCallback callback;

    public PrivacyDialog() {
    }

    public PrivacyDialog(AgreeCallback callback) {
        this.callback = callback;
    }

    /**
     * Decides whether Agree proceeds; initView sets its starting value by device vendor, and the
     * tick row toggles it.
     */
    private boolean agree = false;
    private DialogPrivacyBinding binding;
    /**
     * Counts Disagree presses for this instance only; the third press closes the screen.
     */
    private int disagreeCount = 0;

    @Override
    public View getBindView() {
        isShow = true;
        binding = DialogPrivacyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;
    }

    @Override
    public void initView() {
        MyEvent.trackEvent("app_privacy_popup_show");

        binding.tvTitle.setText("感谢您信任并下载使用" + getString(R.string.app_name));
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "为了更好的提供文件扫描、拍图识字、取词翻译、格式转换等相关服务，我们会根据" +
                        "您使用服务的具体功能，收集必要的用户信息。但未经您个人同意，我们不会对外提供" +
                        "或从第三方获取您的任何信息：\n" +
                        "1.为了保障您账号、网络访问和服务的基本安全，我们需要调用您设备的手机状态，" +
                        "1）我们需要收集您的唯一设备识别符（AAID、VAID、HAID、GAID、MEID、OAID、MAC" +
                        "地址、IP、IMEI、IMSI、IDFA、Android ID、Face ID、通过算法得出的唯一标识）、" +
                        "收集IMEI、设备MAC地址、软件安装列表、手机系统的语言、国家、城市、IP地址，" +
                        "设备信息（浏览器类型，设备类型和型号，CPU，系统语言，内存，操作系统版本，" +
                        "Wi-Fi状态，WIFI的BSSID、WIFI的SSID、时间戳和区域，设备运动参数和载体）、" +
                        "您的网络行为轨迹（包括点击次数、参与时间）、访问日期和时间、服务日志信息。" +
                        "我们收集您的上述信息是为了保障您的账号、网络访问和应用运行的安全，由于您无" +
                        "法关闭收集上述数据的权限，如您不提供这类信息，则您将无法使用我们的服务。\n" +
                        "2.为向您提供件扫描、拍图识字、拍图翻译等功能，我们会申请您设备的相机和手机存储权限\n" +
                        "3.为向您提供更好的产品和服务，我们会与第三方应用提供方合作，申请您的设备信息" +
                        "(IMEI和mac地址）、日志信息、位置信息或其他经您授权的信息，SDK列表参见《隐私" +
                        "政策》完整版\n" +
                        "4.本产品需接入数据网络或WLAN网络，可能产生流量费用，具体详情" +
                        "需请您咨询当地运营商");

        // Three separate span objects are needed, because attaching a span object that is already
        // attached moves it instead of adding a second range.
        StyleSpan b1 = new StyleSpan(Typeface.BOLD);
        StyleSpan b2 = new StyleSpan(Typeface.BOLD);
        StyleSpan b3 = new StyleSpan(Typeface.BOLD);

        // These are fixed character offsets into the text above, with the end exclusive. Any edit
        // to that text changes which characters are bold, and an end past the text length makes
        // setSpan throw.
        builder.setSpan(b1, 499, 511, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(b2, 547, 583, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(b3, 146, 230, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvContent.setText(builder);

        // On Huawei devices the tick row is shown and agreement starts off, so the user must tick
        // before Agree works. On other devices the row is hidden and Agree proceeds at once.
        if (VendorChecks.isHuawei()) {
            binding.llTick.setVisibility(View.VISIBLE);
            this.agree = false;
        } else {
            binding.llTick.setVisibility(View.GONE);
            this.agree = true;
        }
    }

    /**
     * Shakes the tick row to draw attention to it by animating its left margin.
     */
    private void anim() {

        // The margin goes 0 → 20dp → 0 in 200 ms. Two repeats make the shake run three times,
        // about 600 ms in all.
        ValueAnimator va = ValueAnimator.ofInt(0, ScreenUtils.dpToPx(20), 0).setDuration(200);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The cast assumes the tick row's parent is a LinearLayout. setLayoutParams is
                // called again so that the changed margin triggers a new layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llTick.getLayoutParams();
                params.leftMargin = (int) animation.getAnimatedValue();
                binding.llTick.setLayoutParams(params);
            }
        });

        va.setRepeatCount(2);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.start();
    }

    @Override
    public void initListener() {
        binding.tvUserProtocol.setOnClickListener(v -> {
            ScreenUtils.openUserAgreement();
        });

        binding.tvUserPrivacy.setOnClickListener(v -> {
            ScreenUtils.openPrivacyPolicy();
        });

        binding.rlDisagree.setOnClickListener(v -> {

            MyEvent.trackEvent("app_user_click_disagree");

            ToastUtils.showToast("同意后才能使用");
            // The first and second presses shake the tick row. The third press dismisses the
            // dialog and finishes the host activity if it is still attached.
            disagreeCount++;
            if (disagreeCount >= 3) {
                dismiss();

                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                anim();
            }
        });

        binding.llTick.setOnClickListener(v -> {
            this.agree = !this.agree;
            if (this.agree) {
                binding.ivTick.setImageResource(R.drawable.privacy_tick_icon_press);
            } else {
                binding.ivTick.setImageResource(R.drawable.privacy_tick_icon_default);
            }
        });

        binding.rlAgree.setOnClickListener(v -> {
            if (agree) {

                MyEvent.trackEvent("app_user_click_agree");

                // The dialog is dismissed first, then the caller's callback runs, and only after
                // that is agreement stored and app init started. The callback therefore runs
                // before the agreement is persisted.
                dismiss();

                if (callback != null) {
                    callback.call();
                }

                AppConfig2.TimeSync.setPrivacyAgreed();
                App.Companion.init();

            } else {
                // Without a tick, the user gets a toast and a shake, and nothing is recorded.
                Toast.makeText(App.context, "请勾选同意用户协议和隐私协议", Toast.LENGTH_SHORT).show();
                anim();
            }
        });
    }

    public interface AgreeCallback {
        void call();
    }
}
