/*
 * Help dialog opened from the question icon; its close icon and confirm button both just dismiss
 * it.
 */
package com.gp.arruler.detail;

import android.view.View;

import com.common.base.BaseDialogJava;
import com.google.databinding.DialogQuestionAreaBinding;

public class QuestionAreaDialog extends BaseDialogJava {

    private DialogQuestionAreaBinding binding;

    @Override
    public View getBindView() {
        // initListener reads this binding, so it depends on getBindView having run first.
        binding = DialogQuestionAreaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
        });
    }
}
