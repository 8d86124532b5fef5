package com.common.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Base of every screen: onCreate runs initParams, sets the bound view, then initView and
 * initListener; launch {} runs on the main dispatcher and ends with the screen.
 */
abstract class MyBaseActivity : AppCompatActivity(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        setContentView(getBindView())
        initView()
        initListener()
    }

    abstract fun getBindView(): View

    open fun initParams() {
    }

    open fun initView() {
    }

    open fun initListener() {
    }
}
