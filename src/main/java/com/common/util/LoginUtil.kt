/*
 * Starts login only for a user who is not logged in. When one-tap is disabled it opens
 * LoginActivity directly; otherwise it runs FlyVerify's one-tap flow through TaskRunner, and
 * FastLoginCallback handles the outcome. A completed verification passes token, operator and
 * opToken to AccountRepository.loginWithToken and broadcasts the "loginSucc" action when that
 * returns true. Cancelling, failing or choosing another number closes the one-tap page and falls
 * back to LoginActivity.
 */
package com.common.util

import android.content.Intent
import cn.fly.verify.FlyVerify
import cn.fly.verify.VerifyCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.datatype.VerifyResult
import com.common.AppContext
import com.common.config.AccountManager
import com.common.config.TaskRunner
import com.common.config.TimeSync
import com.common.net.AccountRepository
import com.common.ui.activity.LoginActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 登陆操作
 */
object LoginUtil {

    @JvmStatic
    fun login() {
        if (AccountManager.isLoggedIn()) {
            return
        }

        LogUtil.log("开始登录")

        // 一键登录关闭时直接打开登录页
        if (!TimeSync.isOneTapEnabled()) {
            toLogin()
            return
        }

        fastLogin()
    }

    private fun fastLogin() {
        // The event and the verify call run inside TaskRunner.execute, not directly on the
        // caller's thread.
        TaskRunner.execute {
            fastLoginWrapper()
        }
    }

    private fun fastLoginWrapper() {
        MyEvent.event("app_1-tap_signin_page_show")

        FlyVerify.verify(FastLoginCallback())
    }

    private fun toLogin() {
        val intent = Intent(AppContext.context, LoginActivity::class.java)
        // AppContext.context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
        // start the login screen from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.context.startActivity(intent)
    }

    class FastLoginCallback : VerifyCallback<VerifyResult>() {

        override fun onComplete(data: VerifyResult) {
            // 自动关闭页面
            FlyVerify.finishOAuthPage()

            MyEvent.event("app_user_click_1-tap_signin")

            // The exchange runs in a coroutine. Only a true result sends the broadcast; on false
            // nothing is sent and no fallback page is opened.
            GlobalScope.launch {
                // 执行异步任务
                val accountRepository = AccountRepository
                val token = data.token
                val operator = data.operator
                val opToken = data.opToken
                val result = accountRepository.loginWithToken(token, operator, opToken)
                if (result) {
                    val intent = Intent("loginSucc")
                    AppContext.context.sendBroadcast(intent)
                }
            }
        }

        override fun onOtherLogin() {
            // 自动关闭页面
            FlyVerify.finishOAuthPage()

            MyEvent.event("app_user_click_other_phone")

            LogUtil.log("SecVerify", "onOtherLogin")
            LoginUtil.toLogin()
        }

        override fun onUserCanceled() {
            // 自动关闭页面
            FlyVerify.finishOAuthPage()
            LogUtil.log("SecVerify", "onUserCanceled")
            LoginUtil.toLogin()
        }

        override fun onFailure(e: VerifyException) {
            // 自动关闭页面
            FlyVerify.finishOAuthPage()
            LogUtil.log("SecVerify", "onFailure  " + e.message)
            LoginUtil.toLogin()
        }
    }
}
