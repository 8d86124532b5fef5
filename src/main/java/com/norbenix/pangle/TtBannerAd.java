/*
 * Loads Pangle express banner or native-express ads and displays them through the host's BannerAd
 * contract. load() initialises the SDK, reads settings from the metadata map, builds an AdSlot and
 * requests ads. renderAd binds each returned ad and reports its render outcome through a callback.
 * In single-ad mode this instance holds one ad, and show() puts its view in the request's fallback
 * container. In multi-ad mode, child TtBannerAd objects each render one ad and are exposed as a
 * list through getValue. The shared AdEventTracker carries listeners and request id across these
 * steps.
 */
package com.norbenix.pangle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.BannerAd;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TtBannerAd implements BannerAd {

  private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

  private static final Handler ATTACH_HANDLER = new Handler(Looper.getMainLooper());

  /**
   * Child banners copy this tracker's state from the parent in renderAd, so their events reach the
   * same listeners.
   */
  private final AdEventTracker<AdEvent> tracker = new AdEventTracker<>();

  private TTNativeExpressAd expressAd;

  /**
   * Set by a successful render, or in multi-ad mode by the parent once at least one child renders;
   * it is read by isReady(), cleared by destroy(), and stops notifyIfAllLoaded from reporting
   * twice.
   */
  private boolean rendered;
  /**
   * True when the settings host equals NATIVE_TYPE, which picks loadNativeExpressAd and a 320 by
   * 250 default size instead of a 300 by 50 banner.
   */
  private boolean isNative;
  /**
   * Child banners keep the default false, because renderAd does not copy this flag, so their own
   * show() goes on to display.
   */
  private boolean multiAd;
  private ClientSettings settings;
  private boolean autoRefresh = false;
  private String zone;
  private Context context;

  private List<AdEvent> adItems;

  @Override
  public void load(Context context, AdRequest2 request, Map<String, Object> metadata, AdCallback<AdEvent> event) {
    TtSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(metadata));
    this.context = context.getApplicationContext();
    final ClientConfig service = AdUtils.getAdDetails(metadata);
    this.settings = AdUtils.getAdMetadata(metadata);

    this.autoRefresh = service.getAutoRefresh();
    this.zone = settings.getZone();
    this.multiAd = settings.isCompress();
    tracker.setFirstListener(event);
    tracker.updateConfig(metadata);
    tracker.setOwner(this);

    TTAdManager adManager = TTAdSdk.getAdManager();

    // Without a manager nothing can be requested, so the load fails at once and no SDK listener is
    // built.
    if (adManager == null) {
      // error
      tracker.onLoadFailed(this, 100001);
      return;
    }
    this.isNative = ThriftFieldNames.NATIVE_TYPE.equalsIgnoreCase(this.settings.getHost());
    String appId = this.settings.getAddress();
    final Point size = AdUtils.parsePointOrDefault(AdUtils.getPreferredTitle(metadata),
        isNative ? new Point(320, 250) : new Point(300, 50));

    // Ad count is 1 unless multi-ad mode is on, in which case it is the settings level with a
    // floor of 1: level 0 gives 1, level 3 gives 3. A null size falls back to 300 by 250.
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(appId) //广告位id
        .setAdCount(multiAd ? Math.max(1, settings.getLevel()) : 1)
        .setSupportDeepLink(true)
        .setExpressViewAcceptedSize(size != null ? size.x : 300, size != null ? size.y : 250) //期望模板广告view的size,单位dp
        .setImageAcceptedSize(1080, 1920)
        .build();

    //请求广告，对请求回调的广告作渲染处理
    TTAdNative adNative = adManager.createAdNative(context);

    TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        tracker.onLoadFailed(TtBannerAd.this, code);
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && ads.size() > 0) {
          // Single mode keeps only the first ad and renders it on this instance, so the render
          // result maps straight to onLoaded or onLoadFailed.
          if (!multiAd) {
            renderAd(null, ads.get(0), new RenderCallback() {
              @Override
              public void onFailure() {
                tracker.onLoadFailed(TtBannerAd.this, 0);
              }

              @Override
              public void onSuccess() {
                tracker.onLoaded(TtBannerAd.this);
              }
            });
          } else {
            // Both lists are shared by every child's callback, so the parent can count results as
            // renders finish in any order.
            final List<AdEvent> readyList = new ArrayList<>();
            final List<AdEvent> failedList = new ArrayList<>();
            for (final TTNativeExpressAd ad : ads) {
              final TtBannerAd banner = new TtBannerAd();
              // Passing the parent lets the child inherit context, settings and tracker state
              // before its listener is set.
              banner.renderAd(TtBannerAd.this, ad, new RenderCallback() {
                @Override
                public void onFailure() {
                  if (!failedList.contains(banner)) {
                    failedList.add(banner);
                  }
                  notifyIfAllLoaded(ads.size(), readyList, failedList);
                }

                @Override
                public void onSuccess() {
                  if (!readyList.contains(banner)) {
                    readyList.add(banner);
                  }
                  notifyIfAllLoaded(ads.size(), readyList, failedList);
                }
              });
            }
          }
        } else {
          tracker.onLoadFailed(TtBannerAd.this, 3);
        }
      }
    };
    if (!isNative) {
      adNative.loadBannerExpressAd(adSlot, listener);
    } else {
      adNative.loadNativeExpressAd(adSlot, listener);
    }
  }

  private interface RenderCallback {
    void onSuccess();
    void onFailure();
  }

  /**
   * Reports once every expected render has answered. With 3 ads, 2 successes and 1 failure, 2 + 1
   * >= 3, so the two ready children become adItems and onLoaded fires. With 3 failures,
   * onLoadFailed(0) fires instead.
   */
  private void notifyIfAllLoaded(int expected, List<AdEvent> ready, List<AdEvent> failed) {
    if (rendered) {
      return;
    }
    if (ready.size() + failed.size() >= expected) {
      if (ready.size() > 0) {
        rendered = true;
        this.adItems = ready;
        tracker.onLoaded(this);
      } else {
        tracker.onLoadFailed(this, 0);
      }
    }
  }

  /**
   * When parent is non-null, the fields that show() and event reporting need are copied from it
   * before the ad is bound.
   */
  private void renderAd(final TtBannerAd parent, final TTNativeExpressAd ad, final RenderCallback callback) {
    if (parent != null) {
      this.context = parent.context;
      this.settings = parent.settings;
      this.autoRefresh = parent.autoRefresh;
      this.zone = parent.zone;
      this.isNative = parent.isNative;
      this.tracker.copyFrom(parent.tracker);
    }

    this.expressAd = ad;
    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
      @Override
      public void onAdClicked(View view, int i) {
        tracker.onClicked(TtBannerAd.this);
      }

      @Override
      public void onAdShow(View view, int i) {
        tracker.onImpression(TtBannerAd.this);
      }

      @Override
      public void onRenderFail(View view, String s, int i) {
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onRenderSuccess(View view, float w, float h) {
        // rendered is set before the callback, so isReady() is already true when onLoaded reaches
        // listeners.
        rendered = true;
        //返回view的宽高 单位 dp
        if (callback != null) {
          callback.onSuccess();
        }
      }
    });
    ad.render();
  }

  @Override
  public boolean isReady() {
    return rendered;
  }

  @Override
  public Object getValue(String field) {
    if (ThriftFieldNames.CONFIG_KEY.equals(field)) {
      return this.settings;
    }
    if (ThriftFieldNames.SOURCE_KEY.equals(field)) {
      return this.zone;
    }
    if (ThriftFieldNames.CUSTOM_FLAG_KEY.equals(field)) {
      return this.multiAd;
    }
    if (ThriftFieldNames.GROUPS_KEY.equals(field)) {
      return this.adItems;
    }
    return null;
  }

  @Override
  public void show(AdRequest2 request, AdCallback<AdEvent> event) {
    ViewGroup container = request.getFallbackContainer();
    if (container == null) {
      // error
      return;
    }

    if (multiAd) {
      // multiple groups have their own ads
      return;
    }
    // Request id and second listener are set only for single-ad shows, after the container and
    // mode checks pass.
    tracker.setRequestId(request != null ? request.getUnitId() : null);
    tracker.setSecondListener(event);

    View TTADView = expressAd.getExpressAdView();
    if (request.isCloseable()) {
      container.setVisibility(View.VISIBLE);
    }

    if (request.isAutoplay()) {
      ViewUtils.removeOtherViews(container, TTADView);
    }

    // When the view already sits in this container, the attach binding and the download and
    // dislike listeners are not set again.
    if (TTADView.getParent() == container) {
      // already displayed
      return;
    }

    // The request's personalised flag wins when present; otherwise the autoRefresh value from
    // load() is passed to bindAttachListener.
    boolean enableListener = false;
    if(request.getPersonalized() != null){
      enableListener = request.getPersonalized().booleanValue();
    }else{
      enableListener = this.autoRefresh;
    }
    AdUtils.bindAttachListener(LOG, ATTACH_HANDLER, TTADView, this, tracker, enableListener, null);

    // An Android view may have only one parent, so it is detached first; addView would otherwise
    // throw.
    ViewUtils.removeFromParent(TTADView);
    container.addView(TTADView);

    expressAd.setDownloadListener(new TTAppDownloadListener() {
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
        // A finished download is passed on through onErrorReported with the total byte count, and
        // an install through onWarningReported with 0.
        tracker.onErrorReported(TtBannerAd.this, new AdCallback.AdError2(totalBytes, fileName, appName));
      }

      @Override
      public void onInstalled(String fileName, String appName) {
        tracker.onWarningReported(TtBannerAd.this, new AdCallback.AdError2(0, fileName, appName));
      }
    });

    Activity activity = AdManager.getInstance(this.context).getCurrentActivity();
    expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
      @Override
      public void onSelected(int i, String s, boolean b) {

      }

      @Override
      public void onCancel() {
        tracker.onClosed(TtBannerAd.this);
      }

      @Override
      public void onShow() {

      }
    });
  }

  @Override
  public void destroy() {
    // The field is cleared before the SDK object is destroyed, so this instance no longer refers
    // to it even if destroy() throws.
    if (this.expressAd != null) {
      TTNativeExpressAd nativeAd = this.expressAd;
      this.expressAd = null;
      nativeAd.destroy();
    }

    this.rendered = false;
    this.tracker.clearListeners();
  }

  @Override
  public void pause() {

  }

  @Override
  public void resume() {

  }
}
