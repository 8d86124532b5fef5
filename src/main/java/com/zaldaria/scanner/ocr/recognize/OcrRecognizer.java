/*
 * Uploads each page picture in turn to one endpoint, with a JSON request that names the
 * recognition kind, and joins the texts of the pages. scanBatch drives the loop, stores the text
 * and sends the broadcast; scan does a single upload and reads the answer. The batch fails on the
 * first page that yields null, and then nothing is stored.
 */
package com.zaldaria.scanner.ocr.recognize;

import android.content.Intent;
import android.text.TextUtils;

import com.zaldaria.scanner.ocr.App;
import com.common.bean.CommonApiRequest;
import com.common.config.AppMode;
import com.common.net.AccountRepository;
import com.common.net.OkHttpUtil;
import com.common.util.JsonParser;
import com.common.util.LogUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text recognition of the pages by the server (printed or handwritten text). Runs on the caller's
 * worker thread; the joined text goes to AppMode.setContent, and the outcome is broadcast as
 * "action_succ" or "action_err".
 */
public class OcrRecognizer {

    private static final String URL = "https://api.example/api/v1/api/commit";

    public static void scanGeneralBatch(List<String> paths) {
        scanBatch(paths, "image_ocr_general");
    }

    public static void scanHandwriteBatch(List<String> paths) {
        scanBatch(paths, "image_ocr_handwriting");
    }

    private static void scanBatch(List<String> paths, String function) {
        StringBuilder text = new StringBuilder();
        // A null or empty list counts as a failure, so the caller still receives action_err.
        boolean succ = paths != null && !paths.isEmpty();
        if (succ) {
            for (String path : paths) {
                String pageText = scan(new File(path), function);
                // The loop stops at the first failed page; text read before it is dropped, because
                // setContent runs only on success.
                if (pageText == null) {
                    succ = false;
                    break;
                }
                // A separator goes only between non-empty pieces: the page texts "a", "", "b" give
                // "a\nb".
                if (text.length() > 0 && !TextUtils.isEmpty(pageText)) {
                    text.append('\n');
                }
                text.append(pageText);
            }
        }
        if (succ) {
            AppMode.setContent(text.toString());
        }
        Intent intent = new Intent(succ ? "action_succ" : "action_err");
        // setPackage keeps the broadcast inside this app's own receivers.
        intent.setPackage(App.context.getPackageName());
        App.context.sendBroadcast(intent);
    }

    /**
     * The text of one page, or null when the server gives no answer or refuses the picture.
     */
    private static String scan(File file, String function) {
        try {
            Map<String, File> files = new HashMap<>();
            // The upload is keyed by the file's own name.
            files.put(file.getName(), file);
            Map<String, Object> form = new HashMap<>();
            form.put("request", JsonParser.toJson(new CommonApiRequest(AccountRepository.instance.getDevice(), function)));
            String json = OkHttpUtil.INSTANCE.uploadFile(URL, files, form, null, null);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JSONObject root = new JSONObject(json);
            // A missing code reads as -1, so only an explicit 0 passes.
            if (root.optInt("code", -1) != 0) {
                return null;
            }
            JSONObject data = root.getJSONObject("data");
            if (!"succeed".equals(data.optString("status"))) {
                return null;
            }
            JSONObject result = data.optJSONObject("result");
            // A succeeded answer with no result object gives an empty string, which counts as a
            // page with no text, not as a failure.
            return result == null ? "" : result.optString("content", "");
        } catch (Throwable t) {
            LogUtil.log("ocr failed " + t.getMessage());
            return null;
        }
    }
}
