// Stand-in for the Tencent GDT ad SDK (com.qq.e): a blank image native ad (pattern type 1, no
// pictures, empty texts); binding it to a container reports the exposure once the container is
// attached.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData {
    public static final int NATIVE_2IMAGE_2TEXT = 1;

    private NativeADEventListener eventListener;
    private NativeAdContainer container;

    public int getAdPatternType() {
        return NATIVE_2IMAGE_2TEXT;
    }

    public void preloadVideo(VideoPreloadListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onVideoCached);
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public boolean isAppAd() {
        return false;
    }

    public String getCTAText() {
        return "";
    }

    /**
     * Click views are ignored and onADClicked never fires; GDT makes them open the ad and report
     * the click.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        this.container = container;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (eventListener != null) eventListener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void bindCTAViews(List<View> views) {
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * Empty body, so no video ever plays; GDT plays the ad's video in the media view.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
        eventListener = null;
        container = null;
    }
}
