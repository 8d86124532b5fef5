package com.huawei.hiar.common;

/**
 *
 * The face health check states
 */
public enum FaceHealthCheckState {

    /**
     * The face health detection failed.
     */
    DETECT_FAILED(-1),

    /**
     * The face health detect success.
     */
    DETECT_SUCCESS(0),

    /**
     * No health data is available.
     */
    NO_AVAILABLE_HEALTH_DATA(1),

    /**
     * The face shows an expression.
     */
    FACE_WITH_EXPRESSION(10),

    /**
     * The input image size is wrong.
     */
    IMAGE_SIZE_WRONG(20),

    /**
     * The face is not in ellipse.
     */
    FACE_NOT_IN_ELLIPSE(21),

    /**
     * The face motion is too much.
     */
    FACE_MOTION_TOO_MUCH(22),

    /**
     * The effective pixel is too low.
     */
    EFFECTIVE_PIXEEL_TOO_LOW(23),

    /**
     * The light is too dark.
     */
    LIGHT_TOO_DARK(24),

    /**
     * The lighting is not uniform.
     */
    LIGHT_NOT_UNIFORM(25),

    /**
     * The pose is too large.
     */
    POSE_TOO_LARGE(26),

    /**
     * The signal capture failed.
     */
    SIGNAL_CAPTURE_FAILED(27),

    /**
     * The signal is not a number (NaN).
     */
    SIGNAL_NAN(28),

    /**
     * The finger is out of the camera.
     */
    FINGER_OUTSIDE_CAMERA(29),

    /**
     * The finger signal is not available.
     */
    FINGER_SIGNAL_UNAVAILABLE(30),

    /**
     * Fraud faces are identified.
     */
    FRAUD_FACE(31),
    ;

    /**
     * Code exchanged with the native layer; each constant must keep a distinct value or forNumber
     * returns the first match.
     */
    private final int mNativeCode;

    FaceHealthCheckState(int nativeCode) {
        this.mNativeCode = nativeCode;
    }

    /**
     * Return the state for a native code.
     *
     * @param value Native code of the face health check.
     * @return The matching state, or DETECT_FAILED if no state matches.
     */
    public static FaceHealthCheckState forNumber(int value) {
        // Linear scan over all constants; codes are not contiguous (gaps between 1, 10 and 20), so
        // an array index cannot be used.
        for (FaceHealthCheckState val : values()) {
            if (val.mNativeCode == value) {
                return val;
            }
        }

        // Any unknown native code, including future codes, maps to DETECT_FAILED rather than null,
        // so callers need no null check.
        return DETECT_FAILED;
    }

}
