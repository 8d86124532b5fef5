/*
 * Binds each home-screen function item to a banner image and routes taps by VIP status. Each image
 * is loaded by Glide center-cropped with 10-pixel rounded corners. A tap by a VIP calls the
 * fragment's clickFunc with the item type; any other tap goes straight to LoginJumper with an
 * empty string, with no tracking event, unlike FuncBannerAdapter.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

import com.zaldaria.scanner.ocr.util.LoginJumper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.common.config.AccountManager
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter(private val fragment: HomeFragment2, private val bannerList: ArrayList<HomeFragment2.FuncItem>) :
    BannerImageAdapter<HomeFragment2.FuncItem>(bannerList) {

    override fun onBindView(holder: BannerImageHolder?, data: HomeFragment2.FuncItem, position: Int, size: Int) {
        Glide.with(fragment).load(data.imageRes).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10))).into(holder!!.imageView)
        holder.imageView.setOnClickListener {
            // The check runs on each tap, so a status change after binding takes effect.
            if (AccountManager.isVip()) {
                fragment.clickFunc(data.type)
            } else {
                LoginJumper.jump(fragment.activity, "")
            }
        }
    }
}
