/*
 * Offers a choice between a standard and a satellite map and reports the pick as a number. A show
 * event is logged when the view is set up. Each choice logs its own event, dismisses the dialog
 * and then passes 1 or 2 to the optional callback. The close button only dismisses. binding is
 * assigned in getBindView, so initView and initListener need that to have run first.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogMapModeBinding
import com.common.clickThrottle
import com.common.base.BaseDialog
import com.common.util.MyEvent

class MapModeDialog(private val callback: Callback? = null) : BaseDialog() {

    /**
     * Receives 1 for standard and 2 for satellite, and is never called from the close button.
     */
    interface Callback {
        fun call(mode: Int)
    }


    private lateinit var binding: DialogMapModeBinding

    override fun getBindView(): View {
        binding = DialogMapModeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        MyEvent.trackEvent("map_type_popup_show")
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            ivClose.setOnClickListener {
                it.clickThrottle {
                    dismiss()
                }
            }
            tvStandard.setOnClickListener {
                it.clickThrottle {
                    MyEvent.trackEvent("user_choose_normal_map")
                    dismiss()
                    callback?.call(1)
                }
            }
            tvSatellite.setOnClickListener {
                it.clickThrottle {
                    MyEvent.trackEvent("user_choose_satellite_map")
                    dismiss()
                    callback?.call(2)
                }
            }
        }
    }


}
