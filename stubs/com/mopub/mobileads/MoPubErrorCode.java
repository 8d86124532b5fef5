// Stand-in for the MoPub ad SDK (com.mopub): load and play error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only six of MoPub's many error codes.
     */
    NO_FILL, NETWORK_NO_FILL, NETWORK_INVALID_STATE, NETWORK_TIMEOUT, UNSPECIFIED, VIDEO_PLAYBACK_ERROR
}
