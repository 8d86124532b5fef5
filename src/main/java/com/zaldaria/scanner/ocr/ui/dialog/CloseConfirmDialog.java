/*
 * Asks the user to confirm closing. Cancel dismisses without any callback; confirm calls the
 * ConfirmListener, when one was supplied, and then dismisses.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogCloseConfirmBinding;
import com.common.base.BaseDialog;

public class CloseConfirmDialog extends BaseDialog {
	private DialogCloseConfirmBinding binding;
	ConfirmListener callback;

	public CloseConfirmDialog() {
	}

	@Override
	public View getBindView() {
		// initListener depends on this binding, so it must run after getBindView has inflated the
		// layout.
		binding = DialogCloseConfirmBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	public CloseConfirmDialog(ConfirmListener callback) {
		this.callback = callback;
	}


	@Override
	public void initListener() {
		super.initListener();
		binding.tvCancel.setOnClickListener(view -> {
			dismiss();
		});
		binding.tvConfirm.setOnClickListener(view -> {
			// The null check covers dialogs created through the no-argument constructor, where
			// confirm then acts only as a close button.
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
