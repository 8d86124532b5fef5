/*
 * Shows a room-scan result in one of two modes chosen by the fromResult extra. A fresh result
 * draws the area digits and unit from the intent and loads the plan from the cached room_2d.jpeg.
 * Once the image container has a size, that container is rendered and written back over the same
 * cache file. A stored result just shows the image at the given path. Share and save both render
 * the whole content container to a JPEG; save writes it to the room folder and broadcasts
 * arRoomSave. The cache file is deleted when the activity is destroyed.
 */
package com.garvemex.arruler.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.common.AppContext;
import com.common.util.BitmapUtils;
import com.common.util.DateTimeUtils;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;
import com.garvemex.arruler.ArEngineChecker;
import com.garvemex.arruler.ArRulerRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 室内扫描结果
 */
public class RoomResultActivity extends ArBaseActivity {

    private ImageView ivClose;
    private LinearLayout llContain;
    private RelativeLayout rlTopNum;
    private TextView tvUnit;
    private LinearLayout llCount;
    private RelativeLayout rlImgContain;
    private ImageView ivImg;
    private RelativeLayout rlTime;
    private TextView tvDate;
    private RelativeLayout rlRetake;
    private RelativeLayout rlShare;
    private TextView tvSave;
    private String areaResultString;
    private String areaUnitString;
    private String path;
    private boolean fromResult;
    /**
     * Resolved when the activity object is constructed, using the app-wide context's external
     * cache directory. The layout listener overwrites this file and onDestroy() deletes it.
     */
    private final File room2dFile = new File(AppContext.context.getExternalCacheDir(), "room_2d.jpeg");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ArRulerRes.LayoutIds.activity_room_result);

        initParams();
        initView();
        initListener();
        MyEvent.trackEvent("room_measure_result_show");
    }

    private void initParams() {
        areaResultString = getIntent().getStringExtra("areaResultString");
        areaUnitString = getIntent().getStringExtra("areaUnitString");
        path = getIntent().getStringExtra("path");
        // With fromResult true, path names an already saved image. Otherwise areaResultString must
        // be non-null, because setCountResult() calls length() on it.
        fromResult = getIntent().getBooleanExtra("fromResult", false);
    }

    private void initView() {
        ivClose = findViewById(ArRulerRes.ViewIds.iv_close);
        llContain = findViewById(ArRulerRes.ViewIds.ll_contain);
        rlTopNum = findViewById(ArRulerRes.ViewIds.rl_top_num);
        tvUnit = findViewById(ArRulerRes.ViewIds.tv_unit);
        llCount = findViewById(ArRulerRes.ViewIds.ll_count);
        rlImgContain = findViewById(ArRulerRes.ViewIds.rl_img_contain);
        ivImg = findViewById(ArRulerRes.ViewIds.iv_img);
        rlTime = findViewById(ArRulerRes.ViewIds.rl_time);
        tvDate = findViewById(ArRulerRes.ViewIds.tv_date);
        rlRetake = findViewById(ArRulerRes.ViewIds.rl_retake);
        rlShare = findViewById(ArRulerRes.ViewIds.rl_share);
        tvSave = findViewById(ArRulerRes.ViewIds.tv_save);
        // Hides the date row for a stored result and the digit header for a fresh one, so each
        // mode shows only one of the two.
        rlTime.setVisibility(fromResult ? View.GONE : View.VISIBLE);
        rlTopNum.setVisibility(!fromResult ? View.VISIBLE : View.GONE);

        tvDate.setText(DateTimeUtils.getNowDateTime());
        // decodeFile returns null when the file is absent or undecodable, and setImageBitmap(null)
        // then leaves the image empty.
        Bitmap bitmap = BitmapFactory.decodeFile(fromResult ? path : room2dFile.getAbsolutePath());
        ivImg.setImageBitmap(bitmap);
        if (!fromResult) {
            setCountResult(areaResultString);
            tvUnit.setText(areaUnitString);
            rlImgContain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = rlImgContain.getWidth();
                    int height = rlImgContain.getHeight();
                    // Layout passes can report a zero size first. The listener removes itself only
                    // after a real size appears, so the snapshot is scheduled exactly once.
                    if (width > 0 && height > 0) {
                        rlImgContain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The 500 ms delay gives the container time to draw the image set above
                        // before it is captured.
                        ScreenUtils.handlerHolder.get().postDelayed(()->saveLayoutImage(), 500);
                    }
                }

                private void saveLayoutImage() {
                    Bitmap bitmap = BitmapUtils.drawViewToBitmap(rlImgContain);
                    // On a successful write, the rendered container replaces the raw plan both in
                    // room2dFile and on screen. On failure the original image stays.
                    if (BitmapUtils.saveJpeg(bitmap, room2dFile.getAbsolutePath())) {
                        Bitmap bitmapSave = BitmapFactory.decodeFile(room2dFile.getAbsolutePath());
                        ivImg.setImageBitmap(bitmapSave);
                    }
                }
            });
        }
    }

    private void initListener() {
        ivClose.setOnClickListener(v->finish());

        rlRetake.setOnClickListener(v->{
            MyEvent.trackEvent("room_measure_result_restart");
            // finish() only schedules closing, so the rest of this lambda still runs and opens the
            // retake screen.
            finish();
            // A saved plan opens here on any device: the retake follows the engine the device has.
            Intent intent = new Intent(this, ArEngineChecker.isSupported(this)
                    ? ArAreaRoomActivity.class : com.gp.arruler.detail.ArAreaRoomActivity.class);
            startActivity(intent);
        });

        rlShare.setOnClickListener(v->{
            MyEvent.trackEvent("room_measure_result_share");
            if (fromResult) {
                // A stored result is shared as its existing file. A fresh one is first rendered
                // and written to a new cache file, and nothing is shared if that write fails.
                shareImageFile(path);
            } else {
                Bitmap bitmap = BitmapUtils.drawViewToBitmap(llContain);
                // A random UUID name gives each share its own file, so repeated shares never
                // overwrite one another.
                String cachePath = new File(getExternalCacheDir(), UUID.randomUUID().toString() + ".jpeg").getAbsolutePath();
                if (BitmapUtils.saveJpeg(bitmap, cachePath)) {
                    shareImageFile(cachePath);
                }
            }
        });

        tvSave.setOnClickListener(v->{
            MyEvent.trackEvent("room_measure_result_save");
            if (fromResult) {
                // The image is already stored, so saving just closes the screen.
                finish();
            } else {
                Bitmap bitmap = BitmapUtils.drawViewToBitmap(llContain);
                // The local path shadows the field, leaving the intent's path untouched. The file
                // name is a fixed prefix plus the current date-time.
                String path = new File(StorageDirs.getArRoomDir(), "室内扫描 " + DateTimeUtils.getNowDateTime() + ".jpeg").getAbsolutePath();
                if (BitmapUtils.saveJpeg(bitmap, path)) {
                    // Sent only after the JPEG is written, so a receiver of arRoomSave can expect
                    // the file to exist.
                    sendBroadcast(new Intent("arRoomSave"));
                    finish();
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (room2dFile.exists()) {
            // Removes the cached plan so the next fresh result cannot show a stale image.
            room2dFile.delete();
        }
    }

    private void shareImageFile(String path) {
        // Returns quietly on a null or empty path, so no share sheet opens.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FileProvider turns the file into a content URI. It throws IllegalArgumentException
            // if no provider with this authority covers the path.
            contentUri = FileProvider.getUriForFile(RoomResultActivity.this, "com.zaldaria.scanner.ocr.fileProvider", new File(path));
        } else {
            contentUri = Uri.fromFile(new File(path));
        }
        // FLAG_GRANT_READ_URI_PERMISSION applies to the component that receives the intent.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Also grants read access to every package that can handle the share, so whichever target
        // is chosen can open the content URI.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(shareIntent);
    }

    private void setCountResult(String areaResultString) {
        // Clears earlier digit views so that repeated calls replace the number instead of
        // appending to it.
        llCount.removeAllViews();
        List<Integer> icons = new ArrayList<>();
        // Maps each character to its digit image, and anything else to digit_other. For example,
        // "12.5" yields digit_1, digit_2, digit_other, digit_5.
        for (int i = 0; i < areaResultString.length(); i++) {
            char t = areaResultString.charAt(i);
            if (t == '0') {
                icons.add(ArRulerRes.DigitIds.digit_0);
            } else if (t == '1') {
                icons.add(ArRulerRes.DigitIds.digit_1);
            } else if (t == '2') {
                icons.add(ArRulerRes.DigitIds.digit_2);
            } else if (t == '3') {
                icons.add(ArRulerRes.DigitIds.digit_3);
            } else if (t == '4') {
                icons.add(ArRulerRes.DigitIds.digit_4);
            } else if (t == '5') {
                icons.add(ArRulerRes.DigitIds.digit_5);
            } else if (t == '6') {
                icons.add(ArRulerRes.DigitIds.digit_6);
            } else if (t == '7') {
                icons.add(ArRulerRes.DigitIds.digit_7);
            } else if (t == '8') {
                icons.add(ArRulerRes.DigitIds.digit_8);
            } else if (t == '9') {
                icons.add(ArRulerRes.DigitIds.digit_9);
            } else {
                icons.add(ArRulerRes.DigitIds.digit_other);
            }
        }
        for (int res : icons) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(res);
            // Each glyph keeps its own width but is 32 dp tall and vertically centred, so the row
            // lines up.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(32));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            llCount.addView(iv, layoutParams);
        }
    }
}
