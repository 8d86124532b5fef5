/*
 * Shows the text from AppMode.getTitle with its translation, and offers language pickers, copy,
 * share and save actions. translate sends the text and the from/to codes to a remote endpoint on a
 * background thread, then puts the returned content in the lower view on the UI thread. It runs
 * once on the first onResume and again after each language choice. Saving writes the source text
 * to a file in the result directory and renames that directory's parent folder to the name the
 * user picks.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldaria.scanner.ocr.bean.TxtTranslateRequest;
import com.zaldaria.scanner.ocr.bean.TxtTranslateRequestParams;
import com.zaldaria.scanner.ocr.bean.TxtTranslateResponse;
import com.zaldaria.scanner.ocr.databinding.ActivityTranslateBinding;
import com.zaldaria.scanner.ocr.ui.dialog.LanguageDialog;
import com.zaldaria.scanner.ocr.ui.dialog.RenameDialog;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.common.config.AppMode;
import com.common.config.TaskRunner;
import com.common.net.AccountRepository;
import com.common.net.OkHttpUtil;
import com.common.base.MyBaseActivity;
import com.common.util.ToastUtils;
import com.common.util.StorageDirs;
import com.common.util.ClipboardHelper;
import com.common.util.DateTimeUtils;
import com.common.util.JsonParser;
import com.common.util.MyEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class TranslateActivity extends MyBaseActivity {

    private ActivityTranslateBinding bindView;

    /**
     * Language codes sent in the request; these defaults match the labels set in initView.
     */
    String from = "auto";
    String to = "en";

    @Override
    public View getBindView() {
        return (bindView = ActivityTranslateBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void initParams() {
        // Set here so that only the first onResume starts a translation.
        isCreate = true;
    }

    @Override
    public void initView() {
        bindView.tvOrigin.setText(AppMode.getTitle());
        bindView.tvOriginLanguage.setText("自动检测");//检测语言
        bindView.tvAfterLanguage.setText("英文");
        initCopyUI();

        // Analytics events on this screen are sent only in mode 3.
        if (AppMode.getMode() == 3) {
            MyEvent.trackEvent("fileocr_translate_page_show");
        }
    }

    private void initCopyUI() {
        // Posted so the view has been laid out and its sizes are known; the icon is inset by two
        // icon sizes from the scroll view's bottom-right corner, e.g. x = 0, width 1000 and a 48
        // px icon give leftMargin 904.
        bindView.slOrigin.post(() -> {
            int[] location = new int[2];
            bindView.slOrigin.getLocationOnScreen(location);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.ivOriginCopy.getLayoutParams();
            params.leftMargin = location[0] + bindView.slOrigin.getWidth() - bindView.ivOriginCopy.getWidth() * 2;
            params.topMargin = location[1] + bindView.slOrigin.getHeight() - bindView.ivOriginCopy.getHeight() * 2;
            bindView.ivOriginCopy.setLayoutParams(params);
            bindView.ivOriginCopy.setVisibility(View.VISIBLE);
        });
        bindView.slAfter.post(() -> {
            int[] location = new int[2];
            bindView.slAfter.getLocationOnScreen(location);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.ivAfterCopy.getLayoutParams();
            // Inset here is 1.5 icon sizes: with x = 0, width 1000 and a 48 px icon, leftMargin is
            // 1000 − 72 = 928.
            params.leftMargin = location[0] + bindView.slAfter.getWidth() - (int) (bindView.ivAfterCopy.getWidth() * 1.5f);
            params.topMargin = location[1] + bindView.slAfter.getHeight() - (int) (bindView.ivAfterCopy.getHeight() * 1.5f);
            bindView.ivAfterCopy.setLayoutParams(params);
            bindView.ivAfterCopy.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCreate) {
            isCreate = false;
            translate();
        }
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> {
            finish();
        });
        bindView.rlOriginLanguage.setOnClickListener(v -> {
            clickOriginLanguage();
        });
        bindView.rlAfterLanguage.setOnClickListener(v -> {
            clickAfterLanguage();
        });
        bindView.ivOriginCopy.setOnClickListener(v -> {
            clickCopy(true);
        });
        bindView.ivAfterCopy.setOnClickListener(v -> {
            clickCopy(false);
        });
        bindView.ivTopShare.setOnClickListener(v -> {
            clickShare();
        });
        bindView.rlFunc.setOnClickListener(v -> {
            clickSave();
        });
    }

    void clickOriginLanguage() {
        // The current label preselects the dialog; a choice updates the label, stores the code and
        // translates again right away.
        new LanguageDialog(bindView.tvOriginLanguage.getText().toString().trim(), true, false, new LanguageDialog.SelectListener() {
            @Override
            public void click(String title, String type) {
                bindView.tvOriginLanguage.setText(title);
                from = type;
                translate();
            }
        }).show(getSupportFragmentManager(), "");
    }

    void clickAfterLanguage() {
        new LanguageDialog(bindView.tvAfterLanguage.getText().toString().trim(), false, false, new LanguageDialog.SelectListener() {
            @Override
            public void click(String title, String type) {
                bindView.tvAfterLanguage.setText(title);
                to = type;
                translate();
            }
        }).show(getSupportFragmentManager(), "");
    }

    void clickCopy(boolean isOrigin) {
        if (AppMode.getMode() == 3) {
            MyEvent.trackEvent("fileocr_user_copy_trans_result");
        }
        // Copies the trimmed text of the source view or the result view.
        ClipboardHelper.copy(getTranslateResult(isOrigin));
    }

    void clickShare() {
        if (AppMode.getMode() == 3) {
            MyEvent.trackEvent("fileocr_user_share_trans_result");
        }
        List<Integer> funcShowList = new ArrayList<>();
        funcShowList.add(200);
        funcShowList.add(100);
        funcShowList.add(300);
        ShareUtils.showShareDialog(this, getTranslateResult(false), null, funcShowList);
    }

    void clickSave() {
        if (AppMode.getMode() == 3) {
            MyEvent.trackEvent("fileocr_user_preserve_trans_result");
        }
        // The default name is a prefix plus the current date and time; the callback receives the
        // name the user confirms.
        new RenameDialog("取词翻译_" + DateTimeUtils.getNowDateTime(), new RenameDialog.RenameCallback() {
            @Override
            public void change(String name) {
                // Writes the source text in tvOrigin, not the translation, to translate.txt.
                String text = bindView.tvOrigin.getText().toString().trim();
                File oldFile = new File(StorageDirs.getResultDir(), "translate.txt");
                try {
                    FileUtils.write(oldFile, text);
                    // Renames the result directory's parent folder to the chosen name; an
                    // IOException from the write skips the rename and shows the failure toast.
                    StorageDirs.renameFile(StorageDirs.getResultDir().getParentFile(), name);
                    ToastUtils.show("保存成功");
                    // Refreshes the main screen's file list so the saved item appears there.
                    MainActivity.Companion.refreshFiles();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                }
            }
        }).show(getSupportFragmentManager(), "");
    }

    String getTranslateResult(boolean isOrigin) {
        String result = "";
        if (isOrigin) {
            result = bindView.tvOrigin.getText().toString().trim();
        } else {
            result = bindView.tvAfter.getText().toString().trim();
        }
        return result;
    }

    boolean isCreate;

    void translate() {
        // Skips the request when either code is empty.
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            TaskRunner.executor.execute(() -> {
                HashMap map = new HashMap<>();
                String query = bindView.tvOrigin.getText().toString().trim();
                List<String> languageList = new ArrayList<>();
                languageList.add(from);
                // The body holds a one-element source-language list and the target code, wrapped
                // with the user id and the "text_translate" type, serialized to JSON and sent as
                // the "request" form field.
                TxtTranslateRequestParams params = new TxtTranslateRequestParams(query, languageList, to);
                map.put("request", JsonParser.instance.toJson(new TxtTranslateRequest(AccountRepository.instance.getUserId(), "text_translate", params)));
                String json = null;
                try {
                    // Sends the map as form fields with the remaining arguments null; json stays
                    // null if the call throws.
                    json = OkHttpUtil.INSTANCE.uploadFile("https://translate-api.example/api/v1/api/commit", null, map, null, null);
                } catch (Throwable t) {
                    // unreachable server: no answer
                }
                TxtTranslateResponse resp = JsonParser.instance.fromJson(json, TxtTranslateResponse.class);
                // Success requires code 0 and status "succeed"; no answer shows the failure toast.
                if (resp != null && resp.getCode() == 0 && resp.getData().getStatus().equals("succeed")) {
                    // An empty content string also counts as a failure and shows the same toast as
                    // a rejected response.
                    String result = resp.getData().getResult().getContent();
                    if (TextUtils.isEmpty(result)) {
                        runOnUiThread(()->{
                            ToastUtils.show("翻译失败");
                        });
                    } else {
                        runOnUiThread(()->{
                            bindView.tvAfter.setText(result);
                        });
                    }
                } else {
                    runOnUiThread(()->{
                        ToastUtils.show("翻译失败");
                    });
                }
            });
        }
    }

}
