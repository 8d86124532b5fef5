/*
 * Shows the membership purchase page, lets the user pick a product and a payment channel, and then
 * runs a WeChat or Alipay payment. When the page is built, a coroutine sizes the banners, loads
 * the product list and countdown data, and decides whether to show a full price list or one
 * discounted product. That choice sets currProductCode, which the later payment-channel setup and
 * every payment path depend on. The buy button and the exit discount dialog both go through
 * startPay. startPay applies per-vendor login and agreement checks, then routes to the chosen
 * channel, and every channel ends in payOk or payFail.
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
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityVipFirstBinding
import com.zaldaria.scanner.ocr.pay.PayStatus
import com.zaldaria.scanner.ocr.ui.dialog.AutoPrivacyTipDialog
import com.zaldaria.scanner.ocr.ui.dialog.DiscountDialog2
import com.zaldaria.scanner.ocr.ui.dialog.FirstDiscountDialog
import com.zaldaria.scanner.ocr.ui.dialog.PayLoadingDialog
import com.zaldaria.scanner.ocr.ui.view.DotIndicatorView
import com.bumptech.glide.Glide
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.bean.PayResult
import com.common.bean.ProductInfo
import com.common.bean.ProductListResponseData
import com.common.config.AccountManager
import com.common.config.AppConfig2
import com.common.config.AppConfigStore
import com.common.net.AccountRepository
import com.common.util.DateTimeUtils
import com.common.util.JsonParser
import com.common.util.LoginUtil
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import com.common.util.VendorChecks
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VipFirstActivity : MyBaseActivity() {

    private lateinit var binding: ActivityVipFirstBinding
    private var type = ""

    private var isGuide = false
    /**
     * Whether the user has accepted the agreement checkbox. It starts false on Oppo and true
     * elsewhere, and an unticked box on Oppo makes startPay show a confirmation dialog first.
     */
    private var tick = false
    /**
     * Set only by initOneProduct or clickItem, so payOk checks isInitialized before reading it.
     */
    private lateinit var currProductName: String
    /**
     * Set by initOneProduct, clickItem or the exit dialog. It must be set before any payment
     * starts, because startWxPay and startAliPay read it directly.
     */
    private lateinit var currProductCode: String
    private lateinit var animator: ValueAnimator
    /**
     * Countdown value taken from category_discount_expire_in and handed to the DateTimeUtils
     * helpers on every tick.
     */
    private var maxTime = 0L
    /**
     * True when the purchase was started from the exit discount dialog; payOk and payFail use it
     * to send the extra popup events.
     */
    private var isPopup = false


    /**
     * Drives the countdown display on the main thread. The first message comes from the end of
     * initInfo, then each message schedules the next one 17 ms later until all four fields read
     * zero. After that the timer row is hidden and the loop stops; onDestroy also clears any
     * pending message.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 刷新倒计时，归零后隐藏
            val hour = DateTimeUtils.getRemainingHours(maxTime)
            val minute = DateTimeUtils.getRemainingMinutes(maxTime)
            val second = DateTimeUtils.getRemainingSeconds(maxTime)
            val ms = DateTimeUtils.getRemainingMillis(maxTime)
            binding.tvHour.text = hour
            binding.tvMinute.text = minute
            binding.tvSecond.text = second
            binding.tvMs.text = ms
            if (hour == "00" && minute == "00" && second == "00" && ms == "000") {
                binding.llTime.visibility = View.GONE
            } else {
                this.sendEmptyMessageDelayed(1, 17L)
            }
        }
    }

    override fun getBindView(): View {
        binding = ActivityVipFirstBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        // Both extras default when the intent or the key is missing: isGuide to false and type to
        // an empty string.
        isGuide = intent?.getBooleanExtra("isGuide", false) ?: false
        type = intent?.getStringExtra("type") ?: ""
    }

    override fun initView() {
        super.initView()
        // Runs in order because changePayType needs the product code that initInfo sets. The
        // receiver is registered last, after the product data is ready.
        launch {
            initSize()
            initBanner()
            initInfo()
            changePayType()
            initWxReceiver()
        }
    }

    /**
     * Back is consumed and shows the exit discount dialog instead of closing the page directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Offers a last discounted purchase before leaving. Buying from the dialog overrides the
     * channel and product code and calls startPay(true), so the purchase counts as a popup sale.
     * Closing marks the discount as dismissed in the synced config, opens the home screen and
     * finishes this page.
     */
    private fun closePage() {
        val dialog = DiscountDialog2(isGuide, pageParams(), object : DiscountDialog2.Callback {
            override fun buy(isWx: Boolean, code: String) {
                currPayTypeIsWx = isWx
                currProductCode = code
                startPay(true)
            }

            override fun close() {
                AppConfig2.timeSync.setDiscountClosed(true)
                MainActivity.openHome(true)
                finish()
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    override fun initListener() {
        super.initListener()
        binding.tvBuyVipUrl.setOnClickListener {
            ClickUtils.click(it) {
                ScreenUtils.hideKeyboard()
            }
        }
        binding.ivTick.setOnClickListener {
            ClickUtils.click(it) {
                tick = !tick
                binding.ivTick.setImageResource(if (tick) R.drawable.period_choose_btn_popup_press else R.drawable.period_choose_btn_popup_default)
            }
        }
        binding.ivClose.setOnClickListener {
            closePage()
        }
        binding.llWx.setOnClickListener {
            ClickUtils.click(it) {
                currPayTypeIsWx = true
                changePayType()
            }
        }
        binding.llAli.setOnClickListener {
            ClickUtils.click(it) {
                currPayTypeIsWx = false
                changePayType()
            }
        }
        binding.rlBuy.setOnClickListener {
            ClickUtils.click(it) {
                // The purchase click is tracked before startPay, so a blocked attempt (login
                // required, agreement not accepted) is still counted.
                MyEvent.trackEvent("app_user_click_pay", pageParams())
                if (isGuide) {
                    MyEvent.trackEvent("guide_premium_user_click_pay")
                }
                startPay()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        MyEvent.trackEvent("app_user_close_premium_page", pageParams())
        // Stops the countdown loop so it no longer touches the binding after destroy.
        handler.removeCallbacksAndMessages(null)
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // page is destroyed before initWxReceiver ran; that exception is swallowed here.
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (_: Throwable) {
        }
        stopAnim()
    }

    /**
     * Checks run in this order. On Vivo, a user who is not logged in is sent to login and the
     * purchase is dropped, so the user must tap again. On Oppo with the agreement unticked, a
     * confirmation dialog appears unless this is a popup purchase; confirming ticks the box and
     * continues. All other cases go straight to startBuyNext.
     */
    private fun startPay(popup: Boolean = false) {
        this.isPopup = popup
        if (VendorChecks.isVivo()) {
            if (!AccountManager.isLoggedIn()) {
                LoginUtil.login()
                return
            }
        }
        if (!tick && !this.isPopup && VendorChecks.isOppo()) {
            AutoPrivacyTipDialog(object : AutoPrivacyTipDialog.Callback {
                override fun confirm() {
                    tick = true
                    binding.ivTick.setImageResource(if (tick) R.drawable.period_choose_btn_popup_press else R.drawable.period_choose_btn_popup_default)
                    startBuyNext()
                }
            }).show(supportFragmentManager, "")
            return
        }
        startBuyNext()
    }

    private fun startBuyNext() {
        if (currPayTypeIsWx) {
            startWxPay()
        } else {
            startAliPay()
        }
    }

    /**
     * Starts from the synced config's default channel. The user's choice or the product's
     * supported method can change it later in changePayType.
     */
    private var currPayTypeIsWx = AppConfig2.timeSync.isWxPayDefault()

    /**
     * WeChat reports its payment result only through these broadcasts. Any non-empty action other
     * than the success action counts as a failure, so the page learns the outcome long after
     * startWxPay has returned.
     */
    private val wxPayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == null || action.isEmpty()) {
                return
            }
            if (TextUtils.equals(action, "wxPaySucc")) {
                payOk()
            } else {
                payFail()
            }
        }
    }

    private fun initWxReceiver() {
        val filter = IntentFilter()
        filter.addAction("wxPaySucc")
        filter.addAction("wxPayErr")
        // Not exported, so only broadcasts from inside the app reach this receiver.
        ContextCompat.registerReceiver(this, wxPayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }


    /**
     * Creates a server order, saves the order id and price in PayStatus for the later result
     * handling, then turns the returned payInfo JSON into a PayReq for the WeChat SDK. If any
     * required key is missing, the JSON parse throws and payFail runs. A failed order whose
     * orderId is "vip" means the user is already a member, so the page shows a toast and closes.
     * On a successful send nothing else happens here; the outcome arrives through wxPayReceiver.
     */
    private fun startWxPay() {
        launch {
            val dialog = PayLoadingDialog()
            dialog.show(supportFragmentManager, "")
            val code = currProductCode
            val productData = AccountRepository.getProduct(code)
            val result = AccountRepository.createOrder("wechat", code)
            dialog.dismiss()
            var isPayNext = false
            if (result.success) {
                PayStatus.status = "noErr"
                PayStatus.orderId = result.orderId
                PayStatus.price = productData.price.toString()
                val payReq = PayReq()
                try {
                    val json = JSONObject(result.payInfo)
                    payReq.appId = json.getString("appid")
                    payReq.partnerId = json.getString("partnerid")
                    payReq.prepayId = json.getString("prepayid")
                    payReq.nonceStr = json.getString("noncestr")
                    payReq.timeStamp = json.getString("timestamp")
                    payReq.packageValue = json.getString("package")
                    payReq.sign = json.getString("sign")
                    val api = WXAPIFactory.createWXAPI(this@VipFirstActivity, "YOUR_WX_APP_ID")
                    api.sendReq(payReq)
                    isPayNext = true
                } catch (_: Throwable) {
                }
            } else {
                if (result.orderId == "vip") {
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }
            }
            if (!isPayNext) {
                payFail()
            }
        }
    }


    /**
     * Holds the order id only while the Alipay app has been opened through a URL. It is cleared at
     * the start of each Alipay attempt, so onActivityResult queries only the most recent launch.
     */
    private var globalOrderId: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the one used when startAliPay opens the Alipay URL. The app's own
        // result code is ignored; paid or not is decided solely by asking the server about the
        // order.
        if (requestCode == 100 && globalOrderId.isNotEmpty()) {
            // 从支付宝返回后查询订单是否已支付
            launch {
                val isPaid = AccountRepository.queryOrderPaid(globalOrderId)
                if (isPaid) {
                    payOk()
                } else {
                    payFail()
                }
            }
        }
    }

    /**
     * Has two paths, chosen by the payInfo the server returns. A payInfo starting with the alipays
     * scheme is opened as an external activity, and the result is handled in onActivityResult.
     * Anything else goes to the Alipay SDK's payV2, which runs on the IO dispatcher and blocks
     * until the user finishes.
     */
    private fun startAliPay() {
        launch {
            val dialog = PayLoadingDialog()
            dialog.show(supportFragmentManager, "")
            val result = AccountRepository.createOrder("alipay", currProductCode)
            dialog.dismiss()
            if (!result.success) {
                if (result.orderId == "vip") {
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }
                payFail()
                return@launch
            }

            // Cleared so that returning from a previous attempt cannot trigger a query for an
            // outdated order.
            globalOrderId = ""
            if (result.payInfo.startsWith("alipays://")) {
                globalOrderId = result.orderId
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(result.payInfo)
                    startActivityForResult(intent, 100)
                } catch (_: Throwable) {
                    // Only the toast is shown here; payFail is not called when the Alipay app
                    // cannot be opened.
                    ToastUtils.show("支付失败，确认下手机是否有安装支付宝")
                }
                return@launch
            }

            val resultStatus = withContext(Dispatchers.IO) {
                val payTask = PayTask(this@VipFirstActivity)
                val resultString = payTask.payV2(result.payInfo, true)
                val payResult = PayResult(resultString)
                payResult.resultStatus
            }
            println("qglog resultStatus=$resultStatus")
            var isSucc = false
            // Success needs both conditions: a resultStatus of "9000" from the SDK and a server
            // confirmation for the order. Any other status skips the server query and reports
            // failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                isSucc = AccountRepository.queryOrderPaid(result.orderId)
            }
            if (isSucc) {
                ToastUtils.show(getString(R.string.pay_succ))
                payOk()
            } else {
                payFail()
            }
        }
    }


    /**
     * Besides the success events, the purchased product name is saved to the account, so later
     * screens can show which plan was bought. The page then finishes.
     */
    private fun payOk() {
        MyEvent.trackEvent("app_user_pay_success", pageParams())
        if (isGuide) {
            MyEvent.trackEvent("guide_premium_pay_success")
        }
        if (isPopup) {
            MyEvent.trackEvent("app_user_pay_success_popup", pageParams())
            if (isGuide) {
                MyEvent.trackEvent("guide_user_pay_success_popup")
            }
        }
        if (this::currProductName.isInitialized) {
            AccountManager.setVipProductName(currProductName)
        }
        finish()
    }


    /**
     * Unlike payOk, the page stays open, so the user can retry or switch channels.
     */
    private fun payFail() {
        MyEvent.trackEvent("app_user_pay_fail", pageParams())
        if (isPopup) {
            MyEvent.trackEvent("app_user_pay_fail_popup", pageParams())
            if (isGuide) {
                MyEvent.trackEvent("guide_user_pay_fail_popup")
            }
        }
        ToastUtils.show(getString(R.string.pay_fail))
    }

    /**
     * When the current product has a support_method of "alipay" or "wechat", only that channel's
     * row is shown and the selected channel is forced to match. Any other value shows both rows
     * and keeps the current choice. Before a product code exists, only the tick icons are updated.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem) {
            currPayTypeIsWx = AppConfig2.timeSync.isWxPayDefault()
        }
        if (this::currProductCode.isInitialized) {
            if (currProductCode.isNotEmpty()) {
                val productInfo = AccountRepository.getProduct(currProductCode)
                val payMethod = productInfo.support_method
                binding.llAli.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                if (payMethod == "alipay") {
                    currPayTypeIsWx = false
                    binding.llAli.visibility = View.VISIBLE
                } else if (payMethod == "wechat") {
                    currPayTypeIsWx = true
                    binding.llWx.visibility = View.VISIBLE
                } else {
                    binding.llAli.visibility = View.VISIBLE
                    binding.llWx.visibility = View.VISIBLE
                }
            }
        }
        if (currPayTypeIsWx) {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_press)
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_default)
        } else {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_default)
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_press)
        }
    }


    /**
     * Filled only when the discount period has expired and there is more than one primary product.
     * initPrice and clickItem index into it by row position.
     */
    private val allPrices = java.util.ArrayList<ProductInfo>()

    /**
     * Any exception anywhere here, including an empty primaries list reaching primaries[0],
     * finishes the page. If the reset_time config cannot be fetched or parsed, resetTime stays
     * false.
     */
    private suspend fun initInfo() {
        try {
            // 尝试加载价格列表配置
            if (AppConfigStore.json().isEmpty()) {
                AccountRepository.loadProductList()
            }
            val json = AppConfigStore.json()

            // 解析配置
            val responseData = JsonParser.fromJson(json, ProductListResponseData::class.java)

            // 获取是否需要重置倒计时配置
            var resetTime = false
            try {
                val resetStr = AccountRepository.fetchConfig("reset_time")
                resetTime = JSONObject(resetStr).getBoolean("reset_time")
            } catch (_: Throwable) {
            }

            // A negative last sync time is treated as never synced, so the countdown restarts from
            // now.
            if (AppConfig2.timeSync.lastSyncTime() < 0 || resetTime) {
                AppConfig2.timeSync.resetSyncTime()
            }
            maxTime = responseData.category_discount_expire_in
            allPrices.clear()
            // Compares elapsed milliseconds since the last sync with the expiry value. Example:
            // last sync at 1,000,000, now 1,500,000 and expiry 600,000 gives 500,000, which is not
            // greater, so the discount is still live.
            val isExpire = System.currentTimeMillis() - AppConfig2.timeSync.lastSyncTime() > responseData.category_discount_expire_in

            // Three cases. With several products and an expired discount, the full price list is
            // shown. With several products and a live discount, initOneProduct uses the first
            // discounted product. With at most one product, that product is shown, plus the
            // first-discount dialog when the config asks for it.
            if (responseData.primaries.size > 1) {
                if (isExpire) {
                    allPrices.addAll(responseData.primaries)
                    initPrice()

                    binding.tvBuyTxt.text = "立即开通"
                    binding.llDiscount.visibility = View.GONE
                    binding.iv01Tip.visibility = View.GONE
                    binding.llPriceContain.visibility = View.VISIBLE
                } else {
                    initOneProduct(responseData)
                }
            } else {
                initOneProduct(responseData)
                val isShowDiscount = AppConfig2.timeSync.shouldShowFirstDiscount()
                if (isShowDiscount) {
                    val firstDialog = FirstDiscountDialog(responseData.primaries[0].coupon_price, maxTime)
                    firstDialog.show(supportFragmentManager, "")
                }
            }

            try {
                if (VendorChecks.isOppo()) {
                    binding.llPeriodTip.visibility = View.VISIBLE
                    // The agreement starts unticked only on Oppo, where the period tip row is
                    // visible; on every other vendor it is pre-accepted.
                    tick = false
                } else {
                    binding.llPeriodTip.visibility = View.GONE
                    tick = true
                }
            } catch (_: Throwable) {
            }


            MyEvent.trackEvent("app_premium_page_show", pageParams())
            if (isGuide) {
                MyEvent.trackEvent("guide_premium_page_show")
            }
            startAnim()
            // Starts the countdown loop in handler; every later tick comes from the handler
            // itself.
            handler.sendEmptyMessage(1)
        } catch (_: Throwable) {
            finish()
        }
    }

    /**
     * 加载一个打折商品
     */
    private fun initOneProduct(responseData: ProductListResponseData) {
        binding.tvBuyTxt.text = "终身使用"
        binding.llDiscount.visibility = View.VISIBLE
        binding.iv01Tip.visibility = View.VISIBLE
        binding.llPriceContain.visibility = View.GONE

        // With several primary products, the discount comes from discounts[0]; otherwise the
        // single primary product is used. Either list being empty throws, and initInfo's catch
        // then closes the page.
        val priceInfo = if (responseData.primaries.size > 1) responseData.discounts[0] else responseData.primaries[0]
        currProductCode = priceInfo.code
        currProductName = priceInfo.name
        binding.tvDiscountPrice.text = priceInfo.coupon_price.toString()

        // On Xiaomi the tip image is replaced by the regular price shown next to the discounted
        // one.
        if (VendorChecks.isXiaomi()) {
            binding.iv01Tip.visibility = View.GONE
            binding.llPrice.visibility = View.VISIBLE
            binding.tvPrice.text = priceInfo.price.toString()
        }
    }


    /**
     * Huawei devices get their own set of four images; every other device gets six.
     */
    private fun initBanner() {
        val imgList = java.util.ArrayList<Int>()
        if (VendorChecks.isHuawei()) {
            imgList.add(R.drawable.banner_img_vip_1_huawei)
            imgList.add(R.drawable.banner_img_vip_2_huawei)
            imgList.add(R.drawable.banner_img_vip_3_huawei)
            imgList.add(R.drawable.banner_img_vip_4_huawei)
        } else {
            imgList.add(R.drawable.banner_img_vip_1)
            imgList.add(R.drawable.banner_img_vip_2)
            imgList.add(R.drawable.banner_img_vip_3)
            imgList.add(R.drawable.banner_img_vip_4)
            imgList.add(R.drawable.banner_img_vip_5)
            imgList.add(R.drawable.banner_img_vip_6)
        }
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(imgList) {
            override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
                Glide.with(this@VipFirstActivity).load(data).into(holder!!.imageView)
            }
        }).addBannerLifecycleObserver(this).setIndicator(DotIndicatorView(App.context))
    }

    /**
     * 屏幕适配
     */
    private fun initSize() {
        // The banner spans the screen width minus 24 dp, and its height follows the image aspect
        // ratio. Example: a 1080 px screen at density 3 gives 1080 - 72 = 1008 px wide, and 1008 /
        // 1.6 = 630 px high on Huawei. The comment image is 1008 × 2.12, about 2136 px high.
        val layoutParams = binding.banner.layoutParams
        val padding = ScreenUtils.dp2px(24)
        val contentWidth = ScreenUtils.getScreenWidth() - padding
        layoutParams.width = contentWidth
        val ratio = if (VendorChecks.isHuawei()) 1.6f else 1.65457f
        layoutParams.height = (contentWidth / ratio).toInt()
        binding.banner.layoutParams = layoutParams

        val layoutParams2 = binding.ivComment.layoutParams
        layoutParams2.width = contentWidth
        val ratio2 = 2.12f
        layoutParams2.height = (contentWidth * ratio2).toInt()
        binding.ivComment.layoutParams = layoutParams2
    }

    /**
     * Every tracked page event carries this same single-entry map.
     */
    private fun pageParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["premium"] = "引导"
        return params
    }

    /**
     * Relies on llPriceContain having at least as many children as allPrices, each with this fixed
     * view nesting; a missing child or a different view type throws. Row i is bound to product i,
     * and the first row is selected by default.
     */
    private fun initPrice() {
        allPrices.forEachIndexed { index, productInfo ->
            val priceItemView = binding.llPriceContain.getChildAt(index) as RelativeLayout
            val ll1 = priceItemView.getChildAt(0) as LinearLayout
            val tvTxt = ll1.getChildAt(0) as TextView
            val ll2 = ll1.getChildAt(1) as LinearLayout
            val tvPrice = ll2.getChildAt(1) as TextView
            val tvOriginPrice = ll1.getChildAt(2) as TextView
            val tvMore = ll1.getChildAt(3) as TextView

            // The original-price text, which shows desc, is drawn struck through.
            tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            tvTxt.text = productInfo.name
            tvPrice.text = "${productInfo.price}"
            tvOriginPrice.text = productInfo.desc
            tvMore.text = productInfo.desc2

            priceItemView.setOnClickListener {
                clickItem(index)
            }
        }
        clickItem(0)
    }

    /**
     * Makes the product at index the purchase target, then restyles every row. All rows share the
     * same title and original-price colors, while the background, price and extra-text colors mark
     * the selected row.
     */
    private fun clickItem(index: Int) {
        val priceInfo = allPrices[index]
        currProductCode = priceInfo.code
        currProductName = priceInfo.name

        binding.llPriceContain.children.forEachIndexed { position, view ->
            val priceItemView = view as RelativeLayout
            val ll1 = priceItemView.getChildAt(0) as LinearLayout
            val tvTxt = ll1.getChildAt(0) as TextView
            val ll2 = ll1.getChildAt(1) as LinearLayout
            val tvPriceUnit = ll2.getChildAt(0) as TextView
            val tvPrice = ll2.getChildAt(1) as TextView
            val tvOriginPrice = ll1.getChildAt(2) as TextView
            val tvMore = ll1.getChildAt(3) as TextView

            tvTxt.setTextColor(Color.parseColor("#7B4535"))
            tvOriginPrice.setTextColor(Color.parseColor("#B49D85"))

            if (position == index) {
                ll1.setBackgroundResource(R.drawable.price_bg_vip_press)
                tvPriceUnit.setTextColor(Color.parseColor("#7B4535"))
                tvPrice.setTextColor(Color.parseColor("#7B4535"))
                tvMore.setTextColor(Color.WHITE)
            } else {
                ll1.setBackgroundResource(R.drawable.price_bg_vip_default)
                tvPriceUnit.setTextColor(Color.parseColor("#F5BE3B"))
                tvPrice.setTextColor(Color.parseColor("#F5BE3B"))
                tvMore.setTextColor(Color.parseColor("#B49D85"))
            }
        }
    }

    /**
     * Pulses the buy button from 1x to 1.1x and back every 600 ms, repeating until stopAnim
     * cancels it.
     */
    private fun startAnim() {
        animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).setDuration(600)
        animator.addUpdateListener { animation ->
            val v = animation.animatedValue as Float
            binding.rlBuy.scaleX = v
            binding.rlBuy.scaleY = v
        }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.start()
    }

    private fun stopAnim() {
        // The animator exists only if initInfo reached startAnim, so it is checked before being
        // cancelled.
        if (this::animator.isInitialized) {
            animator.cancel()
        }
    }
}
