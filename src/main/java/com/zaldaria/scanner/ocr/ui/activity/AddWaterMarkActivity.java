/*
 * Builds one pager page for each source picture, decodes every picture once at preview size, and
 * redraws the watermark whenever the colour, opacity, size or shown page changes. drawWater is the
 * only renderer, used both for the previews and for the full-size pictures written on save.
 * Because the text scales with each picture's width, the saved result matches the preview. Save
 * runs on a worker thread behind a progress dialog and goes back to the UI thread to close the
 * dialog.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.databinding.ActivityWaterMarkPreviewBinding;
import com.zaldaria.scanner.ocr.databinding.ItemWaterMarkBinding;
import com.common.base.MyBaseActivity;
import com.common.config.TaskRunner;
import com.common.dialog.ProcessDialog;
import com.common.util.BitmapUtils;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Watermark for the card copies: the text key_water_name laid over every picture of key_src_paths
 * in rows across it, with the chosen colour, opacity and size. Saving writes the marked copies under
 * the same names into key_dst_paths and leaves the "water" marker among the handle files.
 */
public class AddWaterMarkActivity extends MyBaseActivity {

    /**
     * The index in this array matches the swatch's child index in llColorContain, which showColors
     * relies on; the first entry is the starting colour.
     */
    private static final int[] COLORS = {
            Color.rgb(153, 153, 153), Color.BLACK, Color.WHITE, Color.rgb(230, 57, 53), Color.rgb(61, 123, 255)
    };
    // the preview pictures are drawn at most this wide or high
    private static final int PREVIEW_SIDE = 1080;

    private ActivityWaterMarkPreviewBinding binding;

    private String waterName;
    /**
     * Starts empty, so a missing extra gives zero pages instead of a null list.
     */
    private List<String> srcPaths = new ArrayList<>();
    private String dstDir;

    private int color = COLORS[0];
    // 0-100 from the two sliders
    private int alpha = 50;
    private int size = 50;

    /**
     * pageViews and previews are filled together in initView, so index i refers to the same
     * picture in both lists.
     */
    private final List<ItemWaterMarkBinding> pageViews = new ArrayList<>();
    // the pictures decoded once at preview size
    private final List<Bitmap> previews = new ArrayList<>();

    @Override
    public View getBindView() {
        binding = ActivityWaterMarkPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        waterName = getIntent().getStringExtra("key_water_name");
        if (waterName == null) {
            // With an empty name, drawWater returns a plain copy with no text.
            waterName = "";
        }
        ArrayList<String> paths = getIntent().getStringArrayListExtra("key_src_paths");
        if (paths != null) {
            srcPaths = paths;
        }
        // When this extra is missing, save closes the screen without writing anything.
        dstDir = getIntent().getStringExtra("key_dst_paths");
    }

    @Override
    public void initView() {
        binding.tvName.setText(waterName);
        for (int i = 0; i < srcPaths.size(); i++) {
            ItemWaterMarkBinding page = ItemWaterMarkBinding.inflate(getLayoutInflater());
            // The mark is drawn into ivImg's bitmap, so this separate view stays hidden.
            page.ivWater.setVisibility(View.GONE);
            pageViews.add(page);
            // A picture that fails to decode leaves a null here, and refreshPages then leaves its
            // page blank.
            previews.add(BitmapUtils.decodeFileMaxSide(srcPaths.get(i), PREVIEW_SIDE));
        }
        binding.viewPager.setAdapter(new WaterPagerAdapter());
        initColors();
        showNumber();
        showPercents();
        // The first draw happens here, once the pager, colours and labels are ready.
        refreshPages();
    }

    private void initColors() {
        binding.llColorContain.removeAllViews();
        // Each swatch is a 28dp circle with a 1dp light-grey ring around it.
        int side = ScreenUtils.dp2px(28);
        for (int c : COLORS) {
            View swatch = new View(this);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(c);
            circle.setStroke(ScreenUtils.dp2px(1), Color.LTGRAY);
            swatch.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.setMargins(ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(8), 0);
            binding.llColorContain.addView(swatch, params);
            swatch.setOnClickListener(v -> {
                // Each lambda captures its own c, so a tap sets that swatch's colour.
                color = c;
                showColors();
                refreshPages();
            });
        }
        showColors();
    }

    private void showColors() {
        // Relies on child i being the swatch for COLORS[i], which holds because initColors adds
        // them in array order.
        for (int i = 0; i < binding.llColorContain.getChildCount(); i++) {
            View swatch = binding.llColorContain.getChildAt(i);
            boolean chosen = COLORS[i] == color;
            swatch.setScaleX(chosen ? 1.25f : 1f);
            swatch.setScaleY(chosen ? 1.25f : 1f);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivLeft.setOnClickListener(v -> {
            int current = binding.viewPager.getCurrentItem();
            // The arrows stop at the first and last page; they do not wrap around.
            if (current > 0) {
                binding.viewPager.setCurrentItem(current - 1);
            }
        });
        binding.ivRight.setOnClickListener(v -> {
            int current = binding.viewPager.getCurrentItem();
            if (current < srcPaths.size() - 1) {
                binding.viewPager.setCurrentItem(current + 1);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber();
                // The redraw follows the page change, because only the previous page and its
                // neighbours were drawn with the current settings.
                refreshPages();
            }
        });
        binding.progressAlpha.setListener(progress -> {
            alpha = progress;
            showPercents();
            refreshPages();
        });
        binding.progressSize.setListener(progress -> {
            size = progress;
            showPercents();
            refreshPages();
        });
        binding.tvSave.setOnClickListener(v -> save());
    }

    private void showNumber() {
        binding.tvNumber.setText((binding.viewPager.getCurrentItem() + 1) + "/" + srcPaths.size());
    }

    private void showPercents() {
        binding.tvAlphaPercent.setText(alpha + "%");
        binding.tvSizePercent.setText(size + "%");
    }

    /** Redraws the page shown and its neighbours (the pages the pager keeps). */
    private void refreshPages() {
        int current = binding.viewPager.getCurrentItem();
        // With 5 pages and item 0 shown, pages 0 and 1 are drawn; with item 4, pages 3 and 4. With
        // no pages the loop does not run. Pages further away keep their older drawing until they
        // are reached.
        for (int i = Math.max(0, current - 1); i <= Math.min(pageViews.size() - 1, current + 1); i++) {
            Bitmap preview = previews.get(i);
            if (preview != null) {
                // Each call draws onto a fresh copy of the stored preview, so marks never stack on
                // top of earlier ones.
                pageViews.get(i).ivImg.setImageBitmap(drawWater(preview));
            }
        }
    }

    /**
     * A copy of the picture with the text in rows over it, turned by -30 degrees; the text height
     * is 2% to 10% of the picture width by the size slider.
     */
    private Bitmap drawWater(Bitmap src) {
        // Draws on a mutable ARGB copy, so the source, which may be a stored preview, is never
        // changed.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (waterName.isEmpty()) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Maps the 0-100 slider to the paint's 0-255 alpha: 50 gives round(127.5) = 128.
        paint.setAlpha(Math.round(alpha * 255 / 100f));
        // For a picture 1000 px wide, size 50 gives 1000 * (0.02 + 0.04) = 60 px; size 0 gives 20
        // px and size 100 gives 100 px.
        paint.setTextSize(result.getWidth() * (0.02f + 0.08f * size / 100f));
        float textWidth = paint.measureText(waterName);
        // Columns are 1.6 text widths apart and rows are four text heights apart.
        float stepX = textWidth * 1.6f;
        float stepY = paint.getTextSize() * 4f;
        // rows cover the diagonal of the picture so the turned text reaches every corner
        float diagonal = (float) Math.hypot(result.getWidth(), result.getHeight());
        canvas.save();
        canvas.rotate(-30, result.getWidth() / 2f, result.getHeight() / 2f);
        // The grid spans a square as wide as the diagonal, centred on the picture. For a 300x400
        // picture the diagonal is 500, so y runs from -50 to 450 and x from -100 to 400 before the
        // rotation.
        for (float y = (result.getHeight() - diagonal) / 2; y < (result.getHeight() + diagonal) / 2; y += stepY) {
            for (float x = (result.getWidth() - diagonal) / 2; x < (result.getWidth() + diagonal) / 2; x += stepX) {
                canvas.drawText(waterName, x, y, paint);
            }
        }
        canvas.restore();
        return result;
    }

    private void save() {
        // With no target folder or no pictures there is nothing to write, so the screen just
        // closes.
        if (dstDir == null || srcPaths.isEmpty()) {
            finish();
            return;
        }
        ProcessDialog.show(this);
        TaskRunner.execute(() -> {
            boolean succ = true;
            File dir = new File(dstDir);
            dir.mkdirs();
            for (String path : srcPaths) {
                // Decodes at full size here, not the preview, so the written copies keep the
                // source resolution.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null
                        || !BitmapUtils.saveJpeg(drawWater(bitmap), new File(dir, new File(path).getName()).getAbsolutePath())) {
                    // A failed picture does not stop the loop: the rest are still written, and
                    // only the marker is left out.
                    succ = false;
                }
            }
            if (succ) {
                try {
                    // tells the card copy preview that the pictures carry a watermark
                    new File(StorageDirs.getHandleDir(), "water").createNewFile();
                } catch (IOException e) {
                    // Failing to create the marker counts as a failed save, so the screen stays
                    // open.
                    succ = false;
                }
            }
            boolean finalSucc = succ;
            runOnUiThread(() -> {
                ProcessDialog.close();
                if (finalSucc) {
                    finish();
                } else {
                    // On failure the screen stays open, so the user can save again.
                    ToastUtils.show("保存失败");
                }
            });
        });
    }

    /**
     * Serves the prebuilt page views; pages are never recreated, only moved into and out of the
     * pager.
     */
    private class WaterPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pageViews.get(position).getRoot();
            // A view that still has a parent is detached first, because addView throws for a view
            // that already has one.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
