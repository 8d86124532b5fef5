/*
 * Decides whether a free use is available and offers the user a free use or a VIP purchase.
 * canFreeUse requires both the global allowance and the current mode's function to be free.
 * Choosing free consumes one use for the current mode before notifying the listener.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogFreeUseBinding;
import com.common.base.BaseDialog;
import com.common.config.AdapterRegistry;
import com.common.config.AppMode;

public class FreeUseDialog extends BaseDialog {
	private DialogFreeUseBinding binding;
	FreeUseListener callback;

	/**
	 * Both checks use the mode returned by AppMode.getCurrType at call time, and the result is
	 * true only when both are true. The println logs the inputs.
	 */
	public static boolean canFreeUse() {
		boolean canUse = AdapterRegistry.canFreeUse();
		boolean func = AdapterRegistry.isFuncFree(AppMode.getCurrType());
		System.out.println("qglog canFreeUse=" + canUse + " func=" + func + " CommonMgr.getCurrType()=" + AppMode.getCurrType());
		return canUse && func;
	}

	public FreeUseDialog() {
	}

	@Override
	public View getBindView() {
		binding = DialogFreeUseBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	public FreeUseDialog(FreeUseListener callback) {
		this.callback = callback;
	}


	@Override
	public void initListener() {
		binding.ivClose.setOnClickListener(view -> {
			dismiss();
		});
		binding.tvFree.setOnClickListener(view -> {
			// A use is consumed only when a listener exists, so a dialog without a listener closes
			// without spending one.
			if (callback != null) {
				// Consumption happens before freeUse is called, so the listener already sees the
				// reduced allowance.
				AdapterRegistry.consumeFreeUse(AppMode.getCurrType());
				callback.freeUse();
			}
			dismiss();
		});
		binding.tvVip.setOnClickListener(view -> {
			if (callback != null) {
				callback.buyVip();
			}
			dismiss();
		});
	}

	public interface FreeUseListener {
		void freeUse();

		void buyVip();
	}
}
