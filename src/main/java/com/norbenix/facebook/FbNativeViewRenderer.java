/*
 * Builds the view for a native ad delivered through mediation and registers its parts with the ad
 * for click tracking. The constructor turns a pipe-delimited key string into sourceKeys, and
 * matchesAnyKey checks those keys to decide which filled views go into the clickable map.
 * createMapperView sends app-install mappers to renderAppInstall, which fills the format's views,
 * wraps the root in a Facebook NativeAdLayout, passes the views to trackViews and returns the
 * layout for the caller to add.
 */
package com.norbenix.facebook;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.ArrayUtils;
import com.norbenix.util.ImageViewUtils;
import com.norbenix.util.Strings;
import com.norbenix.util.ViewUtils;
import com.norbenix.view.NativeAdViewFactory;
import com.norbenix.view.NativeAdViewRenderer;
import com.norbenix.view.NativeAdViews;

import java.util.HashMap;
import java.util.Map;

public class FbNativeViewRenderer implements NativeAdViewRenderer {
    /**
     * Passed with the pipe string to Strings.splitPipes when sourceKeys is built.
     */
    private static final String[] REQUIRED_KEYS = { ThriftFieldNames.ASSET_CALL_TO_ACTION };

    /**
     * Asset and click-area keys that matchesAnyKey searches without regard to case; fixed at
     * construction.
     */
    private final String[] sourceKeys;

    public FbNativeViewRenderer( String pipeKeys ) {
        this.sourceKeys = Strings.splitPipes(pipeKeys, REQUIRED_KEYS);
    }

    @Override
    public View createCustomTemplateView(NativeAdViewFactory format, ViewGroup container, NativeCustomTemplateAd nativeAd) {
        return null;
    }

    @Override
    public View createMapperView(NativeAdViewFactory format, ViewGroup container, NativeAdMapper nativeAd) {
        // App-install is tested first; a mapper that is neither subtype gets null, and the caller
        // then adds no view.
        if (nativeAd instanceof NativeAppInstallAdMapper) {
            return renderAppInstall( format, container, (NativeAppInstallAdMapper)nativeAd );
        } else if (nativeAd instanceof NativeContentAdMapper) {
            return renderContent(format, container, (NativeContentAdMapper)nativeAd);
        }
        return null;
    }

    @Override
    public View createUnifiedMapperView(NativeAdViewFactory format, ViewGroup container, UnifiedNativeAdMapper nativeAd) {
        return null;
    }

    private View renderAppInstall(NativeAdViewFactory format, ViewGroup container, NativeAppInstallAdMapper nativeAd) {
        // Extract our view elements
        NativeAdViews views = format.createViews(container);
        TextView headlineTextView;
        TextView bodyTextView;
        TextView actionTextView;
        TextView priceTextView;
        TextView storeTextView;

        // The root supplies the context for the layout and is later added to it, so it must not
        // already have a parent at that point.
        View rootView = views.getRootView();

        // The root view is wrapped in a NativeAdLayout for the Facebook ad
        NativeAdLayout layout = new com.facebook.ads.NativeAdLayout(rootView.getContext());

        // Here we're where the bits and pieces are extracted and then injected into the
        // skeleton we'll have Facebook ads inserted into.
        View iconView = views.getIconView();
        if (iconView != null) {
            // Each asset is written only when the format provides the matching view, so a format
            // may leave any of them out.
            ImageViewUtils.loadImage(nativeAd.getIcon(), iconView);
        }

        // These casts assume the headline, body, call-to-action, store and price views are
        // TextViews; any other view type throws ClassCastException.
        headlineTextView = (TextView) views.getHeadlineView();
        if (headlineTextView != null) {
            headlineTextView.setText(nativeAd.getHeadline());
        }

        bodyTextView = (TextView) views.getBodyView();
        if (bodyTextView != null) {
            bodyTextView.setText(nativeAd.getBody());
        }

        actionTextView = (TextView) views.getCallToActionView();
        if (actionTextView != null) {
            actionTextView.setText(nativeAd.getCallToAction());
        }

        storeTextView = (TextView) views.getStoreView();
        if (storeTextView != null) {
            storeTextView.setText(nativeAd.getStore());
        }

        priceTextView = (TextView) views.getPriceView();
        if (priceTextView != null) {
            priceTextView.setText(nativeAd.getPrice());
        }

        View starView = views.getExtraView();
        if (starView != null) {
            // The extra view only gates the call; the rating itself goes to views.setStarRating,
            // not into starView.
            views.setStarRating(nativeAd.getStarRating());
        }

        Bundle extras = nativeAd.getExtras();
        View socialContextView = views.getStarRatingView();
        // Only a TextView receives the social-context extra; when extras is null or lacks the key,
        // the text is set to null, clearing what the view showed before.
        if (socialContextView instanceof TextView) {
            CharSequence text = null;
            if ((extras != null) && (extras.containsKey("social_context"))) {
                text = extras.getCharSequence("social_context");
            }

            ((TextView) socialContextView).setText(text);
        }

        ViewGroup nativeView = views.getMediaView();
        // The mapper's zzvy() result is cast to a Facebook MediaView and moved out of any earlier
        // parent before being added, because a view can have only one parent.
        com.facebook.ads.MediaView fbMediaView = (com.facebook.ads.MediaView)nativeAd.zzvy();
        if (nativeView != null) {
            ViewUtils.removeFromParent(fbMediaView);
            nativeView.addView(fbMediaView);
        }

        // The root is attached after it is filled, so trackViews below is given the complete tree
        // under the layout.
        layout.addView(rootView);

        // These are the views we register to
        Map<String, View> clickableAssets = new HashMap<>();
        // Nothing is put into this map, so trackViews receives an empty impression set.
        Map<String, View> impressionAssets = new HashMap<>();

        // Bind the headline view
        if ((headlineTextView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                        ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                        ThriftFieldNames.ASSET_HEADLINE)) {
            // Each entry follows one rule: the view must exist and sourceKeys must hold the
            // all-area key, the default-area key or the asset's own key. Keys holding only the
            // call-to-action key register just that view, while the all-area key registers every
            // view that is present.
            clickableAssets.put("2001", headlineTextView);
        }

        // Bind the call-to-action view
        if ((actionTextView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                      ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                      ThriftFieldNames.ASSET_CALL_TO_ACTION)) {
            clickableAssets.put("2002", actionTextView);
        }

        // Bind the icon view
        if ((iconView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                ThriftFieldNames.ASSET_ICON)) {
            clickableAssets.put("2003", iconView);
        }

        // Bind the body view
        if ((bodyTextView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                    ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                    ThriftFieldNames.ASSET_BODY)) {
            clickableAssets.put("2004", bodyTextView);
        }

        // Bind the store view
        if ((storeTextView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                     ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                     ThriftFieldNames.ASSET_STORE)) {
            clickableAssets.put("2005", storeTextView);
        }

        // Bind the price view
        if ((priceTextView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                     ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                     ThriftFieldNames.ASSET_PRICE)) {
            clickableAssets.put("2006", priceTextView);
        }

        // Bind the star view
        if ((starView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                ThriftFieldNames.ASSET_STAR_RATING)) {
            clickableAssets.put("2008", starView);
        }

        // Bind the media view
        if ((fbMediaView != null) && matchesAnyKey(ThriftFieldNames.CLICK_AREA_ALL,
                                                   ThriftFieldNames.CLICK_AREA_DEFAULT,
                                                   ThriftFieldNames.ASSET_MEDIA)) {
            // The media view is registered whenever the cast result is non-null, whether or not
            // the format had a media container to hold it.
            clickableAssets.put("2011", fbMediaView);
        }

        // Register the views with the Facebook ad
        nativeAd.trackViews(layout, clickableAssets, impressionAssets);

        // Pull in the adchoices view, if it exists
        ViewGroup adChoicesContainer = views.getMediaContainerView();
        View omnibus = nativeAd.getAdChoicesContent();
        if ((adChoicesContainer != null) && (omnibus != null)) {
            // Cleared first so the container holds only the current AdChoices view; nothing
            // changes when either the container or the content is missing.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(omnibus);
        }

        return layout;
    }

    private View renderContent(NativeAdViewFactory format, ViewGroup container, NativeContentAdMapper nativeAd) {
        return null;
    }

    private boolean matchesAnyKey( String... testKeys ) {
        // A null varargs array matches nothing; otherwise the first key found in sourceKeys,
        // ignoring case, returns true.
        if(testKeys == null) return false;

        for(String testKey: testKeys) {
            if(ArrayUtils.containsIgnoreCase(this.sourceKeys, testKey))
                return true;
        }

        return false;
    }
}
