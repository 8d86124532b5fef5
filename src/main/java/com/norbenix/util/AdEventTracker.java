/*
 * Reports each ad lifecycle event to EventReporter with the tracker's stored config fields, then
 * forwards the same callback to one of two optional listeners. Load-phase callbacks (load
 * requested, load failed, loaded, and their timed variants) go to the first listener. Show-phase
 * and interaction callbacks go to the second listener, and their reports also carry adType and
 * requestId. The fields are filled by setConfig, updateConfig or copyFrom before events arrive;
 * until then reports carry null values and -1 counters. In every handler the report is sent before
 * the listener is called, and clearListeners stops forwarding but not reporting.
 */
package com.norbenix.util;

import android.text.TextUtils;

import com.google.android.gms.ads.reward.RewardItem;
import com.norbenix.AdCallback;
import com.norbenix.AdItem;
import com.norbenix.EventReporter;
import com.norbenix.config.ClientSettings;

import java.util.Map;

/**
 * Use this class to track all events
 */
public class AdEventTracker<T extends AdItem> extends AdCallback<T> {

    /**
     * Filled from AdUtils.getPlacement, and adType always receives the same value.
     */
    private String adUnitId;
    private String adType;
    private ClientSettings adFormat;
    private String mediationNetwork;
    /**
     * Stays -1 until a config is applied, and loadIndex behaves the same way.
     */
    private int retryCount = -1;
    private int loadIndex = -1;

    /**
     * Set only by setRequestId, which ignores null or empty ids, so a later empty id keeps the
     * earlier one. The config methods and copyFrom leave it untouched.
     */
    private String requestId;

    /**
     * Receives load-phase callbacks, while secondListener receives show and interaction callbacks.
     */
    private AdCallback<T> firstListener;
    private AdCallback<T> secondListener;
    private T owner;

    /**
     * The ad whose events this tracker reports.
     */
    public void setOwner(T owner) {
        this.owner = owner;
    }

    public void setFirstListener(AdCallback<T> listener) {
        firstListener = listener;
    }

    /**
     * Applies the config only while adUnitId is still null or empty, so the first config with a
     * non-empty placement sticks and later calls return early. A config whose placement is empty
     * leaves adUnitId empty, so the next call may overwrite every field again.
     */
    public void setConfig(Map<String, Object> config) {
        if (!TextUtils.isEmpty(adUnitId)) {
            return;
        }
        adType = adUnitId = AdUtils.getPlacement(config);
        adFormat = AdUtils.getAdMetadata(config);
        mediationNetwork = AdUtils.getRequestId(config);
        retryCount = AdUtils.getPriority(config);
        loadIndex = AdUtils.getRank(config);
    }

    /**
     * Unlike setConfig, this overwrites all config-derived fields on every call.
     */
    public void updateConfig(Map<String, Object> config) {
        adType = adUnitId = AdUtils.getPlacement(config);
        adFormat = AdUtils.getAdMetadata(config);
        mediationNetwork = AdUtils.getRequestId(config);
        retryCount = AdUtils.getPriority(config);
        loadIndex = AdUtils.getRank(config);
    }

    @SuppressWarnings("rawtypes")
    public void copyFrom(AdEventTracker other) {
        this.adUnitId = other.adUnitId;
        this.adType = other.adType;
        this.adFormat = other.adFormat;
        this.mediationNetwork = other.mediationNetwork;
        this.retryCount = other.retryCount;
        this.loadIndex = other.loadIndex;
    }

    public void setRequestId(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        this.requestId = requestId;
    }

    public void setSecondListener(AdCallback<T> listener) {
        this.secondListener = listener;
    }

    public void clearListeners(){
        firstListener = null;
        secondListener = null;
    }

    @Override
    public void onLoadRequested(T adItem) {
        EventReporter.reportLoadRequested(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex);
        // The field is read into a local once, so a clearListeners call between the null check and
        // the call cannot turn into a NullPointerException.
        AdCallback<T> listener = firstListener;
        if (listener != null) listener.onLoadRequested(adItem);
    }

    @Override
    public void onLoadFailed(T adItem, int secondsLeft) {
        // Passes -1L where reportDelayedEvent passes its msDelay.
        EventReporter.reportLoadFailed(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, secondsLeft, -1L);
        AdCallback<T> listener = firstListener;
        if (listener != null) listener.onLoadFailed(adItem, secondsLeft);
    }

    /**
     * Same as onLoadFailed, except that msDelay goes into the report. Listeners still see a plain
     * onLoadFailed.
     */
    public void reportDelayedEvent(T adItem, int secondsLeft, long msDelay) {
        EventReporter.reportLoadFailed(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, secondsLeft, msDelay);
        AdCallback<T> listener = firstListener;
        if (listener != null) listener.onLoadFailed(adItem, secondsLeft);
    }

    @Override
    public void onLoaded(T adItem) {
        // Passes -1L where reportTimedEvent passes the measured timeMs.
        EventReporter.reportLoaded(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, -1L);
        AdCallback<T> listener = firstListener;
        if (listener != null) listener.onLoaded(adItem);
    }

    /**
     * Variant of onLoaded that reports timeMs. Listeners receive an ordinary onLoaded.
     */
    public void reportTimedEvent(T adItem, long timeMs) {
        EventReporter.reportLoaded(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, timeMs);
        AdCallback<T> listener = firstListener;
        if (listener != null) listener.onLoaded(adItem);
    }

    @Override
    public void onShowRequested(T adItem) {
        // Show-phase reports include adType and requestId, so setRequestId must run before show
        // events if they are to carry the id.
        EventReporter.reportShowRequested(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onShowRequested(adItem);
    }

    @Override
    public void onShowFailed(T adItem, int resultCode) {
        EventReporter.reportShowFailed(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId, resultCode);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onShowFailed(adItem, resultCode);
    }

    @Override
    public void onOpened(T adItem) {
        EventReporter.reportOpened(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onOpened(adItem);
    }

    @Override
    public void onClicked(T adItem) {
        EventReporter.reportClicked(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onClicked(adItem);
    }

    @Override
    public void onClosed(T adItem) {
        EventReporter.reportClosed(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onClosed(adItem);
    }

    @Override
    public void onRewarded(T adItem, RewardItem rewardItem) {
        EventReporter.reportRewarded(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onRewarded(adItem, rewardItem);
    }

    @Override
    public void onImpression(T adItem) {
        EventReporter.reportImpression(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onImpression(adItem);
    }

    @Override
    public void onLeftApplication(T adItem) {
        EventReporter.reportLeftApplication(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onLeftApplication(adItem);
    }

    @Override
    public void onErrorReported(T adItem, AdCallback.AdError2 error) {
        // A null error is reported with a null reason and is still forwarded to the listener as
        // null.
        EventReporter.reportError(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId, error != null ? error.reason : null);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onErrorReported(adItem, error);
    }

    @Override
    public void onWarningReported(T adItem, AdCallback.AdError2 error) {
        EventReporter.reportWarning(adUnitId, adFormat, mediationNetwork, retryCount, loadIndex, adType, requestId, error != null ? error.reason : null);
        AdCallback<T> listener = secondListener;
        if (listener != null) listener.onWarningReported(adItem, error);
    }

}
