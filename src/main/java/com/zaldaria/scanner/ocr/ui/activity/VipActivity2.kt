/*
 * Shows a membership purchase page. It sizes the header images, loads the product list from the
 * cache (fetching it when the cache is empty) and builds two matching rows of price cards. The
 * user then picks a product and a channel and pays through WeChat or Alipay. initView runs the
 * setup steps in one coroutine, in a fixed order, so the price list and the selected product exist
 * before the pay-method ticks are drawn. The selection lives in currProductCode, currProductName
 * and currPayTypeIsWx, which card clicks, the discount dialog and both pay flows read and write.
 * WeChat results arrive later through a broadcast receiver, Alipay results in the same coroutine,
 * and both end in payOk or payFail.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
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
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import com.alipay.sdk.app.PayTask
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityVip2Binding
import com.zaldaria.scanner.ocr.databinding.ItemVipProductBinding
import com.zaldaria.scanner.ocr.ui.dialog.DiscountDialog2
import com.zaldaria.scanner.ocr.ui.dialog.PayLoadingDialog
import com.bumptech.glide.Glide
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.bean.PayResult
import com.common.bean.ProductInfo
import com.common.bean.ProductListResponseData
import com.common.config.AccountManager
import com.common.config.AppConfig2
import com.common.config.ProductCache
import com.common.net.AccountRepository
import com.common.util.DateTimeUtils
import com.common.util.JsonParser
import com.common.util.LoginUtil
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import com.common.util.VendorChecks
import com.zaldaria.scanner.ocr.pay.PayState
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Activity opened with an optional "type" extra, which is echoed into every event as the "premium"
 * parameter.
 */
class VipActivity2 : MyBaseActivity() {

    /**
     * Pulse animation for the buy button. It is created in startAnim and cancelled in onDestroy,
     * so it stops when the page closes.
     */
    private var animator: ValueAnimator? = null
    private lateinit var binding: ActivityVip2Binding
    /**
     * Code of the selected product: the card last tapped, or the product chosen in the discount
     * dialog. It stays null until initPrice selects card 0, and both pay flows return at once
     * while it is null.
     */
    private var currProductCode: String? = null
    /**
     * Name saved as the VIP name after a successful payment.
     */
    private var currProductName: String? = null

    //是否从优惠弹窗发起支付
    private var isPopup = false
    /**
     * Value of the "type" intent extra, or empty when absent. It is sent as "premium" in
     * pageParams.
     */
    private var type = ""
    /**
     * Discount expiry from the product list, handed to DateTimeUtils for the countdown. It stays
     * -1 until initPrice parses the list, and the handler gets its first message only after that.
     */
    private var maxTime = -1L
    /**
     * Redraws the countdown by re-sending message 1 to itself every 17 ms. The loop ends only when
     * all four strings equal "00"/"00"/"00"/"000" exactly, which hides the timer, or when
     * onDestroy removes the pending messages.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val remainingHours = DateTimeUtils.getRemainingHours(maxTime)
            val remainingMinutes = DateTimeUtils.getRemainingMinutes(maxTime)
            val remainingSeconds = DateTimeUtils.getRemainingSeconds(maxTime)
            val remainingMillis = DateTimeUtils.getRemainingMillis(maxTime)
            binding.tvHour.text = remainingHours
            binding.tvMinute.text = remainingMinutes
            binding.tvSecond.text = remainingSeconds
            binding.tvMs.text = remainingMillis
            if (remainingHours == "00" && remainingMinutes == "00" && remainingSeconds == "00" && remainingMillis == "000") {
                binding.rlTimeContain.visibility = View.GONE
            } else {
                binding.rlTimeContain.visibility = View.VISIBLE
                sendEmptyMessageDelayed(1, 17)
            }
        }
    }
    /**
     * Products shown as cards, in card order. clickItem indexes into this list, so it must be
     * filled before clickItem(0) or any card tap.
     */
    private val allPrices = ArrayList<ProductInfo>()
    /**
     * Starts at the configured default channel. showPayMethod overrides it when the selected
     * product supports only one channel.
     */
    private var currPayTypeIsWx = AppConfig2.TimeSync.isWxPayDefault() //是否是微信支付
    /**
     * Empty until startPay runs. pageParams adds a price only when this is non-empty.
     */
    private var payProductCode = ""

    override fun getBindView(): View {
        binding = ActivityVip2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        // A missing extra becomes an empty string, so pageParams never stores null for "premium".
        type = intent.getStringExtra("type") ?: ""
    }

    override fun initView() {
        super.initView()
        // The steps run in order inside one coroutine. initPrice suspends while products load and
        // selects card 0, so the changePayType call after it draws the ticks for a product whose
        // channel rules are already applied.
        this.launch {
            initSize()
            initBanner()
            initPrice()
            changePayType()
            initWxReceiver()
            startAnim()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyEvent.trackEvent("app_user_close_premium_page", pageParams())
        stopAnim()
        // Drops the pending countdown message so the handler no longer touches the binding after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        // unregisterReceiver throws when the receiver is not registered, which happens if the page
        // is destroyed before initWxReceiver has run, so the call is wrapped.
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (e: Throwable) {

        }
    }

    /**
     * The back key is consumed and routed to closePage, so leaving always goes through the
     * discount dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows the discount dialog instead of finishing. The page finishes only through the dialog's
     * close callback. Its buy callback instead starts a payment with the channel and product
     * picked in the dialog.
     */
    private fun closePage() {
        val dialog = DiscountDialog2(false, pageParams(), object : DiscountDialog2.Callback {
            override fun buy(isWxPay: Boolean, code: String) {
                currPayTypeIsWx = isWxPay
                currProductCode = code
                // Passing true sets isPopup, which adds the popup-specific success and failure
                // events.
                startPay(true)
            }

            override fun close() {
                finish()
            }

        })
        dialog.show(supportFragmentManager, "")
    }

    override fun initListener() {
        super.initListener()
        //关闭
        binding.ivClose.setOnClickListener {
            closePage()
        }
        //切换微信支付 支付宝支付
        binding.rlWx.setOnClickListener {
            currPayTypeIsWx = true
            // Called without isClickItem, so the user's choice is kept unless showPayMethod forces
            // the only supported channel.
            changePayType()
        }
        binding.rlAli.setOnClickListener {
            currPayTypeIsWx = false
            changePayType()
        }
        //点击购买
        binding.rlBuy.setOnClickListener {
            ClickUtils.onSingleClick(it) {
                clickBuy()
            }
        }
    }

    /**
     * Loads products and picks the discounted or regular list. It then builds the cards in both
     * rows, selects the first card and starts the countdown. Any exception, such as a parse
     * failure or an empty list making clickItem(0) throw, finishes the page.
     */
    private suspend fun initPrice() {
        try {
            val productListJson = ProductCache.json()
            // Fetches only when the cache is empty. The cache is read again afterwards so that a
            // freshly loaded list is used.
            if (productListJson.isEmpty()) {
                AccountRepository.instance.loadProducts()
            }
            val json = ProductCache.json()
            val programList = JsonParser.parse(json, ProductListResponseData::class.java)
            maxTime = programList.category_discount_expire_in
            // A negative last-sync time means no sync has happened yet, so one runs before the
            // elapsed time below is computed.
            if (AppConfig2.TimeSync.lastSync() < 0) {
                AppConfig2.TimeSync.sync()
            }
            allPrices.clear()
            // The comparison treats both values as milliseconds. For example, if the last sync was
            // 5,000,000 ms ago and category_discount_expire_in is 3,600,000, the gap is larger, so
            // the regular primaries are shown; at or below the limit, the discounts list is used.
            if (System.currentTimeMillis() - AppConfig2.TimeSync.lastSync() > programList.category_discount_expire_in) {
                allPrices.addAll(programList.primaries)
            } else {
                allPrices.addAll(programList.discounts)
            }
            // Both rows are cleared first, so a repeated call does not append duplicate cards.
            binding.llPriceContain.removeAllViews()
            binding.llPriceContainFloat.removeAllViews()
            // The cards share the screen width minus 40 dp, split in thirds. With a 1080 px screen
            // and dp(40) returning 120, scrW is 960, so each card is 320 px wide and 320 × 1.1666
            // ≈ 373 px tall.
            val scrW = ScreenUtils.screenWidth() - ScreenUtils.dp(40)
            val itemW = scrW / 3f
            val itemH = itemW.toInt().times(1.1666f)
            allPrices.forEachIndexed { index, info ->
                val inflater = ItemVipProductBinding.inflate(layoutInflater)
                inflater.tvName.text = info.name
                inflater.tvMidTip.visibility = View.VISIBLE
                // In the "inductive_price" style, the trailing text desc4 is shown; otherwise that
                // view is hidden. The original price desc gets the strike-through flag in both
                // styles.
                if (ProductCache.priceStyle() == "inductive_price") {
                    inflater.tvPrice.text = info.title
                    inflater.tvPriceEnd.text = info.desc4
                    inflater.tvMidTip.text = info.desc2
                    inflater.tvOriginPrice.text = info.desc
                    inflater.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    inflater.tvPrice.text = info.title
                    inflater.tvPriceEnd.visibility = View.GONE
                    inflater.tvMidTip.text = info.desc2
                    inflater.tvOriginPrice.text = info.desc
                    inflater.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                // The captured index is the card's position both in allPrices and in its row,
                // which paintPriceItems relies on.
                inflater.root.setOnClickListener {
                    clickItem(index)
                }
                val params = LinearLayout.LayoutParams(itemW.toInt(), itemH.toInt())
                // Only the card at index 1 gets 10 dp margins on both sides.
                if (index == 1) {
                    params.leftMargin = ScreenUtils.dp(10)
                    params.rightMargin = ScreenUtils.dp(10)
                }
                //角标
                if (index == 0) {
                    // Only the first card shows the corner label image.
                    inflater.ivLabel.visibility = View.VISIBLE
                } else {
                    inflater.ivLabel.visibility = View.GONE
                }
                binding.llPriceContain.addView(inflater.root, params)
            }
            // Builds the same cards again into the floating row, which initSize shows once the
            // page has scrolled past the banner. clickItem repaints both rows, so their selection
            // stays in step.
            allPrices.forEachIndexed { index, info ->
                val inflater = ItemVipProductBinding.inflate(layoutInflater)
                inflater.tvName.text = info.name
                inflater.tvMidTip.visibility = View.VISIBLE
                if (ProductCache.priceStyle() == "inductive_price") {
                    inflater.tvPrice.text = info.title
                    inflater.tvPriceEnd.text = info.desc4
                    inflater.tvMidTip.text = info.desc2
                    inflater.tvOriginPrice.text = info.desc
                    inflater.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    inflater.tvPrice.text = info.title
                    inflater.tvPriceEnd.visibility = View.GONE
                    inflater.tvMidTip.text = info.desc2
                    inflater.tvOriginPrice.text = info.desc
                    inflater.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                inflater.root.setOnClickListener {
                    clickItem(index)
                }
                val params = LinearLayout.LayoutParams(itemW.toInt(), itemH.toInt())
                if (index == 1) {
                    params.leftMargin = ScreenUtils.dp(10)
                    params.rightMargin = ScreenUtils.dp(10)
                }
                //角标
                if (index == 0) {
                    inflater.ivLabel.visibility = View.VISIBLE
                } else {
                    inflater.ivLabel.visibility = View.GONE
                }
                binding.llPriceContainFloat.addView(inflater.root, params)
            }
            // Selecting card 0 sets currProductCode before initView calls changePayType. On an
            // empty list this throws, and the catch turns that into finish().
            clickItem(0)
            MyEvent.trackEvent("app_premium_page_show", pageParams())
            MyEvent.trackEvent("normal_premium_page_show")
            // Starts the countdown loop now that maxTime holds the parsed expiry.
            handler.sendEmptyMessage(1)
        } catch (e: Throwable) {
            println("qglog initPrice error ${e.message}")
            finish()
        }
    }

    /**
     * Makes the card at index the selected product and stores its code and name. The coupon
     * countdown and reduction text appear only when coupon_price is non-empty and the category is
     * not "prime_price". For example, coupon_price "10" shows "-10" and "已减¥10". It then updates
     * the allowed channels and repaints both rows.
     */
    private fun clickItem(index: Int) {
        val info = allPrices[index]
        currProductCode = info.code
        currProductName = info.name
        if (info.coupon_price.isNullOrEmpty() || info.category == "prime_price") {
            binding.rlTimeContainOut.visibility = View.GONE
            binding.tvMinus.visibility = View.GONE
        } else {
            binding.rlTimeContainOut.visibility = View.VISIBLE
            binding.tvReduce.text = "-${info.coupon_price}"
            binding.tvMinus.visibility = View.VISIBLE
            binding.tvMinus.text = "已减¥${info.coupon_price}"
        }
        showPayMethod()
        paintPriceItems(binding.llPriceContain, index)
        paintPriceItems(binding.llPriceContainFloat, index)
    }

    /**
     * Walks the row's children by position, so child i must be the card for allPrices[i]. The
     * selected card gets the pressed background, a white name and orange price texts; every other
     * card gets the default background and dark texts.
     */
    private fun paintPriceItems(rl: LinearLayout, index: Int) {
        rl.children.forEachIndexed { i, view ->
            val rlPriceBg = view.findViewById<RelativeLayout>(R.id.rlPriceBg)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvPricePre = view.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            val tvPriceEnd = view.findViewById<TextView>(R.id.tvPriceEnd)
            if (i == index) {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_press)
                tvName.setTextColor(Color.WHITE)
                tvPricePre.setTextColor("#FE4B22".toColorInt())
                tvPrice.setTextColor("#FE4B22".toColorInt())
                tvPriceEnd.setTextColor("#FE4B22".toColorInt())
            } else {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_default)
                tvName.setTextColor("#141F1E".toColorInt())
                tvPricePre.setTextColor("#141F1E".toColorInt())
                tvPrice.setTextColor("#141F1E".toColorInt())
                tvPriceEnd.setTextColor("#141F1E".toColorInt())
            }
        }
    }

    /**
     * With isClickItem true, the channel is first reset to the configured default. showPayMethod
     * may then override the choice, and the tick images are drawn from the final value.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem) {
            currPayTypeIsWx = AppConfig2.TimeSync.isWxPayDefault()
        }
        showPayMethod()
        if (currPayTypeIsWx) {
            binding.ivWxTick.setImageResource(R.drawable.vip_tick_icon_vip_press)
            binding.ivAliTick.setImageResource(R.drawable.vip_tick_icon_vip_default)
        } else {
            binding.ivWxTick.setImageResource(R.drawable.vip_tick_icon_vip_default)
            binding.ivAliTick.setImageResource(R.drawable.vip_tick_icon_vip_press)
        }

    }

    /**
     * Reads the selected product's support_method. "alipay" or "wechat" hides both channel rows
     * and forces the flag to that channel; any other value shows both rows and keeps the current
     * choice. Nothing happens until a product is selected.
     */
    private fun showPayMethod() {

        val productCode = currProductCode
        if (productCode.isNullOrEmpty()) {
            return
        }
        val info = AccountRepository.instance.productOf(productCode)
        val jsonObject = info.support_method
        binding.rlWx.visibility = View.GONE
        binding.rlAli.visibility = View.GONE
        if (jsonObject == "alipay") {
            //只能支付宝支付
            currPayTypeIsWx = false
        } else if (jsonObject == "wechat") {
            //只能微信支付
            currPayTypeIsWx = true
        } else {
            binding.rlWx.visibility = View.VISIBLE
            binding.rlAli.visibility = View.VISIBLE
        }
    }

    /**
     * On vivo devices, a logged-out user is sent to login and no payment starts. If
     * currProductCode is null, the !! throws inside the try, the event steps are skipped, and the
     * chosen pay flow then returns at once.
     */
    private fun startPay(popup: Boolean = false) {
        this.isPopup = popup
        if (VendorChecks.isVivo() && !AccountManager.isLoggedIn()) {
            LoginUtil.login()
            return
        }
        try {
            // payProductCode holds the code at the moment payment starts. pageParams reads it, so
            // later events report this product's price.
            payProductCode = currProductCode!!
            val info = AccountRepository.instance.productOf(currProductCode!!)
            // A null report_event counts as enabled. The trial click event is sent only when
            // extra_event is "app_user_pay_success_trial".
            if (info.report_event == null || info.report_event == true) {
                if (!info.extra_event.isNullOrEmpty() && info.extra_event == "app_user_pay_success_trial") {
                    MyEvent.trackEvent("app_user_click_pay_trial")
                }
            }
        } catch (e: Throwable) {
        }
        startPayNext()
    }

    private fun startPayNext() {
        if (currPayTypeIsWx) {
            startWxPay()
        } else {
            startAliPay()
        }
    }

    /**
     * Listens for the "wxPaySucc" and "wxPayErr" actions. RECEIVER_NOT_EXPORTED keeps other apps
     * from delivering them.
     */
    private fun initWxReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("wxPaySucc")
        intentFilter.addAction("wxPayErr")
        ContextCompat.registerReceiver(
            this,
            wxPayReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Any non-empty action other than "wxPaySucc" counts as a failure. An intent without an action
     * is ignored.
     */
    private val wxPayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var action: String = intent.action ?: ""
            if (action.isNullOrEmpty()) {
                return
            }
            if (TextUtils.equals(action, "wxPaySucc")) {
                payOk()
            } else {
                payFail()
            }
        }
    }


    /**
     * Requests a WeChat order from the server while a loading dialog is shown. It then fills a
     * PayReq from the JSON payload and hands it to the WeChat SDK. PayState records the order type
     * before the request is sent, and the final result arrives later through wxPayReceiver, not
     * here.
     */
    private fun startWxPay() {
        val productCode = currProductCode ?: return
        launch {
            val dialog = PayLoadingDialog()
            dialog.show(supportFragmentManager, "")
            AccountRepository.instance.productOf(productCode)
            val result = AccountRepository.instance.pay(
                "wechat",
                currProductCode ?: return@launch
            )
            dialog.dismiss()
            var error = false
            if (result.isSuccess()) {
                PayState.status = "noErr"
                PayState.info = result.type()
                val req = PayReq()
                try {
                    // A missing key or malformed payload throws and is reported through payFail
                    // instead of sending the request.
                    val obj = JSONObject(result.payload())
                    req.appId = obj.getString("appid")
                    req.partnerId = obj.getString("partnerid")
                    req.prepayId = obj.getString("prepayid")
                    req.nonceStr = obj.getString("noncestr")
                    req.timeStamp = obj.getString("timestamp")
                    req.packageValue = obj.getString("package")
                    req.sign = obj.getString("sign")
                    WXAPIFactory.createWXAPI(this@VipActivity2, "YOUR_WX_APP_ID").sendReq(req)
                } catch (e: Throwable) {
                    error = true
                }
            } else {
                // A "vip" type on failure means the account already holds membership. A toast is
                // shown and the page closes without failure events.
                if (result.type() == "vip") {
                    //已经是会员 提示无需重复购买
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }
                error = true
            }
            if (error) {
                payFail()
            }
        }
    }

    /**
     * Gets an order string from the server, then runs the Alipay SDK's payV2 on the IO dispatcher.
     * Only status "9000" leads to server verification of the order type, and that verification
     * decides between payOk and payFail.
     */
    private fun startAliPay() {
        val productCode = currProductCode ?: return
        this.launch {
            val dialog = PayLoadingDialog()
            dialog.show(supportFragmentManager, "")
            val result = AccountRepository.instance.pay("alipay", productCode)
            dialog.dismiss()
            if (!result.isSuccess()) {
                if (result.type() == "vip") {
                    //已经是会员 提示无需重复购买
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }
                payFail()
                return@launch
            }
            // payV2 blocks until the user leaves the Alipay screen, so it runs off the main
            // thread.
            val resultStatus = withContext(Dispatchers.IO) {
                val pay: MutableMap<String, String> =
                    PayTask(this@VipActivity2).payV2(result.payload(), true)
                val payResult = PayResult(pay)
                payResult.resultStatus
            }
            println("qglog resultStatus=$resultStatus")
            val ok: Boolean =
                if (resultStatus == "9000")
                    AccountRepository.instance.verify(result.type())
                else
                    false
            if (ok) {
                payOk()
            } else {
                payFail()
            }
        }
    }

    /**
     * Reports the success events, with popup variants when isPopup is set. It also reports the
     * product's extra_event unless reporting is disabled, saves the product name as the VIP name
     * and closes the page.
     */
    private fun payOk() {
        MyEvent.trackEvent("app_user_pay_success", pageParams())
        MyEvent.trackEvent("normal_premium_pay_success")
        if (isPopup) {
            MyEvent.trackEvent("app_user_pay_success_popup", pageParams())
            MyEvent.trackEvent("normal_user_pay_success_popup")
        }
        try {
            // A null code or a failed lookup only skips the extra event; the toast and finish
            // still follow.
            val info = AccountRepository.instance.productOf(currProductCode!!)
            if (info.report_event == null || info.report_event == true) {
                if (!info.extra_event.isNullOrEmpty()) {
                    val eventName = info.extra_event!!
                    MyEvent.trackEvent(eventName, pageParams())
                    if (info.extra_event == "app_user_pay_success_trial") {
                    }
                }
            }
        } catch (e: Throwable) {
        }
        currProductName?.let {
            AccountManager.saveVipName(it)
        }
        ToastUtils.show(getString(R.string.pay_succ))
        finish()
    }

    /**
     * Reports the failure and shows a toast but keeps the page open, so the user can try again.
     */
    private fun payFail() {
        MyEvent.trackEvent("app_user_pay_fail", pageParams())
        if (isPopup) {
            MyEvent.trackEvent("app_user_pay_fail_popup", pageParams())
            MyEvent.trackEvent("normal_user_pay_fail_popup")
        }
        ToastUtils.show(getString(R.string.pay_fail))
    }

    /**
     * Always contains "premium". "price" is added only once a payment has started, using
     * trial_price when present and price otherwise; for example, trial_price 1.0 with price 30.0
     * gives 1.0. Lookup errors are swallowed so that events still fire.
     */
    private fun pageParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["premium"] = type
        try {
            if (payProductCode.isNotEmpty()) {
                val info = AccountRepository.instance.productOf(payProductCode)
                val price: Double
                if (info.trial_price == null) {
                    price = info.price
                } else {
                    price = info.trial_price!!
                }
                params["price"] = price
            }
        } catch (e: Throwable) {
        }
        return params
    }

    /**
     * The click events are sent before startPay sets payProductCode, so on a first tap they carry
     * no price.
     */
    private fun clickBuy() {
        MyEvent.trackEvent("app_user_click_pay", pageParams())
        MyEvent.trackEvent("normal_premium_user_click_pay")
        startPay()
    }

    /**
     * Sizes the banner and images from the screen width and installs the scroll listener. With a
     * 1080 px screen, the banner is 1080 / 1.514726 ≈ 713 px tall. The other three images are the
     * screen width minus 20 dp wide, with heights derived from that width.
     */
    private fun initSize() {
        val layoutParams = binding.banner.layoutParams
        layoutParams.width = ScreenUtils.screenWidth()
        layoutParams.height = (ScreenUtils.screenWidth() / 1.514726f).toInt()
        binding.banner.layoutParams = layoutParams

        val commentW = ScreenUtils.screenWidth() - ScreenUtils.dp(20)
        val commentLayoutParams = binding.ivComment.layoutParams
        commentLayoutParams.width = commentW
        commentLayoutParams.height = commentW.times(2.12f).toInt()
        binding.ivComment.layoutParams = commentLayoutParams
        Glide.with(this).load(R.drawable.comment_img_vip).into(binding.ivComment)

        val fun1LayoutParams = binding.ivFunc.layoutParams
        fun1LayoutParams.width = commentW
        fun1LayoutParams.height = commentW.div(1.84f).toInt()
        binding.ivFunc.layoutParams = fun1LayoutParams
        Glide.with(this).load(R.drawable.vip_privilege_img_vip).into(binding.ivFunc)

        val fun2LayoutParams = binding.ivFunc2.layoutParams
        fun2LayoutParams.width = commentW
        fun2LayoutParams.height = commentW.div(1.0454f).toInt()
        binding.ivFunc2.layoutParams = fun2LayoutParams

        // Alpha is scrollY divided by totalHeight, reaching 1 after that many pixels of scrolling,
        // and the floating price row appears at the same point. For example, a 713 px banner with
        // dp(20)=60 and dp(70)=210 gives 563, so a 281 px scroll gives an alpha of about 0.5.
        val totalHeight = layoutParams.height + ScreenUtils.dp(20) - ScreenUtils.dp(70)
        binding.rlTopBg.alpha = 0f
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollValue = binding.scrollView.scrollY
            val alphaValue = scrollValue.div(totalHeight.toFloat())
            binding.rlTopBg.alpha = alphaValue
            if (alphaValue >= 1f) {
                binding.llPriceContainFloat.visibility = View.VISIBLE
            } else {
                binding.llPriceContainFloat.visibility = View.GONE
            }
        }
    }

    /**
     * Shows four fixed drawables, each loaded with Glide. The banner is registered as an observer
     * of this activity's lifecycle.
     */
    private fun initBanner() {
        val topBannerImgs = arrayListOf<Int>(
            R.drawable.vip_top_banner1,
            R.drawable.vip_top_banner2,
            R.drawable.vip_top_banner3,
            R.drawable.vip_top_banner4
        )
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(topBannerImgs) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                Glide.with(this@VipActivity2).load(data).into(holder!!.imageView)
            }
        }).addBannerLifecycleObserver(this)
    }


    /**
     * Scales the buy button from 1 to 0.95 and back over 600 ms, restarting forever until stopAnim
     * cancels it.
     */
    private fun startAnim() {
        animator = ValueAnimator.ofFloat(1f, 0.95f, 1f).setDuration(600)
        animator?.addUpdateListener {
            val animatedFraction = it.animatedValue as Float
            binding.rlBuy.scaleX = animatedFraction
            binding.rlBuy.scaleY = animatedFraction
        }
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.start()
    }

    private fun stopAnim() {
        animator?.cancel()
    }


}
