/*
 * Shows the details of one scan record (preview image, name, date, page count and size) and offers
 * share, rename and delete actions on it. Rename and delete open child dialogs whose callbacks
 * change files on disk, then ask the RefreshListener to reload and close this dialog. The activity
 * passed in is used for image loading, while sharing uses the hosting activity from getActivity.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldaria.scanner.ocr.databinding.DialogFileOperatorBinding;
import com.zaldaria.scanner.ocr.util.ScanRecordLoader;
import com.zaldaria.scanner.ocr.util.ShareUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.base.BaseDialog;
import com.common.util.DateTimeUtils;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileOperateDialog extends BaseDialog {
	private DialogFileOperatorBinding binding;
	private AppCompatActivity activity;
	/**
	 * This is the record being shown. initView dismisses at once when it is null, and the action
	 * handlers read its fields directly.
	 */
	ScanRecordLoader.ScanRecord item;
	public RefreshListener callback;

	public FileOperateDialog() {
	}

	@Override
	public View getBindView() {
		binding = DialogFileOperatorBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	public FileOperateDialog(AppCompatActivity activity, ScanRecordLoader.ScanRecord item, RefreshListener callback) {
		this.activity = activity;
		this.item = item;
		this.callback = callback;
	}


	@Override
	public void initView() {
		if (item == null) {
			dismiss();
			return;
		}
		if (!TextUtils.isEmpty(item.previewPath)) {
			// Memory and disk caching are both skipped, so the image is read from the file on
			// every load and shows its current contents even after the file is rewritten at the
			// same path.
			Glide.with(activity)
					.load(new File(item.previewPath))
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(binding.ivImg);
		}
		binding.tvName.setText(item.name);
		binding.tvTime.setText(DateTimeUtils.formatDate(item.modifiedTime));
		binding.tvCount.setText(item.pageCount + "页");
		binding.tvSize.setText(item.sizeText);
	}

	@Override
	public void initListener() {
		binding.rlRoot.setOnClickListener(view -> {
			dismiss();
		});
		binding.ivClose.setOnClickListener(view -> {
			dismiss();
		});
		binding.rlShare.setOnClickListener(view -> {
			// The share source is the handleFilter folder inside the record's folder under the
			// all-files directory. For example, a record named Receipt gives
			// allFiles/Receipt/handleFilter.
			File file = new File(StorageDirs.getAllFilesDir(), item.name);
			File fileDir = new File(file, "handleFilter");
			List<Integer> options = new ArrayList<>();
			options.add(200);
			options.add(400);
			ShareUtils.showShareDialogWithOptions((AppCompatActivity) getActivity(), false, "", fileDir.getAbsolutePath(), options, false, item.name);
		});
		binding.rlRename.setOnClickListener(view -> {
			RenameDialog dialog = new RenameDialog(item.name, newName -> {
				// The record folder is taken as two levels above the preview image (the result file
				// for height and area records, which have none), and the renamed folder is kept
				// beside it under the same parent.
				String recordPath = TextUtils.isEmpty(item.previewPath) ? item.resultPath : item.previewPath;
				// For example, a preview at parent/Receipt/img/p.jpg gives dir parent/Receipt and
				// newDir parent/NewName.
				File dir = new File(recordPath).getParentFile().getParentFile();
				File newDir = new File(dir.getParentFile(), newName);
				// If renameTo fails, nothing else happens: there is no refresh, and this dialog
				// stays open.
				if (dir.renameTo(newDir)) {
					dir.delete();
					// Refresh and dismiss are delayed by 500 ms on the main handler instead of
					// running inside the rename callback.
					ScreenUtils.Companion.getMainHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.refresh();
							}
							dismiss();
						}
					}, 500);
				}
			});
			dialog.show(getChildFragmentManager(), "");
		});
		binding.rlDelete.setOnClickListener(view -> {
			DeleteConfirmDialog dialog = new DeleteConfirmDialog(new DeleteConfirmDialog.DeleteListener() {
				@Override
				public void confirm() {
					// Only the file at resultPath is removed. The listener is then told to
					// refresh, and this dialog closes.
					File file = new File(item.resultPath);
					file.delete();
					if (callback != null) {
						callback.refresh();
					}
					dismiss();
				}

				@Override
				public void cancel() {
				}
			});
			dialog.show(getChildFragmentManager(), "");
		});
	}


	public interface RefreshListener {
		void refresh();
	}

}
