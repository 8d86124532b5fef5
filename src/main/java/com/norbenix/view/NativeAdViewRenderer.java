/*
 * Turns a native ad from the Google Mobile Ads SDK, as a custom-template ad or either mediation
 * mapper, into a View laid out by a NativeAdViewFactory under the given parent.
 */
package com.norbenix.view;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

//根据不同类型的原生广告创建视图
public interface NativeAdViewRenderer {
    View createCustomTemplateView(NativeAdViewFactory viewTemplate, ViewGroup parent, NativeCustomTemplateAd customTemplateAd);
    View createUnifiedMapperView(NativeAdViewFactory viewFactory, ViewGroup parent, UnifiedNativeAdMapper unifiedMapper);
    View createMapperView(NativeAdViewFactory viewFactory, ViewGroup parent, NativeAdMapper nativeMapper);
}
