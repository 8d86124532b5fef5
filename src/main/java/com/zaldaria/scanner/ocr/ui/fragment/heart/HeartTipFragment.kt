/*
 * Shows one of three tip step panels, picked by the index given at construction, in a fragment
 * whose view is inflated from its binding.
 */
package com.zaldaria.scanner.ocr.ui.fragment.heart

import android.view.View
import com.zaldaria.scanner.ocr.databinding.FragmentHeartTipBinding
import com.common.base.BaseFragment

class HeartTipFragment(private val index: Int) : BaseFragment() {

    private lateinit var binding: FragmentHeartTipBinding
    /**
     * Android recreates fragments through a no-argument constructor, and this one falls back to
     * the first step.
     */
    constructor() : this(0)

    override fun getBindView(): View {
        binding = FragmentHeartTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        // Index 0, 1 and 2 each show a single panel, and any other value hides all three.
        binding.llStep1.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.scrollStep2.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.scrollStep3.visibility = if (index == 2) View.VISIBLE else View.GONE


    }
}
