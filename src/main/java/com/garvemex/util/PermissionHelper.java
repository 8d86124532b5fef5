/*
 * Stateless static helpers for the camera permission. Check first, since the request opens a
 * system dialog and returns at once.
 */
package com.garvemex.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Camera permission check and request for the AR screens; the answer comes back to the
 * activity's onRequestPermissionsResult.
 */
public class PermissionHelper {
    /**
     * ArRulerActivity's result handler reads only the grant array, not this code.
     */
    private static final int CAMERA_PERMISSION_CODE = 0;

    public static boolean hasPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                CAMERA_PERMISSION_CODE);
    }
}
