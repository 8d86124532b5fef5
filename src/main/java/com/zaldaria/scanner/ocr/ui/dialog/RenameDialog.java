/*
 * Rename dialog that opens with the current name filled in and the keyboard shown. It passes a new
 * name to the callback only when that name is non-empty after trimming and differs from the
 * original.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogRenameBinding;
import com.zaldaria.scanner.ocr.util.KeyboardUtil;
import com.common.base.BaseDialog;
import com.common.util.ToastUtils;

public class RenameDialog extends BaseDialog {

    private DialogRenameBinding binding;

    @Override
    public View getBindView() {

        binding = DialogRenameBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    private String name;
    private RenameCallback callback;

    public RenameDialog() {
    }

    public RenameDialog(String name, RenameCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void initView() {
        binding.et.setText(name);
        // Puts the cursor after the last character, so typing appends to the name.
        binding.et.setSelection(name.length());
        KeyboardUtil.showKeyboard(binding.et);
    }

    @Override
    public void initListener() {

        binding.ivDelete.setOnClickListener(v -> {
            binding.et.setText("");
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvConfirm.setOnClickListener(v -> {
            // This local shadows the field, which still holds the original name for the check
            // below. Trimming means "  " counts as empty and " a " is compared as "a".
            String name = binding.et.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入名称");
                return;
            }

            if (name.equals(this.name)) {
                ToastUtils.showToast("新名字不能和原来的名字一样");
                return;
            }

            // The callback runs before dismiss. On either rejection the dialog stays open with a
            // toast.
            callback.change(name);

            dismiss();
        });
    }

    public interface RenameCallback {
        void change(String newName);
    }
}
