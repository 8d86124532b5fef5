/*
 * Gives dialogs a shared life cycle. onCreateView returns the subclass's view and can make a tap
 * on it close the dialog; onViewCreated then calls initView before initListener. onStart makes the
 * window transparent and full size. Coroutines launched on the dialog use its lifecycleScope, so
 * they are cancelled when the dialog is destroyed.
 */
package com.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the dialogs: the bound view fills the window; initView and initListener run once it is
 * created; launch {} runs on the main dispatcher and ends with the dialog.
 */
abstract class BaseDialog : DialogFragment(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    abstract fun getBindView(): View

    open fun initView() {
    }

    open fun initListener() {
    }

    // true: a tap on the root closes the dialog
    open fun clickRootCloseDialog(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getBindView runs on every view creation, so it must return a view without a parent each
        // time; reusing an attached view fails when it is added again.
        val root = getBindView()
        if (clickRootCloseDialog()) {
            root.setOnClickListener { dismiss() }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    /**
     * This is done in onStart because the dialog's window exists by then. The transparent
     * background leaves the layout to draw its own frame, and the full-size layout lets it cover
     * the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
