// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk): a blank feed ad.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    private VideoAdListener videoAdListener;

    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
