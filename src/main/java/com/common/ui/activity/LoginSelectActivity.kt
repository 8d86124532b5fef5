/*
 * Shows the login-method choice screen: a close button, a consent toggle with links to the privacy
 * policy and user agreement, and WeChat or SMS login buttons. Both login paths check the consent
 * flag first, and if it is off a tip dialog opens whose agreement sets the flag and reruns the
 * same path. A receiver registered in initView for the "loginSucc" action shows a toast and closes
 * the screen, and onDestroy unregisters it.
 */
package com.common.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.common.AppContext
import com.common.R
import com.common.base.MyBaseActivity
import com.common.databinding.ActivityLoginSelectBinding
import com.common.dialog.LoginTipDialog
import com.common.util.LoginUtil
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 列举登陆的方式
 * */
class LoginSelectActivity : MyBaseActivity() {

    private lateinit var binding: ActivityLoginSelectBinding

    /**
     * Consent state starts false, is flipped by the agree row and is forced true by the tip
     * dialog; both login paths require it to be true.
     */
    private var isCheck = false

    override fun getBindView(): View {
        binding = ActivityLoginSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.llAgree.setOnClickListener {
            // Toggling keeps the tick icon in step with the flag, and the analytics event fires
            // only when the tap turns consent on.
            isCheck = !isCheck
            val resId = if (isCheck) R.drawable.ic_tick_checked else R.drawable.ic_tick_unchecked
            binding.ivTick.setImageResource(resId)
            if (isCheck) {
                MyEvent.trackEvent("user_click_agree_privacy")
            }
        }
        binding.tvPrivacy.setOnClickListener {
            ScreenUtils.openPrivacyPolicy()
        }
        binding.tvUser.setOnClickListener {
            ScreenUtils.openUserAgreement()
        }
        binding.rlWxLogin.setOnClickListener {
            MyEvent.trackEvent("user_click_wechat_login")
            clickWeChat()
        }
        binding.rlPhoneLogin.setOnClickListener {
            MyEvent.trackEvent("user_click_sms_login")
            clickPhone()
        }
    }

    override fun initView() {
        super.initView()
        MyEvent.trackEvent("login_choice_page_show")
        registerLogin()
    }

    private val loginBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            ToastUtils.show("登录成功")
            finish()
        }
    }

    private fun registerLogin() {
        try {
            // Errors are swallowed so a failed registration does not crash the screen;
            // unregisterLogin likewise ignores the error raised when the receiver is not
            // registered.
            registerReceiver(loginBroadcast, IntentFilter("loginSucc"))
        } catch (ex: Throwable) {
        }
    }

    private fun unregisterLogin() {
        try {
            unregisterReceiver(loginBroadcast)
        } catch (ex: Throwable) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterLogin()
    }

    private fun clickPhone() {
        if (!isCheck) {
            notCheckTip(false)
            return
        }
        // Closes this screen before handing off to LoginUtil.login for the SMS flow.
        finish()
        LoginUtil.login()
    }

    private fun clickWeChat() {
        if (!isCheck) {
            notCheckTip(true)
            return
        }
        // Only sends the authorization request; its result is not handled here, and this screen
        // closes only when the "loginSucc" broadcast arrives.
        val apiWx = WXAPIFactory.createWXAPI(AppContext.context, "YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "app_wechat"
        apiWx.sendReq(req)
    }

    private fun notCheckTip(isWx: Boolean) {
        // isWx picks which login path to rerun after the user agrees, so the original tap
        // continues without a second press.
        val dialog = LoginTipDialog(object : LoginTipDialog.CallBack {
            override fun onAgree() {
                isCheck = true
                binding.ivTick.setImageResource(R.drawable.ic_tick_checked)
                if (isWx) {
                    clickWeChat()
                } else {
                    clickPhone()
                }
            }
        })
        dialog.show(supportFragmentManager, "")
    }
}
