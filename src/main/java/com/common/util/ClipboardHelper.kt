/*
 * Puts text on the system clipboard as plain text and shows a success toast when the text is
 * non-empty.
 */
package com.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.common.AppContext
import com.common.AppResources

object ClipboardHelper {
	@JvmStatic
	fun copy(content: String?) {
		val clipboard = AppContext.context
			.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		// Null or empty content still replaces the current clip; only the toast is skipped.
		val clip = ClipData.newPlainText("Label", content)
		clipboard.setPrimaryClip(clip)
		if (!TextUtils.isEmpty(content)) {
			ToastUtils.show(AppContext.context.getString(AppResources.string.sCopySuccess))
		}
	}
}
