/*
 * Shows a tabbed picker of scan-count categories, with each category as a ScannerCountTypeFragment
 * page in a ViewPager under a MagicIndicator tab strip. initView reads the category JSON from
 * ScanCountStore, fetching it through AccountRepository first when the store is empty. It then
 * fills titles and passes the parsed response to initTab, which builds the fragments, the pager
 * adapter and the navigator. The titles and fragments lists must stay index-aligned, so both skip
 * categories titled "home". Pressing Enter in the search box sends its trimmed text to every
 * fragment through resumeData.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.ActivityScannerCountTypeBinding
import com.zaldaria.scanner.ocr.ui.fragment.type.ScannerCountTypeFragment
import com.zaldaria.scanner.ocr.ui.view.DurationScroller
import com.zaldaria.scanner.ocr.ui.view.TabTitleView
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.bean.ScanCountTypeResponse
import com.common.config.ScanCountStore
import com.common.net.AccountRepository
import com.common.util.JsonParser
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ScannerCountTypeActivity : MyBaseActivity() {
    private lateinit var binding: ActivityScannerCountTypeBinding
    /**
     * Tab labels in category order without "home" entries; tab i must label fragments[i], which
     * initTab builds with the same filter.
     */
    private val titles = arrayListOf<String>()
    val fragments = arrayListOf<ScannerCountTypeFragment>()

    override fun getBindView(): View {
        binding = ActivityScannerCountTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Runs in a coroutine: if the data is still empty after the fetch, or if parsing or
        // initTab throws, the screen finishes instead of showing an empty pager.
        launch {
            if (ScanCountStore.instance.getScanCountData().isEmpty()) {
                AccountRepository.instance.fetchData("count")
            }
            val scanCountStoreData = ScanCountStore.instance.getScanCountData()
            if (scanCountStoreData.isEmpty()) {
                finish()
                return@launch
            }
            try {
                val fromJson =
                    JsonParser.fromJson(scanCountStoreData, ScanCountTypeResponse::class.java)
                fromJson.categories.forEach {
                    if (it.title != "home") {
                        titles.add(it.title)
                    }
                }
                initTab(fromJson)
            } catch (e: Throwable) {
                finish()
            }
        }

        // Sent as soon as initView runs, without waiting for the coroutine above to load or fail.
        MyEvent.trackEvent("scancount_type_page_show")
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvModelApply.setOnClickListener {
            ClickUtils.click(it) {
                startActivity(
                    Intent(
                        App.context,
                        ScannerModelApplyActivity::class.java
                    )
                )
            }
        }
        // The tip is visible only when the box is empty and unfocused; any non-blank text hides it
        // whatever the focus.
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            val visibility =
                if (binding.etInput.text.toString().trim().isNotEmpty()) View.GONE
                else if (hasFocus) View.GONE else View.VISIBLE
            binding.tvSearchTip.visibility = visibility
        }
        binding.etInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down Enter is consumed, and it triggers one search; the matching
                // key-up falls through and returns false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    fragments.forEach {
                        val query = binding.etInput.text.toString().trim()
                        it.resumeData(query)
                    }
                    return true
                }
                return false
            }
        })
    }

    private fun initTab(fromJson: ScanCountTypeResponse) {
        fragments.clear()
        // count is the index in the full categories list, so skipped "home" entries shift it: for
        // [home, A, B] the pages receive 1 and 2 while sitting at pager positions 0 and 1.
        for (count in 0 until fromJson.categories.size) {
            if (fromJson.categories[count].title != "home") {
                fragments.add(ScannerCountTypeFragment(count, fromJson))
            }
        }
        // ViewPager 初始化渲染之前，改变滚动速率
        try {
            // Replaces the pager's private scroller with a DurationScroller set to 1000 before the
            // adapter is attached. If the reflection fails, the default scroller stays and the
            // error is ignored.
            val viewPagerField = ViewPager::class.java.getDeclaredField("mScroller")
            viewPagerField.isAccessible = true
            val scroller = DurationScroller(App.context)
            scroller.setDuration(1000)
            viewPagerField.set(binding.viewPager, scroller)
        } catch (e: Throwable) {
        }

        // Page count and items come from fragments, so the pager and the tab strip agree only
        // while fragments and titles filter the same categories.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        val commonNavigator = CommonNavigator(App.context)
        // 设置页签宽度自适应
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val titleView = TabTitleView(context)
                titleView.setTitle(titles[i])
                titleView.setOnClickListener {
                    // ViewPager 和 Indicator 联动
                    binding.viewPager.currentItem = i
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth of 20dp rather than at
                    // the title's width.
                    this.mode = LinePagerIndicator.MODE_EXACTLY
                    // 线条颜色
                    this.setColors(Color.parseColor("#EFCA02"))
                    // 线条宽度
                    this.lineWidth = ScreenUtils.dp2px(20).toFloat()
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator

        // Forwards the pager's scroll and selection events to the indicator so swipes move the
        // highlight; the title click listeners handle the opposite direction.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

}
