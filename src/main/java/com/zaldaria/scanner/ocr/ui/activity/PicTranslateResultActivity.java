/*
 * Shows the result of translating a picture, switching on tap between the translated image and the
 * filtered source image. Changing either language reruns the translation, and the user can also
 * copy the translated text or share the result files. initParams takes the language names and
 * codes from the intent, initView finds the source image and the .jpeg result, and showImg decodes
 * whichever one isDst selects. A rerun calls the coroutine-based translatePicture from Java by
 * passing a hand-written Continuation, whose result is posted to the main thread.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.zaldaria.scanner.ocr.databinding.ActivityPicTranslateResultBinding;
import com.zaldaria.scanner.ocr.ui.dialog.LanguageDialog;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.common.base.MyBaseActivity;
import com.common.config.AppConfig;
import com.common.config.AppConfig2;
import com.common.net.AccountRepository;
import com.common.util.ClipboardHelper;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;
import com.common.dialog.ProcessDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.apache.commons.io.FileUtils;

public class PicTranslateResultActivity extends MyBaseActivity {

    /**
     * srcPicPath is the first filtered image, and dstPicPath is the last .jpeg in the result
     * directory listing; dstPicPath stays null if no .jpeg exists.
     */
    private String srcPicPath, dstPicPath;
    private String translateSrcName = "", translateSrcCode = "", translateDstName = "", translateDstCode = "";

    private ActivityPicTranslateResultBinding binding;

    /**
     * True shows the translated image, false the source; each tap on the image flips it.
     */
    private boolean isDst = true;

    @Override
    public View getBindView() {
        binding = ActivityPicTranslateResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        super.initParams();
        // All four values are read only when the src extra is present; otherwise they keep their
        // initial values.
        if (getIntent().hasExtra("src")) {
            translateSrcName = getIntent().getStringExtra("src");
            translateDstName = getIntent().getStringExtra("dst");
            translateSrcCode = getIntent().getStringExtra("srcCode");
            translateDstCode = getIntent().getStringExtra("dstCode");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTranslateSrc.setText(translateSrcName);
        binding.tvTranslateDst.setText(translateDstName);

        // Any failure here, such as an empty or null listing that makes index 0 or the loop throw,
        // finishes the activity instead of showing a partial result.
        try {
            srcPicPath = StorageDirs.listHandleFilterImages()[0].getAbsolutePath();

            File[] resultFiles = StorageDirs.listResultFiles();
            // Each match overwrites the previous one, so the last .jpeg in listing order wins.
            for (File resultFile : resultFiles) {
                if (resultFile.getName().endsWith(".jpeg")) {
                    dstPicPath = resultFile.getAbsolutePath();
                }
            }
            showImg();
            MyEvent.trackEvent("pictrans_result_show");
        } catch (Throwable e) {
            finish();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Checked on each resume, so a tip closed elsewhere stays hidden here too.
        binding.rlTip.setVisibility(AppConfig2.TimeSync.isTipClosed() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {

        binding.ivClose.setOnClickListener(v -> {
            MainActivity.Companion.goHome();
        });
        binding.ivTipClose.setOnClickListener(v -> {
            binding.rlTip.setVisibility(View.GONE);
            AppConfig2.TimeSync.markTipClosed();
        });
        binding.ivImg.setOnClickListener(v -> {
            isDst = !isDst;
            showImg();
        });

        // 语言选择
        binding.rlTranslateSrc.setOnClickListener(v -> {
            // The chosen name and code replace the current ones, and the translation reruns at
            // once with both current language codes.
            new LanguageDialog(translateSrcName, true, true, (name, code) -> {
                translateSrcName = name;
                binding.tvTranslateSrc.setText(name);
                translateSrcCode = code;

                funcPicTranslate();
            }).show(getSupportFragmentManager(), "");
        });
        binding.rlTranslateDst.setOnClickListener(v -> {
            new LanguageDialog(translateDstName, false, true, (name, code) -> {
                translateDstName = name;
                binding.tvTranslateDst.setText(name);
                translateDstCode = code;

                funcPicTranslate();
            }).show(getSupportFragmentManager(), "");
        });

        // 复制
        binding.rlCopy.setOnClickListener(v -> {
            MyEvent.trackEvent("pictrans_user_click_copy");
            try {
                String txtContent = "";
                File[] resultFiles = StorageDirs.listResultFiles();
                // The last .txt file wins. If there is none, or its text is empty, nothing is
                // copied, and read errors are swallowed silently.
                for (File resultFile : resultFiles) {
                    if (resultFile.getName().endsWith(".txt")) {
                        txtContent = FileUtils.readFileToString(resultFile);
                    }
                }
                if (!TextUtils.isEmpty(txtContent)) {
                    ClipboardHelper.copy(txtContent);
                }
            } catch (Throwable e) {
            }
        });


        binding.rlExport.setOnClickListener(v -> {
            MyEvent.trackEvent("pictrans_user_click_share");
            try {
                String txtContent = "";
                File[] resultFiles = StorageDirs.listResultFiles();
                for (File resultFile : resultFiles) {
                    // Reads every file that is not a .jpeg and keeps the content of the last one
                    // read; the whole result directory is shared along with that text.
                    if (!resultFile.getName().endsWith(".jpeg")) {
                        txtContent = FileUtils.readFileToString(resultFile);
                    }
                }
                List<Integer> shareTypes = new ArrayList<>();
                shareTypes.add(400);
                shareTypes.add(200);
                shareTypes.add(300);
                shareTypes.add(100);
                ShareUtils.showShareDialogWithOptions(this, true, txtContent, StorageDirs.getResultDir().getAbsolutePath(), shareTypes, false, AppConfig.sourceFolder);
            } catch (Throwable e) {
            }
        });

    }


    private void funcPicTranslate() {
        File[] imgFiles = StorageDirs.listHandleFilterImages();
        if (imgFiles != null) {
            ProcessDialog.show(this, "");

            Continuation<Boolean> callback = new Continuation<Boolean>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object o) {
                    // resumeWith receives either a Boolean or a failure wrapper, so anything other
                    // than TRUE, including an exception, counts as a failed translation.
                    boolean result = Boolean.TRUE.equals(o);
                    // The Continuation has no dispatcher, so it may resume on any thread; posting
                    // moves the dialog and image updates onto the main thread.
                    ScreenUtils.MainThread.getHandler().post(() -> onTranslateResult(result));
                }

                private void onTranslateResult(boolean result) {
                    ProcessDialog.close();
                    if (result) {
                        // showImg decodes the stored dstPicPath again, so a new result appears
                        // only if it was written to that same path.
                        showImg();
                    } else {
                        ToastUtils.show("");
                    }
                }
            };
            // A suspend function called from Java either returns COROUTINE_SUSPENDED and later
            // calls the callback itself, or returns its result at once. In the second case the
            // next line hands that result to the callback by hand.
            Object result = AccountRepository.instance.translatePicture(imgFiles[0], translateSrcCode, translateDstCode, callback);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) callback.resumeWith(result);
        }
    }


    private void showImg() {
        String imgPath = isDst ? dstPicPath : srcPicPath;
        // decodeFile gives null for a file it cannot read, and passing null clears the image view.
        binding.ivImg.setImageBitmap(BitmapFactory.decodeFile(imgPath));
    }

}
