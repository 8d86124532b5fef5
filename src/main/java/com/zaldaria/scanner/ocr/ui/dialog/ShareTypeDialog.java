/*
 * Lets the user pick an export format, optionally a subset of page images and a compression
 * option, and then a share target, and hands all of it to a ShareTypeCallback. The types list
 * decides which format rows appear and which one is ticked first; imgParentPath and isPicTranslate
 * decide whether thumbnails of the folder's .jpeg files are shown. The select list is shared
 * state: filled with image paths either in initView or by ImageAdapter's constructor, toggled by
 * thumbnail taps, and passed to the callback as is. Format taps go through clickShareType,
 * compression taps through changeCompress, and a rename replaces name before it is reported.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.DialogShareTypeBinding;
import com.bumptech.glide.Glide;
import com.common.base.BaseDialog;
import com.common.util.BitmapUtils;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareTypeDialog extends BaseDialog {
    private DialogShareTypeBinding binding;
    private ShareTypeCallback callback;
    /**
     * Holds format constants; the first entry is the preselected format, and a null or empty list
     * closes the dialog as soon as the view is set up.
     */
    private List<Integer> types = new ArrayList<>();

    private int shareType;

    public static final int share_type_word = 100;
    public static final int share_type_pdf = 200;
    public static final int share_type_txt = 300;
    public static final int share_type_imgs = 400;

    /**
     * The target codes 500 to 700 share their values with ShareFileDialog.
     */
    public static final int share_wx = 500;//微信
    public static final int share_qq = 600;//QQ
    public static final int share_system = 700;//系统
    public static final int share_album = 800;

    /**
     * Set by the caller; only then are the PDF size options shown and the compress flag passed on.
     */
    private boolean isShareImg2Pdf = false;
    /**
     * Folder scanned for .jpeg pages; when it is null or empty, no thumbnails are shown.
     */
    private String imgParentPath;

    private String name;

    /**
     * Starts false and changes only through the two compression icons.
     */
    boolean isCompress = false;

    private boolean isPicTranslate;

    /**
     * Absolute paths of the images to share, in the order they were added.
     */
    List<String> select = new ArrayList();

    public ShareTypeDialog() {}

    @Override
    public View getBindView() {
        binding = DialogShareTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public ShareTypeDialog(ShareTypeCallback callback, List<Integer> types, boolean isShareImg2Pdf, String imgParentPath, String name,boolean isPicTranslate) {
        this.name = name;
        this.callback = callback;
        this.types = types;
        this.isShareImg2Pdf = isShareImg2Pdf;
        this.imgParentPath = imgParentPath;
        this.isPicTranslate = isPicTranslate;
    }

    @Override
    public void initView() {


        // The return is needed because the next lines read types.get(0).
        if (types == null || types.isEmpty()) {
            dismiss();
            return;
        }
        //默认选择第一个
        shareType = types.get(0);
        clickShareType();

        binding.tvFileName.setText(name);
        //先初始化默认为隐藏
        binding.llPdf.setVisibility(View.GONE);
        binding.llDoc.setVisibility(View.GONE);
        binding.llTxt.setVisibility(View.GONE);
        binding.llImgs.setVisibility(View.GONE);
        if (types.contains(share_type_pdf)) {
            binding.llPdf.setVisibility(View.VISIBLE);
        }
        if (types.contains(share_type_word)) {
            binding.llDoc.setVisibility(View.VISIBLE);
        }
        if (types.contains(share_type_txt)) {
            binding.llTxt.setVisibility(View.VISIBLE);
        }
        if (types.contains(share_type_imgs)) {
            binding.llImgs.setVisibility(View.VISIBLE);
        }

        //默认隐藏pdf压缩选项
        binding.tvPdfSizeTitle.setVisibility(View.GONE);
        binding.rlPdfCompressContain.setVisibility(View.GONE);

        // In translate mode the thumbnail row stays hidden, yet every .jpeg in the folder is put
        // into select in sorted order, so the callback receives all pages with no way to deselect
        // any.
        if (TextUtils.isEmpty(imgParentPath) || isPicTranslate) {
            //隐藏
            binding.recyclerView.setVisibility(View.GONE);

            if(isPicTranslate){
                binding.tvPdfName.setText("PDF");

                binding.tvWordName.setText("Word");
                binding.tvTxtName.setText("文本");
                binding.tvImgName.setText("图片");

                File folder = new File(imgParentPath);
                // listFiles gives null for a missing or unreadable folder; the filter matches only
                // paths ending in the lower-case .jpeg suffix, so .jpg files are skipped.
                File[] files = folder.listFiles(file -> file.getAbsolutePath().endsWith(".jpeg"));
                StorageDirs.sortImages(files);
                if (files != null && files.length>0) {
                    for (File file : files) {
                        select.add(file.getAbsolutePath());
                    }
                }

            }


        } else {

            binding.recyclerView.setVisibility(View.VISIBLE);
            File folder = new File(imgParentPath);
            File[] files = folder.listFiles(file -> file.getAbsolutePath().endsWith(".jpeg"));
            StorageDirs.sortImages(files);
            // With no images the row is hidden and no adapter is set, so select stays empty.
            if (files == null || files.length == 0) {
                binding.recyclerView.setVisibility(View.GONE);
            } else {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.context, LinearLayoutManager.HORIZONTAL, false);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
                List<String> list = new ArrayList<>();
                for (File file : files) {
                    list.add(file.getAbsolutePath());
                }
                binding.recyclerView.setAdapter(new ImageAdapter(list));


            }
        }

    }

    /**
     * Re-encodes each .jpeg at low quality into the temp directory under the same name,
     * overwriting earlier copies, and sums the copies' sizes; for example copies of 200,000 and
     * 50,000 bytes give 250,000 bytes, shown through Formatter.formatFileSize. Each Bitmap is
     * recycled right after saving, so only one decoded image is held at a time.
     */
    private void compressFiles(File[] files) {
        // 计算压缩后的总大小
        long contentLen = 0;
        for (File file : files) {
            if (file.getName().endsWith(".jpeg")) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                File cacheFile = new File(StorageDirs.getTempDir(), file.getName());
                BitmapUtils.saveJpegLowQuality(bitmap, cacheFile.getAbsolutePath());
                bitmap.recycle(); // 记得回收Bitmap以释放内存
                contentLen+=cacheFile.length();
            }
        }

        long finalContentLen = contentLen;
        // The label update is posted to the main handler, so this method can run off the UI thread
        // while the view itself is still touched only on the UI thread.
        ScreenUtils.instance.getMainHandler().post(() -> {
            binding.tvCompressSize.setText(Formatter.formatFileSize(App.context, finalContentLen));
        });

    }


    /**
     * Works like a pair of radio buttons: exactly one of the two icons shows the pressed state,
     * chosen by isCompress.
     */
    void changeCompress() {
        if (isCompress) {
            binding.ivChooseOrigin.setImageResource(R.drawable.choose_btn_survey_default);
            binding.ivChooseCompress.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            binding.ivChooseOrigin.setImageResource(R.drawable.choose_btn_survey_press);
            binding.ivChooseCompress.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    @Override
    public void initListener() {
        binding.rlRoot.setOnClickListener(v -> dismiss());

        binding.tvCancel.setOnClickListener(v -> dismiss());

        binding.ivChooseCompress.setOnClickListener(v -> {
            isCompress = true;
            changeCompress();
        });

        binding.ivChooseOrigin.setOnClickListener(v -> {
            isCompress = false;
            changeCompress();
        });

        binding.ivRename.setOnClickListener(v -> {
            // The rename callback updates both the label and the name field, so a later share
            // reports the new name.
            new RenameDialog(binding.tvFileName.getText().toString().trim(),name -> {
                binding.tvFileName.setText(name);
                this.name = name;
            })
                    .show(getChildFragmentManager(), "");
        });


        //选择文件类型
        binding.llTxt.setOnClickListener(v -> {
            shareType = share_type_txt;
            clickShareType();
        });
        binding.llPdf.setOnClickListener(v -> {
            shareType = share_type_pdf;
            clickShareType();
        });
        binding.llDoc.setOnClickListener(v -> {
            shareType = share_type_word;
            clickShareType();
        });
        binding.llImgs.setOnClickListener(v -> {
            shareType = share_type_imgs;
            clickShareType();
        });

        //选择分享方式
        binding.llWx.setOnClickListener(v -> {
            // select is passed as the same list the adapter toggles, and isCompress keeps its
            // value when the format is changed afterwards.
            callback.type(name, shareType,share_wx,isShareImg2Pdf && isCompress,select);
            dismiss();
        });

        binding.llQQ.setOnClickListener(v -> {
            callback.type(name,shareType, share_qq, isShareImg2Pdf && isCompress,select);
            dismiss();
        });

        binding.llSystem.setOnClickListener(v -> {
            callback.type(name,shareType, share_system, isShareImg2Pdf && isCompress,select);
            dismiss();
        });

    }

    /**
     * Ticks the icon for shareType and clears the other three; the compression options show only
     * for PDF, and a value outside the four format constants changes nothing.
     */
    void clickShareType() {
        if (shareType == share_type_pdf) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_press_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_default_new);

            if (isShareImg2Pdf) {
                binding.tvPdfSizeTitle.setVisibility(View.VISIBLE);
                binding.rlPdfCompressContain.setVisibility(View.VISIBLE);
            } else {
                binding.tvPdfSizeTitle.setVisibility(View.GONE);
                binding.rlPdfCompressContain.setVisibility(View.GONE);
            }
        } else if (shareType == share_type_word) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_press_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_default_new);

            binding.tvPdfSizeTitle.setVisibility(View.GONE);
            binding.rlPdfCompressContain.setVisibility(View.GONE);
        } else if (shareType == share_type_txt) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_press_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_default_new);

            binding.tvPdfSizeTitle.setVisibility(View.GONE);
            binding.rlPdfCompressContain.setVisibility(View.GONE);
        } else if (shareType == share_type_imgs) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_press_new);

            binding.tvPdfSizeTitle.setVisibility(View.GONE);
            binding.rlPdfCompressContain.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the thumbnail and tick views of one item_share_img row.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private ImageView tick;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivImg);
            tick = itemView.findViewById(R.id.ivTick);
        }
    }

    /**
     * paths gives the display order, while selection lives in the dialog's select list rather than
     * in the adapter, so ticks survive rebinding.
     */
    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<String> paths;

        public ImageAdapter(List<String> paths) {
            this.paths = paths;

            // Every path is added here, so all images start ticked.
            select.addAll(paths);

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_share_img, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            String path = paths.get(position);
            Glide.with(App.context)
                    .load(new File(path))
                    .into(imageViewHolder.thumbnail);

            // The tick follows membership in select, compared by string equality.
            if (select.contains(path)) {
                //选中
                imageViewHolder.tick.setImageResource(R.drawable.tick_icon_share_press);
            } else {
                //未选中
                imageViewHolder.tick.setImageResource(R.drawable.tick_icon_share_default);
            }
            imageViewHolder.thumbnail.setOnClickListener(v -> {
                //点击
                toggleSelect(path, v);
            });
        }

        /**
         * remove with a String drops the first equal path; notifyDataSetChanged then rebinds every
         * row, which redraws this row's tick.
         */
        private void toggleSelect(String path, View v) {
            if (select.contains(path)) {
                //取消选中
                select.remove(path);
            } else {
                //选中
                select.add(path);
            }
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return paths == null ? 0 : paths.size();
        }
    }

    /**
     * shareType is a format constant, shareWay a share-target constant, and select the ticked
     * image paths.
     */
    public interface ShareTypeCallback {
        void type(String name, int shareType,int shareWay, boolean isCompressImgs, List<String> select);
    }

}
