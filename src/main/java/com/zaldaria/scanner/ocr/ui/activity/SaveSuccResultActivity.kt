/*
 * Shows the pages of the paper named by AppConfig.sourceFolder as a numbered three-column grid.
 * The page list is reloaded on every resume, so pages added in AddCameraActivity show up on
 * return. The title and the folder that "delete all" removes both come from
 * AppConfig.sourceFolder, which is global state that other screens also set. Closing goes through
 * closePage, which uses fromResult to decide whether to switch the main screen to tab 3 first.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.ActivitySavePaperSuccBinding
import com.zaldaria.scanner.ocr.databinding.ItemPdfGridBinding
import com.zaldaria.scanner.ocr.ui.dialog.DeleteDialog
import com.zaldaria.scanner.ocr.ui.dialog.ExportTestPaperDialog
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AppConfig
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File

/**
 * A saved test paper: its pages (a tap edits them), add pages, export, or delete the whole paper.
 */
class SaveSuccResultActivity : MyBaseActivity() {
    private lateinit var binding: ActivitySavePaperSuccBinding

    /**
     * Filled only in onResume; the adapter reads it by position.
     */
    private val pages = arrayListOf<File>()
    /**
     * True when the paper was opened from the file list instead of just being saved.
     */
    private var fromResult = false

    override fun getBindView(): View {
        binding = ActivitySavePaperSuccBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        fromResult = intent.getBooleanExtra("fromResult", false)
    }

    override fun initView() {
        super.initView()
        // The title is read once, so a later change to sourceFolder does not update it on this
        // screen.
        binding.title.tvTitle.text = AppConfig.sourceFolder
        binding.title.tvRight.visibility = View.GONE
        binding.title.tvOp.visibility = View.GONE
        // Three columns; the numbers under the pages run 1, 2, 3 across each row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = PageAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The list is cleared before reloading, so pages removed elsewhere do not stay on screen.
        pages.clear()
        // A null listing leaves the grid empty.
        StorageDirs.listHandleFilterImages()?.let { pages.addAll(it) }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        super.initListener()
        binding.title.ivClose.setOnClickListener { closePage() }
        binding.rlAdd.setOnClickListener {
            ClickUtils.singleClick(it) {
                startActivity(Intent(App.context, AddCameraActivity::class.java))
            }
        }
        binding.rlExport.setOnClickListener {
            ClickUtils.singleClick(it) {
                ExportTestPaperDialog().show(supportFragmentManager, "")
            }
        }
        binding.rlDeleteAll.setOnClickListener {
            ClickUtils.singleClick(it) {
                DeleteDialog {
                    // The folder removed is built from the same sourceFolder name as the title,
                    // under the all-files folder.
                    val folder = File(StorageDirs.getAllFilesDir(), AppConfig.sourceFolder)
                    // deleteRecursively returns false if any file could not be removed; the page
                    // then stays open.
                    if (folder.deleteRecursively()) {
                        ToastUtils.show("删除成功")
                        closePage()
                    } else {
                        ToastUtils.show("删除失败")
                    }
                }.show(supportFragmentManager, "")
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back takes the same route as the close icon, so both decide the same way whether tab 3
        // is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** A paper opened from the files goes back there; a paper just saved goes to the files tab. */
    private fun closePage() {
        if (!fromResult) {
            MainActivity.show(3)
        }
        finish()
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(ItemPdfGridBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // The File is handed to Glide, so each page is loaded off the UI thread and held in
            // Glide's cache.
            Glide.with(this@SaveSuccResultActivity).load(pages[position]).into(holder.item.ivImg)
            // Numbers start at 1 for display, while pages is indexed from 0.
            holder.item.tvNum.text = (position + 1).toString()
            holder.item.ivTick.visibility = View.GONE
            holder.item.cover.visibility = View.GONE
            holder.item.rlRoot.setOnClickListener {
                // The page is opened without a position, so every cell opens the same preview
                // screen.
                startActivity(Intent(App.context, TestPaperPreviewActivity::class.java))
            }
        }

        override fun getItemCount(): Int = pages.size
    }

    private class PageHolder(val item: ItemPdfGridBinding) : RecyclerView.ViewHolder(item.root)
}
