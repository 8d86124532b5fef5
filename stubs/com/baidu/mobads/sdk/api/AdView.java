// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api): a plain banner (its word on a
// coloured strip) that loads as it is made and reports ready on the main thread; attaching it to a
// window reports the show.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class AdView extends RelativeLayout {
    private final String adPlaceId;
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        TextView label = new TextView(context);
        label.setText("Ad " + adPlaceId);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(255, 193, 7));
        label.setPadding(24, 24, 24, 24);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Loading always succeeds here; onAdFailed, onAdClick, onAdSwitch and onAdClose are never
        // called, while the SDK reports them as they happen.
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
