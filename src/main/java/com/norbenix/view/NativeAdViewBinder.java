/*
 * Describes a native-ad layout by resource ids and builds views from it. Setters record the
 * layout's slot ids and return this for chaining. createViews inflates the layout once per call
 * and returns a NativeAdViews whose getters look up each slot in that inflated tree. Ids are read
 * from the fields when a getter runs, not when createViews is called, so later setter calls change
 * later lookups. An id that is never set stays 0.
 */
package com.norbenix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewBinder implements NativeAdViewFactory {

    private final int layoutId;
    /**
     * The Context used to inflate each layout, held for this binder's lifetime.
     */
    private final Context context;
    private int headlineId;
    private int bodyId;
    private int callToActionId;
    private int iconId;
    private int mediaId;
    private int advertiserId;
    private int mediaContainerId;
    private int priceId;
    private int storeId;
    private int starRatingId;
    private int reviewId;
    private int adChoicesId;
    private int extraId;
    /**
     * Null until setClickableIds is called.
     */
    private int clickableIds[];

    public NativeAdViewBinder(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public NativeAdViewBinder setHeadlineId(int headlineId) {
        this.headlineId = headlineId;
        return this;
    }

    public NativeAdViewBinder setBodyId(int bodyId) {
        this.bodyId = bodyId;
        return this;
    }

    public NativeAdViewBinder setCallToActionId(int callToActionId) {
        this.callToActionId = callToActionId;
        return this;
    }

    public NativeAdViewBinder setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public NativeAdViewBinder setMediaId(int mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public NativeAdViewBinder setAdvertiserId(int advertiserId) {
        this.advertiserId = advertiserId;
        return this;
    }

    public NativeAdViewBinder setMediaContainerId(int mediaContainerId) {
        this.mediaContainerId = mediaContainerId;
        return this;
    }

    public NativeAdViewBinder setPriceId(int priceId) {
        this.priceId = priceId;
        return this;
    }

    public NativeAdViewBinder setStoreId(int storeId) {
        this.storeId = storeId;
        return this;
    }

    public NativeAdViewBinder setStarRatingId(int starRatingId) {
        this.starRatingId = starRatingId;
        return this;
    }

    public NativeAdViewBinder setReviewId(int reviewId) {
        this.reviewId = reviewId;
        return this;
    }

    public NativeAdViewBinder setAdChoicesId(int adChoicesId) {
        this.adChoicesId = adChoicesId;
        return this;
    }

    public NativeAdViewBinder setExtraId(int extraId) {
        this.extraId = extraId;
        return this;
    }

    /**
     * The array is stored as given; when a caller passes an existing int[], later changes to it
     * show through.
     */
    public NativeAdViewBinder setClickableIds(int ...clickableIds) {
        this.clickableIds = clickableIds;
        return this;
    }

    @Override
    public NativeAdViews createViews(final ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout parameters, and the caller must add
        // rootView itself.
        final View rootView = LayoutInflater.from(context).inflate(this.layoutId, parent, false);
        return new NativeAdViews() {

            @Override
            public View getRootView() {
                // The same inflated root is returned on every call for this NativeAdViews.
                return rootView;
            }

            @Override
            public View getHeadlineView() {
                // Each getter searches the tree on every call and returns null when no view has
                // the id.
                return rootView.findViewById(headlineId);
            }

            @Override
            public View getBodyView() {
                return rootView.findViewById(bodyId);
            }

            @Override
            public View getCallToActionView() {
                return rootView.findViewById(callToActionId);
            }

            @Override
            public View getIconView() {
                return rootView.findViewById(iconId);
            }

            @Override
            public ViewGroup getMediaView() {
                // The found view is cast to ViewGroup through the generic return, so a view of
                // another type here throws ClassCastException.
                return rootView.findViewById(mediaId);
            }

            @Override
            public View getAdvertiserView() {
                return rootView.findViewById(advertiserId);
            }

            @Override
            public ViewGroup getMediaContainerView() {
                return rootView.findViewById(mediaContainerId);
            }

            @Override
            public View getPriceView() {
                return rootView.findViewById(priceId);
            }

            @Override
            public View getStoreView() {
                return rootView.findViewById(storeId);
            }

            @Override
            public View getStarRatingView() {
                return rootView.findViewById(starRatingId);
            }

            @Override
            public View getReviewView() {
                return rootView.findViewById(reviewId);
            }

            @Override
            public View getAdChoicesView() {
                return rootView.findViewById(adChoicesId);
            }

            @Override
            public View getExtraView() {
                return rootView.findViewById(extraId);
            }

            @Override
            public void setStarRating(Double starRating) {
                //do nothing
            }

            @Override
            public List<View> getClickableViews() {
                // A new list is built per call; missing ids are skipped and a view reached by two
                // ids appears once, so ids {a, a, b} with b absent give just the view for a.
                List<View> views = new ArrayList<>();
                // With no clickable ids set, the result is an empty list, not null.
                if (clickableIds == null) {
                    return views;
                }
                for(int clickableId : clickableIds) {
                    View view = rootView.findViewById(clickableId);
                    if (view != null && !views.contains(view)) {
                        views.add(view);
                    }
                }
                return views;
            }
        };
    }


}
