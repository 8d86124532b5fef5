/*
 * Shows the saved card-copy composites in a two-column grid, each followed by the source images it
 * was built from, and offers edit, share, delete and save-to-album actions. Each composite file
 * name, minus ".jpeg", is split on "@": field 1 is an integer type passed to the preview screen,
 * and fields 2 onward name source images in the card image directory. refreshData rebuilds the
 * list from disk on every resume, so changes made in the preview screen appear when the user
 * returns. Sharing runs as a background task: it writes finished images to the share directory,
 * re-encodes them under random names into a temp folder, and then opens the share dialog on the UI
 * thread.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivityCardCopyResultBinding;
import com.zaldaria.scanner.ocr.ui.dialog.DeleteConfirmDialog;
import com.zaldaria.scanner.ocr.ui.dialog.Save2AlbumDialog;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.zaldaria.scanner.ocr.util.LoginJumper;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.base.MyBaseActivity;
import com.common.config.AccountManager;
import com.common.config.AppConfig;
import com.common.config.TaskRunner;
import com.common.util.BitmapUtils;
import com.common.util.MyEvent;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.dialog.ProcessDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CardCopyResultActivity extends MyBaseActivity {
    /**
     * Intent extra key; a true value is read into cardCopyAnim when the view is bound.
     */
    public static final String key_card_copy_anim = "key_card_copy_anim";

    boolean cardCopyAnim;
    private ActivityCardCopyResultBinding bindView;
    /**
     * Absolute paths in grid order, with each composite followed by its source images.
     */
    List<String> allData;
    GridAdapter gridAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Chooses the MainActivity start argument in close(): 3 when true, 1 otherwise; it is read
     * from the "fromResult" extra and defaults to false.
     */
    boolean fromResult = false;

    @Override
    public View getBindView() {
        cardCopyAnim = getIntent().getBooleanExtra(key_card_copy_anim, false);
        fromResult = getIntent().getBooleanExtra("fromResult",false);
        bindView = ActivityCardCopyResultBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        bindView.tvTitle.setText(AppConfig.sourceFolder);
        gridAdapter = new GridAdapter();
        // Two columns; onBindViewHolder sizes each cell to half the screen width to match.
        gridLayoutManager = new GridLayoutManager(App.context, 2);
        bindView.recyclerView.setLayoutManager(gridLayoutManager);
        bindView.recyclerView.setAdapter(gridAdapter);
        MyEvent.trackEvent("cardscan_result_show");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed through close(), so the back key and the close icon
        // make the same MainActivity start call.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void close(){
        MainActivity.Companion.start(fromResult ? 3 : 1);
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> {
            close();
        });
        bindView.rlEdit.setOnClickListener(v -> {
            enterEdit();
        });
        bindView.rlShare.setOnClickListener(v -> {
            share();
        });

        bindView.rlDelete.setOnClickListener(v -> {
            DeleteConfirmDialog deleteDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.DeleteListener() {
                @Override
                public void confirm() {
                    // Confirming clears the whole parent of the card-copy data directory, not only
                    // the data directory itself, and then finishes; cancel does nothing.
                    ScreenUtils.clearDir(StorageDirs.getCardCopyDataDir().getParentFile());
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            deleteDialog.show(getSupportFragmentManager(), "");
        });
    }

    void enterEdit(){
        try {
            File filePath = StorageDirs.getCardCopyDir().listFiles()[0];
            String type = filePath.getName().replace(".jpeg", "").split("@")[1];
            Intent intent = new Intent(App.context, CardCopyPreviewActivity.class);
            intent.putExtra("type", Integer.parseInt(type));
            startActivity(intent);
        } catch (Throwable e) {

        }
    }

    private void share(){
        MyEvent.trackEvent("cardscan_user_click_share");
        // Sharing requires a signed-in account; otherwise the login screen opens and nothing is
        // written.
        if(!AccountManager.isLoggedIn()){
            LoginJumper.jumpToLogin(this,"");
            return;
        }
        // The progress dialog opened here is closed by the final runOnUiThread after the
        // try/catch, so it goes away even when the task throws.
        ProcessDialog.show(this, "");
        TaskRunner.INSTANCE.execute(() -> {
            try {
                StorageDirs.getCardShareDir(true);
                File[] allData = StorageDirs.listCardCopyFiles();
                if (allData != null && allData.length > 0) {
                    for (File file : allData) {
                        // The composite is shared unchanged; only its source images are
                        // re-rendered below.
                        FileHelper.copyFile(file, new File(StorageDirs.getCardShareDir(false), file.getName()));
                        String[] paths = file.getName().replace(".jpeg", "").split("@");
                        for (int i = 2; i < paths.length; i++) {
                            File childFile = new File(StorageDirs.getCardImageDir(), paths[i] + ".jpeg");
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            // Bounds-only decodes read the source and composite sizes without
                            // loading any pixels.
                            BitmapFactory.decodeFile(childFile.getAbsolutePath(), options);
                            options.inJustDecodeBounds = false;
                            int cWidth = options.outWidth;
                            int cHeight = options.outHeight;
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            options2.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options2);
                            options2.inJustDecodeBounds = false;
                            int bgWidth = options2.outWidth;
                            int bgHeight = options2.outHeight;
                            float scale1 = cWidth * 1f / bgWidth;
                            float scale2 = cHeight * 1f / bgHeight;
                            // Dividing by the larger ratio fits the source inside the composite's
                            // canvas on both axes and keeps its aspect ratio; a smaller source is
                            // enlarged the same way. Example: a 2000x1000 source on a 1000x1400
                            // composite gives ratios 2.0 and about 0.71, so scale is 2.0 and the
                            // source is drawn at 1000x500, offset 450 px down.
                            float scale = Math.max(scale1, scale2);
                            Bitmap newBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
                            Canvas cc = new Canvas(newBitmap);
                            // White fills the margins left around the centered source.
                            cc.drawColor(Color.WHITE);
                            Bitmap childBitmap = BitmapFactory.decodeFile(childFile.getAbsolutePath());
                            childBitmap = Bitmap.createScaledBitmap(childBitmap,
                                    (int) (childBitmap.getWidth() / scale),
                                    (int) (childBitmap.getHeight() / scale),
                                    true);
                            cc.drawBitmap(childBitmap,
                                    (bgWidth - childBitmap.getWidth()) / 2f,
                                    (bgHeight - childBitmap.getHeight()) / 2f,
                                    new Paint());
                            // The output keeps the source image's file name and sits beside the
                            // copied composite in the share directory.
                            File outFile = new File(StorageDirs.getCardShareDir(false), childFile.getName());
                            BitmapUtils.saveJpeg(newBitmap, outFile.getAbsolutePath());
                        }
                    }
                }
                File shareTempDir = getExternalFilesDir("shareCardCopyTemp");
                // The temp folder is emptied first so only this run's images are shared.
                ScreenUtils.clearDir(shareTempDir);
                // Each share-directory file is decoded and saved again as JPEG under a random UUID
                // name, so the shared files do not carry their stored names.
                for (File shareTempFile : StorageDirs.getCardShareDir(false).listFiles()){
                    Bitmap bitmap = BitmapFactory.decodeFile(shareTempFile.getAbsolutePath());
                    String filePath = UUID.randomUUID().toString() + ".jpeg";
                    File outputFile = new File(shareTempDir, filePath);
                    BitmapUtils.saveJpeg(bitmap, outputFile.getAbsolutePath());
                    bitmap.recycle();
                }

                String shareTempPath = shareTempDir.getAbsolutePath();
                List<Integer> nums = new ArrayList<>();
                nums.add(200);
                nums.add(400);
                // The share dialog gets the temp folder path; it is posted to the UI thread before
                // the progress-dialog close below.
                runOnUiThread(() -> ShareUtils.showShareDialog(CardCopyResultActivity.this,
                        "", shareTempPath, nums));
            } catch (Throwable e){

            }

            runOnUiThread(() -> {
                ProcessDialog.close();
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up files changed while another screen was on top.
        refreshData();
    }

    void refreshData(){
        File[] allData = StorageDirs.listCardCopyFiles();
        // When the listing is null or empty, the adapter keeps its previous data instead of being
        // cleared.
        if (allData != null && allData.length > 0) {
            this.allData = new ArrayList<>();
            for (File file : allData){
                this.allData.add(file.getAbsolutePath());
                String[] paths = file.getName().replace(".jpeg", "").split("@");
                for(int i=2; i<paths.length; i++){
                    this.allData.add(
                            new File(StorageDirs.getCardImageDir(), paths[i] + ".jpeg").getAbsolutePath());
                }
            }
            gridAdapter.setData(this.allData);
        }
    }

    /**
     * Holder that looks up a cell's views once per inflated item.
     */
    static class GridItemHolder extends RecyclerView.ViewHolder {
        public View coverView;
        public RelativeLayout rootLayout;
        public ImageView imageView;
        public TextView numberView;
        public ImageView tickView;

        public GridItemHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            imageView = itemView.findViewById(R.id.ivImg);
            tickView = itemView.findViewById(R.id.ivTick);
            numberView = itemView.findViewById(R.id.tvNum);
            coverView = itemView.findViewById(R.id.cover);
        }
    }

    class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced as a whole by setData, which redraws every cell; it stays null until the first
         * non-empty refresh, and null counts as zero items.
         */
        List<String> data;

        public void setData(List<String> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GridItemHolder(
                    LayoutInflater.from(App.context).inflate(R.layout.item_pdf_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GridItemHolder gridItemHolder = (GridItemHolder) holder;
            String name = data.get(position);
            File imageFile = new File(name);
            // Memory and disk caches are both skipped, so each bind decodes the file now on disk,
            // even when a path was rewritten with new content.
            Glide.with(CardCopyResultActivity.this).load(imageFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(gridItemHolder.imageView);
            // Labels show 1-based positions.
            gridItemHolder.numberView.setText("" + (position + 1));
            int containerWidth = ScreenUtils.getScreenWidth() / 2;
            ViewGroup.LayoutParams layoutParams = gridItemHolder.rootLayout.getLayoutParams();
            layoutParams.width = containerWidth;
            // Each cell is half the screen wide and 1.414 times that tall; a 1080 px screen gives
            // 540 x 763 cells.
            layoutParams.height = (int) (containerWidth * 1.414f);
            gridItemHolder.rootLayout.setLayoutParams(layoutParams);
            // Every cell, composite or source, opens the same editor through enterEdit, whatever
            // its position.
            gridItemHolder.rootLayout.setOnClickListener(this::onItemClick);
            gridItemHolder.rootLayout.setOnLongClickListener(v -> onItemLongClick(name, v));
            gridItemHolder.tickView.setVisibility(View.GONE);
        }

        private void onItemClick(View v) {
            enterEdit();
        }

        /**
         * Long-press offers to save this exact file to the album and consumes the event.
         */
        private boolean onItemLongClick(String path, View v) {
            Save2AlbumDialog save2AlbumDialog = new Save2AlbumDialog(path);
            save2AlbumDialog.show(getSupportFragmentManager(), "");
            return true;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }

}
