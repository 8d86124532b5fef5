/*
 * Shows a percentage that climbs by one every 80 ms on the main thread. A self-reposting handler
 * message drives it: initView starts the loop and onDismiss stops it. The number is not tied to
 * any progress value from outside.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zaldaria.scanner.ocr.databinding.DialogHdClearBinding;
import com.common.base.BaseDialogJava;

public class HDClearDialog extends BaseDialogJava {
	private DialogHdClearBinding binding;
	int percent = 0;
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Caps the display at 98. Once percent reaches 99 it is reset, so 98 appears on every
			// later tick. Starting from 0, that point is reached after 99 ticks, about 7.9
			// seconds.
			if (percent == 99) {
				percent = 98;
			}
			setPercent(percent++);
			sendEmptyMessageDelayed(1, 80);
		}
	};

	@Override
	public View getBindView() {
		binding = DialogHdClearBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initView() {
		handler.sendEmptyMessage(1);
	}


	void setPercent(int p) {
		binding.tvPercent.setText(p + "%");
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Removing all messages ends the repost loop; otherwise the handler would keep updating
		// the text of a dismissed dialog.
		handler.removeCallbacksAndMessages(null);
	}
}
