/*
 * Builds a view for a loaded native ad out of views supplied by a NativeAdViewFactory. Only
 * app-install mappers are rendered: their icon, first image, texts and star rating go into
 * whichever views the factory provides, and the root view is registered for tracking. Content
 * mappers, unified mappers and custom templates all yield null, which MoPubNativeAdapter treats as
 * nothing to show.
 */
package com.norbenix.mopub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.norbenix.util.ImageViewUtils;
import com.norbenix.view.NativeAdViewFactory;
import com.norbenix.view.NativeAdViews;

import java.util.List;

public class NativeAdViewRenderer implements com.norbenix.view.NativeAdViewRenderer {
    @Override
    public View createMapperView(NativeAdViewFactory viewFactory, ViewGroup container, NativeAdMapper nativeAd) {
        // App-install is tested before content, and any other mapper type returns null.
        if (nativeAd instanceof NativeAppInstallAdMapper) {
            return renderAppInstall(viewFactory, container, (NativeAppInstallAdMapper) nativeAd);
        }

        if (nativeAd instanceof NativeContentAdMapper) {
            return renderContent(viewFactory, container, (NativeContentAdMapper) nativeAd);
        }

        return null;
    }

    private View renderAppInstall(NativeAdViewFactory viewFactory, ViewGroup container, NativeAppInstallAdMapper nativeAd) {
        // Every view slot is optional and is filled only when the factory created it, so a layout
        // can omit any of them.
        NativeAdViews views = viewFactory.createViews(container);
        View view = views.getRootView();
        final Context context = view.getContext();

        // Appliquer une valeur sur tous les composants de vue
        View vImageIcon = views.getIconView();
        if (vImageIcon != null) {
            ImageViewUtils.loadImage(nativeAd.getIcon(), vImageIcon);
        }

        View vImageAdvertiser = views.getAdvertiserView();
        if (vImageAdvertiser != null) {
            // Only the first image is used, and nothing is loaded when the list is null or empty.
            List<NativeAd.Image> images = nativeAd.getImages();
            if ((images != null) && (images.size() > 0)) {
                ImageViewUtils.loadImage(images.get(0), vImageAdvertiser);
            }
        }

        TextView vHeadline = (TextView) views.getHeadlineView();
        if (vHeadline != null) {
            vHeadline.setText(nativeAd.getHeadline());
        }

        TextView vBody = (TextView) views.getBodyView();
        if (vBody != null) {
            vBody.setText(nativeAd.getBody());
        }

        TextView vCallToAction = (TextView) views.getCallToActionView();
        if (vCallToAction != null) {
            vCallToAction.setText(nativeAd.getCallToAction());
        }

        TextView vReview = (TextView) views.getReviewView();
        if (vReview != null) {
            vReview.setText(nativeAd.getStore());
        }

        TextView vPrice = (TextView) views.getAdChoicesView();
        if (vPrice != null) {
            vPrice.setText(nativeAd.getPrice());
        }

        if (views.getExtraView() != null) {
            // The star rating is passed to the views object only when it has an extra view.
            views.setStarRating(Double.valueOf(nativeAd.getStarRating()));
        }

        // trackView registers the root view with the mapper after all fields are filled, and that
        // root is what the caller inserts.
        nativeAd.trackView(view);
        return view;
    }

    private View renderContent(NativeAdViewFactory viewFactory, ViewGroup container, NativeContentAdMapper nativeAd) {
        // Mapper non supporte actuellement.
        return null;
    }

    @Override
    public View createUnifiedMapperView(NativeAdViewFactory viewFactory, ViewGroup container, UnifiedNativeAdMapper nativeAd) {
        // Mapper non supporte actuellement.
        return null;
    }

    @Override
    public View createCustomTemplateView(NativeAdViewFactory viewFactory, ViewGroup container, NativeCustomTemplateAd nativeAd) {
        // Mapper non supporte actuellement.
        return null;
    }
}
