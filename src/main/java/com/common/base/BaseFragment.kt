/*
 * Follows the same flow as BaseDialog without the window settings: onCreateView returns
 * getBindView(), and onViewCreated runs initView before initListener. The coroutine scope follows
 * the fragment's lifecycle, not its view's, so launched work can outlive a destroyed view while
 * the fragment itself remains.
 */
package com.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the fragments: the bound view is the fragment's view; initView and initListener run once
 * it is created; launch {} runs on the main dispatcher.
 */
abstract class BaseFragment : Fragment(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    abstract fun getBindView(): View

    open fun initView() {
    }

    open fun initListener() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = getBindView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }
}
