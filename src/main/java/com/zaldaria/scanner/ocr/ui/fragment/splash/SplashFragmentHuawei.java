/*
 * Shows one image-only page of a second guide variant: the position given at construction picks
 * one of four pictures, and the view is sized to the full screen width. Unlike SplashFragment it
 * has no text, no skip button and no callback, so any page switching or exit is left to whatever
 * hosts it.
 */
package com.zaldaria.scanner.ocr.ui.fragment.splash;

import android.view.View;
import android.widget.RelativeLayout;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.databinding.FragmentSplashHuaweiBinding;
import com.common.base.BaseFragment;
import com.common.util.ScreenUtils;

public class SplashFragmentHuawei extends BaseFragment {
    private FragmentSplashHuaweiBinding binding;

    private int position = 0;
    public SplashFragmentHuawei() {
    }
    /**
     * Values other than 0, 1 and 2 all show the fourth picture.
     */
    public SplashFragmentHuawei(int pos) {
        this.position = pos;
    }

    @Override
    public View getBindView() {
        binding = FragmentSplashHuaweiBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // 让 ImageView 铺满屏幕宽度，高度按固定比例
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.ivImg.getLayoutParams();
        lp.width = ScreenUtils.screenWidth();
        // Height scales with screen width; a 1080 px screen gives (int)(1080 × 1.843518) = 1990
        // px.
        lp.height = (int) (ScreenUtils.screenWidth() * 1.843518f);
        binding.ivImg.setLayoutParams(lp);
        binding.ivImg.setImageResource(getImgRes());
    }



    private int getImgRes(){
        if(position == 0){
            return R.drawable.img1_guide_huawei;
        }else if(position == 1){
            return R.drawable.img2_guide_huawei;
        }else if(position == 2){
            return R.drawable.img3_guide_huawei;
        }else{
            return R.drawable.img4_guide_huawei;
        }
    }




}
