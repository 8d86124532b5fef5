/*
 * Shows a timed purchase offer: it loads the cached product list, picks one product, fills in its
 * prices and a discount badge, and starts a countdown that dismisses the dialog when it reaches
 * zero. initView runs initPrice and then changePayType in one coroutine, so the product code is
 * set before the payment rows are filtered. The buy button hands the selected pay type and product
 * code to Callback. Every dismissal stops the countdown and calls Callback.close.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogDiscount2Binding
import com.zaldaria.scanner.ocr.util.PriceUtil
import com.common.base.BaseDialog
import com.common.bean.ProductListResponseData
import com.common.config.ConfigCache
import com.common.config.TimeSync
import com.common.net.AccountRepository
import com.common.setOnClickListeners
import com.common.util.DateTimeUtils
import com.common.util.JsonParser
import com.common.util.MyEvent
import kotlinx.coroutines.launch

/**
 * isGuide only chooses which show and click event names are tracked; params is attached to the
 * shared show and click events.
 */
class DiscountDialog2(private val isGuide: Boolean, val params: Map<String, Any>, val callback: Callback?) : BaseDialog() {
    private lateinit var binding: DialogDiscount2Binding

    /**
     * Captured once at construction and never updated, so the countdown runs from when the dialog
     * object was created, not from when it was shown.
     */
    private val ts = System.currentTimeMillis()
    /**
     * Stays 0 until initPrice sets it, and the handler is only started after that.
     */
    private var maxTime = 0L

    // Updates the countdown every 17 ms and closes the dialog once it reaches zero
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val m1 = DateTimeUtils.getRemainingMinutes(maxTime,ts)
            val s1 = DateTimeUtils.getRemainingSeconds(maxTime,ts)
            val ms1 = DateTimeUtils.getRemainingMillis(maxTime,ts)
            binding.tvMinute.text = m1
            binding.tvSecond.text = s1
            binding.tvMs.text = ms1
            // The stop test compares formatted strings, so it depends on DateTimeUtils returning
            // exactly "00", "00" and "000" at zero.
            if (m1 == "00" && s1 == "00" && ms1 == "000"){
                binding.llTimeContain.visibility = View.GONE
                dismiss()
            }else{
                binding.llTimeContain.visibility = View.VISIBLE
                sendEmptyMessageDelayed(1,17L)
            }
        }
    }

    /**
     * Starts from the stored pay type; changePayType overrides it when the product supports only
     * one method.
     */
    private var currPayTypeIsWx = TimeSync.getLastPayType()
    /**
     * Empty until initPrice succeeds; while it is empty, changePayType leaves the row visibility
     * unchanged and only updates the check icons.
     */
    private var currCode = ""

    /**
     * Defaults to a non-guide dialog with no params and no callback, so buy and close do nothing.
     */
    constructor() : this(false, hashMapOf(), null)

    override fun getBindView(): View {
        binding = DialogDiscount2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // initPrice must finish first so that changePayType sees currCode; the show events are
        // still tracked if initPrice dismissed the dialog.
        launch {
            initPrice()
            changePayType()
            MyEvent.trackEvent("app_premium_popup_show",params)
            if (isGuide){
                MyEvent.trackEvent("guide_premium_popup_show")
            }else{
                MyEvent.trackEvent("normal_premium_popup_show")
            }
        }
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
            it.setOnClickListeners {
                MyEvent.trackEvent("app_user_click_pay_popup",params)
                if (isGuide){
                    MyEvent.trackEvent("guide_user_click_pay_popup")
                }else{
                    MyEvent.trackEvent("normal_user_click_pay_popup")
                }
                // Sends an empty code if pressed before initPrice has set currCode.
                callback?.buy(currPayTypeIsWx,currCode)
            }
        }
    }

    /**
     * When isClickItem is true, the stored pay type replaces the current choice before the product
     * rules are applied.
     */
    private fun changePayType(isClickItem:Boolean = false){
        if (isClickItem){
            currPayTypeIsWx = TimeSync.getLastPayType()
        }
        if (currCode.isNotEmpty()){
            val product = AccountRepository.getProduct(currCode)
            binding.llAli.visibility = View.GONE
            binding.llWx.visibility = View.GONE
            // "alipay" or "wechat" forces that method and shows only its row; any other value
            // shows both rows and keeps the current choice.
            when(product.support_method){
                "alipay"->{
                    currPayTypeIsWx = false
                    binding.llAli.visibility = View.VISIBLE
                }
                "wechat"->{
                    currPayTypeIsWx = true
                    binding.llWx.visibility = View.VISIBLE
                }
                else->{
                    binding.llAli.visibility = View.VISIBLE
                    binding.llWx.visibility = View.VISIBLE
                }
            }
        }
        if (currPayTypeIsWx){
            binding.ivWx.setImageResource(R.drawable.choose_btn_vip_press_popup)
            binding.ivAli.setImageResource(R.drawable.choose_btn_vip_default_popup)
        }else{
            binding.ivWx.setImageResource(R.drawable.choose_btn_vip_default_popup)
            binding.ivAli.setImageResource(R.drawable.choose_btn_vip_press_popup)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops pending ticks so the handler stops updating the binding after dismissal.
        handler.removeCallbacksAndMessages(null)
        callback?.close()
    }

    private suspend fun initPrice(){
        try {
            //拿商品信息
            var json = ConfigCache.getProductJson()
            try {
                // Products are fetched only when the cache is empty, and a fetch failure closes
                // the dialog.
                if (json.isEmpty()){
                    AccountRepository.fetchProducts()
                }
            } catch (_: Throwable) {
                dismiss()
                return
            }
            json = ConfigCache.getProductJson()
            val data = JsonParser.parse(json,ProductListResponseData::class.java)
            // The elapsed time since TimeSync's start time is compared directly with
            // category_discount_expire_in. For example, 10000 elapsed against 5000 picks
            // primaries[0]. An empty list throws, and the outer catch dismisses.
            val info = if (System.currentTimeMillis() - TimeSync.getStartTime() > data.category_discount_expire_in) data.primaries[0] else data.discounts[0]
            currCode = info.code
            maxTime = 180000
            handler.sendEmptyMessage(1)
            val price = info.price
            // The original price is price plus coupon_price. For example, 1800 + 1200 gives 3000
            // before formatting. A null coupon_price throws and dismisses the dialog.
            val original = PriceUtil.getPrice(price + info.coupon_price!!.toInt())
            val money = info.coupon_price!!.toInt().toString()
            val nowPrice = PriceUtil.getPrice(price)
            binding.tvOriginPrice1.text = original
            binding.tvOriginPrice2.text = original
            binding.tvDiscountPrice.text = money
            binding.tvNowPrice.text = nowPrice
            binding.ivDiscount.setImageResource(getDiscountRes(price.toDouble(), (price + info.coupon_price!!.toInt()).toDouble()))
        } catch (_: Throwable) {
            dismiss()
        }
    }

    private fun getDiscountRes(price: Double, originPrice: Double): Int {
        // Ratio of the paid price to the original price. For example, 1800/3000 = 0.6 is not above
        // 0.6f, so it falls to the _5 icon. A zero original gives NaN, which fails every test and
        // yields the _1 icon.
        val discount = price * 1.0f / originPrice
        return if (discount > 0.9f) {
            R.drawable._9discount_icon_popup;
        } else if (discount > 0.8f) {
            R.drawable._8discount_icon_popup;
        } else if (discount > 0.7f) {
            R.drawable._7discount_icon_popup;
        } else if (discount > 0.6f) {
            R.drawable._6discount_icon_popup;
        } else if (discount > 0.5f) {
            R.drawable._5discount_icon_popup;
        } else if (discount > 0.4f) {
            R.drawable._4discount_icon_popup;
        } else if (discount > 0.3f) {
            R.drawable._3discount_icon_popup;
        } else if (discount > 0.2f) {
            R.drawable._2discount_icon_popup;
        } else if (discount > 0.1f) {
            R.drawable._1discount_icon_popup;
        } else {
            R.drawable._1discount_icon_popup;
        }
    }
    /**
     * close is called from onDismiss, so it runs on every dismissal, including timeout and load
     * failure.
     */
    interface Callback{
        fun buy(payIsWx:Boolean,code:String)
        fun close()
    }
}
