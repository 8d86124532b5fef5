/*
 * Runs a condition on a Handler, first after delay and then every retryDelay until it returns
 * true. running tracks whether another run is scheduled. start and stop cancel any pending run
 * first, so repeated start calls do not stack callbacks.
 */
package com.norbenix.util;

import android.os.Handler;

public class Poller {
    public interface Condition {
        boolean isSatisfied();
    }

    final Handler handler;
    final Condition condition;
    long delay;
    long retryDelay;
    final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean satisfied;
            try {
                // A null condition counts as satisfied and ends polling after one run; if the
                // condition throws, the next attempt is scheduled before the throwable is rethrown
                // on the handler's thread.
                satisfied = condition != null ? condition.isSatisfied() : true;
            } catch (Throwable e) {
                handler.postDelayed(this, retryDelay);
                running = true;
                throw e;
            }
            if (!satisfied) {
                handler.postDelayed(this, retryDelay);
            }
            // running stays true only while a retry is queued.
            running = !satisfied;
        }
    };
    boolean running = false;

    public Poller(Handler handler, Condition condition, long delay, long retryDelay) {
        this.handler = handler;
        this.condition = condition;
        this.delay = delay;
        this.retryDelay = retryDelay;
    }

    public void start() {
        handler.removeCallbacks(pollRunnable);
        // Negative delays are clamped to 0; setters affect only posts made after they are called.
        handler.postDelayed(pollRunnable, delay <= 0 ? 0 : delay);
        running = true;
    }

    public void stop() {
        handler.removeCallbacks(pollRunnable);
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }
}
