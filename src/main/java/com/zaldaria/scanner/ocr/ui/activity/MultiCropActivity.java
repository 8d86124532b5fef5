/*
 * Shows the source images taken after a time cutoff as pages in a pager, each with a movable
 * four-corner crop frame, and writes the cropped results once the user confirms. The activity runs
 * initParams, getBindView and initView first, so the adapter exists before every onResume
 * registers the broadcast receiver and rebuilds the pages through setPicData. Crop frames are
 * stored as fractional corner points per image through ImageCropUtils, and filter choice and
 * rotation are stored as marker file names. These are read back when pages are framed and when
 * next crops each changed page on a TaskRunner thread into the handle, filter and watermark
 * directories.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivityMultiCropBinding;
import com.zaldaria.scanner.ocr.ui.view.crop.CropView;
import com.zaldaria.scanner.ocr.util.EdgeDetector;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.base.MyBaseActivity;
import com.common.config.AppMode;
import com.common.config.TaskRunner;
import com.common.dialog.ProcessDialog;
import com.common.net.AccountRepository;
import com.common.util.BitmapUtils;
import com.common.util.EdgePoint;
import com.common.util.ImageFilters;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class MultiCropActivity extends MyBaseActivity {
    /**
     * Intent extra keys read in initParams; currPosition picks the first page shown and falls back
     * to 0 when the extra is missing.
     */
    public static final String key_currPosition = "currPosition";
    public static final String key_isFromCardCopy = "isFromCardCopy";
    public static final String key_isFromPreview = "isFromPreview";

    /**
     * Index of the shown page, updated by onPageSelected and reset to 0 by setPicData when it
     * falls beyond the page count.
     */
    int currPosition = 0;

    /**
     * One PageItem per source image, rebuilt by setPicData; the adapter reads this list directly,
     * so its count always follows the list size.
     */
    ArrayList<PageItem> views = new ArrayList<>();

    private ActivityMultiCropBinding bindView;

    /**
     * Reads launch extras with defaults: page 0, not card copy, not from preview, and
     * cardCopyChild -1.
     */
    @Override
    public void initParams(){
        super.initParams();
        currPosition = getIntent().getIntExtra(key_currPosition, 0);
        isFromCardCopy = getIntent().getBooleanExtra(key_isFromCardCopy, false);
        cardCopyChild = getIntent().getIntExtra(key_cardCopyChild, -1);
        isFromPreview = getIntent().getBooleanExtra(key_isFromPreview, false);
    }

    @Override
    public View getBindView() {
        // The binding is kept in a field for every later view access, so getBindView must run
        // before initView and initListener.
        bindView = ActivityMultiCropBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        bindView.tvTitle.setText(ScreenUtils.getTitleText());
        // With a limit of 1, pages more than one step from the shown one are destroyed and later
        // instantiated again, which is why PageItem tracks whether a page is framed.
        bindView.viewPager.setOffscreenPageLimit(1);
        bindView.viewPager.setPageTransformer(false, new MyPageTransformer());
        // Created here because setPicData, called from onResume, uses the adapter and would fail
        // on a null field.
        adapter = new CropPagerAdapter();

        // Card copy shows rotate-left and hides delete; every other flow shows delete and hides
        // rotate-left.
        if(isFromCardCopy){
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
            bindView.rlDelete.setVisibility(View.GONE);
        }else{
            bindView.rlRotateLeft.setVisibility(View.GONE);
            bindView.rlDelete.setVisibility(View.VISIBLE);
        }

        // Sends one page-show event for each of the seven listed modes; any other mode sends none.
        int mode = AppMode.getMode();
        if (mode == 5) {
            MyEvent.trackEvent("scancount_cut_page_show");
        } else if (mode == 1) {
            MyEvent.trackEvent("filescan_cut_page_show");
        } else if (mode == 2) {
            MyEvent.trackEvent("pictrans_cut_page_show");
        } else if (mode == 6) {
            MyEvent.trackEvent("excelocr_cut_page_show");
        }else if(mode == 3){
            MyEvent.trackEvent("fileocr_cut_page_show");
        }else if(mode == 4){
            MyEvent.trackEvent("pic_pdf_cut_page_show");
        }else if(mode == 18){
            MyEvent.trackEvent("paper_cut_page_show");
        }
    }

    /**
     * Replaced with a new instance on each register, so each unRegister must follow the register
     * that created it.
     */
    RefreshReceiver refreshReciver;

    /**
     * Runs on every return to the activity, so images rewritten elsewhere, such as by the retake
     * camera, are reloaded along with their saved points.
     */
    @Override
    protected void onResume() {
        super.onResume();
        register();

        setPicData();
    }

    /**
     * Unregistering here keeps registration paired with onResume, so the receiver is registered
     * only while the activity is resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unRegister();
    }

    /**
     * Registered on the application context and receives only the two listed actions.
     */
    void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_succ");
        intentFilter.addAction("action_err");
        refreshReciver = new RefreshReceiver();
        App.context.registerReceiver(refreshReciver, intentFilter);
    }

    void unRegister() {
        App.context.unregisterReceiver(refreshReciver);
    }

    /**
     * Closes this screen, then opens ResultActivity with the feedback flag set.
     */
    void succ() {
        finish();
        Intent intent = new Intent(App.context, ResultActivity.class);
        intent.putExtra("isShowFeedBack", true);
        startActivity(intent);
    }

    /**
     * Closes this screen and returns to the camera with its transition animation and an error
     * toast.
     */
    void err() {
        finish();
        startActivity(new Intent(App.context, CameraActivity.class));
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        ToastUtils.show("识别失败，请重试");
    }

    @Override
    public void initListener() {
        bindView.rlRotateLeft.setOnClickListener((view)->{
            clickRotateLeft();
        });
        bindView.ivClose.setOnClickListener((v) -> {
            finish();
        });
        // Ignores taps on the first page; currPosition itself changes only through onPageSelected
        // after the pager moves.
        bindView.ivLeft.setOnClickListener((v) -> {
            if (currPosition == 0) {
                return;
            }

            bindView.viewPager.setCurrentItem(currPosition - 1);
        });

        // Ignores taps on the last page, where currPosition equals count minus one.
        bindView.ivRight.setOnClickListener((v) -> {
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
                // Grey icons mark the direction that cannot move; with 3 pages and position 2 the
                // left arrow turns blue, the right grey, and the label reads 3/3.
                currPosition = position;

                if (position == 0) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                } else if (position == adapter.getCount() - 1) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
                } else {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                }
                bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindView.rlDelete.setOnClickListener((v) -> {
            try {
                // Deletes the cached files keyed by the page's file name; with one page left it
                // goes to the main screen, otherwise it rebuilds the pages from the files still
                // listed, and any exception also goes to the main screen.
                ImageCropUtils.deleteCachedFiles(new File(views.get(currPosition).path).getName());
                if (views.size() == 1) {
                    MainActivity.Companion.start();
                } else {
                    setPicData();
                }
            } catch (Throwable e) {
                MainActivity.Companion.start();
            }
        });
        bindView.rlRetry.setOnClickListener((v) -> {
            // Opens the camera in replace mode for the current page's path; onResume rebuilds the
            // pages when this screen returns.
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            intent.putExtra("isReplace", true);
            intent.putExtra("replacePath", views.get(currPosition).path);
            startActivity(intent);
            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        });
        bindView.rlAuto.setOnClickListener((v) -> {
            // An image that cannot be decoded leaves the frame unchanged.
            Bitmap originBitmap = BitmapFactory.decodeFile(views.get(currPosition).path);
            if(originBitmap == null){
                return;
            }
            // Detection runs on a copy shrunk to a quarter of each side, so 4000x3000 becomes
            // 1000x750; the corners are then used as fractions of the view size, so the shrink
            // does not change where they land.
            Bitmap smallBitmap = Bitmap.createScaledBitmap(originBitmap, originBitmap.getWidth() / 4, originBitmap.getHeight() / 4, true);
            EdgePoint[] points = EdgeDetector.detectEdges(smallBitmap);

            boolean isSucc = points != null;
            // A null result iterates over an empty array, so isSucc stays false.
            for (EdgePoint point : isSucc ? points : new EdgePoint[0]) {
                // Detection counts as failed when nothing is found, when any corner has a negative
                // coordinate, or when the fourth corner has a zero x or y; each case falls back to
                // selecting the whole image.
                if (point.x < 0 || point.y < 0 || points[3].x == 0 || points[3].y == 0) {
                    isSucc = false;
                    break;
                }
            }

            CropView cropView = views.get(currPosition).view.findViewById(R.id.cropImageView);
            if (isSucc) {
                int cropWidth = cropView.getWidth();
                int cropHeight = cropView.getHeight();

                // Scales each fractional corner by the crop view's size: in an 800x1000 view,
                // corner (0.1, 0.2) becomes (80, 200).
                Point point0 = new Point((int) (cropWidth * points[0].x), (int) (cropHeight * points[0].y));
                Point point1 = new Point((int) (cropWidth * points[1].x), (int) (cropHeight * points[1].y));
                Point point2 = new Point((int) (cropWidth * points[2].x), (int) (cropHeight * points[2].y));
                Point point3 = new Point((int) (cropWidth * points[3].x), (int) (cropHeight * points[3].y));

                cropView.setPoints(point0, point1, point2, point3);
            } else {
                cropView.reset();
            }
        });
        bindView.rlSelectAll.setOnClickListener((v) -> {
            selectAll();
        });

        bindView.rlNext.setOnClickListener((v) -> {
            next();
        });
    }

    /**
     * Resets the current page's frame through CropView.reset, the same fallback auto detection
     * uses.
     */
    private void selectAll() {
        CropView cropView = views.get(currPosition).view.findViewById(R.id.cropImageView);
        cropView.reset();
    }

    /**
     * Finishes only when jumpPdf is set.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (jumpPdf) {
            finish();
        }
    }

    /**
     * Shows a progress dialog, crops every changed page on a TaskRunner thread, then closes the
     * dialog and navigates on the UI thread.
     */
    private void next() {
        if (AppMode.getMode() == 18) {
            MyEvent.trackEvent("user_confirm_cut");
        }

        ProcessDialog.show(this);
        TaskRunner.instance.execute(()-> {
            for (int i = 0; i < views.size(); i++) {
                PageItem pageItem = views.get(i);
                try {
                    CropView cropView = pageItem.view.findViewById(R.id.cropImageView);
                    EdgePoint[] edgePoints = cropView.getEdgePoint();

                    // Pages whose frame matches the saved points are skipped, so their earlier
                    // output files stay as they are.
                    EdgePoint[] oldPoints = ImageCropUtils.loadPoints(pageItem.path);
                    if (!needHandle(oldPoints, edgePoints)) {
                        continue;
                    }

                    if (AppMode.getMode() == 18) {
                        MyEvent.trackEvent("user_cut_paper");
                    }
                    // Points are saved before any image is written, so a page whose cropping then
                    // throws counts as unchanged on a later pass.
                    ImageCropUtils.savePoints(pageItem.path, edgePoints);
                    // All three outputs reuse the source file name, each in its own directory.
                    String picName = new File(pageItem.path).getName();
                    String handleFileName = new File(StorageDirs.getHandleDir(), picName).getAbsolutePath();
                    String handleFilterFileName = new File(StorageDirs.getHandleFilterDir(), picName).getAbsolutePath();
                    String handleWatermarkFileName = new File(StorageDirs.getHandleWaterDir(), picName).getAbsolutePath();

                    if(!isFromCardCopy) {
                        Bitmap handleBitmap = ImageCropUtils.cropFileAdjusted(pageItem.path, edgePoints, true);
                        BitmapUtils.saveJpeg(handleBitmap, handleFileName);
                        // In mode 18 the crop goes through AccountRepository, and its result is
                        // copied to the filter file only when the returned path is non-empty;
                        // otherwise no filter file is written.
                        if (AppMode.getMode() == 18) {
                            String rotatePath = AccountRepository.instance.processBitmap(handleBitmap);
                            if (!TextUtils.isEmpty(rotatePath)) {
                                FileUtils.copyFile(new File(rotatePath), new File(handleFilterFileName));
                            }
                        } else {
                            // Other modes apply the page's stored filter and rotation; when the
                            // filter image directory has no images yet, the filtered bitmap
                            // overwrites the handle file instead.
                            handleBitmap = processFilterBitmap(picName, handleBitmap);
                            if (StorageDirs.listHandleFilterImages() == null || StorageDirs.listHandleFilterImages().length == 0) {
                                handleFilterFileName = handleFileName;
                            }
                            BitmapUtils.saveJpeg(handleBitmap, handleFilterFileName);
                            handleBitmap.recycle();
                        }
                    } else {
                        // A changed card copy page is cut as a Replace cuts its card: fitted, keeping its
                        // shape, into the size of the card's merge picture, which the page draws.
                        String mergeFileName = new File(StorageDirs.getMergeBitmapTempDir(), picName).getAbsolutePath();
                        Bitmap handleBitmap = ImageCropUtils.fitToPictureSize(ImageCropUtils.cropFileAdjusted(pageItem.path, edgePoints, true), mergeFileName);
                        BitmapUtils.saveJpeg(handleBitmap, handleFileName);
                        Bitmap filterBitmap = processFilterBitmap(picName, handleBitmap);
                        BitmapUtils.saveJpeg(filterBitmap, handleFilterFileName);
                        BitmapUtils.saveJpeg(filterBitmap, mergeFileName);
                    }
                    // The watermark copy takes whatever the handle file holds at this point, which
                    // is the filtered image in the overwrite case above.
                    FileHelper.copyFile(new File(handleFileName), new File(handleWatermarkFileName));
                } catch (Throwable e) {
                    // a page that fails is skipped, the rest are still processed
                }
            }

            // Card copy simply finishes; mode 18 returns RESULT_OK with needRefresh; other modes
            // open PreviewActivity at the current page unless isRepair returns true.
            runOnUiThread(()->{
                ProcessDialog.close();
                if(!isFromCardCopy) {
                    if (AppMode.getMode() == 18) {
                        Intent intent = new Intent();
                        intent.putExtra("needRefresh", true);
                        setResult(RESULT_OK, intent);
                    } else {
                        if (!isRepair()) {
                            Intent intent = new Intent(App.context, PreviewActivity.class);
                            intent.putExtra("currPosition", currPosition);
                            startActivity(intent);
                        }
                    }
                }
                finish();
            });
        });
    }

    // Filter marker files are named filter_<picName>_<filterNumber>_<rotateNumber>
    Bitmap processFilterBitmap(String picName, Bitmap handleBitmap) {
        // Example: for picName a.jpg, marker filter_a.jpg_2_3 splits on underscores into filter,
        // a.jpg, 2 and 3, giving filter 2 and rotation 3; the indices assume picName contains no
        // underscore.
        String startPrefix = "filter_" + picName + "_";

        String filterNumber = "0";
        int rotateNumber = 0;
        File[] filterFiles = StorageDirs.listHandleFilterFiles();
        if (filterFiles != null && filterFiles.length > 0) {
            for (File file : filterFiles) {
                if (file.getName().startsWith(startPrefix)) {
                    filterNumber = file.getName().split("_")[2];
                    rotateNumber = Integer.parseInt(file.getName().split("_")[3]);
                    break;
                }
            }
        }

        // Filter 0, or a number outside 1 to 5, leaves the bitmap unchanged; filter 5 applies the
        // same filter as 1.
        if(!filterNumber.equals("0")) {
            if (filterNumber.equals("1")) {
                handleBitmap = ImageFilters.applyFilterOne(handleBitmap);
            } else if (filterNumber.equals("2")) {
                handleBitmap = ImageFilters.applyFilterTwo(handleBitmap);
            } else if (filterNumber.equals("3")) {
                handleBitmap = ImageFilters.applyFilterThree(handleBitmap);
            } else if (filterNumber.equals("4")) {
                handleBitmap = ImageFilters.applyFilterFour(handleBitmap);
            } else if (filterNumber.equals("5")) {
                handleBitmap = ImageFilters.applyFilterOne(handleBitmap);
            }
        }

        // Card copy pages keep their filter but skip the stored rotation.
        if(isFromCardCopy){
            return handleBitmap;
        }

        // 处理旋转信息
        int rotateDegree = (rotateNumber * 90) % 360;
        if (rotateDegree != 0) {
            Matrix m = new Matrix();
            m.postRotate(-rotateDegree);
            // Builds a new bitmap with filtering on; at 90 or 270 degrees its width and height
            // swap.
            handleBitmap = Bitmap.createBitmap(handleBitmap, 0, 0, handleBitmap.getWidth(), handleBitmap.getHeight(), m, true);
        }

        return handleBitmap;
    }

    /**
     * Returns false when the frame has no points, true when nothing was saved before, and
     * otherwise true if any corner coordinate moved by more than 0.01; for example, 0.50 to 0.508
     * is unchanged, while 0.50 to 0.52 is changed.
     */
    private boolean needHandle(EdgePoint[] oldPoints, EdgePoint[] edgePoints) {
        if (edgePoints == null) {
            return false;
        }

        if (oldPoints == null) {
            return true;
        }

        boolean changed = false;
        for (int i = 0; i < oldPoints.length; i++) {
            if (Math.abs(oldPoints[i].x - edgePoints[i].x) > 0.01 || Math.abs(oldPoints[i].y - edgePoints[i].y) > 0.01) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Pages one step or more from the centre are squashed to 0.8 height and scale linearly to full
     * height at the centre; at position -0.5 the scale is 0.8 + 0.5 * 0.2 = 0.9.
     */
    public static class MyPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE_Y = 0.8f;
        @Override
        public void transformPage(View page, float position) {
            if (position >= 1 || position <= -1) {
                page.setScaleY(MIN_SCALE_Y);
            } else {
                if (position < 0) {
                    page.setScaleY(MIN_SCALE_Y + (1 + position) * (1 - MIN_SCALE_Y));
                } else {
                    page.setScaleY(MIN_SCALE_Y + (1 - position) * (1 - MIN_SCALE_Y));
                }
            }
        }
    }

    CropPagerAdapter adapter;

    /**
     * Hands out each PageItem's pre-inflated view instead of inflating one per call;
     * instantiateItem returns that view, so isViewFromObject compares by identity.
     */
    private class CropPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final PageItem item = views.get(position);
            View view = item.view;
            CropView cropView = view.findViewById(R.id.cropImageView);
            // Memory and disk caching are off, so a file rewritten at the same path, by a rotation
            // or a retake, shows its new pixels.
            Glide.with(MultiCropActivity.this)
                    .load(new File(item.path))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(cropView.imageView);
            container.addView(view);
            // The pager re-adds a page's view each time the page comes back within one page of the
            // shown one; the frame is set only the first time, so a frame the user set is kept.
            if (item.framed) {
                return view;
            }
            item.framed = true;
            // Waits for a pre-draw in which the image view has a nonzero size, then removes itself
            // and sets the frame once; returning true lets every draw go ahead.
            cropView.imageView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            int width = cropView.imageView.getWidth();
                            int height = cropView.imageView.getHeight();
                            if (width > 0 && height > 0) {
                                cropView.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                                EdgePoint[] edgePoints = ImageCropUtils.loadPoints(item.path);
                                if (edgePoints == null) {
                                    // With no saved points the cover is refreshed instead of a
                                    // frame being set from points.
                                    cropView.refreshCover();
                                } else {
                                    // Saved corners are fractions of the image view size: in a
                                    // 600x800 view, (0.25, 0.5) becomes (150, 400).
                                    Point point1 = new Point((int) (edgePoints[0].x * width), (int) (edgePoints[0].y * height));
                                    Point point2 = new Point((int) (edgePoints[1].x * width), (int) (edgePoints[1].y * height));
                                    Point point3 = new Point((int) (edgePoints[2].x * width), (int) (edgePoints[2].y * height));
                                    Point point4 = new Point((int) (edgePoints[3].x * width), (int) (edgePoints[3].y * height));
                                    cropView.setPoints(point1, point2, point3, point4);
                                }
                            }
                            return true;
                        }
                    });
            return view;
        }
    }

    /**
     * Rebuilds every page from the source images modified after lastPicTime; new views are
     * inflated each time, so framed flags start false and frames reload from saved points.
     */
    void setPicData() {
        views.clear();

        File[] files = StorageDirs.listSrcImagesModifiedAfter(lastPicTime);
        if (files == null || files.length == 0) {
            // The pager is told the list is empty before the activity finishes.
            adapter.notifyDataSetChanged();
            finish();
            return;
        }
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                View view = View.inflate(App.context, R.layout.item_idcard_crop, null);
                PageItem item = new PageItem(view, files[i].getAbsolutePath());
                views.add(item);
            }

            if(views.size() == 0){
                finish();
                return;
            }

            // Example: deleting the last of three pages while on index 2 leaves two pages, so
            // index 2 is out of range and resets to 0.
            if (currPosition >= adapter.getCount()) {
                currPosition = 0;
            }
            // Setting the adapter again drops the old page views in favour of the new list.
            bindView.viewPager.setAdapter(adapter);
            bindView.viewPager.setCurrentItem(currPosition);

            bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());

            // With one page both arrows are grey, since neither direction can move.
            if (adapter.getCount() == 1) {
                bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
            }
        }
    }

    /**
     * Rotates the current source image 90 degrees counter-clockwise in place on a TaskRunner
     * thread, then records the extra turn in the page's filter marker.
     */
    private void clickRotateLeft(){
        TaskRunner.instance.execute(()->{
            // The page list can change before this runs, so the index is checked against its size.
            if(currPosition < views.size()){
                String picPath = views.get(currPosition).path;
                String picName = new File(picPath).getName();
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                if(bitmap != null){
                    Matrix m = new Matrix();
                    m.postRotate(-90);
                    Bitmap handleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    BitmapUtils.saveJpeg(handleBitmap, picPath);
                    handleBitmap.recycle();

                    File[] filterFiles = StorageDirs.listHandleFilterFiles();
                    if (filterFiles != null && filterFiles.length > 0) {
                        for (int i = 0; i < filterFiles.length; i++) {
                            File filterFile = filterFiles[i];
                            if (filterFile.getName().startsWith("filter_" + picName)) {
                                String[] array = filterFile.getName().split("_");
                                // Example: marker filter_a.jpg_2_1 is deleted and recreated as
                                // filter_a.jpg_2_2, so processFilterBitmap later applies one more
                                // 90-degree turn.
                                int rotateNum = Integer.parseInt(array[3]);
                                rotateNum += 1;
                                String newFileName = array[0] + "_" + array[1] + "_" + array[2] + "_" + rotateNum;
                                filterFile.delete();
                                FileHelper.recreateFile(new File(StorageDirs.getHandleFilterDir(), newFileName));
                                break;
                            }
                        }
                    }

                    runOnUiThread(()->{
                        // Resets the crop frame of the old page and drops its saved points, then
                        // rebuilds every page so the rotated file is loaded again with the default frame.
                        selectAll();
                        // The points file sits beside the image and is named from the text before
                        // the first dot plus .point, so IMG.jpg maps to IMG.point.
                        new File(new File(picPath).getParentFile(), picName.substring(0, picName.indexOf(".")) + ".point").delete();
                        setPicData();
                    });
                }
            }
        });
    }

    /**
     * Returns false in this class, so next opens the preview whenever that branch is reached.
     */
    boolean isRepair(){
        return false;
    }

    /**
     * Holds a page's reusable view and image path; framed records that the initial frame has
     * already been set up for this view.
     */
    static class PageItem {
        public View view;
        public String path;
        public boolean framed;

        public PageItem(View view, String path) {
            this.view = view;
            this.path = path;
        }
    }

    /**
     * Closes the progress dialog for either action; action_succ leads to succ, and anything else
     * leads to err.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            ProcessDialog.close();

            if (TextUtils.equals(action, "action_succ")) {
                succ();
            } else {
                err();
            }
        }
    }

    public final static String key_cardCopyChild = "cardCopyChild";
    boolean isFromCardCopy;
    int cardCopyChild;
    boolean isFromPreview;
    /**
     * Read only in onStop, where it decides whether stopping also finishes the activity.
     */
    boolean jumpPdf;
    /**
     * Cutoff passed to setPicData; only source images modified after it become pages.
     */
    long lastPicTime;
}
