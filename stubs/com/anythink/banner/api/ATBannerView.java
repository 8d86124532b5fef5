// Stand-in for the TopOn/Anythink ad SDK (com.anythink): a blank banner view; loading reports
// loaded on the main thread, attaching it to a window reports the show.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is fetched, so a(AdError) never fires here, unlike the real SDK, whose loads can
     * fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.b(new ATAdInfo(unitId));
    }

    public void clean() {
        listener = null;
    }
}
