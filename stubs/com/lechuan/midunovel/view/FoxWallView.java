// Stand-in for the Fox/Tuia (lechuan midunovel) ad SDK (com.lechuan.midunovel.view): a blank floating ad view; loading reports it received on the
// main thread, attaching it to a window reports the exposure.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class FoxWallView extends FrameLayout {
    private final int type;
    private FoxListener listener;
    private int slotId;

    public FoxWallView(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        this.slotId = slotId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.d();
    }

    public void destroy() {
        listener = null;
    }
}
