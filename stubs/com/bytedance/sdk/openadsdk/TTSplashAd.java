// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk): a blank splash view;
// once attached to a window it reports the show, then the end of its time on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class TTSplashAd {
    private final FrameLayout view;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener == null) return;
                listener.onAdShow(view, 1);
                // Time-over comes on the next main-thread turn with no countdown, while the Pangle
                // splash stays up for its display time first.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) listener.onAdTimeOver();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
