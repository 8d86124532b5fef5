/*
 * Loads and shows a Pangle interstitial, either a full-screen video or an interaction express ad,
 * chosen by the settings host. load() initialises the SDK, builds one AdSlot and calls the
 * matching SDK loader. The resulting SDK object is stored in the untyped ad field, which isReady()
 * tests. show() attaches a download listener and displays the stored ad on the current Activity,
 * dispatching on its runtime type. All events, including a reward on close for reward zones, go
 * through the AdEventTracker, whose listeners destroy() clears.
 */
package com.norbenix.pangle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.List;
import java.util.Map;

public class TtInterstitialAd implements InterstitialAd2 {
  private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

  private final AdEventTracker<AdEvent> tracker = new AdEventTracker<>();

  /**
   * Holds a TTFullScreenVideoAd or a TTNativeExpressAd once loaded; null means not ready.
   */
  private Object ad;
  private ClientSettings settings;
  private String adType;
  /**
   * Cache lifetime from settings, returned by getValue under CACHE_TTL_KEY.
   */
  private Long cacheTtl;
  private Context context;

  @Override
  public void load(Context context, AdRequest2 request, Map<String, Object> metadata, AdCallback<AdEvent> event) {
    TtSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(metadata));
    this.context = context.getApplicationContext();
    this.settings = AdUtils.getAdMetadata(metadata);
    this.cacheTtl = this.settings.getCacheTtl();
    tracker.setFirstListener(event);
    tracker.updateConfig(metadata);
    tracker.setOwner(this);

    TTAdManager adManager = TTAdSdk.getAdManager();

    if (adManager == null) {
      // error
      tracker.onLoadFailed(this, 100001);
      return;
    }

    String appId = this.settings.getAddress();

    adType = settings.getHost();
    // An empty host, or the literal text null, falls back to the full-screen video type.
    if (TextUtils.isEmpty(adType) || "null".equalsIgnoreCase(adType)) {
      adType = ThriftFieldNames.FULLSCREEN_TYPE;
    }

    // Region gives the express view size in dp, or 320 by 480 when no region value is parsed.
    Point size = AdUtils.parsePointOrDefault(settings.getRegion(),
            new Point(320, 480));

    //请求广告，调用新插屏广告异步请求接口
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(appId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(1080, 1920)
            .setExpressViewAcceptedSize(size.x, size.y) //期望模板广告view的size,单位dp
            .build();
    TTAdNative adNative = adManager.createAdNative(context);

    // Each ad type has a primary and an alternate name, matched ignoring case; any other host
    // value fails the load with code 100001.
    if (ThriftFieldNames.FULLSCREEN_TYPE.equalsIgnoreCase(adType)
            || ThriftFieldNames.FULLSCREEN_ALT_TYPE.equalsIgnoreCase(adType)) {
      adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
          tracker.onLoadFailed(TtInterstitialAd.this, code);
        }

        @Override
        public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd fullScreenVideoAd) {
          // The full-screen ad counts as ready as soon as it is delivered; the cache callbacks
          // below do nothing.
          ad = fullScreenVideoAd;
          fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
              tracker.onImpression(TtInterstitialAd.this);
            }

            @Override
            public void onAdVideoBarClick() {
              tracker.onClicked(TtInterstitialAd.this);
            }

            @Override
            public void onAdClose() {
              // For a reward zone, closing reports a reward before the close, so listeners see the
              // reward first.
              if(settings != null && ThriftFieldNames.REWARD_TYPE.equalsIgnoreCase(settings.getZone())){
                tracker.onRewarded(TtInterstitialAd.this, new Reward());
              }
              tracker.onClosed(TtInterstitialAd.this);
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
          });
          tracker.onLoaded(TtInterstitialAd.this);
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

        }

        @Override
        public void onFullScreenVideoCached() {

        }
      });
    } else if (ThriftFieldNames.INTERACTION_TYPE.equalsIgnoreCase(adType)
            || ThriftFieldNames.INTERACTION_ALT_TYPE.equalsIgnoreCase(adType)) {
      adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
          tracker.onLoadFailed(TtInterstitialAd.this, code);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
          if (ads == null || ads.size() <= 0) {
            tracker.onLoadFailed(TtInterstitialAd.this, 3);
            return;
          }
          // Only the first ad is used, and it becomes the stored ad only in onRenderSuccess. So
          // isReady() stays false while rendering and after a render failure, which is reported
          // with code 0.
          final TTNativeExpressAd ad = ads.get(0);
          ad.render();
          ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
              tracker.onClicked(TtInterstitialAd.this);
            }

            @Override
            public void onAdShow(View view, int type) {
              tracker.onImpression(TtInterstitialAd.this);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
              tracker.onLoadFailed(TtInterstitialAd.this, 0);
            }

            @Override
            public void onRenderSuccess(View view, float w, float h) {

              TtInterstitialAd.this.ad = ad;
              tracker.onLoaded(TtInterstitialAd.this);
            }

            @Override
            public void onAdDismiss() {
              tracker.onClosed(TtInterstitialAd.this);
            }
          });
        }
      });
    } else {
      tracker.onLoadFailed(this, 100001);
    }

  }

  @Override
  public boolean isReady() {
    return ad != null;
  }

  @Override
  public Object getValue(String field) {
    if (ThriftFieldNames.CONFIG_KEY.equals(field)) {
      return this.settings;
    }
    if (ThriftFieldNames.CACHE_TTL_KEY.equals(field)) {
      return this.cacheTtl;
    }
    return null;
  }

  @Override
  public void show(AdRequest2 request, AdCallback<AdEvent> event) {
    // The request id and listener are set before the null check, so the show failure below is
    // reported after they are in place.
    tracker.setRequestId(request != null ? request.getUnitId() : null);
    tracker.setSecondListener(event);

    if (ad == null) {
      // error
      tracker.onShowFailed(this, 100008);
      return;
    }

    final TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
      @Override
      public void onIdle() {

      }

      @Override
      public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

      }

      @Override
      public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

      }

      @Override
      public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

      }

      @Override
      public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        tracker.onErrorReported(TtInterstitialAd.this, new AdCallback.AdError2(totalBytes, fileName, appName));
      }

      @Override
      public void onInstalled(String fileName, String appName) {
        tracker.onWarningReported(TtInterstitialAd.this, new AdCallback.AdError2(0, fileName, appName));
      }
    };

    // The current Activity is preferred; without one, the application context is passed through
    // AdUtils.asActivityCopy.
    Activity activity = AdManager.getInstance(this.context).getCurrentActivity();
    // Each type branch sets the download listener, shows the ad and then reports show-requested.
    if(ad instanceof TTFullScreenVideoAd) {
      ((TTFullScreenVideoAd)ad).setDownloadListener(downloadListener);
      if (activity != null) {
        ((TTFullScreenVideoAd)ad).showFullScreenVideoAd(activity);
      } else {
        ((TTFullScreenVideoAd)ad).showFullScreenVideoAd(AdUtils.asActivityCopy(this.context));
      }
      tracker.onShowRequested(this);
    }

    if(ad instanceof TTNativeExpressAd) {
      ((TTNativeExpressAd)ad).setDownloadListener(downloadListener);
      if (activity != null) {
        ((TTNativeExpressAd)ad).showInteractionExpressAd(activity);
      } else {
        ((TTNativeExpressAd)ad).showInteractionExpressAd(AdUtils.asActivityCopy(this.context));
      }
      tracker.onShowRequested(this);
    }
  }

  @Override
  public void destroy() {
    // Only the reference is dropped, which makes isReady() false.
    this.ad = null;
    this.tracker.clearListeners();
  }

  @Override
  public void pause() {

  }

  @Override
  public void resume() {

  }
}
