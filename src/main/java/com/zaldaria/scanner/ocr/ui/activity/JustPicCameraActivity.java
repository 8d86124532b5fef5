/*
 * Runs a camera screen that takes one picture at a time and saves it into the scanner's image
 * folders, in a mode chosen by intent flags (add, replace, card copy). Each captured JPEG is
 * handed to a background executor, where savePic writes a source image trimmed to the visible
 * preview area and, outside card copy mode, a corner-cropped and filtered processed copy. savePic
 * then returns to the UI thread to play a shrink-and-fly animation built from the saved picture's
 * edge points. In add mode the multi-shot button counts pictures taken since the session start
 * time stored in AppConfig, and in replace mode the screen closes when the animation ends. The
 * static picAniming flag makes the shutter ignore taps while an animation runs.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivityJustSinglePicCameraBinding;
import com.zaldaria.scanner.ocr.util.DrawableFactory;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.camera.CameraView;
import com.camera.Utils;
import com.common.base.MyBaseActivity;
import com.common.config.AccountManager;
import com.common.config.AppConfig;
import com.common.config.TaskRunner;
import com.common.util.BitmapUtils;
import com.common.util.EdgePoint;
import com.common.util.ImageFilters;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;

import java.io.File;

public class JustPicCameraActivity extends MyBaseActivity {
    /**
     * Assigned in getBindView, so every view access below depends on the base class calling
     * getBindView before initView and initListener.
     */
    public ActivityJustSinglePicCameraBinding bindView;

    float oldDoubleDistance;
    float cameraZoomPercent;
    /**
     * Static, so it is shared by every instance of this screen: picAnim sets it true, the end
     * listener in picAnimEnd sets it false, and takePic returns early while it is true.
     */
    public static boolean picAniming;

    public static final String key_isAdd = "isAdd";
    /**
     * Mode flags read from the intent in onCreate; savePic picks the source file from isAdd first,
     * then isReplace.
     */
    boolean isAdd;
    public static final String key_isReplace = "isReplace";
    boolean isReplace;
    public static final String key_replacePath = "replacePath";
    String replacePath;
    public static final String key_isCardCopy = "isCardCopy";
    boolean isCardCopy;
    public static final String key_cardCopyChild = "cardCopyChild";
    /**
     * Defaults to -1 when the extra is absent; any other value together with isReplace makes
     * savePic fit and copy the result into the merge temp folder.
     */
    int cardCopyChild;

    @Override
    public View getBindView() {
        bindView = ActivityJustSinglePicCameraBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    float downX;

    /**
     * Returns the straight-line distance between the first two pointers, for example (0,0) and
     * (30,40) give 50, and -1 when the event does not carry exactly two pointers.
     */
    private float spacing(MotionEvent event) {
        float result = -1;
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            result = (float) Math.sqrt(x * x + y * y);
        }
        return result;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is applied after super.finish so that it replaces the default exit
        // animation for this close.
        overridePendingTransition(com.zaldaria.scanner.ocr.R.anim.camera_in, com.zaldaria.scanner.ocr.R.anim.camera_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAdd = getIntent().getBooleanExtra(key_isAdd, false);
        isReplace = getIntent().getBooleanExtra(key_isReplace, false);
        replacePath = getIntent().getStringExtra(key_replacePath);
        isCardCopy = getIntent().getBooleanExtra(key_isCardCopy, false);
        cardCopyChild = getIntent().getIntExtra(key_cardCopyChild, -1);
        if (isAdd) {
            // Marks the start of an add session; handleMulti later lists source images modified
            // after this time, and onDestroy resets it to 0.
            AppConfig.captureStartTime = System.currentTimeMillis();
        }
        // Remembers how many processed images existed before this session, so that the preview
        // opened from the multi-shot button can start at that index.
        beforeHandleFilesCount = StorageDirs.listHandleImages().length;
    }

    int saveCount;
    int handCount;

    /**
     * Both return false here; they are package-private and not final, so a subclass can change
     * whether the album entry is shown.
     */
    boolean isPicRepair() {
        return false;
    }

    boolean isImg2Word() {
        return false;
    }

    @Override
    public void initView() {
        calcPicPercent();

        // Starts with flash mode 0, which matches the first branch of the flash toggle in
        // initListener.
        bindView.cameraView.setFlash(0);

        Utils.setCameraViewSize(bindView.cameraView);

        // Posted so that the shutter button has been laid out and its width and height are
        // non-zero when the drawable is sized from them.
        bindView.ivTakePic.post(() -> {
            bindView.ivTakePic.setBackground(DrawableFactory.createBlueHighlightAlt(bindView.ivTakePic.getWidth(), bindView.ivTakePic.getHeight()));
        });
        // The multi-shot button stays hidden until handleMulti finds at least one picture from
        // this session.
        bindView.rlMulti.setVisibility(View.GONE);
        if (isPicRepair()) {
            bindView.llAlbum.setVisibility(View.VISIBLE);
        } else {
            bindView.llAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig.captureStartTime = 0;
    }

    private int beforeHandleFilesCount;

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the camera in onResume and stopping it in onPause keeps it released whenever
        // the screen is not in the foreground.
        bindView.cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindView.cameraView.stop();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(view -> {
            finish();
        });
        bindView.llFlash.setOnClickListener(view -> {
            // Switches the camera between flash modes 0 and 2 and updates the icon and label to
            // match the new mode.
            if (bindView.cameraView.getFlash() == 0) {
                bindView.cameraView.setFlash(2);
                bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_open);
                bindView.tvFlash.setText("打开");
            } else {
                bindView.cameraView.setFlash(0);
                bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_close);
                bindView.tvFlash.setText("关闭");
            }
        });
        bindView.cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                // Decoding, cropping and filtering run on the shared executor rather than the main
                // thread; savePic posts its UI work back with runOnUiThread.
                TaskRunner.executor.execute(() -> {
                    savePic(data);
                });
            }
        });
        bindView.ivTakePic.setOnClickListener(view -> {
            takePic();
        });
        bindView.rlMulti.setOnClickListener(view -> {
            // Does nothing unless an account is logged in; card copy and replace modes then simply
            // close the screen.
            if (!AccountManager.isLoggedIn()) {
                return;
            }
            if (isCardCopy) {
                finish();
                return;
            }
            if (isReplace) {
                finish();
                return;
            }
            if (isAdd) {
                if (!isPicRepair()) {
                    // Only in add mode, and only when isPicRepair is false, is the preview opened
                    // at beforeHandleFilesCount before this screen closes.
                    Intent intent = new Intent(App.context, PreviewActivity.class);
                    intent.putExtra("currPosition", beforeHandleFilesCount);
                    startActivity(intent);
                }
                finish();
            }
        });
        bindView.llAlbum.setOnClickListener(view -> {
            // The album may return up to 20 pictures in add mode and 1 otherwise, with request
            // code 1.
            int maxCount = 1;
            if (isAdd) {
                maxCount = 20;
            }
            Intent intent = new Intent(App.context, AlbumActivity.class);
            intent.putExtra("maxCount", maxCount);
            startActivityForResult(intent, 1);
        });
    }

    void takePic() {
        if (picAniming) return;
        bindView.cameraView.takePicture();
    }

    void savePic(byte[] data) {
        // Runs on the executor thread, so the reads of view heights below use whatever layout the
        // UI thread last produced.
        saveCount++;
        File srcFile = null;
        if (isAdd) {
            srcFile = new File(StorageDirs.getSrcDir(), StorageDirs.getNextSrcImageName());
        } else if (isReplace) {
            srcFile = new File(replacePath);
        }
        File handleFile = new File(StorageDirs.getHandleDir(), srcFile.getName());
        Bitmap bitmap4 = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap4 == null) {
            return;
        }
        // When ImageCropUtils.isOrientationOk reports true for the JPEG bytes, the bitmap is
        // turned clockwise before it is trimmed.
        if (ImageCropUtils.isOrientationOk(data)) {
            bitmap4 = ImageCropUtils.rotateClockwise(bitmap4);
        }
        // keep only the part of the picture that is not covered by the bottom bar
        float scale = Math.min(1.0f, (ScreenUtils.getScreenHeight() - bindView.rlBottom.getHeight()) * 1.0f / bindView.cameraView.getHeight());
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap4, 0, 0, bitmap4.getWidth(), (int) (bitmap4.getHeight() * scale));
        BitmapUtils.saveJpeg(bitmap3, srcFile.getAbsolutePath());
        bitmap3.recycle();

        if (!isCardCopy) {
            // Crops the saved source file by the edge points loaded for that same path, then
            // writes the result to the handle folder under the source file's name.
            Bitmap bitmap2 = ImageCropUtils.cropFileAdjusted(srcFile.getAbsolutePath(), ImageCropUtils.loadPoints(srcFile.getAbsolutePath()), true);
            // a card replaced from the card copy preview is fitted, keeping its shape, into the size of the card it replaces on the page (its merge picture)
            if (isReplace && cardCopyChild != -1) {
                bitmap2 = ImageCropUtils.fitToPictureSize(bitmap2, new File(StorageDirs.getMergeBitmapTempDir(), srcFile.getName()).getAbsolutePath());
            }
            BitmapUtils.saveJpeg(bitmap2, handleFile.getAbsolutePath());
            Bitmap filterBitmap = processFilterBitmap(srcFile.getName(), bitmap2);
            // The filtered bitmap goes to the filter folder when that folder already holds images;
            // otherwise it overwrites the handle file written just above.
            BitmapUtils.saveJpeg(filterBitmap, StorageDirs.listHandleFilterImages() != null && StorageDirs.listHandleFilterImages().length > 0 ? new File(StorageDirs.getHandleFilterDir(), srcFile.getName()).getAbsolutePath() : new File(StorageDirs.getHandleDir(), srcFile.getName()).getAbsolutePath());
            // a card replaced from the card copy preview also goes to the merge folder that its save and share read
            if (isReplace && cardCopyChild != -1) BitmapUtils.saveJpeg(filterBitmap, new File(StorageDirs.getMergeBitmapTempDir(), srcFile.getName()).getAbsolutePath());
        }

        handleFile.getName();
        // Add mode updates the multi-shot counter and animation through handleMulti, while replace
        // mode animates the replaced file directly and closes when the animation ends.
        if (isAdd) {
            handleMulti();
        } else if (isReplace) {
            File finalSrcFile = srcFile;
            runOnUiThread(() -> {
                picAnim(finalSrcFile.getAbsolutePath());
            });
        }
    }

    // The filter type is stored in file names of the form "filter_<name>_<type>"
    Bitmap processFilterBitmap(String name, Bitmap bitmap2) {
        // Example: for name "12.jpg" a file "filter_12.jpg_2" splits into "filter", "12.jpg", "2",
        // giving type "2" and applyFilter2; with no matching file the type stays "0" and the
        // bitmap is returned unchanged.
        String prefix = "filter_" + name + "_";
        String type = "0";
        File[] files = StorageDirs.listHandleFilterFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.getName().startsWith(prefix)) {
                    type = f.getName().split("_")[2];
                    break;
                }
            }
        }
        // In add mode outside card copy the stored type is ignored and filter 3 is always used;
        // savePic only calls this outside card copy, so every add-mode capture gets filter 3.
        if (isAdd && !isCardCopy) {
            type = "3";
        }
        if (!type.equals("0")) {
            if (type.equals("1")) {
                bitmap2 = ImageFilters.applyFilter1(bitmap2);
            } else if (type.equals("2")) {
                bitmap2 = ImageFilters.applyFilter2(bitmap2);
            } else if (type.equals("3")) {
                bitmap2 = ImageFilters.applyFilter3(bitmap2);
            } else if (type.equals("4")) {
                bitmap2 = ImageFilters.applyFilter4(bitmap2);
            } else if (type.equals("5")) {
                // Type "5" uses the same filter as type "1", and unknown types leave the bitmap as
                // it is.
                bitmap2 = ImageFilters.applyFilter1(bitmap2);
            }
        }
        return bitmap2;
    }

    private void handleMulti() {
        runOnUiThread(() -> {
            // Uses the session start time from onCreate, so the count shown is the number of
            // source images written since this add session began.
            File[] files = StorageDirs.listSrcImagesModifiedAfter(AppConfig.captureStartTime);
            if (files != null) {
                bindView.rlMulti.setVisibility(View.VISIBLE);
                bindView.rlMulti.post(() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        bindView.rlMulti.setForeground(DrawableFactory.createWhiteHighlightAlt(bindView.rlMulti.getWidth(), bindView.rlMulti.getHeight()));
                    }
                });
                bindView.llAlbum.setVisibility(View.GONE);
                // The last entry of the returned array is the one animated, and the label shows
                // the array length as the count.
                String path = files[files.length - 1].getAbsolutePath();
                picAnim(path);
                bindView.tvMultiCount.setText("完成(" + files.length + ")");
            }
        });
    }

    private void picAnim(String path) {
        EdgePoint[] points = ImageCropUtils.loadPoints(path);
        Bitmap bitmap = bindView.cameraView.getBitmap();
        // Without saved edge points or a preview frame there is no animation, and picAniming is
        // not set in that case.
        if (points == null || bitmap == null) return;
        float scale = Math.min(1.0f, (ScreenUtils.getScreenHeight() - bindView.rlBottom.getHeight()) * 1.0f / bindView.cameraView.getHeight());
        // Uses the same visible-area ratio as savePic, so the animated frame lines up with the
        // picture that was saved.
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getHeight() * scale));
        bindView.rlAnimContain.setVisibility(View.VISIBLE);
        bindView.ivPicAnim.setVisibility(View.VISIBLE);
        bindView.ivPicAnimBg.setVisibility(View.VISIBLE);
        bindView.ivPicTemp.setVisibility(View.INVISIBLE);
        bindView.ivPicAnimBg.setImageBitmap(BitmapUtils.blur(bitmap1));
        Bitmap cropBitmap = ImageCropUtils.cropBitmapAdjusted(bitmap1, points, true);
        bindView.ivPicAnim.setImageBitmap(cropBitmap);
        picAniming = true;

        // The cropped picture is shown over the blurred frame for 200 ms before picAnimEnd starts
        // to move it.
        ScreenUtils.instance.getMainHandler().postDelayed(() -> {
            picAnimEnd();
        }, 200);
    }

    // Shrinks the cropped picture and moves it towards the multi-shot button
    private void picAnimEnd() {
        bindView.ivPicTemp.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = bindView.ivPicAnim.getTop();
        layoutParams.leftMargin = bindView.ivPicAnim.getLeft();
        bindView.ivPicTemp.setLayoutParams(layoutParams);
        // A snapshot of the animated view is placed at the same top and left, so the copy can be
        // resized and moved with layout params while the original is hidden.
        bindView.ivPicTemp.setImageBitmap(BitmapUtils.getViewBitmap(bindView.ivPicAnim));
        bindView.ivPicAnim.setVisibility(View.INVISIBLE);

        float aspectRatio = bindView.ivPicAnim.getWidth() * 1.0f / bindView.ivPicAnim.getHeight();
        // Height and width shrink together while keeping the aspect ratio: a 900×1200 view (ratio
        // 0.75) with 30 dp = 90 px ends at 90 wide and 90/0.75 = 120 high.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(bindView.ivPicAnim.getWidth(), (int) (ScreenUtils.dpToPx(30) / aspectRatio)).setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
            layoutParams1.height = value;
            bindView.ivPicTemp.setLayoutParams(layoutParams1);
        });
        valueAnimator.start();

        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(bindView.ivPicAnim.getWidth(), ScreenUtils.dpToPx(30)).setDuration(300);
        valueAnimator2.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
            layoutParams1.width = value;
            bindView.ivPicTemp.setLayoutParams(layoutParams1);
        });
        valueAnimator2.start();

        // The left and top margins move the copy to 70 dp from the right edge and to 70 dp above
        // the bottom bar; all four animators last 300 ms, so they finish together.
        ValueAnimator valueAnimator3 = ValueAnimator.ofInt(bindView.ivPicAnim.getLeft(), ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(70)).setDuration(300);
        valueAnimator3.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
            layoutParams1.leftMargin = value;
            bindView.ivPicTemp.setLayoutParams(layoutParams1);
        });
        valueAnimator3.start();

        ValueAnimator valueAnimator4 = ValueAnimator.ofInt(bindView.ivPicAnim.getTop(), ScreenUtils.getScreenHeight() - bindView.rlBottom.getHeight() - ScreenUtils.dpToPx(70)).setDuration(300);
        valueAnimator4.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
            layoutParams1.topMargin = value;
            bindView.ivPicTemp.setLayoutParams(layoutParams1);
        });
        // Only the last animator clears the flag, hides the container and, in replace mode, closes
        // the screen.
        valueAnimator4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                picAniming = false;
                bindView.rlAnimContain.setVisibility(View.INVISIBLE);
                if (isReplace) finish();
            }
        });
        valueAnimator4.start();
    }

    private void calcPicPercent() {
        // Waits for the first layout pass in which the preview has a non-zero size, then removes
        // itself so that it runs only once.
        bindView.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int w = bindView.cameraView.getWidth();
                int h = bindView.cameraView.getHeight();
                if (w > 0 && h > 0) {
                    bindView.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ScreenUtils su = ScreenUtils.instance;
                    ScreenUtils.getScreenHeight();
                    ScreenUtils.dpToPxFloat(120.0f);
                }
            }
        });
    }
}
