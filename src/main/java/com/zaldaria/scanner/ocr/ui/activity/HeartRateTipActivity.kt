/*
 * Shows a three-page heart-rate tip walkthrough in a ViewPager2, with three dot indicators and a
 * next button that follow the current page. initView builds HeartTipFragment instances 0 to 2 and
 * serves them through a FragmentStateAdapter. initListener then keeps the dots and the button
 * label in step with each page selection. The next button moves forward one page, or finishes the
 * activity on the last page. The close icon finishes it at once, and both clicks go through
 * ClickUtils.click with small function objects that hold the activity.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityHeartRateTipBinding
import com.zaldaria.scanner.ocr.ui.fragment.heart.HeartTipFragment
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.util.MyEvent

class HeartRateTipActivity : MyBaseActivity() {
    private lateinit var binding: ActivityHeartRateTipBinding
    override fun getBindView(): View {
        binding = ActivityHeartRateTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The adapter reads only this list: getItemCount returns its size and createFragment
        // returns the prebuilt instance at that position, so positions 0, 1 and 2 map to
        // HeartTipFragment(0), (1) and (2).
        val fragments = ArrayList(arrayListOf(
            HeartTipFragment(0),
            HeartTipFragment(1),
            HeartTipFragment(2)
        ))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }
        MyEvent.trackEvent("impulse_user_click_guide")
    }

    override fun initListener() {
        super.initListener()
        // The hard-coded indices 0, 1 and 2 below assume exactly three pages, matching the list
        // built in initView.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.point1.setBackgroundResource(if (position == 0) R.drawable.heart_point_select else R.drawable.heart_point_default)
                binding.point2.setBackgroundResource(if (position == 1) R.drawable.heart_point_select else R.drawable.heart_point_default)
                binding.point3.setBackgroundResource(if (position == 2) R.drawable.heart_point_select else R.drawable.heart_point_default)
                // Only position 2, the last page, gets the finishing label, which matches the
                // finish branch in NextClickAction.
                binding.tvNext.text = if (position == 2) "知道了" else "下一步"
            }


        })
        binding.ivClose.setOnClickListener {
            ClickUtils.click(it,FinishClickAction(this))
        }
        binding.tvNext.setOnClickListener {
            ClickUtils.click(it, NextClickAction(this))
        }
    }
    private class NextClickAction(private val activity: HeartRateTipActivity) : () -> Unit {
        override fun invoke() {
            goToNextPage()
        }

        private fun goToNextPage() {
            val currentItem = activity.binding.viewPager.currentItem
            // On position 2 a tap closes the screen. Otherwise the current item goes from 0 to 1
            // or from 1 to 2, and that change fires onPageSelected, which updates the dots and the
            // label.
            if (currentItem == 2) {
                activity.finish()
            } else {
                activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem + 1;
            }
        }
    }
    private class FinishClickAction(private val activity: HeartRateTipActivity) : () -> Unit {
        override fun invoke() {
            finishActivity()
        }

        private fun finishActivity() {
            activity.finish()
        }
    }
}
