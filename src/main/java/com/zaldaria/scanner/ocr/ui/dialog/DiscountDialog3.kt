/*
 * A promotional purchase dialog: when its view is built it sizes the header image, picks a product
 * code, shows the matching pay-method rows, passes show names to e0, and then pulses the buy
 * button without end. initPrice writes currCode, and initView reads it through changePayType,
 * which must run after initPrice. The row clicks write currPayTypeIsWx. The buy click hands both
 * values to Callback.buy. onDismiss stops the pulse and calls Callback.close.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.view.View

import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogDiscount3Binding
import com.common.base.BaseDialog
import com.common.bean.ProductListResponseData

import e.j.d_2
import e.j.h.a_2
import e.j.h.g_2
import e.j.i.b_2
import e.j.k.a0
import e.j.k.e0
import e.j.k.q0

import kotlinx.coroutines.launch

import java.util.HashMap

/**
 * isGuide only picks the guide_ or normal_ string passed to e0.b; params is passed unchanged to
 * every e0.c call.
 */
class DiscountDialog3(
    private val isGuide: Boolean,
    val params: Map<String, Any>,
    val callback: Callback?
) : BaseDialog() {
    private lateinit var binding: DialogDiscount3Binding


    /**
     * True means the WeChat row is ticked; it starts from g_2.A().
     */
    private var currPayTypeIsWx = g_2.A()
    private var animator: ValueAnimator? = null
    /**
     * This stays empty until initPrice succeeds, and while it is empty changePayType leaves row
     * visibility as it is.
     */
    private var currCode = ""

    /**
     * This constructor builds a non-guide dialog with empty params and no callback, so buy and
     * close reach nobody.
     */
    constructor() : this(false, HashMap(), null)

    /**
     * Only isClickItem resets the choice to g_2.A(); the row listeners use the default false, so a
     * tap keeps its choice.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem) {
            currPayTypeIsWx = g_2.A()
        }
        if (currCode.isNotEmpty()) {
            val supportMethod = b_2.A(currCode).support_method
            binding.llAli.visibility = View.GONE
            binding.llWx.visibility = View.GONE
            // "alipay" or "wechat" forces that method and shows only its row; any other value
            // shows both rows and keeps the current choice.
            if (supportMethod == "alipay") {
                currPayTypeIsWx = false
                binding.llAli.visibility = View.VISIBLE
            } else if (supportMethod == "wechat") {
                currPayTypeIsWx = true
                binding.llWx.visibility = View.VISIBLE
            } else {
                binding.llAli.visibility = View.VISIBLE
                binding.llWx.visibility = View.VISIBLE
            }
        }
        if (currPayTypeIsWx) {
            binding.ivWx.setImageResource(R.drawable.tick_icon_miaosha_press)
            binding.ivAli.setImageResource(R.drawable.tick_icon_miaosha_default)
        } else {
            binding.ivWx.setImageResource(R.drawable.tick_icon_miaosha_default)
            binding.ivAli.setImageResource(R.drawable.tick_icon_miaosha_press)
        }
    }

    /**
     * A failure while loading or reading the product data dismisses the dialog and returns early.
     */
    private suspend fun initPrice() {
        try {
            // Load the product list when nothing is cached yet
            if (a_2.b().isEmpty()) {
                b_2.B()
            }
        } catch (e: Throwable) {
            dismiss()
            return
        }
        try {
            val json = a_2.b()


            val data = a0.a(json, ProductListResponseData::class.java)
            // The primary product is used once the time since g_2.j() exceeds
            // category_discount_expire_in; for example, 1000 ms elapsed against 500 picks
            // primaries[0]. An empty list throws and is caught below.
            val currInfo = if (System.currentTimeMillis() - g_2.j() > data.category_discount_expire_in) {
                data.primaries[0]
            } else {
                data.discounts[0]
            }
            currCode = currInfo.code
        } catch (e: Throwable) {
            dismiss()
            return
        }
    }

    private fun initSize() {
        binding.ivImg.layoutParams.apply {
            width = q0.v()
            // The image keeps a 1:1.6 ratio, so a width of 500 gives a height of 800.
            height = (width.toDouble() * 1.6).toInt()

            binding.ivImg.layoutParams = this
        }
    }

    private fun startAnim() {
        // One cycle shrinks the button to 90% and back over 600 ms, and -1 repeats it until
        // cancelled.
        animator = ValueAnimator.ofFloat(1f, 0.9f, 1f).setDuration(600)
        animator?.apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.ivBuy.scaleX = scale
                binding.ivBuy.scaleY = scale
            }
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    /**
     * This is needed because the pulse never ends on its own.
     */
    private fun stopAnim() {
        this.animator?.cancel()
    }

    override fun getBindView(): View {
        binding = DialogDiscount3Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.llWx.setOnClickListener {
            currPayTypeIsWx = true
            changePayType()
        }
        binding.llAli.setOnClickListener {
            currPayTypeIsWx = false
            changePayType()
        }
        binding.ivBuy.setOnClickListener {
            d_2.a(it) {
                e0.c("app_user_click_pay_popup", params)
                if (isGuide) {
                    e0.b("guide_user_click_pay_popup")
                } else {
                    e0.b("normal_user_click_pay_popup")
                }
                // The code is still empty if initPrice failed before setting it.
                callback?.buy(currPayTypeIsWx, currCode)
            }
        }
    }

    override fun initView() {
        super.initView()
        launch {
            initSize()
            initPrice()
            changePayType()
            e0.c("app_premium_popup_show", params)
            if (isGuide) {
                e0.b("guide_premium_popup_show")
            } else {
                e0.b("normal_premium_popup_show")
            }
            startAnim()
        }
    }

    /**
     * The callback hears close on every dismissal, including after buy or a failed price load.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopAnim()
        callback?.close()
    }

    interface Callback {
        fun buy(payIsWx: Boolean, code: String)

        fun close()
    }
}
