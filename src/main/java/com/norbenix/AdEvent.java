/*
 * Contract each network's adapter fulfils: load with the request and the source's parameters, then
 * show, with events reported through the given callback. AdManager drives pause and resume for ads
 * bound to an activity.
 */
package com.norbenix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * One ad of one network: loads with the source's params, then shows into the request's container
 * (or full screen) and reports its events through the callback.
 */
public interface AdEvent extends AdItem {
    /**
     * The main thread, for the adapters' delayed work.
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Load must come before show; AdManager calls show only after the placement reports a loaded
     * ad.
     */
    void load(Context context, AdRequest2 request, Map<String, Object> params, AdCallback<AdEvent> callback);

    void show(AdRequest2 request, AdCallback<AdEvent> callback);

    /**
     * Per-ad properties, looked up by the ThriftFieldNames keys (config, cache ttl, child ads...).
     */
    Object getValue(String key);

    /**
     * AdManager calls pause and resume for every ad bound to an activity when that activity pauses
     * or resumes.
     */
    void pause();

    void resume();
}
