/*
 * Asks whether to leave or keep going. Back notifies the LeaveListener and closes the dialog;
 * continue only closes it.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogLeaveBinding;
import com.common.base.BaseDialog;

public class LeaveDialog extends BaseDialog {
    private DialogLeaveBinding binding;
    LeaveListener callback;

    public LeaveDialog() {
    }

    @Override
    public View getBindView() {
        binding = DialogLeaveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public LeaveDialog(LeaveListener callback) {
        this.callback = callback;
    }


    @Override
    public void initListener() {
        // With no listener, as after the no-argument constructor, back behaves like continue and
        // only dismisses.
        binding.tvBack.setOnClickListener(view -> {
            if (callback != null) {
                callback.back();
            }
            dismiss();
        });
        binding.tvContinue.setOnClickListener(view -> {
            dismiss();
        });
    }

    public interface LeaveListener {
        void back();
    }
}
