// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api): a blank banner that loads as it
// is made and reports ready on the main thread; attaching it to a window reports the show.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class AdView extends RelativeLayout {
    private final String adPlaceId;
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdReady(this);
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onAdShow(new JSONObject());
    }

    public void destroy() {
        listener = null;
    }
}
