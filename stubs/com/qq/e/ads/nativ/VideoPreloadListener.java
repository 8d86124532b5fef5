// Stand-in for the Tencent GDT ad SDK (com.qq.e): video preload results.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int code, String msg);
}
