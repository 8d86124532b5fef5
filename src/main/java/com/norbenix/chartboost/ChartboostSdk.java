/*
 * Owns the Chartboost SDK's process-wide setup. It checks whether the SDK is bundled, starts it
 * once with credentials from the client config, and installs a single delegate. That delegate
 * turns SDK callbacks, which carry only a location string, into tracker events by looking up the
 * interstitial or rewarded instance and tracker registered for that location. The lettered
 * Activity methods forward host lifecycle events to the SDK. Each entry point first checks SDK
 * presence and swallows failures, so a missing or failing SDK leaves the host running without
 * these ads.
 */
package com.norbenix.chartboost;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.CBImpressionActivity;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.norbenix.AdEvent;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

public class ChartboostSdk {

    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.bN);
    /**
     * Process-wide flag that lets a(Context, ClientConfig2) start the SDK and install the delegate
     * at most once.
     */
    private static boolean initialized;

    /**
     * Starting requires the SDK to be present, an Activity context and a non-empty filter. Any
     * other context returns without effect and without marking the SDK initialized.
     */
    public static void a(Context context, ClientConfig2 config) {
        try {
            if (!a()) {
                return;
            }

            if (context instanceof Activity) {
                // The delegate captures only this application context, which onInitialized uses
                // for its broadcast.
                Context appContext = context.getApplicationContext();

                if (!initialized && !TextUtils.isEmpty(config.getFilter())) {
                    // getFilter and getPrefix are passed as the SDK's app id and app signature.
                    Chartboost.startWithAppId((Activity) context, config.getFilter(), config.getPrefix());

                    // One delegate serves every location. Each handler fetches the tracker and
                    // instance for the event's location and does nothing when no tracker has been
                    // created for it yet.
                    Chartboost.setDelegate(new ChartboostDelegate() {

                        // The allow methods answer with the superclass's default should decisions.
                        public boolean allowInterstitialRequest(String location) {
                            return super.shouldRequestInterstitial(location);
                        }

                        public boolean allowInterstitialDisplay(String location) {
                            return super.shouldDisplayInterstitial(location);
                        }

                        // Completes the asynchronous caching started in
                        // ChartboostInterstitialAd.load by reporting loaded to the listener stored
                        // there.
                        public void onInterstitialCached(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostInterstitialAd.getCallbacks(location);
                            ChartboostInterstitialAd ad = ChartboostInterstitialAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onLoaded(ad);
                            }
                        }

                        // Both the shown and the displayed callback map to an impression.
                        public void onInterstitialShown(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostInterstitialAd.getCallbacks(location);
                            ChartboostInterstitialAd ad = ChartboostInterstitialAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onImpression(ad);
                            }
                        }

                        public void onInterstitialDismissed(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostInterstitialAd.getCallbacks(location);
                            ChartboostInterstitialAd ad = ChartboostInterstitialAd.findInstance(location);
                            // Reads back the config saved by the instance's last load through
                            // getValue. When its zone matches ThriftFieldNames.bM ignoring case,
                            // the dismissal also grants a default Reward before the close is
                            // reported.
                            ClientSettings client = ad != null ? (ClientSettings) ad.getValue(ThriftFieldNames.cc) : null;
                            if (callbacks != null && client != null && ThriftFieldNames.bM.equalsIgnoreCase(client.getZone())) {
                                callbacks.onRewarded(ad, new com.norbenix.util.Reward());
                            }
                            if (callbacks != null) {
                                callbacks.onClosed(ad);
                            }
                        }

                        public void onMoreAppsDismissed(String location) {
                        }

                        public void onInterstitialClicked(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostInterstitialAd.getCallbacks(location);
                            ChartboostInterstitialAd ad = ChartboostInterstitialAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onClicked(ad);
                            }
                        }

                        public void onInterstitialDisplayed(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostInterstitialAd.getCallbacks(location);
                            ChartboostInterstitialAd ad = ChartboostInterstitialAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onImpression(ad);
                            }
                        }

                        public void onInterstitialImpressionError(String location, CBError.CBImpressionError error) {
                        }

                        // Signals SDK readiness with an app-wide broadcast built from the captured
                        // application context.
                        public void onInitialized() {
                            AdUtils.sendBroadcastWithPayload(appContext, ThriftFieldNames.w);
                        }

                        public void onImpressionError(String location, CBError.CBImpressionError error) {
                        }

                        public void onMoreAppsShown(String location) {
                        }

                        public void onInterstitialHidden(String location) {
                        }

                        public boolean allowRewardedVideoDisplay(String location) {
                            return super.shouldDisplayRewardedVideo(location);
                        }

                        // Rewarded counterpart of onInterstitialCached; the listener it notifies
                        // was stored by ChartboostRewardedAd.load.
                        public void onRewardedVideoCached(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostRewardedAd.getCallbacks(location);
                            ChartboostRewardedAd ad = ChartboostRewardedAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onLoaded(ad);
                            }
                        }

                        // A rewarded dismissal only reports the close; the reward comes separately
                        // from onRewardEarned.
                        public void onRewardedVideoDismissed(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostRewardedAd.getCallbacks(location);
                            ChartboostRewardedAd ad = ChartboostRewardedAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onClosed(ad);
                            }
                        }

                        public void onRewardedVideoClicked(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostRewardedAd.getCallbacks(location);
                            ChartboostRewardedAd ad = ChartboostRewardedAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onClicked(ad);
                            }
                        }

                        public void onRewardedVideoHidden(String location) {
                        }

                        // The SDK's reward amount is not forwarded; a default Reward is sent
                        // instead.
                        public void onRewardEarned(String location, int reward) {
                            AdEventTracker<AdEvent> callbacks = ChartboostRewardedAd.getCallbacks(location);
                            ChartboostRewardedAd ad = ChartboostRewardedAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onRewarded(ad, new com.norbenix.util.Reward());
                            }
                        }

                        public void onRewardedVideoShown(String location) {
                            AdEventTracker<AdEvent> callbacks = ChartboostRewardedAd.getCallbacks(location);
                            ChartboostRewardedAd ad = ChartboostRewardedAd.findInstance(location);
                            if (callbacks != null) {
                                callbacks.onImpression(ad);
                            }
                        }

                        public void onClickError(String location, CBError.CBClickError error) {
                        }

                        public void onRewardedImpressionError(String location, CBError.CBImpressionError error) {
                        }

                    });

                    // Reached only after start and delegate installation both succeed. An
                    // exception above skips this line and is printed below, so a later call can
                    // try again.
                    initialized = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The methods a(Activity) through f(Activity) forward create, start, resume, pause, stop and
     * destroy to the SDK. Each returns early when the SDK is absent and catches every Throwable,
     * so a lifecycle callback cannot crash the host.
     */
    public static void a(Activity activity) {
        try {
            if (!a()) {
                return;
            } else if (activity instanceof CBImpressionActivity) {
                return;
            }

            Chartboost.onCreate(activity);
        } catch (Throwable t) {
            // ignores
        }
    }

    /**
     * Same guards as a(Activity); this one forwards start.
     */
    public static void b(Activity activity) {
        try {
            if (!a()) {
                return;
            } else if (activity instanceof CBImpressionActivity) {
                return;
            }

            Chartboost.onStart(activity);
        } catch (Throwable t) {
            // ignores
        }
    }

    /**
     * Same guards; forwards resume.
     */
    public static void c(Activity activity) {
        try {
            if (!a()) {
                return;
            } else if (activity instanceof CBImpressionActivity) {
                return;
            }

            Chartboost.onResume(activity);
        } catch (Throwable t) {
            // ignores
        }
    }

    /**
     * Same guards; forwards pause.
     */
    public static void d(Activity activity) {
        try {
            if (!a()) {
                return;
            } else if (activity instanceof CBImpressionActivity) {
                return;
            }

            Chartboost.onPause(activity);
        } catch (Throwable t) {
            // ignores
        }
    }

    /**
     * Same guards; forwards stop.
     */
    public static void e(Activity activity) {
        try {
            if (!a()) {
                return;
            } else if (activity instanceof CBImpressionActivity) {
                return;
            }

            Chartboost.onStop(activity);
        } catch (Throwable t) {
            // ignores
        }
    }

    /**
     * Same guards; forwards destroy.
     */
    public static void f(Activity activity) {
        try {
            if (!a()) {
                return;
            } else if (activity instanceof CBImpressionActivity) {
                return;
            }

            Chartboost.onDestroy(activity);
        } catch (Throwable t) {
            // ignores
        }
    }

    // the Chartboost SDK is optional; a missing class means it is not bundled
    public static boolean a() {
        try {
            // Using the class literal makes the JVM resolve Chartboost. When the library is
            // missing, the resulting NoClassDefFoundError is an Error rather than an Exception, so
            // Throwable must be caught.
            Class<Chartboost> clazz = Chartboost.class;
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
