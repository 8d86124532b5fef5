/*
 * Follow-up dialog reached from a 4–5 star rating on devices that are neither OPPO nor vivo; it
 * offers a store rating, a feedback screen, or closing. Choosing rate or feedback marks the app
 * rated in AppConfig2, so RateDialog.canShow returns false afterwards. Close leaves the flag as it
 * was, so the prompt may return.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.databinding.DialogRateNextBinding;
import com.common.config.AppConfig2;
import com.common.base.BaseDialog;
import com.common.util.MyEvent;
import com.common.ui.activity.FeedbackActivity;

public class RateNextDialog extends BaseDialog {

    private DialogRateNextBinding binding;

    @Override
    public View getBindView() {
        binding = DialogRateNextBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        MyEvent.trackEvent("feedback_noad_popup_show", null);

        setCancelable(true);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.tvRate.setOnClickListener(v -> {
            MyEvent.trackEvent("user_click_positive_feedback", null);
            // The flag is set before leaving, so it is stored even when opening the store fails.
            AppConfig2.TimeSync.setRated(true);
            jumpMarket();
            dismiss();
        });

        binding.tvFeedback.setOnClickListener(v -> {
            MyEvent.trackEvent("user_click_qs_feedback", null);
            AppConfig2.TimeSync.setRated(true);
            startActivity(new Intent(App.context, FeedbackActivity.class));
            dismiss();
        });

        binding.tvClose.setOnClickListener(v -> {
            MyEvent.trackEvent("user_click_cancel", null);
            dismiss();
        });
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
}
