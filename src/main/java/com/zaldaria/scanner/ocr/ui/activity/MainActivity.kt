/*
 * Hosts the app's four bottom tabs and routes feature launches through permission and membership
 * checks. clickTab restyles the tab icons and labels, then passes one of four long-lived fragments
 * to switchContent, which hides the current one and adds or shows the new one so each keeps its
 * state. onNewIntent stores a pending tab and rating flag, and the next resume applies them;
 * resume then waits for login before it refreshes account data, each fragment, and the delayed
 * rating and coupon dialogs. Callers set funcType (and api) before requesting permissions, and
 * onRequestPermissionsResult dispatches on funcType. The companion's show overloads start this
 * activity with tab and showRate extras, and its other helpers forward to show.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityMainBinding
import com.zaldaria.scanner.ocr.ui.dialog.FreeUseDialog
import com.zaldaria.scanner.ocr.ui.dialog.MainRedDialog
import com.zaldaria.scanner.ocr.ui.dialog.PermissionDialog
import com.zaldaria.scanner.ocr.ui.dialog.RateDialog
import com.zaldaria.scanner.ocr.ui.fragment.main.FileFragment
import com.zaldaria.scanner.ocr.ui.fragment.main.FuncFragment
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
import com.zaldaria.scanner.ocr.ui.fragment.main.MeFragment
import com.zaldaria.scanner.ocr.util.ColorText
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.common.base.MyBaseActivity
import com.common.config.AccountManager
import com.common.config.AppConfig2
import com.common.config.AppMode
import com.common.dialog.ApplyPermissionDialog
import com.common.net.AccountRepository
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.VendorChecks
import com.gp.arruler.ArSupportUtil
import com.garvemex.arruler.ArEngineChecker
import com.garvemex.arruler.detail.ArAreaActivity
import com.garvemex.arruler.detail.ArAreaRoomActivity
import com.garvemex.arruler.detail.ArRulerActivity
import com.garvemex.arruler.detail.ArVolumeActivity
import kotlinx.coroutines.launch

class MainActivity : MyBaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * The fragment currently visible in R.id.contain; null until the first clickTab, which
     * switchContent treats as the signal to use replace instead of hide/add.
     */
    var mContent: Fragment? = null
    /**
     * Set from the "showRate" extra in onNewIntent and consumed by resume, which clears it before
     * scheduling the rating dialog.
     */
    private var showRate = false
    private val homeFragment = HomeFragment2()
    private val funcFragment = FuncFragment()
    private val fileFragment = FileFragment()
    private val meFragment = MeFragment()
    /**
     * Any "arRoomSave" broadcast moves the user to the files tab (3); registered in initView and
     * unregistered in onDestroy, and the two must stay paired.
     */
    private val arRoom = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            clickTab(3)
        }
    }

    /**
     * Tab requested by the last new intent; -1 means none pending, and any value above zero is
     * applied once by resume and then reset.
     */
    private var showTab = -1

    override fun getBindView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Label colors that clickTab gives the selected tab and the three unselected tabs.
     */
    private val selectColor = ColorText.parse("")
    private val defaultColor = ColorText.parse("")

    override fun initView() {
        super.initView()
        // Opens tab 1 by default; the "tab" extra of the launching intent is not read here, only
        // in onNewIntent.
        clickTab()
        if (!AccountManager.isVip()) {
            // Runs on every creation of this activity for a non-VIP account, passing isFree = true
            // to LoginJumper.
            LoginJumper.jump(this, entrance = "", isFree = true)
        }
        registerReceiver(arRoom, IntentFilter("arRoomSave"))
        // Called after binding exists, since fixSize reads binding.ivShadow.
        fixSize()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(arRoom)
    }

    override fun initListener() {
        super.initListener()
        binding.rlHome.setOnClickListener { clickTab(1) }
        binding.rlFunc.setOnClickListener { clickTab(2) }
        binding.rlMe.setOnClickListener { clickTab(4) }
        binding.rlFile.setOnClickListener {
            MyEvent.trackEvent("app_user_click_file_tab")
            clickTab(3)
        }
    }


    override fun onResume() {

        super.onResume()
        resume()
    }

    /**
     * Applies the pending tab, then polls until login before refreshing data and showing the
     * rating and coupon dialogs.
     */
    private fun resume() {
        launch {
            // The tab is applied and cleared before the login check, so a pending tab is shown
            // even while the login poll below keeps retrying.
            if (showTab > 0) {
                clickTab(showTab)
                showTab = -1
            }
            // Not logged in yet: retry shortly
            if (!AccountManager.isLogin()) {
                ScreenUtils.handlerProvider.mainHandler().postDelayed({ resume() }, 200)
                return@launch
            }
            AccountRepository.instance.refreshVipState()
            AccountRepository.instance.refreshUserData()
            homeFragment.resumeData()
            funcFragment.resumeData()
            fileFragment.resumeData()
            meFragment.resumeData()
            // The flag is cleared before the post, so a second resume within the 500 ms delay does
            // not queue a second rating dialog.
            if (showRate) {
                showRate = false
                ScreenUtils.handlerProvider.mainHandler().postDelayed({
                    // a Main that is stopped by then shows it on its next resume
                    if (supportFragmentManager.isStateSaved) showRate = true
                    else RateDialog().show(supportFragmentManager, "")
                }, 500)
            }

            // The coupon dialog needs TimeSync to allow it and not yet have recorded it as shown;
            // the posted block checks again after 500 ms, and the "coupon" tag lookup stops two
            // quick resumes from stacking two dialogs.
            if (AppConfig2.TimeSync.canShowRedDialog()) {
                if (!AppConfig2.TimeSync.isRedDialogShown()) {
                    ScreenUtils.handlerProvider.mainHandler().postDelayed({
                        // one coupon dialog, shown only on a Main that is not stopped; otherwise the next resume shows it
                        if (!supportFragmentManager.isStateSaved && !AppConfig2.TimeSync.isRedDialogShown()
                            && supportFragmentManager.findFragmentByTag("coupon") == null
                        ) MainRedDialog().showNow(supportFragmentManager, "coupon")
                    }, 500)
                }
            }
        }
    }

    /**
     * Android calls onNewIntent before onResume when this activity is reused, so the values stored
     * here are read by the resume that follows. A missing intent or extra gives -1 and false,
     * which resume treats as nothing pending.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showTab = intent?.getIntExtra("tab", -1) ?: -1
        showRate = intent?.getBooleanExtra("showRate", false) ?: false
    }

    /**
     * Restyles all four tabs, then switches content. For example, clickTab(3) sets only the file
     * icon to its pressed drawable and only tvFile to selectColor, then shows fileFragment. A
     * value outside 1..4 resets every tab to the default style and leaves the content unchanged.
     */
    fun clickTab(tab: Int = 1) {
        this.currTab = tab
        binding.ivHome.setImageResource(if (tab == 1) R.drawable.home_icon_press_new else R.drawable.home_icon_default_new)
        binding.ivFunc.setImageResource(if (tab == 2) R.drawable.function_icon_press_new else R.drawable.function_icon_default_new)
        binding.ivFile.setImageResource(if (tab == 3) R.drawable.file_icon_press_new else R.drawable.file_icon_default_new)
        binding.ivMe.setImageResource(if (tab == 4) R.drawable.me_icon_press_new else R.drawable.me_icon_default_new)


        binding.tvHome.setTextColor(if (tab == 1) selectColor else defaultColor)
        binding.tvFunc.setTextColor(if (tab == 2) selectColor else defaultColor)
        binding.tvFile.setTextColor(if (tab == 3) selectColor else defaultColor)
        binding.tvMe.setTextColor(if (tab == 4) selectColor else defaultColor)
        when (tab) {
            1 -> switchContent(homeFragment)
            2 -> {
                MyEvent.trackEvent("app_user_click_func_tab")
                switchContent(funcFragment)
            }

            3 -> switchContent(fileFragment)
            4 -> switchContent(meFragment)
        }
    }

    /**
     * The first call uses replace, and later calls hide the current fragment and add the target
     * (first visit) or show it. Fragments are never removed, so their views and state survive tab
     * switches. Passing the fragment already shown does nothing. commitAllowingStateLoss lets the
     * commit go through even after state is saved, for example when the arRoom broadcast arrives
     * while the activity is stopped.
     */
    private fun switchContent(to: Fragment) {
        if (mContent == null) {
            mContent = to
            supportFragmentManager.beginTransaction().replace(R.id.contain, to).commitAllowingStateLoss()
        } else if (mContent != to) {
            val transaction = supportFragmentManager.beginTransaction()
            if (!to.isAdded) {
                transaction.hide(mContent!!).add(R.id.contain, to).commitAllowingStateLoss()
            } else {
                transaction.hide(mContent!!).show(to).commitAllowingStateLoss()
            }
            mContent = to
        }
    }

    /**
     * Distinct request codes let onRequestPermissionsResult tell the camera/storage request (1)
     * apart from the location request (2).
     */
    private val permissionCode = 1

    private val locationPermissionCode = 2

    /**
     * Last tab passed to clickTab.
     */
    private var currTab = 1

    /**
     * True only when both the read-storage and camera permissions are granted;
     * onRequestPermissionsResult uses this instead of grantResults.
     */
    fun permissionOk(): Boolean {
        val storageGranted = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val cameraGranted = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        return storageGranted && cameraGranted
    }

    /**
     * True only when read-storage and both location permissions are granted.
     */
    fun locationPermissionOk(): Boolean {
        val storageGranted = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val coarseGranted = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val fineGranted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return storageGranted && coarseGranted && fineGranted
    }


    /**
     * Shows the explanation dialog first; the system request runs only from its callback, with
     * permissionCode, so the answer is handled by the permissionCode branch.
     */
    fun requestPermission() {
        ApplyPermissionDialog("存储权限用于访问相册,相机权限用于拍照", object : ApplyPermissionDialog.Callback {
            override fun call() {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), permissionCode
                )
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * Same flow as requestPermission, but with locationPermissionCode and the location
     * permissions.
     */
    fun requestLocationPermission() {
        ApplyPermissionDialog(
            "位置权限用户获取位置，存储权限用于访问相册",
            object : ApplyPermissionDialog.Callback {
                override fun call() {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), locationPermissionCode
                    )
                }
            }).show(supportFragmentManager, "")
    }


    /**
     * Reads funcType and api as the caller left them before the request, so callers must set them
     * first.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionCode) {
            if (permissionOk()) {
                when (funcType) {
                    20 -> clickCard()
                    19 -> clickScanAge()
                    14 -> clickArRoom()
                    15 -> clickArVolume()
                    8 -> clickArLine()
                    9 -> clickArArea()
                    // For type 5, an empty api opens ScannerCountTypeActivity; otherwise
                    // CameraActivity receives type 5 and the api string.
                    5 -> {
                        if (api.isEmpty()) {
                            startActivity(Intent(App.context, ScannerCountTypeActivity::class.java))
                        } else {
                            startActivity(Intent(App.context, CameraActivity::class.java).apply {
                                putExtra("type", 5)
                                putExtra("api", api)
                            })
                        }
                    }

                    17 -> startActivity(Intent(App.context, RecognizeTypeActivity::class.java))
                    10 -> clickScanHeight()
                    11 -> clickScanArea()
                    16 -> clickHeartRate()
                    else -> {
                        jumpCamera(funcType)
                    }
                }
            } else {
                // On denial, TimeSync is notified before the dialog that leads to the system
                // settings page.
                AppConfig2.TimeSync.onPermissionDenied()
                toDetailPermission()
            }
        } else if (requestCode == locationPermissionCode) {
            if (locationPermissionOk()) {
                // Only funcType 12 and 13 launch anything here; any other value does nothing even
                // when the permissions are granted.
                when (funcType) {
                    12 -> clickMapArea()
                    13 -> clickGpsArea()
                }
            } else {
                toDetailPermission()
            }
        }
    }

    fun clickMapArea() {
        startActivity(Intent(App.context, MapActivity::class.java))
    }

    fun clickGpsArea() {
        startActivity(Intent(App.context, MapGpsActivity::class.java))
    }

    fun clickCard() {
        startActivity(Intent(App.context, CameraActivityCardCopy::class.java))
    }

    fun clickScanAge() {
        startActivity(Intent(App.context, AgeCameraActivity::class.java))
    }


    /**前去设置权限 */
    private fun toDetailPermission() {
        // The lambda passed to PermissionDialog builds an ACTION_APPLICATION_DETAILS_SETTINGS
        // intent whose package URI opens this app's own settings page.
        PermissionDialog {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", App.context.packageName, null) // 包名
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }.show(supportFragmentManager, "")
    }

    /**
     * The camera receives the feature type plus the current child type from AppMode.
     */
    fun jumpCamera(type: Int) {
        startActivity(
            Intent(
                App.context,
                CameraActivity::class.java
            ).apply { putExtra("type", type);putExtra("childType", AppMode.childType()) })
    }

    /**
     * The vendor check bypasses the VIP requirement; everyone else needs VIP or is sent to
     * LoginJumper.
     */
    fun clickScanHeight() {
        if (VendorChecks.isHuawei()) {
            startActivity(Intent(App.context, ScanHeightActivity::class.java))
            return
        }
        if (AccountManager.isVip()) {
            startActivity(Intent(App.context, ScanHeightActivity::class.java))
        } else {
            jumpVip("")
        }
    }

    fun clickScanArea() {
        if (VendorChecks.isHuawei()) {
            startActivity(Intent(App.context, ScanAreaActivity::class.java))
            return
        }
        if (AccountManager.isVip()) {
            startActivity(Intent(App.context, ScanAreaActivity::class.java))
        } else {
            jumpVip("")
        }
    }

    /**
     * A VIP user gets the ArEngineChecker ruler if supported, otherwise the com.gp.arruler one; if
     * neither is supported, nothing starts. A non-VIP user on the checked vendor may get
     * FreeUseDialog while canFreeUse() allows it, and freeUse repeats the VIP launch rule.
     * Everyone else goes to jumpVip.
     */
    fun clickArLine() {
        if (AccountManager.isVip()) {
            if (ArEngineChecker.isSupported(App.context)) {
                startActivity(Intent(App.context, ArRulerActivity::class.java))
            } else if (ArSupportUtil.isSupported(App.context)) {
                startActivity(Intent(App.context, com.gp.arruler.detail.ArRulerActivity::class.java))
            }
            return
        }
        if (VendorChecks.isHuawei()) {
            if (FreeUseDialog.canFreeUse()) {
                FreeUseDialog(object : FreeUseDialog.FreeUseListener {
                    override fun freeUse() {
                        if (ArEngineChecker.isSupported(App.context)) {
                            startActivity(
                                Intent(
                                    App.context,
                                    ArRulerActivity::class.java
                                )
                            )
                        } else if (ArSupportUtil.isSupported(App.context)) {
                            startActivity(
                                Intent(
                                    App.context,
                                    com.gp.arruler.detail.ArRulerActivity::class.java
                                )
                            )
                        }
                    }

                    override fun buyVip() {
                        jumpVip("")
                    }
                }).show(supportFragmentManager, "")
            } else {
                jumpVip("")
            }
        } else {
            jumpVip("")
        }
    }

    /**
     * Same VIP, free-use and fallback rules as clickArLine, applied to the area activities.
     */
    fun clickArArea() {
        if (AccountManager.isVip()) {
            if (ArEngineChecker.isSupported(App.context)) {
                startActivity(Intent(App.context, ArAreaActivity::class.java))
            } else if (ArSupportUtil.isSupported(App.context)) {
                startActivity(Intent(App.context, com.gp.arruler.detail.ArAreaActivity::class.java))
            }
            return
        }
        if (VendorChecks.isHuawei()) {
            if (FreeUseDialog.canFreeUse()) {
                FreeUseDialog(object : FreeUseDialog.FreeUseListener {
                    override fun freeUse() {
                        if (ArEngineChecker.isSupported(App.context)) {
                            startActivity(
                                Intent(
                                    App.context,
                                    ArAreaActivity::class.java
                                )
                            )
                        } else if (ArSupportUtil.isSupported(App.context)) {
                            startActivity(
                                Intent(
                                    App.context,
                                    com.gp.arruler.detail.ArAreaActivity::class.java
                                )
                            )
                        }
                    }

                    override fun buyVip() {
                        jumpVip("")
                    }
                }).show(supportFragmentManager, "")
            } else {
                jumpVip("")
            }
        } else {
            jumpVip("")
        }
    }

    /**
     * Same rules as clickArLine, applied to the room-area activities.
     */
    fun clickArRoom() {
        if (AccountManager.isVip()) {
            if (ArEngineChecker.isSupported(App.context)) {
                startActivity(Intent(App.context, ArAreaRoomActivity::class.java))
            } else if (ArSupportUtil.isSupported(App.context)) {
                startActivity(Intent(App.context, com.gp.arruler.detail.ArAreaRoomActivity::class.java))
            }
            return
        }
        if (VendorChecks.isHuawei()) {
            if (FreeUseDialog.canFreeUse()) {
                FreeUseDialog(object : FreeUseDialog.FreeUseListener {
                    override fun freeUse() {
                        if (ArEngineChecker.isSupported(App.context)) {
                            startActivity(Intent(App.context, ArAreaRoomActivity::class.java))
                        } else if (ArSupportUtil.isSupported(App.context)) {
                            startActivity(
                                Intent(
                                    App.context,
                                    com.gp.arruler.detail.ArAreaRoomActivity::class.java
                                )
                            )
                        }
                    }

                    override fun buyVip() {
                        jumpVip("")
                    }
                }).show(supportFragmentManager, "")
            } else {
                jumpVip("")
            }
        } else {
            jumpVip("")
        }
    }

    /**
     * Same rules as clickArLine, applied to the volume activities.
     */
    fun clickArVolume() {
        if (AccountManager.isVip()) {
            if (ArEngineChecker.isSupported(App.context)) {
                startActivity(Intent(App.context, ArVolumeActivity::class.java))
            } else if (ArSupportUtil.isSupported(App.context)) {
                startActivity(Intent(App.context, com.gp.arruler.detail.ArVolumeActivity::class.java))
            }
            return
        }
        if (VendorChecks.isHuawei()) {
            if (FreeUseDialog.canFreeUse()) {
                FreeUseDialog(object : FreeUseDialog.FreeUseListener {
                    override fun freeUse() {
                        if (ArEngineChecker.isSupported(App.context)) {
                            startActivity(
                                Intent(
                                    App.context,
                                    ArVolumeActivity::class.java
                                )
                            )
                        } else if (ArSupportUtil.isSupported(App.context)) {
                            startActivity(
                                Intent(
                                    App.context,
                                    com.gp.arruler.detail.ArVolumeActivity::class.java
                                )
                            )
                        }
                    }

                    override fun buyVip() {
                        jumpVip("")
                    }
                }).show(supportFragmentManager, "")
            } else {
                jumpVip("")
            }
        } else {
            jumpVip("")
        }
    }

    fun clickHeartRate() {
        startActivity(Intent(App.context, HeartRateActivity::class.java))
    }

    /**
     * The entrance is passed to LoginJumper.jump without isFree, unlike the startup call in
     * initView.
     */
    private fun jumpVip(entrance: String) {
        LoginJumper.jump(this, entrance)
    }

    /**
     * Stretches the shadow image to the full screen width and sets its height to width / 30.857;
     * for example, a width of 1080 gives 35 px after truncation.
     */
    private fun fixSize() {
        val layoutParams = binding.ivShadow.layoutParams
        layoutParams.width = ScreenUtils.screenWidth()
        layoutParams.height = (ScreenUtils.screenWidth() / 30.857f).toInt()
        binding.ivShadow.layoutParams = layoutParams
    }

    /**
     * Feature id that onRequestPermissionsResult dispatches on; callers set it before requesting
     * permissions.
     */
    var funcType = 3
    /**
     * Used only when funcType is 5: empty means the count-type picker, otherwise it is passed to
     * CameraActivity.
     */
    var api = ""

    companion object {
        /**
         * Set only through openHome.
         */
        var fromFirstActivityClose = false

        fun show() {
            show(1)
        }

        fun show(tab: Int = 1) {
            show(tab, false)
        }

        /**
         * Puts tab and showRate extras on the intent; onNewIntent reads them back when an existing
         * instance receives this intent.
         */
        fun show(tab: Int = 1, showRate: Boolean = false) {
            val intent = Intent(App.context, MainActivity::class.java)
            intent.putExtra("tab", tab)
            intent.putExtra("showRate", showRate)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.context.startActivity(intent)
        }

        // The names other screens use for show(tab).
        fun start() = show()
        /**
         * Each alias below forwards to show, with the given tab or with tab 1.
         */
        fun start(tab: Int) = show(tab)
        fun goHome() = show()
        fun backToMain() = show()
        fun launch() = show()
        fun navigateHome() = show()
        fun showTab(tab: Int) = show(tab)
        fun openTab(tab: Int) = show(tab)
        fun switchToTab(tab: Int) = show(tab)

        /** A saved file shows up in the files tab. */
        fun refreshFiles() = show(3)

        /**
         * Records the flag in fromFirstActivityClose before opening tab 1.
         */
        fun openHome(fromFirstClose: Boolean = false) {
            fromFirstActivityClose = fromFirstClose
            show()
        }

        /** Back to the camera in the current mode. */
        fun retake() = CameraActivity.show(AppMode.getMode())
    }
}
