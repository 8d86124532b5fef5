/*
 * Wraps an existing AdEvent so that every event it raises during show goes to a shared
 * CompositeListener, with the wrapper as the source instead of the inner ad. The static wrap
 * method picks a private subclass that matches the inner ad's interface (banner, interstitial,
 * splash, native or rewarded), so type checks on the result still succeed. Readiness, lifecycle
 * calls and value lookups go straight to the wrapped ad. The exception is the child-ads list,
 * whose entries are wrapped with the same listener object. load always throws, so any loading has
 * to be done on the inner ad.
 */
package com.norbenix;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.CompositeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wraps another ad to chain multiple listeners.
 */
@SuppressWarnings("unchecked")
class AdWrapper implements AdEvent {
    /**
     * The ad every call is forwarded to; it is final and never replaced after construction.
     */
    private final AdEvent wrapped;
    /**
     * Shared listener object. show adds each caller's callback here, every re-raised event is sent
     * to it, and the same instance is handed to wrapped child ads.
     */
    private final CompositeListener<AdEvent> callbacks;

    /**
     * Private so that instances come only from the nested subclasses built by wrap, which keeps
     * the wrapper's type in line with the inner ad's interface.
     */
    private AdWrapper(AdEvent wrapped, CompositeListener<AdEvent> callbacks) {
        this.wrapped = wrapped;
        this.callbacks = callbacks;
    }

    @Override
    public void load(final Context context, AdRequest2 request, Map<String, Object> config, AdCallback<AdEvent> cb) {
        // A wrapper cannot be loaded, so this always throws.
        throw new IllegalStateException();
    }

    @Override
    public boolean isReady() {
        return wrapped.isReady();
    }

    @Override
    public Object getValue(String name) {
        // Child ads are wrapped one by one so their events also reach the shared listeners. For
        // example, an inner list of two ads yields a new list of two wrappers.
        if (ThriftFieldNames.KEY_CHILD_ADS.equals(name)) {
            List<AdEvent> inner = (List<AdEvent>) wrapped.getValue(name);
            if (inner != null && inner.size() > 0) {
                List<AdEvent> result = new ArrayList<>();
                for (AdEvent ad : inner) {
                    result.add(wrap(ad, callbacks));
                }
                return result;
            }
            // A null or empty list is returned unchanged rather than replaced with a new list.
            return inner;
        } else {
            return wrapped.getValue(name);
        }
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> cb) {
        // A null callback is skipped. Nothing here removes a callback once added, so repeated show
        // calls add more listeners.
        if (cb != null) callbacks.addListener(cb);
        // The inner ad gets a new adapter that ignores its own ad argument and re-raises each
        // event with AdWrapper.this, so listeners never see the unwrapped instance.
        wrapped.show(request, new AdCallback<AdEvent>() {

            @Override
            public void onLoaded(AdEvent ad) {
                callbacks.onLoaded(AdWrapper.this);
            }

            @Override
            public void onShowFailed(AdEvent ad, int type) {
                callbacks.onShowFailed(AdWrapper.this, type);
            }

            @Override
            public void onShowRequested(AdEvent ad) {
                callbacks.onShowRequested(AdWrapper.this);
            }

            @Override
            public void onImpression(AdEvent ad) {
                callbacks.onImpression(AdWrapper.this);
            }

            @Override
            public void onClosed(AdEvent ad) {
                callbacks.onClosed(AdWrapper.this);
            }

            @Override
            public void onClicked(AdEvent ad) {
                callbacks.onClicked(AdWrapper.this);
            }

            @Override
            public void onLeftApplication(AdEvent ad) {
                callbacks.onLeftApplication(AdWrapper.this);
            }

            @Override
            public void onRewarded(AdEvent ad, RewardItem reward) {
                callbacks.onRewarded(AdWrapper.this, reward);
            }

            @Override
            public void onErrorReported(AdEvent ad, AdError2 error) {
                callbacks.onErrorReported(AdWrapper.this, error);
            }

            @Override
            public void onWarningReported(AdEvent ad, AdError2 error) {
                callbacks.onWarningReported(AdWrapper.this, error);
            }
        });
    }

    @Override
    public void destroy() {
        wrapped.destroy();
    }

    @Override
    public void pause() {
        wrapped.pause();
    }

    @Override
    public void resume() {
        wrapped.resume();
    }

    /**
     * Checks run in order, so an ad that implements several of these interfaces gets the first
     * match; one that is both a BannerAd and a NativeAd2 becomes a BannerWrapper. Any other
     * AdEvent throws, and so does null, because instanceof is false for null.
     */
    public static AdEvent wrap(AdEvent ad, CompositeListener<AdEvent> callbacks) {
        if (ad instanceof BannerAd) return new BannerWrapper((BannerAd) ad, callbacks);
        if (ad instanceof InterstitialAd2) return new InterstitialWrapper((InterstitialAd2) ad, callbacks);
        if (ad instanceof SplashAdapter) return new UnifiedWrapper((SplashAdapter) ad, callbacks);
        if (ad instanceof NativeAd2) return new NativeWrapper((NativeAd2) ad, callbacks);
        if (ad instanceof RewardedAdapter) return new RewardedWrapper((RewardedAdapter) ad, callbacks);
        throw new IllegalStateException();
    }

    /**
     * Adds no behaviour, only the BannerAd type, so code that checks the ad's kind still
     * recognises the wrapper; the four classes below follow the same pattern.
     */
    private static class BannerWrapper extends AdWrapper implements BannerAd {
        private BannerWrapper(BannerAd wrapped, CompositeListener<AdEvent> callbacks) {
            super(wrapped, callbacks);
        }
    }

    private static class InterstitialWrapper extends AdWrapper implements InterstitialAd2 {
        private InterstitialWrapper(InterstitialAd2 wrapped, CompositeListener<AdEvent> callbacks) {
            super(wrapped, callbacks);
        }
    }

    /**
     * Carries the SplashAdapter type despite its name.
     */
    private static class UnifiedWrapper extends AdWrapper implements SplashAdapter {
        private UnifiedWrapper(SplashAdapter wrapped, CompositeListener<AdEvent> callbacks) {
            super(wrapped, callbacks);
        }
    }

    private static class NativeWrapper extends AdWrapper implements NativeAd2 {
        private NativeWrapper(NativeAd2 wrapped, CompositeListener<AdEvent> callbacks) {
            super(wrapped, callbacks);
        }
    }

    private static class RewardedWrapper extends AdWrapper implements RewardedAdapter {
        private RewardedWrapper(RewardedAdapter wrapped, CompositeListener<AdEvent> callbacks) {
            super(wrapped, callbacks);
        }
    }
}
