/*
 * Shows the processed scan pages in a pager and lets the user crop, filter, rotate, replace,
 * delete or retake them before handing off to the active function: PDF export, text OCR, form or
 * picture translation, scan counting or recognition. On every resume it polls the camera, crop and
 * filter directories until their counts line up, then rebuilds the page list from the filter
 * directory. Filter choices are stored as marker files named filter_<page>_<type>_<n>, which
 * clickFilter, changeTabTitle, changeBitmap and the rotate handlers read and rewrite. Which
 * buttons and bottom bars appear depends on AppMode's function type and on the name of the first
 * result file.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivityPreviewBinding;
import com.zaldaria.scanner.ocr.databinding.ItemScannerCountPreviewBinding;
import com.zaldaria.scanner.ocr.filter.FilterCatalog;
import com.zaldaria.scanner.ocr.recognize.OcrRecognizer;
import com.zaldaria.scanner.ocr.ui.dialog.DeleteConfirmDialog;
import com.zaldaria.scanner.ocr.ui.dialog.FreeUseDialog;
import com.zaldaria.scanner.ocr.ui.dialog.LanguageDialog;
import com.zaldaria.scanner.ocr.ui.dialog.LeaveDialog;
import com.zaldaria.scanner.ocr.util.ColorText;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.zaldaria.scanner.ocr.util.LoginJumper;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.base.MyBaseActivity;
import com.common.bean.Bean;
import com.common.bean.ScanCountTypeResponse;
import com.common.config.AccountManager;
import com.common.config.AppMode;
import com.common.config.ScanCountStore;
import com.common.config.TaskRunner;
import com.common.config.TimeSync;
import com.common.dialog.ProcessDialog;
import com.common.net.AccountRepository;
import com.common.net.RecognizeApi;
import com.common.util.BitmapUtils;
import com.common.util.ImageFilters;
import com.common.util.JsonParser;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;
import com.common.util.VendorChecks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreviewActivity extends MyBaseActivity {

    /**
     * Intent extra keys read in initParams: the page to open on, and whether the screen was
     * reached straight from the camera.
     */
    public static final String key_currPosition = "currPosition";
    public static final String key_is_from_camera = "fromCamera";
    ActivityPreviewBinding bindView;
    /**
     * isApplyAll is toggled by the sync switch and makes a filter choice process every page.
     * isClickPdf2Txt makes the next initBottomMenu use the PDF-style menu once, and is then
     * cleared.
     */
    boolean isFromCamera, isApplyAll, isClickPdf2Txt;
    int currPosition;
    /**
     * Filter type code of the current selection, one of "0" to "5". It is set on entry for camera,
     * form and translate modes, and afterwards by changeSelect.
     */
    String currFilter;
    /**
     * Rebuilt by refreshData from the filter directory; index i is pager page i, and every edit
     * action works on items.get(currPosition).
     */
    List<PreviewItem> items;
    PreviewPagerAdapter adapter;
    Pic2TxtReceiver pic2TxtReceiver;
    /**
     * Scanner-count endpoint chosen in the selection list, first taken from the intent and sent
     * with the upload in clickScannerCountFunc.
     */
    private String api;
    /**
     * Recognize type id, starting from AppMode's sub type and replaced by clickRecognizeItem.
     */
    private int recognizeType;
    /**
     * Passed on to the scanner-count result screen, and lets clickFunc skip the VIP gate.
     */
    private boolean isSample;

    @Override
    public View getBindView() {
        bindView = ActivityPreviewBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initParams() {
        super.initParams();
        // Order matters: the form and translate check runs after the camera default, so those
        // modes end on filter "0" even when opened from the camera.
        currPosition = getIntent().getIntExtra(key_currPosition, 0);
        isFromCamera = getIntent().getBooleanExtra(key_is_from_camera, false);
        if (isFromCamera) {
            currFilter = "3";
        }
        if (isForm() || isPicTranslate()) {
            currFilter = "0";
        }
        api = getIntent().getStringExtra("api");
        recognizeType = AppMode.getSubType();
        isSample=getIntent().getBooleanExtra("isSample", false);
    }

    @Override
    public void initView() {
        // Every mode-specific bar starts hidden. Exactly one branch below then shows the top and
        // bottom bars for translate, scanner count, recognize, or the default layout.
        bindView.ivToTxtVipTip.setVisibility(View.GONE);
        bindView.tvTitle.setText(ScreenUtils.getFuncTitle());
        if (isForm() || isPicTranslate()) {
            bindView.ivAutoFilterTip.setVisibility(View.GONE);
        }
        bindView.ivFuncVipTip.setVisibility(View.GONE);

        bindView.rlFilterContain.setVisibility(View.GONE);
        bindView.frameBottom.setVisibility(View.VISIBLE);
        bindView.rlFuncBottom.setVisibility(View.VISIBLE);

        bindView.llTitle.setVisibility(View.GONE);
        bindView.llNum.setVisibility(View.GONE);
        bindView.rlNormal.setVisibility(View.GONE);
        bindView.llBottomScannerCount.setVisibility(View.GONE);
        bindView.llBottomRecognize.setVisibility(View.GONE);
        bindView.rlScannerCountSelect.setVisibility(View.GONE);
        bindView.rlRecognizeSelect.setVisibility(View.GONE);
        if (isPicTranslate()) {
            bindView.llTitle.setVisibility(View.GONE);
            bindView.llTranslate.setVisibility(View.VISIBLE);
            showTranslateGuide();
            bindView.rlNormal.setVisibility(View.VISIBLE);
        } else if (isScannerCount()) {
            bindView.rlScannerCountSelect.setVisibility(View.VISIBLE);
            initScannerCountItem();
            // Applies the api from the intent so the top title shows its entry; it must run after
            // the list is built, because the title lookup scans scannerCountItems.
            clickScannerCountItem(api);
            bindView.llBottomScannerCount.setVisibility(View.VISIBLE);
        } else if (isRecognize()) {
            bindView.rlRecognizeSelect.setVisibility(View.VISIBLE);
            initRecognizeItem();
            // Same as the scanner-count branch: the list is built first so the starting type can
            // find its title.
            clickRecognizeItem(recognizeType);
            bindView.llBottomRecognize.setVisibility(View.VISIBLE);
        } else {
            bindView.llTitle.setVisibility(View.VISIBLE);
            bindView.llNum.setVisibility(View.VISIBLE);
            bindView.rlNormal.setVisibility(View.VISIBLE);
        }

        // Page-show analytics. The first matching mode wins, so when several mode checks hold,
        // scanner count is reported ahead of PDF and the others.
        if (isScannerCount()) {
            MyEvent.trackEvent("scancount_scan_file_page_show");
        } else if (isPdf()) {
            MyEvent.trackEvent("filescan_scan_file_page_show");
        } else if (isPicTranslate()) {
            MyEvent.trackEvent("pictrans_scan_file_page_show");
        } else if (isForm()) {
            MyEvent.trackEvent("excelocr_scan_file_page_show");
        } else if (isTxt()) {
            MyEvent.trackEvent("fileocr_ocr_file_page_show");
        } else if (isImg2Pdf()) {
            MyEvent.trackEvent("pic_pdf_scan_file_page_show");
        } else if (isRecognize()) {
            MyEvent.trackEvent("recognize_preview_page_show");
        }
    }

    @Override
    public void initListener() {
        initBottomScrollListener();
        bindView.rlScannerCountSelect.setOnClickListener(v -> bindView.llSelect.setVisibility(View.VISIBLE));
        bindView.rlRecognizeSelect.setOnClickListener(v -> bindView.llSelectRecognize.setVisibility(View.VISIBLE));
        // The close icon and the overlay itself both dismiss the guide and record it as shown, so
        // showTranslateGuide skips it next time.
        bindView.ivGuideClose.setOnClickListener(v -> {
            TimeSync.instance.setTranslateGuideShown();
            bindView.rlTranslateGuide.setVisibility(View.GONE);
        });
        bindView.rlTranslateGuide.setOnClickListener(v -> {
            TimeSync.instance.setTranslateGuideShown();
            bindView.rlTranslateGuide.setVisibility(View.GONE);
        });
        // The language pickers put the chosen code into translateSrc or translateDst, which
        // funcPicTranslate sends and picTranslateNext forwards; the shown name stays on the label.
        bindView.rlTranslateSrc.setOnClickListener(v -> new LanguageDialog(bindView.tvTranslateSrc.getText().toString().trim(), true, true, new LanguageDialog.SelectListener() {
            @Override
            public void click(String name, String code) {
                bindView.tvTranslateSrc.setText(name);
                translateSrc = code;
            }
        }).show(getSupportFragmentManager(), ""));
        bindView.rlTranslateDst.setOnClickListener(v -> new LanguageDialog(bindView.tvTranslateDst.getText().toString().trim(), false, true, new LanguageDialog.SelectListener() {
            @Override
            public void click(String name, String code) {
                bindView.tvTranslateDst.setText(name);
                translateDst = code;
            }
        }).show(getSupportFragmentManager(), ""));
        bindView.tvApplyComplete.setOnClickListener(v -> clickApplyComplete());
        bindView.ivApplyAll.setOnClickListener(v -> clickApplyAll());
        bindView.ivLeft.setOnClickListener(v -> {
            // The bounds checks keep the arrows from moving past the first or the last page.
            if (currPosition == 0) {
                return;
            }
            bindView.viewPager.setCurrentItem(currPosition - 1);
        });
        bindView.ivRight.setOnClickListener(v -> {
            if (currPosition == adapter.getCount() - 1) {
                return;
            }
            bindView.viewPager.setCurrentItem(currPosition + 1);
        });

        bindView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currPosition in step with the pager, because crop, filter, rotate, replace
                // and delete all act on this index. The arrow icons turn grey at whichever end has
                // been reached.
                currPosition = position;
                if (position == 0) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                } else {
                    if (position == adapter.getCount() - 1) {
                        bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                        bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
                    } else {
                        bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                        bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                    }
                }
                // Shown 1-based, so position 2 of 5 pages reads 3/5.
                bindView.tvNumber.setText(currPosition + 1 + "/" + adapter.getCount());
                // Re-reads the filter mark for the new page, so an open filter panel highlights
                // that page's filter.
                changeTabTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindView.rlFilter.setOnClickListener(v -> {
            if (isPdf()) {
                MyEvent.trackEvent("filescan_user_click_filter");
            } else if (isPicTranslate()) {
                MyEvent.trackEvent("pictrans_user_click_filter");
            } else if (isTxt()) {
                MyEvent.trackEvent("fileocr_user_click_filter");
            } else if (isImg2Pdf()) {
                MyEvent.trackEvent("pic_pdf_user_click_filter");
            }
            clickFilter();
        });
        // Each mode has its own bottom bar, but crop, rotate-right, retake and the main action
        // from every bar go to the same handlers.
        bindView.rlCrop.setOnClickListener(v -> clickCrop());
        bindView.rlCropScannerCount.setOnClickListener(v -> clickCrop());
        bindView.rlCropRecognize.setOnClickListener(v -> clickCrop());
        bindView.rlReplace.setOnClickListener(v -> clickReplace());
        bindView.rlToTxt.setOnClickListener(v -> clickToTxt());
        bindView.rlRotateLeft.setOnClickListener(v -> clickRotateLeft());
        bindView.rlRotateRight.setOnClickListener(v -> clickRotateRight());
        bindView.rlRotateRightScannerCount.setOnClickListener(v -> clickRotateRight());
        bindView.rlRotateRightRecognize.setOnClickListener(v -> clickRotateRight());
        bindView.rlDelete.setOnClickListener(v -> clickDelete());
        bindView.ivClose.setOnClickListener(v -> back());
        bindView.rlRetake.setOnClickListener(v -> clickRetake());
        bindView.rlRetakeScannerCount.setOnClickListener(v -> clickRetake());
        bindView.rlRetakeRecognize.setOnClickListener(v -> clickRetake());
        bindView.rlFunc.setOnClickListener(v -> clickFunc());
        bindView.tvNextScannerCount.setOnClickListener(v -> clickFunc());
        bindView.tvNextRecognize.setOnClickListener(v -> clickFunc());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back(), so an open filter panel is closed before the screen
        // can finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Runs on first show and again on every return from the crop, replace or camera screens,
        // rebuilding the menu and reloading the pages from disk.
        super.onResume();
        initBottomMenu();
        waitHandleFile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFromCamera = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the filter item views built by initFilter and unregisters the OCR receiver;
        // unRegister swallows the error if the receiver was never registered.
        filterViews.clear();
        unRegister();
    }

    /**
     * Toggles the filter panel, which replaces the bottom bars while it is open. On opening, it
     * finds the current page's mark file and highlights its type without applying it again. The
     * match is by the prefix filter_<name>, and the type is the third underscore-separated part,
     * so filter_2.jpeg_4_0 gives "4".
     */
    private void clickFilter() {

        TimeSync.instance.setFilterClicked(true);
        bindView.ivAutoFilterTip.setVisibility(View.GONE);

        // Built lazily: initFilter returns early once llFilter has children, so later opens reuse
        // the same views.
        initFilter();

        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
            bindView.rlFilterContain.setVisibility(View.GONE);

            bindView.frameBottom.setVisibility(View.VISIBLE);
            bindView.rlFuncBottom.setVisibility(View.VISIBLE);
        } else {

            bindView.rlFilterContain.setVisibility(View.VISIBLE);

            bindView.frameBottom.setVisibility(View.GONE);
            bindView.rlFuncBottom.setVisibility(View.GONE);
            File[] signatures = StorageDirs.listFilterMarkFiles();
            // Guards against currPosition pointing past the end of the page list.
            if (currPosition < items.size()) {
                String fileName = new File(items.get(currPosition).path).getName();

                if (signatures != null) {
                    for (File f : signatures) {
                        if (f.getName().startsWith("filter_" + fileName)) {
                            String[] split = f.getName().split("_");
                            String filterType = split[2];
                            changeSelect(filterType, false);
                            // Stops at the first match. changeBitmap deletes a page's older marks
                            // before writing a new one, so one mark per page is expected.
                            return;
                        }
                    }
                }
            }

        }
    }

    /**
     * Item views in llFilter, each tagged with its filter type code; changeSelect walks this list
     * to redraw the selection.
     */
    private List<View> filterViews = new ArrayList<>();

    /**
     * Places ivCropTip directly above rlCrop and centred on it, using rlCrop's screen position for
     * the margins. Example: rlCrop at x=100, y=1500 with width 80, and a 120x60 tip, gives
     * leftMargin 100+40-60=80 and topMargin 1440. The tip shows only while TimeSync reports it is
     * still needed, and it is marked shown at once so it appears one time; tapping it hides it.
     */
    final void cropTipLocation(int width, int tipWidth, int tipHeight) {
        int[] location = new int[2];
        bindView.rlCrop.getLocationOnScreen(location);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tipWidth, tipHeight);
        params.topMargin = location[1] - tipHeight;
        params.leftMargin = location[0] + width / 2 - tipWidth / 2;
        bindView.ivCropTip.setLayoutParams(params);

        if (TimeSync.instance.needShowCropTip()) {
            TimeSync.instance.setCropTipShown();
            bindView.ivCropTip.setVisibility(View.VISIBLE);
            bindView.ivCropTip.setOnClickListener(v -> bindView.ivCropTip.setVisibility(View.GONE));
        }
    }

    /**
     * Builds one thumbnail per FilterCatalog entry from the first crop file, scaled to fit 60dp.
     * Thumbnails are cached as <type>.jpeg in the filter preview directory and decoded from there
     * when present; only missing ones are computed and saved. Types "1" and "5" both use brighten,
     * "2" uses enhance, "3" autoEnhance and "4" grayscale, while "0" keeps the incoming bitmap.
     */
    private void initFilter() {
        if (bindView.llFilter.getChildCount() > 0) {
            return;
        }
        File[] files = StorageDirs.listCropFiles();
        if (files == null || files.length == 0) {
            return;
        }
        Bitmap bmp = BitmapFactory.decodeFile(files[0].getAbsolutePath());
        bmp = ImageCropUtils.scaleToFit(bmp, ScreenUtils.dp2px(60), ScreenUtils.dp2px(60));

        List<FilterCatalog.FilterItem> list = FilterCatalog.getFilters();

        for (int i = 0; i < list.size(); i++) {
            View itemView = View.inflate(App.context, R.layout.item_filter, null);
            RelativeLayout rlRoot = itemView.findViewById(R.id.rlRoot);
            ImageView iv = itemView.findViewById(R.id.ivImg);
            TextView tv = itemView.findViewById(R.id.tvName);
            View normal = itemView.findViewById(R.id.normal);
            View selectVipFilter = itemView.findViewById(R.id.selectVipFilter);
            View selectNormalFilter = itemView.findViewById(R.id.selectNormalFilter);
            String filterType = list.get(i).code;
            String name = list.get(i).name;
            // The initial highlight follows FilterCatalog.isNormalDefault: type "1" with the
            // normal marker when it is true, otherwise type "2" with the VIP marker.
            if (FilterCatalog.isNormalDefault()) {
                if (TextUtils.equals(filterType, "1")) {
                    selectNormalFilter.setVisibility(View.VISIBLE);
                    selectVipFilter.setVisibility(View.GONE);
                } else {
                    selectVipFilter.setVisibility(View.GONE);
                    selectNormalFilter.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.equals(filterType, "2")) {
                    selectVipFilter.setVisibility(View.VISIBLE);
                    selectNormalFilter.setVisibility(View.GONE);
                } else {
                    selectVipFilter.setVisibility(View.GONE);
                    selectNormalFilter.setVisibility(View.GONE);
                }
            }
            // Types "2" and "3" get the VIP styling, here and again in changeSelect.
            if (TextUtils.equals(filterType, "2") || TextUtils.equals(filterType, "3")) {
                tv.setTextColor(ColorText.parse(""));
                normal.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
            } else {
                normal.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
            }
            itemView.setTag(filterType);
            filterViews.add(itemView);

            // each preview is built from the previous item's bitmap
            File f = new File(StorageDirs.getFilterPreviewDir(), filterType + ".jpeg");
            if (TextUtils.equals(filterType, "0") && f.exists()) {
                bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
            } else if (TextUtils.equals(filterType, "1")) {
                if (f.exists()) {
                    bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                } else {
                    bmp = ImageFilters.brighten(bmp);
                }
            } else if (TextUtils.equals(filterType, "2")) {
                if (f.exists()) {
                    bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                } else {
                    bmp = ImageFilters.enhance(bmp);
                }
            } else if (TextUtils.equals(filterType, "3")) {
                if (f.exists()) {
                    bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                } else {
                    bmp = ImageFilters.autoEnhance(bmp);
                }
            } else if (TextUtils.equals(filterType, "4")) {
                if (f.exists()) {
                    bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                } else {
                    bmp = ImageFilters.grayscale(bmp);
                }
            } else if (TextUtils.equals(filterType, "5")) {
                if (f.exists()) {
                    bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                } else {
                    bmp = ImageFilters.brighten(bmp);
                }
            }
            // Saved before rounding, so the cache holds square-cornered images and the rounded
            // copy is used only for display.
            if (!f.exists()) {
                BitmapUtils.saveJpeg(bmp, f.getAbsolutePath());
            }

            bmp = BitmapUtils.roundCorners(bmp, ScreenUtils.dp2px(8));

            // Memory and disk caching are off for this load, so a regenerated thumbnail is not
            // served from Glide's cache.
            Glide.with(this)
                    .load(bmp)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv);
            tv.setText(name);

            // Tapping an item selects the filter and also applies it (applyAll true), unlike the
            // highlight-only calls from clickFilter and changeTabTitle.
            rlRoot.setOnClickListener(v -> changeSelect(filterType, true));

            bindView.llFilter.addView(itemView, new LinearLayout.LayoutParams(ScreenUtils.dp2px(70), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Applies the filter type to bm and replaces the page's mark file. Existing
     * filter_<fileName>_* marks are deleted first, but their fourth field is kept; the rotate
     * handlers adjust that field, and a missing or non-numeric value leaves 0. The new mark is
     * filter_<fileName>_<type>_<n>, so 3.jpeg with type 2 and n=1 gives filter_3.jpeg_2_1. Type
     * "0" returns bm unchanged. It is called on the background thread from changeSelect and
     * deleteSignature.
     */
    private Bitmap changeBitmap(String filterType, String fileName, Bitmap bm) {
        int lastAutoFilterFileLength = 0;
        String signFileName = "filter_" + fileName + "_";
        File[] signatures = StorageDirs.listFilterMarkFiles();
        if (signatures != null && signatures.length > 0) {
            for (File f : signatures) {
                if (f.getName().startsWith(signFileName)) {
                    try {
                        // The split positions assume the page file name has no underscore of its
                        // own; otherwise the fields shift.
                        lastAutoFilterFileLength = Integer.parseInt(f.getName().split("_")[3]);
                    } catch (Throwable t) {
                    }
                    f.delete();
                }
            }
        }
        String f = "";
        if (TextUtils.equals(filterType, "0")) {
            f = signFileName + "0";
        } else if (TextUtils.equals(filterType, "1")) {
            f = signFileName + "1";
            bm = ImageFilters.brighten(bm);
        } else if (TextUtils.equals(filterType, "2")) {
            f = signFileName + "2";
            bm = ImageFilters.enhance(bm);
        } else if (TextUtils.equals(filterType, "3")) {
            f = signFileName + "3";
            bm = ImageFilters.autoEnhance(bm);
        } else if (TextUtils.equals(filterType, "4")) {
            f = signFileName + "4";
            bm = ImageFilters.grayscale(bm);
        } else if (TextUtils.equals(filterType, "5")) {
            f = signFileName + "5";
            bm = ImageFilters.brighten(bm);
        }
        FileHelper.recreateFile(new File(StorageDirs.getFilterDir(), f + "_" + lastAutoFilterFileLength));
        return bm;
    }

    /**
     * Redraws the filter strip so that only filterType shows a selected marker, and records it as
     * the current filter. When applyAll is true it also filters pages on TaskRunner behind a
     * progress dialog. With the sync switch on, every crop file i is filtered and written to the
     * filter directory under its own name, with items.get(i) naming its mark; with the switch off,
     * only the current page is processed. Afterwards refreshData reloads the pager on the UI
     * thread.
     */
    private void changeSelect(String filterType, boolean applyAll) {
        if (isPdf()) {
            MyEvent.trackEvent("filescan_user_change_filter");
        } else if (isPicTranslate()) {
            MyEvent.trackEvent("pictrans_user_change_filter");
        } else if (isTxt()) {
            MyEvent.trackEvent("fileocr_user_change_filter");
        } else if (isImg2Pdf()) {
            MyEvent.trackEvent("pic_pdf_user_change_filter");
        }
        this.lastApplyFilter = filterType;
        currFilter = filterType;
        for (int i = 0; i < filterViews.size(); i++) {
            View view = filterViews.get(i);
            View normal = view.findViewById(R.id.normal);
            View selectVipFilter = view.findViewById(R.id.selectVipFilter);
            View selectNormalFilter = view.findViewById(R.id.selectNormalFilter);
            normal.setVisibility(View.GONE);
            selectVipFilter.setVisibility(View.GONE);
            selectNormalFilter.setVisibility(View.GONE);
            String type = view.getTag().toString();
            if (TextUtils.equals(type, filterType)) {
                //选中
                if (TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
                    selectVipFilter.setVisibility(View.VISIBLE);
                } else {
                    selectNormalFilter.setVisibility(View.VISIBLE);
                }
            } else {
                normal.setVisibility(View.VISIBLE);
                if (TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
                    normal.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
                } else {
                    normal.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
                }
            }
        }
        if (!applyAll) {
            return;
        }
        ProcessDialog.show(this, "正在应用滤镜");
        TaskRunner.instance.execute(() -> {
            if (isApplyAll) {
                File[] files = StorageDirs.listCropFiles();
                // Crop files are paired with items by index, so both listings must match the pages
                // in order and length.
                for (int i = 0; i < files.length; i++) {
                    int finalI = i;
                    // finalI is a copy of i so the lambda can capture it; the progress text then
                    // reads, for example, 2/5.
                    runOnUiThread(() -> ProcessDialog.setText("正在应用滤镜 " + (finalI + 1) + "/" + files.length));

                    String handlePath = items.get(i).path;

                    String name = files[i].getName();
                    Bitmap in = BitmapFactory.decodeFile(files[i].getAbsolutePath());
                    in = changeBitmap(filterType, new File(handlePath).getName(), in);
                    BitmapUtils.saveJpeg(in, new File(StorageDirs.getFilterDir(), name).getAbsolutePath());
                }
            } else {
                if (currPosition < items.size()) {
                    String handlePath = items.get(currPosition).path;
                    String name = new File(handlePath).getName();
                    // Always starts from the crop output rather than the already filtered file, so
                    // filters replace each other instead of stacking.
                    Bitmap in = BitmapFactory.decodeFile(StorageDirs.getCropFile(name).getAbsolutePath());
                    in = changeBitmap(filterType, new File(handlePath).getName(), in);
                    BitmapUtils.saveJpeg(in, new File(StorageDirs.getFilterDir(), name).getAbsolutePath());
                }
            }

            runOnUiThread(() -> {
                ProcessDialog.close();
                refreshData();
            });
        });
    }

    /**
     * Exceptions are swallowed, so calling this when the receiver was never registered, or a
     * second time from onDestroy, does not crash.
     */
    void unRegister() {
        try {
            App.context.unregisterReceiver(pic2TxtReceiver);
        } catch (Throwable t) {
        }
    }

    /**
     * Order of checks: an open filter panel closes first, and recognize mode just finishes.
     * Otherwise LeaveDialog asks before finishing when there are no result files yet (a null
     * listing counts as none), and the screen finishes directly when results exist.
     */
    private void back() {
        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
            bindView.rlFilterContain.setVisibility(View.GONE);
            bindView.frameBottom.setVisibility(View.VISIBLE);
            bindView.rlFuncBottom.setVisibility(View.VISIBLE);
            return;
        }
        if (isRecognize()) {
            finish();
            return;
        }
        File[] files = StorageDirs.listResultFiles();
        if (files == null || files.length <= 0) {
            new LeaveDialog(new LeaveDialog.LeaveListener() {
                @Override
                public void back() {
                    finish();
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            finish();
        }
    }

    /**
     * Re-derives each marked page from its file in the work directory using the mark's filter
     * type, and rewrites it into the filter directory; afterwards the signature file in the work
     * directory is deleted. The loop walks the array listed before any changeBitmap call, so the
     * marks that call deletes and recreates do not change the iteration. notifyDataSetChanged
     * recreates every page because getItemPosition returns POSITION_NONE.
     */
    private void deleteSignature() {
        ProcessDialog.show(this);
        TaskRunner.instance.execute(() -> {
            File[] signatures = StorageDirs.listFilterMarkFiles();
            if (signatures != null && signatures.length > 0) {
                for (int i = 0; i < signatures.length; i++) {
                    String name = signatures[i].getName();
                    if (name.startsWith("filter_")) {
                        String[] split = name.split("_");
                        String fileName = split[1];
                        Bitmap in = BitmapFactory.decodeFile(new File(StorageDirs.getWorkDir(), fileName).getAbsolutePath());
                        in = changeBitmap(split[2], fileName, in);
                        BitmapUtils.saveJpeg(in, new File(StorageDirs.getFilterDir(), fileName).getAbsolutePath());
                    }
                }
                new File(StorageDirs.getWorkDir(), "signature").delete();
            }
            runOnUiThread(() -> {
                ProcessDialog.close();
                adapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Finds the mark for the current page by comparing its second field with currPosition +
     * ".jpeg", so it only matches when filter files are named by page index, such as 0.jpeg for
     * page 0. While the filter panel is open, the matched type is highlighted without being
     * applied again.
     */
    private void changeTabTitle() {
        File[] files = StorageDirs.listFilterMarkFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                String name = f.getName();
                if (name.startsWith("filter_")) {
                    String[] split = name.split("_");
                    String fileName = split[1];
                    if (TextUtils.equals(fileName, currPosition + ".jpeg")) {
                        String filterType = split[2];
                        if (TextUtils.equals(filterType, "2")) {
                        } else if (TextUtils.equals(filterType, "3")) {
                        } else {
                        }
                        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
                            changeSelect(filterType, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the flag so the next initBottomMenu keeps the PDF-style menu once, then starts OCR.
     */
    private void pic2TxtNext() {
        isClickPdf2Txt = true;
        pic2Txt();
    }

    /**
     * Dispatches the main action by mode in a fixed order, so when several mode checks hold,
     * recognize wins, then scanner count, PDF, picture-to-PDF, form, translate and text. The two
     * PDF modes create their result marker file before opening PdfImgResultActivity, and isPdf and
     * isImg2Pdf later read that marker's name.
     */
    private void next() {
        if (isRecognize()) {
            clickRecognizeFunc();
        } else if (isScannerCount()) {
            clickScannerCountFunc();
        } else if (isPdf()) {
            FileHelper.recreateFile(new File(StorageDirs.getResultDir(), "pdf_result"));
            Intent intent = new Intent(App.context, PdfImgResultActivity.class);
            intent.putExtra("need_anim", true);
            startActivity(intent);
        } else if (isImg2Pdf()) {
            FileHelper.recreateFile(new File(StorageDirs.getResultDir(), "pic_2_pdf_result"));
            Intent intent = new Intent(App.context, PdfImgResultActivity.class);
            intent.putExtra("need_anim", true);
            startActivity(intent);
        } else if (isForm()) {
            funcForm();
        } else if (isPicTranslate()) {
            funcPicTranslate();
        } else if (isTxt()) {
            pic2Txt();
        }
    }

    /**
     * Language codes set by the two language dialogs and sent with the picture translation
     * request.
     */
    String translateSrc = "";
    String translateDst = "";

    /**
     * Sends only the first filter file for translation. The repository call is a Kotlin suspend
     * function called from Java with a hand-made Continuation. If it returns a value instead of
     * COROUTINE_SUSPENDED, the call finished synchronously and resumeWith is invoked by hand;
     * otherwise the coroutine calls resumeWith later. In both cases the result is posted to the
     * main handler before any view is touched.
     */
    private void funcPicTranslate() {
        File[] files = StorageDirs.listFilterFiles();
        if (files == null || files.length == 0) {
            return;
        }
        ProcessDialog.show(this, "");
        Continuation<Boolean> callback = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                // Anything other than Boolean.TRUE, including a failure result, is treated as a
                // failed translation.
                boolean result = Boolean.TRUE.equals(o);
                ScreenUtils.instance.getMainHandler().post(() -> {
                    handleResult(result);
                });
            }

            private void handleResult(boolean result) {
                picTranslateNext(result);
            }
        };
        Object result = AccountRepository.instance.translatePic(files[0], translateSrc, translateDst, callback);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) callback.resumeWith(result);
    }

    /**
     * Handles a single success or error broadcast: it closes the dialog, opens TranslateActivity
     * on success, and then unregisters itself.
     */
    BroadcastReceiver translateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProcessDialog.close();
            if (TextUtils.equals(intent.getAction(), "action_succ")) {
                Intent intent2 = new Intent(App.context, TranslateActivity.class);
                startActivity(intent2);
            } else {
                if (PreviewActivity.this.isPicTranslate()) {
                    ToastUtils.show("");
                } else {
                    ToastUtils.show("");
                }
            }
            unregisterReceiver(translateReceiver);
        }
    };

    /**
     * Sends the result screen both the shown language names and their codes.
     */
    private void picTranslateNext(boolean result) {
        ProcessDialog.close();
        if (result) {
            Intent intent = new Intent(App.context, PicTranslateResultActivity.class);
            intent.putExtra("src", bindView.tvTranslateSrc.getText().toString().trim());
            intent.putExtra("dst", bindView.tvTranslateDst.getText().toString().trim());
            intent.putExtra("srcCode", translateSrc);
            intent.putExtra("dstCode", translateDst);
            startActivity(intent);
        } else {
            ToastUtils.show("");
        }

    }

    /**
     * Uses the same suspend-call pattern as funcPicTranslate on the first filter file. Only a
     * non-empty String result goes to the share dialog; any other result shows a toast.
     */
    private void funcForm() {
        File[] files = StorageDirs.listFilterFiles();
        if (files == null || files.length == 0) {
            return;
        }
        ProcessDialog.show(this, "");
        Continuation<Object> callback = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                ScreenUtils.instance.getMainHandler().post(() -> {
                    handleResult(o);
                });
            }

            private void handleResult(Object o) {
                ProcessDialog.close();
                String result = o instanceof String ? (String) o : "";
                if (result.isEmpty()) {
                    ToastUtils.show("");
                } else {
                    ShareUtils.showFileShareDialog(PreviewActivity.this, result);
                }
            }
        };
        Object result = AccountRepository.instance.recognizeForm(files[0], callback);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) callback.resumeWith(result);
    }

    /**
     * True when the function type is 1 or the first result file starts with pdf_result. A null or
     * empty result listing throws inside the try and counts as false. The sibling checks for
     * picture-to-PDF, text and translate follow the same pattern with their own type and name.
     */
    private boolean isPdf() {
        boolean b = false;
        try {
            b = StorageDirs.listResultFiles()[0].getName().startsWith("pdf_result");
        } catch (Throwable e) {
        }
        return AppMode.getFuncType() == 1 || b;
    }

    private boolean isImg2Pdf() {
        boolean b = false;
        try {
            b = StorageDirs.listResultFiles()[0].getName().startsWith("pic_2_pdf_result");
        } catch (Throwable e) {
        }
        return AppMode.getFuncType() == 4 || b;
    }

    private boolean isTxt() {
        boolean b = false;
        try {
            // A first result file ending in .txt turns text mode on whatever the function type is.
            b = StorageDirs.listResultFiles()[0].getName().endsWith(".txt");
        } catch (Throwable e) {
        }
        return AppMode.getFuncType() == 3 || b;
    }

    private boolean isScannerCount() {
        // Scanner count, recognize and form depend on the function type alone, with no result-file
        // check.
        return AppMode.getFuncType() == 5;
    }

    private boolean isRecognize() {
        return AppMode.getFuncType() == 17;
    }

    private boolean isPicTranslate() {
        boolean b = false;
        try {
            b = StorageDirs.listResultFiles()[0].getName().startsWith("picTranslate");
        } catch (Throwable e) {
        }
        return AppMode.getFuncType() == 2 || b;
    }

    private boolean isForm() {
        return AppMode.getFuncType() == 6;
    }

    /**
     * Collects every filter file path and registers the receiver on the application context before
     * starting OCR, so a quick success or error broadcast is not missed; the batch then runs on
     * TaskRunner. In function type 3, sub type 3000002 selects scanGeneralBatch and other sub
     * types select scanHandwriteBatch; every other function type uses scanGeneralBatch.
     */
    private void pic2Txt() {
        List<String> files2 = new ArrayList<>();
        File[] files = StorageDirs.listFilterFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            files2.add(files[i].getAbsolutePath());
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_succ");
        filter.addAction("action_err");
        pic2TxtReceiver = new Pic2TxtReceiver();
        App.context.registerReceiver(pic2TxtReceiver, filter);
        ProcessDialog.show(this);
        if (AppMode.getFuncType() == 3) {
            if (AppMode.getSubType() == 3000002) {
                TaskRunner.instance.execute(() -> OcrRecognizer.scanGeneralBatch(files2));
            } else {
                TaskRunner.instance.execute(() -> OcrRecognizer.scanHandwriteBatch(files2));
            }
        } else {
            TaskRunner.instance.execute(() -> OcrRecognizer.scanGeneralBatch(files2));
        }
    }

    /**
     * Hides all eight buttons, shows the set for the current mode, then sizes and restyles every
     * visible child of llBottom. The default width is 55dp. Translate and text modes split the
     * screen width, minus 46dp and four 9dp gaps, into five; form mode splits it, minus 104dp and
     * three gaps, into four. Example at 3px per dp on a 1080px screen: 1080-138-108=834, so each
     * of five items is 166px and the first one has a 69px margin.
     */
    private void initBottomMenu() {
        bindView.rlRetake.setVisibility(View.GONE);
        bindView.rlCrop.setVisibility(View.GONE);
        bindView.rlFilter.setVisibility(View.GONE);
        bindView.rlReplace.setVisibility(View.GONE);
        bindView.rlToTxt.setVisibility(View.GONE);
        bindView.rlRotateLeft.setVisibility(View.GONE);
        bindView.rlRotateRight.setVisibility(View.GONE);
        bindView.rlDelete.setVisibility(View.GONE);

        // isClickPdf2Txt forces this branch once after a text conversion started from a PDF mode,
        // and is reset here.
        if (isClickPdf2Txt || isPdf() || isImg2Pdf()) {
            //crop,filter,edit,toTxt,rotateLeft,delete
            isClickPdf2Txt = false;
            if (isPdf() || isImg2Pdf()) {
                bindView.tvFuncName.setText("");
            } else {
                bindView.tvFuncName.setText("");
            }
            bindView.rlCrop.setVisibility(View.VISIBLE);
            bindView.rlFilter.setVisibility(View.VISIBLE);
            bindView.rlReplace.setVisibility(View.VISIBLE);
            bindView.rlToTxt.setVisibility(View.VISIBLE);
            bindView.rlDelete.setVisibility(View.VISIBLE);
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
        } else {
            if (isPicTranslate()) {
                //retake,crop,filter,rotateLeft,rotateRight
                bindView.rlRetake.setVisibility(View.VISIBLE);
                bindView.rlCrop.setVisibility(View.VISIBLE);
                bindView.rlFilter.setVisibility(View.VISIBLE);
                bindView.rlRotateLeft.setVisibility(View.VISIBLE);
                bindView.tvRotateLeft.setText("");
                bindView.rlRotateRight.setVisibility(View.VISIBLE);
                bindView.tvFuncName.setText("");
            } else if (isTxt()) {
                //crop,filter,edit,rotateLeft,delete
                bindView.tvFuncName.setText("");
                bindView.rlCrop.setVisibility(View.VISIBLE);
                bindView.rlFilter.setVisibility(View.VISIBLE);
                bindView.rlReplace.setVisibility(View.VISIBLE);
                bindView.rlDelete.setVisibility(View.VISIBLE);
                bindView.rlRotateLeft.setVisibility(View.VISIBLE);
            } else if (isScannerCount()) {
                bindView.rlRetake.setVisibility(View.VISIBLE);
                bindView.rlCrop.setVisibility(View.VISIBLE);
                bindView.rlFilter.setVisibility(View.VISIBLE);
                bindView.rlRotateLeft.setVisibility(View.VISIBLE);
                bindView.tvRotateLeft.setText("");
                bindView.rlRotateRight.setVisibility(View.VISIBLE);
                bindView.rlDelete.setVisibility(View.VISIBLE);
                bindView.tvFuncName.setText("");
            } else {
                bindView.rlRetake.setVisibility(View.VISIBLE);
                bindView.rlCrop.setVisibility(View.VISIBLE);
                bindView.rlRotateLeft.setVisibility(View.VISIBLE);
                bindView.tvRotateLeft.setText("");
                bindView.rlRotateRight.setVisibility(View.VISIBLE);
                bindView.tvFuncName.setText("");
            }
        }
        int w;
        int m = ScreenUtils.dp2px(55);
        if (isPicTranslate() || isTxt()) {
            w = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(46) - ScreenUtils.dp2px(9) * 4;
            m = w / 5;
        }
        if (isForm()) {
            w = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(104) - ScreenUtils.dp2px(9) * 3;
            m = w / 4;
        }
        // index counts only visible children, so the first visible one gets the edge margin and
        // each later one a 9dp gap.
        int index = -1;
        for (int i = 0; i < bindView.llBottom.getChildCount(); i++) {
            View child = bindView.llBottom.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                index++;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(m, ViewGroup.LayoutParams.MATCH_PARENT);
                if (index == 0) {
                    if (isPicTranslate() || isTxt()) {
                        params.leftMargin = ScreenUtils.dp2px(23);
                    } else if (isForm()) {
                        params.leftMargin = ScreenUtils.dp2px(52);
                    }
                } else {
                    params.leftMargin = ScreenUtils.dp2px(9);
                }
                child.setLayoutParams(params);
                child.setBackgroundResource(R.drawable.preview_item_func_bg);
            }
        }
        // Queued last, so the tip is positioned after the button layout changed above has been
        // laid out.
        showCropTip();
    }

    /**
     * Shows a progress dialog while a background loop polls the four directories, sleeping 300ms
     * between checks. After 20 misses, about 6 seconds, it stops waiting and shows whatever is
     * present. Any throwable, including one from reading the length of a null listing, closes the
     * dialog and finishes the activity.
     */
    private void waitHandleFile() {
        ProcessDialog.show(this);
        TaskRunner.instance.execute(() -> {
            try {
                int count = 0;
                int filterCount = FilterCatalog.getFilters().size();
                File[] files = null;
                File[] handleFiles = null;
                File[] handleFilterFiles = null;
                File[] signFiles = null;
                // wait until the background file processing has caught up, at most 20 rounds
                while (true) {
                    files = StorageDirs.listCameraFiles();
                    handleFiles = StorageDirs.listCropFiles();
                    handleFilterFiles = StorageDirs.listFilterFiles();
                    signFiles = StorageDirs.listFilterPreviewFiles();
                    // Ready means one crop file and one filter file for each camera file, and one
                    // preview thumbnail for each FilterCatalog entry.
                    if (files.length != handleFiles.length || handleFiles.length != handleFilterFiles.length
                            || signFiles.length != filterCount) {
                        Thread.sleep(300);
                        count++;
                    } else {
                        break;
                    }
                    // The second check, made after the sleep, decides between another round and
                    // giving up once count reaches 20.
                    if (files.length != handleFiles.length || handleFiles.length != handleFilterFiles.length
                            || signFiles.length != filterCount) {
                        if (count >= 20) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                runOnUiThread(() -> {
                    ProcessDialog.close();
                    refreshData();
                });
            } catch (Throwable e) {
                runOnUiThread(() -> {
                    ProcessDialog.close();
                    finish();
                });
            }
        });
    }

    /**
     * Builds a new items list and a new adapter from the filter directory on every call, inflating
     * one page view per file, and restores currPosition. It is called after waiting, filtering,
     * rotating and deleting, so the pager reflects the files on disk. With a single page, both
     * arrows are set grey here.
     */
    private void refreshData() {
        items = new ArrayList<>();
        File[] files = StorageDirs.listFilterFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                View view = View.inflate(App.context, R.layout.item_img_preview, null);
                items.add(new PreviewItem(f.getAbsolutePath(), view));
            }
        }
        adapter = new PreviewPagerAdapter();
        bindView.viewPager.setAdapter(adapter);
        bindView.viewPager.setCurrentItem(currPosition);
        bindView.tvNumber.setText(currPosition + 1 + "/" + adapter.getCount());
        if (adapter.getCount() == 1) {
            bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
            bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
        }
        changeTabTitle();
    }

    private void initBottomScrollListener() {
        // setOnScrollChangeListener needs API 23, so older devices get no listener. Any scroll of
        // the bottom bar hides both the auto-filter tip and the crop tip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindView.bottomScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    bindView.ivAutoFilterTip.setVisibility(View.GONE);
                    bindView.ivCropTip.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The done button logs for the current mode, then closes the panel through clickFilter's
     * toggle.
     */
    private void clickApplyComplete() {
        if (isPdf()) {
            MyEvent.trackEvent("filescan_user_finish_filter");
        } else if (isPicTranslate()) {
            MyEvent.trackEvent("pictrans_user_finish_filter");
        } else if (isTxt()) {
            MyEvent.trackEvent("fileocr_user_finish_filter");
        } else if (isImg2Pdf()) {
            MyEvent.trackEvent("pic_pdf_user_finish_filter");
        }
        clickFilter();
    }

    private void clickApplyAll() {
        // Only flips the flag and its icon; the next filter tap in changeSelect reads it to decide
        // between all pages and the current one.
        isApplyAll = !isApplyAll;
        if (isApplyAll) {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_open);
        } else {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_close);
        }
    }

    /**
     * Opens MultiCropActivity on the current page; waitHandleFile picks up the edited files when
     * this screen resumes.
     */
    private void clickCrop() {
        if (isScannerCount()) {
            MyEvent.trackEvent("scancount_user_click_cut");
        } else if (isPdf()) {
            MyEvent.trackEvent("filescan_user_click_cut");
        } else if (isPicTranslate()) {
            MyEvent.trackEvent("pictrans_user_click_cut");
        } else if (isForm()) {
            MyEvent.trackEvent("excelocr_user_click_cut");
        } else if (isTxt()) {
            MyEvent.trackEvent("fileocr_user_click_cut");
        } else if (isImg2Pdf()) {
            MyEvent.trackEvent("pic_pdf_user_click_cut");
        } else if (isRecognize()) {
            MyEvent.trackEvent("recognize_user_click_cut");
        }
        bindView.ivCropTip.setVisibility(View.GONE);
        Intent intent = new Intent(App.context, MultiCropActivity.class);
        intent.putExtra("isFromPreview", true);
        intent.putExtra("currPosition", currPosition);
        startActivity(intent);
    }

    /**
     * Points the camera at the camera-directory file that has the current page's name, so the new
     * shot takes the place of that original.
     */
    private void clickReplace() {
        if (currPosition < items.size()) {
            if (isTxt()) {
                MyEvent.trackEvent("fileocr_user_click_replace");
            }
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            String handlePath = items.get(currPosition).path;
            String name = new File(StorageDirs.getCameraDir(), new File(handlePath).getName()).getAbsolutePath();
            intent.putExtra("isReplace", true);
            intent.putExtra("replacePath", name);
            startActivity(intent);
            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        }
    }

    /**
     * Non-VIP users are sent on through LoginJumper instead of starting the conversion.
     */
    private void clickToTxt() {
        if (isPdf()) {
            MyEvent.trackEvent("filescan_user_click_ocr");
        } else if (isImg2Pdf()) {
            MyEvent.trackEvent("pic_pdf_user_click_ocr");
        }
        if (AccountManager.isVip()) {
            pic2TxtNext();
        } else {
            LoginJumper.jump(this, "", false);
        }
    }

    String lastApplyFilter;

    /**
     * Rotates the current page file 90 degrees counter-clockwise in place on TaskRunner, then
     * raises the fourth field of its filter mark by one, so filter_1.jpeg_3_0 becomes
     * filter_1.jpeg_3_1, and refreshes the pager. A page that fails to decode is left as it is and
     * nothing is refreshed.
     */
    private void clickRotateLeft() {
        TaskRunner.instance.execute(() -> {
            if (currPosition < items.size()) {
                String handlePath = items.get(currPosition).path;
                String fileName = new File(handlePath).getName();
                Bitmap bm = BitmapFactory.decodeFile(handlePath);
                if (bm != null) {
                    Matrix m = new Matrix();
                    m.postRotate(-90);
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                            bm.getHeight(), m, true);
                    BitmapUtils.saveJpeg(bm, handlePath);
                    bm.recycle();

                    File[] files = StorageDirs.listFilterMarkFiles();
                    if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            File f = files[i];
                            if (f.getName().startsWith("filter_" + fileName)) {
                                String[] split = f.getName().split("_");
                                int parseInt = Integer.parseInt(split[3]) + 1;
                                String name = split[0] + "_" + split[1] + "_" + split[2] + "_" + parseInt;
                                f.delete();
                                FileHelper.recreateFile(new File(StorageDirs.getFilterDir(), name));
                                // Only the first matching mark is renamed.
                                break;
                            }
                        }
                    }
                    runOnUiThread(() -> {
                        refreshData();
                    });
                }
            }
        });
    }

    /**
     * Mirror of clickRotateLeft: it rotates 90 degrees clockwise and lowers the mark's fourth
     * field by one, so a left rotation followed by a right one restores the original count.
     */
    private void clickRotateRight() {
        if (isRecognize()) {
            MyEvent.trackEvent("recognize_user_click_rotate");
        }
        TaskRunner.instance.execute(() -> {
            if (currPosition < items.size()) {
                String handlePath = items.get(currPosition).path;
                String fileName = new File(handlePath).getName();
                Bitmap bm = BitmapFactory.decodeFile(handlePath);
                if (bm != null) {
                    Matrix m = new Matrix();
                    m.postRotate(90);
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                            bm.getHeight(), m, true);
                    BitmapUtils.saveJpeg(bm, handlePath);
                    bm.recycle();

                    File[] files = StorageDirs.listFilterMarkFiles();
                    if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            File f = files[i];
                            if (f.getName().startsWith("filter_" + fileName)) {
                                String[] split = f.getName().split("_");
                                int parseInt = Integer.parseInt(split[3]) - 1;
                                String name = split[0] + "_" + split[1] + "_" + split[2] + "_" + parseInt;
                                f.delete();
                                FileHelper.recreateFile(new File(StorageDirs.getFilterDir(), name));
                                break;
                            }
                        }
                    }
                    runOnUiThread(() -> {
                        refreshData();
                    });
                }
            }
        });
    }

    private void clickDelete() {
        new DeleteConfirmDialog(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void confirm() {
                // After confirmation, deletes the page's cached files by name through
                // ImageCropUtils, then goes back to the first page and reloads.
                if (currPosition < items.size()) {
                    ImageCropUtils.deleteCachedFiles(new File(items.get(currPosition).path).getName());
                    currPosition = 0;
                    refreshData();
                }
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "");
    }

    private void clickRetake() {
        MainActivity.Companion.retake();

    }

    /**
     * Gate for the main action. VIP users and sample runs go straight to next(). Others get
     * FreeUseDialog when the vendor check and canFreeUse both pass; in every other case they go to
     * the VIP screen.
     */
    private void clickFunc() {
        if (isScannerCount()) {
            MyEvent.trackEvent("scancount_user_click_start");
        } else if (isPicTranslate()) {
            MyEvent.trackEvent("pictrans_user_click_start");
        } else if (isForm()) {
            MyEvent.trackEvent("excelocr_user_click_start");
        } else if (isTxt()) {
            MyEvent.trackEvent("fileocr_user_click_next");
        } else if (isRecognize()) {
            MyEvent.trackEvent("recognize_user_click_start");
        }
        if (!AccountManager.isVip() && !isSample) {
            if (VendorChecks.isHuawei() && FreeUseDialog.canFreeUse()) {
                new FreeUseDialog(new FreeUseDialog.FreeUseListener() {
                    @Override
                    public void freeUse() {
                        next();
                    }

                    @Override
                    public void buyVip() {
                        jumpVip();
                    }
                }).show(getSupportFragmentManager(), "");
            } else {
                jumpVip();
            }
        } else {
            next();
        }
    }

    private void jumpVip() {
        LoginJumper.jump(this, ScreenUtils.getFuncTitle(), false);
    }

    /**
     * Skipped once the guide has been recorded as shown. Otherwise it waits for rlTranslateDst to
     * have a width, then draws a highlight 10dp larger on every side. Example: a 400x100 target at
     * (200, 300) with 30px per 10dp gives RectF(170, 270, 630, 430). The arrow, text and close
     * button are then placed below it.
     */
    private void showTranslateGuide() {
        boolean guide = TimeSync.instance.isTranslateGuideShown();
        if (guide) {
            return;
        }
        ViewTreeObserver vto = bindView.rlTranslateDst.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bindView.rlTranslateDst.getWidth() > 0) {
                    bindView.rlTranslateDst.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int[] location = new int[2];
                    bindView.rlTranslateDst.getLocationOnScreen(location);
                    System.out.println("showTranslateGuide location.x=" + location[0] + " location.y=" + location[1]);

                    bindView.rlTranslateGuide.setVisibility(View.VISIBLE);
                    int expandPx = ScreenUtils.dp2px(10);
                    int left = location[0] - expandPx;
                    int top = location[1] - expandPx;
                    int right = location[0] + bindView.rlTranslateDst.getWidth() + expandPx;
                    int bottom = location[1] + bindView.rlTranslateDst.getHeight() + expandPx;
                    bindView.guideView.setRect(new RectF(left, top, right, bottom));

                    // The arrow sits at the target's horizontal centre minus 5dp, 10dp below it;
                    // the description and the close icon are offset from a point 46dp lower.
                    left = location[0] + bindView.rlTranslateDst.getWidth() / 2 - ScreenUtils.dp2px(5);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.ivArrowGuide.getLayoutParams();
                    params.leftMargin = left;
                    params.topMargin = location[1] + bindView.rlTranslateDst.getHeight() + ScreenUtils.dp2px(10);
                    bindView.ivArrowGuide.setLayoutParams(params);

                    params = (RelativeLayout.LayoutParams) bindView.rlGuideDes.getLayoutParams();
                    params.topMargin = location[1] + bindView.rlTranslateDst.getHeight() + ScreenUtils.dp2px(46) + ScreenUtils.dp2px(10);
                    bindView.rlGuideDes.setLayoutParams(params);

                    params = (RelativeLayout.LayoutParams) bindView.ivGuideClose.getLayoutParams();
                    params.topMargin = location[1] + bindView.rlTranslateDst.getHeight() + ScreenUtils.dp2px(46) - ScreenUtils.dp2px(20);
                    bindView.ivGuideClose.setLayoutParams(params);
                }
            }
        });
    }

    private void showCropTip() {
        // The listener removes itself as soon as rlCrop has been measured.
        bindView.rlCrop.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewActivity$9(this));
    }

    /**
     * Builds the scanner-count choice list once from the stored JSON. Each entry of each scene map
     * becomes one row with its image, title and api, in iteration order. Tapping a row selects its
     * api and closes the list.
     */
    private void initScannerCountItem() {
        if (bindView.llScannerCount.getChildCount() > 0) {
            return;
        }
        scannerCountItems.clear();
        ScanCountTypeResponse jsonData = JsonParser.instance.fromJson(ScanCountStore.instance.getScanCountData(), ScanCountTypeResponse.class);
        List<Map<String, Bean>> list = jsonData.getScences();
        for (Map<String, Bean> map : list) {
            for (Map.Entry<String, Bean> stringBeanEntry : map.entrySet()) {
                Bean bean = stringBeanEntry.getValue();
                scannerCountItems.add(new ScannerCountItem(bean.getImg_url(), bean.getTitle(), bean.getApi()));
            }
        }

        for (int i = 0; i < scannerCountItems.size(); i++) {
            ScannerCountItem item = scannerCountItems.get(i);
            ItemScannerCountPreviewBinding itemBind = ItemScannerCountPreviewBinding.inflate(getLayoutInflater());
            Glide.with(PreviewActivity.this).load(item.imageUrl).into(itemBind.ivImg);
            itemBind.tvItemName.setText(item.title);
            scannerCountViews.add(itemBind);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(60));
            bindView.llScannerCount.addView(itemBind.getRoot(), params2);

            itemBind.getRoot().setOnClickListener(v -> clickScannerCountItem(item.api));
        }
    }

    /**
     * The title changes only for a non-empty api that matches a row; otherwise the old title
     * stays. The list closes in either case.
     */
    private void clickScannerCountItem(String api) {
        this.api = api;
        for (int i = 0; i < scannerCountItems.size(); i++) {
            if (!TextUtils.isEmpty(api)) {
                if (api.equals(scannerCountItems.get(i).api)) {
                    bindView.tvTopTitle.setText(scannerCountItems.get(i).title);
                }
            }
        }
        bindView.llSelect.setVisibility(View.GONE);
    }

    /**
     * Uploads the first filter file to the selected api using the same suspend-call pattern. A
     * true result opens ScannerCountResultActivity with the api, the sample flag and the source
     * path. A false result shows a toast, and a result that cannot be cast to boolean falls into
     * the catch and shows one too.
     */
    private void clickScannerCountFunc() {
        File[] files = StorageDirs.listFilterFiles();
        if (files == null || files.length == 0) {
            return;
        }

        ProcessDialog.show(this, "");
        Continuation<Boolean> callback = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                ScreenUtils.instance.getMainHandler().post(() -> {
                    handleResult(o, files);
                });
            }

            private void handleResult(Object o, File[] files) {
                ProcessDialog.close();
                try {
                    if ((boolean) o) {
                        Intent intent = new Intent(App.context, ScannerCountResultActivity.class);
                        intent.putExtra("api", api);
                        intent.putExtra("isSample", isSample);
                        intent.putExtra("src", files[0].getAbsolutePath());
                        startActivity(intent);
                    } else {
                        ToastUtils.show("");
                    }
                } catch (Throwable t) {
                    ToastUtils.show("");
                }
            }
        };
        Object result = AccountRepository.instance.scanCount(files[0], api, callback);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) callback.resumeWith(result);
    }

    /**
     * Rows of the scanner-count list and their bindings, in the same order.
     */
    private final List<ScannerCountItem> scannerCountItems = new ArrayList<>();
    private final List<ItemScannerCountPreviewBinding> scannerCountViews = new ArrayList<>();


    /**
     * Builds a fixed list of eight recognize type ids, once. The rows reuse the scanner-count
     * layout with the image hidden.
     */
    private void initRecognizeItem() {
        if (bindView.llRecognize.getChildCount() > 0) {
            return;
        }
        recognizeItems.clear();
        recognizeItems.add(new RecognizeItem("通用物体和场景识别", 17000001));
        recognizeItems.add(new RecognizeItem("", 17000002));
        recognizeItems.add(new RecognizeItem("", 17000003));
        recognizeItems.add(new RecognizeItem("", 17000004));
        recognizeItems.add(new RecognizeItem("", 17000005));
        recognizeItems.add(new RecognizeItem("", 17000006));
        recognizeItems.add(new RecognizeItem("", 17000007));
        recognizeItems.add(new RecognizeItem("", 17000008));

        for (int i = 0; i < recognizeItems.size(); i++) {
            RecognizeItem item = recognizeItems.get(i);
            ItemScannerCountPreviewBinding itemBind = ItemScannerCountPreviewBinding.inflate(getLayoutInflater());
            itemBind.ivImg.setVisibility(View.GONE);
            itemBind.tvItemName.setText(item.text);
            recognizeViews.add(itemBind);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(60));
            bindView.llRecognize.addView(itemBind.getRoot(), params2);
            itemBind.getRoot().setOnClickListener(v -> clickRecognizeItem(item.typeId));
        }
    }

    /**
     * Stores the type for clickRecognizeFunc; the title changes only for a positive id that is
     * present in the list.
     */
    private void clickRecognizeItem(int recognizeTypeId) {
        this.recognizeType = recognizeTypeId;
        for (int i = 0; i < recognizeItems.size(); i++) {
            if (recognizeTypeId > 0 && recognizeTypeId == recognizeItems.get(i).typeId) {
                bindView.tvTopTitleRecognize.setText(recognizeItems.get(i).text);
            }
        }
        bindView.llSelectRecognize.setVisibility(View.GONE);
    }

    /**
     * Sends the first filter file with the selected type; success opens AnyThingActivity, and
     * failure shows a toast.
     */
    private void clickRecognizeFunc() {
        File[] files = StorageDirs.listFilterFiles();
        if (files == null || files.length == 0) {
            return;
        }

        ProcessDialog.show(this, "");
        RecognizeApi.recognize(recognizeType, files[0].getAbsolutePath(), new RecognizeApi.Callback() {
            @Override
            public void onFail() {
                ProcessDialog.close();
                ToastUtils.show("");
            }

            @Override
            public void onSuccess() {
                ProcessDialog.close();
                startActivity(new Intent(App.context, AnyThingActivity.class));
            }
        });
    }

    private final ArrayList<RecognizeItem> recognizeItems = new ArrayList<>();
    private final List<ItemScannerCountPreviewBinding> recognizeViews = new ArrayList<>();

    /**
     * Pages come from items, whose views are created in refreshData and reused, so instantiateItem
     * only loads the image and attaches the view.
     */
    private class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A placeholder is returned when the pager asks for a position past the list; it is
            // not added to the container.
            if (position >= items.size()) {
                return new TextView(App.context);
            }
            PreviewItem item = items.get(position);
            ImageView iv = item.view.findViewById(R.id.ivImg);
            if (!TextUtils.isEmpty(item.path)) {
                // Caching is off, so an edited file at the same path is read fresh from disk.
                Glide.with(iv)
                        .load(new File(item.path))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iv);
            }

            if (!isForm() && !isScannerCount() && !isRecognize()) {
                // the scan animation runs once, marked by the "anim" file
                File anim = new File(StorageDirs.getWorkDir(), "anim");
                // Only page 0 animates. The anim file is created before the listener is added, so
                // later adapters skip the animation.
                if (position == 0 && !anim.exists()) {
                    FileHelper.recreateFile(anim);

                    ViewTreeObserver vto = iv.getViewTreeObserver();
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int imgWidth = iv.getWidth();
                            int imgHeight = iv.getHeight();
                            if (imgWidth > 0 && imgHeight > 0) {
                                // The pre-draw check runs on every frame until the view has a
                                // size, then the listener removes itself.
                                iv.getViewTreeObserver().removeOnPreDrawListener(this);

                                int[] location = new int[2];
                                iv.getLocationInWindow(location);
                                // Image offsets are measured 300ms later. The overlay box matches
                                // the image drawn inside iv, shrunk by those offsets on each side.
                                iv.postDelayed(() -> {
                                    int[] offsets = BitmapUtils.getImageOffset(iv, true);

                                    bindView.rlAnimContain.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgWidth - offsets[0] * 2, imgHeight - offsets[1] * 2);
                                    params.leftMargin = location[0] + offsets[0];
                                    params.topMargin = location[1] + offsets[1];
                                    bindView.rlAnimContain.setLayoutParams(params);

                                    // The scan line keeps a 2.23 width-to-height ratio, so a box
                                    // 900px wide gives a 403px line.
                                    int lineHeight = (int) (params.width / 2.23f);
                                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(params.width, lineHeight);
                                    bindView.line.setLayoutParams(lineParams);

                                    RelativeLayout.LayoutParams blackParams = new RelativeLayout.LayoutParams(params.width, params.height);
                                    blackParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    bindView.black.setLayoutParams(blackParams);

                                    int finalLineHeight = lineHeight;
                                    int finalImgHeight = params.height;
                                    // The line sweeps from fully above the box down to its bottom
                                    // over one second. The black cover's top follows the line's
                                    // bottom edge, capped at the box height.
                                    ValueAnimator animator = ValueAnimator.ofInt(-finalLineHeight, finalImgHeight).setDuration((long) 1000);
                                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            int value = (int) animation.getAnimatedValue();
                                            bindView.line.setY(value);

                                            value = value + finalLineHeight;
                                            value = value > finalImgHeight ? finalImgHeight : value;
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.black.getLayoutParams();
                                            params.topMargin = value;
                                            bindView.black.setLayoutParams(params);
                                        }
                                    });
                                    animator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            bindView.rlAnimContain.setVisibility(View.GONE);
                                        }
                                    });
                                    animator.start();

                                }, 300);
                            }
                            return true;
                        }
                    });
                }
            }

            // A reused page view may still be attached from a previous adapter, and addView throws
            // if the child already has a parent.
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            container.addView(item.view);
            return item.view;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
            return POSITION_NONE;
        }
    }

    /**
     * Pairs a filter file path with its reused page view.
     */
    static class PreviewItem {
        String path;
        View view;

        public PreviewItem(String path, View view) {
            this.path = path;
            this.view = view;
        }
    }

    /**
     * Handles the OCR success or error broadcast. Both paths close the dialog and unregister;
     * success also opens ResultActivity with the animation and feedback flags.
     */
    class Pic2TxtReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProcessDialog.close();
            if (TextUtils.equals(intent.getAction(), "action_succ")) {
                Intent intent2 = new Intent(App.context, ResultActivity.class);
                intent2.putExtra("need_anim", true);
                intent2.putExtra("isShowFeedBack", true);
                startActivity(intent2);
                unRegister();

            } else {
                ToastUtils.show("");
                unRegister();
            }
        }
    }

    /**
     * Label and type id of one row in the recognize selection list.
     */
    public static class RecognizeItem {
        public String text;
        public int typeId;

        public RecognizeItem(String text, int typeId) {
            this.text = text;
            this.typeId = typeId;
        }
    }

    /**
     * Image URL, title and api of one row in the scanner-count selection list;
     * clickScannerCountItem matches on api.
     */
    private static final class ScannerCountItem {
        public String imageUrl;
        public String title;
        public String api;

        public ScannerCountItem(String imgUrl, String title, String api) {
            this.imageUrl = imgUrl;
            this.title = title;
            this.api = api;
        }
    }
}
