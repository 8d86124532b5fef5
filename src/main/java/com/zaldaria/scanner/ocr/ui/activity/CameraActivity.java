/*
 * Runs a camera screen that takes or imports pictures, saves each one as source, cropped and
 * filtered JPEG files, and then opens a preview screen chosen by the current mode. The mode comes
 * from the intent in initParams and is kept in the shared AppMode store. For modes with a title
 * strip, the `up` runnable changes the mode by snapping the strip's scroll position to a slot.
 * Live preview frames go to checkBitmap, which runs edge detection on a worker at most once per
 * 200 ms and shows the outline overlay when two results in a row agree; savePic reuses the last
 * result, held in lastPoint, for an auto-capture shot. Shutter shots and album picks both end in
 * savePic, which writes the files and posts the animation that shrinks the shot into a thumbnail.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.data.FilterCatalog;
import com.zaldaria.scanner.ocr.databinding.ActivityCameraBinding;
import com.zaldaria.scanner.ocr.ui.dialog.CameraSettingDialog;
import com.zaldaria.scanner.ocr.util.DrawableFactory;
import com.zaldaria.scanner.ocr.util.EdgeDetector;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.bumptech.glide.Glide;
import com.camera.CameraView;
import com.camera.Utils;
import com.common.base.MyBaseActivity;
import com.common.bean.Bean;
import com.common.bean.ScanCountTypeResponse;
import com.common.config.AppConfig;
import com.common.config.AppConfig2;
import com.common.config.AppMode;
import com.common.config.ScanCountStore;
import com.common.config.TaskRunner;
import com.common.dialog.ProcessDialog;
import com.common.net.AccountRepository;
import com.common.net.OkHttpUtil;
import com.common.util.BitmapUtils;
import com.common.util.DateTimeUtils;
import com.common.util.EdgePoint;
import com.common.util.ImageFilters;
import com.common.util.JsonParser;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.UiRefresher;
import com.common.view.MyHorizontalScrollView;
import com.norbenix.util.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State is shared between the UI thread and TaskRunner workers. The worker task in checkBitmap
 * writes lastPoint, and savePic reads and clears it, also on a worker for shutter and album input.
 * showPercent is set on the UI thread by the layout listener and read by workers.
 */
public class CameraActivity extends MyBaseActivity {
    private ActivityCameraBinding binding;

    /**
     * Filled from the "type" extra, or from AppMode.getDefaultMode() when the extra is absent.
     */
    public int cameraType;
    /**
     * Child mode that is passed to AppMode. Only modes 3, 5 and 17 read a "childType" extra. Every
     * other mode keeps this initial value, which the `up` runnable then compares to choose which
     * word-type item starts selected.
     */
    public int cameraChildType = 3000002;
    /**
     * Static, so it is shared by every instance. picAnim sets it and the end of the last shrink
     * animation clears it. While it is true, shutter taps and clickMulti are ignored.
     */
    public static boolean picAniming = false;//拍照动画中

    /**
     * Set from the "api" extra. getStringExtra returns null when the extra is absent, and
     * TextUtils.isEmpty treats null as empty. It is matched against Bean.getApi() in the stored
     * scan-count data and forwarded to PreviewActivity.
     */
    private String api = "";

    /**
     * Bound to the main looper, so the `up` runnable it posts can safely touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds only the non-empty title labels, in strip order, so its index is the slot index used
     * by `up`. For example, the first real title sits at titleList index 2 but titleView index 0.
     */
    List<TextView> titleView = new ArrayList<>();
    /**
     * A fifth of the screen width, so five slots fit across the strip. On a 1080 px screen each
     * slot is 216 px.
     */
    final int itemWidth = ScreenUtils.getScreenWidth() / 5;
    /**
     * Time in ms of the last preview frame that passed the throttle in checkBitmap.
     */
    private long preCheck;
    /**
     * Corners from the most recent preview detection. They are in the same space as the
     * (0,0)–(1,1) full-frame default that savePic stores, and they are compared against the next
     * detection in isSearchSucc.
     */
    private EdgePoint[] lastPoint;


    /**
     * Selects tab 1 in MainActivity before opening the camera over it.
     */
    public static void show(int cameraType) {
        MainActivity.Companion.showTab(1);

        Intent intent = new Intent(App.context, CameraActivity.class);
        // A type of 0 or less leaves the extra out, so initCameraType falls back to the default
        // mode.
        if (cameraType > 0) {
            intent.putExtra("type", cameraType);
        }

        // The start goes through App.context rather than an activity. Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public void initParams() {
        super.initParams();

        // Resets shared mode state before initCameraType writes the new mode and child mode, so
        // nothing from an earlier session carries over.
        AppMode.reset();

        initCameraType();
    }

    @Override
    public View getBindView() {
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        // The grid overlay and the auto-capture icon reflect the stored settings when the screen
        // opens; the settings dialog and the toggle update them later.
        binding.rlGridLine.setVisibility(AppConfig2.TimeSync.isGridLineOn() ? View.VISIBLE : View.GONE);
        binding.ivAutoCamera.setImageResource(AppConfig2.TimeSync.isAutoCapture() ? R.drawable.frame_icon_camera_press : R.drawable.frame_icon_camera_default);

        // Only registers a layout listener. showPercent stays 1 until the camera view has a real
        // size.
        calcPicPercent();

        //设置相机显示区域
        Utils.setCameraViewSize(binding.cameraView);

        initFuncItem();

        // Flash value 0 is shown as off. The flash button toggles between 0 and 2.
        if (binding.cameraView.getFlash() == 0) {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_close);
            binding.tvFlash.setText("关闭");
        } else {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_open);
            binding.tvFlash.setText("打开");
        }

        // The multi-shot button stays hidden until handleMultiAnim reveals it after the first
        // saved picture.
        binding.rlMulti.setVisibility(View.GONE);

        binding.llScannerCountSample.setVisibility(View.GONE);

        // This local shadows the field and reads the mode that initCameraType just stored in
        // AppMode.
        int cameraType = AppMode.getMode();
        // Modes 5, 7, 17 and 18 get a fixed title label instead of the title strip, and the
        // auto-capture toggle is hidden. Auto-capture is forced off for them, except mode 18,
        // which forces it on.
        if (cameraType == 5 || cameraType == 7 || cameraType == 17 || cameraType == 18) {
            binding.llAutoCamera.setVisibility(View.GONE);
            binding.rlNormalTitle.setVisibility(View.GONE);
            binding.tvJustName.setVisibility(View.VISIBLE);

            AppConfig2.TimeSync.setAutoCapture(false);
            if (cameraType == 5) {
                binding.tvJustName.setText("扫描计数");

                initScannerCountSample();
            } else if (cameraType == 7) {
                binding.tvJustName.setText("面积测量");
            } else if (cameraType == 18) {
                AppConfig2.TimeSync.setAutoCapture(true);
                binding.tvJustName.setText("试卷去手写");
            } else {
                binding.tvJustName.setText("万物识图");
            }

            // Also gives AppConfig.sourceFolder a new device-plus-time value.
            setFolderName(cameraType);

        } else {
            binding.rlNormalTitle.setVisibility(View.VISIBLE);
            binding.tvJustName.setVisibility(View.GONE);
        }


        // One page-show event per known mode; any other mode sends none.
        if (cameraType == 5) {
            MyEvent.trackEvent("scancount_camera_page_show");

        } else if (cameraType == 1) {
            MyEvent.trackEvent("filescan_camera_page_show");

        } else if (cameraType == 2) {
            MyEvent.trackEvent("pictrans_camera_page_show");

        } else if (cameraType == 6) {
            MyEvent.trackEvent("excelocr_camera_page_show");

        } else if (cameraType == 3) {
            MyEvent.trackEvent("fileocr_camera_page_show");

        } else if (cameraType == 4) {
            MyEvent.trackEvent("pic_pdf_camera_page_show");
        } else if (cameraType == 7) {
            MyEvent.trackEvent("area_measure_camera_page_show");
        } else if (cameraType == 17) {
            MyEvent.trackEvent("recognize_cam_show");
        } else if (cameraType == 18) {
            MyEvent.trackEvent("paper_camera_page_show");
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // When the settings dialog closes, the grid line is reapplied. The sample strip is only
        // touched when an api was passed, because only then can initScannerCountSample have filled
        // it.
        binding.llMore.setOnClickListener(v -> new CameraSettingDialog(() -> {
            binding.rlGridLine.setVisibility(AppConfig2.TimeSync.isGridLineOn() ? View.VISIBLE : View.GONE);


            if (!TextUtils.isEmpty(api)) {
                boolean sampleEnabled = AppConfig2.TimeSync.isSampleEnabled();
                binding.llScannerCountSample.setVisibility(sampleEnabled ? View.VISIBLE : View.GONE);
            }

        }).show(getSupportFragmentManager(), ""));


        binding.cameraView.addCallback(new CameraView.Callback() {

            @Override
            public void onPictureTaken(CameraView cameraView, final byte[] data) {
                super.onPictureTaken(cameraView, data);

                // Decoding, cropping and file writing run on a TaskRunner worker, off the UI
                // thread.
                TaskRunner.INSTANCE.execute(() -> processPicture(data));
            }

            private void processPicture(final byte[] data) {
                // Decodes with one axis capped at the configured maximum side. If
                // ImageCropUtils.isOrientationOk reports true for the bytes, the picture is turned
                // clockwise.
                Bitmap bitmap = BitmapUtils.decodeBytesFitAxis(data, AppConfig2.TimeSync.getMaxSide(), true);
                if (ImageCropUtils.isOrientationOk(data)) {
                    bitmap = ImageCropUtils.rotateClockwise(bitmap);
                }
                // A failed decode ends here: nothing is saved and no animation runs.
                if (bitmap == null) return;

                // Keeps showPercent of the height so the saved picture matches the visible preview
                // area. For example, a 2400 px screen with dp(160) = 480 px and a 2400 px tall
                // camera view gives 0.8, so a 4000 px tall picture is cut to 3200 px.
                bitmap = BitmapUtils.cropHeight(bitmap, (int) (bitmap.getHeight() * showPercent));

                // isAnim is true, so auto-capture corners can be used and the thumbnail animation
                // runs.
                savePic(bitmap, true);
            }

            @Override
            public void onBitmapChange(CameraView cameraView, Bitmap bitmap) {
                super.onBitmapChange(cameraView, bitmap);

                // Edge detection on preview frames is skipped in modes 5, 7 and 17, so no outline
                // overlay appears there.
                if (AppMode.getMode() != 5
                        && AppMode.getMode() != 7
                        && AppMode.getMode() != 17) {
                    checkBitmap(bitmap);
                }


            }
        });

        binding.llAutoCamera.setOnClickListener(v -> {
            // Toggles the stored auto-capture setting and redraws the icon from the new value.
            AppConfig2.TimeSync.setAutoCapture(!AppConfig2.TimeSync.isAutoCapture());
            binding.ivAutoCamera.setImageResource(AppConfig2.TimeSync.isAutoCapture() ? R.drawable.frame_icon_camera_press : R.drawable.frame_icon_camera_default);
        });

        // Each tap flips the flash between 0 and 2 and updates the icon and label to match.
        binding.llFlash.setOnClickListener(v -> {
            if (binding.cameraView.getFlash() == 0) {
                binding.cameraView.setFlash(2);

                binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_open);
                binding.tvFlash.setText("打开");
            } else {
                binding.cameraView.setFlash(0);

                binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_close);
                binding.tvFlash.setText("关闭");
            }
        });
        binding.horizontalScrollView.setScrollListener(new MyHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrolled(int y) {
            }

            @Override
            public void onScrollStopped() {
                // Debounces snapping: only the last stop within 200 ms runs `up`, so a fling that
                // stops and restarts snaps once.
                handler.removeCallbacks(up);
                handler.postDelayed(up, 200);
            }
        });
        // Brings MainActivity forward without calling finish() here.
        binding.ivClose.setOnClickListener(v -> MainActivity.Companion.show());
        binding.ivTakePic.setOnClickListener(v -> {
            // Taps during the capture animation are dropped, so a new shot can't start before
            // picAniming is cleared.
            if (picAniming) return;

            if (AppMode.getMode() == 1) {
                MyEvent.trackEvent("filescan_user_take_photo");

            } else if (AppMode.getMode() == 3) {
                MyEvent.trackEvent("fileocr_user_take_photo");

            } else if (AppMode.getMode() == 2) {
                MyEvent.trackEvent("pictrans_user_take_photo");

            } else if (AppMode.getMode() == 6) {
                MyEvent.trackEvent("excelocr_user_take_photo");

            } else if (AppMode.getMode() == 4) {
                MyEvent.trackEvent("pic_pdf_user_take_photo");

            } else if (AppMode.getMode() == 5) {
                MyEvent.trackEvent("scancount_user_take_photo");
            } else if (AppMode.getMode() == 7) {
                MyEvent.trackEvent("area_measure_user_take_photo");
            } else if (AppMode.getMode() == 17) {
                MyEvent.trackEvent("recognize_take_photo");
            } else if (AppMode.getMode() == 18) {
                MyEvent.trackEvent("paper_user_take_photo");
            }

            // The result arrives asynchronously in onPictureTaken.
            binding.cameraView.takePicture();
        });
        binding.llAlbum.setOnClickListener(v -> {
            if (AppMode.getMode() == 1) {
                MyEvent.trackEvent("filescan_user_click_album");

            } else if (AppMode.getMode() == 3) {
                MyEvent.trackEvent("fileocr_user_click_album");

            } else if (AppMode.getMode() == 2) {
                MyEvent.trackEvent("pictrans_user_click_album");

            } else if (AppMode.getMode() == 6) {
                MyEvent.trackEvent("excelocr_user_click_album");

            } else if (AppMode.getMode() == 4) {
                MyEvent.trackEvent("pic_pdf_user_click_album");

            } else if (AppMode.getMode() == 5) {
                MyEvent.trackEvent("scancount_user_click_album");
            } else if (AppMode.getMode() == 7) {
                MyEvent.trackEvent("area_measure_user_click_album");
            } else if (AppMode.getMode() == 17) {
                MyEvent.trackEvent("recognize_click_album");
            } else if (AppMode.getMode() == 18) {
                MyEvent.trackEvent("paper_user_click_album");
            }


            Intent intent = new Intent(App.context, AlbumActivity.class);
            // Sample paths are passed only when an api was given and at least one sample file is
            // already cached.
            if (!TextUtils.isEmpty(api)) {
                ArrayList<String> apiSampleList = getSampleImg();
                if (!apiSampleList.isEmpty()) {
                    intent.putStringArrayListExtra("apiSampleList", apiSampleList);
                }
            }
            // Request code 1 is the one onActivityResult checks.
            startActivityForResult(intent, 1);
        });
        binding.ivPicTemp.setOnClickListener(v -> clickMulti());
        binding.rlMulti.setOnClickListener(v -> clickMulti());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the activity is resumed; onPause stops it.
        binding.cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        binding.cameraView.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1 that returns OK with data is handled. The extra "data" holds the chosen
        // file paths.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            TaskRunner.INSTANCE.execute(() -> {

                // This block runs on a worker, so the dialog is shown through runOnUiThread.
                runOnUiThread(() -> ProcessDialog.show(CameraActivity.this, "图片正在处理中"));

                boolean isSample = false;
                for (String path : paths) {
                    // If any chosen path lies inside the scan-count sample directory, the whole
                    // batch is flagged as a sample for PreviewActivity.
                    if (path.startsWith(StorageDirs.getScannerCountSampleDir().getAbsolutePath())) {
                        isSample = true;
                    }

                    Bitmap bitmap = null;
                    bitmap = BitmapUtils.decodeFileMaxWidth(path, AppConfig2.TimeSync.getMaxSide());

                    // isAnim is false, so the full-frame corners are stored and no animation runs.
                    // handleMultiAnim still refreshes the count.
                    savePic(bitmap, false);
                }

                boolean finalIsSample = isSample;
                // The dialog closes and the preview opens only after every path has been saved.
                // jumpPreview then finishes this activity.
                runOnUiThread(() -> {
                    ProcessDialog.close();
                    jumpPreview(finalIsSample);
                });
            });
        }
    }

    /**
     * Reads the mode and child mode from the intent and publishes them in AppMode before initView
     * reads them. Each mode has its own default child type: 3000002 for mode 3, 5000001 for mode 5
     * and 17000001 for mode 17.
     */
    private void initCameraType() {

        cameraType = getIntent().getIntExtra("type", AppMode.getDefaultMode());
        if (cameraType == 3) {
            cameraChildType = getIntent().getIntExtra("childType", 3000002);
        } else if (cameraType == 5) {
            cameraChildType = getIntent().getIntExtra("childType", 5000001);
        } else if (cameraType == 17) {
            cameraChildType = getIntent().getIntExtra("childType", 17000001);
        }

        AppMode.setMode(cameraType);
        AppMode.setChildMode(cameraChildType);

        api = getIntent().getStringExtra("api");
    }

    /**
     * 初始化功能项
     */
    private void initFuncItem() {
        // Two blank entries on each side pad the strip so every real title can be scrolled into
        // the middle of the five visible slots. Blank items get no click listener and are not
        // added to titleView.
        List<String> titleList = new ArrayList<>();
        titleList.add("");
        titleList.add("");
        titleList.add("文件扫描");
        titleList.add("拍照翻译");
        titleList.add("文字识别");

        titleList.add("图片转PDF");
        titleList.add("表格识别");
        titleList.add("");
        titleList.add("");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < titleList.size(); i++) {
            // Inflated with no parent; the size comes from params when the view is added below.
            View inflate = LayoutInflater.from(App.context).inflate(R.layout.item_title, null, false);
            TextView tvTitle = inflate.findViewById(R.id.tvTitle);
            tvTitle.setText(titleList.get(i));

            if (!TextUtils.isEmpty(titleList.get(i))) {
                titleView.add(tvTitle);

                final int index = i;
                inflate.setOnClickListener(v -> {
                    // Puts title i in the middle slot: scrollX = itemWidth × (i − 2). Tapping
                    // index 4 gives 2 × itemWidth. Posting `up` lets the scroll take effect before
                    // it snaps and updates the mode.
                    binding.horizontalScrollView.setScrollX(itemWidth * (index - 2));
                    binding.horizontalScrollView.post(up);
                });
            }

            binding.llTitleContent.addView(inflate, params);
        }

        // Posted so the strip has been laid out before setCameraType scrolls it to the current
        // mode.
        binding.horizontalScrollView.post(() -> setCameraType(AppMode.getMode()));
    }

    /**
     * Stores the mode and starts a new source-folder label made of the device model and the
     * current date and time.
     */
    private void setFolderName(int cameraType) {
        AppMode.setMode(cameraType);

        AppConfig.sourceFolder = ScreenUtils.getDeviceModel() + " " + DateTimeUtils.getNowDateTime();
    }

    /**
     * Snaps the strip to the nearest slot and derives the mode from it: slots 0–4 map to modes 1,
     * 2, 3, 4 and 6, in title order.
     */
    Runnable up = () -> {
        final int currentScrollX = binding.horizontalScrollView.getScrollX();
        final int halfWidth = itemWidth / 2;

        // 根据当前滚动位置确定目标位置和相机类型
        int cameraType = -1;
        int selectedIndex = 0;

        // Slot n is chosen while scrollX < (n + 1) × itemWidth − itemWidth / 2, which rounds to
        // the nearest multiple. With itemWidth 216 and scrollX 300: 300 ≥ 108 and 300 < 324, so
        // slot 1 is chosen, the strip snaps to 216 and the mode becomes 2. Past the last threshold
        // the scroll is left as it is and the mode becomes −1.
        if (currentScrollX < itemWidth - halfWidth) {
            // 滚动到第0项
            binding.horizontalScrollView.setScrollX(0);
            selectedIndex = 0;
            cameraType = 1;
        } else if (currentScrollX < 2 * itemWidth - halfWidth) {
            // 滚动到第1项
            binding.horizontalScrollView.setScrollX(itemWidth);
            selectedIndex = 1;
            cameraType = 2;
        } else if (currentScrollX < 3 * itemWidth - halfWidth) {
            // 滚动到第2项
            binding.horizontalScrollView.setScrollX(2 * itemWidth);
            selectedIndex = 2;
            cameraType = 3;
        } else if (currentScrollX < 4 * itemWidth - halfWidth) {
            // 滚动到第3项
            binding.horizontalScrollView.setScrollX(3 * itemWidth);
            selectedIndex = 3;
            cameraType = 4;
        } else if (currentScrollX < 5 * itemWidth - halfWidth) {
            // 滚动到第4项
            binding.horizontalScrollView.setScrollX(4 * itemWidth);
            selectedIndex = 4;
            cameraType = 6;
        } else {
            // 超出范围，不滚动
            cameraType = -1;
            selectedIndex = 0;
        }

        // 更新相机类型
        setFolderName(cameraType);

        // 特殊处理文字识别项 (位置2)
        if (cameraType == 3) {
            // The word-type pair is built only once. Its selection starts from cameraChildType,
            // and clickWordItem writes the matching child mode back to AppMode.
            initWordItem();
            clickWordItem(cameraChildType == 3000002 ? 0 : 1);
            binding.llWordItemContain.setVisibility(View.VISIBLE);
        } else {
            binding.llWordItemContain.setVisibility(View.INVISIBLE);
        }

        // 更新选中状态
        for (int i = 0; i < titleView.size(); i++) {
            // selectedIndex indexes titleView, which holds only the five real titles, so the
            // chosen label is enlarged and brightened and the rest are dimmed.
            if (i == selectedIndex) {
                titleView.get(i).setTextColor(Color.parseColor("#ffffff"));
                titleView.get(i).setTextSize(13);
            } else {
                titleView.get(i).setTextColor(Color.parseColor("#b3ffffff"));
                titleView.get(i).setTextSize(11);
            }
        }

        // 刷新UI
        UiRefresher.refresh();
    };

    /**
     * Filled once by initWordItem, in order: index 0 is 印刷体 and index 1 is 手写体.
     */
    private final List<TextView> wordTypeContains = new ArrayList<>();

    private void initWordItem() {
        // Once children exist the items are already built, so repeated snaps to the
        // text-recognition slot add no duplicates.
        if (binding.llWordItemContain.getChildCount() > 0) return;

        for (int i = 0; i < 2; i++) {
            View inflate = View.inflate(App.context, R.layout.item_word_type, null);
            TextView tvType = inflate.findViewById(R.id.tvType);
            wordTypeContains.add(tvType);

            if (i == 0) {
                tvType.setText("印刷体");
                tvType.setTextColor(Color.WHITE);
                tvType.setBackgroundResource(R.drawable.item_word_type_bg);
            } else {
                tvType.setText("手写体");
                tvType.setTextColor(Color.parseColor("#b3ffffff"));
                tvType.setBackground(null);
            }

            final int index = i;
            tvType.setOnClickListener(v -> {
                clickWordItem(index);
            });

            binding.llWordItemContain.addView(inflate);
        }
    }

    /**
     * Highlights the tapped item, dims the other and sets the child mode: 3000002 for index 0,
     * 3000001 otherwise.
     */
    private void clickWordItem(int index) {
        for (int i = 0; i < wordTypeContains.size(); i++) {
            TextView textView = wordTypeContains.get(i);
            if (index == i) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.item_word_type_bg);
            } else {
                textView.setTextColor(Color.parseColor("#b3ffffff"));
                textView.setBackground(null);
            }
        }

        if (index == 0) {
            AppMode.setChildMode(3000002);
        } else {
            AppMode.setChildMode(3000001);
        }
    }

    /**
     * Scrolls to the slot that `up` maps back to the same mode, then lets `up` apply the
     * selection. Modes with no slot, such as 5, 7, 17 and 18, leave the strip untouched.
     */
    private void setCameraType(int cameraType) {
        if (cameraType == 1) {
            binding.horizontalScrollView.setScrollX(0);
            handler.post(up);
        } else if (cameraType == 2) {
            binding.horizontalScrollView.setScrollX(itemWidth);
            handler.post(up);
        } else if (cameraType == 3) {
            binding.horizontalScrollView.setScrollX(2 * itemWidth);
            handler.post(up);
        } else if (cameraType == 4) {
            binding.horizontalScrollView.setScrollX(3 * itemWidth);
            handler.post(up);
        } else if (cameraType == 6) {
            binding.horizontalScrollView.setScrollX(4 * itemWidth);
            handler.post(up);
        }
    }

    /**
     * Fraction of the camera view's height that counts as visible; it stays 1 until calcPicPercent
     * measures the view.
     */
    private float showPercent = 1;

    private void calcPicPercent() {
        binding.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = binding.cameraView.getWidth();
                int height = binding.cameraView.getHeight();
                // Layout can pass with a zero size at first. The listener stays registered until a
                // real size appears, then removes itself so the value is computed once.
                if (width <= 0 || height <= 0) {
                    return;
                }
                binding.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The visible height is the screen height minus 160 dp, taken as a fraction of the
                // camera view's height.
                float showHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp(160.0F);
                float percent = showHeight / height;

                showPercent = percent;
            }
        });
    }


    /**
     * Writes one picture under a single generated name into three directories: the original in
     * src, the corner crop with normalized width in handle, and the filtered or unfiltered version
     * in handle-filter. It also writes a marker file and, the first time, the filter thumbnails.
     * Shutter and album input call it on workers; sample taps call it on the UI thread.
     */
    private void savePic(Bitmap bitmap, boolean isAnim) {
        // The generated name is reused as the file name in the handle and handle-filter
        // directories, which ties the three files together.
        File dir = new File(StorageDirs.getSrcDir(), StorageDirs.getNextSrcImageName());
        String src = dir.getAbsolutePath();
        BitmapUtils.saveJpeg(bitmap, src);

        EdgePoint[] corners;
        // A shutter shot with auto-capture on uses the last preview corners, or detects edges on
        // the full picture if there are none. lastPoint is cleared afterwards so the next shot
        // does not reuse stale corners.
        if (AppConfig2.TimeSync.isAutoCapture() && isAnim) {
            if (lastPoint == null) {
                lastPoint = EdgeDetector.detectEdges(bitmap);
            }
            corners = lastPoint;
            ImageCropUtils.savePoints(src, corners);
            lastPoint = null;
        } else {
            // Manual shutter shots with auto-capture off and imported pictures keep the whole
            // frame.
            corners = new EdgePoint[]{new EdgePoint(0, 0), new EdgePoint(1, 0), new EdgePoint(1, 1), new EdgePoint(0, 1)};
            ImageCropUtils.savePoints(src, corners);
        }

        // Corners are read back from storage. If nothing can be loaded, the full frame is stored
        // and used instead.
        corners = ImageCropUtils.loadPoints(src);
        if (corners == null) {
            corners = new EdgePoint[]{new EdgePoint(0, 0), new EdgePoint(1, 0), new EdgePoint(1, 1), new EdgePoint(0, 1)};
            ImageCropUtils.savePoints(src, corners);
        }

        // The UI update is posted before the cropping and filtering below, so the animation does
        // not wait for them.
        handleMultiAnim(src, isAnim);

        Bitmap unfilterBitmap;

        // Mode 18 crops, sends the crop through AccountRepository.saveTempBitmap and decodes the
        // file at the returned path. If that throws, the plain crop is used instead.
        if (AppMode.getMode() == 18) {
            Bitmap originCrop = null;
            try {
                originCrop = ImageCropUtils.cropBitmapByCorners(bitmap, corners);
                unfilterBitmap = BitmapFactory.decodeFile(AccountRepository.INSTANCE.saveTempBitmap(originCrop));
            } catch (Exception e) {
                unfilterBitmap = ImageCropUtils.cropBitmapByCorners(bitmap, corners);
            }
        } else {
            unfilterBitmap = null;
        }

        // The crop is recomputed for every mode, then width-normalized and saved in the handle
        // directory.
        Bitmap cropped = ImageCropUtils.cropBitmapByCorners(bitmap, corners);
        File file = new File(StorageDirs.getHandleDir(), new File(src).getName());
        Bitmap resized = BitmapUtils.normalizeWidth(cropped);
        BitmapUtils.saveJpeg(resized, file.getAbsolutePath());


        String filterPath = new File(StorageDirs.getHandleFilterDir(), new File(src).getName()).getAbsolutePath();
        // Mode 18 stores the processed image as the filter file and returns before the marker and
        // thumbnails.
        if (AppMode.getMode() == 18) {
            BitmapUtils.saveJpeg(unfilterBitmap, filterPath);
            return;
        }

        // Modes 5, 17, 6 and 7 keep the resized crop unfiltered; the other modes save an enhanced
        // version.
        if (AppMode.getMode() == 5
                || AppMode.getMode() == 17
                || AppMode.getMode() == 6
                || AppMode.getMode() == 7) {
            BitmapUtils.saveJpeg(resized, filterPath);
        } else {
            Bitmap filteredBitmap = ImageFilters.enhance(resized);
            BitmapUtils.saveJpeg(filteredBitmap, filterPath);
        }


        // The 60 dp square thumbnail is scaled from the full uncropped picture, not from the crop.
        Bitmap compress = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dp(60), ScreenUtils.dp(60), true);

        // The code matches the filter applied above: "0" leaves the picture unfiltered and "3"
        // enhances it, the same mapping the thumbnail loop uses.
        final String filterCode;
        if(AppMode.getMode() == 5
                || AppMode.getMode() == 17
                || AppMode.getMode() == 6
                || AppMode.getMode() == 7) {
            filterCode = "0";
        }else{
            filterCode = "3";
        }
        String fileName = new File(src).getName();
        // The marker's name records the source name and filter code, for example filter_<name>_3_0
        // for an enhanced shot.
        File file1 = new File(StorageDirs.getHandleFilterDir(), "filter_" + fileName + "_" + filterCode + "_" + 0);
        FileHelper.recreateFile(file1);

        File filterIconDir = new File(StorageDirs.getHandleFilterItemDir(), "item");
        // The thumbnails are built only while the "item" path is missing, so they come from the
        // first picture saved while it was absent.
        if (!filterIconDir.exists()) {
            FileHelper.recreateFile(filterIconDir);

            List<FilterCatalog.FilterItem> filterItems = FilterCatalog.getFilterItems();
            Bitmap filteredBitmap = null;
            for (int i = 0; i < filterItems.size(); i++) {
                String code = filterItems.get(i).code;
                // Each catalog code picks a filter for its thumbnail, and codes 1 and 5 both use
                // grayscale. A code not listed here saves whichever bitmap the previous code
                // produced.
                if (code.equals("0")) {
                    filteredBitmap = compress;
                } else if (code.equals("1")) {
                    filteredBitmap = ImageFilters.grayscale(compress);
                } else if (code.equals("2")) {
                    filteredBitmap = ImageFilters.contrast(compress);
                } else if (code.equals("3")) {
                    filteredBitmap = ImageFilters.enhance(compress);
                } else if (code.equals("4")) {
                    filteredBitmap = ImageFilters.binarize(compress);
                } else if (code.equals("5")) {
                    filteredBitmap = ImageFilters.grayscale(compress);
                }
                BitmapUtils.saveJpeg(filteredBitmap, new File(StorageDirs.getHandleFilterItemDir(), code + ".jpeg").getAbsolutePath());
            }
        }
    }

    private void checkBitmap(Bitmap bitmap) {
        // Frames that arrive within 200 ms of the last accepted one are dropped. In split-screen
        // the overlay is hidden and no detection runs.
        if (System.currentTimeMillis() - preCheck < 200) return;
        if (ScreenUtils.isSplitScreen()) {
            binding.cameraShadeView.setVisibility(View.GONE);
            return;
        }
        // The timestamp is updated only after both checks pass, so a dropped frame does not push
        // the next check further back.
        preCheck = System.currentTimeMillis();

        TaskRunner.INSTANCE.execute(() -> {
            // Detection runs on a copy scaled to a 500 px longest side, cut to the visible
            // fraction like a saved picture.
            Bitmap temp = BitmapUtils.scaleMaxSide(bitmap, 500);
            if (temp == null) return;

            temp = BitmapUtils.cropHeight(temp, (int) (temp.getHeight() * showPercent));

            float screenRatio = temp.getWidth() * 1F / temp.getHeight();
            // The overlay is sized only once: screen width by width / ratio. A 500×375 frame gives
            // a ratio of 1.333, so on a 1080 px screen the overlay is 810 px tall.
            if (!setShade) {
                setShade = true;
                runOnUiThread(() -> {
                    RelativeLayout.LayoutParams shadowLp = (RelativeLayout.LayoutParams) binding.cameraShadeView.getLayoutParams();
                    shadowLp.width = ScreenUtils.getScreenWidth();
                    shadowLp.height = (int) (ScreenUtils.getScreenWidth() / screenRatio);
                    binding.cameraShadeView.setLayoutParams(shadowLp);
                });
            }

            EdgePoint[] corners = EdgeDetector.detectEdges(temp);

            // The outline is shown only when this detection matches the previous one. lastPoint is
            // replaced after every check, so the next frame is compared against this one.
            final boolean isSearchSucc = isSearchSucc(lastPoint, corners);
            lastPoint = corners;

            runOnUiThread(() -> {
                if (isSearchSucc) {
                    binding.cameraShadeView.setVisibility(View.VISIBLE);
                    binding.cameraShadeView.setPoint(corners);
                } else {
                    binding.cameraShadeView.setVisibility(View.GONE);
                }
            });
        });
    }

    private boolean setShade = false;

    /**
     * True only when both arrays exist and each of the four corners moved less than 0.05 in both x
     * and y. For example, x going from 0.10 to 0.14 passes, while 0.10 to 0.16 fails. Both arrays
     * are read at indexes 0 to 3.
     */
    private boolean isSearchSucc(EdgePoint[] lastPoint, EdgePoint[] corners) {
        if (lastPoint == null || corners == null) return false;
        float lastX1 = lastPoint[0].x;
        float lastY1 = lastPoint[0].y;

        float lastX2 = lastPoint[1].x;
        float lastY2 = lastPoint[1].y;

        float lastX3 = lastPoint[2].x;
        float lastY3 = lastPoint[2].y;

        float lastX4 = lastPoint[3].x;
        float lastY4 = lastPoint[3].y;

        float diffX1 = Math.abs(corners[0].x - lastX1);
        float diffY1 = Math.abs(corners[0].y - lastY1);
        float diffX2 = Math.abs(corners[1].x - lastX2);
        float diffY2 = Math.abs(corners[1].y - lastY2);
        float diffX3 = Math.abs(corners[2].x - lastX3);
        float diffY3 = Math.abs(corners[2].y - lastY3);
        float diffX4 = Math.abs(corners[3].x - lastX4);
        float diffY4 = Math.abs(corners[3].y - lastY4);

        return diffX1 < 0.05f && diffY1 < 0.05f && diffX2 < 0.05f && diffY2 < 0.05f && diffX3 < 0.05f && diffY3 < 0.05f && diffX4 < 0.05f && diffY4 < 0.05f;
    }


    private void handleMultiAnim(String path, boolean isAnim) {
        runOnUiThread(() -> {

            // Only shutter shots hide the album button and play the shrink animation.
            if (isAnim) {
                binding.llAlbum.setVisibility(View.GONE);

                picAnim(path);
            }

            // Modes 5, 7 and 17 stop before the multi-shot button is shown.
            if (AppMode.getMode() == 5
                    || AppMode.getMode() == 7
                    || AppMode.getMode() == 17) return;

            binding.rlMulti.setVisibility(View.VISIBLE);
            // Posted so the button has its measured size before the highlight drawable is built.
            // View.setForeground is available from API 23.
            binding.rlMulti.post(() -> {
                if (Build.VERSION.SDK_INT >= 23) {
                    binding.rlMulti.setForeground(DrawableFactory.createWhiteHighlightAlt(binding.rlMulti.getWidth(), binding.rlMulti.getHeight()));
                }
            });
            // The label counts every file currently in the source directory, including earlier
            // shots.
            int count = StorageDirs.listSrcImages().length;
            binding.tvMultiCount.setText("完成(" + count + ")");
        });
    }


    private void picAnim(String src) {
        // Uses the corners savePic just stored, applied to the current preview frame rather than
        // the captured picture.
        EdgePoint[] corners = ImageCropUtils.loadPoints(src);
        if (corners == null) return;

        Bitmap bitmap = binding.cameraView.getBitmap();
        if (bitmap == null) return;

        // Cut to the same visible fraction as the saved picture so the corners line up.
        bitmap = BitmapUtils.cropHeight(bitmap, (int) (bitmap.getHeight() * showPercent));

        // Set before any view change, so taps during the whole sequence are ignored until animTop
        // ends.
        picAniming = true;
        binding.rlAnimContain.setVisibility(View.VISIBLE);
        binding.ivPicAnim.setVisibility(View.VISIBLE);
        binding.ivPicAnimBg.setVisibility(View.VISIBLE);

        binding.ivPicTemp.setVisibility(View.INVISIBLE);
        binding.tvPicTemp.setVisibility(View.INVISIBLE);

        Bitmap blur = BitmapUtils.blur(bitmap);
        binding.ivPicAnimBg.setImageBitmap(blur);

        Bitmap cropped = ImageCropUtils.cropBitmapAdjusted(bitmap, corners, true);


        if (cropped != null) {
            binding.ivPicAnim.setImageBitmap(cropped);

            // The rounded thumbnail uses a corner radius of one eighth of the crop's width; for a
            // 400 px wide crop that is 50.
            Bitmap roundCornersWithBorder = BitmapUtils.roundCornersWithBorder(cropped, cropped.getWidth() / 8);
            binding.ivPicTemp.setImageBitmap(roundCornersWithBorder);
        }


        picAnimScale();
    }


    private void picAnimScale() {
        // Grows the crop from 80% to full size over 500 ms, holds for another 500 ms, then starts
        // the shrink in picAnimEnd.
        ValueAnimator picScale = ValueAnimator.ofFloat(0.8f, 1).setDuration(500);
        picScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();

                binding.ivPicAnim.setScaleX(value);
                binding.ivPicAnim.setScaleY(value);
            }
        });
        picScale.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ScreenUtils.INSTANCE.getHandler().postDelayed(this::finishAnim, 500);
            }

            private void finishAnim() {
                picAnimEnd();
            }
        });
        picScale.start();
    }


    /**
     * Four 400 ms animators run together to shrink the container into the bottom-right corner:
     * widthAnim drives its height, widthOwn its width, and the other two its left and top margins.
     * The container ends 30 dp wide.
     */
    private void picAnimEnd() {
        // The width-to-height ratio is measured before any animator changes the layout, and the
        // height's end value is 30 dp divided by it.
        float ratio = binding.rlAnimContain.getWidth() * 1F / binding.rlAnimContain.getHeight();
        int width = ScreenUtils.dp(30);

        int animTime = 400;

        ValueAnimator widthAnim = ValueAnimator.ofInt(ScreenUtils.getScreenWidth(), (int) (width / ratio)).setDuration(animTime);
        widthAnim.addUpdateListener(animation ->
        {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            lp.height = value;
            binding.rlAnimContain.setLayoutParams(lp);
        });
        widthAnim.start();

        ValueAnimator widthOwn = ValueAnimator.ofInt(ScreenUtils.getScreenHeight() - binding.llCameraBottom.getHeight(), width).setDuration(animTime);
        widthOwn.addUpdateListener(animation ->
        {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            lp.width = value;
            binding.rlAnimContain.setLayoutParams(lp);
        });
        widthOwn.start();

        // The container ends 70 dp from the right edge and 70 dp above the bottom bar.
        ValueAnimator animLeft = ValueAnimator.ofInt(0, ScreenUtils.getScreenWidth() - ScreenUtils.dp(70)).setDuration(animTime);
        animLeft.addUpdateListener(animation ->
        {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            lp.leftMargin = value;
            binding.rlAnimContain.setLayoutParams(lp);
        });
        animLeft.start();

        ValueAnimator animTop = ValueAnimator.ofInt(0, ScreenUtils.getScreenHeight() - binding.llCameraBottom.getHeight() - ScreenUtils.dp(70)).setDuration(animTime);
        animTop.addUpdateListener(animation ->
        {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            lp.topMargin = value;
            binding.rlAnimContain.setLayoutParams(lp);
        });
        // animTop starts last with the same duration, so its end handler also serves as the end of
        // the whole shrink.
        animTop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                binding.black.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.black.setVisibility(View.GONE);
                binding.rlAnimContain.setVisibility(View.GONE);
                picAniming = false;

                binding.tvPicTemp.setVisibility(View.INVISIBLE);
                binding.ivPicTemp.setVisibility(View.VISIBLE);

                // The thumbnail takes the container's final position and size in the window. A 14
                // dp count badge is centered on its top-right corner.
                int[] locationOnScreen = new int[2];
                binding.rlAnimContain.getLocationInWindow(locationOnScreen);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(binding.rlAnimContain.getWidth(), binding.rlAnimContain.getHeight());
                lp.leftMargin = locationOnScreen[0];
                lp.topMargin = locationOnScreen[1];
                binding.ivPicTemp.setLayoutParams(lp);


                RelativeLayout.LayoutParams countLp = new RelativeLayout.LayoutParams(ScreenUtils.dp(14), ScreenUtils.dp(14));
                countLp.leftMargin = locationOnScreen[0] + binding.rlAnimContain.getWidth() - ScreenUtils.dp(14) / 2;
                countLp.topMargin = locationOnScreen[1] - ScreenUtils.dp(14) / 2;
                binding.tvPicTemp.setLayoutParams(countLp);


                // Modes 5, 17, 6 and 7 go straight to preview after one shot. Mode 5 logs its own
                // event and the other three share the excelocr event.
                if (AppMode.getMode() == 5
                        || AppMode.getMode() == 17
                        || AppMode.getMode() == 6
                        || AppMode.getMode() == 7) {
                    if (AppMode.getMode() == 5) {
                        MyEvent.trackEvent("scancount_user_click_confirm");
                    } else {
                        MyEvent.trackEvent("excelocr_user_click_confirm");
                    }
                    jumpPreview();
                }
            }
        });
        animTop.start();

    }

    private void clickMulti() {
        // Ignored while the capture animation runs, so the preview is never opened halfway through
        // it.
        if (picAniming) return;

        if (AppMode.getMode() == 1) {
            MyEvent.trackEvent("filescan_user_click_confirm");

        } else if (AppMode.getMode() == 2) {
            MyEvent.trackEvent("pictrans_user_click_confirm");

        } else if (AppMode.getMode() == 3) {
            MyEvent.trackEvent("fileocr_user_click_confirm");

        } else if (AppMode.getMode() == 4) {
            MyEvent.trackEvent("pic_pdf_user_click_confirm");

        } else if (AppMode.getMode() == 18) {
            MyEvent.trackEvent("paper_user_click_confirm");
        }

        jumpPreview();
    }

    private void jumpPreview() {
        jumpPreview(false);
    }

    /**
     * Mode 18 opens TestPaperPreviewActivity and mode 7 opens CalcAreaPreviewActivity. Every other
     * mode opens PreviewActivity with the camera, api and sample extras. This activity always
     * finishes afterwards.
     */
    private void jumpPreview(boolean isSample) {
        if (AppMode.getMode() == 18) {
            Intent intent = new Intent(App.context, TestPaperPreviewActivity.class);
            startActivity(intent);
        } else if (AppMode.getMode() == 7) {
            Intent intent = new Intent(App.context, CalcAreaPreviewActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(App.context, PreviewActivity.class);
            intent.putExtra("fromCamera", true);
            intent.putExtra("api", api);
            intent.putExtra("isSample", isSample);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Collects the cached sample files for each stored entry whose api matches. A parse or lookup
     * failure returns whatever was collected so far, which may be an empty list.
     */
    private ArrayList<String> getSampleImg() {
        ArrayList<String> result = new ArrayList<>();
        try {
            ScanCountTypeResponse response = JsonParser.INSTANCE.fromJson(ScanCountStore.INSTANCE.getScanCountData(), ScanCountTypeResponse.class);
            for (Map<String, Bean> scene : response.getScences()) {
                for (Map.Entry<String, Bean> beanEntry : scene.entrySet()) {
                    Bean bean = beanEntry.getValue();
                    if (bean.getApi().equals(api)) {
                        String sample1Url = bean.getSample1_url();
                        String sample2Url = bean.getSample2_url();
                        String sample3Url = bean.getSample3_url();

                        // Files are named by the hex MD5 of their URL plus ".png", the same naming
                        // initScannerCountSample uses when it starts the downloads.
                        File file = new File(StorageDirs.getScannerCountSampleDir(), Md5Utils.hexMd5(sample1Url) + ".png");
                        File file2 = new File(StorageDirs.getScannerCountSampleDir(), Md5Utils.hexMd5(sample2Url) + ".png");
                        File file3 = new File(StorageDirs.getScannerCountSampleDir(), Md5Utils.hexMd5(sample3Url) + ".png");

                        if (file.exists()) {
                            result.add(file.getAbsolutePath());
                        }

                        if (file2.exists()) {
                            result.add(file2.getAbsolutePath());
                        }

                        if (file3.exists()) {
                            result.add(file3.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Throwable ignore) {

        }
        return result;
    }

    /**
     * Downloads each sample picture that is not there yet from its URL (run by
     * ScannerCountSampleRunnable on a worker).
     */
    static void _lambda$initScannerCountSample$24(File pic1, String sample1Url, File pic2, String sample2Url, File pic3, String sample3Url) {
        // Each file is checked on its own, so a partly cached set fetches only the missing
        // pictures.
        if (!pic1.exists()) {
            OkHttpUtil.INSTANCE.downloadFile(sample1Url, pic1.getAbsolutePath(), null);
        }

        if (!pic2.exists()) {
            OkHttpUtil.INSTANCE.downloadFile(sample2Url, pic2.getAbsolutePath(), null);
        }

        if (!pic3.exists()) {
            OkHttpUtil.INSTANCE.downloadFile(sample3Url, pic3.getAbsolutePath(), null);
        }
    }

    /**
     * Loads the matching entry's three sample pictures into the strip with Glide and starts
     * background downloads of the files. A tap on a sample saves it as the input and opens the
     * preview. The strip is shown only the first time for each api.
     */
    private void initScannerCountSample() {
        try {
            ScanCountTypeResponse response = JsonParser.INSTANCE.fromJson(ScanCountStore.INSTANCE.getScanCountData(), ScanCountTypeResponse.class);
            boolean canShowSample = false;
            for (Map<String, Bean> scene : response.getScences()) {
                for (Map.Entry<String, Bean> beanEntry : scene.entrySet()) {
                    Bean bean = beanEntry.getValue();
                    if (bean.getApi().equals(api)) {
                        String sample1Url = bean.getSample1_url();
                        String sample2Url = bean.getSample2_url();
                        String sample3Url = bean.getSample3_url();

                        Glide.with(this).load(sample1Url).into(binding.ivSample1);
                        Glide.with(this).load(sample2Url).into(binding.ivSample2);
                        Glide.with(this).load(sample3Url).into(binding.ivSample3);


                        canShowSample = true;
                        // Any empty URL means no downloads start and the strip stays hidden.
                        if (TextUtils.isEmpty(sample1Url) || TextUtils.isEmpty(sample2Url) || TextUtils.isEmpty(sample3Url)) {
                            canShowSample = false;
                        }

                        // These names match those in getSampleImg, so album picks of samples are
                        // found there too.
                        File pic1 = new File(StorageDirs.getScannerCountSampleDir(), Md5Utils.hexMd5(sample1Url) + ".png");
                        File pic2 = new File(StorageDirs.getScannerCountSampleDir(), Md5Utils.hexMd5(sample2Url) + ".png");
                        File pic3 = new File(StorageDirs.getScannerCountSampleDir(), Md5Utils.hexMd5(sample3Url) + ".png");

                        if (canShowSample) {
                            TaskRunner.INSTANCE.execute(new ScannerCountSampleRunnable(pic1, sample1Url, pic2, sample2Url, pic3, sample3Url));
                        }

                        binding.ivSample1.setOnClickListener(v -> {
                            MyEvent.trackEvent("scancount_user_click_sample_pic");
                            // Before the download has finished, decodeFile returns null and the tap
                            // does nothing.
                            Bitmap sample = BitmapFactory.decodeFile(pic1.getAbsolutePath());
                            if (sample == null) return;
                            // Saved without animation, then the preview opens with the sample flag
                            // set.
                            savePic(sample, false);
                            jumpPreview(true);
                        });

                        binding.ivSample2.setOnClickListener(v -> {
                            MyEvent.trackEvent("scancount_user_click_sample_pic");

                            Bitmap sample = BitmapFactory.decodeFile(pic2.getAbsolutePath());
                            if (sample == null) return;
                            savePic(sample, false);
                            jumpPreview(true);
                        });

                        binding.ivSample3.setOnClickListener(v -> {
                            MyEvent.trackEvent("scancount_user_click_sample_pic");

                            Bitmap sample = BitmapFactory.decodeFile(pic3.getAbsolutePath());
                            if (sample == null) return;
                            savePic(sample, false);
                            jumpPreview(true);
                        });
                    }
                }
            }

            // A directory named after the api in the camera-tip directory records that the strip
            // was shown once. While it exists the strip stays hidden; the first time it is created
            // and the strip is shown.
            if (canShowSample) {
                if (AppConfig2.TimeSync.isSampleEnabled()) {
                    File sampleShow = new File(StorageDirs.getScannerCountCameraTipDir(), api);
                    if (sampleShow.exists()) {
                        binding.llScannerCountSample.setVisibility(View.GONE);
                    } else {
                        sampleShow.mkdirs();
                        binding.llScannerCountSample.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.llScannerCountSample.setVisibility(View.GONE);
            }

        } catch (Throwable ignore) {
            // Any failure while reading or matching the stored data leaves the strip hidden.
            binding.llScannerCountSample.setVisibility(View.GONE);
        }
    }
}
