// Stand-in for the Facebook Audience Network mediation adapter of AdMob (the app names it FbAdapter
// with no package; it stands with Google's mediation adapters). A native request loads a blank
// app-install ad with a Facebook media view, whose tracked view reports the impression when
// attached to a window; a rewarded video initialises, loads a blank video and, when shown, reports
// opened, started, completed, the reward and closed. All on the main thread.
package com.google.ads.mediation.facebook;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.MediaView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import java.util.Map;

public class FbAdapter implements MediationNativeAdapter, MediationRewardedVideoAdAdapter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediationRewardedVideoAdListener rewardedListener;
    private boolean videoLoaded;

    @Override
    public void requestNativeAd(Context context, final MediationNativeListener listener, Bundle serverParameters,
                                NativeMediationAdRequest request, Bundle extras) {
        final NativeAppInstallAdMapper mapper = new NativeAppInstallAdMapper() {
            @Override
            public void trackViews(View view, Map<String, View> clickable, Map<String, View> nonClickable) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        listener.onAdImpression(FbAdapter.this);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        };
        mapper.setMediaView(new MediaView(context));
        // Always reports a blank ad loaded, with no Facebook request and no failure path. The real
        // adapter loads a Facebook native ad and can report a load failure.
        main.post(() -> listener.onAdLoaded(this, mapper));
    }

    @Override
    public void initialize(Context context, MediationAdRequest request, String userId, MediationRewardedVideoAdListener listener,
                           Bundle serverParameters, Bundle extras) {
        rewardedListener = listener;
        main.post(() -> listener.onInitializationSucceeded(this));
    }

    @Override
    public boolean isInitialized() {
        return rewardedListener != null;
    }

    @Override
    public void loadAd(MediationAdRequest request, Bundle serverParameters, Bundle extras) {
        final MediationRewardedVideoAdListener listener = rewardedListener;
        if (listener == null) return;
        main.post(() -> {
            videoLoaded = true;
            listener.onAdLoaded(this);
        });
    }

    @Override
    public void showVideo() {
        final MediationRewardedVideoAdListener listener = rewardedListener;
        if (!videoLoaded || listener == null) return;
        videoLoaded = false;
        // Reports the whole playback sequence and the reward in one task, with no video shown. The
        // real adapter plays a rewarded video, so these events arrive over its playback.
        main.post(() -> {
            listener.onAdOpened(this);
            listener.onVideoStarted(this);
            listener.onVideoCompleted(this);
            listener.onRewarded(this, new RewardItem() {
                @Override
                public String getType() {
                    return "";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            listener.onAdClosed(this);
        });
    }

    @Override
    public void onDestroy() {
        rewardedListener = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
