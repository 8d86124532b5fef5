/*
 * Serves AdColony rewarded ads with one instance per zone. Each instance is kept in a static
 * registry along with a per-zone AdEventTracker. The reward listener is set on AdColony
 * statically, so one shared listener looks up the tracker and instance by the reward's zone id.
 * load configures the SDK, records the cache lifetime, installs that listener and requests an
 * interstitial. show displays the stored interstitial and then clears it, so each load serves at
 * most one show.
 */
package com.norbenix.adcolony;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.HashMap;
import java.util.Map;

public class AdColonyRewardedAd implements RewardedAdapter, CachedAd {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Registry of one instance per zone; nothing here removes entries.
     */
    private final static Map<String, AdColonyRewardedAd> instancesByZone = new HashMap<>();
    /**
     * Trackers are keyed by zone rather than held per instance, so the static reward listener can
     * find one from the zone id alone.
     */
    private static final Map<String, AdEventTracker<AdEvent>> callbacksByZone = new HashMap<>();

    /**
     * Synchronized so concurrent calls for the same zone get a single instance. A null or empty
     * zone returns null instead of reaching the throwing constructor.
     */
    public static synchronized AdColonyRewardedAd getInstance(String zone) {
        if (TextUtils.isEmpty(zone)) return null;
        AdColonyRewardedAd result = instancesByZone.get(zone);
        if (result != null) return result;
        result = new AdColonyRewardedAd(zone);
        instancesByZone.put(zone, result);
        return result;
    }

    private static final AdColonyRewardListener rewardListener = new AdColonyRewardListener() {

        public void a(AdColonyReward reward) {
            // Both lookups use the reward's zone id. If no tracker exists for that zone, the
            // reward is dropped.
            AdEventTracker<AdEvent> callbacks = callbacksByZone.get(reward.getZoneID());
            AdColonyRewardedAd ad = instancesByZone.get(reward.getZoneID());
            if (callbacks != null) callbacks.onRewarded(ad, new Reward());
        }
    };

    private final String zoneId;
    private ClientSettings adConfig;
    /**
     * Cache lifetime copied from the metadata and returned under the cache TTL key; it is null
     * until the first load.
     */
    private Long expiration;
    private AdColonyInterstitial interstitial;

    private AdColonyRewardedAd(String zoneId) {
        // Rejects an empty zone when constructed directly.
        if (TextUtils.isEmpty(zoneId)) throw new IllegalArgumentException();
        this.zoneId = zoneId;
    }

    @Override
    public void load(final Context context, AdRequest2 request, Map<String, Object> config, AdCallback<AdEvent> cb) {
        AdColonySdk.configure(context, AdUtils.getAdInfo(config));
        adConfig = AdUtils.getAdMetadata(config);
        expiration = adConfig.getCacheTtl();
        // The per-zone tracker is shared by load and show, so the config set here applies to
        // events from the later show.
        final AdEventTracker<AdEvent> callbacks = getCallbacks();
        callbacks.setConfig(config);
        // Registered again on every load, always with the same static object.
        AdColony.setRewardListener(rewardListener);

        final long startTime = SystemClock.elapsedRealtime();
        AdColony.requestInterstitial(adConfig.getAddress(), new AdColonyInterstitialListener() {

            public void a(AdColonyInterstitial ad) {
                interstitial = ad;
                callbacks.reportTimedEvent(AdColonyRewardedAd.this, SystemClock.elapsedRealtime() - startTime);
            }

            public void a(AdColonyZone zone) {
                callbacks.reportDelayedEvent(AdColonyRewardedAd.this, 3, SystemClock.elapsedRealtime() - startTime);
            }

            public void b(AdColonyInterstitial ad) {
            }

            // Closing reports only the close; the reward comes through the static reward listener.
            public void c(AdColonyInterstitial ad) {
                callbacks.onClosed(AdColonyRewardedAd.this);
            }

            public void d(AdColonyInterstitial ad) {
                callbacks.onLeftApplication(AdColonyRewardedAd.this);
            }

            public void e(AdColonyInterstitial ad) {
                callbacks.onClicked(AdColonyRewardedAd.this);
            }
        });
    }

    @Override
    public boolean isReady() {
        return interstitial != null;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.KEY_AD_CONFIG.equals(name)) return adConfig;
        if (ThriftFieldNames.KEY_CACHE_TTL.equals(name)) return expiration;
        return null;
    }

    /**
     * Creates and registers the zone's tracker on first use, so load, show, destroy and the reward
     * listener all share one.
     */
    private AdEventTracker<AdEvent> getCallbacks() {
        AdEventTracker<AdEvent> result = callbacksByZone.get(zoneId);
        if (result == null) {
            result = new AdEventTracker<>();
            callbacksByZone.put(zoneId, result);
        }
        return result;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> cb) {
        final AdEventTracker<AdEvent> callbacks = getCallbacks();
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(cb);
        final AdColonyInterstitial interstitial = this.interstitial;
        // Without a stored interstitial, show fails at once with code 100008 and never calls the
        // SDK.
        if (interstitial == null) {
            callbacks.onShowFailed(this, 100008);
            return;
        }
        interstitial.show();
        callbacks.onShowRequested(this);
        // Clearing after show makes isReady false, so a second show fails until a new load stores
        // another interstitial.
        this.interstitial = null;
    }

    @Override
    public void destroy() {
        // Clears the zone's shared tracker, so this instance has no listeners until they are set
        // again.
        getCallbacks().clearListeners();
        AdColonyInterstitial interstitial = this.interstitial;
        if (interstitial != null) interstitial.destroy();
        this.interstitial = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
