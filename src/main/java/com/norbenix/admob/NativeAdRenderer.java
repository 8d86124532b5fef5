/*
 * Fills native ad layouts from a NativeAdViewFactory with ad assets. The factory supplies a root
 * layout plus optional asset slots, and each slot that exists is filled from the ad. For the
 * app-install, content and unified Google formats, the layout is wrapped in the SDK's matching ad
 * view container, each filled slot is registered on it, and the wrapper is handed to the mapper
 * for tracking. Custom template ads skip the wrapper: assets are read by template field name, the
 * impression is recorded at once and clicks are forwarded per asset name. A media slot takes a
 * MediaView; the main image is loaded only when no MediaView exists.
 */
package com.norbenix.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.norbenix.view.NativeAdViewFactory;
import com.norbenix.view.NativeAdViewRenderer;
import com.norbenix.view.NativeAdViews;
import com.norbenix.util.ImageViewUtils;
import com.norbenix.util.Strings;
import com.norbenix.util.ViewUtils;

import java.util.List;

/**
 * Renders Google native ads into the views created by a {@link NativeAdViewFactory}.
 */
public class NativeAdRenderer implements NativeAdViewRenderer {
    /**
     * Dispatches on the mapper's concrete type; a mapper that is neither an app-install nor a
     * content mapper yields null, so the caller gets no view.
     */
    @Override
    public View createMapperView(NativeAdViewFactory factory, ViewGroup root, NativeAdMapper mapper) {
        if (mapper instanceof NativeAppInstallAdMapper) {
            return createInstallAdView(factory, root, (NativeAppInstallAdMapper) mapper);
        } else if (mapper instanceof NativeContentAdMapper) {
            return createContentAdView(factory, root, (NativeContentAdMapper) mapper);
        } else {
            return null;
        }
    }

    /**
     * Every slot is optional: a null slot is neither filled nor registered. The steps run in
     * order: fill and register the slots, add the root layout into the wrapper, then track the
     * wrapper. The wrapper is returned, not the factory's root view.
     */
    private View createInstallAdView(NativeAdViewFactory factory, ViewGroup root,
                                     NativeAppInstallAdMapper mapper) {
        NativeAdViews views = factory.createViews(root);
        View rootView = views.getRootView();
        // The wrapper is built with the root view's context, so it shares the context of the
        // factory-made views.
        Context ctx = rootView.getContext();

        NativeAppInstallAdView installView = new NativeAppInstallAdView(ctx);
        View iconView = views.getIconView();
        if (iconView != null) {
            ImageViewUtils.loadImage(mapper.getIcon(), iconView);
            installView.setIconView(iconView);
        }

        // Text slots are cast to TextView, so a factory slot of any other view type throws
        // ClassCastException here.
        TextView headlineView = (TextView) views.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(mapper.getHeadline());
            installView.setHeadlineView(headlineView);
        }
        TextView bodyView = (TextView) views.getBodyView();
        if (bodyView != null) {
            bodyView.setText(mapper.getBody());
            installView.setBodyView(bodyView);
        }
        TextView ctaView = (TextView) views.getCallToActionView();
        if (ctaView != null) {
            ctaView.setText(mapper.getCallToAction());
            installView.setCallToActionView(ctaView);
        }
        // The store text goes into whichever view the factory returns from getReviewView.
        TextView storeView = (TextView) views.getReviewView();
        if (storeView != null) {
            storeView.setText(mapper.getStore());
            installView.setStoreView(storeView);
        }
        // The price text goes into the slot returned by getAdChoicesView.
        TextView priceView = (TextView) views.getAdChoicesView();
        if (priceView != null) {
            priceView.setText(mapper.getPrice());
            installView.setPriceView(priceView);
        }
        // The rating value goes to NativeAdViews.setStarRating, not straight into the view; the
        // extra view is only registered as the star-rating view.
        View ratingView = views.getExtraView();
        if (ratingView != null) {
            views.setStarRating(mapper.getStarRating());
            installView.setStarRatingView(ratingView);
        }

        // Video or Image asset
        ViewGroup mediaRoot = views.getMediaView();
        // mediaView stays null when there is no media slot or when createMediaView fails, and that
        // null selects the image fallback below.
        MediaView mediaView = null;
        if (mediaRoot != null) {
            mediaView = createMediaView(mediaRoot);
            if (mediaView != null) {
                installView.setMediaView(mediaView);
            }
        }

        View mainImageView = views.getAdvertiserView();
        // Only the first image is used; for example, a list of three loads images.get(0). An empty
        // or null list loads nothing, but the image view is still registered.
        if (mediaView == null && mainImageView != null) {
            List<NativeAd.Image> images = mapper.getImages();
            if (images != null && images.size() > 0) {
                ImageViewUtils.loadImage(images.get(0), mainImageView);
            }
            installView.setImageView(mainImageView);
        }
        // The root layout is added only after every slot is registered, so the wrapper holds the
        // whole layout when it is tracked.
        installView.addView(rootView);

        // The filled wrapper is handed to the mapper so the mediation layer can track it.
        mapper.trackView(installView);

        return installView;
    }

    /**
     * Follows the same steps as the install path, except that the icon slot shows the logo and the
     * getStoreView slot shows the advertiser. There is no store, price or rating asset.
     */
    private View createContentAdView(NativeAdViewFactory factory, ViewGroup root,
                                     NativeContentAdMapper mapper) {
        NativeAdViews views = factory.createViews(root);
        View rootView = views.getRootView();
        Context ctx = rootView.getContext();

        NativeContentAdView contentView = new NativeContentAdView(ctx);

        View logoView = views.getIconView();
        if (logoView != null) {
            ImageViewUtils.loadImage(mapper.getLogo(), logoView);
            contentView.setLogoView(logoView);
        }

        TextView headlineView = (TextView) views.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(mapper.getHeadline());
            contentView.setHeadlineView(headlineView);
        }
        TextView bodyView = (TextView) views.getBodyView();
        if (bodyView != null) {
            bodyView.setText(mapper.getBody());
            contentView.setBodyView(bodyView);
        }
        TextView ctaView = (TextView)views.getCallToActionView();
        if (ctaView != null) {
            ctaView.setText(mapper.getCallToAction());
            contentView.setCallToActionView(ctaView);
        }
        // The advertiser text is placed in the slot that the factory returns from getStoreView.
        TextView advertiserView = (TextView) views.getStoreView();
        if (advertiserView != null) {
            advertiserView.setText(mapper.getAdvertiser());
            contentView.setAdvertiserView(advertiserView);
        }

        // Video or Image asset
        ViewGroup mediaRoot = views.getMediaView();
        MediaView mediaView = null;
        if (mediaRoot != null) {
            mediaView = createMediaView(mediaRoot);
            if (mediaView != null) {
                contentView.setMediaView(mediaView);
            }
        }
        // The image fallback is the same as in the install path: the first image, and only when no
        // MediaView was created.
        View mainImageView = views.getAdvertiserView();
        if (mediaView == null && mainImageView != null) {
            List<NativeAd.Image> images = mapper.getImages();
            if (images != null && images.size() > 0) {
                ImageViewUtils.loadImage(images.get(0), mainImageView);
            }
            contentView.setImageView(mainImageView);
        }


        // The root layout is attached only after all assets are registered on the content wrapper.
        contentView.addView(rootView);

        mapper.trackView(contentView);

        return contentView;
    }

    /**
     * Builds unified ads with the same slot mapping as the install path, including store, price
     * and rating, but inside a UnifiedNativeAdView.
     */
    @Override
    public View createUnifiedMapperView(NativeAdViewFactory factory, ViewGroup root, UnifiedNativeAdMapper mapper) {
        NativeAdViews views = factory.createViews(root);
        View rootView = views.getRootView();
        Context ctx = rootView.getContext();

        UnifiedNativeAdView unifiedView = new UnifiedNativeAdView(ctx);

        View iconView = views.getIconView();
        if (iconView != null) {
            ImageViewUtils.loadImage(mapper.getIcon(), iconView);
            unifiedView.setIconView(iconView);
        }

        TextView headlineView = (TextView) views.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(mapper.getHeadline());
            unifiedView.setHeadlineView(headlineView);
        }
        TextView bodyView = (TextView) views.getBodyView();
        if (bodyView != null) {
            bodyView.setText(mapper.getBody());
            unifiedView.setBodyView(bodyView);
        }
        TextView ctaView = (TextView) views.getCallToActionView();
        if (ctaView != null) {
            ctaView.setText(mapper.getCallToAction());
            unifiedView.setCallToActionView(ctaView);
        }
        TextView storeView = (TextView) views.getReviewView();
        if (storeView != null) {
            storeView.setText(mapper.getStore());
            unifiedView.setStoreView(storeView);
        }
        TextView priceView = (TextView) views.getAdChoicesView();
        if (priceView != null) {
            priceView.setText(mapper.getPrice());
            unifiedView.setPriceView(priceView);
        }
        View ratingView = views.getExtraView();
        if (ratingView != null) {
            views.setStarRating(mapper.getStarRating());
            unifiedView.setStarRatingView(ratingView);
        }

        // Video or Image asset
        ViewGroup mediaRoot = views.getMediaView();
        MediaView mediaView = null;
        if (mediaRoot != null) {
            mediaView = createMediaView(mediaRoot);
            if (mediaView != null) {
                unifiedView.setMediaView(mediaView);
            }
        }

        View mainImageView = views.getAdvertiserView();
        if (mediaView == null && mainImageView != null) {
            List<NativeAd.Image> images = mapper.getImages();
            if (images != null && images.size() > 0) {
                ImageViewUtils.loadImage(images.get(0), mainImageView);
            }
            unifiedView.setImageView(mainImageView);
        }
        unifiedView.addView(rootView);
        // trackViews gets the wrapper with no clickable or non-clickable asset maps; both are
        // passed as null.
        mapper.trackViews(unifiedView,null,null);

        return unifiedView;
    }

    /**
     * Builds custom template ads with no SDK wrapper: assets are fetched by template field name
     * and the factory's own root view is returned.
     */
    @Override
    public View createCustomTemplateView(NativeAdViewFactory factory, ViewGroup root, NativeCustomTemplateAd ad) {
        NativeAdViews views = factory.createViews(root);
        View rootView = views.getRootView();

        View iconView = views.getIconView();
        // The icon loads only when both the slot and the "IconImage" asset exist; otherwise the
        // slot is left as it is.
        NativeAd.Image icon = ad.getImage("IconImage");
        if (iconView != null && icon != null) {
            ImageViewUtils.loadImage(icon, iconView);
        }

        // The headline slot shows the "Caption" field and the body slot shows the "Headline"
        // field.
        TextView captionView = (TextView) views.getHeadlineView();
        if (captionView != null) {
            captionView.setText(ad.getText("Caption"));
        }
        TextView headlineView = (TextView) views.getBodyView();
        if (headlineView != null) {
            headlineView.setText(ad.getText("Headline"));
        }

        TextView ctaView = (TextView) views.getCallToActionView();
        if (ctaView != null) {
            ctaView.setText(ad.getText("CallToAction"));
        }

        TextView storeView = (TextView) views.getReviewView();
        if (storeView != null) {
            storeView.setText(ad.getText("Store"));
        }

        TextView priceView = (TextView) views.getAdChoicesView();
        if (priceView != null) {
            priceView.setText(ad.getText("Price"));
        }

        View ratingView = views.getExtraView();
        if (ratingView != null) {
            // The "StarRating" text is cast to String and parsed to a Double, which goes to
            // setStarRating whatever its value; the cast needs getText to return a String.
            Double rating = Strings.parseDoubleOrNull((String) ad.getText("StarRating"));
            views.setStarRating(rating);
        }

        ViewGroup mediaRoot = views.getMediaView();
        View mainImageView = views.getAdvertiserView();
        // The video view comes from the ad itself instead of being built by createMediaView.
        MediaView mediaView = ad.getVideoMediaView();
        NativeAd.Image mainImage = ad.getImage("MainImage");

        // Video takes priority. It is first detached from any earlier parent, because a View may
        // have only one parent and addView throws otherwise. The main image is used only when
        // there is no media slot or no video; with neither, nothing is shown.
        if (mediaRoot != null && mediaView != null) {
            ViewUtils.removeFromParent(mediaView);
            mediaRoot.addView(mediaView);
        } else if (mainImage != null && mainImageView != null) {
            ImageViewUtils.loadImage(mainImage, mainImageView);
        }

        // Make sure that ad is tracked for impression
        ad.recordImpression();

        // Each asset gets its own listener that reports its field name; for example, a tap on the
        // call-to-action calls performClick("CallToAction"). Null views are skipped.
        setClickTracking(iconView, "IconImage", ad);
        setClickTracking(captionView, "Caption", ad);
        setClickTracking(headlineView, "Headline", ad);
        setClickTracking(ctaView, "CallToAction", ad);
        setClickTracking(mediaView, "Media", ad);
        setClickTracking(mainImageView, "MainImage", ad);

        return rootView;
    }

    /**
     * Builds a MediaView that fills the media slot and adds it to that slot. Any exception during
     * construction or insertion returns null, so callers fall back to the main image.
     */
    private static MediaView createMediaView(ViewGroup mediaRoot) {
        try {
            MediaView mediaView = new MediaView(mediaRoot.getContext());
            ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mediaView.setLayoutParams(layout);
            mediaRoot.addView(mediaView);
            return mediaView;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces any earlier click listener on the view. The listener captures the asset name and
     * ad, and a null view is ignored.
     */
    private static void setClickTracking(View view, String assetName, NativeCustomTemplateAd ad) {
        if (view == null) return;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.performClick(assetName);
            }
        });
    }
}
