/*
 * Shows a two-button confirmation. Cancel only closes the dialog; confirm first notifies the
 * ConfirmListener given at construction and then closes it.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogClearBinding;
import com.common.base.BaseDialog;

public class ClearConfirmDialog extends BaseDialog {
	private DialogClearBinding binding;
	ConfirmListener callback;

	public ClearConfirmDialog() {
	}

	@Override
	public View getBindView() {
		// The binding stored here is what initListener reads, so the click listeners can only be
		// attached after the layout has been inflated.
		binding = DialogClearBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	public ClearConfirmDialog(ConfirmListener callback) {
		this.callback = callback;
	}


	@Override
	public void initListener() {
		super.initListener();
		binding.tvCancel.setOnClickListener(view -> {
			dismiss();
		});
		binding.tvConfirm.setOnClickListener(view -> {
			// A dialog built with the no-argument constructor has no listener, so in that case
			// confirm just dismisses.
			if (callback != null) {
				callback.confirm();
			}
			dismiss();
		});
	}

	public interface ConfirmListener {
		void confirm();
	}
}
