package com.norbenix;

/**
 * Kind marker: the factories return it and AdWrapper keeps it when wrapping.
 */
public interface RewardedAdapter extends AdEvent {
}
