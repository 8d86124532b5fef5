/*
 * Asks the user to confirm a deletion. Both buttons report back to the DeleteListener, cancel
 * through cancel() and confirm through confirm(), and each then closes the dialog.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogConfirmBinding;
import com.common.base.BaseDialog;

public class DeleteConfirmDialog extends BaseDialog {
	private DialogConfirmBinding binding;
	DeleteListener callback;

	public DeleteConfirmDialog() {
	}

	@Override
	public View getBindView() {
		binding = DialogConfirmBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	public DeleteConfirmDialog(DeleteListener callback) {
		this.callback = callback;
	}


	@Override
	public void initListener() {
		super.initListener();
		binding.tvCancel.setOnClickListener(view -> {
			// The null checks let the dialog work without a listener; either button still
			// dismisses it.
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

	public interface DeleteListener {
		void confirm();

		void cancel();
	}
}
