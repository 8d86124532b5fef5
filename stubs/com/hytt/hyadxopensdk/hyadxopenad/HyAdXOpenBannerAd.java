// Stand-in for the HyAdX open ad SDK (com.hytt.hyadxopensdk): a blank banner of the given size;
// loading reports it loaded on the main thread, showing reports the exposure.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;

public class HyAdXOpenBannerAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final HyAdXOpenBannerListener listener;

    public HyAdXOpenBannerAd(Activity activity, String posId, int width, int height, HyAdXOpenBannerListener listener) {
        this.listener = listener;
        view = new FrameLayout(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void load() {
        main.post(() -> listener.a(0, "", view));
    }

    public View getView() {
        return view;
    }

    public void show() {
        main.post(() -> listener.b(0, ""));
    }
}
