/*
 * Collects feedback text, an optional contact and an optional picture, then sends them with
 * AccountRepository.uploadFeedback while a progress dialog is shown. A picked image is first
 * copied into the temp directory on the IO dispatcher, so the upload works with a plain file
 * rather than a content URI. picture holds that copy until submit.
 */
package com.common.ui.activity

import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.common.base.MyBaseActivity
import com.common.databinding.ActivityFeedbackBinding
import com.common.dialog.ProcessDialog
import com.common.net.AccountRepository
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Feedback form: the text (required), a contact (optional) and a picture (optional) go to the
 * server; the screen closes once they arrived.
 */
class FeedbackActivity : MyBaseActivity() {

    private lateinit var binding: ActivityFeedbackBinding
    private var picture: File? = null

    /**
     * GetContent gives null when the user backs out, and then nothing changes. Otherwise the copy
     * result replaces picture, and picture is null when copying failed.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            launch {
                picture = withContext(Dispatchers.IO) { copy(uri) }
                picture?.let { binding.ivAdd.setImageURI(Uri.fromFile(it)) }
            }
        }
    }

    override fun getBindView(): View {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.ivAdd.setOnClickListener {
            pickPicture.launch("image/*")
        }
        binding.tvSubmit.setOnClickListener {
            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.show("请输入反馈内容")
                return@setOnClickListener
            }
            val params = HashMap<String, Any>()
            params["content"] = content
            // The contact is put in even when it is empty, so the key is always sent.
            params["contact"] = binding.etContact.text.toString().trim()
            val files = HashMap<String, File>()
            // Files are keyed by name; because copy uses random names, the map holds at most one
            // entry.
            picture?.let { files[it.name] = it }
            ProcessDialog.show(this, "正在提交")
            launch {
                val ok = AccountRepository.uploadFeedback(files, params)
                // The dialog closes before the result is checked, so it also goes away on failure.
                ProcessDialog.close()
                if (ok) {
                    ToastUtils.show("提交成功")
                    finish()
                } else {
                    ToastUtils.show("提交失败，请稍后重试")
                }
            }
        }
    }

    // the chosen picture as a file of our own
    private fun copy(uri: Uri): File? = try {
        // A random name gives each pick its own file. An openInputStream that returns null trips
        // the !!, and like any IO error this makes copy return null.
        val file = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    } catch (e: Throwable) {
        null
    }
}
