/*
 * Shows the first filtered picture and the recognised text, with one TextView for each non-blank
 * line. Saving writes the text into the result folder, renames that folder's parent to the name
 * picked in RenameDialog, records the name in AppConfig.sourceFolder, and opens the saved page
 * with the new path. The save button is hidden after a save, or from the start when the screen is
 * opened with fromResult.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.databinding.ActivityAnyThingBinding;
import com.zaldaria.scanner.ocr.ui.dialog.RenameDialog;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.common.base.MyBaseActivity;
import com.common.config.AppConfig;
import com.common.config.AppMode;
import com.common.util.DateTimeUtils;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Result of "recognise anything": the picture and what was recognised in it (one line per thing,
 * left in AppMode by the recognition or by the saved "anyThing" file), with save and share.
 */
public class AnyThingActivity extends MyBaseActivity {

    private ActivityAnyThingBinding binding;

    private boolean fromResult;
    private String content;

    @Override
    public View getBindView() {
        binding = ActivityAnyThingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        fromResult = getIntent().getBooleanExtra("fromResult", false);
        content = AppMode.getResultText();
    }

    @Override
    public void initView() {
        // Only the first file is shown; with no files the image stays empty.
        File[] files = StorageDirs.listFilterFiles();
        if (files != null && files.length > 0) {
            Glide.with(this).load(files[0]).into(binding.ivImg);
        }
        binding.llContent.removeAllViews();
        for (String line : content.split("\n")) {
            // Blank lines are skipped and the rest are trimmed, so "a\n\n  b " gives two rows, "a"
            // and "b".
            if (TextUtils.isEmpty(line.trim())) {
                continue;
            }
            TextView tv = new TextView(this);
            tv.setText(line.trim());
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#222222"));
            tv.setPadding(ScreenUtils.dp2px(16), ScreenUtils.dp2px(10), ScreenUtils.dp2px(16), ScreenUtils.dp2px(10));
            binding.llContent.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // a stored result is already saved
        if (fromResult) {
            binding.tvSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvShare.setOnClickListener(v -> {
            List<Integer> shareTypes = new ArrayList<>();
            shareTypes.add(100);
            shareTypes.add(200);
            shareTypes.add(300);
            // Only the text is shared, with null in the image slot, along with the three type
            // codes above.
            ShareUtils.showShareDialog(this, content, null, shareTypes);
        });
        binding.tvSave.setOnClickListener(v -> save());
    }

    /**
     * Keeps the text as result/anyThing.txt (the file tab opens it by the "anyThing" prefix), then
     * names the folder as the user chooses.
     */
    private void save() {
        new RenameDialog("万物识图_" + DateTimeUtils.getNowDateTime(), newName -> {
            File file = new File(StorageDirs.getResultDir(), "anyThing.txt");
            try {
                // Overwrites any earlier anyThing.txt in this folder.
                FileUtils.write(file, content);
                // The folder renamed is the parent of the result folder, so the text file moves
                // along with it.
                File folder = StorageDirs.getResultDir().getParentFile();
                StorageDirs.renameFile(folder, newName);
                AppConfig.sourceFolder = newName;
                // Marks the screen as saved, so it now behaves like a stored result.
                fromResult = true;
                binding.tvSave.setVisibility(View.GONE);

                Intent intent = new Intent(App.context, AdResultActivity.class);
                // The path is rebuilt under the new name, because file still points into the
                // folder's old name.
                intent.putExtra("path", new File(new File(folder.getParentFile(), newName), "result/anyThing.txt").getAbsolutePath());
                intent.putExtra("title", "万物识图");
                startActivity(intent);
            } catch (IOException e) {
                // A failed write stops before the rename, so the folder keeps its old name.
                ToastUtils.show("保存失败");
            }
        }).show(getSupportFragmentManager(), "");
    }
}
