/*
 * Offers a choice between a free use and buying VIP. Each choice closes the dialog and then calls
 * the matching ConvertListener method; the close icon only dismisses.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogConvertFreeUseBinding;
import com.common.base.BaseDialog;

public class ConvertFreeUseDialog extends BaseDialog {
	private DialogConvertFreeUseBinding binding;
	private ConvertListener callback;

	/**
	 * This is the only constructor, and the listener must be non-null because both choice handlers
	 * call it directly.
	 */
	public ConvertFreeUseDialog(ConvertListener callback) {
		this.callback = callback;
	}

	@Override
	public View getBindView() {
		binding = DialogConvertFreeUseBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initListener() {
		super.initListener();
		binding.ivClose.setOnClickListener(view -> {
			dismiss();
		});
		binding.ivFreeUse.setOnClickListener(view -> {
			// The dialog is dismissed before freeUse runs, so the listener's work starts while
			// this dialog is already closing.
			dismiss();
			callback.freeUse();
		});
		binding.ivBuyVip.setOnClickListener(view -> {
			dismiss();
			callback.buyVip();
		});
	}

	public interface ConvertListener {
		void freeUse();

		void buyVip();
	}

}
