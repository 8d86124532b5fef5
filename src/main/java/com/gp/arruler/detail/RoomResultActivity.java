/*
 * Shows the result of a room measurement: the area as a row of digit images, its unit, the date
 * and an image, with close, retake, share and save actions. When fromResult is false, the image
 * comes from room2dFile. Once the container is laid out, the container is redrawn into that same
 * file and shown again. When fromResult is true, the image comes from the passed path and the date
 * and number rows are hidden. Share and save render the whole content view to a JPEG, and
 * room2dFile is deleted when the activity is destroyed.
 */
package com.gp.arruler.detail;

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
import com.google.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RoomResultActivity extends ArBaseActivity {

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
    private ImageView ivClose;
    private String areaResultString;
    private String areaUnitString;
    /**
     * Cache file read by initView and overwritten by the delayed snapshot; onDestroy deletes it.
     */
    private final File room2dFile = new File(AppContext.instance.getExternalCacheDir(),"room_2d.jpeg");
    private String path;
    /**
     * Extra that switches between showing a saved image at path and building a new result.
     */
    private boolean fromResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_room_result_gp);

        // Extras are read before initView, which branches on fromResult and the area strings.
        // Listeners come last because they use the views found there.
        initParams();

        initView();

        initListener();

        MyEvent.trackEvent("room_measure_result_show");
    }

    private void initParams(){
        Intent intent = getIntent();
        areaResultString = intent.getStringExtra("areaResultString");
        areaUnitString = intent.getStringExtra("areaUnitString");
        path = intent.getStringExtra("path");
        // fromResult defaults to false, so a launch without the extra builds a new result.
        fromResult = intent.getBooleanExtra("fromResult",false);

    }

    private void initView(){
        ivClose = findViewById(R.id.iv_close);
        llContain = findViewById(R.id.ll_contain);
        rlTopNum = findViewById(R.id.rl_top_num);
        tvUnit = findViewById(R.id.tv_unit);
        llCount = findViewById(R.id.ll_count);
        rlImgContain = findViewById(R.id.rl_img_contain);
        ivImg = findViewById(R.id.iv_img);
        rlTime = findViewById(R.id.rl_time);
        tvDate = findViewById(R.id.tv_date);
        rlRetake = findViewById(R.id.rl_retake);
        rlShare = findViewById(R.id.rl_share);
        tvSave = findViewById(R.id.tv_save);

        // Saved results hide the date and number rows.
        rlTime.setVisibility(fromResult?View.GONE:View.VISIBLE);
        rlTopNum.setVisibility(fromResult?View.GONE:View.VISIBLE);

        tvDate.setText(DateTimeUtils.getNowDateTime());
        // decodeFile returns null for a missing or unreadable file, which leaves the image view
        // empty.
        Bitmap bitmap = BitmapFactory.decodeFile(fromResult?path:room2dFile.getAbsolutePath());
        ivImg.setImageBitmap(bitmap);
        if(!fromResult){
            // areaResultString must be non-null here, since setCountResult reads its length.
            setCountResult(areaResultString);
            tvUnit.setText(areaUnitString);
            // Once the image container has a size, snapshot it into room2dFile and show that
            rlImgContain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = rlImgContain.getWidth();
                    int height = rlImgContain.getHeight();
                    // A zero size can be reported first. The listener removes itself on the first
                    // real size, so only one snapshot is scheduled.
                    if (width > 0 && height > 0) {
                        rlImgContain.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // The snapshot runs 500 ms after layout, posted to the handler from
                        // ScreenUtils.
                        ScreenUtils.Companion.getMainHandler().postDelayed(this::loadRoomImage, 500);
                    }
                }

                private void loadRoomImage() {
                    Bitmap drawBitmap = BitmapUtils.drawViewToBitmap(rlImgContain);
                    // The image view is refreshed only if the JPEG was written; otherwise the
                    // first decoded bitmap stays.
                    if (BitmapUtils.saveJpeg(drawBitmap, room2dFile.getAbsolutePath())) {
                        Bitmap bitmap = BitmapFactory.decodeFile(room2dFile.getAbsolutePath());
                        ivImg.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    private void initListener(){
        ivClose.setOnClickListener(v -> finish());
        rlRetake.setOnClickListener(v -> {
            MyEvent.trackEvent("room_measure_result_restart");
            finish();
            // Retake closes this screen and opens a new ArAreaRoomActivity.
            startActivity(new Intent(RoomResultActivity.this,ArAreaRoomActivity.class));
        });
        rlShare.setOnClickListener(v -> {
            MyEvent.trackEvent("room_measure_result_share");
            if(fromResult){
                shareImageFile(path);
            }else{
                // A new result is rendered from the whole content view to a UUID-named cache file,
                // so earlier shares are not overwritten. A failed save shares nothing.
                Bitmap drawViewBitmap = BitmapUtils.drawViewToBitmap(llContain);
                String filePath = new File(getExternalCacheDir(),UUID.randomUUID().toString()+".jpeg").getAbsolutePath();
                boolean result = BitmapUtils.saveJpeg(drawViewBitmap, filePath);
                if(result){
                    shareImageFile(filePath);
                }
            }

        });
        tvSave.setOnClickListener(v -> {
            MyEvent.trackEvent("room_measure_result_save");
            if(fromResult){
                // For a saved image, save only closes the screen.
                finish();
            }else{
                Bitmap drawViewBitmap = BitmapUtils.drawViewToBitmap(llContain);
                // Saved under the AR room directory with the current date and time in the name.
                // Success broadcasts the arRoomSave action and closes the screen; failure shows a
                // toast.
                String filePath = new File(StorageDirs.getArRoomDir(),"室内扫描 " + DateTimeUtils.getNowDateTime() +".jpeg").getAbsolutePath();
                boolean result = BitmapUtils.saveJpeg(drawViewBitmap, filePath);
                if(result){
                    Intent intent = new Intent("arRoomSave");
                    sendBroadcast(intent);
                    finish();
                }else{
                    ToastUtils.show("保存失败");
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(room2dFile.exists()){
            room2dFile.delete();
        }
    }

    private void shareImageFile(String filePath){
        // Null or empty paths are ignored.
        if(TextUtils.isEmpty(filePath)) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");

        Uri uri ;
        // From API 23 up, a FileProvider content URI is used, and the authority must match a
        // provider declared in the manifest or getUriForFile fails. Older versions share a file
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(RoomResultActivity.this,"com.zaldaria.scanner.ocr.fileProvider" ,new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Read permission is granted to every activity that can receive the share, in addition to
        // the intent flag.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(shareIntent);
    }

    private void setCountResult(String countResult){
        // Old digits are removed first, so a repeated call replaces the row rather than appending
        // to it.
        llCount.removeAllViews();
        int drawable;
        List<Integer> list = new ArrayList<>();
        // Each digit maps to its drawable, and anything else, such as a decimal point, maps to
        // digit_other: "12.5" yields digit_1, digit_2, digit_other, digit_5.
        for (int index = 0; index < countResult.length() ; index++) {
            char cc = countResult.charAt(index);
            switch (cc) {
                case '0':
                    drawable = R.drawable.digit_0;
                    break;
                case '1':
                    drawable = R.drawable.digit_1;
                    break;
                case '2':
                    drawable = R.drawable.digit_2;
                    break;
                case '3':
                    drawable = R.drawable.digit_3;
                    break;
                case '4':
                    drawable = R.drawable.digit_4;
                    break;
                case '5':
                    drawable = R.drawable.digit_5;
                    break;
                case '6':
                    drawable = R.drawable.digit_6;
                    break;
                case '7':
                    drawable = R.drawable.digit_7;
                    break;
                case '8':
                    drawable = R.drawable.digit_8;
                    break;
                case '9':
                    drawable = R.drawable.digit_9;
                    break;
                default:
                    drawable = R.drawable.digit_other;
                    break;
            }
            list.add(drawable);
        }

        for (Integer aList : list) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(aList);
            // Each digit image is 32 dp tall, as wide as its drawable, and centred vertically in
            // the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(32));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            llCount.addView(imageView,layoutParams);
        }
    }

}
