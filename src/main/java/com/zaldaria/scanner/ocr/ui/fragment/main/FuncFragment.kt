/*
 * Function tab of MainActivity: a banner plus three tile sections (hot, file, measure), each laid
 * out two tiles to a row by addFuncRows. Every tile tap hands its type to clickMainFunc, which
 * sets the app mode and then either asks MainActivity for permissions or starts the function. The
 * tile lists use HomeFragment2.FuncItem because addFuncRows takes that type; this file's own
 * FuncItem only feeds the banner adapter.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

import android.view.View
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.FragmentFuncBinding
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.common.base.BaseFragment
import com.youth.banner.indicator.CircleIndicator

class FuncFragment : BaseFragment() {
    private lateinit var binding: FragmentFuncBinding

    class FuncItem(val imageRes: Int, val type: Int)

    private val bannerList = arrayListOf(
        FuncItem(R.drawable.home_banner_2, 12),
        FuncItem(R.drawable.home_banner_3, 8),
        FuncItem(R.drawable.home_banner_1, 5),
    )

    private val hotList = listOf(
        HomeFragment2.FuncItem(R.drawable.func_item_1, 1),
        HomeFragment2.FuncItem(R.drawable.func_item_3, 3),
        HomeFragment2.FuncItem(R.drawable.func_item_2, 2),
        HomeFragment2.FuncItem(R.drawable.func_item_5, 5),
        HomeFragment2.FuncItem(R.drawable.func_item_17, 17),
        HomeFragment2.FuncItem(R.drawable.func_item_20, 20),
    )

    /**
     * Three tiles give two rows, the second with its right slot left invisible.
     */
    private val fileList = listOf(
        HomeFragment2.FuncItem(R.drawable.func_item_4, 4),
        HomeFragment2.FuncItem(R.drawable.func_item_6, 6),
        HomeFragment2.FuncItem(R.drawable.func_item_18, 18),
    )

    /**
     * Eleven tiles give six rows, the last one half filled.
     */
    private val measureList = listOf(
        HomeFragment2.FuncItem(R.drawable.func_item_8, 8),
        HomeFragment2.FuncItem(R.drawable.func_item_9, 9),
        HomeFragment2.FuncItem(R.drawable.func_item_14, 14),
        HomeFragment2.FuncItem(R.drawable.func_item_15, 15),
        HomeFragment2.FuncItem(R.drawable.func_item_7, 7),
        HomeFragment2.FuncItem(R.drawable.func_item_10, 10),
        HomeFragment2.FuncItem(R.drawable.func_item_11, 11),
        HomeFragment2.FuncItem(R.drawable.func_item_12, 12),
        HomeFragment2.FuncItem(R.drawable.func_item_13, 13),
        HomeFragment2.FuncItem(R.drawable.func_item_16, 16),
        HomeFragment2.FuncItem(R.drawable.func_item_19, 19),
    )

    override fun getBindView(): View {
        binding = FragmentFuncBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.banner.setAdapter(FuncBannerAdapter(this, bannerList))
            .addBannerLifecycleObserver(this).setIndicator(CircleIndicator(App.context))
        // Each section's container is emptied before it is filled, so initView can run again
        // without doubling rows.
        addFuncRows(binding.llHotFunc, hotList) { clickFunc(it) }
        addFuncRows(binding.llFileFunc, fileList) { clickFunc(it) }
        addFuncRows(binding.llMeasureFunc, measureList) { clickFunc(it) }
    }

    // the tiles hold no account state: nothing to refresh
    fun resumeData() {
    }

    /**
     * Does nothing when the fragment is detached or hosted by anything but MainActivity.
     */
    fun clickFunc(type: Int) {
        clickMainFunc(activity as? MainActivity ?: return, type)
    }
}
