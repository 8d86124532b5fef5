/*
 * Asks the user to agree. Agreeing closes the dialog and then calls apply, while the close icon
 * and the disagree button only dismiss without notifying anyone.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogPermissionBinding;
import com.common.base.BaseDialog;

public class PermissionDialog extends BaseDialog {
	private DialogPermissionBinding binding;
	private PermissionListener callback;

	public PermissionDialog() {
	}

	public PermissionDialog(PermissionListener callback) {
		this.callback = callback;
	}

	@Override
	public View getBindView() {
		binding = DialogPermissionBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initListener() {
		super.initListener();
		binding.ivClose.setOnClickListener(view -> {
			dismiss();
		});
		binding.rlDisagree.setOnClickListener(view -> {
			dismiss();
		});
		// Only this button reaches the listener, so a caller is never told about a refusal or a
		// close.
		binding.rlAgree.setOnClickListener(view -> {
			dismiss();
			if (callback != null) {
				callback.apply();
			}
		});
	}

	public interface PermissionListener {
		void apply();
	}
}
