// Stand-in for the Fox ad SDK's floating wall view: loadAd fills it with the ad of the position
// (a label and a close button) on the main thread; closing hides it.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FoxWallView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FoxListener listener;

    public FoxWallView(Context context, int style) {
        super(context);
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(final int positionId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FoxListener l = listener;
                if (l == null) {
                    return;
                }
                if (!FoxSDK.isInitialized()) {
                    l.b();
                    return;
                }
                removeAllViews();
                TextView label = new TextView(getContext());
                label.setText("Ad " + positionId);
                label.setBackgroundColor(Color.rgb(255, 193, 7));
                label.setPadding(24, 24, 24, 24);
                addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                TextView close = new TextView(getContext());
                close.setText("\u00d7");
                close.setContentDescription("close");
                close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setVisibility(GONE);
                        FoxListener current = listener;
                        if (current != null) {
                            current.e();
                        }
                    }
                });
                addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                l.a();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        removeAllViews();
    }
}
