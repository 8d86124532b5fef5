/*
 * Shows a settings dialog with three on/off camera options (rotate, grid line, sample), each
 * stored as a flag in AppConfig2.TimeSync. getBindView inflates the layout and stores the binding,
 * initView paints every switch from its stored flag, and each tap flips one flag and repaints.
 * When the dialog is dismissed, the optional callback's close() runs.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogCameraSettingBinding
import com.common.ClickUtils
import com.common.base.BaseDialog
import com.common.config.AppConfig2

class CameraSettingDialog(private val callback: Callback?) : BaseDialog() {

    /**
     * Without a callback, dismissing the dialog notifies nobody.
     */
    constructor() : this(null)

    /**
     * Must be assigned by getBindView before init() or initListener use it, or the lateinit access
     * throws.
     */
    private lateinit var binding: DialogCameraSettingBinding

    // Shows the current state of each camera option on its switch
    private fun init() {

        binding.ivRotate.setImageResource(
            if (AppConfig2.TimeSync.isRotate
                ) R.drawable.switch_btn_camera_press else R.drawable.switch_btn_camera_default
        )
        binding.ivGridLine.setImageResource(
            if (AppConfig2.TimeSync.isGridLine
                ) R.drawable.switch_btn_camera_press else R.drawable.switch_btn_camera_default
        )
        binding.ivSample.setImageResource(
            if (AppConfig2.TimeSync.isSample
                ) R.drawable.switch_btn_camera_press else R.drawable.switch_btn_camera_default
        )
    }

    override fun initView() {
        super.initView()
        init()
    }

    override fun getBindView(): View {
        binding = DialogCameraSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvClose.setOnClickListener { view: View? ->
            dismiss()
        }

        binding.ivRotate.setOnClickListener {
            ClickUtils.onClick(it) {
                // The flag is flipped before init() so the repaint shows the new value, e.g. false
                // becomes true and the pressed image is shown.
                AppConfig2.TimeSync.isRotate = !AppConfig2.TimeSync.isRotate
                init()
            }
        }
        binding.ivGridLine.setOnClickListener {
            ClickUtils.onClick(it) {
                AppConfig2.TimeSync.isGridLine = !AppConfig2.TimeSync.isGridLine
                init()
            }
        }
        binding.ivSample.setOnClickListener {
            ClickUtils.onClick(it) {
                AppConfig2.TimeSync.isSample = !AppConfig2.TimeSync.isSample
                init()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for tvClose's dismiss() and for any other dismissal that reaches onDismiss.
        callback?.close()
    }
    interface Callback {
        fun close()
    }
}
