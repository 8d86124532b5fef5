/*
 * Runs a fixed onCreate sequence for every screen: optional navigation bar colour, optional cutout
 * avoidance, then initParams, setContentView with the subclass's view, initView and initListener.
 * Subclasses change this by overriding the hooks, not onCreate. Coroutines launched on the
 * activity use its lifecycleScope.
 */
package com.common.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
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
        if (needChangeBottomColor()) {
            // bottomColor is read only when needChangeBottomColor returns true, and it is applied
            // before any content is set.
            window.navigationBarColor = bottomColor()
        }
        // layoutInDisplayCutoutMode exists only from API 28, the level checked here; NEVER keeps
        // the window out of the cutout area.
        if (noCutScreen() && Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        }
        // initParams runs before getBindView, so values it sets can shape the view. initView comes
        // after setContentView, so the views it touches are already attached.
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

    // the navigation bar's colour, for screens whose needChangeBottomColor() is true
    open fun bottomColor(): Int = Color.WHITE

    open fun needChangeBottomColor(): Boolean = false

    // true: the screen keeps out of the display cutout
    open fun noCutScreen(): Boolean = false
}
