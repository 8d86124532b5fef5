/*
 * Runs the membership purchase screen: it loads a product list, shows either three selectable
 * price cards or one discounted product with a countdown, and starts a WeChat or Alipay payment
 * for the chosen product. The setup order is initSize, initBanner, initInfo, changePayType and
 * then initWxReceiver, all inside one coroutine. A buy tap goes through startPay, an optional
 * agreement dialog and startBuyNext before reaching startAliPay or startWxPay. The Alipay result
 * is handled inline, while the WeChat result arrives later as a broadcast; both paths end in payOk
 * or payFail. The flow shares state through currProductCode, payProductCode, currPayTypeIsWx, tick
 * and isPopup.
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
import androidx.core.view.children
import androidx.core.view.updateLayoutParams

import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityVipFirst2Binding
import com.zaldaria.scanner.ocr.databinding.ItemVipProductBinding
import com.zaldaria.scanner.ocr.ui.dialog.AutoPrivacyTipDialog
import com.zaldaria.scanner.ocr.ui.dialog.DiscountDialog3
import com.zaldaria.scanner.ocr.ui.dialog.PayLoadingDialog
import com.alipay.sdk.app.PayTask
import com.common.base.MyBaseActivity
import com.common.bean.PayResult
import com.common.bean.ProductInfo
import com.common.bean.ProductListResponseData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import e.a.a.a.i.c
import e.a.a.a.k.g0
import e.h.a.b_2 as GlideApp
import e.j.a as noFastClick
import e.j.h.a_2
import e.j.h.g_2
import e.j.h.i_2
import e.j.i.b_2
import e.j.k.a0
import e.j.k.d0
import e.j.k.e0
import e.j.k.p0
import e.j.k.q0
import e.j.k.s
import e.j.k.u

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Page lifetime ends in one of three ways: a successful payment, the close choice in
 * DiscountDialog3, or any failure during setup in initInfo, each of which calls finish.
 */
class VipFirstActivity2 : MyBaseActivity() {
    private lateinit var binding: ActivityVipFirst2Binding
    private var animator: ValueAnimator? = null
    override fun getBindView(): View {
        binding = ActivityVipFirst2Binding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The product that the next payment uses. It is set by initInfo (the discount product), by
     * clickItem (a card) or by the DiscountDialog3 callback.
     */
    private var currProductCode: String? = null
    private var currProductName: String? = null
    /**
     * True when the current payment was started from DiscountDialog3. payOk and payFail read it to
     * send the extra "_popup" events.
     */
    private var isPopup = false
    /**
     * Whether the agreement checkbox is ticked. initInfo starts it as false only when llPeriodTip
     * is shown, so the agreement dialog in startPay appears only in that case.
     */
    private var tick = false

    /**
     * Receives the WeChat payment outcome after startWxPay has handed the request off. Any action
     * other than "wxPaySucc" is treated as a failure.
     */
    private var wxPayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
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

    private fun initWxReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("wxPaySucc")
        intentFilter.addAction("wxPayErr")
        // RECEIVER_NOT_EXPORTED stops other apps from delivering these actions, so only this app's
        // own broadcasts reach the receiver.
        ContextCompat.registerReceiver(
            this,
            wxPayReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Holds the product that a payment was actually started for, as opposed to the one merely
     * selected. getParams uses it to add a price, so events sent before any buy attempt carry no
     * price.
     */
    private var payProductCode = ""
    /**
     * The initial choice comes from g_2.A(). changePayType can override it to match the product's
     * support_method.
     */
    private var currPayTypeIsWx = g_2.A()
    override fun onDestroy() {
        super.onDestroy()
        e0.c("app_user_close_premium_page", getParams())
        // Stops the handler's 17 ms countdown loop so that it cannot keep writing to the binding
        // after the page is destroyed.
        handler.removeCallbacksAndMessages(null)
        // unregisterReceiver throws if the receiver was never registered, which happens when the
        // activity is destroyed before initView's coroutine reaches initWxReceiver.
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (e: Throwable) {
        }

        stopAnim()

    }

    private fun startAnim() {
        // Pulses the buy button from scale 1.0 up to 1.1 and back over 600 ms; a repeatCount of -1
        // makes it repeat forever until stopAnim cancels it.
        animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1f).setDuration(600)
        animator?.apply {
            this.addUpdateListener {
                val animValue = it.animatedValue as Float
                binding.rlBuy.scaleX = animValue
                binding.rlBuy.scaleY = animValue
            }
            this.repeatCount = -1
            this.repeatMode = ValueAnimator.RESTART
            start()
        }

    }

    private fun stopAnim() {
        animator?.cancel()
    }

    /**
     * Builds the parameter map passed with every e0.c call. "premium" is always present, and
     * "price" is added only when payProductCode resolves through b_2.A. Any exception leaves the
     * map with just the "premium" entry.
     */
    private fun getParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["premium"] = "引导"
        try {
            if (payProductCode.isNotEmpty()) {
                val productInfo = b_2.A(payProductCode)
                // The trial price wins whenever it is non-null; otherwise the regular price is
                // used.
                map["price"] = productInfo.trial_price ?: productInfo.price
            }
        } catch (e: Throwable) {
        }
        return map
    }

    /**
     * Set from category_discount_expire_in in initInfo and passed to the u functions on every
     * countdown tick.
     */
    private var maxTime = 0L
    override fun initListener() {
        super.initListener()
        // Toggles the agreement state and swaps the checkbox image to match. startPay reads tick
        // to decide whether the agreement dialog is needed.
        binding.ivTick.setOnClickListener {
            it.noFastClick {
                tick = !tick
                binding.ivTick.setImageResource(if (tick) R.drawable.period_choose_btn_popup_press else R.drawable.period_choose_btn_popup_default)
            }

        }
        // The close button does not finish the page directly. It opens the same discount dialog as
        // the back key.
        binding.ivClose.setOnClickListener {
            closePage()
        }
        binding.llWx.setOnClickListener {
            it.noFastClick {
                this.currPayTypeIsWx = true
                this.changePayType()
            }
        }
        binding.llAli.setOnClickListener {
            it.noFastClick {
                this.currPayTypeIsWx = false
                this.changePayType()
            }
        }
        // Reports the click and then pays without the popup flag, so the agreement check in
        // startPay applies.
        binding.rlBuy.setOnClickListener {
            it.noFastClick {
                e0.c("app_user_click_pay", this.getParams())
                e0.b("guide_premium_user_click_pay")
                startPay(false)
            }
        }
        binding.tvUser.setOnClickListener {
            it.noFastClick {
                q0.q()
            }
        }
    }


    override fun initView() {
        super.initView()
        launch {
            initSize()
            initBanner()
            initInfo()

            // This runs after initInfo has set currProductCode, so the pay-method rows can be
            // filtered by that product's support_method.
            changePayType()
            initWxReceiver()
        }
    }

    private fun initSize() {
        // Every image width is imgWidth, and each height follows a fixed ratio. For example, if
        // imgWidth is 1032, the banner is 1032/1.72 = 600 high, ivFunc is 1329 and ivComment is
        // 2373.
        val imgWidth = q0.v() - q0.g(24)
        binding.banner.apply {
            this.updateLayoutParams {
                this.width = imgWidth
                this.height = (imgWidth / 1.72f).toInt()
            }
        }

        binding.ivFunc.apply {
            updateLayoutParams {
                this.width = imgWidth
                this.height = (1.288f * imgWidth).toInt()
            }
        }

        binding.ivComment.apply {
            updateLayoutParams {
                this.width = imgWidth
                this.height = (imgWidth * 2.3f).toInt()
            }
        }
        binding.ivShadow.apply {
            updateLayoutParams {
                this.width = q0.v()
                // The height is q0.v()/45, so a q0.v() of 1080 gives 24.
                this.height = (q0.v() / (1080f / 24)).toInt()
            }
        }
    }

    private fun initBanner() {
        val imgList = arrayListOf<Int>()
        imgList.add(R.drawable.banner_img_vip_1_frist)
        imgList.add(R.drawable.banner_img_vip_2_first)
        imgList.add(R.drawable.banner_img_vip_3_first)
        imgList.add(R.drawable.banner_img_vip_4_first)

        binding.banner.setAdapter(object :
            BannerImageAdapter<Int?>(imgList) {

            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                // Loads the drawable id handed to each banner page into that page's image view.
                GlideApp.F(this@VipFirstActivity2).o(data)
                    .i1(holder!!.imageView)
            }
        }).addBannerLifecycleObserver(this)
    }

    private val allPrices = arrayListOf<ProductInfo>()
    /**
     * Picks which offer to show and fills the price area. Any failure in loading the list, parsing
     * it or choosing the offer finishes the activity. The agreement setup and the reset_time
     * lookup swallow their own errors instead.
     */
    private suspend fun initInfo() {

        try {
            // Fetches the product list only when a_2.b() holds nothing yet. The parse step below
            // reads a_2.b() again.
            if (a_2.b().isEmpty()) {
                b_2.B()
            }
        } catch (e: Throwable) {
            finish()
            return
        }

        val productResponseData: ProductListResponseData
        var resetTime = false
        try {
            productResponseData = a0.a(a_2.b(), ProductListResponseData::class.java)
        } catch (e: Throwable) {
            finish()
            return
        }

        try {
            // A reset_time value that is missing or malformed leaves resetTime false.
            resetTime =
                org.json.JSONObject(b_2.x("reset_time") as String).getBoolean("reset_time")
        } catch (e: Throwable) {
        }

        try {
            // g_2.X() is called when g_2.j() is negative or when a reset is requested. The result
            // of g_2.j() is then compared with currentTimeMillis as a start time.
            if (g_2.j() < 0 || resetTime) {
                g_2.X()
            }

            maxTime = productResponseData.category_discount_expire_in
            allPrices.clear()

            // Once the elapsed time exceeds category_discount_expire_in, the regular products are
            // shown; otherwise the discount is shown. For example, a start time 10000 ms ago with
            // a limit of 60000 keeps the discount.
            if (System.currentTimeMillis() - g_2.j() > productResponseData.category_discount_expire_in) {
                allPrices.addAll(productResponseData.primaries)
                initPrice()
                binding.tvBuyTxt.text = "立即开通"
                binding.llDiscount.visibility = View.GONE
                binding.iv01Tip.visibility = View.GONE

                binding.llPriceContain.visibility = View.VISIBLE
            } else {
                binding.tvBuyTxt.text = "终身使用"
                binding.llDiscount.visibility = View.VISIBLE
                binding.iv01Tip.visibility = View.VISIBLE

                binding.llPriceContain.visibility = View.GONE
                // An empty discounts list throws here, and the catch below then finishes the page.
                val product = productResponseData.discounts[0]
                currProductCode = product.code
                currProductName = product.name
                binding.tvDiscountPrice.text = product.coupon_price.toString()
                // Starts the countdown loop in handler.
                handler.sendEmptyMessage(1)
                // When s.d() is true, the discount view shows the product's price in llPrice in
                // place of the iv01Tip image.
                if (s.d()) {
                    binding.iv01Tip.visibility = View.GONE
                    binding.llPrice.visibility = View.VISIBLE
                    binding.tvPrice.text = g0.a(product.price)
                }
            }
        } catch (e: Throwable) {
            finish()
            return
        }

        try {
            if (s.b()) {
                binding.llPeriodTip.visibility = View.VISIBLE
                tick = false
            } else {
                binding.llPeriodTip.visibility = View.GONE
                tick = true
            }
        } catch (e: Throwable) {
        }

        // These page-show events and the button animation run only after an offer has been chosen.
        try {
            e0.c("app_premium_page_show", getParams())
            e0.b("guide_premium_page_show")
            startAnim()
        } catch (e: Throwable) {
            finish()
        }
    }

    /**
     * Redraws the countdown from maxTime on the main thread and re-posts itself every 17 ms until
     * the three strings read "00", "00" and "000".
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            u.f(maxTime)
            val hour = u.j(maxTime)
            val minute = u.l(maxTime)
            val second = u.h(maxTime)
            // The value returned by u.j goes into tvMinute, u.l into tvSecond and u.h into tvMs.
            binding.tvMinute.text = hour
            binding.tvSecond.text = minute
            binding.tvMs.text = second
            if (!(hour == "00" && minute == "00" && second == "000")) {
                sendEmptyMessageDelayed(1, 17)
            }


        }
    }

    /**
     * Rebuilds one card per entry in allPrices and then selects the first card. An empty allPrices
     * makes clickItem(0) throw, which initInfo catches by finishing.
     */
    private fun initPrice() {
        binding.llPriceContain.removeAllViews()
        // The cards share the width q0.v() - q0.g(40) three ways, with a height 1.385 times the
        // width. A shared width of 1000 gives cards of 333 by 461.
        val wid = ((q0.v() - q0.g(40)) / 3f).toInt()
        val hi = (wid * 1.385f).toInt()
        var index = 0

        for (productInfo in allPrices) {
            val itemAidFaceBinding = ItemVipProductBinding.inflate(layoutInflater)
            itemAidFaceBinding.tvName.text = productInfo.name
            itemAidFaceBinding.tvPrice.text = productInfo.title
            itemAidFaceBinding.tvOriginPrice.text = productInfo.desc
            itemAidFaceBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            itemAidFaceBinding.tvNowPrice.text = productInfo.desc2
            if (a_2.c() == "inductive_price") {
                itemAidFaceBinding.tvPriceEnd.text = productInfo.desc4
            } else {
                itemAidFaceBinding.tvPriceEnd.visibility = View.GONE
            }

            // Copies index so that each card's listener keeps its own position. Because index
            // follows the order of addView, it matches the child index that clickItem walks.
            val currIndex = index
            itemAidFaceBinding.root.setOnClickListener {
                clickItem(currIndex)
            }

            index++
            val itemParams = LinearLayout.LayoutParams(wid, hi)
            // Only the middle card gets side margins, which puts gaps between it and its
            // neighbours.
            if (currIndex == 1) {
                itemParams.leftMargin = q0.g(10)
                itemParams.rightMargin = q0.g(10)
            }
            binding.llPriceContain.addView(itemAidFaceBinding.root, itemParams)
        }
        clickItem(0)
    }

    /**
     * Makes the product at this index the payment target and restyles every card. The selected
     * card gets a highlighted background, a special one when it is the first card, and orange
     * price text, while the others get the default look.
     */
    private fun clickItem(index: Int) {
        val productInfo = allPrices[index]
        this.currProductCode = productInfo.code
        this.currProductName = productInfo.name
        binding.llPriceContain.children.forEachIndexed { currIndex, view ->
            val rlPriceBg = view.findViewById<RelativeLayout>(R.id.rlPriceBg)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvPricePre = view.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            val tvPriceEnd = view.findViewById<TextView>(R.id.tvPriceEnd)
            val tvOriginPrice = view.findViewById<TextView>(R.id.tvOriginPrice)
            val tvNowPrice = view.findViewById<TextView>(R.id.tvNowPrice)

            if (currIndex == index) {
                rlPriceBg.setBackgroundResource(if (index == 0) R.drawable.vip_price_bg_vip_press_most else R.drawable.vip_price_bg_vip_press)
                tvName.setTextColor(Color.parseColor("#505050"))
                Color.parseColor("#FE4B22").apply {
                    tvPricePre.setTextColor(this)
                    tvPrice.setTextColor(this)
                    tvPriceEnd.setTextColor(this)
                    tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
                    tvNowPrice.setTextColor(Color.parseColor("#FEFDFB"))
                }
            } else {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_default)
                tvName.setTextColor(Color.parseColor("#505050"))
                Color.parseColor("#893700").apply {
                    tvPricePre.setTextColor(this)
                    tvPrice.setTextColor(this)
                    tvPriceEnd.setTextColor(this)
                    tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
                    tvNowPrice.setTextColor(Color.parseColor("#928E8E"))
                }
            }
        }
    }

    /**
     * Stores the popup flag, checks the s.c()/i_2.c() precondition, and then either pays at once
     * or asks for agreement first. If s.c() is true and i_2.c() is false, the code calls d0.f()
     * and does not pay.
     */
    private fun startPay(isPopup: Boolean) {
        this.isPopup = isPopup
        if (s.c() && !i_2.c()) {
            d0.f()
            return
        }


        // Payments from the popup, payments made while the agreement row is hidden (s.b() false),
        // and payments made after ticking the box all skip the agreement dialog.
        if (tick || this.isPopup || !s.b()) {
            startBuyNext()
        } else {
            // Confirming the dialog ticks the box on screen and then continues the payment.
            AutoPrivacyTipDialog(object : AutoPrivacyTipDialog.a_2 {
                override fun a() {
                    tick = true
                    binding.ivTick.setImageResource(R.drawable.period_choose_btn_popup_press)
                    startBuyNext()
                }
            }).show(supportFragmentManager, "")
        }
    }

    private fun startBuyNext() {
        // With no product selected, the method returns without paying or reporting a failure.
        val productCode = currProductCode ?: return
        payProductCode = productCode
        if (currPayTypeIsWx) {
            startWxPay()
        } else {
            startAliPay()
        }
    }


    /**
     * Sends the success events, then the product's extra_event when report_event is null or true,
     * then passes the product name to i_2.p and closes the page.
     */
    private fun payOk() {
        e0.c("app_user_pay_success", getParams())
        e0.b("guide_premium_pay_success")
        if (isPopup) {
            e0.c("app_user_pay_success_popup", getParams())
            e0.b("guide_user_pay_success_popup")
        }
        try {
            // A null currProductCode or a failed lookup throws here, and the catch skips only the
            // extra event.
            val productInfo = b_2.A(currProductCode!!)
            if (productInfo.report_event == null || productInfo.report_event == true) {
                if (!productInfo.extra_event.isNullOrEmpty()) {
                    e0.c(productInfo.extra_event!!, getParams())

                }
            }
        } catch (e: Throwable) {
        }


        currProductName?.let { i_2.p(it) }
        finish()
    }

    private fun payFail() {
        e0.c("app_user_pay_fail", getParams())
        if (isPopup) {
            e0.c("app_user_pay_fail_popup", getParams())
            e0.b("guide_user_pay_fail_popup")
        }
        // Shows the failure text and keeps the page open, so the user can try again.
        p0.c(getString(R.string.pay_fail))
    }


    /**
     * Requests an Alipay order for the current product behind a loading dialog, runs the payment,
     * and ends in payOk or payFail. The one exception is a "vip" answer, which closes the page
     * instead.
     */
    private fun startAliPay() {
        launch {
            val loading = PayLoadingDialog()
            loading.show(this@VipFirstActivity2.supportFragmentManager, "")
            val fromAli = b_2.o("alipay", currProductCode!!)

            loading.dismiss()
            var paySucc = false
            if (fromAli.f()) {
                // payV2 blocks until the payment UI returns, so it runs on Dispatchers.IO, and the
                // coroutine resumes on its original context with the status.
                val resultString = withContext(Dispatchers.IO) {
                    val alipay = PayTask(this@VipFirstActivity2)
                    val pay = alipay.payV2(fromAli.g(), true)
                    val resultStatus = PayResult(pay).resultStatus
                    return@withContext resultStatus
                }
                println("qglog resultStatus=$resultString")
                // Only the status "9000" proceeds. Even then, paySucc comes from b_2.G with the
                // order value from fromAli.h().
                if (TextUtils.equals(resultString, "9000")) {
                    paySucc = b_2.G(fromAli.h())
                }

            } else {
                // When fromAli.f() is false and fromAli.h() equals "vip", the page shows a message
                // and finishes without calling payFail. Any other refusal falls through to
                // payFail.
                if (fromAli.h() == "vip") {
                    p0.c("您已经是VIP会员，无需重复购买")
                    this@VipFirstActivity2.finish()
                    return@launch
                }
            }

            if (paySucc) {
                p0.c(getString(R.string.pay_succ))
                payOk()
            } else {
                payFail()
            }
        }
    }


    /**
     * Requests a WeChat order and hands it to the WeChat SDK. Here success only means the request
     * was sent; the final outcome arrives through wxPayReceiver.
     */
    private fun startWxPay() {
        launch {
            var success = false
            val loading = PayLoadingDialog()
            loading.show(this@VipFirstActivity2.supportFragmentManager, "")
            val wxInfo = b_2.o("wechat", currProductCode!!)
            loading.dismiss()

            if (wxInfo.f()) {
                // These shared fields on c are set before the SDK call, so whatever reads c sees
                // this order's h() value.
                c.a = "noErr"
                c.b = wxInfo.h()
                val req = PayReq()
                try {
                    // The order string must be JSON with all seven keys. A missing key throws,
                    // which leads to payFail.
                    val json = JSONObject(wxInfo.g())
                    req.appId = json.getString("appid")
                    req.partnerId = json.getString("partnerid")
                    req.prepayId = json.getString("prepayid")
                    req.nonceStr = json.getString("noncestr")
                    req.timeStamp = json.getString("timestamp")
                    req.packageValue = json.getString("package")
                    req.sign = json.getString("sign")
                    val api = WXAPIFactory.createWXAPI(this@VipFirstActivity2, "YOUR_WECHAT_APP_ID") //微信appid 写在这里
                    api.sendReq(req)
                    success = true
                } catch (e: Throwable) {
                    success = false
                }
            } else {
                // A "vip" answer closes the page, exactly as in startAliPay.
                if (wxInfo.h() == "vip") {
                    p0.c("您已经是VIP会员，无需重复购买")
                    this@VipFirstActivity2.finish()
                    return@launch
                } else {
                    success = false
                }
            }
            if (!success) {
                payFail()
            }
        }
    }

    /**
     * Back is consumed and opens the discount dialog instead of finishing the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows DiscountDialog3 with the current parameters. The dialog either restarts payment as a
     * popup or really closes the page.
     */
    private fun closePage() {
        val dismissListener = object : DiscountDialog3.a_2 {
            // The dialog supplies its own pay method and product code, which replace the current
            // ones before startPay(true) skips the agreement check.
            override fun a(isWechatPay: Boolean, code: String) {
                currPayTypeIsWx = isWechatPay
                currProductCode = code
                startPay(true)
            }

            // Passes true to g_2.x0 and to MainActivity.b, then closes the page.
            override fun close() {
                g_2.x0(true)
                MainActivity.b(true)
                finish()
            }
        }
        DiscountDialog3(true, getParams(), dismissListener).show(supportFragmentManager, "")
    }

    /**
     * Shows only the pay rows that the current product allows and marks the chosen method. With a
     * null or empty currProductCode, the row visibility is left unchanged and only the tick images
     * update.
     */
    private fun changePayType(shouldRefresh: Boolean = false) {
        if (shouldRefresh) {
            currPayTypeIsWx = g_2.A()
        }

        currProductCode?.let {
            if (it.isNotEmpty()) {
                val productInfo = b_2.A(it)
                val payViewType = productInfo.support_method
                binding.llAli.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                // Limiting the product to a single method also forces currPayTypeIsWx to that
                // method. Any other support_method value shows both rows and keeps the current
                // choice.
                if (payViewType == "alipay") {
                    currPayTypeIsWx = false
                    binding.llAli.visibility = View.VISIBLE
                } else if (payViewType == "wechat") {
                    currPayTypeIsWx = true
                    binding.llWx.visibility = View.VISIBLE
                } else {
                    binding.llAli.visibility = View.VISIBLE
                    binding.llWx.visibility = View.VISIBLE
                }
            }
        }

        // The tick images always mirror currPayTypeIsWx, whether it came from the user, from
        // g_2.A() or from the product restriction above.
        if (currPayTypeIsWx) {
            binding.ivWx.setImageResource(R.drawable.tick_icon_miaosha_press)
            binding.ivAli.setImageResource(R.drawable.tick_icon_miaosha_default)
        } else {
            binding.ivWx.setImageResource(R.drawable.tick_icon_miaosha_default)
            binding.ivAli.setImageResource(R.drawable.tick_icon_miaosha_press)
        }
    }
}
