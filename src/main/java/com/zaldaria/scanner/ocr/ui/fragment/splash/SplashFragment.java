/*
 * Builds one page of the first-run guide: the page number passed at construction picks the picture
 * and the three lines of text, and the skip button hands control back to the host through a
 * callback. Pages 0, 1 and 2 have their own content, and any other value, including a negative
 * one, falls through to the fourth set. Skipping first writes the guide setting in AppConfig2 and
 * then calls the callback, so the host can read the new value when it reacts.
 */
package com.zaldaria.scanner.ocr.ui.fragment.splash;

import android.view.View;
import android.widget.LinearLayout;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.FragmentSplashBinding;
import com.common.base.BaseFragment;
import com.common.config.AppConfig2;
import com.common.util.ScreenUtils;

public class SplashFragment extends BaseFragment {
    /**
     * Supplied by the host and run when the user skips the guide; this class only calls it and
     * never decides what happens next.
     */
    public interface Callback {
        void call();
    }
    private FragmentSplashBinding binding;

    private int position = 0;
    private Callback callback;
    /**
     * With the no-argument constructor, position stays 0 and callback stays null, so the page
     * shows the first content set and skipping only updates the setting.
     */
    public SplashFragment() {
    }
    public SplashFragment(int pos, Callback callbak) {
        this.position = pos;
        this.callback = callbak;
    }

    @Override
    public View getBindView() {
        // The binding must exist before initView and initListener run, because both use its views
        // without a null check.
        binding = FragmentSplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        binding.tv1.setText(get1Txt());
        binding.tv2.setText(get2Txt());
        binding.tv3.setText(get3Txt());

        // 让 ImageView 铺满屏幕宽度，高度按固定比例
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.ivImg.getLayoutParams();
        // The picture spans the screen width and its height follows from it, e.g. a 1080 px wide
        // screen gives (int)(1080 × 1.19629) = 1291 px.
        lp.width = ScreenUtils.screenWidth();
        lp.height = (int) (ScreenUtils.screenWidth() * 1.19629f);
        binding.ivImg.setLayoutParams(lp);
        binding.ivImg.setImageResource(getImgRes());
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.tvSkip.setOnClickListener(v -> {
            // Skipping turns the guide off for later starts before the callback runs.
            AppConfig2.TimeSync.setShouldShowGuide(false);
            end();
        });
    }

    /** 结束引导：通知回调 */
    private void end() {
        // A null callback turns the end of the guide into a no-op here, although the skip handler
        // has already written the setting.
        if(this.callback != null){
            this.callback.call();
        }
    }
    private int getImgRes(){
        // Each of these four helpers uses the same branch order, so the picture and the three
        // texts for a page always come from the same index.
        if(position == 0){
            return R.drawable.img3_guide;
        }else if(position == 1){
            return R.drawable.img1_guide;
        }else if(position == 2){
            return R.drawable.img2_guide;
        }else{
            return R.drawable.img5_guide;
        }
    }
    private String get1Txt(){
        if(position == 0){
            return "拍照计数";
        }else if(position == 1){
            return "相机测距";
        }else if(position == 2){
            return "面积测量";
        }else{
            return "地图测量";
        }
    }
    private String get2Txt(){
        if(position == 0){
            return "一键智能计算";
        }else if(position == 1){
            return "智能测出物体间距离";
        }else if(position == 2){
            return "一键测出物品长宽高";
        }else{
            return "地图圈画、实时轨迹测田亩";
        }
    }
    private String get3Txt(){
        if(position == 0){
            return "统计物品数量，如:钢管、钢筋、圆木、方管等材料的精确化统计";
        }else if(position == 1){
            return "拍摄过程中选择两点，即可实时精准的测量出两点之间的距离";
        }else if(position == 2){
            return "一键快速测量身边物品的长宽高，并快速计算面积大小";
        }else{
            return "添加地图标点即刻可知当前区域的占地面积";
        }
    }




}
