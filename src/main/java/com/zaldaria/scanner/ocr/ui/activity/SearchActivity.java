/*
 * Searches saved scan records for a typed term and lists the matches with the term highlighted.
 * Pressing Enter in etSearch calls search, which stores the term, shows a progress dialog and
 * loads records off the main thread through ScanRecordLoader. The records then go to SearchAdapter
 * on the UI thread. The adapter toggles the no-result tip, binds each record's preview, details
 * and a highlighted snippet of its display name, and opens the record's result file on tap.
 * searchFilter is shared: search sets it and every bind reads it, so it has to be updated before
 * new items arrive.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.ActivitySearchBinding;
import com.zaldaria.scanner.ocr.util.FileHelper;
import com.zaldaria.scanner.ocr.util.ScanRecordLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.config.TaskRunner;
import com.common.base.MyBaseActivity;
import com.common.util.DateTimeUtils;
import com.common.util.ScreenUtils;
import com.common.util.ToastUtils;
import com.common.dialog.ProcessDialog;

import java.io.File;
import java.util.List;

public class SearchActivity extends MyBaseActivity {

    private ActivitySearchBinding bindView;
    private String searchFilter;

    @Override
    public View getBindView() {
        bindView = ActivitySearchBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    /**
     * The list and the no-result tip both stay hidden until the first search, and the keyboard
     * opens on etSearch.
     */
    @Override
    public void initView() {
        bindView.recyclerView.setVisibility(View.GONE);
        bindView.llNoFileTip.setVisibility(View.GONE);
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter();
        bindView.recyclerView.setAdapter(adapter);
        ScreenUtils.showKeyboard(bindView.etSearch);
    }



    @Override
    public void initListener() {
        bindView.tvCancel.setOnClickListener(v -> finish());
        bindView.etSearch.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter runs a search, so one press starts one search; only
                // that event is reported as handled.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search(bindView.etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A blank term (the caller trims it) shows a toast and leaves the previous results in place.
     * searchFilter is set before the background load so the coming binds highlight the new term.
     */
    private void search(String search){
        if (TextUtils.isEmpty(search)) {
            ToastUtils.show("请输入要查询的内容");
            return;
        }
        this.searchFilter = search;
        ProcessDialog.show(this,"正在搜索");

        TaskRunner.Companion.execute(()->{
            List<ScanRecordLoader.ScanRecord> scanRecords = ScanRecordLoader.loadRecords(search);
            // The dialog, views and adapter are touched only here on the UI thread.
            runOnUiThread(() -> {
                ProcessDialog.close();
                bindView.recyclerView.setVisibility(View.VISIBLE);

                adapter.setItems(scanRecords);
            });
        });
    }

    SearchAdapter adapter;
    class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<ScanRecordLoader.ScanRecord> items;

        /**
         * A null or empty list shows the no-result tip and renders zero rows; any list triggers a
         * full refresh.
         */
        public void setItems(List<ScanRecordLoader.ScanRecord> items) {
            if (items == null || items.size() == 0) {
                bindView.llNoFileTip.setVisibility(View.VISIBLE);
            } else {
                bindView.llNoFileTip.setVisibility(View.GONE);
            }
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ResultViewHolder(LayoutInflater.from(App.context)
                    .inflate(R.layout.item_file_search_info, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ResultViewHolder vh = (ResultViewHolder) holder;
            ScanRecordLoader.ScanRecord recordInfo = items.get(position);
            // The preview is loaded only when a path exists, with memory and disk caching off so
            // the file is read afresh each time.
            if (!TextUtils.isEmpty(recordInfo.previewPath)) {
                Glide.with(SearchActivity.this)
                        .load(new File(recordInfo.previewPath))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(vh.image);

            }

            vh.name.setText(recordInfo.name);

            vh.time.setText(DateTimeUtils.formatUsDate(recordInfo.modifiedTime));
            // Page count followed by the page suffix.
            vh.count.setText(recordInfo.pageCount + "页");
            vh.size.setText(recordInfo.sizeText);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FEDC24"));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
            SpannableStringBuilder style = new SpannableStringBuilder(recordInfo.displayName);
            // The highlight covers the match in the display name, from its first occurrence to
            // start plus the term's length.
            int start = recordInfo.displayName.indexOf(searchFilter);
            int end = start + searchFilter.length();
            String showTxt = recordInfo.displayName;
            // Cut the leading text so the match stays visible, keeping 5 characters before it
            if (start > 5) {
                // Example: displayName "my_weekly_report" with term "report" gives start 10, so
                // the text is cut from index 5 to "ekly_report" and the highlight becomes 5 to 11.
                showTxt = showTxt.subSequence(start - 5, style.length()).toString();
                style = new SpannableStringBuilder(showTxt);
                start = showTxt.indexOf(searchFilter);
                end = start + searchFilter.length();
            }
            // Both spans cover the same range, giving a yellow background with white text that
            // does not grow when text is typed at its edges.
            style.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.searchText.setText(style);
            // The last row hides its divider.
            if (position == getItemCount() - 1) {
                vh.divider.setVisibility(View.GONE);
            } else {
                vh.divider.setVisibility(View.VISIBLE);
            }
            vh.rootLayout.setOnClickListener(v -> {
                openRecord(recordInfo, v);
            });
        }

        /**
         * Opens the record's result file, passing the file name taken from its path.
         */
        private void openRecord(ScanRecordLoader.ScanRecord scanRecord, View v) {
            String path = scanRecord.resultPath;
            String name = new File(path).getName();
            FileHelper.openResult(SearchActivity.this, path, name);
        }

        @Override
        public int getItemCount() {
            // No search has delivered a list yet, so there are no rows.
            if (items == null) return 0;
            return items.size();

        }
    }

    /**
     * Looks up the row's views once per holder so binding only sets their content.
     */
    class ResultViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView image;
        public TextView searchText;
        public TextView name;
        public TextView count;
        public TextView size;
        public TextView time;
        public View divider;
        public ImageView moreButton;

        public ResultViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rlRoot);
            image = view.findViewById(R.id.ivImg);
            name = view.findViewById(R.id.tvName);
            count = view.findViewById(R.id.tvCount);
            size = view.findViewById(R.id.tvSize);
            time = view.findViewById(R.id.tvTime);
            searchText = view.findViewById(R.id.tvSearchText);
            moreButton = view.findViewById(R.id.ivMore);
            divider = view.findViewById(R.id.line);



        }
    }
}
