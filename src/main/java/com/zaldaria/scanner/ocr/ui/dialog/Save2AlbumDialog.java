/*
 * One-action dialog that saves the given file to the photo album through AlbumSaver and closes, or
 * just closes on Cancel.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogSave2AlbumBinding;
import com.common.util.AlbumSaver;
import com.common.base.BaseDialog;

import kotlin.Unit;

public class Save2AlbumDialog extends BaseDialog {

    private DialogSave2AlbumBinding binding;
    private String filePath;

    public Save2AlbumDialog(String filePath) {
        this.filePath = filePath;

    }

    @Override
    public View getBindView() {
        binding = DialogSave2AlbumBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.rlSave.setOnClickListener(v -> {
            // The completion lambda does nothing. It returns Unit.INSTANCE because Java code
            // implementing a Kotlin function type that returns Unit must return that value.
            AlbumSaver.INSTANCE.save(filePath, false, () -> Unit.INSTANCE);
            dismiss();
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }
}
