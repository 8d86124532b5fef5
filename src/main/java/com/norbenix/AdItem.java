/*
 * Minimal view of an ad: readiness, and destroy, which AdManager calls when the activity the ad is
 * bound to is destroyed.
 */
package com.norbenix;

/**
 * An ad as the engine and its cache see it: ready to hand out, or to be destroyed.
 */
public interface AdItem {
    boolean isReady();

    void destroy();
}
