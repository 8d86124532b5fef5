/*
 * Shows a confirmation whose cancel and confirm buttons each notify the MoreThanListener, when one
 * is set, and then close the dialog. The constructor also keeps a string in chance alongside the
 * listener.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogMoreThanConfirmBinding;
import com.common.base.BaseDialog;

public class MoreThanConfirmDialog extends BaseDialog {
    private DialogMoreThanConfirmBinding binding;
    MoreThanListener callback;
    String chance;

    public MoreThanConfirmDialog() {
    }

    @Override
    public View getBindView() {
        binding = DialogMoreThanConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The listener may be null; both click handlers check for it before calling.
     */
    public MoreThanConfirmDialog(String string, MoreThanListener callback) {
        this.chance = string;
        this.callback = callback;
    }


    @Override
    public void initListener() {
        // The listener methods run before dismiss, so they execute while the dialog is still
        // showing.
        binding.tvCancel.setOnClickListener(view -> {
            if (callback != null) {
                callback.cancel();
            }
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(view -> {
            if (callback != null) {
                callback.confirm();
            }
            dismiss();
        });
    }

    public interface MoreThanListener {
        void cancel();

        void confirm();
    }
}
