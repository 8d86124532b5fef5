/*
 * Access to one inflated native-ad layout: its root, each named slot, the views meant to take
 * clicks, and a hook for passing in a star rating.
 */
package com.norbenix.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 原生广告布局中各个视图的访问接口
 */
public interface NativeAdViews {
    View getRootView();
    void setStarRating(Double starRating);
    View getHeadlineView();
    View getBodyView();
    View getCallToActionView();
    View getIconView();
    ViewGroup getMediaView();
    View getAdvertiserView();
    ViewGroup getMediaContainerView();
    View getPriceView();
    View getStoreView();
    View getStarRatingView();
    View getReviewView();
    View getAdChoicesView();
    View getExtraView();
    List<View> getClickableViews();
}
