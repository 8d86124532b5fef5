/*
 * Runs a polling loop on an Android Handler. start posts tick after a delay. Each tick asks the
 * condition whether to stop and reposts itself after interval until check returns true.
 */
package com.an.analytics.util;

import android.os.Handler;

public class RepeatingTask {
    public interface RepeatCondition {
        boolean check();
    }

    final Handler handler;
    final RepeatCondition condition;
    long interval;
    boolean running = false;
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // if the condition throws, the tick is still rescheduled before the exception propagates
            boolean stop = false;

            try {
                // A null condition counts as stop, so the task fires only once.
                stop = condition != null ? condition.check() : true;
            } finally {
                if (!stop) {
                    // interval is read at each repost, so setInterval takes effect from the next
                    // tick.
                    handler.postDelayed(this, interval);
                }

                running = !stop;
            }
        }
    };

    public RepeatingTask(Handler handler, RepeatCondition condition, long interval) {
        this.handler = handler;
        this.condition = condition;
        this.interval = interval;
    }

    public void start(long delay) {
        // Removing any pending tick first keeps only one tick queued when start is called again.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
        running = true;
    }

    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
