/*
 * Wraps one Tapjoy placement as a framework ad. load reads the config from the params map, starts
 * the SDK connect, creates the placement with a listener that forwards SDK events into an event
 * tracker, and requests content. show checks that content is ready and then displays it. The
 * tracker holds the load callback, the show callback and the request id, and destroy drops the
 * placement and clears these listeners.
 */
package com.norbenix.tapjoy;

import android.content.Context;
import android.os.SystemClock;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Map;

public class TapjoyPlacementAd implements AdEvent {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    private TJPlacement placement;
    private ClientSettings config;
    /**
     * The config zone, returned by getValue under KEY_ZONE.
     */
    private String adType;

    /**
     * Single sink for every SDK event. It fans events out to the listener from load and the
     * listener from show.
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<AdEvent>();

    @Override
    public void load(Context context, AdRequest2 advertRequest, Map<String, Object> additionalInfo, AdCallback<AdEvent> callback) {
        ClientConfig2 adInfo = AdUtils.getAdInfo(additionalInfo);
        config = AdUtils.getAdMetadata(additionalInfo);
        adType = config.getZone();

        // The listeners are attached before the placement is created and content is requested, so
        // any SDK event already has a target.
        callbacks.setFirstListener(callback);
        callbacks.updateConfig(additionalInfo);
        callbacks.setOwner(this);

        TapjoyInitializer.initializeTapjoy(context, adInfo);

        // Uses a monotonic clock so that wall-clock changes cannot distort the timings. For
        // example, a request at 10,000 ms and a callback at 10,850 ms report 850.
        final long startTime = SystemClock.elapsedRealtime();
        placement = Tapjoy.getPlacement(config.getAddress(), new TJPlacementListener() {
            @Override
            public void a(TJPlacement placement, TJActionRequest actionRequest, String productId) {
            }

            @Override
            public void b(TJPlacement placement) {
                // This handler reports only the elapsed time since load. onLoaded comes from a
                // separate handler.
                callbacks.reportTimedEvent(TapjoyPlacementAd.this, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void c(TJPlacement placement) {
                callbacks.onLoaded(TapjoyPlacementAd.this);
            }

            @Override
            public void d(TJPlacement placement) {
                callbacks.onClosed(TapjoyPlacementAd.this);
            }

            @Override
            public void e(TJPlacement placement) {
                callbacks.onImpression(TapjoyPlacementAd.this);
            }

            @Override
            public void a(TJPlacement placement, TJActionRequest actionRequest, String productId, int rewardCount) {
                // The product id and reward count are dropped, and an empty Reward is reported.
                callbacks.onRewarded(TapjoyPlacementAd.this, new Reward());
            }

            @Override
            public void a(TJPlacement placement, TJError error) {
                // Errors are not reported through onLoadFailed. Instead they go through
                // reportDelayedEvent with the fixed value 3 and the elapsed time.
                callbacks.reportDelayedEvent(TapjoyPlacementAd.this, 3, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void a(TJPlacement placement) {
            }
        });
        // Content is requested only after the placement and its listener exist, so no event
        // arrives without a handler.
        placement.requestContent();
    }

    @Override
    public boolean isReady() {
        // This is false before load, after destroy, and until the placement reports ready content.
        return placement != null && placement.isContentReady();
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_CONFIG.equals(key)) {
            return config;
        } else if (ThriftFieldNames.KEY_ZONE.equals(key)) {
            return adType;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // A null request leaves the request id null instead of failing.
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);

        if (!placement.isContentReady()) {
            // The failure code 0 is reported when content is not yet ready, and nothing is
            // displayed.
            callbacks.onShowFailed(this, 0);
        } else {
            placement.showContent();
            // This signals only that display was requested. Impression and close arrive later
            // through the placement listener.
            callbacks.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        // After this, isReady returns false until load creates a new placement.
        placement = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
