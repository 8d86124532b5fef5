/*
 * Lets the user pick a screenshot from the gallery, preview it and upload it, running a time sync
 * and closing the screen only when the upload succeeds. Tapping the add image checks storage
 * permission and requests it behind an explanatory dialog when it is missing. Once permission is
 * granted, a picker opens with request code 666. onActivityResult turns the returned content URI
 * into a file path, stores it in imgPath and shows it with Glide. Confirm uploads that path, and
 * the rate link opens an app store chosen by device brand.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import com.zaldaria.scanner.ocr.databinding.ActivityRemoveAdBinding
import com.bumptech.glide.Glide
import com.common.base.MyBaseActivity
import com.common.config.AppConfig2
import com.common.dialog.ApplyPermissionDialog
import com.common.dialog.ProcessDialog
import com.common.net.AccountRepository
import com.common.util.AppStoreUtils
import com.common.util.BrandChecker
import com.common.util.MarketUtils
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveAdActivity : MyBaseActivity() {
    private lateinit var binding: ActivityRemoveAdBinding
    /**
     * Stays empty until a picked image resolves to a path, and upload refuses to run while it is
     * empty.
     */
    private var imgPath=""
    override fun getBindView(): View {
        binding=ActivityRemoveAdBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.tvRate.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        val layoutParams = binding.rlTxtBg.layoutParams as LinearLayout.LayoutParams
        // Width is the screen width minus 30dp, and height keeps a 582:120 ratio; for example, a
        // width of 1050 px gives 1050 / 4.85 ≈ 216 px.
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f)
        layoutParams.height = (layoutParams.width / (582f / 120f)).toInt()
        binding.rlTxtBg.layoutParams = layoutParams
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.ivAddImg.setOnClickListener {
            clickAdd()
        }
        binding.tvRate.setOnClickListener {
            rate()
        }
        binding.tvConfirm.setOnClickListener {
            upload()
        }
    }

    private fun clickAdd() {
        if (sd()) {
            selectImg()
        } else {
            // The dialog explains the need first, and only its callback sends the request, with
            // code 100.
            val applyPermissionDialog = ApplyPermissionDialog("存储权限用于访问相册") {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
            }
            applyPermissionDialog.show(supportFragmentManager, "")
        }
    }

    private fun sd(): Boolean {
        return checkSelfPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked, so the picker opens whenever permission is held once
        // the result returns.
        if (sd()) {
            selectImg()
        }

    }

    private fun selectImg() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, 666)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; a cancelled pick gives null data, the !! throws, and the
        // catch leaves imgPath unchanged.
        if (requestCode==666){
            try {
                val imageUri: Uri = data!!.data!!
                // The DATA column yields a file path. A null cursor, an empty row or a null column
                // value also ends in the catch, so the previous path and preview remain.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor = contentResolver.query(
                    imageUri,
                    filePathColumn, null, null, null
                )!!
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val imagePath: String = cursor.getString(columnIndex)
                cursor.close()
                this.imgPath=imagePath

                MyEvent.trackEvent("user_add_pic_noad")
                Glide.with(this).load(File(imagePath))
                    .into(binding.ivAddImg)
            }catch (_: Throwable){}
        }
    }

    private fun rate(){
        // Oppo and Vivo devices try their own store helpers first and fall back to the market URI
        // only when the helper returns false. All other brands go straight to the market URI.
        if (BrandChecker.isOppo()){
            if(!MarketUtils.openMarket(this)){
                jumpMarket()
            }
        }else if (BrandChecker.isVivo()){
            if(!AppStoreUtils.openAppStore(this)){
                jumpMarket()
            }
        }else {
            jumpMarket()
        }


    }

    private fun jumpMarket() {
        try {
            // If no app handles the market scheme, startActivity throws and the catch ignores it,
            // so the tap does nothing.
            val uri: Uri = Uri.parse("market://details?id=" + packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }catch (_:Throwable){}
    }

    private fun upload(){
        MyEvent.trackEvent("user_upload_pic_noad")
        if (imgPath.isEmpty()){
            ToastUtils.showToast("请选择评分截图")
            return
        }
        // Runs on the main dispatcher. The progress dialog is shown before the upload call and
        // closed after it. On failure the screen stays open with imgPath kept, so confirm can be
        // tapped again.
        GlobalScope.launch(Dispatchers.Main) {
            ProcessDialog.show(this@RemoveAdActivity, "正在上传")
            val uploadFile = AccountRepository.instance.uploadFile(File(imgPath))
            ProcessDialog.close()
            if (uploadFile){
                AppConfig2.TimeSync.syncTime()
                ToastUtils.showToast("上传成功")
                finish()
            }else {
                ToastUtils.showToast("上传失败")
            }
        }
    }
}
