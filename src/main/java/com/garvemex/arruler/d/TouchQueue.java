package com.garvemex.arruler.d;

import com.garvemex.arruler.b.TouchEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * A容积有界阻塞队列支持保存触摸事件源。使用阻塞队列，让两个线程的操作和使用队列插入和提取数据、
 * 像数据结构（FIFO）一样，允许线程安全共享事件源。
 */
public final class TouchQueue {
    // 限制从表面接住点击的数量，确保两个快速硬击不会被忽略。
    private final BlockingQueue<TouchEvent> queue = new ArrayBlockingQueue<>(16);

    /**
     * 从队列中删除和引用此对象。
     *
     * @return the Event
     */
    public TouchEvent takeEvent() {
        // poll() returns null at once when the queue is empty rather than blocking.
        return queue.poll();
    }

    /**
     * 在队列的背后插入指定事件源。
     */
    public void offerEvent(TouchEvent event) {
        // offer() drops the event when all 16 slots are full.
        queue.offer(event);
    }
}
