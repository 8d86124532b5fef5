/*
 * Extends the Google Mobile Ads view adapter so that a banner request can also produce a
 * native-express view. requestBannerAd reads the sub-type server parameter. For native express it
 * builds and loads its own NativeExpressAdView and forwards that view's events to the mediation
 * listener; otherwise it hands the request to the base adapter. getBannerView returns the view
 * built here, which is paused, resumed and destroyed along with the base adapter. zza builds the
 * network-extras bundle attached to requests built here.
 */
package com.norbenix.admob;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.internal.ads.zzamu;
import com.google.android.gms.internal.ads.zzjd;
import com.google.android.gms.internal.ads.zzkb;
import com.norbenix.config.ThriftFieldNames;

public class AdbAdapter extends AbstractAdViewAdapter {

    /**
     * Flag in the input extras; when true, zza copies the bundle before writing, so the caller's
     * bundle is left unchanged.
     */
    public static final String NEW_BUNDLE = "_newBundle";
    public static final String SUB_TYPE = ThriftFieldNames.KEY_SUB_TYPE;
    public static final String SUB_TYPE_NATIVE_EXPRESS = ThriftFieldNames.SUB_TYPE_NATIVE_EXPRESS;
    /**
     * Set only on the native-express path; while null, lifecycle calls and getBannerView use the
     * base adapter alone.
     */
    private NativeExpressAdView mNativeExpressAdView;

    @Override
    protected final Bundle zza(Bundle bundle, Bundle bundle2) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (bundle.getBoolean(NEW_BUNDLE)) {
            bundle = new Bundle(bundle);
        }
        bundle.putInt("gw", 1);
        bundle.putString("mad_hac", bundle2.getString("mad_hac"));
        if (!TextUtils.isEmpty(bundle2.getString("adJson"))) {
            bundle.putString("_ad", bundle2.getString("adJson"));
        }
        bundle.putBoolean("_noRefresh", true);
        return bundle;
    }
    @Override
    public void onDestroy() {
        // The base adapter is torn down first. The express view is then destroyed and cleared, so
        // getBannerView falls back to the base view.
        super.onDestroy();
        if (this.mNativeExpressAdView != null) {
            this.mNativeExpressAdView.destroy();
            this.mNativeExpressAdView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mNativeExpressAdView != null) {
            this.mNativeExpressAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mNativeExpressAdView != null) {
            this.mNativeExpressAdView.resume();
        }
    }

    @Override
    public void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize size, MediationAdRequest request, Bundle customParameters) {
        // A missing sub-type reads as null, which takes the base-adapter path.
        String adType = serverParameters.getString(SUB_TYPE, null);
        if (SUB_TYPE_NATIVE_EXPRESS.equals(adType)) {
            mNativeExpressAdView = new NativeExpressAdView(context);
            // -2 is WRAP_CONTENT for both width and height.
            mNativeExpressAdView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            mNativeExpressAdView.setAdSize(new AdSize(size.getWidth(), size.getHeight()));
            mNativeExpressAdView.setAdUnitId(getAdUnitId(serverParameters));
            mNativeExpressAdView.setAdListener(new ForwardingListener(this, listener));
            mNativeExpressAdView.loadAd(this.makeAdRequest(context, request, customParameters, serverParameters));
            // Returning here keeps the base adapter from also building a banner.
            return;
        }
        super.requestBannerAd(context, listener, serverParameters, size, request, customParameters);
    }

    @Override
    public View getBannerView() {
        if (this.mNativeExpressAdView != null) {
            return this.mNativeExpressAdView;
        }
        return super.getBannerView();
    }

    /**
     * Rebuilds a Google AdRequest from the mediation request, copying each targeting field only
     * when it is set.
     */
    private final AdRequest makeAdRequest(Context context, MediationAdRequest request, Bundle bundle, Bundle bundle2) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (request.getBirthday() != null) {
            builder.setBirthday(request.getBirthday());
        }
        // A gender of 0 is treated as not set.
        if (request.getGender() != 0) {
            builder.setGender(request.getGender());
        }
        if (request.getKeywords() != null) {
            for (String keyword : request.getKeywords()) {
                builder.addKeyword(keyword);
            }
        }
        if (request.getLocation() != null) {
            builder.setLocation(request.getLocation());
        }
        if (request.isTesting()) {
            zzkb.zzif();
            builder.addTestDevice(zzamu.zzbc(context));
        }
        // -1 means no child-directed tag; 1 maps to true and any other value to false.
        if (request.taggedForChildDirectedTreatment() != -1) {
            builder.tagForChildDirectedTreatment(request.taggedForChildDirectedTreatment() == 1);
        }
        builder.setIsDesignedForFamilies(request.isDesignedForFamilies());
        // Extras from zza are attached for AdMobAdapter. customParameters is the base bundle and
        // serverParameters supplies the copied keys.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, this.zza(bundle, bundle2));
        return builder.build();
    }

    /**
     * Turns AdListener and app-event callbacks from the express view into MediationBannerListener
     * calls, always passing the adapter as the source.
     */
    static final class ForwardingListener
            extends AdListener
            implements AppEventListener, zzjd {
        private final MediationBannerAdapter adapter;
        private final MediationBannerListener listener;

        public ForwardingListener(MediationBannerAdapter adapter, MediationBannerListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public final void onAdLoaded() {
            this.listener.onAdLoaded(this.adapter);
        }

        @Override
        public final void onAdFailedToLoad(int n) {
            this.listener.onAdFailedToLoad(this.adapter, n);
        }

        @Override
        public final void onAdImpression() {
            // Impressions are not forwarded; only the base AdListener behaviour runs.
            super.onAdImpression();
        }

        @Override
        public final void onAdOpened() {
            this.listener.onAdOpened(this.adapter);
        }

        @Override
        public final void onAdClosed() {
            this.listener.onAdClosed(this.adapter);
        }

        @Override
        public final void onAdLeftApplication() {
            this.listener.onAdLeftApplication(this.adapter);
        }

        @Override
        public final void onAdClicked() {
            this.listener.onAdClicked(this.adapter);
        }

        @Override
        public final void onAppEvent(String string, String string2) {
            // App events go to the listener's zza method with both strings unchanged.
            this.listener.zza(this.adapter, string, string2);
        }
    }

}
