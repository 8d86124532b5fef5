// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a blank self-rendered ad (image material, no
// pictures, empty texts); the registered container reports the show when attached to a window.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    public static final int MATERIAL_TYPE_VIDEO = 1;
    public static final int MATERIAL_TYPE_SINGLE_IMAGE = 2;

    private AdInteractionListener listener;

    KsNativeAd() {
    }

    public int getMaterialType() {
        return MATERIAL_TYPE_SINGLE_IMAGE;
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public KsImage getVideoCoverImage() {
        return null;
    }

    public String getAppName() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public String getAdSourceLogoUrl(int type) {
        return null;
    }

    public View getVideoView(Context context, boolean autoPlay) {
        return new FrameLayout(context);
    }

    /**
     * clickViews is ignored, so onAdClicked never fires here, where the Kuaishou SDK reports taps
     * on those views; only the show is reported, once for each time the container is attached.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.listener = listener;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (KsNativeAd.this.listener != null) KsNativeAd.this.listener.onAdShow(KsNativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
