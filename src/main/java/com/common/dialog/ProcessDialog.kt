/*
 * Keeps at most one progress dialog in two fields: show builds a new dialog after closing the old
 * one, setText changes its message, and close dismisses it and drops both references.
 */
package com.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.common.databinding.DialogProcessBinding

/**
 * The one progress dialog of the app: a spinning image and a message over the given activity.
 * A second show replaces the first; close removes it.
 */
object ProcessDialog {
    private var dialog: Dialog? = null
    private var binding: DialogProcessBinding? = null

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity?, msg: String = "") {
        // Closing first keeps one dialog at a time; a null activity still clears any old dialog
        // and then shows nothing.
        close()
        if (activity == null) {
            return
        }
        val bind = DialogProcessBinding.inflate(LayoutInflater.from(activity))
        bind.tvMsg.text = msg
        // Pivots at half the view's own width and height, so the image spins in place.
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn per second, repeated without end at constant speed.
        rotate.duration = 1000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        bind.ivProcess.startAnimation(rotate)

        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(bind.root)
        // Back presses and touches outside do not close it; close() does.
        d.setCancelable(false)
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.show()
        dialog = d
        binding = bind
    }

    @JvmStatic
    fun setText(msg: String) {
        // Does nothing when no dialog is showing.
        binding?.tvMsg?.text = msg
    }

    @JvmStatic
    fun close() {
        // dismiss can throw when the activity's window is already gone; the error is swallowed so
        // the fields are still cleared.
        try {
            dialog?.dismiss()
        } catch (e: Throwable) {
        }
        dialog = null
        binding = null
    }
}
