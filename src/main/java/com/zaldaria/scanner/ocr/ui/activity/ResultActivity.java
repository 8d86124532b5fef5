/*
 * Shows the recognized text for the current AppMode next to the processed page images, and lets
 * the user copy, share, translate, edit, re-run recognition and save the text. getBindView reads
 * the intent extras and inflates the layout. initView loads the title and content and starts on
 * the text tab in the read-only pane. Each onResume then refreshes the text, rebuilds the image
 * pager and sizes the bottom function bar. The isConfirm flag switches between the read-only pane
 * (llBefore) and the editable pane (llAfter with et): copy, share and save read the edited text
 * while it is set, and close or back first leave edit mode before returning to the main screen.
 * pic2Txt runs batch recognition on a background task and learns the outcome through a broadcast
 * receiver registered on the application context.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.recognize.OcrRecognizer;
import com.zaldaria.scanner.ocr.databinding.ActivityResultBinding;
import com.zaldaria.scanner.ocr.ui.dialog.RateDialog;
import com.zaldaria.scanner.ocr.ui.dialog.RenameDialog;
import com.zaldaria.scanner.ocr.ui.view.PinchImageView;
import com.zaldaria.scanner.ocr.util.DocumentScanner;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.bumptech.glide.Glide;
import com.common.base.MyBaseActivity;
import com.common.config.AccountManager;
import com.common.config.AppMode;
import com.common.config.TaskRunner;
import com.common.util.ClipboardHelper;
import com.common.util.DateTimeUtils;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;
import com.common.dialog.ProcessDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class ResultActivity extends MyBaseActivity {

    /**
     * Intent extra key for the boolean read into needAnim; it is false when the extra is absent.
     */
    public static final  String key_need_anim = "need_anim";
    private ActivityResultBinding bindView;

    /**
     * Reads needAnim and isShowFeedBack from the launching intent, both false when missing, then
     * inflates the binding that every other method reaches through bindView.
     */
    @Override
    public View getBindView() {
        Intent intent = getIntent();
        needAnim = intent.getBooleanExtra(key_need_anim, false);
        isShowFeedBack = intent.getBooleanExtra("isShowFeedBack", false);
        bindView = ActivityResultBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    /**
     * Sets the starting layout: the feedback banner only when the intent asked for it, the image
     * pager hidden, the text tab styled as selected and the read-only pane shown. initInfo has to
     * run before tvName is set, because it fills title.
     */
    @Override
    public void initView() {
        if (isShowFeedBack){
            bindView.rlFeedBack.setVisibility(View.VISIBLE);
        }else {
            bindView.rlFeedBack.setVisibility(View.GONE);
        }
        bindView.viewPagerBefore.setVisibility(View.GONE);
        clickTab(1);
        bindView.llBefore.setVisibility(View.VISIBLE);
        bindView.llAfter.setVisibility(View.GONE);
        initInfo();
        bindView.tvName.setText(title);


        // Only modes 1, 3 and 4 log a page-show event; any other mode logs nothing here.
        int mode = AppMode.getMode();
        if (mode == 1) {
            MyEvent.trackEvent("filescan_ocr_result_show");
        } else if (mode == 3){
            MyEvent.trackEvent("fileocr_photo_result_page_show");
        } else if (mode == 4) {
            MyEvent.trackEvent("pic_pdf_ocr_result_show");
        }


        if (RateDialog.canShow()) {
            // The rating dialog appears 1000 ms after the view is set up, posted on the main
            // handler, unless the screen has been stopped by then.
            ScreenUtils.Companion.getMainHandler().postDelayed(() -> {
                if (!getSupportFragmentManager().isStateSaved()) new RateDialog().show(getSupportFragmentManager(),"");
            }, 1000);
        }
    }

    boolean needAnim;
    /**
     * Shown in tvName and used as the first part of the default name offered when saving; set by
     * initInfo.
     */
    String title;
    /**
     * Text shown in tvContent and used by copy and share outside edit mode; replaced after a
     * successful re-recognition.
     */
    String content;

    private void initInfo(){
        // Mode 3 has its own title; OCR from a PDF (modes 1 and 4) takes the mode's default title.
        // content always comes from the stored result text.
        if (AppMode.getMode() == 3) {
            title = "拍图识字";
        } else {
            title = ScreenUtils.getDefaultTitle();
        }
        content = AppMode.getResultText();
    }

    /**
     * Styles the tabs only: index 0 selects the image tab and any other value selects the text
     * tab. The selected tab gets the tab background and dark text, and the other loses its
     * background and turns yellow. Callers switch the pager and scroll views themselves.
     */
    private void clickTab(int index) {
        if (index == 0){
            bindView.tvImg.setBackgroundResource(R.drawable.result_tab_select_bg);
            bindView.tvImg.setTextColor(Color.parseColor("#2f2f2f"));
            bindView.tvText.setBackground(null);
            bindView.tvText.setTextColor(Color.parseColor("#FEDC24"));
        } else {
            bindView.tvText.setBackgroundResource(R.drawable.result_tab_select_bg);
            bindView.tvText.setTextColor(Color.parseColor("#2f2f2f"));
            bindView.tvImg.setBackground(null);
            bindView.tvImg.setTextColor(Color.parseColor("#FEDC24"));
        }
    }

    /**
     * Shared by the exit text, the close icon and the back key. In edit mode it only drops back to
     * the read-only pane and stays on this screen; otherwise it returns to the main screen.
     */
    private void close() {
        if (isConfirm) {
            isConfirm = false;
            bindView.llBefore.setVisibility(View.VISIBLE);
            bindView.llAfter.setVisibility(View.GONE);
        } else {
            MainActivity.Companion.backToMain();
        }
    }

    /**
     * True while the editable pane is showing; initAdapter also uses it to choose which pager to
     * fill.
     */
    boolean isConfirm;
    boolean isShowFeedBack;
    @Override
    public void initListener() {
        bindView.tvExit.setOnClickListener(v -> close());
        bindView.tvImg.setOnClickListener(v -> {
            bindView.viewPagerBefore.setVisibility(View.VISIBLE);
            bindView.scrollContent.setVisibility(View.GONE);
            clickTab(0);
        });

        bindView.tvText.setOnClickListener(v -> {
            bindView.viewPagerBefore.setVisibility(View.GONE);
            bindView.scrollContent.setVisibility(View.VISIBLE);
            clickTab(1);
        });

        // Both satisfaction choices just hide the banner.
        bindView.rlSatisfaction.setOnClickListener(v -> bindView.rlFeedBack.setVisibility(View.GONE));
        bindView.rlNotSatisfaction.setOnClickListener(v -> bindView.rlFeedBack.setVisibility(View.GONE));

        bindView.ivClose.setOnClickListener(v -> close());
        bindView.rlToTxt.setOnClickListener(v -> pic2Txt());
        // In edit mode the trimmed text in et is copied; otherwise content is copied.
        bindView.rlCopy.setOnClickListener(v -> {
            if (AppMode.getMode() == 3) {
                MyEvent.trackEvent("fileocr_user_choose_copy");
            }
            if (isConfirm) {
                ClipboardHelper.copy(bindView.et.getText().toString().trim());
            } else {
                ClipboardHelper.copy(content);
            }
        });
        bindView.rlTranslate.setOnClickListener(v -> {
            if (AppMode.getMode() == 3) {
                MyEvent.trackEvent("fileocr_user_choose_translate");
            }
            startActivity(new Intent(App.context,TranslateActivity.class));
        });
        // Toggles edit mode. Leaving it clears the flag before initAdapter so the images go back
        // into viewPagerBefore; text typed in et is not written into content. Entering it sets the
        // flag first so initAdapter fills viewPagerAfter, then loads et from the stored result
        // text rather than from content.
        bindView.rlConfirm.setOnClickListener(v -> {
            if (isConfirm) {
                isConfirm = false;
                initAdapter();
                bindView.llBefore.setVisibility(View.VISIBLE);
                bindView.llAfter.setVisibility(View.GONE);
            } else {
                if (AppMode.getMode() == 3) {
                    MyEvent.trackEvent("fileocr_user_choose_check");
                    MyEvent.trackEvent("fileocr_check_page_show");
                }
                isConfirm = true;
                bindView.llBefore.setVisibility(View.GONE);
                bindView.llAfter.setVisibility(View.VISIBLE);
                initAdapter();
                bindView.et.setText(AppMode.getResultText());
            }
        });
        bindView.rlShare.setOnClickListener(v -> {
            if (AppMode.getMode() == 3) {
                MyEvent.trackEvent("fileocr_user_choose_share");
            }
            List<Integer> shareTypes = new ArrayList<>();
            shareTypes.add(100);
            shareTypes.add(200);
            shareTypes.add(300);
            if (isConfirm) {
                ShareUtils.showShareDialog(this, bindView.et.getText().toString().trim(), null, shareTypes);
            } else {
                ShareUtils.showShareDialog(this, content, null, shareTypes);
            }
        });
        bindView.tvSave.setOnClickListener(v -> {
            if (AppMode.getMode() == 1) {
                MyEvent.trackEvent("filescan_user_choose_keep");
            }
            else if (AppMode.getMode() == 3) {
                MyEvent.trackEvent("fileocr_user_choose_keep");
            }
            else if (AppMode.getMode() == 4) {
                MyEvent.trackEvent("pic_pdf_user_choose_keep");
            }
            // The default name is the title, an underscore and the current date-time; the callback
            // runs with the name the user confirms.
            new RenameDialog(title+"_"+DateTimeUtils.getNowDateTime(), (newName) -> {
                String text;
                // Edit mode saves the trimmed text from et; otherwise the stored result text is
                // saved.
                if (isConfirm) {
                    text = bindView.et.getText().toString().trim();
                } else {
                    text = AppMode.getResultText();
                }
                // Photo OCR results are tagged with a marker line at the top of the saved file
                String prefix = "";
                if (AppMode.getMode() == 3) {
                    prefix = "@@拍图识字@@";
                }
                if (!TextUtils.isEmpty(prefix)) {
                    text = prefix + "\n" + text;
                }
                // The text always goes to 0.txt in the result directory, replacing any earlier
                // file of that name. The rename of the result directory's parent to the chosen
                // name runs only after the write succeeds.
                File file = new File(StorageDirs.getResultDir(), "0.txt");
                try {
                    // This commons-io overload without a charset argument writes with the platform
                    // default encoding.
                    FileUtils.write(file, text);
                    ToastUtils.show("保存成功");


                    StorageDirs.renameFile(StorageDirs.getResultDir().getParentFile(), newName);

                    Intent intent = new Intent(App.context, AdResultActivity.class);
                    intent.putExtra("path", file.getAbsolutePath());
                    intent.putExtra("title", "文字识别");
                    startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                }

            }).show(getSupportFragmentManager(), "");
        });
    }

    /**
     * Page views shown by ImagePagerAdapter. initAdapter clears and rebuilds it before setting a
     * fresh adapter, and the adapter reads it directly for its count and pages.
     */
    List<View> imgBeforeView = new ArrayList<>();
    /**
     * Serves the prebuilt views in imgBeforeView rather than inflating per position. Each page's
     * key object is the view itself, so isViewFromObject is an identity check.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Both pagers can be given adapters over the same list, so a view may still be attached
         * elsewhere. It is detached first because adding a view that already has a parent throws
         * IllegalStateException.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = imgBeforeView.get(position);
            if (itemView != null && itemView.getParent() != null) {
                ViewGroup parent = (ViewGroup) itemView.getParent();
                parent.removeView(itemView);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public int getCount() {
            return imgBeforeView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

        /**
         * Collects the absolute paths of the filtered images; with no files it does nothing at
         * all. Otherwise it registers the receiver for action_succ and action_err before starting
         * the background batch, so it is already listening when the run ends. It then shows the
         * progress dialog and runs scanGeneralBatch on TaskRunner.
         */
        private void pic2Txt() {
            List<String> imgs = new ArrayList<>();
            File[] files = StorageDirs.listHandleFilterImages();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    imgs.add(files[i].getAbsolutePath());
                }
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("action_succ");
                intentFilter.addAction("action_err");
                pic2TxtReceiver = new Pic2TxtReceiver();
                App.context.registerReceiver(pic2TxtReceiver, intentFilter);
                ProcessDialog.show(this);
                TaskRunner.Companion.execute(() -> {
                    OcrRecognizer.scanGeneralBatch(imgs);
                });
            }
        }

    /**
     * Receiver for the current recognition run; each pic2Txt call replaces it.
     */
    Pic2TxtReceiver pic2TxtReceiver;

    class Pic2TxtReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                ProcessDialog.close();
                if (TextUtils.equals(intent.getAction(), "action_succ")) {
                    // On success content and the text view take the new stored result. Copy and
                    // share outside edit mode use content.
                    content = AppMode.getResultText();
                    bindView.tvContent.setText(content);

                } else {
                    ToastUtils.show("识别失败，请重试");
                }
                unRegister();
            }
        }


        /**
         * unregisterReceiver throws if the receiver is not registered; the error is swallowed so a
         * repeated call does no harm.
         */
        void unRegister() {
            try {
                App.context.unregisterReceiver(pic2TxtReceiver);
            } catch (Throwable e) {
            }
        }

    /**
     * Each time the screen comes back it re-applies content, rebuilds the pager for the current
     * mode and recomputes the bottom bar, picking up any change in VIP status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindView.tvContent.setText(content);

        initAdapter();
        initBottomSize();
    }


    /**
     * Hides the VIP tip for VIP accounts. Each child gets a fifth of the screen width minus 88dp,
     * a 50dp height and, except the first, a 10dp left margin. Example: a 720px-wide screen at
     * density 2 gives (720 − 176) / 5 = 108px per item; with five children the four margins use
     * 40dp of the 88dp reserved.
     */
    void initBottomSize() {
        boolean isVip = AccountManager.isVip();
        if (isVip) {
            bindView.ivToTxtVipTip.setVisibility(View.GONE);
        } else {
            bindView.ivToTxtVipTip.setVisibility(View.VISIBLE);
        }
        int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(36 + 52)) / 5;
        int margin = ScreenUtils.dp2px(10);
        for (int i = 0; i < bindView.llFunc.getChildCount(); i++) {
            View view = bindView.llFunc.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
                    ScreenUtils.dp2px(50));
            if (i != 0) {
                layoutParams.leftMargin = margin;
            }
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.preview_item_func_bg);
        }
    }

    /**
     * Rebuilds imgBeforeView from the handled images, ordered by modification time, with one
     * inflated page per file and its image loaded by Glide. It then sets a new adapter on
     * viewPagerAfter in edit mode or viewPagerBefore otherwise. A null or empty listing yields an
     * adapter with zero pages.
     */
    void initAdapter() {
        imgBeforeView.clear();
        File[] files = StorageDirs.listHandleImages();
        if (files != null && files.length > 0) {
            List<DocumentScanner.FileItem> fileItems = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                fileItems.add(new DocumentScanner.FileItem(file.lastModified(), file.getName(),
                        file.getAbsolutePath(), file.length()));
            }
            // Orders oldest first: the result is -1 when the second item is newer. For times 200
            // and 100, comparing the 200 item with the 100 item returns 1, so the 100 item comes
            // first.
            Collections.sort(fileItems, (fileItem, o1) -> {
                if (o1.modifyTime == fileItem.modifyTime) {
                    return 0;
                }
                if (o1.modifyTime > fileItem.modifyTime) {
                    return -1;
                }

                return 1;
            });
            for (int i = 0; i < fileItems.size(); i++) {
                View view = View.inflate(App.context, R.layout.item_img_before, null);
                PinchImageView pinchImageView = view.findViewById(R.id.ivImg);
                Glide.with(this)
                        .load(new File(fileItems.get(i).path))
                        .into(pinchImageView);

                if (view != null) {
                    imgBeforeView.add(view);
                }
            }
        }

        if (isConfirm) {
            bindView.viewPagerAfter.setAdapter(new ImagePagerAdapter());
        } else {
            bindView.viewPagerBefore.setAdapter(new ImagePagerAdapter());
        }
    }


    /**
     * Consumes the back key and routes it to close, so back in edit mode returns to the read-only
     * pane instead of leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
