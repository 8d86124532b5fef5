/*
 * Shows the cleaned test-paper pages in a three-column grid, all selected at first. selected holds
 * page indices, and version decides both which picture each thumbnail shows and which files get
 * exported. export resolves the chosen paths on the IO dispatcher, writing black-and-white copies
 * to the temp directory for the print version. It then runs the chosen action and closes the
 * progress dialog. The PDF share, preview and print actions all go through pdf, which writes one
 * file named after AppConfig.sourceFolder.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.DialogExportTestPaperBinding
import com.zaldaria.scanner.ocr.databinding.ItemPdfGridBinding
import com.zaldaria.scanner.ocr.util.FileZipUtils
import com.zaldaria.scanner.ocr.util.PdfPrinter
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.common.base.BaseDialog
import com.common.config.AppConfig
import com.common.dialog.ProcessDialog
import com.common.util.AlbumSaver
import com.common.util.BitmapUtils
import com.common.util.ImageFilters
import com.common.util.PdfBuilder
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Export of the test paper: the pages to export (all at first), the version (cleaned, original, or
 * for printing: the cleaned pages in black and white) and where to (PDF, zipped pictures, album,
 * printer, PDF preview).
 */
class ExportTestPaperDialog : BaseDialog() {
    private lateinit var binding: DialogExportTestPaperBinding

    private val pages = arrayListOf<File>()
    /**
     * Holds indices into pages rather than files; export sorts them, so the output follows page
     * order and not tap order.
     */
    private val selected = linkedSetOf<Int>()
    /**
     * Always one of the three VERSION_ constants.
     */
    private var version = VERSION_CLEAN

    override fun getBindView(): View {
        binding = DialogExportTestPaperBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        StorageDirs.listHandleFilterImages()?.let { pages.addAll(it) }
        // Every page starts selected.
        selected.addAll(pages.indices)
        // there is no Word writer for pictures
        binding.llWord.visibility = View.GONE
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = PageAdapter()
        showVersion()
        showSelected()
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rlClean.setOnClickListener { version = VERSION_CLEAN; showVersion() }
        binding.rlOrigin.setOnClickListener { version = VERSION_ORIGIN; showVersion() }
        binding.rlPrint.setOnClickListener { version = VERSION_PRINT; showVersion() }
        binding.llSelectAll.setOnClickListener {
            // With every page selected the button clears all of them; with any page unselected it
            // selects all, so a partial choice becomes a full one.
            if (selected.size == pages.size) selected.clear() else selected.addAll(pages.indices)
            showSelected()
        }
        binding.llPdf.setOnClickListener { export { paths -> pdf(paths)?.let { ShareUtils.shareFile(it, 0) } } }
        binding.tvPreviewPdf.setOnClickListener { export { paths -> pdf(paths)?.let { view(it) } } }
        binding.llPrint.setOnClickListener {
            export { paths -> pdf(paths)?.let { PdfPrinter.printPdf(requireActivity(), it) } }
        }
        binding.llImageZip.setOnClickListener {
            export { paths ->
                val zip = withContext(Dispatchers.IO) { FileZipUtils.zipFiles(paths, AppConfig.sourceFolder) }
                if (zip.isEmpty()) ToastUtils.show("导出失败") else ShareUtils.shareFile(zip, 0)
            }
        }
        binding.llAlbum.setOnClickListener {
            export { paths -> paths.forEach { AlbumSaver.saveToAlbum(it) } }
        }
    }

    private fun showVersion() {
        binding.lineClean.visibility = if (version == VERSION_CLEAN) View.VISIBLE else View.INVISIBLE
        binding.lineOrigin.visibility = if (version == VERSION_ORIGIN) View.VISIBLE else View.INVISIBLE
        binding.linePrint.visibility = if (version == VERSION_PRINT) View.VISIBLE else View.INVISIBLE
        binding.tvClean.isSelected = version == VERSION_CLEAN
        binding.tvOrigin.isSelected = version == VERSION_ORIGIN
        binding.tvPrint.isSelected = version == VERSION_PRINT
        // Rebinding makes each thumbnail load the picture for the new version.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun showSelected() {
        binding.tvSelectCount.text = "已选${selected.size}页"
        binding.ivSelectAll.isSelected = selected.size == pages.size
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun pagePath(index: Int): String {
        val page = pages[index]
        // The original lives under the same name in the handle directory; both the clean and the
        // print version use the cleaned picture.
        return if (version == VERSION_ORIGIN) File(StorageDirs.getHandleDir(), page.name).absolutePath else page.absolutePath
    }

    /** The chosen pages in the chosen version, then [action] on them. */
    private fun export(action: suspend (List<String>) -> Unit) {
        if (selected.isEmpty()) {
            ToastUtils.show("请选择要导出的页面")
            return
        }
        val activity = requireActivity()
        ProcessDialog.show(activity)
        launch {
            val paths = withContext(Dispatchers.IO) {
                // Sorting the indices means that tapping page 3 and then page 1 still exports 1
                // then 3.
                selected.sorted().map { index ->
                    if (version != VERSION_PRINT) {
                        pagePath(index)
                    } else {
                        // Print copies are named print_ plus the page name in the temp directory,
                        // so each export overwrites the previous copy.
                        val out = File(StorageDirs.getTempDir(), "print_" + pages[index].name)
                        val bitmap = BitmapFactory.decodeFile(pages[index].absolutePath)
                        // When the page cannot be decoded, no copy is written but its path is
                        // still returned.
                        if (bitmap != null) BitmapUtils.saveJpeg(ImageFilters.toBinary(bitmap), out.absolutePath)
                        out.absolutePath
                    }
                }
            }
            // The action gets the full path list only after every copy is written, and the
            // progress dialog closes only after the action returns.
            action(paths)
            ProcessDialog.close()
        }
    }

    private suspend fun pdf(paths: List<String>): String? {
        // Named after AppConfig.sourceFolder, which other screens set, so each export overwrites
        // the PDF of the same name.
        val out = File(StorageDirs.getTempDir(), AppConfig.sourceFolder + ".pdf")
        val ok = withContext(Dispatchers.IO) { PdfBuilder.createPdf(paths, out.absolutePath, false) }
        if (!ok) {
            ToastUtils.show("导出失败")
            // Returning null makes the callers' ?.let skip sharing, previewing or printing after
            // the toast.
            return null
        }
        return out.absolutePath
    }

    private fun view(path: String) {
        // The content URI, with read permission granted to the receiver, lets an outside viewer
        // open a file in app storage.
        val uri = FileProvider.getUriForFile(App.context, "com.zaldaria.scanner.ocr.fileProvider", File(path))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Shown when no installed app handles the PDF type.
            ToastUtils.show("没有可以打开PDF的应用")
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(ItemPdfGridBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Thumbnails follow the chosen version because they load through pagePath.
            Glide.with(this@ExportTestPaperDialog).load(File(pagePath(position))).into(holder.item.ivImg)
            holder.item.tvNum.text = (position + 1).toString()
            val isSelected = position in selected
            holder.item.ivTick.isSelected = isSelected
            holder.item.cover.visibility = if (isSelected) View.GONE else View.VISIBLE
            holder.item.rlRoot.setOnClickListener {
                // remove returns false when the index was not selected, so one tap toggles the
                // page in either direction.
                if (!selected.remove(position)) selected.add(position)
                showSelected()
            }
        }

        override fun getItemCount(): Int = pages.size
    }

    private class PageHolder(val item: ItemPdfGridBinding) : RecyclerView.ViewHolder(item.root)

    companion object {
        private const val VERSION_CLEAN = 0
        private const val VERSION_ORIGIN = 1
        private const val VERSION_PRINT = 2
    }
}
