/*
 * Loads and shows a rewarded video using a RewardedVideoAd object built at construction by a
 * factory class named in AdbSdk's configuration. The constructor needs AdbSdk's context and
 * config, and it throws RuntimeException when no listed factory yields an instance. Each load
 * stores the settings and listeners, installs a new ad listener and requests the ad with no
 * throttling or early return. The listener forwards the load result, close, reward and
 * left-application events to one AdEventTracker. The context saved by the last load is reused by
 * destroy, pause and resume.
 */
package com.norbenix.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

public class AdbRewardedVideoLoader implements RewardedAdapter {
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();
    private RewardedVideoAd rewardedAd;
    private ClientSettings config;
    private Long trackingId;
    private Context context;

    public AdbRewardedVideoLoader() {
        // The instance returned here is discarded; the ad used afterwards comes from the factory
        // call on the next line.
        MobileAds.getRewardedVideoAdInstance(AdbSdk.getContext());
        // The configured string holds '|'-separated class names, and if none of them works,
        // construction fails with RuntimeException.
        rewardedAd = createRewardedVideoAd(AdbSdk.getContext(), AdbSdk.getConfig().getRewardedVideoFactories());
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdCallback<AdEvent> callback) {
        this.context = context;
        // Every load refreshes config and trackingId and issues a new request, even when an ad is
        // already loaded.
        config = AdUtils.getAdMetadata(extras);
        trackingId = config.getCacheTtl();
        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(extras);
        final long start = SystemClock.elapsedRealtime();
        // The listener is replaced on each load, so the callbacks measure time from the latest
        // start.
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                long elapsed = SystemClock.elapsedRealtime() - start;
                dispatcher.reportTimedEvent(AdbRewardedVideoLoader.this,elapsed);
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                dispatcher.onClosed(AdbRewardedVideoLoader.this);
            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                dispatcher.onRewarded(AdbRewardedVideoLoader.this, rewardItem);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app is reported as a click first and then as left-application.
                dispatcher.onClicked(AdbRewardedVideoLoader.this);
                dispatcher.onLeftApplication(AdbRewardedVideoLoader.this);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int error) {
                long elapsed = SystemClock.elapsedRealtime() - start;
                dispatcher.reportDelayedEvent(AdbRewardedVideoLoader.this,error, elapsed);
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        // A non-empty cache key from extras is added to the request as a test device.
        if (!TextUtils.isEmpty(AdUtils.getCacheKey(extras))) {
            builder.addTestDevice(AdUtils.getCacheKey(extras));
        }
        dispatcher.onLoadRequested(this);
        // The settings' address is passed to loadAd as the ad unit id, after the load-requested
        // event has fired.
        rewardedAd.loadAd(config.getAddress(), builder.build());
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isLoaded();
    }

    @Override
    public Object getValue(String tag) {
        if(ThriftFieldNames.CONFIG_KEY.equals(tag)){
            return config;
        }
        if(ThriftFieldNames.TRACKING_ID_KEY.equals(tag)){
            return trackingId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(callback);
        // A null ad object or one that has not finished loading reports failure code 100008
        // without calling show.
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            dispatcher.onShowFailed(this,100008);
            return;
        }
        rewardedAd.show();
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // destroy passes the context saved by the most recent load to the ad object before
        // clearing the listeners.
        if (rewardedAd != null)
            rewardedAd.destroy(context);
        dispatcher.clearListeners();
    }

    @Override
    public void pause() {
        if (rewardedAd != null)
            rewardedAd.pause(context);
    }

    @Override
    public void resume() {
        if (rewardedAd != null)
            rewardedAd.resume(context);

    }

    // Tries each '|'-separated factory class in turn until one yields a RewardedVideoAd instance.
    private static RewardedVideoAd createRewardedVideoAd(Context context, String className) {
        if (!TextUtils.isEmpty(className)) {
            // The split pattern escapes '|' because split takes a regular expression; for example,
            // "a.B|c.D" yields the two names "a.B" and "c.D".
            String[] names = className.split("\\|");
            for (String name : names) {
                try {
                    Class<?> clazz = Class.forName(name);
                    Constructor<?> declaredConstructor = clazz.getDeclaredConstructor();
                    // setAccessible lets the no-argument constructor be used even when it is not
                    // public.
                    declaredConstructor.setAccessible(true);
                    Object object = declaredConstructor.newInstance();
                    // The factory must declare, on the class itself, a method named
                    // CREATE_METHOD_NAME that takes one Context, because getDeclaredMethod does
                    // not find inherited methods.
                    Method createRewardedVideoAd = clazz.getDeclaredMethod(ThriftFieldNames.CREATE_METHOD_NAME, Context.class);
                    createRewardedVideoAd.setAccessible(true);
                    // The first successful result is returned at once; a result of another type
                    // throws ClassCastException, which the catch below handles, so the next name
                    // is tried.
                    return (RewardedVideoAd) createRewardedVideoAd.invoke(object, context);
                } catch (Throwable throwable) {
                    // Any failure, such as a missing class, a missing method or an exception
                    // inside the factory, is printed and the loop moves on to the next name.
                    throwable.printStackTrace();
                }
            }
        }
        // Reached when the name string is null or empty, or when every listed factory failed.
        throw new RuntimeException();
    }
}
