/*
 * Shows the processed page images of the current scan as a two-column grid or a one-column list,
 * and lets the user print, share, edit, preview, save or delete them. refreshData rereads the
 * image directory on each resume and after every layout or delete change. It rebuilds allData and
 * the parallel select list so that index i in both refers to the same image. Both adapters read
 * the activity's isDeleteMode flag and select list directly, so each change to either is followed
 * by notifyDataSetChanged on whichever adapter the RecyclerView holds. Back and the close button
 * first leave drag-sort mode, then delete mode, and only then go home.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivityPdfBinding;
import com.zaldaria.scanner.ocr.ui.dialog.DeleteConfirmDialog;
import com.zaldaria.scanner.ocr.ui.dialog.RateDialog;
import com.zaldaria.scanner.ocr.ui.dialog.Save2AlbumDialog;
import com.zaldaria.scanner.ocr.util.ImageCropUtils;
import com.zaldaria.scanner.ocr.util.PdfPrinter;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.base.MyBaseActivity;
import com.common.config.AppConfig;
import com.common.config.AppConfig2;
import com.common.config.AppMode;
import com.common.config.TaskRunner;
import com.common.dialog.ProcessDialog;
import com.common.util.PdfBuilder;
import com.common.util.ScreenUtils;
import com.common.util.MyEvent;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PdfImgResultActivity extends MyBaseActivity {

    /**
     * Intent extra key that getBindView reads into needAnim, defaulting to false when absent.
     */
    public static final String key_need_anim = "need_anim";
    ActivityPdfBinding bindView;
    boolean needAnim;
    GridAdapter gridAdapter;
    ListAdapter listAdapter;

    /**
     * Absolute paths of the listed images. refreshData replaces this list with a new one and hands
     * it to the active adapter, so the adapter and the activity share the same instance.
     */
    List<String> allData;
    /**
     * Holds one flag per allData entry at the same index. refreshData clears it and refills it
     * with false, so any refresh drops the current selection.
     */
    List<Boolean> select = new ArrayList<>();

    /**
     * Chooses the watermarked image directory over the filtered one, for listing, printing and
     * sharing alike.
     */
    boolean isHaveWater = false; // pdf是否带水印

    /**
     * While true, both adapters show tick marks, and tapping an item toggles its flag in select
     * instead of opening the preview.
     */
    boolean isDeleteMode;
    /**
     * While set, back and the close button only leave this mode and restore the default title;
     * they do not close the screen.
     */
    boolean isDragSort; // 拖动排序模式

    @Override
    public View getBindView() {
        needAnim = getIntent().getBooleanExtra(key_need_anim, false);
        bindView = ActivityPdfBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        bindView.tvTitle.setText(ScreenUtils.getDefaultTitle());

        gridAdapter = new GridAdapter();
        listAdapter = new ListAdapter();

        // The print icon keeps its red dot until the print button has recorded a click through
        // markPrintClicked.
        if (AppConfig2.TimeSync.isPrintClicked()) {
            bindView.ivPrint.setImageResource(R.drawable.print_icon_default);
        } else {
            bindView.ivPrint.setImageResource(R.drawable.print_icon_redpoint);
        }

        if (RateDialog.canShow()) { // 弹窗
            // Posted one second later. isStateSaved is checked first because showing a
            // DialogFragment after the activity state is saved throws IllegalStateException.
            ScreenUtils.MainThread.getHandler().postDelayed(() -> {
                if (!getSupportFragmentManager().isStateSaved()) new RateDialog().show(getSupportFragmentManager(), "");
            }, 1000L);
        }

        if (AppMode.getMode() == 1) {
            MyEvent.trackEvent("filescan_scan_file_result_show");
        } else if (AppMode.getMode() == 4) { // 1:扫描 4:图转pdf
            MyEvent.trackEvent("pic_pdf_scan_file_result_show");
        }
    }

    /**
     * Installs a new layout manager on each call; the rest of the class tells the current style
     * apart only by whether that manager is a GridLayoutManager.
     */
    private void listShow() {
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        bindView.recyclerView.setAdapter(listAdapter);
    }

    private void gridShow() {
        bindView.recyclerView.setLayoutManager(new GridLayoutManager(App.context, 2));
        bindView.recyclerView.setAdapter(gridAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the system never finishes the activity on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDragSort) { // 拖动模式，返回切出来
                isDragSort = false;
                bindView.tvTitle.setText(ScreenUtils.getDefaultTitle());
            } else {
                close();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves delete mode by showing the edit and share buttons again and redrawing the active
     * adapter so the ticks disappear; outside delete mode it sends the user home.
     */
    void close() {
        if (isDeleteMode) { // 删除模式 返回，退出删除模式
            isDeleteMode = false;
            bindView.rlEdit.setVisibility(View.VISIBLE);
            bindView.rlShare.setVisibility(View.VISIBLE);
            // The adapter to redraw is picked by the attached layout manager, since only that
            // adapter is on screen.
            if(!(bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                listAdapter.notifyDataSetChanged();
            }else {
                gridAdapter.notifyDataSetChanged();
            }
        } else {
            MainActivity.Companion.goHome();
        }
    }

    @Override
    public void initListener() {
        // The new style is saved through AppConfig2, and the icon then shows the other style.
        // refreshData installs the matching layout manager and adapter.
        bindView.ivShowType.setOnClickListener(v -> { // 更换列表样式
            if (AppConfig2.TimeSync.isGridShow()) { // 当前为网格
                AppConfig2.TimeSync.setGridShow(false);
                bindView.ivShowType.setImageResource(R.drawable.tiled_icon_press);
            } else {
                AppConfig2.TimeSync.setGridShow(true);
                bindView.ivShowType.setImageResource(R.drawable.list_icon_press);
            }
            refreshData();
        });

        bindView.tvSelectAll.setOnClickListener(v -> { // 全选、反选
            // If any image is unselected, all are selected; otherwise all are cleared. For
            // example, [true, false, true] becomes all true and [true, true] becomes all false; an
            // empty list goes through the clearing branch.
            if (select.contains(false)) {
                for (int i = 0; i < select.size(); i++) {
                    select.set(i, true);
                }
                bindView.tvSelectAll.setText("");
            } else {
                for (int i = 0; i < select.size(); i++) {
                    select.set(i, false);
                }
                bindView.tvSelectAll.setText("");
            }
            if(!(bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                listAdapter.notifyDataSetChanged();
            }else {
                gridAdapter.notifyDataSetChanged();
            }
        });

        bindView.ivClose.setOnClickListener(v -> { // 关闭
            if (isDragSort) { // 拖动模式，返回切出来
                isDragSort = false;
                bindView.tvTitle.setText(ScreenUtils.getDefaultTitle());
            } else {
                close();
            }
        });

        bindView.rlAdd.setOnClickListener(v -> { // 添加
        });
        bindView.rlPrint.setOnClickListener(v -> { // 打印出来PDF
            AppConfig2.TimeSync.markPrintClicked(); // 点击了打印 红点消失

            ProcessDialog.show(this, "");
            // A random UUID name gives each print its own temp file; the exists check only removes
            // a file that already has that name.
            File pdfFile = new File(StorageDirs.getTempDir(), UUID.randomUUID() + ".pdf");
            if (pdfFile.exists()) {
                pdfFile.delete();
            }

            File[] imgFiles;
            if (isHaveWater) {
                imgFiles = StorageDirs.listHandleWaterImages();
            } else {
                imgFiles = StorageDirs.listHandleFilterImages();
            }
            // A null or empty listing leaves imgList empty, and it is still passed to createPdf.
            List<String> imgList = new ArrayList<>();
            if (imgFiles != null && imgFiles.length > 0) {
                for (File imgFile : imgFiles) {
                    imgList.add(imgFile.getAbsolutePath());
                }
            }

            // the PDF is built off the main thread, so the progress dialog shows meanwhile
            TaskRunner.INSTANCE.execute(() -> {
                // Runs on the TaskRunner thread. The outcome goes back through runOnUiThread
                // because printing and closing the dialog touch the UI, and the dialog closes
                // whether or not the PDF was built.
                boolean isOk = PdfBuilder.createPdf(imgList, pdfFile.getAbsolutePath(), false);
                runOnUiThread(() -> {
                    if (isOk) {
                        PdfPrinter.printPdf(this, pdfFile.getAbsolutePath());
                    }
                    ProcessDialog.close();
                });
            });
        });
        bindView.rlEdit.setOnClickListener(v -> { // 编辑
            if (AppMode.getMode() == 1) {
                MyEvent.trackEvent("filescan_user_choose_keep");
            } else if (AppMode.getMode() == 4) {
                MyEvent.trackEvent("pic_pdf_user_choose_keep");
            }
            // Opens the preview without a currPosition extra, unlike a tap on an item.
            startActivity(new Intent(App.context, PreviewActivity.class));
        });
        bindView.rlShare.setOnClickListener(v -> { // 分享
            if (AppMode.getMode() == 1) {
                MyEvent.trackEvent("filescan_user_click_share");
            } else if (AppMode.getMode() == 4) {
                MyEvent.trackEvent("pic_pdf_user_click_share");
            }
            share();
        });
        bindView.rlDelete.setOnClickListener(v -> { // 删除
            // Works in two steps: the first tap only enters delete mode, and a tap while in delete
            // mode asks for confirmation of the selected images.
            if (isDeleteMode) { // 删除模式
                new DeleteConfirmDialog(new DeleteConfirmDialog.DeleteListener() {
                    @Override
                    public void cancel() {
                        // 取消删除
                        isDeleteMode = false;
                        refreshData();
                        bindView.ivShowType.setVisibility(View.VISIBLE);
                        bindView.tvSelectAll.setVisibility(View.GONE);
                    }

                    @Override
                    public void confirm() {
                        // 确定删除
                        for (int i = 0; i < select.size(); i++) {
                            if (select.get(i)) {
                                // The bound check keeps the index inside allData if the two lists
                                // differ in length. Deletion goes by file name, so with select
                                // [false, true] only the second file's name is passed to
                                // deleteCachedFiles.
                                if (i < allData.size()) {
                                    // 某一张图片选中，执行删除功能
                                    ImageCropUtils.deleteCachedFiles(new File(allData.get(i)).getName());
                                }
                            }
                        }
                        isDeleteMode = false;
                        // Rereading the directory shrinks allData and select to the files that
                        // remain, and resets every flag to false.
                        refreshData();
                        bindView.ivShowType.setVisibility(View.VISIBLE);
                        bindView.tvSelectAll.setVisibility(View.GONE);
                    }
                }).show(getSupportFragmentManager(), "");
            } else { // 进入删除模式
                isDeleteMode = true;
                bindView.ivShowType.setVisibility(View.GONE);
                bindView.tvSelectAll.setVisibility(View.VISIBLE);
                // Redraws the active adapter so every row shows its unticked box at once.
                if(bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    gridAdapter.notifyDataSetChanged();
                }else {
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    void share() {
        // Shares the whole current image directory rather than the selected images; the two type
        // codes are passed to ShareUtils as they stand.
        String handleDir = isHaveWater ? StorageDirs.getHandleWaterDir().getAbsolutePath() : StorageDirs.getHandleFilterDir().getAbsolutePath();
        List<Integer> showShareTypes = new ArrayList<>();
        showShareTypes.add(200);
        showShareTypes.add(400);
        ShareUtils.showShareDialogWithOptions(this, false, "", handleDir, showShareTypes, true, AppConfig.sourceFolder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads on every return to this screen, so images added, edited or removed while another
        // screen was on top show up here.
        refreshData();
    }

    void refreshData() {
        File[] imgFiles;
        if (isHaveWater) {
            imgFiles = StorageDirs.listHandleWaterImages();
        } else {
            imgFiles = StorageDirs.listHandleFilterImages();
        }

        // A null listing leaves the previous allData, select and adapter contents untouched.
        if (imgFiles != null) {
            allData = new ArrayList<>();
            // 选中状态与当前图片一一对应
            select.clear();

            for (File imgFile : imgFiles) {
                allData.add(imgFile.getAbsolutePath());
                select.add(false);
            }

            if (AppConfig2.TimeSync.isGridShow()) { // 网格
                gridShow();
            } else {
                listShow();
            }

            // Only the adapter matching the manager just installed gets the new list; the other
            // keeps whatever list it had before.
            if(bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                gridAdapter.setItems(allData);
            }else {
                listAdapter.setItems(allData);
            }
        }
    }

    /**
     * Shows one row per image path, with a 1-based page number and, in delete mode, a tick that
     * reflects select.
     */
    class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<String> items;

        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PdfItemViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_list, viewGroup, false));
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            PdfItemViewHolder holder = (PdfItemViewHolder) viewHolder;
            String filePath = items.get(i);
            // Memory and disk caching are both turned off, so each bind reloads the file, and an
            // image rewritten under the same path shows its new content.
            Glide.with(PdfImgResultActivity.this).load(new File(filePath))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.image);

            holder.num.setText((i + 1) + "");

            if (isDeleteMode) {
                holder.tick.setVisibility(View.VISIBLE);
                // Assumes select has an entry for every item, which holds because refreshData
                // fills both lists in the same loop.
                if (select.get(i)) {
                    holder.tick.setImageResource(R.drawable.tick_icon_home_press_new);
                } else {
                    holder.tick.setImageResource(R.drawable.tick_icon_home_default_new);
                }
            } else {
                holder.tick.setVisibility(View.GONE);
            }

            // The listener captures the bind position i. Every change in this class calls
            // notifyDataSetChanged, which rebinds all rows, so the captured positions stay
            // current.
            holder.rootLayout.setOnClickListener(v -> onItemClick(i, v));
            holder.rootLayout.setOnLongClickListener(v -> onItemLongClick(filePath, v));
        }


        /**
         * In delete mode this flips the flag at position and redraws all rows; otherwise it opens
         * the preview at that 0-based index through the currPosition extra.
         */
        private void onItemClick(int position, View view) {
            if (isDeleteMode) {// 删除模式下，点击某一个。
                select.set(position, !select.get(position));
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(App.context, PreviewActivity.class);
                intent.putExtra("currPosition", position);
                startActivity(intent);
            }
        }

        /**
         * Offers to save the pressed image to the album. It returns true so the long press is
         * consumed and no click follows.
         */
        private boolean onItemLongClick(String imgPath, View view) {
            new Save2AlbumDialog(imgPath).show(getSupportFragmentManager(), "");
            return true;
        }

        @Override
        public int getItemCount() {
            // Before the first setItems the list is null, so the adapter reports no items.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Same behaviour as ListAdapter, but in cells that are sized in code to half the screen width
     * and an A4-like height.
     */
    class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<String> items;

        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PdfItemViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_grid, viewGroup, false));
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof PdfItemViewHolder) {
                PdfItemViewHolder holder = (PdfItemViewHolder) viewHolder;

                String filePath = items.get(i);
                Glide.with(PdfImgResultActivity.this).load(new File(filePath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.image);

                holder.num.setText((i + 1) + "");

                // The cell is half of getScreenWidth wide and 1.414 times that high, with the
                // height truncated to int; for example, 1080 gives a cell 540 wide and 763 high.
                int cellWidthDp = ScreenUtils.getScreenWidth() / 2;
                ViewGroup.LayoutParams layoutParams = holder.rootLayout.getLayoutParams(); // 图片布局
                layoutParams.width = cellWidthDp; // 图片宽
                layoutParams.height = (int) (1.414f * cellWidthDp); // 图片长 1.414 类似A4宽高
                holder.rootLayout.setLayoutParams(layoutParams);

                if (isDeleteMode) {
                    holder.tick.setVisibility(View.VISIBLE);
                    if (select.get(i)) {
                        holder.tick.setImageResource(R.drawable.tick_icon_home_press_new);
                    } else {
                        holder.tick.setImageResource(R.drawable.tick_icon_home_default_new);
                    }
                } else {
                    holder.tick.setVisibility(View.GONE);
                }

                holder.rootLayout.setOnClickListener(v -> onItemClick(i, v));
                holder.rootLayout.setOnLongClickListener(v -> onItemLongClick(filePath, v));
            }
        }


        private void onItemClick(int position, View view) {
            if (isDeleteMode) {// 删除模式下，点击某一个。
                select.set(position, !select.get(position));
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(App.context, PreviewActivity.class);
                intent.putExtra("currPosition", position);
                startActivity(intent);
            }
        }

        private boolean onItemLongClick(String imgPath, View view) {
            new Save2AlbumDialog(imgPath).show(getSupportFragmentManager(), "");
            return true;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }


    /**
     * Used by both item layouts, so each layout must contain rlRoot, which must be a
     * RelativeLayout, as well as ivImg, ivTick, tvNum and cover.
     */
    static class PdfItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView image;
        public ImageView tick;
        public TextView num;
        public View cover;

        public PdfItemViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rlRoot);
            image = view.findViewById(R.id.ivImg);
            tick = view.findViewById(R.id.ivTick);
            num = view.findViewById(R.id.tvNum);
            cover = view.findViewById(R.id.cover);
        }
    }

    /**
     * Holds only the rlRoot view of an item.
     */
    static class RootViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;

        public RootViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rlRoot);
        }
    }

}
