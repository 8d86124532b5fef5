/*
 * Shows a confirmation screen with the title and file name passed as extras, and loads an ad into
 * llAd for the "result_page" slot. The ad container becomes visible only after a load. It is
 * emptied and hidden again when the ad closes or fails.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.view.View;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.databinding.ActivityAdResultBinding;
import com.common.base.MyBaseActivity;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;

import java.io.File;

/**
 * The "saved" page after a result is kept: the function's title, the saved file's name, a way
 * back home and an ad below.
 */
public class AdResultActivity extends MyBaseActivity {

    private ActivityAdResultBinding binding;

    private String path;
    private String title;

    @Override
    public View getBindView() {
        binding = ActivityAdResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(title == null ? "" : title);
        // Only the last segment of the path is shown, and a missing extra shows empty text instead
        // of failing.
        binding.tvPath.setText(path == null ? "" : new File(path).getName());
        showAd();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvBackHome.setOnClickListener(v -> {
            MainActivity.Companion.show();
            finish();
        });
    }

    private void showAd() {
        AdManager.getInstance(App.context).loadAd(App.context,
                new AdRequest2.Builder(App.context, "result_page").setContainer(binding.llAd).build(),
                new AdCallback<AdEvent>() {
                    @Override
                    public void onAdLoaded(AdEvent event) {
                        binding.llAd.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed(AdEvent event) {
                        // The base handling runs first, and then the container is cleared.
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

    /**
     * Shared by the closed and failed callbacks: removeAllViews drops the ad's views, and GONE
     * gives back their space in the layout.
     */
    private void adClose() {
        binding.llAd.removeAllViews();
        binding.llAd.setVisibility(View.GONE);
    }
}
