/*
 * Shows a membership purchase screen that loads a product list, picks regular or discounted prices
 * by how long ago a synced start time was set, fills a fixed set of price rows, and takes payment
 * through WeChat or Alipay. initView runs initPrice, then changePayType, then registers the WeChat
 * result receiver in one coroutine, so a product is already selected before the pay-method rows
 * are set up. A purchase goes clickBuy, then startPay with an optional login or consent step, then
 * startBuyNext, then startWxPay or startAliPay, and every outcome ends in payOk or payFail, which
 * log events tagged with the page type. WeChat outcomes arrive as broadcasts. Alipay outcomes come
 * from the SDK call, or from onActivityResult plus an order query when payment opens through a
 * link. A main-thread Handler redraws a countdown every 17 ms and an endless animator pulses the
 * buy buttons, and onDestroy stops both.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.pay.PayGlobals
import com.zaldaria.scanner.ocr.databinding.ActivityVipBinding
import com.zaldaria.scanner.ocr.ui.dialog.AutoPrivacyTipDialog
import com.zaldaria.scanner.ocr.ui.dialog.DiscountDialog2
import com.zaldaria.scanner.ocr.ui.dialog.PayLoadingDialog
import com.alipay.sdk.app.PayTask
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.bean.PayResult
import com.common.bean.ProductInfo
import com.common.bean.ProductListResponseData
import com.common.config.AccountManager
import com.common.config.AppConfig
import com.common.config.AppConfig2
import com.common.net.AccountRepository
import com.common.net.AccountRepository.CreateOrderWxResult
import com.common.util.DateTimeUtils
import com.common.util.FileCleaner
import com.common.util.JsonParser
import com.common.util.LoginUtil
import com.common.util.MyEvent
import com.common.util.ToastUtils
import com.common.util.VendorChecks
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VipActivity : MyBaseActivity() {
    /**
     * Products currently shown. Entry i fills the i-th child of llPriceContain, and entry 0 also
     * drives the coupon banner, the reduce badge and the price shown in the buy label.
     */
    private val allPrices = ArrayList<ProductInfo>()
    /**
     * Set from category_discount_expire_in, which is a duration rather than a deadline, and passed
     * to the DateTimeUtils remaining-time helpers on every countdown tick.
     */
    private var maxTime = 0L                // ms
    /**
     * Consent checkbox state. initPrice sets it false on Oppo and true elsewhere, and startPay
     * only consults it on Oppo.
     */
    private var tick = false
    /**
     * Starting pay method. changePayType overrides it when the selected product supports only one
     * method.
     */
    private var currPayTypeIsWx = AppConfig2.TimeSync.isWxPayPreferred()
    /**
     * Taken from the "type" extra and sent as the "premium" parameter with every tracked event. It
     * is empty when the extra is absent.
     */
    private var type = ""
    private var currProductCode: String? = null
    private var currProductName: String? = null
    /**
     * True when the purchase started from DiscountDialog2. payOk and payFail then log extra popup
     * events.
     */
    private var isPopup = false
    private var animator: ValueAnimator? = null


    override fun initParams() {
        super.initParams()
        type = intent.getStringExtra("type") ?: ""

    }

    override fun initView() {
        super.initView()
        // The order matters: initPrice sets currProductCode through clickItem(0), and
        // changePayType needs that code to hide methods the product does not support.
        launch {
            initPrice()
            changePayType()
            initWxReceiver()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyEvent.trackEvent("app_user_close_premium_page", getParams())
        // unregisterReceiver throws when the receiver was never registered, for example if the
        // page is destroyed before initWxReceiver runs. The catch absorbs that.
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (e: Throwable) {
        }
        stopAnim()
        // Drops the self-reposting countdown message, so the loop does not keep touching views
        // after destroy.
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Back never reaches the default handling. Leaving always goes through DiscountDialog2, whose
     * close callback finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun closePage() {
        val dialog = DiscountDialog2(false, getParams(), object : DiscountDialog2.Callback {
            override fun close() {
                finish()
            }

            // The dialog supplies its own method and product code, replacing the page selection.
            // startPay(true) sets isPopup, which also skips the Oppo consent dialog check.
            override fun buy(isWx: Boolean, code: String) {
                currPayTypeIsWx = isWx
                currProductCode = code

                startPay(true)
            }

        })

        dialog.show(supportFragmentManager, "")
    }

    override fun getBindView(): View {
        // binding is lateinit, so any access to it before this assignment throws.
        binding = ActivityVipBinding.inflate(layoutInflater);
        return binding!!.root;
    }

    private lateinit var binding: ActivityVipBinding

    override fun initListener() {
        super.initListener()
        binding.tvBuyVipUrl.setOnClickListener {
            ClickUtils.debounceClick(it) {
                FileCleaner.clearCache()
            }
        }

        // Flips the consent state and swaps its icon to match. The tap is debounced.
        binding.ivTick.setOnClickListener {
            ClickUtils.debounceClick(it) {
                tick = !tick
                binding.ivTick.setImageResource(if (tick) R.drawable.period_choose_btn_popup_press else R.drawable.period_choose_btn_popup_default)
            }
        }

        binding.ivClose.setOnClickListener {
            closePage()
        }

        // Each method row sets the flag and refreshes the tick icons. changePayType may still
        // force the other method if the product allows only one.
        binding.llWx.setOnClickListener {
            currPayTypeIsWx = true
            changePayType()
        }
        binding.llAli.setOnClickListener {
            currPayTypeIsWx = false
            changePayType()
        }

        // Both buy buttons lead to the same clickBuy. Each is debounced through ClickUtils.
        binding.rlBuy.setOnClickListener {
            ClickUtils.debounceClick(it) {
                clickBuy()
            }
        }
        binding.rlBuyBottomContain.setOnClickListener {
            ClickUtils.debounceClick(it) {
                clickBuy()
            }
        }

        // Show the bottom buy bar once the main buy button has scrolled out of view
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val location = IntArray(2)
            // Example: if rlBuy's window y is 120, it is still below the top and the bottom bar
            // hides. At -40 it has scrolled past and the bar shows.
            binding.rlBuy.getLocationInWindow(location)
            if (location[1] > 0) {
                binding.rlBuyBottom.visibility = View.GONE
            } else {
                binding.rlBuyBottom.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Any failure while loading, parsing or filling the rows finishes the activity. Only the
     * reset_time lookup falls back quietly, to false.
     */
    private suspend fun initPrice() {

        try {
            // The network is hit only when no cached JSON exists. Otherwise the cached product
            // list is used as it is.
            if (AppConfig.getCachedJson().isEmpty()) {
                AccountRepository.refreshProducts()
            }
        } catch (e: Throwable) {
            finish()
            return
        }

        val productResponseBean = try {
            JsonParser.fromJson(
                AppConfig.getCachedJson(), ProductListResponseData::class.java
            )
        } catch (e: Throwable) {
            finish()
            return
        }



        // A true "reset_time" config value forces the sync time to reset, restarting the discount
        // window.
        val resetTime = try {
            val json = AccountRepository.fetchConfig("reset_time");
            val resetTimeBean = JSONObject(json)
            resetTimeBean.getBoolean("reset_time")
        } catch (e: Throwable) {
            false
        }

        try {

            // A negative sync time is treated as not started yet, so the window begins now.
            if (AppConfig2.TimeSync.getSyncTime() < 0 || resetTime) {
                AppConfig2.TimeSync.resetSyncTime()
            }


            allPrices.clear()

            maxTime = productResponseBean.category_discount_expire_in

            // Example: with expire_in 900000 (15 min) and sync 10 min ago, 600000 is not greater
            // than 900000, so discounts are shown. Synced 20 min ago, primaries are shown.
            if (System.currentTimeMillis() - AppConfig2.TimeSync.getSyncTime() > productResponseBean.category_discount_expire_in) {
                allPrices.addAll(productResponseBean.primaries)
            } else {
                allPrices.addAll(productResponseBean.discounts)
            }


            // An empty list throws here, and the catch below finishes the page.
            initTop(allPrices[0])

            for ((index, item) in allPrices.withIndex()) {
                // Each row must be a RelativeLayout holding a LinearLayout of name, a price
                // LinearLayout (price at child 1), a struck-out desc and desc2. The layout needs
                // at least as many rows as products, or the cast fails and the page finishes.
                val rlItem: RelativeLayout = binding.llPriceContain.getChildAt(index) as RelativeLayout
                val llItem: LinearLayout = rlItem.getChildAt(0) as LinearLayout

                val tvName: TextView = llItem.getChildAt(0) as TextView
                val llItem2: LinearLayout = llItem.getChildAt(1) as LinearLayout
                val tvPrice: TextView = llItem2.getChildAt(1) as TextView
                val tvPrice2: TextView = llItem.getChildAt(2) as TextView
                val tvVip: TextView = llItem.getChildAt(3) as TextView

                // Makes the desc text draw struck through, marking it as the old price.
                tvPrice2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

                tvName.text = item.name
                tvPrice.text = "${item.price}"
                tvPrice2.text = item.desc
                tvVip.text = item.desc2
                rlItem.setOnClickListener {
                    clickItem(index)
                }
            }

            // Selects the first product by default, so currProductCode is set before changePayType
            // runs.
            clickItem(0)

            MyEvent.trackEvent("app_premium_page_show", getParams())
            MyEvent.trackEvent("normal_premium_page_show")

            startAnim()
        } catch (e: Throwable) {
            finish()
            return
        }

        // On Oppo the consent box shows unchecked. Elsewhere it is hidden and pre-checked, so
        // startPay never shows the dialog there.
        try {
            if (VendorChecks.isOppo()) {
                binding.llPeriodTip.visibility = View.VISIBLE
                tick = false
            } else {
                binding.llPeriodTip.visibility = View.GONE
                tick = true
            }
        } catch (e: Throwable) {
        }

    }

    /**
     * Records the code used for ordering and the name that payOk stores. Only index 0 puts its
     * price in the buy label and shows the reduce badge. INVISIBLE keeps the badge's space in the
     * layout.
     */
    private fun clickItem(index: Int) {
        val productInfo = allPrices[index]
        currProductCode = productInfo.code
        currProductName = productInfo.name

        binding.tvBottomInfo.text = "立即开通"
        binding.tvBuyTxt.text = "立即开通"
        if (index == 0) {
            binding.tvBuyTxt.text = "永久使用" + " ¥${productInfo.price}"
        }




        binding.rlReduce.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE

        // Restyles every child of the container, not only product rows, so every child must match
        // the row structure or the cast throws.
        for ((i, child) in binding.llPriceContain.children.withIndex()) {
            val rlItem: RelativeLayout = (child) as RelativeLayout
            val llItem: LinearLayout = rlItem.getChildAt(0) as LinearLayout

            val tvName: TextView = llItem.getChildAt(0) as TextView
            val llItem2: LinearLayout = llItem.getChildAt(1) as LinearLayout
            val tvPrice: TextView = llItem2.getChildAt(0) as TextView
            val tvPrice2: TextView = llItem2.getChildAt(1) as TextView
            val tvPrice3: TextView = llItem.getChildAt(2) as TextView
            val tvVip: TextView = llItem.getChildAt(3) as TextView


            tvName.setTextColor(Color.parseColor("#7B4535"))
            tvPrice3.setTextColor(Color.parseColor("#B49D85"))

            if (i == index) {
                llItem.setBackgroundResource(R.drawable.price_bg_vip_press)

                tvPrice.setTextColor(Color.parseColor("#7B4535"))
                tvPrice2.setTextColor(Color.parseColor("#7B4535"))
                tvVip.setTextColor(Color.WHITE)
            } else {
                llItem.setBackgroundResource(R.drawable.price_bg_vip_default)

                tvPrice.setTextColor(Color.parseColor("#F5BE3B"))
                tvPrice2.setTextColor(Color.parseColor("#F5BE3B"))
                tvVip.setTextColor(Color.parseColor("#B49D85"))
            }

        }
    }

    /**
     * Fills the coupon banner from the first product. Example: price 30 and coupon_price 10 give a
     * threshold of 40 with 10 off, and "¥10". A null coupon_price throws at !!, which initPrice
     * catches.
     */
    private fun initTop(productInfo: ProductInfo) {
        val price = productInfo.price
        val couponPrice = productInfo.coupon_price

        val t1 = "满${price + couponPrice!!.toInt()}立减${productInfo.coupon_price}元"
        val t2 = "¥${productInfo.coupon_price}"

        binding.tvTop1.text = t1
        binding.tvTopPrice.text = t2
        // Starts the countdown. The handler then reposts itself until the time reaches zero.
        handler.sendEmptyMessage(1)


        binding.tvReduce.text = "已减${productInfo.coupon_price}元"
    }

    /**
     * Passing true first restores the stored preference. The product's support_method then
     * decides: "alipay" shows only the Ali row and forces Ali, "wechat" does the same for WeChat,
     * and any other value shows both and keeps the flag.
     */
    private fun changePayType(isClickItem:Boolean = false) {
        if(isClickItem) {
            currPayTypeIsWx = AppConfig2.TimeSync.isWxPayPreferred()
        }
        currProductCode?.let {
            if (it.isNotEmpty()) {
                val product = AccountRepository.findProduct(it)
                binding.llAli.visibility = View.GONE
                binding.llWx.visibility = View.GONE

                if(product.support_method == "alipay") {
                    currPayTypeIsWx = false
                    binding.llAli.visibility = View.VISIBLE
                } else if(product.support_method == "wechat") {
                    currPayTypeIsWx = true
                    binding.llWx.visibility = View.VISIBLE
                } else {
                    binding.llAli.visibility = View.VISIBLE
                    binding.llWx.visibility = View.VISIBLE
                }
            }
        }

        if (currPayTypeIsWx) {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_press);
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_default);
        } else {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_default);
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_press);
        }
    }

    private fun startPay(popup: Boolean = false) {
        isPopup = popup

        // On Vivo without login, the user is sent to log in and the purchase stops. Buying needs
        // another tap afterwards.
        if (VendorChecks.isVivo() && !AccountManager.isLoggedIn()) {
            LoginUtil.login()
            return;
        }


        // On Oppo without consent, the dialog's confirm ticks the box and continues straight to
        // payment.
        if (!tick && !isPopup && VendorChecks.isOppo()) {
            var dialog = AutoPrivacyTipDialog(object : AutoPrivacyTipDialog.Callback {
                override fun confirm() {
                    tick = true
                    binding.ivTick.setImageResource(R.drawable.period_choose_btn_popup_press)
                    startBuyNext()
                }

            })

            dialog.show(supportFragmentManager, "")
            return;
        }

        startBuyNext()
    }

    private fun startBuyNext() {
        if (currPayTypeIsWx) {
            startWxPay();
        } else {
            startAliPay()
        }
    }

    /**
     * Any non-empty action other than wxPaySucc counts as failure. The filter only admits
     * wxPaySucc and wxPayErr.
     */
    private val wxPayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var action = intent.getAction()
            if (action == null || action.length == 0) {
                return
            }

            if (TextUtils.equals(action, "wxPaySucc")) {
                payOk();
            } else {
                payFail();
            }
        }
    }

    private fun initWxReceiver() {
        val intentFilter = IntentFilter();
        intentFilter.addAction("wxPaySucc")
        intentFilter.addAction("wxPayErr")

        // Registered as not exported, so other apps cannot deliver these actions to it.
        ContextCompat.registerReceiver(this, wxPayReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private fun startWxPay() {
        launch {
            val payLoadingDialog = PayLoadingDialog()
            payLoadingDialog.show(supportFragmentManager, "")

            var product: ProductInfo?
            var payResult: CreateOrderWxResult

            // currProductCode must be set, which clickItem(0) in initPrice guarantees on the
            // normal path. Otherwise !! throws.
            product= AccountRepository.findProduct( currProductCode!!)

            payResult = AccountRepository.createOrder("wechat", currProductCode!!)
            payLoadingDialog.dismiss()

            var requestError = false

            // Success here only hands the request to WeChat. payOk or payFail comes later through
            // wxPayReceiver. The order id and price are kept in PayGlobals.
            if (payResult.isSuccess()) {
                PayGlobals.errCode = "noErr"
                PayGlobals.orderId = payResult.orderId()
                PayGlobals.price = product.price.toString()

                val request = PayReq()
                try {
                    // Any missing field in payData makes getString throw, which marks requestError
                    // and leads to payFail.
                    val jsonObject = JSONObject(payResult.payData())
                    request.appId = jsonObject.getString("appid")
                    request.partnerId = jsonObject.getString("partnerid")
                    request.prepayId = jsonObject.getString("prepayid")
                    request.nonceStr = jsonObject.getString("noncestr")
                    request.timeStamp = jsonObject.getString("timestamp")
                    request.packageValue = jsonObject.getString("package")
                    request.sign = jsonObject.getString("sign")

                    val api = WXAPIFactory.createWXAPI(this@VipActivity, "YOUR_WX_APP_ID")
                    api.sendReq(request)
                } catch (e: Throwable) {
                    requestError = true
                }
            } else {
                // A failed order whose id is "vip" means the user is already a member, so the page
                // shows a notice and closes instead of reporting failure.
                if (payResult.orderId() == "vip") {
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }

                requestError = true
            }

            if (requestError) {
                payFail()
            }

        }
    }

    /**
     * Non-empty only while a link-based Alipay payment is pending. onActivityResult queries this
     * order.
     */
    private var globalOrderId = ""

    private fun startAliPay() {
        launch {
            var payResult: CreateOrderWxResult


            val payLoadingDialog = PayLoadingDialog()
            payLoadingDialog.show(supportFragmentManager, "")
            payResult = AccountRepository.createOrder("alipay", currProductCode!!)
            payLoadingDialog.dismiss()


            if (!payResult.isSuccess()) {
                if (payResult.orderId() == "vip") {
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }

                payFail()
                return@launch
            }

            // Cleared on each attempt, so a stale id from an earlier attempt is never queried.
            globalOrderId = ""

            val data = payResult.payData()
            if (data.startsWith("alipays://")) {
                globalOrderId = payResult.orderId()

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(data))
                    startActivityForResult(intent, 100)
                } catch (e: Throwable) {
                    // Thrown when no app handles the URI. No payFail event is logged on this path.
                    ToastUtils.show("支付失败，确认下手机是否有安装支付宝")
                }
                return@launch
            }

            // payV2 blocks until the payment flow ends, so it runs on Dispatchers.IO and only the
            // status string returns to the main coroutine.
            val resultStatus = withContext(Dispatchers.IO) {
                val alipay = PayTask(this@VipActivity)
                val result = alipay.payV2(data, true)

                val payResult = PayResult(result)
                System.out.println("qglog payResult=${payResult}")

                payResult.resultStatus
            }
            System.out.println("qglog resultStatus=${resultStatus}")

            // Only status "9000" leads to a server check with queryOrder. Any other status, such
            // as "6001", fails at once.
            val res = if (resultStatus == "9000") {
                AccountRepository.queryOrder(payResult.orderId())
            } else {
                false
            }

            if (res) {
                payOk()
            } else {
                payFail()
            }
        }
    }

    /**
     * Logs success, plus popup events when isPopup, stores the product name through
     * AccountManager, then closes the page.
     */
    private fun payOk() {
        MyEvent.trackEvent("app_user_pay_success", getParams())
        MyEvent.trackEvent("normal_premium_pay_success")
        if (isPopup) {
            MyEvent.trackEvent("app_user_pay_success_popup", getParams())
            MyEvent.trackEvent("normal_user_pay_success_popup")
        }

        currProductName?.let {
            AccountManager.recordProduct(it)
        }

        ToastUtils.show(getString(R.string.pay_succ))

        finish()
    }

    /**
     * Unlike payOk it leaves the page open, so the user can retry.
     */
    private fun payFail() {
        MyEvent.trackEvent("app_user_pay_fail", getParams())
        if (isPopup) {
            MyEvent.trackEvent("app_user_pay_fail_popup", getParams())
            MyEvent.trackEvent("normal_user_pay_fail_popup")
        }
        ToastUtils.show(getString(R.string.pay_fail));
    }

    /**
     * Builds a new map on each call, so callers never share it.
     */
    private fun getParams(): Map<String, Any> {
        val m = HashMap<String, Any>()
        m["premium"] = type
        return m
    }

    /**
     * The message code is ignored. Each tick formats the remaining time from maxTime and reposts
     * itself after 17 ms, about 60 times a second. Once minutes, seconds and millis read "00",
     * "00" and "000", it hides the timer and stops reposting.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val minutT = DateTimeUtils.getRemainingMinutes(maxTime)
            val secondT = DateTimeUtils.getRemainingSeconds(maxTime)
            val remainingMillis = DateTimeUtils.getRemainingMillis(maxTime)

            binding.tvMinute.text = minutT
            binding.tvSecond.text = secondT
            binding.tvMs.text = remainingMillis

            if (minutT == "00" && secondT == "00" && remainingMillis == "000") {
                binding.llTime.visibility = View.GONE
            } else {
                binding.llTime.visibility = View.VISIBLE
                sendEmptyMessageDelayed(1, 17)
            }
        }
    }


    /**
     * Logs the click, then starts payment as a non-popup purchase.
     */
    private fun clickBuy() {
        MyEvent.trackEvent("app_user_click_pay", getParams());
        MyEvent.trackEvent("normal_premium_user_click_pay");

        startPay()
    }


    /**
     * Scales both buy buttons up to 1.1 and back over 600 ms, restarting endlessly. It runs only
     * after initPrice succeeds, and onDestroy cancels it through stopAnim.
     */
    private fun startAnim() {
        animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).setDuration(600L)
        animator!!.addUpdateListener {
            val value = it.animatedValue as Float

            binding.rlBuy.setScaleX(value)
            binding.rlBuy.setScaleY(value)

            binding.rlBuyBottomContain.setScaleX(value)
            binding.rlBuyBottomContain.setScaleY(value)
        }

        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.repeatMode = ValueAnimator.RESTART
        animator!!.start()
    }

    private fun stopAnim() {
        animator?.cancel()
    }

    /**
     * resultCode is ignored. The server order status decides the outcome, and when no link-based
     * order is pending nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            if (globalOrderId.length > 0) {
                launch {
                    val res = AccountRepository.queryOrder(globalOrderId)
                    if (res) {
                        payOk()
                    } else {
                        payFail()
                    }
                }
            }
        }
    }


}
