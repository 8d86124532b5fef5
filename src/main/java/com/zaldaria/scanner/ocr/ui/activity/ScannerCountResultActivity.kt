/*
 * Shows a counting result kept in the shared ScannerCountUtil state: the image with tap-toggled
 * points, the count drawn as digit images, and optional note text. Intent extras decide whether
 * this is a fresh result, which gets the rate or guide dialogs, tracking and the satisfaction row,
 * or a saved result reloaded from a scannerInfo folder near filePath. Each point edit, reset or
 * note change writes to ScannerCountUtil first and then redraws the image, the count or the footer
 * from it. Sharing, saving to the album and saving a result all build one composite bitmap and
 * write it on the IO dispatcher while ProcessDialog is shown.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityScannerCountResultBinding
import com.zaldaria.scanner.ocr.ui.dialog.RateDialog
import com.zaldaria.scanner.ocr.ui.dialog.RemarkDialog
import com.zaldaria.scanner.ocr.ui.dialog.ResetConfirmDialog
import com.zaldaria.scanner.ocr.ui.dialog.ResultFeedbackDialog
import com.zaldaria.scanner.ocr.ui.dialog.ScannerCountTipDialog
import com.zaldaria.scanner.ocr.ui.dialog.ScannerShareDialog
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AppConfig
import com.common.config.AppConfig2
import com.common.dialog.ProcessDialog
import com.common.net.AccountRepository
import com.common.ui.activity.FeedbackActivity
import com.common.util.AlbumSaver
import com.common.util.BitmapUtils
import com.common.util.DateTimeUtils
import com.common.util.JsonParser
import com.common.util.MyEvent
import com.common.util.ScannerCountUtil
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class ScannerCountResultActivity : MyBaseActivity() {

    private lateinit var binding: ActivityScannerCountResultBinding

    override fun getBindView(): View {
        binding = ActivityScannerCountResultBinding.inflate(layoutInflater)
        return binding.root
    }
    /**
     * Empty means a fresh result; otherwise it is the path of a saved result, and initExistInfo
     * reads that result's data from a scannerInfo folder two levels above it.
     */
    private var filePath = ""
    /**
     * Source image path, used only by uploadBadImg, which returns early when it is empty or the
     * file does not exist.
     */
    private var src = ""
    private var isSample = false
    /**
     * Goes into the saved file name "scannerCount@" + api + ".png", so saving twice with the same
     * value overwrites the same file.
     */
    var api = ""
    /**
     * Missing extras become empty strings or false, so later code tests isEmpty instead of null.
     */
    override fun initParams() {
        super.initParams()
        filePath = intent?.getStringExtra("filePath")?:""
        src = intent?.getStringExtra("src")?:""
        api = intent?.getStringExtra("api")?:""
        isSample = intent.getBooleanExtra("isSample",false)
    }

    /**
     * Posts the tip dialog after the given delay; the check inside skips it once the activity is
     * finishing, destroyed or has saved state, because showing a DialogFragment after state is
     * saved throws IllegalStateException.
     */
    private fun showGuide(delay:Long){
        if (AppConfig2.isGuideEnabled()) {
            ScreenUtils.mainHandler().postDelayed({
                if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return@postDelayed
                val dialog = ScannerCountTipDialog()
                dialog.show(supportFragmentManager, "")
            }, delay)
        }
    }

    override fun initView() {
        super.initView()
        if (filePath.isEmpty()) {
            // For a sample result the rate dialog takes priority after one second, and the guide
            // is shown immediately only when the rate dialog cannot be shown.
            if (isSample){
                ScreenUtils.mainHandler().postDelayed({
                    if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return@postDelayed
                    if (RateDialog.canShow(false)) {
                        val dialog = RateDialog()
                        dialog.show(supportFragmentManager, "")
                    } else {
                        showGuide(0)
                    }
                },1000)
            }else{
                showGuide(1000)
            }

            MyEvent.trackEvent("scancount_result_show")
            if (isSample){
                MyEvent.trackEvent("scancount_sample_result_show")
            }
            binding.rlSuggest.visibility = View.VISIBLE
        } else {
            initExistInfo()
        }
        // initExistInfo runs first, so the shared state is already loaded when initSize and
        // setCountResult read showBitmap and points.
        initSize()
        setCountResult()
        binding.tvDate.text = DateTimeUtils.getNowDateTimeMinute()
        // The footer is shown only when info1 or info2 has text; info3 is stored but never shown
        // here.
        if (ScannerCountUtil.info1.isEmpty() && ScannerCountUtil.info2.isEmpty()){
            binding.rlBottomInfo.visibility = View.GONE
        }else{
            binding.rlBottomInfo.visibility = View.VISIBLE
            binding.tvInfo.text = ScannerCountUtil.info1+ScannerCountUtil.info2
        }
    }

    /**
     * Back goes home and returns true so the default back handling does not also run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.navigateHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            MainActivity.navigateHome()
        }
        // rlMore is an overlay menu: ivMore opens it, a tap on the overlay closes it, and each
        // menu action closes it too.
        binding.ivMore.setOnClickListener {
            binding.rlMore.visibility = View.VISIBLE
        }
        binding.rlMore.setOnClickListener {
            binding.rlMore.visibility = View.GONE
        }
        // A dissatisfied tap swaps the suggestion row for the bad label, opens the feedback dialog
        // and uploads the images in the background.
        binding.ivBad.setOnClickListener {
            ClickUtils.onClick(it) {
                MyEvent.trackEvent("scancount_user_dissatisfied")
                binding.llSuggest.visibility = View.GONE
                binding.tvBad.visibility = View.VISIBLE
                binding.tvGood.visibility = View.GONE
                val dialog = ResultFeedbackDialog(object : ResultFeedbackDialog.Callback {
                    override fun feedback() {
                        startActivity(Intent(App.context, FeedbackActivity::class.java))
                    }
                })
                dialog.show(supportFragmentManager, "")
                uploadBadImg()
            }
        }
        binding.ivGood.setOnClickListener {
            ClickUtils.onClick(it) {
                MyEvent.trackEvent("scancount_user_satisfied")
                binding.llSuggest.visibility = View.GONE
                binding.tvBad.visibility = View.GONE
                binding.tvGood.visibility = View.VISIBLE
            }
        }
        // A tap on an existing point removes it; a new point is added only when y is not past
        // getPointLimit, so taps below the limit change nothing. The image and count are then
        // redrawn in both cases.
        binding.ivImg.setClickPoint { x, y ->
            if (ScannerCountUtil.hasPoint(x,y)){
                ScannerCountUtil.removePoint(x,y)
            }else if (y <= ScannerCountUtil.getPointLimit()){
                ScannerCountUtil.addPoint(x,y)
            }
            binding.ivImg.setImgBitmap(ScannerCountUtil.showBitmap)
            setCountResult()
        }
        binding.tvReset.setOnClickListener {
            ClickUtils.onClick(it) {
                clickReset()
            }
        }
        binding.tvRetake.setOnClickListener {
            ClickUtils.onClick(it) {
                MainActivity.navigateHome()
            }
        }
        binding.tvRemark.setOnClickListener {
            ClickUtils.onClick(it) {
                clickRemark()
            }
        }
        binding.tvShare.setOnClickListener {
            ClickUtils.onClick(it) {
                clickShare()
            }
        }
        binding.tvSave.setOnClickListener {
            ClickUtils.onClick(it) {
                clickSave()
            }
        }
    }

    /**
     * The dialog receives the current point count; its callback stores the three notes and applies
     * the same footer rule as initView.
     */
    private fun clickRemark(){
        binding.rlMore.visibility = View.GONE
        MyEvent.trackEvent("scancount_user_click_note")
        val dialog = RemarkDialog(ScannerCountUtil.points.size,object :RemarkDialog.Callback{
            override fun call(info1: String, info2: String, info3: String) {
                ScannerCountUtil.info1 = info1
                ScannerCountUtil.info2 = info2
                ScannerCountUtil.info3 = info3
                if (info1.isEmpty() && info2.isEmpty()){
                    binding.rlBottomInfo.visibility = View.GONE
                }else{
                    binding.rlBottomInfo.visibility = View.VISIBLE
                    binding.tvInfo.text = info1+info2
                }
            }
        })
        dialog.show(supportFragmentManager,"")
    }

    private fun clickShare(){
        binding.rlMore.visibility = View.GONE
        MyEvent.trackEvent("scancount_user_click_share")
        val dialog = ScannerShareDialog(object :ScannerShareDialog.Callback{
            override fun call(option: Int) {
                // 800 means saving to the album instead of sharing
                if (option==800){
                    albumNext()
                }else{
                    shareNext(option)
                }
            }

        })
        dialog.show(supportFragmentManager,"")
    }

    /**
     * The temp file name comes from AppConfig.sourceFolder, so every share overwrites the same
     * file, and the share runs only if the PNG was written.
     */
    private fun shareNext(shareApp: Int){
        launch {
            ProcessDialog.show(this@ScannerCountResultActivity)
            val path = File(StorageDirs.getTempDir(), AppConfig.sourceFolder + ".png").absolutePath
            val succ = withContext(Dispatchers.IO) {
                BitmapUtils.savePng(getShareBitmap(), path)
            }
            ProcessDialog.close()
            if (succ) {
                ShareUtils.shareFile(path, shareApp)
            } else {
                ToastUtils.show("分享失败")
            }
        }
    }

    /**
     * Unlike shareNext, a random UUID name gives each album save its own temp file before it is
     * handed to AlbumSaver.
     */
    private fun albumNext(){
        launch {
            ProcessDialog.show(this@ScannerCountResultActivity)
            val path = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".png").absolutePath
            withContext(Dispatchers.IO){
             BitmapUtils.savePng(getShareBitmap(),path)
            }
            ProcessDialog.close()
            AlbumSaver.save(path, false) {}
        }
    }

    /**
     * With isLoading false the save runs silently: no progress dialog, no toast and no move to the
     * next screen.
     */
    private fun clickSave(isLoading:Boolean = true){
        MyEvent.trackEvent("scancount_user_click_keep")
        launch {
            if (isLoading){
                ProcessDialog.show(this@ScannerCountResultActivity,"正在保存")
            }
            // Three files are written: the composite image to the result folder, plus the unmarked
            // initial bitmap and the point and note JSON to the scannerInfo folder, which
            // initExistInfo reads back later.
            val saveFile = File(StorageDirs.getResultDir(), "scannerCount@" + api + ".png")
            val initFile = File(StorageDirs.getScannerInfoDir(),"init.png")
            val succ = withContext(Dispatchers.IO){
               val res1 = BitmapUtils.savePng(getShareBitmap(),saveFile.absolutePath)
               val res2 = BitmapUtils.savePng(ScannerCountUtil.initBitmap,initFile.absolutePath)
                File(StorageDirs.getScannerInfoDir(),"init.json").writeText(ScannerCountUtil.getInfoJson())
                // Success covers only the two PNG writes; the JSON write has no result to check.
                res1&&res2
            }
            if (isLoading){
                ProcessDialog.close()
                if (succ){
                    ToastUtils.show("保存成功")
                    val intent = Intent(App.context,AdResultActivity::class.java)
                    intent.putExtra("path",saveFile.absolutePath)
                    intent.putExtra("title","扫描计数")
                    startActivity(intent)
                } else {
                    ToastUtils.show("保存失败")
                    // On failure, any PNG that was partly written is deleted so no half-finished
                    // result is left behind.
                    if (saveFile.exists()) saveFile.delete()
                    if (initFile.exists()) initFile.delete()
                }
            }
        }
    }

    /**
     * Nothing is cleared until the user confirms; the callback then resets the shared state and
     * redraws the image and count from it.
     */
    private fun clickReset(){
        binding.rlMore.visibility = View.GONE
        MyEvent.trackEvent("scancount_user_click_restart")
        val dialog = ResetConfirmDialog(object : ResetConfirmDialog.Callback{
            override fun reset() {
                ScannerCountUtil.reset()
                binding.ivImg.setImgBitmap(ScannerCountUtil.showBitmap)
                setCountResult()
            }
        })
        dialog.show(supportFragmentManager,"")
    }

    private fun initExistInfo(){
        // For filePath /a/b/r.png this resolves to /a/scannerInfo, two levels up from the file.
        val infoDir = File(File(filePath).parentFile.parentFile, "scannerInfo")
        val webpFile = File(infoDir,"init.png")
        val initBitmap = BitmapFactory.decodeFile(webpFile.absolutePath)
        // Every saved field is copied into the shared state before refresh(false, false), so
        // refresh works on the loaded values.
        ScannerCountUtil.initBitmap = initBitmap
        val jsonFile = File(infoDir,"init.json")
        val info = JsonParser.fromJson(jsonFile.readText(),ScannerCountUtil.ScannerCountInfo::class.java)
        ScannerCountUtil.info2 = info.info2
        ScannerCountUtil.info1 = info.info1
        ScannerCountUtil.points = info.points
        ScannerCountUtil.info4 = info.info4
        ScannerCountUtil.date = info.date
        ScannerCountUtil.info3 = info.info3
        ScannerCountUtil.otherSize = info.otherSize
        ScannerCountUtil.isHorizontal  = info.horizontal
        ScannerCountUtil.refresh(false,false)
    }

    /**
     * Crops otherSize pixels off both sides of showBitmap: for a horizontal 1200-wide image with
     * otherSize 100.0, x is 100 and w is 1000 at full height. Otherwise the same amount is cut
     * from the top and bottom. The fraction of otherSize is dropped by toInt.
     */
    private fun getShowBitmap():Bitmap{
        return if (ScannerCountUtil.isHorizontal){
           val x = ScannerCountUtil.otherSize.toInt()
           val w = ScannerCountUtil.showBitmap.width - 2*x
           val h = ScannerCountUtil.showBitmap.height
            Bitmap.createBitmap(ScannerCountUtil.showBitmap,x,0,w,h)
        }else{
            val y = ScannerCountUtil.otherSize.toInt()
            val w = ScannerCountUtil.showBitmap.width
            val h = ScannerCountUtil.showBitmap.height - 2*y
            Bitmap.createBitmap(ScannerCountUtil.showBitmap,0,y,w,h)
        }
    }


     /**
      * Stacks the captured header, the cropped image and, only if it is visible, the captured
      * footer. Each view capture is scaled to the image width with its aspect kept: a 500x80
      * header over a 1000-wide image gets scale 2.0 and becomes 1000x160.
      */
     fun getShareBitmap():Bitmap{
        val showBitmap = getShowBitmap()
        val topBitmap = BitmapUtils.captureView(binding.rlTopNum)
        val ww = showBitmap.width
        val scale = ww * 1.0f / topBitmap.width
        val newTopBitmap =
            Bitmap.createScaledBitmap(topBitmap, ww, (topBitmap.height * scale).toInt(), true)
        val bitmaps = arrayListOf<Bitmap>()
        bitmaps.add(newTopBitmap)
        bitmaps.add(showBitmap)
        if (binding.rlBottomInfo.visibility == View.VISIBLE){
            val bottomBitmap = BitmapUtils.captureView(binding.rlBottomInfo)
            val bottomScale = ww * 1.0f / bottomBitmap.width
            val newBottomBitmap =
                Bitmap.createScaledBitmap(bottomBitmap, ww, (bottomBitmap.height * bottomScale).toInt(), true)
            bitmaps.add(newBottomBitmap)
        }
        return BitmapUtils.mergeBitmap(bitmaps)
    }

    /**
     * Clears the old digits first, so repeated calls replace the count instead of adding to it.
     * Each character of points.size maps to one drawable, for example 12 becomes _1 then _2. The
     * string holds only digits, so else stands for '9'.
     */
    private fun setCountResult(){
        binding.llCount.removeAllViews()
        val countText = ScannerCountUtil.points.size.toString()
        val resArr = arrayListOf<Int>()
        for (c in countText){
            when(c){
                '0'-> resArr.add(R.drawable._0)
                '1'-> resArr.add(R.drawable._1)
                '2'-> resArr.add(R.drawable._2)
                '3'-> resArr.add(R.drawable._3)
                '4'-> resArr.add(R.drawable._4)
                '5'-> resArr.add(R.drawable._5)
                '6'-> resArr.add(R.drawable._6)
                '7'-> resArr.add(R.drawable._7)
                '8'-> resArr.add(R.drawable._8)
                else-> resArr.add(R.drawable._9)
            }
        }
        for (res in resArr){
            val img = ImageView(this)
            img.setImageResource(res)
            // Every digit is 32dp high with its width wrapped to the drawable.
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,ScreenUtils.dp2px(32))
            lp.gravity = Gravity.CENTER_VERTICAL
            binding.llCount.addView(img,lp)
        }
    }

    /**
     * The image area is the screen width by the screen height minus 300dp, and this size goes both
     * to ivImg for measuring and to its container's layout params.
     */
    private fun initSize(){
        binding.ivImg.setImgBitmap(ScannerCountUtil.showBitmap)
        val w = ScreenUtils.getScreenWidth()
        val h = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(300)
        binding.ivImg.setMeasureSize(w,h)
        binding.rlImgContain.layoutParams = binding.rlImgContain.layoutParams.apply {
            width = w
            height = h
        }
    }

    private fun uploadBadImg(){
        if (src.isEmpty())return
        if (!File(src).exists())return
        // The cropped image is written as a JPEG on the calling thread before the coroutine
        // starts, and nothing is uploaded if that write fails.
        val result = File(StorageDirs.getTempDir(),UUID.randomUUID().toString() + ".jpeg").absolutePath
        if (!BitmapUtils.saveJpeg(getShowBitmap(),result))return
        launch {
            val fileMap = hashMapOf<String,File>()
            fileMap["origin.jpeg"] = File(src)
            fileMap["result.jpeg"] = File(result)
            val jsonMap = hashMapOf<String,Any>()
            // The upload sends the original and the cropped result with score 0 and biz set to
            // dissatisfied.
            jsonMap["score"] = 0
            jsonMap["biz"] = "dissatisfied"
            AccountRepository.uploadFeedback(fileMap,jsonMap)
        }
    }

    private fun fixWidth() {}
}
