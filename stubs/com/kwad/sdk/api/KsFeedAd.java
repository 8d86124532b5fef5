// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a blank feed ad; its view reports the show
// when attached to a window.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsFeedAd {
    private View feedView;
    private AdInteractionListener listener;

    KsFeedAd() {
    }

    /**
     * The view stays empty and onAdClicked never fires, where the Kuaishou SDK draws the ad and
     * reports taps.
     */
    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new FrameLayout(context);
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return feedView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
