/*
 * Home tab: a banner, two large tiles for types 1 and 3, an eight-tile grid, and account widgets
 * that onResume refreshes from AccountManager and AccountRepository. Tile taps go through
 * clickMainFunc, shared with FuncFragment, which records the type on MainActivity and checks
 * location or general permissions before calling the MainActivity method for that type.
 * addFuncRows and bindTile build the two-per-row grids for both fragments.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.FragmentHome2Binding
import com.zaldaria.scanner.ocr.databinding.ItemHomeFuncBinding
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.RecognizeTypeActivity
import com.zaldaria.scanner.ocr.ui.activity.ScannerCountTypeActivity
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.common.base.BaseFragment
import com.common.config.AccountManager
import com.common.config.AppMode
import com.common.net.AccountRepository
import com.common.util.LoginUtil
import com.youth.banner.indicator.CircleIndicator

class HomeFragment2 : BaseFragment() {
    private lateinit var binding: FragmentHome2Binding

    class FuncItem(val imageRes: Int, val type: Int)

    private val bannerList = arrayListOf(
        FuncItem(R.drawable.home_banner_1, 5),
        FuncItem(R.drawable.home_banner_2, 12),
        FuncItem(R.drawable.home_banner_3, 8),
    )

    /**
     * Types 1 and 3 are left out here because they sit on ivRightTop and ivRightBottom; eight
     * tiles make four full rows.
     */
    private val funcList = listOf(
        FuncItem(R.drawable.func_item_2, 2),
        FuncItem(R.drawable.func_item_4, 4),
        FuncItem(R.drawable.func_item_20, 20),
        FuncItem(R.drawable.func_item_6, 6),
        FuncItem(R.drawable.func_item_17, 17),
        FuncItem(R.drawable.func_item_18, 18),
        FuncItem(R.drawable.func_item_5, 5),
        FuncItem(R.drawable.func_item_7, 7),
    )

    override fun getBindView(): View {
        binding = FragmentHome2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.banner.setAdapter(HomeBannerAdapter(this, bannerList))
            .addBannerLifecycleObserver(this).setIndicator(CircleIndicator(App.context))
        binding.ivRightTop.setImageResource(R.drawable.func_item_1)
        binding.ivRightBottom.setImageResource(R.drawable.func_item_3)
        addFuncRows(binding.llFunc, funcList) { clickFunc(it) }
    }

    override fun initListener() {
        super.initListener()
        binding.ivRightTop.setOnClickListener { clickFunc(1) }
        binding.ivRightBottom.setOnClickListener { clickFunc(3) }
        binding.tvMoreFunc.setOnClickListener { (activity as? MainActivity)?.clickTab(2) }
        // The empty entrance and the default isFree = false reach BuyUtil.buy as isEnterMain =
        // false.
        binding.ivVip.setOnClickListener { LoginJumper.jump(activity, "") }
        binding.ivLoginTip.setOnClickListener { LoginUtil.login() }
        // Only hides the ad container; nothing in this file shows it again.
        binding.ivAdClose.setOnClickListener { binding.adContain.visibility = View.GONE }
    }

    override fun onResume() {
        super.onResume()
        resumeData()
    }

    fun resumeData() {
        // resumeData is public, so it can be called before getBindView has set binding; it then
        // returns without touching views.
        if (!this::binding.isInitialized) return
        binding.tvUserID.text = "ID:" + AccountRepository.getUserId().device_id
        // Re-read on every resume, so coming back from buying or signing in hides the VIP and
        // login prompts.
        binding.ivVip.visibility = if (AccountManager.isVip()) View.GONE else View.VISIBLE
        binding.ivLoginTip.visibility = if (AccountManager.isLogin()) View.GONE else View.VISIBLE
    }

    fun clickFunc(type: Int) {
        clickMainFunc(activity as? MainActivity ?: return, type)
    }
}

/**
 * Lays the tiles out two to a row (ItemHomeFuncBinding); an odd last tile leaves the right one
 * empty.
 */
internal fun BaseFragment.addFuncRows(container: android.widget.LinearLayout, items: List<HomeFragment2.FuncItem>, click: (Int) -> Unit) {
    container.removeAllViews()
    // Walks even indices: five items run i = 0, 2, 4, giving three rows, and the row for i = 4 has
    // no item at 5.
    for (i in items.indices step 2) {
        // attachToRoot is true, so the row is already inside container and needs no addView.
        val row = ItemHomeFuncBinding.inflate(layoutInflater, container, true)
        bindTile(row.ivLeft, items[i], click)
        if (i + 1 < items.size) {
            bindTile(row.ivRight, items[i + 1], click)
        } else {
            // INVISIBLE, unlike GONE, keeps the empty slot's space in the row's layout.
            row.ivRight.visibility = View.INVISIBLE
        }
    }
}

private fun bindTile(view: ImageView, item: HomeFragment2.FuncItem, click: (Int) -> Unit) {
    view.setImageResource(item.imageRes)
    // The listener captures the item, so a tap reports its type, not its position.
    view.setOnClickListener { click(item.type) }
}

/**
 * A function tile's tap: the type (an AppMode mode) goes to MainActivity.funcType, the permissions
 * it needs are asked for (MainActivity then dispatches in onRequestPermissionsResult), else the
 * function starts as MainActivity dispatches it.
 */
internal fun clickMainFunc(main: MainActivity, type: Int) {
    // The mode is set before any permission check, so it holds even when the tap ends in a
    // permission request.
    AppMode.setMode(type)
    main.funcType = type
    main.api = ""
    // Types 12 and 13 need only location permission and return here, never reaching permissionOk.
    if (type == 12 || type == 13) {
        if (!main.locationPermissionOk()) {
            main.requestLocationPermission()
        } else if (type == 12) {
            main.clickMapArea()
        } else {
            main.clickGpsArea()
        }
        return
    }
    // On a missing permission nothing starts now; funcType, stored above, keeps the choice for
    // that later step.
    if (!main.permissionOk()) {
        main.requestPermission()
        return
    }
    // Types without a branch here, such as 1, 2, 3, 4, 6, 7 and 18 from the tile lists, fall
    // through to jumpCamera(type).
    when (type) {
        20 -> main.clickCard()
        19 -> main.clickScanAge()
        14 -> main.clickArRoom()
        15 -> main.clickArVolume()
        8 -> main.clickArLine()
        9 -> main.clickArArea()
        5 -> main.startActivity(Intent(App.context, ScannerCountTypeActivity::class.java))
        17 -> main.startActivity(Intent(App.context, RecognizeTypeActivity::class.java))
        10 -> main.clickScanHeight()
        11 -> main.clickScanArea()
        16 -> main.clickHeartRate()
        else -> main.jumpCamera(type)
    }
}
