/*
 * Pages through the cleaned test-paper pictures that StorageDirs.listHandleFilterImages returns.
 * Each page is shown in a PicFragment together with the same-named original from the handle
 * directory. Every change (rotate, delete, crop, hand erase, sort, or pages added by another
 * screen) ends in refresh, which rereads the directory and rebuilds the adapter, so the files on
 * disk rather than the list are what count. Screens started for a result report back through
 * needRefresh in onActivityResult, and pages added without a result are caught in onResume by
 * comparing page counts. Closing asks before leaving unless a testPaper entry already exists in
 * the result directory.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.ActivityTestPaperPreviewBinding
import com.zaldaria.scanner.ocr.ui.dialog.DeletePaperDialog
import com.zaldaria.scanner.ocr.ui.dialog.ExportTestPaperDialog
import com.zaldaria.scanner.ocr.ui.dialog.RetakeDialog
import com.zaldaria.scanner.ocr.ui.dialog.SavePaperDialog
import com.zaldaria.scanner.ocr.ui.fragment.testpaper.PicFragment
import com.zaldaria.scanner.ocr.util.ImageCropUtils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.TaskRunner
import com.common.util.BitmapUtils
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import java.io.File
import org.apache.commons.io.FileUtils

/**
 * Test paper (handwriting removed): one page per picture, the cleaned page over its original
 * (hold "compare" to see the original); add pages, crop, rotate, erase or paint by hand, sort,
 * delete, export, and save (SavePaperDialog), which leads to the saved papers.
 */
class TestPaperPreviewActivity : MyBaseActivity() {
    private lateinit var binding: ActivityTestPaperPreviewBinding

    // the cleaned pages (handleFilter); each has its original under the same name in handle
    private val pages = arrayListOf<File>()
    /**
     * Set when the screen is opened after adding pages; initView then asks for Int.MAX_VALUE,
     * which refresh clamps to the last page. With 5 pages, that is index 4, the newest.
     */
    private var isAdd = false

    override fun getBindView(): View {
        binding = ActivityTestPaperPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        isAdd = intent.getBooleanExtra("isAdd", false)
    }

    override fun initView() {
        super.initView()
        binding.rlLoading.visibility = View.GONE
        binding.title.tvRight.visibility = View.GONE
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showTitle()
            }
        })
        refresh(if (isAdd) Int.MAX_VALUE else 0)
    }

    override fun onResume() {
        super.onResume()
        // pages may have been added or changed by a screen started from here
        if (pages.size != (StorageDirs.listHandleFilterImages()?.size ?: 0)) {
            refresh(binding.viewPager.currentItem)
        }
    }

    private fun refresh(position: Int) {
        pages.clear()
        StorageDirs.listHandleFilterImages()?.let { pages.addAll(it) }
        // A new adapter makes the pager create fresh fragments, so the pictures are loaded again
        // from their files; it is set before setCurrentItem so the position applies to the new
        // pages.
        binding.viewPager.adapter = PagesAdapter()
        // maxOf keeps the range valid when the list is empty, where 0..-1 would make coerceIn
        // throw. After deleting the last of 3 pages at position 2, two remain and 2 clamps to 1.
        binding.viewPager.setCurrentItem(position.coerceIn(0, maxOf(0, pages.size - 1)), false)
        showTitle()
    }

    private fun showTitle() {
        // The title is empty when there are no pages, otherwise a 1-based position such as 2/5.
        binding.title.tvTitle.text =
            if (pages.isEmpty()) "" else "${binding.viewPager.currentItem + 1}/${pages.size}"
    }

    private fun currentPage(): File? = pages.getOrNull(binding.viewPager.currentItem)

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id, and by default the item id is
     * the position. The result is null while the current page's fragment does not exist yet.
     */
    private fun currentFragment(): PicFragment? =
        supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? PicFragment

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        super.initListener()
        binding.title.ivClose.setOnClickListener { closePage() }
        // The original shows only while the finger is down. ACTION_CANCEL also restores the
        // cleaned page, and returning true keeps the later events coming to this view.
        binding.tvOriginCompare.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> currentFragment()?.showOrigin(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> currentFragment()?.showOrigin(false)
            }
            true
        }
        binding.rlAddHand.setOnClickListener {
            ClickUtils.singleClick(it) {
                startActivity(Intent(App.context, AddCameraActivity::class.java))
            }
        }
        binding.rlCrop.setOnClickListener {
            ClickUtils.singleClick(it) {
                val intent = Intent(App.context, MultiCropActivity::class.java)
                intent.putExtra(MultiCropActivity.key_currPosition, binding.viewPager.currentItem)
                startActivityForResult(intent, CODE_CROP)
            }
        }
        binding.rlDeleteHand.setOnClickListener {
            ClickUtils.singleClick(it) {
                // Without a current page nothing opens; the hand-erase screen gets the cleaned
                // page's absolute path.
                val page = currentPage() ?: return@singleClick
                val intent = Intent(App.context, DeleteHandActivity::class.java)
                intent.putExtra("path", page.absolutePath)
                startActivityForResult(intent, CODE_DELETE_HAND)
            }
        }
        binding.rlSort.setOnClickListener {
            ClickUtils.singleClick(it) {
                startActivityForResult(Intent(App.context, SortActivity::class.java), CODE_SORT)
            }
        }
        binding.rlRotate.setOnClickListener {
            ClickUtils.singleClick(it) { rotate() }
        }
        binding.rlDelete.setOnClickListener {
            ClickUtils.singleClick(it) {
                DeletePaperDialog { deletePage() }.show(supportFragmentManager, "")
            }
        }
        binding.tvExport.setOnClickListener {
            ClickUtils.singleClick(it) {
                ExportTestPaperDialog().show(supportFragmentManager, "")
            }
        }
        binding.tvSave.setOnClickListener {
            ClickUtils.singleClick(it) {
                SavePaperDialog().show(supportFragmentManager, "")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        closePage()
    }

    /** A paper not saved yet is given up only after asking; the retake opens the camera again. */
    private fun closePage() {
        // An existing result/testPaper entry counts as already saved, so the screen closes without
        // asking.
        if (File(StorageDirs.getResultDir(), "testPaper").exists()) {
            finish()
            return
        }
        // The dialog's action opens the camera again and finishes this screen; dismissing it keeps
        // the screen open.
        RetakeDialog {
            startActivity(Intent(App.context, CameraActivity::class.java).apply { putExtra("type", 18) })
            finish()
        }.show(supportFragmentManager, "")
    }

    /** Turns the page, its original and its source picture a quarter turn clockwise. */
    private fun rotate() {
        val page = currentPage() ?: return
        val position = binding.viewPager.currentItem
        binding.rlLoading.visibility = View.VISIBLE
        // Decoding and saving run off the main thread behind the loading cover; the cover is
        // hidden and the pager rebuilt back on the UI thread.
        TaskRunner.execute {
            // The cleaned page and its original are turned together, so the compare view still
            // lines up.
            for (dir in listOf(StorageDirs.getHandleFilterDir(), StorageDirs.getHandleDir())) {
                val file = File(dir, page.name)
                // A file that is missing or cannot be decoded is skipped, and the other one is
                // still turned.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: continue
                BitmapUtils.saveJpeg(ImageCropUtils.rotateClockwise(bitmap), file.absolutePath)
            }
            runOnUiThread {
                binding.rlLoading.visibility = View.GONE
                // Rebuilding at the same position reloads the turned pictures instead of showing
                // cached fragments.
                refresh(position)
            }
        }
    }

    private fun deletePage() {
        val page = currentPage() ?: return
        val position = binding.viewPager.currentItem
        // The same name is removed from the source, handle and cleaned directories, which keeps
        // the three in step.
        for (dir in listOf(StorageDirs.getSrcDir(), StorageDirs.getHandleDir(), StorageDirs.getHandleFilterDir())) {
            File(dir, page.name).delete()
        }
        // The count is read from disk after the deletes, not from the old in-memory list.
        if ((StorageDirs.listHandleFilterImages()?.size ?: 0) == 0) {
            // nothing left to keep: back to the camera
            startActivity(Intent(App.context, CameraActivity::class.java).apply { putExtra("type", 18) })
            finish()
            return
        }
        // Stays on the same index; when the deleted page was the last one, refresh clamps to the
        // new last page.
        refresh(position)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return, or one without needRefresh set to true, changes nothing.
        if (resultCode != Activity.RESULT_OK || data?.getBooleanExtra("needRefresh", false) != true) {
            return
        }
        val position = binding.viewPager.currentItem
        if (requestCode == CODE_DELETE_HAND) {
            // the edited page replaces the cleaned one
            val edited = data.getStringExtra("path")
            val page = currentPage()
            if (edited != null && page != null) {
                // The edited picture overwrites the cleaned page in place. This relies on the
                // pager still showing the page that was sent to the hand-erase screen.
                FileUtils.copyFile(File(edited), page)
            }
        }
        // For crop and sort only this reload happens.
        refresh(position)
    }

    /**
     * Each fragment gets its file paths from pages when it is created, which is why refresh swaps
     * the whole adapter.
     */
    private inner class PagesAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment {
            val page = pages[position]
            val origin = File(StorageDirs.getHandleDir(), page.name)
            return PicFragment(
                if (origin.exists()) origin.absolutePath else "",
                page.absolutePath,
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            )
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult tells apart; only CODE_DELETE_HAND gets extra
         * handling.
         */
        private const val CODE_CROP = 1
        private const val CODE_DELETE_HAND = 2
        private const val CODE_SORT = 3
    }
}
