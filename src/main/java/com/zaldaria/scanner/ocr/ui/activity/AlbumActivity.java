/*
 * Shows the sample and album pictures in a four-column grid and keeps an ordered selection that
 * becomes the result. Samples from the extra come first. Album pictures are appended when
 * AlbumImageUtil delivers them, and each one's position is set to its index in images. The
 * selection is held twice: each Image's selected flag drives its tick, and the selected list keeps
 * the order.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.databinding.ActivityAlbumBinding;
import com.zaldaria.scanner.ocr.databinding.ItemShareImgBinding;
import com.zaldaria.scanner.ocr.util.AlbumImageUtil;
import com.common.base.MyBaseActivity;
import com.common.util.ToastUtils;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to maxCount pictures from the album (the scanner-count sample pictures in apiSampleList
 * come first) and returns their paths under "data".
 */
public class AlbumActivity extends MyBaseActivity {

    private ActivityAlbumBinding binding;

    private int maxCount;
    private final List<AlbumImageUtil.Image> images = new ArrayList<>();
    // selection order, which is the order of the returned paths
    private final ArrayList<AlbumImageUtil.Image> selected = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    public View getBindView() {
        binding = ActivityAlbumBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        // without a limit the album allows as many pages as adding pages does
        maxCount = getIntent().getIntExtra("maxCount", 20);
        ArrayList<String> samples = getIntent().getStringArrayListExtra("apiSampleList");
        if (samples != null) {
            for (String path : samples) {
                // Samples are numbered by their index, before any album picture arrives.
                images.add(new AlbumImageUtil.Image(path, false, images.size()));
            }
        }
    }

    @Override
    public void initView() {
        binding.tvTitle.setText("相册");
        binding.rlAd.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageAdapter();
        binding.recyclerView.setAdapter(adapter);
        showCount();
        // The album list arrives in a callback; it is applied on the UI thread and ignored if the
        // screen is already closing.
        AlbumImageUtil.loadAlbumImages(App.context, albumImages -> runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            for (AlbumImageUtil.Image image : albumImages) {
                // Positions continue after the samples: with 2 samples, the first album picture
                // gets position 2.
                image.position = images.size();
                images.add(image);
            }
            adapter.notifyDataSetChanged();
        }));
        showAd();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivAdClose.setOnClickListener(v -> adClose());
        binding.tvConfirm.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                ToastUtils.show("请选择图片");
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            for (AlbumImageUtil.Image image : selected) {
                paths.add(image.getPath());
            }
            Intent data = new Intent();
            data.putStringArrayListExtra("data", paths);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    private void clickImage(AlbumImageUtil.Image image) {
        // Tapping a picked picture unpicks it and removes it from the order, so the later picks
        // move up one place.
        if (image.selected) {
            image.selected = false;
            selected.remove(image);
        } else if (maxCount == 1) {
            // a single pick replaces the earlier one
            for (AlbumImageUtil.Image old : selected) {
                old.selected = false;
            }
            selected.clear();
            image.selected = true;
            selected.add(image);
        } else if (selected.size() >= maxCount) {
            ToastUtils.show("最多选择" + maxCount + "张图片");
            return;
        } else {
            image.selected = true;
            selected.add(image);
        }
        // The whole grid is redrawn because a single pick can untick another cell.
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        binding.tvConfirm.setText("确定(" + selected.size() + "/" + maxCount + ")");
        // The label shows picked/limit, for example 2/20, and confirming is disabled while nothing
        // is picked.
        binding.tvConfirm.setEnabled(!selected.isEmpty());
    }

    private void showAd() {
        AdManager.getInstance(App.context).loadAd(App.context,
                new AdRequest2.Builder(App.context, "album").setContainer(binding.adContain).build(),
                new AdCallback<AdEvent>() {
                    @Override
                    public void onAdLoaded(AdEvent event) {
                        binding.rlAd.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed(AdEvent event) {
                        super.onAdClosed(event);
                        adClose();
                    }

                    @Override
                    public void onAdFailed(AdEvent event) {
                        super.onAdFailed(event);
                        adClose();
                    }
                });
    }

    private void adClose() {
        binding.adContain.removeAllViews();
        binding.rlAd.setVisibility(View.GONE);
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(ItemShareImgBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            AlbumImageUtil.Image image = images.get(position);
            Glide.with(AlbumActivity.this).load(new File(image.getPath())).into(holder.item.ivImg);
            holder.item.ivTick.setVisibility(image.selected ? View.VISIBLE : View.GONE);
            // The listener captures the Image, not the position, so it still points at the right
            // picture after the list grows.
            holder.item.getRoot().setOnClickListener(v -> clickImage(image));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ItemShareImgBinding item;

        ImageHolder(ItemShareImgBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
