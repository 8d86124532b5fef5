/*
 * Builds the account and settings page: it shows login and VIP status, opens other screens from
 * its rows, and hosts an ad. initView sizes the banner, logs the page-show event and starts the ad
 * load. initListener wires each row, and most taps go through clickNoRepeat. The name and VIP
 * panels are refreshed on every onResume, and also through a one-shot broadcast receiver that is
 * registered when the user starts logging in from this page.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.FragmentMeBinding
import com.zaldaria.scanner.ocr.ui.activity.AccountActivity
import com.zaldaria.scanner.ocr.ui.activity.RemoveAdActivity
import com.zaldaria.scanner.ocr.ui.activity.ScannerModelApplyActivity
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.common.base.BaseFragment
import com.common.clickNoRepeat
import com.common.config.AccountManager
import com.common.config.ProductCache
import com.common.net.AccountRepository
import com.common.ui.activity.ContactActivity
import com.common.ui.activity.FeedbackActivity
import com.common.util.DateTimeUtils
import com.common.util.LoginUtil
import com.common.util.MyEvent
import com.common.util.VendorChecks
import com.common.util.dp
import com.common.util.getScreenWidth
import com.common.util.openPrivacyPolicy
import com.common.util.openUserAgreement
import com.norbenix.AdCallback
import com.norbenix.AdEvent
import com.norbenix.AdManager
import com.norbenix.AdRequest2
import kotlinx.coroutines.launch

class MeFragment : BaseFragment() {
    private lateinit var binding: FragmentMeBinding

    override fun getBindView(): View {
        binding = FragmentMeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        initSize()
        MyEvent.trackEvent("app_setting_page_show")
        showAd()

        // On Vivo devices the remove-ad row is hidden.
        if (VendorChecks.isVivo()) {
            binding.rlNoAd.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        resumeData()
    }

    override fun initListener() {
        super.initListener()

        binding.rlLogin.setOnClickListener {
            it.clickNoRepeat {
                // Logged-in users get no action here, so the receiver is only registered when a
                // login can actually begin.
                if (AccountManager.isLogin()) return@clickNoRepeat
                // The receiver is registered before the login starts, so it is listening when the
                // "loginSucc" broadcast arrives.
                App.context.registerReceiver(loginReceiver, IntentFilter("loginSucc"))
                LoginUtil.login()
            }
        }

        binding.llVip.setOnClickListener {
            // VIP users get no action, and no event is tracked for them.
            if (AccountManager.isVip()) return@setOnClickListener
            MyEvent.trackEvent("app_user_click_vip_card")
            LoginJumper.jump(activity, "")
        }

        binding.rlAccount.setOnClickListener {
            it.clickNoRepeat {
                startActivity(Intent(App.context, AccountActivity::class.java))
            }
        }

        binding.rlPrivacy.setOnClickListener {
            it.clickNoRepeat {
                openPrivacyPolicy()
            }
        }

        binding.rlUser.setOnClickListener {
            it.clickNoRepeat {
                openUserAgreement()
            }
        }

        binding.rlFeedBack.setOnClickListener {
            it.clickNoRepeat {
                MyEvent.trackEvent("app_user_click_lianxi")
                startActivity(Intent(App.context, FeedbackActivity::class.java))
            }
        }

        binding.rlEmail.setOnClickListener {
            it.clickNoRepeat {
                startActivity(Intent(App.context, ContactActivity::class.java))
            }
        }

        binding.rlNoAd.setOnClickListener {
            it.clickNoRepeat {
                startActivity(Intent(App.context, RemoveAdActivity::class.java))
            }
        }

        binding.rlModelApply.setOnClickListener {
            it.clickNoRepeat {
                startActivity(Intent(App.context, ScannerModelApplyActivity::class.java))
            }
        }
    }

    /**
     * The receiver handles a single broadcast: it unregisters itself and then refreshes the name
     * text, so each login attempt needs a fresh registration.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            App.context.unregisterReceiver(this)
            resetNameInfo()
        }
    }

    /**
     * This is public and may run before getBindView has set up binding, so it returns early until
     * binding exists.
     */
    fun resumeData() {
        if (!this::binding.isInitialized) return
        resetNameInfo()
        resetVipInfo()
    }

    /**
     * When logged out, the nickname is cleared and the second line shows a login prompt.
     */
    private fun resetNameInfo() {
        if (AccountManager.isLogin()) {
            binding.tv1.text = AccountManager.getNickname()
            binding.tv2.text = "" + AccountManager.getAccount()
        } else {
            binding.tv1.text = ""
            binding.tv2.text = "登录后,文档保存更安全"
        }
    }

    /**
     * Built with launch, so the fragment must be a CoroutineScope. All four panels are hidden
     * first, and then exactly one of not-VIP, normal VIP or lifetime VIP is shown.
     */
    private fun resetVipInfo() = launch {
        binding.rlNotVip.visibility = View.GONE
        binding.rlNormalVip.visibility = View.GONE
        binding.rlLifeTimeVip.visibility = View.GONE
        binding.llUpgradeVip.visibility = View.GONE
        if (AccountManager.isVip()) {
            // An expiry more than 50 years ahead counts as lifetime. 50*365*24*60*60 is
            // 1,576,800,000, which still fits in an Int, and the 1000L makes the product a Long of
            // 1,576,800,000,000 ms.
            if (AccountManager.getVipExpireTime() - System.currentTimeMillis() > 50 * 365 * 24 * 60 * 60 * 1000L) {
                //终身vip
                binding.rlLifeTimeVip.visibility = View.VISIBLE
            } else {


                // The product list is loaded only when the cached JSON is empty, before the last
                // bought code is looked up.
                if (ProductCache.json().isEmpty()) {
                    AccountRepository.instance.loadProducts()
                }
                val accountRepository = AccountRepository
                val code = AccountManager.getLastBuyVipCode()
                val product = accountRepository.getProductByCode(code)
                binding.rlNormalVip.visibility = View.VISIBLE
                binding.tvCurrNormalVipName.text = "" + product.desc3
                binding.tvNormalVipDate.text = "" + DateTimeUtils.formatChineseDate(AccountManager.getVipExpireTime())
            }
        } else {
            binding.rlNotVip.visibility = View.VISIBLE
        }
    }

    private fun initSize() {
        // The image width is the screen width minus 36.dp, and the height keeps a 2.12:1 ratio.
        // For example, a width of 972 gives a height of 972/2.12 = 458.49, truncated to 458.
        var layoutParams = binding.ivFunc.layoutParams
        layoutParams.width = getScreenWidth() - 36.dp
        layoutParams.height = (layoutParams.width / 2.12F).toInt()
        binding.ivFunc.layoutParams = layoutParams
    }

    private fun showAd() {
        // The ad renders into llAd under the "my_page" slot. The container is only shown once the
        // ad loads.
        AdManager.getInstance(App.context).loadAd(App.context, AdRequest2.Builder(App.context, "my_page").setContainer(binding.llAd).build(), object : AdCallback<AdEvent>() {
            override fun onAdLoaded(event: AdEvent) {
                binding.llAd.visibility = View.VISIBLE
            }

            override fun onAdClosed(event: AdEvent?) {
                super.onAdClosed(event)
                adClose()
            }

            override fun onAdFailed(event: AdEvent?) {
                super.onAdFailed(event)
                adClose()
            }
        })
    }

    /**
     * Used when the ad is closed and when it fails, so the slot takes no space after either
     * outcome.
     */
    private fun adClose() {
        binding.llAd.removeAllViews()
        binding.llAd.visibility = View.GONE
    }
}
