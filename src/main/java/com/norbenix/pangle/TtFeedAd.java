/*
 * Loads one Pangle feed ad and binds it into a host-built native layout. load() initialises the
 * SDK, reads settings and the preferred size from metadata, and keeps the first ad the SDK
 * returns; isReady() only tests whether that ad is held. show() builds views from the request's
 * format or a banner fallback and fills icon, image, title, body and call-to-action. It then
 * registers click and download listeners with the SDK and attaches the root view to the container.
 * Events reach listeners through the AdEventTracker, and destroy() drops the ad and clears them.
 */
package com.norbenix.pangle;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.android.gms.ads.AdSize;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.NativeAd2;
import com.norbenix.Resources2;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ArrayUtils;
import com.norbenix.util.ImageViewUtils;
import com.norbenix.util.Strings;
import com.norbenix.util.ViewUtils;
import com.norbenix.view.NativeAdViewFactory;
import com.norbenix.view.NativeAdViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TtFeedAd implements NativeAd2 {

  private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

  private static final Handler ATTACH_HANDLER = new Handler(Looper.getMainLooper());

  private final AdEventTracker<AdEvent> tracker = new AdEventTracker<>();
  private TTFeedAd feedAd;
  private ClientSettings settings;
  private boolean autoRefresh = false;
  private String zone;
  /**
   * Separated tag list from settings; show() checks it for VIDEO_TAG.
   */
  private String mode;
  /**
   * Preferred size in pixels, applied to the root view's layout params in show(); it may be null.
   */
  private Point size;
  private AdSize adSize;

  @Override
  public void load(Context context, AdRequest2 request, Map<String, Object> metadata,
      AdCallback<AdEvent> event) {
    TtSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(metadata));
    final ClientConfig service = AdUtils.getAdDetails(metadata);
    this.settings = AdUtils.getAdMetadata(metadata);

    this.autoRefresh = service.getAutoRefresh();
    this.zone = settings.getZone();
    this.mode = settings.getMode();
    tracker.setFirstListener(event);
    tracker.updateConfig(metadata);
    tracker.setOwner(this);

    TTAdManager adManager = TTAdSdk.getAdManager();

    if (adManager == null) {
      // error
      tracker.onLoadFailed(this, 100001);
      return;
    }

    //创建广告请求参数AdSlot
    String appId = this.settings.getAddress();

    // The same preferred size string is read twice: as dp for the SDK slot, and converted to
    // pixels for laying out the view.
    Point tileSize = AdUtils.parsePoint(AdUtils.getPreferredTitle(metadata));
    size = AdUtils.toPixelPoint(context, AdUtils.getPreferredTitle(metadata));

    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(appId) //广告位id
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(tileSize.x, tileSize.y) //期望模板广告view的size,单位dp
            .setImageAcceptedSize(1080, 1920)
            .build();
    TTAdNative adNative = adManager.createAdNative(context);

    //请求广告
    adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
      @Override
      public void onError(int code, String message) {
        tracker.onLoadFailed(TtFeedAd.this, code);
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads != null && ads.size() > 0) {
          // Only the first returned ad is kept; an empty or null list fails with code 3.
          feedAd = ads.get(0);
          tracker.onLoaded(TtFeedAd.this);
        } else {
          tracker.onLoadFailed(TtFeedAd.this, 3);
        }
      }
    });
  }

  @Override
  public boolean isReady() {
    return feedAd != null;
  }

  @Override
  public Object getValue(String field) {
    if (ThriftFieldNames.CONFIG_KEY.equals(field)) {
      return this.settings;
    }
    if (ThriftFieldNames.SOURCE_KEY.equals(field)) {
      return this.zone;
    }
    return null;
  }

  @Override
  public void show(AdRequest2 request, AdCallback<AdEvent> adListener) {
    ViewGroup container = request.getContainer();
    if (container == null) {
      // error
      return;
    }
    // The request's format is used when given; otherwise a banner format is created from the
    // container's context.
    final NativeAdViewFactory format =
        request.getFormat() != null ? request.getFormat() : AdRequest2.createBanner(container.getContext(),
        adSize);
    if (format == null) {
      // error
      return;
    }

    tracker.setRequestId(request != null ? request.getUnitId() : null);
    tracker.setSecondListener(adListener);

    final NativeAdViews views = format.createViews(container);
    final ViewGroup root = (ViewGroup)views.getRootView();

    // Width and height are overwritten only when a pixel size was parsed and the root already has
    // layout params.
    if(size != null){
      ViewGroup.LayoutParams params = root.getLayoutParams();
      if(params != null){
        params.width = this.size.x;
        params.height = this.size.y;
      }
    }

    // A missing icon or an empty image list makes these calls throw; the exception is printed and
    // the rest of the view is still filled.
    try {
      ImageViewUtils.loadImage(feedAd.getIcon().getImageUrl(), views.getIconView());
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      ImageViewUtils.loadImage(feedAd.getImageList().get(0).getImageUrl(), views.getAdvertiserView());
    } catch (Exception e) {
      e.printStackTrace();
    }

    AdUtils.setTextIfPresent(views.getHeadlineView(), feedAd.getTitle());
    AdUtils.setTextIfPresent(views.getBodyView(), feedAd.getDescription());
    // Call-to-action text is the ad's button text, else the download string when the interaction
    // type is 4, else the default string. For example, empty text with type 4 shows cta_download,
    // and empty text with any other type shows cta_default.
    String ctaString = feedAd.getButtonText();
    if(feedAd.getInteractionType() == 4 && TextUtils.isEmpty(ctaString)){
      ctaString = container.getContext().getString(Resources2.string.cta_download);
    }
    ctaString = TextUtils.isEmpty(ctaString) ? container.getContext().getString(Resources2.string.cta_default)
            : ctaString;
    AdUtils.setTextIfPresent(views.getCallToActionView(), ctaString);

    final String[] flags = Strings.splitPipes(this.mode, new String[]{ThriftFieldNames.TAG_SEPARATOR});

    // Absent views are dropped, and the result is copied into an ArrayList so the root can be
    // appended below.
    final List<View> clickViews = new ArrayList<>(AdUtils.collectNonNull(views.getHeadlineView(),
            views.getBodyView(),
            views.getIconView(),
            views.getAdvertiserView(),
            views.getCallToActionView()
    ));
    // When the mode tags include VIDEO_TAG, ignoring case, the whole root becomes clickable as
    // well as the single views.
    if (ArrayUtils.containsIgnoreCase(flags, ThriftFieldNames.VIDEO_TAG)) {
      clickViews.add(root);
    }

    // A finished download is passed on through onErrorReported with the total byte count, and an
    // install through onWarningReported with 0.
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
        tracker.onErrorReported(TtFeedAd.this, new AdCallback.AdError2(totalBytes, fileName, appName));
      }

      @Override
      public void onInstalled(String fileName, String appName) {
        tracker.onWarningReported(TtFeedAd.this, new AdCallback.AdError2(0, fileName, appName));
      }
    };
    feedAd.setDownloadListener(downloadListener);

    // The SDK tracks interaction on root and clickViews; the creative view list is empty, and both
    // click callbacks are reported as a plain click.
    feedAd.registerViewForInteraction(
            root,
            clickViews,
            AdUtils.collectNonNull(new View[]{}),
            new TTNativeAd.AdInteractionListener() {
      @Override
      public void onAdClicked(View view, TTNativeAd ad) {
        tracker.onClicked(TtFeedAd.this);
      }

      @Override
      public void onAdCreativeClick(View view, TTNativeAd ad) {
        tracker.onClicked(TtFeedAd.this);
      }

      @Override
      public void onAdShow(TTNativeAd ad) {
        tracker.onImpression(TtFeedAd.this);
      }
    }
    );

    feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
      @Override
      public void onVideoLoad(TTFeedAd feedAd) {

      }

      @Override
      public void onVideoError(int errorCode, int extraCode) {

      }

      @Override
      public void onVideoAdStartPlay(TTFeedAd feedAd) {

      }

      @Override
      public void onVideoAdPaused(TTFeedAd feedAd) {

      }

      @Override
      public void onVideoAdContinuePlay(TTFeedAd feedAd) {

      }

      @Override
      public void onProgressUpdate(long current, long duration) {

      }

      @Override
      public void onVideoAdComplete(TTFeedAd feedAd) {
      }
    });

    // Show-requested is reported before the container checks, so it fires on every call even when
    // the view is already displayed.
    tracker.onShowRequested(this);

    if (request.isCloseable()) {
      container.setVisibility(View.VISIBLE);
    }

    if (request.isAutoplay()) {
      ViewUtils.removeOtherViews(container, root);
    }

    // An already attached root returns here without binding the attach listener again.
    if (root.getParent() == container) {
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
    AdUtils.bindAttachListener(LOG, ATTACH_HANDLER, root, this, tracker, enableListener, null);

    // An Android view may have only one parent, so the root is detached before addView, which
    // would otherwise throw.
    ViewUtils.removeFromParent(root);
    container.addView(root);
  }

  @Override
  public void destroy() {
    // Only the reference is dropped, which makes isReady() false; no SDK teardown is called here.
    if (this.feedAd != null) {
      this.feedAd = null;
    }

    this.tracker.clearListeners();
  }

  @Override
  public void pause() {

  }

  @Override
  public void resume() {

  }
}
