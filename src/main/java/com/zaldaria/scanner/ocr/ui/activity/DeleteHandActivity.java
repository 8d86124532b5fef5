/*
 * Lets the user erase or paint over the image passed in the "path" extra, using a custom drawing
 * view, and returns the edited copy. Brush size buttons 1–6, six color swatches and the
 * erase/paint toggle all feed settings into that view, and the undo button steps back through the
 * view's history. The image is loaded only after its container has a measured size, so it can be
 * cropped to fit exactly. Saving copies the view's result file into the edit image directory and
 * returns its path with RESULT_OK.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivityDeleteHandBinding;
import com.zaldaria.scanner.ocr.util.BitmapPixels;
import com.zaldaria.scanner.ocr.util.ColorText;
import com.common.base.MyBaseActivity;
import com.common.util.BitmapUtils;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

/**
 * 手动清除
 */
public class DeleteHandActivity  extends MyBaseActivity {

    private String imgPath = "";
    private ActivityDeleteHandBinding binding;
    /**
     * True for erase mode and false for paint; selectSize reads it to choose the stroke width.
     */
    private boolean isDelete = true;
    /**
     * Last chosen brush size index, 1 to 6, kept so switching mode can recompute the width; it
     * starts at 3 to match initView.
     */
    private int currIndex = 3;

    @Override
    public View getBindView() {
        binding = ActivityDeleteHandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        super.initParams();
        imgPath = getIntent().getStringExtra("path");
    }

    @Override
    public void initView() {
        super.initView();
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText("");
        binding.title.tvTitle.setText("");

        // Sets both defaults before initData; the color chosen here is replaced by the image's
        // dominant color once layout completes.
        selectSize(3);
        selectColor(1);
        initData();
        // Applies erase mode to the view and, through selectSize, sets the eraser width for size
        // 3.
        clickFunc(isDelete);
        MyEvent.trackEvent("hd_remove_page_show");
    }

    @Override
    public boolean noCutScreen() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.title.ivClose.setOnClickListener(v->{
            finish();
        });
        binding.rl1.setOnClickListener(v->{
            selectSize(1);
        });
        binding.rl2.setOnClickListener(v->{
            selectSize(2);
        });
        binding.rl3.setOnClickListener(v->{
            selectSize(3);
        });
        binding.rl4.setOnClickListener(v->{
            selectSize(4);
        });
        binding.rl5.setOnClickListener(v->{
            selectSize(5);
        });
        binding.rl6.setOnClickListener(v->{
            selectSize(6);
        });

        binding.rlColor1.setOnClickListener(v->{
            selectColor(1);
        });
        binding.rlColor2.setOnClickListener(v->{
            selectColor(2);
        });
        binding.rlColor3.setOnClickListener(v->{
            selectColor(3);
        });

        binding.rlColor4.setOnClickListener(v->{
            selectColor(4);
        });
        binding.rlColor5.setOnClickListener(v->{
            selectColor(5);
        });
        binding.rlColor6.setOnClickListener(v->{
            selectColor(6);
        });

        binding.rlClear.setOnClickListener(v->{
            clickFunc(true);
        });
        binding.rlPaint.setOnClickListener(v->{
            clickFunc(false);
        });

        binding.rlRevoke.setOnClickListener(v->{
            revoke();
        });
        // Each time the view fires its up listener, the undo button's enabled look is refreshed.
        binding.ivImg.setUpListener(() -> {
            changePre();
        });

        binding.title.tvRight.setOnClickListener(v->{
            save();
        });
    }

    private void clickFunc(boolean isDelete) {
        if (isDelete) {
            MyEvent.trackEvent("hd_user_choose_remove");
        } else {
            MyEvent.trackEvent("hd_user_choose_mark");
        }
        binding.ivClear.setImageResource(isDelete ? R.drawable.clear_icon_takephoto_press : R.drawable.clear_icon_takephoto_default);
        binding.tvClear.setTextColor(isDelete ? ColorText.parse("") : ColorText.parse(""));
        binding.ivPaint.setImageResource(isDelete ? R.drawable.paint_icon_takephoto_default : R.drawable.paint_icon_takephoto_press);
        binding.tvPaint.setTextColor(isDelete ? ColorText.parse("") : ColorText.parse(""));
        // The drawing view takes mode 1 for erasing and mode 0 for painting.
        binding.ivImg.setMode(isDelete ? 1 : 0);
        this.isDelete = isDelete;
        // The current size is applied again because the two modes map the same index to different
        // widths.
        selectSize(currIndex);
    }

    private void revoke() {
        // Undo steps back only when the view reports earlier history; the button state is
        // refreshed either way.
        if (binding.ivImg.isHavePre()) binding.ivImg.pre();
        changePre();
    }

    private void changePre() {
        boolean havePre = binding.ivImg.isHavePre();
        // The undo button shows its disabled icon once no history is left.
        binding.ivRevoke.setImageResource(havePre ? R.drawable.revoke_icon_takephoto_default : R.drawable.revoke_icon_takephoto_disable);
        binding.tvRevoke.setTextColor(ColorText.parse(havePre ? "" : ""));
    }


    private void selectSize(int index){
        this.currIndex = index;
        binding.iv1.setImageResource(index == 1 ? R.drawable.brush1_icon_takephoto_press : R.drawable.brush1_icon_takephoto_default);
        binding.iv2.setImageResource(index == 2 ? R.drawable.brush2_icon_takephoto_press : R.drawable.brush2_icon_takephoto_default);
        binding.iv3.setImageResource(index == 3 ? R.drawable.brush3_icon_takephoto_press : R.drawable.brush3_icon_takephoto_default);
        binding.iv4.setImageResource(index == 4 ? R.drawable.brush4_icon_takephoto_press : R.drawable.brush4_icon_takephoto_default);
        binding.iv5.setImageResource(index == 5 ? R.drawable.brush5_icon_takephoto_press : R.drawable.brush5_icon_takephoto_default);
        binding.iv6.setImageResource(index == 6 ? R.drawable.brush6_icon_takephoto_press : R.drawable.brush6_icon_takephoto_default);
        // the eraser uses a wider stroke than the brush
        int size = isDelete ? 10 + index * 3 : index;
        binding.ivImg.setLineWidth(ScreenUtils.dp2px(size));
    }

    private void selectColor(int index) {
        binding.ivColor1Select.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        binding.ivColor2Select.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        binding.ivColor3Select.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        binding.ivColor4Select.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        binding.ivColor5Select.setVisibility(index == 5 ? View.VISIBLE : View.GONE);
        binding.ivColor6Select.setVisibility(index == 6 ? View.VISIBLE : View.GONE);
        // Any index outside 1–6 falls back to black, the same as index 1.
        if (index == 1) {
            binding.ivImg.setColor(Color.BLACK);
        } else if (index == 2) {
            binding.ivImg.setColor(ColorText.parse(""));
        } else if (index == 3) {
            binding.ivImg.setColor(ColorText.parse(""));
        } else if (index == 4) {
            binding.ivImg.setColor(ColorText.parse(""));
        } else if (index == 5) {
            binding.ivImg.setColor(ColorText.parse(""));
        } else if (index == 6) {
            binding.ivImg.setColor(ColorText.parse(""));
        }else{
            binding.ivImg.setColor(Color.BLACK);
        }
    }

    private void initData(){
        binding.rlContain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout can report zero width on early passes, so the listener stays until a real
                // width arrives and then removes itself; the setup runs once.
                if (binding.rlContain.getWidth() > 0) {
                    binding.rlContain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    // The dominant color comes from the full decoded image before cropping and
                    // becomes both the view's max color and its starting color.
                    int color = BitmapPixels.dominantColor(bitmap);
                    StorageDirs.getDeleteHandDir(true);
                    // The bitmap is center-cropped to exactly the container size, and setOutSize
                    // gives the view the same dimensions.
                    bitmap = BitmapUtils.centerCrop(bitmap, binding.rlContain.getWidth(), binding.rlContain.getHeight());
                    binding.ivImg.setOutSize(binding.rlContain.getWidth(), binding.rlContain.getHeight());
                    // The view also keeps the input path, which save() compares against the view's
                    // result path.
                    binding.ivImg.setFilePath(imgPath);
                    binding.ivImg.setMaxColor(color);
                    binding.ivImg.setColor(color);
                    binding.ivImg.setImageBitmap(bitmap);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.ivImg.clear();
    }

    private void save(){
        MyEvent.trackEvent("hd_user_save_remove_result");
        String path =  binding.ivImg.getResultPath();
        // A result path equal to the input means the view produced no new file, so the screen
        // closes without setting a result.
        if(path.equals(imgPath)){
            finish();
            ToastUtils.show("");
            return;
        }
        File file = new File(path);
        // Random UUID names keep each saved edit from overwriting an earlier one in the edit image
        // directory.
        File destFile = new File(StorageDirs.getEditImageDir(), UUID.randomUUID().toString() + ".jpeg");
        try {
            FileUtils.copyFile(file, destFile);
            ToastUtils.show("");
            Intent intent = new Intent();
            // Callers receive needRefresh and the new file's path; if the copy fails, the screen
            // stays open and shows a toast instead.
            intent.putExtra("needRefresh", true);
            intent.putExtra("path", destFile.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("");
        }

    }
}
