/*
 * Shows a contact screen built from view binding. Its close button finishes the activity, and its
 * copy button puts a fixed support address on the clipboard through ClipboardHelper.
 */
package com.common.ui.activity

import android.view.View
import com.common.base.MyBaseActivity
import com.common.databinding.ActivityContactBinding
import com.common.util.ClipboardHelper

class ContactActivity: MyBaseActivity() {

    /**
     * Set in getBindView, and initListener needs it to be set already.
     */
    private lateinit var bindView: ActivityContactBinding

    override fun getBindView(): View {
        bindView = ActivityContactBinding.inflate(layoutInflater)
        return bindView.root
    }

    override fun initListener() {
        bindView.ivClose.setOnClickListener {
            finish()
        }

        bindView.tvCopy.setOnClickListener {
            ClipboardHelper.copy("support@contact.example")
        }
    }


}
