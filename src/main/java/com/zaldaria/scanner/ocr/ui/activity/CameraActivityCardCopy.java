/*
 * Runs a card-copy camera screen. The user picks one of six card kinds, preview frames are sampled
 * for document corners, and each captured photo is cut to the visible area, saved with its corner
 * points, cropped to the card's shape and written out with filtered variants. The shutter button
 * triggers CameraView's onPictureTaken, which hands work to a TaskRunner worker running savePic;
 * savePic posts picAnim to the UI thread. The fly-to-thumbnail animation ends in showTipMsg, which
 * advances the prompt sequence for the card kind and, after the last side or page, opens the
 * preview screen. cameraChildType, lastPoint, showPercent and cardCopyTipMsg are shared by these
 * steps, and lastPoint and showPercent are read or written from both the UI thread and worker
 * threads.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.data.FilterCatalog;
import com.zaldaria.scanner.ocr.databinding.ActivityCameraCardCopyBinding;
import com.zaldaria.scanner.ocr.util.EdgeDetector;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.bumptech.glide.Glide;
import com.camera.CameraView;
import com.camera.Utils;
import com.common.base.MyBaseActivity;
import com.common.config.AppConfig;
import com.common.config.AppConfig2;
import com.common.config.AppMode;
import com.common.config.TaskRunner;
import com.common.util.BitmapUtils;
import com.common.util.DateTimeUtils;
import com.common.util.EdgePoint;
import com.common.util.ImageFilters;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Camera activity for copying cards, with a type picker, an edge-tracking preview and a multi-shot
 * prompt flow.
 */
public class CameraActivityCardCopy extends MyBaseActivity {

    /**
     * Set to true when the capture animation starts and back to false when its last animator ends;
     * while it is true, the shutter listener ignores taps. Being static, it is shared by every
     * instance of this activity.
     */
    public static boolean picAniming;

    private ActivityCameraCardCopyBinding binding;
    /**
     * Bound to the main looper, so posted work can touch views even when the caller is not on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Fixed at 20 by initCameraType; cameraChildType holds one of the six card codes 2000001 to
     * 2000006 and is mirrored into AppMode on every change.
     */
    public int cameraType;
    public int cameraChildType;

    @Override
    public void initParams() {
        super.initParams();
        // AppMode is initialised before initCameraType writes the camera type and child type into
        // it.
        AppMode.init();
        initCameraType();
    }

    @Override
    public View getBindView() {
        // The other methods use binding, so it is assigned here from the inflated layout.
        binding = ActivityCameraCardCopyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    @Override
    public void initView() {
        super.initView();
        // Registers the layout listener before the view is sized, so showPercent is computed once
        // real dimensions exist.
        calcPicPercent();
        Utils.setCameraViewSize(binding.cameraView);


        // Starts with the ID card selected; this also logs the choose-type event with value 1.
        changeType(2000001);
        // Flash mode 0 is treated as off and any other mode as on, matching the toggle in
        // initListener.
        if (binding.cameraView.getFlash() == 0) {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_close);
            binding.tvFlash.setText("关闭");
        } else {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_open);
            binding.tvFlash.setText("打开");
        }

        MyEvent.trackEvent("cardscan_camera_page_show");
    }

    /**
     * Fraction of the camera view's height that stays visible above the 180dp bottom panel. The
     * default of 1 keeps the full height if layout has not run yet.
     */
    private float showPercent = 1;

    private void calcPicPercent() {
        binding.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = binding.cameraView.getWidth();
                int height = binding.cameraView.getHeight();
                // Early layout passes can report zero size; the listener stays registered until a
                // real size arrives.
                if (width <= 0 || height <= 0) return;

                // Removed before computing, so the ratio is calculated only once.
                binding.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Example: a 2340px screen at density 3 gives 2340 − 540 = 1800; with a 2400px
                // camera view, showPercent = 0.75.
                float h = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(180.0F);
                showPercent = h / height;
            }
        });
    }

    /**
     * Time of the last accepted preview frame, used to throttle checkBitmap.
     */
    private long preCheck;

    @Override
    public void initListener() {
        super.initListener();
        binding.cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                // Decoding, cropping and saving run on a worker so the UI thread is not blocked by
                // the full-size photo.
                TaskRunner.INSTANCE.execute(() -> processPictureBytes(data));
            }

            private void processPictureBytes(byte[] data) {
                // The decoded bitmap is bounded by the configured max size; when isOrientationOk
                // reports true, it is rotated clockwise.
                Bitmap bitmap = BitmapUtils.decodeBytesFitAxis(data, AppConfig2.timeSync.getMaxSize(), true);
                if (ImageCropUtils.isOrientationOk(data)) {
                    bitmap = ImageCropUtils.rotateClockwise(bitmap);
                }
                if (bitmap == null) return;

                // Cut to height × showPercent so the saved photo matches the part of the preview
                // above the bottom panel; for example, 4000 rows at 0.75 keep 3000.
                Bitmap cropone = BitmapUtils.cropHeight(bitmap, (int) (bitmap.getHeight() * showPercent));

                savePic(cropone);
            }

            @Override
            public void onBitmapChange(CameraView cameraView, Bitmap bitmap) {
                super.onBitmapChange(cameraView, bitmap);
                // Every preview frame is passed on, and checkBitmap decides which frames to
                // analyse.
                checkBitmap(bitmap);
            }
        });
        binding.llFlash.setOnClickListener(v -> {
            // Switches between flash modes 0 and 2 and updates the icon and label to match.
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
        binding.ivClose.setOnClickListener(view -> {
            MainActivity.Companion.launch();
        });
        binding.tvMakeNow.setOnClickListener(view -> {
            showTipView();
        });
        binding.ivTakePic.setOnClickListener(view -> {
            // A capture cannot start while the previous photo is still animating into the
            // thumbnail.
            if (picAniming) return;

            // While the type picker is showing, the first press only closes it and shows the
            // framing tip; the next press takes the photo.
            if (binding.rlTypeContain.getVisibility() == View.VISIBLE) {
                binding.rlTypeContain.setVisibility(View.GONE);
                showTipView();
                return;
            }
            MyEvent.trackEvent("cardscan_user_take_photo");
            takePic();
        });

        binding.tvIdCard.setOnClickListener(view -> {
            changeType(2000001);
        });
        binding.tvBank.setOnClickListener(view -> {
            changeType(2000002);
        });
        binding.tvShop.setOnClickListener(view -> {
            changeType(2000003);
        });
        binding.tvPassport.setOnClickListener(view -> {
            changeType(2000004);
        });
        binding.tvDriver.setOnClickListener(view -> {
            changeType(2000005);
        });
        binding.tvWalk.setOnClickListener(view -> {
            changeType(2000006);
        });

        // rlMulti is only made visible for passports, where it is the way to finish a multi-page
        // capture.
        binding.rlMulti.setOnClickListener(view -> {
            jumpPreview();
        });

        // Closes this screen without launching the main activity, unlike ivClose.
        binding.ivCloseBottom.setOnClickListener(v -> finish());
    }

    /**
     * Newest corner set from the preview; the worker in checkBitmap writes it, and savePic reads
     * it as the crop corners for a photo and then clears it.
     */
    private EdgePoint[] lastPoint;

    private void checkBitmap(Bitmap bitmap) {
        // Frames arriving within 200ms of the last accepted one are dropped; frames at 0, 100 and
        // 250ms process only 0 and 250.
        if (System.currentTimeMillis() - preCheck < 200) return;

        preCheck = System.currentTimeMillis();
        TaskRunner.INSTANCE.execute(() -> {
            // Shrunk to a longest side of 500px so edge detection on the worker stays fast.
            Bitmap bitmap2 = BitmapUtils.scaleMaxSide(bitmap, 500);
            if (bitmap2 == null) return;

            // Same showPercent cut as the captured photo, so the corners refer to the same region.
            // Since savePic's fallback uses 0 and 1 as image corners, points appear as fractions,
            // which lets corners found here apply to the full photo.
            Bitmap cropone = BitmapUtils.cropHeight(bitmap2, (int) (bitmap2.getHeight() * showPercent));
            EdgePoint[] edgePoints = EdgeDetector.detectEdges(cropone);
            isSearchSucc(lastPoint, edgePoints);
            // lastPoint is replaced by each analysed frame, so savePic uses the most recent
            // detection.
            lastPoint = edgePoints;
        });
    }

    /**
     * Near-black text colour for the selected card tab, drawn against the select background.
     */
    private final int selectColor = Color.parseColor("#010101");

    /**
     * Returns true only if both arrays are non-null and every one of the first four corners moved
     * less than 0.05 on both x and y. For example, x going from 0.30 to 0.33 passes (0.03), while
     * 0.30 to 0.36 fails (0.06). Each array needs at least four points.
     */
    private boolean isSearchSucc(EdgePoint[] lastPoint, EdgePoint[] newPoint) {
        if (lastPoint == null || newPoint == null) return false;

        float x1 = lastPoint[0].x;
        float y1 = lastPoint[0].y;
        float x2 = lastPoint[1].x;
        float y2 = lastPoint[1].y;
        float x3 = lastPoint[2].x;
        float y3 = lastPoint[2].y;
        float x4 = lastPoint[3].x;
        float y4 = lastPoint[3].y;

        float diff_x1 = Math.abs(newPoint[0].x - x1);
        float diff_y1 = Math.abs(newPoint[0].y - y1);
        float diff_x2 = Math.abs(newPoint[1].x - x2);
        float diff_y2 = Math.abs(newPoint[1].y - y2);
        float diff_x3 = Math.abs(newPoint[2].x - x3);
        float diff_y3 = Math.abs(newPoint[2].y - y3);
        float diff_x4 = Math.abs(newPoint[3].x - x4);
        float diff_y4 = Math.abs(newPoint[3].y - y4);

        float diff = 0.05f;
        if (diff_x1 < diff && diff_y1 < diff
                && diff_x2 < diff && diff_y2 < diff
                && diff_x3 < diff && diff_y3 < diff
                && diff_x4 < diff && diff_y4 < diff) {
            return true;
        }

        return false;
    }




    private void initCameraType() {
        // Type 20 with the ID card as the starting child type; both are written into AppMode for
        // other screens to read.
        cameraType = 20;
        cameraChildType = 2000001;

        AppMode.setCameraType(cameraType);
        AppMode.setCameraChildType(cameraChildType);

        // The source folder label is built from the app version and the current date-time each
        // time this screen's params are initialised.
        AppConfig.sourceFolder = ScreenUtils.getAppVersion() + " " + DateTimeUtils.getNowDateTime();
    }

    // Card types: 2000001 ID card, 2000002 bank card, 2000003 business license,
    // 2000004 passport, 2000005 driver's license, 2000006 vehicle license
    private void changeType(int type) {
        cameraChildType = type;
        AppMode.setCameraChildType(type);
        // Maps the card codes 2000001 to 2000006 to analytics values 1 to 6 in the same order; an
        // unknown code logs the event with an empty map.
        HashMap values = new HashMap<>();
        if (type == 2000001) {
            values.put("value", 1);
        } else if (type == 2000002) {
            values.put("value", 2);
        } else if (type == 2000003) {
            values.put("value", 3);
        } else if (type == 2000004) {
            values.put("value", 4);
        } else if (type == 2000005) {
            values.put("value", 5);
        } else if (type == 2000006) {
            values.put("value", 6);
        }
        MyEvent.trackEvent("cardscan_user_choose_type", values);

        // All six tabs are reset first, so only the chosen tab ends up highlighted.
        binding.tvIdCard.setBackgroundResource(R.drawable.card_copy_item_default_bg);
        binding.tvBank.setBackgroundResource(R.drawable.card_copy_item_default_bg);
        binding.tvShop.setBackgroundResource(R.drawable.card_copy_item_default_bg);
        binding.tvPassport.setBackgroundResource(R.drawable.card_copy_item_default_bg);
        binding.tvDriver.setBackgroundResource(R.drawable.card_copy_item_default_bg);
        binding.tvWalk.setBackgroundResource(R.drawable.card_copy_item_default_bg);

        binding.tvIdCard.setTextColor(Color.WHITE);
        binding.tvBank.setTextColor(Color.WHITE);
        binding.tvShop.setTextColor(Color.WHITE);
        binding.tvPassport.setTextColor(Color.WHITE);
        binding.tvDriver.setTextColor(Color.WHITE);
        binding.tvWalk.setTextColor(Color.WHITE);

        // Highlights the chosen tab and shows that card kind's sample image in ivImgTip.
        if (type == 2000001) {
            binding.ivImgTip.setImageResource(R.drawable.idcard_img_camera);
            binding.tvIdCard.setBackgroundResource(R.drawable.card_copy_item_select_bg);
            binding.tvIdCard.setTextColor(selectColor);
        } else if (type == 2000002) {
            binding.ivImgTip.setImageResource(R.drawable.bankcard_img_camera);
            binding.tvBank.setBackgroundResource(R.drawable.card_copy_item_select_bg);
            binding.tvBank.setTextColor(selectColor);
        } else if (type == 2000003) {
            binding.ivImgTip.setImageResource(R.drawable.business_img_camera);
            binding.tvShop.setBackgroundResource(R.drawable.card_copy_item_select_bg);
            binding.tvShop.setTextColor(selectColor);
        } else if (type == 2000004) {
            binding.ivImgTip.setImageResource(R.drawable.passport_img_camera);
            binding.tvPassport.setBackgroundResource(R.drawable.card_copy_item_select_bg);
            binding.tvPassport.setTextColor(selectColor);
        } else if (type == 2000005) {
            binding.ivImgTip.setImageResource(R.drawable.drive_img_camera);
            binding.tvDriver.setBackgroundResource(R.drawable.card_copy_item_select_bg);
            binding.tvDriver.setTextColor(selectColor);
        } else if (type == 2000006) {
            binding.ivImgTip.setImageResource(R.drawable.driving_img_camera);
            binding.tvWalk.setBackgroundResource(R.drawable.card_copy_item_select_bg);
            binding.tvWalk.setTextColor(selectColor);
        }
    }

    private void takePic() {
        // The picture arrives asynchronously through onPictureTaken in the callback registered in
        // initListener.
        binding.cameraView.takePicture();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is started on resume and stopped on pause, so it is held only while the
        // screen is in the foreground.
        binding.cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.cameraView.stop();
    }


    /**
     * Current shot prompt; showTipView sets the first one, and showTipMsg compares against it to
     * pick the next step or detect the last shot.
     */
    private String cardCopyTipMsg = "";

    private void showTipView() {
        MyEvent.trackEvent("cardscan_user_click_start");
        MyEvent.trackEvent("cardscan_camera_detail_show");

        // Hides the type picker and shows the framing overlay, which is then shaped per card kind
        // or hidden again.
        binding.rlTypeContain.setVisibility(View.GONE);
        binding.rlTip.setVisibility(View.VISIBLE);
        String name = "身份证";
        if (cameraChildType == 2000001) {
            // ID and bank cards use a 1.5715 width-to-height frame. For the ID card, the sample
            // view is 80% of screen width: on 1080px that is 864 wide and 864 / 1.5715 ≈ 549 tall.
            binding.tipScaleView.setWidthHeightScale(1.5715f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivIdCardTipView.getLayoutParams();
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
            params.height = (int) (params.width / 1.5715f);
            binding.ivIdCardTipView.setLayoutParams(params);
            binding.ivIdCardTipView.setImageResource(R.drawable.front_img_idcard);
        } else if (cameraChildType == 2000002) {
            binding.tipScaleView.setWidthHeightScale(1.5715f);
            name = "银行卡";
        } else if (cameraChildType == 2000003) {
            // Business licences and passports hide the overlay and get no fixed-ratio frame.
            binding.rlTip.setVisibility(View.GONE);
            name = "营业执照";
        } else if (cameraChildType == 2000004) {
            binding.rlTip.setVisibility(View.GONE);
            name = "护照";
        } else if (cameraChildType == 2000005) {
            // Driver's and vehicle licences use a 1.4666 frame.
            binding.tipScaleView.setWidthHeightScale(1.4666f);
            name = "驾驶证";
        } else if (cameraChildType == 2000006) {
            binding.tipScaleView.setWidthHeightScale(1.4666f);
            name = "行驶证";
        }
        binding.tvFuncName.setText(name);


        // Reads the type from AppMode; changeType writes it there and to cameraChildType together,
        // so both match.
        int type = AppMode.getCameraChildType();
        if (type == 2000001) {
            cardCopyTipMsg = "请拍摄人像面";
        } else if (type == 2000002) {
            cardCopyTipMsg = "请拍摄正面";
        } else if (type == 2000003) {
            cardCopyTipMsg = "请拍摄正面";
        } else if (type == 2000005) {
            cardCopyTipMsg = "请拍摄主页";
        } else if (type == 2000006) {
            cardCopyTipMsg = "请拍摄主页";
        } else if (type == 2000004) {
            cardCopyTipMsg = "请拍摄第一页";
        }

        ToastUtils.show(cardCopyTipMsg);
    }

    /**
     * Advances the prompt after each saved shot. ID card, bank card and driver's licence finish
     * after two shots, the business licence after one and the vehicle licence after three.
     * Passports keep asking for the next page until rlMulti is tapped. When isLast is set, the
     * preview screen opens instead of showing a toast.
     */
    private void showTipMsg() {
        boolean isLast = false;
        if (cameraChildType == 2000001) {
            if (TextUtils.equals(cardCopyTipMsg, "请拍摄国徽面")) {
                isLast = true;
            } else {
                binding.ivIdCardTipView.setImageResource(R.drawable.back_img_idcard);
                cardCopyTipMsg = "请拍摄国徽面";
            }
        } else if (cameraChildType == 2000002) {
            if (TextUtils.equals(cardCopyTipMsg, "请拍摄反面")) {
                isLast = true;
            } else {
                cardCopyTipMsg = "请拍摄反面";
            }
        } else if (cameraChildType == 2000003) {
            isLast = true;
        } else if (cameraChildType == 2000005) {
            if (TextUtils.equals(cardCopyTipMsg, "请拍摄副页")) {
                isLast = true;
            } else {
                cardCopyTipMsg = "请拍摄副页";
            }
        } else if (cameraChildType == 2000006) {
            if (TextUtils.equals(cardCopyTipMsg, "请拍摄车辆照片页")) {
                isLast = true;
            } else {
                // The vehicle licence steps from the main page to the second page to the vehicle
                // photo page, and the call after the third shot becomes the last.
                if (TextUtils.equals(cardCopyTipMsg, "请拍摄主页")) {
                    cardCopyTipMsg = "请拍摄副页";
                } else if (TextUtils.equals(cardCopyTipMsg, "请拍摄副页")) {
                    cardCopyTipMsg = "请拍摄车辆照片页";
                }
            }
        } else if (cameraChildType == 2000004) {
            cardCopyTipMsg = "请拍摄下一页";
        }

        if (isLast) {
            jumpPreview();
        } else {
            ToastUtils.show(cardCopyTipMsg);
            if (cameraChildType == 2000004) {
                // Shows the finish button with a count of the saved source images so far.
                handler.post(() -> {
                    binding.rlMulti.setVisibility(View.VISIBLE);
                    binding.tvMultiCount.setText("完成(" + StorageDirs.listSrcImages().length + ")");
                });
            }
        }
    }

    private void jumpPreview() {
        // The preview screen gets fromCamera and the card code. This screen then finishes, so back
        // does not return to the camera.
        Intent intent = new Intent(App.context, CardCopyPreviewActivity.class);
        intent.putExtra("fromCamera", true);
        intent.putExtra("type", cameraChildType);
        startActivity(intent);

        finish();
    }

    private void savePic(Bitmap cropone) {
        // Runs on the worker thread. The trimmed photo is saved under the next free source name in
        // the source directory.
        String srcFilePath = new File(StorageDirs.getSrcDir(), StorageDirs.getNextSrcImageName()).getAbsolutePath();
        BitmapUtils.saveJpeg(cropone, srcFilePath);

        // Uses the preview's latest corners if available, otherwise detects them on the photo
        // itself. It is cleared afterwards so the next photo waits for fresh preview corners.
        if (lastPoint == null) {
            lastPoint = EdgeDetector.detectEdges(cropone);
        }
        ImageCropUtils.savePoints(srcFilePath, lastPoint);
        lastPoint = null;

        EdgePoint[] points = ImageCropUtils.loadPoints(srcFilePath);
        // If no points load back, the whole image is used, with corners clockwise from top-left in
        // 0 to 1 fractions.
        if (points == null) {
            points = new EdgePoint[]{new EdgePoint(0, 0), new EdgePoint(1, 0), new EdgePoint(1, 1), new EdgePoint(0, 1)};
            ImageCropUtils.savePoints(srcFilePath, points);
        }
        EdgePoint[] finalPoints = points;

        // The animation runs on the UI thread while this worker goes on to crop and filter.
        runOnUiThread(() -> picAnim(srcFilePath));

        int type = AppMode.getCameraChildType();
        Bitmap bitmap = null;
        // Card kinds with a fixed shape get a perspective crop to their aspect ratio plus rounded
        // corners: 0.0589 for ID and bank cards, 0.0666 for licences. Business licences and
        // passports use the adjusted crop with the saved points instead.
        if (type == 2000001) {
            bitmap = ImageCropUtils.cropFileByCorners(srcFilePath, finalPoints, 1.5715f);
            bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0589f);
        } else if (type == 2000002) {
            bitmap = ImageCropUtils.cropFileByCorners(srcFilePath, finalPoints, 1.5715f);
            bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0589f);
        } else if (type == 2000005) {
            bitmap = ImageCropUtils.cropFileByCorners(srcFilePath, finalPoints, 1.4666f);
            bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0666f);
        } else if (type == 2000006) {
            bitmap = ImageCropUtils.cropFileByCorners(srcFilePath, finalPoints, 1.4666f);
            bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0666f);
        } else {
            bitmap = ImageCropUtils.cropFileAdjusted(srcFilePath, points, true);
        }

        if (bitmap == null) return;

        // The processed image keeps the source file name in the handle directory, so source and
        // processed files pair up by name.
        String name = new File(srcFilePath).getName();
        String fullFile = new File(StorageDirs.getHandleDir(), name).getAbsolutePath();
        BitmapUtils.saveJpeg(bitmap, fullFile);

        // A 60dp square copy, not aspect-preserving, used as the base for filter previews.
        Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(60), ScreenUtils.dpToPx(60), true);
        // The marker file is recreated, and the grey version is saved under the source name in the
        // filter directory.
        FileHelper.recreateFile(new File(StorageDirs.getHandleFilterDir(), "filter_" + name + "_2_0"));
        String graySrc = new File(StorageDirs.getHandleFilterDir(), name).getAbsolutePath();
        Bitmap grayBitmap = ImageFilters.toGray(bitmap);
        BitmapUtils.saveJpeg(grayBitmap, graySrc);

        File filterItemFile = new File(StorageDirs.getHandleFilterItemDir(), "item");
        // Filter previews are built only while the item marker is absent; later photos reuse the
        // previews already written.
        if (!filterItemFile.exists()) {
            FileHelper.recreateFile(filterItemFile);

            List<FilterCatalog.FilterItem> filterItems = FilterCatalog.getFilterItems();
            Bitmap filterBitmap = null;
            for (int i = 0; i < filterItems.size(); i++) {
                FilterCatalog.FilterItem filterItem = filterItems.get(i);
                String code = filterItem.code;
                // A code not listed here leaves filterBitmap as the previous item's bitmap, which
                // is then saved under the new code.
                if (code.equals("0")) {
                    filterBitmap = tempBitmap;
                } else if (code.equals("1")) {
                    filterBitmap = ImageFilters.toBinary(tempBitmap);
                } else if (code.equals("2")) {
                    filterBitmap = ImageFilters.toGray(tempBitmap);
                } else if (code.equals("3")) {
                    filterBitmap = ImageFilters.toSepia(tempBitmap);
                } else if (code.equals("4")) {
                    filterBitmap = ImageFilters.toInvert(tempBitmap);
                } else if (code.equals("5")) {
                    filterBitmap = ImageFilters.toBinary(tempBitmap);
                }


                File tempFile = new File(StorageDirs.getHandleFilterItemDir(), code + ".jpeg");
                BitmapUtils.saveJpeg(filterBitmap, tempFile.getAbsolutePath());
            }
        }
    }

    private void picAnim(String srcFile) {
        // Corners are read back from the file savePic wrote. If none load, the function returns
        // before picAniming is set, and showTipMsg is not reached for this shot.
        EdgePoint[] edgePoints = ImageCropUtils.loadPoints(srcFile);
        if (edgePoints == null) return;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoded at a quarter of each side, so 3000×4000 becomes 750×1000, which is enough for an
        // on-screen animation.
        options.inSampleSize = 4;
        Bitmap fullBitmap = BitmapFactory.decodeFile(srcFile, options);

        picAniming = true;

        binding.ivPicAnim.setVisibility(View.VISIBLE);
        binding.ivPicAnimBg.setVisibility(View.VISIBLE);

        // The container starts covering the visible preview area: full screen width, and the
        // preview height minus the 180dp panel.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
        params.leftMargin = 0;
        params.topMargin = 0;
        params.width = ScreenUtils.getScreenWidth();
        params.height = binding.sizeView.getHeight() - ScreenUtils.dpToPx(180);
        binding.rlAnimContain.setLayoutParams(params);
        binding.rlAnimContain.setVisibility(View.VISIBLE);

        binding.ivPicAnimBg.setImageBitmap(fullBitmap);
        // The full photo sits behind the card cropped by its saved corners, so the card appears
        // lifted out of the frame.
        Bitmap bitmap = ImageCropUtils.cropBitmapAdjusted(fullBitmap, edgePoints, true);
        if (bitmap != null) {
            binding.ivPicAnim.setImageBitmap(bitmap);
        }
        picAnimEnd(srcFile);
    }

    private void picAnimScale(String picPath) {
        // Scales the cropped card from 0.8 to 1 over 500ms, waits another 500ms, then runs
        // picAnimEnd.
        ValueAnimator anim = ValueAnimator.ofFloat(0.8f, 1f).setDuration(500);
        anim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.ivPicAnim.setScaleX(value);
            binding.ivPicAnim.setScaleY(value);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                handler.postDelayed(() -> {
                    picAnimEnd(picPath);
                }, 500);
            }
        });
        anim.start();
    }

    private void picAnimEnd(String picPath) {
        // Four 400ms animators run together, shrinking the container to 30dp wide and moving it
        // onto the ivShowImage thumbnail.
        float ratio = binding.rlAnimContain.getWidth() * 1f / binding.rlAnimContain.getHeight();
        int widthDp = ScreenUtils.dpToPx(30);

        int duration = 400;
        // The height target widthDp / ratio keeps the container's shape. For example, 1080×1800
        // gives a ratio of 0.6, so at density 3 the 90px width ends 150px tall.
        ValueAnimator anim = ValueAnimator.ofInt(binding.sizeView.getHeight() - ScreenUtils.dpToPx(180), (int) (widthDp / ratio))
                .setDuration(duration);
        anim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            params.height = value;
            binding.rlAnimContain.setLayoutParams(params);
        });
        anim.start();

        anim = ValueAnimator.ofInt(ScreenUtils.getScreenWidth(), widthDp)
                .setDuration(duration);
        anim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            params.width = value;
            binding.rlAnimContain.setLayoutParams(params);
        });
        anim.start();

        // Example: on a 1080px screen at density 3, 320dp is 960px, so startLeft = 60 and the end
        // leftMargin = 1080 − 60 − half the thumbnail width.
        float startLeft = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(320)) / 2f;
        anim = ValueAnimator.ofInt(0, (int) (ScreenUtils.getScreenWidth() - startLeft - binding.ivShowImage.getWidth() / 2f))
                .setDuration(duration);
        anim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            params.leftMargin = value;
            binding.rlAnimContain.setLayoutParams(params);
        });
        anim.start();

        // The end top is the preview height plus 90dp, half of the 180dp panel, minus half the
        // thumbnail height, which centres it vertically on the panel.
        anim = ValueAnimator.ofInt(0, (int) (binding.sizeView.getHeight() - ScreenUtils.dpToPx(180) + ScreenUtils.dpToPx(90) - binding.ivShowImage.getHeight() / 2f))
                .setDuration(duration);
        anim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlAnimContain.getLayoutParams();
            params.topMargin = value;
            binding.rlAnimContain.setLayoutParams(params);
        });
        // Only this last animator gets the listener; all four share one duration, so its end marks
        // the end of the whole move.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.black.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.black.setVisibility(View.GONE);
                binding.rlAnimContain.setVisibility(View.INVISIBLE);
                picAniming = false;
                // Passports leave the thumbnail unchanged and show progress through the count on
                // rlMulti instead.
                if (cameraChildType != 2000004)
                    Glide.with(CameraActivityCardCopy.this).load(new File(picPath)).into(binding.ivShowImage);
                // The prompt advances only after the animation ends, so each capture is followed
                // by the next prompt or by the preview screen.
                showTipMsg();
            }
        });
        anim.start();
    }
}
