/*
 * Lists OCR or translation languages in a RecyclerView and reports the one tapped. The constructor
 * picks the list and stores the current name. The adapter ticks the row whose name matches it, and
 * a tap passes that language's name and code to the SelectListener and closes the dialog. A click
 * on the dialog root also closes it.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.DialogLanguageBinding;
import com.zaldaria.scanner.ocr.util.LanguageLists;
import com.common.base.BaseDialog;

import java.util.List;

public class LanguageDialog extends BaseDialog {
	private DialogLanguageBinding binding;
	private String curr;
	private List<LanguageLists.Language> data;
	private SelectListener callback;

	public LanguageDialog() {
	}

	public LanguageDialog(String curr, boolean displayVietnamese, boolean isTranslate, SelectListener callback) {
		this.curr = curr;
		// isTranslate selects the translation list, otherwise the OCR list is used.
		// displayVietnamese is passed unchanged to whichever loader is chosen.
		data = isTranslate ? LanguageLists.getTranslateLanguages(displayVietnamese) : LanguageLists.getOcrLanguages(displayVietnamese);
		this.callback = callback;
	}

	@Override
	public View getBindView() {
		binding = DialogLanguageBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initView() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
		binding.recyclerView.setAdapter(new LanguageAdapter());
	}

	@Override
	public void initListener() {
		super.initListener();
		binding.getRoot().setOnClickListener(view -> {
			dismiss();
		});
	}

	/**
	 * This is an inner, non-static class so it can read data, curr and callback and call dismiss
	 * on the enclosing dialog.
	 */
	class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ItemViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_language, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ItemViewHolder viewHolder = (ItemViewHolder) holder;
			LanguageLists.Language language = data.get(position);
			viewHolder.nameView.setText(language.name);
			// Both branches set the visibility because recycled holders keep the state of their
			// previous row. TextUtils.equals also accepts a null curr, which leaves every tick
			// hidden.
			if (TextUtils.equals(curr, language.name)) {
				viewHolder.tickView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tickView.setVisibility(View.GONE);
			}
			viewHolder.root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callback != null) {
						callback.click(language.name, language.code);
					}
					dismiss();
				}
			});
		}

		@Override
		public int getItemCount() {
			// A dialog built with the no-argument constructor has no data, so the list shows as
			// empty.
			if (data == null) return 0;
			return data.size();
		}

	}

	/**
	 * Holds the row views looked up by id in item_language, so binding a row does not search its
	 * layout again.
	 */
	static class ItemViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout root;
		TextView nameView;
		ImageView tickView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			root = itemView.findViewById(R.id.rlRoot);
			nameView = itemView.findViewById(R.id.tvName);
			tickView = itemView.findViewById(R.id.ivTick);
		}
	}

	public interface SelectListener {
		void click(String name, String code);
	}

}
