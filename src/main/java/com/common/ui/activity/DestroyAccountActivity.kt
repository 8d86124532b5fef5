/*
 * Runs the first step of account deletion. Its next button checks that the account has a stored
 * phone number. If one is present it opens DestroyAccountNextActivity, where a verification code
 * is sent to that number. If not, a toast asks the user to bind a phone first.
 */
package com.common.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.common.AppContext
import com.common.click
import com.common.base.MyBaseActivity
import com.common.config.AccountManager
import com.common.databinding.ActivityDestoryAccountBinding
import com.common.util.ToastUtils

class DestroyAccountActivity : MyBaseActivity() {

    private lateinit var binding: ActivityDestoryAccountBinding

    override fun getBindView(): View {
        binding = ActivityDestoryAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvNext.setOnClickListener {
            // The phone check and the navigation run inside the click extension, not directly in
            // the listener.
            it.click {
                // An account can only be destroyed once a phone number is bound
                if (TextUtils.isEmpty(AccountManager.getUserPhone())) {
                    // The user stays on this screen, because the next step needs a number to send
                    // the code to.
                    ToastUtils.show("请先绑定手机号码")
                } else {
                    // The Intent carries no data, since the next screen reads the phone from
                    // AccountManager itself.
                    startActivity(Intent(AppContext.context, DestroyAccountNextActivity::class.java))
                }
            }
        }
    }


}
