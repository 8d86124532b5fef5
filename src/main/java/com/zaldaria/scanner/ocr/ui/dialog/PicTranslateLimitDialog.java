/*
 * Displays a limit notice with close and buy buttons, and both simply dismiss it. No listener is
 * taken, so the buy button starts nothing here.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogPicTranslateLimitBinding;
import com.common.base.BaseDialog;

public class PicTranslateLimitDialog extends BaseDialog {
    /**
     * Set in getBindView and read in initListener, so the click listeners are attached only after
     * the layout is inflated.
     */
    private DialogPicTranslateLimitBinding binding;

    @Override
    public View getBindView() {
        binding = DialogPicTranslateLimitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvBuy.setOnClickListener(view -> {
            dismiss();
        });
    }
}
