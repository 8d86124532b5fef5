/*
 * Fans every ad callback out to a list of listeners in the order they were added. Listeners can be
 * supplied at construction and added or removed later. Each callback method walks the list and
 * skips null entries, so a null passed in is kept but never called.
 */
package com.norbenix.util;

import com.google.android.gms.ads.reward.RewardItem;
import com.norbenix.AdCallback;
import com.norbenix.AdItem;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeListener<T extends AdItem> extends AdCallback<T> {

    /**
     * Copy-on-write list, so each loop iterates a snapshot. Adding or removing a listener from
     * inside a callback does not disturb the dispatch in progress and only affects later events.
     * Duplicates are allowed and are called once per entry.
     */
    final List<AdCallback<T>> listeners = new CopyOnWriteArrayList<AdCallback<T>>();

    /**
     * The varargs may contain nulls; they are stored and skipped at dispatch. Calling with no
     * arguments gives an empty list.
     */
    public CompositeListener(AdCallback<T>... listeners){
        this.listeners.addAll(Arrays.asList(listeners));
    }

    public void addListener(AdCallback<T> listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first entry equal to the argument, so a listener added twice stays
     * registered once.
     */
    public void removeListener(AdCallback<T> listener){
        listeners.remove(listener);
    }

    @Override
    public void onLoadRequested(T adItem) {
        // An exception thrown by one listener ends the loop, so the listeners after it miss this
        // event.
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onLoadRequested(adItem);
        }
    }

    @Override
    public void onLoadFailed(T adItem, int wait) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onLoadFailed(adItem, wait);
        }
    }

    @Override
    public void onLoaded(T adItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onLoaded(adItem);
        }
    }

    @Override
    public void onShowRequested(T adItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onShowRequested(adItem);
        }
    }

    @Override
    public void onShowFailed(T adItem, int wait) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onShowFailed(adItem, wait);
        }
    }

    @Override
    public void onOpened(T adItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onOpened(adItem);
        }
    }

    @Override
    public void onClicked(T adItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onClicked(adItem);
        }
    }

    @Override
    public void onClosed(T adItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onClosed(adItem);
        }
    }

    @Override
    public void onRewarded(T adItem, RewardItem rewardItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onRewarded(adItem, rewardItem);
        }
    }

    @Override
    public void onImpression(T adItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onImpression(adItem);
        }
    }

    @Override
    public void onLeftApplication(T adItem) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onLeftApplication(adItem);
        }
    }

    @Override
    public void onErrorReported(T adItem, AdCallback.AdError2 error) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onErrorReported(adItem, error);
        }
    }

    @Override
    public void onWarningReported(T adItem, AdCallback.AdError2 error) {
        for (AdCallback<T> listener : listeners) {
            if (listener != null) listener.onWarningReported(adItem, error);
        }
    }

}
