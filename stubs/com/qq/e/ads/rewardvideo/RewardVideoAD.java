// Stand-in for the Tencent GDT ad SDK (com.qq.e): a blank rewarded video; loading reports it loaded
// and cached on the main thread, showing reports shown, the reward, completion and close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        // True before any load too; in GDT it is false until the ad has been shown.
        return !loaded;
    }

    public void showAD(Activity activity) {
        showAD();
    }

    public void showAD() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
