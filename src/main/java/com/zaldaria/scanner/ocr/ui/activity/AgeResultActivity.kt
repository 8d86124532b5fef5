/*
 * Shows an age-check result image and, for users who are not VIP, covers it with a blur overlay
 * that offers an unlock button. The image path arrives as an intent extra, and its decoded bounds
 * decide whether the tall or the wide image view shows it. onResume sets the overlay's visibility
 * and then starts a pulsing unlock animation, which onPause cancels. Save moves the file into the
 * age folder. Share opens a dialog, and its album option asks for storage permission first,
 * finishing in onRequestPermissionsResult.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.view.KeyEvent
import android.view.View
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityAgeResultBinding
import com.zaldaria.scanner.ocr.ui.dialog.FreeUseDialog
import com.zaldaria.scanner.ocr.ui.dialog.ScannerShareDialog
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.zaldaria.scanner.ocr.util.PermissionUtil
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.bumptech.glide.Glide
import com.common.clickDelay
import com.common.base.MyBaseActivity
import com.common.config.AccountManager
import com.common.config.AdapterRegistry
import com.common.config.AppMode
import com.common.dialog.ApplyPermissionDialog
import com.common.util.AlbumSaver
import com.common.util.DateTimeUtils
import com.common.util.MyEvent
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import com.common.util.VendorChecks
import java.io.File

class AgeResultActivity : MyBaseActivity() {
    /**
     * Request code passed to requestSd and matched again in onRequestPermissionsResult to resume
     * the album save.
     */
    val sdPermissionCode = 1

    private lateinit var binding: ActivityAgeResultBinding
    /**
     * Image file path, or empty if the intent has no "path" extra; display, save, share and album
     * export all read it.
     */
    private var path = ""

    override fun getBindView(): View {
        binding = ActivityAgeResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        path = intent?.getStringExtra("path") ?: ""
    }

    override fun initView() {
        super.initView()
        // 检测图片尺寸方向（长图 → ivImgV，宽图 → ivImgH）
        val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only the header is read to fill outWidth and outHeight; no
        // pixels are allocated.
        BitmapFactory.decodeFile(path, opt)
        opt.inJustDecodeBounds = false
        // Tall only when height exceeds 1.2 times width: 1000x1300 gives 1300 > 1200, so it is
        // tall; 1000x1100 goes to the wide view.
        val isTall = opt.outHeight > opt.outWidth * 1.2f
        // 长图关闭按钮用白色箭头
        binding.ivClose.setImageResource(if (isTall) R.drawable.back_btn_white else R.drawable.back_btn)
        val targetView = if (isTall) binding.ivImgV else binding.ivImgH
        Glide.with(this).load(File(path)).into(targetView)
        MyEvent.trackEvent("agecheck_result_show")
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the overlay updates after returning from the login screen.
        binding.rlBlur.visibility = if (AccountManager.isVip()) View.GONE else View.VISIBLE
        if (!AccountManager.isVip()) MyEvent.trackEvent("agecheck_unlock_popup_show")
        // Runs after the VIP check, so it can hide the overlay even for a non-VIP user.
        if (VendorChecks.isHuawei() && FreeUseDialog.canFreeUse()) {
            binding.rlBlur.visibility = View.GONE
            AdapterRegistry.register(AppMode.current())
        }
        // Must follow the visibility decisions, because unlockAnimStart does nothing unless the
        // overlay is visible.
        unlockAnimStart()
    }

    override fun onPause() {
        super.onPause()
        // Stops the infinitely repeating animator while the activity is paused.
        unlockAnimCancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.backToMain()
            // Returning true consumes the back key, so the default finish does not run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { v -> v.clickDelay { MainActivity.backToMain() } }
        binding.ivBlurClose.setOnClickListener { v -> v.clickDelay { MainActivity.backToMain() } }
        binding.tvSave.setOnClickListener { v -> v.clickDelay { clickSave() } }
        binding.tvShare.setOnClickListener { v -> v.clickDelay { clickShare() } }
        binding.ivUnlock.setOnClickListener {
            MyEvent.trackEvent("agecheck_user_click_unlock")
            LoginJumper.jump(this, "")
        }
    }

    private fun clickSave() {
        MyEvent.trackEvent("agecheck_user_save")
        val ageDir = StorageDirs.getScanAgeFolder()
        // If the image already lies under the age folder, saving just closes the screen; otherwise
        // the file is moved in.
        val isInDir = path.startsWith(ageDir.absolutePath)
        if (isInDir) {
            finish()
        } else {
            // The new name comes from the current date-time, and renameTo moves the file rather
            // than copying it.
            val file = File(StorageDirs.getScanAgeFolder(), "${DateTimeUtils.getNowDateTime()}.jpeg")
            File(path).renameTo(file)
            ToastUtils.show("")
            
            MainActivity.openTab(3)
        }
    }

    private fun clickShare() {
        MyEvent.trackEvent("agecheck_user_share")
        ScannerShareDialog(object : ScannerShareDialog.Callback {
            override fun call(option: Int) {
                // 800：保存到相册
                if (option == 800) {
                    if (PermissionUtil.sd()) {
                        albumNext()
                    } else {
                        ApplyPermissionDialog("存储权限用于访问相册", object : ApplyPermissionDialog.Callback {
                            override fun call() {
                                PermissionUtil.requestSd(this@AgeResultActivity, sdPermissionCode)
                            }
                        }).show(supportFragmentManager, "")
                    }
                } else {
                    shareNext(option)
                }
            }
        }).show(supportFragmentManager, "")
    }

    private fun albumNext() {
        AlbumSaver.save(path, false) {}
    }

    private fun shareNext(shareOption: Int) {
        ShareUtils.shareFile(path, shareOption)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == sdPermissionCode) {
            // If permission is still missing, the user is sent to the permission detail screen.
            if (PermissionUtil.sd()) albumNext() else PermissionUtil.toDetailPermission(this)
        }
    }

    private fun unlockAnimStart() {
        // No pulse while the overlay is hidden.
        if (binding.rlBlur.visibility != View.VISIBLE) return
        // Cancels any earlier animator before replacing it, so two never drive the button at once.
        unlockAnimCancel()
        // Scales 1.0 to 1.1 and back over 700 ms, restarting forever, as a pulse on the unlock
        // button.
        anim = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f).apply {
            duration = 700
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.ivUnlock.scaleX = value
                binding.ivUnlock.scaleY = value
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    /**
     * Kept so onPause can cancel it; null until the first start.
     */
    private var anim: ValueAnimator? = null

    private fun unlockAnimCancel() {
        anim?.cancel()
    }
}
