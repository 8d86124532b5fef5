/*
 * The files tab: it loads the saved scan records on a background thread every time it resumes and
 * shows them in a list. A tap opens a record, a long press asks before deleting it, and the more
 * button either shares a loose picture or opens the folder operations. Both the delete and the
 * operations dialogs lead back to refreshFiles. albumNext and shareNext are public helpers that
 * save a path to the album, after a storage-permission check, or share it.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.FragmentFileBinding
import com.zaldaria.scanner.ocr.ui.activity.SearchActivity
import com.zaldaria.scanner.ocr.ui.dialog.DeleteConfirmDialog
import com.zaldaria.scanner.ocr.ui.dialog.FileOperateDialog
import com.zaldaria.scanner.ocr.ui.dialog.ScannerShareDialog
import com.zaldaria.scanner.ocr.util.FileHelper
import com.zaldaria.scanner.ocr.util.PermissionUtil
import com.zaldaria.scanner.ocr.util.ScanRecordLoader
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.common.base.BaseFragment
import com.common.config.TaskRunner
import com.common.util.AlbumSaver
import com.common.util.DateTimeUtils
import java.io.File

/**
 * The files tab: the saved records (ScanRecordLoader), newest first; a tap opens the record's
 * result screen (FileHelper.openResult).
 */
class FileFragment : BaseFragment() {
    private lateinit var binding: FragmentFileBinding
    private val adapter = FileAdapter()
    /**
     * Request code handed to the storage-permission request.
     */
    private val sdPermissionCode = 3

    override fun getBindView(): View {
        binding = FragmentFileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(App.context)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        binding.rlSearch.setOnClickListener {
            startActivity(Intent(App.context, SearchActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        resumeData()
    }

    fun resumeData() {
        // Guards against a call before the view has been created; an empty filter then loads every
        // record.
        if (!this::binding.isInitialized) return
        refreshFiles("")
    }

    fun refreshFiles(filter: String) {
        // Loading runs off the main thread; the result is posted back through the activity and
        // dropped when the fragment has no activity.
        TaskRunner.execute {
            val records = ScanRecordLoader.loadRecords(filter)
            activity?.runOnUiThread {
                // Checked again on the UI thread because the view may still not exist when the
                // load finishes.
                if (!this::binding.isInitialized) return@runOnUiThread
                binding.llNoFileTip.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
                adapter.setItems(records)
            }
        }
    }

    fun albumNext(path: String) {
        val act = activity as? AppCompatActivity ?: return
        // Without permission only the request is made, and this call saves nothing.
        if (PermissionUtil.sd()) {
            AlbumSaver.saveToAlbum(path)
        } else {
            PermissionUtil.requestSd(act, sdPermissionCode)
        }
    }

    fun shareNext(path: String, code: Int) {
        ShareUtils.shareFile(path, code)
    }

    // a loose picture (map, track, AR room, heart rate, age: its own preview) is shared as a
    // file; a scan folder has the folder's operations
    private fun clickMore(record: ScanRecordLoader.ScanRecord) {
        val act = activity as? AppCompatActivity ?: return
        if (record.resultPath == record.previewPath) {
            ScannerShareDialog(FileShareCallback(this, record.resultPath)).show(childFragmentManager, "")
        } else {
            // After any folder operation the whole list is reloaded with no filter.
            FileOperateDialog(act, record) { refreshFiles("") }.show(childFragmentManager, "")
        }
    }

    private fun deleteRecord(record: ScanRecordLoader.ScanRecord) {
        DeleteConfirmDialog(FileDeleteCallback(record.resultPath, this)).show(childFragmentManager, "")
    }

    inner class FileAdapter : RecyclerView.Adapter<FileViewHolder>() {
        private var items: List<ScanRecordLoader.ScanRecord> = emptyList()

        fun setItems(items: List<ScanRecordLoader.ScanRecord>) {
            // The whole list is replaced and fully rebound; there is no item-level diff.
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            return FileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_search_info, parent, false))
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            val record = items[position]
            // Rows with no preview path skip the image load.
            if (!TextUtils.isEmpty(record.previewPath)) {
                Glide.with(this@FileFragment)
                    .load(File(record.previewPath))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.image)
            }
            holder.name.text = record.name
            holder.time.text = DateTimeUtils.formatUsDate(record.modifiedTime)
            holder.count.text = "${record.pageCount}页"
            holder.size.text = record.sizeText
            holder.searchText.visibility = View.GONE
            // The divider is hidden under the last row only.
            holder.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            holder.root.setOnClickListener {
                // Opens the record by its result path and that path's file name.
                FileHelper.openResult(activity, record.resultPath, File(record.resultPath).name)
            }
            holder.root.setOnLongClickListener {
                deleteRecord(record)
                // Returning true consumes the long press, so the row's click does not also fire.
                true
            }
            holder.more.setOnClickListener { clickMore(record) }
        }

        override fun getItemCount(): Int = items.size
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = view.findViewById(R.id.rlRoot)
        val image: ImageView = view.findViewById(R.id.ivImg)
        val name: TextView = view.findViewById(R.id.tvName)
        val count: TextView = view.findViewById(R.id.tvCount)
        val size: TextView = view.findViewById(R.id.tvSize)
        val time: TextView = view.findViewById(R.id.tvTime)
        val searchText: TextView = view.findViewById(R.id.tvSearchText)
        val more: ImageView = view.findViewById(R.id.ivMore)
        val divider: View = view.findViewById(R.id.line)
    }
}
