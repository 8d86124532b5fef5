// Stand-in for the Tencent GDT ad SDK (com.qq.e): loads the asked number of blank native ads and
// hands them over on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;
    private VideoOption.VideoPlayPolicy playPolicy;
    private VideoOption.VideoADContainerRender containerRender;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(VideoOption.VideoPlayPolicy policy) {
        playPolicy = policy;
    }

    public void setVideoADContainerRender(VideoOption.VideoADContainerRender render) {
        containerRender = render;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData());
            }
            listener.onADLoaded(ads);
        });
    }
}
