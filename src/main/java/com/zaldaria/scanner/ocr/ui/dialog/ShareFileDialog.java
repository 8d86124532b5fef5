/*
 * Shows a sheet of three share targets: tapping one reports its constant to the ShareFileCallback,
 * if any, and closes the sheet, while a tap on the root or on cancel only closes it.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogShareFileBinding;
import com.common.base.BaseDialog;

public class ShareFileDialog extends BaseDialog {
    private DialogShareFileBinding binding;
    private ShareFileCallback callback;

    /**
     * The values 500, 600 and 700 equal the share-target constants in ShareTypeDialog, so one
     * receiver can handle the targets of both dialogs alike.
     */
    public static final int share_wx = 500;//微信
    public static final int share_qq = 600;//QQ
    public static final int share_system = 700;//系统

    /**
     * No-arg constructor leaves callback null, so a tap only dismisses if the dialog is recreated
     * this way.
     */
    public ShareFileDialog() {}

    @Override
    public View getBindView() {
        binding = DialogShareFileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public ShareFileDialog(ShareFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initListener() {
        binding.rlRoot.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.llWx.setOnClickListener(v -> {
            if (callback != null) callback.type(share_wx);
            dismiss();
        });

        binding.llQQ.setOnClickListener(v -> {
            if (callback != null) callback.type(share_qq);
            dismiss();
        });

        binding.llSystem.setOnClickListener(v -> {
            if (callback != null) callback.type(share_system);
            dismiss();
        });

    }

    /**
     * type receives one of the three share-target constants declared above.
     */
    public interface ShareFileCallback {
        void type(int one);
    }
}
