/*
 * Turns a list of files into a Word document. It merges them into a temporary PDF, uploads it with
 * a "pdf2docx" request, reads the request id from the reply, and downloads the result to docxPath.
 */
package com.common.net

import com.common.bean.ConvertRequest
import com.common.util.AppLog
import com.common.util.JsonParser
import com.common.util.PdfBuilder
import com.common.util.StorageDirs
import java.io.File
import java.util.UUID
import org.json.JSONObject

class Convert2WordCoroutine(
    private val files: List<File>,
    private val docxPath: String,
) {

    suspend fun runSuspend(): Boolean =
        try {
            val paths = ArrayList<String>()
            files.forEach { paths.add(it.absolutePath) }
            // The random UUID name keeps concurrent conversions from writing to the same temporary
            // PDF.
            val pdf = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".pdf")
            if (!PdfBuilder.createPdf(paths, pdf.absolutePath, false)) {
                false
            } else {
                val fileData = hashMapOf<String, File>()
                fileData[pdf.name] = pdf
                val params =
                    JsonParser.toJson(
                        ConvertRequest(AccountRepository.instance.getDeviceId(), "pdf2docx")
                    )
                val first = AccountRepository.instance.uploadFiles(fileData, params)
                // If the reply has no data.request_id, this throws, and the conversion returns
                // false.
                val requestId = JSONObject(first).getJSONObject("data").getString("request_id")
                // Success here means only that downloadResult returned a non-empty string.
                AccountRepository.instance.downloadResult(requestId, docxPath).isNotEmpty()
            }
        } catch (t: Throwable) {
            AppLog.log("convert2Word err ${t.message}")
            false
        }
}
