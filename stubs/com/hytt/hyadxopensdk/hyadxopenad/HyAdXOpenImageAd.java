// Stand-in for the HyAdX open ad SDK (com.hytt.hyadxopensdk): a blank image ad of the given size;
// loading reports it loaded on the main thread, showing reports the exposure.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

public class HyAdXOpenImageAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final HyAdXOpenListener listener;

    public HyAdXOpenImageAd(Activity activity, String posId, int style, int width, int height,
                            int imageWidth, int imageHeight, HyAdXOpenListener listener) {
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
