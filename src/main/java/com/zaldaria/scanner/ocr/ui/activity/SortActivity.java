/*
 * Shows the current scan's page images in a two-column grid, lets the user long-press and drag
 * pages into a new order, and saves that order by renumbering the page files on disk. onResume
 * builds allData from the filtered page images if any exist, or else from the plain processed
 * ones, and hands the list to the adapter. Drag callbacks swap entries in allData in place and
 * notify the adapter of each step. When a drag that moved something ends, a copy of the list goes
 * to a background task that rewrites each page directory and then reloads the grid on the UI
 * thread. The change flag makes closing report needRefresh to the caller.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivitySortBinding;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.bumptech.glide.Glide;
import com.common.config.AppConfig;
import com.common.config.TaskRunner;
import com.common.base.MyBaseActivity;
import com.common.util.ScreenUtils;
import com.common.util.LogUtil;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortActivity extends MyBaseActivity {

    private ActivitySortBinding bindView;
    /**
     * Set only by commitMove and never cleared, so once any reorder is committed, closing the
     * screen returns the refresh result.
     */
    private boolean change = false;
    PageAdapter adapter;
    /**
     * After setPages this is the same list object the adapter reads, so swaps in onMove change
     * what the grid shows; it stays null until refreshData finds files and is replaced by a new
     * list on each refresh.
     */
    List<String> allData;

    @Override
    public View getBindView() {
        // Assigns bindView as a side effect, so every other callback depends on this running
        // first.
        return (bindView = ActivitySortBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void initView() {
        // Two columns matter to ItemDragCallback, which allows drags in all four directions only
        // for a GridLayoutManager.
        bindView.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new PageAdapter();
        bindView.recyclerView.setAdapter(adapter);

        // Without this attachment the long-press drag never starts, and onMove and
        // onSelectedChanged are never called.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragCallback());
        itemTouchHelper.attachToRecyclerView(bindView.recyclerView);
    }

    /**
     * Sets RESULT_OK with needRefresh=true only after a committed move; otherwise finish runs with
     * no result set.
     */
    private void closePage() {
        if (change) {
            Intent intent = new Intent();
            intent.putExtra("needRefresh", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through closePage so the result is set before finishing; returning true
        // skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> {
            closePage();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: refreshData reads isHaveHandlerFilter to choose which directory to list.
        checkHandlerFilter();
        refreshData();
    }

    /**
     * True when the filtered image listing is non-null and non-empty; if the check throws, the
     * previous value stays, which is false on the first resume.
     */
    boolean isHaveHandlerFilter;

    private void checkHandlerFilter() {
        try {
            isHaveHandlerFilter = StorageDirs.listHandleFilterImages() != null && StorageDirs.listHandleFilterImages().length > 0;
        } catch (Throwable err) {

        }
    }

    /**
     * Converts each listed file to its absolute path, keeping the listing's order; a null or empty
     * listing leaves allData and the adapter unchanged.
     */
    void refreshData() {
        File []handles;
        if (isHaveHandlerFilter) {
            handles = StorageDirs.listHandleFilterImages();
        } else {
            handles = StorageDirs.listHandleImages();
        }
        if (handles != null && handles.length > 0) {
            allData = new ArrayList<>();
            for (File item : handles) {
                allData.add(item.getAbsolutePath());
            }
            adapter.setPages(allData);
        }
    }

    /**
     * Views come from item_pdf_grid; coverView is shown over a page while it is being dragged.
     */
    class PageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView image;
        public ImageView tickIcon;
        public TextView numText;
        public View coverView;
        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            image = itemView.findViewById(R.id.ivImg);
            tickIcon = itemView.findViewById(R.id.ivTick);
            numText = itemView.findViewById(R.id.tvNum);
            coverView = itemView.findViewById(R.id.cover);
        }
    }

    class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<String> pages;

        /**
         * Keeps the given list by reference and redraws the whole grid.
         */
        public void setPages(List<String> pages) {
            this.pages = pages;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates from the application context with the parent for layout params, without
            // attaching.
            return new PageViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PageViewHolder viewHolder = (PageViewHolder) holder;
            String page = pages.get(position);
            Glide.with(SortActivity.this).load(new File(page)).into(viewHolder.image);
            // Labels are one-based: position 0 shows "1".
            viewHolder.numText.setText((position + 1) + "");

            // Each cell is half the screen wide and 1.414 times as tall, e.g. a 1080 px screen
            // gives w = 540 and height (int)(540 × 1.414) = 763.
            int w = ScreenUtils.getScreenWidth()/2;
            ViewGroup.LayoutParams lp = viewHolder.rootLayout.getLayoutParams();
            lp.width = w;
            lp.height = (int) (w * 1.414f);
            viewHolder.rootLayout.setLayoutParams(lp);

            // The tick icon is hidden for every page on this screen.
            viewHolder.tickIcon.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // Reports zero items while no pages have been set, so the grid can bind before data
            // arrives.
            return pages == null ? 0 : pages.size();
        }
    }

    /**
     * 网格条目拖拽
     */
    class ItemDragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            //支持上下左右拖曳，如果都不想支持可以直接返回0,0
            int dragFlag;
            // Grid allows four drag directions, a linear list only vertical ones, and any other
            // manager zero, which disables dragging.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                dragFlag = 0;
            }
            // Swipe flags are 0, so onSwiped is never invoked.
            int flag = makeMovementFlags(dragFlag, 0);
            LogUtil.log("  getMovementFlags flag=" + flag);
            return flag;
        }
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            try {
                // Marked before swapping so the drag's end commits; reset if the swap or notify
                // throws.
                isMoved = true;
                int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Adjacent swaps shift the items in between: moving index 1 to 3 in [a,b,c,d]
                // swaps (1,2) then (2,3), giving [a,c,d,b].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(allData, i, i + 1);
                    }
                } else {
                    // Backward case: moving index 3 to 1 in [a,b,c,d] swaps (3,2) then (2,1),
                    // giving [a,d,b,c].
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(allData, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);

            } catch (Throwable err) {
                LogUtil.log("  onMove err " + err.getMessage());
                isMoved = false;
            }
            // Returns true even after an error, so the helper treats the step as done.
            return true;
        }
        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            //当拖动到目标item时，会回调该方法，询问是否可以落在目标目标item位置
            //可以过滤特定的目标target得到最终的结果
            return true;
        }
        @Override
        public boolean isLongPressDragEnabled() {
            return true;//长按item即可拖动
        }

        /**
         * True once onMove has run during the current drag; onSelectedChanged uses it to tell a
         * drag's end from its start.
         */
        boolean isMoved;

        /**
         * Holder whose cover was shown when the drag began, kept so the cover can be hidden later.
         */
        PageViewHolder vh;
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Called with the dragged holder when a drag starts and with null when it ends; only
            // after at least one move does the call hide the stored cover and commit.
            if (isMoved) {
                isMoved = false;
                if (vh != null) {
                    vh.coverView.setVisibility(View.GONE);
                    vh = null;
                }
                commitMove();

            } else {
                if (viewHolder instanceof PageViewHolder) {
                    vh = (PageViewHolder) viewHolder;
                    vh.coverView.setVisibility(View.VISIBLE);
                }
            }
        }

        private void commitMove() {
            // The snapshot is taken on the UI thread so later drags or refreshes cannot change the
            // list the worker is reading.
            change = true;
            List<String> pages = new ArrayList<>(allData);
            TaskRunner.executor.execute(()->{
                moveFiles(pages);
            });
        }

        /**
         * Renames each page set to 0.jpeg, 1.jpeg, and so on, in allData order. Each set is copied
         * into a freshly reset temp directory, the target directory is cleared, and the temp files
         * are copied back. Clearing happens only after all copies succeed. The source images and
         * .point files are always done, and the filter and watermark sets only when they exist.
         * Works on a copy of allData taken when the drag was committed; allData is reloaded from
         * disk once the files are written.
         */
        private void moveFiles(List<String> allData) {
            //将所有的诶位存放到临时文件
            try {
                // Takes the name of the first page's grandparent directory, e.g. a/b/c/0.jpeg
                // gives b; the list is non-empty here because a move has happened.
                AppConfig.sourceFolder = new File(allData.get(0)).getParentFile().getParentFile().getName();
                StorageDirs.getTempDir(true);
                for (int i = 0; i < allData.size(); i++) {
                    File item = new File(allData.get(i));
                    // The new name is the page's index in the new order: the page now third
                    // becomes 2.jpeg, with its source image found by the handled file's name.
                    FileHelper.copyFile(StorageDirs.findSrcImage(item.getName()), new File(StorageDirs.getTempDir(), i + ".jpeg"));
                    // The point file is found by the name up to the first dot, so "3.jpeg" looks
                    // up "3.point" and is stored as i.point.
                    FileHelper.copyFile(StorageDirs.findSrcPointFile(item.getName().substring(0, item.getName().indexOf(".")) + ".point"), new File(StorageDirs.getTempDir(), i + ".point"));
                }

                // The whole temp directory, .jpeg and .point files alike, is copied back into the
                // cleared source directory.
                ScreenUtils.clearDir(StorageDirs.getSrcDir());
                File[] newSrcFile = StorageDirs.getTempDir().listFiles();
                for (int i = 0; i < newSrcFile.length; i++) {
                    File file = newSrcFile[i];
                    FileHelper.copyFile(file, new File(StorageDirs.getSrcDir(), file.getName()));
                }

                //处理图
                StorageDirs.getTempDir(true);
                // Handled images are looked up by the same file name as in allData and renumbered
                // the same way.
                for (int i = 0; i < allData.size(); i++) {
                    File item = new File(allData.get(i));
                    FileHelper.copyFile(new File(StorageDirs.getHandleDir(), item.getName()), new File(StorageDirs.getTempDir(), i + ".jpeg"));
                }
                ScreenUtils.clearDir(StorageDirs.getHandleDir());
                File[] handles = StorageDirs.getTempDir().listFiles();
                for (int i = 0; i < handles.length; i++) {
                    File file = handles[i];
                    FileHelper.copyFile(file, new File(StorageDirs.getHandleDir(), file.getName()));
                }


                // The filter set is rewritten only when that directory lists at least one image.
                if (StorageDirs.listHandleFilterImages() != null && StorageDirs.listHandleFilterImages().length > 0) {
                    StorageDirs.getTempDir(true);
                    for (int i = 0; i < allData.size(); i++) {
                        File item = new File(allData.get(i));
                        FileHelper.copyFile(new File(StorageDirs.getHandleFilterDir(), item.getName()), new File(StorageDirs.getTempDir(), i + ".jpeg"));
                    }
                    ScreenUtils.clearDir(StorageDirs.getHandleFilterDir());
                    handles = StorageDirs.getTempDir().listFiles();
                    for (int i = 0; i < handles.length; i++) {
                        File file = handles[i];
                        FileHelper.copyFile(file, new File(StorageDirs.getHandleFilterDir(), file.getName()));
                    }
                }

                if (StorageDirs.listHandleWaterImages() != null && StorageDirs.listHandleWaterImages().length > 0) {
                    StorageDirs.getTempDir(true);
                    for (int i = 0; i < allData.size(); i++) {
                        File item = new File(allData.get(i));
                        FileHelper.copyFile(new File(StorageDirs.getHandleWaterDir(), item.getName()), new File(StorageDirs.getTempDir(), i + ".jpeg"));
                    }
                    ScreenUtils.clearDir(StorageDirs.getHandleWaterDir());
                    handles = StorageDirs.getTempDir().listFiles();
                    for (int i = 0; i < handles.length; i++) {
                        File file = handles[i];
                        FileHelper.copyFile(file, new File(StorageDirs.getHandleWaterDir(), file.getName()));
                    }
                }

                // Back on the UI thread because refreshData updates the adapter.
                runOnUiThread(() -> refreshAdapter());
            } catch (Throwable err) {
                // Any failure stops the remaining sets and skips the reload; sets already
                // rewritten stay rewritten.
                LogUtil.log("  移动失败 " + err.toString());
            }
        }

        private void refreshAdapter() {
            refreshData();
        }
    }
}
