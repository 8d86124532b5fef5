// Stand-in for the Chartboost ad SDK (com.chartboost.sdk): the app's delegate. The "should" answers
// allow everything; the hooks carry the names the app's delegate overrides, and do nothing unless
// overridden.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public boolean shouldRequestInterstitial(String location) {
        return true;
    }

    public boolean shouldDisplayInterstitial(String location) {
        return true;
    }

    public boolean shouldDisplayRewardedVideo(String location) {
        return true;
    }

    public boolean allowInterstitialRequest(String location) {
        return shouldRequestInterstitial(location);
    }

    public boolean allowInterstitialDisplay(String location) {
        return shouldDisplayInterstitial(location);
    }

    public boolean allowRewardedVideoDisplay(String location) {
        return shouldDisplayRewardedVideo(location);
    }

    public void onInitialized() {
    }

    public void onInterstitialCached(String location) {
    }

    /**
     * The shown, click, impression-error and more-apps hooks are never called by this stub's
     * Chartboost, which reports only initialisation, caching, display, reward and dismissal.
     */
    public void onInterstitialShown(String location) {
    }

    public void onInterstitialDisplayed(String location) {
    }

    public void onInterstitialClicked(String location) {
    }

    public void onInterstitialDismissed(String location) {
    }

    public void onInterstitialHidden(String location) {
    }

    public void onInterstitialImpressionError(String location, CBError.CBImpressionError error) {
    }

    public void onImpressionError(String location, CBError.CBImpressionError error) {
    }

    public void onMoreAppsShown(String location) {
    }

    public void onMoreAppsDismissed(String location) {
    }

    public void onRewardedVideoCached(String location) {
    }

    public void onRewardedVideoShown(String location) {
    }

    public void onRewardedVideoClicked(String location) {
    }

    public void onRewardEarned(String location, int reward) {
    }

    public void onRewardedVideoDismissed(String location) {
    }

    public void onRewardedVideoHidden(String location) {
    }

    public void onRewardedImpressionError(String location, CBError.CBImpressionError error) {
    }

    public void onClickError(String location, CBError.CBClickError error) {
    }
}
