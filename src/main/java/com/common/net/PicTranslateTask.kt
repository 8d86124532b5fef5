/*
 * Uploads one image with a JSON "request" form field, and on success writes the returned text and
 * downloads the returned image into the result directory. Everything runs in one try block, so any
 * thrown error, including a malformed reply, yields false instead of propagating.
 */
package com.common.net

import com.common.bean.PicTranslateRequest
import com.common.bean.PicTranslateRequestParams
import com.common.bean.PicTranslateResponse
import com.common.util.JsonParser
import com.common.util.StorageDirs
import java.io.File
import java.net.URL
import org.apache.commons.io.FileUtils

class PicTranslateTask(private val file: File, private val content: String, private val param: String) {
    suspend fun runSuspend(): Boolean {
        try {
            // 计算请求参数
            val files = HashMap<String, File>().apply {
                put(file.name, file)
            }
            val params = HashMap<String, String>()
            // content is wrapped as a one-element list, and param is passed through unchanged.
            val picTranslateRequestParams = PicTranslateRequestParams(arrayListOf(content), param)

            val picTranslateRequest = PicTranslateRequest(AccountRepository.instance.getDevice(),"image_ocr_translate",picTranslateRequestParams)

            params["request"] = JsonParser.toJson(picTranslateRequest)

            // 发送http请求
            val response = OkHttpUtil.uploadFile("https://api.example/api/v1/api/commit", files, params)

            // 解析结果
            val resp = JsonParser.fromJson(response, PicTranslateResponse::class.java)
            // Both the outer code and the nested status must match; otherwise false is returned
            // with nothing written.
            if (resp.code == 0 && resp.data.status == "succeed") {
                // 保存 txt 结果
                FileUtils.write(File(StorageDirs.getResultDir(), "picTranslate.txt"), resp.data.result.content)
                // 保存 图片 结果
                val resultFile = File(StorageDirs.getResultDir(), "picTranslate.jpeg")
                // Only the first returned file is fetched. An empty list throws here, and the
                // catch turns that into false after the text file has already been written.
                val url = resp.data.files[0].url
                FileUtils.copyURLToFile(URL(url), resultFile)
                return true
            }
            return false
        } catch (ignore: Throwable) {
            return false
        }
    }
}
