/*
 * Shows a paid-membership screen with a banner, two identical rows of product cards built from a
 * price list, a WeChat/Alipay choice and a pulsing buy button, and runs the payment for the chosen
 * product. initView drives setup in order: sizing and scroll handling, the banner, the suspending
 * price load that fills allPrices and both card rows and selects card 0, then the pay-type ticks,
 * the WeChat result receiver and the button animation. A card click sets currProductCode and
 * currProductName, which showPayMethod, startPay and payOk read later. startPay copies the code
 * into payProductCode, which getParams uses to add a price to every e0.c call. Alipay results are
 * handled inline in a coroutine, while a WeChat payment ends through a broadcast to wxPayReceiver,
 * and leaving always goes through DiscountDialog3.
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
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityVip3Binding
import com.zaldaria.scanner.ocr.databinding.ItemVipProductBinding
import com.zaldaria.scanner.ocr.ui.dialog.DiscountDialog3
import com.zaldaria.scanner.ocr.ui.dialog.PayLoadingDialog
import com.alipay.sdk.app.PayTask
import com.common.base.MyBaseActivity
import com.common.bean.PayResult
import com.common.bean.ProductInfo
import com.common.bean.ProductListResponseData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import e.a.a.a.i.c
import e.j.d_2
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

class VipActivity3 : MyBaseActivity() {
    /**
     * Read from the "type" intent extra in initParams, with a missing extra stored as "";
     * getParams sends it under the "premium" key.
     */
    private var type = ""
    /**
     * Stays -1 until initPrice copies category_discount_expire_in into it; the handler only reads
     * it and is first triggered after that assignment.
     */
    private var maxTime: Long = -1
    /**
     * Created by startAnim and cancelled in onDestroy through stopAnim.
     */
    private var animator: ValueAnimator? = null

    /**
     * Runs on the main looper and writes the four strings that u.f, u.j, u.l and u.h return for
     * maxTime into the hour, minute, second and ms views. While they are not all zero it re-posts
     * message 1 every 17 ms, roughly once per frame. When they read "00", "00", "00" and "000" the
     * row is hidden and the loop stops. onDestroy removes pending messages so none touches binding
     * after the screen is gone.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val timeH = u.f(maxTime)
            val timeM = u.j(maxTime)
            val timeS = u.l(maxTime)
            val timeMs = u.h(maxTime)
            binding.tvHour.text = timeH
            binding.tvMinute.text = timeM
            binding.tvSecond.text = timeS
            binding.tvMs.text = timeMs

            if (timeH == "00" && timeM == "00" && timeS == "00" && timeMs == "000") {
                binding.rlTimeContain.visibility = View.GONE
                return
            }

            binding.rlTimeContain.visibility = View.VISIBLE
            sendEmptyMessageDelayed(1, 17L)
        }
    }

    /**
     * Assigned in getBindView; every binding access below relies on that having happened first.
     */
    private lateinit var binding: ActivityVip3Binding

    /**
     * Holds either the primaries or the discounts list chosen in initPrice; its order defines the
     * card index used by both rows and by clickItem.
     */
    private val allPrices = ArrayList<ProductInfo>()

    /**
     * Set by clickItem or by the discount dialog callback; while it is null, startWxPay and
     * startAliPay return early.
     */
    private var currProductCode: String? = null
    private var currProductName: String? = null
    /**
     * true means WeChat. Starts from g_2.A() and can be overwritten by the pay-row clicks, by the
     * discount dialog, or by showPayMethod when the product allows only one method.
     */
    private var currPayTypeIsWx = g_2.A()
    /**
     * Copied from currProductCode at the start of startPay; until then getParams adds no price.
     */
    private var payProductCode = ""

    /**
     * Set by startPay and true only for purchases started from DiscountDialog3, which makes payOk
     * and payFail log the extra popup events.
     */
    private var isPopup = false

    /**
     * Registered only for "wxPaySucc" and "wxPayErr"; only "wxPaySucc" leads to payOk, and any
     * other non-empty action counts as a failure.
     */
    private val wxPayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.isNullOrEmpty()) return

            if (TextUtils.equals(action, "wxPaySucc")) {
                payOk()
            } else {
                payFail()
            }
        }
    }

    /**
     * Refreshes the tick icons after showPayMethod has had a chance to force the method. With
     * isClickItem true the choice is first reset from g_2.A(). The order matters because
     * showPayMethod can overwrite currPayTypeIsWx and the ticks must show the value it leaves. For
     * example, a product whose support_method is "alipay" ends with the Alipay tick pressed,
     * whatever value came in.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem) {
            currPayTypeIsWx = g_2.A()
        }
        showPayMethod()
        if (currPayTypeIsWx) {
            binding.ivWxTick.setImageResource(R.drawable.tick_icon_miaosha_press)
            binding.ivAliTick.setImageResource(R.drawable.tick_icon_miaosha_default)
        } else {
            binding.ivWxTick.setImageResource(R.drawable.tick_icon_miaosha_default)
            binding.ivAliTick.setImageResource(R.drawable.tick_icon_miaosha_press)
        }
    }

    /**
     * Logs the click through e0.c and e0.b, then starts a non-popup payment, which resets isPopup
     * to false.
     */
    private fun clickBuy() {
        e0.c("app_user_click_pay", getParams())
        e0.b("normal_premium_user_click_pay")
        startPay()
    }

    /**
     * Selects a card by index in both rows: it stores the code and name, decides whether the
     * coupon strip shows, refreshes the pay methods, then restyles every card, so index must lie
     * within allPrices. The strip stays hidden when coupon_price is null or empty or the category
     * is "prime_price". Otherwise it shows "-<coupon_price>元", so a coupon of 10 gives "-10元", and
     * card 0 also shows iv01Tip. iv01Tip is hidden first on each call, so it does not linger after
     * switching cards.
     */
    private fun clickItem(index: Int) {
        val productInfo = allPrices[index]
        currProductCode = productInfo.code
        currProductName = productInfo.name
        binding.iv01Tip.visibility = View.GONE

        val couponPrice = productInfo.coupon_price
        if (couponPrice.isNullOrEmpty() || productInfo.category == "prime_price") {
            binding.rlTimeContainOut.visibility = View.GONE
        } else {
            binding.rlTimeContainOut.visibility = View.VISIBLE
            binding.tvReduce.text = "-${productInfo.coupon_price}元"
            if (index == 0) {
                binding.iv01Tip.visibility = View.VISIBLE
            }
        }

        // showPayMethod reads the currProductCode set just above, so this call must stay after
        // that assignment.
        showPayMethod()

        // Child positions match allPrices indexes because initPrice adds one child per product in
        // list order. The selected card gets the press background, with the "most" variant only
        // for card 0, and the others get the default background and muted colors.
        binding.llPriceContain.children.forEachIndexed { childIndex, child ->
            val rlPriceBg = child.findViewById<RelativeLayout>(R.id.rlPriceBg)
            val tvName = child.findViewById<TextView>(R.id.tvName)
            val tvPricePre = child.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = child.findViewById<TextView>(R.id.tvPrice)
            val tvPriceEnd = child.findViewById<TextView>(R.id.tvPriceEnd)
            val tvOriginPrice = child.findViewById<TextView>(R.id.tvOriginPrice)
            val tvNowPrice = child.findViewById<TextView>(R.id.tvNowPrice)

            if (childIndex == index) {
                rlPriceBg.setBackgroundResource(if (childIndex == 0) R.drawable.vip_price_bg_vip_press_most else R.drawable.vip_price_bg_vip_press)
                tvName.setTextColor(Color.parseColor("#505050"))
                val tvColor = Color.parseColor("#FE4B22")
                tvPricePre.setTextColor(tvColor)
                tvPrice.setTextColor(tvColor)
                tvPriceEnd.setTextColor(tvColor)
                tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
                tvNowPrice.setTextColor(Color.parseColor("#FEFDFB"))
            } else {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_default)
                tvName.setTextColor(Color.parseColor("#505050"))
                val tvColor = Color.parseColor("#893700")
                tvPricePre.setTextColor(tvColor)
                tvPrice.setTextColor(tvColor)
                tvPriceEnd.setTextColor(tvColor)
                tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
                tvNowPrice.setTextColor(Color.parseColor("#928E8E"))
            }
        }

        // The floating row is built from the same list and gets identical styling. Any change to
        // the block above must be mirrored here so both rows show the same selection.
        binding.llPriceContainFloat.children.forEachIndexed { childIndex, child ->
            val rlPriceBg = child.findViewById<RelativeLayout>(R.id.rlPriceBg)
            val tvName = child.findViewById<TextView>(R.id.tvName)
            val tvPricePre = child.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = child.findViewById<TextView>(R.id.tvPrice)
            val tvPriceEnd = child.findViewById<TextView>(R.id.tvPriceEnd)
            val tvOriginPrice = child.findViewById<TextView>(R.id.tvOriginPrice)
            val tvNowPrice = child.findViewById<TextView>(R.id.tvNowPrice)

            if (childIndex == index) {
                rlPriceBg.setBackgroundResource(if (childIndex == 0) R.drawable.vip_price_bg_vip_press_most else R.drawable.vip_price_bg_vip_press)
                tvName.setTextColor(Color.parseColor("#505050"))
                val tvColor = Color.parseColor("#FE4B22")
                tvPricePre.setTextColor(tvColor)
                tvPrice.setTextColor(tvColor)
                tvPriceEnd.setTextColor(tvColor)
                tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
                tvNowPrice.setTextColor(Color.parseColor("#FEFDFB"))
            } else {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_default)
                tvName.setTextColor(Color.parseColor("#505050"))
                val tvColor = Color.parseColor("#893700")
                tvPricePre.setTextColor(tvColor)
                tvPrice.setTextColor(tvColor)
                tvPriceEnd.setTextColor(tvColor)
                tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
                tvNowPrice.setTextColor(Color.parseColor("#928E8E"))
            }
        }
    }

    /**
     * Used by both the close icon and the back key, so the screen never ends directly.
     * DiscountDialog3's close() calls finish(), while its a callback replaces the pay method and
     * product code and starts a popup payment with startPay(true).
     */
    private fun closePage() {
        DiscountDialog3(false, getParams(), object : DiscountDialog3.a_2 {
            override fun a(isWx: Boolean, code: String) {
                currPayTypeIsWx = isWx
                currProductCode = code
                startPay(true)
            }

            override fun close() {
                finish()
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * Builds a fresh map per call. It always has "premium" set to type. Once startPay has set
     * payProductCode, it also has "price", taken from that product's trial_price or, when that is
     * null, its price. Any exception from the lookup is swallowed, and the map comes back with
     * just "premium".
     */
    private fun getParams(): MutableMap<String, Any> {
        val param = HashMap<String, Any>()

        param["premium"] = type

        try {
            if (payProductCode.isNotEmpty()) {
                val product = b_2.A(payProductCode)
                param["price"] = product.trial_price ?: product.price
            }
        } catch (e: Throwable) {
        }

        return param
    }

    /**
     * Feeds six fixed drawables to the banner. Each page loads its drawable id into the holder's
     * imageView via e.h.a.b_2, and addBannerLifecycleObserver registers this activity as the
     * banner's lifecycle owner.
     */
    private fun initBanner() {
        val bannerList = ArrayList<Int>()
        bannerList.add(R.drawable.vip_top_banner1)
        bannerList.add(R.drawable.vip_top_banner2)
        bannerList.add(R.drawable.vip_top_banner3)
        bannerList.add(R.drawable.vip_top_banner4)
        bannerList.add(R.drawable.vip_top_banner5)
        bannerList.add(R.drawable.vip_top_banner6)

        binding.banner.setAdapter(object : BannerImageAdapter<Int>(bannerList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                e.h.a.b_2.F(this@VipActivity3).o(data).i1(holder!!.imageView)
            }
        }).addBannerLifecycleObserver(this)
    }

    /**
     * Stores the binding before returning its root, so later callbacks can use binding.
     */
    override fun getBindView(): View {
        binding = ActivityVip3Binding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The pay rows set the method explicitly and then let changePayType apply any restriction from
     * the current product. The buy and user-text clicks pass the clicked view to d_2.a together
     * with their action.
     */
    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener {
            closePage()
        }

        binding.rlWx.setOnClickListener {
            currPayTypeIsWx = true
            changePayType()
        }

        binding.rlAli.setOnClickListener {
            currPayTypeIsWx = false
            changePayType()
        }

        binding.rlBuy.setOnClickListener {
            d_2.a(it) {
                clickBuy()
            }
        }

        binding.tvUser.setOnClickListener {
            d_2.a(it) {
                q0.q()
            }
        }
    }

    override fun initParams() {
        super.initParams()
        intent.getStringExtra("type").also { type = it ?: "" }
    }

    /**
     * Suspends while loading price data. When a_2.b() is empty it calls b_2.B() and reads a_2.b()
     * again, then parses the result with a0.a. Any exception in the whole body prints a message
     * and finishes the activity, including a parse failure or an empty product list reaching
     * clickItem(0).
     */
    private suspend fun initPrice() {
        try {
            if (a_2.b().isEmpty()) {
                b_2.B()
            }
            val priceString = a_2.b()
            val priceBean = a0.a(priceString, ProductListResponseData::class.java)

            maxTime = priceBean.category_discount_expire_in

            // If g_2.j() is negative, g_2.X() is called first, so the comparison below uses
            // whatever j() returns afterwards.
            val exp = g_2
            if (exp.j() < 0) exp.X()

            allPrices.clear()
            // Picks primaries when more than category_discount_expire_in has passed since g_2.j(),
            // otherwise discounts. Example: j() = 1,000,000, now = 1,005,000 and expire_in = 3,000
            // gives 5,000 > 3,000, so primaries are shown.
            if (System.currentTimeMillis() - exp.j() > priceBean.category_discount_expire_in) {
                allPrices.addAll(priceBean.primaries)
            } else {
                allPrices.addAll(priceBean.discounts)
            }

            // Both rows are cleared before rebuilding, so a repeated call does not append
            // duplicate cards and child indexes keep matching allPrices.
            binding.llPriceContain.removeAllViews()
            binding.llPriceContainFloat.removeAllViews()

            // Three cards share the width. If q0.v() returned 1080 and q0.g(40) returned 120,
            // itemWidth = (1080 - 120) / 3 = 320 and itemHeight = 320 * 1.385 = 443 after
            // truncation.
            val itemWidth = ((q0.v() - q0.g(40)) / 3f).toInt()
            val itemHeight = (itemWidth * 1.385f).toInt()

            allPrices.forEachIndexed { index, productInfo ->
                run {
                    val itemBind = ItemVipProductBinding.inflate(layoutInflater)

                    itemBind.tvName.text = productInfo.name
                    itemBind.tvPrice.text = productInfo.title

                    itemBind.tvNowPrice.text = productInfo.desc2
                    itemBind.tvOriginPrice.text = productInfo.desc
                    itemBind.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

                    // tvPriceEnd shows desc4 only when a_2.c() is "inductive_price"; otherwise it
                    // is removed from the layout.
                    if (a_2.c() == "inductive_price") {
                        itemBind.tvPriceEnd.text = productInfo.desc4
                    } else {
                        itemBind.tvPriceEnd.visibility = View.GONE
                    }

                    // The lambda captures this card's index, so clicking the matching card in
                    // either row selects the same product.
                    itemBind.root.setOnClickListener {
                        clickItem(index)
                    }

                    val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
                    // Only the second card gets side margins of q0.g(10), which spaces the middle
                    // card from its neighbours in a three-card row.
                    if (index == 1) {
                        layoutParams.leftMargin = q0.g(10)
                        layoutParams.rightMargin = q0.g(10)
                    }

                    binding.llPriceContain.addView(itemBind.root, layoutParams)
                }
            }

            // A second, identical build for the floating row, which initSize shows once the page
            // is scrolled far enough.
            allPrices.forEachIndexed { index, productInfo ->
                run {
                    val itemBind = ItemVipProductBinding.inflate(layoutInflater)

                    itemBind.tvName.text = productInfo.name
                    itemBind.tvPrice.text = productInfo.title

                    itemBind.tvOriginPrice.text = productInfo.desc
                    itemBind.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

                    itemBind.tvNowPrice.text = productInfo.desc2

                    if (a_2.c() == "inductive_price") {
                        itemBind.tvPriceEnd.text = productInfo.desc4
                    } else {
                        itemBind.tvPriceEnd.visibility = View.GONE
                    }

                    itemBind.root.setOnClickListener {
                        clickItem(index)
                    }

                    val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
                    if (index == 1) {
                        layoutParams.leftMargin = q0.g(10)
                        layoutParams.rightMargin = q0.g(10)
                    }

                    binding.llPriceContainFloat.addView(
                        itemBind.root,
                        layoutParams
                    )
                }
            }

            // Selecting the first product sets currProductCode before changePayType runs in
            // initView. The handler loop starts only here, once maxTime is set.
            clickItem(0)
            e0.c("app_premium_page_show", getParams())
            e0.b("normal_premium_page_show")
            handler.sendEmptyMessage(1)
        } catch (e: Throwable) {
            println("qglog initPrice error ${e.message}")
            finish()
        }
    }

    /**
     * Sizes the images against q0.v() and wires the scroll fade. With q0.v() = 1080 the banner is
     * 1080 by 1080 / 1.385 = 779. With q0.g(20) = 60, the comment image is 1020 by 2346 and the
     * func image is 1020 by 1313.
     */
    private fun initSize() {
        val layoutParams: ViewGroup.LayoutParams = binding.banner.layoutParams
        layoutParams.width = q0.v()
        layoutParams.height = (q0.v() / 1.385f).toInt()
        binding.banner.layoutParams = layoutParams

        val commentLayoutParams = binding.ivComment.layoutParams
        commentLayoutParams.width = q0.v() - q0.g(20)
        commentLayoutParams.height = (commentLayoutParams.width * 2.3f).toInt()
        binding.ivComment.layoutParams = commentLayoutParams

        e.h.a.b_2.F(this).o(R.drawable.comment_img_vip_v4).i1(binding.ivComment)

        val ivFunLp = binding.ivFunc.layoutParams
        ivFunLp.width = q0.v() - q0.g(20)
        ivFunLp.height = (ivFunLp.width * 1.288).toInt()
        binding.ivFunc.layoutParams = ivFunLp

        e.h.a.b_2.F(this).o(R.drawable.rights_img_startvip).i1(binding.ivFunc)

        // This is the scroll distance at which the top bar becomes fully opaque and the floating
        // row appears: banner height plus q0.g(20) minus q0.g(70). With 779, 60 and 210 that is
        // 629, so scrollY 314 gives an alpha of about 0.5, and scrollY 629 or more shows the
        // floating row.
        val showFloatLevel = layoutParams.height + q0.g(20) - q0.g(70)
        binding.rlTopBg.alpha = 0f
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val curScrollY = binding.scrollView.scrollY
            val percent = curScrollY / showFloatLevel.toFloat()
            binding.rlTopBg.alpha = percent

            if (percent >= 1f) {
                binding.llPriceContainFloat.visibility = View.VISIBLE
            } else {
                binding.llPriceContainFloat.visibility = View.GONE
            }
        }
    }

    /**
     * Registered as not exported, so other apps cannot deliver to wxPayReceiver. Registration
     * happens only after initPrice finishes, and onDestroy tolerates the case where it never ran.
     */
    private fun initWxReceiver() {
        val filter = IntentFilter()
        filter.addAction("wxPaySucc")
        filter.addAction("wxPayErr")
        ContextCompat.registerReceiver(this, wxPayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Logs the failure, plus popup-specific events when the attempt came from DiscountDialog3, and
     * passes the pay_fail string to p0.c. The screen stays open and the buy button still works.
     */
    private fun payFail() {
        e0.c("app_user_pay_fail", getParams())
        if (isPopup) {
            e0.c("app_user_pay_fail_popup", getParams())
            e0.b("normal_user_pay_fail_popup")
        }

        p0.c(getString(R.string.pay_fail))
    }

    /**
     * Logs the success events. It then logs extra_event too, when the product's report_event is
     * not false and its extra_event is non-empty; a failed lookup, including a null
     * currProductCode, is ignored. The product name goes to i_2.p, the pay_succ string goes to
     * p0.c, and the screen finishes.
     */
    private fun payOk() {
        e0.c("app_user_pay_success", getParams())
        e0.b("normal_premium_pay_success")

        if (isPopup) {
            e0.c("app_user_pay_success_popup", getParams())
            e0.b("normal_user_pay_success_popup")
        }

        try {
            val productInfo = b_2.A(currProductCode!!)
            if (productInfo.report_event != null && !productInfo.report_event!!) {
            } else if (!productInfo.extra_event.isNullOrEmpty()) {
                e0.c(productInfo.extra_event!!, getParams())
                if (productInfo.extra_event == "app_user_pay_success_trial") {
                }
            }
        } catch (e: Throwable) {
        }

        currProductName?.also {
            i_2.p(it)
        }

        p0.c(getString(R.string.pay_succ))
        finish()
    }

    /**
     * Applies the current product's support_method. Both pay rows are hidden first. "alipay" or
     * "wechat" forces currPayTypeIsWx and leaves both rows hidden, while any other value shows
     * both rows and keeps the current choice. Does nothing when currProductCode is null or empty.
     */
    private fun showPayMethod() {
        currProductCode.let {
            if (it != null && it.isNotEmpty()) {
                val productInfo = b_2.A(it)
                val supportMethod = productInfo.support_method

                binding.rlWx.visibility = View.GONE
                binding.rlAli.visibility = View.GONE

                if (supportMethod == "alipay") {
                    currPayTypeIsWx = false
                } else if (supportMethod == "wechat") {
                    currPayTypeIsWx = true
                } else {
                    binding.rlWx.visibility = View.VISIBLE
                    binding.rlAli.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Creates an order with b_2.o("alipay", code) while a loading dialog is up. If result.f() is
     * true, PayTask.payV2 runs with result.g() on Dispatchers.IO because it blocks until the
     * payment flow returns. Only the status "9000" reaches b_2.G(result.h()), whose return decides
     * between payOk and payFail. A "vip" result.h() passes a fixed message to p0.c and finishes
     * without payFail; every other path ends in payFail.
     */
    private fun startAliPay() {
        if (currProductCode == null) return

        launch {
            val payLoadDialog = PayLoadingDialog()
            payLoadDialog.show(supportFragmentManager, "")

            var flag = false // 判断是否支付成功
            val result = b_2.o("alipay", currProductCode!!)
            payLoadDialog.dismiss()

            if (result.f()) {
                val resultStatus = withContext(Dispatchers.IO) {
                    val alipay = PayTask(this@VipActivity3)
                    val payResult = alipay.payV2(result.g(), true)
                    val payResult1 = PayResult(payResult)
                    return@withContext payResult1.resultStatus
                }

                println("qglog resultStatus=$resultStatus")

                if (TextUtils.equals(resultStatus, "9000")) {
                    flag = b_2.G(result.h())
                }
            } else if (result.h() == "vip") {
                p0.c("您已经是VIP会员，无需重复购买")
                finish()
                return@launch
            }

            if (flag) {
                payOk()
            } else {
                payFail()
            }
        }
    }

    /**
     * Pulses the buy button from scale 1 to 0.95 and back over 600 ms, restarting until stopAnim
     * cancels it.
     */
    private fun startAnim() {
        animator = ValueAnimator.ofFloat(1f, 0.95f, 1f).setDuration(600)
        animator!!.addUpdateListener {
            val value: Float = it.animatedValue as Float
            binding.rlBuy.scaleX = value
            binding.rlBuy.scaleY = value
        }
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.repeatMode = ValueAnimator.RESTART
        animator!!.start()
    }

    /**
     * The entry point for both the buy button and the discount dialog. When s.c() is true and
     * i_2.c() is false, it calls d0.f() and stops without paying. Otherwise it copies
     * currProductCode into payProductCode so later getParams calls carry the price. If
     * currProductCode is null, the !! throws inside the try, payProductCode keeps its old value,
     * and both pay starters then return early.
     */
    private fun startPay(isPopup: Boolean = false) {
        this.isPopup = isPopup

        if (s.c() && !i_2.c()) {
            d0.f()
            return
        }

        try {
            payProductCode = currProductCode!!
            val productInfo = b_2.A(payProductCode)
            // app_user_click_pay_trial is logged only when report_event is not false and
            // extra_event is "app_user_pay_success_trial".
            if (productInfo.report_event != null && !productInfo.report_event!!) {
            } else if (!productInfo.extra_event.isNullOrEmpty()) {
                if (productInfo.extra_event == "app_user_pay_success_trial") {
                    e0.b("app_user_click_pay_trial")
                }
            }
        } catch (e: Throwable) {
        }

        startPayNext()
    }

    /**
     * Dispatches on currPayTypeIsWx as it was left by the last row click, by showPayMethod or by
     * the discount dialog.
     */
    private fun startPayNext() {
        if (currPayTypeIsWx) {
            startWxPay()
        } else {
            startAliPay()
        }
    }

    /**
     * Requests a WeChat order with b_2.o("wechat", code) behind a loading dialog. On success it
     * stores "noErr" in c.a and result.h() in c.b, builds a PayReq from the JSON in result.g() and
     * sends it. The outcome then arrives later as a broadcast to wxPayReceiver, not here. A
     * missing JSON key throws and leads to payFail. Any failed result also leads to payFail,
     * except "vip", which passes a fixed message to p0.c and finishes.
     */
    private fun startWxPay() {
        if (currProductCode == null) return

        launch {
            val payLoadDialog = PayLoadingDialog()
            payLoadDialog.show(supportFragmentManager, "")

            var flag = true // 判断是否支付成功
            val productInfo = b_2.A(currProductCode!!)

            val result = b_2.o("wechat", currProductCode!!)
            payLoadDialog.dismiss()

            if (result.f()) {
                c.a = "noErr"
                c.b = result.h()
                val req = PayReq()
                val json: JSONObject
                try {
                    json = JSONObject(result.g())
                    req.appId = json.getString("appid")
                    req.partnerId = json.getString("partnerid")
                    req.prepayId = json.getString("prepayid")
                    req.nonceStr = json.getString("noncestr")
                    req.timeStamp = json.getString("timestamp")
                    req.packageValue = json.getString("package")
                    req.sign = json.getString("sign")

                    val api: IWXAPI = WXAPIFactory.createWXAPI(this@VipActivity3, "WX_APP_ID_PLACEHOLDER")
                    api.sendReq(req)
                } catch (e: Throwable) {
                    flag = false
                }
            } else if (result.h() == "vip") {
                p0.c("您已经是VIP会员，无需重复购买")
                finish()
                return@launch
            } else {
                flag = false
            }

            if (!flag) payFail()
        }
    }

    private fun stopAnim() {
        animator?.cancel()
    }

    /**
     * Runs setup in one coroutine so initPrice can suspend while later steps wait. changePayType
     * needs the product that initPrice selects, and the receiver and the animation start only
     * after prices load.
     */
    override fun initView() {
        super.initView()

        launch {
            initSize()
            initBanner()
            initPrice()
            changePayType()
            initWxReceiver()
            startAnim()
        }
    }

    /**
     * Logs the close event, cancels the animation and drops pending handler messages. The receiver
     * is unregistered inside a try because unregisterReceiver throws when the receiver was never
     * registered, as when the screen is destroyed before initWxReceiver runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        e0.c("app_user_close_premium_page", getParams())
        stopAnim()
        handler.removeCallbacksAndMessages(null)
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (e: Throwable) {
        }
    }

    /**
     * Back is consumed and routed to closePage, so leaving by back always goes through
     * DiscountDialog3; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
