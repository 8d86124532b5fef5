/*
 * Marker with no members; RoundTask tests for it when caching or destroying results.
 */
package com.norbenix;

public interface CachedAd
{
}
