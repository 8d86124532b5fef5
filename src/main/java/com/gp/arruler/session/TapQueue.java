package com.gp.arruler.session;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import com.gp.arruler.model.TapEvent;

/**
 * Hands taps from the UI thread to the render thread without blocking either.
 */
public final class TapQueue {
    // 初始化大小为16的队列
    private final BlockingQueue<TapEvent> queue = new ArrayBlockingQueue<>(16);

    /**
     * 非阻塞的方式获取队列头部元素，如果队列为空则返回null
     */
    public TapEvent takeTap() {
        // Returns null when the queue is empty, so the caller can poll once per frame.
        return queue.poll();
    }

    /**
     * 非阻塞的方式从队尾添加元素
     */
    public void offerTap(TapEvent tap) {
        // offer() drops the tap when all 16 slots are full.
        queue.offer(tap);
    }
}
