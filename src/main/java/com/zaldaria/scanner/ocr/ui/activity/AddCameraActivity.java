/*
 * Takes document photos with the camera or imports them from the album. Each picture is saved
 * three times under one file name: the source JPEG, a copy cropped to its corner points, and a
 * filtered crop. Preview frames go to checkBitmap, which throttles them, detects edges on a
 * downscaled band and shows the shade overlay only when two detections in a row agree. lastPoint
 * carries the latest detection from the preview to savePic, which uses it as the crop corners of
 * the next shot. topPercent and showPercent, measured once after layout, crop preview frames and
 * shots to the same band.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.databinding.ActivityCameraAddBinding;
import com.zaldaria.scanner.ocr.util.EdgeDetector;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.bumptech.glide.Glide;
import com.camera.CameraView;
import com.camera.Utils;
import com.common.base.MyBaseActivity;
import com.common.config.AppConfig2;
import com.common.config.AppMode;
import com.common.config.TaskRunner;
import com.common.dialog.ProcessDialog;
import com.common.net.AccountRepository;
import com.common.util.BitmapUtils;
import com.common.util.EdgePoint;
import com.common.util.LogUtil;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddCameraActivity extends MyBaseActivity {
    private ActivityCameraAddBinding binding;
    /**
     * Request code for the album screen, matched again in onActivityResult.
     */
    private static final int jumpAlbum = 1;
    /**
     * Both fractions stay 0 until the layout listener in calcPicPercent measures the camera view.
     */
    private float topPercent = 0;
    private float showPercent = 0;
    /**
     * Cap on the allPoints history; addPoint drops the oldest entry once this many are stored.
     */
    private final int MAX_POINT_SIZE = 4;
    private final List<EdgePoint[]> allPoints = new ArrayList<>();
    /**
     * Set by the first processed frame, so the shade view is sized only once.
     */
    private boolean setShade = false;

    @Override
    public View getBindView() {
        binding = ActivityCameraAddBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        calcPicPercent();
        String type = ScreenUtils.getTypeName();
        binding.tvType.setText(type);
        //设置相机大小
        Utils.setCameraViewSize(binding.cameraView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.cameraView.stop();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvAlbum.setOnClickListener(v -> ScreenUtils.singleClick(v, () -> {
            startActivityForResult(new Intent(App.context, AlbumActivity.class), jumpAlbum);
            return null;
        }));
        binding.ivTake.setOnClickListener(v -> ScreenUtils.singleClick(v, () -> {
            binding.cameraView.takePicture();
            return null;
        }));
        binding.cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, final byte[] data) {
                super.onPictureTaken(cameraView, data);
                // Decoding, rotating, cropping and saving run on TaskRunner instead of in the
                // camera callback.
                TaskRunner.INSTANCE.execute(() -> {
                    processPicture(data);
                });
            }

            private void processPicture(byte[] data) {
                Bitmap originalBitmap = BitmapUtils.decodeBytesWithDensity(data, AppConfig2.INSTANCE.getImageMaxSize());
                if (ImageCropUtils.isOrientationOk(data)) {
                    originalBitmap = ImageCropUtils.rotateClockwise(originalBitmap);
                }
                // The band is scaled from view fractions to bitmap rows, e.g. a 4000-row bitmap
                // with fractions 0.1 and 0.7 gives 400 and 2800.
                Bitmap bitmap = BitmapUtils.cropRegion(originalBitmap, (int) (originalBitmap.getHeight() * topPercent), (int) (originalBitmap.getHeight() * showPercent));
                savePic(bitmap, true);
            }

            @Override
            public void onBitmapChange(CameraView cameraView, Bitmap bitmap) {
                super.onBitmapChange(cameraView, bitmap);
                checkBitmap(bitmap);
            }
        });
        binding.llBottomRight.setOnClickListener(v -> ScreenUtils.singleClick(v, () -> {
            jumpPreview();
            return null;
        }));
    }

    private void jumpPreview() {
        ProcessDialog.show(AddCameraActivity.this, "图片正在处理中");
        // Runs on a worker thread because it polls with sleep until the saved files are complete.
        TaskRunner.INSTANCE.execute(() -> {
            //等待所有图片都处理完再跳转
            File[] srcImages = StorageDirs.listSrcImages();
            File[] handleImages = StorageDirs.listHandleImages();
            File[] handleFilterImages = StorageDirs.listHandleFilterImages();
            // savePic writes the source file first and the two processed copies last, so equal
            // counts in all three directories mean every picture is finished. The counts are
            // checked once before any sleep, so nothing waits if they already match; otherwise
            // they are re-read once a second.
            while (srcImages.length != handleImages.length || handleImages.length != handleFilterImages.length) {
                srcImages = StorageDirs.listSrcImages();
                handleImages = StorageDirs.listHandleImages();
                handleFilterImages = StorageDirs.listHandleFilterImages();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            }
            runOnUiThread(() -> {

                ProcessDialog.close();
                Intent intent = new Intent(App.context, TestPaperPreviewActivity.class);
                intent.putExtra("isAdd", true);
                startActivity(intent);
            });
        });
    }

    private void calcPicPercent() {
        // The view's width and height are zero before the first layout, so the listener skips
        // those passes, then removes itself and computes the fractions only once.
        binding.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = binding.cameraView.getWidth();
                int height = binding.cameraView.getHeight();
                if (width <= 0 || height <= 0) {
                    return;
                }
                // 移除监听器
                binding.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // For example, if 90 dp is 270 px and the view is 2400 px tall, topPercent is
                // 0.1125. With a 2400 px screen and 510 px for the 170 dp bottom bar, showPercent
                // is (2400 − 270 − 510) / 2400 = 0.675.
                topPercent = ScreenUtils.dp2px(90.0F) / (float) height;
                showPercent = (ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(90.0F) - ScreenUtils.dp2px(170.0F)) / (float) height;
                LogUtil.log("topPercent=" + topPercent + " showPercent=" + showPercent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case jumpAlbum:
                // A cancelled pick, or one returning no Intent, leaves the screen unchanged.
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                ArrayList<String> paths = data.getStringArrayListExtra("data");
                TaskRunner.INSTANCE.execute(() -> {
                    // The dialog is shown through runOnUiThread because this block already runs on
                    // a worker thread.
                    runOnUiThread(() -> ProcessDialog.show(AddCameraActivity.this, "图片正在处理中"));
                    for (String url : paths) {
                        Bitmap bitmap = BitmapUtils.decodeFileMaxWidth(url, AppConfig2.INSTANCE.getImageMaxSize());
                        savePic(bitmap, false);
                    }
                    runOnUiThread(() -> {
                        ProcessDialog.close();
                        // jumpPreview shows its own dialog again and then waits for the processed
                        // copies before opening the preview.
                        jumpPreview();
                    });
                });
                break;
        }
    }


    /**
     * 保存图片
     *
     * @param bitmap       待保存的图片
     * @param isCameraShot 是否是拍摄
     */
    private void savePic(Bitmap bitmap, boolean isCameraShot) {
        // A failed decode, passed in as null, saves nothing and leaves the count unchanged.
        if (bitmap == null) {
            return;
        }
        String absolutePath = new File(StorageDirs.getSrcDir(), StorageDirs.getNextSrcImageName()).getAbsolutePath();
        BitmapUtils.saveJpeg(bitmap, absolutePath);
        runOnUiThread(() -> {
            // The thumbnail shows the uncropped bitmap, and the count comes from the source
            // directory, so it includes the file just written.
            Glide.with(this).load(bitmap).into(binding.ivLastPic);
            File[] listSrcImages = StorageDirs.listSrcImages();
            if (listSrcImages == null) {
                binding.llBottomRight.setVisibility(View.INVISIBLE);
                binding.tvNumber.setVisibility(View.GONE);
            } else {
                binding.llBottomRight.setVisibility(View.VISIBLE);
                binding.tvNumber.setVisibility(View.VISIBLE);
                binding.tvNumber.setText("" + listSrcImages.length);
            }
        });

        if (isCameraShot) {
            // A shot uses the corners from the last preview frame if there are any; otherwise it
            // detects edges on the full bitmap.
            if (lastPoint == null) {
                lastPoint = EdgeDetector.detectEdges(bitmap);
            }
            //默认赋值Point
            ImageCropUtils.savePoints(absolutePath, lastPoint);
            // Cleared so that the next shot cannot reuse these corners; a new preview frame has to
            // set them again.
            lastPoint = null;
            clearPoint();
        } else {
            // Album pictures get corners that span the whole image: top-left, top-right,
            // bottom-right and bottom-left, in the same 0–1 units as the defaults below.
            EdgePoint[] newPoint = new EdgePoint[]{new EdgePoint(0, 0), new EdgePoint(1, 0), new EdgePoint(1, 1), new EdgePoint(0, 1)};
            ImageCropUtils.savePoints(absolutePath, newPoint);
        }
        // The corners are read back from storage, and the full-frame set is stored if reading
        // gives nothing, so every saved file ends up with corners.
        EdgePoint[] savePoint = ImageCropUtils.loadPoints(absolutePath);
        if (savePoint == null) {
            savePoint = new EdgePoint[]{new EdgePoint(0, 0), new EdgePoint(1, 0), new EdgePoint(1, 1), new EdgePoint(0, 1)};
            ImageCropUtils.savePoints(absolutePath, savePoint);
        }
        Bitmap corpFilter;
        AppMode.refresh();
        // filterImage returns a file path that is decoded into the filtered bitmap; if any step
        // throws, the plain crop is used instead, so a filtered copy is still written.
        try {
            Bitmap cropBitmap = ImageCropUtils.cropBitmapByCorners(bitmap, savePoint);
            AccountRepository repository = AccountRepository.instance;
            corpFilter = BitmapFactory.decodeFile(repository.filterImage(cropBitmap));
        } catch (Exception e) {
            corpFilter = ImageCropUtils.cropBitmapByCorners(bitmap, savePoint);
        }
        Bitmap corpBitmap = ImageCropUtils.cropBitmapByCorners(bitmap, savePoint);
        // Both copies reuse the source file's name, so the three directories match up by name and
        // by the counts that jumpPreview compares.
        BitmapUtils.saveJpeg(corpBitmap, new File(StorageDirs.getHandleDir(), new File(absolutePath).getName()).getAbsolutePath());
        BitmapUtils.saveJpeg(corpFilter, new File(StorageDirs.getHandleFilterDir(), new File(absolutePath).getName()).getAbsolutePath());
    }

    private EdgePoint[] lastPoint;

    public void clearPoint() {
        allPoints.clear();
    }

    /**
     * Keeps a rolling window of four: adding a fifth removes index 0 first.
     */
    private void addPoint(EdgePoint[] points) {
        if (allPoints.size() >= MAX_POINT_SIZE) {
            allPoints.remove(0);
        }
        allPoints.add(points);
    }

    private long preCheck;

    private void checkBitmap(Bitmap originalBitmap) {
        // Frames that arrive within 200 ms of the last accepted one are dropped. preCheck is
        // updated only after the disabled check, so turning detection on takes effect on the next
        // frame.
        if ((System.currentTimeMillis() - preCheck) < 200) {
            return;
        }
        if (ScreenUtils.isEdgeDetectDisabled()) {
            binding.cameraShadeView.setVisibility(View.GONE);
            return;
        }
        preCheck = System.currentTimeMillis();
        TaskRunner.INSTANCE.execute(() -> {
            // The frame is shrunk to a longest side of 500 px to keep detection cheap, then
            // cropped with the same fractions as shots so that its corners line up with the saved
            // photo.
            Bitmap scaled = BitmapUtils.scaleMaxSide(originalBitmap, 500);
            Bitmap bitmap = BitmapUtils.cropRegion(scaled, (int) (scaled.getHeight() * topPercent), (int) (scaled.getHeight() * showPercent));
            // The overlay takes the band's aspect ratio: a 500×400 band gives 1.25, so a 1080 px
            // wide screen gets an 864 px tall shade.
            float picScale = bitmap.getWidth() * 1.0f / bitmap.getHeight();
            if (!setShade) {
                setShade = true;
                runOnUiThread(() -> {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cameraShadeView.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    layoutParams.height = (int) (ScreenUtils.getScreenWidth() / picScale);
                    binding.cameraShadeView.setLayoutParams(layoutParams);
                });
            }
            EdgePoint[] points = EdgeDetector.detectEdges(bitmap);
            // The new corners are compared with the previous detection before lastPoint is
            // overwritten.
            boolean searchSucc = isSearchSucc(lastPoint, points);
            lastPoint = points;
            addPoint(points);
            runOnUiThread(() -> {
                if (searchSucc) {
                    binding.cameraShadeView.setVisibility(View.VISIBLE);
                    binding.cameraShadeView.setPoint(points);
                } else {
                    binding.cameraShadeView.setVisibility(View.GONE);
                }
            });
        });

    }

    /**
     * 上次识别的和这次识别的四个点是否基本一致
     */
    private boolean isSearchSucc(EdgePoint[] oldPoint, EdgePoint[] newPoint) {
        // With no earlier detection, such as on the first frame after a shot, the result is not
        // stable, so the shade stays hidden.
        if (oldPoint == null || newPoint == null) {
            return false;
        }
        float xl1 = oldPoint[0].x;
        float yl1 = oldPoint[0].y;

        float xl2 = oldPoint[1].x;
        float yl2 = oldPoint[1].y;

        float xl3 = oldPoint[2].x;
        float yl3 = oldPoint[2].y;

        float xl4 = oldPoint[3].x;
        float yl4 = oldPoint[3].y;


        float x1 = newPoint[0].x;
        float y1 = newPoint[0].y;

        float x2 = newPoint[1].x;
        float y2 = newPoint[1].y;

        float x3 = newPoint[2].x;
        float y3 = newPoint[2].y;

        float x4 = newPoint[3].x;
        float y4 = newPoint[3].y;

        // All eight coordinates must each move by less than this: an x that goes from 0.10 to 0.14
        // passes, but one that goes from 0.10 to 0.16 fails.
        float delta = 0.05f;

        if (Math.abs(x1 - xl1) < delta && Math.abs(y1 - yl1) < delta
                && Math.abs(x2 - xl2) < delta && Math.abs(y2 - yl2) < delta
                && Math.abs(x3 - xl3) < delta && Math.abs(y3 - yl3) < delta
                && Math.abs(x4 - xl4) < delta && Math.abs(y4 - yl4) < delta) {
            return true;
        }

        return false;
    }

    @Override
    public int bottomColor() {
        return Color.BLACK;
    }

    @Override
    public boolean needChangeBottomColor() {
        return true;
    }
}
