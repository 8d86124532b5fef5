/*
 * Cancel/confirm dialog: Confirm runs the optional callback and then closes, and Cancel only
 * closes.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogRotateConfirmBinding;
import com.common.base.BaseDialog;

public class RotateConfirmDialog extends BaseDialog {

    private DialogRotateConfirmBinding binding;
    /**
     * Null when the no-argument constructor is used; Confirm then just dismisses.
     */
    ConfirmCallback callback;

    public RotateConfirmDialog() {
    }

    @Override
    public View getBindView() {
        binding = DialogRotateConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public RotateConfirmDialog(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvConfirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.confirm();
            }
            dismiss();
        });
    }

    public interface ConfirmCallback {
        void confirm();
    }
}
