/*
 * Shows a set of processed card images laid out on fixed-size page views and lets the user change
 * the filter, move an image by dragging a copy of it, replace or re-crop a source, and add or
 * remove a watermark. Each resume calls checkWater, which sets isHaveWater from a marker in the
 * handled folder. It then starts a background wait until the source, handled, filtered and
 * filter-preview folders hold the expected counts. refreshData then rebuilds the pages from the
 * watermark folder or the filtered folder, chosen by isHaveWater. Filter changes write into the
 * merge temp folder, which saveImpl reads back to render one result bitmap per page; share
 * regenerates those results before copying them out. Page placement depends on the type extra, and
 * clickIv and the touch listener share selectTag, clickImg and the drag-origin fields.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.filter.FilterCatalog;
import com.zaldaria.scanner.ocr.databinding.ActivityCardCopyPreviewBinding;
import com.zaldaria.scanner.ocr.ui.dialog.HDClearDialog;
import com.zaldaria.scanner.ocr.ui.dialog.MoreThanConfirmDialog;
import com.zaldaria.scanner.ocr.ui.dialog.WaterMarkDialog;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.zaldaria.scanner.ocr.util.LoginJumper;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.common.config.AccountManager;
import com.common.base.MyBaseActivity;
import com.common.util.ToastUtils;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.BitmapUtils;
import com.common.util.EdgePoint;
import com.common.util.ImageFilters;
import com.common.util.MyEvent;
import com.common.config.TaskRunner;
import com.common.dialog.ProcessDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * getBindView runs first and reads the launch extras before the layout is inflated, so type and
 * isFromCamera are already set when initView and initListener run.
 */
public class CardCopyPreviewActivity extends MyBaseActivity {


    /**
     * Created in getBindView; every view access in the class goes through this binding.
     */
    private ActivityCardCopyPreviewBinding bindView;

    /**
     * Intent key for the layout code compared in addImgInit and refreshData; a missing extra gives
     * 0, which matches none of the codes and takes the one-page-per-file branch with wrap-content
     * placement.
     */
    public static final String key_type = "type";
    int type;

    /**
     * Computed once when the class loads and shared by every page view, by saveImpl's layout
     * ratios and by clickIv's horizontal offset.
     */
    private static final int a4Width = ScreenUtils.dp2px(300);
    /**
     * Height is the width times 1.41512, truncated; for example a 900 px width gives (int)
     * 1273.608 = 1273.
     */
    private static final int a4Height = (int) (a4Width * 1.41512f);

    /**
     * Set to "2" on arrival from the camera and replaced by changeSelect whenever the user picks a
     * filter.
     */
    String currFilter;
    /**
     * Chooses which folder refreshData lists and which folder saveImpl draws from; only checkWater
     * assigns it.
     */
    boolean isHaveWater;
    /**
     * Flipped on each tap of the apply-all switch, which swaps the switch icon to match.
     */
    boolean isApplyAll;

    public static final String key_from_camera = "fromCamera";
    /**
     * True only until the first onPause, so returning from crop or replace does not repeat the HD
     * dialog or the shadow pass.
     */
    boolean isFromCamera = false;

    @Override
    public View getBindView() {

        type = getIntent().getIntExtra(key_type,0);


        // The default is false, so only a launch that explicitly passes true gets the camera-only
        // behaviour.
        isFromCamera=getIntent().getBooleanExtra(key_from_camera,false);
        if(isFromCamera){
            // Preselects code "2", matching the shadow filter that waitHandleFile applies to
            // camera images and the item initFilter first marks as selected.
            currFilter="2";
        }


        bindView = ActivityCardCopyPreviewBinding.inflate(getLayoutInflater());

        return bindView.getRoot();
    }

    @Override
    public void initView() {
        bindView.tvTitle.setText("证件扫描");

        // Adds overscroll bounce to the horizontal filter strip.
        OverScrollDecoratorHelper.setUpOverScroll(bindView.filterScroll);

        MyEvent.report("cardscan_file_page_show");
    }

    @Override
    protected void onResume() {
        super.onResume();



        // Must run before waitHandleFile, because the refreshData call at the end of that wait
        // reads isHaveWater to choose its folder.
        checkWater();

        // Runs on every resume, so coming back from crop, replace or the watermark screen rebuilds
        // the pages from disk.
        waitHandleFile();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the flag here limits the HD dialog and the camera shadow pass to the first
        // display.
        isFromCamera=false;
    }


    HDClearDialog hdClearDialog;

    /**
     * Decides which progress UI waitHandleFile shows: the HD dialog on the first camera arrival
     * with HD enabled, otherwise the generic process dialog.
     */
    boolean isNeedFirstHDClear() {
        return isFromCamera && FilterCatalog.isHdClearEnabled();
    }

    /**
     * Shows a progress dialog, then polls the storage folders on TaskRunner until the background
     * image processing has caught up, optionally shadow-filters camera images, and finally
     * rebuilds the pages on the UI thread; any Throwable closes the dialogs and finishes the
     * activity.
     */
    void waitHandleFile() {

        if (isNeedFirstHDClear()) {
            hdClearDialog = new HDClearDialog();
            hdClearDialog.show(getSupportFragmentManager(), "");
        } else {
            ProcessDialog.show(CardCopyPreviewActivity.this);
        }


        TaskRunner.INSTANCE.execute(() -> {

            try {
                // The filter preview folder is expected to hold one image per catalog entry.
                int filterSizes = FilterCatalog.getFilters().size();

                int count = 0;
                File[] files1;
                File[] files2;
                File[] files3;
                File[] files4;
                // wait until the background processing has produced all images, at most 20 retries
                while (true) {
                    files1 = StorageDirs.listSrcImages();
                    files2 = StorageDirs.listHandleImages();
                    files3 = StorageDirs.listHandleFilterImages();
                    files4 = StorageDirs.listHandleFilterItemImages();
                    // Ready only when source, handled and filtered counts are equal and the
                    // preview count equals the catalog size; otherwise it sleeps 300 ms before
                    // listing again.
                    if (files1.length != files2.length || files2.length != files3.length || files4.length != filterSizes) {
                        Thread.sleep(300);
                    } else {
                        break;
                    }

                    // The second check breaks out after 20 sleeps, roughly 6 seconds, and the code
                    // below then carries on with whatever the last listing returned.
                    count++;
                    if (files1.length != files2.length || files2.length != files3.length || files4.length != filterSizes) {
                        if (count >= 20) {
                            break;
                        }
                    } else {
                        break;
                    }
                }

                // Pairs handled and filtered images by index, so it relies on both listings having
                // the same order and length; each result is written to the merge temp folder under
                // the filtered image's file name.
                if(isFromCamera){
                    for (int i = 0; i < files2.length; i++) {
                        Bitmap bitmap = BitmapFactory.decodeFile(files2[i].getAbsolutePath());
                        Bitmap shadowBitmap = ImageFilters.shadow(bitmap);
                        BitmapUtils.saveBitmap(shadowBitmap, new File(StorageDirs.getMergeBitmapTempDir(), files3[i].getName()).getAbsolutePath());
                        // Both bitmaps are released after each save so that only one pair is held
                        // in memory at a time.
                        bitmap.recycle();
                        shadowBitmap.recycle();
                    }
                }


                // Dialog dismissal and view rebuilding must happen on the main thread.
                runOnUiThread(() -> {

                    if (hdClearDialog != null) {
                        hdClearDialog.dismiss();
                    }

                    ProcessDialog.close();

                    refreshData();
                });


            } catch (Throwable e) {
                // Any failure in the wait or the shadow pass ends the screen rather than showing
                // partial pages.
                if (hdClearDialog != null) {
                    hdClearDialog.dismiss();
                }

                runOnUiThread(() -> {
                    ProcessDialog.close();
                    finish();
                });
            }
        });
    }

    /**
     * The watermark state is read from disk rather than kept in memory: a handled-folder entry
     * named "water" means watermarked images are present. A lookup that throws leaves the previous
     * value, and the button icon and label then offer removal or adding to match.
     */
    private void checkWater() {

        try {
            isHaveWater = StorageDirs.findHandleImage("water") != null;
        } catch (Throwable throwable) {
        }
        if (isHaveWater) {
            bindView.ivWater.setImageResource(R.drawable.nowatermark_icon_default);
            bindView.tvWater.setText("去水印");
        } else {
            bindView.ivWater.setImageResource(R.drawable.watermark_icon_default);
            bindView.tvWater.setText("加水印");
        }
    }

    @Override
    public void initListener() {

        // Share and export take the same path.
        bindView.rlShare.setOnClickListener(view -> share());
        bindView.rlExport.setOnClickListener(view -> share());

        bindView.ivClose.setOnClickListener(view -> finish());
        bindView.ivApplyAll.setOnClickListener(view -> clickApplyAll());
        bindView.tvApplyComplete.setOnClickListener(view -> clickApplyComplete());

        // After cropping, the return triggers onResume, which waits for the folders again and
        // redraws.
        bindView.rlCrop.setOnClickListener(view -> {

            MyEvent.report("cardscan_user_click_cut");


            Intent intent = new Intent(App.context, MultiCropActivity.class);
            intent.putExtra("isFromCardCopy", true);
            intent.putExtra("cardCopyChild",type);
            startActivity(intent);

        });
        // The button's own label is the mode flag: in edit mode the top function row and the
        // filter panel hide and the bottom bar shows; leaving edit mode restores the row and keeps
        // the filter panel hidden.
        bindView.tvEdit.setOnClickListener(view -> {
            if (TextUtils.equals(bindView.tvEdit.getText().toString().trim(), "编辑")) {

                MyEvent.report("cardscan_user_click_edit");


                bindView.tvEdit.setText("完成");
                bindView.rlFunc.setVisibility(View.GONE);
                bindView.rlFilterContain.setVisibility(View.GONE);
                bindView.llFuncBottom.setVisibility(View.VISIBLE);


            } else {
                bindView.tvEdit.setText("编辑");
                bindView.rlFunc.setVisibility(View.VISIBLE);
                bindView.llFuncBottom.setVisibility(View.GONE);
                bindView.rlFilterContain.setVisibility(View.GONE);
            }
        });
        bindView.rlFilter.setOnClickListener(view ->

        {
            MyEvent.report("cardscan_user_click_filter");
            clickFilter();
        });
        bindView.rlReplace.setOnClickListener(view -> {

            MyEvent.report("cardscan_user_click_replace");

            // selectTag is set by clickIv and cleared when a drag is released, so replace works
            // only while an image is picked up.
            if (TextUtils.isEmpty(selectTag)) {
                ToastUtils.show("请选择要替换的证件");
                return;
            }


            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            // The replacement target is the source file whose base name equals the picked image's
            // tag, the id addImgInit takes from the file name.
            String replacePath = new File(StorageDirs.getSrcDir(), selectTag + ".jpeg").getAbsolutePath();
            intent.putExtra("isReplace", true);
            intent.putExtra("replacePath", replacePath);
            intent.putExtra("cardCopyChild",type);
            startActivity(intent);

            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        });
        bindView.rlWater.setOnClickListener(view

                -> {

            MyEvent.report("cardscan_user_click_add_shuiyin");

            // The same button toggles: it removes the watermark when one exists, otherwise it
            // opens the text dialog.
            if (isHaveWater) {
                removeWater();
            } else {
                addWater();
            }
        });

        bindView.ivDragClose.setOnClickListener(view ->
        {

            // Closing the overlay without dropping shows the original image again in its old
            // place.
            if (clickImg != null) {
                clickImg.setVisibility(View.VISIBLE);
            }
            bindView.rlDrag.setVisibility(View.GONE);
        });
        // Drags the floating copy of a picked-up image: a press records the start, a move follows
        // the finger within the container, and a release drops the copy onto the page under it.
        bindView.ivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Positions use raw screen coordinates, so moving the overlay itself does not
                // shift the reference point mid-drag.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    //当手指按下的时候

                    rlDragX = bindView.rlDrag.getX();
                    rlDragY = bindView.rlDrag.getY();

                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                    // Example: pressed at rawX 100 with the overlay at x 50, a move to rawX 160
                    // gives viewX 110.
                    float offsetX = motionEvent.getRawX() - downX;
                    float offsetY = motionEvent.getRawY() - downY;

                    float viewX = rlDragX + offsetX;

                    if (viewX < 0) {
                        viewX = 0;
                    }

                    // Clamps the right edge; with a 1000 px container and a 300 px overlay, a
                    // proposed x of 800 becomes 700.
                    if (viewX + bindView.rlDrag.getWidth() > bindView.rlDragContain.getWidth()) {
                        viewX = bindView.rlDragContain.getWidth() - bindView.rlDrag.getWidth();
                    }

                    float viewY = rlDragY + offsetY;


                    if (viewY < 0) {
                        viewY = 0;
                    }

                    // Same clamp on the bottom edge, keeping the whole overlay inside
                    // rlDragContain.
                    if (viewY + bindView.rlDrag.getHeight() > bindView.rlDragContain.getHeight()) {
                        viewY = bindView.rlDragContain.getHeight() - bindView.rlDrag.getHeight();
                    }


                    bindView.rlDrag.setX(viewX);
                    bindView.rlDrag.setY(viewY);


                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {


                    // Releasing always ends the selection, so replace needs a fresh tap
                    // afterwards.
                    selectTag = null;
                    //手抬起时再点击

                    int[] ivDragLocation = new int[2];
                    // Window coordinates are used so the overlay and the page views can be
                    // compared in one frame of reference.
                    bindView.rlDrag.getLocationInWindow(ivDragLocation);

                    int ivDragLeft = ivDragLocation[0];
                    int ivDragTop = ivDragLocation[1];

                    int ivDragBottom = ivDragLocation[1] + bindView.rlDrag.getHeight();


                    boolean isAdd = false;
                    ViewGroup finalChild = null;
                    int leftMargin = 0;
                    int topMargin = 0;
                    // Takes the first page whose vertical span strictly contains both the
                    // overlay's top and bottom; horizontal position is not tested, and an overlay
                    // straddling a page edge matches no page.
                    for (int i = 0; i < bindView.llContain.getChildCount(); i++) {
                        View child = bindView.llContain.getChildAt(i);


                        int[] location = new int[2];
                        child.getLocationInWindow(location);

                        int top = location[1];

                        int bottom = location[1] + child.getHeight();


                        if (ivDragTop > top && ivDragBottom < bottom) {
                            isAdd = true;
                            finalChild = (ViewGroup) child;


                            // The page's window origin turns the overlay's window position into
                            // margins inside that page.
                            leftMargin = location[0];
                            topMargin = location[1];
                            break;
                        }
                    }

                    if (isAdd) {

                        // Example: overlay at window (220, 700) over a page at (90, 400) gives
                        // margins 130 and 300.
                        int imgMarginLeft = ivDragLeft - leftMargin;
                        int imgMarginTop = ivDragTop - topMargin;


                        // Adds a new view rather than moving the old one; the original stays
                        // invisible, and since saveImpl draws only visible children, only the
                        // dropped copy reaches the result.
                        addImg(finalChild, imgMarginLeft, imgMarginTop, bindView.ivDrag.getTag());

                    } else {
                        // A drop outside every page restores the original image.
                        clickImg.setVisibility(View.VISIBLE);
                    }


                    bindView.rlDrag.setVisibility(View.GONE);
                    return true;
                }
                return true;
            }
        });


        bindView.rlSave.setOnClickListener(view -> clickSave());

    }


    /**
     * Drag origin of the overlay and of the finger, written on press and read on each move.
     */
    float rlDragX;
    float rlDragY;
    float downX;
    float downY;

    /**
     * Confirming sends the user through LoginJumper with the "cardscan" source; cancelling does
     * nothing.
     */
    void moreThanDialog() {


        MoreThanConfirmDialog moreThanConfirmDialog = new MoreThanConfirmDialog("cardscan", new MoreThanConfirmDialog.MoreThanListener() {
            @Override
            public void confirm() {
                LoginJumper.jump(CardCopyPreviewActivity.this, "cardscan", false);
            }

            @Override
            public void cancel() {

            }
        });
        moreThanConfirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * saveImpl runs synchronously on the calling thread, so the toast and the result screen come
     * only after every page has been written.
     */
    void next() {


        saveImpl();


        ToastUtils.show("保存成功");


        boolean hasShowAnim = ImageCropUtils.hasCardCopy();

        Intent intent = new Intent(App.context, CardCopyResultActivity.class);
        // The result screen is asked to animate only when ImageCropUtils.hasCardCopy reports
        // false.
        intent.putExtra("key_card_copy_anim", !hasShowAnim);
        startActivity(intent);

    }


    /**
     * Renders each page view into one bitmap in the result folder after clearing it. A first pass
     * over the visible images reads each merge temp file's size without decoding pixels and
     * records each view's position as a fraction of the page. The widest file sets the scale:
     * output width = (page width ÷ that view's width) × file width. For example a 1200 px file
     * shown 300 px wide on a 900 px page gives 3 × 1200 = 3600 px wide and 5094 px high. A second
     * pass draws each file at its recorded fraction of that size.
     */
    private void saveImpl() {
        ScreenUtils.clearDir(StorageDirs.getResultDir());


        for (int h = 0; h < bindView.llContain.getChildCount(); h++) {

            View childH = bindView.llContain.getChildAt(h);

            RelativeLayout rlContain = childH.findViewById(R.id.rlImgContain);

            float maxImgWidth = 0;//放大倍数，将所有图片放大比例为最大尺寸，以得到最清晰的图片效果
            List<ImageOffset> imageOffsetList = new ArrayList<>();

            int imgSize = 0;
            float scaleFinal = 1.0f;
            for (int l = 0; l < rlContain.getChildCount(); l++) {
                View child = rlContain.getChildAt(l);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }

                imgSize++;
                String chileTag = (String) child.getTag();

                BitmapFactory.Options optionsSY = new BitmapFactory.Options();
                optionsSY.inJustDecodeBounds = true;
                // Bounds-only decoding fills outWidth without allocating the bitmap.
                BitmapFactory.decodeFile(new File(StorageDirs.getMergeBitmapTempDir(), chileTag + ".jpeg").getAbsolutePath(), optionsSY);
                optionsSY.inJustDecodeBounds = false;


//将此图片宽度放大到和最大图片一样宽度
                if (optionsSY.outWidth > maxImgWidth) {
                    maxImgWidth = optionsSY.outWidth;
                    float screenWidth = rlContain.getWidth();
                    float scaleScreen = screenWidth * 1.0f / child.getWidth();
                    scaleFinal = scaleScreen;

                }


                ImageOffset imageOffset = new ImageOffset();
                // Example: a view at left 300 on a 900 px page gives a ratio of 0.333, later
                // scaled to the output width.
                imageOffset.leftRatio = child.getLeft() * 1.0f / rlContain.getWidth();
                imageOffset.topRatio = child.getTop() * 1.0f / rlContain.getHeight();
                imageOffsetList.add(imageOffset);
            }

            // Pages with no visible images produce no file.
            if (imgSize > 0) {
                float width = scaleFinal * maxImgWidth;
                float height = width * 1.41512f;

                int resultWidth = (int) width;
                int resultHeight = (int) height;

//画bitmap
                Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);


                String resultName = "@" + type + "@";

                //第n-1层循环，原始图片匹配结果图片名字
                int csx = 0;
                for (int m = 0; m < rlContain.getChildCount(); m++) {
                    View child = rlContain.getChildAt(m);
                    if (child.getVisibility() != View.VISIBLE) {
                        continue;
                    }

                    String childTag = (String) child.getTag();

                    resultName += childTag + "@";
                    File imgFile;
                    // Drawing reads the watermark folder when watermarked, but the sizes above
                    // always came from the merge temp folder.
                    if (isHaveWater) {
                        imgFile = StorageDirs.getHandleWaterDir();
                    } else {
                        imgFile = StorageDirs.getMergeBitmapTempDir();
                    }


                    // Both passes skip the same invisible children in the same order, so csx lines
                    // up each drawn image with its recorded offset.
                    ImageOffset imageOffset = imageOffsetList.get(csx);
                    csx++;
                    float imgX = resultWidth * imageOffset.leftRatio;
                    float imgY = resultHeight * imageOffset.topRatio;

                    Bitmap tuBitmap = BitmapFactory.decodeFile(new File(imgFile, childTag + ".jpeg").getAbsolutePath());

                    // Each image is drawn at its file's native pixel size, not resized to its
                    // slot.
                    canvas.drawBitmap(tuBitmap, (int) imgX, (int) imgY, new Paint());
                }

                // Drops the trailing separator added after the last tag.
                resultName = resultName.substring(0, resultName.length() - 1);
                BitmapUtils.saveBitmap(bitmap, new File(StorageDirs.getResultDir(), "cardCopy" + resultName + ".jpeg").getAbsolutePath());
            }
        }

    }

    /**
     * Holds a view's position as a fraction of its page size, so the same layout maps onto any
     * output size.
     */
    class ImageOffset {
        float leftRatio;
        float topRatio;
    }

    /**
     * The dialog's callback collects the absolute paths of every filtered image and opens
     * AddWaterMarkActivity with the text, those sources and the watermark folder as destination;
     * nothing opens when there are no filtered images.
     */
    void addWater() {

        WaterMarkDialog waterMarkDialog = new WaterMarkDialog(new WaterMarkDialog.WaterMarkCallback() {
            @Override
            public void change(String Text) {
                File[] files = StorageDirs.listHandleFilterImages();

                ArrayList<String> srcPaths = new ArrayList<>();

                if (files != null && files.length > 0) {
                    for (int k = 0; k < files.length; k++) {
                        File sourceFile = files[k];
                        srcPaths.add(sourceFile.getAbsolutePath());
                    }

                    Intent intent = new Intent(App.context, AddWaterMarkActivity.class);
                    intent.putExtra("key_water_name", Text);

                    intent.putExtra("key_src_paths", srcPaths);
                    intent.putExtra("key_dst_paths", StorageDirs.getHandleWaterDir().getAbsolutePath());
                    startActivity(intent);
                }
            }
        });
        waterMarkDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * On TaskRunner, re-crops every source image with its saved edge points back into the handled
     * folder under the same name, then deletes the "water" marker. Errors are swallowed, and the
     * UI still closes the dialog, re-checks the marker and redraws.
     */
    private void removeWater() {
        ProcessDialog.show(this, "正在去除水印");


        TaskRunner.INSTANCE.execute(() -> {

            try {
                File[] files = StorageDirs.listSrcImages();


                for (int i = 0; i < files.length; i++) {

                    String srcPath = files[i].getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeFile(srcPath);

                    EdgePoint[] edgePoints = ImageCropUtils.loadPoints(srcPath);

                    Bitmap finalBitmap = ImageCropUtils.cropBitmapAdjusted(bitmap, edgePoints, false);

                    String handlePath = new File(StorageDirs.getHandleDir(), new File(srcPath).getName()).getAbsolutePath();
                    BitmapUtils.saveBitmap(finalBitmap, handlePath);
                }
                // Deleting this marker is what makes checkWater report no watermark afterwards.
                File water = new File(StorageDirs.getHandleDir(), "water");
                water.delete();
            } catch (Throwable throwable) {
            }
            runOnUiThread(() -> {
                ProcessDialog.close();

                checkWater();
                refreshData();
            });

        });
    }

    /**
     * Builds the filter strip on first use, then toggles the filter panel against the two function
     * bars.
     */
    void clickFilter() {

        initFilter();


        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
            bindView.rlFilterContain.setVisibility(View.GONE);
            bindView.llFuncBottom.setVisibility(View.VISIBLE);
            bindView.rlFunc.setVisibility(View.VISIBLE);
        } else {
            bindView.rlFilterContain.setVisibility(View.VISIBLE);
            bindView.llFuncBottom.setVisibility(View.GONE);
            bindView.rlFunc.setVisibility(View.GONE);
        }
    }

    /**
     * One view per catalog entry in catalog order; changeSelect walks it to restyle every item,
     * and onDestroy clears it.
     */
    private List<View> filterViews = new ArrayList<>();

    /**
     * Builds the filter strip once; later calls return because the strip already has children. A
     * 60 dp thumbnail of the first handled image, which must exist, is the starting bitmap. For
     * each catalog entry it reads a cached preview from the filter item folder or computes one,
     * saves a missing preview, rounds its corners and shows it.
     */
    private void initFilter() {


        if (bindView.llFilter.getChildCount() > 0) {
            return;
        }


        File[] files = StorageDirs.listHandleImages();

        String path = files[0].getAbsolutePath();


        Bitmap bitmap = BitmapFactory.decodeFile(path);

        bitmap = ImageCropUtils.scaleToFit(bitmap, ScreenUtils.dp2px(60), ScreenUtils.dp2px(60));


        List<FilterCatalog.FilterItem> filterCatalogs = FilterCatalog.getFilters();


        for (int i = 0; i < filterCatalogs.size(); i++) {
            View child = View.inflate(App.context, R.layout.item_filter, null);

            RelativeLayout rlRoot = child.findViewById(R.id.rlRoot);
            ImageView img = child.findViewById(R.id.ivImg);
            TextView name = child.findViewById(R.id.tvName);
            View normal = child.findViewById(R.id.normal);
            View selectVip = child.findViewById(R.id.selectVipFilter);
            View selectNormal = child.findViewById(R.id.selectNormalFilter);


            String innerName = filterCatalogs.get(i).code;

            String ctext = filterCatalogs.get(i).name;

            // Only code "2" starts out showing the selection frame, matching the camera default.
            if (TextUtils.equals(innerName, "2")) {
                selectVip.setVisibility(View.VISIBLE);
                selectNormal.setVisibility(View.GONE);
            } else {

                selectVip.setVisibility(View.GONE);
                selectNormal.setVisibility(View.GONE);
            }


            // Codes "2" and "3" get the distinct text colour and bottom background that
            // changeSelect also uses.
            if (TextUtils.equals(innerName, "2") || TextUtils.equals(innerName, "3")) {
                name.setTextColor(Color.parseColor("#A57002"));
                normal.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
            } else {
                normal.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
            }

            // The code tag is what changeSelect compares against the chosen filter.
            child.setTag(innerName);


            filterViews.add(child);


            File desc = new File(StorageDirs.getHandleFilterItemDir(), innerName + ".jpeg");


            // the preview bitmap is reused, so each filter works on the previous item's result
            if (TextUtils.equals(innerName, "0")) {

                // Code "0" has no compute step and always reads its cached file.
                bitmap = BitmapFactory.decodeFile(desc.getAbsolutePath());
            } else if (TextUtils.equals(innerName, "1")) {
                if (desc.exists()) {
                    bitmap = BitmapFactory.decodeFile(desc.getAbsolutePath());
                } else {
                    bitmap = ImageFilters.sharpen(bitmap);

                }
            } else if (TextUtils.equals(innerName, "2")) {
                if (desc.exists()) {
                    bitmap = BitmapFactory.decodeFile(desc.getAbsolutePath());
                } else {
                    bitmap = ImageFilters.shadow(bitmap);
                }
            } else if (TextUtils.equals(innerName, "3")) {
                if (desc.exists()) {
                    bitmap = BitmapFactory.decodeFile(desc.getAbsolutePath());
                } else {
                    bitmap = ImageFilters.shadowNoSharp(bitmap);
                }
            } else if (TextUtils.equals(innerName, "4")) {
                if (desc.exists()) {
                    bitmap = BitmapFactory.decodeFile(desc.getAbsolutePath());
                } else {
                    bitmap = ImageFilters.whiteboard(bitmap);
                }
            } else if (TextUtils.equals(innerName, "5")) {
                if (desc.exists()) {
                    bitmap = BitmapFactory.decodeFile(desc.getAbsolutePath());
                } else {
                    bitmap = ImageFilters.sharpen(bitmap);
                }
            }

            // Saves the preview once so later builds read the file instead of filtering again.
            if (!desc.exists()) {
                BitmapUtils.saveBitmap(bitmap, desc.getAbsolutePath());
            }


            // Corners are rounded after the save, so the cached file keeps square corners.
            bitmap = BitmapUtils.roundCorners(bitmap, ScreenUtils.dp2px(8));


            // Memory and disk caching are skipped because each bitmap is built here and not loaded
            // from a stable source.
            com.bumptech.glide.Glide.with(this).load(bitmap).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(img);

            name.setText(ctext);

            String finalInnerName = innerName;
            rlRoot.setOnClickListener(view ->
                    changeSelect(finalInnerName));

            // Each item is 70 dp wide and fills the strip's height.
            bindView.llFilter.addView(child, new LinearLayout.LayoutParams(ScreenUtils.dp2px(70), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Maps a filter code to one ImageFilters operation; "1" and "5" both sharpen, and "0" or any
     * unknown code returns the input unchanged.
     */
    Bitmap changeBitmap(String filter, Bitmap bitmap) {


        if (TextUtils.equals(filter, "0")) {

        } else if (TextUtils.equals(filter, "1")) {

            bitmap = ImageFilters.sharpen(bitmap);
        } else if (TextUtils.equals(filter, "2")) {

            bitmap = ImageFilters.shadow(bitmap);
        } else if (TextUtils.equals(filter, "3")) {

            bitmap = ImageFilters.shadowNoSharp(bitmap);
        } else if (TextUtils.equals(filter, "4")) {

            bitmap = ImageFilters.whiteboard(bitmap);
        } else if (TextUtils.equals(filter, "5")) {

            bitmap = ImageFilters.sharpen(bitmap);
        }

        return bitmap;
    }

    /**
     * Records the chosen code, restyles every strip item, then on TaskRunner re-filters each
     * handled image into the merge temp folder under its own name with a per-image progress label,
     * and finally redraws the pages.
     */
    void changeSelect(String filter) {

        currFilter = filter;
        for (int i = 0; i < filterViews.size(); i++) {
            View child = filterViews.get(i);

            View normal = child.findViewById(R.id.normal);
            View selectVip = child.findViewById(R.id.selectVipFilter);
            View selectNormal = child.findViewById(R.id.selectNormalFilter);

            normal.setVisibility(View.GONE);
            selectVip.setVisibility(View.GONE);
            selectNormal.setVisibility(View.GONE);

            String tag = child.getTag().toString();


            // The selected item hides its bottom strip and shows a frame, the alternate frame for
            // codes "2" and "3"; every other item shows its strip again.
            if (TextUtils.equals(tag, filter)) {

                if (TextUtils.equals(tag, "2") || TextUtils.equals(tag, "3")) {
                    selectVip.setVisibility(View.VISIBLE);
                } else {
                    selectNormal.setVisibility(View.VISIBLE);
                }
            } else {
                normal.setVisibility(View.VISIBLE);
                if (TextUtils.equals(tag, "2") || TextUtils.equals(tag, "3")) {
                    normal.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
                } else {
                    normal.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
                }
            }

        }


        ProcessDialog.show(this, "正在应用滤镜");


        TaskRunner.INSTANCE.execute(() -> {

            File[] files = StorageDirs.listHandleImages();


            for (int h = 0; h < files.length; h++) {

                int finalH = h;
                runOnUiThread(() -> {
                    // The label counts from 1; the second of three images shows "2/3".
                    ProcessDialog.setText("正在应用滤镜 " + (finalH + 1) + "/" + files.length);
                });

                Bitmap bitmap = BitmapFactory.decodeFile(files[h].getAbsolutePath());

                bitmap = changeBitmap(filter, bitmap);
                // Each pass starts from the handled image, so choosing a new filter replaces the
                // previous one instead of stacking on it.
                BitmapUtils.saveBitmap(bitmap, new File(StorageDirs.getMergeBitmapTempDir(), files[h].getName()).getAbsolutePath());
            }


            runOnUiThread(() -> {
                ProcessDialog.close();


                refreshData();
            });


        });


    }



    /**
     * File-name id of the image currently picked up, used to find the source file to replace.
     */
    String selectTag;


    /**
     * The page image hidden while its copy is dragged, shown again on close or on a drop outside
     * every page.
     */
    ImageView clickImg;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        filterViews.clear();
    }

    /**
     * Adds one file's image to a page's container, with size and position chosen by type. The slot
     * is picked from the container's current child count, so files must be added in order. A
     * two-slot layout splits the spare height into three equal gaps. With a 1273 px page, height
     * is 231 and the gap is 270.33. The first image then sits at top 270 and the second at 270 × 2
     * + 231 = 771.
     */
    void addImgInit(ViewGroup viewGroup, File imgFile) {

        RelativeLayout rlImgContain = viewGroup.findViewById(R.id.rlImgContain);
        // Kept when type matches none of the codes, placing the image at the container's top-left
        // at its own size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Codes 2000001 and 2000002 use identical two-slot layouts.
        if (type == 2000001) {
            int height = (int) (a4Height * 0.1818f);
            layoutParams = new RelativeLayout.LayoutParams((int) (a4Width * 0.4076f), height);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


            if (rlImgContain.getChildCount() == 0) {
                layoutParams.topMargin = (int) ((a4Height - height * 2) / 3f);
            } else {
                // Every image after the first takes the second slot.
                layoutParams.topMargin = (int) ((a4Height - height * 2) / 3f) * 2 + height;
            }


        } else if (type == 2000002) {
            int height = (int) (a4Height * 0.1818f);
            layoutParams = new RelativeLayout.LayoutParams((int) (a4Width * 0.4076f), height);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            if (rlImgContain.getChildCount() == 0) {
                layoutParams.topMargin = (int) ((a4Height - height * 2) / 3f);
            } else {
                layoutParams.topMargin = (int) ((a4Height - height * 2) / 3f) * 2 + height;
            }


        } else if (type == 2000004) {
            // One centred slot sized as a fraction of the page.
            layoutParams = new RelativeLayout.LayoutParams((int) (a4Width * 0.5952f), (int) (a4Height * 0.2963f));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (type == 2000003) {
            // A full-page slot centred in the container.
            layoutParams = new RelativeLayout.LayoutParams(a4Width, a4Height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (type == 2000005) {

            int height = (int) (a4Height * 0.202f);
            layoutParams = new RelativeLayout.LayoutParams((int) (a4Width * 0.419f), height);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


            if (rlImgContain.getChildCount() == 0) {
                layoutParams.topMargin = (int) ((a4Height - height * 2) / 3f);
            } else {
                layoutParams.topMargin = (int) ((a4Height - height * 2) / 3f) * 2 + height;
            }


        } else if (type == 2000006) {
            int height = (int) (a4Height * 0.202f);
            layoutParams = new RelativeLayout.LayoutParams((int) (a4Width * 0.419f), height);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // Three slots split the spare height into four equal gaps, with the third and later
            // images in the last slot.
            if (rlImgContain.getChildCount() == 0) {
                layoutParams.topMargin = (int) ((a4Height - height * 3) / 4f);
            } else if (rlImgContain.getChildCount() == 1) {
                layoutParams.topMargin = (int) ((a4Height - height * 3) / 4f) * 2 + height;
            } else {
                layoutParams.topMargin = (int) ((a4Height - height * 3) / 4f) * 3 + height * 2;
            }


        }


        ImageView child = new ImageView(App.context);

        // The tag is the file name up to its first dot, for example "abc.jpeg" gives "abc"; it
        // links the view to the same-named files in every folder.
        String id = imgFile.getName().substring(0, imgFile.getName().indexOf("."));
        child.setTag(id);

        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        child.setImageBitmap(bitmap);


        // A tap picks the image up into the drag overlay.
        child.setOnClickListener(view -> clickIv(child));


        rlImgContain.addView(child, layoutParams);
    }

    /**
     * Places a new image at the given margins, sized like the drag overlay and tagged with the
     * same id, so saveImpl finds the same files for it.
     */
    void addImg(ViewGroup viewGroup, int leftMargin, int topMargin, Object tag) {

        RelativeLayout rlImgContain = viewGroup.findViewById(R.id.rlImgContain);
        ImageView child = new ImageView(App.context);


        child.setTag(tag);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bindView.ivDrag.getWidth(), bindView.ivDrag.getHeight());


        // The picture comes from the overlay's rendering, not from a file.
        Bitmap bitmap = BitmapUtils.fromView(bindView.ivDrag);
        child.setImageBitmap(bitmap);

        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        rlImgContain.addView(child, layoutParams);

        child.setOnClickListener(view -> clickIv(child));

    }


    /**
     * Picks an image up: records it and its tag, sizes the overlay and its image to match, copies
     * the view's rendering into it, positions it over the original and hides the original.
     */
    void clickIv(ImageView ivImage) {


        clickImg = ivImage;

        selectTag = (String) ivImage.getTag();
        int[] location = new int[2];
        ivImage.getLocationInWindow(location);

        bindView.rlDrag.setVisibility(View.VISIBLE);
        bindView.ivDragClose.setVisibility(View.VISIBLE);


        RelativeLayout.LayoutParams lpRoot = new RelativeLayout.LayoutParams(ivImage.getWidth(), ivImage.getHeight());
        bindView.rlDrag.setLayoutParams(lpRoot);


        RelativeLayout.LayoutParams imgChild = new RelativeLayout.LayoutParams(ivImage.getWidth(), ivImage.getHeight());
        bindView.ivDrag.setLayoutParams(imgChild);

        bindView.ivDrag.setImageBitmap(BitmapUtils.fromView(ivImage));

        bindView.ivDrag.setTag(ivImage.getTag());

        // Converts window coordinates to overlay coordinates by removing the side margin around
        // the centred page and a fixed 130 dp vertical offset; with a 1080 px screen and a 900 px
        // page, 90 px is subtracted horizontally.
        bindView.rlDrag.setX(location[0] - (ScreenUtils.getScreenWidth() - a4Width) / 2);
        bindView.rlDrag.setY(location[1] - ScreenUtils.dp2px(130));

        clickImg.setVisibility(View.INVISIBLE);
    }


    /**
     * Rebuilds all pages from disk, dropping any dragged placements; when the chosen folder is
     * empty or missing, the container is left empty.
     */
    void refreshData() {

        bindView.rlDrag.setVisibility(View.GONE);

        bindView.llContain.removeAllViews();


        File[] files;
        if (isHaveWater) {
            files = StorageDirs.listHandleWaterImages();

        } else {
            files = StorageDirs.listHandleFilterImages();
        }

        if (files == null || files.length == 0) {
            return;
        }


        // These codes put every file on a single page; any other type gets one page per file with
        // a 20 dp gap below each.
        if (type == 2000001 || type == 2000002 || type == 2000003 || type == 2000005 || type == 2000006) {

            View bg = View.inflate(App.context, R.layout.item_card_copy_drag, null);

            LinearLayout.LayoutParams paramsBG = new LinearLayout.LayoutParams(a4Width, a4Height);
            bindView.llContain.addView(bg, paramsBG);


            for (int j = 0; j < files.length; j++) {

                // Always the first and only page in this branch.
                addImgInit((ViewGroup) bindView.llContain.getChildAt(0), files[j]);
            }
        } else {
            for (int i = 0; i < files.length; i++) {
                View child = View.inflate(App.context, R.layout.item_card_copy_drag, null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(a4Width, a4Height);
                params.bottomMargin = ScreenUtils.dp2px(20);
                bindView.llContain.addView(child, params);


                addImgInit((ViewGroup) bindView.llContain.getChildAt(i), files[i]);
            }
        }
    }

    /**
     * Saving requires a signed-in account; otherwise it goes to login and returns.
     */
    private void clickSave() {

        MyEvent.report("cardscan_click_save");

        if (!AccountManager.isLoggedIn()) {
            LoginJumper.jumpToLogin(CardCopyPreviewActivity.this, "证件扫描");
            return;
        }
        next();
    }

    /**
     * Each tap flips the switch state and its icon.
     */
    private void clickApplyAll() {
        isApplyAll = !isApplyAll;
        if (isApplyAll) {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_open);
        } else {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_close);
        }
    }

    /**
     * Closing the panel shows the bottom bar and hides the top row.
     */
    private void clickApplyComplete() {

        bindView.rlFilterContain.setVisibility(View.GONE);
        bindView.llFuncBottom.setVisibility(View.VISIBLE);
        bindView.rlFunc.setVisibility(View.GONE);


    }

    /**
     * Requires login, then on TaskRunner regenerates the results and copies them to the card copy
     * temp folder. It also writes each source image of each result centred on a white page of that
     * result's size. Everything in that folder is copied with random names into an app folder, and
     * the share dialog opens on it.
     */
    private void share() {


        MyEvent.report("cardscan_click_share");


        if (!AccountManager.isLoggedIn()) {
            LoginJumper.jumpToLogin(CardCopyPreviewActivity.this, "证件照");
            return;
        }


        ProcessDialog.show(this, "正在生成");
        TaskRunner.INSTANCE.execute(() -> {
            try {

                //证件复印
                StorageDirs.getCardCopyTempDir(true);


                //处理result
                File[] resultFiles = StorageDirs.listResultFiles();
                // Results are regenerated from the current pages before every share. The one-second
                // sleep follows that save before the folder is listed again.
                saveImpl();
                Thread.sleep(1000);

                resultFiles = StorageDirs.listResultFiles();

                if (resultFiles != null && resultFiles.length > 0) {


                    for (int i = 0; i < resultFiles.length; i++) {

                        File srcFile = resultFiles[i];

                        // The copy keeps the result's own name next to the per-image pages written
                        // below.
                        File desc = new File(StorageDirs.getCardCopyTempDir(false), srcFile.getName());
                        FileHelper.copyFile(srcFile, desc);


                        String[] names = srcFile.getName().replace(".jpeg", "").split("@");


                        for (int j = 2; j < names.length; j++) {


                            String srcImgPath = new File(StorageDirs.getMergeBitmapTempDir(), names[j] + ".jpeg").getAbsolutePath();

                            BitmapFactory.Options optionsSY = new BitmapFactory.Options();
                            optionsSY.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(srcImgPath, optionsSY);
                            optionsSY.inJustDecodeBounds = false;
                            int width = optionsSY.outWidth;
                            int height = optionsSY.outHeight;

                            BitmapFactory.Options optionsBG = new BitmapFactory.Options();
                            optionsBG.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(srcFile.getAbsolutePath(), optionsBG);
                            optionsBG.inJustDecodeBounds = false;

                            int bgWidth = optionsBG.outWidth;
                            int bgHeight = optionsBG.outHeight;

                            // Dividing by the larger ratio makes the image fill the page along its
                            // tighter side; a 1200×800 image on a 3600×5094 page gives ratio 0.333
                            // and is scaled to 3600×2400.
                            float ratio = Math.max(width * 1.0f / bgWidth, height * 1.0f / bgHeight);
                            Bitmap bgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

                            Canvas canvas = new Canvas(bgBitmap);
                            canvas.drawColor(Color.WHITE);

                            Bitmap secondBitmap = BitmapFactory.decodeFile(srcImgPath);
                            secondBitmap = Bitmap.createScaledBitmap(secondBitmap, (int) (secondBitmap.getWidth() / ratio), (int) (secondBitmap.getHeight() / ratio), true);


                            // Centres the scaled image; in the example above it sits 1347 px from
                            // the top.
                            canvas.drawBitmap(secondBitmap, (bgWidth - secondBitmap.getWidth()) / 2.0f, (bgHeight - secondBitmap.getHeight()) / 2.0f, new Paint());


                            // Saved under the image's own file name, for example "a.jpeg", beside
                            // the result copies.
                            BitmapUtils.saveBitmap(bgBitmap, new File(StorageDirs.getCardCopyTempDir(false), new File(srcImgPath).getName()).getAbsolutePath());
                        }
                    }
                }

                File shareRoot = getExternalFilesDir("shareCardCopyTemp");
                // Clearing first means the share folder holds only this run's files.
                ScreenUtils.clearDir(shareRoot);

                File[] files = StorageDirs.getCardCopyTempDir(false).listFiles();

                for (int i = 0; i < files.length; i++) {

                    Bitmap bitmap = BitmapFactory.decodeFile(files[i].getAbsolutePath());
                    // Random names keep files from different results from colliding.
                    String uuidName = UUID.randomUUID().toString() + ".jpeg";
                    BitmapUtils.saveBitmap(bitmap, new File(shareRoot, uuidName).getAbsolutePath());
                    bitmap.recycle();
                }

                String shareRootStr = shareRoot.getAbsolutePath();
                List<Integer> widths = new ArrayList<>();
                // Passed as-is to ShareUtils.showShareDialog along with the folder path.
                widths.add(200);
                widths.add(400);


                runOnUiThread(() -> ShareUtils.showShareDialog(CardCopyPreviewActivity.this, "", shareRootStr, widths));

            } catch (Throwable e) {
                // Failures are only printed, and the finally block still closes the progress
                // dialog.
                System.out.println("qglog fail " + e.getMessage());
            } finally {
                runOnUiThread(() -> ProcessDialog.close());
            }
        });
    }

}
