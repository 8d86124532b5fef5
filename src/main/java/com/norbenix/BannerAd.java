package com.norbenix;

/**
 * Kind marker: the factories return it and AdWrapper keeps it when wrapping.
 */
public interface BannerAd extends AdEvent {
}
