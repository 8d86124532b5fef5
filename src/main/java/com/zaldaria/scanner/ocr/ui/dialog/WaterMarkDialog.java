/*
 * Asks for watermark text: the keyboard opens on the input when the view is set up, confirm passes
 * the trimmed text to the WaterMarkCallback and closes, and cancel closes without calling it.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogWaterMarkBinding;
import com.zaldaria.scanner.ocr.util.KeyboardUtil;
import com.common.base.BaseDialog;
import com.common.util.MyEvent;
import com.common.util.ToastUtils;

public class WaterMarkDialog extends BaseDialog {
    private DialogWaterMarkBinding binding;
    private WaterMarkCallback callback;

    public WaterMarkDialog() {}

    @Override
    public View getBindView() {
        binding = DialogWaterMarkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public WaterMarkDialog(WaterMarkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initView() {
        KeyboardUtil.showKeyboard(binding.et);
        MyEvent.trackEvent("cardscan_shuiyin_popup_show");
    }

    @Override
    public void initListener() {
        // Clearing only empties the field; the dialog stays open.
        binding.ivDelete.setOnClickListener(v -> {
            //清空文本
            binding.et.setText("");
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Text that is empty after trimming, spaces only included, shows a toast and keeps the
        // dialog open; otherwise the callback gets the text with leading and trailing spaces
        // removed.
        binding.tvConfirm.setOnClickListener(v -> {
            String str = binding.et.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                ToastUtils.show("请输入水印内容 ");
            } else {
                // callback is null if the no-arg constructor was used; the tap then only closes.
                if (callback != null) callback.change(str);
                dismiss();
            }
        });
    }

    /**
     * change receives only non-empty trimmed text.
     */
    public interface WaterMarkCallback {
        void change(String str);
    }
}
