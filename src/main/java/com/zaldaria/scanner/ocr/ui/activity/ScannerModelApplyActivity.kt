/*
 * Collects a request for a new counting model: an object name, a phone number and one sample
 * picture. The picture comes back from AlbumActivity through onActivityResult and is kept only as
 * a path in imgPath. upload checks the three inputs in order, then shows a progress dialog and
 * sends the picture plus a small map of fields through AccountRepository.uploadFeedback in a
 * coroutine. The screen closes only when that call reports success.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.ActivityScannerModelApplyBinding
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.dialog.ProcessDialog
import com.common.net.AccountRepository
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import java.io.File
import kotlinx.coroutines.launch

/**
 * Asks for a new scanner-count model: the name of the thing to count, a contact phone and a sample
 * picture, sent to the server as feedback.
 */
class ScannerModelApplyActivity : MyBaseActivity() {
    private lateinit var binding: ActivityScannerModelApplyBinding

    /**
     * An empty path means no picture has been chosen; showImage and upload both read emptiness
     * that way.
     */
    private var imgPath = ""

    override fun getBindView(): View {
        binding = ActivityScannerModelApplyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Called once at start so the counter shows 0/1 before any picture is picked.
        showImage()
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { finish() }
        binding.ivAddImg.setOnClickListener {
            ClickUtils.click(it) {
                val intent = Intent(App.context, AlbumActivity::class.java)
                // A maxCount of 1 limits the album to a single pick, which matches the 0/1
                // counter.
                intent.putExtra("maxCount", 1)
                startActivityForResult(intent, ALBUM_CODE)
            }
        }
        binding.tvUpload.setOnClickListener {
            ClickUtils.click(it) { upload() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ALBUM_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first returned path is used. An empty or missing list leaves the previous
            // picture in place.
            data?.getStringArrayListExtra("data")?.firstOrNull()?.let {
                imgPath = it
                showImage()
            }
        }
    }

    private fun showImage() {
        binding.tvNum.text = if (imgPath.isEmpty()) "0/1" else "1/1"
        if (imgPath.isNotEmpty()) {
            Glide.with(this).load(File(imgPath)).into(binding.ivAddImg)
        }
    }

    private fun upload() {
        val typeName = binding.etTypeName.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        // The checks run in order (name, then phone, then picture), and the first failure shows a
        // toast and returns before any network work.
        if (typeName.isEmpty()) {
            ToastUtils.show("请输入计数物体名称")
            return
        }
        if (!ScreenUtils.isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        if (imgPath.isEmpty()) {
            ToastUtils.show("请添加样例图片")
            return
        }
        ProcessDialog.show(this)
        launch {
            val fileMap = hashMapOf<String, File>()
            // The picture is keyed by its own file name.
            fileMap[File(imgPath).name] = File(imgPath)
            val jsonMap = hashMapOf<String, Any>()
            // "biz" tags this feedback as a model request; the other two entries carry the user's
            // input.
            jsonMap["biz"] = "model_apply"
            jsonMap["type_name"] = typeName
            jsonMap["phone"] = phone
            val succ = AccountRepository.uploadFeedback(fileMap, jsonMap)
            // The progress dialog is closed before either branch, so it goes away whether the
            // upload succeeds or fails.
            ProcessDialog.close()
            if (succ) {
                ToastUtils.show("提交成功")
                finish()
            } else {
                // On failure the screen stays open with its inputs, so the user can resend.
                ToastUtils.show("提交失败")
            }
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognize the album's answer.
         */
        private const val ALBUM_CODE = 1
    }
}
