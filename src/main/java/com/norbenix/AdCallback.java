/*
 * Base listener whose every hook is empty, generic over the ad type so one shape serves AdEvent
 * listeners and placement results alike. Subclasses override only the events they need.
 * AdManager's ShowListener, for example, turns the internal show, impression, failure and close
 * events into the app's onAdShown, onAdFailed and onAdClosed.
 */
package com.norbenix;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * Listener of one ad's events. The on* events are the internal ones the adapters and trackers
 * report; the onAd* events are the ones the app hears from AdManager. Every method does nothing
 * unless overridden.
 */
public abstract class AdCallback<T> {

    /**
     * A download event of an ad (app name, file name and size), reported as an error or warning.
     */
    public static class AdError2 {
        public final long totalBytes;
        public final String fileName;
        public final String appName;
        public final String reason;

        public AdError2(long totalBytes, String fileName, String appName) {
            this.totalBytes = totalBytes;
            this.fileName = fileName;
            this.appName = appName;
            // The three fields joined by "|": app name "App", file "a.apk" and 1024 bytes give
            // "App|a.apk|1024", and a null name prints as "null".
            this.reason = appName + "|" + fileName + "|" + totalBytes;
        }
    }

    public void onLoadRequested(T ad) {
    }

    public void onLoadFailed(T ad, int code) {
    }

    public void onLoaded(T ad) {
    }

    public void onShowRequested(T ad) {
    }

    public void onShowFailed(T ad, int code) {
    }

    public void onOpened(T ad) {
    }

    public void onClicked(T ad) {
    }

    public void onClosed(T ad) {
    }

    public void onRewarded(T ad, RewardItem reward) {
    }

    public void onImpression(T ad) {
    }

    public void onLeftApplication(T ad) {
    }

    public void onErrorReported(T ad, AdError2 error) {
    }

    public void onWarningReported(T ad, AdError2 error) {
    }

    public void onAdLoaded(T ad) {
    }

    /**
     * AdManager.loadAd passes null here when loading fails, since no ad exists yet; a show failure
     * passes the ad.
     */
    public void onAdFailed(T ad) {
    }

    public void onAdShown(T ad) {
    }

    public void onAdClosed(T ad) {
    }
}
