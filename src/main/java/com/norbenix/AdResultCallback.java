/*
 * Result listener for one placement request, adding start and failure hooks to the ad events;
 * AdManager.loadAd overrides onFailed and onLoaded.
 */
package com.norbenix;

/**
 * Result of one placement request: started, then either loaded with a ready ad or failed with a
 * code (100001 no enabled source, 100002 nothing ready before the deadline).
 */
public abstract class AdResultCallback<T extends AdItem> extends AdCallback<T> {
    public void onStarted(T ad) {
    }

    public void onFailed(T ad, int code) {
    }
}
