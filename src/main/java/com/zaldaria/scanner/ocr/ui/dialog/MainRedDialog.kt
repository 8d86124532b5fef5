/*
 * Shows a coupon promotion dialog that picks a product price from cached config JSON, draws the
 * coupon amount as digit images and runs a countdown. initView launches initPrice, which reloads
 * products only when the cached JSON is empty and dismisses the dialog if loading or parsing
 * throws. The countdown runs on a main-looper Handler that reads maxTime and binding, posts itself
 * again until the remaining time shows all zeros, and is cleared in onDismiss.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogMainRedBinding
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.common.ClickUtils
import com.common.base.BaseDialog
import com.common.bean.ProductListResponseData
import com.common.config.AppConfig2
import com.common.config.ConfigStore
import com.common.net.AccountRepository
import com.common.util.DateTimeUtils
import com.common.util.JsonParser
import kotlinx.coroutines.launch

class MainRedDialog : BaseDialog() {

    /**
     * Written by initPrice before the first handler message is sent, so the countdown never reads
     * the initial 0.
     */
    private var maxTime = 0L

    override fun getBindView(): View {
        binding = DialogMainRedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        launch {
            initPrice()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            ClickUtils.click(it) {
                dismiss()
            }
        }
        binding.ivUse.setOnClickListener {
            ClickUtils.click(it) {
                LoginJumper.jumpToLogin(activity, "")
                dismiss()
            }
        }
    }

    private suspend fun initPrice() {
        runCatching {
            if (ConfigStore.getJson().isEmpty())
                AccountRepository.refreshProducts()
        }.onFailure { dismiss(); return }
        runCatching {
            val json = ConfigStore.getJson()
            val bean = JsonParser.fromJson(json, ProductListResponseData::class.java)
            //取优惠价格
            val productInfo =
                if ((System.currentTimeMillis() - AppConfig2.getSyncTime())
                    > bean.category_discount_expire_in
                )
                    bean.primaries[0]
                else
                    bean.discounts[0]
            // A missing coupon price means nothing to show, so the dialog closes instead of
            // rendering empty.
            if (productInfo.coupon_price.isNullOrEmpty()) {
                dismiss()
                return
            }
            maxTime = bean.category_discount_expire_in
            // Starts the countdown loop; each tick schedules the next in handleMessage.
            handler.sendEmptyMessage(1)
            getCouponRes(productInfo.coupon_price!!).apply {
                // Hides every slot first so slots left over from a shorter price stay hidden.
                binding.llCoupon.children.forEach { it.visibility = View.GONE }
                forEachIndexed { index, resId ->
                    val view = binding.llCoupon.getChildAt(index) as ImageView
                    view.setImageResource(resId)
                    view.visibility = View.VISIBLE
                }
            }
            binding.tvDesc.text =
                "${productInfo.desc}，使用红包立省${productInfo.coupon_price}"
            // Reached only after the price has rendered, so a failure earlier never marks the
            // coupon as shown.
            AppConfig2.markCouponShown(true)
        }.onFailure { dismiss() }
    }

    /**
     * 获取优惠券金额对应的图片资源
     */
    private fun getCouponRes(price: String): List<Int> {
        val list = ArrayList<Int>()
        list.add(R.drawable.money_b)
        val charArray = price.toCharArray()
        // Characters other than digits, such as '.', have no branch and are dropped: "12.5" gives
        // money_b, main_1_b, main_2_b, main_5_b.
        charArray.forEach {
            when (it) {
                '0' -> {
                    list.add(R.drawable.main_0_b)
                }

                '1' -> {
                    list.add(R.drawable.main_1_b)
                }

                '2' -> {
                    list.add(R.drawable.main_2_b)
                }

                '3' -> {
                    list.add(R.drawable.main_3_b)
                }

                '4' -> {
                    list.add(R.drawable.main_4_b)
                }

                '5' -> {
                    list.add(R.drawable.main_5_b)
                }

                '6' -> {
                    list.add(R.drawable.main_6_b)
                }

                '7' -> {
                    list.add(R.drawable.main_7_b)
                }

                '8' -> {
                    list.add(R.drawable.main_8_b)
                }

                '9' -> {
                    list.add(R.drawable.main_9_b)
                }
            }
        }
        return list
    }

    /**
     * Assigned in getBindView; the handler also reads it, so messages must not run before the view
     * is built.
     */
    private lateinit var binding: DialogMainRedBinding
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val minute = DateTimeUtils.getRemainingMinutes(maxTime)
            val second = DateTimeUtils.getRemainingSeconds(maxTime)
            val ms = DateTimeUtils.getRemainingMillis(maxTime)
            binding.apply {
                tvMinute.text = minute
                tvSecond.text = second
                tvMs.text = ms
            }
            // The loop stops only when all three formatted fields read zero, and then the timer
            // row is hidden.
            if (minute == "00" && second == "00" && ms == "000")
                binding.llTimeContain.visibility = View.GONE
            else {
                binding.llTimeContain.visibility = View.VISIBLE
                // The delay is 0x11, which is 17 ms, so the millisecond field refreshes about
                // sixty times a second.
                sendEmptyMessageDelayed(1, 0x11)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removing pending ticks stops the self-posting loop from updating views after the dialog
        // closes.
        handler.removeCallbacksAndMessages(null)
    }


}
