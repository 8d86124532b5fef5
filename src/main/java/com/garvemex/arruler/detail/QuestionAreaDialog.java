/*
 * Help dialog built from view binding; its close icon and confirm button both just dismiss it.
 */
package com.garvemex.arruler.detail;

import android.view.View;

import com.common.base.BaseDialogJava;
import com.garvemex.arruler.databinding.DialogQuestionAreaBinding;

public class QuestionAreaDialog extends BaseDialogJava {

    private DialogQuestionAreaBinding binding;

    @Override
    public View getBindView() {
        // initListener uses this binding, so getBindView must run before it.
        binding = DialogQuestionAreaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initListener() {
        super.initListener();

        binding.ivClose.setOnClickListener((v) -> {
            QuestionAreaDialog.this.dismiss();
        });

        binding.tvConfirm.setOnClickListener((v) -> {
            QuestionAreaDialog.this.dismiss();
        });
    }


}
